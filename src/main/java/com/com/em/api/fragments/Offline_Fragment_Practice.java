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

/**
 * Lists the services of one product group for offline use. It also receives the callbacks for
 * service selection and for decryption completion, and starts the matching player screen for each.
 */
public class Offline_Fragment_Practice extends Fragment implements ServiceSelectionListener, DataserviceListener{

    /*Adapter for populating the service listType in th LPT screen*/
    LptServicesAdapterOffline adapter;

    ArrayList<ProductGroupsBean> productBean;
    private String clickedTitle;

    View view;
    String getChapterId= "",subjectId="";
    /*RecyclerView object to Display List of Services*/
    RecyclerView recyclerView;
    public ArrayList<Model_Lpt_Updated> model_lpt_practice = new ArrayList<>();
    private boolean _hasLoadedOnce = false;
    int icon_color;
    private boolean isFirstTime=true;
    int selected_group_index=0;
    String selected_group_color="#000000";

    SharedPreferences pref;
    Context _context;
    public Context activity_context;

    private static final String TAG = "EM";

    /**
     * These statics are shared by every instance and outlive the fragment. onServiceSelected
     * writes clicked_pos and clicked_grp_id so that other screens can read the last selection.
     */
    public static String subjectText="";
    public static String classText="";

    public static String sub_subjectText="";
    public static String chapterText="";
    public static int clicked_pos=-1;
    public static int clicked_grp_id=-1;

    private boolean isschedule = false;
    private String Search_breadcrumb="";


    private WeakReference<ArrayList<HashMap<String, String>>> weakarrTabletsDetails;
    ArrayList<HashMap<String, String>> arr_tabletsdetails;
    private WeakReference<ArrayList<ContentQuestionMediaBean>> weakArrContentQuestionMediaBean;



    private ProgressDialog pDialog;
    private String serviceNameForPdf = "";
    private int mboard_id = 0;
    private int isAvaEbookSerInIntlDb = 0;
    private int iMainclass = 0;



    private SharedPreferences myInfoPrefs;




    private SqlQueriesSingletonEnum sqlQueriesSingleton;

    private ProgressDialog progressDialog;

    private PdfDownloadStatusReceiver receiverpdflistener;


    private boolean isNewPlayerJs;

    private Runnable enableServicesRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    public Offline_Fragment_Practice() {
    }

    /**
     * selected_group_index must be a valid index into productBean, because setAdapter and
     * onServiceSelected both call get() with it. When the framework re-creates a fragment it uses
     * the no-argument constructor, so these values are not restored and the list stays empty.
     */
    public Offline_Fragment_Practice(int icon_color, ArrayList<ProductGroupsBean> productBean, int selected_group_index) {
        this.icon_color=icon_color;
        this.productBean=productBean;
        this.selected_group_index=selected_group_index;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.offline_lpt_details, container, false);

        sqlQueriesSingleton = SqlQueriesSingletonEnum.INSTANCE;
        activity_context=getActivity();
        // setId needs the inflated view, and setAdapter needs the recyclerView that setId looks
        // up, so these steps must keep this order.
        setId();
        initialize();
        // Any exception while building the adapter is dropped, and the inflated view is still
        // returned.
        try {
            if(productBean!=null && productBean.size()>0) {
                LogEm.e(TAG,"::::::::::Total Size::::::"+productBean.size());
                setAdapter();
            }
        }catch (Exception e){
        }
        return view;
    }

    private void setAdapter(){

        if(productBean!=null && productBean.size()>0) {
            recyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());


            // selected_group_color is never assigned in this class, so the adapter always receives
            // "#000000".
            adapter = new LptServicesAdapterOffline(this, productBean.get(selected_group_index).getmProductGroupServiceBean(), getActivity(),selected_group_color);
            recyclerView.setAdapter(adapter);


        }
    }


    /**
     * The subject and chapter ids are resolved in priority order. The global exam details come
     * first, then the stored preferences. Any value that is still empty falls back to the search
     * ids, so an empty preferred subject becomes PPUConstants.serch_subjectId.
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
        // This holds the subject id after all fallbacks have been applied.
        selectedSubjectID = subjectId;
    }

    private String selectedSubjectID = "";

    private void setId() {
        recyclerView = view.findViewById(R.id.recycler_view);
    }

    @Override
    public void onServiceSelected(Integer selectedPosition) {
        try {
            // Without the content root on storage, the user only gets the exit dialog. Nothing is
            // recorded or loaded in that case.
            if (!new File(com.com.em.util.Constants.sdCard_Path).exists()) {
                Util.showDialogExit(getActivity(), "Learnly", com.com.em.util.Constants.str_sdcard_mesg_path);
            } else {

                // The groups list is published globally before loading, so screens started later
                // see the same groups. Errors are dropped, and the log line below runs either way.
                GlobalAppClass.getInstance().arrobjProductGroups = productBean;
                clicked_pos = selectedPosition;
                clicked_grp_id = selected_group_index;

                loadContentData(productBean.get(selected_group_index).getmProductGroupServiceBean().get(selectedPosition));
            }
        } catch (Exception e) {
        }
        Log.e(TAG, "Selected Service:::::::::"+selectedPosition);
    }

    public boolean isserviceClickHandlerExecuting = false;

    @Override
    public void onAnimationTitleClicked(PaperMasterBean currentpaperMasterBean) {
        // The groups are published first, then the file path is resolved in a background task
        // before the title-type screen opens.
        GlobalAppClass.getInstance().arrobjProductGroups = productBean;
        new GetFilePath(DisplayCRSTitleTypeService.class).execute(currentpaperMasterBean);

    }

    @Override
    public void onSubserviceListItemSelected(ProductServiceBean currentService) {
        try {
            new GetSubServiceDetails().execute(currentService);
        }catch (Exception e){
        }
    }

    @Override
    public void onSubserviceListItemSelectedWithContentIds(ProductServiceBean currentService, int position, int subPosition) {
        // subPosition must lie within the service's content ids, because it picks the entry and is
        // also passed on.
        startContentDisplayScreen(currentService.getObjContentIds().get(subPosition), subPosition, currentService);
    }
    @Override
    public void onSubServiceTitleListSelected(ProductServiceBean subService) {
        // This takes the position and group from DashboardActivity's statics, not from this
        // fragment's own fields.
        new StartSelectedServiceHelper(getActivity(),"",pDialog,null,DashboardActivity.clicked_pos,DashboardActivity.clicked_grp_id).loadContentData(subService);

    }

    private int screen_code;


    private long startTime = 0;

    private String str_doubleclick = "";


    @Override
    public void onDecryptionCompletedLcms(String btn_text,String playPath,ServiceTypeEnum serviceCode) {
        LogEm.e(TAG, ":::::::::::FINAL :HTML:Play Path:::::::::11111111::::::" + btn_text);
        // The incoming playPath is replaced, so "/x/abc" becomes "/x/abc/content/index.html".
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
    @Override
    public void onDecryptionCompletedFLASH2HTML(String btn_text,String path,int normal, ContentFileMediaBean currentContentFileMediaObj ) {
        // Only a path equal to "ISPRING" in any case opens a player. Every other value is only
        // logged.
        if ("ISPRING".equalsIgnoreCase(path)) {
            Log.e(TAG,"------------->CALLED AFTER DECRYPTION----------->"+btn_text);
            LogEm.e(TAG, ":::::::::::FINAL :HTML:Play Path::::::::::::101010:::" + btn_text);
            btn_text =btn_text+ "/content/index.html";
            LogEm.e(TAG, ":::::::::::::Play Path:::::::::::::1616::" + btn_text);
            Intent open_Player_Activity=new Intent();

            // On API 28 or later, for the listed manufacturers, a newer player is chosen.
            // DirectData == 1 selects EmPresentationNew, and any other value selects
            // MainActivityIspringNorNew.
            if (Build.VERSION.SDK_INT>=28&&(Build.MANUFACTURER.toLowerCase().contains("samsung")||Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("LENOVO")||Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("ACER"))) {

                LogEm.e(TAG, ":::::::::::::Play Path:::::::::::::Samsung::" + btn_text);
                if (com.com.em.util.Constants.DirectData == 1) {
                    open_Player_Activity.setClass(getActivity(), EmPresentationNew.class);
                } else {
                    open_Player_Activity = new Intent(getActivity(), MainActivityIspringNorNew.class);
                }

            }else{
                open_Player_Activity = new Intent(getActivity(),MainActivityIspringNor.class );
            }

            // The same extras are sent whichever player class was chosen above.
            open_Player_Activity
                    .putExtra("HTML_PATH",btn_text);
            open_Player_Activity.putExtra("BREADCRUMB", "Learnly");
            open_Player_Activity.putExtra("SDCARD_PATH", com.com.em.util.Constants.sdCard_Path);
            open_Player_Activity.putExtra("PROJECT_PATH", com.com.em.util.Constants.projectName_fromxml);
            open_Player_Activity.putExtra("IS_HTML_ENC", false);
            open_Player_Activity.putExtra("IS_CONTENT_ISPRING", true);
            open_Player_Activity.putExtra("ANDROID_AUDIO_PLAYER", 0);
            open_Player_Activity.putExtra("isNewPlayerJs", this.isNewPlayerJs);
            open_Player_Activity.putExtra("isdebug",com.com.em.util.Constants.isEmbeddedDebug);

            startActivity(open_Player_Activity);

        } else {
            Log.e(TAG,"------------->CALLED AFTER DECRYPTION----------->"+btn_text);
        }
    }


    @Override
    public void onDecryptionComplete(String currentVideoPath) {
        LogEm.e("Em", "::::::::::::::::::Complete Video Path:::::::OUTER:::::" + currentVideoPath);
        // The match is case-sensitive apart from the two spellings listed, so ".Mp4" goes to the
        // final branch.
        if (currentVideoPath.contains(".mp4") || currentVideoPath.contains(".MP4")) {

            LogEm.e("Em", "::::::::::::::::::Complete Video Path::::::::::::5555555555555555555" + currentVideoPath);

            // Only the file name is kept, and the player reads it from the tempfiles folder on
            // external storage. For example, "/a/b/c.mp4" becomes "<external>/tempfiles/c.mp4". A
            // path with no slash is kept whole, because lastIndexOf gives -1 and -1 + 1 = 0.
            currentVideoPath = currentVideoPath.substring(currentVideoPath.lastIndexOf("/") + 1);
            String playPath = Environment.getExternalStorageDirectory() + "/tempfiles/" + currentVideoPath;
            LogEm.e("Em", ":::::::::::::Play Path:::::::::::::1717::" + playPath);


            Intent videoPlayer = new Intent(getActivity(), VideoPlayerForOffline.class)
                    .setData(Uri.parse(playPath)).putExtra("content_id", 3).putExtra("content_id", 1233).putExtra("content_type", 3);
            getActivity().startActivity(videoPlayer);

            // Only the video branch and the final branch dismiss the progress dialog. The html
            // branch leaves it as it is.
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
            // This launch takes the audio-player flag from the constants, while the other player
            // launches in this class pass 0.
            open_Player_Activity.putExtra("ANDROID_AUDIO_PLAYER", com.com.em.util.Constants.IsAndroidAudioPlayerEnabled);


            startActivity(open_Player_Activity);
        } else {
            dismissProgDialog();
            if (com.com.em.util.Constants.content_path != null) {
                showAlertMessage(com.com.em.util.Constants.alert,
                        com.com.em.util.Constants.file_not_found);
            } else {
                showAlertMessage("Alert", "Content path found found!");
            }
        }
    }

    /**
     * Builds an HTML page that embeds the video, sized as a fraction of the screen. Two listed
     * models use 0.6 of width and height. One model uses 0.4 of the width and 0.4 of the height
     * minus 100. All others use 0.9, so a 1280-pixel-wide screen gives "1152.0px", since a double
     * is appended with its decimal.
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

        String footer = Util.getMathMlData() +
                "</head><body > <div align=\'center\'>"
                + body.toString() + "</div></body></html>";

        return header + footer;
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(true);
        // The flag is set only once the fragment is added and shown and the call reports it as
        // visible to the user. Nothing here resets it.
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
    private class PdfDownloadStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                LogEm.e("PdfDownloadStatusReceiver :: ", intent.getStringExtra("file_path"));
                if (intent.getStringExtra("file_path") != null && receiverpdflistener != null) {
                    try {
                        getActivity().unregisterReceiver(receiverpdflistener);
                        startPdfViewerApp(intent.getStringExtra("file_path"), 0);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }
}
