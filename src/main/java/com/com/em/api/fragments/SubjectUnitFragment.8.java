package com.com.em.api.fragments;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.com.em.api.listeners.GetSubjectChapterTopicSelectionTaskListener;
import com.com.em.api.listeners.GetSubjectChapterTopicSelectionTaskListenerUnitFlow;
import com.com.em.api.listeners.ServiceSelectionListenerUnitFlow;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.dataservice.DecryptorTask;
import com.com.em.db.CommentsDataSource;
import com.com.em.emannotate.DisplayFileTypeListing;
import com.com.em.emannotate.DisplayFileTypeService;
import com.com.em.emannotate.Mecerplayer;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.listeners.DataserviceListener;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import org.json.JSONArray;
import org.json.JSONObject;

// Builds the HTML player pages, prepares file paths and routes content to the right viewer.
public class
SubjectUnitFragment extends Fragment implements View.OnClickListener, GetSubjectChapterTopicSelectionTaskListener, GetSubjectChapterTopicSelectionTaskListenerUnitFlow, ServiceSelectionListenerUnitFlow, DataserviceListener {

    ArrayList<HashMap<String, String>> arr_tabletsdetails;
    private SharedPreferences myInfoPrefs;
    private WeakReference<ArrayList<HashMap<String, String>>> weakarrTabletsDetails;
    private String TAG = "EM";
    private Context context;
    private int iMainclass = 0;
    private long startTime = 0;
    private String str_doubleclick = "";
    private StringBuilder htmlForTempBasedContentWithSwfPath(String filePath,String templateFile) {

        String path = filePath;

        LogEm.e("EM", "222222222222222222222222222");

        LogEm.e("EM", "::::::::::::::::::::SWF WITH TEMPLATE:::FILE PATH::::::::::::"
                + filePath);
        LogEm.e("EM", "::::::::::::::::::::SWF WITH TEMPLATE:PATH::::::::::::::"
                + filePath);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        double d = 0;

        // The listed models use 60% of each dimension. The manufacturer checked next uses 75% of
        // the width and 72% of the height, and all others use 90%. On a 1280x800 display the
        // default is 1152.0 by 720.0.
        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {

            d = displaymetrics.widthPixels * 0.60;
        } else {

            if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {

                d = displaymetrics.widthPixels * 0.75;
            } else {
                d = displaymetrics.widthPixels * 0.90;
            }
        }

        // Concatenating a double keeps its decimal part, so the attribute reads like "1152.0px".
        String str_width = d + "px";

        double d1 = 0;

        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {

            d1 = displaymetrics.heightPixels * 0.60;
        } else {

            if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {

                d1 = displaymetrics.heightPixels * 0.72;
            } else {
                d1 = displaymetrics.heightPixels * 0.90;
            }
        }

        String str_height = d1 + "px";
        try {
            // On older API levels, devices not matching the manufacturer check receive only the
            // last path segment, as a relative folder with a trailing slash.
            if (Build.VERSION.SDK_INT <= 17 && !Build.MANUFACTURER.toLowerCase().contains("samsung")) {

                path = filePath.substring(filePath.lastIndexOf("/") + 1);
                if (!path.endsWith("/")) {

                    path = path + "/";
                }
            } else {
                // Later API levels map the local URL to the storage folder by appending everything
                // after "8087/" to the project folder.
                path = filePath.substring(filePath.indexOf("8087/") + 5);
                path = Constants.sdCard_Path + Constants.projectName + "/" + path;
                // Non-printable characters are stripped from the template name only on this
                // branch.
                templateFile = templateFile.replaceAll("[^\\p{Print}]", "");
                if (!path.endsWith("/")) {

                    path = "file://" + path + "/";
                }
            }

            // The template is always loaded from the local template folder.
            if (Constants.sdCard_Path.startsWith("/")) {

                templateFile = "file://" + Constants.sdCard_Path + Constants.projectName + "/template/" + templateFile;
            } else {
                templateFile = "file:///" + Constants.sdCard_Path + Constants.projectName + "/template/" + templateFile;
            }
        } catch (Exception e) {
            // Keep the paths built so far.
        }

        // The same width goes to GeckoViewJavaScript and to both the object and embed tags. The
        // path appears twice, as FlashVars and as flashvars, and must stay identical in both.
        return new StringBuilder("<!DOCTYPE html PUBLIC" + " \"-//W3C//DTD HTML 4.01//EN"
                + "http://www.w3.org/TR/html4/strict.dtd\">"
                + "<html lang=\"en-us\"><head>"
                + "<meta http-equiv=\"Content-Type\" "
                + "content=\"text/html; "
                + "charset=windows-1252\">"
                + "<title>Acmelearn Player Service</title>"
                + "<script type=\"text/javascript\">"
                + GeckoViewJavaScript(d) + "</script>"
                + "<style type=\"text/css\"> * {-webkit-tap-highlight-color: rgba(0, 0, 0, 0);}</style>"
                + prevantDoubleClick()
                + Util.getMathMlData() + "</head>"
                + "<body onload=\"javascript:setWidthHeight();\">"
                + "<object id=\"swf_object\" "
                + "classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" "
                + "codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\" width=\""
                + str_width + "\" "
                + "height=" + "\"" + str_height + "\">"
                + "<param name=\"movie\" value=\"" + templateFile
                + "\">"
                + "<param name=\"quality\" value=\"high\">"
                + "<param name='bgcolor' value='#ffffff'>"
                + "<param name='FlashVars' value='path="
                + path
                + "'>"
                + "<param name=\"wmode\" value=\"opaque\">"
                + "<embed id=\"emj\" bgcolor='#284401' flashvars='path="
                + path
                + "' "
                + "src=" + "\"" + templateFile
                + "\" "
                + "quality=\"high\" wmode=\"opaque\" align=\"middle\" allowFullScreen=\"true\" "
                + "pluginspage=\"http://www.adobe.com/shockwave/"
                + "download/download.cgi?"
                + "P1_Prod_Version=ShockwaveFlash\" "
                + "type=\"application/x-shockwave-flash\" "
                + "width=\"" + str_width + "\" "
                + "height=\"" + str_height + "\" ></embed>"
                + "</object></div></body></html>");
    }

    private String getTemplatePath(int content_id) {
        // content_id is an int, so its part of the query holds only digits. Only the first element
        // of the returned array is used.
        String str_query = "select t.template_path,t.code_description from templates t join services s on s.template_id = t.template_id join main_content mc on mc.service_id = s.service_id where mc.content_id =" + content_id;
        CommentsDataSource objdatasource = new CommentsDataSource(getActivity(), str_query, "templates");
        objdatasource.open();
        String[] str_arr = objdatasource.getTemplatePath(str_query);
        objdatasource.close();
        return str_arr[0];
    }

    /**
     * Method to check if any dependent activities are found.
     *
     * @param relativepath path of the file to be launched
     * @return true if the file's folder holds more than two files else false
     */
    private boolean checkForDependentActivities(String relativepath) {
        LogEm.e("EM", "Full Pth:::" + relativepath);
        // Keeps only the part between the local server prefix ending in "8087/" and the last
        // slash, which is the file's folder. If the marker is absent, indexOf gives -1 and the cut
        // starts at index 4.
        relativepath = relativepath.substring(relativepath.indexOf("8087/") + 5, relativepath.lastIndexOf("/"));
        relativepath = Constants.sdCard_Path + Constants.projectName + "/" + relativepath;
        LogEm.e("EM", "After change:::" + relativepath);
        boolean isIspring = false;
        File files = new File(relativepath);

        // A missing or unreadable folder makes getListFiles throw. The Throwable catch turns that
        // into false.
        try {
            int file_count = 0;
            file_count = getListFiles(files);
            // Only plain files count toward this total, and subfolders are ignored. A folder with
            // a page, one script and one image gives 3 and returns true.
            if (file_count > 2) {
                isIspring = true;
            } else {
                isIspring = false;
            }
        } catch (Throwable throwable) {
        }

        return isIspring;
    }

    /**
     * Returns the number of non-directory entries. When parentDir is not a readable directory,
     * listFiles gives null and the loop throws, so callers must catch it.
     */
    private int getListFiles(File parentDir) {
        ArrayList<File> inFiles = new ArrayList<>();
        File[] files = parentDir.listFiles();
        int it = 0;
        for (File file : files) {
            if (!file.isDirectory()) {
                it = it + 1;
                LogEm.e("EM", "--------------->" + file.getName());
                if (file.getName().endsWith(".csv") == true) {
                    inFiles.add(file);
                }
            }
        }
        return it;
    }

    //region Main Flow.
    private void startFileTypeScreen(ArrayList<PaperMasterBean> paperMasterBeans) {
        LogEm.e("EM", "::::::::::::::DashBoardFragment:::::::222:::startFileTypeScreen():::::::::");
        // A single-level result opens the first bean directly. Otherwise the whole list goes to
        // the listing screen below.
        if (paperMasterBeans.get(0).isSingleLevelFound() == true) {
            Util objUtil = new Util();
            ContentFileMediaBean contentFileMediaBean = null;
            contentFileMediaBean = objUtil.getSelectedFilePath(getActivity(), paperMasterBeans.get(0).getContent_id(), paperMasterBeans.get(0).getObjPaperServiceDetailBean().getmService_Type());
            Constants.content_path = paperMasterBeans.get(0).getObjPaperServiceDetailBean().getmContent_Folder_Name();
            String enc_file_name = EmCryptoService.decryptString(contentFileMediaBean.getFile_path());
            // The decrypted name is stripped of non-printable characters before it is used as a
            // path.
            enc_file_name = enc_file_name.replaceAll("[^\\p{Print}]", "");
            LogEm.e(TAG, "enc_file_name :: " + enc_file_name);
            String file_root_dir_path;
            // This service type is looked up under the "crsemr" folder of projectName_fromxml. All
            // other types go through getHtmlFilePath.
            if (paperMasterBeans.get(0).getObjPaperServiceDetailBean().getmService_Type().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {
                enc_file_name = "crsemr/" + enc_file_name;
                file_root_dir_path = Constants.sdCard_Path + Constants.projectName_fromxml + "/" + enc_file_name;
            } else {
                file_root_dir_path = getHtmlFilePath(enc_file_name);
            }
            File tempfile = new File(file_root_dir_path);
            LogEm.e(TAG, "file path 1 :: " + tempfile.getAbsolutePath());
            LogEm.e(TAG, "Constants.content_path 2 :: " + Constants.content_path);
            // Paths containing lowercase ".pdf" skip the existence check and go on to the branches
            // below.
            if (!tempfile.exists() && !file_root_dir_path.contains(".pdf")) {
                dismissProgDialog();
                showAlertMessage(Constants.alert, Constants.file_not_found);
            } else {
                boolean isIspring = false;
                File file_root = tempfile.getAbsoluteFile();
                String file_root_dir = file_root.getParent();
                File file = new File(file_root_dir);
                // An lms.js file anywhere in the same folder marks the content. This test runs
                // before any name-based branch, so it wins over player.htm, .htm and .pdf names.
                File[] fileNames = file.listFiles();
                if (fileNames != null) {

                    for (int i = 0; i < fileNames.length; i++) {

                        if (fileNames[i].getName().toLowerCase().contains("lms.js")) {
                            isIspring = true;
                            break;
                        }
                    }
                }
                LogEm.e("EM", ":::IsContentIspring:::" + isIspring);
                if (isIspring) {
                    dismissProgDialog();
                    // iMainclass and startTime are set before the content opens. The player.htm
                    // branch below leaves them unchanged.
                    iMainclass = 1;
                    startTime = System.currentTimeMillis();
                    isContainISpring(enc_file_name, paperMasterBeans.get(0).getObjPaperServiceDetailBean().getmService_Name());

                } else if (enc_file_name.contains("player.htm")) {
                    dismissProgDialog();
                    isContainISpring(enc_file_name, paperMasterBeans.get(0).getObjPaperServiceDetailBean().getmService_Name());

                } else if (enc_file_name.contains(".htm") && paperMasterBeans.get(0).getObjPaperServiceDetailBean().getmService_Type().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {
                    dismissProgDialog();
                    isContainLms(file_root_dir_path, paperMasterBeans.get(0).getObjPaperServiceDetailBean().getmService_Name());
                } else if (enc_file_name.contains(".pdf") || enc_file_name.contains(".PDF")) {
                    dismissProgDialog();
                    LogEm.e("EM", "---------------->School Extra Edge<-------------");
                    DecryptorTask task = new DecryptorTask(context, this, "mnt/extsd/");
                    task.execute(file_root_dir_path);
                } else {
                    LogEm.e(TAG, "file_root_dir_path DDSSSSS:: " + file_root_dir_path);
                    // Newer API levels on devices not matching the manufacturer check start the
                    // viewer directly. Other devices take the MP4 path below, and their non-MP4
                    // content still ends at the same viewer.
                    if (Build.VERSION.SDK_INT > 17 && !Build.MANUFACTURER.toLowerCase().contains("samsung")) {

                        iMainclass = 1;
                        startTime = System.currentTimeMillis();
                        dismissProgDialog();
                        Intent intent = new Intent(getActivity(), DisplayFileTypeService.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", paperMasterBeans.get(0));
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    } else {
                        // MP4 main flow reached.
                        if (enc_file_name.toLowerCase().contains(".mp4")) {
                            try {
                                // The page is written to index.html at the external storage root.
                                // FileOutputStream truncates the file, so any earlier copy is
                                // replaced.
                                File file_dump = new File(Environment
                                        .getExternalStorageDirectory()
                                        .getAbsolutePath() + "/index.html");

                                file_dump.createNewFile();

                                FileOutputStream fOut = new FileOutputStream(
                                        file_dump);
                                OutputStreamWriter myOutWriter = new OutputStreamWriter(
                                        fOut);
                                myOutWriter
                                        .append(mp4Template(prepareServicePlayUrl(enc_file_name, Constants.content_path)));
                                myOutWriter.close();
                                fOut.close();

                                if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {
                                    Intent i = new Intent(getActivity(), Mecerplayer.class);
                                    i.putExtra("urldata", prepareServicePlayUrl(enc_file_name, Constants.content_path));
                                    startActivity(i);
                                } else {
                                    // The not-supported dialog is shown only when Osname returns
                                    // 1. Any other value just logs.
                                    if (1 != Util.Osname()) {
                                        LogEm.e("EM", "EM browser Commented");
                                    } else {
                                        dismissProgDialog();
                                        showDialog_File_Not_Found(Constants.alert, Constants.txt_filetypenotsupported);
                                    }
                                }
                                dismissProgDialog();
                            } catch (Exception e) {
                            }
                        } else {

                            iMainclass = 1;
                            startTime = System.currentTimeMillis();
                            dismissProgDialog();
                            Intent intent = new Intent(getActivity(), DisplayFileTypeService.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", paperMasterBeans.get(0));
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                        }
                    }
                }
            }
        } else {
            dismissProgDialog();
            Intent intent = new Intent(getActivity(), DisplayFileTypeListing.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", paperMasterBeans);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }
    }
    //endregion

    private String prevantDoubleClick() {
        String MANUFACTURER = android.os.Build.MANUFACTURER.toLowerCase();
        String MODEL = android.os.Build.MODEL.toLowerCase();
        String Js_TabletData = myInfoPrefs.getString("doubleclickbugfix", "non");
        // The list is rebuilt on every call, so entries never accumulate across pages.
        arr_tabletsdetails = new ArrayList<HashMap<String, String>>();
        weakarrTabletsDetails = new WeakReference<>(arr_tabletsdetails);
        // "non" is the fallback when the preference is absent, and then the touch-blocking script
        // is always injected.
        if (!Js_TabletData.equals("non")) {
            try {
                JSONObject obj_json = new JSONObject(Js_TabletData);
                JSONArray arr_json = obj_json.getJSONArray("Tablets");
                // Every entry must carry all eight keys. A missing one raises JSONException, and
                // the catch below falls back to injecting the script.
                for (int i = 0; i < arr_json.length(); i++) {
                    obj_json = arr_json.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("Name", obj_json.getString("Name"));
                    map.put("size", obj_json.getString("size"));
                    map.put("dpi", obj_json.getString("dpi"));
                    map.put("method", obj_json.getString("method"));
                    map.put("value", obj_json.getString("value"));
                    map.put("MANUFACTURER", obj_json.getString("MANUFACTURER"));

                    map.put("MODEL", obj_json.getString("MODEL"));
                    map.put("doubleclickfix_value", obj_json.getString("doubleclickfix_value"));
                    arr_tabletsdetails.add(map);

                }
                // Each entry overwrites str_doubleclick, so the last entry decides unless the
                // break below fires. An entry for another manufacturer resets the value to the
                // script, even after an earlier match chose none.
                for (int i = 0; i < arr_tabletsdetails.size(); i++) {
                    // Matching is a substring test of the entry's value against the lowercased
                    // device manufacturer, so one entry can cover several spellings.
                    if (arr_tabletsdetails.get(i).get("MANUFACTURER").toLowerCase().contains(MANUFACTURER)) {
                        // For this manufacturer the model must also match. A manufacturer match
                        // with a different model still gets the script.
                        if (arr_tabletsdetails.get(i).get("MANUFACTURER").toLowerCase().contains("samsung")) {
                            if (arr_tabletsdetails.get(i).get("MODEL").toLowerCase().contains(MODEL)) {
                                if (arr_tabletsdetails.get(i).get("doubleclickfix_value").toLowerCase().equals("false")) {

                                    str_doubleclick = "";

                                } else {
                                    // The script cancels the default action of every touchstart on
                                    // the page.
                                    str_doubleclick = "<script type=\"text/javascript\">" +
                                            "document.addEventListener('touchstart', function(event) {" +
                                            "event.preventDefault();" +
                                            "}, false);" +
                                            "</script>";
                                }
                            } else {
                                str_doubleclick = "<script type=\"text/javascript\">" +
                                        "document.addEventListener('touchstart', function(event) {" +
                                        "event.preventDefault();" +
                                        "}, false);" +
                                        "</script>";
                            }
                        } else {
                            // Here only the manufacturer matters. A "false" value stops the scan,
                            // so later entries cannot re-enable the script.
                            if (arr_tabletsdetails.get(i).get("doubleclickfix_value").toLowerCase().equals("false")) {

                                str_doubleclick = "";
                                break;
                            } else {
                                str_doubleclick = "<script type=\"text/javascript\">" +
                                        "document.addEventListener('touchstart', function(event) {" +
                                        "event.preventDefault();" +
                                        "}, false);" +
                                        "</script>";
                            }
                        }
                    } else {
                        str_doubleclick = "<script type=\"text/javascript\">" +
                                "document.addEventListener('touchstart', function(event) {" +
                                "event.preventDefault();" +
                                "}, false);" +
                                "</script>";
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                str_doubleclick = "<script type=\"text/javascript\">" +
                        "document.addEventListener('touchstart', function(event) {" +
                        "event.preventDefault();" +
                        "}, false);" +
                        "</script>";
            }

        } else {
            str_doubleclick = "<script type=\"text/javascript\">" +
                    "document.addEventListener('touchstart', function(event) {" +
                    "event.preventDefault();" +
                    "}, false);" +
                    "</script>";
        }
        return str_doubleclick;
    }

    private String preparePathForAndroidFolder(String file_path) {
        LogEm.e("EM", "Path For Android Folder::::" + file_path);
        String file_name = Constants.content_path;
        URI uri = null;
        try {
            uri = new URI("http", null, "localhost", 8087, "/" + file_name + "/" + file_path, null, null);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return "";
        }
        return changeFileExtensionToLower(uri.toASCIIString().trim());
    }

    private StringBuilder htmlForTempBasedContentWithSwfPathWithDependentFiles(String filePath, String templateFile) {

        String path = filePath, file_name = null;

        LogEm.e("EM", "1111111111111111111111111111");
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(displaymetrics);
        double d = 0;

        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {

            d = displaymetrics.widthPixels * 0.60;
        } else {

            if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {

                d = displaymetrics.widthPixels * 0.75;
            } else {
                d = displaymetrics.widthPixels * 0.90;
            }
        }

        String str_width = d + "px";

        double d1 = 0;
        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {

            d1 = displaymetrics.heightPixels * 0.60;
        } else {

            if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {

                d1 = displaymetrics.heightPixels * 0.72;
            } else {
                d1 = displaymetrics.heightPixels * 0.90;
            }
        }

        String str_height = d1 + "px";

        try {
            String newpath = filePath;
            // file_name keeps the whole relative path including the file name, while newpath keeps
            // only its folder.
            file_name = filePath.substring(filePath.indexOf("8087/") + 5);
            newpath = filePath.substring(filePath.indexOf("8087/") + 5, filePath.lastIndexOf("/"));
            newpath = Constants.sdCard_Path + Constants.projectName + "/" + newpath;
            if (newpath.startsWith("/")) {

                newpath = "file://" + newpath;
            } else {
                newpath = "file:///" + newpath;
            }
            // Without "main.swf" in the name, path becomes the plain storage path of the file
            // itself, with no scheme and no trailing slash. With it, path is the folder URL ending
            // in "/".
            if (file_name.contains("main.swf") == false) {

                newpath = Constants.sdCard_Path + Constants.projectName + "/" + file_name;

            } else {

                if (!newpath.endsWith("/")) {

                    newpath = newpath + "/";
                }
            }
            path = newpath;

            if (Constants.sdCard_Path.startsWith("/")) {

                templateFile = "file://" + Constants.sdCard_Path + Constants.projectName + "/template/" + templateFile;
            } else {
                templateFile = "file:///" + Constants.sdCard_Path + Constants.projectName + "/template/" + templateFile;
            }
        } catch (Exception e) {
            // Keep the paths built so far.
        }

        int STR_FULL_SCREEN_SIZE = Constants.STR_FULL_SCREEN_SIZE;
        // The layer is a square of STR_FULL_SCREEN_SIZE pixels, raised by its own height and
        // pushed right by the object width minus that size, so it sits at the object's right edge.
        // With width 1152.0 and a size of 50, margin-left is 1102.0px.
        String str_layer_alignMent = "<style type=\"text/css\">#layer{z-index:1;" + "height:" + STR_FULL_SCREEN_SIZE + "px;" + "width:" + STR_FULL_SCREEN_SIZE + "px" + ";" + "position:relative;bottom:" + 0 + "px;margin-top:-" + STR_FULL_SCREEN_SIZE + "px" + ";" + "margin-left:" + (d - Constants.STR_FULL_SCREEN_SIZE) + "px" + ";" + "opacity:" + 1 + ";" + "}</style>";
        return new StringBuilder("<!DOCTYPE html PUBLIC" + " \"-//W3C//DTD HTML 4.01//EN"
                + "http://www.w3.org/TR/html4/strict.dtd\">"
                + "<html lang=\"en-us\"><head>"
                + "<meta http-equiv=\"Content-Type\" "
                + "content=\"text/html; "
                + "charset=windows-1252\">"
                + "<title>Acmelearn Player Service</title>"
                + str_layer_alignMent
                + "<script>"
                + GeckoViewJavaScript(d) + "</script>"
                + "<style type=\"text/css\"> * {-webkit-tap-highlight-color: rgba(0, 0, 0, 0);}</style>"
                + prevantDoubleClick()
                + Util.getMathMlData() + "</head>"
                + "<body onload=\"javascript:setWidthHeight();\">"
                + "<div align='center'><object id=\"swf_object\" classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\" width=\""
                + str_width + "\" "
                + "height=" + "\"" + str_height + "\">"
                + "<param name=\"movie\" value=\"" + templateFile
                + "\">"
                + "<param name=\"quality\" value=\"high\">"
                + "<param name='bgcolor' value='#ffffff'>"
                + "<param name='FlashVars' value='path="
                + path
                + "'>"
                + "<param name=\"wmode\" value=\"opaque\">"
                + "<embed id=\"emj\" bgcolor='#284401' flashvars='path="
                + path + "' "
                + "src=" + "\"" + templateFile
                + "\" "
                + "quality=\"high\" wmode=\"opaque\" align=\"middle\" allowFullScreen=\"true\" "
                + "pluginspage=\"http://www.adobe.com/shockwave/"
                + "download/download.cgi?"
                + "P1_Prod_Version=ShockwaveFlash\" "
                + "type=\"application/x-shockwave-flash\" "
                + "width=\"" + str_width + "\" "
                + "height=\"" + str_height + "\" ></embed>"
                + "</object></div></body></html>");
    }
}
