package com.com.em.api.fragments;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForOffline;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.dataservice.Constants;
import com.android.em.process.EmPresentation;
import com.android.em.process.MainActivity;
import com.android.em.process.MainActivityIspringNor;
import com.mellaren.sun.mivinex.db.CommentsDataSource;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.db.beans.ProgressReportBean;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.utility.Utility;
import com.com.em.api.listeners.ServiceSelectionListener;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.bean.ResourceRackIdentifier;
import com.com.em.emannotate.DashboardActivity;
import com.com.em.emannotate.DisplayCRSTypeService;
import com.com.em.emannotate.EmPresentationNew;
import com.com.em.emannotate.MainActivityIspringNorNew;
import com.com.em.emannotate.MediaFileTypeDisplayHelper;
import com.com.em.emannotate.StartSelectedServiceHelper;
import com.com.em.listeners.DataserviceListener;
import com.com.em.util.LogEm;
import com.com.em.util.PrefUtils;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.SharedPreferenceKeys;
import com.com.em.util.Util;
import com.em.extramarksplayer.VideoPlayerActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.apache.commons.lang3.time.DurationFormatUtils;
import org.json.JSONObject;

/**
 * Handles service selections and decryption callbacks by launching the matching player screen.
 * After a selection, the next onResume records a progress report row with visit time and sitting
 * count.
 */
public class Offline_Fragment_Learn extends Fragment implements
        ServiceSelectionListener, DataserviceListener {
    private ProgressDialog pDialog;
    private long startTime = 0;
    int selected_group_index = 0;
    public static int clicked_grp_id = -1;
    public static int clicked_pos = -1;
    String selectedSubjectID = "";
    private ProductServiceBean objProductGroupServiceBean;
    ArrayList<ProductGroupsBean> productBean;
    private int iMainclass = 0;

    // **************************************** SUBSERVICE IN LIST of
    // SUBSERVICE*************************************//
    @Override
    public void onSubserviceListItemSelectedWithContentIds(
            ProductServiceBean item, int service_type, int clickedpos) {

        objProductGroupServiceBean = new ProductServiceBean();
        objProductGroupServiceBean = item;
        iMainclass = 1;
        // Visit start, read by getVistTimeDuration when the user comes back in onResume.
        startTime = System.currentTimeMillis();
        try {
            com.com.em.util.Constants.mServiceIdFromConstant = item.getmBoard_Service_Id();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Service type 1 builds the paper bean from the first sub-service when one exists. Type 2
        // opens a file-type screen. Type 3 loads content after checking the storage path.
        if (service_type == 1) {
            boolean objContentIdsFlag = false;
            PaperMasterBean objMasterBean = new PaperMasterBean();
            // Sub-services exist but the first has no content ids: the flag stays false and the
            // user gets "Service not available!".
            if (item.getArrSubServicesList() != null
                    && item.getArrSubServicesList().size() > 0) {
                if (item.getArrSubServicesList().get(0).getObjContentIds() != null
                        && item.getArrSubServicesList().get(0).getObjContentIds().size() > 0) {
                    objContentIdsFlag = true;
                    objMasterBean.setContent_id(item.getArrSubServicesList()
                            .get(0).getObjContentIds().get(0).getmContentId());
                }
                PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
                objPaperServiceDetailBean.setmBoard_Service_Id(item
                        .getArrSubServicesList().get(0).getmBoard_Service_Id());
                objPaperServiceDetailBean.setmContent_Folder_Name(item
                        .getArrSubServicesList().get(0)
                        .getmContent_Folder_Name());
                objPaperServiceDetailBean.setmService_Name(item
                        .getArrSubServicesList().get(0).getmService_Name());
                objPaperServiceDetailBean.setmService_Type(item
                        .getArrSubServicesList().get(0).getmService_Type());
                objPaperServiceDetailBean.setmTemplate_Id(item
                        .getArrSubServicesList().get(0).getmTemplate_Id());
                objPaperServiceDetailBean.setRepository_service_id(item
                        .getArrSubServicesList().get(0)
                        .getRepository_service_id());
                objMasterBean.setObjPaperServiceDetailBean(objPaperServiceDetailBean);
            }else{
                // With no sub-services, the item itself must carry at least one content id; an
                // empty list throws here.
                objContentIdsFlag = true;
                objMasterBean.setContent_id(item.getObjContentIds().get(0).getmContentId());
                PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
                objPaperServiceDetailBean.setmBoard_Service_Id(item.getmBoard_Service_Id());
                objPaperServiceDetailBean.setmContent_Folder_Name(item.getmContent_Folder_Name());
                objPaperServiceDetailBean.setmService_Name(item.getmService_Name());
                objPaperServiceDetailBean.setmService_Type(item.getmService_Type());
                objPaperServiceDetailBean.setmTemplate_Id(item.getmTemplate_Id());
                objPaperServiceDetailBean.setRepository_service_id(item.getRepository_service_id());
                objMasterBean.setObjPaperServiceDetailBean(objPaperServiceDetailBean);
            }

            if (objContentIdsFlag == true) {
                // "Lesson", in any case, opens the display screen directly instead of resolving a
                // file path. The flag above guarantees the content id list used below is
                // non-empty.
                if (item.getmService_Name().equalsIgnoreCase("Lesson")) {
                    if (item.getArrSubServicesList() != null
                            && item.getArrSubServicesList().size() > 0) {
                        startContentDisplayScreen(item
                                .getArrSubServicesList().get(0).getObjContentIds().get(0),
                                0);
                    } else {
                        startContentDisplayScreen(item.getObjContentIds().get(0), 0);
                    }
                } else {
                    new GetFilePathForContent().execute(objMasterBean);
                }
            } else {
                Toast.makeText(getActivity(), "Service not available!",
                        Toast.LENGTH_LONG).show();
            }
        } else if (service_type == 2) {

            PaperMasterBean objMasterBean = new PaperMasterBean();
            // Type 2 needs at least one content id. The service type comes from that content id,
            // not from the item.
            objMasterBean.setContent_id(item.getObjContentIds().get(0)
                    .getmContentId());
            PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
            objPaperServiceDetailBean.setmBoard_Service_Id(item
                    .getmBoard_Service_Id());
            objPaperServiceDetailBean.setmContent_Folder_Name(item
                    .getmContent_Folder_Name());
            objPaperServiceDetailBean.setmService_Name(item.getmService_Name());
            objPaperServiceDetailBean.setmService_Type(item.getObjContentIds()
                    .get(0).getmServiceType());
            objPaperServiceDetailBean
                    .setmTemplate_Id(item.getmTemplate_Id());
            objPaperServiceDetailBean.setRepository_service_id(item.getRepository_service_id());
            objMasterBean.setObjPaperServiceDetailBean(objPaperServiceDetailBean);

            new MediaFileTypeDisplayHelper(getActivity(), null, pDialog, "",
                    DisplayCRSTypeService.class).startFileTypeScreen(objMasterBean);
        } else if (service_type == 3) {
            try {
                // Nothing loads unless the storage path exists. Any exception in this block is
                // swallowed, and the log line below still runs.
                if (!new File(com.com.em.util.Constants.sdCard_Path).exists()) {
                    Util.showDialogExit(getActivity(), "Learnly",
                            com.com.em.util.Constants.str_sdcard_mesg_path);
                } else {
                    // The static selection state is published here for other screens to read.
                    GlobalAppClass.getInstance().arrobjProductGroups = productBean;
                    clicked_pos = clickedpos;
                    clicked_grp_id = selected_group_index;
                    loadContentData(item);
                 }
            } catch (Exception e) {

            }
            Log.e("EM", "Selected Service:::::::::" + clickedpos);

        }
    }

    // ****************************************END SUBSERVICE IN LIST of
    // SUBSERVICE*************************************//

    @Override
    public void onResume() {
        LogEm.e("Em", ":::::::dashboard fregment onBack 111111111111111::::::::::");

        // A progress row is written only after a selection set iMainclass to 1 and
        // isReportGenerate is empty. A non-empty flag suppresses exactly one resume: the else
        // branch clears it, and iMainclass stays 1 for the next resume.
        if (iMainclass == 1 && com.com.em.util.Constants.isReportGenerate.equals("")){
            try {

                String hashmap_key = PrefUtils.getFromPrefs(getActivity(), SharedPreferenceKeys.TYPE_LEVEL.getPrefKey(), "");
                // Invalid stored JSON aborts the report
                JSONObject jsonobject_main = new JSONObject(hashmap_key);
                ArrayList<ProgressReportBean> list = new ArrayList<>();
                ProgressReportBean progressReportBean = new ProgressReportBean();
                String nThLevelID = "";
                ArrayList<String> arrListBSI = new ArrayList<>(GlobalAppClass.getInstance().lhm_board_container_id.keySet());
                // The first back-stack entry with rack type "5" gives the container id. If there
                // is none, the row is stored with an empty container id.
                for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size(); i++) {
                    ResourceRackIdentifier resRackIden = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i);
                    if ("5".equals(resRackIden.getRack_type_id())) {
                        nThLevelID = resRackIden.getRack_id();
                        LogEm.e("EM", "******************chapterId***************>" + nThLevelID);
                        break;
                    }
                }
                System.out.println("nThLevelID=====" + nThLevelID);
                progressReportBean.boardContainerID = nThLevelID;
                progressReportBean.Subject_id = selectedSubjectID;
                progressReportBean.boardServiceId =  com.com.em.util.Constants.mServiceIdFromConstant+"";
                System.out.println("nThLevelID====="+nThLevelID+ " , " +progressReportBean.boardServiceId);
                // This replaces the subject id set a few lines above, so
                // Constants.selectedSubjectId is what gets stored.
                progressReportBean.Subject_id = com.com.em.util.Constants.selectedSubjectId;
                progressReportBean.createdDate = getCurrentDate();
                progressReportBean.modifiedDate = "0";
                int totalSittings;
                // The stored count must parse as an integer. Anything else, such as an empty
                // string, throws, and the catch below skips the whole report for this visit.
                totalSittings = Integer.parseInt(getTotalSittingFromDb(nThLevelID,com.com.em.util.Constants.mServiceIdFromConstant+""));
                totalSittings++;
                progressReportBean.totalSittings = totalSittings+"";
                progressReportBean.totalTime = getVistTimeDuration();
                progressReportBean.userId = APIConstant.userId;
                progressReportBean.uuId = Utility.getUUID();
                progressReportBean.isRowSync = "0";
                list.add(progressReportBean);

                // Osname() == 1 picks the LoliPop data source, which also takes the license id.
                // The same split is used when reading sittings.
                if (Util.Osname() == 1) {
                    new LoliPopCommentDataSource(getActivity()).syncProgressReportTable(list,false, com.com.em.util.Constants.licenseId);
                } else {
                    new CommentsDataSource(getActivity()).syncProgressReportTable(list,false);
                }
            } catch (Exception e){
                e.printStackTrace();
            }
            // Reset even when the report failed, so a later resume without a new selection writes
            // nothing.
            iMainclass = 0;
        }else {
            com.com.em.util.Constants.isReportGenerate  = "";
        }
        super.onResume();
    }

    /**
     * Returns "" if formatting fails, and that value is stored as the total time.
     */
    private String getVistTimeDuration() {
        try {
            String totalvisittime = DurationFormatUtils.formatDuration(
                    (endTime()
                            - startTime), "HH:mm:ss");
            // Any visit of an hour or more is capped to "00:59:58". Example: 75 minutes formats as
            // "01:15:00", the hour field parses to 1, so the cap is stored instead.
            if (1 <= Integer.parseInt(totalvisittime.split(":")[0])) {
                LogEm.e("Em", ":::::Tag 2:::::::Total time:::::00:59:00");
                return  "00:59:58";
            } else {
                LogEm.e("Em", ":::::Tag 2:::::::Total time:::::"
                        + totalvisittime);
                return  totalvisittime;
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }
    private long endTime() {
        return System.currentTimeMillis();
    }
    /**
     * Uses the device's default time zone, 24-hour clock, "yyyy-MM-dd HH:mm:ss".
     */
    private String getCurrentDate() {
        try {
            Calendar c = Calendar.getInstance();
            System.out.println("Current time => " + c.getTime());

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String formattedDate = df.format(c.getTime());
            System.out.println("formated date====="+formattedDate);
            return formattedDate;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return "";
    }

    private String getTotalSittingFromDb(String Nthlevelid,String bsi) {
        try {
            // sqlEscapeString quotes both ids, so they compare as string literals. The descending
            // order puts the highest sitting count first.
            String query = "select  total_sittings from progress_report where board_container_id ="+DatabaseUtils.sqlEscapeString(String.valueOf(Nthlevelid))+" and board_service_id ="+DatabaseUtils.sqlEscapeString(String.valueOf(bsi))+ " ORDER BY total_sittings DESC";
            System.out.println("query===="+query);
            String totalSitting = "";
            if (Util.Osname() == 1) {
                totalSitting = new LoliPopCommentDataSource(getActivity())
                        .getTotalSittingsReport(query);
            } else {
                totalSitting = new CommentsDataSource(getActivity())
                        .getTotalSittingsReport(query);
            }
            System.out.println("total siitings from db===="+totalSitting);
            return totalSitting;
        }catch (Exception e){
            e.printStackTrace();
        }
        // "0" on any failure, so the caller's parseInt still yields a first sitting.
        return "0";

    }

    // ****************************************START DATASERVICE LISTENER
    // METHOD********************************************//

    @Override
    public void onSubServiceTitleListSelected(ProductServiceBean objProductServiceBean) {
        iMainclass = 1;
        startTime = System.currentTimeMillis();
        // Position and group come from DashboardActivity's statics, not this fragment's.
        StartSelectedServiceHelper objStartSelectedServiceHelper = new StartSelectedServiceHelper(
                getActivity(), "", pDialog, null, DashboardActivity.clicked_pos,
                DashboardActivity.clicked_grp_id);
        objStartSelectedServiceHelper.loadContentData(objProductServiceBean);
    }

    @Override
    public void onDecryptionCompletedLcms(String Path, String str_breadcrump, ServiceTypeEnum serviceTypeEnum) {
        LogEm.e("EM", ":::::::::::FINAL :HTML:Play Path:::::::::4444444444::::::" + Path);
        // Decrypted content is expected at <Path>/content/index.html.
        String path_Play = Path + "/content/index.html";
        LogEm.e("EM", ":::::::::::::Play Path:::::::::::::555555555555555555::" + path_Play);
        Intent objIntent = new Intent(getActivity(), MainActivity.class);
        objIntent.putExtra("HTML_PATH", path_Play);
        objIntent.putExtra("BREADCRUMB", "Learnly");
        objIntent.putExtra("SDCARD_PATH", com.com.em.util.Constants.sdCard_Path);
        objIntent.putExtra("PROJECT_PATH", com.com.em.util.Constants.projectName_fromxml);
        objIntent.putExtra("IS_HTML_ENC", false);
        objIntent.putExtra("IS_CONTENT_ISPRING", true);
        objIntent.putExtra("ANDROID_AUDIO_PLAYER",0);
        startActivity(objIntent);
    }

    @Override
    public void onDecryptionCompletedAir(String Path, String str_breadcrump) {
        Log.e("EM",
                "------------->CALLED AFTER DECRYPTION-AIR---------->" + Path);

    }

    @Override
    public void onDecryptionCompletedFLASH2HTML(String path,
                                                String str_BreadCrumb, int item_position) {
        Intent intent = new Intent();
        // Android P or later on Samsung, Lenovo or Acer uses the "New" player screens. Only the
        // "Concept Adventure" breadcrumb goes to EmPresentationNew with CLEAR_TOP; other
        // breadcrumbs get a fresh intent for MainActivityIspringNorNew. On other devices
        // DirectData == 1 selects EmPresentation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                (Build.MANUFACTURER.toLowerCase().contains("samsung") ||
                        Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("LENOVO") ||
                        Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("ACER"))) {
            if(str_BreadCrumb.equalsIgnoreCase("Concept Adventure")) {
                intent.setClass(getActivity(), EmPresentationNew.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            else
                intent = new Intent(getActivity(),MainActivityIspringNorNew.class);
        } else {
            if (com.com.em.util.Constants.DirectData == 1) {
                intent.setClass(getActivity(), EmPresentation.class);
            } else {
                intent.setClass(getActivity(), MainActivityIspringNor.class);
            }
        }

        intent.putExtra("HTML_PATH", path);
        // Appending "" turns a null breadcrumb into the text "null" rather than a null extra.
        intent.putExtra("BREADCRUMB", str_BreadCrumb+"");
        intent.putExtra("SDCARD_PATH", com.com.em.util.Constants.sdCard_Path);
        intent.putExtra("PROJECT_PATH",com.com.em.util.Constants.projectName_fromxml);
        intent.putExtra("IS_HTML_ENC", true);
        intent.putExtra("IS_CONTENT_ISPRING",false);
        intent.putExtra("isNewPlayerJs", false);
        intent.putExtra("IS_STREAMING", com.com.em.util.Constants.isVideoStreamingEnabled);
        intent.putExtra("IS_LOCAL_PLAY_WEB_KIT_74", false);
        intent.putExtra("ISLMS", true);
        intent.putExtra("ANDROID_AUDIO_PLAYER",com.com.em.util.Constants.IsAndroidAudioPlayerEnabled);
        intent.putExtra("isdebug", com.com.em.util.Constants.isEmbeddedDebug);
        startActivity(intent);
    }

    @Override
    public void onDecryptionComplete(String path) {
        LogEm.e("Em", "::::::::::::::::::Complete Video Path:::::::OUTER:::::"+path);
        // The extension is matched anywhere in the path, only in all-lower or all-upper case.
        if (path.contains(".mp4") || path.contains(".MP4")) {
            LogEm.e("Em", "::::::::::::::::::Complete Video Path::::::::::::333333333333333333" + path);
            // Only the file name is kept. Playback points at that name under <external
            // storage>/tempfiles/, so the decrypted file must be there.
            String videoName = path.substring(path
                    .lastIndexOf("/") + 1);
            String path_video = Environment
                    .getExternalStorageDirectory()
                    .toString()
                    + "/tempfiles/" + videoName;
            LogEm.e("Em", ":::::::::::::Play Path:::::::::::::77777777777777777::"
                    + path_video);

            // SM-T561 on Android M or later uses VideoPlayerActivity, with the path passed as a
            // "URI" string extra rather than intent data.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && Build.MODEL.equalsIgnoreCase("SM-T561")) {
                Intent intent = new Intent(getActivity(),
                        VideoPlayerActivity.class);
                intent.putExtra(
                        "URI",
                        path_video);
                getActivity().startActivity(intent);
            }
            else {
                // Both extras use the key "content_id". The later putExtra replaces the earlier
                // one, so the player receives 1233.
                Intent objIntentVideoPlayer = new Intent(getActivity(), VideoPlayerForOffline.class)
                        .setData(Uri.parse(path_video))
                        .putExtra("content_id",3)
                        .putExtra("content_id", 1233)
                        .putExtra("content_type", 3);
                getActivity().startActivity(objIntentVideoPlayer);
            }
            // The progress dialog is dismissed in the video and fallback branches; the HTML branch
            // leaves it as is.
            dismissProgDialog();
        } else if (path.contains(".html")) {
            LogEm.e("Em", "::::::::::::::::::Complete Video Path:::::::OUTER:2::::" + path);
            String htmlFileName = path.substring(path
                    .lastIndexOf("/") + 1);
            String html_path = Environment.getExternalStorageDirectory().toString()
                    + "/tempfiles/"
                    + htmlFileName;
            LogEm.e("Em",
                    ":::::::::::::Play Path:::::::::::::88888888888888888888888888::"
                            + html_path);

            Intent objIntent = new Intent(getActivity(), MainActivity.class);
            objIntent.putExtra("HTML_PATH", html_path);
            objIntent.putExtra("BREADCRUMB", "Learnly");
            objIntent.putExtra("SDCARD_PATH", com.com.em.util.Constants.sdCard_Path);
            objIntent.putExtra("PROJECT_PATH", com.com.em.util.Constants.projectName_fromxml);
            objIntent.putExtra("IS_HTML_ENC", false);
            objIntent.putExtra("IS_CONTENT_ISPRING", true);
            objIntent.putExtra("ANDROID_AUDIO_PLAYER", com.com.em.util.Constants.IsAndroidAudioPlayerEnabled);
            startActivity(objIntent);
        }
        else{
            dismissProgDialog();
            // The message depends only on whether content_path is set, not on the path that was
            // passed in.
            if (com.com.em.util.Constants.content_path != null) {
                showAlertMessage(com.com.em.util.Constants.alert,com.com.em.util.Constants.file_not_found);
            }else{
                showAlertMessage("Alert","Content path found found!");
            }
        }

    }

}
