package com.com.em.api.fragments;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.Mivinex.Sysavan.R;
import com.com.em.api.listeners.ServiceSelectionListener;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.DisplayFileTypeService;
import com.com.em.emannotate.DisplayLOTypeService;
import com.com.em.emannotate.StartSelectedServiceHelper;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.listeners.DataserviceListener;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import org.json.JSONArray;
import org.json.JSONObject;

public class Offline_Fragment_Learn extends Fragment implements ServiceSelectionListener, DataserviceListener {

    ArrayList<HashMap<String, String>> arr_tabletsdetails;
    private String clickedTitle;
    private SharedPreferences myInfoPrefs;
    private PdfDownloadStatusReceiver receiverpdflistener;
    private WeakReference<ArrayList<HashMap<String, String>>> weakarrTabletsDetails;
    private String str_doubleclick = "";

    // Builds the HTML page that embeds a SWF player sized to the device screen
    private StringBuilder htmlGeckoViewNonSwf(String filePath) {

        LogEm.e("EM", ">>>>>>HTML GEEKO VIEW:::::" + filePath);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        double swfWidth = 0.0;
        double swfHeight = 0.0;

        // Models are matched by case-insensitive substring. With widthPixels 1280 the player is
        // 768.0 px wide at 60%, 512.0 at 40% and 1152.0 at 90%.
        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase()) || Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase())) {

            swfWidth = ((metrics.widthPixels) * 0.60);

            swfHeight = ((metrics.heightPixels) * 0.60);

        } else if (Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {

            swfWidth = ((metrics.widthPixels) * 0.40);

            swfHeight = ((metrics.heightPixels) * 0.40);

        } else {
            swfWidth = ((metrics.widthPixels) * 0.90);
            swfHeight = ((metrics.heightPixels) * 0.90);
        }

        // This script is placed in the head because the body's onload calls setWidthHeight().
        String strLmsDataJS = "<script>" + GeckoViewJavaScript(swfWidth) + "</script>";

        StringBuilder sbHtmlTagPlayer = new StringBuilder();

        // swfWidth is a double, so the attribute reads like "1152.0px", not "1152px".
        String swfWidthFinal = swfWidth + "px";
        String swfHeightFinal = swfHeight + "px";

        // The #layer overlay is a square of STR_FULL_SCREEN_SIZE. Its negative top margin lifts it
        // by its own height, and a left margin of swfWidth minus that size lines its right edge up
        // with the player width. Tapping it calls FullScreen().
        sbHtmlTagPlayer.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN"
                + "http://www.w3.org/TR/html4/strict.dtd\">"
                + "<html lang=\"en-us\">"
                + "<head>"
                + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" />"
                + "<title>Brightpath Player Service</title>"
                + "<style type=\"text/css\">"
                + "#layer{"
                + "z-index:" + "1" + ";"
                + "height:" + Constants.STR_FULL_SCREEN_SIZE + "px;"
                + "width:" + Constants.STR_FULL_SCREEN_SIZE + "px;"
                + "position:" + "relative;"
                + "bottom:" + "0px;"
                + "margin-top:" + "-" + Constants.STR_FULL_SCREEN_SIZE + "px;"
                + "margin-left:" + ((swfWidth - Constants.STR_FULL_SCREEN_SIZE) + "px;")
                + "opacity:" + "1;"
                + "}" + "</style>"
                + strLmsDataJS + Util.getMathMlData()
                + "</head>"
                + "<body onload=\"javascript:setWidthHeight();\"><div align='center'>"
                + "<object id=\"swf_object\" " + "classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" " + "codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\" "
                + "width=" + "\"" + swfWidthFinal + "\"" + " " + "height=" + "\"" + swfHeightFinal + "\"" + ">"
                + "<param name=" + "\"" + "movie" + "\"" + " value=" + "\"" + filePath + "\"" + ">"
                + "<param name=" + "\"" + "quality" + "\"" + " value=" + "\"" + "high" + "\"" + ">"
                + "<param name=" + "\"" + "wmode" + "\"" + " value=" + "\"" + "transparent" + "\"" + ">"
                + "<param name=" + "\"" + "AllowScriptAccess" + "\"" + " value=" + "\"" + "always" + "\"" + ">"
                + "<embed " + "id=" + "\"" + "emj" + "\"" + " " + "src=" + "\"" + filePath + "\"" + " " + "quality=" + "\"" + "high" + "\"" + " " + "wmode=" + "\"" + "opaque" + "\"" + " " + "align=" + "\"" + "middle" + "\"" + " " + "allowFullScreen=" + "\"" + "false" + "\"" + " " + "type=" + "\"" + "application/x-shockwave-flash" + "\"" + " " + "width=" + "\"" + swfWidthFinal + "\"" + " " + "height=" + "\"" + swfHeightFinal + "\"" + " " + "allowscriptaccess=" + "\"" + "always" + "\"" + "><div id=\"layer\" onclick=\"javaScript:return FullScreen();\"></div></embed></object></div></body></html>"
        );

        return sbHtmlTagPlayer;

    }

    private String preparePathForAndroidFolder(String pathFromXml) {

        LogEm.e("EM", "Path For Android Folder::::" + pathFromXml);
        String path;
        URI uri;
        String content_path = Constants.content_path;
        try {
            // The multi-argument URI constructor percent-encodes characters not allowed in a path,
            // so "/My File.swf" becomes "/My%20File.swf". toASCIIString then encodes any non-ASCII
            // characters.
            uri = new URI("http", null, "localhost", 8087, "/" + content_path + "/" + pathFromXml, null, null);
            path = uri.toASCIIString().trim();
        } catch (URISyntaxException e) {
            e.printStackTrace();
            // A path that cannot form a URI yields "" rather than an exception.
            return "";
        }
        String changePath = changeFileExtensionToLower(path);
        return changePath;


    }

    /**
     * Returns either "" or a script that cancels the default touchstart action. The device list
     * comes from the "doubleclickbugfix" preference; "non" is its default and means no list. With
     * no list, bad JSON or a missing key, the script is returned.
     */
    private String prevantDoubleClick() {
        String tablets = "";

        tablets = myInfoPrefs.getString("doubleclickbugfix", "non");

        // The list and its weak reference are rebuilt on every call, so entries from an earlier
        // call never carry over.
        arr_tabletsdetails = new ArrayList<HashMap<String, String>>();
        weakarrTabletsDetails = new WeakReference<ArrayList<HashMap<String, String>>>(arr_tabletsdetails);

        String manufacturer = Build.MANUFACTURER.toLowerCase();
        String model = Build.MODEL.toLowerCase();

        if (!tablets.equals("non")) {
            try {
                JSONObject json = new JSONObject(tablets);
                JSONArray sidebars = json.getJSONArray("Tablets");
                for (int i = 0; i < sidebars.length(); i++) {
                    JSONObject menu_item = sidebars.getJSONObject(i);
                    HashMap<String, String> heroArray = new HashMap<String, String>();
                    heroArray.put("Name", menu_item.getString("Name"));
                    heroArray.put("size", menu_item.getString("size"));
                    heroArray.put("dpi", menu_item.getString("dpi"));
                    heroArray.put("method", menu_item.getString("method"));
                    heroArray.put("value", menu_item.getString("value"));
                    heroArray.put("MANUFACTURER", menu_item.getString("MANUFACTURER"));
                    heroArray.put("MODEL", menu_item.getString("MODEL"));
                    heroArray.put("doubleclickfix_value", menu_item.getString("doubleclickfix_value"));
                    arr_tabletsdetails.add(heroArray);
                }

                // Each entry overwrites str_doubleclick, so the last entry examined decides. The
                // loop stops early only when a matching manufacturer other than the literal one
                // checked below has doubleclickfix_value "false". A non-matching entry after a
                // match sets the script again.
                for (int i = 0; i < arr_tabletsdetails.size(); i++) {
                    // The match runs from the entry to the device: the entry's MANUFACTURER must
                    // contain the device's lowercased manufacturer, not the other way round.
                    if (arr_tabletsdetails.get(i).get("MANUFACTURER").toLowerCase().contains(manufacturer)) {
                        if (arr_tabletsdetails.get(i).get("MANUFACTURER").toLowerCase().contains("samsung")) {
                            if (arr_tabletsdetails.get(i).get("MODEL").toLowerCase().contains(model)) {
                                if (arr_tabletsdetails.get(i).get("doubleclickfix_value").toLowerCase().equals("false")) {
                                    str_doubleclick = "";
                                } else {
                                    str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
                                }
                            } else {
                                str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
                            }
                        } else {
                            if (arr_tabletsdetails.get(i).get("doubleclickfix_value").toLowerCase().equals("false")) {
                                str_doubleclick = "";
                                break;
                            } else {
                                str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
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

    private String getTemplatePath(int content_id) {

        // content_id is an int concatenated straight into the SQL. The join runs main_content to
        // services to templates, and only the first column, template_path, is returned.
        String queryTemp = "select t.template_path,t.code_description from templates t join services s " +
                "on s.template_id = t.template_id join main_content mc on mc.service_id = s.service_id where mc.content_id ="
                + content_id;

        com.com.em.db.CommentsDataSource temp = new com.com.em.db.CommentsDataSource(getActivity(), queryTemp, "templates");
        temp.open();
        String[] str = temp.getTemplatePath(queryTemp);
        temp.close();
        String path = str[0];

        return path;
    }

    private String getHtmlFilePath(String filenamed) {

        // No separator is added after Constants.sdCard_Path, so that value has to end with one.
        String filepath = Constants.sdCard_Path + Constants.projectName_fromxml + "/" + Constants.content_path
                + "/" + filenamed;
        return filepath;
    }

    private void showDialog_File_Not_FoundTwo(String title, String message) {

        final Dialog alertDialog = new Dialog(getActivity());
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alertboxdialog);
        alertDialog.setTitle(title);
        TextView txt_title = (TextView) alertDialog.findViewById(R.id.txt_title);
        txt_title.setText(" " + message);
        Button btn_yes = (Button) alertDialog.findViewById(R.id.btn_yes);
        Button btn_no = (Button) alertDialog.findViewById(R.id.btn_no);
        // Only the OK button is kept; the second button is hidden.
        btn_no.setVisibility(View.GONE);
        btn_yes.setBackgroundResource(R.drawable.oka_btn_selector);

        btn_yes.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {

                try {
                    alertDialog.dismiss();
                } catch (Exception e) {
                    // dialog may already be detached
                }
            }
        });
        alertDialog.show();
        // Set after show(). Back and outside taps then do nothing, and the OK button is the only
        // way to close the dialog.
        alertDialog.setCancelable(false);

    }

    @Override
    public void onDecryptionComplete(String inputPath, String outputPath,
                                     boolean isDecrypted) {
    }

    /**
     * Opens the downloaded pdf once a broadcast carries "file_path". An intent without "file_path"
     * is ignored.
     */
    private class PdfDownloadStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {

                LogEm.e("PdfDownloadStatusReceiver :: ", intent.getStringExtra("file_path"));

                if (intent.getStringExtra("file_path") != null) {

                    if (receiverpdflistener != null) {
                        try {
                            // The receiver unregisters itself before opening the viewer, so a
                            // later broadcast cannot open it again. If either step throws, the
                            // error is swallowed and nothing opens.
                            getActivity().unregisterReceiver(receiverpdflistener);
                            startPdfViewerApp(intent.getStringExtra("file_path"), 0);
                        } catch (Exception e) {
                            // receiver may already be unregistered or the fragment detached
                        }
                    }
                }
            }
        }

    }


    /**
     * Looks up the stored path for the clicked item by service type. ONE uses getSelectedFilePath;
     * TWO and THREE both use getSelectedCrsPath. Any other type returns null, which shows the "not
     * supported" dialog.
     */
    private class GetFilePathForContent extends AsyncTask<PaperMasterBean, String, ContentFileMediaBean> {
        PaperMasterBean objPaperMasterBeans;
        private Util mUtil;
        @Override
        protected void onPreExecute() {
            mUtil = new Util();
            super.onPreExecute();
        }

        @Override
        protected ContentFileMediaBean doInBackground(PaperMasterBean... param) {
            objPaperMasterBeans = param[0];
            ContentFileMediaBean objContentFileMediaBean = null;
            final String sService_Type = objPaperMasterBeans.getObjPaperServiceDetailBean().getmService_Type();
            final int iContent_Id = objPaperMasterBeans.getContent_id();
            if (sService_Type.equalsIgnoreCase(ServiceTypeEnum.ONE.toString())) {
                objContentFileMediaBean = mUtil.getSelectedFilePath(getActivity(), iContent_Id, sService_Type);
            } else if (sService_Type.equalsIgnoreCase(ServiceTypeEnum.TWO.toString())) {
                objContentFileMediaBean = mUtil.getSelectedCrsPath(getActivity(), iContent_Id, sService_Type);
            } else if (sService_Type.equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {
                objContentFileMediaBean = mUtil.getSelectedCrsPath(getActivity(), iContent_Id, sService_Type);
            }
            return objContentFileMediaBean;
        }

        @Override
        protected void onPostExecute(final ContentFileMediaBean result) {
            super.onPostExecute(result);
            if (result != null) {
                // Constants.content_path is a shared static that getHtmlFilePath and
                // prepareServicePlayUrl both read, so it has to be set from this bean before
                // either is called. A null here also gives the "Content path" dialog further down.
                Constants.content_path = objPaperMasterBeans.getObjPaperServiceDetailBean().getmContent_Folder_Name();
                final String strFilePath = EmCryptoService.decryptString(result.getFile_path());
                Log.e("EM", "::::::::DisplayFileTypeListing:::TempId:::::" + result.getTempId());
                // Java's \p{Print} covers only printable ASCII, so this drops control and
                // non-ASCII characters left in the decrypted path. For example, "ab.swf" followed
                // by a NUL and a newline becomes "ab.swf".
                String filenamed = strFilePath.replaceAll("[^\\p{Print}]", "");

                String path = getHtmlFilePath(filenamed);
                File file = new File(path);
                boolean exists = file.exists();

                if (exists) {

                    // Every sibling of the content file is scanned, and a name containing "lms.js"
                    // (any case) sends the item to isContainISpring. That check runs before the
                    // extension checks, so it wins even for mp4 or pdf files.
                    String absolutePath = file.getAbsoluteFile().getParent();
                    File dir = new File(absolutePath);
                    File files[] = dir.listFiles();
                    boolean containsISpring = false;
                    for (int i = 0; i < files.length; i++) {
                        if (files[i].getName().toLowerCase().contains("lms.js")) {
                            containsISpring = true;
                            break;
                        }
                    }

                    if (containsISpring) {
                        isContainISpring(filenamed, objPaperMasterBeans.getObjPaperServiceDetailBean().getmService_Name());

                    } else if (filenamed.toLowerCase().contains(".mp4")
                            && ((Build.VERSION.SDK_INT > 17) || (Build.MANUFACTURER.toLowerCase().contains("samsung")))) {

                        // The mp4 and swf branches both write index.html at the root of external
                        // storage and overwrite it each time. The extension tests use contains, in
                        // the order mp4, pdf, swf, so "a.mp4.pdf" takes the mp4 path.
                        try {
                            File sdCard = Environment.getExternalStorageDirectory();
                            File webFile = new File(sdCard.getAbsolutePath() + "/" + "index.html");
                            webFile.createNewFile();
                            FileOutputStream isr = new FileOutputStream(webFile);
                            OutputStreamWriter osw = new OutputStreamWriter(isr);
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append(mp4Template(prepareServicePlayUrl(filenamed, Constants.content_path)));
                            osw.append(stringBuilder + "");
                            osw.close();
                            isr.close();

                            // An Osname() result of 1 shows the unsupported-type dialog. Any other
                            // value only dismisses the progress dialog.
                            if (1 != Util.Osname()) {

                                LogEm.e("EM", "Geeko View Commented DisplayCrsTitleTypeService");

                                dismissProgDialog();
                            } else {

                                dismissProgDialog();
                                showDialog_File_Not_Found("Alert", "Selected file type not supported!");
                            }

                        } catch (IOException e) {
                            // A write failure closes the progress dialog without showing any
                            // message.
                            dismissProgDialog();
                        }

                    } else if (filenamed.toLowerCase().contains(".pdf")) {
                        // The pdf viewer gets the file system path, not the localhost URL used for
                        // the players.
                        StartSelectedServiceHelper.startPdfViewerApp(getActivity(), path);
                        dismissProgDialog();


                    } else if (filenamed.toLowerCase().contains(".swf")) {
                        if ((Build.VERSION.SDK_INT > 17) || (Build.MANUFACTURER.toLowerCase().contains("samsung"))) {
                            Log.e("EM", "--------FileName------:" + filenamed);
                            try {
                                Log.e("EM", "------ELSEIF------->DisplayFileTypeListing---->SWF ");
                                File sdCard = Environment.getExternalStorageDirectory();
                                File webFile = new File(sdCard.getAbsolutePath() + "/" + "index.html");
                                webFile.createNewFile();
                                FileOutputStream isr = new FileOutputStream(webFile);
                                OutputStreamWriter osw = new OutputStreamWriter(isr);
                                osw.append(htmlGeckoViewNonSwf(prepareServicePlayUrl(filenamed, Constants.content_path)).toString());
                                osw.close();
                                isr.close();
                                if (1 != Util.Osname()) {
                                    LogEm.e("EM", "Geeko View Commented DisplayCrsTitleTypeService");
                                    dismissProgDialog();
                                } else {
                                    dismissProgDialog();
                                    showDialog_File_Not_Found("Alert", "Selected file type not supported!");
                                }
                            } catch (IOException e) {
                                dismissProgDialog();
                            }
                        } else {
                            Log.e("EM", "------ELSE------->DisplayFileTypeListing---->SWF ");
                            Intent intent = new Intent(getActivity(), DisplayFileTypeService.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", objPaperMasterBeans);
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                            dismissProgDialog();

                        }
                    } else {
                        Log.e("EM", "------ELSE------->DisplayFileTypeListing---->SWF ");
                        // Any other file type is handed to DisplayFileTypeService with the whole
                        // bean under "data", inside the "bundle" extra.
                        Intent intent = new Intent(getActivity(), DisplayFileTypeService.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", objPaperMasterBeans);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                        dismissProgDialog();
                    }

                } else {

                    dismissProgDialog();
                    // content_path was assigned from the bean above, so null here means the bean
                    // carried no folder name.
                    if (Constants.content_path != null) {
                        showAlertMessage(Constants.alert, Constants.file_not_found);
                    } else {
                        showDialog_File_Not_FoundTwo("Alert", "Content path found found!");

                    }


                }

            } else {

                // A NullPointerException from dismissProgDialog is ignored so the alert below
                // still appears.
                try {
                    dismissProgDialog();
                } catch (NullPointerException e) {

                }

                showDialog_File_Not_Found("Alert", "Selected file type not supported!");

            }
        }
    }

    /**
     * Loads the LO titles for the clicked content. Only the first row's paper name is copied onto
     * the clicked bean before DisplayLOTypeService starts.
     */
    private class GetFilePath_LoType extends AsyncTask<PaperMasterBean, String, ArrayList<PaperMasterBean>> {

        PaperMasterBean objPaperMasterBeans;
        private Util mUtil;
        @Override
        protected void onPreExecute() {
            mUtil = new Util();
            super.onPreExecute();
        }

        @Override
        protected ArrayList<PaperMasterBean> doInBackground(PaperMasterBean... param) {
            objPaperMasterBeans = param[0];
            ArrayList<PaperMasterBean> lstFileCrs = new ArrayList<>();
            int iContent_id = objPaperMasterBeans.getContent_id();
            CommentsDataSource objDetail = null;
            String query_detail = SqlQueriesSingletonEnum.INSTANCE.getQueries().getDetailsForLOTitle(String.valueOf(iContent_id));
            objDetail = new CommentsDataSource(getActivity(), query_detail, "type_details");
            objDetail.open();
            lstFileCrs = objDetail.getTitlesForFileOrCrs();
            objDetail.close();

            return lstFileCrs;
        }

        @Override
        protected void onPostExecute(final ArrayList<PaperMasterBean> objPaperMaterBeans) {
            super.onPostExecute(objPaperMaterBeans);
            LogEm.e("Em", "Calling Service" + objPaperMaterBeans.toString());
            // An empty result shows the "file type not supported" alert instead of opening the
            // service.
            if (objPaperMaterBeans.size() > 0) {
                Intent intent = new Intent(getActivity(), DisplayLOTypeService.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", clickedTitle);
                objPaperMasterBeans.setPaper_name(objPaperMaterBeans.get(0).getPaper_name());
                bundle.putSerializable("data", objPaperMasterBeans);
                intent.putExtra("bundle", bundle);
                // The progress dialog is closed before the new activity starts.
                dismissProgDialog();

                startActivity(intent);

            } else {

                // The NullPointerException is swallowed so the alert still appears.
                try {
                    dismissProgDialog();
                } catch (NullPointerException e) {

                }
                showDialog_File_Not_Found(Constants.alert, Constants.txt_filetypenotsupported);
            }
        }
    }
}
