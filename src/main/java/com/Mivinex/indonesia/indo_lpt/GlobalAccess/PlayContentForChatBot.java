/*
 * Opens a piece of content by choosing where to send it from substrings of its URL. Flash URLs go
 * to a separately installed app, mp4 URLs to an in-app video player, PDFs to whatever app handles
 * ACTION_VIEW, and everything else to WebView_Custom. PlayContent and PlayContentService are two
 * independent entry points with different branches and extras, and each writes fields on the
 * Singleton before starting its activity. For URLs containing "#", both drop the given host and
 * path and rebuild a dashboard address from class, board, user and session values read from the
 * shared preferences. A null or empty URL is reported through reportContentError by PlayContent
 * and shown as a toast by PlayContentService.
 */
package com.Mivinex.indonesia.indo_lpt.GlobalAccess;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetail;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetailOld;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForOffline;
import com.Mivinex.Sysavan.Utility.Add_Content_Error;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.Sysavan.WebView_Custom;
import com.com.em.util.LogEm;

public class PlayContentForChatBot {
    /**
     * This is shared by both entry points. PlayContent assigns it on every call, and
     * PlayContentService assigns it before each read.
     */
    static SharedPreferences pref;

    /**
     * Branches are tested in a fixed order with case-sensitive contains, so a URL holding both
     * ".swf" and ".pdf" takes the Flash path. A URL ending ".Mp4" matches neither video spelling
     * and falls through to the web view branches. The status argument is used only when the URL is
     * missing.
     */
    public static void PlayContent(Context mContext, String servieurl, String title, String service_name, String service_id, String content_id, String status)
    {

        pref = SharedPrefrences.getPreferences(mContext);

        if(servieurl!=null && !"".equals(servieurl))
        {
            if(servieurl.contains(".swf"))
            {

                // Flash content is handed to a separately installed app. getPackageInfo throws
                // NameNotFoundException when that app is absent, and the catch shows a toast
                // instead.
                PackageManager manager = mContext.getPackageManager();
                try {
                    PackageInfo info = manager.getPackageInfo(
                            "com.example.geckobrowser", PackageManager.GET_ACTIVITIES);


                    if (info != null)
                    {
                        String packageName = "com.example.geckobrowser";
                        PackageManager pm = mContext.getPackageManager();
                        Intent appStartIntent = pm.getLaunchIntentForPackage(packageName);
                        // getLaunchIntentForPackage returns null when the package has no launcher
                        // activity. In that case nothing opens and no toast is shown, because no
                        // exception reaches the catch.
                        if (appStartIntent != null) {


                            // Without FLAG_ACTIVITY_NEW_TASK, startActivity from a non-Activity
                            // context such as an Application or Service throws. The URL travels in
                            // the "file_url" extra.
                            appStartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            appStartIntent.putExtra("file_url",servieurl);
                            mContext.startActivity(appStartIntent);
                        }

                    }




                }catch(Exception e)
                {
                    Toast.makeText(mContext,"Sorry, unable to open this content", Toast.LENGTH_LONG).show();
                }

            }
            else if(servieurl.contains(".MP4") || servieurl.contains(".mp4"))
            {


                Utils.stopMainVideoPlayerinPip(mContext);

                // Bundle keys are unique, so the second "content_id" replaces the int 3 with the
                // content_id string; the player receives that string plus content_type 3.
                Intent intent = new Intent(mContext, VideoPlayerForOffline.class).setData(Uri.parse(servieurl))
                        .putExtra("content_id",3)
                        .putExtra("content_id",content_id)
                        .putExtra("service_id",service_id)
                        .putExtra("content_type", 3);

                // service_id is passed both as an intent extra and on the Singleton.
                Singleton.getInstance().service_id=service_id;

                mContext.startActivity(intent);


            }else if(servieurl.contains(".pdf"))
            {
                // If no installed app can view the URL, startActivity throws
                // ActivityNotFoundException, and this method does not catch it.
                Intent pdf_intent = new Intent(Intent.ACTION_VIEW);

                pdf_intent.setData(Uri.parse(servieurl));

                mContext.startActivity(pdf_intent);

            }else{
                // .html URLs open unchanged in WebView_Custom, with no user or session data added.
                if(servieurl.contains(".html")){


                    Intent html_webview = new Intent(mContext, WebView_Custom.class);
                    html_webview.putExtra("WEB_URL",servieurl);
                    html_webview.putExtra("service_cat","Learn");
                    html_webview.putExtra("screen_mode","");
                    html_webview.putExtra("service_id",service_id);
                    Singleton.getInstance().service_id = service_id;
                    html_webview.putExtra("content_id",content_id);
                    html_webview.putExtra("title_name",title);
                    mContext.startActivity(html_webview);


                }else {
                    String user_id = pref.getString(PPUConstants.USERID, "");
                    pref.getString(PPUConstants.SESSION_ID, "");
                    String uid = "guest";
                    String sid = "guest";
                    // Any non-empty stored user id counts as logged in; otherwise uid and sid stay
                    // "guest" in the address built below.
                    boolean isLogedin = !user_id.equalsIgnoreCase("");
                    if (isLogedin) {
                        uid = pref.getString(PPUConstants.USERID, "");
                        sid = pref.getString(PPUConstants.SESSION_ID, "");
                    }
                    if (servieurl.contains("#")) {
                        Intent intent_web_view = new Intent(mContext, WebView_Custom.class);
                        // String.split takes a regex, but "#" is literal there. Trailing empty
                        // parts are dropped, so "page#" yields one element and nothing is
                        // launched. For "a#b#c", url_split[1] is "b" and "c" is lost.
                        String url_split[] = servieurl.split("#");
                        if(url_split!=null&&url_split.length>1) {

                            // Example: with class id 7, a guest user and board id 2, the URL
                            // "a#/topic/5" becomes prefix +
                            // "website/index/dashboard/7/guest/guest/2?show=1#/topic/5".
                            String url = PPUConstants.Fetch_Prefixdomainname(mContext) + "website/index/dashboard"
                                    + "/" + pref.getString(PPUConstants.USER_CLASS_ID, "") +
                                    "/" + uid + "/" + sid + "/" +
                                    pref.getString(PPUConstants.USER_BOARD_ID, "") + "?show=1#" + url_split[1];

                            intent_web_view.putExtra("WEB_URL",url);
                            intent_web_view.putExtra("service_cat","Learn");

                            Singleton.getInstance().service_id=service_id;

                            intent_web_view.putExtra("screen_mode","");
                            intent_web_view.putExtra("service_id",service_id);
                            intent_web_view.putExtra("content_id",content_id);
                            // from_practise is set by both non-.html web branches but not by the
                            // .html branch above.
                            Singleton.getInstance().from_practise=true;
                            intent_web_view.putExtra("title_name",title);

                            mContext.startActivity(intent_web_view);
                        }

                    } else
                    {


                        // URLs without "#" open exactly as given, unlike the "#" case, which
                        // rebuilds the address.
                        Intent html_webview = new Intent(mContext, WebView_Custom.class);
                        html_webview.putExtra("WEB_URL",servieurl);
                        Singleton.getInstance().from_practise=true;
                        html_webview.putExtra("service_cat","Learn");
                        html_webview.putExtra("title_name",title);
                        Singleton.getInstance().service_id=service_id;

                        html_webview.putExtra("content_id",content_id);
                        html_webview.putExtra("service_id",service_id);
                        html_webview.putExtra("screen_mode","");

                        mContext.startActivity(html_webview);


                    }

                }

            }

        }
        else
        {
            // The caller's status lands in reportContentError's service_cat slot, and the literal
            // "NA" fills its status slot.
            reportContentError(mContext, content_id, service_id, title, status, "NA");
        }
    }





    /**
     * Unlike PlayContent, this entry point has no Flash or PDF branch and adds no service_id
     * extra. For "#" URLs it keeps none of the original text and builds a "#/paper/..." fragment
     * instead. video_postion and subject_name are not sent as extras; they reach the player only
     * through the Singleton.
     */
    public static void PlayContentService(Context mContext, String url, String title, String subject_name, String content_id,int video_postion, int icon_color) {


        if (url != null && !"".equals(url)) {

            if (url.contains(".MP4") || url.contains(".mp4")) {

                //play the mp4 video
                Utils.stopMainVideoPlayerinPip(mContext);
                // PPUConstants.Exoplayer2 selects between two player activities that receive
                // identical extras. As above, the second "content_id" replaces the int 3.
                final Intent intent = PPUConstants.Exoplayer2?new Intent(mContext, VideoPlayerForDetail.class).setData(Uri.parse(url))
                        .putExtra("content_id",3)
                        .putExtra("content_id",content_id)
                        .putExtra("icon_color",icon_color)
                        .putExtra("content_type", 3):new Intent(mContext, VideoPlayerForDetailOld.class).setData(Uri.parse(url))
                        .putExtra("content_id",3)
                        .putExtra("content_id",content_id)
                        .putExtra("icon_color",icon_color)
                        .putExtra("content_type", 3);

                pref = SharedPrefrences.getPreferences(mContext);
                // The chapter name comes from preferences rather than from a parameter, so it is
                // whatever USER_CHAPTER_NAME was last stored.
                Singleton.getInstance().video_chapter_name=pref.getString(PPUConstants.USER_CHAPTER_NAME,"");
                Singleton.getInstance().video_postion=video_postion;
                Singleton.getInstance().video_subject_name=subject_name;

                Singleton.getInstance().is_recent_watched_update=true;

                mContext.startActivity(intent);

            }
            else if (url.contains(".html")) {

                //this code is for html content

                Intent html_webview = new Intent(mContext, WebView_Custom.class);
                html_webview.putExtra("content_id",content_id);

                html_webview.putExtra("WEB_URL",url);
                html_webview.putExtra("screen_mode","");
                // This branch sends no service_id; it sets service_type and from_practise on the
                // Singleton instead.
                Singleton.getInstance().service_type = "Lesson";
                html_webview.putExtra("service_cat","Learn");
                Singleton.getInstance().from_practise=true;
                html_webview.putExtra("title_name",title);
                html_webview.putExtra("content_id",content_id);


                mContext.startActivity(html_webview);


            }else {


                pref = SharedPrefrences.getPreferences(mContext);
                String user_id = pref.getString(PPUConstants.USERID, "");
                pref.getString(PPUConstants.SESSION_ID, "");
                if (!user_id.equalsIgnoreCase("")) {
                    pref.getString(PPUConstants.USERID, "");
                    pref.getString(PPUConstants.SESSION_ID, "");
                }
                Intent html_webview = new Intent(mContext, WebView_Custom.class);
                if (url.contains("#")) {


                    String url_split[] = url.split("#");
                    // Only the length check depends on the split. A URL made only of "#"
                    // characters splits to an empty array and nothing is launched; any other "#"
                    // URL proceeds and its text is replaced.
                    if(url_split!=null&&url_split.length>0) {

                        // Example: chapter id 12, Singleton.service_id_practice 9 and content_id
                        // 44 give "#/paper/12/9/44".
                        String url_replace = "#/paper/"+pref.getString(PPUConstants.USER_CHAPTER_ID,"")+"/"+ Singleton.getInstance().service_id_practice+"/"+content_id;
                        // There is no guest fallback here. When no user is stored, the user and
                        // session segments are empty, as in
                        // "dashboard/7///2?show=1#/paper/12/9/44".
                        url = PPUConstants.Fetch_Prefixdomainname(mContext) + "website/index/dashboard"
                                + "/" + pref.getString(PPUConstants.USER_CLASS_ID, "") +
                                "/" + pref.getString(PPUConstants.USERID, "") + "/" + pref.getString(PPUConstants.SESSION_ID, "") + "/" +
                                pref.getString(PPUConstants.USER_BOARD_ID, "") + "?show=1" + url_replace;

                        html_webview.putExtra("WEB_URL", url);
                        Singleton.getInstance().from_practise=true;
                        Singleton.getInstance().service_type = "Lesson";
                        html_webview.putExtra("service_cat", "Learn");
                        html_webview.putExtra("screen_mode","");
                        html_webview.putExtra("content_id",content_id);
                        html_webview.putExtra("title_name",title);

                        mContext.startActivity(html_webview);
                    }

                } else {

                    // Reached for a non-empty URL containing none of ".mp4", ".MP4", ".html" or
                    // "#".
                    Toast.makeText(mContext,"Sorry, invalid url", Toast.LENGTH_LONG).show();
                }

            }
        }else
        {
            Custom_Toast.showCustomAlert("Invalid url",mContext);
        }



    }

    /**
     * Creating the Add_Content_Error instance is the whole report, and the object is not kept. The
     * "CONTENT_URL_NOT_PRESENT" code, the "404" value and a message built from title are fixed.
     * Any exception from the constructor is logged and swallowed.
     */
    public static void reportContentError(Context context,String content_id,String service_id,String title, String service_cat, String status){
        try {
            new Add_Content_Error(context,content_id, service_id,title, "CONTENT_URL_NOT_PRESENT",service_cat,title+" content URL not present ","404","",status);


        }catch (Exception e)
        {
            LogEm.e("EM",e.getMessage());
        }

    }


}
