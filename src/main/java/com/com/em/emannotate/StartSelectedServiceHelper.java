/*
 * Turns a tapped product service into the screen or player that shows it. loadContentData reads
 * the service type and the content ids. When there are several ids it looks up titles in the local
 * database, then wraps the result in PaperMasterBean and PaperServiceDetailBean objects and passes
 * them to one start method per type, which launches an activity with the data in a Bundle. For
 * single file and course items, startFileTypeScreen and the GetFilePath task decrypt the stored
 * file name, resolve it against primary and external storage, and choose a player by marker files,
 * extension, API level and device. Decryption tasks get this object as their listener and finish
 * the launch in the onDecryption callbacks. Most paths close the caller's progress dialog, and
 * closing an alert re-enables the dashboard's service buttons after a short delay.
 */
package com.com.em.emannotate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForOffline;
import com.Mivinex.Sysavan.R;
import com.android.em.process.MainActivity;
import com.android.em.process.MainActivityIspringNor;
import com.com.em.ContentPlayerMaster;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.ContentQuestionMediaBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.dataservice.DecryptorTask;
import com.com.em.dataservice.DecryptorTaskISpring;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.listeners.DataserviceListener;
import com.com.em.papers.DisplayPaperIITJEEActivityMain;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.Util;
import com.em.extramarksplayer.VideoPlayerActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the DataserviceListener for the decryption tasks it starts, so a decrypted location
 * comes back through the onDecryption callbacks below rather than as a return value.
 */
public class StartSelectedServiceHelper implements DataserviceListener {

    /**
     * Self-reference set in the constructor. The GetFilePath inner task hands it to DecryptorTask
     * as the listener, because inside the inner class "this" would be the task.
     */
    private StartSelectedServiceHelper selectedServiceHelper;
    /**
     * Created and shown by the caller. This class only closes it, through dismissProgDialog, once
     * a screen is launched or an alert is shown.
     */
    private ProgressDialog mProgressDialog;
    private Context mContext;
    /**
     * Default log tag, replaced by the constructor argument.
     */
    private String TAG = "EM";
    /**
     * Position and group of the tapped item, -1 until the constructor sets them. They are
     * forwarded only to the GSG and test screens, as the "postion" and "clicked_group_id" extras,
     * and those key spellings must match what the receiving screens read.
     */
    private int clicked_pos = -1;
    private int clicked_grp_id = -1;
    /**
     * Holds the question list only while startQuestionTypeService runs; it is cleared right after
     * the activity starts.
     */
    private WeakReference<ArrayList<ContentQuestionMediaBean>> weakArrContentQuestionMediaBean;
    /**
     * The caller's service buttons. enableServiceClick makes each non-null entry clickable again
     * after an alert is dismissed.
     */
    private LinearLayout[] buttonView;
    /**
     * Local play URL. CheckIsFileAvaOnServer.doInBackground writes it, and its onPostExecute and
     * the three-argument onDecryptionComplete read it.
     */
    private String str_full_file_path = "";
    /**
     * PlayIspringContent sets this before the ISpring decryption task starts, and
     * onDecryptionCompletedFLASH2HTML forwards it when that task reports back. The check therefore
     * has to run before the task is executed.
     */
    private boolean isNewPlayerJs;
    /**
     * Tablet entries that prevantDoubleClick parses from the stored JSON; the list is rebuilt on
     * each call.
     */
    private ArrayList<HashMap<String, String>> arr_tabletsdetails;
    private WeakReference<ArrayList<HashMap<String, String>>> weakarrTabletsDetails;
    /**
     * Result of prevantDoubleClick: either empty, or a script that cancels the default action of
     * touchstart events.
     */
    private String str_doubleclick = "";
    /**
     * The "myPrefs" store, opened once in the constructor; prevantDoubleClick reads its
     * "doubleclickbugfix" entry.
     */
    private SharedPreferences myInfoPrefs;

    /**
     * Stores the caller's context, log tag, progress dialog, button row and tapped position. The
     * HTML page builders cast the context to Activity to read display metrics, so any path that
     * reaches mp4Template or htmlGeckoViewNonSwf needs an Activity here.
     */
    @SuppressLint("LongLogTag")
    public StartSelectedServiceHelper(Context mContext, String TAG, ProgressDialog mProgressDialog, LinearLayout[] buttonView, int clicked_pos, int clicked_grp_id) {
        this.mContext = mContext;
        this.TAG = TAG;
        this.mProgressDialog = mProgressDialog;
        this.buttonView = buttonView;
        this.clicked_pos = clicked_pos;
        this.clicked_grp_id = clicked_grp_id;
        LogEm.e("EM", "::::::::STARTSELECTEDSERVICEHELPER:::::::");
        selectedServiceHelper = this;

        myInfoPrefs = mContext.getSharedPreferences(
                "myPrefs", Context.MODE_PRIVATE);

    }

    /**
     * Opens the annotation PDF screen for a full path, with fixed false values for the last-open,
     * bookmark, favourite and exit-option extras. A null path only shows a short toast. The method
     * does not check that the file exists; the callers in this class pass a path already resolved
     * by getHtmlFilePath.
     */
    public static void startPdfViewerApp(Context mContext, String mJPath) {

        if (mJPath != null) {

            Intent launchIntent = new Intent(mContext, PdfAnnotationFragActivity.class);
            launchIntent.putExtra("file_path", mJPath);
            launchIntent.putExtra("is_last_open_pdf", false);
            launchIntent.putExtra("isBookmark", false);
            launchIntent.putExtra("isFavorite", false);
            launchIntent.putExtra("isExitOption", false);
            mContext.startActivity(launchIntent);
        } else {
            Toast.makeText(mContext, Constants.test_file_not_found, Toast.LENGTH_SHORT).show();

        }


    }

    /**
     * Dispatches on the product's service type. Each branch copies the board service id, folder,
     * name, type, template id and repository id from the product into a PaperServiceDetailBean,
     * attaches it to the first bean of the list, and calls the start method for that type. Missing
     * data ends in an alert and a closed progress dialog. The service type must be non-null,
     * because the first test calls trim on it.
     */
    public void loadContentData(ProductServiceBean productServiceBean) {
        String str_service_type = productServiceBean.getmService_Type();
        LogEm.e(TAG, "Start Selected Service :::::serviceType: " + str_service_type);

        // Only this test trims the type, so a value with surrounding spaces can match ONE or
        // FOURTEEN but none of the later types.
        if (str_service_type.trim().equalsIgnoreCase(ServiceTypeEnum.ONE.toString())
                || str_service_type.trim().equalsIgnoreCase(ServiceTypeEnum.FOURTEEN.toString())) {
            LogEm.e(TAG, "StartSelectedServiceHelper :: ServiceTypeEnum::::: " + str_service_type);
            // One content id opens that item directly. Several ids need a title lookup and may
            // lead to a listing screen. No ids at all ends in the no-level alert.
            if (productServiceBean.getObjContentIds().size() == 1) {

                // A lone content id whose own service type is ELEVEN is described mainly by its
                // own fields. Each field falls back to the product's value when the content's
                // value is empty, or -1 for the template. For example, a content folder of ""
                // takes the product's folder, while "videos/set2" is kept.
                if (productServiceBean.getObjContentIds().get(0).getmServiceType().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {
                    ContentIdsBean contentIdsBean = productServiceBean.getObjContentIds().get(0);
                    PaperMasterBean objPaperMasterBean = new PaperMasterBean();
                    objPaperMasterBean.setSingleLevelFound(true);
                    objPaperMasterBean.setContent_id(contentIdsBean.getmContentId());
                    PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();

                    objPaperServiceDetailBean.setmBoard_Service_Id(productServiceBean.getmBoard_Service_Id());
                    if (contentIdsBean.getmContentFolderName().equals("")) {
                        objPaperServiceDetailBean.setmContent_Folder_Name(productServiceBean.getmContent_Folder_Name());
                    } else {
                        objPaperServiceDetailBean.setmContent_Folder_Name(contentIdsBean.getmContentFolderName());
                    }
                    // The name works the other way round: the product's service name wins, and the
                    // content's name is used only when the product's is empty.
                    if (!productServiceBean.getmService_Name().equals("")) {
                        objPaperServiceDetailBean.setmService_Name(productServiceBean.getmService_Name());
                    } else {
                        objPaperServiceDetailBean.setmService_Name(productServiceBean.getObjContentIds().get(0).getmServiceName());
                    }
                    if (contentIdsBean.getmServiceType().equals("")) {
                        objPaperServiceDetailBean.setmService_Type(productServiceBean.getmService_Type());
                    } else {
                        objPaperServiceDetailBean.setmService_Type(contentIdsBean.getmServiceType());
                    }
                    // -1 is the unset template id. Any other value, including 0, is taken from the
                    // content id bean.
                    if (contentIdsBean.getmTemplateId() == -1) {
                        objPaperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());
                    } else {
                        objPaperServiceDetailBean.setmTemplate_Id(contentIdsBean.getmTemplateId());
                    }
                    if (contentIdsBean.getmLangType().equals("")) {
                        objPaperServiceDetailBean.setmLangType(productServiceBean.getmLangType());
                    } else {
                        objPaperServiceDetailBean.setmLangType(contentIdsBean.getmLangType());
                    }
                    objPaperServiceDetailBean.setRepository_service_id(productServiceBean.getRepository_service_id());
                    // Paper id and name come from the content id bean rather than from a title
                    // query.
                    objPaperMasterBean.setPaper_id(contentIdsBean.getPaper_master_paper_id());
                    objPaperMasterBean.setPaper_name(contentIdsBean.getPaper_master_paper_name());
                    objPaperMasterBean.setObjPaperServiceDetailBean(objPaperServiceDetailBean);

                    ArrayList<PaperMasterBean> arrPaperMaster = new ArrayList<PaperMasterBean>();
                    arrPaperMaster.add(objPaperMasterBean);

                    objPaperServiceDetailBean.getmService_Type();
                    // The flag was set to true just above, so the first content id's LMS HTML path
                    // is always copied onto the service detail before the screen opens.
                    if (arrPaperMaster.get(0).isSingleLevelFound()) {
                        ArrayList<ContentIdsBean> contentIds = productServiceBean.getObjContentIds();
                        if (contentIds != null && contentIds.size() > 0) {
                            String htmlPathForLMS = contentIds.get(0).getHtmlParhforLmsContent();
                            arrPaperMaster.get(0).getObjPaperServiceDetailBean().setHtmlPathforLMS(htmlPathForLMS);
                        }

                    }

                    startFileTypeScreen(arrPaperMaster);

                } else {


                    // Any other single content id takes every detail field from the product. For
                    // some products the type is replaced by "json_activity".
                    PaperMasterBean objPaperMasterBean = new PaperMasterBean();
                    objPaperMasterBean.setSingleLevelFound(true);
                    objPaperMasterBean.setContent_id(productServiceBean.getObjContentIds().get(0).getmContentId());
                    PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();

                    objPaperServiceDetailBean.setmBoard_Service_Id(productServiceBean.getmBoard_Service_Id());
                    objPaperServiceDetailBean.setmContent_Folder_Name(productServiceBean.getmContent_Folder_Name());
                    objPaperServiceDetailBean.setmService_Name(productServiceBean.getmService_Name());

                    // A type that is null, empty or "virtual-lab", or a service name equal to one
                    // of the listed activity names (ignoring case), becomes "json_activity".
                    // startFileTypeScreen sends that type straight to DisplayFileTypeService. For
                    // example, type "virtual-lab" becomes "json_activity", while type "1" with
                    // name "Lessons" keeps "1". The null test comes first so the equals calls
                    // cannot throw.
                    if (productServiceBean.getmService_Type() == null || productServiceBean.getmService_Type().equals("")
                            || productServiceBean.getmService_Type().equals("virtual-lab") || "Bubbles".equalsIgnoreCase(productServiceBean.getmService_Name()) || "Memory Match".equalsIgnoreCase(productServiceBean.getmService_Name())
                            || "True False".equalsIgnoreCase(productServiceBean.getmService_Name()) || "Missing Blocks".equalsIgnoreCase(productServiceBean.getmService_Name()) || "Mind Game".equalsIgnoreCase(productServiceBean.getmService_Name())
                            || "Drag and Drop".equalsIgnoreCase(productServiceBean.getmService_Name()) || "Draw the Line".equalsIgnoreCase(productServiceBean.getmService_Name()) || "Tick and Cross".equalsIgnoreCase(productServiceBean.getmService_Name())
                            || "Click Click".equalsIgnoreCase(productServiceBean.getmService_Name())) {
                        LogEm.e("EM", ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>---------------->" + productServiceBean.getmService_Type());
                        objPaperServiceDetailBean.setmService_Type("json_activity");
                    } else {
                        objPaperServiceDetailBean.setmService_Type(productServiceBean.getmService_Type());
                    }
                    // Unlike the ELEVEN branch, this branch copies no language type.
                    objPaperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());
                    objPaperServiceDetailBean.setRepository_service_id(productServiceBean.getRepository_service_id());
                    objPaperMasterBean.setObjPaperServiceDetailBean(objPaperServiceDetailBean);

                    ArrayList<PaperMasterBean> arrPaperMaster = new ArrayList<PaperMasterBean>();
                    arrPaperMaster.add(objPaperMasterBean);

                    startFileTypeScreen(arrPaperMaster);
                }
            } else if (productServiceBean.getObjContentIds().size() > 1) {
                // The ids are joined with commas: 12, 15 and 40 give "12,15,40", and that string
                // goes into the title query.
                ArrayList<Integer> arrContentIds = new ArrayList<Integer>();
                for (int i = 0; i < productServiceBean.getObjContentIds().size(); i++) {
                    arrContentIds.add(productServiceBean.getObjContentIds().get(i).getmContentId());
                }

                // Returns one bean per matching title row, possibly none.
                ArrayList<PaperMasterBean> arrPaperMaster = getTitlesForFileType(TextUtils.join(",", arrContentIds));

                // When the database returns no titles, one bean is made per id with the id text as
                // its name. Id 15 is then listed as "15" instead of ending in an alert.
                if (arrPaperMaster.size() <= 0) {
                    for (int i : arrContentIds) {
                        PaperMasterBean objMaster = new PaperMasterBean();
                        objMaster.setContent_id(i);
                        objMaster.setPaper_name(String.valueOf(i));

                        arrPaperMaster.add(objMaster);
                    }
                }

                if (arrPaperMaster.size() > 0) {

                    PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
                    objPaperServiceDetailBean.setmBoard_Service_Id(productServiceBean.getmBoard_Service_Id());
                    objPaperServiceDetailBean.setmContent_Folder_Name(productServiceBean.getmContent_Folder_Name());
                    objPaperServiceDetailBean.setmService_Name(productServiceBean.getmService_Name());
                    objPaperServiceDetailBean.setmService_Type(productServiceBean.getmService_Type());
                    objPaperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());
                    objPaperServiceDetailBean.setRepository_service_id(productServiceBean.getRepository_service_id());
                    // Only the first bean carries the service detail; the screens that receive the
                    // list read it from index 0.
                    arrPaperMaster.get(0).setObjPaperServiceDetailBean(objPaperServiceDetailBean);

                    // More than one title sends the list to the listing screen; exactly one opens
                    // the item directly.
                    if (arrPaperMaster.size() > 1) {
                        arrPaperMaster.get(0).setSingleLevelFound(false);
                    } else {
                        arrPaperMaster.get(0).setSingleLevelFound(true);
                    }
                    startFileTypeScreen(arrPaperMaster);

                } else {
                    dismissProgDialog();
                    showAlertMessage(Constants.alert, Constants.no_data_selected_service);
                }
            } else {
                // An empty content id list reaches this alert.
                dismissProgDialog();
                showAlertMessage(Constants.alert, Constants.no_level);
            }

        } else if (str_service_type.equalsIgnoreCase(ServiceTypeEnum.TWO.toString())) {
            LogEm.e(TAG, "ServiceTypeEnum: " + ServiceTypeEnum.TWO.toString());

            if (productServiceBean.getObjContentIds().size() == 1) {
                PaperMasterBean objPaperMasterBean = new PaperMasterBean();
                objPaperMasterBean.setSingleLevelFound(true);
                objPaperMasterBean.setContent_id(productServiceBean.getObjContentIds().get(0).getmContentId());
                PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();

                objPaperServiceDetailBean.setmBoard_Service_Id(productServiceBean.getmBoard_Service_Id());
                // The folder is the fixed course video folder, not the product's folder.
                objPaperServiceDetailBean.setmContent_Folder_Name("crsemr/public/resources/video");
                objPaperServiceDetailBean.setmService_Name(productServiceBean.getmService_Name());
                objPaperServiceDetailBean.setmService_Type(productServiceBean.getmService_Type());
                objPaperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());
                objPaperServiceDetailBean.setRepository_service_id(productServiceBean.getRepository_service_id());
                objPaperMasterBean.setObjPaperServiceDetailBean(objPaperServiceDetailBean);

                ArrayList<PaperMasterBean> arrPaperMaster = new ArrayList<PaperMasterBean>();
                arrPaperMaster.add(objPaperMasterBean);

                startCrsTitleTypeService(arrPaperMaster);
            } else if (productServiceBean.getObjContentIds().size() > 1) {
                ArrayList<Integer> arrContentIds = new ArrayList<Integer>();
                for (int i = 0; i < productServiceBean.getObjContentIds().size(); i++) {
                    arrContentIds.add(productServiceBean.getObjContentIds().get(i).getmContentId());
                }

                // Unlike the file type, there is no fallback list here: no titles means the
                // no-data alert.
                ArrayList<PaperMasterBean> arrPaperMaster = getTitlesForCRSTitleType(TextUtils.join(",", arrContentIds));

                if (arrPaperMaster.size() > 0) {

                    PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
                    objPaperServiceDetailBean.setmBoard_Service_Id(productServiceBean.getmBoard_Service_Id());
                    objPaperServiceDetailBean.setmContent_Folder_Name("crsemr/public/resources/video");
                    objPaperServiceDetailBean.setmService_Name(productServiceBean.getmService_Name());
                    objPaperServiceDetailBean.setmService_Type(productServiceBean.getmService_Type());
                    objPaperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());
                    objPaperServiceDetailBean.setRepository_service_id(productServiceBean.getRepository_service_id());
                    arrPaperMaster.get(0).setObjPaperServiceDetailBean(objPaperServiceDetailBean);

                    if (arrPaperMaster.size() > 1) {
                        arrPaperMaster.get(0).setSingleLevelFound(false);
                    } else {
                        arrPaperMaster.get(0).setSingleLevelFound(true);
                    }
                    startCrsTitleTypeService(arrPaperMaster);
                } else {
                    dismissProgDialog();
                    showAlertMessage(Constants.alert, Constants.no_data_selected_service);
                }
            } else {
                dismissProgDialog();
                showAlertMessage(Constants.alert, Constants.no_level);
            }
        } else if (str_service_type.equalsIgnoreCase(ServiceTypeEnum.THREE.toString())
                || str_service_type.equalsIgnoreCase(ServiceTypeEnum.TWENTYEIGHT.toString())) {
            LogEm.e(TAG, "ServiceTypeEnum: " + ServiceTypeEnum.THREE.toString());

            if (productServiceBean.getObjContentIds().size() == 1) {
                PaperMasterBean objPaperMasterBean = new PaperMasterBean();
                objPaperMasterBean.setSingleLevelFound(true);
                objPaperMasterBean.setContent_id(productServiceBean.getObjContentIds().get(0).getmContentId());
                PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();

                objPaperServiceDetailBean.setmBoard_Service_Id(productServiceBean.getmBoard_Service_Id());
                objPaperServiceDetailBean.setmContent_Folder_Name("crsemr/public/resources/video");
                objPaperServiceDetailBean.setmService_Name(productServiceBean.getmService_Name());
                objPaperServiceDetailBean.setmService_Type(productServiceBean.getmService_Type());
                objPaperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());
                System.out.println("str_board_container_id ::" + productServiceBean.getRepository_service_id());
                objPaperServiceDetailBean.setRepository_service_id(productServiceBean.getRepository_service_id());
                objPaperMasterBean.setObjPaperServiceDetailBean(objPaperServiceDetailBean);

                ArrayList<PaperMasterBean> arrPaperMaster = new ArrayList<PaperMasterBean>();
                arrPaperMaster.add(objPaperMasterBean);

                startCrsTypeService(arrPaperMaster);
            } else if (productServiceBean.getObjContentIds().size() > 1) {
                ArrayList<Integer> arrContentIds = new ArrayList<Integer>();
                for (int i = 0; i < productServiceBean.getObjContentIds().size(); i++) {
                    arrContentIds.add(productServiceBean.getObjContentIds().get(i).getmContentId());
                }

                ArrayList<PaperMasterBean> arrPaperMaster = getTitlesForCRSType(TextUtils.join(",", arrContentIds));

                if (arrPaperMaster.size() > 0) {

                    PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
                    objPaperServiceDetailBean.setmBoard_Service_Id(productServiceBean.getmBoard_Service_Id());
                    objPaperServiceDetailBean.setmContent_Folder_Name("crsemr/public/resources/video");
                    objPaperServiceDetailBean.setmService_Name(productServiceBean.getmService_Name());
                    objPaperServiceDetailBean.setmService_Type(productServiceBean.getmService_Type());
                    objPaperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());
                    objPaperServiceDetailBean.setRepository_service_id(productServiceBean.getRepository_service_id());
                    System.out.println("str_board_container_id ::" + productServiceBean.getRepository_service_id());
                    arrPaperMaster.get(0).setObjPaperServiceDetailBean(objPaperServiceDetailBean);

                    if (arrPaperMaster.size() > 1) {
                        arrPaperMaster.get(0).setSingleLevelFound(false);
                    } else {
                        arrPaperMaster.get(0).setSingleLevelFound(true);
                    }
                    startCrsTypeService(arrPaperMaster);
                } else {
                    dismissProgDialog();
                    showAlertMessage(Constants.alert, Constants.no_data_selected_service);
                }
            } else {
                dismissProgDialog();
                showAlertMessage(Constants.alert, Constants.no_level);
            }

        } else if (str_service_type.equalsIgnoreCase(ServiceTypeEnum.FOUR.toString())) {
            LogEm.e(TAG, "ServiceTypeEnum: " + ServiceTypeEnum.FOUR.toString());

            if (productServiceBean.getObjContentIds().size() > 1) {

                ArrayList<Integer> arrContentIds = new ArrayList<Integer>();
                for (int i = 0; i < productServiceBean.getObjContentIds().size(); i++) {
                    arrContentIds.add(productServiceBean.getObjContentIds().get(i).getmContentId());
                }

                // Returns question media rows for all the ids. The first row carries the service
                // detail, including the language type.
                ArrayList<ContentQuestionMediaBean> arrQuestionMedia = getQllQuestionsIds(TextUtils.join(",", arrContentIds));

                if (arrQuestionMedia.size() > 0) {

                    PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
                    objPaperServiceDetailBean.setmBoard_Service_Id(productServiceBean.getmBoard_Service_Id());
                    objPaperServiceDetailBean.setmContent_Folder_Name(productServiceBean.getmContent_Folder_Name());
                    objPaperServiceDetailBean.setmService_Name(productServiceBean.getmService_Name());
                    objPaperServiceDetailBean.setmService_Type(productServiceBean.getmService_Type());
                    objPaperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());
                    objPaperServiceDetailBean.setRepository_service_id(productServiceBean.getRepository_service_id());
                    objPaperServiceDetailBean.setmLangType(productServiceBean.getmLangType());
                    arrQuestionMedia.get(0).setObjPaperServiceDetailBean(objPaperServiceDetailBean);

                    startQuestionTypeService(arrQuestionMedia);
                } else {
                    dismissProgDialog();
                    showAlertMessage(Constants.alert, Constants.no_ques_selected_service);
                }
            } else {
                dismissProgDialog();
                showAlertMessage(Constants.alert, Constants.no_level);
            }

        } else if (str_service_type.equalsIgnoreCase(ServiceTypeEnum.FIVE.toString())) {
            LogEm.e(TAG, "ServiceTypeEnum: " + ServiceTypeEnum.FIVE.toString());

            ArrayList<Integer> arrContentIds = new ArrayList<Integer>();
            for (int i = 0; i < productServiceBean.getObjContentIds().size(); i++) {
                arrContentIds.add(productServiceBean.getObjContentIds().get(i).getmContentId());
            }

            ArrayList<PaperMasterBean> arrPaperMaster = getTitlesForPaperType(TextUtils.join(",", arrContentIds));

            if (arrPaperMaster.size() > 0) {

                PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
                objPaperServiceDetailBean.setmBoard_Service_Id(productServiceBean.getmBoard_Service_Id());
                objPaperServiceDetailBean.setmContent_Folder_Name(productServiceBean.getmContent_Folder_Name());
                objPaperServiceDetailBean.setmService_Name(productServiceBean.getmService_Name());
                objPaperServiceDetailBean.setmService_Type(productServiceBean.getmService_Type());
                objPaperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());
                objPaperServiceDetailBean.setRepository_service_id(productServiceBean.getRepository_service_id());
                objPaperServiceDetailBean.setmLangType(productServiceBean.getmLangType());
                arrPaperMaster.get(0).setObjPaperServiceDetailBean(objPaperServiceDetailBean);

                if (arrPaperMaster.size() > 1) {
                    arrPaperMaster.get(0).setSingleLevelFound(false);
                } else {
                    arrPaperMaster.get(0).setSingleLevelFound(true);
                }
                startPaperTypeService(arrPaperMaster);
            } else {
                dismissProgDialog();
                showAlertMessage(Constants.alert, Constants.no_data_selected_service);
            }

        } else if (str_service_type.equalsIgnoreCase(ServiceTypeEnum.SIX.toString())) {
            // This type only shows the generic service alert.
            dismissProgDialog();
            LogEm.e(TAG, "ServiceTypeEnum: " + ServiceTypeEnum.SIX.toString());
            showAlertMessage(Constants.alert, Constants.service);
        } else if (str_service_type.equalsIgnoreCase(ServiceTypeEnum.SEVEN.toString())) {
            LogEm.e(TAG, "ServiceTypeEnum: " + ServiceTypeEnum.SEVEN.toString());

            PaperMasterBean objPaperMasterBean = new PaperMasterBean();
            objPaperMasterBean.setSingleLevelFound(true);
            objPaperMasterBean.setContent_id(productServiceBean.getObjContentIds().get(0).getmContentId());
            PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();

            objPaperServiceDetailBean.setmBoard_Service_Id(productServiceBean.getmBoard_Service_Id());
            objPaperServiceDetailBean.setmContent_Folder_Name(productServiceBean.getmContent_Folder_Name());
            objPaperServiceDetailBean.setmService_Name(productServiceBean.getmService_Name());
            objPaperServiceDetailBean.setmService_Type(productServiceBean.getmService_Type());
            objPaperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());
            objPaperServiceDetailBean.setRepository_service_id(productServiceBean.getRepository_service_id());
            objPaperServiceDetailBean.setmLangType(productServiceBean.getmLangType());
            objPaperMasterBean.setObjPaperServiceDetailBean(objPaperServiceDetailBean);

            startTestService(objPaperMasterBean);

        } else if (str_service_type.equalsIgnoreCase(ServiceTypeEnum.EIGHT.toString())) {
            LogEm.e(TAG, "ServiceTypeEnum: " + ServiceTypeEnum.EIGHT.toString());

            ArrayList<Integer> arrContentIds = new ArrayList<Integer>();
            for (int i = 0; i < productServiceBean.getObjContentIds().size(); i++) {
                arrContentIds.add(productServiceBean.getObjContentIds().get(i).getmContentId());
            }

            ArrayList<PaperMasterBean> arrPaperMaster = getTitlesForLOType(TextUtils.join(",", arrContentIds));

            if (arrPaperMaster.size() <= 0) {
                for (int i : arrContentIds) {
                    PaperMasterBean objMaster = new PaperMasterBean();
                    objMaster.setContent_id(i);
                    objMaster.setPaper_name(String.valueOf(i));

                    arrPaperMaster.add(objMaster);
                }
            }
            LogEm.e(TAG, "arrContentIds: " + arrContentIds.toString());

            if (arrPaperMaster.size() > 0) {
                PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
                objPaperServiceDetailBean.setmBoard_Service_Id(productServiceBean.getmBoard_Service_Id());
                objPaperServiceDetailBean.setmContent_Folder_Name(productServiceBean.getmContent_Folder_Name());
                objPaperServiceDetailBean.setmService_Name(productServiceBean.getmService_Name());
                objPaperServiceDetailBean.setmService_Type(productServiceBean.getmService_Type());
                objPaperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());
                objPaperServiceDetailBean.setRepository_service_id(productServiceBean.getRepository_service_id());
                objPaperServiceDetailBean.setmLangType(productServiceBean.getmLangType());
                arrPaperMaster.get(0).setObjPaperServiceDetailBean(objPaperServiceDetailBean);

                if (arrPaperMaster.size() > 1) {
                    arrPaperMaster.get(0).setSingleLevelFound(false);
                } else {
                    arrPaperMaster.get(0).setSingleLevelFound(true);
                }

                startLOTypeService(arrPaperMaster);
            } else {
                dismissProgDialog();
                showAlertMessage(Constants.alert, Constants.no_data_selected_service);
            }
        } else if (str_service_type.equalsIgnoreCase(ServiceTypeEnum.NINE.toString())) {
            LogEm.e(TAG, "ServiceTypeEnum: " + ServiceTypeEnum.NINE.toString());

            PaperMasterBean objPaperMasterBean = new PaperMasterBean();
            objPaperMasterBean.setSingleLevelFound(true);
            objPaperMasterBean.setContent_id(productServiceBean.getObjContentIds().get(0).getmContentId());
            PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();

            objPaperServiceDetailBean.setmBoard_Service_Id(productServiceBean.getmBoard_Service_Id());
            objPaperServiceDetailBean.setmContent_Folder_Name(productServiceBean.getmContent_Folder_Name());
            objPaperServiceDetailBean.setmService_Name(productServiceBean.getmService_Name());
            objPaperServiceDetailBean.setmService_Type(productServiceBean.getmService_Type());
            objPaperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());
            objPaperServiceDetailBean.setRepository_service_id(productServiceBean.getRepository_service_id());
            objPaperMasterBean.setObjPaperServiceDetailBean(objPaperServiceDetailBean);

            startGSGService(objPaperMasterBean);

        } else if (str_service_type.equalsIgnoreCase(ServiceTypeEnum.FOURTEEN.toString())) {
            showAlertMessage(Constants.alert, Constants.json_Activity);
        } else {
            dismissProgDialog();
            showAlertMessage(Constants.alert, Constants.service);
        }

    }

    /**
     * Closes the dialog, then starts StartGsgService with the bean under "data" in a Bundle.
     * NEW_TASK lets the start work from a context that is not an Activity, and SINGLE_TOP reuses
     * the screen if it is already on top.
     */
    private void startGSGService(PaperMasterBean objPaperMasterBean) {
        dismissProgDialog();

        Intent launchIntent = new Intent(mContext, StartGsgService.class);
        Bundle objBundle = new Bundle();
        objBundle.putSerializable("data", objPaperMasterBean);

        launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        launchIntent.putExtra("bundle", objBundle);
        launchIntent.putExtra("postion", clicked_pos);
        launchIntent.putExtra("clicked_group_id", clicked_grp_id);
        mContext.startActivity(launchIntent);

    }

    /**
     * Same launch shape as startGSGService, for the test chooser screen.
     */
    private void startTestService(PaperMasterBean objPaperMaster) {
        dismissProgDialog();

        Intent launchIntent = new Intent(mContext, TestChooseActivityNemr.class);
        Bundle objBundle = new Bundle();
        objBundle.putSerializable("data", objPaperMaster);

        launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        launchIntent.putExtra("bundle", objBundle);
        launchIntent.putExtra("postion", clicked_pos);
        launchIntent.putExtra("clicked_group_id", clicked_grp_id);
        mContext.startActivity(launchIntent);

    }

    /**
     * Several papers go to the listing screen with the whole list; one paper goes to the single
     * screen with that bean. A service name that contains the test-series marker text then
     * overrides either choice with DisplayPaperIITJEEActivityMain and the first bean, so this test
     * must stay after the level check. The service name must be non-null.
     */
    @SuppressLint("LongLogTag")
    private void startPaperTypeService(ArrayList<PaperMasterBean> arrPaperMaster) {
        dismissProgDialog();
        LogEm.e("EM", "--------->Start Paper StypeService()");
        Bundle objBundle = new Bundle();
        Intent launchIntent = null;

        if (!arrPaperMaster.get(0).isSingleLevelFound()) {
            launchIntent = new Intent(mContext, DisplayPaperTypeListing.class);
            objBundle.putSerializable("data", arrPaperMaster);
        } else {
            launchIntent = new Intent(mContext, DisplayPaperTypeService.class);
            objBundle.putSerializable("data", arrPaperMaster.get(0));
        }

        if (arrPaperMaster.get(0).getObjPaperServiceDetailBean().getmService_Name().contains("Test Series_JEE")) {
            launchIntent = new Intent(mContext, DisplayPaperIITJEEActivityMain.class);
            objBundle.putSerializable("data", arrPaperMaster.get(0));
        }

        launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        launchIntent.putExtra("bundle", objBundle);
        mContext.startActivity(launchIntent);
    }

    /**
     * Passes the question list in the Bundle. The parameter keeps the list strongly reachable, so
     * get() returns it here; clear() afterwards leaves the field empty.
     */
    private void startQuestionTypeService(ArrayList<ContentQuestionMediaBean> arrQuestionMedia) {
        dismissProgDialog();

        weakArrContentQuestionMediaBean = new WeakReference<ArrayList<ContentQuestionMediaBean>>(arrQuestionMedia);
        Intent launchIntent = new Intent(mContext, DisplayQuestionTypeService.class);
        Bundle objBundle = new Bundle();

        launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        objBundle.putSerializable("data", weakArrContentQuestionMediaBean.get());
        launchIntent.putExtra("bundle", objBundle);
        mContext.startActivity(launchIntent);
        weakArrContentQuestionMediaBean.clear();
    }

    /**
     * Several titles go to the course title listing. One title is resolved in the background by
     * GetFilePath, with DisplayCRSTypeService as the screen for files that match no special
     * player. Here the dialog is closed before the task runs.
     */
    @SuppressLint("LongLogTag")
    private void startCrsTitleTypeService(ArrayList<PaperMasterBean> arrCrsMaster) {
        dismissProgDialog();

        Bundle objBundle = new Bundle();
        if (!arrCrsMaster.get(0).isSingleLevelFound()) {
            Intent launchIntent = new Intent(mContext, DisplayCrsTitleTypeListing.class);
            objBundle.putSerializable("data", arrCrsMaster);
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            launchIntent.putExtra("bundle", objBundle);
            mContext.startActivity(launchIntent);
        } else {
            GetFilePath getFilePath = new GetFilePath(DisplayCRSTypeService.class);
            getFilePath.execute(arrCrsMaster.get(0));
        }


    }

    /**
     * Always opens the LO listing with the whole list, whatever the single-level flag says.
     */
    private void startLOTypeService(ArrayList<PaperMasterBean> arrCrsMaster) {
        Bundle objBundle = new Bundle();
        Intent launchIntent = new Intent(mContext, DisplayLOTypeListing.class);
        objBundle.putSerializable("data", arrCrsMaster);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        dismissProgDialog();
        launchIntent.putExtra("bundle", objBundle);
        mContext.startActivity(launchIntent);
    }

    /**
     * Plays packaged HTML content. Only names containing ".htm" (which includes ".html") are
     * handled; any other name returns without a message. getHtmlFilePath resolves the name, and a
     * missing file ends in an alert. In streaming mode the path goes to ContentPlayerMaster.
     * Otherwise, file mode 1 decrypts through DecryptorTaskISpring, whose result arrives in
     * onDecryptionCompletedFLASH2HTML, and any other mode opens MainActivity directly with the
     * path and the global settings.
     */
    @SuppressLint("LongLogTag")
    private void PlayIspringContent(String enc_file_name, String breadcrumb) {
        if (enc_file_name.contains(".htm")) {

            String onlyEncFileName = getHtmlFilePath(enc_file_name);

            File fileObj = new File(onlyEncFileName);
            if (!fileObj.exists()) {
                showAlertMessage(Constants.alert, Constants.file_not_found);
                return;
            }

            if (!Constants.STREAMINGMODE) {
                if (Constants.IspringFileMode == 1) {
                    isNewPlayerJs = checkPlayerJsStatus(onlyEncFileName);
                    // The folder keeps its trailing slash: "/sd/proj/lessons/a1/index.html" gives
                    // "/sd/proj/lessons/a1/", which becomes the task's second argument.
                    String folderPathpref = onlyEncFileName.substring(0, onlyEncFileName.lastIndexOf("/")) + "/";

                    Log.e("StartSelectedServiceHe", ":::::::::::PLAY ISPRING CONTENT:::::::::::");

                    // The task reports back to this helper. Its first string argument is empty and
                    // its second is the folder.
                    DecryptorTaskISpring task = new DecryptorTaskISpring(mContext, StartSelectedServiceHelper.this, "mnt/extsd/", "FLASH2HTML", ServiceTypeEnum.TWENTY, 0, null);
                    task.execute(new String[]{"", folderPathpref});

                } else {

                    LogEm.e("EM", "Ispring content::::file Name XXXXXXX: " + enc_file_name);
                    Intent objIntent = new Intent(mContext, MainActivity.class);
                    objIntent.putExtra("HTML_PATH", onlyEncFileName);
                    objIntent.putExtra("BREADCRUMB", "" + breadcrumb);
                    objIntent.putExtra("SDCARD_PATH", Constants.sdCard_Path);
                    objIntent.putExtra("PROJECT_PATH", Constants.projectName_fromxml);
                    objIntent.putExtra("IS_HTML_ENC", Constants.IS_HTML_CONTENT_ENC);
                    objIntent.putExtra("IS_STREAMING", Constants.isVideoStreamingEnabled);
                    mContext.startActivity(objIntent);
                }
            } else {

                Intent objIntent = new Intent(mContext, ContentPlayerMaster.class);
                objIntent.putExtra("path", onlyEncFileName);
                mContext.startActivity(objIntent);
            }
        }
    }

    /**
     * Several titles open the animation listing. One title is left to GetFilePath, and in that
     * case the progress dialog stays open until the task's onPostExecute closes it.
     */
    private void startCrsTypeService(ArrayList<PaperMasterBean> arrCrsMaster) {
        Bundle objBundle = new Bundle();
        if (!arrCrsMaster.get(0).isSingleLevelFound()) {
            Intent launchIntent = new Intent(mContext, AnimationServiceTypeListing.class);
            objBundle.putSerializable("data", arrCrsMaster);
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            dismissProgDialog();

            launchIntent.putExtra("bundle", objBundle);
            mContext.startActivity(launchIntent);
        } else {

            GetFilePath getFilePath = new GetFilePath(DisplayCRSTypeService.class);
            getFilePath.execute(arrCrsMaster.get(0));
        }
    }

    /**
     * Opens file-type content. Several titles go to DisplayFileTypeListing. One title is looked
     * up, decrypted and checked in a fixed order: template ids, the json_activity type, file
     * existence, an lms.js marker beside the file, a player.htm name, the ELEVEN type, and finally
     * the extension.
     */
    @SuppressLint("LongLogTag")
    private void startFileTypeScreen(ArrayList<PaperMasterBean> fileMaster) {
        LogEm.e("EM", "StartSelectedServiceHelper::::::StratFileTypeScreen():::::");

        ContentFileMediaBean objContentFileMediaBean_HTML_TEMPLATE = new ContentFileMediaBean();

        if (fileMaster.get(0).isSingleLevelFound()) {
            // The file record holds the encrypted file path and the template id tested below.
            ContentFileMediaBean objContentFileMediaBean = new Util().getSelectedFilePath(mContext, fileMaster.get(0).getContent_id(), fileMaster.get(0).getObjPaperServiceDetailBean().getmService_Type());
            try {
                // Only a record with template id 0 triggers the HTML template lookup. If that
                // lookup gives 108, 131, 138, 139 or 140, the item opens in DisplayFileTypeService
                // and nothing else runs. For example, a record id of 0 with a lookup id of 131
                // ends here.
                if (objContentFileMediaBean.getTempId() == 0) {
                    objContentFileMediaBean_HTML_TEMPLATE = new Util().getSelectedFilePathHtmlTemplates(mContext, fileMaster.get(0).getContent_id(), fileMaster.get(0).getObjPaperServiceDetailBean().getmService_Type());
                }

                Log.e("EM", "-----XXXXXXX--Template Id from MAster Files---->" + objContentFileMediaBean_HTML_TEMPLATE.getTempId());

                if (objContentFileMediaBean_HTML_TEMPLATE.getTempId() == 108 || objContentFileMediaBean_HTML_TEMPLATE.getTempId() == 131 || objContentFileMediaBean_HTML_TEMPLATE.getTempId() == 139 ||
                        objContentFileMediaBean_HTML_TEMPLATE.getTempId() == 138 || objContentFileMediaBean_HTML_TEMPLATE.getTempId() == 140) {
                    dismissProgDialog();
                    Intent launchIntent = new Intent(mContext, DisplayFileTypeService.class);
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle objBundle = new Bundle();
                    objBundle.putSerializable("data", fileMaster.get(0));
                    launchIntent.putExtra("bundle", objBundle);
                    mContext.startActivity(launchIntent);
                    return;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // The global content path must be set before getHtmlFilePath and prepareServicePlayUrl
            // run, because both read it.
            Constants.content_path = fileMaster.get(0).getObjPaperServiceDetailBean().getmContent_Folder_Name();
            String enc_file_name = EmCryptoService.decryptString(objContentFileMediaBean.getFile_path());

            // Removes non-printable characters left by decryption; "a1/index.html" followed by two
            // NUL characters becomes "a1/index.html".
            enc_file_name = enc_file_name.replaceAll("[^\\p{Print}]", "");

            LogEm.e(TAG, "enc_file_name :: " + enc_file_name);

            String onlyEncFileName = getHtmlFilePath(enc_file_name);
            // json_activity items skip the file checks and open DisplayFileTypeService even when
            // the file is absent.
            if (fileMaster.get(0).getObjPaperServiceDetailBean().getmService_Type().equalsIgnoreCase("json_activity")) {
                dismissProgDialog();
                Intent launchIntent1 = new Intent(mContext, DisplayFileTypeService.class);
                launchIntent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle objBundle = new Bundle();
                objBundle.putSerializable("data", fileMaster.get(0));
                launchIntent1.putExtra("bundle", objBundle);
                mContext.startActivity(launchIntent1);
                return;
            }

            try {
                // Tries the external storage folder when the primary path is missing. The original
                // path stays when neither file exists.
                if (!new File(onlyEncFileName).exists()) {
                    String EXT_LSDCARD_path_fromxml = Constants.EXT_LSDCARD_ANDROID_FOLDER_PATH + "/Mivinex/"
                            + Constants.projectName_fromxml
                            + "/" + Constants.content_path + "/" + enc_file_name;
                    if (new File(EXT_LSDCARD_path_fromxml).exists()) {
                        onlyEncFileName = EXT_LSDCARD_path_fromxml;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            File file = new File(onlyEncFileName);

            LogEm.e(TAG, "Decrypted file path :" + file.getAbsolutePath());

            if (file.exists()) {
                String file_root_dir_path = file.getAbsoluteFile().getParent();
                LogEm.e(TAG, "file_root_dir_path :: " + file_root_dir_path);

                // Scans the file's folder for a name containing "lms.js" in any case. A null
                // listing, from a folder that cannot be read, counts as no marker.
                File filesInsideRoot_dir[] = new File(file_root_dir_path).listFiles();
                boolean playerJSPresent = false;
                if (filesInsideRoot_dir != null) {
                    for (int i = 0; i < filesInsideRoot_dir.length; i++) {
                        if (filesInsideRoot_dir[i].getName().toLowerCase().contains("lms.js")) {
                            playerJSPresent = true;
                            break;
                        }
                    }
                }

                // An lms.js marker and a name containing "player.htm" both go to
                // PlayIspringContent with the decrypted relative name.
                if (playerJSPresent) {
                    dismissProgDialog();
                    PlayIspringContent(enc_file_name, fileMaster.get(0).getObjPaperServiceDetailBean().getmService_Name());
                } else if (enc_file_name.contains("player.htm")) {
                    dismissProgDialog();
                    PlayIspringContent(enc_file_name, fileMaster.get(0).getObjPaperServiceDetailBean().getmService_Name());
                } else if (fileMaster.get(0).getObjPaperServiceDetailBean().getmService_Type().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {
                    dismissProgDialog();
                    if ("Talk Tales".equalsIgnoreCase(fileMaster.get(0).getObjPaperServiceDetailBean().getmService_Name())) {
                        dismissProgDialog();
                        Intent launchIntent1 = new Intent(mContext, DisplayFileTypeService.class);
                        launchIntent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle objBundle = new Bundle();
                        objBundle.putSerializable("data", fileMaster.get(0));
                        launchIntent1.putExtra("bundle", objBundle);
                        mContext.startActivity(launchIntent1);
                    }

                    else {
                        PlayIspringContent(onlyEncFileName, fileMaster.get(0).getObjPaperServiceDetailBean().getmService_Name());

                    }
                } else {
                    LogEm.e("EM", "File Not Ispring :: " + onlyEncFileName);
                    // Names with ".swf" or a trailing slash, on API levels above 17 or the listed
                    // manufacturer, are served through the local play URL and shown in an external
                    // viewer by CheckIsFileAvaOnServer.
                    if ((onlyEncFileName.contains(".swf") || onlyEncFileName.endsWith("/")) && (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1 || Build.MANUFACTURER.toLowerCase().contains("samsung"))) {
                        LogEm.e("EM", "StartSelectedServiceHelperSWF Android 4.4:: " + onlyEncFileName);
                        try {
                            String onlyEncFileNamePref = prepareServicePlayUrl(enc_file_name);

                            // An empty URL means the URI could not be built. "/null/" means
                            // Constants.content_path was null and was written into the path as
                            // text. Each case shows its own dialog.
                            if (!onlyEncFileNamePref.equals("") && !onlyEncFileNamePref.contains("/null/")) {
                                try {
                                    CheckIsFileAvaOnServer checkIsFileAvaOnServer = new CheckIsFileAvaOnServer();
                                    checkIsFileAvaOnServer.execute(onlyEncFileNamePref);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    dismissProgDialog();
                                }
                            } else {
                                dismissProgDialog();
                                if (!onlyEncFileNamePref.contains("/null/")) {
                                    showDialog_File_Not_Found(Constants.alert, Constants.invalid_url);

                                } else {
                                    showDialog_File_Not_Found("Alert", "Content path found found!");
                                }
                            }
                        } catch (Exception e) {
                            dismissProgDialog();
                        }
                    } else if (enc_file_name.toLowerCase().contains(".pdf")) {
                        startPdfViewerApp(mContext, onlyEncFileName);
                        dismissProgDialog();
                    } else if (enc_file_name.toLowerCase().contains(".mp4") && (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1 || Build.MANUFACTURER.toLowerCase().contains("samsung"))) {
                        try {
                            File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                                    + "/index.html");

                            root.createNewFile();
                            FileOutputStream fOut = new FileOutputStream(root);
                            OutputStreamWriter osw = new OutputStreamWriter(fOut);
                            try {
                                osw.append(mp4Template(prepareServicePlayUrl(enc_file_name, Constants.content_path)));
                            } finally {
                                osw.close();
                                fOut.close();
                            }
                            if (1 == Util.Osname()) {
                                dismissProgDialog();
                                showDialog_File_Not_Found(Constants.alert, Constants.txt_filetypenotsupported);
                            } else {
                                LogEm.e("EM", "Geeko View Commented StartSelectedServiceHelper");
                                dismissProgDialog();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            dismissProgDialog();
                            showAlertMessage(Constants.alert, Constants.file_not_found);
                        }
                    } else {
                        dismissProgDialog();

                        Intent launchIntent = new Intent(mContext, DisplayFileTypeService.class);
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle objBundle = new Bundle();
                        objBundle.putSerializable("data", fileMaster.get(0));
                        launchIntent.putExtra("bundle", objBundle);
                        mContext.startActivity(launchIntent);
                    }
                }
            } else {
                dismissProgDialog();
                showAlertMessage(Constants.alert, Constants.file_not_found);
            }
        } else {
            dismissProgDialog();

            Intent launchIntent = new Intent(mContext, DisplayFileTypeListing.class);
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle objBundle = new Bundle();
            objBundle.putSerializable("data", fileMaster);
            launchIntent.putExtra("bundle", objBundle);
            mContext.startActivity(launchIntent);
        }
    }

    /**
     * Calls createHtmlTemplate and discards its result; the bean argument is not read.
     */
    @SuppressLint("LongLogTag")
    private void PlayGrabTheCheese(ContentFileMediaBean objContentFileMediaBean) {
        createHtmlTemplate();

    }

    /**
     * Each title lookup follows the same pattern. It gets SQL text for the comma-joined ids from
     * the query singleton, opens a CommentsDataSource on that query with a table name, reads the
     * rows into beans, and closes the source. loadContentData adds to the returned list when it is
     * empty, so the list must be a mutable ArrayList. This lookup reads "type_details" through
     * getTitlesForFileOrCrs.
     */
    @SuppressLint("LongLogTag")
    private ArrayList<PaperMasterBean> getTitlesForLOType(String contentIds) {
        SqlQueriesSingletonEnum objSqlQueriesSingletonEnum = SqlQueriesSingletonEnum.INSTANCE;
        String query = objSqlQueriesSingletonEnum.getQueries().getTitlesForLO(contentIds);

        CommentsDataSource dataSource = new CommentsDataSource(mContext, query, "type_details");
        dataSource.open();

        ArrayList<PaperMasterBean> arrCrsMaster = dataSource.getTitlesForFileOrCrs();
        dataSource.close();

        return arrCrsMaster;

    }

    /**
     * Paper titles from "paper_master", read by getTitlesForPaper.
     */
    private ArrayList<PaperMasterBean> getTitlesForPaperType(String contentIds) {
        SqlQueriesSingletonEnum objSqlQueriesSingletonEnum = SqlQueriesSingletonEnum.INSTANCE;
        String query = objSqlQueriesSingletonEnum.getQueries().getTitlesForPaper(contentIds);

        CommentsDataSource dataSource = new CommentsDataSource(mContext, query, "paper_master");
        dataSource.open();

        ArrayList<PaperMasterBean> arrPaperMaster = dataSource.getTitlesForPaper();
        dataSource.close();

        return arrPaperMaster;

    }

    /**
     * Question ids from "type_details" for all the given content ids.
     */
    private ArrayList<ContentQuestionMediaBean> getQllQuestionsIds(String contentIds) {
        SqlQueriesSingletonEnum objSqlQueriesSingletonEnum = SqlQueriesSingletonEnum.INSTANCE;
        String query = objSqlQueriesSingletonEnum.getQueries().getAllQuestionsIdsForQuestionType(contentIds);

        CommentsDataSource dataSource = new CommentsDataSource(mContext, query, "type_details");
        dataSource.open();

        ArrayList<ContentQuestionMediaBean> arrQuestionMedia = dataSource.getQuestionIds();
        dataSource.close();

        return arrQuestionMedia;
    }

    /**
     * File titles, using the same reader as the LO lookup.
     */
    private ArrayList<PaperMasterBean> getTitlesForFileType(String contentsIds) {
        SqlQueriesSingletonEnum objSqlQueriesSingletonEnum = SqlQueriesSingletonEnum.INSTANCE;
        String query = objSqlQueriesSingletonEnum.getQueries().getTitlesForFile(contentsIds);

        CommentsDataSource dataSource = new CommentsDataSource(mContext, query, "type_details");
        dataSource.open();

        ArrayList<PaperMasterBean> arrCrsMaster = dataSource.getTitlesForFileOrCrs();
        dataSource.close();


        return arrCrsMaster;
    }

    /**
     * Course titles from "content_crs", read by the course-specific getTitlesForCrs.
     */
    @SuppressLint("LongLogTag")
    private ArrayList<PaperMasterBean> getTitlesForCRSType(String contentsIds) {
        SqlQueriesSingletonEnum objSqlQueriesSingletonEnum = SqlQueriesSingletonEnum.INSTANCE;
        String query = objSqlQueriesSingletonEnum.getQueries().getTitlesForCrs(contentsIds);

        CommentsDataSource dataSource = new CommentsDataSource(mContext, query, "content_crs");
        dataSource.open();

        ArrayList<PaperMasterBean> arrCrsMaster = dataSource.getTitlesForCrs();
        dataSource.close();

        return arrCrsMaster;
    }

    /**
     * Course title rows also come from "content_crs", but are read with getTitlesForFileOrCrs.
     */
    @SuppressLint("LongLogTag")
    private ArrayList<PaperMasterBean> getTitlesForCRSTitleType(String contentsIds) {
        SqlQueriesSingletonEnum objSqlQueriesSingletonEnum = SqlQueriesSingletonEnum.INSTANCE;
        String query = objSqlQueriesSingletonEnum.getQueries().getTitlesForCRSTitle(contentsIds);

        CommentsDataSource dataSource = new CommentsDataSource(mContext, query, "content_crs");
        dataSource.open();

        ArrayList<PaperMasterBean> arrCrsMaster = dataSource.getTitlesForFileOrCrs();
        dataSource.close();

        return arrCrsMaster;
    }

    // prepare play url
    private String prepareServicePlayUrl(String entry_id) {

        URI uri;
        // Reads the global content path at call time and builds a local HTTP URL whose path is "/"
        // + content path + "/" + name. The multi-part URI constructor percent-encodes illegal
        // characters: "Intro Clip.MP4" in folder "lessons" gives ".../lessons/Intro%20Clip.MP4",
        // and the last step lowers the extension to ".mp4". A null content path becomes the text
        // "null" in the path.
        String content_path = Constants.content_path;

        try {
            uri = new URI("http", null, "localhost", 8087,
                    "/" + content_path + "/" + entry_id, null, null);

        } catch (URISyntaxException e) {
            e.printStackTrace();
            // Callers treat "" as a URL that could not be built.
            return "";
        }
        return changeFileExtensionToLower(uri.toASCIIString().trim());

    }

    //Get HTML File Path
    @SuppressLint("LongLogTag")
    public String getHtmlFilePath(String enc_file_name) {

        // The primary location is sdCard_Path + project + "/" + content path + "/" + name.
        // sdCard_Path is joined without a separator, so it must end with "/"; for example "/sd/" +
        // "proj" + "/" + "lessons" + "/" + "a1/index.html".
        String onlyEncFileName = Constants.sdCard_Path + Constants.projectName_fromxml
                + "/" + Constants.content_path + "/" + enc_file_name;

        try {
            // Switches to the external Android folder only when that file exists. Otherwise the
            // primary path is returned even if it is missing, so callers check existence
            // themselves. Exceptions are ignored and leave the primary path.
            if (!new File(onlyEncFileName).exists()) {
                String EXT_LSDCARD_path_fromxml = Constants.EXT_LSDCARD_ANDROID_FOLDER_PATH + "/Mivinex/"
                        + Constants.projectName_fromxml
                        + "/" + Constants.content_path + "/" + enc_file_name;
                if (new File(EXT_LSDCARD_path_fromxml).exists()) {
                    onlyEncFileName = EXT_LSDCARD_path_fromxml;
                }
            }
        } catch (Exception e) {
        }
        return onlyEncFileName;
    }

    /**
     * Builds a page that embeds the plugin content at strContentPath, sized from the screen. The
     * context is cast to Activity to read display metrics. The listed model codes get 0.6 or 0.4
     * of the width and height, and all others get 0.9. A 1280 by 800 screen gives "1152.0px" by
     * "720.0px"; the ".0" comes from converting a double to a string.
     */
    private StringBuilder htmlGeckoViewNonSwf(String strContentPath) {
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        double geeko_width;
        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase())) {
            geeko_width = mDisplayMetrics.widthPixels * 0.6;
        } else if (Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {
            geeko_width = mDisplayMetrics.widthPixels * 0.4;
        } else {
            geeko_width = mDisplayMetrics.widthPixels * 0.90;
        }
        String str_geeko_width = geeko_width + "px";


        double geeko_height;
        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase())) {
            geeko_height = mDisplayMetrics.heightPixels * 0.6;
        } else if (Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {
            geeko_height = mDisplayMetrics.heightPixels * 0.4;
        } else {
            geeko_height = mDisplayMetrics.heightPixels * 0.90;
        }

        String str_geeko_height = geeko_height + "px";

        // A square overlay of STR_FULL_SCREEN_SIZE pixels is pulled up by its own height and
        // pushed right by the frame width minus that size, which puts it at the bottom-right
        // corner. With a width of 1152.0 and a size of 48, the left margin is 1104.0px.
        String str_layer_style = "<style type=\"text/css\">#layer{z-index:1; background :#FE2E64;height:" + Constants.STR_FULL_SCREEN_SIZE + "px;width:" + Constants.STR_FULL_SCREEN_SIZE + "px;position:relative;bottom:0px;margin-top:-" + Constants.STR_FULL_SCREEN_SIZE + "px;margin-left:" + (geeko_width - Constants.STR_FULL_SCREEN_SIZE) + "px;opacity:1;}</style>";


        // The body's onload calls setWidthHeight from the script below. The same content path
        // feeds both the object parameter and the embed source.
        String strHtml = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN"
                + "http://www.w3.org/TR/html4/strict.dtd\"><html lang=\"en-us\"><head>"
                + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" />"
                + "<title>Studybox Player Service</title>"
                + str_layer_style
                + "<script>" + GeckoViewJavaScript(geeko_width) + "</script>"
                + Util.getMathMlData() + "</head>"
                + "<body onload=\"javascript:setWidthHeight();\"><div align='center'>"
                + "<object id=\"swf_object\" classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\""
                + " codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\" "
                + "width=\"" + str_geeko_width + "\" height=\"" + str_geeko_height + "\">"
                + "<param name=\"movie\" value=\"" + strContentPath + "\">"
                + "<param name=\"quality\" value=\"high\">"
                + "<param name=\"wmode\" value=\"transparent\">"
                + "<param name=\"AllowScriptAccess\" value=\"always\">"
                + "<embed id=\"emj\" src=\"" + strContentPath + "\" quality=\"high\" "
                + "wmode=\"opaque\" align=\"middle\" allowFullScreen=\"false\" "
                + "type=\"application/x-shockwave-flash\" width=\"" + str_geeko_width + "\" "
                + "height=\"" + str_geeko_height + "\" allowscriptaccess=\"always\">"
                + "<div id=\"layer\" ></div></embed></object>"
                + "</div></body></html>";

        return new StringBuilder(strHtml);
    }

    /**
     * Returns three page functions. setWidthHeight sizes the overlay to 4% of the embed's width
     * and 8% of its height, raises it by its height less one pixel, and uses the left margin fixed
     * here in Java. For a 1152 by 720 embed that gives 46.08px by 57.6px, with a top margin of
     * -56.6px. FullScreen toggles prefixed full-screen mode and do_exit leaves it; both set a
     * full_screen_swf cookie and then expire it.
     */
    private String GeckoViewJavaScript(double geeko_width) {
        double geeko = geeko_width - Constants.STR_FULL_SCREEN_SIZE;

        String strJava = "function setWidthHeight(){console.log(\"setWidthHeight\");var emj = document.getElementById(\"emj\");var layer = document.getElementById(\"layer\");"
                + "l_width = (4*emj.width )/100;layer.style.width = l_width+'px';l_height = (8*emj.height)/100;"
                + "layer.style.height = l_height+'px';layer.style.marginTop = '-'+(l_height-1)+'px';"
                + "layer.style.marginLeft = (" + geeko + ")+'px';}";
        strJava = strJava + "function do_exit(){console.log(\"Exit full\");document.cookie=\"full_screen_swf\"+\"=\"+'false';"
                + "document.cookie=\"full_screen_swf=; expires=Thu, 01 Jan 1970 00:00:00 UTC\";"
                + "document.mozCancelFullScreen();}";

        strJava = strJava + "function FullScreen(){console.log(\"Call from Android.\");"
                + "document.cookie=\"full_screen_swf\"+\"=\"+'true';"
                + "document.cookie=\"full_screen_swf=; expires=Thu, 01 Jan 1970 00:00:00 UTC\";"
                + "var emj = document.getElementById(\"emj\");"
                + "if((emj.mozFullScreenElement)) {console.log(\"Full Screen\");document.mozCancelFullScreen();} "
                + "else {console.log(\"Exit Full Screen\");emj.mozRequestFullScreen();}return false;}";
        return strJava;
    }

    //show Dialog File Not Found
    public void showDialog_File_Not_Found(String errTitle, String message) {
        // Shows a one-button notice in the alertboxdialog layout. The window has no title feature,
        // so errTitle does not appear; the message goes into the title text view with a leading
        // space.
        final Dialog alertDialog = new Dialog(mContext);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alertboxdialog);
        alertDialog.setTitle(errTitle);
        TextView txt_title = (TextView) alertDialog.findViewById(R.id.txt_title);
        txt_title.setText(" " + message);

        Button btn_yes = (Button) alertDialog.findViewById(R.id.btn_yes);
        Button btn_no = (Button) alertDialog.findViewById(R.id.btn_no);
        btn_yes.setText(Constants.txt_yes);
        btn_no.setText(Constants.txt_no);
        // Only the yes button is shown; it carries the OK background and just closes the dialog.
        // Unlike showAlertMessage, closing this dialog does not re-enable the service buttons.
        btn_no.setVisibility(View.GONE);


        btn_yes.setBackgroundResource(R.drawable.oka_btn_selector);

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    alertDialog.dismiss();
                } catch (Exception e) {
                }
            }
        });

        alertDialog.show();
        // This still takes effect after show: back presses and outside taps do not close the
        // dialog.
        alertDialog.setCancelable(false);

    }

    /**
     * Builds an autoplaying video page for filePath, sized like the plugin page. For the 0.4 model
     * code the height also loses 100 pixels, so an 800-pixel-high screen gives 0.4 × 800 − 100 =
     * 220.0px. The context must be an Activity for the display metrics cast.
     */
    private String mp4Template(String filePath) {
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        double mp4_width;
        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase())) {
            mp4_width = mDisplayMetrics.widthPixels * 0.6;
        } else if (Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {
            mp4_width = mDisplayMetrics.widthPixels * 0.4;
        } else {
            mp4_width = mDisplayMetrics.widthPixels * 0.90;
        }
        String str_mp4_width = mp4_width + "px";

        double mp4_height;
        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase())) {
            mp4_height = mDisplayMetrics.heightPixels * 0.6;
        } else if (Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {
            mp4_height = mDisplayMetrics.heightPixels * 0.4 - 100;
        } else {
            mp4_height = mDisplayMetrics.heightPixels * 0.90;
        }

        String str_mp4_height = mp4_height + "px";

        // With preload none and autoplay set, loading starts only when playback starts. The poster
        // file name is resolved relative to the page's folder.
        String video_tag_string = "<video id='myvideo' preload='none' width=\"" + str_mp4_width + "\" height=\""
                + str_mp4_height + "\" controls=\"controls\"" +
                " poster=\"transparent.png\" autoplay=\"autoplay\"  id=\"video\"><source" +
                " type=\"video/mp4\" src=\"" + filePath + "\"></source> </video>";

        String htmlTemplate = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN"
                + "http://www.w3.org/TR/html4/strict.dtd\"><html lang=\"en-us\"><head>"
                + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">"
                + "<title>Studybox Player Service</title>"
                + Util.getMathMlData() + "</head><body > <div align='center'>"
                + video_tag_string + "</div>"
                + "</body></html>";

        return htmlTemplate;

    }

    /**
     * Builds the same URL as the one-argument version, but first stores content_path in the global
     * Constants.content_path, which later getHtmlFilePath calls then use.
     */
    private String prepareServicePlayUrl(String entry_id, String content_path) {
        URI uri;
        Constants.content_path = content_path;

        try {
            uri = new URI("http", null, "localhost", 8087,
                    "/" + content_path + "/" + entry_id, null, null);

        } catch (URISyntaxException e) {
            e.printStackTrace();
            return "";
        }

        return changeFileExtensionToLower(uri.toASCIIString().trim());
    }

    /**
     * Called by a decryption task with a status. With status false, a plugin page for videoPath is
     * built; with true, the page stays empty. The page is written to myTemp2.html in the tempfiles
     * folder, and that file's path is sent as "file_url" in the launch intent of a separately
     * installed package.
     */
    @SuppressLint("LongLogTag")
    @Override
    public void onDecryptionComplete(String html, String videoPath, boolean status) {
        Log.e("EM", "------------->onDecryptionComplete<--------------" + status);
        LogEm.e("EM", "onDecryptionComplete     File Path::::::::" + videoPath);

        StringBuilder html_data1 = new StringBuilder();
        if (!status) {
            html_data1 = generateHtmlWithCodeBaseForFlash_WithoutTemplate_WithDependentFiles(videoPath);
        }
        LogEm.e("EM", "HTML IS:::::" + html_data1);
        // prepareHtml_tempfiles returns the folder, so the file name is appended when the intent
        // is filled.
        String tempFolderPath = prepareHtml_tempfiles(str_full_file_path, html_data1);


        String NEXUS_SERVER_PKG = "com.example.zz";

        Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(NEXUS_SERVER_PKG);
        intent.putExtra("file_url", tempFolderPath + "/myTemp2.html");
        mContext.startActivity(intent);
        dismissProgDialog();

    }


    //    change file extension to lower
    private String changeFileExtensionToLower(String oldName) {
        // Lowers only the text after the last dot. The dot must come after position 0 and must not
        // be the last character: "a/Clip.MP4" gives "a/Clip.mp4", while ".MP4" and "Clip." come
        // back unchanged.
        String newName = "";
        String ext = "";
        int i = oldName.lastIndexOf('.');

        if (i > 0 && i < oldName.length() - 1) {
            ext = oldName.substring(i + 1);
        }

        if (ext.isEmpty()) {
            return oldName;
        }

        newName = oldName.substring(0, i + 1) + ext.toLowerCase();
        return newName;
    }

    //Dismiss the Progress Bar
    private void dismissProgDialog() throws NullPointerException {
        // The null and isShowing checks make repeated calls do nothing. This matters because
        // several paths call it twice.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    //Show Alert Message
    private void showAlertMessage(String title, String message) {
        // Shows an alert with a fixed title and one OK button; dismissing it hands control back to
        // the dashboard after a delay.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);

        alertDialogBuilder.setTitle("Studybox");
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton(Constants.txt_msg_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The Handler binds to the current thread's looper, here the UI thread, and runs
                // the re-enable step 200 ms after the dialog closes.
                new Handler().postDelayed(enableServicesRunnable, 200);
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Sets the dashboard's isserviceClickHandlerExecuting to false and isserviceclickednew to
     * true, then restores clicks on the service buttons.
     */
    private Runnable enableServicesRunnable = new Runnable() {

        @Override
        public void run() {
            DashboardActivity.isserviceClickHandlerExecuting = false;
            DashboardActivity.isserviceclickednew = true;
            enableServiceClick();

        }
    };

    /**
     * Handles a null array and null entries.
     */
    private void enableServiceClick() {
        if (buttonView != null) {
            for (int i = 0; i < buttonView.length; i++) {

                if (buttonView[i] != null) {
                    buttonView[i].setClickable(true);
                }
            }
        }

    }

    /**
     * Called with the decrypted output path. Names containing ".mp4" or ".MP4" open the offline
     * video player on the same file name inside the tempfiles folder of external storage; a mixed
     * case such as ".Mp4" falls through to the alert. For example, "/enc/a1/lesson.mp4" plays
     * "<external>/tempfiles/lesson.mp4". Names with ".html" open MainActivity on the same
     * tempfiles mapping as unencrypted content.
     */
    @SuppressLint("LongLogTag")
    @Override
    public void onDecryptionComplete(String videoPath) {
        Log.e("EM", "------------->onDecryptionComplete<--------------");
        LogEm.e("Em", "::::::::::::::::::Complete Video Path:::::::OUTER:::::" + videoPath);

        if (videoPath.contains(".mp4") || videoPath.contains(".MP4")) {
            LogEm.e("Em", "::::::::::::::::::Complete Video Path::::::::::::333333333333333333" + videoPath);
            String encPath = videoPath;
            int index = encPath.lastIndexOf("/");

            String Newpath = encPath.substring(index + 1);

            String play_path = Environment.getExternalStorageDirectory() + "/tempfiles/" + Newpath;
            LogEm.e("Em", ":::::::::::::Play Path::::::::::::2424:::" + play_path);
            Intent viewMediaIntent = new Intent(mContext, VideoPlayerForOffline.class).setData(Uri.parse(play_path));
            viewMediaIntent.putExtra("content_id", 3).putExtra("content_id", 1233).putExtra("content_type", 3);
            mContext.startActivity(viewMediaIntent);

            dismissProgDialog();
        } else if (videoPath.contains(".html")) {
            LogEm.e("Em", "::::::::::::::::::Complete Video Path:::::::OUTER:2::::" + videoPath);
            String encPath = videoPath;
            int index = encPath.lastIndexOf("/");

            String Newpath = encPath.substring(index + 1);

            String play_path = Environment.getExternalStorageDirectory() + "/tempfiles/" + Newpath;
            LogEm.e("Em", ":::::::::::::Play Path::::::::::::2525:::" + play_path);
            Intent objIntent = new Intent(mContext, MainActivity.class);
            objIntent.putExtra("HTML_PATH", play_path);
            objIntent.putExtra("BREADCRUMB", "Studybox");
            objIntent.putExtra("SDCARD_PATH", Constants.sdCard_Path);
            objIntent.putExtra("PROJECT_PATH", Constants.projectName_fromxml);
            objIntent.putExtra("IS_HTML_ENC", false);
            objIntent.putExtra("IS_CONTENT_ISPRING", true);
            objIntent.putExtra("ANDROID_AUDIO_PLAYER", Constants.IsAndroidAudioPlayerEnabled);
            mContext.startActivity(objIntent);
        } else {
            dismissProgDialog();
            // The message depends on whether a content path was ever set.
            if (Constants.content_path != null) {
                showAlertMessage(Constants.alert, Constants.file_not_found);
            } else {
                showAlertMessage("Alert", "Content path found found!");
            }
        }
    }

    /**
     * Builds a full-window plugin page whose source is "content" plus the last path segment with
     * its slash; "/data/tmp/movie" gives "content/movie". That value is used both as the embed
     * source and as the path parameter. videoPath must contain a "/", otherwise substring(-1)
     * throws.
     */
    private StringBuilder generateHtmlWithCodeBaseForFlash_WithoutTemplate_WithDependentFiles(String videoPath) {
        LogEm.e("EM", ":::::::::DisplayFileTypeSerbive:::::::generateHtmlWithCodeBase::::::FilePath::" + videoPath);

        String folderName = videoPath.substring(videoPath.lastIndexOf("/"));
        folderName = "content" + folderName;

        String html = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//ENhttp://www.w3.org/TR/html4/strict.dtd\">"
                + "<html lang=\"en-us\">" + "<head>"
                + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">"
                + "<title>Studybox Player Service</title>"
                + "<script type=\"text/javascript\">   function fullScreen() {   "
                + "document.getElementById(\"swf_object\").style.width=\"100%\";   "
                + "document.getElementById(\"swf_object\").style.height=\"100%\";}   "
                + "function minScreen() {   document.getElementById(\"swf_object\").style.width=\"100%\";"
                + "   document.getElementById(\"swf_object\").style.height=\"100%\";}</script>"

                + "<style type=\"text/css\"> * {-webkit-tap-highlight-color: rgba(0, 0, 0, 0);}</style>"
                + Util.getMathMlData() + "</head>" + "<body>"
                + "<object id=\"swf_object\" classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" "
                + "codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\" "
                + "width=\"100%\" height=\"100%\"><param name=\"movie\" value=\"\">"
                + "<param name=\"quality\" value=\"high\"><param name='bgcolor' value='#ffffff'>"
                + "<param name='FlashVars' value='path=" + folderName + "'>"
                + "<param name=\"wmode\" value=\"opaque\"><embed id=\"embed_obj\" bgcolor='#284401'"
                + " flashvars='path=" + folderName + "'" + " src=\"" + folderName + "\" quality=\"high\" "
                + "wmode=\"opaque\" align=\"middle\" allowFullScreen=\"true\" "
                + "pluginspage=\"http://www.adobe.com/shockwave/download/download.cgi?P1_Prod_Version=ShockwaveFlash\" "
                + "type=\"application/x-shockwave-flash\" width=\"100%\" height=\"100%\" ></embed></object>"
                + "</div></body></html>";


        return new StringBuilder(html);
    }

    /**
     * Writes the page to myTemp2.html and returns its folder. Util.Osname() picks the folder: 1
     * selects tempfiles under external storage, and any other value a tempfiles folder below
     * sdCard_Path; either way the incoming path is replaced. The folder is not created here, so a
     * missing folder makes createNewFile throw. The error is printed and the folder path is still
     * returned.
     */
    @SuppressLint("LongLogTag")
    public String prepareHtml_tempfiles(String str_full_file_path, StringBuilder htmlBuilder) {
        InputStream in_s = null;
        FileOutputStream ostreams = null;
        String filepath = str_full_file_path;
        try {

            if (1 == Util.Osname()) {
                filepath = Environment.getExternalStorageDirectory() + "/tempfiles";

            } else {
                filepath = Constants.sdCard_Path + "Mivinex/tempfiles";
            }
            LogEm.e("EM", "prepareHtml_tempfiles::::::::::::::" + filepath);

            File new_dir = new File(filepath);

            File root = new File(new_dir, "myTemp2.html");

            root.createNewFile();

            LogEm.e("EM", "File Path:::::" + root.getAbsolutePath());
            ostreams = new FileOutputStream(root);
            // The text is encoded with the platform default charset and copied in 2048-byte
            // chunks. The finally block closes both streams, even after an error.
            in_s = new ByteArrayInputStream(htmlBuilder.toString().getBytes());
            byte byte_data[] = new byte[2048];
            int ret_read;
            while ((ret_read = in_s.read(byte_data)) != -1) {
                ostreams.write(byte_data, 0, ret_read);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in_s != null) {
                    in_s.close();
                }
            } catch (IOException e) {

            }
            try {
                if (ostreams != null) {
                    ostreams.close();
                }
            } catch (IOException e) {
            }
        }
        return filepath;
    }

    /**
     * Handles only type "ISPRING", opening internalLocation + "/content/index.html" as unencrypted
     * packaged content. On API 28 or later with one of the listed manufacturers, DirectData 1
     * picks EmPresentationNew and any other value picks MainActivityIspringNorNew. Otherwise, API
     * 23 or later on the listed model picks MainActivityIspringNorNew, and everything else picks
     * MainActivityIspringNor. Other types are only logged.
     */
    @SuppressLint("LongLogTag")
    @Override
    public void onDecryptionCompletedFLASH2HTML(String internalLocation, String type, int status, ContentFileMediaBean objFileMediaBean) {

        if ("ISPRING".equalsIgnoreCase(type)) {
            Log.e("EM", "------------->CALLED AFTER DECRYPTION------StartSelectedServiceHelper----->" + internalLocation);
            LogEm.e("EM", ":::::::::::FINAL :HTML:Play Path:::::::::::999999999999::::" + internalLocation);
            String encPath = internalLocation + "/content/index.html";

            LogEm.e("EM", ":::::::::::::Play Path:::::::::::::2626::" + encPath);
            Intent objIntent = new Intent();
            if ((android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) && (android.os.Build.MANUFACTURER.toLowerCase().contains("samsung") || android.os.Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("LENOVO") || android.os.Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("ACER"))) {
                if (Constants.DirectData == 1) {
                    objIntent.setClass(mContext, EmPresentationNew.class);
                } else {
                    // A new Intent here has the same effect as setClass, because no extras have
                    // been added yet.
                    objIntent = new Intent(mContext, MainActivityIspringNorNew.class);
                }
            } else {
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && (android.os.Build.MODEL.equalsIgnoreCase("SM-T561"))) {
                    objIntent.setClass(mContext, MainActivityIspringNorNew.class);
                } else {
                    objIntent.setClass(mContext, MainActivityIspringNor.class);
                }

            }

            objIntent.putExtra("HTML_PATH", encPath);
            objIntent.putExtra("BREADCRUMB", "Studybox");
            objIntent.putExtra("SDCARD_PATH", com.com.em.util.Constants.sdCard_Path);
            objIntent.putExtra("PROJECT_PATH", com.com.em.util.Constants.projectName_fromxml);
            objIntent.putExtra("IS_HTML_ENC", false);
            objIntent.putExtra("IS_CONTENT_ISPRING", true);
            objIntent.putExtra("ANDROID_AUDIO_PLAYER", 0);
            // Carries the player script result that PlayIspringContent stored before the task ran.
            objIntent.putExtra("isNewPlayerJs", isNewPlayerJs);
            objIntent.putExtra("OVERRIDE_FLAG_PLAYER_JS", Constants.overrideFlagModeForPlayerJS);
            objIntent.putExtra("isdebug", Constants.isEmbeddedDebug);
            mContext.startActivity(objIntent);

        } else {
            Log.e("EM", "------------->CALLED AFTER DECRYPTION----------->" + internalLocation);
        }
    }

    /**
     * DataserviceListener requires these callbacks; they do nothing here.
     */
    @Override
    public void onDecryptionCompletedFLASH2HTML(String html, String type, int isAditive) {

    }

    @Override
    public void onDecryptionCompletedAir(String html, String type) {

    }

    @Override
    public void onDecryptionCompletedLcms(String internalLocation, String type, ServiceTypeEnum objServiceTypeEnum) {

    }

    //Picks the touch script against double clicks from the tablet list saved in the preferences
    private String prevantDoubleClick() {
        // "non" means no list was stored, which selects the touch script. The JSON must have the
        // form {"Tablets":[...]}, with every entry holding all eight keys read below. A missing
        // key or bad JSON throws, which also selects the touch script.
        String str_tablets_json = myInfoPrefs.getString("doubleclickbugfix", "non");
        arr_tabletsdetails = new ArrayList<HashMap<String, String>>();
        weakarrTabletsDetails = new WeakReference<ArrayList<HashMap<String, String>>>(arr_tabletsdetails);
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        String model = Build.MODEL.toLowerCase();
        String touchScript = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";

        if (!str_tablets_json.equals("non")) {
            try {
                JSONArray arrTablets = new JSONObject(str_tablets_json).getJSONArray("Tablets");
                for (int i = 0; i < arrTablets.length(); i++) {
                    JSONObject objTablet = arrTablets.getJSONObject(i);
                    HashMap<String, String> tabletDetails = new HashMap<String, String>();
                    tabletDetails.put("Name", objTablet.getString("Name"));
                    tabletDetails.put("size", objTablet.getString("size"));
                    tabletDetails.put("dpi", objTablet.getString("dpi"));
                    tabletDetails.put("method", objTablet.getString("method"));
                    tabletDetails.put("value", objTablet.getString("value"));
                    tabletDetails.put("MANUFACTURER", objTablet.getString("MANUFACTURER"));
                    tabletDetails.put("MODEL", objTablet.getString("MODEL"));
                    tabletDetails.put("doubleclickfix_value", objTablet.getString("doubleclickfix_value"));
                    arr_tabletsdetails.add(tabletDetails);
                }

                // Every entry is checked and each one overwrites the result, so the last entry
                // decides unless a break stops the loop early. An entry matches when its
                // MANUFACTURER contains the device's lower-case manufacturer: device "vendorx"
                // matches "VendorX Ltd". A matched entry for any vendor other than the one named
                // below, with doubleclickfix_value "false", gives "" and stops the loop; every
                // other outcome sets the touch script and continues.
                for (int i = 0; i < arr_tabletsdetails.size(); i++) {
                    HashMap<String, String> tabletDetails = arr_tabletsdetails.get(i);
                    if (tabletDetails.get("MANUFACTURER").toLowerCase().contains(manufacturer)) {
                        // Entries for the named vendor also compare models. If the entry's MODEL
                        // contains the device model and the value is "false", the result is "". A
                        // different model or any other value gives the touch script, and nothing
                        // here breaks the loop.
                        if (tabletDetails.get("MANUFACTURER").toLowerCase().contains("samsung")) {
                            if (tabletDetails.get("MODEL").toLowerCase().contains(model)) {
                                if (tabletDetails.get("doubleclickfix_value").toLowerCase().equals("false")) {
                                    str_doubleclick = "";
                                } else {
                                    str_doubleclick = touchScript;
                                }
                            } else {
                                str_doubleclick = touchScript;
                            }
                        } else {
                            if (tabletDetails.get("doubleclickfix_value").toLowerCase().equals("false")) {
                                str_doubleclick = "";
                                break;
                            }
                            str_doubleclick = touchScript;
                        }
                    } else {
                        str_doubleclick = touchScript;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                str_doubleclick = touchScript;
            }
        } else {
            str_doubleclick = touchScript;
        }
        return str_doubleclick;
    }

    @SuppressLint("LongLogTag")
    private boolean checkPlayerJsStatus(String message) {
        boolean isNewPlayerJs = true;
        try {
            String play_path = message.substring(0, message.lastIndexOf("/"));
            Log.e("Em", "::::::::::::::::::checkPlayerJsStatus:::::::::::" + message);
            Log.e("Em", "::::::::::::::::::checkPlayerJsStatus after reomove:::::::::::" + play_path);
            play_path = play_path.replace("file:///", "/");


            Log.e("Em", ":::::::::::::::::checkPlayerJsStatus Path after reomove:::22222::::::::" + play_path);
            play_path += "/data/player.js";
            File file = new File(play_path);
            Log.e("Em", "::::::::::::::::::Audio Path player path:::::::::::" + file.getAbsolutePath());
            if (file.exists()) {
                Log.e("Em", "::::::::::::::::::Audio Path player Js Exist:::::::::::" + file.getAbsolutePath());
                long size = file.length();
                Log.e("Em", "::::::::::::::::::Audio Path player size:::::::::::" + size);
                if (size <= 1400000) {
                    isNewPlayerJs = false;
                } else {
                    isNewPlayerJs = true;
                }
            }
        } catch (Exception ex) {
            isNewPlayerJs = true;
        }
        return isNewPlayerJs;
    }

    /**
     * Returns null; PlayGrabTheCheese discards the result.
     */
    private String createHtmlTemplate() {
        return null;
    }

    /**
     * Resolves one item's file record off the UI thread, then picks a player on the UI thread.
     * objNextActivity is the screen used when no special player applies. objPaperMasterBeans is
     * set in doInBackground and read in onPostExecute, and AsyncTask orders the two.
     */
    private class GetFilePath extends AsyncTask<PaperMasterBean, String, ContentFileMediaBean> {
        PaperMasterBean objPaperMasterBeans;
        private Util mUtil;
        private Class objNextActivity;

        public GetFilePath(Class objNextActivity) {
            this.objNextActivity = objNextActivity;
        }

        @Override
        protected void onPreExecute() {
            // Util is created on the UI thread before the background step uses it.
            mUtil = new Util();
            super.onPreExecute();
        }

        @Override
        protected ContentFileMediaBean doInBackground(PaperMasterBean... params) {
            // Only the first bean is used.
            objPaperMasterBeans = params[0];
            String mServiceType = objPaperMasterBeans.getObjPaperServiceDetailBean().getmService_Type();
            int content_id = objPaperMasterBeans.getContent_id();

            // ONE reads the file record; TWO, THREE and TWENTYEIGHT read the course record. Any
            // other type returns null, which onPostExecute reports as an unsupported type.
            if (mServiceType.equalsIgnoreCase(ServiceTypeEnum.ONE.toString())) {
                return mUtil.getSelectedFilePath(mContext, content_id, mServiceType);
            } else if (mServiceType.equalsIgnoreCase(ServiceTypeEnum.TWO.toString())) {
                return mUtil.getSelectedCrsPath(mContext, content_id, mServiceType);
            } else if (mServiceType.equalsIgnoreCase(ServiceTypeEnum.THREE.toString())
                    || mServiceType.equalsIgnoreCase(ServiceTypeEnum.TWENTYEIGHT.toString())) {
                return mUtil.getSelectedCrsPath(mContext, content_id, mServiceType);
            }

            return null;
        }


        @SuppressLint("LongLogTag")
        @Override
        protected void onPostExecute(ContentFileMediaBean result) {
            super.onPostExecute(result);

            if (result != null) {
                // As in startFileTypeScreen, the global content path is set before getHtmlFilePath
                // reads it, and non-printable characters are removed from the decrypted name.
                Constants.content_path = objPaperMasterBeans.getObjPaperServiceDetailBean()
                        .getmContent_Folder_Name();
                String enc_file_name = EmCryptoService.decryptString(result
                        .getFile_path());
                Log.d("EM", "StartSelectedServiceHelper:::enc_file_name::::" + enc_file_name);
                String onlyEncFileName = enc_file_name;
                enc_file_name = onlyEncFileName.replaceAll("[^\\p{Print}]", "");


                String onlyEncFileNamePref = getHtmlFilePath(enc_file_name);

                File file = new File(onlyEncFileNamePref);
                if (file.exists()) {
                    String file_root_dir_path = file
                            .getAbsoluteFile().getParent();
                    File filesInsideRoot_dir[] = new File(
                            file_root_dir_path).listFiles();
                    boolean playerJSPresent = false;
                    for (int i = 0; i < filesInsideRoot_dir.length; i++) {
                        if (filesInsideRoot_dir[i].getName()
                                .toLowerCase().contains("lms.js")) {
                            playerJSPresent = true;
                            break;
                        }
                    }
                    // Checked in this order: the lms.js marker, then MP4, PDF, .swf on newer API
                    // levels or the listed manufacturer, .swf elsewhere, and finally
                    // objNextActivity.
                    if (playerJSPresent) {
                        dismissProgDialog();
                        PlayIspringContent(enc_file_name, objPaperMasterBeans.getObjPaperServiceDetailBean().getmService_Name());

                    } else if (enc_file_name.toLowerCase().contains(".mp4") && (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1 ||
                            Build.MANUFACTURER.toLowerCase().contains("samsung"))) {
                        // For MP4 names, a video page for the local play URL is written to
                        // index.html at the external storage root. The listed manufacturer, and
                        // any device where Util.Osname() is not 1, then open Mecerplayer with that
                        // URL.
                        try {
                            File root = new File(Environment
                                    .getExternalStorageDirectory()
                                    .getAbsolutePath()
                                    + "/index.html");
                            root.createNewFile();
                            FileOutputStream fOut = new FileOutputStream(
                                    root);
                            OutputStreamWriter osw = new OutputStreamWriter(
                                    fOut);
                            try {
                                osw.append(mp4Template(prepareServicePlayUrl(
                                        enc_file_name, Constants.content_path)));
                            } finally {
                                osw.close();
                                fOut.close();
                            }
                            if (android.os.Build.MANUFACTURER
                                    .equalsIgnoreCase("MECER")) {
                                Intent objMecer = new Intent(mContext,
                                        Mecerplayer.class);
                                objMecer.putExtra("urldata",
                                        prepareServicePlayUrl(enc_file_name, Constants.content_path));

                                mContext.startActivity(objMecer);
                                dismissProgDialog();
                            } else {
                                if (1 == Util.Osname()) {


                                    // When Util.Osname() is 1: if the streaming flag is 1 or the
                                    // device is one of the listed models, the resolved path plus
                                    // "&ACTION=PROCESS" goes to VideoPlayerActivity. Otherwise
                                    // DecryptorTask decrypts the file and calls
                                    // onDecryptionComplete(String) on this helper.
                                    if ((Constants.isVideoStreamingEnabled == 1) || android.os.Build.MODEL.equalsIgnoreCase("SM-T231") || android.os.Build.MODEL.equalsIgnoreCase("SM-T561") || android.os.Build.MODEL.equalsIgnoreCase("SM-T116")) {
                                        Intent intent = new Intent(mContext,
                                                VideoPlayerActivity.class);
                                        intent.putExtra("URI",
                                                onlyEncFileNamePref + "&ACTION=PROCESS");
                                        mContext.startActivity(intent);
                                    } else {
                                        LogEm.e("EM", "Playing the File:::::With  Util.Osname()");
                                        DecryptorTask task = new DecryptorTask(mContext, selectedServiceHelper, "mnt/extsd/");
                                        task.execute(onlyEncFileNamePref);
                                    }
                                    dismissProgDialog();

                                } else {
                                    LogEm.e("EM", "Playing the File:::::ELSE 2504");
                                    Intent objMecer = new Intent(mContext,
                                            Mecerplayer.class);
                                    objMecer.putExtra("urldata",
                                            prepareServicePlayUrl(enc_file_name, Constants.content_path));

                                    mContext.startActivity(objMecer);
                                    dismissProgDialog();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismissProgDialog();
                            showAlertMessage(Constants.alert, Constants.file_not_found);
                        }
                    } else if (enc_file_name.toLowerCase().contains(".pdf")) {
                        startPdfViewerApp(mContext, onlyEncFileNamePref);
                        dismissProgDialog();
                    } else if (enc_file_name.toLowerCase().contains(".swf") &&
                            (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1 || Build.MANUFACTURER.toLowerCase().contains("samsung"))) {
                        // For .swf names on newer API levels or the listed manufacturer, the
                        // plugin page is written to index.html. When Util.Osname() is 1 the
                        // unsupported-type dialog follows; otherwise only the progress dialog
                        // closes.
                        try {
                            File root = new File(Environment
                                    .getExternalStorageDirectory()
                                    .getAbsolutePath()
                                    + "/index.html");
                            root.createNewFile();
                            FileOutputStream fOut = new FileOutputStream(
                                    root);
                            OutputStreamWriter osw = new OutputStreamWriter(
                                    fOut);
                            try {
                                osw.append(htmlGeckoViewNonSwf(
                                        prepareServicePlayUrl(enc_file_name, Constants.content_path)).toString());
                            } finally {
                                osw.close();
                                fOut.close();
                            }
                            if (1 == Util.Osname()) {
                                dismissProgDialog();
                                showDialog_File_Not_Found(
                                        Constants.alert,
                                        Constants.txt_filetypenotsupported);
                            } else {
                                LogEm.e("EM", "Geeko View Commented StartSelectedServiceHelper");
                                dismissProgDialog();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            dismissProgDialog();
                            showAlertMessage(Constants.alert, Constants.file_not_found);
                        }
                    } else if (enc_file_name.toLowerCase().contains(".swf")) {
                        // This intent and the fallback one below carry no NEW_TASK flag, so
                        // mContext must be an Activity for these starts to succeed.
                        Intent launchIntent = new Intent(mContext, DisplayFileTypeService.class);
                        Bundle objBundle = new Bundle();
                        objBundle.putSerializable("data", objPaperMasterBeans);
                        launchIntent.putExtra("bundle", objBundle);
                        mContext.startActivity(launchIntent);
                        dismissProgDialog();
                    } else {
                        Intent launchIntent = new Intent(mContext, objNextActivity);
                        Bundle objBundle = new Bundle();
                        objBundle.putSerializable("data", objPaperMasterBeans);
                        launchIntent.putExtra("bundle", objBundle);
                        dismissProgDialog();
                        mContext.startActivity(launchIntent);
                    }
                } else {
                    // The resolved file is missing; the message depends on whether a content path
                    // was set.
                    dismissProgDialog();
                    if (Constants.content_path != null) {
                        showAlertMessage(Constants.alert, Constants.file_not_found);
                    } else {
                        showAlertMessage("Alert", "Content path found found!");
                    }
                }

            } else {
                try {
                    // A NullPointerException from closing the dialog is ignored, so the
                    // unsupported-type notice still shows.
                    dismissProgDialog();
                } catch (NullPointerException e) {
                }
                showDialog_File_Not_Found(Constants.alert, Constants.txt_filetypenotsupported);
            }

        }
    }


    /**
     * Takes a local play URL, keeps it in str_full_file_path, and returns 1 from the background
     * step without any network call. onPostExecute writes the plugin page for that URL to
     * index.html at the external storage root and passes the page's path to the viewer component.
     */
    private class CheckIsFileAvaOnServer extends
            AsyncTask<String, String, Integer> {

        private int contentFoundFlag = 2;

        @Override
        protected Integer doInBackground(String... params) {
            // Written on the background thread and read in onPostExecute on the UI thread, where
            // AsyncTask makes the write visible. The three-argument onDecryptionComplete also
            // reads it later.
            str_full_file_path = params[0];

            contentFoundFlag = new Integer(1);

            return contentFoundFlag;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            LogEm.e("EM", "::StartSelectedServiceHelper:::CheckFileAvailableOnServer OPE::::");

            try {
                File root = new File(Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + "/index.html");
                root.createNewFile();
                FileOutputStream fOut = new FileOutputStream(root);
                OutputStreamWriter osw = new OutputStreamWriter(fOut);
                try {
                    osw.append(htmlGeckoViewNonSwf(str_full_file_path).toString());
                } finally {
                    osw.close();
                    fOut.close();
                }
                Intent intent = new Intent();
                // The viewer is addressed by explicit package and class. If it is not installed,
                // startActivity throws and, as for a failed write, the progress dialog closes and
                // the file-not-found alert shows.
                intent.setComponent(new ComponentName("org.mozilla.gecko",
                        "org.mozilla.gecko.EmBrowser"));
                // The viewer receives the page's absolute file path, not the play URL.
                intent.putExtra("file_url", root.getAbsolutePath());
                mContext.startActivity(intent);
                dismissProgDialog();
            } catch (Exception e) {
                Log.e("EM", "StartSelectedServiceHelper ::OPE::Exception::" + e);
                dismissProgDialog();
                showAlertMessage(Constants.alert, Constants.file_not_found);
            }


        }
    }

}
