/*
 * Application subclass that holds process-wide state: the SD card path, two activity lists, zoom
 * and full-screen flags, quiz selection values, static answer maps and a session bean. onCreate
 * prepares a bitmap cache directory, on external storage when it is mounted and under internal
 * files otherwise, then creates the answer maps, and only after that stores the instance for
 * getInstance. Code that runs before onCreate finishes, or after onCreate threw, gets null from
 * getInstance and finds the answer maps null. Static fields are shared by every caller in the
 * process, so a change made on one screen is seen by all the others.
 */
package com.Mivinex.Sysavan.SdCardFunctionalty.Util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.os.Environment;

import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.ClassModel;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.StudentSessionBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.SubjectModel;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.TreeMap;
import java.util.TreeSet;

public class GlobalAppClass extends Application
{
    private String str_sdcard_path = "";
    public static String STR_ZOOM_STATUS = "com.em.ui.zoominout.status";
    private static GlobalAppClass singleton;
    private boolean isfullscreen = false;
    /**
     * Activities are appended in call order and never removed here; getActivityStack returns this
     * live list, so callers iterate or change it directly.
     */
    private ArrayList<Activity> activity_stack = new ArrayList<>();
    private ArrayList<Activity> sub_activity_stack = new ArrayList<>();
    private String str_breadcrumb = "";
    private boolean iszoomenable  = true;
    /**
     * Both single-selection values start at -1 and keep whatever int a caller stores; nothing here
     * checks the range.
     */
    private int singlesectionquiz = -1;
    private int singlesectiondiff = -1;
    /**
     * A TreeSet keeps the chosen numbers in ascending order and drops duplicates, so adding 3, 1
     * and 3 yields [1, 3].
     */
    private TreeSet<Integer> multip_selections = new TreeSet<Integer>();

    public static boolean setzoomenabled = true;
    public static boolean islogobuttonclick = false;
    public static boolean ishomebuttonclick = false;
    public static boolean ischpatertextviewclicked = true;
    public static boolean disablezoombtn=false;
    public static int zoomin_count=0;
    public static int zoomout_count=0;
    public static String onhelpbuttonclickservice = "animation";

    public LinkedHashMap<Integer,String> lhm_board_container_id = new LinkedHashMap<>();
    public static ArrayList<SubjectModel> arrChapterTopicBean;
	public ArrayList<ClassModel> arrClassBean;
    public ClassModel objBoardClassBean;
    /**
     * These maps stay null until onCreate creates them; as TreeMaps they iterate in ascending key
     * order.
     */
    public static TreeMap<Integer, String> userselectedanswers;
    public static TreeMap<Integer, Integer> userselectedanswers_ids;
    public static long mcqtestpapertime = 0;
    public static StudentSessionBean studentSessionBean = new StudentSessionBean();


    public void setSdCardPath(String sdcard_path)
    {
        str_sdcard_path = sdcard_path;
    }

    public String getSdCardPath()
    {
        return str_sdcard_path;
    }

    public ArrayList<Activity> getActivityStack()
    {
        return activity_stack;
    }

    public void addActivityToStack(Activity activity)
    {
        activity_stack.add(activity);
    }

    public ArrayList<Activity> getSubActivityStack()
    {
        return sub_activity_stack;
    }

    public void addSubActivityToStack(Activity activity)
    {
        sub_activity_stack.add(activity);
    }

    public void setZoomStatus(boolean is_zoom)
    {
        iszoomenable = is_zoom;
    }

    public boolean getZoomStatus()
    {
        return iszoomenable;
    }

    public void setBreadcrumb(String bread_crumb)
    {
        str_breadcrumb = bread_crumb;
    }

    public String getBreadCrumb()
    {
        return str_breadcrumb;
    }

    //isfullscreen
    public void SetFullScreenQuiz(boolean isflag)
    {
        isfullscreen = isflag;
    }

    public boolean GetFullScreenStatus()
    {
        return isfullscreen;
    }

    public void setSingleSelectionQuiz(int no)
    {
        singlesectionquiz = no;
    }

    public int getSingleSelectionQuiz()
    {
        return singlesectionquiz;
    }

    public void setSingleSelectionDiff(int no)
    {
        singlesectiondiff = no;
    }

    public int getSingleSelectionDiff()
    {
        return singlesectiondiff;
    }

    public void addMultipleChoose(int no)
    {
        multip_selections.add(no);
    }

    public TreeSet<Integer> getMultipleSelection()
    {
        return multip_selections;
    }

    /**
     * The caller's set becomes the live selection, so later addMultipleChoose calls change that
     * same object; passing null makes the next add throw NullPointerException.
     */
    public void ResetSelectionMult(TreeSet<Integer> multiplearr)
    {
        multip_selections = multiplearr;
    }

    //-- We need this public instance so we can access
    // the object of this class in some other classes that doesnt extends activity.
    public static GlobalAppClass getInstance()
    {
        // Returns the instance stored at the end of onCreate, or null before that point or when
        // onCreate threw first.
        try
        {
            return singleton;
        } catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Deletes files and subdirectories depth-first, then the path itself, and returns only the
     * result of that last delete; any child that fails to delete leaves the directory non-empty,
     * so that final delete returns false. When listFiles yields null the method returns true
     * without deleting the path, and a path that does not exist returns false.
     */
    public static boolean deleteDirectory(File path)
    {
        if (path.exists())
        {
            File[] files = path.listFiles();
            if (files == null)
            {
                return true;
            }
            for (int i = 0; i < files.length; i++)
            {
                if (files[i].isDirectory())
                {
                    deleteDirectory(files[i]);
                }
                else
                {
                    files[i].delete();
                }
            }
        }
        return (path.delete());

    }


    @Override
    public void onCreate()
    {
        super.onCreate();
        try
        {
            File cacheLocation;
            if (android.os.Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
            {
                cacheLocation = new File(Environment.getExternalStorageDirectory() + "/Android-BitmapCache");
            }
            else
            {
                cacheLocation = new File(getFilesDir() + "/Android-BitmapCache");
            }

            // An existing cache directory is deleted together with its contents, while a missing
            // one is created along with any absent parents.
            if (cacheLocation.exists())
            {
                deleteDirectory(cacheLocation);
            }
            else
            {
                cacheLocation.mkdirs();
            }

            userselectedanswers = new TreeMap<>();
            userselectedanswers_ids = new TreeMap<>();

            // Assigned last, so getInstance returns null if any step above throws.
            singleton = this;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    AudioManager audio_mngr,audiomanager;

    /**
     * Mutes the music stream only when its volume reads non-zero; setUnMute unmutes only when the
     * volume reads zero, and both store the looked-up manager in the audiomanager field.
     */
    public void setMute(){
        audiomanager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if(audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC)!= 0)
        audiomanager.setStreamMute(AudioManager.STREAM_MUSIC, true);
    }

    public void setUnMute(){
        audiomanager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if(audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC)== 0)
        audiomanager.setStreamMute(AudioManager.STREAM_MUSIC, false);
    }


}
