package com.com.em.api.fragments;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.com.em.api.listeners.ServiceSelectionListener;
import com.com.em.api.listeners.onTitleLogoClicked;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.db.LoliPopCommentsDataSource;
import com.com.em.emannotate.DisplayAllServiceTitleListing;
import com.com.em.emannotate.DisplayFileTypeListing;
import com.com.em.emannotate.DisplayFileTypeService;
import com.com.em.emannotate.Mecerplayer;
import com.com.em.emannotate.SubjectSelectionView;
import com.com.em.executors.EbookDownloadTask;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.listeners.DataserviceListener;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

/**
 * Dashboard screen that turns a selected product service into the matching player or listing
 * screen, choosing by service name, service type and the number of content ids.
 */
public class DashboardFragment extends Fragment implements View.OnClickListener, ServiceSelectionListener, onTitleLogoClicked, DataserviceListener {


	/**
	 * Set to 1 together with startTime just before lms.js-based content is opened.
	 */
	private int iMainclass=0;
	private long startTime = 0;

	// Builds the HTML page that embeds a template based Flash movie sized to the screen.
	private StringBuilder htmlForTempBasedContentWithSwfPath(String string_path,String folderName)
	{

		LogEm.e("EM", "222222222222222222222222222");
		LogEm.e("EM", "::::::::::::::::::::SWF WITH TEMPLATE:::FILE PATH::::::::::::" + string_path);
		LogEm.e("EM", "::::::::::::::::::::SWF WITH TEMPLATE:PATH::::::::::::::" + string_path);
		String DetailedComment	=	"";
		DetailedComment=Util.getMathMlData();
		// Sizes are a fraction of the screen in pixels. For example, a 1280x800 display gives
		// width 1280*0.90=1152.0 and height 800*0.90=720.0 in the default case. The concatenation
		// with "px" keeps the ".0".
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		double iVal;
		// The two listed models use 0.60 for both sides, so 1280x800 gives 768.0px by 480.0px.
		if(Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase()) || Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase()))
			iVal = (double)displayMetrics.widthPixels *0.60;

		else
		{
			// The manufacturer checked here uses 0.75 for width but 0.72 for height, so the box is
			// not scaled evenly.
			if(Build.MANUFACTURER.equalsIgnoreCase("MECER"))
				iVal = (double)displayMetrics.widthPixels *0.75;

			else
				iVal = (double)displayMetrics.widthPixels *0.90;
		}

		String stringVal =iVal+"px";

		double iValHeight;
		if(Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase()) || Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase()))
			iValHeight = (double)displayMetrics.heightPixels*0.60;

		else
		{
			if(Build.MANUFACTURER.equalsIgnoreCase("MECER"))
				iValHeight = (double)displayMetrics.heightPixels *0.72;

			else
				iValHeight = (double)displayMetrics.heightPixels *0.90;
		}

		String stringHeightVal = iValHeight+"px";
		String  movie_src ="";
		String movie_src1 =folderName;
		String flashvar_path =string_path;

		try{


			// On API 17 and below, except for the excluded manufacturer, Flash only gets the last
			// path segment with a trailing slash. For example, "a/b/c" becomes "c/".
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1 && !Build.MANUFACTURER.toLowerCase().contains("samsung"))
			{
				flashvar_path	=	string_path.substring((string_path.lastIndexOf("/")+1));

				if (!flashvar_path.endsWith("/"))
				{
					flashvar_path=flashvar_path+"/";
				}

			}else{
				flashvar_path	=	string_path.substring(string_path.indexOf("8087/")+5);
				final String path_static = Constants.sdCard_Path+Constants.projectName+"/"+flashvar_path;
				flashvar_path = path_static;
				// Non-printable characters are stripped from the folder name before it goes into
				// the movie URL.
				movie_src1	=	folderName.replaceAll("[^\\p{Print}]", "");

				if (!flashvar_path.endsWith("/"))
				{
					flashvar_path="file://"+path_static+"/";
				}

			}

			if (Constants.sdCard_Path.startsWith("/"))
			{
				 movie_src = "file://"+Constants.sdCard_Path+Constants.projectName+"/template/"+movie_src1;

			}else{
				movie_src =  "file:///"+Constants.sdCard_Path+Constants.projectName+"/template/"+movie_src1;

			    }

		}catch(Exception e){

			// Any failure while deriving paths leaves the bare folder name as the movie source.
			movie_src= movie_src1;
		}

		StringBuilder builder = new StringBuilder();
		builder.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN");
		builder.append("http://www.w3.org/TR/html4/strict.dtd\"><html lang=\"en-us\"><head>");
		builder.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">");
		builder.append("<title>LearnHub Player Service</title>");
		// The script is built from the computed pixel width.
		builder.append("<script type=\"text/javascript\">"+GeckoViewJavaScript(iVal)+"</script>");
		builder.append("<style type=\"text/css\"> * {-webkit-tap-highlight-color: rgba(0, 0, 0, 0);}</style>");
		builder.append(prevantDoubleClick());
		builder.append(DetailedComment);
		// The body's onload calls setWidthHeight, so one of the head scripts must define it.
		builder.append("</head><body onload=\"javascript:setWidthHeight();\">");

		builder.append("<object id=\"swf_object\" classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" " +
				"codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\" " +
				"width=\""+stringVal+"\" height=\""+stringHeightVal+"\"><param name=\"movie\" value=\""+movie_src+"\">");
		builder.append("<param name=\"quality\" value=\"high\">");
		builder.append("<param name='bgcolor' value='#ffffff'>");
		// FlashVars here and flashvars on the embed carry the same path and must stay in step.
		builder.append("<param name='FlashVars' value='path="+flashvar_path+"'>");
		builder.append("<param name=\"wmode\" value=\"opaque\">");
		builder.append("<embed id=\"emj\" bgcolor='#284401' flashvars='path="+flashvar_path+"' src=\""+movie_src+"\" quality=\"high\" " +
				"wmode=\"opaque\" align=\"middle\" allowFullScreen=\"true\" pluginspage=\"http://www.adobe.com/shockwave" +
				"/download/download.cgi?P1_Prod_Version=ShockwaveFlash\" type=\"application/x-shockwave-flash\" width=\""+stringVal+"\" height=\""+stringHeightVal+"\" ></embed></object>");
		builder.append("</div>");
		builder.append("</body></html>");
		return  builder;
	}

	/**
	 * Routes a selected service. Animation services go by type TWO or THREE. All other services
	 * with exactly one content id get a single-level PaperMasterBean built and are dispatched by
	 * type. Any other count, including zero, opens the multi-service title list.
	 */
	private void LoadServices(final ProductServiceBean productServiceBean) {

		String mainServiceName = productServiceBean.getmService_Name();
		LogEm.e("EM", "DashboardAct ::: LoadServices");
		if (mainServiceName.toLowerCase().contains("animation")) {
			String strServiceType = productServiceBean.getmService_Type();
			if (strServiceType.equalsIgnoreCase(ServiceTypeEnum.TWO.toString())) {
				// With exactly one content id the level list is only checked for null. With more
				// ids it is only checked for size.
				if (productServiceBean.getObjContentIds().size() == 1) {
					ArrayList<PaperMasterBean> paperMaster = productServiceBean.getArrPaperMasterBeans();
					if (paperMaster != null) {
						startCrsTitleTypeService(paperMaster);
					} else {
						showAlertMessage("Alert", "No level found selected service!");
					}
				} else {

					//Multiple levels found
					ArrayList<PaperMasterBean> paperMaster = productServiceBean.getArrPaperMasterBeans();
					if (paperMaster.size() > 0) {
						startCrsTitleTypeService(paperMaster);
					} else {
						showAlertMessage("Alert", "No level found selected service!");
					}

				}

			} else if (strServiceType.equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {

				LogEm.e("EM", "DashBoardActivity :::: ServiceTypeEnum:" + "CRS" + ":::: " + ServiceTypeEnum.THREE.toString());
				// A THREE service with no content ids reports no level instead of no data.
				if (productServiceBean.getObjContentIds().size() == 1) {

					ArrayList<PaperMasterBean> paperMaster = productServiceBean.getArrPaperMasterBeans();
					if (paperMaster.size() > 0) {
						startCrsTypeService(paperMaster);
					} else {
						dismissProgDialog();
						String strErrorMsg = Constants.no_data_selected_service;
						showAlertMessage(Constants.alert, strErrorMsg);
					}

				} else if (productServiceBean.getObjContentIds().size() > 1) {

					ArrayList<PaperMasterBean> paperMaster = productServiceBean.getArrPaperMasterBeans();
					if (paperMaster.size() > 0) {
						startCrsTypeService(paperMaster);
					} else {
						dismissProgDialog();
						String strErrorMsg = Constants.no_data_selected_service;
						showAlertMessage(Constants.alert, strErrorMsg);
					}

				} else {
					dismissProgDialog();
					String strErrorMsg = Constants.no_level;
					showAlertMessage(Constants.alert, strErrorMsg);
				}

			}
		} else {

			LogEm.e("EM", "DashboardActivity LoadServices Else");
			if (productServiceBean.getObjContentIds().size() == 1) {
				// Each detail field prefers the content-level value and falls back to the
				// service-level one when the content value is "" or -1.
				ContentIdsBean contentIdsBean = productServiceBean.getObjContentIds().get(0);
				PaperMasterBean paperMaster = new PaperMasterBean();
				paperMaster.setSingleLevelFound(true);
				paperMaster.setContent_id(contentIdsBean.getmContentId());
				PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
				objPaperServiceDetailBean.setmBoard_Service_Id(productServiceBean.getmBoard_Service_Id());
				// Falls back to the service level folder name when the content has none.
				if (contentIdsBean.getmContentFolderName().equals(""))
					objPaperServiceDetailBean.setmContent_Folder_Name(productServiceBean.getmContent_Folder_Name());
				else
					objPaperServiceDetailBean.setmContent_Folder_Name(contentIdsBean.getmContentFolderName());

				if (!productServiceBean.getmService_Name().equals(""))
					objPaperServiceDetailBean.setmService_Name(productServiceBean.getmService_Name());
				else
					objPaperServiceDetailBean.setmService_Name(productServiceBean.getObjContentIds().get(0).getmServiceName());

				if (contentIdsBean.getmServiceType().equals(""))
					objPaperServiceDetailBean.setmService_Type(productServiceBean.getmService_Type());
				else
					objPaperServiceDetailBean.setmService_Type(contentIdsBean.getmServiceType());
				if (contentIdsBean.getmTemplateId() == -1)
					objPaperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());
				else
					objPaperServiceDetailBean.setmTemplate_Id(contentIdsBean.getmTemplateId());
				if (productServiceBean.getmTemplate_Id() != -1)
					objPaperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());
				else
					objPaperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());

				if (contentIdsBean.getmLangType().equals(""))
					objPaperServiceDetailBean.setmLangType(productServiceBean.getmLangType());
				else
					objPaperServiceDetailBean.setmLangType(contentIdsBean.getmLangType());

				objPaperServiceDetailBean.setRepository_service_id(productServiceBean.getRepository_service_id());

				paperMaster.setPaper_id(contentIdsBean.getPaper_master_paper_id());
				paperMaster.setPaper_name(contentIdsBean.getPaper_master_paper_name());

				paperMaster.setObjPaperServiceDetailBean(objPaperServiceDetailBean);
				ArrayList<PaperMasterBean> arrPaperMaster = new ArrayList<PaperMasterBean>();
				arrPaperMaster.add(paperMaster);
				String strServiceType = objPaperServiceDetailBean.getmService_Type();
				LogEm.e("EM", "------------>-------Service Type-------->" + strServiceType.trim());
				// Type matching trims the value and ignores case.
				if (strServiceType.trim().equalsIgnoreCase(ServiceTypeEnum.ONE.toString())) {

					startFileTypeScreen(arrPaperMaster);

				} else if (strServiceType.trim().equalsIgnoreCase(ServiceTypeEnum.TWO.toString())){
					
					startCrsTitleTypeService(arrPaperMaster);
				} else if (strServiceType.trim().equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {

					startCrsTypeService(arrPaperMaster);
				} else if (strServiceType.trim().equalsIgnoreCase(ServiceTypeEnum.FIVE.toString())) {
					startPaperTypeService(arrPaperMaster);
				} else if (strServiceType.trim().equalsIgnoreCase(ServiceTypeEnum.EIGHT.toString())) {
					startLOTypeService(arrPaperMaster);
				} else if (strServiceType.trim().equalsIgnoreCase(ServiceTypeEnum.TEN.toString())) {

					try {

						// This static flag keeps a second ebook download from starting while one
						// is running. It is raised before the task is started.
						if (!EbookDownloadTask.isEBookDownloading) {
							String pdflocalPath = "";
							try{

								// Any failure opening or querying the data source is treated as
								// "not stored locally", which leads to a download.
								LoliPopCommentsDataSource dataSource = new LoliPopCommentsDataSource(SubjectSelectionView.mActivity);
								dataSource.open();
								pdflocalPath = dataSource.getPdflocalPath(String.valueOf(arrPaperMaster.get(0).getContent_id()), Constants.licenseId);
							}catch (Exception e){
								pdflocalPath = "";
							}
							// Only start a download when the book is not stored locally yet.
							if (pdflocalPath==null || pdflocalPath.equalsIgnoreCase("")) {
								EbookDownloadTask.isEBookDownloading = true;

								new NcrtBooks(arrPaperMaster).execute("");
							}
						} else {
							LogEm.e("EM", "BOLOCKEDDDDDDD");
						}
					}  catch (Exception e) {

						e.printStackTrace();
					}

				} else if (strServiceType.trim().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {

					// Copies the first content's LMS html path onto the detail bean, where
					// startLMSTypeScreen reads it.
					if (arrPaperMaster.get(0).isSingleLevelFound()) {
						ArrayList<ContentIdsBean> objContentBean = productServiceBean.getObjContentIds();
						if (objContentBean != null && objContentBean.size() > 0) {
							String strLmsContentPath = objContentBean.get(0).getHtmlParhforLmsContent();
							arrPaperMaster.get(0).getObjPaperServiceDetailBean().setHtmlPathforLMS(strLmsContentPath);
						}
					}

					startLMSTypeScreen(arrPaperMaster,productServiceBean);
				} else if (strServiceType.trim().equalsIgnoreCase(ServiceTypeEnum.TWO.toString())) {
					startCrsTitleTypeService(arrPaperMaster);
				} else if (strServiceType.trim().equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {
					startCrsTypeService(arrPaperMaster);
				} else if (strServiceType.trim().equalsIgnoreCase(ServiceTypeEnum.FIVE.toString())) {
					startPaperTypeService(arrPaperMaster);
				} else if (strServiceType.trim().equalsIgnoreCase(ServiceTypeEnum.EIGHT.toString())) {
					startLOTypeService(arrPaperMaster);
				} else if (strServiceType.trim().equalsIgnoreCase(ServiceTypeEnum.TEN.toString())) {
					try {
						new NcrtBooks(arrPaperMaster).execute("");
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (strServiceType.trim().equalsIgnoreCase(ServiceTypeEnum.FOURTEEN.toString())) {
					LogEm.e("EM", "ServiceTypeEnum serviceType:JSON_ACTIVITY :::" + strServiceType);
					startFileTypeScreen(arrPaperMaster);

				}else {
					dismissProgDialog();
					LogEm.e("EM", "ServiceTypeEnum serviceType: " + strServiceType);
					String err =Constants.service;
					showAlertMessage(Constants.alert,err);
				}
			} else {
				LogEm.e("EM", "DashboardActivity:::Multiple Type services:::");
				startMultipleTypeServicesTitleListScreen(productServiceBean);
			}

		}
	}

	/**
	 * Opens single-level content directly from its resolved file. Multi-level content goes to the
	 * file type listing.
	 */
	private void startLMSTypeScreen(ArrayList<PaperMasterBean> paperMaster, ProductServiceBean product) {
		LogEm.e("EM", "::::::::::::::" + "DashBoardFragment" + ":::::::222:::" + "startFileTypeScreen():::::::::" + paperMaster.get(0).getContent_id());
		String file_root_dir_path = "";

		String file_name = "";
		String htmlPath = "";
		if(paperMaster.get(0).isSingleLevelFound())
		{  // Single level found condition.

			Util uti		=	new Util();
			ContentFileMediaBean contentFileBean = uti.getSelectedFilePath(this.getActivity(), paperMaster.get(0).getContent_id(), paperMaster.get(0).getObjPaperServiceDetailBean().getmService_Type());
			Constants.content_path	=	paperMaster.get(0).getObjPaperServiceDetailBean().getmContent_Folder_Name();
			EmCryptoService.decryptString(contentFileBean.getFile_path());

			htmlPath = paperMaster.get(0).getObjPaperServiceDetailBean().getHtmlPathforLMS();  // If service is LMS type then HTML file Path will be in paperservicedetailbean
			// Non-printable characters are removed so the path can be used on disk.
			htmlPath	=htmlPath.replaceAll("[^\\p{Print}]", "");

			LogEm.e("EM", "LMS FILE PATH:::::::::::::: :: " + htmlPath);

			// Type ELEVEN content lives under "crsemr/" in the project folder. For example,
			// "a/index.htm" resolves to sdCard_Path+projectName_fromxml+"/crsemr/a/index.htm".
			if(paperMaster.get(0).getObjPaperServiceDetailBean().getmService_Type().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString()))
			{

				htmlPath							= "crsemr/"+htmlPath;
				String projectName					= Constants.projectName_fromxml;
				file_name							=	htmlPath;
				file_root_dir_path=Constants.sdCard_Path+projectName+"/"+file_name;
			}

			else
			{
				file_root_dir_path					=	getHtmlFilePath(htmlPath);
				file_name							=	Constants.content_path+"/"+htmlPath;
			}

			try{

				File file22 = new File(file_root_dir_path);


				// Falls back to the external card folder when the file is missing.
				if (!file22.exists()) {

					String extPath = Constants.EXT_LSDCARD_ANDROID_FOLDER_PATH + "/LearnHub/" + Constants.projectName_fromxml + "/" + file_name;

					if(new File(extPath).exists())
					{

						file_root_dir_path = extPath;
					}

				}

			}catch(Exception e){

			}
			File filename = new File(file_root_dir_path);
			LogEm.e("EM", "file path 1 :: " + filename.getAbsolutePath());
			LogEm.e("EM", "Constants.content_path 2 :: " + Constants.content_path);

			// A path containing ".pdf" proceeds even when no file exists there.
			if (filename.exists() || file_root_dir_path.contains(".pdf")) {

				String dir = filename.getAbsoluteFile().getParent();
				File file = new File(dir);
				// listFiles returns null when the parent is not a readable directory. Content is
				// then treated as not containing lms.js.
				File[] sublist = file.listFiles();

				boolean isContentIspring = false;

				if (sublist != null) {
					for (int i = 0; i < sublist.length; i++) {

						String mm = sublist[i].getName();
						// Any file in the same folder whose name contains "lms.js" marks the
						// content for the isContainISpring player.
						if (mm.toLowerCase().contains("lms.js")) {
							isContentIspring = true;
							break;
						} else {
							isContentIspring = false;
						}
					}
				}
				LogEm.e("EM", ":::IsContentIspring:::" + isContentIspring);

				if (isContentIspring) {
					dismissProgDialog();
					iMainclass = 1;
					startTime = System.currentTimeMillis();
					isContainISpring(htmlPath, paperMaster.get(0).getObjPaperServiceDetailBean().getmService_Name());


				}else if(htmlPath.contains("player.htm")){

					dismissProgDialog();

					isContainISpring(htmlPath, paperMaster.get(0).getObjPaperServiceDetailBean().getmService_Name());


				} else {

					if(htmlPath.contains(".htm") && paperMaster.get(0).getObjPaperServiceDetailBean().getmService_Type().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString()))
					{
						dismissProgDialog();

						// A service named "Talk Tales" (case ignored) opens the file type service
						// instead of the LMS viewer.
						if("Talk Tales".equalsIgnoreCase(paperMaster.get(0).getObjPaperServiceDetailBean().getmService_Name())){

							dismissProgDialog();
							Intent intnt = new Intent(this.getActivity(), DisplayFileTypeService.class);
							intnt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							Bundle bundle = new Bundle();
							bundle.putSerializable("data", paperMaster.get(0));
							intnt.putExtra("bundle", bundle);
							startActivity(intnt);
						}
						else{

							isContainLms(file_root_dir_path, paperMaster.get(0).getObjPaperServiceDetailBean().getmService_Name());
						}
					}

					else{
						LogEm.e("EM", "file_root_dir_path DDSSSSS:: "  + file_root_dir_path);
						// API 17 and below, except for the excluded manufacturer, always uses the
						// file type service screen.
						if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1 && !Build.MANUFACTURER.toLowerCase().contains("samsung")) {

							dismissProgDialog();
							Intent intnt = new Intent(this.getActivity(), DisplayFileTypeService.class);
							intnt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							Bundle bundle = new Bundle();
							bundle.putSerializable("data", paperMaster.get(0));
							intnt.putExtra("bundle", bundle);
							startActivity(intnt);

						}else{

							if(htmlPath.toLowerCase().contains(".mp4"))
							{
								try {
									// FileOutputStream truncates, so index.html at the storage
									// root is rewritten on every mp4 launch.
									File indexFile = new File(Environment.getExternalStorageDirectory()
											.getAbsolutePath() + "/index.html");

									indexFile.createNewFile();
									FileOutputStream fOut = new FileOutputStream(indexFile);
									OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
									myOutWriter.append(mp4Template((prepareServicePlayUrl(htmlPath, Constants.content_path))));
									myOutWriter.close();
									fOut.close();



									// Only the manufacturer checked here gets the in-app player.
									// On other devices only Util.Osname() == 1 shows the
									// unsupported message.
									if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {

										Intent intent = new Intent(getActivity(),
												Mecerplayer.class);
										intent.putExtra(
												"urldata",
												prepareServicePlayUrl(htmlPath,
														Constants.content_path));
										startActivity(intent);
									} else {

										if(1 != Util.Osname()){
											 LogEm.e("EM","EM browser Commented");

										} else {
											dismissProgDialog();

											String strin =Constants.txt_filetypenotsupported;
											showDialog_File_Not_Found(Constants.alert,strin);

										}
									}
									dismissProgDialog();
								} catch (Exception e) {
								}

							}else{

								dismissProgDialog();
								Intent intnt = new Intent(this.getActivity(), DisplayFileTypeService.class);
								intnt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								Bundle bundle = new Bundle();
								bundle.putSerializable("data", paperMaster.get(0));
								intnt.putExtra("bundle", bundle);
								startActivity(intnt);

							}
						}
					}

				}
			} else {
				dismissProgDialog();

				String strin =Constants.file_not_found;

				showAlertMessage(Constants.alert,strin);
			}


		}
		else
		{

			dismissProgDialog();

			// Multi-level content passes the whole level list to the listing screen.
			Intent intnt = new Intent(this.getActivity(), DisplayFileTypeListing.class);
			intnt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			Bundle bundle = new Bundle();
			// The payload is the "data" entry of a Bundle stored under the "bundle" extra, and
			// readers need both keys.
			bundle.putSerializable("data", paperMaster);
			intnt.putExtra("bundle", bundle);
			startActivity(intnt);


		}

	}

	/**
	 * The whole product service is handed on so the title list can show each of its contents.
	 */
	private void startMultipleTypeServicesTitleListScreen(ProductServiceBean productServiceBean) {
		Bundle bundle = new Bundle();
		Intent intent = new Intent(this.getActivity(), DisplayAllServiceTitleListing.class);
		bundle.putSerializable("data", productServiceBean);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

		dismissProgDialog();
		intent.putExtra("bundle", bundle);
		startActivity(intent);
	}


	/**
	 * Only closes the progress dialog and logs. No screen is opened.
	 */
	private void startGSGService(PaperMasterBean paperMaster) {
		dismissProgDialog();
		LogEm.e("EM", "DashBoardFragment::::Start GSG");
	}

}
