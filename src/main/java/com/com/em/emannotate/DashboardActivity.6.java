package com.com.em.emannotate;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.listeners.LPTSelectionListener;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

/**
 * Routes a selected content item to a player screen, or writes a generated index.html for it.
 * Which route is taken depends on the file type, the API level and the device.
 */
public class DashboardActivity extends FragmentActivity implements LPTSelectionListener {

	private int iMainclass = 0;
	private long startTime;
	/**
	 * This method checks what type of content it is and calls respective class
	 * to play it.
	 */
	private void startFileTypeScreen(ArrayList<PaperMasterBean> objPaperMasterBeanDetail) {
		Log.e("EM","::::::::::::::DashBoardActivity:::::9999:::::startFileTypeScreen:::::::::");

		// Only the first bean is examined, so the list must not be empty. A single-level item is
		// resolved to one file here; otherwise the whole list is handed to DisplayFileTypeListing.
		if (objPaperMasterBeanDetail.get(0).isSingleLevelFound()) {
			Util objUtil = new Util();
			ContentFileMediaBean objContentFileMediaBean = objUtil.getSelectedFilePath(this,
					objPaperMasterBeanDetail.get(0).getContent_id(), objPaperMasterBeanDetail.get(0)
							.getObjPaperServiceDetailBean().getmService_Type());
			// This is static shared state and must be set before the MP4 branch, which reads it
			// back when building the play URL.
			Constants.content_path=objPaperMasterBeanDetail.get(0)
					.getObjPaperServiceDetailBean().getmContent_Folder_Name();
			String strFileToplay = objContentFileMediaBean.getFile_path();

			String file_root_dir_path = null;
			// Java's \p{Print} is ASCII-only by default, so this strips control characters and
			// also any non-ASCII characters from the decrypted name.
			String enc_file_name = EmCryptoService.decryptString(strFileToplay).replaceAll("[^\\p{Print}]", "");
			Log.e("EM", "enc_file_name :: " + enc_file_name);
			if (objPaperMasterBeanDetail.get(0).getObjPaperServiceDetailBean().getmService_Type()
					.equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {

				// The prefix becomes part of enc_file_name, so every later check and call sees the
				// prefixed name. sdCard_Path is joined with no separator, so it must end with "/",
				// e.g. "/sdcard/" + "proj" + "/crsemr/a/index.htm".
				enc_file_name = "crsemr/" + enc_file_name;
				file_root_dir_path = Constants.sdCard_Path + Constants.projectName_fromxml + "/"
						+ enc_file_name;

			} else {
				file_root_dir_path = getHtmlFilePath(enc_file_name);
			}
			File file = new File(file_root_dir_path);
			Log.e("EM", "file path 1 :: " + file.getAbsolutePath());
			Log.e("EM", "Constants.content_path 2 :: "+Constants.content_path);
			
			if (file.exists()) {

				// Look for an lms.js file next to the content file
				File file1=file;
				File f = file1.getAbsoluteFile();
				String newParentpath = f.getParent();
				File test = new File(newParentpath);
				File[] files = test.listFiles();
				int g=0;

				boolean isContainISpring = false;
				for (g=0; g<files.length; g++){

					String filenames = files[g].getName();
					if (filenames.toLowerCase().contains("lms.js")) {
						isContainISpring = true;
						break;
					}
				}

				Log.e("EM",":::IsContentIspring:::"+isContainISpring);
				// The branch order matters: lms.js wins over player.htm, which wins over the
				// ELEVEN .htm case. Only the lms.js branch sets iMainclass and startTime.
				if(isContainISpring) {

					dismissProgDialog();
					iMainclass = 1;
					startTime = System.currentTimeMillis();
					isContainISpring(enc_file_name,objPaperMasterBeanDetail.get(0)
							.getObjPaperServiceDetailBean().getmService_Name());

				}else if (enc_file_name.contains("player.htm")) {

					dismissProgDialog();
					isContainISpring(enc_file_name,objPaperMasterBeanDetail.get(0)
							.getObjPaperServiceDetailBean().getmService_Name());
				} else if(enc_file_name.contains(".htm") && objPaperMasterBeanDetail.get(0)
						.getObjPaperServiceDetailBean().getmService_Type()
						.equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {
					dismissProgDialog();
					// Unlike the two branches above, this one passes the full resolved path rather
					// than the file name.
					isContainLms(file_root_dir_path,objPaperMasterBeanDetail.get(0)
							.getObjPaperServiceDetailBean().getmService_Name());
				}
				else {
					Log.e("EM", "file_root_dir_path DDSSSSS:: " + file_root_dir_path);
					// On API 17 or lower, except for the listed manufacturer, every remaining type
					// goes to DisplayFileTypeService. The bean travels under "data" inside a
					// bundle stored as "bundle".
					if (Build.VERSION.SDK_INT <= 17 && !Build.MANUFACTURER.toLowerCase().contains("samsung")) {
						dismissProgDialog();
						Intent intent = new Intent(this, DisplayFileTypeService.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						Bundle bundle = new Bundle();
						bundle.putSerializable("data", objPaperMasterBeanDetail.get(0));
						intent.putExtra("bundle", bundle);
						startActivity(intent);
					} else {

						// The .swf test is a substring match on the full path, not only on the
						// extension.
						if (file_root_dir_path.contains(".swf")) {

							try {
								// For SWF
								String fileToPlayUrl = prepareServicePlayUrl(enc_file_name);

								int contentId = objPaperMasterBeanDetail.get(0).getContent_id();

								Util objUtil1 = new Util();
								ContentFileMediaBean contentFileMediaBean = null;
								contentFileMediaBean = objUtil1.getSelectedFilePath(this, contentId,
										"file");

								int templId = contentFileMediaBean.getTempId();
								Log.e("EM", "templateId:: " + templId
										+ "   Service Type::::" + objPaperMasterBeanDetail.get(0)
												.getObjPaperServiceDetailBean().getmService_Type());

								String htmlToWrite = null;
								// A positive template id selects a template page; zero or negative
								// falls through to the non-template page.
								if (templId > 0) {

									String temp = getTemplatePath(contentId);
									String templatePath = EmCryptoService.decryptString(temp);
									Log.e("EM", "---->TemplatePath::::::" + templatePath);

									if (checkForDependentActivities(fileToPlayUrl) == false) {
										htmlToWrite = htmlForTempBasedContentWithSwfPath(fileToPlayUrl,
												templatePath).toString();
									} else {
										// For dependent-file content the play URL is rebuilt, so
										// the folder layout it points to differs from the default
										// URL.
										fileToPlayUrl = preparePathForAndroidFolder(enc_file_name);

										Log.e("EM", "Android Folder PAth::::" + fileToPlayUrl);
										// code for dependent files
										htmlToWrite = htmlForTempBasedContentWithSwfPathWithDependentFiles(
												fileToPlayUrl, templatePath).toString();
									}
								} else {
									// for GECKOVIEW
									htmlToWrite = htmlGeckoViewNonSwf(fileToPlayUrl).toString();
								}

								// An empty URL, or one with a "null" path segment, is not written
								// out; one of two alerts is shown instead.
								if (!fileToPlayUrl.equals("") && !fileToPlayUrl.contains("/null/")) {

									try {
										String root = Environment.getExternalStorageDirectory().getAbsolutePath();

										// Every play overwrites the same index.html at the storage
										// root. createNewFile returning false for an existing file
										// is harmless, because FileOutputStream truncates it.
										File myFile = new File(root + "/" + "index.html");
										myFile.createNewFile();
										FileOutputStream fOut = new FileOutputStream(myFile);

										Log.e("EM", "HtmlToWrite::::" + htmlToWrite);

										OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
										myOutWriter.append(htmlToWrite);
										myOutWriter.close();
										fOut.close();

										Log.e("EM", ":::DashboardActivity::Android>4.4:::::");
										// Only an Osname() result of 1 gives visible feedback;
										// other values just log and close the dialog.
										if (1 == Util.Osname()) {
											dismissProgDialog();
											Toast.makeText(this, Constants.txt_filetypenotsupported,
													Toast.LENGTH_LONG).show();
										} else {
											LogEm.e("EM","Geeko View Commented DashboardActivity");
											dismissProgDialog();
										}

									} catch (IOException ex) {

									} catch (Exception e) {
										e.printStackTrace();
										dismissProgDialog();
									}
								} else {
									dismissProgDialog();
									if (!fileToPlayUrl.contains("/null/")) {
										showDialog_File_Not_Found(Constants.alert, Constants.invalid_url);
									}else{
										showDialog_File_Not_Found("Alert", "Content path found found!");
									}

								}
							} catch (Exception ex) {
								dismissProgDialog();
							}
						} else {

							if (enc_file_name.toLowerCase().contains(".mp4")) {

								try {
									File myFile = new File(Environment.getExternalStorageDirectory()
											.getAbsolutePath() + "/" + "index.html");
									myFile.createNewFile();
									FileOutputStream fOut = new FileOutputStream(myFile);

									OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
									String src1 = mp4Template(prepareServicePlayUrl(enc_file_name,Constants.content_path));
									myOutWriter.append(src1);
									myOutWriter.close();
									fOut.close();

									// For the matched manufacturer the page is still written, but
									// playback goes to Mecerplayer with the URL recomputed.
									String makeStr=Build.MANUFACTURER;
									if(makeStr.equalsIgnoreCase("MECER")){
										Intent intent=new Intent(this,Mecerplayer.class);
										intent.putExtra("urldata", prepareServicePlayUrl(enc_file_name,Constants.content_path));
										startActivity(intent);
									}
									else {

										if (1 == Util.Osname()) {
											dismissProgDialog();
											showDialog_File_Not_Found(Constants.alert,
													Constants.txt_filetypenotsupported);
										} else {
											LogEm.e("EM","Geeko View Commented DashboardActivity");
											dismissProgDialog();
										}
									}
									// This runs even after a branch has already dismissed the
									// dialog, so dismissProgDialog must tolerate repeat calls.
									dismissProgDialog();

								} catch (Exception e) {

								}

							} else {

								dismissProgDialog();
								Intent intent = new Intent(this, DisplayFileTypeService.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								Bundle bundle = new Bundle();
								bundle.putSerializable("data", objPaperMasterBeanDetail.get(0));
								intent.putExtra("bundle", bundle);
								startActivity(intent);
							}
						}

					}
				}

			} else {

				dismissProgDialog();
				showAlertMessage(Constants.alert, Constants.file_not_found);
			}

		} else {

			dismissProgDialog();
			Intent intent = new Intent(this, DisplayFileTypeListing.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			Bundle bundle = new Bundle();
			bundle.putSerializable("data", objPaperMasterBeanDetail);
			intent.putExtra("bundle", bundle);
			startActivity(intent);
		}
	}

	/**
	 * Builds an HTML page that plays the given MP4 video, sized to the screen.
	 */

	private String mp4Template(String path) {

		String myVideo = "";
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		double width1;
		// Model checks are case-insensitive substring matches. With a 1280×800 screen the default
		// case gives 1152.0×720.0. The third listed model gives 512.0×220.0 (0.40×800 − 100).
		if(Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase()) || Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase())){
			width1 = 0.60*(metrics.widthPixels);
		}
		else if(Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())){
			width1 = 0.40*(metrics.widthPixels);
		}
		else{
			width1 = 0.90*(metrics.widthPixels);
		}
		
		// Concatenating a double keeps the decimal, giving e.g. "1152.0px".
		String width = width1+"px";

		double height1;
		if(Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase()) || Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase())){
			height1 = 0.60*(metrics.heightPixels);
		}
		else if(Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())){
			height1 = 0.40*(metrics.heightPixels) - 100.0;
		}
		else{
			height1 = 0.90*(metrics.heightPixels);	
		}
		String height = height1+"px";
			myVideo =
					"<video id='myvideo' preload='none' width=\""
							+ width
							+ "\" height=\""
							+ height
							+ "\" controls=\"controls\" poster=\"transparent.png\" autoplay=\"autoplay\"  id=\"video\"><source type=\"video/mp4\" src=\""
							+ path
							+ "\"></source> </video>";
			
			String src1 = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN"
					+ "http://www.w3.org/TR/html4/strict.dtd\">" + "<html lang=\"en-us\">" + "<head>"
					+ "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">"
					+ "<title>Northwind Player Service</title>" + "" + ""
					+"</head><body > <div align='center'>"+ myVideo +"</div></body></html>" ;
			
			return src1;

	}


	/***
	 * Added for supporting for loading those swf which has dependet folders in content package
	 *
	 * @param path
	 *            It is URL path
	 */
	private StringBuilder htmlForTempBasedContentWithSwfPathWithDependentFiles(String path,
			String templatePath) {
		// Builds the page for template SWF content whose files sit in a folder; Flash receives
		// that folder through FlashVars "path".
		String bandWSwfPath = path;
		Log.e("EM", "1111111111111111111111111111");
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		double width1;
		if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase()) || Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {
			width1 = 0.60 * (metrics.widthPixels);
		} else {
			if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {
				width1 = 0.75 * (metrics.widthPixels);
			} else {
				width1 = 0.90 * (metrics.widthPixels);
			}
		}

		String width = width1 + "px";

		double height1;
		if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase()) || Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {
			height1 = 0.60 * (metrics.heightPixels);
		} else {
			if (!Build.MANUFACTURER.equalsIgnoreCase("MECER")) {
				height1 = 0.90 * (metrics.heightPixels);
			} else {
				height1 = 0.72 * (metrics.heightPixels);
			}
		}
		String height = height1 + "px";

		try {
			// Everything after the first "8087/" is taken as the relative file. If "8087/" is
			// absent, indexOf gives −1 and the cut starts at index 4. Example:
			// ".../8087/p/a/main.swf" gives "p/a/main.swf" and folder "p/a".
			String mp4File = path.substring(path.indexOf("8087/") + 5);
			bandWSwfPath = path.substring(path.indexOf("8087/") + 5, path.lastIndexOf("/"));
			bandWSwfPath = Constants.sdCard_Path + Constants.projectName + "/" + bandWSwfPath;

			if (bandWSwfPath.startsWith("/")) {

				bandWSwfPath = "file://" + bandWSwfPath;
			} else {
				bandWSwfPath = "file:///" + bandWSwfPath;
			}

			if (!mp4File.contains("main.swf")) {

				bandWSwfPath = Constants.sdCard_Path + Constants.projectName + "/" + mp4File;
			} else {
				if (!bandWSwfPath.endsWith("/")) {
					bandWSwfPath = bandWSwfPath + "/";
				}
			}

			// If parsing above throws, this step is skipped too: bandWSwfPath stays the raw URL
			// and templatePath stays undecorated.
			if (Constants.sdCard_Path.startsWith("/")) {
				templatePath = "file://" + Constants.sdCard_Path + Constants.projectName + "/"
						+ "template" + "/" + templatePath + "";
			} else {
				templatePath = "file:///" + Constants.sdCard_Path + Constants.projectName + "/"
						+ "template" + "/" + templatePath + "";
			}
		} catch (Exception e) {

		}

		int width3 = Constants.STR_FULL_SCREEN_SIZE;
		int height3 = Constants.STR_FULL_SCREEN_SIZE;
		int top1 = Constants.STR_FULL_SCREEN_SIZE;
		// The layer is pulled up and right by the full-screen size so it overlaps the object's
		// corner. For example, width1 = 1152.0 and a size of 50 give margin-left 1102.0px.
		String style3 = "<style type=\"text/css\">#layer{" + "" + "z-index:" + 1 + ";" + "height:"
				+ height3 + "px;" + "width:" + width3 + "px;" + "position:relative;" + "bottom:" + 0
				+ "px;" + "margin-top:" + "-" + top1 + "px;" + "margin-left:" + ((width1) - width3)
				+ "px;" + "opacity:1;" + "}" + "</style>";

		String section1 = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN"
				+ "http://www.w3.org/TR/html4/strict.dtd\">" + "<html lang=\"en-us\">" + "<head>"
				+ "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">"
				+ "<title>Northwind Player Service</title>" + style3
				+ "<script>" + GeckoViewJavaScript(width1)
				+ "</script><style type=\"text/css\"> * {-webkit-tap-highlight-color: rgba(0, 0, 0, 0);}</style>"
				+ prevantDoubleClick() + "</head>"
				+ "<body onload=\"javascript:setWidthHeight();\"><div align='center'>"
				+ "<object id=\"swf_object\" classid=" + "\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\""
				+ " codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\""
				+ " width=" + "\"" + width + "\"" + " height=" + "\"" + height + "\"" + "><param name=\"movie\""
				+ " value=" + "\"" + templatePath + "\"" + ">" + "<param name=\"quality\" value=\"high\">"
				+ "<param name='bgcolor' value='#ffffff'>" + "<param name='FlashVars' value='path=" + bandWSwfPath
				+ "'>" + "<param name=\"wmode\" value=\"opaque\">" + "" + "<embed id=\"emj\" bgcolor='#284401'"
				+ " flashvars='path=" + bandWSwfPath + "'" + " src=" + "\"" + templatePath + "\""
				+ " quality=\"high\"" + " wmode=\"opaque\"" + " align=\"middle\"" + " allowFullScreen=\"true\""
				+ " pluginspage=\"http://www.adobe.com/shockwave/download/download.cgi?P1_Prod_Version=ShockwaveFlash\""
				+ " type=\"application/x-shockwave-flash\" width=" + "\"" + width + "\""
				+ " height=" + "\"" + height + "\"" + " ></embed>" + "</object>" + "</div>" + "</body>"
				+ "</html>";

		return new StringBuilder(section1);

	}


	/***
	 * Builds the HTML page for template based SWF content.
	 * 
	 * @param path
	 *            It is URL path
	 */
	private StringBuilder htmlForTempBasedContentWithSwfPath(String path, String templatePath) {

		String bandWSwfPath = path;
		Log.e("EM", "222222222222222222222222222");
		Log.e("EM", "::::::::::::::::::::SWF WITH TEMPLATE:::FILE PATH::::::::::::"+path);
		Log.e("EM", "::::::::::::::::::::SWF WITH TEMPLATE:PATH::::::::::::::"+path);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		double width1;
		if(Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase()) || Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())){
			width1 = 0.60*(metrics.widthPixels);
		}else{
			//Mecer support
			if(Build.MANUFACTURER.equalsIgnoreCase("MECER")){
				width1 = 0.75*(metrics.widthPixels);
			}else{
				width1 = 0.90*(metrics.widthPixels);
			}
		}
		
		String width = width1 + "px";

		double height1;
		if(Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase()) || Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())){ 
			height1 = 0.60*(metrics.heightPixels);
		}else{
			if(Build.MANUFACTURER.equalsIgnoreCase("MECER")){
				height1 = 0.72*(metrics.heightPixels);
			}else{
				height1 = 0.90*(metrics.heightPixels);
			}
		}
		
		String height = height1 + "px";

		try {
			if (android.os.Build.VERSION.SDK_INT > 17
					|| Build.MANUFACTURER.toLowerCase().contains("samsung")) {
				String mp4File = path.substring(path.indexOf("8087/") + 5);
				bandWSwfPath = Constants.sdCard_Path + Constants.projectName + "/" + mp4File;
				String templatePath1 = templatePath;
				templatePath = templatePath.replaceAll("[^\\p{Print}]", "");
				// A path already ending in "/" gets neither the scheme nor the slash.
				if (!bandWSwfPath.endsWith("/")) {
					bandWSwfPath = "file://" + bandWSwfPath + "/";
				}
			} else {
				// Older devices get only the last URL segment plus "/", e.g. "main.swf/", and
				// template names are not filtered on this route.
				bandWSwfPath = path.substring(path.lastIndexOf("/") + 1);

				if (!bandWSwfPath.endsWith("/")) {
					bandWSwfPath = bandWSwfPath + "/";
				}
			}

			if (Constants.sdCard_Path.startsWith("/")) {
				templatePath = "file://" + Constants.sdCard_Path + Constants.projectName + "/" + "template"
						+ "/" + templatePath + "";
			} else {
				templatePath = "file:///" + Constants.sdCard_Path + Constants.projectName + "/" + "template"
						+ "/" + templatePath + "";
			}

		} catch (Exception e) {

		}

		String section1 = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN"
				+ "http://www.w3.org/TR/html4/strict.dtd\">" + "<html lang=\"en-us\">" + "<head>"
				+ "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">"
				+ "<title>Northwind Player Service</title>"
				+ "<script type=\"text/javascript\">"
				+ GeckoViewJavaScript(width1)
				+ "</script><style type=\"text/css\"> * {-webkit-tap-highlight-color: rgba(0, 0, 0, 0);}</style>"
				+ prevantDoubleClick() + "</head>" + "<body onload=\"javascript:setWidthHeight();\">"
				+ "<object id=\"swf_object\" classid=" + "\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\""
				+ " codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\""
				+ " width=" + "\"" + width + "\"" + " height=" + "\"" + height + "\"" + "><param name=\"movie\""
				+ " value=" + "\"" + templatePath + "\"" + ">" + "<param name=\"quality\" value=\"high\">"
				+ "<param name='bgcolor' value='#ffffff'>" + "<param name='FlashVars' value='path=" + bandWSwfPath
				+ "'>" + "<param name=\"wmode\" value=\"opaque\">" + "" + "<embed id=\"emj\" bgcolor='#284401'"
				+ " flashvars='path=" + bandWSwfPath + "'" + " src=" + "\"" + templatePath + "\""
				+ " quality=\"high\"" + " wmode=\"opaque\"" + " align=\"middle\"" + " allowFullScreen=\"true\""
				+ " pluginspage=\"http://www.adobe.com/shockwave/download/download.cgi?P1_Prod_Version=ShockwaveFlash\""
				+ " type=\"application/x-shockwave-flash\" width=" + "\"" + width + "\"" + " height=" + "\""
				+ height + "\"" + " ></embed>" + "</object>" + "</div>" + "</body>" + "</html>";

		return new StringBuilder(section1);

	}

}
