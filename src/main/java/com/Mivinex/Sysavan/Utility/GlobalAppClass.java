package com.Mivinex.Sysavan.Utility;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseArray;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.ClassModel;
import com.Mivinex.indonesia.api.ApiClientOverallReport;
import com.com.em.bean.BreadCrumbDetails;
import com.com.em.bean.FileBrowserBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.ProfileDiffData;
import com.com.em.bean.StudentObjSessionBean;
import com.com.em.bean.StudentSessionBean;
import com.com.em.bean.SubjectModel;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mellaren.sun.mivinex.metadata.SchSubSubjectAndChapterMetaData;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Stack;
import java.util.TreeMap;
import java.util.TreeSet;

import org.json.JSONException;

import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * The Application of the online app: the state the screens share (session beans, breadcrumb
 * stack, activity stacks, selected board/class/subjects, zoom and quiz selections), Firebase
 * Analytics, and the socket.io clients of the friend challenges. getInstance returns null until
 * onCreate has run.
 *
 * <p>This is the version of the two other GlobalAppClass copies (SdCardFunctionalty.Util and
 * com.mellaren.sun.mivinex) that the app declares; their callers use this one.
 */
public class GlobalAppClass extends Application {

    public static String STR_ZOOM_STATUS = "com.em.ui.zoominout.status";
    private static GlobalAppClass singleton;
    private static FirebaseAnalytics firebaseAnalytics;
    private static MediaPlayer mediaPlayer;

    public static boolean setzoomenabled = true;
    public static boolean islogobuttonclick = false;
    public static boolean ishomebuttonclick = false;
    public static boolean ischpatertextviewclicked = true;
    public static boolean disablezoombtn = false;
    public static int zoomin_count = 0;
    public static int zoomout_count = 0;
    public static String onhelpbuttonclickservice = "animation";
    public static boolean VideoPlayerForDetailIsActive = false;
    public static boolean Learn_DetailIsActive = false;

    public static StudentSessionBean studentSessionBean = new StudentSessionBean();
    public static StudentObjSessionBean studentObjSessionBean = new StudentObjSessionBean();
    public static ArrayList<SubjectModel> arrSubjectBean = null;
    public static ArrayList<SubjectModel> arrChapterTopicBean = null;
    public static ArrayList<com.com.em.bean.ClassModel> arrClassBean;
    public static ArrayList<SubjectModel> arrForMCQBoardClassSubjectBean = new ArrayList<>();
    /** Subjects of each rack type the user picked, keyed by rack type id. */
    public static SparseArray<ArrayList<SubjectModel>> hmCustomStack = new SparseArray<>();
    /** The classes the user studies, keyed by rack id. */
    public static HashMap<String, ClassModel> userDashboard_data = new HashMap<>();
    public static ArrayList<ProfileDiffData> prfileDiffData;
    /** Attachments picked for the note being written, and those of the note being edited. */
    public static ArrayList<FileBrowserBean> fileBrowserBean = new ArrayList<>();
    public static ArrayList<FileBrowserBean> fileBrowserBeanEdit = new ArrayList<>();
    public static TreeMap<Integer, String> userselectedanswers;
    public static TreeMap<Integer, Integer> userselectedanswers_ids;
    public static long mcqtestpapertime = 0;
    /** The open offline dashboard and online dashboard, closed when the user switches mode. */
    public static Activity Dashboard_act_ref;
    public static Activity baseActivity_dashboard;
    /** The report and seek-details API client shared by the online screens. */
    public static ApiClientOverallReport apiManager;
    /** The offline home screen (HomeActivity), set when it opens; the offline screens call back into it. */
    public static HomeScreen HomeActRef;

    /** Breadcrumb of the offline content navigation, one entry per level opened. */
    public Stack<BreadCrumbDetails> mCustomStack = new Stack<>();
    public LinkedHashMap<Integer, String> lhm_board_container_id = new LinkedHashMap<>();
    public com.com.em.bean.ClassModel objBoardClassBean;
    public ArrayList<ProductGroupsBean> arrobjProductGroups;
    public ArrayList<SubjectModel> arrForChapterBeanReportSchudle = new ArrayList<>();
    /** Colours of the classes, in the order of the class list. */
    public ArrayList<String> al_ClassColors = new ArrayList<>();
    public boolean isSingleClass = false;
    public int prev_clicked_subject = -1;

    private final ArrayList<Activity> activity_stack = new ArrayList<>();
    private final ArrayList<Activity> sub_activity_stack = new ArrayList<>();
    private String str_sdcard_path = "";
    private String str_breadcrumb = "";
    private boolean iszoomenable = true;
    private boolean isfullscreen = false;
    private int singlesectionquiz = -1;
    private int singlesectiondiff = -1;
    private TreeSet<Integer> multip_selections = new TreeSet<>();

    /** The test choice screen and the offline MCQ level screen, whose chapter lists a result screen rebuilds. */
    private ChapterListScreen testChooseContext;
    private ChapterListScreen offlineMCQLevelContext;

    private Socket mSocket;
    private Socket mMultiplayerSocket;
    private String socketServer;

    public static GlobalAppClass getInstance() {
        return singleton;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        singleton = this;
        try {
            // The image cache of the previous run is dropped at every start.
            File cacheLocation;
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                cacheLocation = new File(Environment.getExternalStorageDirectory() + "/Android-BitmapCache");
            } else {
                cacheLocation = new File(getFilesDir() + "/Android-BitmapCache");
            }
            if (cacheLocation.exists()) {
                deleteDirectory(cacheLocation);
            } else {
                cacheLocation.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        userselectedanswers = new TreeMap<>();
        userselectedanswers_ids = new TreeMap<>();
        apiManager = ApiClientOverallReport.getInstance(this);
        // The answer-sheet gallery (GalleryAdapter) shows its pictures with this loader.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // The language the user chose last (its file's text, stored by the language screens) labels the app from the start.
        SharedPreferences language = SharedPrefrences.getLanguagePreferences(this);
        PPUConstants.langCode = PPUConstants.languageCode_new = language.getString("languageCode", PPUConstants.langCode);
        try {
            Util.applyLanguage(language.getString("languageData", ""), null);
        } catch (JSONException e) {
            LogEm.e("EM", "No language stored yet: " + e.getMessage());
        }
    }

    /** The offline home screen, as the offline screens call it. */
    public abstract static class HomeScreen extends AppCompatActivity {
        public abstract void onTitleLogoClicked();

        public abstract void SyncData();

        public abstract void SyncDataonClick(int menutype);

        public abstract void UdpateUi();

        public abstract void callBackPress();

        public abstract void launchSchedulerFragment(ArrayList<SchSubSubjectAndChapterMetaData> chapterList);
    }

    /** A screen holding a chapter list that is rebuilt after a test. */
    public interface ChapterListScreen {
        void createChapterLst();
    }

    public ChapterListScreen getTestChooseActivityContext() {
        return testChooseContext;
    }

    public void setTestChooseContext(ChapterListScreen testChooseContext) {
        this.testChooseContext = testChooseContext;
    }

    public ChapterListScreen getOfflineMCQLevelActivityContext() {
        return offlineMCQLevelContext;
    }

    public void setOfflineMCQLevelContext(ChapterListScreen offlineMCQLevelContext) {
        this.offlineMCQLevelContext = offlineMCQLevelContext;
    }

    public static boolean deleteDirectory(File path) {
        if (path.exists()) {
            File[] files = path.listFiles();
            if (files == null) {
                return true;
            }
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDirectory(file);
                } else {
                    file.delete();
                }
            }
        }
        return path.delete();
    }

    public static synchronized FirebaseAnalytics getFirebaseAnalytics() {
        if (firebaseAnalytics == null && singleton != null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(singleton);
        }
        return firebaseAnalytics;
    }

    /** The player of the incoming-call ringtone, shared so that any screen can stop it. */
    public static synchronized MediaPlayer mediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        return mediaPlayer;
    }

    /** Logs that a screen was opened. */
    public void trackScreenView(String screenName) {
        FirebaseAnalytics analytics = getFirebaseAnalytics();
        if (analytics != null) {
            Bundle params = new Bundle();
            params.putString("screen_name", screenName);
            params.putString("screen_class", screenName);
            analytics.logEvent("screen_view", params);
        }
    }

    public void setConnectionListener(InternetConnectionReceiver.ConnectionReceiverListener listener) {
        InternetConnectionReceiver.connectionReceiverListener = listener;
    }

    // ------------------------------------------------------------------ friend challenge sockets

    /**
     * (Re)creates the socket.io clients on the socket server the location lookup named
     * (CheckLocation stores "socketServerName"), or on the app's server before any lookup. The
     * clients are not connected here: each screen connects, listens and disconnects its own.
     */
    public synchronized void initSocketInstance() {
        SharedPreferences location = getSharedPreferences(PPUConstants.LOCATION_PREFEREANCES, Context.MODE_PRIVATE);
        String server = location.getString(PPUConstants.LOCATION_SOCKET_IP, "");
        if (server == null || server.trim().isEmpty()) {
            server = PPUConstants.ServerUrl;
        }
        server = server.trim().replaceAll("/+$", "");
        if (server.equals(socketServer) && mSocket != null && mMultiplayerSocket != null) {
            return;
        }
        try {
            IO.Options options = new IO.Options();
            options.reconnection = true;
            mSocket = IO.socket(server, options);
            mMultiplayerSocket = IO.socket(server + "/multiplayer", options);
            socketServer = server;
        } catch (URISyntaxException e) {
            LogEm.e("GlobalAppClass", "socket server " + server + ": " + e.getMessage());
        }
    }

    /** Socket of the one-to-one friend challenge. */
    public Socket getSocket() {
        if (mSocket == null) {
            initSocketInstance();
        }
        return mSocket;
    }

    /** Socket of the multiplayer challenge. */
    public Socket getMultiplayerSoket() {
        if (mMultiplayerSocket == null) {
            initSocketInstance();
        }
        return mMultiplayerSocket;
    }

    // ------------------------------------------------------------------ activity stacks

    public ArrayList<Activity> getActivityStack() {
        return activity_stack;
    }

    public void addActivityToStack(Activity activity) {
        activity_stack.add(activity);
    }

    public ArrayList<Activity> getSubActivityStack() {
        return sub_activity_stack;
    }

    public void addSubActivityToStack(Activity activity) {
        sub_activity_stack.add(activity);
    }

    // ------------------------------------------------------------------ content player settings

    public void setSdCardPath(String sdcard_path) {
        str_sdcard_path = sdcard_path;
    }

    public void setZoomStatus(boolean is_zoom) {
        iszoomenable = is_zoom;
    }

    public boolean getZoomStatus() {
        return iszoomenable;
    }

    public void setBreadcrumb(String bread_crumb) {
        str_breadcrumb = bread_crumb;
    }

    public void SetFullScreenQuiz(boolean isflag) {
        isfullscreen = isflag;
    }

    public void setSingleSelectionQuiz(int no) {
        singlesectionquiz = no;
    }

    public void setSingleSelectionDiff(int no) {
        singlesectiondiff = no;
    }

    /** Keeps the caller's set itself. */
    public void ResetSelectionMult(TreeSet<Integer> multiplearr) {
        multip_selections = multiplearr;
    }

    public void setMute() {
        AudioManager audiomanager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audiomanager != null && audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC) != 0) {
            audiomanager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        }
    }

    public void setUnMute() {
        AudioManager audiomanager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audiomanager != null && audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            audiomanager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        }
    }
}
