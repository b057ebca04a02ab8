package com.com.em.util;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.CalendarContract;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.FetachDataByDataBase;
import com.Mivinex.Sysavan.Models.Model_UserSubscription;
import com.Mivinex.Sysavan.Models.WebGateModel;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.langconversion.UtilLang2;
import com.Mivinex.Sysavan.langconversion.UtilLang3;
import com.Mivinex.Sysavan.langconversion.Util_Lang1;
import com.Mivinex.india_new_jan_2019.chnagelanguage.LanguageParseProfile;
import com.Mivinex.india_new_jan_2019.chnagelanguage.ParseComlete;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.DifficultyWiseAnalysi;
import com.com.em.bean.ClassModel;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.ProgressMapperBean;
import com.com.em.bean.ResourceRackIdentifier;
import com.com.em.bean.SubjectModel;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.DataBaseHelperLoliPop;
import com.com.em.db.LoliPopCommentsDataSource;
import com.com.em.db.NewDatabaseHelper;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.squareup.picasso.Picasso;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

/**
 * Static helpers shared by the screens and jobs of the app: logging, dialogs, status bar and
 * window settings, network and device checks, SD-card and storage details, formats, feature and
 * subscription gates, the tablet navigation back stack, progress and content look-ups.
 */
public class Util {

    private static final String TAG = "EM";
    private static final String AES_MODE = "AES/CBC/PKCS7Padding";

    /** Where the kernel lists the memory cards of the device; each card has a type, serial and cid. */
    static String mmcHostRoot = "/sys/class/mmc_host";

    /** Template ids whose items are played by the template controller (DisplayFileTypeService). */
    private static final List<Integer> CONTROLLER_TEMPLATE_IDS = Arrays.asList(108, 131, 138, 139, 140);

    // ------------------------------------------------------------------------------------------
    // Logging

    public static void print(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /**
     * Appends a line to Mivinex_log.txt under the app resource folder of the SD card (the log
     * file the dashboard expects there). Nothing is written when the folder is not known yet.
     */
    public static void appendLog(String text) {
        if (Constants.sdCard_Path_App_Res == null) {
            return;
        }
        appendTo(new File(Constants.sdCard_Path_App_Res, "Mivinex_log.txt"), text + "\n");
    }

    /**
     * Appends text to em_log.txt in the app's private files folder.
     */
    public static void WriteFiletoInternalStorage(Context context, String text) {
        appendTo(new File(context.getFilesDir(), "em_log.txt"), text);
    }

    /**
     * Records a file that could not be fetched during a card sync in missing_files.txt in the
     * app's private files folder, one per line.
     */
    public static void WriteFiletoInternalStorageMissingFile(Context context, String filePath) {
        appendTo(new File(context.getFilesDir(), "missing_files.txt"), filePath + "\n");
    }

    private static void appendTo(File file, String text) {
        try {
            try (FileWriter writer = new FileWriter(file, true)) {
                writer.write(String.valueOf(text));
            }
        } catch (Exception e) {
            Log.e(TAG, "Could not write " + file + ": " + e);
        }
    }

    /**
     * Logs the heap in use, the heap limit and the device's free memory under the given label.
     */
    public static void checkMemory(String label) {
        Runtime runtime = Runtime.getRuntime();
        long usedKb = (runtime.totalMemory() - runtime.freeMemory()) / 1024;
        long maxKb = runtime.maxMemory() / 1024;
        Log.d(TAG, label + " heap used " + usedKb + " KB of " + maxKb + " KB, free " + runtime.freeMemory() / 1024 + " KB");
    }

    // ------------------------------------------------------------------------------------------
    // Dialogs

    /**
     * Shows a modal, transparent progress dialog (a spinner) and returns it; hideProgressDialog
     * closes it.
     */
    public static Dialog CustomIndoProgress(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        try {
            dialog.show();
        } catch (Exception e) {
            Log.e(TAG, "Progress dialog not shown: " + e);
        }
        return dialog;
    }

    public static void hideProgressDialog(Dialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            Log.e(TAG, "Progress dialog not dismissed: " + e);
        }
    }

    private static String okText(Context context, String text) {
        return TextUtils.isEmpty(text) ? context.getString(android.R.string.ok) : text;
    }

    private static void show(AlertDialog.Builder builder) {
        try {
            builder.create().show();
        } catch (Exception e) {
            Log.e(TAG, "Dialog not shown: " + e);
        }
    }

    /**
     * A message with an OK button that only closes it.
     */
    public static void showDeafaulDialog(Context context, String title, String message) {
        show(new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(okText(context, Constants.txt_msg_ok), null));
    }

    /**
     * A message that must be acknowledged with OK; it cannot be cancelled.
     */
    public static void showDeafaulDialogWithOK(Context context, String title, String message) {
        show(new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton(okText(context, Constants.txt_msg_ok), null));
    }

    /**
     * A message after an activation attempt, with an OK button that closes it.
     */
    public static void showActivatedDialog(Context context, String title, String message) {
        show(new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton(okText(context, Constants.txt_msg_ok), null));
    }

    public static void showAlertMessageOnly(Activity activity, String title, String message, String okButton) {
        show(new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(okText(activity, okButton), null));
    }

    /**
     * A message with an OK button and, when cancelButton is not empty, a cancel button; both only
     * close it.
     */
    public static void showApplicationDialog(Activity activity, String title, String message, String okButton,
                                             String cancelButton) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(okText(activity, okButton), null);
        if (!TextUtils.isEmpty(cancelButton)) {
            builder.setNegativeButton(cancelButton, null);
        }
        show(builder);
    }

    /**
     * A message (such as the missing SD card) whose OK closes the activity.
     */
    public static void showDialogExit(final Activity activity, String title, String message) {
        show(new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton(okText(activity, Constants.txt_msg_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                }));
    }

    /**
     * A message whose OK closes every activity of the app.
     */
    public static void showDialogExitN(final Activity activity, String title, String message) {
        show(new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton(okText(activity, Constants.txt_msg_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finishAffinity();
                    }
                }));
    }

    /**
     * Asks whether to leave the app; yes closes every activity of the app.
     */
    public static void ExitDialog(final Activity activity) {
        String yes = TextUtils.isEmpty(Constants.YES_SMALL) ? activity.getString(android.R.string.yes) : Constants.YES_SMALL;
        String no = TextUtils.isEmpty(Constants.NO_SMALL) ? activity.getString(android.R.string.no) : Constants.NO_SMALL;
        show(new AlertDialog.Builder(activity).setMessage(Constants.EXIT_MSG)
                .setPositiveButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finishAffinity();
                    }
                }).setNegativeButton(no, null));
    }

    /**
     * The end of a timed test: the message must be acknowledged, then the result screen opens with
     * the chapter, level, breadcrumb and test type of the test, and the test screen closes.
     */
    public static void showDialogWithNextActivityMcq(final Activity activity, String title, String message,
                                                      final Class<?> nextActivity, final String chapterId, final int level,
                                                      final String breadcrumb, final int testType) {
        show(new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton(okText(activity, Constants.txt_msg_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(activity, nextActivity);
                        intent.putExtra("chapter_id", chapterId);
                        intent.putExtra("level", level);
                        intent.putExtra("str_BreadCrumb", breadcrumb);
                        intent.putExtra("test_type", testType);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }));
    }

    /**
     * Opens the registration page (Constants.regURL) in the browser.
     */
    public static void goOnline(Activity activity) {
        OpenSessionsLiveInBrowser(activity, Constants.regURL);
    }

    public static void OpenSessionsLiveInBrowser(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "No browser for " + url + ": " + e);
        }
    }

    /**
     * The help page of the tablet content (Additional Files/help) in a full-screen dialog.
     */
    public void helpAlertBox(Context context, String helpTag) {
        new com.android.em.process.Util().helpAlertBox(context, helpTag, Constants.sdCard_Path,
                Constants.SDCARD_ADDITIONAL_FILES_PATH);
    }

    // ------------------------------------------------------------------------------------------
    // Window and status bar

    private static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout
                & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Phones stay in portrait; tablets follow the sensor.
     */
    public static void setOrientation(Activity activity) {
        activity.setRequestedOrientation(isTablet(activity)
                ? android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR
                : android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static void setWindowFlag(Activity activity, int bits, boolean on) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (on) {
            params.flags |= bits;
        } else {
            params.flags &= ~bits;
        }
        window.setAttributes(params);
    }

    /**
     * Lets the layout draw under a see-through status bar.
     */
    public static void setStatusBarTranslucent(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * The app's dark primary colour behind the status bar.
     */
    public static void setStatusBar(Activity activity) {
        setColorToStatusBar(activity, R.color.colorPrimaryDark);
    }

    public static void setColorToStatusBar(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * A drawable behind a transparent status bar, as the window background.
     */
    public static void setstatusBarWithDynamicDrawable(Activity activity, int drawableRes) {
        Window window = activity.getWindow();
        Drawable background = ContextCompat.getDrawable(activity, drawableRes);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setBackgroundDrawable(background);
    }

    public static void setStatusBarGradiant(Activity activity) {
        setstatusBarWithDynamicDrawable(activity, R.drawable.linear_gradient_drawable);
    }

    public static void setStatusBarGradiant(Activity activity, String color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor(color));
    }

    public static void setStatusBarGradiantOrange(Activity activity) {
        setstatusBarWithDynamicDrawable(activity, R.drawable.orange_toolbar_gradient);
    }

    public static void setStatusBarGradiantFoundation(Activity activity) {
        setstatusBarWithDynamicDrawable(activity, R.drawable.toolbar_foundation_gradient);
    }

    /**
     * Puts the drawable at one side of the text: 1 left, 2 top, 3 right, 4 bottom; any other
     * position clears every side.
     */
    public static void setDrawableOnTheView(TextView view, int position, Drawable drawable) {
        switch (position) {
            case 1:
                view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                break;
            case 2:
                view.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                break;
            case 3:
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            case 4:
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
                break;
            default:
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    public static float convertDpToPixel(float dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    // ------------------------------------------------------------------------------------------
    // Network

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * True when the device has a connected network.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * True when the device has a network that is connected or connecting.
     */
    public static boolean checkInternetConnection(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnectedOrConnecting();
    }

    /**
     * True when the connected network is Wi-Fi or mobile data.
     */
    public static boolean checkNetwork(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected()
                && (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_MOBILE);
    }

    /**
     * True when a SIM card is inserted and ready (activation by SMS needs one).
     */
    public static boolean checkSIMCard(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * The tablet log-in request sent to the tablet registration address: the user's name and
     * password, the API key with its checksum (MD5 of "tablet:login:apikey:salt") and the device.
     */
    public static JSONObject userLogin(String userName, String password) {
        JSONObject request = new JSONObject();
        try {
            request.put("action", "tablet");
            request.put("access_mode", "login");
            JSONObject login = new JSONObject();
            login.put("email_address", userName);
            login.put("password", password);
            request.put("login_details", login);
            JSONObject api = new JSONObject();
            api.put("apikey", Constants.TABLET_REG_NEW_API);
            api.put("checksum", md5("tablet:login:" + Constants.TABLET_REG_NEW_API + ":" + Constants.SALTKEY));
            request.put("api_details", api);
            JSONObject tablet = new JSONObject();
            tablet.put("model_number", Build.MODEL);
            tablet.put("manufacturer", Build.MANUFACTURER);
            tablet.put("operating_system", "Android");
            tablet.put("operating_system_version", Build.VERSION.RELEASE);
            request.put("tablet_details", tablet);
        } catch (Exception e) {
            Log.e(TAG, "Login request: " + e);
        }
        return request;
    }

    // ------------------------------------------------------------------------------------------
    // Device, storage and SD card

    /**
     * 1 on Android 5 and later or on Samsung devices (the Lollipop data sources are used), 0
     * otherwise.
     */
    public static int Osname() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && !Build.MANUFACTURER.toLowerCase(Locale.ROOT).contains("samsung")) {
            return 0;
        }
        return 1;
    }

    /**
     * The root of the removable SD card when one is mounted (SECONDARY_STORAGE, else a readable
     * volume under /storage other than the emulated one), otherwise the primary external storage.
     */
    public static String getStorageDirectories() {
        String secondary = System.getenv("SECONDARY_STORAGE");
        if (!TextUtils.isEmpty(secondary)) {
            for (String path : secondary.split(File.pathSeparator)) {
                if (new File(path).canRead()) {
                    return path;
                }
            }
        }
        File[] volumes = new File("/storage").listFiles();
        if (volumes != null) {
            for (File volume : volumes) {
                String name = volume.getName();
                if (volume.isDirectory() && volume.canRead() && !name.equals("emulated") && !name.equals("self")
                        && !name.startsWith("sdcard")) {
                    return volume.getAbsolutePath();
                }
            }
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * True when the content folder (SDCARD_ROOT_FOLDER_NAME) is on the storage.
     */
    public static boolean SdcardAvailable() {
        return new File(getStorageDirectories() + "/" + Constants.SDCARD_ROOT_FOLDER_NAME).exists();
    }

    private static String readFirstLine(File file) {
        try {
            BufferedReader reader = new BufferedReader(new FileReader(file));
            String line = reader.readLine();
            reader.close();
            return line == null ? null : line.trim();
        } catch (Exception e) {
            return null;
        }
    }

    /** The folders of the memory cards of type SD, as the kernel lists them. */
    private static List<File> sdCardFolders() {
        List<File> cards = new ArrayList<>();
        File[] hosts = new File(mmcHostRoot).listFiles();
        if (hosts == null) {
            return cards;
        }
        Arrays.sort(hosts);
        for (File host : hosts) {
            File[] devices = host.listFiles();
            if (devices == null) {
                continue;
            }
            Arrays.sort(devices);
            for (File device : devices) {
                if (device.getName().startsWith(host.getName() + ":") && "SD".equals(readFirstLine(new File(device, "type")))) {
                    cards.add(device);
                }
            }
        }
        return cards;
    }

    /**
     * The CID of each SD card in the device, in slot order.
     */
    public static ArrayList<String> getSdCardDeatils() {
        ArrayList<String> ids = new ArrayList<>();
        for (File card : sdCardFolders()) {
            String cid = readFirstLine(new File(card, "cid"));
            if (!TextUtils.isEmpty(cid)) {
                ids.add(cid);
            }
        }
        return ids;
    }

    /**
     * The serial number of the first SD card as a decimal number, or null when there is no card
     * (the callers then use their fixed card id).
     */
    public static String getSdCardId() {
        for (File card : sdCardFolders()) {
            String serial = readFirstLine(new File(card, "serial"));
            if (TextUtils.isEmpty(serial)) {
                continue;
            }
            try {
                String hex = serial.toLowerCase(Locale.ROOT).startsWith("0x") ? serial.substring(2) : serial;
                return String.valueOf(Long.parseLong(hex, 16));
            } catch (NumberFormatException e) {
                return serial;
            }
        }
        return null;
    }

    /**
     * The Wi-Fi hardware address as "AA:BB:...", or "" when it cannot be read.
     */
    public static String getMacAddr() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    sb.append(String.format("%02X:", b));
                }
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                return sb.toString();
            }
        } catch (Exception e) {
            Log.e(TAG, "MAC address: " + e);
        }
        return "";
    }

    /**
     * Asks for the storage permissions the SD-card content needs when they are not granted yet;
     * true when they are granted.
     */
    public static boolean checkSdCardPerMission(Activity activity) {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (!granted) {
            androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, 1);
        }
        return granted;
    }

    public static boolean checkPackage(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static long availableMb(String path) {
        StatFs stat = new StatFs(path);
        return stat.getAvailableBytes() / (1024 * 1024);
    }

    /**
     * Free space on the SD card (the content storage) in MB.
     */
    public static long FreeMemory() {
        return availableMb(getStorageDirectories());
    }

    /** Free space of the internal storage in MB. */
    public static long getInternalAvailableSpace() {
        return availableMb(Environment.getDataDirectory().getPath());
    }

    /** Size of the internal storage in MB. */
    public static long getInternalTotalSpace() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getTotalBytes() / (1024 * 1024);
    }

    /**
     * The device's memory from /proc/meminfo, such as "1.9 GB"; "" when it cannot be read.
     */
    public static String getTotalRAM() {
        String line = readFirstLine(new File("/proc/meminfo"));
        if (line == null) {
            return "";
        }
        String kb = line.replaceAll("[^0-9]", "");
        if (kb.isEmpty()) {
            return "";
        }
        double gb = Long.parseLong(kb) / (1024.0 * 1024.0);
        return String.format(Locale.US, "%.1f GB", gb);
    }

    /**
     * The processor name from /proc/cpuinfo ("Hardware" or "model name"), else the board name.
     */
    public static String getCpuInfo() {
        try {
            BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
            String line;
            String model = null;
            while ((line = reader.readLine()) != null) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String key = line.substring(0, colon).trim();
                if (key.equalsIgnoreCase("Hardware") || (model == null && key.equalsIgnoreCase("model name"))) {
                    model = line.substring(colon + 1).trim();
                }
            }
            reader.close();
            if (!TextUtils.isEmpty(model)) {
                return model;
            }
        } catch (Exception e) {
            Log.e(TAG, "cpuinfo: " + e);
        }
        return Build.HARDWARE;
    }

    /**
     * The highest clock of the first processor core in MHz, or -1 when it cannot be read.
     */
    public static int getMaxCPUFreqMHz() {
        String khz = readFirstLine(new File("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"));
        try {
            return khz == null ? -1 : Integer.parseInt(khz) / 1000;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public String getApplicationVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    // ------------------------------------------------------------------------------------------
    // Strings, hashes and formats

    /**
     * MD5 of the UTF-8 bytes of the text as 32 lowercase hex digits.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * MD5 of the values joined by ":", as 32 lowercase hex digits.
     */
    public String md5Hash(String... values) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(TextUtils.join(":", values).getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder(32);
        for (byte b : digest) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /**
     * The MathJax set-up (bundled in the assets) that the question pages put in their head, so
     * "$...$" and "$$...$$" formulas are typeset.
     */
    public static String getMathMlData() {
        return "<script type=\"text/x-mathjax-config\">MathJax.Hub.Config({\n"
                + "    messageStyle: 'none',\n"
                + "    \"HTML-CSS\": {\n"
                + "      linebreaks: { automatic: true, width: \"container\" }\n"
                + "    },\n"
                + "    tex2jax: {\n"
                + "      inlineMath: [ ['$','$'] ],\n"
                + "      displayMath: [ ['$$','$$'] ],\n"
                + "      processEscapes: true\n"
                + "    },\n"
                + "    TeX: {\n"
                + "      extensions: [\"file:///android_asset/MathJax/extensions/TeX/mhchem.js\"]\n"
                + "    }\n"
                + "});</script><script type=\"text/javascript\" async "
                + "src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script>";
    }

    /**
     * Repairs text whose UTF-8 punctuation was read as Windows-1252 (such as "\u00e2\u20ac\u2122"
     * for a right quote) and the same sequences written as HTML entities. Markup is left as it is.
     */
    public static String replaceSpecialCharacter(String text) {
        if (text == null) {
            return null;
        }
        String[][] pairs = {
                {"\u00e2\u20ac\u2122", "\u2019"}, {"\u00e2\u20ac\u02dc", "\u2018"},
                {"\u00e2\u20ac\u0153", "\u201c"}, {"\u00e2\u20ac\u009d", "\u201d"},
                {"\u00e2\u20ac\u201c", "\u2013"}, {"\u00e2\u20ac\u201d", "\u2014"},
                {"\u00e2\u20ac\u00a6", "\u2026"}, {"\u00c2\u00a0", "\u00a0"},
                {"&#226;\u20ac\u2122", "\u2019"}, {"&#226;\u20ac\u02dc", "\u2018"},
                {"&#226;\u20ac\u201c", "\u2013"}, {"&#226;\u20ac\u201d", "\u2014"},
        };
        for (String[] pair : pairs) {
            text = text.replace(pair[0], pair[1]);
        }
        return text;
    }

    /**
     * A name for display: HTML entities become characters and the misread punctuation is repaired.
     */
    public static String replaceSpecialChar(String text) {
        if (text == null) {
            return "";
        }
        return replaceSpecialCharacter(StringEscapeUtils.unescapeHtml4(text)).replace("\\", "");
    }

    /**
     * Splits at every occurrence of the delimiter, which is taken literally.
     */
    public static String[] Split(String text, String delimiter) {
        return text.split(Pattern.quote(delimiter));
    }

    /**
     * Rounds half up to the given number of decimals: 58.333 with 2 gives 58.33.
     */
    public static float Round(float value, int decimals) {
        float p = (float) Math.pow(10, decimals);
        return Math.round(value * p) / p;
    }

    /**
     * Seconds as "mm:ss"; minutes are not wrapped into hours, so 3725 gives "62:05".
     */
    public static String timerFormat(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Milliseconds left as "mm:ss", or "hh:mm:ss" from one hour on.
     */
    public static String getTimeWithFormate(long millis) {
        long seconds = Math.max(0, millis / 1000);
        if (seconds >= 3600) {
            return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * The current time in the given SimpleDateFormat pattern.
     */
    public static String DateTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * The wall-clock time of the default time zone read as GMT: the instant plus the zone's offset
     * at that instant, so licence dates compare in local days.
     */
    public static long getGmtTimeZoneMillis(long millis) {
        return millis + TimeZone.getDefault().getOffset(millis);
    }

    /**
     * Short name of the month 1-12 in the default locale, "" outside that range.
     */
    public static String getMonthName(int month) {
        String[] months = new DateFormatSymbols(Locale.getDefault()).getShortMonths();
        return month >= 1 && month <= 12 ? months[month - 1] : "";
    }

    /**
     * "HH:mm" or "HH:mm:ss" as "hh:mm AM"; other text is returned as it is.
     */
    public static String convert24To12hourFormate(String time) {
        if (time == null) {
            return "";
        }
        String pattern = time.trim().length() > 5 ? "HH:mm:ss" : "HH:mm";
        try {
            Date date = new SimpleDateFormat(pattern, Locale.US).parse(time.trim());
            return new SimpleDateFormat("hh:mm a", Locale.US).format(date);
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * A test window of two "yyyy-MM-dd HH:mm:ss" times, as on the weekly test lists.
     */
    public static String ModifiedUpcomingDateForCAFoundation(String startDate, String endDate) throws ParseException {
        return Global_Date.ModifiedUpcomingDateForCAFoundation(startDate, endDate);
    }

    /**
     * Two "yyyy-MM-dd HH:mm:ss" times as "dd-MM-yy hh:mm a to dd-MM-yy hh:mm a".
     */
    public static String dateFormatDD_MM_YY(String startDate, String endDate) throws ParseException {
        SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat out = new SimpleDateFormat("dd-MM-yy hh:mm a", Locale.getDefault());
        return out.format(in.parse(startDate.trim())) + " to " + out.format(in.parse(endDate.trim()));
    }

    /**
     * Time left before a live session in its largest whole unit ("2 Hour", "5 minutes",
     * "30 seconds", with the unit words of Constants). From a day on, the session's own date and
     * time are given instead.
     */
    public static String changeTimeLeft(long millis, String sessionDateTime) {
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        if (hours >= 24 && !TextUtils.isEmpty(sessionDateTime)) {
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(sessionDateTime);
                return new SimpleDateFormat("dd MMM, hh:mm a", Locale.getDefault()).format(date);
            } catch (ParseException e) {
                Log.e(TAG, "Session time: " + e);
            }
        }
        if (seconds < 60) {
            return seconds + " " + Constants.seconds_txt;
        }
        if (minutes < 60) {
            return minutes + " " + Constants.minutes_txt;
        }
        return hours + " " + Constants.hour_txt;
    }

    /**
     * The step of the time axis of the difficulty-wise chart: a multiple of 30 seconds such that
     * five steps hold the longest time taken (30 when every time is within 150 seconds).
     */
    public static int getTimeBucket(List<DifficultyWiseAnalysi> analysis) {
        int max = 0;
        if (analysis != null) {
            for (DifficultyWiseAnalysi item : analysis) {
                try {
                    max = Math.max(max, (int) Math.ceil(Double.parseDouble(item.getTimeTaken())));
                } catch (Exception e) {
                    // a missing or non-numeric time does not count
                }
            }
        }
        int buckets = Math.max(1, (int) Math.ceil(max / 150.0));
        return 30 * buckets;
    }

    public static boolean isCollectionNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean doesCollectionContainData(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    // ------------------------------------------------------------------------------------------
    // Gates

    /**
     * Whether the feature with this web-gate code is open for this user. The gates are the rows
     * of webGate_info, held in PPUConstants.webGateModelHashMap (read once from the licence
     * database when none are loaded): a feature is open when its row exists, the server gives it a score
     * above 0 and this client's score is within it. No row means closed.
     */
    public static boolean checkWebGatePermission(int featureCode, String caller) {
        if (!webGatesRead && (PPUConstants.webGateModelHashMap == null || PPUConstants.webGateModelHashMap.isEmpty())) {
            webGatesRead = true;
            loadWebGates();
        }
        if (PPUConstants.webGateModelHashMap == null) {
            return false;
        }
        WebGateModel gate = PPUConstants.webGateModelHashMap.get(featureCode);
        if (gate == null) {
            return false;
        }
        boolean open = gate.getFeatureScoreServer() > 0 && gate.getFeatureScoreClient() <= gate.getFeatureScoreServer();
        Log.d(TAG, "Web gate " + featureCode + " for " + caller + ": " + open);
        return open;
    }

    /** Whether webGate_info was read once in this process for want of loaded gates. */
    private static boolean webGatesRead;

    /**
     * Reads webGate_info into PPUConstants.webGateModelHashMap through the licence database.
     */
    private static void loadWebGates() {
        Context context = GlobalAppClass.getInstance();
        if (context == null) {
            return;
        }
        try {
            new LicenseDbManager(context).getWebGateAllData();
        } catch (Exception e) {
            Log.e(TAG, "Web gates not loaded: " + e);
        }
    }

    /**
     * Whether the stored subscriptions cover the subject of this board and class: a row for the
     * board and class whose subject ids list it, or a row that is "all" for board, class and
     * subjects.
     */
    public static boolean CheckSubscriptionStatus(String subjectId, String classId, String boardId, Context context) {
        ArrayList<Model_UserSubscription> rows = FetachDataByDataBase.getUserSubscriptionData(context, classId);
        if (rows == null) {
            return false;
        }
        for (Model_UserSubscription row : rows) {
            if ("all".equalsIgnoreCase(row.getBoard_id()) && "all".equalsIgnoreCase(row.getClass_id())
                    && "all".equalsIgnoreCase(row.getSubject_ids())) {
                return true;
            }
            if (row.getBoard_id() != null && row.getBoard_id().trim().equals(boardId)
                    && row.getClass_id() != null && row.getClass_id().trim().equals(classId)
                    && row.getSubject_ids() != null) {
                if ("all".equalsIgnoreCase(row.getSubject_ids().trim())) {
                    return true;
                }
                for (String id : row.getSubject_ids().split(",")) {
                    if (id.trim().equals(subjectId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Whether a service of the board's learning plan is shown: it needs a service id.
     */
    public static boolean isServiceVisible(String board, String serviceId) {
        return !TextUtils.isEmpty(board) && !TextUtils.isEmpty(serviceId) && !"null".equalsIgnoreCase(serviceId);
    }

    /**
     * The drawable of the subject named like the subject ("Science" gives ic_science), or 0 when
     * there is none.
     */
    public static int getSubjectIcon(String subjectName, Context context) {
        if (subjectName == null) {
            return 0;
        }
        String name = "ic_" + subjectName.trim().toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "_");
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    // ------------------------------------------------------------------------------------------
    // Language files

    /**
     * Reads a language file that was saved in the app's private files (JSON) and sets the display
     * texts of Constants from it. When the JSON has a part named section, that part is read,
     * otherwise the whole file. Then the screen that asked (context) is told, when it listens.
     */
    public static void parseLanguageDataOnline(String fileName, Context context, String section) {
        try {
            InputStream in = context.openFileInput(fileName);
            String data = readAll(in);
            applyLanguage(data, section);
            if (context instanceof LanguageParseProfile) {
                ((LanguageParseProfile) context).onLanguageParseProfile();
            }
            if (context instanceof ParseComlete) {
                ((ParseComlete) context).onLanguageParse();
            }
        } catch (Exception e) {
            Log.e(TAG, "Language file " + fileName + ": " + e);
        }
    }

    /**
     * Sets the display texts of Constants from the encrypted language file of the SD card
     * (Additional Files/language/&lt;name&gt;.pl).
     */
    public static void getLanguageDate(String fileName, Context context) {
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        String path = Constants.sdCard_Path_App_Res + "/" + Constants.SDCARD_ADDITIONAL_FILES_PATH + "/language/" + fileName + ".pl";
        try {
            if (!new File(path).exists()) {
                return;
            }
            StringBuilder data = EmCryptoService.decryptStringFromFilePath(path);
            if (data != null && data.length() > 0) {
                applyLanguage(data.toString(), null);
            }
        } catch (Exception e) {
            Log.e(TAG, "Language file " + path + ": " + e);
        }
    }

    private static String readAll(InputStream in) throws java.io.IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            sb.append(line).append('\n');
        }
        reader.close();
        return sb.toString();
    }

    /**
     * Sets the display texts of Constants from a language file's text, through the app's parsers of
     * the language JSON (Util_Lang1, UtilLang2, UtilLang3).
     */
    public static void applyLanguage(String data, String section) throws org.json.JSONException {
        JSONObject root = new JSONObject(data);
        if (section != null && root.optJSONObject(section) != null) {
            root = root.optJSONObject(section);
        }
        Util_Lang1.parseLang(root);
        UtilLang2.parseLang(root);
        UtilLang3.parseLang(root);
    }

    // ------------------------------------------------------------------------------------------
    // Images

    /**
     * A skin image of the SD card, the path taken from the app folder (such as
     * Constants.SKIN_NAME + "full_screen.png"); null when it is missing.
     */
    public static Bitmap getBitmap_of_Image_from_SDcard(String relativePath) {
        File file = new File(Constants.sdCard_Path, relativePath);
        return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }

    public static Bitmap getBitmap_of_Image_from_SDcardg(String relativePath) {
        return getBitmap_of_Image_from_SDcard(relativePath);
    }

    /**
     * The image file at the path; null when it is missing or cannot be decoded.
     */
    public static Bitmap getBitmap(String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            return BitmapFactory.decodeFile(path, options);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Loads the picture at the address into the view; an empty address leaves the view as it is.
     */
    public static void setImage(Context context, String url, ImageView view) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Picasso.with(context).load(url).into(view);
    }

    /**
     * The thumbnail stored beside a video: the same name with ".png".
     */
    public static String getThumbPath(String videoPath) {
        int dot = videoPath.lastIndexOf('.');
        int slash = videoPath.lastIndexOf('/');
        return (dot > slash ? videoPath.substring(0, dot) : videoPath) + ".png";
    }

    /**
     * Decrypts an encrypted content image (AES with the content key) into the em folder of the
     * external storage and returns the path of the plain copy.
     */
    public static String DecryptFile_Image(String encryptedPath) throws Exception {
        File source = new File(encryptedPath);
        File folder = new File(Environment.getExternalStorageDirectory(), "em");
        if (!folder.exists() && !folder.mkdirs()) {
            throw new java.io.IOException("Cannot create " + folder);
        }
        File target = new File(folder, source.getName());
        Cipher cipher = Cipher.getInstance(AES_MODE);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Constants.key, "AES"), new IvParameterSpec(Constants.iv));
        try (InputStream in = new CipherInputStream(new FileInputStream(source), cipher);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        return target.getAbsolutePath();
    }

    /**
     * Deletes the folder with everything in it; true when it is gone.
     */
    public static boolean deleteDirectory(File folder) {
        File[] children = folder.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDirectory(child);
                } else {
                    child.delete();
                }
            }
        }
        return folder.delete() || !folder.exists();
    }

    // ------------------------------------------------------------------------------------------
    // Navigation back stack of the tablet (board and class, subject, unit, chapter, topic)

    private static ArrayList<ResourceRackIdentifier> backStack() {
        return GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator;
    }

    /**
     * Starts the stack again with the selected class (which stands for its board and class).
     */
    public static void initializeBackStack(ClassModel classModel) {
        backStack().clear();
        backStack().add(new ResourceRackIdentifier(classModel.getmName(), String.valueOf(classModel.getmRack_id()),
                String.valueOf(classModel.getmRank_type_id()), String.valueOf(classModel.getmRank_type_id()),
                String.valueOf(classModel.getmRank_container_id())));
    }

    /**
     * Adds the level on top of the stack; the level's model travels with it. The rack type name
     * holds the type id, which marks the e-book entry (-11111).
     */
    public static void pushToBackStack(SubjectModel model) {
        ResourceRackIdentifier level = new ResourceRackIdentifier(model.getmName(), String.valueOf(model.getmRack_id()),
                String.valueOf(model.getmRank_type_id()), String.valueOf(model.getmRank_type_id()),
                String.valueOf(model.getmRank_container_id()));
        level.setSubjectModel(model);
        backStack().add(level);
    }

    /**
     * Keeps only the board and class entry.
     */
    public static void ResetBackStack_ExceptBoardClass() {
        popLevelsFromBackStack(0);
    }

    /**
     * Keeps the entries up to and including the index, so the stack ends at that level.
     */
    public static void popLevelsFromBackStack(int index) {
        ArrayList<ResourceRackIdentifier> stack = backStack();
        while (stack.size() > index + 1) {
            stack.remove(stack.size() - 1);
        }
    }

    public static void popOneLevelFromBackStack() {
        ArrayList<ResourceRackIdentifier> stack = backStack();
        if (!stack.isEmpty()) {
            stack.remove(stack.size() - 1);
        }
    }

    public static void popTwoLevelFromBackStack() {
        popOneLevelFromBackStack();
        popOneLevelFromBackStack();
    }

    // ------------------------------------------------------------------------------------------
    // Progress of the tablet's learning levels

    /**
     * Test and syllabus progress of a level and of its parent level.
     */
    public static ArrayList<ProgressMapperBean> FetchLevelWiseProgressAlongWithSubject(Context context, int rackId, int rackTypeId,
                                                                                      int parentRackId, int parentTypeId) {
        LoliPopCommentsDataSource dataSource = new LoliPopCommentsDataSource(context);
        dataSource.open();
        try {
            return dataSource.getProgress_LevelWise(rackId, rackTypeId, parentRackId, parentTypeId);
        } finally {
            dataSource.close();
        }
    }

    /**
     * The racks one level below the given one whose learning progress is low (the improvement
     * areas); typeName is the level's type ("subject", "unit", "chapter" or "topic").
     */
    public static ArrayList<Integer> FetchImprovementAreas(Context context, int rackId, int rackTypeId, String typeName) {
        LoliPopCommentsDataSource dataSource = new LoliPopCommentsDataSource(context);
        dataSource.open();
        try {
            return dataSource.getImprovementRacks(rackId, rackTypeId, typeName);
        } finally {
            dataSource.close();
        }
    }

    /**
     * Records a visit of a service of the level on top of the stack (type 1: learn or practice,
     * measured by the visit time "H:M:S"; other types: a test) and rolls the progress up the
     * levels. True when the roll-up reached the subject.
     */
    public static boolean InsertLPTProgressDetails(ArrayList<ResourceRackIdentifier> stack, int serviceId, String serviceGroup,
                                                   String visitTime, int totalServices, int type, Context context) {
        ResourceRackIdentifier level = stack.get(stack.size() - 1);
        int rackId = Integer.parseInt(level.getRack_id());
        int rackTypeId = Integer.parseInt(level.getRack_type_id());
        String table = type == 1 ? "pr_servicewise_learnpractice_progress" : "pr_servicewise_test_progress";

        ContentValues row = new ContentValues();
        row.put("rack_id", rackId);
        row.put("rack_type_id", rackTypeId);
        row.put("service_id", serviceId);
        row.put("service_group", serviceGroup);
        row.put("progress", type == 1 ? visitPercentage(visitTime) : 0f);
        row.put("total_time", visitTime);
        row.put("total_count", totalServices);
        ArrayList<ContentValues> rows = new ArrayList<>();
        rows.add(row);

        LoliPopCommentsDataSource dataSource = new LoliPopCommentsDataSource(context);
        dataSource.open();
        try {
            return dataSource.insertLPTProgress(table, rows, rackId, rackTypeId, serviceId, visitTime, 0f,
                    serviceGroup, stack, type, 1, type == 1 ? 0 : 1);
        } finally {
            dataSource.close();
        }
    }

    /** A visit of "H:M:S" as a share of 15 minutes, at most 100. */
    private static float visitPercentage(String time) {
        try {
            String[] parts = time.split(":");
            int seconds = Integer.parseInt(parts[0].trim()) * 3600 + Integer.parseInt(parts[1].trim()) * 60
                    + Integer.parseInt(parts[2].trim());
            return Math.min(100f, seconds / 900f * 100f);
        } catch (Exception e) {
            return 0f;
        }
    }

    // ------------------------------------------------------------------------------------------
    // Content of the SD card

    private static ContentFileMediaBean contentFile(Context context, String query, String table, String serviceType,
                                                    boolean withTemplate) {
        CommentsDataSource dataSource = new CommentsDataSource(context, query, table);
        dataSource.open();
        try {
            return withTemplate ? dataSource.getContentFileMediaWithTemplateDetails(serviceType)
                    : dataSource.getContentFileMedia(serviceType);
        } finally {
            dataSource.close();
        }
    }

    /**
     * The media file of a content item.
     */
    public ContentFileMediaBean getSelectedFilePath(Context context, int contentId, String serviceType) {
        return contentFile(context, SqlQueriesSingletonEnum.INSTANCE.getQueries().getContentFileMedia(contentId),
                "content_file_media", serviceType, false);
    }

    /**
     * The media file of a content item with the HTML template of its master file.
     */
    public ContentFileMediaBean getSelectedFilePathHtmlTemplates(Context context, int contentId, String serviceType) {
        return contentFile(context, SqlQueriesSingletonEnum.INSTANCE.getQueries().getContentTemplateDetailFromMasterFiles(contentId),
                "content_file_media", serviceType, true);
    }

    /**
     * The file of the CRS item linked to a content item (CRS and CRS-title services).
     */
    public ContentFileMediaBean getSelectedCrsPath(Context context, int contentId, String serviceType) {
        CommentsDataSource dataSource = new CommentsDataSource(context,
                SqlQueriesSingletonEnum.INSTANCE.getQueries().getCRS_ID(contentId), "content_crs");
        int crsId;
        dataSource.open();
        try {
            crsId = dataSource.getCRS_ID();
        } finally {
            dataSource.close();
        }
        return contentFile(context, SqlQueriesSingletonEnum.INSTANCE.getQueries().getCrsMediaFile(crsId), "crs_master",
                serviceType, false);
    }

    /**
     * Whether the item is played by the template controller: its template (from the master file,
     * else from its service) is one of the controller templates.
     */
    public static boolean getTemplateControllerStatus(ContentFileMediaBean file, PaperMasterBean paper) {
        int templateId = file != null ? file.getTempId() : 0;
        if (templateId == 0 && paper != null && paper.getObjPaperServiceDetailBean() != null) {
            templateId = paper.getObjPaperServiceDetailBean().getmTemplate_Id();
        }
        return CONTROLLER_TEMPLATE_IDS.contains(templateId);
    }

    /**
     * 1 when the file is in the content folder the local content server serves
     * (Constants.sdCard_Path + project), 0 when it is not.
     */
    public static int getFileInServer(String path) {
        String relative = path.startsWith("/") ? path.substring(1) : path;
        return new File(Constants.sdCard_Path + Constants.projectName + "/", relative).isFile() ? 1 : 0;
    }

    /**
     * Applies a database patch (one SQL statement a line) to the content database; true when the
     * file exists and every statement ran.
     */
    public static boolean readLineFromFile(Context context, String sqlFilePath) {
        File file = new File(sqlFilePath);
        if (!file.exists()) {
            appendLog("Patch file not found: " + sqlFilePath);
            return false;
        }
        boolean allApplied = true;
        SQLiteDatabase database = null;
        try {
            database = new NewDatabaseHelper(context).getWritableDatabase();
            BufferedReader reader = new BufferedReader(new FileReader(file));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                try {
                    database.execSQL(line);
                } catch (Exception e) {
                    allApplied = false;
                    appendLog("Patch line failed: " + line + " : " + e.getMessage());
                }
            }
            reader.close();
        } catch (Exception e) {
            appendLog("Patch not applied: " + e.getMessage());
            return false;
        } finally {
            if (database != null) {
                database.close();
            }
        }
        return allApplied;
    }

    /**
     * Sets the value of the skinName entry of checklist.xml to the chosen skin folder.
     */
    public static void overrideChecklisXml(String checklistPath, String skinValue) throws Exception {
        File file = new File(checklistPath);
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
        NodeList lists = document.getElementsByTagName("list");
        for (int i = 0; i < lists.getLength(); i++) {
            Element list = (Element) lists.item(i);
            NodeList names = list.getElementsByTagName("name");
            NodeList values = list.getElementsByTagName("value");
            if (names.getLength() > 0 && values.getLength() > 0
                    && "skinName".equalsIgnoreCase(names.item(0).getTextContent().trim())) {
                values.item(0).setTextContent(skinValue);
            }
        }
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.transform(new DOMSource(document), new StreamResult(file));
    }

    /**
     * Copies the learner's plans of the tablet scheduler (t_lesson_plan, this licence) into the
     * device calendar, each once: the calendar event id is kept in for_google_calender.
     */
    public static void SaveScheduleOnCalender(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        long calendarId = -1;
        Cursor calendars = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null);
        if (calendars != null) {
            if (calendars.moveToFirst()) {
                calendarId = calendars.getLong(0);
            }
            calendars.close();
        }
        if (calendarId < 0) {
            return;
        }
        SQLiteDatabase database = new DataBaseHelperLoliPop(context).getWritableDatabase();
        try {
            Cursor plans = database.rawQuery("SELECT plan_id, lesson_name, plan_date, plan_time, end_date, end_time FROM t_lesson_plan"
                            + " WHERE license_id = ? AND status != 5 AND (for_google_calender IS NULL OR for_google_calender = '')",
                    new String[]{String.valueOf(Constants.licenseId)});
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            while (plans.moveToNext()) {
                try {
                    long start = format.parse(plans.getString(2) + " " + hhmm(plans.getString(3))).getTime();
                    String endDate = TextUtils.isEmpty(plans.getString(4)) ? plans.getString(2) : plans.getString(4);
                    long end = TextUtils.isEmpty(plans.getString(5)) ? start + 3600000L
                            : format.parse(endDate + " " + hhmm(plans.getString(5))).getTime();
                    ContentValues event = new ContentValues();
                    event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
                    event.put(CalendarContract.Events.TITLE, plans.getString(1));
                    event.put(CalendarContract.Events.DTSTART, start);
                    event.put(CalendarContract.Events.DTEND, Math.max(end, start));
                    event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
                    Uri uri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
                    if (uri != null) {
                        ContentValues done = new ContentValues();
                        done.put("for_google_calender", uri.getLastPathSegment());
                        database.update("t_lesson_plan", done, "plan_id = ?", new String[]{plans.getString(0)});
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Plan not put in the calendar: " + e);
                }
            }
            plans.close();
        } finally {
            database.close();
        }
    }

    private static String hhmm(String time) {
        return time != null && time.length() >= 5 ? time.substring(0, 5) : "00:00";
    }

    // ------------------------------------------------------------------------------------------
    // Question pages of the adaptive practice (answers go to the page's AndroidMsgAzad bridge)

    private static final String[] LETTERS = {"A", "B", "C", "D"};

    private static String questionHead(int questionNumber, String question, int questionCount) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>body{font-family:Helvetica,Arial,sans-serif;font-size:16px;margin:10px;}"
                + ".opt{display:block;padding:8px;margin:6px 0;border:1px solid #ccc;border-radius:4px;}"
                + ".right{background:#c8e6c9;}.wrong{background:#ffcdd2;}.hide{display:none;}"
                + ".desc{margin-top:12px;padding:8px;border-top:1px solid #ccc;}</style>"
                + getMathMlData() + "</head><body>"
                + "<div class=\"question\"><b>Q" + (questionNumber + 1) + (questionCount > 1 ? " / " + questionCount : "")
                + ".</b> " + question + "</div>";
    }

    private static String optionsScript(String[] optionIds) {
        StringBuilder ids = new StringBuilder("var ids=[");
        for (int i = 0; i < optionIds.length; i++) {
            ids.append(i > 0 ? "," : "").append(JSONObject.quote(String.valueOf(optionIds[i])));
        }
        return ids.append("];var letters=['A','B','C','D'];").toString();
    }

    private static String optionRows(String type, String[] optionIds, String[] texts) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < texts.length; i++) {
            rows.append("<label class=\"opt\" id=\"opt").append(i).append("\"><input type=\"").append(type)
                    .append("\" name=\"option\" value=\"").append(i).append("\" onclick=\"selected()\"> <b>")
                    .append(LETTERS[i]).append(".</b> ").append(texts[i]).append("</label>");
        }
        return rows.toString();
    }

    /**
     * A single-answer question: choosing an option tells the page bridge ("-1", so the screen shows
     * Submit); checkCorrectAns() marks the right and chosen options, shows the explanation and
     * reports the option id, "R" or "W", and the chosen and right letters.
     */
    public static String setQuestion(int questionNumber, String question, String explanation, String id1, String id2,
                                     String id3, String id4, String rightOptionId, String a, String b, String c, String d,
                                     int questionCount) {
        String[] ids = {id1, id2, id3, id4};
        return questionHead(questionNumber, question, questionCount)
                + optionRows("radio", ids, new String[]{a, b, c, d})
                + "<div id=\"desc\" class=\"desc hide\">" + explanation + "</div>"
                + "<script>" + optionsScript(ids) + "var right=" + JSONObject.quote(String.valueOf(rightOptionId)) + ";"
                + "function chosen(){var r=document.getElementsByName('option');for(var i=0;i<r.length;i++){if(r[i].checked)return i;}return -1;}"
                + "function selected(){var i=chosen();if(i>=0)AndroidMsgAzad.getvalue(ids[i],'-1','','','');}"
                + "function checkCorrectAns(show){var i=chosen();var ri=ids.indexOf(right);"
                + "if(ri>=0)document.getElementById('opt'+ri).className='opt right';"
                + "if(i>=0&&i!=ri)document.getElementById('opt'+i).className='opt wrong';"
                + "if(show=='1')document.getElementById('desc').className='desc';"
                + "AndroidMsgAzad.getvalue(i>=0?ids[i]:'',i>=0&&i==ri?'R':'W','',i>=0?letters[i]:'',ri>=0?letters[ri]:'');}"
                + "</script></body></html>";
    }

    /**
     * A question with several right answers. rightOptions lists the 1-based positions of the
     * right options after a leading "0" ("0,2,4"); checkAns() reports "M", "R" or "W", the chosen
     * positions in the same form, and the chosen and right letters.
     */
    public static String questionDraw(int questionNumber, String question, String explanation, String id1, String id2,
                                      String id3, String id4, String rightOptionId, String a, String b, String c, String d,
                                      int questionCount, String rightOptions) {
        String[] ids = {id1, id2, id3, id4};
        return questionHead(questionNumber, question, questionCount)
                + optionRows("checkbox", ids, new String[]{a, b, c, d})
                + "<div id=\"desc\" class=\"desc hide\">" + explanation + "</div>"
                + "<script>" + optionsScript(ids) + "var right=" + JSONObject.quote(String.valueOf(rightOptions)) + ";"
                + "function selected(){AndroidMsgAzad.getvalue('M','-1','','','');}"
                + "function checkAns(){var r=document.getElementsByName('option');var sel='0',selL=[],rightL=[];"
                + "var rp=right.split(',').filter(function(p){return p!='0'&&p!='';});"
                + "for(var i=0;i<r.length;i++){var p=String(i+1);var isRight=rp.indexOf(p)>=0;"
                + "if(isRight){rightL.push(letters[i]);document.getElementById('opt'+i).className='opt right';}"
                + "if(r[i].checked){sel+=','+p;selL.push(letters[i]);if(!isRight)document.getElementById('opt'+i).className='opt wrong';}}"
                + "var ok=selL.length==rightL.length&&selL.join()==rightL.join();"
                + "document.getElementById('desc').className='desc';"
                + "AndroidMsgAzad.getvalue('M',ok?'R':'W',sel,selL.join(','),rightL.join(','));}"
                + "</script></body></html>";
    }
}
