package com.com.em.api.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import com.Mivinex.Sysavan.R;
import com.com.em.api.listeners.ServiceSelectionListener;
import com.com.em.bean.ContentQuestionMediaBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.emannotate.DisplayPaperTypeListing;
import com.com.em.emannotate.DisplayPaperTypeService;
import com.com.em.emannotate.DisplayQuestionTypeService;
import com.com.em.emannotate.TestChooseActivityNemr;
import com.com.em.listeners.DataserviceListener;
import com.com.em.papers.DisplayPaperIITJEEActivityMain;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Offline_Fragment_Learn extends Fragment implements ServiceSelectionListener, DataserviceListener {

    public static int clicked_grp_id = -1;
    public static int clicked_pos = -1;

    /**
     * Opens the test selection screen.
     *
     * @param testpath : paper of the test
     */
    private void startTestService(PaperMasterBean testpath) {
        dismissProgDialog();
        Intent temp = new Intent(getActivity(),
                TestChooseActivityNemr.class);
        Bundle bndlnew = new Bundle();
        bndlnew.putSerializable("data", testpath);
        // SINGLE_TOP reuses an instance already on top of the task and delivers this intent to it
        // instead of creating a new one.
        temp.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        temp.putExtra("bundle", bndlnew);
        // The receiver must read the key spelled exactly "postion". Both values stay -1 unless set
        // elsewhere, and the static fields are shared by all instances.
        temp.putExtra("postion", clicked_pos);
        temp.putExtra("clicked_group_id", clicked_grp_id);
        startActivity(temp);
    }

    /**
     * Opens the paper listing or paper screen.
     *
     * @param paperpath : papers of the service
     */
    private void startPaperTypeService(ArrayList<PaperMasterBean> paperpath) {
        dismissProgDialog();
        Intent temp = null;
        Bundle bndlnew = new Bundle();
        // paperpath must be non-empty, because get(0) throws on an empty list. The "data" extra is
        // the whole list for the listing screen and a single bean otherwise. Receivers must read
        // the matching type.
        if (!paperpath.get(0).isSingleLevelFound()) {
            temp = new Intent(getActivity(), DisplayPaperTypeListing.class);
            bndlnew.putSerializable("data", paperpath);
        } else {
            temp = new Intent(getActivity(), DisplayPaperTypeService.class);
            bndlnew.putSerializable("data", paperpath.get(0));
        }
        // The JEE service names override the choice above. The JEE screen always receives the
        // first bean alone.
        if (paperpath.get(0).getObjPaperServiceDetailBean().getmService_Name().contains("Test Series_JEE") || paperpath.get(0).getObjPaperServiceDetailBean().getmService_Name().contains("JEE Papers")) {
            temp = new Intent(getActivity(), DisplayPaperIITJEEActivityMain.class);
            bndlnew.putSerializable("data", paperpath.get(0));
        }
        temp.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        temp.putExtra("bundle", bndlnew);

        startActivity(temp);
    }


    private WeakReference<ArrayList<ContentQuestionMediaBean>> weakArrContentQuestionMediaBean;

    /**
     * Opens the question detail screen.
     *
     * @param contentpath : content question media list
     */
    private void startQuestionTypeService(ArrayList<ContentQuestionMediaBean> contentpath) {
        dismissProgDialog();
        // get() cannot return null here, because contentpath still holds the list strongly for the
        // whole method.
        weakArrContentQuestionMediaBean = new WeakReference<>(contentpath);
        Intent quesDetails = new Intent(getActivity(), DisplayQuestionTypeService.class);
        Bundle bndlnew = new Bundle();
        quesDetails.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        bndlnew.putSerializable("data", weakArrContentQuestionMediaBean.get());
        quesDetails.putExtra("bundle", bndlnew);
        startActivity(quesDetails);

        // This only clears the weak reference. The list already placed in the bundle is
        // unaffected.
        weakArrContentQuestionMediaBean.clear();
    }

    /**
     * @param path : contents the video file path
     * @return url for playing the video
     */
    private String prepareServicePlayUrl(String path, String contentPath) {
        // Side effect: overwrites the shared Constants.content_path on every call.
        com.com.em.util.Constants.content_path = contentPath;
        URI temp = null;
        // Port 8087 is the same port that the swf helpers look for as "8087/" when mapping URLs
        // back to files.
        int httpServerPort = 8087;

        try {
            if (path.contains(".mp4") && path.contains("crsemr/public/resources/video")) {

                // The multi-argument URI constructor quotes illegal characters. toASCIIString then
                // encodes any non-ASCII characters.
                temp = new URI("http", null, "localhost", httpServerPort,
                        "/" + path, null, null);
            } else {

                temp = new URI("http", null, "localhost", httpServerPort,
                        "/" + contentPath + "/" + path, null, null);
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
            // An invalid URI yields an empty string rather than null, so callers must check for
            // "".
            return "";
        }
        String videoPath = changeFileExtensionToLower(temp.toASCIIString().trim());
        return videoPath;
    }

    /**
     * display msg box
     *
     * @param title : not used, the title is fixed
     * @param msg   : msg of the dialog box
     */

    private void showAlertMessage(String title, String msg) {
        AlertDialog.Builder alert_dialog = new AlertDialog.Builder(getActivity());
        // The title argument is ignored.
        alert_dialog.setTitle("StudyApp");
        alert_dialog.setMessage(msg);
        alert_dialog.setPositiveButton(com.com.em.util.Constants.txt_msg_ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        final AlertDialog alert = alert_dialog.create();
        // Not cancelable, so only the OK button closes the dialog.
        alert.setCancelable(false);
        alert.show();

        // The button exists only after show(); fetching it earlier would return null.
        Button b = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        b.setTextColor(getResources().getColor(R.color.sch_black_color));

    }

    private String mp4Template(String pathLink) {

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        double display_width = 0;

        // Listed models get a smaller fraction of the screen. For example, a 1280px-wide display
        // gives 0.9 × 1280 = 1152.0px on other models. The double is concatenated as is, so the
        // value keeps its ".0".
        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase()) || Build.MODEL.toLowerCase().contains(
                "SM-T531".toLowerCase())) {
            display_width = displaymetrics.widthPixels * 0.6;
        } else if (Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {
            display_width = displaymetrics.widthPixels * 0.4;
        } else {
            display_width = displaymetrics.widthPixels * 0.9;
        }
        double display_height = 0;
        String video_width = display_width + "px";
        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase()) || Build.MODEL.toLowerCase().contains(
                "SM-T531".toLowerCase())) {
            display_height = displaymetrics.heightPixels * 0.6;
        } else if (Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {
            // On the SM-P601 the height is 40% of the screen minus 100px. For example, 800px gives
            // 220.0px.
            display_height = (displaymetrics.heightPixels * 0.4) - 100;
        } else {
            display_height = displaymetrics.heightPixels * 0.9;
        }
        String video_height = display_height + "px";
        String videoText = "<video id='myvideo' preload='none' width=\"" + video_width
                + "\" height=\"" + video_height
                + "\" controls=\"controls\" poster=\"transparent.png\" autoplay=\"autoplay\"  id=\"video\"><source type=\"video/mp4\" src=\""
                + pathLink + "\"></source> </video>";

        String strBuffer = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//ENhttp://www.w3.org/TR/html4/strict.dtd\"><html lang=\"en-us\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\"><title>StudyApp Player Service</title>" + Util.getMathMlData() + "</head><body > <div align='center'>"
                + videoText
                + "</div></body></html>";
        return strBuffer;
    }

    /**
     * Creates a template HTML for the swf file whose size needs to change according to the device.
     *
     * @param inTemplateName the file name of the swf template
     * @param mFinalySwfPath path of swf file what we need to play
     */

    private StringBuilder htmlForTempBasedContentWithSwfPathWithDependentFiles(String mFinalySwfPath, String inTemplateName) {
        String myTemPale = inTemplateName;

        LogEm.e("EM", "1111111111111111111111111111");
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        double display_width = 0;
        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase()) || Build.MODEL.toLowerCase().contains(
                "SM-P601".toLowerCase())) {
            display_width = displaymetrics.widthPixels * 0.6;
        } else {
            // The MECER manufacturer check is case-insensitive and applies only when the model
            // matched neither listed tablet.
            if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {
                display_width = displaymetrics.widthPixels * 0.75;
            } else {
                display_width = displaymetrics.widthPixels * 0.9;
            }
        }
        double display_height = 0;
        String swf_object_width = display_width + "px";
        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase()) || Build.MODEL.toLowerCase().contains(
                "SM-P601".toLowerCase())) {
            display_height = displaymetrics.heightPixels * 0.6;
        } else {
            if (!Build.MANUFACTURER.equalsIgnoreCase("MECER")) {
                display_height = displaymetrics.heightPixels * 0.9;
            } else {
                display_height = displaymetrics.heightPixels * 0.72;
            }
        }
        String swf_object_height = display_height + "px";


        // Any parsing failure falls into the empty catch. The swf path and template name are then
        // left exactly as passed in.
        try {
            String getName = mFinalySwfPath.substring(mFinalySwfPath.indexOf("8087/") + 5);
            String getFullPath = mFinalySwfPath.substring(mFinalySwfPath.indexOf("8087/") + 5, mFinalySwfPath.lastIndexOf("/"));

            getFullPath = com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName + "/" + getFullPath;

            if (getFullPath.startsWith("/")) {
                getFullPath = "file://" + getFullPath;
            } else {
                getFullPath = "file:///" + getFullPath;
            }
            if (!getName.contains("main.swf")) {
                getFullPath = com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName + "/" + getName;
            } else {
                if (!getFullPath.endsWith("/")) {
                    getFullPath = getFullPath + "/";
                }
            }
            mFinalySwfPath = getFullPath;
            if (com.com.em.util.Constants.sdCard_Path.startsWith("/")) {
                myTemPale = "file://" + com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName + "/" + "template/" + inTemplateName;
            } else {
                myTemPale = "file:///" + com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName + "/" + "template/" + inTemplateName;
            }
        } catch (Exception e) {
        }
        int swf_z_index_height = com.com.em.util.Constants.STR_FULL_SCREEN_SIZE;
        int swf_z_index_layer_width = com.com.em.util.Constants.STR_FULL_SCREEN_SIZE;
        int swf_z_index_margin_top = com.com.em.util.Constants.STR_FULL_SCREEN_SIZE;
        double swf_z_index_margin_left = com.com.em.util.Constants.STR_FULL_SCREEN_SIZE;
        // Places the #layer overlay at the right edge of the object. It uses margin-left = display
        // width minus STR_FULL_SCREEN_SIZE. setWidthHeight recomputes these sizes on load.
        String swf_z_index_layer_css_1 = "<style type=\"text/css\">#layer" +
                "{z-index:1;" +
                "height:" + swf_z_index_height + "px;" +
                "width:" + swf_z_index_layer_width + "px;" +
                "position:relative;" +
                "bottom:0px;" +
                "margin-top:-" + swf_z_index_margin_top + "px;" +
                "margin-left:" + (display_width - swf_z_index_margin_left) + "px;" +
                "opacity:1;" +
                "}</style>";


        String swfContent = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//ENhttp://www.w3.org/TR/html4/strict.dtd\"><html lang=\"en-us\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\"><title>StudyApp Player Service</title>" + swf_z_index_layer_css_1 + "<script>" + GeckoViewJavaScript(display_width) + "</script><style type=\"text/css\"> * {-webkit-tap-highlight-color: rgba(0, 0, 0, 0);}</style>" + prevantDoubleClick() + Util.getMathMlData() + "</head><body onload=\"javascript:setWidthHeight();\"><div align='center'>"
                + "<object id=\"swf_object\" classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\" width=\""
                + swf_object_width
                + "\" height=\""
                + swf_object_height
                + "\"><param name=\"movie\" value=\""
                + myTemPale
                + "\"><param name=\"quality\" value=\"high\">"
                + "<param name='bgcolor' value='#ffffff'>"
                + "<param name='FlashVars' value='path="
                + mFinalySwfPath + "'>" + "<param name=\"wmode\" value=\"opaque\"><embed id=\"emj\" bgcolor='#284401' flashvars='path=" + mFinalySwfPath
                + "' src=\""
                + myTemPale
                + "\" quality=\"high\" wmode=\"opaque\" align=\"middle\" allowFullScreen=\"true\" pluginspage=\"http://www.adobe.com/shockwave/download/download.cgi?P1_Prod_Version=ShockwaveFlash\" type=\"application/x-shockwave-flash\" width=\""
                + swf_object_width + "\" height=\""
                + swf_object_height
                + "\" ></embed></object></div></body></html>";

        return new StringBuilder(swfContent);

    }

    private String changeFileExtensionToLower(String fileName) {
        int index = fileName.lastIndexOf('.');
        String extension = "";

        if ((index > 0) && (index < (fileName.length() - 1))) {
            extension = fileName.substring(index + 1);
        }
        fileName = fileName.replaceAll(Pattern.quote("." + extension), Matcher.quoteReplacement("." + extension.toLowerCase()));
        return fileName;
    }

    /**
     * Creates a template HTML for the swf file whose size needs to change according to the device.
     *
     * @param inTemplateName the file name of the swf template
     * @param mFinalySwfPath path of swf file what we need to play
     */

    private StringBuilder htmlForTempBasedContentWithSwfPath(String mFinalySwfPath, String inTemplateName) {

        String myTemPale = inTemplateName;
        LogEm.e("EM", "222222222222222222222222222");
        LogEm.e("EM", "::::::::::::::::::::SWF WITH TEMPLATE:::FILE PATH::::::::::::" + mFinalySwfPath);
        LogEm.e("EM", "::::::::::::::::::::SWF WITH TEMPLATE:PATH::::::::::::::" + mFinalySwfPath);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        double display_width = 0;
        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase()) || Build.MODEL.toLowerCase().contains(
                "SM-P601".toLowerCase())) {
            display_width = displaymetrics.widthPixels * 0.6;
        } else {
            if (Build.MANUFACTURER.equalsIgnoreCase("MECER"))
            {
                display_width = displaymetrics.widthPixels * 0.75;
            } else {
                display_width = displaymetrics.widthPixels * 0.9;
            }
        }
        String swf_object_width = display_width + "px";

        double display_height = 0;
        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase()) || Build.MODEL.toLowerCase().contains(
                "SM-P601".toLowerCase())) {
            display_height = displaymetrics.heightPixels * 0.6;
        } else {
            if (Build.MANUFACTURER.equalsIgnoreCase("MECER"))
            {
                display_height = displaymetrics.heightPixels * 0.72;
            } else {
                display_height = displaymetrics.heightPixels * 0.9;
            }
        }
        String swf_object_height = display_height + "px";

        try {
            // On API level 17 or lower, except Samsung, only the last path segment plus "/" is
            // kept. The template name is then used without stripping non-printable characters.
            if (android.os.Build.VERSION.SDK_INT <= 17 && !android.os
                    .Build.MANUFACTURER.toLowerCase().contains("samsung")) {
                mFinalySwfPath = mFinalySwfPath.substring(mFinalySwfPath.lastIndexOf("/") + 1);
                if (!mFinalySwfPath.endsWith("/")) {
                    mFinalySwfPath = mFinalySwfPath + "/";
                }
            } else {
                String getName = mFinalySwfPath.substring(mFinalySwfPath.indexOf("8087/") + 5);
                mFinalySwfPath = com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName + "/" + getName;

                // drop non-printable characters from the template name
                myTemPale = inTemplateName.replaceAll("[^\\p{Print}]", "");

                if (!mFinalySwfPath.endsWith("/")) {
                    mFinalySwfPath = "file://" + mFinalySwfPath + "/";
                }
            }
            if (com.com.em.util.Constants.sdCard_Path.startsWith("/")) {
                myTemPale = "file://" + com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName + "/" + "template/" + myTemPale;
            } else {
                myTemPale = "file:///" + com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName + "/" + "template/" + myTemPale;
            }
        } catch (Exception e) {
        }

        String strBuffer = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//ENhttp://www.w3.org/TR/html4/strict.dtd\"><html lang=\"en-us\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\"><title>StudyApp Player Service</title><script type=\"text/javascript\">" + GeckoViewJavaScript(display_width) + "</script><style type=\"text/css\"> * {-webkit-tap-highlight-color: rgba(0, 0, 0, 0);}</style>" + prevantDoubleClick() + Util
                .getMathMlData() + "</head><body onload=\"javascript:setWidthHeight();\">"
                + "<object id=\"swf_object\" classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\" width=\""
                + swf_object_width
                + "\" height=\""
                + swf_object_height
                + "\"><param name=\"movie\" value=\""
                + myTemPale
                + "\"><param name=\"quality\" value=\"high\">"
                + "<param name='bgcolor' value='#ffffff'>"
                + "<param name='FlashVars' value='path="
                + mFinalySwfPath + "'>" + "<param name=\"wmode\" value=\"opaque\"><embed id=\"emj\" bgcolor='#284401' flashvars='path=" + mFinalySwfPath
                + "' src=\"" + myTemPale
                + "\" quality=\"high\" wmode=\"opaque\" align=\"middle\" allowFullScreen=\"true\" pluginspage=\"http://www.adobe.com/shockwave/download/download.cgi?P1_Prod_Version=ShockwaveFlash\" type=\"application/x-shockwave-flash\" width=\""
                + swf_object_width + "\" height=\""
                + swf_object_height
                + "\" ></embed></object></div></body></html>";


        return new StringBuilder(strBuffer);

    }

    /**
     * Returns true only when the swf's directory holds more than two regular files. Subdirectories
     * are not counted. Any error, including a missing directory, yields false.
     */
    private boolean checkForDependentActivities(String mFinalySwfPath) {
        LogEm.e("EM", "Full Pth:::" + mFinalySwfPath);

        String strNewPath = com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName + "/" + mFinalySwfPath.substring(mFinalySwfPath.indexOf("8087/") + 5,

                mFinalySwfPath.lastIndexOf("/"));

        LogEm.e("EM", "After change:::" + strNewPath);
        boolean filesExist = false;
        int folderCount = 0;
        try {
            folderCount = getListFiles(new File(strNewPath));

            if (folderCount > 2) {
                filesExist = true;
            }
        } catch (Throwable t) {
        }


        return filesExist;
    }

    private int getListFiles(File parentDir) {
        ArrayList<File> csvFiles = new ArrayList<File>();
        int count = 0;
        // listFiles returns null for a path that is not a readable directory. The loop then
        // throws, and the Throwable catch in checkForDependentActivities turns that into false.
        File[] files = parentDir.listFiles();
        for (File file : files) {

            if (file.isDirectory()) {
            } else {
                count++;
                LogEm.e("EM", "--------------->" + file.getName());
                if (file.getName().endsWith(".csv")) {
                    csvFiles.add(file);
                }
            }
        }
        return count;
    }

    private String GeckoViewJavaScript(double display_width) {
        String js = "";
        double swf_z_index_layer_width = com.com.em.util.Constants.STR_FULL_SCREEN_SIZE;


        //******************************************<-------Function to set height and width of the document----------->**************************************
        js = "function setWidthHeight(){console.log(\"setWidthHeight\");var emj = document.getElementById(\"emj\");var layer = document.getElementById(\"layer\");l_width = (4*emj.width )/100;layer.style.width = l_width+'px';l_height = (8*emj.height)/100;layer.style.height = l_height+'px';layer.style.marginTop = '-'+(l_height-1)+'px';layer.style.marginLeft = ("+(display_width - swf_z_index_layer_width)+")+'px';"
                + "}";
        //******************************************<-------End----------->**************************************


        // ******************************************<-------Exit the full screen code  only for that document----------->**************************************
        js += "function do_exit(){" +
                "console.log(\"Exit full\");" +
                "document.cookie=\"full_screen_swf\"+" +
                "\"=\"+'false';" +
                "document.cookie=\"full_screen_swf=; expires=Thu, 01 Jan 1970 00:00:00 UTC\";" +
                "document.mozCancelFullScreen();" +
                "}";
        //******************************************<-------Function called from Android when user clicks on the swf full screen.----------->**************************************
        js += "function FullScreen(){" +
                "console.log(\"Call from Android.\");" +
                "document.cookie=\"full_screen_swf\"+" +
                "\"=\"+'true';" +
                "document.cookie=\"full_screen_swf=; expires=Thu, 01 Jan 1970 00:00:00 UTC\";" +
                "var emj = document.getElementById(\"emj\");" +
                "if((emj.mozFullScreenElement)) {" +
                "console.log(\"Full Screen\");" +
                "document.mozCancelFullScreen();" +
                "} else {" +
                "console.log(\"Exit Full Screen\");" +
                "emj.mozRequestFullScreen();" +
                "}" +
                "return false;" +
                "}";

        return js;
    }
}
