package com.Mivinex.Sysavan.Utility;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.com.em.util.LogEm;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Helpers the screens share: the user's events (sent on by SyncEventDataServices), password
 * rule, two-part labels, opening a downloaded file, network check. The dialog and bitmap helpers
 * come from the eyse version of this class.
 */
public class UtilCommon extends com.Mivinex.india_new_jan_2019.eyse.UtilCommon {

    private static final String SYNC_EVENT_SERVICE = "com.Mivinex.Sysavan.Utility.SyncEventDataServices";

    public UtilCommon(Activity activity) {
        super(activity);
    }

    /**
     * Logs an event of the user: SyncEventDataServices sends it to Firebase, the app's server,
     * Facebook and Adjust, off the main thread, with the subscribed subjects, the title of the
     * mentor session and the worksheet service id of the screen.
     */
    public static void logFireBaseEvents(Context context, SharedPreferences pref, String eventName,
                                         String subScriptSubjects, String smaTitle, String worksheetServiceId) {
        if (context == null || eventName == null || eventName.trim().isEmpty()) {
            return;
        }
        try {
            Intent intent = new Intent().setClassName(context.getPackageName(), SYNC_EVENT_SERVICE);
            intent.putExtra("eventName", eventName);
            intent.putExtra("subScriptSubjects", subScriptSubjects);
            intent.putExtra("smaTitle", smaTitle);
            intent.putExtra("worksheetServiceId", worksheetServiceId);
            context.startService(intent);
        } catch (Exception e) {
            LogEm.e("UtilCommon", "logFireBaseEvents " + eventName + ": " + e.getMessage());
        }
    }

    /** The same event, for screens that keep no preferences at hand. */
    public static void logFireBaseEvents(Context context, String eventName, String subScriptSubjects,
                                         String smaTitle, String worksheetServiceId) {
        logFireBaseEvents(context, null, eventName, subScriptSubjects, smaTitle, worksheetServiceId);
    }

    /**
     * A password is valid when it has at least six characters, no spaces, and at least one
     * letter and one digit.
     */
    public static boolean isValidPassword(String password) {
        return password != null && password.matches("(?=.*[A-Za-z])(?=.*[0-9])\\S{6,}");
    }

    /**
     * A label in two styles: the first part (up to the first space when the separator is
     * "Space", else the whole text) in the given colour, bold when asked; the rest as it is.
     */
    public static SpannableString setTwoStringsWithDiffFonts(int colorRes, Context context, String text,
                                                             boolean bold, String separator) {
        SpannableString label = new SpannableString(text == null ? "" : text);
        int end = label.length();
        if ("Space".equalsIgnoreCase(separator) && label.toString().indexOf(' ') > 0) {
            end = label.toString().indexOf(' ');
        }
        label.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (bold) {
            label.setSpan(new StyleSpan(Typeface.BOLD), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return label;
    }

    /** Opens a downloaded file (pdf, video, image ...) in an app that can show its type. */
    public static void openDownlodedFile(Context context, String path) {
        File file = new File(path);
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()).toLowerCase(Locale.ROOT);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The file is handed to the viewer as a file:// URI.
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), mimeType != null ? mimeType : "*/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No app found to open this file", Toast.LENGTH_LONG).show();
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
