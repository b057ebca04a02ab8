package com.com.em.api.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForOffline;
import com.Mivinex.Sysavan.R;
import com.android.em.process.MainActivity;
import com.com.em.api.listeners.ServiceSelectionListener;
import com.com.em.api.listeners.onTitleLogoClicked;
import com.com.em.bean.PaperDetailBean_IITJEE;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.listeners.DataserviceListener;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

/**
 * Fragment class contains all the needed functionalities to handle dashboard
 * related work.
 */
public class DashboardFragment extends Fragment implements View.OnClickListener, ServiceSelectionListener, onTitleLogoClicked, DataserviceListener {


    /**
     *Functionality used to fetch all the question ids for a selected subject
     * and chapter
     */
    public ArrayList<PaperDetailBean_IITJEE> getQuestionIDsForSelectedChapter(
            String subject_id, String chapter_id) {

        // The empty list is replaced by whatever the data source returns, so callers get that
        // result as is.
        ArrayList<PaperDetailBean_IITJEE> selected_questions_id = new ArrayList<PaperDetailBean_IITJEE>();
        String que_for_qustion_id = SqlQueriesSingletonEnum.INSTANCE
                .getQueries().getPreviousYearPaperQuestionIds_IITJEE(
                        subject_id, chapter_id);
        // The data source is opened only for this one query and closed before returning, so no
        // connection outlives the call.
        CommentsDataSource datasource = new CommentsDataSource(getActivity(),
                que_for_qustion_id, "");
        datasource.open();
        selected_questions_id = datasource.getAllPreviousYearPaperQuestionIDs();
        datasource.close();
        return selected_questions_id;
    }

    /**
     * Function used to build the local service URL for the other content ie
     * audio, video, animation and so on.
     */
    private String prepareServicePlayUrl(String path, String project_path) {
        // If the URI cannot be built, this stays empty and the empty string is what gets
        // lowercased and returned.
        String playUrl = "";
        // Side effect: this sets the shared content path that the one-argument overload and
        // preparePathForAndroidFolder read. Call this first, or they build URLs against a stale or
        // null project folder.
        Constants.content_path = project_path;
        URI uri = null;
        try {


            // Videos under the shared resources folder are served from the server root, with no
            // project folder in front. Everything else is served under the project folder.
            if (path.contains(".mp4")
                    && path.contains("crsemr/public/resources/video"))

            {

                uri = new URI("http", null, "localhost", 8087, "/" + path,
                        null, null);

                // toASCIIString also percent-encodes any non-ASCII characters, so the URL can be
                // used as is.
                playUrl = uri.toASCIIString().trim();
            } else

            {

                uri = new URI("http", null, "localhost", 8087, "/"
                        + project_path + "/" + path, null, null);

                playUrl = uri.toASCIIString().trim();
            }

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return changeFileExtensionToLower(playUrl);

    }

    /**
     * overload method for the above method
     */
    private String prepareServicePlayUrl(String path) {
        String playUrl = "";
        // Relies on the shared content path already set by the two-argument overload. Here it is
        // only read, never written.
        String project_path = Constants.content_path;
        URI uri = null;
        try {

            uri = new URI("http", null, "localhost", 8087, "/" + project_path
                    + "/" + path, null, null);
            playUrl = uri.toASCIIString().trim();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        return changeFileExtensionToLower(playUrl);

    }

    /**
     * Function used to open the selected HTML content if its file exists
     */
    private void isContainLms(String urlPath, String bigBreadCrumb) {
        // Only paths containing ".htm" are handled; this also matches ".html". Any other path does
        // nothing: no activity and no alert.
        String path = "";
        if (urlPath.contains(".htm")) {

            path = urlPath;

            if (new File(path).exists()) {

                Intent html5_edu_manager = new Intent(getActivity(),
                        MainActivity.class);
                html5_edu_manager.putExtra("HTML_PATH", path);
                html5_edu_manager.putExtra("BREADCRUMB", "" + bigBreadCrumb);
                html5_edu_manager.putExtra("SDCARD_PATH",
                        Constants.sdCard_Path);
                html5_edu_manager.putExtra("PROJECT_PATH",
                        Constants.projectName_fromxml);
                // Content opened here is flagged as encrypted HTML. The decrypted-file path in
                // onDecryptionComplete flags the opposite.
                html5_edu_manager.putExtra("IS_HTML_ENC", true);
                html5_edu_manager.putExtra("IS_CONTENT_ISPRING", false);
                html5_edu_manager.putExtra("isNewPlayerJs", false);
                html5_edu_manager.putExtra("IS_STREAMING",
                        Constants.isVideoStreamingEnabled);
                html5_edu_manager.putExtra("ISLMS", true);
                html5_edu_manager.putExtra("ANDROID_AUDIO_PLAYER",
                        Constants.IsAndroidAudioPlayerEnabled);
                startActivity(html5_edu_manager);
            } else {

                showAlertMessage(Constants.alert, Constants.file_not_found);
            }
        }
    }

    /**
     * Function is used to get the local service URL of the selected content
     * path
     */
    private String preparePathForAndroidFolder(String path) {

        LogEm.e("EM", "Path For Android Folder::::" + path);
        String project_path = Constants.content_path;
        String playUrl = "";
        URI uri = null;
        try {

            uri = new URI("http", null, "localhost", 8087, "/"
                    + project_path + "/" + path, null, null);

            playUrl = uri.toASCIIString().trim();
        } catch (URISyntaxException e) {

            e.printStackTrace();
        }
        return changeFileExtensionToLower(playUrl);

    }

    /**
     * Function to build the HTML page for given path
     */
    private StringBuilder htmlForTempBasedContentWithSwfPathWithDependentFiles(String path, String templateName) {
        String tempStringPath = "";
        String swfPath = path;
        LogEm.e("EM", "1111111111111111111111111111");
        // The page is sized from the current display in pixels, so the fragment must be attached
        // to an activity here.
        DisplayMetrics mertics = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(mertics);
        double screenWidthProvided;
        double screenHeightProvided;

        // Width factors by device: SM-T231 or SM-P601 use 0.6, MECER devices 0.75, all others 0.9.
        // For example, 1280 px wide at 0.9 gives 1152.0.
        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {


            screenWidthProvided = mertics.widthPixels;
            screenWidthProvided = screenWidthProvided * 0.6;
        } else if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {

            screenWidthProvided = mertics.widthPixels;
            screenWidthProvided = screenWidthProvided
                    * 0.75;
        } else {

            screenWidthProvided = mertics.widthPixels;
            screenWidthProvided = screenWidthProvided
                    * 0.9;
        }
        // Concatenating a double keeps the decimal, so the CSS value reads like "1152.0px".
        String swf_width = screenWidthProvided + "px";

        // Height factors follow the same device groups as width, except that MECER uses 0.72 here.
        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase()))

        {

            screenHeightProvided = mertics.heightPixels;
            screenHeightProvided = screenHeightProvided * 0.6;

        } else if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {

            screenHeightProvided = mertics.heightPixels;
            screenHeightProvided = screenHeightProvided
                    * 0.72;
        } else {

            screenHeightProvided = mertics.heightPixels;
            screenHeightProvided = screenHeightProvided
                    * 0.9;
        }

        String swf_height = screenHeightProvided + "px";
        // The path is expected to be a local service URL holding "8087/", as built above. Any
        // exception in this block is swallowed. That leaves swfPath as the original path and
        // templateName as the bare name.
        try {

            String explodePathsstringAfterHost = path.substring(path
                    .indexOf("8087/") + 5);

            // The folder part only, "proj/u1" in the example above.
            tempStringPath = path.substring(path.indexOf("8087/") + 5,
                    path.lastIndexOf("/"));
            swfPath = Constants.sdCard_Path + Constants.projectName + "/"
                    + tempStringPath;
            if (swfPath.startsWith("/")) {
                swfPath = "file://" + swfPath;

            } else {
                swfPath = "file:///" + swfPath;
            }

            // For anything other than main.swf, the full file path is passed instead, with no file
            // scheme added. For main.swf the folder is passed, with a trailing slash.
            if (!explodePathsstringAfterHost.contains("main.swf")) {

                swfPath = Constants.sdCard_Path + Constants.projectName
                        + "/" + explodePathsstringAfterHost;

            } else {

                if (!swfPath.endsWith("/"))
                    swfPath = swfPath + "/";

            }

            if (Constants.sdCard_Path.startsWith("/")) {

                templateName = "file://" + Constants.sdCard_Path
                        + Constants.projectName + "/" + "template" + "/"
                        + templateName;
            } else {
                templateName = "file:///" + Constants.sdCard_Path
                        + Constants.projectName + "/" + "template" + "/"
                        + templateName;
            }
        } catch (Exception e) {

        }

        String html = null;

        String loadingImage = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN"
                + "http://www.w3.org/TR/html4/strict.dtd\">" + "<html lang=\"en-us\">"
                + "<head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">"
                + "<title>" + "Examplesoft Player Service" + "</title>";
        // The layer is a square of STR_FULL_SCREEN_SIZE px. The negative top margin pulls it up
        // over the player, and the left margin pushes it to the right edge of the scaled width.
        html = loadingImage
                + "<style type=\"text/css\">#layer"
                + "{"
                + "z-index:"
                + 1
                + ";"
                + "height:"
                + Constants.STR_FULL_SCREEN_SIZE
                + "px;"
                + "width:"
                + Constants.STR_FULL_SCREEN_SIZE
                + "px;"
                + "position:"
                + "relative;"
                + "bottom:"
                + "0px;"
                + "margin-top:"
                + "-"
                + Constants.STR_FULL_SCREEN_SIZE
                + "px;"
                + "margin-left:"
                + (screenWidthProvided - Constants.STR_FULL_SCREEN_SIZE)
                + "px;"
                + "opacity:"
                + "1;" + "}</style>";

        // The script defines setWidthHeight, which the body's onload below calls. It must be in
        // the head before the body runs.
        html = html + "<script>" + GeckoViewJavaScript(screenWidthProvided)
                + "</script>"


                + "<style type=\"text/css\"> * {-webkit-tap-highlight-color: rgba(0, 0, 0, 0);}</style>"

                + prevantDoubleClick()
                + Util.getMathMlData() + "</head>";
        html = html
                + "<body onload=\"javascript:setWidthHeight();\"><div align='center'><object id=\"swf_object\" classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" "
                + "codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\" width=\""
                + swf_width + "\" height=\"" + swf_height
                + "\"><param name=\"movie\" value=\"" + templateName
                + "\"><param name=\"quality\" value=\"high\">"
                + "<param name='bgcolor' value='#ffffff'>"
                + "<param name='FlashVars' value='" + "path=" + swfPath + "'>"
                + "<param name=\"wmode\" value=\"opaque\">"
                + "<embed id=\"emj\" bgcolor='#284401' " + "flashvars='path="
                + swfPath
                + "' src=\""
                + templateName
                + "\" "
                + "quality=\"high\" wmode=\"opaque\" align=\"middle\" allowFullScreen=\"true\" "
                + "pluginspage=\"http://www.adobe.com/shockwave/download/download.cgi?P1_Prod_Version=ShockwaveFlash\" "
                + "type=\"application/x-shockwave-flash\" width=\"" + swf_width
                + "\" height=\"" + swf_height + "\" >"
                + "</embed></object></div></body></html>";

        return new StringBuilder(html);

    }

    /**
     * Function to lowercase the file extension in the given URL
     */
    private String changeFileExtensionToLower(String playUrl) {
        String fileName = playUrl;
        String ext = "";
        // The text after the last dot counts as an extension only if the dot is neither the first
        // nor the last character.
        int mid = fileName.lastIndexOf(".");
        if (mid > 0 && mid < fileName.length() - 1)
            ext = fileName.substring(mid + 1);

        fileName = playUrl;
        fileName = fileName.replaceAll("." + ext, "." + ext.toLowerCase());
        return fileName;
    }

    /**
     * Returns true when the content's folder holds more than two files
     */
    private boolean checkForDependentActivities(String path) {
        LogEm.e("EM", "Full Pth:::" + path);
        int size = 0;
        boolean b = false;
        File dir = null;
        // Maps the service URL back to the folder on the card: the text between "8087/" and the
        // last "/" is appended to the card path and project name.
        String file_path = Constants.sdCard_Path + Constants.projectName + "/"
                + path.substring(path.indexOf("8087/") + 5, path.lastIndexOf("/"));

        LogEm.e("EM", "After change:::" + file_path);
        dir = new File(file_path);

        // Throwable is caught, so an unreadable or missing folder gives false instead of failing.
        try {

            size = getListFiles(dir);

            // Counts plain files only. Two or fewer means the content has no extra files.
            if (size > 2) {
                b = true;
            }

        } catch (Throwable throwable) {
        }

        return b;
    }

    private int getListFiles(File parentDir) {
        int i = 0;
        ArrayList<File> files = new ArrayList<File>();
        // listFiles returns null when the path is not a readable directory. The loop then throws,
        // which the caller catches.
        File fileArr[] = parentDir.listFiles();
        for (File file : fileArr) {
            if (!file.isDirectory()) {
                i++;
                LogEm.e("EM", "--------------->" + file.getName());
                if (file.getName().endsWith(".csv")) {
                    files.add(file);
                }
            }

        }
        // Only the count is returned. Subdirectories are not counted or searched.
        return i;
    }

    private String getTemplatePath(int url_code) {

        // url_code is an int, so concatenating it cannot break the SQL text.
        String que_for_url = "select t.template_path,t.code_description from templates t join"
                + " services s on s.template_id = t.template_id join main_content mc on mc.service_id = s.service_id where mc.content_id ="
                + url_code;

        CommentsDataSource datasource = new CommentsDataSource(getActivity(),
                que_for_url, "templates");
        datasource.open();
        String[] ProjectFolderName = datasource.getTemplatePath(que_for_url);
        datasource.close();
        // Only the first element of the returned array is used.
        return ProjectFolderName[0];

    }

    /**
     * Function to build the HTML page for a given path
     */
    private StringBuilder htmlGeckoViewNonSwf(String path) {
        LogEm.e("EM", ">>>>>>HTML GEEKO VIEW:::::" + path);
        DisplayMetrics mertics = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(mertics);
        double screenWidthProvided;
        double screenHeightProvided;

        // Device groups differ from the swf page: SM-T231 and SM-T531 use 0.6, SM-P601 0.4, others
        // 0.9.
        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase())) {

            screenWidthProvided = mertics.widthPixels;
            screenWidthProvided = screenWidthProvided * 0.6;
        } else if (Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {
            screenWidthProvided = mertics.widthPixels;
            screenWidthProvided = screenWidthProvided
                    * 0.4;
        } else {

            screenWidthProvided = mertics.widthPixels;
            screenWidthProvided = screenWidthProvided
                    * 0.9;
        }
        String swf_width = screenWidthProvided + "px";

        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase()))

        {
            screenHeightProvided = mertics.heightPixels;
            screenHeightProvided = screenHeightProvided * 0.6;

        } else if (Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {
            screenHeightProvided = mertics.heightPixels;
            screenHeightProvided = screenHeightProvided
                    * 0.4;
        } else {

            screenHeightProvided = mertics.heightPixels;
            screenHeightProvided = 0.9 * screenHeightProvided;
        }
        String swf_height = screenHeightProvided + "px";

        String loadingImage = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN"
                + "http://www.w3.org/TR/html4/strict.dtd\">" + "<html lang=\"en-us\">"
                + "<head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" />"
                + "<title>" + "Examplesoft Player Service" + "</title>";
        String html = loadingImage + "<style type=\"text/css\">#layer" + "{"
                + "z-index:" + 1 + ";" + "height:"
                + Constants.STR_FULL_SCREEN_SIZE + "px;" + "width:"
                + Constants.STR_FULL_SCREEN_SIZE + "px;" + "position:"
                + "relative;" + "bottom:" + "0px;" + "margin-top:" + "-"
                + Constants.STR_FULL_SCREEN_SIZE + "px;" + "margin-left:"
                + (screenWidthProvided - Constants.STR_FULL_SCREEN_SIZE)
                + "px;" + "opacity:" + "1;" + "}</style>";

        html = html + "<script>" + GeckoViewJavaScript(screenWidthProvided)
                + "</script>"
                + Util.getMathMlData() + "</head>";
        // The #layer div sits inside the embed and runs FullScreen on click. It gets its final
        // size and position from setWidthHeight.
        html = html
                + "<body onload=\"javascript:setWidthHeight();\"><div align='center'><object id=\"swf_object\" classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" "
                + "codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\" width=\""
                + swf_width + "\" height=\"" + swf_height
                + "\"><param name=\"movie\" value=\"" + path
                + "\"><param name=\"quality\" value=\"high\">"
                + "<param name=\"wmode\" value=\"transparent\">" + "<param name=\"AllowScriptAccess\" value=\"always\">"
                + "<embed id=\"emj\" src=\"" + path + "\" "
                + "quality=\"high\" wmode=\"opaque\" align=\"middle\" allowFullScreen=\"false\" "
                + "type=\"application/x-shockwave-flash\" width=\"" + swf_width
                + "\" height=\"" + swf_height + "\" "
                + "allowscriptaccess=\"always\"><div id=\"layer\" "
                + "onclick=\"javaScript:return FullScreen();\"></div></embed></object></div></body></html>";

        return new StringBuilder(html);

    }

    public void showDialog_File_Not_Found(String dialogTitle, String message) {

        final Dialog alertDialog = new Dialog(getActivity());
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alertboxdialog);
        alertDialog.setTitle(dialogTitle);
        TextView text = (TextView) alertDialog.findViewById(R.id.txt_title);
        text.setText(" " + message);

        final Button btnOk = (Button) alertDialog.findViewById(R.id.btn_yes);
        Button btnNo = (Button) alertDialog.findViewById(R.id.btn_no);

        // Only the OK button is shown, so this is a single-choice alert.
        btnNo.setVisibility(View.GONE);
        btnOk.setBackgroundResource(R.drawable.oka_btn_selector);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {


                    // Any error while dismissing is ignored, so the click handler never throws.
                    alertDialog.dismiss();
                } catch (Exception e) {

                }

            }
        });
        alertDialog.show();

        // Set after show; the dialog can then be closed only with OK, not with back or an outside
        // tap.
        alertDialog.setCancelable(false);

    }

    private String GeckoViewJavaScript(double screenWidthProvided) {
        String JSString = "";
        // Sizes the overlay to 4% of the embed's width and 8% of its height. The top margin is 1
        // px less than the height, so it overlaps the player. For example, a 1000x600 embed gives
        // a 40x48 layer and a top margin of -47px.
        JSString = "function setWidthHeight(){console.log(\"setWidthHeight\");var emj = document.getElementById(\"emj\");var layer = document.getElementById(\"layer\");"
                + "l_width = (4*emj.width )/100;"
                + "layer.style.width = l_width+'px';"
                + "l_height = (8*emj.height)/100;"
                + "layer.style.height = l_height+'px';"
                + "layer.style.marginTop = '-'+(l_height-1)+'px';"
                + "layer.style.marginLeft = ("
                + (screenWidthProvided - Constants.STR_FULL_SCREEN_SIZE)
                + ")+'px';}";

        // Writes the full_screen_swf cookie and then expires it straight away, then leaves full
        // screen. The moz-prefixed calls exist only in Gecko-based engines.
        JSString = JSString
                + "function do_exit(){console.log(\"Exit full\");"
                + "document.cookie=\""
                + "full_screen_swf"
                + "\"+\"=\"+"
                + "'false'"
                + ";document.cookie=\""
                + "full_screen_swf"
                + "=; expires=Thu, 01 Jan 1970 00:00:00 UTC\";document.mozCancelFullScreen();}";

        // Toggles: if the embed reports a full-screen element it exits, otherwise it requests full
        // screen. Returning false stops the click's default action.
        JSString = JSString
                + "function FullScreen(){console.log(\"Call from Android.\");"
                + "document.cookie=\""
                + "full_screen_swf"
                + "\"+\"=\"+"
                + "'true'"
                + ";document.cookie=\""
                + "full_screen_swf"
                + "=; expires=Thu, 01 Jan 1970 00:00:00 UTC\";var emj = document.getElementById(\"emj\");"
                + "if((emj.mozFullScreenElement)) {console.log(\"Full Screen\");document.mozCancelFullScreen();} else {console.log(\"Exit Full Screen\");emj.mozRequestFullScreen();}"
                + "return false;}";

        return JSString;

    }

    private String mp4Template(String path) {
        DisplayMetrics mertics = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(mertics);
        double screenWidthProvided;
        double screenHeightProvided;

        // Same device groups and factors as htmlGeckoViewNonSwf.
        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase())) {

            screenWidthProvided = mertics.widthPixels;
            screenWidthProvided = screenWidthProvided * 0.6;
        } else if (Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {

            screenWidthProvided = mertics.widthPixels;
            screenWidthProvided = screenWidthProvided
                    * 0.4;
        } else {

            screenWidthProvided = mertics.widthPixels;
            screenWidthProvided = screenWidthProvided
                    * 0.9;
        }
        String swf_width = screenWidthProvided + "px";

        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase()))

        {
            screenHeightProvided = mertics.heightPixels;
            screenHeightProvided = screenHeightProvided * 0.6;

        } else if (Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {
            // SM-P601 height also loses a fixed 100 px. For example, 1600 px tall gives 1600 * 0.4
            // - 100 = 540.0.
            screenHeightProvided = mertics.heightPixels;
            screenHeightProvided = screenHeightProvided
                    * 0.4
                    - 100.0;
        } else {

            screenHeightProvided = mertics.heightPixels;
            screenHeightProvided = 0.9 * screenHeightProvided;
        }
        String swf_height = screenHeightProvided + "px";

        // The video starts by itself. preload none means nothing is fetched before playback
        // starts.
        String html = "<video id='myvideo' preload='none' width=\""
                + swf_width + "\" height=\"" + swf_height + "\""
                + " controls=\"controls\" poster=\"transparent.png\" "
                + "autoplay=\"autoplay\"  id=\"video\"><source "
                + "type=\"video/mp4\" src=\"" + path + "\"></source> </video>";

        String PlayerHTML = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN"
                + "http://www.w3.org/TR/html4/strict.dtd\">"
                + "<html lang=\"en-us\">"
                + "<head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">"
                + "<title>" + "Examplesoft Player Service" + "</title>"

                + Util.getMathMlData()
                + "</head><body > "
                + "<div align='center'>" + html + "</div></body></html>";
        return PlayerHTML;
    }

    /**
     * Callback that receives the decrypted local path of the selected
     * content
     */

    @Override
    public void onDecryptionComplete(String filePath) {
        LogEm.e("Em", "::::::::::::::::::Complete Video Path:::::::OUTER:::::" + filePath);

        // Only the file name of the decrypted path is kept. Playback opens that name from the
        // tempfiles folder on external storage.
        if (filePath.contains(".mp4") || filePath.contains(".MP4")) {

            LogEm.e("Em", "::::::::::::::::::Complete Video Path::::::::::::222222222222222222222222" + filePath);
            String tempName = filePath
                    .substring(filePath.lastIndexOf("/") + 1);

            String playPath = Environment.getExternalStorageDirectory() + "/"
                    + "tempfiles" + "/" + tempName;
            LogEm.e("Em", ":::::::::::::Play Path:::::::::::::11111111::" + playPath);
            // Intent extras are keyed, so the second content_id replaces the first and 1233 is
            // what is sent.
            Intent i = new Intent(getActivity(), VideoPlayerForOffline.class).setData(Uri.parse(playPath)).putExtra("content_id", 3).putExtra("content_id", 1233).putExtra("content_type", 3);
            getActivity().startActivity(i);
            dismissProgDialog();

        } else if (filePath.contains(".html")) {
            LogEm.e("Em", "::::::::::::::::::Complete Video Path:::::::OUTER:2::::" + filePath);
            String tempName = filePath
                    .substring(filePath.lastIndexOf("/") + 1);

            String playPath = Environment.getExternalStorageDirectory() + "/"
                    + "tempfiles" + "/" + tempName;
            LogEm.e("Em", ":::::::::::::Play Path::::::::::::22222222222222222:::" + playPath);
            Intent html5_edu_manager = new Intent(getActivity(),
                    MainActivity.class);
            html5_edu_manager.putExtra("HTML_PATH", playPath);
            html5_edu_manager.putExtra("BREADCRUMB", "Examplesoft");
            html5_edu_manager.putExtra("SDCARD_PATH",
                    Constants.sdCard_Path);
            html5_edu_manager.putExtra("PROJECT_PATH",
                    Constants.projectName_fromxml);
            html5_edu_manager.putExtra("IS_HTML_ENC", false);
            html5_edu_manager.putExtra("IS_CONTENT_ISPRING", true);
            html5_edu_manager.putExtra("ANDROID_AUDIO_PLAYER", Constants.IsAndroidAudioPlayerEnabled);
            startActivity(html5_edu_manager);

        } else {

            dismissProgDialog();
            // A null content path selects the fallback message instead of the configured one.
            if (Constants.content_path != null)
                showAlertMessage(Constants.alert, Constants.file_not_found);
            else
                showAlertMessage("Alert", "Content path found found!");

        }

    }

}
