package com.com.em.emannotate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentActivity;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.android.em.process.MainActivity;
import com.com.em.adapters.ListAdaptorForLPT;
import com.com.em.bean.ContentQuestionMediaBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.listeners.LPTSelectionListener;
import com.com.em.util.Constants;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Properties;

public class DashboardActivity extends FragmentActivity implements LPTSelectionListener {
    private ViewFlipper flipper = null;
    private SqlQueriesSingletonEnum sqlQueriesSingleton;
    private int screenCounter = 0;
    private LinearLayout lLayout = null;
    private ArrayList<String> arr_j_classes = new ArrayList<String>();
    private LinearLayout linear_layout_lpt, linear_layout_two;
    private ListView listViewLPT;
    private boolean isLptavailable = false;
    private WeakReference<ArrayList<ProductGroupsBean>> arrobjProductGroups;
    private Properties propColorCodes;
    /**
     * Static so that static helpers such as startPdfViewerApp have a context.
     */
    public static Activity activity;

    private String preparePathForAndroidFolder(String breadCrumb) {
        Log.e("EM", "Path For Android Folder::::" + breadCrumb);
        URI uri = null;
        String strContentPath = "";
        strContentPath = Constants.content_path;
        String strProjectName = breadCrumb;
        try {
            uri = new URI("http", null, "localhost", 8087, "/" + strContentPath + "/" + strProjectName, null, null);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return "";
        }

        return changeFileExtensionToLower(uri.toASCIIString().trim());
    }

    /**
     * Fetch Template path based on Layout/Template id attached to Content.
     *
     * @param contentId contentId of Selected Content.
     * @return Template path stored for the content's service.
     */
    private String getTemplatePath(int contentId) {
        String strQuery = "select t.template_path,t.code_description from templates t join services s on s.template_id = t.template_id join main_content mc on mc.service_id = s.service_id where mc.content_id =" + contentId;
        com.com.em.db.CommentsDataSource dataSource = new com.com.em.db.CommentsDataSource(this, strQuery, "templates");
        dataSource.open();
        String strTemplatePath = dataSource.getTemplatePath(strQuery)[0];
        dataSource.close();
        return strTemplatePath;
    }

    /**
     * Shows a dialog with a single OK button telling the user that a file was not found.
     *
     * @param title   Title of Dialog
     * @param message Message of Dialog
     */
    public void showDialog_File_Not_Found(final String title, String message) {
        final Dialog alertDialog = new Dialog(this);
        // requestWindowFeature must come before setContentView; Android throws if the content is
        // already set.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alertboxdialog);
        alertDialog.setTitle(title);
        TextView dialog_message_text = (TextView) alertDialog.findViewById(R.id.txt_title);
        dialog_message_text.setText(" " + message);
        Button btnYes = (Button) alertDialog.findViewById(R.id.btn_yes);
        Button btnNo = (Button) alertDialog.findViewById(R.id.btn_no);
        btnNo.setVisibility(View.GONE);

        btnYes.setBackgroundResource(R.drawable.oka_btn_selector);
        btnYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    alertDialog.dismiss();
                } catch (Exception e) {
                }

            }
        });

        alertDialog.show();

        // Still takes effect after show: back and outside taps do not close the dialog, only OK
        // does.
        alertDialog.setCancelable(false);
    }

    /**
     * This method is used to check dependent activities in a particular subject
     * besides the current activity.
     *
     * @return true if there are more than 2 files in the folder of the given
     * service url else it will return false.
     */
    private boolean checkForDependentActivities(String strServiceUrl) {
        String strCompletePath = "";
        boolean value = false;
        Log.e("EM", "Full Pth:::" + strServiceUrl);
        strCompletePath = Constants.sdCard_Path + Constants.projectName + "/" + strServiceUrl.substring(strServiceUrl.indexOf("8087/") + 5, strServiceUrl.lastIndexOf("/"));
        Log.e("EM", "After change:::" + strCompletePath);

        int Counter = 0;
        // Any failure while reading the folder, such as a missing directory, leaves the result
        // false.
        try {
            File readFile = new File(strCompletePath);
            Counter = getListFiles(readFile);
            // More than 2 plain files means at least 3; subfolders are not counted.
            if (Counter > 2) {
                value = true;
            }

        } catch (Throwable tx) {

        }
        return value;
    }

    /**
     * Counts only non-directory entries. parentDir must be an existing directory: listFiles
     * returns null otherwise, and the loop throws.
     */
    private int getListFiles(File parentDir) {
        ArrayList<File> inFiles = new ArrayList<File>();
        File[] files = parentDir.listFiles();
        int count = 0;
        for (File file : files) {
            if (!file.isDirectory()) {
                count++;
                Log.e("EM", "--------------->" + file.getName());
                if (file.getName().endsWith(".csv")) {
                    inFiles.add(file);
                }
            }
        }
        return count;
    }

    private String prepareServicePlayUrl(String breadCrumb) {
        URI uri = null;
        String strContentPath = Constants.content_path;
        String strProjectName = breadCrumb;
        try {
            // Builds the same url as preparePathForAndroidFolder. checkForDependentActivities
            // relies on its port 8087 and path layout.
            uri = new URI("http", null, "localhost", 8087, "/" + strContentPath + "/" + strProjectName, null, null);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return "";
        }

        return changeFileExtensionToLower(uri.toASCIIString().trim());
    }

    /*
     * Return the JavaScript that sizes the full-screen layer and toggles full screen.
     *
     * @param d Width of the embedded player in pixels.
     *
     * @return JavaScript function definitions.
     */
    private String GeckoViewJavaScript(double d) {
        // Sizes the click layer from the embed at 4% of its width and 8% of its height. For a
        // 1152x720 embed that is 46.08px by 57.6px, with margin-top -56.6px pulling the layer up
        // over the player's bottom edge. d minus STR_FULL_SCREEN_SIZE puts the layer at the right
        // edge, as the inline style does.
        String strFullScreenMethodCall = "function setWidthHeight(){console.log(\"setWidthHeight\");var emj = document.getElementById(\"emj\");var layer = document.getElementById(\"layer\");l_width = (4*emj.width )/100;layer.style.width = l_width+'px';l_height = (8*emj.height)/100;layer.style.height = l_height+'px';layer.style.marginTop = '-'+(l_height-1)+'px';layer.style.marginLeft = (" + (d - Constants.STR_FULL_SCREEN_SIZE) + ")+'px';}";
        // do_exit and FullScreen use the moz-prefixed full screen calls, which exist only in
        // Gecko-based engines.
        strFullScreenMethodCall += "function do_exit(){console.log(\"Exit full\");document.cookie=\"full_screen_swf\"+\"=\"+'false';document.cookie=\"full_screen_swf=; expires=Thu, 01 Jan 1970 00:00:00 UTC\";document.mozCancelFullScreen();}";
        strFullScreenMethodCall += "function FullScreen(){console.log(\"Call from Android.\");document.cookie=\"full_screen_swf\"+\"=\"+'true';document.cookie=\"full_screen_swf=; expires=Thu, 01 Jan 1970 00:00:00 UTC\";var emj = document.getElementById(\"emj\");if((emj.mozFullScreenElement)) {console.log(\"Full Screen\");document.mozCancelFullScreen();} else {console.log(\"Exit Full Screen\");emj.mozRequestFullScreen();}return false;}";
        return strFullScreenMethodCall;
    }

    /**
     * Lowercases the text after the last '.', e.g. ".../p/Index.HTML" becomes ".../p/Index.html".
     * A dot at index 0 or at the very end leaves the extension empty, and replacing "." with "."
     * changes nothing. String.replace rewrites every occurrence of ".EXT", not only the last one.
     */
    private String changeFileExtensionToLower(String strUrl) {

        String strFileNameOld = "";

        int index = strUrl.lastIndexOf('.');

        if (index > 0 && index < strUrl.length() - 1) {
            strFileNameOld = strUrl.substring(index + 1);
        }

        strUrl = strUrl.replace("." + strFileNameOld, "." + strFileNameOld.toLowerCase());

        return strUrl;

    }

    /**
     * Builds the Html page that embeds the given Flash url, sized to the device screen,
     * with a layer used to toggle full screen.
     *
     * @param strSWFUrl Url of Flash/Templates/SP Html
     * @return Data of Html
     */
    private StringBuilder htmlGeckoViewNonSwf(String strSWFUrl) {
        Log.e("EM", ">>>>>>HTML GEEKO VIEW:::::" + strSWFUrl);
        double fixedDivideWidth = 0.9;
        double fixedDivideHeight = 0.9;
        String strTempWidth, strTempHeight;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The listed models get a smaller share of the screen, 0.6 for the first two and 0.4 for
        // the third. All others use 0.9.
        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase()) || Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase())) {
            fixedDivideWidth = 0.6;
        } else if (Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {
            fixedDivideWidth = 0.4;
        }
        // Width and height use matching factors. On a 1280x800 screen at 0.9 the embed is
        // "1152.0px" by "720.0px"; concatenating a double keeps the ".0".
        double tempWidth = metrics.widthPixels * fixedDivideWidth;
        strTempWidth = (tempWidth) + "px";

        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase()) || Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase())) {
            fixedDivideHeight = 0.6;
        } else if (Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {
            fixedDivideHeight = 0.4;
        }
        double tmepHeight = metrics.heightPixels * fixedDivideHeight;
        strTempHeight = tmepHeight + "px";

        String strAdawardsHtml, strAdawardsHtmlStyle;

        int STR_FULL_Width = Constants.STR_FULL_SCREEN_SIZE;
        int STR_FULL_HEIGHT = Constants.STR_FULL_SCREEN_SIZE;
        int STR_FULL_MARGIN_HEIGHT = Constants.STR_FULL_SCREEN_SIZE;

        // Gives the layer its size and position before setWidthHeight runs on load. margin-left
        // uses the same tempWidth - STR_FULL_SCREEN_SIZE as the script, so both place the layer
        // alike.
        strAdawardsHtmlStyle = "<style type=\"text/css\">#layer{z-index:1;height:" + STR_FULL_HEIGHT + "px;width:" + STR_FULL_Width + "px;position:relative;bottom:0px;margin-top:-" + STR_FULL_MARGIN_HEIGHT + "px;margin-left:" + (tempWidth - Constants.STR_FULL_SCREEN_SIZE) + "px;opacity:1;}</style>";

        // The ids "emj" and "layer" must match those looked up in GeckoViewJavaScript, and body
        // onload calls setWidthHeight from that script.
        strAdawardsHtml = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//ENhttp://www.w3.org/TR/html4/strict.dtd\"><html lang=\"en-us\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" /><title>Brightpath Player Service</title>" + strAdawardsHtmlStyle + "<script>" + GeckoViewJavaScript(tempWidth) + "</script></head><body onload=\"javascript:setWidthHeight();\"><div align='center'><object id=\"swf_object\" classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\" width=\"" + strTempWidth + "\" height=\"" + strTempHeight + "\"><param name=\"movie\" value=\"" + strSWFUrl + "\"><param name=\"quality\" value=\"high\"><param name=\"wmode\" value=\"transparent\"><param name=\"AllowScriptAccess\" value=\"always\"><embed id=\"emj\" src=\"" + strSWFUrl + "\" quality=\"high\" wmode=\"opaque\" align=\"middle\" allowFullScreen=\"false\" type=\"application/x-shockwave-flash\" width=\"" + strTempWidth + "\" height=\"" + strTempHeight + "\" allowscriptaccess=\"always\"><div id=\"layer\" onclick=\"javaScript:return FullScreen();\"></div></embed></object></div></body></html>";
        return new StringBuilder(strAdawardsHtml);
    }

    private void showCurrentdashboard() {
        try {
            // Cleared first so a repeated call does not stack new views on the old ones.
            if (lLayout != null)
                lLayout.removeAllViews();
            if (flipper != null)
                flipper.removeAllViews();

            arr_j_classes.add("Nursery");
            arr_j_classes.add("KG");
            arr_j_classes.add("I");
            arr_j_classes.add("II");
            arr_j_classes.add("III");
            arr_j_classes.add("IV");
            arr_j_classes.add("V");
            linear_layout_lpt = (LinearLayout) findViewById(R.id.layout_lpt);
            listViewLPT = (ListView) findViewById(R.id.listViewLPTSlider);
            // arrobjProductGroups is weak, so its list must still be held elsewhere. Otherwise
            // get() returns null here and in the delayed task.
            ListAdaptorForLPT adapter = new ListAdaptorForLPT(DashboardActivity.this, arrobjProductGroups.get(), propColorCodes, linear_layout_lpt);
            listViewLPT.setAdapter(adapter);
            Log.e("Color Code", String.valueOf(propColorCodes));
            listViewLPT.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, final int position, long id) {
                    // check to see if the enclosed SD card is mounted and
                    // present
                    File extsd = new File(Constants.sdCard_Path);
                    // No group opens unless the card path exists; otherwise a not-found dialog is
                    // shown.
                    if (!extsd.exists()){
                        showDialog_SDCARD_Not_Found("Brightpath", Constants.str_sdcard_mesg_path);
                    } else{
                        screenCounter = 0;

                        // getChildAt indexes only the rows on screen, so the adapter position is
                        // shifted by the first visible one. Position 7 with row 5 first visible is
                        // child 2. The row click is then forwarded to that row's group button.
                        int wantedChild = position - listViewLPT.getFirstVisiblePosition();

                        View wantedView = arg0.getChildAt(wantedChild);
                        Button button = (Button) wantedView
                                .findViewById(R.id.btn_group);
                        button.performClick();

                    }
                }
            });
            // The click handler finds the row through getChildAt, which has no children until the
            // list lays out its rows. The 1000 ms delay runs the automatic selection after the
            // adapter has been set.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // select the first group that has LPT content
                    for (int index = 0; index < arrobjProductGroups.get().size(); index++) {
                        if (arrobjProductGroups.get().get(index).ismIsLPTAva()) {
                            listViewLPT.performItemClick(listViewLPT, index,
                                    listViewLPT.getItemIdAtPosition(index));
                            isLptavailable = true;
                            screenCounter = 0;
                            break;
                        }
                    }
                    if (!isLptavailable) {
                        dismissProgDialog();
                        showAlertMessageForLPT(Constants.alert, Constants.no_service_found_in_available_grp);
                    } else {
                        try {
                            linear_layout_two.setVisibility(View.VISIBLE);
                        } catch (NullPointerException e) {
                        }
                    }
                }
            }, 1000);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private void isContainISpring(String ISpringPath, String strProjectName) {
        Log.e("EM", "::::DashboardActivity::::IsContentIspring::::");
        // Only paths containing ".htm" are handled, which also matches ".html"; any other path
        // does nothing.
        if (ISpringPath.contains(".htm")) {
            ISpringPath = getHtmlFilePath(ISpringPath);
            File homePathFile = new File(ISpringPath);
            if (homePathFile.exists()) {
                Intent intent = new Intent(DashboardActivity.this, MainActivity.class);
                intent.putExtra("HTML_PATH", ISpringPath);
                intent.putExtra("BREADCRUMB", "" + strProjectName);
                intent.putExtra("SDCARD_PATH", Constants.sdCard_Path);
                intent.putExtra("PROJECT_PATH", Constants.projectName_fromxml);
                intent.putExtra("IS_HTML_ENC", Constants.IS_HTML_CONTENT_ENC);
                DashboardActivity.this.startActivity(intent);
            } else {
                showAlertMessage(Constants.alert, Constants.file_not_found);
            }
        }
    }

    private void isContainLms(String ISpringPath, String strProjectName) {
        // Here ISpringPath is checked as given, not resolved through getHtmlFilePath.
        if (ISpringPath.contains(".htm")) {
            File homePathFile = new File(ISpringPath);
            if (homePathFile.exists()) {
                Intent intent = new Intent(DashboardActivity.this, MainActivity.class);
                intent.putExtra("HTML_PATH", "/mnt/extsd/Brightpath/150824SaGr1/crsemr/2338/mobile/1098/index.html");
                intent.putExtra("BREADCRUMB", "" + strProjectName);
                intent.putExtra("SDCARD_PATH", Constants.sdCard_Path);
                intent.putExtra("PROJECT_PATH", Constants.projectName_fromxml);
                intent.putExtra("ANDROID_AUDIO_PLAYER", Constants.IsAndroidAudioPlayerEnabled);
                DashboardActivity.this.startActivity(intent);
            } else {
                showAlertMessage(Constants.alert, Constants.file_not_found);
            }
        }
    }

    /**
     * Joins without a separator after sdCard_Path, so that constant must end with "/". Example:
     * "/mnt/sd/" + "P" + "/" + "c" + "/" + "a/index.html" gives "/mnt/sd/P/c/a/index.html".
     */
    private String getHtmlFilePath(String ISpringPath) {
        return Constants.sdCard_Path + Constants.projectName_fromxml + "/" + Constants.content_path + "/" + ISpringPath;
    }

    /**
     * Each query helper opens its own data source for one query and closes it before returning the
     * list.
     */
    private ArrayList<PaperMasterBean> getTitlesForLOType(String strLOType) {
        String strQuery = sqlQueriesSingleton.getQueries().getTitlesForLO(strLOType);
        com.com.em.db.CommentsDataSource dataSource = new com.com.em.db.CommentsDataSource(DashboardActivity.this, strQuery, "type_details");
        dataSource.open();
        ArrayList<PaperMasterBean> dataList = dataSource.getTitlesForFileOrCrs();
        dataSource.close();
        return dataList;

    }

    private ArrayList<PaperMasterBean> getTitlesForPaperType(String paperType) {
        String strQuery = sqlQueriesSingleton.getQueries().getTitlesForPaper(paperType);
        com.com.em.db.CommentsDataSource dataSource = new com.com.em.db.CommentsDataSource(this, strQuery, "paper_master");
        dataSource.open();
        ArrayList<PaperMasterBean> dataList = dataSource.getTitlesForPaper();
        dataSource.close();
        return dataList;
    }

    private ArrayList<ContentQuestionMediaBean> getQllQuestionsIds(String paperType) {
        String strQuery = sqlQueriesSingleton.getQueries().getAllQuestionsIdsForQuestionType(paperType);
        com.com.em.db.CommentsDataSource dataSource = new com.com.em.db.CommentsDataSource(this, strQuery, "type_details");
        dataSource.open();
        ArrayList<ContentQuestionMediaBean> dataList = dataSource.getQuestionIds();
        dataSource.close();
        return dataList;

    }

    private ArrayList<PaperMasterBean> getTitlesForFileType(String strFileType) {
        String strQuery = sqlQueriesSingleton.getQueries().getTitlesForFile(strFileType);
        com.com.em.db.CommentsDataSource dataSource = new com.com.em.db.CommentsDataSource(this, strQuery, "type_details");
        dataSource.open();
        ArrayList<PaperMasterBean> dataList = dataSource.getTitlesForFileOrCrs();
        dataSource.close();
        return dataList;

    }

    private ArrayList<PaperMasterBean> getTitlesForCRSType(String strCrsType) {
        String strQuery = sqlQueriesSingleton.getQueries().getTitlesForCrs(strCrsType);
        com.com.em.db.CommentsDataSource dataSource = new com.com.em.db.CommentsDataSource(this, strQuery, "content_crs");
        dataSource.open();
        ArrayList<PaperMasterBean> dataList = dataSource.getTitlesForCrs();
        dataSource.close();
        return dataList;

    }

    private ArrayList<PaperMasterBean> getTitlesForCRSTitleType(String strCrsTitle) {
        String strQuery = sqlQueriesSingleton.getQueries().getTitlesForCRSTitle(strCrsTitle);
        com.com.em.db.CommentsDataSource dataSource = new com.com.em.db.CommentsDataSource(this, strQuery, "content_crs");
        dataSource.open();
        ArrayList<PaperMasterBean> dataList = dataSource.getTitlesForFileOrCrs();
        dataSource.close();
        return dataList;

    }

    private void showAlertMessageForLPT(String title, String message) {
        final Dialog alertMessage = new Dialog(DashboardActivity.this);
        alertMessage.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertMessage.setContentView(R.layout.alertboxdialog);
        alertMessage.setTitle(title);
        TextView dialog_message_text = (TextView) alertMessage.findViewById(R.id.txt_title);
        dialog_message_text.setText(" " + message);
        Button btnYes = (Button) alertMessage.findViewById(R.id.btn_yes);
        Button btnNo = (Button) alertMessage.findViewById(R.id.btn_no);
        btnNo.setVisibility(View.GONE);

        btnYes.setBackgroundResource(R.drawable.oka_btn_selector);
        btnYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Dismisses the dialog, then reopens subject selection with the last clicked
                // subject index and finishes this activity.
                try {
                    alertMessage.dismiss();
                    try {
                        Intent intent = new Intent(DashboardActivity.this, SubjectSelectionView.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        Bundle bundle = new Bundle();
                        bundle.putInt("subjectIndex", GlobalAppClass.getInstance().prev_clicked_subject);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                }
            }
        });
        alertMessage.show();
        alertMessage.setCancelable(false);
    }

    /**
     * Uses the static activity field as the Toast context, so it must be set before this is
     * called.
     */
    private static void startPdfViewerApp(String pdfPath) {
        if (pdfPath != null) {
            Toast.makeText(activity, Constants.test_file_not_found, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, Constants.test_file_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    private static String createPdfDirStruct_New(String inStrPath, String inStrActivityName) {
        // Every character other than letters, digits, '.' and '-' becomes '_', so "Unit 1: Plants"
        // gives "Unit_1__Plants". mkdir creates only this last level, so inStrPath must already
        // exist. The path is returned even if mkdir fails.
        inStrActivityName = inStrActivityName.replaceAll("[^a-zA-Z0-9.-]", "_");
        File mFile = new File(inStrPath, inStrActivityName);
        if (!mFile.exists()) {
            mFile.mkdir();
        }
        return mFile.getAbsolutePath();

    }

    /**
     * Shows the message with username and password lines. It is not cancelable, so only OK closes
     * it.
     */
    public void showCustomDialog(final Activity activity, final String dialogTitle, String dialogMsg, String strUID, String strPass) {
        final Dialog dialog = new Dialog(DashboardActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.syncmessage);
        dialog.setTitle(dialogTitle);
        TextView dialog_message_text = (TextView) dialog.findViewById(R.id.txt_title);
        TextView dialog_message_text1 = (TextView) dialog.findViewById(R.id.txt_title1);
        TextView dialog_message_text2 = (TextView) dialog.findViewById(R.id.txt_title2);

        dialog_message_text.setText(" " + dialogMsg);
        dialog_message_text1.setText(Constants.username + strUID);
        dialog_message_text2.setText(Constants.pwd + strPass);

        Button btnOk = (Button) dialog.findViewById(R.id.btn_yes);

        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {

                }
            }
        });

        dialog.setCancelable(false);
        dialog.show();

    }


}
