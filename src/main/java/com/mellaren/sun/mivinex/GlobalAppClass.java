/*
 * Serves as the application object that shares UI navigation, quiz selection and zoom state across
 * activities, partly in static fields and partly in instance fields reached through getInstance.
 * onCreate must run before getInstance returns anything but null: it resets the bitmap cache
 * folder, creates the two answer maps, and only then stores the singleton. Getters hand out the
 * live collections, so a caller that modifies a returned stack or selection set changes the shared
 * state directly. setMute and setUnMute adjust the music stream through the system audio service.
 */
package com.mellaren.sun.mivinex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.os.Environment;
import android.util.SparseArray;

import com.mellaren.sun.mivinex.utility.StudentSessionBean;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.TreeMap;
import java.util.TreeSet;

public class GlobalAppClass extends Application {

    public static String STR_ZOOM_STATUS = "com.em.ui.zoominout.status";
    public static boolean ishomebuttonclick = false;
    public static boolean disablezoombtn = false;
    public static boolean islogobuttonclick = false;
    public static boolean ischpatertextviewclicked = true;
    public static ArrayList<SubjectModel> arrSubjectBean = null;
    public static ArrayList<SubjectModel> arrChapterTopicBean = null;
    /**
     * Starts as an empty SparseArray keyed by int, which stores the keys without boxing them.
     */
    public static SparseArray<ArrayList<SubjectModel>> hmCustomStack = new SparseArray<ArrayList<SubjectModel>>();
    public ArrayList<SubjectModel> subjects;
    /**
     * Null until onCreate creates it, and kept ordered by integer key.
     */
    public static TreeMap<Integer, String> userselectedanswers;
    public static TreeMap<Integer, Integer> userselectedanswers_ids;
    public static long mcqtestpapertime = 0;
    private static GlobalAppClass singleton;
    public static StudentSessionBean studentSessionBean = new StudentSessionBean();
    /**
     * Starts at -1 and keeps that value until setSingleSelectionQuiz stores a level.
     */
    private int singlesectionquiz = -1; // for quiz mcq
    private int singlesectiondiff = -1;
    private TreeSet<Integer> multip_selections = new TreeSet<Integer>();
    private boolean isfullscreen = false;
    private String str_breadcrumb = "";
    private boolean iszoomenable = true;
    private ArrayList<Activity> activity_stack = new ArrayList<>();
    private ArrayList<Activity> sub_activity_stack = new ArrayList<>();
    private String str_sdcard_path = "";
    public int selected_subject_rack_id = 0;
    public String selected_subject_name = "";
    public boolean isSingleClass = false;
    public int prev_clicked_subject = -1;
    public static String onhelpbuttonclickservice = "animation";

    public static boolean setzoomenabled = true;
    public String breadCrumb = "";
    public LinkedHashMap<Integer, String> lhm_board_container_id = new LinkedHashMap<Integer, String>();

    public ArrayList<String> al_ClassColors = new ArrayList<String>();
    public ArrayList<SubjectModel> arrForMCQBoardClassSubjectBean = new ArrayList<SubjectModel>();
    public ArrayList<SubjectModel> arrForChapterBeanReportSchudle =
            new ArrayList<SubjectModel>();
    public static int zoomin_count = 0;
    public static int zoomout_count = 0;

    public void setSdCardPath(String path) {
        str_sdcard_path = path;
    }

    public String getSdCardPath() {
        return str_sdcard_path;
    }

    /**
     * Returns the list itself, not a copy, so a caller's removals alter the stack that all
     * activities share.
     */
    public ArrayList<Activity> getActivityStack() {

        return activity_stack;
    }

    public void addActivityToStack(Activity act) {
        activity_stack.add(act);
    }

    public ArrayList<Activity> getSubActivityStack() {
        return sub_activity_stack;
    }

    public void addSubActivityToStack(Activity act) {
        sub_activity_stack.add(act);
    }

    public void setZoomStatus(boolean value) {
        iszoomenable = value;
    }

    public boolean getZoomStatus() {
        return iszoomenable;
    }

    public void setBreadcrumb(String breadcrumb) {
        this.str_breadcrumb = breadcrumb;
    }

    public String getBreadCrumb() {
        return str_breadcrumb;
    }

    // set whether quiz is in fullscreen
    public void SetFullScreenQuiz(boolean isfullscreen) {
        this.isfullscreen = isfullscreen;
    }

    // get whether quiz is in fullscreen
    public boolean GetFullScreenStatus() {
        return isfullscreen;
    }

    // for mcq single
    public void setSingleSelectionQuiz(int singleselectionLevel) {
        this.singlesectionquiz = singleselectionLevel;
    }

    // for mcq single
    public int getSingleSelectionQuiz() {
        return singlesectionquiz;
    }

    // for mcq difficulty single.
    public void setSingleSelectionDiff(int singleselectionLevel) {
        this.singlesectiondiff = singleselectionLevel;
    }

    // for mcq difficulty single.
    public int getSingleSelectionDiff() {
        return singlesectiondiff;
    }

    // for mcq Multiple Selection.
    public void addMultipleChoose(int val) {
        multip_selections.add(val);
    }

    // for mcq get Multiple slection items
    public TreeSet<Integer> getMultipleSelection() {
        return multip_selections;
    }

    // for mcq reset Multiple selections
    public void ResetSelectionMult(TreeSet<Integer> multip_selections) {
        // Replaces the set reference instead of clearing it, so the passed set is the one that
        // later addMultipleChoose calls fill.
        this.multip_selections = multip_selections;
    }

    /**
     * Returns whatever onCreate stored, which is null before onCreate finishes or if onCreate
     * threw before the assignment.
     */
    public static GlobalAppClass getInstance() {

        try {
            return singleton;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Deletes depth first: child directories are emptied recursively and files are removed, then
     * path itself is deleted and that result is returned. Failed child deletions are ignored but
     * leave path non-empty, so the final delete then returns false. If listFiles yields null, the
     * method returns true without deleting anything. For a missing path it skips the loop and
     * returns path.delete().
     */
    public static boolean deleteDirectory(File path) {
        if (path.exists()) {
            File[] files = path.listFiles();
            if (files == null) {
                return true;
            }
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteDirectory(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }
        return (path.delete());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            File cache_dir;
            // Places the cache on external storage only when its state is mounted; otherwise it
            // goes in the app's private files directory.
            if ("mounted".equals(Environment.getExternalStorageState())) {
                cache_dir = new File(Environment.getExternalStorageDirectory() + "/Android-BitmapCache");
            } else {
                cache_dir = new File(this.getFilesDir() + "/Android-BitmapCache");
            }
            // An existing cache is removed completely, folder included, and is not recreated here;
            // only a missing folder is created. Launches therefore alternate: the first creates
            // the folder, the second deletes it, the third creates it again.
            if (cache_dir.exists()) {
                deleteDirectory(cache_dir);
            } else {
                cache_dir.mkdirs();
            }

            userselectedanswers = new TreeMap<Integer, String>();
            userselectedanswers_ids = new TreeMap<Integer, Integer>();
            // Assigned last, so an exception in any step above leaves getInstance returning null.
            singleton = this;
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    AudioManager audiomanager;
    AudioManager audio_mngr;

    public void setMute() {
        audiomanager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Mutes only when the music volume is above zero; a stream already at zero is left
        // unchanged.
        if (audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC) != 0) {
            audiomanager.setStreamMute(AudioManager.STREAM_MUSIC, true);
        }
    }

    public void setUnMute() {
        audiomanager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Unmutes only when the music stream reads a volume of 0.
        if (audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            audiomanager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        }
    }
}
