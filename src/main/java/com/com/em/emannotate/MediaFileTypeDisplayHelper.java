/*
 * Routes a chosen content item to the viewer that fits its file. startFileTypeScreen runs
 * GetFilePath: its background step looks up the item's file record, and its UI-thread step
 * decrypts the stored name, resolves it to a file under the project folder or the external
 * fallback folder, and dispatches by kind. The kinds are PDF, a folder holding lms.js, service
 * type ELEVEN pages, interactive video, MP4, SWF, or the next activity passed in. Some branches
 * hand work to decryptor tasks with this object as listener, and the matching callbacks start the
 * reader or player. Shared Constants such as content_path are written along the way and read by
 * later steps, and many branches close the progress dialog and make the list clickable again
 * before leaving.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForOffline;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.android.em.process.EmPresentation;
import com.android.em.process.MainActivity;
import com.android.em.process.MainActivityIspringNor;
import com.com.em.ContentPlayerMaster;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.dataservice.DecryptorTask;
import com.com.em.dataservice.DecryptorTaskISpring;
import com.com.em.dataservice.DecryptorTaskInteractiveVideo;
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
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;

public class MediaFileTypeDisplayHelper implements DataserviceListener {

	/**
	 * Static, so the constructor's assignment replaces the tag for every instance, not just the
	 * one being built.
	 */
	private static String STR_TAG = DisplayCrsTypeListing.class.getName();
	private Context mContext;
	private ListView mListViewTitles;
	private ProgressDialog pDialog;
	/**
	 * Always this object; decryptor tasks get it as their listener so their completion lands in
	 * the onDecryption callbacks below.
	 */
	private DataserviceListener dslistener;
	/**
	 * Fallback destination, started when a resolved file matches none of the special kinds in
	 * onPostExecute.
	 */
	private Class mNextActivity;

	/**
	 * Set from the item's template id in onPostExecute; a value of 0 or less lets the SWF branch
	 * write the local HTML page.
	 */
	int templateId = 0;
	int getcontantid = 0;

	String templatePath = "";
	boolean temp_with_folder;
	/**
	 * Kept as a field because onDecryptionCompletedFLASH2HTML reads it after the ISpring decryptor
	 * finishes, well after isContainISpring computed it.
	 */
	private boolean isNewPlayerJs;
	/**
	 * The context must be an Activity for the paths that cast it (screen metrics, finish on the
	 * not-found dialog); the list view and dialog may be null, since every use checks first.
	 */
	public MediaFileTypeDisplayHelper(Context pContext, ListView lv_titles, ProgressDialog progBar,String str_tag,Class pNextActivity) {
		this.mContext = pContext;
		this.mListViewTitles = lv_titles;
		this.pDialog = progBar;
		this.STR_TAG = str_tag;
		this.mNextActivity=pNextActivity;
		this.dslistener=this;
		

	}
	
	/**
	 * Static helper: a non-null path opens the annotation activity with all its resume and option
	 * flags off; a null path only shows a short not-found toast.
	 */
	public static void startPdfViewerApp(Context pContext,String filePath){
		if (filePath != null) {

			Intent intent = new Intent(pContext, PdfAnnotationFragActivity.class);
			intent.putExtra("file_path", filePath);
			intent.putExtra("is_last_open_pdf",false);
			intent.putExtra("isBookmark", false);
			intent.putExtra("isFavorite", false);
			intent.putExtra("isExitOption", false);

			pContext.startActivity(intent);
		} else {
			Toast.makeText(pContext, Constants.test_file_not_found,
					Toast.LENGTH_SHORT).show();
		}
		
	}

	/**
	 * Returns at once; the lookup runs in the background and dispatch happens later on the UI
	 * thread in onPostExecute.
	 */
	public void startFileTypeScreen(PaperMasterBean objPaperMasterBean) {
		GetFilePath mGet = new GetFilePath();
		mGet.execute(objPaperMasterBean);

	}
/**
 * Returns a full HTML page with an autoplaying video tag sized from the screen, using smaller
 * fractions on three named tablet models.
 */
private String mp4Template(String file_path){
		 
		DisplayMetrics displayMetrics = new DisplayMetrics();
		
	 ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		
		// For example a 1280-pixel-wide screen on any other model gives 1152.0, so the attribute
		// reads "1152.0px" because a double is concatenated.
		double width_w ;
		if(Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())||Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase())){
		width_w=	(double)displayMetrics.widthPixels*.6;}
		else if(Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())){
			width_w=	(double)displayMetrics.widthPixels*.4;
		}
		else{
			width_w=	(double)displayMetrics.widthPixels*.9;
		}
		String width= width_w+"px";
		
		
		double height_w =0.0;
		if(Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())||Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase())){
			height_w=	(double)displayMetrics.heightPixels*.6;
			}
		else if(Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())){
			// On the SM-P601 the height is 40 percent minus 100, so 800 pixels gives 320.0 - 100 =
			// 220.0px.
			height_w=	((double)displayMetrics.heightPixels*.4)-100;
		}
			else{
		    	 height_w=	(double)displayMetrics.heightPixels*.9;
			}
	
		String height=height_w+"px";
		// The file path is inserted into the src attribute as given, with no escaping.
		String strDownPos ="<video id='myvideo' preload='none' width=\""+width+"\" height=\""+height+"\" controls=\"controls\" poster=\"transparent.png\" autoplay=\"autoplay\"  id=\"video\">"+
				"<source type=\"video/mp4\" src=\""+file_path+"\"></source>"+
			" </video>";
		
		 StringBuilder mDataGecko  =new StringBuilder("");
		    mDataGecko.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN" +
		"http://www.w3.org/TR/html4/strict.dtd\">");                                                                                                                   
		 mDataGecko.append("<html lang=\"en-us\">");
		 mDataGecko.append("<head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">"+
			 "<title>Lumora Player Service</title>"+Util.getMathMlData()+
			 "</head><body > ");
		 mDataGecko.append("<div align='center'>"+strDownPos+"</div></body></html>");
		 
		 LogEm.e("EM", "................Html data.........."+mDataGecko.toString());
		 return mDataGecko.toString();
		
		
	}

	/**
	 * Acts only when the URL contains ".htm", which also matches ".html". Otherwise the progress
	 * dialog closes and an unsupported-type alert is shown.
	 */
	private void isContainISpring(final String mURL, final String mBreadcrum) {
		// The path handed in is relative to the content folder; getHtmlFilePath turns it into the
		// full storage path before the existence check.
		if(mURL.contains(".htm")){
		String htmlPath = getHtmlFilePath(mURL);
		 File file = new File(htmlPath);
		 if(file.exists()){

			    dismissProgDialog();

				if (null != mListViewTitles)
					mListViewTitles.setClickable(true);
				// Streaming mode wins over both ISpring modes and passes only the path, without
				// breadcrumb or flags.
				if(Constants.STREAMINGMODE){
					Intent intent_video = new Intent(mContext, ContentPlayerMaster.class);
		 intent_video.putExtra("path", htmlPath);
		 mContext.startActivity(intent_video);
		
				}
				else 
					if(Constants.IspringFileMode == 1){
					
						// Computed before htmlPath is cut to its folder, because
						// checkPlayerJsStatus itself strips the last path segment to find the data
						// folder.
						isNewPlayerJs = checkPlayerJsStatus(htmlPath);
						// Example: /sd/proj/content/course/index.html becomes
						// /sd/proj/content/course/ with the trailing slash the decryptor is given.
						htmlPath = htmlPath.substring(0,htmlPath.lastIndexOf("/"));
						htmlPath=	htmlPath+"/";
						// Runs asynchronously with this object as listener; the page is opened
						// later by onDecryptionCompletedFLASH2HTML.
						new DecryptorTaskISpring(mContext, this,
							"mnt/extsd/","FLASH2HTML", ServiceTypeEnum.TWENTY,0,null).execute("",htmlPath);
					
					dismissProgDialog();
				 
				}else
				{
			// Non-ISpring-mode path: the page opens directly in MainActivity, with encryption,
			// streaming, audio-player and player.js flags copied from Constants.
			isNewPlayerJs = checkPlayerJsStatus(htmlPath);
			Intent intent_html = new Intent(mContext, MainActivity.class);
			intent_html.putExtra("HTML_PATH", htmlPath);
			intent_html.putExtra("BREADCRUMB", "" +mBreadcrum);
			intent_html.putExtra("SDCARD_PATH", Constants.sdCard_Path);
			intent_html.putExtra("PROJECT_PATH", Constants.projectName_fromxml);
			intent_html.putExtra("IS_HTML_ENC", Constants.IS_HTML_CONTENT_ENC);
			intent_html.putExtra("IS_STREAMING", Constants.isVideoStreamingEnabled);
			intent_html.putExtra("ANDROID_AUDIO_PLAYER", Constants.IsAndroidAudioPlayerEnabled);
			intent_html.putExtra("OVERRIDE_FLAG_PLAYER_JS", Constants.overrideFlagModeForPlayerJS);
			intent_html.putExtra("isNewPlayerJs", isNewPlayerJs);
			
			
			dismissProgDialog();

			if (null != mListViewTitles)
				mListViewTitles.setClickable(true);
			mContext.startActivity(intent_html);
			
			
		}}
		 else{
			 // Reached when the resolved file is missing; this branch shows the alert without
			 // touching the dialog or the list.
			 showAlertMessage(Constants.alert, Constants.file_not_found);
		 }}
		else{
			dismissProgDialog();
			if (null != mListViewTitles)
				mListViewTitles.setClickable(true);
			showAlertMessage(Constants.alert, Constants.txt_filetypenotsupported);
		}
	}
	
	/**
	 * Unlike isContainISpring, the URL is used as the full path as it stands; a URL without ".htm"
	 * does nothing at all.
	 */
	private void isNewSrvices(String mURL, String mBreadcrum) {
		if(mURL.contains(".htm")){
		// The caller passes the already resolved full_path here, so no prefix is added.
		String htmlPath =mURL;
		
		 File file = new File(htmlPath);
		 if(file.exists()){

			Intent intent_html = new Intent(mContext, MainActivity.class);
			intent_html.putExtra("HTML_PATH", htmlPath);
			intent_html.putExtra("BREADCRUMB", "" +mBreadcrum);
			intent_html.putExtra("SDCARD_PATH", Constants.sdCard_Path);
			intent_html.putExtra("PROJECT_PATH", Constants.projectName_fromxml);
			
			intent_html.putExtra("IS_STREAMING", Constants.isVideoStreamingEnabled);
			intent_html.putExtra("ANDROID_AUDIO_PLAYER", Constants.IsAndroidAudioPlayerEnabled);
			
			dismissProgDialog();

			if (null != mListViewTitles)
				mListViewTitles.setClickable(true);
			mContext.startActivity(intent_html);
			
			
		}else{
			showAlertMessage(Constants.alert, Constants.file_not_found);
		}
		}
		 
		
	}

	/**
	 * Example: sdCard_Path "/sd/", project "proj", content_path "videos" and "a.html" give
	 * "/sd/proj/videos/a.html"; sdCard_Path must end with its own separator.
	 */
	private String getHtmlFilePath(String mURL) {
		return Constants.sdCard_Path
		+ Constants.projectName_fromxml + "/"
		+ Constants.content_path + "/"
		+ mURL;
	}

	private void dismissProgDialog() {
		if (pDialog != null && pDialog.isShowing())
			pDialog.dismiss();
	}


	/**
	 * Shows a one-button custom dialog that only closes when its button is pressed, since
	 * cancelling by back or outside touch is turned off.
	 */
	public void showAlertMessage(String title, String message) {

		final Dialog alertDialog = new Dialog(mContext);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.alertboxdialog);
		alertDialog.setTitle(title);
		TextView mTextViewTitle = (TextView) alertDialog
				.findViewById(R.id.txt_title);
		mTextViewTitle.setText(" " + message);

		Button yes_btn = (Button) alertDialog.findViewById(R.id.btn_yes);
		Button no_btn = (Button) alertDialog.findViewById(R.id.btn_no);
		// The second button is hidden but still labelled, so the layout keeps its text if it is
		// shown again.
		no_btn.setVisibility(View.GONE);
		yes_btn.setText(Constants.txt_yes);
		no_btn.setText(Constants.txt_no);
		yes_btn.setBackgroundResource(R.drawable.oka_btn_selector);
		yes_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					alertDialog.dismiss();
				} catch (Exception e) {

				}
			}
		});
		alertDialog.show();
		// Set after show, which still takes effect for the open dialog.
		alertDialog.setCancelable(false);

	}

	/**
	 * Same dialog as showAlertMessage except the visible button keeps its layout text instead of
	 * Constants.txt_yes.
	 */
	public void showDialog_File_Not_FoundTwo(String title, String message) {

		final Dialog alertDialog = new Dialog(mContext);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.alertboxdialog);
		alertDialog.setTitle(title);
		TextView mTextViewTitle = (TextView) alertDialog
				.findViewById(R.id.txt_title);
		mTextViewTitle.setText(" " + message);

		Button yes_btn = (Button) alertDialog.findViewById(R.id.btn_yes);
		Button no_btn = (Button) alertDialog.findViewById(R.id.btn_no);
		no_btn.setVisibility(View.GONE);
		yes_btn.setBackgroundResource(R.drawable.oka_btn_selector);
		yes_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					alertDialog.dismiss();
				} catch (Exception e) {

				}
			}
		});
		alertDialog.show();
		alertDialog.setCancelable(false);

	}

	/**
	 * Same one-button dialog, but pressing it also finishes the hosting Activity, so the user
	 * returns to the previous screen.
	 */
	public void showDialog_File_Not_Found(String title, String message) {

		final Dialog alertDialog = new Dialog(mContext);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.alertboxdialog);
		alertDialog.setTitle(title);
		TextView mTextViewTitle = (TextView) alertDialog
				.findViewById(R.id.txt_title);
		mTextViewTitle.setText(" " + message);

		Button yes_btn = (Button) alertDialog.findViewById(R.id.btn_yes);
		Button no_btn = (Button) alertDialog.findViewById(R.id.btn_no);
		no_btn.setVisibility(View.GONE);
		yes_btn.setBackgroundResource(R.drawable.oka_btn_selector);
		// Any exception while closing or finishing is swallowed so the click never crashes the
		// screen.
		yes_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					alertDialog.dismiss();
					((Activity) mContext).finish();

				} catch (Exception e) {

				}
			}
		});
		alertDialog.show();
		alertDialog.setCancelable(false);

	}

	/**
	 * Builds the local service url used to play the given file.
	 * 
	 * @param enc_file_name
	 * @param content_path2 
	 * @return
	 */
	private String prepareServicePlayUrl(String enc_file_name,String content_path2) {

		// Stays empty if the URI cannot be built, so callers then receive an empty string.
		String Path_link="";
		// Side effect: overwrites the shared content folder that later path building and other
		// screens read.
		Constants.content_path=content_path2;
		try {
			// The multi-argument URI constructor quotes illegal characters, so a file "a b.MP4" in
			// folder "videos" gives path "/videos/a%20b.MP4".
			URI uri = new URI("http", null, "localhost", 8087, "/" + content_path2 + "/"
					+ enc_file_name, null, null);
			
			Path_link=changeFileExtensionToLower(uri.toASCIIString().trim());
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}

		return Path_link;
	}

	/**
	 * Lower-cases the file extension of the given url.
	 */
	private String changeFileExtensionToLower(String fileUrl) {

		// Text after the last dot counts as the extension; a dot at index 0 or as the last
		// character leaves the URL unchanged.
		String str_ext = "";
		int li = fileUrl.lastIndexOf('.');

		if (li > 0 && li < fileUrl.length() - 1) {
			str_ext = fileUrl.substring(li + 1);

		}
		if (str_ext.length() > 0)
			fileUrl = fileUrl.substring(0, li + 1) + str_ext.toLowerCase();
		return fileUrl;
	}
	
	/**
	 * Creating html for gecko webview that embeds the given swf file
	 * 
	 * @param file_path
	 * @return
	 */
	private StringBuilder htmlGeckoViewNonSwf(String file_path) {
		// Builds a page embedding the SWF at the given URL, with a small clickable layer over its
		// corner that toggles full screen.
		DisplayMetrics displayMetrics = new DisplayMetrics();

		((Activity) mContext).getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);

		// SM-T231 and SM-P601 get 60 percent of the screen and other models 90 percent; the
		// SM-T531 case from mp4Template is not treated specially here.
		double width_w;
		if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
				|| Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {
			width_w = (double) displayMetrics.widthPixels * .6;
		} else {
			width_w = (double) displayMetrics.widthPixels * .9;
		}

		final String width = width_w + "px";
		double height_w = 0.0;
		if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
				|| Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {
			height_w = (double) displayMetrics.heightPixels * .6;
		} else {
			height_w = (double) displayMetrics.heightPixels * .9;
		}

		String height = height_w + "px";

		LogEm.e(STR_TAG, "width :" + width);
		LogEm.e(STR_TAG, "height :" + height);

		// The layer is 38 pixels square and pulled up by 38 pixels to sit on the bottom right of
		// the player; with width_w 1152.0 the left margin is 1114.0px.
		String buttonStyle = "<style type=\"text/css\">" + "#layer{"
				+ "z-index:1;" + "height:38px;" + "width:38px;"
				+ "position:relative;" + "bottom:0px;" + "margin-top:-38px;"
				+ "margin-left:" + (width_w - 38) + "px;" + "opacity:1;}" +
				"</style>";

				 StringBuilder strData = new StringBuilder("");
				 strData.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN" +
		"http://www.w3.org/TR/html4/strict.dtd\">");                                                                                                                   
				 strData.append("<html lang=\"en-us\">");
				 strData.append("<head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">" +
				 ""+
				 "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" />"+"<title>Lumora Player Service</title>");
				 strData.append(buttonStyle);
				 strData.append("<style>* {-webkit-user-select: none;}</style>");
				 // The same width is passed into the script so setWidthHeight reproduces this left
				 // margin after load.
				 strData.append("<script>"+GeckoViewJavaScript(width_w)+"</script>");

				 strData.append(Util.getMathMlData());
				 strData.append("</head>");
				 // setWidthHeight runs on load and resizes the layer from the embed's actual size.
				 strData.append("<body onload=\"javascript:setWidthHeight();\">");
				 strData.append("<div align='center'>");

				 // Both object and embed carry the same URL and size; the overlay div sits inside
				 // the embed so it shares its position.
				 strData.append("<object id=\"swf_object\" classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\" width=\""+ width + "\" height=\"" + height + "\">"
						 + "<param name=\"movie\" "
						 + "value=\""
						 + file_path
						 + "\">"
						 + "<param name=\"quality\" value=\"high\">"
						 + "<param name=\"wmode\" value=\"transparent\">"
						 + "<embed id=\"emj\" src=\""
						 + file_path
						 + "\" "
						 + "quality=\"high\" "
						 + "wmode=\"opaque\" "
						 + "align=\"middle\" "
						 + "allowFullScreen=\"false\" "
						 + "type=\"application/x-shockwave-flash\" "
						 + "width=\"" + width + "\" "
						 + "height=\"" + height + "\" "
						 + "allowscriptaccess=\"always\">"
						 + "<div id=\"layer\" onclick=\"javaScript:return FullScreen();\"></div>"
						 + "</embed>" + "</object>");
				 strData.append("</div></body></html>");

		return strData;
	}
	
	
	
	/**
	 * Returns three script functions as one string: layer sizing, full-screen exit and a
	 * full-screen toggle, all using the moz-prefixed full-screen calls.
	 */
	private String GeckoViewJavaScript(double width_w) {

		// The layer becomes 4 percent of the embed width and 8 percent of its height: for 1152 by
		// 720 that is 46.08px by 57.6px with a top margin of -56.6px.
		String js = "function setWidthHeight(){"
				+ "console.log(\"setWidthHeight\");"
				+ "var emj = document.getElementById(\"emj\");"
				+ "var layer = document.getElementById(\"layer\");"
				+ "l_width = (4*emj.width )/100;"
				+ "layer.style.width = l_width+'px';"
				+ "l_height = (8*emj.height)/100;"
				+ "layer.style.height = l_height+'px';"
				+ "layer.style.marginTop = '-'+(l_height-1)+'px';"
				+ "layer.style.marginLeft = ("
				+ (width_w - 38)
				+ ")+'px';" + "}";

		// The cookie is first set and then expired at once, so it ends up cleared before full
		// screen is cancelled.
		js += "function do_exit(){" + "console.log(\"Exit full\");"
				+ "document.cookie=\"full_screen_swf\"+\"=\"+'false';"
				+ "document.cookie=\""
				+ "full_screen_swf"
				+ "=; "
				+ "expires=Thu, 01 Jan 1970 00:00:00 UTC\";"
				+ "document.mozCancelFullScreen();" + "}";

		// Toggles by checking the element's mozFullScreenElement; returning false stops the click
		// from going further.
		js = js + "function FullScreen(){" + "console.log(\"Call from Android.\");"
				+ "document.cookie=\"full_screen_swf\"+\"=\"+'true';"
				+ "document.cookie=\""
				+ "full_screen_swf"
				+ "=; "
				+ "expires=Thu, 01 Jan 1970 00:00:00 UTC\";"
				+ "var emj = document.getElementById(\"emj\");"
				+

				"if((emj.mozFullScreenElement)) {"
				+ "console.log(\"Full Screen\");"
				+ "document.mozCancelFullScreen();"
				+ "} else {"
				+ "console.log(\"Exit Full Screen\");"
				+ "emj.mozRequestFullScreen();" + "}" + "return false;" + "}";
		return js;
	}

	
	/**
	 * Looks up the file record off the UI thread and then, on the UI thread, resolves and opens
	 * it; it reads and writes fields of the outer helper.
	 */
	private class GetFilePath extends
			AsyncTask<PaperMasterBean, String, ContentFileMediaBean> {

		private Util mUtil;
		PaperMasterBean objPaperMasterBeans;

		@Override
		protected void onPreExecute() {
			LogEm.e("EM", ":::::::::::MediaFileTypeDisplayHelper::::::::GetFilePath:::");
			// Created before the background step, which depends on it being non-null.
			mUtil = new Util();
			super.onPreExecute();

		}

		@Override
		protected ContentFileMediaBean doInBackground(
				PaperMasterBean... objPaperMasterBeans) {

			 // Only the first bean is used; it is stored so onPostExecute can read the same item.
			 this.objPaperMasterBeans = objPaperMasterBeans[0];
			String mService_Type = this.objPaperMasterBeans
					.getObjPaperServiceDetailBean().getmService_Type();

			int content_id = this.objPaperMasterBeans.getContent_id();

			// Types ONE and ELEVEN use the file-path lookup, TWO and THREE the course-path lookup;
			// the match ignores case.
			if (mService_Type
					.equalsIgnoreCase(ServiceTypeEnum.ONE.toString())) {
				return mUtil.getSelectedFilePath(mContext,
						content_id, mService_Type);
			} else if (mService_Type.equalsIgnoreCase(ServiceTypeEnum.TWO.toString())) {
				return mUtil.getSelectedCrsPath(mContext,
						content_id, mService_Type);
			}else if (mService_Type.equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {
				return mUtil.getSelectedCrsPath(mContext,
						content_id, mService_Type);
			}else if (mService_Type.equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {
				return mUtil.getSelectedFilePath(mContext,
						content_id, mService_Type);
			}
			// Any other service type yields null, which onPostExecute treats as an unsupported
			// file type.
			return null;
		}

		@Override
		protected void onPostExecute(final ContentFileMediaBean fileName) {
			super.onPostExecute(fileName);
			
			// A null result closes the dialog and shows the not-found dialog that also finishes
			// the activity.
			if (fileName != null) {
				ContentFileMediaBean objContentFileMediaBeanTemp = new ContentFileMediaBean();
				templateId = objPaperMasterBeans.getObjPaperServiceDetailBean().getmTemplate_Id();
			
	                 // Set before any path is built so getHtmlFilePath and the PDF branch use this
	                 // item's folder.
	                 Constants.content_path = objPaperMasterBeans.getObjPaperServiceDetailBean().getmContent_Folder_Name();
				 
				 try
				 {
					// The template lookup only runs for template id 0 or type ONE; any exception
					// is swallowed and leaves the empty bean created above.
					if(objPaperMasterBeans.getObjPaperServiceDetailBean().getmTemplate_Id() == 0 ||
							ServiceTypeEnum.ONE.toString().equalsIgnoreCase(objPaperMasterBeans.getObjPaperServiceDetailBean().getmService_Type()))
					{
						Util mUtil = new Util();
						objContentFileMediaBeanTemp = mUtil.getSelectedFilePathHtmlTemplates(mContext,
								objPaperMasterBeans.getContent_id(),objPaperMasterBeans.getObjPaperServiceDetailBean().getmService_Type());
					}
				 }
				 catch(Exception e)
				 {
					 
				 }

				  // When templates apply, the whole item goes to DisplayFileTypeService and none
				  // of the file dispatch below runs.
				  if(Util.getTemplateControllerStatus(objContentFileMediaBeanTemp,
						  objPaperMasterBeans))
				  {
					  
					  dismissProgDialog();
	                	Intent intent = new Intent(mContext, DisplayFileTypeService.class);
	                	intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
	                	  Bundle bundle = new Bundle();
	                      bundle.putSerializable("data", objPaperMasterBeans);
	                      intent.putExtra("bundle", bundle);
	                      mContext.startActivity(intent);
	                }
				  else 
				  {
					
					String enc_file_name;
					// The first child language entry, when present, replaces the item's own file
					// path.
					if(fileName!=null && fileName.getAllLangContent() != null && fileName.getAllLangContent().size() > 0)
					{   LogEm.e("Em", ":::::::::::::::::Child Video Available:::::::::::::");
						enc_file_name = EmCryptoService.decryptString(fileName.getAllLangContent().get(0).getFile_path());
					}else
					{   LogEm.e("Em", ":::::::::::::::::No Child Video Available:::::::::::::");
						enc_file_name = EmCryptoService.decryptString(fileName.getFile_path());
					}

					LogEm.e("EM", "::::MediaFileTypeDisplayHelper::::enc_file_name::" + enc_file_name);
					// Removes any character outside the printable ASCII class, such as control
					// bytes left after decryption.
					enc_file_name=enc_file_name.replaceAll("[^\\p{Print}]", "");

					// Full path of the file on the storage
					String full_path;
					// Example: "clip.mp4" becomes "crsemr/public/resources/video/clip.mp4" under
					// the project root, not under the content folder; a name that already has the
					// prefix falls to the content-folder branch.
					if (enc_file_name.contains(".mp4") && !enc_file_name.contains("crsemr/public/resources/video")) {
						enc_file_name =  "crsemr/public/resources/video/"+enc_file_name ;
						full_path = Constants.sdCard_Path
								+ Constants.projectName_fromxml + "/"
								+ enc_file_name;
						LogEm.e("EM", "::::MediaFileTypeDisplayHelper::::Path Modified:"+full_path);
					}else if (enc_file_name.contains(".html") 
							&& objPaperMasterBeans.getObjPaperServiceDetailBean().getmService_Type().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {
						// ELEVEN pages live under "crsemr/" in the project root rather than in the
						// content folder.
						enc_file_name =  "crsemr/" + enc_file_name ;
						full_path = Constants.sdCard_Path
								+ Constants.projectName_fromxml + "/"
								+ enc_file_name;
						LogEm.e("EM", "::::MediaFileTypeDisplayHelper::::New Services:"+full_path);
						
					} else
						full_path = getHtmlFilePath(enc_file_name);
					
					try{
						File file=new File(full_path);
						if(!file.exists()){
							// Fallback location on the external folder; its path does not include
							// the content folder, and it is used only if that file exists.
							String Path = Constants.EXT_LSDCARD_ANDROID_FOLDER_PATH+"/Mivinex/"+Constants.projectName_fromxml
							+ "/"+ enc_file_name;
							file=new File(Path);
							if(file.exists())
								full_path=Path;
						}
					}
					catch(Exception e){}
					
									
					// Re-checked here because full_path may have been replaced by the fallback
					// above.
					File file_temp_check = new File(full_path);
					
					if (file_temp_check.exists()) {

						// Check for ispring 

						File parentFile = file_temp_check.getAbsoluteFile();

						String parentPath = parentFile.getParent();
						boolean isContainISpring =false;
						File file = new File(parentPath);

						// A file in the same folder whose name contains "lms.js", in any case,
						// marks the item as ISpring content.
						File fileList[] = file.listFiles();

						for (File file2 : fileList) {
							if (file2.getName().toLowerCase().contains("lms.js")) {
								isContainISpring =true;
								break;
							}
						}
						final String mService_Type = objPaperMasterBeans
								.getObjPaperServiceDetailBean()
								.getmService_Type();
						LogEm.e("EM", "Is Ispring:::::::"+mService_Type);
						 // The branch order sets priority: PDF, then ISpring, then type ELEVEN,
						 // then interactive video, then MP4 and SWF rules, then the next activity.
						 // A name containing ".PDF" in capitals skips this branch.
						 if (enc_file_name.contains(".pdf") && !enc_file_name.contains(".PDF")) {
							 String Path = Constants.sdCard_Path
										+ Constants.projectName_fromxml + "/"
										+ Constants.content_path + "/"
										+ enc_file_name;
								
								try{
									File file_temp=new File(Path);
									if(!file_temp.exists()){
										// The PDF path is rebuilt with the content folder, with
										// its own external fallback, independent of full_path.
										String Path_temp = Constants.EXT_LSDCARD_ANDROID_FOLDER_PATH+"/Mivinex/"+Constants.projectName_fromxml
										+ "/"+ Constants.content_path + "/"+ enc_file_name;
										file_temp=new File(Path_temp);
										if(file_temp.exists())
											Path=Path_temp;
									}
								}
								catch(Exception e){}
								
								LogEm.e("EM", "---------------->School Extra Edge<-------------");
								 new DecryptorTask(mContext, dslistener,
											"mnt/extsd/").execute(Path);
							}
						else if (isContainISpring) {
							
							// Passes the relative name, not full_path, because isContainISpring
							// builds the full path itself.
							isContainISpring(enc_file_name, objPaperMasterBeans
									.getObjPaperServiceDetailBean()
									.getmService_Name());
						}
					
						else if (mService_Type
								.equalsIgnoreCase(ServiceTypeEnum.ELEVEN
										.toString())) {
							// Receives the resolved full path and opens it only if it contains
							// ".htm".
							isNewSrvices(full_path, objPaperMasterBeans
									.getObjPaperServiceDetailBean()
									.getmService_Name());
						}
						// Call the interactive video plugin
						else if(full_path !=null && full_path.contains("interactive_video"))
						{
							// Arguments are the template folder under the project and the folder
							// of the resolved file; the result returns through the listener.
							new DecryptorTaskInteractiveVideo(mContext, dslistener,
									"mnt/extsd/","InteractiveVideo", ServiceTypeEnum.NINETEEN).execute(Constants.sdCard_Path+Constants.projectName_fromxml+"/template/final",parentPath);
							
							
							
						}
						else {

							LogEm.e("EM", "204::::::" + mService_Type);

							// MP4 playback here needs an SDK newer than Lollipop or a Samsung
							// device; otherwise MP4 files fall through to the later branches.
							if (enc_file_name.toLowerCase().contains(".mp4")
									&& ((Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP || Build.MANUFACTURER
											.toLowerCase().contains("samsung")))) {
								try {
									// This manufacturer always plays through the local service URL
									// in Mecerplayer.
									if(Build.MANUFACTURER.equalsIgnoreCase("MECER")){
									final Intent intent = new Intent(mContext, Mecerplayer.class);
									LogEm.e("EM", "Video Play on McerPlayer:::"+prepareServicePlayUrl(enc_file_name,Constants.content_path));
									intent.putExtra("urldata",prepareServicePlayUrl(enc_file_name,Constants.content_path));
									mContext.startActivity(intent);
									}
									else{
									
									// When Util.Osname() is 1 and the model is neither SM-T561 nor
									// SM-T116, the file is decrypted and onDecryptionComplete
									// starts the offline player.
									if((1 == Util.Osname()) && (!Build.MODEL.equalsIgnoreCase("SM-T561")) && (!Build.MODEL.equalsIgnoreCase("SM-T116")))
									{
										new DecryptorTask(mContext, dslistener,
												"mnt/extsd/").execute(full_path);
									}else{
											final Intent intent = new Intent(mContext, Mecerplayer.class);
											// Otherwise the service URL with "&ACTION=PROCESS"
											// appended goes to Mecerplayer.
											intent.putExtra("urldata",prepareServicePlayUrl(enc_file_name,Constants.content_path)+"&ACTION=PROCESS");
											mContext.startActivity(intent);
										
									}
									}
									
										dismissProgDialog();

								} catch (Exception e) {
									e.printStackTrace();
									dismissProgDialog();
									showAlertMessage(Constants.alert, Constants.file_not_found);
									
									if (null != mListViewTitles)
										mListViewTitles.setClickable(true);

								}
							} else if (templateId <= 0
							 && enc_file_name.toLowerCase().contains(".swf")
							 &&
							 ((Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP || Build.MANUFACTURER.toLowerCase().contains("samsung"))))
							{ try {
								// Reached for SWF files without a template on the same device
								// condition as the MP4 branch.
								LogEm.e("EM",
										"OOOOOOOOOOOOOOOOOOOOOOOOOOOOOO  enc_file_name  :"
												+ enc_file_name
												+ "     Constants.content_path::"
												+ Constants.content_path);
								LogEm.e("EM",
										"------------------------SID----252----->");
								// The page is written as index.html at the external storage root,
								// replacing any earlier one.
								File outHtml = new File(
										Environment.getExternalStorageDirectory()
												.getAbsolutePath()
												+ "/index.html");
								outHtml.createNewFile();

							

								FileOutputStream fOut = new FileOutputStream(
										outHtml);
								OutputStreamWriter myOutWriter = new OutputStreamWriter(
										fOut);

								LogEm.e("EM",
										"------------------------SID----258---->"
												+ prepareServicePlayUrl(enc_file_name,Constants.content_path));
								myOutWriter
										.append(htmlGeckoViewNonSwf(prepareServicePlayUrl(enc_file_name,Constants.content_path))
												.toString());

								myOutWriter.close();
								fOut.close();

                                // When Util.Osname() is 1 the file type is reported as
                                // unsupported, and closing that dialog finishes the activity.
                                if(1 == Util.Osname())
								{
									dismissProgDialog();
									showDialog_File_Not_Found("Alert",
											"Selected file type not supported!");
								}
								else
								{
									dismissProgDialog();
								}

							} catch (IOException e) {

								if (null != mListViewTitles)
									mListViewTitles.setClickable(true);
								

							}

						} else if (enc_file_name.toLowerCase().contains(".swf")) {
								
								// Remaining SWF cases are handed to DisplayFileTypeService with
								// the whole item in a bundle.
								Intent intent=new Intent(mContext, DisplayFileTypeService.class);
								Bundle bundle = new Bundle();
				                bundle.putSerializable("data", objPaperMasterBeans);
				                intent.putExtra("bundle", bundle);
				               
				                
								if (null != mListViewTitles)
									mListViewTitles.setClickable(true);
								dismissProgDialog();
								mContext.startActivity(intent);

							} else {
								 LogEm.e("EM", "ELSE_____FILE___________>;");
								// Any other file opens the next activity given to the constructor,
								// with the item as "data" in a bundle.
								Intent intent=new Intent(mContext, mNextActivity);
								Bundle bundle = new Bundle();
				                bundle.putSerializable("data", objPaperMasterBeans);
				                intent.putExtra("bundle", bundle);
				                
								if (null != mListViewTitles)
									mListViewTitles.setClickable(true);
								dismissProgDialog();
								mContext.startActivity(intent);
							}
						}

					} else {

						if (null != mListViewTitles)
							mListViewTitles.setClickable(true);
						
						dismissProgDialog();
						
						// A null content folder gets its own message; otherwise the standard
						// not-found alert appears.
						if(Constants.content_path != null){
							showAlertMessage(Constants.alert,
									Constants.file_not_found);
						}else{
							showDialog_File_Not_FoundTwo("Alert",
									"Content path found found!");
						}
						
					}
				  }
			} else {

				// Null result path: the dialog is closed defensively, then the finishing not-found
				// dialog appears.
				if (null != mListViewTitles)
					mListViewTitles.setClickable(true);
				
				try{
				dismissProgDialog();
				}catch(NullPointerException ex){
				}
				
				showDialog_File_Not_Found(Constants.alert,
						Constants.txt_filetypenotsupported);

			}

		}

	}
	
/**
 * Returns true when the folder holding file_path has no data/player.js, when that file is larger
 * than 1,400,000 bytes, or when any step throws; a smaller file gives false.
 */
private boolean checkPlayerJsStatus(String file_path) {
		
		boolean status = true;
		
		 try
		 {
		   
		    // Drops the file name, so /sd/proj/course/index.html yields /sd/proj/course.
		    String parentPath = file_path.substring(0,(file_path.lastIndexOf("/")));
		    Log.e("Em", "::::::::::::::::::checkPlayerJsStatus:::::::::::"+file_path);
			Log.e("Em", "::::::::::::::::::checkPlayerJsStatus after reomove:::::::::::"+parentPath);
			parentPath = parentPath.replace("file:///", "/");
			Log.e("Em", ":::::::::::::::::checkPlayerJsStatus Path after reomove:::22222::::::::"+parentPath);
		    parentPath += "/data/player.js";
		   
		    File file =new File(parentPath);
		    Log.e("Em", "::::::::::::::::::Audio Path player path:::::::::::"+file.getAbsolutePath());
			if(file.exists())
			{
			   Log.e("Em", "::::::::::::::::::Audio Path player Js Exist:::::::::::"+file.getAbsolutePath());
		      
			    long size = file.length();
			    Log.e("Em", "::::::::::::::::::Audio Path player size:::::::::::"+size);
			    // Example: a player.js of 1,200,000 bytes returns false, one of 1,500,000 returns
			    // true.
			    if(size > 1400000)
			    	status = true;
			    else
			    	status =false;
			}
		 }
		 catch (Exception e) {
		}
		
		return status;
	}

	/**
	 * These listener callbacks do nothing in this helper.
	 */
	@Override
	public void onDecryptionCompletedAir(String file_path,
			String BreadCrum_text) {
		
		
	}

	@Override
	public void onDecryptionCompletedFLASH2HTML(String path, String mIsSubTitle, int mIsEnabled) {

	}

	@Override
	public void onDecryptionComplete(String file_path,String mIsSubTitle,boolean fal) {

	}

	/**
	 * Only the file name from the reported path is used; the decrypted copy is expected under
	 * tempfiles on external storage.
	 */
	@Override
	public void onDecryptionComplete(String file_path) {
		LogEm.e("Em", "::::::::::::::::::Complete  Path::::::::::::"+file_path);
		// Either case of the PDF extension counts here; a failure to open closes the dialog and
		// shows the not-found alert.
		if(file_path.contains(".pdf") ||file_path.contains(".PDF")){
			String fileName = file_path.substring(file_path.lastIndexOf("/") + 1);
			
			// Example: "/sd/proj/videos/clip.mp4" is opened as "<external
			// storage>/tempfiles/clip.mp4".
			String file_path_name = Environment.getExternalStorageDirectory()
					+ "/tempfiles/" + fileName;
			Log.e("Em", ":::::::::::::Play Path:::::::::::::2323::"+file_path_name);
			// If opening fails, the progress dialog closes and a not-found alert is shown.
			try {
				UtilCommon.openDownlodedFile(mContext, file_path_name);
				 dismissProgDialog();
				 
			} catch (Exception e) {
				dismissProgDialog();
				showAlertMessage(Constants.alert, Constants.file_not_found);

			}
		
		}
	else{
		
			LogEm.e("Em", "::::::::::::::::::Complete Video Path::::::::::::66666666666666666"+file_path);
			String fileName = file_path.substring(file_path.lastIndexOf("/") + 1);
				
			String file_path_name = Environment.getExternalStorageDirectory()
					+ "/tempfiles/" + fileName;
			
			LogEm.e("Em", ":::::::::::::Play Path:::::::::::::2727::"+file_path_name);
			
			// Both content_id extras use the same key, so the later value 1233 replaces 3.
			Intent intent = new Intent(mContext,VideoPlayerForOffline.class).setData(Uri.parse(file_path_name)).putExtra("content_id", 3).putExtra(
					"content_id", 1233).putExtra("content_type", 3);
			mContext.startActivity(intent);
			 dismissProgDialog();
		}
		
	}

	private void loadDocInReader(String path) throws Exception {
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			   try {
			       Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
			       m.invoke(null);
			   } catch(Exception e) {
			       e.printStackTrace();
			   }
			}
		
		
		
		try {
		Intent intent = new Intent();	
		// The intent is limited to one reader package; if it is missing, ActivityNotFoundException
		// is rethrown to the caller.
		intent.setPackage("com.adobe.reader");
	        intent.setDataAndType(Uri.fromFile(new File(path)), "application/pdf");
	        mContext.startActivity(intent);
		 dismissProgDialog();
	      	        
	}catch(ActivityNotFoundException noAcrobatInstalled) {
		noAcrobatInstalled.printStackTrace();
		throw noAcrobatInstalled;
}catch(Exception e) {
	e.printStackTrace();
	throw e;
}
		
	}

	/**
	 * Opens the decrypted course folder in MainActivity with streaming forced off and a toast
	 * naming the decrypted path.
	 */
	@Override
	public void onDecryptionCompletedLcms(String path, String mIsSubTitle, ServiceTypeEnum mServiceType) {
		LogEm.e("EM", "Decpted File PAth::::::"+path);
		Toast.makeText(mContext, "File Decrypted---"+path, Toast.LENGTH_LONG).show();
		Intent intent = new Intent(mContext, MainActivity.class);
		// The decryptor reports the folder it wrote; its page is index.html there.
		intent.putExtra("HTML_PATH", "file://" + path + "/index.html");
		
		intent.putExtra("BREADCRUMB", "" +mIsSubTitle);
		intent.putExtra("SDCARD_PATH", Constants.sdCard_Path);
		intent.putExtra("PROJECT_PATH", Constants.projectName_fromxml);
		// Streaming is passed as 0 here, unlike isContainISpring, which copies the Constants flag.
		intent.putExtra("IS_STREAMING", 0);
		intent.putExtra("ANDROID_AUDIO_PLAYER", Constants.IsAndroidAudioPlayerEnabled);
		intent.putExtra("IS_HTML_ENC", Constants.IS_HTML_CONTENT_ENC);
		
		dismissProgDialog();

		if (null != mListViewTitles)
			mListViewTitles.setClickable(true);
		mContext.startActivity(intent);
		dismissProgDialog();
			
		
	}

	/**
	 * Only acts when the subtitle argument is "ISPRING", ignoring case; other calls just log the
	 * path.
	 */
	@Override
	public void onDecryptionCompletedFLASH2HTML(String path, String mIsSubTitle, int mIsEnabled, ContentFileMediaBean in) {
		if("ISPRING".equalsIgnoreCase(mIsSubTitle)){
			Log.e("EM", "------------->CALLED AFTER DECRYPTION----MEDIAFILETYPEDISPLAYHELPER------->"+path);
			
			LogEm.e("EM", ":::::::::::FINAL :HTML:Play Path:::::::::88888888::::::"+path);
			
			// The ISpring decryptor's output folder holds its start page at content/index.html, so
			// "/x/out" becomes "/x/out/content/index.html".
			String file_path_name = path+"/content/index.html";
			LogEm.e("EM", ":::::::::::::Play Path:::::::::::::2828::"+file_path_name);
			Intent intent = new Intent();
			// Android P or later on Samsung, Lenovo or Acer devices uses the newer ISpring
			// activity; the manufacturer test ignores case.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && (Build.MANUFACTURER.toLowerCase().contains("samsung") || Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("LENOVO") || Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("ACER"))){
			// With DirectData 1 the activity also gets CLEAR_TOP, so an existing copy above it in
			// the stack is reused.
			if (Constants.DirectData == 1) {
				LogEm.e("EM", ":::::::::::::Play Path:::::::::::::EmPresentationNew::" + file_path_name);
				intent = new Intent(mContext, MainActivityIspringNorNew.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}else {
				intent = new Intent(mContext, MainActivityIspringNorNew.class);
			}
				}
			else{
			// Other devices use EmPresentation when DirectData is 1, otherwise
			// MainActivityIspringNor.
			if (Constants.DirectData == 1) {
				intent = new Intent(mContext, EmPresentation.class);
			}else {
				intent = new Intent(mContext, MainActivityIspringNor.class);
			}}
			intent.putExtra("HTML_PATH", file_path_name);
			intent.putExtra("BREADCRUMB", "Lumora");
			intent.putExtra("SDCARD_PATH", Constants.sdCard_Path);
			intent.putExtra("PROJECT_PATH", Constants.projectName_fromxml);
			
			
				// The content is already decrypted, so the encryption flag is false and the
				// ISpring flag true.
				intent.putExtra("IS_HTML_ENC", false);
				intent.putExtra("IS_CONTENT_ISPRING", true);
			
			
			intent.putExtra("ANDROID_AUDIO_PLAYER", 0);
			// Carries the player.js result worked out in isContainISpring before the decryptor
			// started.
			intent.putExtra("isNewPlayerJs", isNewPlayerJs);
			intent.putExtra("OVERRIDE_FLAG_PLAYER_JS", Constants.overrideFlagModeForPlayerJS);
			intent.putExtra("isdebug", Constants.isEmbeddedDebug);
			
			mContext.startActivity(intent);
		}
		else{
			Log.e("EM", "------------->CALLED AFTER DECRYPTION----------->"+path);
		}
		
	}

}
