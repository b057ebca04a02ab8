package com.com.em.api.fragments;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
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

import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForOffline;
import com.Mivinex.Sysavan.R;
import com.android.em.process.MainActivity;
import com.android.em.process.MainActivityIspringNor;
import com.com.em.ContentPlayerMaster;
import com.com.em.api.listeners.GetSubjectChapterTopicSelectionTaskListener;
import com.com.em.api.listeners.GetSubjectChapterTopicSelectionTaskListenerUnitFlow;
import com.com.em.api.listeners.ServiceSelectionListenerUnitFlow;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.bean.PaperDetailBean_IITJEE;
import com.com.em.bean.PaperMasterBean;
import com.com.em.dataservice.DecryptorTaskISpring;
import com.com.em.emannotate.DisplayCRSTypeService;
import com.com.em.emannotate.DisplayCrsTypeListing;
import com.com.em.emannotate.MainActivityIspringNorNew;
import com.com.em.emannotate.PreviousYearQuestionActivity;
import com.com.em.listeners.DataserviceListener;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.Util;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

/**
 * Fragment for subject unit content: launches previous-year and CRS views,
 * builds player HTML and handles decrypted content paths.
 */
public class SubjectUnitFragment extends Fragment implements View.OnClickListener, GetSubjectChapterTopicSelectionTaskListener, GetSubjectChapterTopicSelectionTaskListenerUnitFlow, ServiceSelectionListenerUnitFlow, DataserviceListener {

    private int iMainclass = 0;
    private boolean isNewPlayerJs;
    private long startTime = 0;

    /**
     * Opens the previous-year question screen with the given paper list.
     */
    private void startPreviousPaperQuestionService(final ArrayList<PaperDetailBean_IITJEE> data) {
        final Intent intent = new Intent(getActivity(),
                PreviousYearQuestionActivity.class);
        Bundle mBundle = new Bundle();
        // The receiving activity must read "BEAN" from inside the "BUNDLE" extra, not from the
        // intent itself.
        mBundle.putSerializable("BEAN", data);
        intent.putExtra("BUNDLE", mBundle);
        startActivity(intent);

    }

    private void startCrsTypeService(final ArrayList<PaperMasterBean> data) {
        // Only the first element is examined, so data must not be empty.
        LogEm.e("EM", "DashboardActivity ::: startCrsTypeService : "+data.get(0).getObjPaperServiceDetailBean().getmService_Name().toLowerCase());
        // Animation services go straight to file-path lookup without dismissing the progress
        // dialog; other services dismiss it first.
        if(data.get(0).getObjPaperServiceDetailBean().getmService_Name().toLowerCase().contains("animation")){
            new GetFilePath(DisplayCRSTypeService.class).execute(data.get(0));
        }
        else{
            final Bundle mBundle = new Bundle();
            // Without a single level, the whole list is shown for choice; with one, the first
            // entry is opened directly.
            if(!data.get(0).isSingleLevelFound()){
                final Intent mIntent = new Intent(getActivity(), DisplayCrsTypeListing.class);
                final Intent servicesListIntent = new Intent(getActivity(), DisplayCrsTypeListing.class);
                mBundle.putSerializable("data", data);
                servicesListIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                dismissProgDialog();
                servicesListIntent.putExtra("bundle", mBundle);
                startActivity(servicesListIntent);
            }
            else{
                dismissProgDialog();
                new GetFilePath(DisplayCRSTypeService.class).execute(data.get(0));
            }

        }
    }

    private String prepareServicePlayUrl(String serviceID,
                                         String content_path) {

        // Side effect: this global is later read by getHtmlFilePath and by the not-found alert in
        // onDecryptionComplete, so it must be set before either runs.
        Constants.content_path = content_path;

        URI htmlPlayUri = null;
        try {
            if (serviceID.contains(".mp4")
                    && serviceID.contains("crsemr/public/resources/video")) {
                htmlPlayUri = new URI("http", null,
                        "localhost",
                        8087, "/" + serviceID,
                        null, null);
            } else {
                htmlPlayUri = new URI("http", null,
                        "localhost",
                        8087, "/"
                        + content_path + "/" + serviceID, null, null);
            }

        } catch (URISyntaxException e) {
            e.printStackTrace();
            // Callers get an empty string instead of a URL when the parts cannot form a URI.
            return "";
        }

        String filePath = changeFileExtensionToLower(htmlPlayUri.toASCIIString().trim());

        return filePath;
    }

    public void showDialog_File_Not_Found(String header, String message) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alertboxdialog);
        dialog.setTitle(header);

        TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
        txt_title.setText(" " + message);

        Button button = (Button) dialog.findViewById(R.id.btn_yes);
        Button button2 = (Button) dialog.findViewById(R.id.btn_no);
        // Only the OK button is shown, and a failure while dismissing is ignored.
        button2.setVisibility(View.GONE);
        button.setBackgroundResource(R.drawable.oka_btn_selector);

        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    dialog.dismiss();
                } catch (Exception ex) {

                }
            }
        });
        dialog.show();
        // Back and outside touches cannot close the dialog; only OK does.
        dialog.setCancelable(false);
    }

    private String changeFileExtensionToLower(String filePath) {
        String videoExtension = "";
        int index = filePath.lastIndexOf('.');
        if (index > 0 && index < filePath.length() - 1) {
            videoExtension = filePath.substring(index + 1);
        }
        return filePath.replaceAll("." + videoExtension, "."
                + videoExtension.toLowerCase());
    }

    @Override
    public void onDecryptionComplete(String mediaPath) {
        LogEm.e("Em", "::::::::::::::::::Complete Video Path:::::::OUTER:::::" + mediaPath);
        // The checks run in this order, by substring match: PDF, then MP4, then anything without
        // ".html" shows the not-found alert, and only ".html" paths open MainActivity.
        if (mediaPath.contains(".pdf") || mediaPath.contains(".PDF")) {
            // Only the file name is kept; it is rebased onto external storage under /tempfiles/.
            String filePath = mediaPath.substring(mediaPath.lastIndexOf("/") + 1);
            String body = Environment.getExternalStorageDirectory()
                    + "/tempfiles/" + filePath;
            Log.e("Em", ":::::::::::::Play Path:::::::::::::999999999999999999999::" + body);
        } else {
            if (mediaPath.contains(".mp4") || mediaPath.contains(".MP4")) {
                LogEm.e("Em", "::::::::::::::::::Complete Video Path::::::::::::44444444444444444444444" + mediaPath);
                String filePath = mediaPath.substring(mediaPath.lastIndexOf("/") + 1);
                String body = Environment.getExternalStorageDirectory()
                        + "/tempfiles/" + filePath;
                LogEm.e("Em", ":::::::::::::Play Path:::::::::::::1010::" + body);
                // A later putExtra with the same key replaces the earlier one, so the player
                // receives content_id 1233.
                Intent intent = new Intent(getActivity(), VideoPlayerForOffline.class).setData(
                        Uri.parse(body)).putExtra("content_id", 3)
                        .putExtra("content_id", 1233).putExtra("content_type", 3);
                getActivity().startActivity(intent);
                dismissProgDialog();

            } else if (!mediaPath.contains(".html")) {

                dismissProgDialog();

            // A null content path gets a fixed message instead of the configured not-found text.
            if(Constants.content_path != null) {
                showAlertMessage(Constants.alert, Constants.file_not_found);
            } else {
                showAlertMessage("Alert", "Content path found found!");
            }
            } else {
                LogEm.e("Em", "::::::::::::::::::Complete Video Path:::::::OUTER:2::::" + mediaPath);
                // iMainclass and startTime are set just before MainActivity is launched, as in the
                // other launch paths.
                iMainclass = 1;
                startTime = System.currentTimeMillis();
                String filePath = mediaPath.substring(
                        mediaPath.lastIndexOf("/") + 1, mediaPath.length());
                String body = Environment.getExternalStorageDirectory()
                        + "/tempfiles/" + filePath;
                LogEm.e("Em", ":::::::::::::Play Path:::::::::::::1212::" + body);
                Intent intent = new Intent(getActivity(),
                        MainActivity.class);
                intent.putExtra("HTML_PATH", body);
                intent.putExtra("BREADCRUMB", "Studyhall");
                intent.putExtra("SDCARD_PATH",
                        Constants.sdCard_Path);
                intent.putExtra("PROJECT_PATH",
                        Constants.projectName_fromxml);
                intent.putExtra("IS_HTML_ENC", false);
                intent.putExtra("IS_CONTENT_ISPRING", true);
                intent.putExtra("IS_STREAMING",
                        Constants.isVideoStreamingEnabled);

                intent.putExtra("ANDROID_AUDIO_PLAYER",
                        Constants.IsAndroidAudioPlayerEnabled);

                startActivity(intent);
            }
        }
    }


    private StringBuilder htmlGeckoViewNonSwf(String path) {
        LogEm.e("EM", ">>>>>>HTML GEEKO VIEW:::::" + path);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        double w=0;
        // The size is scaled per device model: 60% of the screen on SM-T231/SM-T531, 40% on
        // SM-P601, 90% otherwise. For example a 1280px-wide screen gives "768.0px" on SM-T231,
        // since a double is concatenated.
        if(Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())||
                Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase()))
            w = displayMetrics.widthPixels * 0.60;
        else if(Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())){
            w = displayMetrics.widthPixels * 0.40;
        }else
            w = displayMetrics.widthPixels * 0.90;

        String width = w + "px";
        double h=0;
        if(Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())||
                Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase()))
            h = displayMetrics.heightPixels * 0.60;
        else if(Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())){
            h = (displayMetrics.heightPixels * 0.40);
        }else
            h = displayMetrics.heightPixels * 0.90;
        String
                height = h + "px";
        // The layer is pulled up over the embed by a negative top margin and pushed right by (w -
        // STR_FULL_SCREEN_SIZE), so it sits at the right edge of the object.
        String cssScript = "<style type=\"text/css\">#layer{z-index:1;height:" + Constants.STR_FULL_SCREEN_SIZE + "px;width:" + Constants.STR_FULL_SCREEN_SIZE + "px;position:relative;bottom:0px;margin-top:-" + Constants.STR_FULL_SCREEN_SIZE + "px;margin-left:" + (w -Constants.STR_FULL_SCREEN_SIZE )+ "px;opacity:1;}</style>";


        StringBuilder htmlStringData = new StringBuilder();
        htmlStringData.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN")
                .append("http://www.w3.org/TR/html4/strict.dtd\">")
                .append("<html lang=\"en-us\">")
                .append("<head>")
                .append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" />")
                .append("<title>Studyhall Player Service</title>")
                .append(cssScript)
                .append("<script>")
                .append(GeckoViewJavaScript(w))
                .append("</script>")
                .append(Util.getMathMlData())
                .append("</head>")
                .append("<body onload=\"javascript:setWidthHeight();\">")
                .append("<div align='center'>")
                .append("<object id=\"swf_object\" classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\" width=\"" + width + "\" height=\"" + height + "\">")
                .append("<param name=\"movie\" value=\"" + path + "\">")
                .append("<param name=\"quality\" value=\"high\">")
                .append("<param name=\"wmode\" value=\"transparent\">")
                .append("<param name=\"AllowScriptAccess\" value=\"always\">")
                .append("<embed id=\"emj\" src=\"" + path + "\" quality=\"high\" wmode=\"opaque\" align=\"middle\" allowFullScreen=\"false\" type=\"application/x-shockwave-flash\" width=\"" + width + "\" height=\"" + height + "\" allowscriptaccess=\"always\">")
                .append("<div id=\"layer\" onclick=\"javaScript:return FullScreen();\"></div>")
                .append("</embed>")
                .append("</object>")
                .append("</div>")
                .append("</body>")
                .append("</html>");
        return htmlStringData;
    }
    private String GeckoViewJavaScript(double app_Width) {
        // On load the layer is resized to 4% of the embed width and 8% of its height. For a
        // 768x540 embed that gives 30.72px by 43.2px, with marginTop -42.2px.
        String js = "function setWidthHeight(){"
                +"console.log(\"setWidthHeight\");"
                +"var emj = document.getElementById(\"emj\");"
                +"var layer = document.getElementById(\"layer\");"
                +"l_width = (4*emj.width )/100;"
                +"layer.style.width = l_width+'px';"
                +"l_height = (8*emj.height)/100;"
                +"layer.style.height = l_height+'px';"
                +"layer.style.marginTop = '-'+(l_height-1)+'px';"
                +"layer.style.marginLeft = (" + (app_Width-Constants.STR_FULL_SCREEN_SIZE) + ")+'px';"
                +"}";


        js += "function do_exit(){"
                + "console.log(\"Exit full\");"
                + "document.cookie=\"full_screen_swf\"+\"=\"+'false';"
                + "document.cookie=\"full_screen_swf=; expires=Thu, 01 Jan 1970 00:00:00 UTC\";"
                + "document.mozCancelFullScreen();"
                + "}";

        // Clicking the layer toggles full screen on the embed using the moz-prefixed Fullscreen
        // API. The cookie is written and then expired right away.
        js+="function FullScreen(){"
                +"console.log(\"Call from Android.\");"
                +"document.cookie=\"full_screen_swf\"+\"=\"+'true';"
                +"document.cookie=\"full_screen_swf=; expires=Thu, 01 Jan 1970 00:00:00 UTC\";"
                +"var emj = document.getElementById(\"emj\");"
                +"if((emj.mozFullScreenElement)) {"
                +"console.log(\"Full Screen\");"
                +"document.mozCancelFullScreen();"
                +"} else {"
                + "console.log(\"Exit Full Screen\");"
                + "emj.mozRequestFullScreen();"
                +"}"
                +"return false;"
                +"}";
        return js;
    }
    private void isContainISpring(String path, String breadcrumb) {
        LogEm.e("EM", "::::DashboardActivity::::IsContentIspring::::");

        // Only paths containing ".htm" are handled, which also matches ".html"; other paths do
        // nothing.
        if (path.contains(".htm")) {
            path = getHtmlFilePath(path);
            File htmlFile = new File(path);

            if (htmlFile.exists()) {
                LogEm.e("EM", ":::::::::::PLAY ISPRING CONTENT:::::::::::");
                LogEm.e("EM", ":::::::::::PLAY ISPRING CONTENT:::::FILE PATH::::::"
                        + path);

                // Streaming mode wins over IspringFileMode. Mode 1 decrypts first and continues in
                // onDecryptionCompletedFLASH2HTML, and any other mode opens the HTML directly.
                if (Constants.STREAMINGMODE) {

                    Intent intent = new Intent(getActivity(),
                            ContentPlayerMaster.class);
                    intent.putExtra("path", path);
                    getActivity().startActivity(intent);

                } else if (Constants.IspringFileMode == 1) {
                    // Stored in the field because, in the decrypting branch, the value is read
                    // later by onDecryptionCompletedFLASH2HTML.
                    isNewPlayerJs = checkPlayerJsStatus(path);
                    // getHtmlFilePath always inserts slashes, so lastIndexOf("/") is never -1
                    // here; the parent folder with a trailing slash is what gets decrypted.
                    String tempPath = path.substring(0,
                            path.lastIndexOf("/"));

                    String temp = tempPath + "/";
                    new DecryptorTaskISpring(getActivity(),
                            this,
                            "mnt/extsd/",
                            "FLASH2HTML", ServiceTypeEnum.TWENTY, 0, null).execute("", temp);
                } else {
                    isNewPlayerJs = checkPlayerJsStatus(path);
                    LogEm.e("EM", "IsPlayerJsNew::::::::::"+isNewPlayerJs);
                    iMainclass = 1;
                    startTime = System.currentTimeMillis();
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    intent.putExtra("HTML_PATH", path);
                    intent.putExtra("BREADCRUMB", "" + breadcrumb);
                    intent.putExtra("SDCARD_PATH",
                            Constants.sdCard_Path);
                    intent.putExtra("PROJECT_PATH",
                            Constants.projectName_fromxml);
                    intent.putExtra("IS_HTML_ENC",
                            Constants.IS_HTML_CONTENT_ENC);
                    intent.putExtra("IS_CONTENT_ISPRING", true);
                    intent.putExtra("isNewPlayerJs", isNewPlayerJs);
                    intent.putExtra("IS_STREAMING",
                            Constants.isVideoStreamingEnabled);

                    intent.putExtra("ANDROID_AUDIO_PLAYER",
                            Constants.IsAndroidAudioPlayerEnabled);
                    startActivity(intent);
                    dismissProgDialog();
                }
            } else {
                showAlertMessage(Constants.alert, Constants.file_not_found);
            }
        }
    }

    @Override
    public void onDecryptionCompletedLcms(String htmlPath, String msg,
                                          ServiceTypeEnum type) {
        LogEm.e("EM", ":::::::::::FINAL :HTML:Play Path:::::::::22222222::::::" + htmlPath);
        // As in the FLASH2HTML callback, the decrypted folder's entry page is content/index.html.
        htmlPath = htmlPath + "/content/index.html";
        iMainclass = 1;
        startTime = System.currentTimeMillis();
        LogEm.e("EM", ":::::::::::::Play Path:::::::::::::1313::" + htmlPath);
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("HTML_PATH", htmlPath);
        intent.putExtra("BREADCRUMB", "Studyhall");
        intent.putExtra("SDCARD_PATH", Constants.sdCard_Path);
        intent.putExtra("PROJECT_PATH",
                Constants.projectName_fromxml);
        intent.putExtra("IS_HTML_ENC", false);
        intent.putExtra("IS_CONTENT_ISPRING", true);

        intent.putExtra("ANDROID_AUDIO_PLAYER",
                Constants.IsAndroidAudioPlayerEnabled);

        startActivity(intent);
    }

    @Override
    public void onDecryptionCompletedFLASH2HTML(String htmlPath, String msg,
                                                int isIspringDelete, ContentFileMediaBean iSpringDataBase) {
        // Only an "ISPRING" message, in any case, opens a player; any other message is just
        // logged.
        if ("ISPRING".equalsIgnoreCase(msg)) {
            Log.e("EM", "------------->CALLED AFTER DECRYPTION----------->"
                    + htmlPath);
            LogEm.e("EM", ":::::::::::FINAL :HTML:Play Path::::::::333333:::::::"
                    + htmlPath);

            // Decryption returns a folder; the entry page is always content/index.html inside it.
            String body = htmlPath + "/content/index.html";

            LogEm.e("EM", ":::::::::::::Play Path:::::::::::::1414::" + body);

            Intent mainScreen = new Intent();

            // Android 9 or later on a maker matching these names uses MainActivityIspringNorNew;
            // every other device uses MainActivityIspringNor.
            if((Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) && (Build.MANUFACTURER.toLowerCase().contains("samsung")||
                    Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("LENOVO")||
                    Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("ACER"))  ){
                mainScreen = new Intent(getActivity(), MainActivityIspringNorNew.class);
            }
            else{
                mainScreen.setClass(getActivity(), MainActivityIspringNor.class);
            }

            mainScreen.putExtra("HTML_PATH", body);
            mainScreen.putExtra("BREADCRUMB", "Studyhall");
            mainScreen.putExtra("SDCARD_PATH",
                    Constants.sdCard_Path);
            mainScreen.putExtra("PROJECT_PATH",
                    Constants.projectName_fromxml);
            mainScreen.putExtra("IS_HTML_ENC", false);
            mainScreen.putExtra("IS_CONTENT_ISPRING", true);
            // Unlike the other launch paths, the audio-player flag is always 0 here.
            mainScreen.putExtra("ANDROID_AUDIO_PLAYER", 0);
            mainScreen.putExtra("isNewPlayerJs", isNewPlayerJs);
            mainScreen.putExtra("isdebug", Constants.isEmbeddedDebug);

            startActivity(mainScreen);

        } else {
            Log.e("EM", "------------->CALLED AFTER DECRYPTION----------->"
                    + htmlPath);
        }
    }


    private String getHtmlFilePath(String htmlPath) {

        // No separator is added after sdCard_Path, so it must already end with "/". For example
        // "/sdcard/" + "P" + "c" + "a/index.html" gives "/sdcard/P/c/a/index.html".
        return Constants.sdCard_Path + Constants.projectName_fromxml + "/" + Constants.content_path + "/" + htmlPath;
    }

    private String mp4Template(String action_key) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        double w = 0;
        if(Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())||
                Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase()))
            w = displayMetrics.widthPixels * 0.60;
        else if(Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase()))
            w = displayMetrics.widthPixels * 0.40;
        else
            w = displayMetrics.widthPixels * 0.90;

        String width = w + "px";
        double h = 0;
        if(Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())||
                Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase()))
            h = displayMetrics.heightPixels * 0.60;
        else if(Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase()))
            h = (displayMetrics.heightPixels * 0.40) - 100.0;
        else
            h = displayMetrics.heightPixels * 0.90;

        String height = h + "px";
        String video ;
        // Playback starts by autoplay, since preload is none.
        video = "<video id='myvideo' preload='none' width=\"" + width + "\" height=\""
                + height
                + "\" controls=\"controls\" poster=\"transparent.png\" autoplay=\"autoplay\" "
                + " id=\"video\">" + "<source type=\"video/mp4\" src=\""
                + action_key + "\"></source> </video>";

        StringBuilder htmlStringData = new StringBuilder();
        htmlStringData.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN")
                .append("http://www.w3.org/TR/html4/strict.dtd\">")
                .append("<html lang=\"en-us\">")
                .append("<head>")
                .append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">")
                .append("<title>Studyhall Player Service</title>")
                .append(Util.getMathMlData())
                .append("</head>")
                .append("<body >")
                .append(" <div align='center'>")
                .append(video)
                .append("</div>")
                .append("</body>")
                .append("</html>");
        return htmlStringData.toString();
    }
    private boolean checkPlayerJsStatus(String path) {
        // Defaults to the new player. The result is false only when data/player.js exists beside
        // the HTML file and is at most 1,400,000 bytes. A missing file or any exception leaves it
        // true.
        boolean isdataContent = true;
        try {
            String tempPath = path.substring(0, path.lastIndexOf("/"));
            Log.e("Em", "::::::::::::::::::checkPlayerJsStatus:::::::::::"+path);
            Log.e("Em", "::::::::::::::::::checkPlayerJsStatus after reomove:::::::::::"+tempPath);
            tempPath = tempPath.replace("file:///","/");
            Log.e("Em", ":::::::::::::::::checkPlayerJsStatus Path after reomove:::22222::::::::"+tempPath);
            String fullpath = tempPath + "/" + "data/player.js";
            File newJsFile = new File(fullpath);
            Log.e("Em", "::::::::::::::::::Audio Path player path:::::::::::" + newJsFile.getAbsolutePath());

            if (newJsFile.exists()) {
                Log.e("Em", "::::::::::::::::::Audio Path player Js Exist:::::::::::" + newJsFile.getAbsolutePath());
                long fileLength = newJsFile.length();
                Log.e("Em", "::::::::::::::::::Audio Path player size:::::::::::" + fileLength);
                // player.js up to this size is the old player
                if(fileLength <= 1400000L) {
                    isdataContent = false;
                }
            }
        }catch (Exception ex){

        }
        return isdataContent;
    }
}
