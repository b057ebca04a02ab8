/*
 * Static helpers shared across screens: freemium popup counting, picture-in-picture checks and
 * shutdown of video screens, date parsing, collection and view helpers, unit and screen
 * measurements, sound playback, toasts and text styling, a mobile number check and a TLS socket
 * factory. Most helpers stand alone; stopMainVideoPlayerinPip gates stopVideoPlayerinPipMode on
 * hasPIPPermission, and the two freemium methods read the same preference counter. Several methods
 * catch exceptions and return null or false instead of throwing.
 */
package com.Mivinex.Sysavan;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.Mivinex.Play_hub.Activity.Activity_h.ActivityBase;
import com.Mivinex.Play_hub.Activity.Activity_h.ActivityBlank;
import com.Mivinex.Play_hub.Activity.TLSSocketFactory;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetail;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetailOld;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLSocketFactory;

public class Utils {

    private static final String TAG = "Utils";

    /**
     * Runs a shell cat on the card's cid file, choosing mmcblk1 when that block directory exists
     * and mmcblk0 otherwise. Only the first output line is returned; any failure yields null, and
     * the process is destroyed in every case.
     */
    public String getSdCardId() {
        String mStrBuff = null;
        Process mProcess = null;
        try {
            BufferedReader mBread;
            File f = new File("/sys/block/mmcblk1");
            String strcmd;
            if (f.exists() && f.isDirectory()) {
                strcmd = "cat /sys/block/mmcblk1/device/cid";
            } else {
                strcmd = "cat /sys/block/mmcblk0/device/cid";
            }
            mProcess = Runtime.getRuntime().exec(strcmd);
            mBread = new BufferedReader(new InputStreamReader(
                    mProcess.getInputStream()));
            mStrBuff = mBread.readLine();
            mBread.close();
            System.out.println(mStrBuff);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (mProcess != null) {
                mProcess.destroy();
            }
        }

        return mStrBuff;
    }

    /**
     * Counts freemium dialog showings in preferences and reports whether the limit of 3 was
     * already reached. Example: a stored count of 2 is raised to 3 and false is returned; the next
     * call finds 3, stores nothing and returns true.
     */
    public static boolean maintainFreemiumShowCount(Context context) {
        SharedPreferences preferences = SharedPrefrences.getPreferences(context);
        int count = preferences.getInt(PPUConstants.FREEMIUM_DIALOG_SHOW_COUNT, 0);
        boolean isDialogShowSeanLimitExceeded=false;
        if (count >= 3){
        isDialogShowSeanLimitExceeded =true;}
        else{
            ++count;
            preferences.edit().putInt(PPUConstants.FREEMIUM_DIALOG_SHOW_COUNT, count).apply();

        }

      return   isDialogShowSeanLimitExceeded;
    }

    /**
     * Read-only check of the same counter; it never increments.
     */
    public static boolean isFreemiumPopupShownForThreeTimeOrNot(Context context) {
        SharedPreferences preferences = SharedPrefrences.getPreferences(context);
        int count = preferences.getInt(PPUConstants.FREEMIUM_DIALOG_SHOW_COUNT, 0);
        return (count >= 3);
    }

    /**
     * Returns false when the Exoplayer2 flag is off, on API 29 (Q), below KitKat, when the device
     * lacks the PIP feature, or when the app-op check throws; otherwise true only if the app op
     * mode is MODE_ALLOWED.
     */
    public static boolean hasPIPPermission(final Context context) {

        boolean pipEnabled = false;
        try {
            // picture in picture is only considered when the device declares the feature
            if (PPUConstants.Exoplayer2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                    Build.VERSION.SDK_INT != Build.VERSION_CODES.Q) {
                if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                    return false;
                }
            } else
                return false;
            final AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode;

            mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, android.os.Process.myUid(),
                    context.getPackageName());
            pipEnabled = (mode == AppOpsManager.MODE_ALLOWED);

            Log.e(TAG, "hasPIPPermission: pipEnabled" + pipEnabled);
        }catch (Exception e){e.printStackTrace();}

        return pipEnabled;

    }

    /**
     * Bolds only the first occurrence of subtext. subtext must occur in fulltext, since a missing
     * match gives start index -1. Example: "Pay now" with "now" gives start 4 and end 7.
     */
    public static SpannableStringBuilder spannableStringBuilder(Context context, String fulltext, String subtext) {

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fulltext);

        int startIndexOfSubText = fulltext.indexOf(subtext);
        int endIndexOfSubText = subtext.length() + startIndexOfSubText;

        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), startIndexOfSubText, endIndexOfSubText, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableStringBuilder;
    }

    /**
     * Acts only on API 24 and above, when PIP is permitted and the ENABLE_PIP flag is set; errors
     * are logged and swallowed.
     */
    public static void stopMainVideoPlayerinPip(Context context) {
        try {
            if (context != null)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)

                    if (Utils.hasPIPPermission(context) && PPUConstants.ENABLE_PIP) {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // stop video player in case of PIP
                            stopVideoPlayerinPipMode(context);
                        }
                    }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks this app's tasks and finishes the video screen found on top of each. Below API 23 the
     * class name stays empty, so nothing matches and nothing is finished.
     */
    public static void stopVideoPlayerinPipMode(Context context)  {
        try {
            String className = "";
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.AppTask> tasks = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tasks = am.getAppTasks();
            }
            if (tasks != null && tasks.size() > 0) {
                for (int taskSize = 0; taskSize < tasks.size(); taskSize++) {
                    className = "";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        className = tasks.get(taskSize).getTaskInfo().topActivity.getClassName();
                        Log.e("Utils ", "stopVideoPlayerinPipMode: "+" className"+className );

                    }
                    if (className.equalsIgnoreCase(Learn_Detail.class.getName())) {
                        Learn_Detail.finishTask();
                        Log.e("Utils ", "stopVideoPlayerinPipMode: "+" Learn_Detail.finishTask()" );


                    } else if (className.equalsIgnoreCase(VideoPlayerForDetail.class.getName())) {
                        VideoPlayerForDetail.finishTask();
                        Log.e("Utils ", "stopVideoPlayerinPipMode: "+" VideoPlayerForDetail.finishTask()" );

                    }else if (className.equalsIgnoreCase(VideoPlayerForDetailOld.class.getName())) {
                        VideoPlayerForDetailOld.finishTask();
                        Log.e("Utils ", "stopVideoPlayerinPipMode: "+" VideoPlayerForDetailOld.finishTask()" );

                    }
                    else if (className.equalsIgnoreCase("com.android.systemui.pip.phone.PipMenuActivity")) {
                        if (GlobalAppClass.VideoPlayerForDetailIsActive) {
                            VideoPlayerForDetail.finishTask();
                        }
                        if (GlobalAppClass.Learn_DetailIsActive) {
                            Learn_Detail.finishTask();
                        }
                        Log.e("Utils ", "stopVideoPlayerinPipMode: "+" PIP true "+className );

                    }
                }
            }
        }catch (Exception e){e.printStackTrace();}

    }

    /**
     * Parses text such as a four-digit year, a short month name, a comma and a day, using the
     * device's default locale. Returns null for null, empty or unparsable input.
     */
    public static Date parseHomeworkDate(String toParse) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy MMM, dd");
        Date date = null;
        try {
            if (toParse != null && !toParse.equals("")) {
                date = formatter.parse(toParse.trim());
                Log.d("Utils", "formatted date : " + date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * The pattern matches the layout of Date.toString(). Parsing uses English names, and any
     * failure returns null.
     */
    public static Date parseCalendarDate(String toParse) {
        SimpleDateFormat formatter = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH);
        Date date = null;
        try {
            if (toParse != null && !toParse.equals("")) {
                date = formatter.parse(toParse.trim());
                Log.d("Utils", "formatted date : " + date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * msg is inserted as is, without escaping, inside a body with a device-width viewport.
     */
    public static String wrapInHTML(String msg)            {
        return "<html><head><meta name='viewport' content='width=device-width'></head><body>"+ msg+"</body></html>";
    }

    public static class Helper {

        /**
         * Stores the object as a Gson JSON string under key so it can be rebuilt from the Bundle
         * later.
         */
        public static void fragmentOnSaveInstanceState(Bundle outstate, String key, Object object) {
            Gson gson = new Gson();
            outstate.putString(key, gson.toJson(object));
        }


        /**
         * The parent must be a View; otherwise the cast fails.
         */
        public static <OBJ> void setTagToParent(View view, OBJ object) {
            View v = (View) view.getParent();
            v.setTag(object);
        }

    }

    /**
     * Treats null the same as empty; the exact opposite of isCollectionEmpty.
     */
    public static boolean doesCollectionContainData(Collection<? extends Object> collection) {
        if (collection == null || collection.isEmpty()) return false;
        return true;
    }

    public static boolean isCollectionEmpty(Collection<? extends Object> collection) {
        if (collection == null || collection.isEmpty()) return true;
        return false;
    }

    public static <OBJ> void setTagToParent(View view, OBJ object) {
        View v = (View) view.getParent();
        v.setTag(object);
    }

    /**
     * getSupportActionBar is non-null here because the toolbar was just installed as the action
     * bar.
     */
    public static void setupToolbar(AppCompatActivity activity, Toolbar toolbar, int resource) {
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setHomeAsUpIndicator(resource);
    }

    /**
     * Scales by the display density. Example: 16 dp on a screen with density 2.0 returns 32 px.
     */
    public static float dpToPixel(Context context, float valueInDp) {
        Resources r = context.getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, r.getDisplayMetrics());
        return px;
    }

    /**
     * Each call builds its own MediaPlayer, which is released once playback completes. An
     * IOException during setup is logged and the player released.
     */
    public static void playSound(ActivityBase activityBase, int soundFile) {

        // Declared outside the try so the catch block can release a player that failed during
        // setup.
        MediaPlayer player = null;
        try {
            AssetFileDescriptor afd = activityBase.getResources().openRawResourceFd(soundFile);
            player = new MediaPlayer();
            try {
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } finally {
                // The descriptor is closed whether or not setDataSource succeeds.
                afd.close();
            }
            player.prepare();
            player.start();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(final MediaPlayer mp) {
                    mp.release();
                }
            });
            player.setLooping(false);
        } catch (IOException e) {
            e.printStackTrace();
            if (player != null) {
                player.release();
            }
        }

    }

    /**
     * Opens ActivityBlank with the service name and URL from PPUConstants; the intent argument
     * plays no part.
     */
    public static void startActivityBlank(ActivityBase context, Object intent) {
        Intent i = new Intent(context, ActivityBlank.class);
        i.putExtra("serviceName", PPUConstants.ser_name);
        i.putExtra("serviceUrl", PPUConstants.hub_url);

        context.startActivity(i);
    }

    public static void animImageView(Context context, ImageView imageView, int image) {
        Glide.with(context).load(image).into(imageView);
    }

    /**
     * The top of the visible window frame is taken as the status bar height, so it is only
     * meaningful once the window is laid out.
     */
    public static int getStatusBarHeight(Activity activityBase) {
        Rect rect = new Rect();
        Window win = activityBase.getWindow();
        win.getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.top;
    }

    /**
     * Size of the default display in pixels.
     */
    public static Point getScreenSize(ActivityBase activityBase) {
        Display display = activityBase.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }


    /**
     * Requires the whole input to match: an optional literal "0/91", then a digit from 7 to 9 and
     * nine more digits. Example: "7000000000" passes, while the same digits followed by extra
     * characters fail the equality check.
     */
    public static boolean isMobileNumberValid(CharSequence phone) {
        Pattern patternMobile = Pattern.compile("(0/91)?[7-9][0-9]{9}");
        Matcher matcher1 = patternMobile.matcher(phone);
        if (matcher1.find() && matcher1.group().equals(String.valueOf(phone))) return true;
        else return false;
    }

    /**
     * Builds the socket factory from a string resource. Returns null on KeyManagementException or
     * NoSuchAlgorithmException, so callers must handle null.
     */
    public static SSLSocketFactory pinnedSSLSocketFactory(Context context) {
        try {

            String certificateString = context.getResources().getString(R.string.service_id);

            TLSSocketFactory tlsSocketFactory = new TLSSocketFactory(certificateString);

            return tlsSocketFactory;

        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void showSomethingWentWrongMessage(Context context) {
        Toast.makeText(context, PPUConstants.server_error, Toast.LENGTH_SHORT).show();
    }

    public static void setCustomFonts(Context context, int fontId, TextView textView) {
        Typeface fontType = ResourcesCompat.getFont(context, fontId);
        textView.setTypeface(fontType);
    }

    /**
     * Underlines the entire text, from index 0 to its length.
     */
    public static void setTextWithUnderLine(String stringToSpan, TextView textView) {
        SpannableString spanString = new SpannableString(stringToSpan);
        spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
        textView.setText(spanString);
    }

    public static void showToastMessage(Context context, String messageToShow) {
        Toast.makeText(context, messageToShow, Toast.LENGTH_SHORT).show();
    }
}
