package com.com.em.api.fragments;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import androidx.fragment.app.Fragment;
import com.Mivinex.Sysavan.dataservice.Constants;
import com.android.em.process.MainActivity;
import com.com.em.ContentPlayerMaster;
import com.com.em.api.listeners.ServiceSelectionListener;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.ContentQuestionMediaBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.dataservice.DecryptorTaskISpring;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.DisplayCRSTitleTypeService;
import com.com.em.emannotate.DisplayCRSTypeService;
import com.com.em.emannotate.DisplayFileTypeService;
import com.com.em.emannotate.DisplayPaperTypeService;
import com.com.em.emannotate.MediaFileTypeDisplayHelper;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.listeners.DataserviceListener;
import com.com.em.papers.DisplayPaperIITJEEActivityMain;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.Util;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment that opens offline practice content, choosing the player or display screen from the
 * content's service type and file location.
 */
public class Offline_Fragment_Practice extends Fragment implements ServiceSelectionListener, DataserviceListener {
    /**
     * Holds the last result of prevantDoubleClick, either a script tag or an empty string.
     */
    private String str_doubleclick = "";
    private ProgressDialog pDialog;
    private WeakReference<ArrayList<HashMap<String, String>>> weakarrTabletsDetails;
    ArrayList<HashMap<String, String>> arr_tabletsdetails;
    private SharedPreferences myInfoPrefs;
    private boolean isNewPlayerJs;
    private SqlQueriesSingletonEnum sqlQueriesSingleton;

    /**
     * Plays iSpring HTML content. Only paths containing ".htm" are handled; any other path returns
     * with no alert and the progress dialog untouched.
     */
    private void isContainISpring(String pathname, String service_name) {
        LogEm.e("EM", "::::DashboardActivity::::IsContentIspring::::");
            if (pathname.contains(".htm")) {
                String fullpath = getHtmlFilePath(pathname);
                try {
                    File newpath=new File(fullpath);
                    // The external SD copy is used only when the primary copy is missing and that
                    // copy exists; otherwise the primary path is kept and the file check below
                    // fails.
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
                    // This device check comes before the streaming and file-mode flags, so on
                    // Android P or later a Samsung, Lenovo or Acer device always takes the decrypt
                    // path. Samsung is matched by substring, Lenovo and Acer only by the whole
                    // manufacturer name.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                            (Build.MANUFACTURER.toLowerCase().contains("samsung")
                                    || Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("LENOVO")
                            || Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("ACER"))) {
                        isNewPlayerJs = checkPlayerJsStatus(fullpath);
                        // Directory of the HTML file with a trailing slash, e.g.
                        // "/sd/P/c/a/index.htm" gives "/sd/P/c/a/". The path always holds a "/"
                        // because getHtmlFilePath inserts one.
                        String android_path = fullpath.substring(0, fullpath.lastIndexOf("/")) + "/";
                        // This branch passes the real service name to the decryptor, while the
                        // file-mode branch below passes the fixed label "FLASH2HTML".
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
                        // Only the direct-launch branch dismisses the progress dialog here.
                        dismissProgDialog();
                    }

                } else {
                    showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.file_not_found);
                }
            }
    }

    /**
     * Returns a script tag that cancels the default touchstart action, or an empty string when the
     * device table turns it off. Any missing preference, unparsable JSON or absent key yields the
     * script. The list is rebuilt on every call.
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
                // Each entry overwrites the result, so the last entry checked decides, except that
                // a non-Samsung match with value "false" stops the loop at once. An entry matches
                // when its MANUFACTURER contains the device's lowercased manufacturer, e.g.
                // "samsung" matches "Samsung Electronics".
                for (int i = 0; i < arr_tabletsdetails.size(); i++) {
                    if (arr_tabletsdetails.get(i).get("MANUFACTURER").toLowerCase().contains(MANUFACTURER)) {
                        if (arr_tabletsdetails.get(i).get("MANUFACTURER").toLowerCase().contains("samsung")) {
                            // For Samsung, a model match honours doubleclickfix_value, and any
                            // other model still gets the script.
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
     * content_id is an int, so only digits reach the SQL text. The first column of the result, the
     * template path, is returned.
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
            // Any failure, such as a path with no "/" making substring throw, counts as the new
            // player.
            var = true;
        }
        return var;
    }

    /**
     * No separator is added after sdCard_Path, so that value must already end with one for the
     * path to resolve.
     */
    private String getHtmlFilePath(String contentPath) {
        return com.com.em.util.Constants.sdCard_Path+""+com.com.em.util.Constants.projectName_fromxml+"/"+com.com.em.util.Constants.content_path+"/"+contentPath;
    }

    /**
     * Builds a paper bean for one content item and opens the screen for its service type. An empty
     * folder name or service type, or a template id of -1, on the item falls back to the value
     * from dataPacket.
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
                // Service type EIGHT, or any type not listed below, opens nothing and leaves the
                // progress dialog as it is. Types are compared trimmed and ignoring case.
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
                    // Service names containing "JEE Papers" open the IIT-JEE paper screen, all
                    // other paper services the generic one.
                    if (objPaperServiceDetailBean.getmService_Name().contains("JEE Papers")) {
                        i = new Intent(getActivity(), DisplayPaperIITJEEActivityMain.class);
                    } else {
                        i = new Intent(getActivity(), DisplayPaperTypeService.class);
                    }
                    bundle.putSerializable("data", paperMasterBean);
                    // The dialog is dismissed before the paper screen starts so it is not left
                    // over the new activity.
                    i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("bundle", bundle);
                    dismissProgDialog();
                    startActivity(i);
                } else if (objPaperServiceDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWELVE.toString())) {

                LogEm.e("EM", "ServiceTypeEnum: " + ServiceTypeEnum.FOUR.toString());
                LogEm.e("EM", "ServiceTypeEnum QUESTION::222222: " + objPaperServiceDetailBean.getmLangType());
                ArrayList<Integer> data= new ArrayList<>();
                // Only the container at layoutPostion is queried, so the position must be a valid
                // index into the container id list.
                data.add(dataPacket.getRepository_container_id().get(layoutPostion));
                String query =
                        sqlQueriesSingleton.getQueries().getAllContentIdsforQnA(TextUtils.join(",", data),  TextUtils.join(",", dataPacket.getRepository_service_id()));
                CommentsDataSource cmdataSource = new CommentsDataSource(getActivity(), query, "main_content");
                cmdataSource.open();
                Collection<Integer> collectionIds = new ArrayList<Integer>();
                collectionIds.clear();
                ArrayList<ContentIdsBean> dbArrLevels = cmdataSource.getContentIds();
                cmdataSource.close();
                // With no rows the dialog is closed but no alert is shown.
                if (dbArrLevels.size() > 0) {
                    // This replaces the content ids on the caller's dataPacket with the query
                    // result, so later reads of getObjContentIds on the same packet, such as the
                    // LMS branch, see this list.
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
                        // All fetched content ids are joined for one question query, e.g. ids 12
                        // and 40 give "12,40".
                        ArrayList<ContentQuestionMediaBean> dbQuestionArray = getAllQuestionsIds(TextUtils.join(",", collectionIdsNew));
                        if (dbQuestionArray.size() > 0) {
                            // The detail bean is rebuilt from dataPacket alone. Its language comes
                            // from the first content id only when dataPacket's language is empty,
                            // and only the first question carries the bean.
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
                if (paperMasterBean.isSingleLevelFound()) {
                    ArrayList<ContentIdsBean> objContentIds = dataPacket.getObjContentIds();
                    String htmlParhforLmsContent = "";
                    // With no content ids the LMS path stays empty, so the built path is
                    // ".../crsemr/" with no ".htm" and the user gets the file_not_found alert. A
                    // non-empty list also needs layoutPostion in range, or get throws.
                    if (objContentIds != null && objContentIds.size() > 0) {
                        htmlParhforLmsContent = objContentIds.get(layoutPostion).getHtmlParhforLmsContent();
                        paperMasterBean.getObjPaperServiceDetailBean().setHtmlPathforLMS(htmlParhforLmsContent);
                    }
                    ContentFileMediaBean objFilecontent = new Util().getSelectedFilePath(getActivity(), paperMasterBean.getContent_id(), paperMasterBean.getObjPaperServiceDetailBean().getmService_Type());
                    // This writes the shared content folder setting, so every later
                    // getHtmlFilePath call, from any screen, resolves against this service's
                    // folder until it is set again.
                    com.com.em.util.Constants.content_path = paperMasterBean.getObjPaperServiceDetailBean().getmContent_Folder_Name();
                    EmCryptoService.decryptString(objFilecontent.getFile_path());
                    // Java's \p{Print} covers only printable US-ASCII, so control and non-ASCII
                    // characters are both dropped before the prefix is added, e.g. "lms/a.htm"
                    // followed by a NUL becomes "crsemr/lms/a.htm".
                    htmlParhforLmsContent = "crsemr/" + htmlParhforLmsContent.replaceAll("[^\\p{Print}]", "");
                    String path = com.com.em.util.Constants.sdCard_Path  + com.com.em.util.Constants.projectName_fromxml + "/" + htmlParhforLmsContent;
                    String serviceName = paperMasterBean.getObjPaperServiceDetailBean().getmService_Name();
                    if (path.contains(".htm")) {
                        File htmlfile = new File(path);
                        if (htmlfile.exists()) {
                            Intent contentplayer = new Intent(getActivity(), com.android.em.process.MainActivity.class);
                            contentplayer.putExtra("HTML_PATH", path);
                            contentplayer.putExtra("BREADCRUMB", "" + serviceName);
                            contentplayer.putExtra("SDCARD_PATH", com.com.em.util.Constants.sdCard_Path);
                            contentplayer.putExtra("PROJECT_PATH", com.com.em.util.Constants.projectName_fromxml);
                            // LMS content is always launched as encrypted, non-iSpring HTML with
                            // the old player script.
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
                // Type FOURTEEN opens the file screen directly and does not dismiss the progress
                // dialog.
                Intent displayScreen = new Intent(getActivity(), DisplayFileTypeService.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", paperMasterBean);
                displayScreen.putExtra("bundle", bundle);
                startActivity(displayScreen);
                Log.e("EM", "FOURTEEN SERVICE");
            }
    }
    }
}
