/*
 * Shows the services of one product group in a list and, when one is tapped, turns that service
 * into content ids from the local SQLite tables and opens the screen that plays it.
 * loadContentData builds a container id list from the navigation back stack, adds repository
 * service ids, queries content ids by service type, then hands off to LoadServices and the start*
 * methods, which find the file on the SD card and choose a viewer activity. Decryptor tasks get
 * this fragment as their listener. Selection and path state is shared through static Constants,
 * GlobalAppClass and this class's static fields. onResume writes a progress-report row after a
 * launched screen returns.
 */
package com.com.em.api.fragments;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForOffline;
import com.Mivinex.Sysavan.Models.Model_Lpt_Updated;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.dataservice.Constants;
import com.android.em.process.MainActivity;
import com.android.em.process.MainActivityIspringNor;
import com.com.em.adapters.LptServicesAdapterOffline;
import com.com.em.api.listeners.ServiceSelectionListener;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.ContentQuestionMediaBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.DashboardActivity;
import com.com.em.emannotate.DisplayCRSTitleTypeService;
import com.com.em.emannotate.EmPresentationNew;
import com.com.em.emannotate.MainActivityIspringNorNew;
import com.com.em.emannotate.StartSelectedServiceHelper;
import com.com.em.listeners.DataserviceListener;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.Util;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import android.os.Handler;
import android.text.TextUtils;
import com.com.em.TestEng.IITJEEMokeTestTakeTestActivity;
import com.com.em.TestEng.IITJEETakeTestActivity;
import com.com.em.TestEng.MockTestInstructionActivity;
import com.com.em.TestEng.MultiChapterDetailsShow;
import com.com.em.adapativepractice.Adaptive_IIT_Dialog_Class;
import com.com.em.bean.FormulaDetailBean;
import com.com.em.bean.PaperMasterBean_IITJEE;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ResourceRackIdentifier;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.LoliPopCommentsDataSource;
import com.com.em.emannotate.OfflineMCTChapter;
import com.com.em.emannotate.SubjectSelectionView;
import com.com.em.bean.PaperDetailBean_IITJEE;
import com.com.em.emannotate.AnimationServiceTypeListing;
import com.com.em.emannotate.DisplayCRSTypeService;
import com.com.em.emannotate.DisplayCrsTitleTypeListing;
import com.com.em.emannotate.DisplayCrsTypeListing;
import com.com.em.emannotate.DisplayFileTypeListing;
import com.com.em.emannotate.DisplayFileTypeService;
import com.com.em.emannotate.DisplayLOTypeListing;
import com.com.em.emannotate.Mecerplayer;
import com.com.em.executors.EbookDownloadTask;
import com.com.em.licensingservice.EmCryptoService;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.com.em.emannotate.ChapterWiseFormulaActivity;
import com.com.em.emannotate.DisplayAllServiceTitleListing;
import com.com.em.emannotate.DisplayPaperTypeListing;
import com.com.em.emannotate.DisplayPaperTypeService;
import com.com.em.emannotate.DisplayQuestionTypeService;
import com.com.em.emannotate.DisplayQuestionTypeServiceWorkSheet;
import com.com.em.emannotate.PreviousYearQuestionActivity;
import com.com.em.emannotate.TestChooseActivityNemr;
import com.com.em.papers.DisplayPaperIITJEEActivityMain;
import java.net.URI;
import java.net.URISyntaxException;
import com.com.em.ContentPlayerMaster;
import com.com.em.dataservice.DecryptorTaskISpring;
import com.com.em.emannotate.MediaFileTypeDisplayHelper;
import java.util.Collection;
import org.json.JSONArray;
import org.json.JSONObject;
import android.content.IntentFilter;
import android.database.DatabaseUtils;
import android.os.AsyncTask;
import android.text.Html;
import android.text.Spanned;
import android.widget.Toast;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.db.beans.ProgressReportBean;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.utility.Utility;
import com.com.em.emannotate.DownloadPdfFiles;
import com.com.em.util.PrefUtils;
import com.com.em.util.SharedPreferenceKeys;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import org.apache.commons.lang3.time.DurationFormatUtils;
import android.content.ContentValues;
import com.com.em.dataservice.DecryptorTask;
import com.em.extramarksplayer.VideoPlayerActivity;
import java.io.IOException;
import com.com.em.emannotate.DisplayLOTypeService;

/**
 * Acts as the adapter's ServiceSelectionListener, so taps in the list come back to the selection
 * methods below, and as the DataserviceListener handed to the decryptor tasks, whose completion
 * methods here open the players. loadContentData and the start* methods run their database reads
 * on the main thread; only the inner AsyncTask classes move that work to a background thread.
 */
public class Offline_Fragment_Practice extends Fragment implements ServiceSelectionListener, DataserviceListener{

    /*Adapter for populating the service listType in th LPT screen*/
    LptServicesAdapterOffline adapter;

    /**
     * Product groups given by the three-argument constructor. Only the group at
     * selected_group_index is listed; when this is null or empty, onCreateView leaves the
     * RecyclerView without an adapter.
     */
    ArrayList<ProductGroupsBean> productBean;
    /**
     * Description of the single content id last routed through LoadServices; sent as the "title"
     * value to the multiple-title list screen and to DisplayLOTypeService.
     */
    private String clickedTitle;

    View view;
    /**
     * Filled by initialize from the global exam model, else from preferences, else from the search
     * ids in PPUConstants.
     */
    String getChapterId= "",subjectId="";
    /*RecyclerView object to Display List of Services*/
    RecyclerView recyclerView;
    public ArrayList<Model_Lpt_Updated> model_lpt_practice = new ArrayList<>();
    /**
     * Becomes true the first time setUserVisibleHint finds the fragment both visible and hinted
     * visible.
     */
    private boolean _hasLoadedOnce = false;
    int icon_color;
    private boolean isFirstTime=true;
    /**
     * Index into productBean of the group whose services are listed; onServiceSelected copies it
     * into clicked_grp_id.
     */
    int selected_group_index=0;
    /**
     * Colour string handed to LptServicesAdapterOffline; starts as black.
     */
    String selected_group_color="#000000";

    SharedPreferences pref;
    Context _context;
    public Context activity_context;

    private static final String TAG = "EM";

    /**
     * These static breadcrumb texts are copied into each NcrtBooks task when it is built and
     * passed on to EbookDownloadTask.
     */
    public static String subjectText="";
    public static String classText="";

    public static String sub_subjectText="";
    // -----------DECLARING OBJECTS AND VARIABLES-------------------//
    public static String chapterText="";
    /**
     * Position and group of the last selected service, static so they are shared by every
     * instance; sent as the "postion" and "clicked_group_id" extras to OfflineMCTChapter and
     * TestChooseActivityNemr. -1 means nothing has been chosen yet.
     */
    public static int clicked_pos=-1;
    public static int clicked_grp_id=-1;

    /**
     * When true, container ids come from Constants.scheduleStringValue instead of the navigation
     * back stack, both in loadContentData and in GetSubServiceDetails.
     */
    private boolean isschedule = false;
    private String Search_breadcrumb="";


    /**
     * prevantDoubleClick fills arr_tabletsdetails from the stored tablet list and wraps it here.
     */
    private WeakReference<ArrayList<HashMap<String, String>>> weakarrTabletsDetails;
    ArrayList<HashMap<String, String>> arr_tabletsdetails;
    /**
     * Holds the question list only between building the intent and clearing the reference in
     * startQuestionTypeService.
     */
    private WeakReference<ArrayList<ContentQuestionMediaBean>> weakArrContentQuestionMediaBean;



    /**
     * Shared progress dialog. dismissProgDialog closes it on most exit paths, and it is handed to
     * StartSelectedServiceHelper and MediaFileTypeDisplayHelper so they can work with the same
     * dialog.
     */
    private ProgressDialog pDialog;
    /**
     * Service type of the first sub-service, or of the service itself; when no content ids are
     * found, loadContentData compares it with "ebook", "formula" and "question" to pick a
     * fallback.
     */
    private String serviceNameForPdf = "";
    private int mboard_id = 0;
    /**
     * Result of the no-content fallback: for "ebook" it is the content id found in the local ebook
     * table, for formula and question it is 1, otherwise 0. A value of 0 makes loadContentData
     * report the service as unavailable and stop.
     */
    private int isAvaEbookSerInIntlDb = 0;
    /**
     * Set to 1 when a content or question screen is launched, together with startTime. onResume
     * writes a progress-report row only while it is 1 and then resets it to 0.
     */
    private int iMainclass = 0;



    /**
     * Preferences from which prevantDoubleClick reads the stored tablet list under the key
     * doubleclickbugfix.
     */
    private SharedPreferences myInfoPrefs;




    /**
     * Enum singleton that builds the SQL strings passed to CommentsDataSource; assigned in
     * onCreateView, so the query-building methods need the view to have been created first.
     */
    private SqlQueriesSingletonEnum sqlQueriesSingleton;

    /**
     * Closed by dismissProgressDialog at the end of loadContentData.
     */
    private ProgressDialog progressDialog;

    /**
     * Receiver for the PDF download status broadcast; NcrtBooks registers it after starting a
     * download, and it unregisters itself when a file path arrives.
     */
    private PdfDownloadStatusReceiver receiverpdflistener;


    /**
     * Result of checkPlayerJsStatus for the content last opened through isContainISpring;
     * onDecryptionCompletedFLASH2HTML forwards it to the player as the isNewPlayerJs extra.
     */
    private boolean isNewPlayerJs;

    /**
     * Posted with a 200 ms delay after an unavailable service and after NcrtBooks finishes.
     */
    private Runnable enableServicesRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * Needed because the framework recreates fragments through a public no-argument constructor.
     * An instance made this way has no productBean, so onCreateView shows an empty list.
     */
    public Offline_Fragment_Practice() {
    }

    /**
     * Keeps the group list, icon colour and selected group in fields only; nothing is put into the
     * fragment arguments.
     */
    public Offline_Fragment_Practice(int icon_color, ArrayList<ProductGroupsBean> productBean, int selected_group_index) {
        this.icon_color=icon_color;
        this.productBean=productBean;
        this.selected_group_index=selected_group_index;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain recycler_view, which setId looks up next.
        view = inflater.inflate(R.layout.offline_lpt_details, container, false);

        sqlQueriesSingleton = SqlQueriesSingletonEnum.INSTANCE;
        activity_context=getActivity();
        // setId runs before initialize and setAdapter because setAdapter needs recyclerView;
        // activity_context is kept for startPdfViewerApp. Any exception from setAdapter, such as a
        // selected_group_index past the end of productBean, is swallowed and the view is returned
        // without a list.
        setId();
        initialize();
        try {
            if(productBean!=null && productBean.size()>0) {
                LogEm.e(TAG,"::::::::::Total Size::::::"+productBean.size());
                setAdapter();
            }
        }catch (Exception e){
        }
        return view;
    }

    /**
     * Lists the services of the selected group vertically. The adapter receives this fragment as
     * its listener, which is how taps reach onServiceSelected and the other selection methods.
     */
    private void setAdapter(){

        if(productBean!=null && productBean.size()>0) {
            recyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());


            // get(selected_group_index) throws when the index is past the end of productBean;
            // onCreateView catches that.
            adapter = new LptServicesAdapterOffline(this, productBean.get(selected_group_index).getmProductGroupServiceBean(), getActivity(),selected_group_color);
            recyclerView.setAdapter(adapter);


        }
    }


    /**
     * Subject and chapter ids come from the global exam model when it exists, else from
     * preferences; an empty result in either case falls back to the search ids held in
     * PPUConstants, checked separately for subject and chapter.
     */
    private void initialize() {

        _context = getActivity();
        pref = SharedPrefrences.getPreferences(getActivity());
        if (Constants.eGlobalExamModelDetails != null) {

            subjectId=Constants.eGlobalExamModelDetails.getSubjectId();
            getChapterId=Constants.eGlobalExamModelDetails.getPackageUsageId();
        }else {
            subjectId=pref.getString(PPUConstants.USER_SUBJECT_ID, "");
            getChapterId=pref.getString(PPUConstants.USER_CHAPTER_ID, "");
        }
        if(subjectId.equalsIgnoreCase("")){
            subjectId=PPUConstants.serch_subjectId;
        }
        if(getChapterId.equalsIgnoreCase("")){
            getChapterId=PPUConstants.serch_ChapterId;
        }
        // Copy kept for onResume, which stores it as the Subject_id of the progress report.
        selectedSubjectID = subjectId;
    }

    private String selectedSubjectID = "";

    private void setId() {
        // recycler_view is looked up once here; setAdapter relies on it being set.
        recyclerView = view.findViewById(R.id.recycler_view);
    }

    /**
     * Stops when the folder at Constants.sdCard_Path is missing and shows an exit dialog instead.
     * Otherwise it publishes the groups globally, records the clicked position and group, and runs
     * loadContentData on the main thread. Any exception during loading is swallowed, and the
     * selected position is logged in both cases.
     */
    @Override
    public void onServiceSelected(Integer selectedPosition) {
        try {
            if (!new File(com.com.em.util.Constants.sdCard_Path).exists()) {
                Util.showDialogExit(getActivity(), "Learnly", com.com.em.util.Constants.str_sdcard_mesg_path);
            } else {

                // Other screens read the groups from GlobalAppClass, so they are published before
                // any screen is launched.
                GlobalAppClass.getInstance().arrobjProductGroups = productBean;
                clicked_pos = selectedPosition;
                clicked_grp_id = selected_group_index;

                // Looks up the tapped service in the group at selected_group_index, the same list
                // the adapter shows, so selectedPosition indexes it directly.
                loadContentData(productBean.get(selected_group_index).getmProductGroupServiceBean().get(selectedPosition));
            }
        } catch (Exception e) {
        }
        Log.e(TAG, "Selected Service:::::::::"+selectedPosition);
    }

    /**
     * Reset to false when loadContentData gives up on an unavailable service.
     */
    public boolean isserviceClickHandlerExecuting = false;

    /**
     * Opens an animation title through GetFilePath, which falls back to DisplayCRSTitleTypeService
     * when the resolved file needs none of the special players.
     */
    @Override
    public void onAnimationTitleClicked(PaperMasterBean currentpaperMasterBean) {
        GlobalAppClass.getInstance().arrobjProductGroups = productBean;
        new GetFilePath(DisplayCRSTitleTypeService.class).execute(currentpaperMasterBean);

    }

    /**
     * The sub-service lookup runs in GetSubServiceDetails so its database reads stay off the main
     * thread; exceptions from starting the task are dropped.
     */
    @Override
    public void onSubserviceListItemSelected(ProductServiceBean currentService) {
        try {
            new GetSubServiceDetails().execute(currentService);
        }catch (Exception e){
        }
    }

    /**
     * subPosition is used both to pick the content id and as the container index inside
     * startContentDisplayScreen.
     */
    @Override
    public void onSubserviceListItemSelectedWithContentIds(ProductServiceBean currentService, int position, int subPosition) {
        startContentDisplayScreen(currentService.getObjContentIds().get(subPosition), subPosition, currentService);
    }
    /**
     * Delegates to StartSelectedServiceHelper with the static clicked position and group of
     * DashboardActivity, not this fragment's own static fields.
     */
    @Override
    public void onSubServiceTitleListSelected(ProductServiceBean subService) {
        new StartSelectedServiceHelper(getActivity(),"",pDialog,null,DashboardActivity.clicked_pos,DashboardActivity.clicked_grp_id).loadContentData(subService);

    }

    private int screen_code;


    /**
     * Time in milliseconds when a content screen was launched; getVistTimeDuration subtracts it
     * from the current time.
     */
    private long startTime = 0;

    /**
     * Cache for the script fragment returned by prevantDoubleClick.
     */
    private String str_doubleclick = "";


    /**
     * The playPath argument is replaced: the page opened is btn_text plus "/content/index.html",
     * so "/sd/P/ch1" becomes "/sd/P/ch1/content/index.html". The player is told the HTML is not
     * encrypted, is IS_CONTENT_ISPRING content and must not use the Android audio player.
     */
    @Override
    public void onDecryptionCompletedLcms(String btn_text,String playPath,ServiceTypeEnum serviceCode) {
        LogEm.e(TAG, ":::::::::::FINAL :HTML:Play Path:::::::::11111111::::::" + btn_text);
        playPath =btn_text+ "/content/index.html";
        LogEm.e(TAG, ":::::::::::::Play Path:::::::::::::1515::" + playPath);
        Intent open_Player_Activity = new Intent(getActivity(),
                MainActivity.class);

        open_Player_Activity.putExtra("HTML_PATH",
                playPath);
        open_Player_Activity.putExtra("BREADCRUMB", "Learnly");
        open_Player_Activity.putExtra("SDCARD_PATH",
                com.com.em.util.Constants.sdCard_Path);
        open_Player_Activity
                .putExtra("PROJECT_PATH",
                        com.com.em.util.Constants.projectName_fromxml);
        open_Player_Activity.putExtra("IS_HTML_ENC", false);
        open_Player_Activity.putExtra("IS_CONTENT_ISPRING", true);
        open_Player_Activity.putExtra("ANDROID_AUDIO_PLAYER", 0);

        startActivity(open_Player_Activity);
    }

    @Override
    public void onDecryptionCompletedAir(String btn_text,String path) {
        Log.e(TAG,"------------->CALLED AFTER DECRYPTION-AIR---------->"+btn_text);
    }
    /**
     * Only the path value "ISPRING" opens a player; anything else is logged. btn_text is the
     * decrypted folder, and "/content/index.html" is appended to reach its entry page.
     */
    @Override
    public void onDecryptionCompletedFLASH2HTML(String btn_text,String path,int normal, ContentFileMediaBean currentContentFileMediaObj ) {
        if ("ISPRING".equalsIgnoreCase(path)) {
            Log.e(TAG,"------------->CALLED AFTER DECRYPTION----------->"+btn_text);
            LogEm.e(TAG, ":::::::::::FINAL :HTML:Play Path::::::::::::101010:::" + btn_text);
            btn_text =btn_text+ "/content/index.html";
            LogEm.e(TAG, ":::::::::::::Play Path:::::::::::::1616::" + btn_text);
            Intent open_Player_Activity=new Intent();

            // On API 28 and above, for the three manufacturers named in this test,
            // Constants.DirectData picks the player: 1 selects EmPresentationNew, any other value
            // MainActivityIspringNorNew. Other devices use MainActivityIspringNor.
            // isContainISpring applies the same device test when deciding whether to start
            // DecryptorTaskISpring.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P&&(Build.MANUFACTURER.toLowerCase().contains("samsung")||Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("LENOVO")||Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("ACER"))) {

                LogEm.e(TAG, ":::::::::::::Play Path:::::::::::::Samsung::" + btn_text);
                if (com.com.em.util.Constants.DirectData == 1) {
                    open_Player_Activity.setClass(getActivity(), EmPresentationNew.class);
                } else {
                    open_Player_Activity = new Intent(getActivity(), MainActivityIspringNorNew.class);
                }

            }else{
                open_Player_Activity = new Intent(getActivity(),MainActivityIspringNor.class );
            }

            open_Player_Activity
                    .putExtra("HTML_PATH",btn_text);
            open_Player_Activity.putExtra("BREADCRUMB", "Learnly");
            open_Player_Activity.putExtra("SDCARD_PATH", com.com.em.util.Constants.sdCard_Path);
            open_Player_Activity.putExtra("PROJECT_PATH", com.com.em.util.Constants.projectName_fromxml);
            open_Player_Activity.putExtra("IS_HTML_ENC", false);
            open_Player_Activity.putExtra("IS_CONTENT_ISPRING", true);
            open_Player_Activity.putExtra("ANDROID_AUDIO_PLAYER", 0);
            // Set by checkPlayerJsStatus just before the decryptor task was started in
            // isContainISpring.
            open_Player_Activity.putExtra("isNewPlayerJs", this.isNewPlayerJs);
            open_Player_Activity.putExtra("isdebug",com.com.em.util.Constants.isEmbeddedDebug);

            startActivity(open_Player_Activity);

        } else {
            Log.e(TAG,"------------->CALLED AFTER DECRYPTION----------->"+btn_text);
        }
    }


    /**
     * Only the file name of the decrypted path is kept: "/sd/P/video/clip.mp4" becomes "<external
     * storage>/tempfiles/clip.mp4". The .mp4 and .MP4 checks are case-sensitive, so a name such as
     * "clip.Mp4" that also lacks .html ends in the not-found alert.
     */
    @Override
    public void onDecryptionComplete(String currentVideoPath) {
        LogEm.e("Em", "::::::::::::::::::Complete Video Path:::::::OUTER:::::" + currentVideoPath);
        if (currentVideoPath.contains(".mp4") || currentVideoPath.contains(".MP4")) {

            LogEm.e("Em", "::::::::::::::::::Complete Video Path::::::::::::5555555555555555555" + currentVideoPath);

            currentVideoPath = currentVideoPath.substring(currentVideoPath.lastIndexOf("/") + 1);
            String playPath = Environment.getExternalStorageDirectory() + "/tempfiles/" + currentVideoPath;
            LogEm.e("Em", ":::::::::::::Play Path:::::::::::::1717::" + playPath);


            Intent videoPlayer = new Intent(getActivity(), VideoPlayerForOffline.class)
                    .setData(Uri.parse(playPath)).putExtra("content_id", 3).putExtra("content_id", 1233).putExtra("content_type", 3);
            // getActivity() starts the player, so the fragment must still be attached; the
            // progress dialog is closed only afterwards.
            getActivity().startActivity(videoPlayer);

            dismissProgDialog();


        } else if (currentVideoPath.contains(".html")) {
            LogEm.e("Em", "::::::::::::::::::Complete Video Path:::::::OUTER:2::::" + currentVideoPath);
            currentVideoPath=currentVideoPath.substring(currentVideoPath.lastIndexOf("/")+1);
            String playPath = Environment.getExternalStorageDirectory() + "/tempfiles/" + currentVideoPath;
            LogEm.e("Em", ":::::::::::::Play Path:::::::::::::1919::" + playPath);
            Intent open_Player_Activity = new Intent(getActivity(),
                    MainActivity.class);
            open_Player_Activity.putExtra("HTML_PATH",
                    playPath);
            open_Player_Activity.putExtra("BREADCRUMB", "Learnly");
            open_Player_Activity.putExtra("SDCARD_PATH",
                    com.com.em.util.Constants.sdCard_Path);
            open_Player_Activity
                    .putExtra("PROJECT_PATH",
                            com.com.em.util.Constants.projectName_fromxml);
            open_Player_Activity.putExtra("IS_HTML_ENC", false);
            open_Player_Activity.putExtra("IS_CONTENT_ISPRING", true);
            open_Player_Activity.putExtra("ANDROID_AUDIO_PLAYER", com.com.em.util.Constants.IsAndroidAudioPlayerEnabled);


            startActivity(open_Player_Activity);
        } else {
            dismissProgDialog();
            // The message chosen depends only on whether a content folder has been set in
            // Constants.content_path.
            if (com.com.em.util.Constants.content_path != null) {
                showAlertMessage(com.com.em.util.Constants.alert,
                        com.com.em.util.Constants.file_not_found);
            } else {
                showAlertMessage("Alert", "Content path found found!");
            }
        }
    }

    /**
     * Builds a standalone HTML page with an autoplaying video element pointing at src, a localhost
     * URL from prepareServicePlayUrl in the callers here. Its size is a fraction of the display:
     * 60% for the first two model strings, 40% for the third, 90% otherwise. On a 1280 by 800
     * display in the default case this gives width "1152.0px" and height "720.0px", since doubles
     * print with a decimal point.
     */
    private String mp4Template(String src) {

        StringBuilder body = new StringBuilder();
        double widthVideo = 250;
        double heightVideo = 250;
        DisplayMetrics display = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(display);
        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase())) {
            widthVideo = display.widthPixels * 0.6;
        } else if (Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {
            widthVideo = display.widthPixels * 0.4;
        } else {
            widthVideo = display.widthPixels * 0.9;
        }
        String width = widthVideo + "px";

        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase())) {
            heightVideo = display.heightPixels * 0.6;
        } else if (Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {
            // Example: a display height of 800 px gives 800 * 0.4 - 100 = 220 px.
            heightVideo = display.heightPixels * 0.4 - 100;
        } else {
            heightVideo = display.heightPixels * 0.9;
        }

        String height = heightVideo + "px";

        body.append("<video id='myvideo' preload='none' ")
                .append("width=\"").append(width).append("\" height=\"").append(height).append("\" controls=\"controls\" poster=\"transparent.png\" autoplay=\"autoplay\"  id=\"video\"><source ")
                .append("type=\"video/mp4\" src=\"")
                .append(src).append("\"></source> </video>");

        String header = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN" +
                "http://www.w3.org/TR/html4/strict.dtd\"><html lang=\"en-us\"><head>" +
                "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">" +
                "<title>Learnly Player Service</title>";

        // MathML support markup from Util is placed in the head before the body with the video.
        String footer = Util.getMathMlData() +
                "</head><body > <div align=\'center\'>"
                + body.toString() + "</div></body></html>";

        return header + footer;
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(true);
        // _hasLoadedOnce is set only when the fragment is already visible and the hint says
        // visible, and only the first time both hold.
        if (this.isVisible()) {
            // we check that the fragment is becoming visible
            if (isVisibleToUser && !_hasLoadedOnce) {
                _hasLoadedOnce = true;
            }
        }
    }



    /**
     * Fires once. The first intent that carries file_path unregisters this receiver and then opens
     * the viewer. Exceptions are dropped, including the case where getActivity() is null after
     * detach.
     */
    // Broadcasts without "file_path" are ignored and leave the receiver registered.
    // The receiver unregisters itself on the first broadcast carrying a path,
    // so only one viewer is opened per download. Errors here, such as the
    // fragment no longer being attached, are swallowed.
    /**
     * Listens for one broadcast carrying "file_path". The first one that arrives unregisters this
     * receiver and opens that file, so later broadcasts are not handled. Once the fragment is
     * detached, getActivity() returns null; the exception that follows is swallowed and the file
     * is not opened.
     */
    // Unregisters only when the field holds a receiver, so a broadcast arriving
    // with the field unset does nothing.
    private class PdfDownloadStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                LogEm.e("PdfDownloadStatusReceiver :: ", intent.getStringExtra("file_path"));
                if (intent.getStringExtra("file_path") != null && receiverpdflistener != null) {
                    try {
                        // The receiver was registered on the activity NcrtBooks saw, and it is
                        // removed through getActivity() here, so the fragment must still be
                        // attached to that activity for the removal and the viewer launch to
                        // happen.
                        getActivity().unregisterReceiver(receiverpdflistener);
                        startPdfViewerApp(intent.getStringExtra("file_path"), 0);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Loads the content ids of the selected service from the local database
     * and opens the screen that belongs to the service type.
     * @param productServiceBean the service selected on the subject selection screen
     */
    private void loadContentData(ProductServiceBean productServiceBean) {
        /**
         * Setting selected language ids by checking the size of Content Ids Bean
         * to load language specific content.
         */
        try {
            // The language of the first content id becomes the global
            // Constants.selectedLanguageIds before any query runs; a missing list or an exception
            // keeps the previous value.
            if (productServiceBean != null && productServiceBean.getObjContentIds() != null && productServiceBean.getObjContentIds().size() > 0) {
                com.com.em.util.Constants.selectedLanguageIds = productServiceBean.getObjContentIds().get(0).getLanguage_country_id();
            }
        } catch (Exception e) {

        }

        ArrayList<Integer> arrReposContainerId;
        ArrayList<ContentIdsBean> objContentIds = new ArrayList<ContentIdsBean>();
        int mboard_Service_Id = 0;

        // rackId and rackName end up holding the last rack of type "5" on the back stack; the
        // formula fallback below uses them.
        String rackId = "";
        String rackName = "";
        // Taken from the first class bean on every pass; later passed as the class argument when
        // loading previous-year paper ids.
        int rank_container_id = 0;
        String resourse_rack_id = "";
        String temp_rack_id = "";

        if (isschedule) {

            /**
             * Use the schedule's container ids as they are
             */
            temp_rack_id = com.com.em.util.Constants.scheduleStringValue;

        } else {
            // Joins the back-stack rack ids with commas, with the first id replaced by "0". Racks
            // 12, 34, 56 give "0,34,56," and the trailing comma is cut after the loop to leave
            // "0,34,56".
            for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size(); i++) {
                ResourceRackIdentifier resourceRack = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i);
                resourse_rack_id = resourceRack.getRack_id();
                rank_container_id = GlobalAppClass.getInstance().arrClassBean.get(0).getmRank_container_id();
                try {

                    // A later type-5 rack overwrites an earlier one; a rack whose type id is null
                    // throws here and the catch just skips it.
                    if (resourceRack.getRack_type_id().equals("5")) {
                        rackName = resourceRack.getRack_name();
                        rackId = resourceRack.getRack_id();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (i == 0) {
                    resourse_rack_id = "0";
                }
                temp_rack_id = temp_rack_id + resourse_rack_id + ",";
                System.out.println(temp_rack_id);
            }
            // With an empty back stack the string is still empty here and substring(0, -1) throws
            // StringIndexOutOfBoundsException.
            temp_rack_id = temp_rack_id.substring(0, temp_rack_id.length() - 1);
        }

        /**
         * Get container id from repository board tagging table
         */
        String query = sqlQueriesSingleton.getQueries().getRepositoryContainerId(temp_rack_id);
        // Maps the rack id list to repository container ids, read from column 0 of
        // repository_board_tagging, and stores them on the service bean, where later steps and
        // startContentDisplayScreen read them.
        CommentsDataSource dataSourceRepositoryContainerTagging = new CommentsDataSource(getActivity(), query, "repository_board_tagging");
        dataSourceRepositoryContainerTagging.open();
        arrReposContainerId = dataSourceRepositoryContainerTagging.getRepositoryContainerId(0);
        dataSourceRepositoryContainerTagging.close();
        productServiceBean.setRepository_container_id(arrReposContainerId);

        // A service with sub-services is identified by its first sub-service: that board service
        // id and type drive the service-id lookup and the fallback names checked later.
        if (productServiceBean.getArrSubServicesList().size() > 0) {
            mboard_Service_Id = productServiceBean.getArrSubServicesList().get(0).getmBoard_Service_Id();
            serviceNameForPdf = productServiceBean.getArrSubServicesList().get(0).getmService_Type();

        } else {
            mboard_Service_Id = productServiceBean.getmBoard_Service_Id();
            serviceNameForPdf = productServiceBean.getmService_Type();
        }
        mboard_id = mboard_Service_Id;
        ArrayList<Integer> arrReposServiceId;
        // Maps the board service id to repository service ids, read from column 1 of
        // repository_board_service_tagging, and stores them on the bean.
        query = sqlQueriesSingleton.getQueries().getRepositoryServiceId(mboard_Service_Id);
        CommentsDataSource dataSourceRepositoryServiceTagging = new CommentsDataSource(getActivity(), query, "repository_board_service_tagging");
        dataSourceRepositoryServiceTagging.open();
        arrReposServiceId = dataSourceRepositoryServiceTagging.getRepositoryContainerId(1);
        dataSourceRepositoryServiceTagging.close();
        productServiceBean.setRepository_service_id(arrReposServiceId);
        // Becomes true only for type TWELVE when more than one worksheet title row is found; then
        // the titles reader is used below instead of the plain content id reader.
        boolean IsQuesTemplateContentTitles = false;
//Build the content query for the service type
if (productServiceBean.getmService_Type() != null) {

    // The seven types listed here skip every special case and use the QnA content query in the
    // outer else; all other non-null types are examined one by one.
    if (!(productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.FOUR.toString()) ||
            productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.SEVEN.toString()) ||
            productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.SIX.toString()) ||
            productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TEN.toString()) ||
            productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.NINE.toString()) ||
            productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.THIRTEEN.toString()) ||
            productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.SIXTEEN.toString()))) {

        // Type TWELVE keeps only containers that own at least one content title. For containers 5,
        // 7, 9 with title counts 2, 0, 1, arrTempContainerId becomes [5, 9] and
        // removeDuplicateContainerId "0,5,9"; the leading "0" means the id list handed to the
        // query is never empty.
        if (productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWELVE.toString())) {

            ArrayList<Integer> arrAllContainerIds = new ArrayList<>();
            arrAllContainerIds = arrReposContainerId;
            ArrayList<Integer> arrTempContainerId = new ArrayList<>();
            String removeDuplicateContainerId = "0";
            CommentsDataSource dataSourceContentTable = dataSourceRepositoryServiceTagging;
            for (int x = 0; x < arrAllContainerIds.size(); x++) {

                // Each container gets its own main_content data source, opened before its title
                // count is read.
                dataSourceContentTable = new CommentsDataSource(
                        getActivity(),
                        "",
                        "main_content");

                dataSourceContentTable.open();

                int countQuesTemplateForTitle = dataSourceContentTable
                        .getContentIdCountForTitles(
                                TextUtils.join(",", arrReposServiceId),
                                arrAllContainerIds.get(x).toString());

                if (countQuesTemplateForTitle > 0) {

                    arrTempContainerId.add(arrAllContainerIds.get(x));
                    removeDuplicateContainerId = removeDuplicateContainerId + "," + arrAllContainerIds.get(x).toString();
                }

            }
            // When no container has titles, the bean keeps the full container list read earlier.
            if (arrTempContainerId.size() > 0) {
                productServiceBean.setRepository_container_id(arrTempContainerId);
            }
            dataSourceContentTable.close();

            // Title rows are read across the kept containers, and the returned list replaces
            // objContentIds.
            query = sqlQueriesSingleton.getQueries().getAllContentIdsTitlesForWorkSheet(removeDuplicateContainerId, TextUtils.join(",", arrReposServiceId));
            dataSourceContentTable = new CommentsDataSource(getActivity(), query, "main_content");
            dataSourceContentTable.open();
            objContentIds.clear();
            objContentIds = dataSourceContentTable.getResourceRackIdsForTitle(productServiceBean);
            dataSourceContentTable.close();
            // More than one title row selects the title path; zero or one falls back to the QnA
            // content query over all containers, which the lookup after this block uses.
            if (objContentIds != null && objContentIds.size() > 1) {
                IsQuesTemplateContentTitles = true;
            } else {
                IsQuesTemplateContentTitles = false;
                query = sqlQueriesSingleton.getQueries().getAllContentIdsforQnA(TextUtils.join(",", arrReposContainerId), TextUtils.join(",", arrReposServiceId));
            }

        } else if (productServiceBean.getmService_Type().
                trim().equalsIgnoreCase(ServiceTypeEnum.EIGHT.toString())) {
            query = sqlQueriesSingleton.getQueries().getAllContentIdsForLo(TextUtils.join(",", arrReposContainerId), TextUtils.join(",", arrReposServiceId));
        } else if (productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWENTYONE.toString()) ||
                productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWENTYTWO.toString())) {
//JEE single chapter
            LogEm.e("EM", "::::::::::::JEE Single Chapter Test:::::::::::::");
            LogEm.e("EM", "::::::::::::JEE Single Chapter Test:::Service Id::::::::::" + mboard_Service_Id);
            LogEm.e("EM", "::::::::::::JEE Single Chapter Test ::::arrReposServiceId:::::::::::::" + arrReposServiceId);
            LogEm.e("EM", "::::::::::::JEE Single Chapter Test ::::arrReposContainerId:::::::::::::" + arrReposContainerId);
            LogEm.e("EM", "::::::::::::JEE Single Chapter Test ::::str_board_container_id:::::::::::::" + temp_rack_id);
            String strTemp = "";
            // Reads the first two container ids; with fewer than two, the
            // IndexOutOfBoundsException is dropped.
            try {
                strTemp = arrReposContainerId.get(0) + "," + arrReposContainerId.get(1);
            } catch (Exception e) {

            }

            // The test screens below are started without extras; the service type, repository ids,
            // back-stack id string and board service id are left in these static Constants fields.
            com.com.em.util.Constants.board_service_Type = productServiceBean.getmService_Type();
            com.com.em.util.Constants.arrReposServiceId = arrReposServiceId;
            com.com.em.util.Constants.str_board_container_id = temp_rack_id;
            com.com.em.util.Constants.arrReposContainerId = arrReposContainerId;
            com.com.em.util.Constants.board_service_id = String.valueOf(mboard_Service_Id);

            // A class name containing "advanced" or "main" in any case sends type TWENTYTWO to
            // MultiChapterDetailsShow and type TWENTYONE to IITJEETakeTestActivity; any other
            // class opens IITJEETakeTestActivity. No return follows, so the content id lookup
            // below still runs.
            if (GlobalAppClass.studentSessionBean.getSelected_class_name().toLowerCase().contains("advanced") ||
                    GlobalAppClass.studentSessionBean.getSelected_class_name().toLowerCase().contains("main")) {

                if (productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWENTYTWO.toString())) {
                    //Inflate chapter view for IIT JEE Adavnce and Main

                    startActivity(new Intent(getActivity(), MultiChapterDetailsShow.class));
                } else {
                    //launch Test activity for the single chapter service
                    Intent testIntent = new Intent(getActivity(), IITJEETakeTestActivity.class);
                    getActivity().startActivity(testIntent);

                }
            } else {

                //launch Test activity if class is neither IIT JEE Advanced nor Main
                Intent testIntent = new Intent(getActivity(), IITJEETakeTestActivity.class);
                getActivity().startActivity(testIntent);

            }

        } else if (productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWENTYTFOURE.toString())) {
            //JEE Mock Test
            LogEm.e("EM", "::::::::::::Moke Test:::::::::::::");
            LogEm.e("EM", "::::::::::::Moke Test:::Service Id::::::::::" + mboard_Service_Id);
            LogEm.e("EM", "::::::::::::Moke Test::::arrReposServiceId:::::::::::::" + arrReposServiceId);
            LogEm.e("EM", "::::::::::::Moke Test::::arrReposContainerId:::::::::::::" + arrReposContainerId);
            LogEm.e("EM", "::::::::::::Moke Test::::str_board_container_id:::::::::::::" + temp_rack_id);
            String strTemp = "";
            try {
                strTemp = arrReposContainerId.get(0) + "," + arrReposContainerId.get(1);
            } catch (Exception e) {

            }

            com.com.em.util.Constants.board_service_Type = productServiceBean.getmService_Type();
            com.com.em.util.Constants.arrReposServiceId = arrReposServiceId;
            com.com.em.util.Constants.str_board_container_id = temp_rack_id;
            com.com.em.util.Constants.arrReposContainerId = arrReposContainerId;
            com.com.em.util.Constants.board_service_id = String.valueOf(mboard_Service_Id);
            // Only a class name containing "advanced" opens the instruction screen first; any
            // other goes straight to IITJEEMokeTestTakeTestActivity.
            if (GlobalAppClass.studentSessionBean.getSelected_class_name().toLowerCase().contains("advanced")) {
                // launch instruction activity for Jee Mock Test of class Advanced only
                Intent testIntent = new Intent(getActivity(), MockTestInstructionActivity.class);
                getActivity().startActivity(testIntent);
            } else {
                //launch Test activity if class is not IIT JEE Advanced
                Intent testIntent = new Intent(getActivity(), IITJEEMokeTestTakeTestActivity.class);
                getActivity().startActivity(testIntent);
            }
        } else if (productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWENTYTHREE.toString())) {
            //Adaptive IIT Practice
            dismissProgDialog();
            // Adaptive practice also reads its selection from Constants; within this block it is
            // the only type that returns right after showing its dialog, skipping the content id
            // lookup.
            com.com.em.util.Constants.board_service_Type = productServiceBean.getmService_Type();
            com.com.em.util.Constants.arrReposServiceId = arrReposServiceId;
            com.com.em.util.Constants.str_board_container_id = temp_rack_id;
            com.com.em.util.Constants.arrReposContainerId = arrReposContainerId;
            com.com.em.util.Constants.board_service_id = String.valueOf(mboard_Service_Id);

            Adaptive_IIT_Dialog_Class adaptive_iit_dialog_class = new Adaptive_IIT_Dialog_Class();
            adaptive_iit_dialog_class.adaptive_iit_instructions_Dialog(getActivity());

            return;
        } else {

            // Every remaining type uses the general content id query over all containers and
            // services.
            query = sqlQueriesSingleton.getQueries()
                    .getAllContentIds(
                            TextUtils.join(",", arrReposContainerId),
                            TextUtils.join(",", arrReposServiceId));
        }

    } else {
        query = sqlQueriesSingleton.getQueries()
                .getAllContentIdsforQnA(
                        TextUtils.join(",", arrReposContainerId),
                        TextUtils.join(",", arrReposServiceId));
    }
} else {
    // A service with no type also uses the general content id query.
    query = sqlQueriesSingleton.getQueries()
            .getAllContentIds(
                    TextUtils.join(",", arrReposContainerId),
                    TextUtils.join(",", arrReposServiceId));
}

        // The title reader is used only for TWELVE with more than one title; in that case query
        // still holds the worksheet title query built above.
        if (productServiceBean.getmService_Type() != null &&
                productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWELVE.toString()) &&
                IsQuesTemplateContentTitles) {
            CommentsDataSource dataSourceContentTable = new CommentsDataSource(getActivity(), query, "main_content");
            // open the database
            dataSourceContentTable.open();
            objContentIds.clear();
            objContentIds = dataSourceContentTable.getResourceRackIdsForTitle(productServiceBean);
            // close the database
            dataSourceContentTable.close();
        } else {
            // All other cases read plain content ids with whatever query the branches above left
            // in query.
            CommentsDataSource dataSourceContentTable = new CommentsDataSource(getActivity(), query, "main_content");
            // open the database
            dataSourceContentTable.open();
            objContentIds.clear();
            objContentIds = dataSourceContentTable.getContentIds();
            // close the database
            dataSourceContentTable.close();
        }

        // An empty result triggers fallbacks keyed by serviceNameForPdf: "ebook" looks up one
        // content id in the local ebook table for the board service id and licence and wraps it as
        // the only content id; "formula" loads formulas for the type-5 rack and opens
        // ChapterWiseFormulaActivity; "question" continues with no ids; anything else counts as
        // unavailable.
        if (objContentIds.size() > 0) {
            productServiceBean.setObjContentIds(objContentIds);
        } else {

            try {

                if (serviceNameForPdf.equalsIgnoreCase("ebook")) {
                    isAvaEbookSerInIntlDb = 0;
                    // The ebook table is opened with SubjectSelectionView.mActivity as its context
                    // rather than this fragment's activity.
                    LoliPopCommentsDataSource loliPopCommentsDataSource = new LoliPopCommentsDataSource(SubjectSelectionView.mActivity);
                    loliPopCommentsDataSource.open();
                    isAvaEbookSerInIntlDb = loliPopCommentsDataSource.getrackIdAvailableAndGet(String.valueOf(mboard_Service_Id), com.com.em.util.Constants.licenseId);
                    ArrayList<ContentIdsBean> objBeans = new ArrayList<>();
                    ContentIdsBean objB = new ContentIdsBean();
                    objB.setmContentId(isAvaEbookSerInIntlDb);
                    objBeans.add(objB);
                    productServiceBean.setObjContentIds(objBeans);

                } else if (serviceNameForPdf.equalsIgnoreCase("formula")) {
                    isAvaEbookSerInIntlDb = 1;
                    ArrayList<FormulaDetailBean> arrFormulaTemp = new ArrayList<>();
                    // Integer.valueOf(rackId) throws when no type-5 rack was found; the catch then
                    // leaves isAvaEbookSerInIntlDb at 1, so the method continues past the
                    // unavailable check.
                    arrFormulaTemp = getFormulasForSelectedChapter(mboard_Service_Id, Integer.valueOf(rackId));
                    dismissProgDialog();
                    startFormulaService(rackName, mboard_Service_Id, rackId, arrFormulaTemp);

                } else if (serviceNameForPdf.equalsIgnoreCase("question")) {
                    isAvaEbookSerInIntlDb = 1;

                } else {
                    isAvaEbookSerInIntlDb = 0;
                }
            } catch (Exception e) {

            }
            // Zero means no fallback applied: the dialog is closed, the unavailable alert is shown
            // and the click flag is reset before returning.
            if (isAvaEbookSerInIntlDb == 0) {
                dismissProgDialog();
                new Handler().postDelayed(enableServicesRunnable, 200);
                showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.service_unavailable);
                isserviceClickHandlerExecuting = false;
                return;
            }

        }

        // Dispatch on the service type; a null type goes to LoadServices first because every other
        // branch calls trim() on it.
        String serviceType = productServiceBean.getmService_Type();
        LogEm.e("EM", "XXXXXXXXXXXXXX DashboardActivity: loadContentData:::serviceType: " + serviceType);

        if (serviceType == null) {
            LoadServices(productServiceBean);
        } else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.NINE.toString())) {
            LogEm.e("EM", "ServiceTypeEnum: " + ServiceTypeEnum.NINE.toString());
            // Type NINE wraps the first content id in a single-level PaperMasterBean and passes it
            // to startGSGService, which only closes the dialog and logs.
            PaperMasterBean objPaperMasterBean = new PaperMasterBean();
            objPaperMasterBean.setSingleLevelFound(true);
            objPaperMasterBean.setContent_id(productServiceBean.getObjContentIds().get(0).getmContentId());

            //to set paper service detail bean
            PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
            objPaperServiceDetailBean.setmBoard_Service_Id(productServiceBean.getmBoard_Service_Id());
            objPaperServiceDetailBean.setmContent_Folder_Name(productServiceBean.getmContent_Folder_Name());
            objPaperServiceDetailBean.setmService_Name(productServiceBean.getmService_Name());
            objPaperServiceDetailBean.setmService_Type(productServiceBean.getmService_Type());
            objPaperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());
            objPaperServiceDetailBean.setRepository_service_id(productServiceBean.getRepository_service_id());
            objPaperMasterBean.setObjPaperServiceDetailBean(objPaperServiceDetailBean);

            startGSGService(objPaperMasterBean);

        } else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.SEVEN.toString()) ||
                productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.SIXTEEN.toString())) {
            LogEm.e("EM", "ServiceTypeEnum: " + ServiceTypeEnum.SEVEN.toString());
            // Types SEVEN and SIXTEEN build the same single-level bean, also carrying the
            // language. A service named "MCT" opens OfflineMCTChapter when its status is true and
            // shows the concept alert otherwise; every other name opens TestChooseActivityNemr.
            PaperMasterBean objPaperMasterBean = new PaperMasterBean();
            objPaperMasterBean.setSingleLevelFound(true);
            objPaperMasterBean.setContent_id(productServiceBean.getObjContentIds().get(0).getmContentId());

            //to set paper service detail bean
            PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
            objPaperServiceDetailBean.setmBoard_Service_Id(productServiceBean.getmBoard_Service_Id());
            objPaperServiceDetailBean.setmContent_Folder_Name(productServiceBean.getmContent_Folder_Name());
            objPaperServiceDetailBean.setmService_Name(productServiceBean.getmService_Name());
            objPaperServiceDetailBean.setmService_Type(productServiceBean.getmService_Type());
            objPaperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());
            objPaperServiceDetailBean.setRepository_service_id(productServiceBean.getRepository_service_id());
            objPaperServiceDetailBean.setmLangType(productServiceBean.getmLangType());
            objPaperMasterBean.setObjPaperServiceDetailBean(objPaperServiceDetailBean);

            if (productServiceBean.getmService_Name().trim().equalsIgnoreCase("MCT")) {
                if (productServiceBean.getmServiceStatus()) {
                    Intent intent = new Intent(getActivity(), OfflineMCTChapter.class);
                    intent.putExtra("data", objPaperMasterBean);
                    intent.putExtra("testType", "mct_chapter_list");
                    intent.putExtra("postion", clicked_pos);
                    intent.putExtra("clicked_group_id", clicked_grp_id);
                    getActivity().startActivity(intent);
                } else {
                    dismissProgDialog();
                    showAlertMessage(com.com.em.util.Constants.APPLICATION_DISPLAY_NAME, com.com.em.util.Constants.concept_mct);
                    return;
                }
            } else {
                startTestService(objPaperMasterBean);
            }
        } else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.SIX.toString())) {
            // Type SIX is answered with the generic service alert.
            dismissProgDialog();
            LogEm.e("EM", "ServiceTypeEnum: " + ServiceTypeEnum.SIX.toString());
            showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.service);
        } else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.FOUR.toString()) ||
                serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.THIRTEEN.toString()) ||
                (serviceType.trim()
                        .equalsIgnoreCase(ServiceTypeEnum.TWELVE.toString()) && !IsQuesTemplateContentTitles)) {
            // Types FOUR and THIRTEEN, and TWELVE without titles, collect every content id, read
            // their question rows from type_details and attach the service details to the first
            // question, which is how the question screen receives the service. No content ids
            // gives the no-level alert; ids without questions give the no-question alert.
            try {
                LogEm.e("EM", "ServiceTypeEnum: " + ServiceTypeEnum.FOUR.toString());
                LogEm.e("EM", "ServiceTypeEnum QUESTION::: " + productServiceBean.getmLangType());
                ArrayList<ContentQuestionMediaBean> objQuesMediaBean;

                if (productServiceBean.getObjContentIds().size() >= 1) {

                    ArrayList<Integer> arrContentId = new ArrayList<Integer>();
                    for (int i = 0; i < productServiceBean.getObjContentIds().size(); i++) {
                        arrContentId.add(productServiceBean.getObjContentIds().get(i).getmContentId());
                    }

                    objQuesMediaBean = getAllQuestionsIds(TextUtils.join(",", arrContentId));

                    if (objQuesMediaBean.size() > 0) {
                        //to set paper service detail bean
                        PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
                        objPaperServiceDetailBean.setmBoard_Service_Id(productServiceBean.getmBoard_Service_Id());
                        objPaperServiceDetailBean.setmContent_Folder_Name(productServiceBean.getmContent_Folder_Name());
                        objPaperServiceDetailBean.setmService_Name(productServiceBean.getmService_Name());
                        objPaperServiceDetailBean.setmService_Type(productServiceBean.getmService_Type());
                        objPaperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());
                        objPaperServiceDetailBean.setRepository_service_id(productServiceBean.getRepository_service_id());
                        // Only an empty service language is filled, taken from the first content
                        // id.
                        if (productServiceBean.getmLangType().equals("")) {
                            objPaperServiceDetailBean.setmLangType(productServiceBean.getObjContentIds().get(0).getmLangType());
                        }
                        objQuesMediaBean.get(0).setObjPaperServiceDetailBean(objPaperServiceDetailBean);
                        startQuestionTypeService(objQuesMediaBean);
                    } else {
                        dismissProgDialog();
                        showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.no_ques_selected_service);
                    }
                } else {
                    dismissProgDialog();
                    showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.no_level);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs after the question screen has been started. For the type FOUR service named
            // "Previous Year Question" it joins all container ids, loads paper ids for them with
            // rank_container_id as the class, and starts GetQuestionInfo. Containers 3 and 8 give
            // "3,8"; an empty paper list makes the substring throw, which the catch swallows.
            try {
                /**
                 * Previous Year Question service , all question of all chapter wise , level wise
                 */
                if (productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.FOUR.toString()) && productServiceBean.getmService_Name().equals("Previous Year Question")) {
                    String str_question_ids = "";
                    ArrayList<String> arrAllCollIds = new ArrayList<>();
                    ArrayList<String> arrPaperIds = new ArrayList<>();
                    String str_all_board_container_id = "";
                    for (int i = 0; i < arrReposContainerId.size(); i++) {
                        str_all_board_container_id = str_all_board_container_id + arrReposContainerId.get(i) + ",";
                    }
                    str_all_board_container_id = str_all_board_container_id.substring(0, str_all_board_container_id.length() - 1);
                    ArrayList<PaperMasterBean_IITJEE> arrYear = getPaperIDsForSelectedChapter(str_all_board_container_id, rank_container_id);

                    for (int i = 0; i < arrYear.size(); i++) {
                        str_question_ids = str_question_ids + String.valueOf(arrYear.get(i).getPaperID()) + ",";
                    }
                    str_question_ids = str_question_ids.substring(0, str_question_ids.length() - 1);
                    // temp_rack_id, the back-stack id string, is passed on as the board container
                    // id.
                    GetQuestionInfo getQuestionInfo = new GetQuestionInfo(getActivity(), str_question_ids, temp_rack_id);
                    getQuestionInfo.execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            LoadServices(productServiceBean);
        }
        // Reached on every path that does not return early above.
        dismissProgressDialog();
    }

	/**
	 * Despite the parameter name, callers pass a comma-separated list of content ids; the question
	 * rows come from type_details.
	 */
	private ArrayList<ContentQuestionMediaBean> getAllQuestionsIds(
			String question_type_id) {
		ArrayList<ContentQuestionMediaBean> arrAllQuestionIds = new ArrayList<ContentQuestionMediaBean>();
		String strQuery = sqlQueriesSingleton.getQueries()
				.getAllQuestionsIdsForQuestionType(question_type_id);
		CommentsDataSource commentsDataSource = new CommentsDataSource(
				getActivity(), strQuery, "type_details");
		commentsDataSource.open();
		arrAllQuestionIds = commentsDataSource.getQuestionIds();
		commentsDataSource.close();
		return arrAllQuestionIds;
	}
	/**
	 * Reads previous-year question details for a comma-separated paper id list; GetQuestionInfo
	 * passes the back-stack id string as subjectId.
	 */
	public ArrayList<PaperDetailBean_IITJEE> getQuestionIDsForSelectedChapter(String paperId, String subjectId) {
		ArrayList<PaperDetailBean_IITJEE> arrPaperQuestionDetails = new ArrayList<PaperDetailBean_IITJEE>();
		SqlQueriesSingletonEnum singletonEnum = SqlQueriesSingletonEnum.INSTANCE;
		String strQuery = singletonEnum.getQueries()
				.getPreviousYearPaperQuestionIds_IITJEE(paperId, subjectId);
		CommentsDataSource commentsDataSource = new CommentsDataSource(
				getActivity(), strQuery, "");
		commentsDataSource.open();
		arrPaperQuestionDetails = commentsDataSource
				.getAllPreviousYearPaperQuestionIDs();
		commentsDataSource.close();
		return arrPaperQuestionDetails;
	}
	/**
	 * The caller passes the comma-joined container ids as subjectId and rank_container_id as
	 * mainClass.
	 */
	public ArrayList<PaperMasterBean_IITJEE> getPaperIDsForSelectedChapter(
			String subjectId, int mainClass) {
		ArrayList<PaperMasterBean_IITJEE> arrPaperMasterDetails = new ArrayList<PaperMasterBean_IITJEE>();
		SqlQueriesSingletonEnum singletonEnum = SqlQueriesSingletonEnum.INSTANCE;
		String strQuery = singletonEnum.getQueries()
				.getPreviousYearPaperIds_IITJEE(1238, mainClass, subjectId);
		CommentsDataSource commentsDataSource = new CommentsDataSource(
				getActivity(), strQuery, "");
		commentsDataSource.open();
		arrPaperMasterDetails = commentsDataSource
				.getAllPreviousYearPaperIDs();
		commentsDataSource.close();
		return arrPaperMasterDetails;
	}
	/**
	 * loadContentData passes the board service id as chapterId and the type-5 rack id as
	 * mainClassId.
	 */
	public ArrayList<FormulaDetailBean> getFormulasForSelectedChapter(int chapterId, int mainClassId) {
		ArrayList<FormulaDetailBean> arrFormulaList = new ArrayList<FormulaDetailBean>();
		SqlQueriesSingletonEnum singletonEnum = SqlQueriesSingletonEnum.INSTANCE;
		String strQuery = singletonEnum.getQueries()
				.getFormulaForSelectedChapter(chapterId, mainClassId);
		CommentsDataSource commentsDataSource = new CommentsDataSource(
				getActivity(), strQuery, "content_formula_media");
		commentsDataSource.open();
		arrFormulaList = commentsDataSource
				.getAllFormulaForSelectedChapter();
		commentsDataSource.close();
		return arrFormulaList;
	}

	/**
	 * Names containing both "animation" and "moral stories" open AnimationServiceTypeListing with
	 * all beans. Otherwise several levels open DisplayCrsTitleTypeListing, and a single level is
	 * resolved by GetFilePath with DisplayCRSTitleTypeService as the default screen. Bean lists
	 * travel as a Serializable under "data" inside a "bundle" extra, the layout the other start*
	 * methods here also use.
	 */
	private void startCrsTitleTypeService(
			final ArrayList<PaperMasterBean> arrPaperMasterBeans) {
		dismissProgDialog();
		Bundle bundle = new Bundle();
		if (arrPaperMasterBeans.get(0).getObjPaperServiceDetailBean()
				.getmService_Name().toLowerCase().contains("animation")
				&& arrPaperMasterBeans.get(0).getObjPaperServiceDetailBean()
						.getmService_Name().toLowerCase()
						.contains("moral stories")) {
			Intent intent = new Intent(getActivity(),
					AnimationServiceTypeListing.class);
			bundle.putSerializable("data", arrPaperMasterBeans);
			// NEW_TASK with SINGLE_TOP means a listing already on top of its task is reused
			// instead of being stacked again.
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			dismissProgDialog();
			intent.putExtra("bundle", bundle);
			startActivity(intent);
		} else {
			if (!arrPaperMasterBeans.get(0).isSingleLevelFound()) {
				Intent intent = new Intent(getActivity(),
						DisplayCrsTitleTypeListing.class);
				bundle.putSerializable("data", arrPaperMasterBeans);
				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("bundle", bundle);
				startActivity(intent);
			} else {
				new GetFilePath(DisplayCRSTitleTypeService.class).execute(arrPaperMasterBeans
						.get(0));
			}

		}
	}

	/**
	 * A name containing "animation" goes straight to GetFilePath with DisplayCRSTypeService, even
	 * when several levels exist; other services list their levels in DisplayCrsTypeListing or
	 * resolve a single level the same way.
	 */
	private void startCrsTypeService(
			final ArrayList<PaperMasterBean> arrPaperMasterBeans) {
		LogEm.e("EM", "DashboardActivity ::: startCrsTypeService : "
				+ arrPaperMasterBeans.get(0).getObjPaperServiceDetailBean()
						.getmService_Name().toLowerCase());
		if (arrPaperMasterBeans.get(0).getObjPaperServiceDetailBean()
				.getmService_Name().toLowerCase().contains("animation")) {
			new GetFilePath(DisplayCRSTypeService.class).execute(arrPaperMasterBeans
					.get(0));
		} else {
			Bundle bundle = new Bundle();
			if (!arrPaperMasterBeans.get(0).isSingleLevelFound()) {
				Intent objIntent = new Intent(getActivity(),
						DisplayCrsTypeListing.class);
				objIntent = new Intent(getActivity(), DisplayCrsTypeListing.class);
				bundle.putSerializable("data", arrPaperMasterBeans);
				objIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				dismissProgDialog();
				objIntent.putExtra("bundle", bundle);
				startActivity(objIntent);
			} else {
				dismissProgDialog();
				new GetFilePath(DisplayCRSTypeService.class).execute(arrPaperMasterBeans
						.get(0));
			}
		}
	}

	/**
	 * Several levels open DisplayLOTypeListing; a single level first loads its title in
	 * GetFilePath_LoType, which then opens DisplayLOTypeService.
	 */
	private void startLOTypeService(
			final ArrayList<PaperMasterBean> paperMasterBeans) {// Learning
																// Outcome
		if (!paperMasterBeans.get(0).isSingleLevelFound()) {
			Bundle bndlPractice = new Bundle();

			Intent intent = new Intent(getActivity(), DisplayLOTypeListing.class);
			bndlPractice.putSerializable("data", paperMasterBeans);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			dismissProgDialog();
			intent.putExtra("bundle", bndlPractice);
			startActivity(intent);
		} else {
			new GetFilePath_LoType().execute(paperMasterBeans.get(0));
		}
	}

	/**
	 * Service names containing "animation" are routed by type TWO or THREE through the CRS
	 * screens; other types of such services are not handled here. Any other service with exactly
	 * one content id becomes a single-level bean dispatched by its type, and one with several
	 * content ids opens the title list screen.
	 */
	private void LoadServices(final ProductServiceBean objProductServiceBean) {

		String strprod_id = objProductServiceBean.getmService_Name();
		LogEm.e("EM", "DashboardAct ::: LoadServices");
		if (strprod_id.toLowerCase().contains("animation")) {
			String serviceType = objProductServiceBean.getmService_Type();
			if (serviceType.equalsIgnoreCase(ServiceTypeEnum.TWO.toString())) {
				// For type TWO, one content id checks the bean list for null, while several ids
				// check its size.
				if (objProductServiceBean.getObjContentIds().size() == 1) {
					ArrayList<PaperMasterBean> arrPaperMasterBeans = objProductServiceBean
							.getArrPaperMasterBeans();
					if (arrPaperMasterBeans != null) {
						startCrsTitleTypeService(arrPaperMasterBeans);
					} else {
						showAlertMessage("Alert",
								"No level found selected service!");
					}
				} else {
					ArrayList<PaperMasterBean> arrPaperMasterBeans = objProductServiceBean
							.getArrPaperMasterBeans();
					if (arrPaperMasterBeans.size() > 0) {
						startCrsTitleTypeService(arrPaperMasterBeans);
					} else {
						showAlertMessage("Alert",
								"No level found selected service!");
					}

				}
			}

			else if (serviceType
					.equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {
				LogEm.e("EM", "DashBoardActivity :::: ServiceTypeEnum:CRS:::: "
						+ ServiceTypeEnum.THREE.toString());
				// Type THREE distinguishes one id, several ids and none; an empty bean list or no
				// ids end in an alert.
				if (objProductServiceBean.getObjContentIds().size() == 1) {
					ArrayList<PaperMasterBean> arrPaperMasterBeans = objProductServiceBean
							.getArrPaperMasterBeans();
					if (arrPaperMasterBeans.size() > 0) {
						startCrsTypeService(arrPaperMasterBeans);
					} else {
						dismissProgDialog();
						showAlertMessage(
								com.com.em.util.Constants.alert,
								com.com.em.util.Constants.no_data_selected_service);
					}
				} else if (objProductServiceBean.getObjContentIds().size() > 1) {
					ArrayList<PaperMasterBean> arrPaperMasterBeans = objProductServiceBean
							.getArrPaperMasterBeans();
					if (arrPaperMasterBeans.size() > 0) {
						startCrsTypeService(arrPaperMasterBeans);
					} else {
						dismissProgDialog();
						showAlertMessage(
								com.com.em.util.Constants.alert,
								com.com.em.util.Constants.no_data_selected_service);
					}
				} else {
					dismissProgDialog();
					showAlertMessage(com.com.em.util.Constants.alert,
							com.com.em.util.Constants.no_level);
				}
			}
		} else {
			LogEm.e("EM", "DashboardActivity LoadServices Else");
			if (objProductServiceBean.getObjContentIds().size() == 1) {
				// Per-content values override the service defaults: an empty folder name, service
				// type or language, or a template id of -1, falls back to the service's value. For
				// example, a content template of -1 with a service template of 7 gives 7.
				ContentIdsBean objContentIdsBean = objProductServiceBean
						.getObjContentIds().get(0);

				PaperMasterBean objPaperMasterBean = new PaperMasterBean();
				objPaperMasterBean.setSingleLevelFound(true);
				objPaperMasterBean
						.setContent_id(objContentIdsBean.getmContentId());

				PaperServiceDetailBean paperServiceDetailBean = new PaperServiceDetailBean();

				paperServiceDetailBean
						.setmBoard_Service_Id(objProductServiceBean
								.getmBoard_Service_Id());
				if (objContentIdsBean.getmContentFolderName().equals("")) {
					paperServiceDetailBean
							.setmContent_Folder_Name(objProductServiceBean
									.getmContent_Folder_Name());
				} else {
					paperServiceDetailBean
							.setmContent_Folder_Name(objContentIdsBean
									.getmContentFolderName());
				}
				// The service name works the other way round: the service's own name wins unless
				// it is empty.
				if (!objProductServiceBean.getmService_Name().equals("")) {
					paperServiceDetailBean
							.setmService_Name(objProductServiceBean
									.getmService_Name());
				} else {
					paperServiceDetailBean
							.setmService_Name(objProductServiceBean
									.getObjContentIds().get(0)
									.getmServiceName());
				}
				if (objContentIdsBean.getmServiceType().equals("")) {
					paperServiceDetailBean
							.setmService_Type(objProductServiceBean
									.getmService_Type());
				} else {
					paperServiceDetailBean.setmService_Type(objContentIdsBean
							.getmServiceType());
				}
				if (objContentIdsBean.getmTemplateId() == -1) {
					paperServiceDetailBean.setmTemplate_Id(objProductServiceBean
							.getmTemplate_Id());
				} else {
					paperServiceDetailBean.setmTemplate_Id(objContentIdsBean
							.getmTemplateId());
				}

				if (objContentIdsBean.getmLangType().equals("")) {
					paperServiceDetailBean.setmLangType(objProductServiceBean
							.getmLangType());
				} else {
					paperServiceDetailBean.setmLangType(objContentIdsBean
							.getmLangType());
				}
				paperServiceDetailBean.setRepository_service_id(objProductServiceBean
						.getRepository_service_id());
				objPaperMasterBean.setPaper_id(objContentIdsBean
						.getPaper_master_paper_id());
				objPaperMasterBean.setPaper_name(objContentIdsBean
						.getPaper_master_paper_name());
				objPaperMasterBean
						.setObjPaperServiceDetailBean(paperServiceDetailBean);
				// Remembered for the LO screen and the title list screen.
				clickedTitle = objContentIdsBean.getType_details_desc();
				ArrayList<PaperMasterBean> arrPaperMasterBeans = new ArrayList<PaperMasterBean>();
				arrPaperMasterBeans.add(objPaperMasterBean);
				
				String serviceType = paperServiceDetailBean.getmService_Type();
				LogEm.e("EM", "------------>-------" + "Service Type-------->"
						+ serviceType.trim());
				// The type may come from the content id rather than the service, so this dispatch
				// can differ from the one in loadContentData.
				if (serviceType.trim().equalsIgnoreCase(
						ServiceTypeEnum.ONE.toString())) {
					startFileTypeScreen(arrPaperMasterBeans);
				} else if (serviceType.trim().equalsIgnoreCase(
						ServiceTypeEnum.TWO.toString())) {
					startCrsTitleTypeService(arrPaperMasterBeans);
				} else if (serviceType.trim().equalsIgnoreCase(
						ServiceTypeEnum.THREE.toString())) {
					startCrsTypeService(arrPaperMasterBeans);// CRS
				} 				
				else if (serviceType.trim().equalsIgnoreCase(
						ServiceTypeEnum.FIVE.toString())) {
					startPaperTypeService(arrPaperMasterBeans);
				} else if (serviceType.trim().equalsIgnoreCase(
						ServiceTypeEnum.EIGHT.toString())) {// LO -> Learning
															// Outcomes
					startLOTypeService(arrPaperMasterBeans);
				} else if (serviceType.trim().equalsIgnoreCase(
						ServiceTypeEnum.TEN.toString())) {// NCRT books
					// The static EbookDownloadTask.isEBookDownloading flag keeps a second download
					// from starting while one runs. A download starts only when no local PDF path
					// is stored for the content id and licence; the flag is set before NcrtBooks
					// starts and cleared by it.
					try {
						if (!EbookDownloadTask.isEBookDownloading) {
							String strFilePath = "";
							try {
								LoliPopCommentsDataSource objCommentsDataSource = new LoliPopCommentsDataSource(SubjectSelectionView.mActivity);
								objCommentsDataSource.open();
								// A failed lookup is treated like a missing path.
								strFilePath = objCommentsDataSource.getPdflocalPath(String.valueOf(arrPaperMasterBeans.get(0).getContent_id()), com.com.em.util.Constants.licenseId);
							} catch (Exception e) {
								strFilePath = "";
							}
							if (strFilePath == null || strFilePath.equalsIgnoreCase("")) {
								EbookDownloadTask.isEBookDownloading = true;
								new NcrtBooks(arrPaperMasterBeans).execute("");
							}	
						} else {
							LogEm.e("EM", "BOLOCKEDDDDDDD");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				} else if (serviceType.trim().equalsIgnoreCase(
						ServiceTypeEnum.ELEVEN.toString())) {
					if (arrPaperMasterBeans.get(0).isSingleLevelFound()) {
						ArrayList<ContentIdsBean> arrContentIds = objProductServiceBean
								.getObjContentIds();
						if (arrContentIds != null && arrContentIds.size() > 0) {
							String strHtmlcontent = arrContentIds.get(0)
									.getHtmlParhforLmsContent();
							arrPaperMasterBeans.get(0)
									.getObjPaperServiceDetailBean()
									.setHtmlPathforLMS(strHtmlcontent);
						}
					}
					startLMSTypeScreen(arrPaperMasterBeans,
							objProductServiceBean);
				}
				
				else if (serviceType.trim().equalsIgnoreCase(
						ServiceTypeEnum.TWO.toString())) {
					startCrsTitleTypeService(arrPaperMasterBeans);
				} else if (serviceType.trim().equalsIgnoreCase(
						ServiceTypeEnum.THREE.toString())) {
					startCrsTypeService(arrPaperMasterBeans);// CRS
				} else if (serviceType.trim().equalsIgnoreCase(
						ServiceTypeEnum.FIVE.toString())) {
					startPaperTypeService(arrPaperMasterBeans);
				} else if (serviceType.trim().equalsIgnoreCase(
						ServiceTypeEnum.EIGHT.toString())) {// LO -> Learning
															// Outcomes
					startLOTypeService(arrPaperMasterBeans);
				} else if (serviceType.trim().equalsIgnoreCase(
						ServiceTypeEnum.TEN.toString())) {// NCRT books

					try {
						new NcrtBooks(arrPaperMasterBeans).execute("");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				else if (serviceType.trim().equalsIgnoreCase(
						ServiceTypeEnum.FOURTEEN.toString())) {// JSON activity
					// Type FOURTEEN uses the same file screen as type ONE.
					LogEm.e("EM", "ServiceTypeEnum serviceType:JSON_ACTIVITY :::" + serviceType);
					startFileTypeScreen(arrPaperMasterBeans);

				} else {
					// Any other type gets the generic service alert.
					dismissProgDialog();
					LogEm.e("EM",
							"ServiceTypeEnum serviceType: " + serviceType);
					showAlertMessage(com.com.em.util.Constants.alert,
							com.com.em.util.Constants.service);
				}
			} 
			
			else {

				// Several content ids: the whole service bean goes to
				// DisplayAllServiceTitleListing together with clickedTitle.
				LogEm.e("EM", "DashboardActivity:::Multiple Type services:::");
				startMultipleTypeServicesTitleListScreen(objProductServiceBean);
			}
		}
	}

	/**
	 * Resolves the LMS entry file and picks a viewer. Type ELEVEN content sits under crsemr/ in
	 * the project folder, other types under the content folder via getHtmlFilePath, with the
	 * external SD card tried when the file is missing. A folder holding lms.js or a player.htm
	 * path goes to isContainISpring, a type ELEVEN .htm to isContainLms, and the rest to
	 * DisplayFileTypeService or a written video page. Several levels open DisplayFileTypeListing.
	 */
	private void startLMSTypeScreen(
			final ArrayList<PaperMasterBean> arrPaperMasterBeans,
			ProductServiceBean objProductServiceBean) {
		LogEm.e("EM",
				"::::::::::::::DashBoardFragment:::::::222:::startFileTypeScreen():::::::::"
						+ arrPaperMasterBeans.get(0).getContent_id());
		if (arrPaperMasterBeans.get(0).isSingleLevelFound()) {
			ContentFileMediaBean content_file_path;

			content_file_path = new Util().getSelectedFilePath(getActivity(),
					arrPaperMasterBeans.get(0).getContent_id(),
					arrPaperMasterBeans.get(0).getObjPaperServiceDetailBean()
							.getmService_Type());

			String objPaperMasterBean;

			objPaperMasterBean = content_file_path.getFile_path();

			// content_path is global; getHtmlFilePath, isContainISpring and the URL builders all
			// read it, so it is set before any path is built.
			com.com.em.util.Constants.content_path = arrPaperMasterBeans.get(0)
					.getObjPaperServiceDetailBean().getmContent_Folder_Name();

			EmCryptoService.decryptString(objPaperMasterBean);

			// Drop non-printable characters from the stored LMS path
			String LmsPath = arrPaperMasterBeans.get(0)
					.getObjPaperServiceDetailBean().getHtmlPathforLMS()
					.replaceAll("[^\\p{Print}]", "");

			String filepath = "";
			LogEm.e("EM", "LMS FILE PATH:::::::::::::: :: " + LmsPath);
			String relPath = "";

			if (arrPaperMasterBeans
					.get(0)
					.getObjPaperServiceDetailBean()
					.getmService_Type()
					.equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {
				// Example: LMS path "ch1/index.htm" gives relPath "crsemr/ch1/index.htm" under
				// sdCard_Path plus the project name, and LmsPath switches to that relative path
				// for the checks below.
				relPath = "crsemr/" + LmsPath;
				filepath = com.com.em.util.Constants.sdCard_Path
						+ com.com.em.util.Constants.projectName_fromxml + "/" + relPath;
				LmsPath = relPath;
			} else {
				filepath = getHtmlFilePath(LmsPath);
				relPath = com.com.em.util.Constants.content_path + "/" + LmsPath;
			}
			// Fall back to the external SD card copy when the file is missing
			try {
				// The external copy is used only when it exists; otherwise filepath keeps the
				// internal path and the existence test below fails.
				if (!new File(filepath).exists()) {
					String extPath = com.com.em.util.Constants.EXT_LSDCARD_ANDROID_FOLDER_PATH
							+ "/ExampleVendor/"
							+ com.com.em.util.Constants.projectName_fromxml + "/" + relPath;
					if (new File(extPath).exists()) {
						filepath = extPath;
					}

				}
			} catch (Exception e) {
				// ignore
			}
			File file = new File(filepath);
			LogEm.e("EM", "file path 1 :: " + file.getAbsolutePath());
			LogEm.e("EM",
					"Constants.content_path 2 :: " + com.com.em.util.Constants.content_path);

			// A path containing .pdf passes here even when the file is missing.
			if (file.exists() || filepath.contains(".pdf")) {

				// Get the parent folder of the file
				boolean isContentIspring = false;
				// Only the file's own folder is scanned, and a null listing, as for a folder that
				// does not exist, leaves isContentIspring false.
				File parentFolder = file.getAbsoluteFile().getParentFile();
				String file_parent = parentFolder.getAbsolutePath();
				File file_dir = new File(file_parent);

				File[] files = file_dir.listFiles();
				if (files != null) {
					for (int i = 0; i < files.length; i++) {
						String chkfile = files[i].getName();
						if (chkfile.toLowerCase().contains("lms.js")) {
							isContentIspring = true;
							break;
						}

					}
				}
				LogEm.e("EM", ":::IsContentIspring:::" + isContentIspring);
				if (isContentIspring) {
					dismissProgDialog();

					// Marks a launch, so onResume records a progress row with the time measured
					// from now.
					iMainclass = 1;
					startTime = System.currentTimeMillis();

					isContainISpring(LmsPath,
							arrPaperMasterBeans.get(0)
									.getObjPaperServiceDetailBean()
									.getmService_Name());
				} else if (LmsPath.contains("player.htm")) {
					// Call to check and display whether it is iSpring content
					dismissProgDialog();

					isContainISpring(LmsPath,
							arrPaperMasterBeans.get(0)
									.getObjPaperServiceDetailBean()
									.getmService_Name());
				} else if (LmsPath.contains(".htm")
						&& arrPaperMasterBeans
								.get(0)
								.getObjPaperServiceDetailBean()
								.getmService_Type()
								.equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {

					dismissProgDialog();
					isContainLms(filepath,
							arrPaperMasterBeans.get(0)
									.getObjPaperServiceDetailBean()
									.getmService_Name());
				} else {

					LogEm.e("EM", "file_root_dir_path DDSSSSS:: " + filepath);
					// Devices at or below API 17 whose manufacturer string does not match go
					// straight to DisplayFileTypeService.
					if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1
							&& !(Build.MANUFACTURER.toLowerCase()
									.contains("samsung"))) {
						dismissProgDialog();
						Intent browserPracIntent = new Intent(getActivity(),
								DisplayFileTypeService.class);
						browserPracIntent
								.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle browserPracBundle = new Bundle();
						browserPracBundle.putSerializable("data",
								arrPaperMasterBeans.get(0));
						browserPracIntent.putExtra("bundle", browserPracBundle);
						startActivity(browserPracIntent);
					} else {

						// For .mp4 the video page is written to index.html at the root of external
						// storage. A device whose manufacturer matches the string here plays the
						// URL in Mecerplayer; when Util.Osname() is 1 the type is reported as
						// unsupported; otherwise only a log line is written. Write errors are
						// swallowed.
						if (LmsPath.toLowerCase().contains(".mp4")) {

							try {
								File myFile = new File(
										Environment
												.getExternalStorageDirectory()
												.getAbsolutePath()
												+ "/index.html");
								// createNewFile returns false when the file exists, and the
								// FileOutputStream then truncates it, so each call rewrites the
								// page.
								myFile.createNewFile();
								FileOutputStream fOut = new FileOutputStream(
										myFile);
								OutputStreamWriter myOutWriter = new OutputStreamWriter(
										fOut);
								myOutWriter
										.append(mp4Template(prepareServicePlayUrl(
												LmsPath,
												com.com.em.util.Constants.content_path)));
								myOutWriter.close();
								fOut.close();
								if (android.os.Build.MANUFACTURER
										.equalsIgnoreCase("MECER")) {
									Intent intnt = new Intent(getActivity(),
											Mecerplayer.class);
									intnt.putExtra(
											"urldata",
											prepareServicePlayUrl(LmsPath,
													com.com.em.util.Constants.content_path));
									startActivity(intnt);
								} else {
									if (1 == Util.Osname()) {
										dismissProgDialog();
										showDialog_File_Not_Found(
												com.com.em.util.Constants.alert,
												com.com.em.util.Constants.txt_filetypenotsupported);
									} else {
										LogEm.e("EM", "EM browser Commented");
									}
								}
								dismissProgDialog();
							} catch (Exception e) {
							}
						}
						else {
							dismissProgDialog();
							Intent browserPracIntent = new Intent(getActivity(),
									DisplayFileTypeService.class);
							browserPracIntent
									.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
							Bundle browserPracBundle = new Bundle();
							browserPracBundle.putSerializable("data",
									arrPaperMasterBeans.get(0));
							browserPracIntent.putExtra("bundle",
									browserPracBundle);
							startActivity(browserPracIntent);
						}
					}
				}

			} else {

				// Neither an existing file nor a .pdf name: the not-found alert is shown.
				dismissProgDialog();
				showAlertMessage(com.com.em.util.Constants.alert,
						com.com.em.util.Constants.file_not_found);
			}
		} else {
			dismissProgDialog();

			// Several levels: the listing screen receives the whole bean list.
			Intent intent = new Intent(getActivity(), DisplayFileTypeListing.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			Bundle bundle = new Bundle();
			bundle.putSerializable("data", arrPaperMasterBeans);
			intent.putExtra("bundle", bundle);
			startActivity(intent);
		}

	}

    /**
     * Services named "Q&A" in any case open the worksheet question screen, all others the standard
     * one, and both record a launch for onResume. The list stays strongly referenced through the
     * parameter while the weak reference is read, so get() returns it; the reference is cleared
     * once the intent has been handed over.
     */
    private void startQuestionTypeService(ArrayList<ContentQuestionMediaBean> arrConteQuestionMediaBean) {

        if (arrConteQuestionMediaBean.get(0).getObjPaperServiceDetailBean().getmService_Name().equalsIgnoreCase("Q&A")) {
            dismissProgDialog();
            iMainclass = 1;
            startTime = System.currentTimeMillis();

            weakArrContentQuestionMediaBean = new WeakReference<>(arrConteQuestionMediaBean);

            Intent mQueScrIntent = new Intent(getActivity(), DisplayQuestionTypeServiceWorkSheet.class);
            Bundle bundle = new Bundle();
            mQueScrIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            bundle.putSerializable("data", weakArrContentQuestionMediaBean.get());
            mQueScrIntent.putExtra("bundle", bundle);
            startActivity(mQueScrIntent);
            weakArrContentQuestionMediaBean.clear();
        } else {
            dismissProgDialog();
            iMainclass = 1;
            startTime = System.currentTimeMillis();

            weakArrContentQuestionMediaBean = new WeakReference<>(arrConteQuestionMediaBean);

            Intent mQueScrIntent = new Intent(getActivity(), DisplayQuestionTypeService.class);
            Bundle bundle = new Bundle();
            mQueScrIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            bundle.putSerializable("data", weakArrContentQuestionMediaBean.get());
            mQueScrIntent.putExtra("bundle", bundle);
            startActivity(mQueScrIntent);
            weakArrContentQuestionMediaBean.clear();
        }
    }


    /**
     * Several levels open DisplayPaperTypeListing with the whole list, a single level
     * DisplayPaperTypeService with one bean. A service name containing "Test Series_JEE" or "JEE
     * Papers" overrides either choice with DisplayPaperIITJEEActivityMain and a single bean.
     */
    private void startPaperTypeService(ArrayList<PaperMasterBean> arrPaperMasterBean) {
        dismissProgDialog();

        Intent intent_new = null;
        Bundle bundle = new Bundle();
        if (!arrPaperMasterBean.get(0).isSingleLevelFound()) {
            intent_new = new Intent(getActivity(), DisplayPaperTypeListing.class);
            bundle.putSerializable("data", arrPaperMasterBean);
        } else {
            intent_new = new Intent(getActivity(), DisplayPaperTypeService.class);
            bundle.putSerializable("data", arrPaperMasterBean.get(0));
        }
        if (arrPaperMasterBean.get(0).getObjPaperServiceDetailBean().getmService_Name().contains("Test Series_JEE")
                || arrPaperMasterBean.get(0).getObjPaperServiceDetailBean().getmService_Name().contains("JEE Papers")) {
            intent_new = new Intent(getActivity(), DisplayPaperIITJEEActivityMain.class);
            bundle.putSerializable("data", arrPaperMasterBean.get(0));
        }

        intent_new.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent_new.putExtra("bundle", bundle);
        startActivity(intent_new);
    }

    /**
     * Sends one bean plus the static clicked position and group to TestChooseActivityNemr.
     */
    private void startTestService(PaperMasterBean paperMasterBean) {
        dismissProgDialog();
        Intent mInt = new Intent(getActivity(), TestChooseActivityNemr.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", paperMasterBean);
        mInt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mInt.putExtra("bundle", bundle);
        mInt.putExtra("postion", clicked_pos);
        mInt.putExtra("clicked_group_id", clicked_grp_id);
        startActivity(mInt);
    }

    /**
     * Type NINE ends here: the dialog is closed and a line is logged; no screen is opened.
     */
    private void startGSGService(PaperMasterBean arrPaperMasterBean) {
        dismissProgDialog();
        LogEm.e("EM", "DashBoardFragment::::Start GSG");
    }

    private void startMultipleTypeServicesTitleListScreen(ProductServiceBean productServiceBean) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(getActivity(), DisplayAllServiceTitleListing.class);
        bundle.putSerializable("data", productServiceBean);
        bundle.putString("title", clickedTitle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        dismissProgDialog();
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    /**
     * A null path is ignored. The intent is built with activity_context from onCreateView but
     * started through getActivity(), so the fragment must be attached; the viewer opens without
     * bookmark, favourite or exit options and not as the last-opened PDF.
     */
    private void startPdfViewerApp(String path, int position) {
        if (path == null)
            return;
        Intent intent = new Intent(
                activity_context,
                com.com.em.emannotate.PdfAnnotationFragActivity.class);
        intent.putExtra("file_path", path);
        intent.putExtra("is_last_open_pdf", false);
        intent.putExtra("isBookmark", false);
        intent.putExtra("isFavorite", false);
        intent.putExtra("isExitOption", false);
        getActivity().startActivity(intent);
    }

    private String prepareServicePlayUrl(String filePath) {
        String content_path = com.com.em.util.Constants.content_path;

        // Content is served by the local web server on port 8087
        URI uri = null;
        try {
            uri = new URI("http", null, "localhost", 8087, "/" + content_path + "/" + filePath, null, null);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return "";
        }
        return changeFileExtensionToLower(uri.toASCIIString().trim());
    }

    private String prepareServicePlayUrl(String filePath, String parent_folderpath) {
        com.com.em.util.Constants.content_path = parent_folderpath;

        URI uri = null;
        try {
            if (filePath.contains(".mp4") && filePath.contains("crsemr/public/resources/video")) {
                uri = new URI("http", null, "localhost", 8087, "/" + filePath, null, null);
            } else {
                uri = new URI("http", null, "localhost", 8087, "/" + parent_folderpath + "/" + filePath, null, null);
            }

        } catch (URISyntaxException e) {
            e.printStackTrace();
            return "";
        }
        return changeFileExtensionToLower(uri.toASCIIString().trim());
    }

    /**
     * Uses the upper-case keys "BEAN" and "BUNDLE", unlike the "data" and "bundle" pair of the
     * other screens.
     */
    private void startPreviousPaperQuestionService(ArrayList<PaperDetailBean_IITJEE> arrPaperDetailBean_IITJEEs) {
        Intent intent = new Intent(getActivity(), PreviousYearQuestionActivity.class);
        Bundle bundle = new Bundle();


        bundle.putSerializable("BEAN", arrPaperDetailBean_IITJEEs);

        intent.putExtra("BUNDLE", bundle);
        startActivity(intent);
    }

    /**
     * The formula list goes into a bundle under "BEAN"; chapter name, board service id and chapter
     * rack id travel as separate extras.
     */
    private void startFormulaService(String topic_name, int id, String book_id, ArrayList<FormulaDetailBean> arrFormulaDetailBean) {
        Intent intent = new Intent(getActivity(), ChapterWiseFormulaActivity.class);

        Bundle bundle = new Bundle();

        bundle.putSerializable("BEAN", arrFormulaDetailBean);

        intent.putExtra("CHAPTER_NAME", topic_name);
        intent.putExtra("BOARD_SERVICE_ID", id);
        intent.putExtra("CHAPTER_ID", book_id);
        intent.putExtra("BUNDLE", bundle);
        startActivity(intent);

    }

    /**
     * Same flow as startLMSTypeScreen, except that the entry file name is the decrypted file path
     * of the content rather than a stored LMS path, and the external-card fallback looks in a
     * differently named folder.
     */
    private void startFileTypeScreen(final ArrayList<PaperMasterBean> arrPaperMasterBeen) {
        LogEm.e("EM", "::::::::::::::DashBoardFragment:::::::222:::startFileTypeScreen():::::::::");
        boolean isContentIspring = false;
        if (arrPaperMasterBeen.get(0).isSingleLevelFound()) {
            ContentFileMediaBean objContentFileMediaBean = new Util().getSelectedFilePath(getActivity(), arrPaperMasterBeen.get(0).getContent_id(),
                    arrPaperMasterBeen.get(0).getObjPaperServiceDetailBean().getmService_Type());

            com.com.em.util.Constants.content_path = arrPaperMasterBeen.get(0).getObjPaperServiceDetailBean().getmContent_Folder_Name();

            // The stored path is encrypted; after decryption, non-printable characters are
            // stripped before the path is used.
            String enc_file_name = EmCryptoService.decryptString(objContentFileMediaBean.getFile_path());
            enc_file_name = enc_file_name.replaceAll("[^\\p{Print}]", "");
            LogEm.e("EM", "enc_file_name :: " + enc_file_name);

            String file_root_dir_path = "";
            // Path relative to the project folder, used for the external SD card lookup
            String relative_path;

            // Type ELEVEN files sit under crsemr/ in the project folder, others under the content
            // folder. relative_path is the part appended to the external folder when the internal
            // file is missing.
            if (arrPaperMasterBeen.get(0).getObjPaperServiceDetailBean().getmService_Type().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {
                enc_file_name = "crsemr/" + enc_file_name;
                relative_path = enc_file_name;
                file_root_dir_path = com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName_fromxml + "/" + enc_file_name;
            } else {
                file_root_dir_path = getHtmlFilePath(enc_file_name);
                relative_path = com.com.em.util.Constants.content_path + "/" + enc_file_name;
            }


            try {
                File checkDirectAndroidFile = new File(file_root_dir_path);
                if (!checkDirectAndroidFile.exists()) {

                    File checkExternalStorageFile = new File(com.com.em.util.Constants.EXT_LSDCARD_ANDROID_FOLDER_PATH + "/Learnmate/" + com.com.em.util.Constants.projectName_fromxml + "/" + relative_path);

                    if (checkExternalStorageFile.exists()) {
                        file_root_dir_path = com.com.em.util.Constants.EXT_LSDCARD_ANDROID_FOLDER_PATH + "/Learnmate/" + com.com.em.util.Constants.projectName_fromxml + "/" + relative_path;
                    }

                }
            } catch (Exception e) {

            }

            File file = new File(file_root_dir_path);
            LogEm.e("EM", "file path 1 :: " + file.getAbsolutePath());
            LogEm.e("EM", "Constants.content_path 2 :: " + com.com.em.util.Constants.content_path);
            if (file.exists() || file_root_dir_path.contains(".pdf")) {
                String extFile_dir_path = file.getAbsoluteFile().getParent();
                File mFile = new File(extFile_dir_path);
                File[] fileslist = mFile.listFiles();
                if (fileslist != null) {
                    // A non-matching file resets the flag and a match breaks out, so it ends true
                    // exactly when some file name in the folder contains lms.js.
                    for (int i = 0; i < fileslist.length; i++) {
                        if (fileslist[i].getName().toLowerCase().contains("lms.js")) {
                            isContentIspring = true;
                            break;
                        } else {
                            isContentIspring = false;
                        }
                    }
                } else {
                    isContentIspring = false;
                }

                LogEm.e("EM", ":::IsContentIspring:::" + isContentIspring);

                if (isContentIspring) {
                    dismissProgDialog();
                    iMainclass = 1;
                    startTime = System.currentTimeMillis();

                    isContainISpring(enc_file_name, arrPaperMasterBeen.get(0).getObjPaperServiceDetailBean().getmService_Name());

                } else if (enc_file_name.contains("player.htm")) {
                    dismissProgDialog();

                    isContainISpring(enc_file_name, arrPaperMasterBeen.get(0).getObjPaperServiceDetailBean().getmService_Name());
                } else if (enc_file_name.contains(".htm") && arrPaperMasterBeen.get(0).getObjPaperServiceDetailBean().getmService_Type().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {
                    dismissProgDialog();
                    isContainLms(file_root_dir_path, arrPaperMasterBeen.get(0).getObjPaperServiceDetailBean().getmService_Name());
                } else {
                    LogEm.e("EM", "file_root_dir_path DDSSSSS:: " + file_root_dir_path);

                    // Above API 17, on devices whose manufacturer string does not match, every
                    // remaining file opens in DisplayFileTypeService; on other devices .mp4 files
                    // get the written video page and the rest the same service.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1 && !Build.MANUFACTURER.toLowerCase().contains("samsung")) {
                        dismissProgDialog();
                        Intent intent = new Intent(getActivity(),
                                DisplayFileTypeService.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data",
                                arrPaperMasterBeen.get(0));
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    } else {
                        if (enc_file_name.toLowerCase().contains(".mp4")) {
                            try {
                                File indexHtmlFile = new File(
                                        Environment
                                                .getExternalStorageDirectory()
                                                .getAbsolutePath()
                                                + "/index.html");
                                indexHtmlFile.createNewFile();
                                FileOutputStream fOut = new FileOutputStream(indexHtmlFile);
                                OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
                                myOutWriter.append(mp4Template(prepareServicePlayUrl(enc_file_name
                                        , com.com.em.util.Constants.content_path)));
                                myOutWriter.close();
                                fOut.close();
                                if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {
                                    Intent intent = new Intent(getActivity(),
                                            Mecerplayer.class);
                                    intent.putExtra("urldata",
                                            prepareServicePlayUrl(enc_file_name
                                                    , com.com.em.util.Constants.content_path));
                                    startActivity(intent);
                                } else if (1 == Util.Osname()) {
                                    dismissProgDialog();
                                    showDialog_File_Not_Found(
                                            com.com.em.util.Constants.alert,
                                            com.com.em.util.Constants.txt_filetypenotsupported);
                                } else {
                                    LogEm.e("EM", "EM browser Commented");
                                }
                                dismissProgDialog();
                            } catch (Exception e) {

                            }
                        } else {
                            dismissProgDialog();
                            Intent intent = new Intent(getActivity(),
                                    DisplayFileTypeService.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data",
                                    arrPaperMasterBeen.get(0));
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                        }
                    }
                }
            } else {
                dismissProgDialog();
                showAlertMessage(com.com.em.util.Constants.alert,
                        com.com.em.util.Constants.file_not_found);
            }
        } else {

            dismissProgDialog();
            Intent intent = new Intent(getActivity(),
                    DisplayFileTypeListing.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", arrPaperMasterBeen);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }
    }

    /**
     * Creates a fresh non-cancelable dialog in pDialog on each call; failures such as a detached
     * activity are ignored. GetSubServiceDetails calls it before its background work.
     */
    private void showProgressDialog() {
        try {
            pDialog = new ProgressDialog(getActivity());
            pDialog.setCancelable(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setMessage(com.com.em.util.Constants.loading);
            pDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Closes progressDialog only, not pDialog.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Creates and shows a non-cancelable dialog with the shared loading text; unlike
     * showProgressDialog it lets exceptions reach the caller.
     */
    private void prepareProgDialog() {
        pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage(com.com.em.util.Constants.loading);

        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();
    }

    /**
     * Does nothing when pDialog is null or already hidden, so it can be called on every exit path.
     */
    private void dismissProgDialog() throws NullPointerException {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    /**
     * Replaces any existing dialog: it is dismissed, cancelled and dropped before a new one is
     * prepared, so at most one instance is referenced. All exceptions are ignored.
     */
    private void showProgDialog() throws NullPointerException {
        try {
            if (pDialog == null)
                prepareProgDialog();
            else {

                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                try {
                    pDialog.dismiss();
                    pDialog.cancel();
                    pDialog = null;
                } catch (Exception e) {
                }
                prepareProgDialog();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows a custom one-button dialog: the message gets a leading space, the no button is hidden
     * and the yes button closes it. setCancelable(false) still takes effect after show(), so only
     * the button closes the dialog.
     */
    public void showDialog_File_Not_Found(String title, String message) {
        final Dialog mahDialog = new Dialog(getActivity());
        mahDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mahDialog.setContentView(R.layout.alertboxdialog);
        mahDialog.setTitle(title);
        TextView txt_title = (TextView) mahDialog.findViewById(R.id.txt_title);
        txt_title.setText(" " + message);

        Button btn_yes = (Button) mahDialog.findViewById(R.id.btn_yes);
        Button btn_no = (Button) mahDialog.findViewById(R.id.btn_no);
        btn_no.setVisibility(View.GONE);
        btn_yes.setBackgroundResource(R.drawable.oka_btn_selector);
        btn_yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    mahDialog.dismiss();
                } catch (Exception e) {

                }
            }
        });
        mahDialog.show();
        mahDialog.setCancelable(false);

    }

    /**
     * Shows the message with a single OK button and no cancel by back key or outside touch. The OK
     * text colour is set after show() because AlertDialog.getButton returns null until the dialog
     * has been shown.
     */
    private void showAlertMessage(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Learnmate");
        builder.setMessage(message);
        builder.setPositiveButton(com.com.em.util.Constants.txt_msg_ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog default_dialog = builder.create();
        default_dialog.setCancelable(false);
        default_dialog.show();

        default_dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.sch_black_color));

    }

    /**
     * Builds an HTML page that embeds the template SWF and passes it the content folder as the
     * FlashVars path. Width and height are 60% of the display for the two model strings tested,
     * 75% and 72% for the matched manufacturer, otherwise 90%. The head carries the layer sizing
     * script, the touch script from prevantDoubleClick and the MathML data.
     */
    private StringBuilder htmlForTempBasedContentWithSwfPathWithDependentFiles(String pFilePath, String pTemplatePath)
    {
        double width_size;
        double height_size;
        LogEm.e("EM", "1111111111111111111111111111");
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase()))
        {
            width_size = dm.widthPixels * 0.60;
        }
        else
        {
            if (Build.MANUFACTURER.equalsIgnoreCase("MECER"))
                width_size = dm.widthPixels * 0.75;
            else
                width_size = dm.widthPixels * 0.90;
        }

        String w_size = width_size + "px";

        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase()))
            height_size = dm.heightPixels * 0.60;
        else
        {
            if (Build.MANUFACTURER.equalsIgnoreCase("MECER"))
                height_size = dm.heightPixels * 0.72;
            else
                height_size = dm.heightPixels * 0.90;
        }

        String h_size = height_size + "px";

        String videoSrc = pFilePath;
        String swfVal = pTemplatePath;
        try
        {
            String relativePath = pFilePath.substring(pFilePath.indexOf("8087/") + 5);
            videoSrc = pFilePath.substring(pFilePath.indexOf("8087/") + 5, pFilePath.lastIndexOf("/"));
            videoSrc = com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName + "/" + videoSrc;
            if (videoSrc.startsWith("/"))
            {
                videoSrc = "file://" + videoSrc;
            }
            else
            {
                videoSrc = "file:///" + videoSrc;
            }
            if (relativePath.contains("main.swf"))
            {
                if (!videoSrc.endsWith("/"))
                {
                    videoSrc = videoSrc + "/";
                }

            }
            else
            {
                videoSrc = com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName + "/" + relativePath;
            }
            if (com.com.em.util.Constants.sdCard_Path.startsWith("/"))
            {
                swfVal = "file://" + com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName + "/template/" + pTemplatePath;
            }
            else
            {
                swfVal = "file:///" + com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName + "/template/" + pTemplatePath;
            }


        }
        catch (Exception e)
        {
        }

        // Places the full-screen layer near the right edge: the display-derived width minus
        // STR_FULL_SCREEN_SIZE. With width_size 1152 and a size of 50, the left margin would be
        // 1102.0px.
        double layer_size = (width_size - com.com.em.util.Constants.STR_FULL_SCREEN_SIZE);
        int widthVal = com.com.em.util.Constants.STR_FULL_SCREEN_SIZE;

        int heightVal = com.com.em.util.Constants.STR_FULL_SCREEN_SIZE;
        int margin = com.com.em.util.Constants.STR_FULL_SCREEN_SIZE;

        String geckoViewCss = "<style type=\"text/css\">#layer{z-index:1;height:" + heightVal + "px;width:" + widthVal
                + "px;position:relative;bottom:0px;margin-top:-" + margin + "px;margin-left:" + layer_size
                + "px;opacity:1;}</style>";

        StringBuilder htmlbody;
        htmlbody = new StringBuilder(
                "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//ENhttp://www.w3.org/TR/html4/strict.dtd\"><html lang=\"en-us\"><head>"
                        + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\"><title>Learning Player Service</title>"
                        + geckoViewCss + "<script>"
                        + GeckoViewJavaScript(width_size) + "</script><style type=\"text/css\">"
                        + " * {-webkit-tap-highlight-color: rgba(0, 0, 0, 0);}</style>"
                        + prevantDoubleClick() + Util.getMathMlData() + "</head>" +
                        "<body onload=\"javascript:setWidthHeight();\"><div align='center'><object id=\"swf_object\" classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\" "
                        + "width=\"" + w_size + "\" height=\"" + h_size
                        + "\"" +
                        ">" +
                        "<param name=\"movie\" value=\""
                        + swfVal + "\">" +
                        "<param name=\"quality\" value=\"high\">" +
                        "<param name='bgcolor' value='#ffffff'>" +
                        "<param name='FlashVars' value='path="

                        + videoSrc + "'>" +
                        "<param name=\"wmode\" value=\"opaque\">" +
                        "<embed id=\"emj\" bgcolor='#284401' flashvars='path="
                        + videoSrc + "' src=\"" + swfVal
                        + "\" quality=\"high\" wmode=\"opaque\" align=\"middle\" allowFullScreen=\"true\" pluginspage=\"http://www.adobe.com/shockwave/download/download.cgi?P1_Prod_Version=ShockwaveFlash\" type=\"application/x-shockwave-flash\" width=\""
                        + w_size + "\" height=\"" + h_size
                        + "\" ></embed></object></div></body></html>");

        return htmlbody;
    }

    /**
     * Like the previous builder but without the layer style or centring div. On API above 17, or
     * on the matched manufacturer, the FlashVars path is the full local folder with a file scheme;
     * otherwise only the last path segment plus "/" is used. If path parsing throws, the template
     * path is used as given and not prefixed with the template folder.
     */
    private StringBuilder htmlForTempBasedContentWithSwfPath(String pFilePath, String pTemplatePath)
    {
        double width_size;
        double height_size;
        LogEm.e("EM", "222222222222222222222222222");
        LogEm.e("EM", "::::::::::::::::::::SWF WITH TEMPLATE:::FILE PATH::::::::::::" + pFilePath);
        LogEm.e("EM", "::::::::::::::::::::SWF WITH TEMPLATE:PATH::::::::::::::" + pFilePath);

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase()))
        {
            width_size = dm.widthPixels * 0.60;
        }
        else
        {
            if (Build.MANUFACTURER.equalsIgnoreCase("MECER"))
                width_size = dm.widthPixels * 0.75;
            else
                width_size = dm.widthPixels * 0.90;
        }

        String w_size = width_size + "px";

        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase()))
            height_size = dm.heightPixels * 0.60;
        else
        {
            if (Build.MANUFACTURER.equalsIgnoreCase("MECER"))
                height_size = dm.heightPixels * 0.72;
            else
                height_size = dm.heightPixels * 0.90;
        }

        String h_size = height_size + "px";

        String videoSrc = pFilePath;
        String swfVal = pTemplatePath;
        // the template location is only prefixed when the content path could be resolved
        boolean applyTemplatePath = true;
        try
        {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1 || Build.MANUFACTURER.toLowerCase().contains("samsung"))
            {
                videoSrc = pFilePath.substring(pFilePath.indexOf("8087/") + 5);
                videoSrc = com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName + "/" + videoSrc;
                swfVal = pTemplatePath.replaceAll("[^\\p{Print}]", "");
                if (!videoSrc.endsWith("/"))
                {
                    videoSrc = "file://" + videoSrc + "/";
                }
            }
            else
            {
                videoSrc = pFilePath.substring(pFilePath.lastIndexOf("/") + 1);
                if (!videoSrc.endsWith("/"))
                {
                    videoSrc = videoSrc + "/";
                }
            }

        }
        catch (Exception e)
        {
            swfVal = pTemplatePath;
            applyTemplatePath = false;
        }

        // The template folder is prefixed only when the path parsing above succeeded.
        if (applyTemplatePath)
        {
            try
            {
                if (com.com.em.util.Constants.sdCard_Path.startsWith("/"))
                {
                    swfVal = "file://" + com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName + "/template/" + swfVal;
                }
                else
                {
                    swfVal = "file:///" + com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName + "/template/" + swfVal;
                }
            }
            catch (Exception e)
            {
            }
        }

        StringBuilder htmlbody;
        htmlbody = new StringBuilder(
                "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//ENhttp://www.w3.org/TR/html4/strict.dtd\"><html lang=\"en-us\"><head>"
                        + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\"><title>Learning Player Service</title>"
                        + "<script type=\"text/javascript\">"
                        + GeckoViewJavaScript(width_size) + "</script><style type=\"text/css\">"
                        + " * {-webkit-tap-highlight-color: rgba(0, 0, 0, 0);}</style>"
                        + prevantDoubleClick()
                        + Util.getMathMlData() + "</head>" + "<body onload=\"javascript:setWidthHeight();\"><object id=\"swf_object\" classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\" "
                        + "width=\"" + w_size + "\" height=\"" + h_size + "\"" +
                        ">" +
                        "<param name=\"movie\" value=\""
                        + swfVal + "\">" +
                        "<param name=\"quality\" value=\"high\">" +
                        "<param name='bgcolor' value='#ffffff'>" +
                        "<param name='FlashVars' value='path="

                        + videoSrc
                        + "'>" +
                        "<param name=\"wmode\" value=\"opaque\">" +
                        "<embed id=\"emj\" bgcolor='#284401' flashvars='path="
                        + videoSrc + "' src=\"" + swfVal
                        + "\" quality=\"high\" wmode=\"opaque\" align=\"middle\" allowFullScreen=\"true\" pluginspage=\"http://www.adobe.com/shockwave/download/download.cgi?P1_Prod_Version=ShockwaveFlash\" type=\"application/x-shockwave-flash\" width=\""
                        + w_size + "\" height=\"" + h_size + "\" ></embed></object></div></body></html>");
        return htmlbody;
    }

    /**
     * Lower-cases the file extension after the last dot in the url.
     */
    private String changeFileExtensionToLower(String url)
    {
        String upTo = "";
        int index = url.lastIndexOf('.');
        if (index > 0 && index < url.length() - 1)
        {
            upTo = url.substring(index + 1);
        }
        if (upTo.length() > 0)
        {
            url = url.substring(0, index + 1) + upTo.toLowerCase();
        }
        return url;
    }

    /**
     * Builds an HTML page that embeds the SWF at pFilePath directly, with a layer div inside the
     * embed that calls FullScreen() when clicked. Sizes follow mp4Template: 60% for the first two
     * model strings, 40% for the third, 90% otherwise, with no height reduction.
     */
    private StringBuilder htmlGeckoViewNonSwf(String pFilePath)
    {
        double width_size, height_size;
        LogEm.e("EM", ">>>>>>HTML GEEKO VIEW:::::" + pFilePath);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase()))
        {
            width_size = dm.widthPixels * 0.60;
        }
        else
        {
            if (Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase()))
            {
                width_size = dm.widthPixels * 0.40;
            }
            else
            {
                width_size = dm.widthPixels * 0.90;
            }
        }

        String w_size = width_size + "px";

        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase()))
            height_size = dm.heightPixels * 0.60;
        else
        {
            if (Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase()))
            {
                height_size = dm.heightPixels * 0.40;
            }
            else
            {
                height_size = dm.heightPixels * 0.90;
            }
        }

        String h_size = height_size + "px";
        int width = com.com.em.util.Constants.STR_FULL_SCREEN_SIZE;
        int height = com.com.em.util.Constants.STR_FULL_SCREEN_SIZE;
        int margin = com.com.em.util.Constants.STR_FULL_SCREEN_SIZE;

        double layer_size = (width_size - com.com.em.util.Constants.STR_FULL_SCREEN_SIZE);

        String geckoViewCss = "<style type=\"text/css\">#layer{z-index:1;height:" + height + "px;width:" + width
                + "px;position:relative;bottom:0px;margin-top:-" + margin + "px;margin-left:" + layer_size
                + "px;opacity:1;}</style>";

        StringBuilder html = new StringBuilder(
                "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//ENhttp://www.w3.org/TR/html4/strict.dtd\"><html lang=\"en-us\">"
                        + "<head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">"
                        + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" />"
                        + "<title>Learning Player Service</title>"
                        + geckoViewCss + "<script>"
                        + GeckoViewJavaScript(width_size)
                        + "</script>"
                        + Util.getMathMlData() + "</head>"
                        + "<body onload=\"javascript:setWidthHeight();\"><div align='center'><object id=\"swf_object\" classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\" "
                        + "width=\"" + w_size + "\" height=\"" + h_size
                        + "\"" +
                        ">" +
                        "<param name=\"movie\" value=\""
                        + pFilePath + "\">" +
                        "<param name=\"quality\" value=\"high\">" +
                        "<param name=\"wmode\" value=\"transparent\">" +
                        "<param name=\"AllowScriptAccess\" value=\"always\">" +
                        "<embed id=\"emj\" src=\"" + pFilePath
                        + "\" quality=\"high\" wmode=\"opaque\" align=\"middle\" allowFullScreen=\"false\" "
                        + "type=\"application/x-shockwave-flash\" width=\""
                        + w_size + "\" height=\"" + h_size
                        + "\" " + "allowscriptaccess=\"always\">" + "<div id=\"layer\" onclick=\"javaScript:return FullScreen();\"></div></embed>"
                        + "</object></div></body></html>");
        return html;
    }

    /**
     * @param htmlFilePath
     * @return true when the content folder holds more than two files
     */
    private boolean checkForDependentActivities(String htmlFilePath)
    {

        boolean available = false;
        LogEm.e("EM", "Full Pth:::" + htmlFilePath);

        htmlFilePath = htmlFilePath.substring(htmlFilePath.indexOf("8087/") + 5, htmlFilePath.lastIndexOf("/"));
        htmlFilePath = com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName + "/" + htmlFilePath;

        LogEm.e("EM", "After change:::" + htmlFilePath);
        // Any Throwable, including the NullPointerException from listing a missing folder, leaves
        // the result false.
        try
        {
            String directoryName = htmlFilePath;
            File directory = new File(directoryName);
            int cnt = getListFiles(directory);
            if (cnt > 2)
            {
                available = true;
            }
        }
        catch (Throwable e)
        {

        }
        return available;
    }

    /**
     * @param parentDir
     * @return number of plain files in the directory
     */
    private int getListFiles(File parentDir)
    {
        // Counts plain files only; sub-folders are skipped. A missing folder makes listFiles
        // return null and the loop throw, which checkForDependentActivities catches.
        ArrayList<File> inFiles = new ArrayList<File>();
        File[] files = parentDir.listFiles();
        int count = 0;
        for (File file : files)
        {
            if (!file.isDirectory())
            {
                count++;
                LogEm.e("EM", "--------------->" + file.getName());
                if (file.getName().endsWith(".csv"))
                {
                    inFiles.add(file);
                }
            }
        }
        return count;
    }

    /**
     * @return script with the layer sizing and full screen handlers
     */

    private String GeckoViewJavaScript(double width_size)
    {
        // setWidthHeight sizes the layer to 4% of the embed width and 8% of its height and lifts
        // it by one pixel less than its height: an embed of 1000 by 500 gives a 40 by 40 layer
        // with margin-top -39px. The left margin is the same display-derived width minus
        // STR_FULL_SCREEN_SIZE used in the CSS.
        String js = "function setWidthHeight(){"
                + "console.log(\"setWidthHeight\");"
                + "var emj = document.getElementById(\"emj\");"
                + "var layer = document.getElementById(\"layer\");"
                + "l_width = (4*emj.width )/100;"
                + "layer.style.width = l_width+'px';"
                + "l_height = (8*emj.height)/100;"
                + "layer.style.height = l_height+'px';"
                + "layer.style.marginTop = '-'+(l_height-1)+'px';"
                + "layer.style.marginLeft = ("
                + (width_size - com.com.em.util.Constants.STR_FULL_SCREEN_SIZE) + ")+'px';" + "}";

        // do_exit and FullScreen each write the full_screen_swf cookie and then expire it at once;
        // FullScreen toggles full screen on the embed through the moz-prefixed calls.
        js += "function do_exit(){console.log(\"Exit full\");document.cookie=\"full_screen_swf\"+\"=\"+'false';document.cookie=\"full_screen_swf=; expires=Thu, 01 Jan 1970 00:00:00 UTC\";" +
                "document.mozCancelFullScreen();" + "}";

        js += "function FullScreen(){console.log(\"Call from Android.\");document.cookie=\"full_screen_swf\"+\"=\"+'true';document.cookie=\"full_screen_swf=; expires=Thu, 01 Jan 1970 00:00:00 UTC\";"
                + "var emj = document.getElementById(\"emj\");" + "if((emj.mozFullScreenElement)) {"
                + "console.log(\"Full Screen\");" + "document.mozCancelFullScreen();" + "} else {"
                + "console.log(\"Exit Full Screen\");" + "emj.mozRequestFullScreen();" + "}" + "return false;" + "}";
        return js;
    }

    /**
     * Same URL as the one-argument prepareServicePlayUrl: the global content folder and
     * contentName on localhost port 8087 with a lower-cased extension, or "" when the URI cannot
     * be built.
     */
    private String preparePathForAndroidFolder(String contentName) {
        LogEm.e("EM", "Path For Android Folder::::" + contentName);
        String path = com.com.em.util.Constants.content_path;
        URI u = null;
        try
        {
            u = new URI("http", null, "localhost", 8087, "/" + path + "/" + contentName, null, null);
        }
        catch (URISyntaxException e)
        {
            e.printStackTrace();
            return "";
        }
        String path1 = u.toASCIIString();
        path1 = path1.trim();
        path1 = changeFileExtensionToLower(path1);
        return path1;
    }

    /**
     * Handles only .htm paths; anything else returns with no message. The path is resolved under
     * the content folder, then on the external card. If found: API 28+ on the three manufacturers
     * decrypts the folder with DecryptorTaskISpring under service_name; streaming mode opens
     * ContentPlayerMaster; IspringFileMode 1 decrypts under the name FLASH2HTML; otherwise
     * MainActivity opens the page directly. A missing file shows the not-found alert.
     */
    private void isContainISpring(String pathname, String service_name) {
        LogEm.e("EM", "::::DashboardActivity::::IsContentIspring::::");
            if (pathname.contains(".htm")) {
                String fullpath = getHtmlFilePath(pathname);
                try {
                    File newpath=new File(fullpath);
                    if(!newpath.exists())
                    {
                        // Fall back to the external SD card copy of the content
                        String file_path=com.com.em.util.Constants.EXT_LSDCARD_ANDROID_FOLDER_PATH + "/Mivinex/" + com.com.em.util.Constants.projectName_fromxml + "/" + com.com.em.util.Constants.content_path + "/" + pathname;
                        File extpath=new File(file_path);
                        if(extpath.exists()){
                            fullpath=file_path;
                        }
                    }
                } catch (Exception e) {
                }
                File htmlfile = new File(fullpath);
                if (htmlfile.exists()) {
                    LogEm.e("OFFLINE_FRAGMENT_PRACTICE", ":::::::::::PLAY ISPRING CONTENT:::::::::::");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                            (Build.MANUFACTURER.toLowerCase().contains("samsung")
                                    || Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("LENOVO")
                            || Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("ACER"))) {
                        isNewPlayerJs = checkPlayerJsStatus(fullpath);
                        // The folder with a trailing slash: "/sd/P/Sci/ch1/player.html" gives
                        // "/sd/P/Sci/ch1/".
                        String android_path = fullpath.substring(0, fullpath.lastIndexOf("/")) + "/";
                        DecryptorTaskISpring decrytiontask = new DecryptorTaskISpring(getActivity(), this, "mnt/extsd/", service_name, ServiceTypeEnum.TWENTY, 0, null);
                        decrytiontask.execute("", android_path);
                    } else if (com.com.em.util.Constants.STREAMINGMODE) {
                        Intent playerIntent = new Intent(getActivity(), ContentPlayerMaster.class);
                        playerIntent.putExtra("path", fullpath);
                        getActivity().startActivity(playerIntent);
                    } else if (com.com.em.util.Constants.IspringFileMode == 1) {
                        isNewPlayerJs = checkPlayerJsStatus(fullpath);
                        String android_path = fullpath.substring(0, fullpath.lastIndexOf("/")) + "/";
                        DecryptorTaskISpring decrytiontask = new DecryptorTaskISpring(getActivity(), this, "mnt/extsd/", "FLASH2HTML", ServiceTypeEnum.TWENTY, 0, null);
                        decrytiontask.execute("", android_path);
                    } else {
                        LogEm.e("EM", ":::::::::::PLAY ISPRING CONTENT:::::FILE PATH::::::" + fullpath);
                        isNewPlayerJs = checkPlayerJsStatus(fullpath);
                        LogEm.e("EM", "IsPlayerJsNew::::::::::" + isNewPlayerJs);
                        Intent contentplayer = new Intent(getActivity(), com.android.em.process.MainActivity.class);
                        contentplayer.putExtra("HTML_PATH", fullpath);
                        contentplayer.putExtra("BREADCRUMB", "" + service_name);
                        contentplayer.putExtra("SDCARD_PATH", com.com.em.util.Constants.sdCard_Path);
                        contentplayer.putExtra("PROJECT_PATH", com.com.em.util.Constants.projectName_fromxml);
                        contentplayer.putExtra("IS_HTML_ENC", com.com.em.util.Constants.IS_HTML_CONTENT_ENC);
                        contentplayer.putExtra("IS_CONTENT_ISPRING", true);
                        contentplayer.putExtra("isNewPlayerJs", isNewPlayerJs);
                        contentplayer.putExtra("IS_STREAMING", com.com.em.util.Constants.isVideoStreamingEnabled);
                        contentplayer.putExtra("ANDROID_AUDIO_PLAYER", com.com.em.util.Constants.IsAndroidAudioPlayerEnabled);
                        startActivity(contentplayer);
                        dismissProgDialog();
                    }

                } else {
                    showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.file_not_found);
                }
            }
    }

    /**
     * Decides whether pages get a script that cancels default touchstart handling. Without a
     * stored tablet list, or on a JSON error, the script is returned. Otherwise an entry whose
     * MANUFACTURER contains this device's manufacturer can switch it off with doubleclickfix_value
     * "false"; for the manufacturer tested by name the MODEL must match too. A non-matching entry
     * turns it back on, so later entries override earlier ones.
     */
    private String prevantDoubleClick() {
        String textResponce = myInfoPrefs.getString("doubleclickbugfix", "non");
        arr_tabletsdetails = new ArrayList<HashMap<String, String>>();
        weakarrTabletsDetails = new WeakReference<ArrayList<HashMap<String, String>>>(arr_tabletsdetails);
        String MANUFACTURER = Build.MANUFACTURER.toLowerCase();
        String MODEL = Build.MODEL.toLowerCase();
        if (!textResponce.equals("non")) {
            try {
                JSONObject tablets = new JSONObject(textResponce);
                // Each entry must carry all eight keys; a missing one throws JSONException, and
                // the catch returns the script.
                JSONArray Tabletsarray = tablets.getJSONArray("Tablets");
                for (int i = 0; i < Tabletsarray.length(); i++) {
                    JSONObject obj = Tabletsarray.getJSONObject(i);
                    HashMap<String, String> data = new HashMap<String, String>();
                    data.put("Name", obj.getString("Name"));
                    data.put("size", obj.getString("size"));
                    data.put("dpi", obj.getString("dpi"));
                    data.put("method", obj.getString("method"));
                    data.put("value", obj.getString("value"));
                    data.put("MANUFACTURER", obj.getString("MANUFACTURER"));
                    data.put("MODEL", obj.getString("MODEL"));
                    data.put("doubleclickfix_value", obj.getString("doubleclickfix_value"));
                    arr_tabletsdetails.add(data);
                }
                // Example on a device whose manufacturer is not the one tested by name: entries [A
                // matching with "false", B not matching] give no script, because A clears it and
                // breaks; with the order reversed, B sets the script, then A clears it and breaks.
                for (int i = 0; i < arr_tabletsdetails.size(); i++) {
                    if (arr_tabletsdetails.get(i).get("MANUFACTURER").toLowerCase().contains(MANUFACTURER)) {
                        if (arr_tabletsdetails.get(i).get("MANUFACTURER").toLowerCase().contains("samsung")) {
                            if (arr_tabletsdetails.get(i).get("MODEL").toLowerCase().contains(MODEL)) {
                                if (!arr_tabletsdetails.get(i).get("doubleclickfix_value").toLowerCase().equals("false")) {
                                    str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
                                } else {
                                    str_doubleclick = "";
                                }
                            } else {
                                str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
                            }
                        } else {
                            if (!arr_tabletsdetails.get(i).get("doubleclickfix_value").toLowerCase().equals("false")) {
                                str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
                            } else {
                                str_doubleclick = "";
                                break;
                            }
                        }
                    } else {
                        str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
            }
        } else {
            str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
        }
        return str_doubleclick;
    }

    /**
     * Joins templates, services and main_content on the content id and returns the first element
     * of the template result.
     */
    private String getTemplatePath(int content_id) {
        String query_template =
                "select t.template_path,t.code_description from templates t join services s on s.template_id = t.template_id join main_content mc on mc.service_id = s.service_id where mc.content_id =" + content_id;

        CommentsDataSource dataSource = new CommentsDataSource(getActivity(), query_template, "templates");
        dataSource.open();
        String[] temp = dataSource.getTemplatePath(query_template);
        dataSource.close();
        return temp[0];
    }

    // Treats the player as new unless data/player.js exists and is at most 1400000 bytes
    private boolean checkPlayerJsStatus(String htmlpath) {
        boolean var = true;
        long length = 0;
        try {

        String contentPath = htmlpath.substring(0, htmlpath.lastIndexOf("/"));
            Log.e("Em","::::::::::::::::::checkPlayerJsStatus:::::::::::"+htmlpath);
            Log.e("Em","::::::::::::::::::checkPlayerJsStatus after reomove:::::::::::"+contentPath);
        contentPath=contentPath.replace("file:///", "/");
            Log.e("Em",":::::::::::::::::checkPlayerJsStatus Path after reomove:::22222::::::::"+contentPath);

        File playerPath = new File(contentPath + "/data/player.js");
            Log.e("Em","::::::::::::::::::Audio Path player path:::::::::::"+playerPath.getAbsolutePath());
        if (playerPath.exists()) {
                Log.e("Em","::::::::::::::::::Audio Path player Js Exist:::::::::::"+playerPath.getAbsolutePath());

            length = playerPath.length();
                Log.e("Em", "::::::::::::::::::Audio Path player size:::::::::::" + length);
            if (length <= 1400000) {
                var = false;
            }
        }
        } catch (Exception e) {
            var = true;
        }
        return var;
    }

    /**
     * sdCard_Path is joined without a separator, so it must end in a slash. sdCard_Path "/sd/",
     * project "P", folder "Sci" and "ch1/index.html" give "/sd/P/Sci/ch1/index.html".
     */
    private String getHtmlFilePath(String contentPath) {
        return com.com.em.util.Constants.sdCard_Path+""+com.com.em.util.Constants.projectName_fromxml+"/"+com.com.em.util.Constants.content_path+"/"+contentPath;
    }

    /**
     * Builds a single-level bean for the chosen content id, with the same fallbacks to service
     * values, and opens it by type. Types ONE, TWO and THREE go through MediaFileTypeDisplayHelper
     * with different target screens; FIVE opens a paper screen; TWELVE reloads QnA content for one
     * container; ELEVEN opens the LMS page; FOURTEEN opens DisplayFileTypeService. Type EIGHT and
     * unlisted types open nothing.
     */
    private void startContentDisplayScreen(ContentIdsBean contentIdsBean, int layoutPostion, ProductServiceBean dataPacket) {
        Log.e("EM", ":::DsiplayAllServiceTitleListing:::startContentDisplayScreen()");
        Log.i("EM", "getmLangType :: " + contentIdsBean.getmLangType());
        Log.i("EM", "getmContentFolderName :: " + contentIdsBean.getmContentFolderName());
        Log.i("EM", "getmTemplateId :: " + contentIdsBean.getmTemplateId());
        Log.i("EM", "getmContentId :: " + contentIdsBean.getmContentId());
        PaperMasterBean paperMasterBean = new PaperMasterBean();
        paperMasterBean.setSingleLevelFound(true);
        paperMasterBean.setContent_id(contentIdsBean.getmContentId());

        PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
        // The content's language is used as it is, with no fallback to the service.
        objPaperServiceDetailBean.setmLangType(contentIdsBean.getmLangType());
        objPaperServiceDetailBean.setmBoard_Service_Id(dataPacket.getmBoard_Service_Id());

        if (contentIdsBean.getmContentFolderName().equals("")) {
            objPaperServiceDetailBean.setmContent_Folder_Name(dataPacket.getmContent_Folder_Name());
        } else {
            objPaperServiceDetailBean.setmContent_Folder_Name(contentIdsBean.getmContentFolderName());
        }
        objPaperServiceDetailBean.setmService_Name(dataPacket.getmService_Name());

        if (contentIdsBean.getmServiceType().equals("")) {
            objPaperServiceDetailBean.setmService_Type(dataPacket.getmService_Type());
        } else {
            objPaperServiceDetailBean.setmService_Type(contentIdsBean.getmServiceType());
        }
        if (contentIdsBean.getmTemplateId() == -1) {
            objPaperServiceDetailBean.setmTemplate_Id(dataPacket.getmTemplate_Id());
        } else {
            objPaperServiceDetailBean.setmTemplate_Id(contentIdsBean.getmTemplateId());
        }
        paperMasterBean.setPaper_id(contentIdsBean.getPaper_master_paper_id());
        paperMasterBean.setPaper_name(contentIdsBean.getPaper_master_paper_name());
        objPaperServiceDetailBean.setRepository_service_id(dataPacket.getRepository_service_id());
        paperMasterBean.setObjPaperServiceDetailBean(objPaperServiceDetailBean);
                if (!objPaperServiceDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.EIGHT.toString())) {

                if (objPaperServiceDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.ONE.toString())) {
                    MediaFileTypeDisplayHelper mediaFileTypeDisplayHelper = new MediaFileTypeDisplayHelper(getActivity(), null, pDialog, "", DisplayFileTypeService.class);
                    mediaFileTypeDisplayHelper.startFileTypeScreen(paperMasterBean);
                } else if (objPaperServiceDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWO.toString())) {
                    MediaFileTypeDisplayHelper mediaFileTypeDisplayHelper = new MediaFileTypeDisplayHelper(getActivity(), null, pDialog, "", DisplayCRSTitleTypeService.class);
                    mediaFileTypeDisplayHelper.startFileTypeScreen(paperMasterBean);
                } else if (objPaperServiceDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {
                    MediaFileTypeDisplayHelper mediaFileTypeDisplayHelper = new MediaFileTypeDisplayHelper(getActivity(), null, pDialog, "", DisplayCRSTypeService.class);
                    mediaFileTypeDisplayHelper.startFileTypeScreen(paperMasterBean);
                } else if (objPaperServiceDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.FIVE.toString())) {
                    //Paper Type Services
                    Intent i = null;
                    Bundle bundle = new Bundle();
                    // "JEE Papers" in the service name selects DisplayPaperIITJEEActivityMain; the
                    // bean goes under "data" in both cases.
                    if (objPaperServiceDetailBean.getmService_Name().contains("JEE Papers")) {
                        i = new Intent(getActivity(), DisplayPaperIITJEEActivityMain.class);
                    } else {
                        i = new Intent(getActivity(), DisplayPaperTypeService.class);
                    }
                    bundle.putSerializable("data", paperMasterBean);
                    i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("bundle", bundle);
                    dismissProgDialog();
                    startActivity(i);
                } else if (objPaperServiceDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWELVE.toString())) {

                LogEm.e("EM", "ServiceTypeEnum: " + ServiceTypeEnum.FOUR.toString());
                LogEm.e("EM", "ServiceTypeEnum QUESTION::222222: " + objPaperServiceDetailBean.getmLangType());
                ArrayList<Integer> data= new ArrayList<>();
                // layoutPostion indexes the repository container ids stored on the service by
                // loadContentData or GetSubServiceDetails, so only that container's QnA content is
                // read.
                data.add(dataPacket.getRepository_container_id().get(layoutPostion));
                String query =
                        sqlQueriesSingleton.getQueries().getAllContentIdsforQnA(TextUtils.join(",", data),  TextUtils.join(",", dataPacket.getRepository_service_id()));
                CommentsDataSource cmdataSource = new CommentsDataSource(getActivity(), query, "main_content");
                cmdataSource.open();
                Collection<Integer> collectionIds = new ArrayList<Integer>();
                collectionIds.clear();
                ArrayList<ContentIdsBean> dbArrLevels = cmdataSource.getContentIds();
                cmdataSource.close();
                // The fresh content ids replace the service's list; a single-level bean is built
                // from the first, and then the questions of all these ids are loaded and opened as
                // in loadContentData. An empty result only closes the dialog.
                if (dbArrLevels.size() > 0) {
                    dataPacket.setObjContentIds(dbArrLevels);
                    ContentIdsBean objFetchIdsBean = dataPacket.getObjContentIds().get(0);
                    PaperMasterBean objPaperMasterBean1 = new PaperMasterBean();
                    objPaperMasterBean1.setSingleLevelFound(true);
                    objPaperMasterBean1.setContent_id(objFetchIdsBean.getmContentId());
                    PaperServiceDetailBean objPaperServiceDetailBean1 = new PaperServiceDetailBean();
                    objPaperServiceDetailBean1.setmBoard_Service_Id(dataPacket.getmBoard_Service_Id());
                    if (objFetchIdsBean.getmContentFolderName().equals("")) {
                        objPaperServiceDetailBean1.setmContent_Folder_Name(dataPacket.getmContent_Folder_Name());
                    } else {
                        objPaperServiceDetailBean1.setmContent_Folder_Name(objFetchIdsBean.getmContentFolderName());
                    }
                    if (!dataPacket.getmService_Name().equals("")) {
                        objPaperServiceDetailBean1.setmService_Name(dataPacket.getmService_Name());
                    } else {
                        objPaperServiceDetailBean1.setmService_Name(dataPacket.getObjContentIds().get(0).getmServiceName());
                    }
                    if (objFetchIdsBean.getmServiceType().equals("")) {
                        objPaperServiceDetailBean1.setmService_Type(dataPacket.getmService_Type());
                    } else {
                        objPaperServiceDetailBean1.setmService_Type(objFetchIdsBean.getmServiceType());
                    }
                    if (objFetchIdsBean.getmTemplateId() == -1) {
                        objPaperServiceDetailBean1.setmTemplate_Id(dataPacket.getmTemplate_Id());
                    } else {
                        objPaperServiceDetailBean1.setmTemplate_Id(objFetchIdsBean.getmTemplateId());
                    }
                    if (dataPacket.getmTemplate_Id() != -1) {
                        objPaperServiceDetailBean1.setmTemplate_Id(dataPacket.getmTemplate_Id());
                    } else {
                        objPaperServiceDetailBean1.setmTemplate_Id(dataPacket.getmTemplate_Id());
                    }
                    if (objFetchIdsBean.getmLangType().equals("")) {
                        objPaperServiceDetailBean1.setmLangType(dataPacket.getmLangType());
                    } else {
                        objPaperServiceDetailBean1.setmLangType(objFetchIdsBean.getmLangType());
                    }
                    objPaperServiceDetailBean1.setRepository_service_id(dataPacket.getRepository_service_id());
                    objPaperMasterBean1.setPaper_id(objFetchIdsBean.getPaper_master_paper_id());
                    objPaperMasterBean1.setPaper_name(objFetchIdsBean.getPaper_master_paper_name());
                    objPaperMasterBean1.setObjPaperServiceDetailBean(objPaperServiceDetailBean1);
                    ArrayList<PaperMasterBean> arrPaperMasterBeen = new ArrayList<>();
                    arrPaperMasterBeen.add(objPaperMasterBean1);
                    String templateTypeRef = objPaperServiceDetailBean1.getmService_Type();
                    if (dataPacket.getObjContentIds().size() >= 1) {
                        Collection<Integer> collectionIdsNew = new ArrayList<Integer>();
                        for (int i = 0; i < dataPacket.getObjContentIds().size(); i++) {
                            collectionIdsNew.add(dataPacket.getObjContentIds().get(i).getmContentId());
                        }
                        // Question rows for every fetched content id, joined with commas.
                        ArrayList<ContentQuestionMediaBean> dbQuestionArray = getAllQuestionsIds(TextUtils.join(",", collectionIdsNew));
                        if (dbQuestionArray.size() > 0) {
                            objPaperServiceDetailBean1 = new PaperServiceDetailBean();
                            objPaperServiceDetailBean1.setmBoard_Service_Id(dataPacket.getmBoard_Service_Id());
                            objPaperServiceDetailBean1.setmContent_Folder_Name(dataPacket.getmContent_Folder_Name());
                            objPaperServiceDetailBean1.setmService_Name(dataPacket.getmService_Name());
                            objPaperServiceDetailBean1.setmService_Type(dataPacket.getmService_Type());
                            objPaperServiceDetailBean1.setmTemplate_Id(dataPacket.getmTemplate_Id());
                            objPaperServiceDetailBean1.setRepository_service_id(dataPacket.getRepository_service_id());
                            if (dataPacket.getmLangType().equals("")) {
                                objPaperServiceDetailBean1.setmLangType(dataPacket.getObjContentIds().get(0).getmLangType());
                            }
                            dbQuestionArray.get(0).setObjPaperServiceDetailBean(objPaperServiceDetailBean1);
                            startQuestionTypeService(dbQuestionArray);
                        } else {
                            dismissProgDialog();
                            showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.no_ques_selected_service);

                        }
                    } else {
                        dismissProgDialog();
                        showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.no_level);
                    }
                } else {
                    dismissProgDialog();

                    return;
                }
            } else if (objPaperServiceDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {
                // paperMasterBean was marked single-level above, so this block runs for every type
                // ELEVEN content.
                if (paperMasterBean.isSingleLevelFound()) {
                    ArrayList<ContentIdsBean> objContentIds = dataPacket.getObjContentIds();
                    String htmlParhforLmsContent = "";
                    if (objContentIds != null && objContentIds.size() > 0) {
                        // The LMS path comes from the content id at layoutPostion and is prefixed
                        // with crsemr/ after non-printable characters are removed; the page must
                        // contain .htm and exist.
                        htmlParhforLmsContent = objContentIds.get(layoutPostion).getHtmlParhforLmsContent();
                        paperMasterBean.getObjPaperServiceDetailBean().setHtmlPathforLMS(htmlParhforLmsContent);
                    }
                    ContentFileMediaBean objFilecontent = new Util().getSelectedFilePath(getActivity(), paperMasterBean.getContent_id(), paperMasterBean.getObjPaperServiceDetailBean().getmService_Type());
                    com.com.em.util.Constants.content_path = paperMasterBean.getObjPaperServiceDetailBean().getmContent_Folder_Name();
                    EmCryptoService.decryptString(objFilecontent.getFile_path());
                    htmlParhforLmsContent = "crsemr/" + htmlParhforLmsContent.replaceAll("[^\\p{Print}]", "");
                    String path = com.com.em.util.Constants.sdCard_Path  + com.com.em.util.Constants.projectName_fromxml + "/" + htmlParhforLmsContent;
                    String serviceName = paperMasterBean.getObjPaperServiceDetailBean().getmService_Name();
                    if (path.contains(".htm")) {
                        File htmlfile = new File(path);
                        if (htmlfile.exists()) {
                            Intent contentplayer = new Intent(getActivity(), com.android.em.process.MainActivity.class);
                            // Opened as encrypted LMS HTML with the streaming setting; the dialog
                            // closes after the activity starts.
                            contentplayer.putExtra("HTML_PATH", path);
                            contentplayer.putExtra("BREADCRUMB", "" + serviceName);
                            contentplayer.putExtra("SDCARD_PATH", com.com.em.util.Constants.sdCard_Path);
                            contentplayer.putExtra("PROJECT_PATH", com.com.em.util.Constants.projectName_fromxml);
                            contentplayer.putExtra("IS_HTML_ENC", true);
                            contentplayer.putExtra("IS_CONTENT_ISPRING", false);
                            contentplayer.putExtra("isNewPlayerJs", false);
                            contentplayer.putExtra("IS_STREAMING", com.com.em.util.Constants.isVideoStreamingEnabled);
                            contentplayer.putExtra("ISLMS", true);
                            startActivity(contentplayer);
                            dismissProgDialog();
                        } else {
                            dismissProgDialog();
                            showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.file_not_found);
                        }
                    } else {
                        dismissProgDialog();
                        showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.file_not_found);
                    }
                }
            } else if (objPaperServiceDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.FOURTEEN.toString())) {
                // Type FOURTEEN hands the bean straight to DisplayFileTypeService.
                Intent displayScreen = new Intent(getActivity(), DisplayFileTypeService.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", paperMasterBean);
                displayScreen.putExtra("bundle", bundle);
                startActivity(displayScreen);
                Log.e("EM", "FOURTEEN SERVICE");
            }
    }
    }

    /**
     * Only .htm paths are handled; others return with no message. An existing file opens in
     * MainActivity as encrypted LMS HTML, otherwise the not-found alert is shown.
     */
    private void isContainLms(String htmlFilePath, String mainTopicName) {
        if (htmlFilePath.contains(".htm")) {
            File pdfTheorySaQuestion = new File(htmlFilePath);
            if (pdfTheorySaQuestion.exists()) {

                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("HTML_PATH", htmlFilePath);
                intent.putExtra("BREADCRUMB", "" + mainTopicName);
                intent.putExtra("SDCARD_PATH", com.com.em.util.Constants.sdCard_Path);
                intent.putExtra("PROJECT_PATH", com.com.em.util.Constants.projectName_fromxml);
                intent.putExtra("IS_HTML_ENC", true);
                intent.putExtra("IS_CONTENT_ISPRING", false);
                intent.putExtra("isNewPlayerJs", false);
                intent.putExtra("IS_STREAMING", com.com.em.util.Constants.isVideoStreamingEnabled);
                intent.putExtra("ISLMS", true);
                intent.putExtra("ANDROID_AUDIO_PLAYER", com.com.em.util.Constants.IsAndroidAudioPlayerEnabled);

                startActivity(intent);

            } else {
                showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.file_not_found);
            }
        }

    }

    /**
     * Writes one progress-report row when a tracked screen was launched and
     * Constants.isReportGenerate is empty. The TYPE_LEVEL preference must parse as JSON, otherwise
     * the exception skips the row. The chapter is the first type-5 rack on the back stack,
     * sittings are the stored highest plus one, and time is measured from startTime.
     */
    @Override
    public void onResume() {
        LogEm.e("Em", ":::::::dashboard fregment onBack:55555555555555555:::::::::");

        if (iMainclass == 1 && com.com.em.util.Constants.isReportGenerate.equals("")) {
            try {
                String mLevel = PrefUtils.getFromPrefs(getActivity(), SharedPreferenceKeys.TYPE_LEVEL.getPrefKey(), "");
                new JSONObject(mLevel);
                ArrayList<ProgressReportBean> localProgressReportBean = new ArrayList<ProgressReportBean>();
                ProgressReportBean objProgressReportBean = new ProgressReportBean();

                ArrayList<Integer> arrBoardContainerID = new ArrayList<Integer>(GlobalAppClass.getInstance().lhm_board_container_id.keySet());
                String nThLevelID = "";
                for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size(); i++) {
                    ResourceRackIdentifier objResult = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i);
                    if ("5".equals(objResult.getRack_type_id())) {
                        nThLevelID = objResult.getRack_id();
                        LogEm.e("EM", "******************chapterId***************>" + nThLevelID);
                        break;
                    }
                }
                System.out.println("nThLevelID=====" + nThLevelID);
                objProgressReportBean.boardContainerID = nThLevelID;
                objProgressReportBean.Subject_id = selectedSubjectID;
                objProgressReportBean.classId = GlobalAppClass.studentSessionBean.getSelected_class_id();
                objProgressReportBean.boardServiceId = com.com.em.util.Constants.mServiceIdFromConstant + "";
                System.out.println("nThLevelID=====" + nThLevelID + " , " + objProgressReportBean.boardServiceId);
                objProgressReportBean.createdDate = getCurrentDate();
                objProgressReportBean.modifiedDate = "0";
                String previousTotalSitting = getTotalSittingFromDb(nThLevelID, com.com.em.util.Constants.mServiceIdFromConstant + "");
                // A stored "3" becomes "4"; getTotalSittingFromDb returns "0" when its query
                // fails.
                objProgressReportBean.totalSittings = (Integer.parseInt(previousTotalSitting) + 1) + "";
                objProgressReportBean.totalTime = getVistTimeDuration();
                objProgressReportBean.userId = APIConstant.userId;
                objProgressReportBean.uuId = Utility.getUUID();
                objProgressReportBean.isRowSync = "0";

                localProgressReportBean.add(objProgressReportBean);

                // Util.Osname() selects which data source stores and syncs the row.
                if (1 == Util.Osname()) {
                    new LoliPopCommentDataSource(getActivity()).
                            syncProgressReportTable(localProgressReportBean, false, com.com.em.util.Constants.licenseId);
                } else {
                    new com.mellaren.sun.mivinex.db.CommentsDataSource(getActivity()).
                            syncProgressReportTable(localProgressReportBean, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reset outside the try, so a failed write is not retried on the next resume.
            iMainclass = 0;

        } else {

            // A non-empty isReportGenerate is cleared here, so it suppresses the report for a
            // single resume.
            com.com.em.util.Constants.isReportGenerate = "";

        }
        super.onResume();
    }

    /**
     * Formats the time since startTime as HH:mm:ss. A visit of 5 min 30 s gives "00:05:30"; 75
     * minutes gives "01:15:00", whose hour of 1 or more replaces it with "00:59:58". Errors give
     * "".
     */
    private String getVistTimeDuration() {
        try {
            String total_time;
            total_time = DurationFormatUtils.formatDuration(endTime() - startTime, "HH:mm:ss");
            int hr = Integer.parseInt(total_time.split(":")[0]);
            // visits of an hour or more are capped
            if (1 <= hr) {
                LogEm.e("Em", ":::::Tag 2:::::::Total time:::::" + "00:59:00");
                total_time = "00:59:58";
            } else {
                LogEm.e("Em", ":::::Tag 2:::::::Total time:::::" + total_time);
            }
            return total_time;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private long endTime() {
        return System.currentTimeMillis();
    }

    private String getCurrentDate() {
        try {
            //get current date time with Calendar()
            Calendar cal = Calendar.getInstance();
            System.out.println("Current time => " + cal.getTime());
            // Formats the current local time as yyyy-MM-dd HH:mm:ss; "" is returned on failure.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String formattedDate = df.format(cal.getTime());
            System.out.println("formated date=====" + formattedDate);
            return formattedDate;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private String getTotalSittingFromDb(String nthLevelId, String mServiceIdFromConstant) {
        String totalSitting;
        try {
            totalSitting = "0";
            // sqlEscapeString wraps each value in single quotes and doubles any quote inside, so
            // the ids are compared as quoted literals. Rows are sorted by total_sittings
            // descending, so the highest count comes first.
            String sQuery = "select  total_sittings from progress_report where board_container_id =" + DatabaseUtils.sqlEscapeString(String.valueOf(nthLevelId)) + " and board_service_id =" + DatabaseUtils.sqlEscapeString(String.valueOf(mServiceIdFromConstant)) + " ORDER BY total_sittings DESC";
            System.out.println("query====" + sQuery);

            if (1 == Util.Osname()) {
                totalSitting = new LoliPopCommentDataSource(getActivity()).getTotalSittingsReport(sQuery);
            } else {
                totalSitting = new com.mellaren.sun.mivinex.db.CommentsDataSource(getActivity())
                        .getTotalSittingsReport(sQuery);
            }
            System.out.println("total siitings from db====" + totalSitting);
            return totalSitting;
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * These three listener methods take no action in this fragment.
     */
    @Override
    public void onOtherServiceClicked(ProductServiceBean serviceBean, Integer position) {

    }

    @Override
    public void onDecryptionComplete(String fileName, String pdf_path, boolean success) {
    }

    @Override
    public void onDecryptionCompletedFLASH2HTML(String fileName, String htmlFilePath, int position) {
    }

    /**
     * Finds the PDF for an ebook service, from the local ebook table or the decrypted content file
     * path, and looks for a copy already saved under ncrtebook/<project>/<breadcrumb folders> on
     * external storage. onPostExecute opens a local copy or starts EbookDownloadTask and waits for
     * the download broadcast.
     */
    private class NcrtBooks extends AsyncTask<String, String, String> {

        private Util mUtil;
        String str_pdf_path_from_db = "", str_pdf_path_from_internalDb = "", str_pdf_path_from_dir = "";
        /**
         * Breadcrumb texts are copied from the static fields when the task is built, so later
         * changes to them do not affect this download.
         */
        String str_temp_classText = classText, str_temp_subjectText = subjectText, str_temp_sub_subjectText = sub_subjectText, str_temp_chapterText = chapterText;

        ArrayList<PaperMasterBean> arrPaperMasterBeans;

        NcrtBooks(ArrayList<PaperMasterBean> arrPaperMasterBeans) {
            this.arrPaperMasterBeans = arrPaperMasterBeans;
        }

        @Override
        protected void onPreExecute() {
            LogEm.e("EM", "In Ncert Ebboks ONPREEXECUTE:::::");
            super.onPreExecute();
            mUtil = new Util();
        }

        @Override
        protected String doInBackground(String... params) {
            String File_path_en = "";
            try {
                LogEm.e("EM", "In Ncert Ebboks DIB::::");
                int contentId = arrPaperMasterBeans.get(0).getContent_id();
                String filePath_de = "";


                try {
                    LoliPopCommentsDataSource objLoliPopCommentsDataSource = new LoliPopCommentsDataSource(SubjectSelectionView.mActivity);
                    objLoliPopCommentsDataSource.open();
                    // A failed lookup leaves the path empty, and the content file path is used
                    // instead.
                    str_pdf_path_from_internalDb = objLoliPopCommentsDataSource.getrackIdPdfPath(String.valueOf(contentId), com.com.em.util.Constants.licenseId);
                } catch (Exception e) {
                }
                LogEm.e("Em", "::::::::::::::::Content Ids from internal sdcard:::::::::" + contentId);
                // A path from the internal database takes precedence. Spaces become "%20" first,
                // and Html.fromHtml then turns entities such as "&amp;" back into plain
                // characters.
                if (str_pdf_path_from_internalDb != null && !str_pdf_path_from_internalDb.equalsIgnoreCase("")) {
                    filePath_de = str_pdf_path_from_internalDb;
                    // Example: "Book One &amp; Notes.pdf" becomes
                    // "Book%20One%20&amp;%20Notes.pdf", and Html.fromHtml then gives
                    // "Book%20One%20&%20Notes.pdf".
                    filePath_de = filePath_de.replaceAll(" ", "%20");
                    Spanned spanTitle = Html.fromHtml(filePath_de);
                    filePath_de = spanTitle.toString();
                } else {
                    ContentFileMediaBean contentFileMediaBean = mUtil.getSelectedFilePath(getActivity(), arrPaperMasterBeans.get(0).getContent_id(), "file");
                    File_path_en = contentFileMediaBean.getFile_path();
                    LogEm.e("EM", "File path en :::: " + File_path_en);
                    try {
                        // File type id 1001 skips decryption; for others a non-empty decrypted
                        // path replaces the stored one before entities are decoded.
                        if (1001 == contentFileMediaBean.getFileTypeId()) {
                        } else {
                            filePath_de = EmCryptoService.decryptString(File_path_en);
                            if (null != filePath_de) {
                                if (filePath_de.length() > 0) {
                                    File_path_en = filePath_de;
                                }
                            } else {
                                File_path_en = filePath_de;
                            }
                        }
                        try {
                            LogEm.e("EM", "Decrypted File Path:XXX::" + File_path_en);
                            Spanned spanTitle = Html.fromHtml(File_path_en);
                            filePath_de = spanTitle.toString();
                        } catch (Exception e) {
                            filePath_de = File_path_en;
                            LogEm.e("EM", "lapa lop by ::::" + e);
                        }
                    } catch (Exception e) {
                        LogEm.e("EM", "lapa lop by ::::" + e);
                    }
                }

                String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                // The project name saved in myPrefs overrides Constants.projectName_fromxml
                // whenever the key exists.
                SharedPreferences pref = getActivity().getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
                File ncrtRootDir = new File(sdcardPath, "ncrtebook");
                // Make dir if not exists
                if (!ncrtRootDir.exists()) {
                    ncrtRootDir.mkdir();
                }
                // Get project name from Pref
                if (pref.contains("projectName_fromxml"))
                    com.com.em.util.Constants.projectName_fromxml = pref.getString("projectName_fromxml", "NA");
                File parentDir = new File(ncrtRootDir.getAbsolutePath(), com.com.em.util.Constants.projectName_fromxml);
                // Make dir if not exists
                if (!parentDir.exists()) {
                    parentDir.mkdir();
                }
                String strFolderTitle = "";
                int totalCount = 0;
                // Every back-stack rack except the last becomes a folder name, with characters
                // other than letters, digits, dot and dash replaced by '_': "Ch 1: Food" becomes
                // "Ch_1__Food".
                for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size() - 1; i++) {
                    totalCount = totalCount + 1;
                    strFolderTitle = strFolderTitle + GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i).getRack_name().replaceAll("[^a-zA-Z0-9.-]", "_") + "/";
                }
                LogEm.e("EM", "-------------Path-------------" + strFolderTitle);
                LogEm.e("EM", "--------------Total count breadcrumb--------------" + totalCount);
                // with four breadcrumb levels the second one is left out of the folder path
                if (totalCount == 4) {
                    String[] temp = strFolderTitle.split("/");
                    // Example: "A/B/C/D/" splits into A, B, C, D and becomes "A/C/D", now without
                    // a trailing slash.
                    strFolderTitle = temp[0] + "/" + temp[2] + "/" + temp[3];
                }
                String finalFolder = parentDir.getAbsolutePath() + "/" + strFolderTitle;
                LogEm.e("EM", "" + finalFolder);
                File f = new File(finalFolder);
                File[] files = f.listFiles();
                // Keeps the resolved source path for onPostExecute, which needs it even when a
                // local copy exists.
                str_pdf_path_from_db = filePath_de;
                if (files != null) {
                    if (files.length > 0) {
                        // The last .pdf in the folder whose name does not end in _note.pdf wins.
                        for (int i = 0; i < files.length; i++) {
                            if (files[i].getAbsolutePath().contains(".pdf")) {
                                if (!files[i].getAbsolutePath().startsWith(".") && !files[i].getAbsolutePath().endsWith("_note.pdf")) {
                                    str_pdf_path_from_dir = files[i].getAbsolutePath();
                                }
                            }
                        }
                        // Only a path longer than two characters counts as found; null tells
                        // onPostExecute to download.
                        if (str_pdf_path_from_dir != null) {
                            if (str_pdf_path_from_dir.trim().length() > 2) {
                                return str_pdf_path_from_dir;
                            } else {
                                return null;
                            }
                        } else {
                            return null;
                        }
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            } catch (Exception e) {
                LogEm.e("Error aaya kya>>>>>>>>>", e.getMessage());
                // The download flag is cleared so another ebook can be started.
                EbookDownloadTask.isEBookDownloading = false;
                return null;
            }
        }
        /**
         * Closes the dialog and sets the click flags on every path. A source path longer than two
         * characters either opens the local copy or, when online, starts EbookDownloadTask and
         * registers the status receiver that opens the file later; offline it shows a dialog. A
         * short or null source path shows the unable-to-download toast.
         */
        @Override
        protected void onPostExecute(String output) {
            super.onPostExecute(output);
            dismissProgDialog();
            new Handler().postDelayed(enableServicesRunnable, 200);
            DashboardActivity.isserviceclickednew = true;
            if (str_pdf_path_from_db != null) {
                if (str_pdf_path_from_db.length() > 2) {
                    try {
                        if (output != null) {
                            startPdfViewerApp(output, 0);
                            EbookDownloadTask.isEBookDownloading = false;
                        } else {
                            String downloadedfileName = "";
                            // Example: "x?fileticket=abc%3d&tabid=5&mid=9": getQueryParameter
                            // decodes the value to "abc=", the "=" is removed, and the name
                            // becomes "abc_5_9.pdf". Other URLs use their last path segment.
                            if (str_pdf_path_from_db.contains("fileticket")) {
                                Uri targetUrl = Uri.parse(str_pdf_path_from_db);
                                downloadedfileName = targetUrl.getQueryParameter("fileticket");
                                String tabid = targetUrl.getQueryParameter("tabid");
                                String mid = targetUrl.getQueryParameter("mid");
                                downloadedfileName = downloadedfileName.replace("%3d", "").replace("=", "") + "_" + tabid + "_" + mid + ".pdf";
                            } else {
                                String temp[] = str_pdf_path_from_db.split("/");
                                downloadedfileName = temp[temp.length - 1];
                            }
                            if (Util.checkInternetConnection(getActivity())) {
                                // The task receives the "pdf" plus file name; the receiver is
                                // registered right after the task starts and opens the file named
                                // in the finished broadcast.
                                EbookDownloadTask objEbookDownloadTask = new EbookDownloadTask(GlobalAppClass.HomeActRef, "pdf" + downloadedfileName, str_pdf_path_from_db, str_temp_classText, str_temp_subjectText, str_temp_sub_subjectText, str_temp_chapterText);
                                objEbookDownloadTask.execute("pdf" + downloadedfileName, str_pdf_path_from_db);
                                // register PDF file Download completion receiver
                                IntentFilter filter = new IntentFilter(DownloadPdfFiles.STR_PDF_DOWNLOAD_STATUS);
                                receiverpdflistener = new PdfDownloadStatusReceiver();
                                getActivity().registerReceiver(receiverpdflistener, filter);

                            } else {
                                Util.showDeafaulDialog(getActivity(), "Mivinex:", com.com.em.util.Constants.no_internet_connected);
                                GlobalAppClass.islogobuttonclick = true;
                                DashboardActivity.isserviceclickednew = true;
                                EbookDownloadTask.isEBookDownloading = false;
                            }
                        }
                        // The click flags are set again on every outcome, including errors.
                        GlobalAppClass.islogobuttonclick = true;
                        DashboardActivity.isserviceclickednew = true;
                    } catch (Exception e) {
                        GlobalAppClass.islogobuttonclick = true;
                        DashboardActivity.isserviceclickednew = true;
                        e.printStackTrace();
                        EbookDownloadTask.isEBookDownloading = false;
                    }
                } else {
                    Toast.makeText(getActivity(), com.com.em.util.Constants.txt_unabletodownload, Toast.LENGTH_SHORT).show();
                    EbookDownloadTask.isEBookDownloading = false;
                }
            } else {
                EbookDownloadTask.isEBookDownloading = false;
                Toast.makeText(getActivity(), com.com.em.util.Constants.txt_unabletodownload, Toast.LENGTH_SHORT).show();
            }
            GlobalAppClass.islogobuttonclick = true;
            DashboardActivity.isserviceclickednew = true;
        }
    }

    /** This is the speacial Fragment, used for implementing the Practice papers */
    private class GetFilePath extends AsyncTask<PaperMasterBean, String, ContentFileMediaBean> {

        private Util mUtil;

        /**
         * Screen opened when the resolved file is not lms.js content, a video or an SWF; chosen by
         * the caller.
         */
        private Class objNextActivity;

        PaperMasterBean objPaperMasterBeans = null;

        public GetFilePath(Class objNextActivity) {

            this.objNextActivity = objNextActivity;
        }

        @Override
        protected void onPreExecute() {

            mUtil = new Util();
            super.onPreExecute();
        }

        /**
         * Type ONE reads a file path, types TWO and THREE a CRS path; any other type yields null,
         * which onPostExecute reports as an unsupported file type.
         */
        @Override
        protected ContentFileMediaBean doInBackground(PaperMasterBean... beans) {

            ContentFileMediaBean objContentFileMediaBean = null;
            objPaperMasterBeans = beans[0];

            String mServiceType = objPaperMasterBeans.getObjPaperServiceDetailBean().getmService_Type();
            int mContentId = objPaperMasterBeans.getContent_id();

            if (mServiceType.equalsIgnoreCase(ServiceTypeEnum.ONE.toString())) {
                objContentFileMediaBean = mUtil.getSelectedFilePath(getActivity(), mContentId, mServiceType);
            } else if (mServiceType.equalsIgnoreCase(ServiceTypeEnum.TWO.toString())) {
                objContentFileMediaBean = mUtil.getSelectedCrsPath(getActivity(), mContentId, mServiceType);
            } else if (mServiceType.equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {
                objContentFileMediaBean = mUtil.getSelectedCrsPath(getActivity(), mContentId, mServiceType);
            } else
                objContentFileMediaBean = null;

            return objContentFileMediaBean;
        }

        @Override
        protected void onPostExecute(ContentFileMediaBean result) {

            super.onPostExecute(result);
            if (null != result) {
                // The content folder is published globally before any path is built from it.
                com.com.em.util.Constants.content_path = objPaperMasterBeans.getObjPaperServiceDetailBean().getmContent_Folder_Name();
                String _FileNamePath = EmCryptoService.decryptString(result.getFile_path());

                LogEm.e("EM", "DashboardActivity:::FileName:::" + _FileNamePath + "   fileType:::::"
                        + objPaperMasterBeans.getObjPaperServiceDetailBean().getmService_Name());
                // finally check whether this file is available in sd card and
                // check if this is an html file, an isspring file or an mp4
                // file
                String _SDCardPath = null;
                _FileNamePath = _FileNamePath.replaceAll("[^\\p{Print}]", "");
                // Video paths are placed under crsemr/public/resources/video/ relative to the
                // project folder: "a.mp4" becomes "crsemr/public/resources/video/a.mp4".
                if (_FileNamePath.contains(".mp4") || (_FileNamePath.contains(".MP4") && !_FileNamePath.contains("crsemr/public/resources/video"))) {
                    _FileNamePath = "crsemr/public/resources/video/" + _FileNamePath;
                    _SDCardPath = com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName_fromxml + "/" + _FileNamePath;
                    try {
                        // Records the watch in the local recent-video table: the subject is the
                        // last type-4 rack seen before the first type-5 rack, the topic that
                        // type-5 rack. A first watch inserts a row with count 1, a later one
                        // increments the count. Errors here do not stop playback.
                        int crsId = result.getCrs_id();
                        String subjectName = "", subjectId = "", topicName = "", topicId = "";
                        for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size(); i++) {
                            ResourceRackIdentifier identifier = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i);
                            if ("4".equals(identifier.getRack_type_id())) {
                                subjectId = identifier.getRack_id();
                                subjectName = identifier.getRack_name();
                                LogEm.e("EM", "******************chapterId***************>" + subjectName);
                            }
                            if ("5".equals(identifier.getRack_type_id())) {
                                topicId = identifier.getRack_id();
                                topicName = identifier.getRack_name();
                                LogEm.e("EM", "******************chapterId***************>" + topicId);
                                break;
                            }
                        }

                        LoliPopCommentsDataSource objLoliPopCommentsDataSource = new LoliPopCommentsDataSource(getActivity(), "", "");
                        objLoliPopCommentsDataSource.open();
                        int count = objLoliPopCommentsDataSource.getCountOfVideo(topicId, crsId);
                        objLoliPopCommentsDataSource.close();
                        if (count == 0) {
                            ContentValues videoRecourdes = new ContentValues();
                            videoRecourdes.put("board_container_id", topicId);
                            videoRecourdes.put("subject_id", subjectId);
                            videoRecourdes.put("subject_name", subjectName);
                            videoRecourdes.put("chapterortopic_id", topicId);
                            videoRecourdes.put("chapterortopic_name", topicName);
                            videoRecourdes.put("board_service_id", Integer.valueOf(com.com.em.util.Constants.mServiceIdFromConstant));
                            videoRecourdes.put("board_id", GlobalAppClass.studentSessionBean.getSelected_board_id());
                            videoRecourdes.put("board_name", GlobalAppClass.studentSessionBean.getSelected_board_name());
                            videoRecourdes.put("class_id", GlobalAppClass.studentSessionBean.getSelected_class_id());
                            videoRecourdes.put("class_name", GlobalAppClass.studentSessionBean.getSelected_class_name());
                            videoRecourdes.put("video_data_type", 1);
                            videoRecourdes.put("video_path", _FileNamePath);
                            videoRecourdes.put("video_count", 1);
                            videoRecourdes.put("file_id", crsId);
                            objLoliPopCommentsDataSource.open();
                            objLoliPopCommentsDataSource.insertRecentWathVideo(videoRecourdes);
                            objLoliPopCommentsDataSource.close();
                        } else {
                            objLoliPopCommentsDataSource.open();
                            objLoliPopCommentsDataSource.upadateWatchVideoCount(topicId, crsId);
                            objLoliPopCommentsDataSource.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    _SDCardPath = getHtmlFilePath(_FileNamePath);
                }
                try {
                    File fileCheck = new File(_SDCardPath);
                    // A missing internal file is replaced by the external-card copy only when that
                    // copy exists.
                    if (!fileCheck.exists()) {
                        String path = com.com.em.util.Constants.EXT_LSDCARD_ANDROID_FOLDER_PATH + "/Mivinex/" + com.com.em.util.Constants.projectName_fromxml + "/" + _FileNamePath;
                        if ((new File(path)).exists()) {
                            _SDCardPath = path;
                        }
                    }
                } catch (Exception e1) {
                }
                // check whether lms.js is in the file's folder, which marks iSpring content
                LogEm.e("EM", ":::Modified File Name:::" + _SDCardPath);
                File objFileQuestionPath = new File(_SDCardPath);
                // lms.js in the file's folder sends the path to isContainISpring.
                if (objFileQuestionPath.exists()) {
                    boolean containismartfile = false;
                    File filef = objFileQuestionPath.getAbsoluteFile();
                    String Parent = filef.getParent();
                    File objFile = new File(Parent);
                    File lister[] = objFile.listFiles();
                    if (null != lister) {
                        for (int i = 0; i < lister.length; i++) {
                            if (lister[i].getName().toLowerCase().contains("lms.js")) {
                                containismartfile = true;
                                break;
                            }
                        }
                    }
                    if (containismartfile) {
                        isContainISpring(_FileNamePath, objPaperMasterBeans.getObjPaperServiceDetailBean().getmService_Name());
                    } else if (_FileNamePath.toLowerCase().contains(".mp4")
                            && (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP || Build.MANUFACTURER.toLowerCase().contains("samsung"))) {
                        // .mp4 above API 21, or on the matched manufacturer, writes the video page
                        // and then chooses: the matched manufacturer string plays in Mecerplayer;
                        // when Util.Osname() is 1, streaming mode or one of three model strings
                        // opens VideoPlayerActivity with the path plus "&ACTION=PROCESS", others
                        // run DecryptorTask with this fragment as listener; any other device also
                        // uses Mecerplayer.
                        try {
                            File _sdCard = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/index.html");
                            // The page is created only when missing; the stream truncates an
                            // existing one, so each video rewrites it.
                            if (!_sdCard.exists())
                                _sdCard.createNewFile();
                            FileOutputStream fos_sdCard_this = new FileOutputStream(_sdCard);
                            OutputStreamWriter out = new OutputStreamWriter(fos_sdCard_this);
                            out.append(mp4Template(prepareServicePlayUrl(_FileNamePath, com.com.em.util.Constants.content_path)));
                            out.close();
                            fos_sdCard_this.close();

                            if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {
                                LogEm.e("EM", "Playing the File:::::With MECCER");
                                Intent objNextIntent = new Intent(getActivity(), Mecerplayer.class);
                                objNextIntent.putExtra("urldata", prepareServicePlayUrl(_FileNamePath, com.com.em.util.Constants.content_path));
                                Offline_Fragment_Practice.this.startActivity(objNextIntent);
                            } else if (1 == com.com.em.util.Util.Osname()) {
                                if (com.com.em.util.Constants.isVideoStreamingEnabled == 1 || Build.MODEL.equalsIgnoreCase("SM-T231") || Build.MODEL.equalsIgnoreCase("SM-T561")
                                        || Build.MODEL.equalsIgnoreCase("SM-T116")) {
                                    Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                                    intent.putExtra("URI", com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName_fromxml + "/" + _FileNamePath
                                            + "&ACTION=PROCESS");
                                    startActivity(intent);
                                } else {
                                    LogEm.e("EM", "Playing the File:::::With  Util.Osname()");
                                    new DecryptorTask(getActivity(), Offline_Fragment_Practice.this, "mnt/extsd/").execute(com.com.em.util.Constants.sdCard_Path
                                            + com.com.em.util.Constants.projectName_fromxml + "/" + _FileNamePath);
                                }
                                dismissProgDialog();

                            } else {
                                LogEm.e("EM", "Playing the File:::::ELSE 2504");
                                Intent objNextIntent = new Intent(getActivity(), Mecerplayer.class);
                                objNextIntent.putExtra("urldata", prepareServicePlayUrl(_FileNamePath, com.com.em.util.Constants.content_path));
                                Offline_Fragment_Practice.this.startActivity(objNextIntent);
                                dismissProgDialog();
                            }
                        } catch (Exception e) {
                            LogEm.e("EM", "Exception in playing the File:::::" + e);
                        }
                    } else if (_FileNamePath.toLowerCase().contains(".swf")
                            && (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1 || Build.MANUFACTURER.toLowerCase().contains("samsung"))) {
                        // .swf on the newer path writes the SWF page; with Util.Osname() 1 the
                        // type is reported as unsupported, otherwise only a log line is written.
                        // An IOException while writing is dropped.
                        try {

                            File _sdCard = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/index.html");
                            if (!_sdCard.exists())
                                _sdCard.createNewFile();
                            FileOutputStream fos_sdCard_this = new FileOutputStream(_sdCard);
                            OutputStreamWriter out = new OutputStreamWriter(fos_sdCard_this);
                            StringBuilder objStringBuilderTemp = htmlGeckoViewNonSwf(prepareServicePlayUrl(_FileNamePath, com.com.em.util.Constants.content_path));

                            LogEm.e("EM", "Html To Write :2222::" + objStringBuilderTemp.toString());
                            out.append(objStringBuilderTemp.toString());
                            out.close();
                            fos_sdCard_this.close();

                            if (1 == com.com.em.util.Util.Osname()) {

                                dismissProgDialog();
                                showDialog_File_Not_Found("Alert", com.com.em.util.Constants.txt_filetypenotsupported);
                            } else {
                                LogEm.e("EM", "Commented EMbrowser:" + objStringBuilderTemp.toString());
                                dismissProgDialog();
                            }
                        } catch (IOException e) {
                        }

                    } else {
                        // Remaining cases: .swf opens DisplayFileTypeService, .mp4 uses the same
                        // player choice as above, and everything else opens the screen given to
                        // the task.
                        LogEm.e("EM", "::Dashboard:::L2816");
                        if (_FileNamePath.toLowerCase().contains(".swf")) {
                            Intent objNextIntent = new Intent(getActivity(), DisplayFileTypeService.class);
                            Bundle mBundle = new Bundle();
                            mBundle.putSerializable("data", objPaperMasterBeans);
                            objNextIntent.putExtra("bundle", mBundle);
                            startActivity(objNextIntent);
                            dismissProgDialog();
                        } else {
                            if (objFileQuestionPath.toString().contains(".mp4")) {
                                if (com.com.em.util.Constants.isVideoStreamingEnabled == 1 || Build.MODEL.equalsIgnoreCase("SM-T231") || Build.MODEL.equalsIgnoreCase("SM-T561")
                                        || Build.MODEL.equalsIgnoreCase("SM-T116")) {
                                    Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                                    intent.putExtra("URI", com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName_fromxml + "/" + _FileNamePath + "&ACTION=PROCESS");
                                    startActivity(intent);
                                } else {
                                    LogEm.e("EM", "Playing the File:::::With  Util.Osname()");

                                    new DecryptorTask(getActivity(), Offline_Fragment_Practice.this, "mnt/extsd/").execute(com.com.em.util.Constants.sdCard_Path
                                            + com.com.em.util.Constants.projectName_fromxml + "/" + _FileNamePath);
                                }
                                dismissProgDialog();
                            } else {
                                Intent objNextIntent = new Intent(getActivity(), objNextActivity);
                                Bundle mBundle = new Bundle();
                                mBundle.putSerializable("data", objPaperMasterBeans);
                                objNextIntent.putExtra("bundle", mBundle);
                                dismissProgDialog();
                                startActivity(objNextIntent);
                            }
                        }
                    }

                } else {
                    // The file exists at neither location.
                    dismissProgDialog();
                    if (com.com.em.util.Constants.content_path != null) {
                        showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.file_not_found);
                    } else {
                        showAlertMessage("Alert", "Content path found found!");
                    }
                }

            } else {

                // A null result means no path was found for this service type.
                try {

                    dismissProgDialog();

                } catch (NullPointerException e) {

                }
                showDialog_File_Not_Found(com.com.em.util.Constants.alert, com.com.em.util.Constants.txt_filetypenotsupported);

            }

        }

    }

    /**
     * Loads the LO titles of one content id off the main thread; the first title's paper name is
     * copied onto the bean before DisplayLOTypeService opens with clickedTitle. No titles shows
     * the unsupported-type dialog.
     */
    private class GetFilePath_LoType extends
            AsyncTask<PaperMasterBean, String, ArrayList<PaperMasterBean>> {
        PaperMasterBean objPaperMasterBeans;
        private Util mUtil;

        @Override
        protected void onPreExecute() {
            mUtil = new Util();

            super.onPreExecute();
        }

        @Override
        protected ArrayList<PaperMasterBean> doInBackground(PaperMasterBean... params) {
            objPaperMasterBeans = params[0];
            ArrayList<PaperMasterBean> arrPaperMasterTitleTypeBeans = new ArrayList<>();
            int content = objPaperMasterBeans.getContent_id();

            // Despite the variable name, this is the query text for the LO title.
            String dataBaseName = SqlQueriesSingletonEnum.INSTANCE.getQueries().getDetailsForLOTitle(String.valueOf(content));

            CommentsDataSource datasource = new CommentsDataSource(getActivity(), dataBaseName, "type_details");

            datasource.open();

            arrPaperMasterTitleTypeBeans = datasource.getTitlesForFileOrCrs();

            datasource.close();

            return arrPaperMasterTitleTypeBeans;
        }

        @Override
        protected void onPostExecute(
                ArrayList<PaperMasterBean> aListPaperMasterBeans) {
            super.onPostExecute(aListPaperMasterBeans);
            LogEm.e("Em", "Calling Service" + aListPaperMasterBeans.toString());
            if (aListPaperMasterBeans.size() > 0) {
                Intent intent = new Intent(getActivity(), DisplayLOTypeService.class);
                Bundle args = new Bundle();
                args.putString("title", clickedTitle);
                objPaperMasterBeans
                        .setPaper_name(aListPaperMasterBeans.get(0).getPaper_name());
                args.putSerializable("data", objPaperMasterBeans);
                intent.putExtra("bundle", args);
                dismissProgDialog();
                startActivity(intent);
            } else {
                try {
                    dismissProgDialog();
                } catch (NullPointerException e) {

                }
                showDialog_File_Not_Found(
                        com.com.em.util.Constants.alert,
                        com.com.em.util.Constants.txt_filetypenotsupported);
            }
        }

    }

    /**
     * Resolves a sub-service in the background the way loadContentData resolves a service:
     * repository service ids, container ids from the back stack or schedule, then content ids. The
     * first content id supplies the folder, the language and, for untyped, virtual-lab or the
     * named game services, the service type. The result goes to StartSelectedServiceHelper, or an
     * unavailable alert when nothing is found.
     */
    private class GetSubServiceDetails extends
            AsyncTask<ProductServiceBean, String, ProductServiceBean> {
        private ProductServiceBean objProductGroupServiceBean;

        @Override
        protected void onPreExecute() {
            showProgressDialog();
            super.onPreExecute();
        }

        @Override
        protected ProductServiceBean doInBackground(
                ProductServiceBean... params) {
            Log.e("EM", ":::::GetSubServiceDetails::::::::");

            objProductGroupServiceBean = params[0];
            // mboard_id is written from the background thread here.
            mboard_id = com.com.em.util.Constants.mServiceIdFromConstant;

            String repository_board_service_tagging_query = sqlQueriesSingleton
                    .getQueries()
                    .getRepositoryServiceId(params[0].getmBoard_Service_Id());

            CommentsDataSource datasource_service_tagging = new CommentsDataSource(
                    getActivity(), repository_board_service_tagging_query,
                    "repository_board_service_tagging");
            datasource_service_tagging.open();

            ArrayList<Integer> mrepository_service = datasource_service_tagging
                    .getRepositoryContainerId(1);

            datasource_service_tagging.close();

            objProductGroupServiceBean
                    .setRepository_service_id(mrepository_service);
            String objStringBuilder = "";

            if (isschedule) {
                objStringBuilder = com.com.em.util.Constants.scheduleStringValue;
            } else {
                // Rack ids of the navigation back stack, the first one replaced by "0"
                for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
                        .size(); i++) {
                    // Same id list as loadContentData: racks 12, 34, 56 give "0,34,56"; an empty
                    // back stack makes the substring below throw.
                    String id = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
                            .get(i).getRack_id();
                    if (i == 0)
                        id = "0";
                    objStringBuilder += id + ",";
                    System.out.println(objStringBuilder);
                }
                objStringBuilder = objStringBuilder.substring(0,
                        objStringBuilder.length() - 1);
            }
            LogEm.e("Em", ":::::::::::::::::::::::required id:::::::::::::::::" + objStringBuilder);

            String repository_board_tagging_query = sqlQueriesSingleton
                    .getQueries()
                    .getRepositoryContainerId(objStringBuilder);

            CommentsDataSource datasource_tagging = new CommentsDataSource(
                    getActivity(), repository_board_tagging_query,
                    "repository_board_tagging");
            datasource_tagging.open();

            ArrayList<Integer> mrepository_containe_ids = datasource_tagging
                    .getRepositoryContainerId(0);

            datasource_tagging.close();

            objProductGroupServiceBean.setRepository_container_id(mrepository_containe_ids);

            //Query For All Content Ids
            String All_content_id_query = "";

            // Board service id 10576 uses the query variant without CRS titles.
            if (objProductGroupServiceBean.getmBoard_Service_Id() == 10576) {
                All_content_id_query = sqlQueriesSingleton.getQueries().getAllContentIdsWithoutCRSTitles(
                        TextUtils.join(",", mrepository_containe_ids),
                        TextUtils.join(",", mrepository_service));
            } else {
                All_content_id_query = sqlQueriesSingleton.getQueries().getAllContentIds(TextUtils.join(",", mrepository_containe_ids),
                        TextUtils.join(",", mrepository_service));
            }

            CommentsDataSource mCommentsDataSource = new CommentsDataSource(
                    getActivity(), All_content_id_query,
                    "main_content");
            mCommentsDataSource.open();

            ArrayList<ContentIdsBean> aLContentIdsBeans = new ArrayList<ContentIdsBean>();

            aLContentIdsBeans.clear();

            aLContentIdsBeans = mCommentsDataSource.getContentIds();

            mCommentsDataSource.close();

            Log.i("datasource", "objProductGroupServiceBean.getmService_Type :: 444444444444444444444444444" + objProductGroupServiceBean.getmService_Type());

            // No content ids: null makes onPostExecute show the unavailable alert.
            if (aLContentIdsBeans.size() > 0) {
                if (objProductGroupServiceBean.getmService_Type() == null
                        || objProductGroupServiceBean.getmService_Type().equals("")
                        || objProductGroupServiceBean.getmService_Type().equals("virtual-lab")
                        || "Bubbles".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name())
                        || "Memory Match".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name())
                        || "True False".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) ||
                        "Missing Blocks".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) ||
                        "Mind Game".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) ||
                        "Drag and Drop".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) ||
                        "Draw the Line".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) ||
                        "Tick and Cross".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) ||
                        "Click Click".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) || "Just A Minute".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()))
                    objProductGroupServiceBean
                            .setmService_Type(aLContentIdsBeans.get(0)
                                    .getmServiceType());

                // Folder name and language are taken from the first content id whatever the
                // service type.
                objProductGroupServiceBean
                        .setmContent_Folder_Name(aLContentIdsBeans.get(0)
                                .getmContentFolderName());
                objProductGroupServiceBean
                        .setmLangType(aLContentIdsBeans.get(0).getmLangType());
                objProductGroupServiceBean
                        .setObjContentIds(aLContentIdsBeans);
                return objProductGroupServiceBean;
            } else
                return null;
        }

        @Override
        protected void onPostExecute(ProductServiceBean objProductGroupServiceBean) {
            super.onPostExecute(objProductGroupServiceBean);
            {
                // A found service counts as a launch for onResume; StartSelectedServiceHelper then
                // opens it with DashboardActivity's static clicked position and group.
                if (objProductGroupServiceBean != null) {
                    iMainclass = 1;
                    startTime = System.currentTimeMillis();
                    new StartSelectedServiceHelper(getActivity(), "", pDialog, null, DashboardActivity.clicked_pos,
                            DashboardActivity.clicked_grp_id).loadContentData(objProductGroupServiceBean);
                } else {
                    dismissProgDialog();
                    showAlertMessage(com.com.em.util.Constants.alert,
                            com.com.em.util.Constants.service_unavailable);
                }
            }

        }
    }

    /**
     * Loads the questions of the given previous-year papers off the main thread behind its own
     * loading dialog, then opens PreviousYearQuestionActivity with them.
     */
    public class GetQuestionInfo extends AsyncTask<Void, Void, Boolean> {
        ArrayList<PaperDetailBean_IITJEE> paperdetail_list = new ArrayList<>();
        private Context context;
        String paper_id, str_board_container_id;
        boolean status;
        private ProgressDialog dialog;

        public GetQuestionInfo(Context context, String paper_id, String str_board_container_id) {
            this.context = context;
            this.paper_id = paper_id;
            this.str_board_container_id = str_board_container_id;
        }

        @Override
        public void onPreExecute() {
            try {
                dialog = new ProgressDialog(context);
                dialog.setMessage("Loading...");
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {
            try {

                // An exception leaves paperdetail_list empty, and the activity still opens with
                // that list.
                paperdetail_list = getQuestionIDsForSelectedChapter(paper_id, str_board_container_id);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return status;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            try {
                // The activity is started before the dialog is dismissed; a failure in either is
                // only printed.
                startPreviousPaperQuestionService(paperdetail_list);
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }
    }
}
