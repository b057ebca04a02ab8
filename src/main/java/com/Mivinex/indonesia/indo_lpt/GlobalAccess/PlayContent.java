/*
 * Opens a piece of learning content by choosing a screen from substrings of its URL. PlayContent
 * tests for .swf, then .mp4 or .MP4, then .pdf, then .html, then falls back to a web page;
 * PlayContentService tests only video, then .html, then the web page fallback. Each branch starts
 * an activity carrying the URL and ids as Intent extras and writes ids and names into shared
 * Singleton state. Both methods first store the preferences handle in the static pref field. A
 * null or empty URL starts nothing and files a content error through reportContentError.
 */
package com.Mivinex.indonesia.indo_lpt.GlobalAccess;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.PlayerActivity;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetail;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetailOld;
import com.Mivinex.Sysavan.Utility.Add_Content_Error;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.Sysavan.WebView_Custom;
import com.com.em.util.LogEm;

@SuppressWarnings("deprecation")
public class PlayContent {

	/**
	 * A shared static handle, reassigned at the start of each call; both play methods read the
	 * stored chapter name from it.
	 */
	static SharedPreferences pref = null;

	/**
	 * Branches use contains, not suffix checks, so the first matching test wins: a URL such as
	 * a/b.mp4/page.html goes to the video player because the mp4 test comes before html. A null or
	 * empty URL files an error with calledFrom "NA", passing container_id as the chapterID
	 * argument.
	 */
	public static void PlayContent(Context context, String requestUrl, String video_title, String video_subject_name, String service_id, String content_id, String container_id) {

		pref = SharedPrefrences.getPreferences(context);
		if (requestUrl!=null && !"".equals(requestUrl)) {
			if (requestUrl.contains(".swf")) {

				// Flash content opens only if that browser package is installed; when it is
				// missing, NameNotFoundException is swallowed, nothing is shown and no error is
				// reported.
				PackageManager pm = context.getPackageManager();
				try {
					PackageInfo info = pm.getPackageInfo("com.starkravingfinkle.geckobrowser", PackageManager.GET_ACTIVITIES);
					if (info != null) {
						Intent i = context.getPackageManager().getLaunchIntentForPackage("com.starkravingfinkle.geckobrowser");
						if (i != null) {
							// NEW_TASK lets the launch work from a context that is not an
							// Activity.
							i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							i.putExtra("file_url", requestUrl);
							context.startActivity(i);
						}
					}
				} catch (PackageManager.NameNotFoundException e) {
				} catch (Exception e) {
				}
			} else if (requestUrl.contains(".MP4") || requestUrl.contains(".mp4")) {
				Intent intent = new Intent(context, PlayerActivity.class);
				Uri vidUri = Uri.parse(requestUrl);
				intent.setData(vidUri);

				intent.putExtra("content_id", 3);
				intent.putExtra("content_id", content_id);
				intent.putExtra("service_id", service_id);
				intent.putExtra("content_type", 3);
				// The Singleton fields are written before startActivity, and the chapter name is
				// empty when no preference is stored.
				Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
				Singleton.getInstance().service_id = service_id;
				Singleton.getInstance().video_subject_name = video_subject_name;
				context.startActivity(intent);
			}
			else if(requestUrl.contains(".pdf"))
			{
				// The PDF URI goes to whichever app handles ACTION_VIEW. No chooser or fallback is
				// set, so with no such app startActivity throws ActivityNotFoundException, which
				// is not caught here.
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(requestUrl));
				context.startActivity(intent);
			}
			else if (requestUrl.contains(".html")) {
				Intent intent = new Intent(context, WebView_Custom.class);
				intent.putExtra("WEB_URL", requestUrl);
				intent.putExtra("service_cat", "Learn");
				intent.putExtra("screen_mode", "");
				intent.putExtra("service_id", service_id);
				Singleton.getInstance().service_id = service_id;
				intent.putExtra("content_id", content_id);
				intent.putExtra("title_name", video_title);
				context.startActivity(intent);
			} else {
				String user_id = SharedPrefrences.getPreferences(context).getString(PPUConstants.USERID, "");
				String user_session = SharedPrefrences.getPreferences(context).getString(PPUConstants.SESSION_ID, "");
				// A missing user id turns both id and session into the literal "guest", so the
				// dashboard URL below still gets every path segment.
				if (user_id.equalsIgnoreCase("")) {
					user_id = "guest";
					user_session = "guest";
				} else {
					user_id = SharedPrefrences.getPreferences(context).getString(PPUConstants.USERID, "");
					user_session = SharedPrefrences.getPreferences(context).getString(PPUConstants.SESSION_ID, "");

				}
				Intent intent = new Intent(context, WebView_Custom.class);
				if (requestUrl.contains("#")) {

					String my_url = requestUrl;
					// Only the part after the first '#' is kept and appended to a rebuilt
					// dashboard URL. For "x/lesson#/chapter/7", separated[1] is "/chapter/7",
					// giving ".../dashboard/{class}/{user}/{session}/{board}?show=1#/chapter/7".
					// In "a#b#c" the "c" is dropped, and "x#" splits into one part, so nothing
					// starts.
					String[] separated = my_url.split("#");
					boolean ifUrlMultiPart = ((separated != null) & (separated.length > 1));
					if (ifUrlMultiPart) {
						String url_web = PPUConstants.Fetch_Prefixdomainname(context) + "website/index/dashboard/" + SharedPrefrences.getPreferences(context).getString(PPUConstants.USER_CLASS_ID, "") + "/" + user_id + "/" + user_session + "/" + SharedPrefrences.getPreferences(context).getString(PPUConstants.USER_BOARD_ID, "") + "?show=1#" + separated[1];
						intent.putExtra("WEB_URL", url_web);
						intent.putExtra("service_cat", "Learn");
						Singleton.getInstance().service_id = service_id;
						intent.putExtra("screen_mode", "");
						intent.putExtra("service_id", service_id);
						intent.putExtra("content_id", content_id);
						Singleton.getInstance().from_practise=true;

						intent.putExtra("title_name", video_title);
						context.startActivity(intent);
					}
				} else {
					// Without a '#', the URL is loaded in the web view exactly as given.
					Intent intent1 = new Intent(context, WebView_Custom.class);
					intent1.putExtra("WEB_URL", requestUrl);
					Singleton.getInstance().from_practise=true;

					intent1.putExtra("service_cat", "Learn");
					intent1.putExtra("title_name", video_title);
					Singleton.getInstance().service_id = service_id;
					intent1.putExtra("content_id", content_id);
					intent1.putExtra("service_id", service_id);
					intent1.putExtra("screen_mode", "");
					context.startActivity(intent1);
				}
			}
		} else {
			reportContentError(context,content_id,service_id,video_title,container_id,"NA");
		}

	}

	/**
	 * Unlike PlayContent, this variant records the service name, URL, numeric content id, icon
	 * colour and feedback status in Singleton statics on the video, html and '#' branches. There
	 * Integer.parseInt requires content_id to be a decimal integer, or a NumberFormatException is
	 * thrown before any activity starts.
	 */
	public static void PlayContentService(Context context, String requestUrl, String service_name, String video_subject_name, String content_id, int video_postion, int icon_color, String service_id, String container_id, String professor_name, String feedback_status){
		pref = SharedPrefrences.getPreferences(context);
		if (requestUrl!=null && !"".equals(requestUrl)) {
			Singleton.getInstance().service_id = service_id;
			if (requestUrl.contains(".MP4") || requestUrl.contains(".mp4")) {
				Utils.stopMainVideoPlayerinPip(context);
				// The Exoplayer2 constant picks between two player activities; both intents carry
				// the same data and extras.
				Intent intent = PPUConstants.Exoplayer2 ? new Intent(context, VideoPlayerForDetail.class).setData(Uri.parse(requestUrl)).putExtra("content_id", 3).putExtra("content_id", content_id).putExtra("icon_color", icon_color).putExtra("Container_id", container_id).putExtra("content_type", 3) : new Intent(context, VideoPlayerForDetailOld.class).setData(Uri.parse(requestUrl)).putExtra("content_id", 3).putExtra("content_id", content_id).putExtra("icon_color", icon_color).putExtra("Container_id", container_id).putExtra("content_type", 3);
				Singleton.getInstance().video_chapter_name = pref.getString(PPUConstants.USER_CHAPTER_NAME, "");
				Singleton.getInstance().video_postion = video_postion;
				Singleton.getInstance().video_subject_name = video_subject_name;
				Singleton.getInstance().is_recent_watched_update = true;

				Singleton.Service_name = service_name;
				Singleton.Service_url = requestUrl;
				Singleton.Service_content_id = Integer.parseInt(content_id);
				Singleton.Service_icon_color = icon_color;
				Singleton.getInstance().feedback_status = feedback_status;
				Singleton.Service_id = service_id;


				context.startActivity(intent);
			} else if (requestUrl.contains(".html")) {


				Intent intent = new Intent(context, WebView_Custom.class);
				intent.putExtra("content_id", content_id);

				Singleton.getInstance().service_id = service_id;
				intent.putExtra("WEB_URL", requestUrl);
				intent.putExtra("service_id", service_id);
				intent.putExtra("screen_mode", "");
				Singleton.getInstance().service_type = "Lesson";
				intent.putExtra("service_cat", "Learn");
				Singleton.getInstance().from_practise = true;

				intent.putExtra("title_name", professor_name);
				intent.putExtra("feedback_status", feedback_status);


				Singleton.Service_name = service_name;
				Singleton.Service_url = requestUrl;
				Singleton.Service_content_id = Integer.parseInt(content_id);
				Singleton.Service_icon_color = icon_color;
				Singleton.getInstance().feedback_status = feedback_status;
				Singleton.Service_id = service_id;


				context.startActivity(intent);
			} else {
				String user_id = SharedPrefrences.getPreferences(context).getString(PPUConstants.USERID, "");
				String user_session = SharedPrefrences.getPreferences(context).getString(PPUConstants.SESSION_ID, "");
				if (!user_id.equalsIgnoreCase("")) {
					user_id = SharedPrefrences.getPreferences(context).getString(PPUConstants.USERID, "");
					user_session = SharedPrefrences.getPreferences(context).getString(PPUConstants.SESSION_ID, "");

				}
				Intent intent = new Intent(context, WebView_Custom.class);
				if (requestUrl.contains("#")) {

					String paper_id = requestUrl;
					String[] separated = paper_id.split("#");
					boolean ifUrlMultiPart = ((separated != null) & (separated.length > 0));
					if (ifUrlMultiPart) {
						String url_web = "";
						// The target comes from stored class, user, session, board and chapter ids
						// plus Singleton.service_id_practice and content_id, not from the parts of
						// requestUrl, e.g.
						// ".../dashboard/{class}/{user}/{session}/{board}?show=1#/paper/{chapter}/{practiceService}/{content}".
						// There is no guest fallback, so empty stored ids leave empty path
						// segments.
						url_web = PPUConstants.Fetch_Prefixdomainname(context) + "website/index/dashboard/" + SharedPrefrences.getPreferences(context).getString(PPUConstants.USER_CLASS_ID, "") + "/" + SharedPrefrences.getPreferences(context).getString(PPUConstants.USERID, "") + "/" + SharedPrefrences.getPreferences(context).getString(PPUConstants.SESSION_ID, "") + "/" + SharedPrefrences.getPreferences(context).getString(PPUConstants.USER_BOARD_ID, "") + "?show=1#/paper/" + SharedPrefrences.getPreferences(context).getString(PPUConstants.USER_CHAPTER_ID, "") + "/" + Singleton.getInstance().service_id_practice + "/" + content_id;
						intent.putExtra("WEB_URL", url_web);
						Singleton.getInstance().from_practise = true;
						Singleton.getInstance().service_type = "Lesson";
						intent.putExtra("service_cat", "Learn");
						intent.putExtra("screen_mode", "");
						intent.putExtra("content_id", content_id);
						intent.putExtra("title_name", professor_name);

						Singleton.Service_name = service_name;
						Singleton.Service_url = requestUrl;
						Singleton.Service_content_id = Integer.parseInt(content_id);
						Singleton.Service_icon_color = icon_color;
						Singleton.getInstance().feedback_status = feedback_status;
						Singleton.Service_id = service_id;


						context.startActivity(intent);
					}
				} else {
					// This branch sets none of the Singleton static service fields and titles the
					// page with service_name, while the other web branches use professor_name.
					Intent intent1 = new Intent(context, WebView_Custom.class);
					intent1.putExtra("content_id", content_id);
					intent1.putExtra("WEB_URL", requestUrl);
					intent1.putExtra("screen_mode", "");
					intent1.putExtra("service_id", service_id);
					Singleton.getInstance().service_type = "Lesson";
					intent1.putExtra("service_cat", "Learn");
					Singleton.getInstance().from_practise = true;
					intent1.putExtra("title_name", service_name);
					intent1.putExtra("content_id", content_id);
					intent1.putExtra("feedback_status", feedback_status);

					context.startActivity(intent1);
				}
			}
		}
		else {
			// Shows a toast before filing the same error report as PlayContent.
			Custom_Toast.showCustomAlert("Invalid url", context);
			reportContentError(context,content_id,service_id,service_name,professor_name,"NA");
		}
	}

	/**
	 * Builds an Add_Content_Error with code CONTENT_URL_NOT_PRESENT, status "404" and a message
	 * from serviceName, e.g. "Algebra" gives "Algebra content URL not present ". The object is not
	 * kept, so whatever it does happens during construction. Any exception it throws is logged
	 * through LogEm and not rethrown.
	 */
	public static void reportContentError(Context context,String contentID,String serviceID,String serviceName,String chapterID,String calledFrom) {
		try{
			Add_Content_Error addContentError = new Add_Content_Error(context, contentID, serviceID,serviceName,"CONTENT_URL_NOT_PRESENT",chapterID,  serviceName + " content URL not present ","404","",calledFrom);
		}catch (Exception e){
			LogEm.e("EM",e.getMessage());
		}
	}

}
