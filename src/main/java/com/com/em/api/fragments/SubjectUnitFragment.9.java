package com.com.em.api.fragments;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.android.em.process.MainActivity;
import com.com.em.ContentPlayerMaster;
import com.com.em.adapters.LptSubServicesAdapter_ObjContentIdsUnitFlowOther;
import com.com.em.api.listeners.GetSubjectChapterTopicSelectionTaskListener;
import com.com.em.api.listeners.GetSubjectChapterTopicSelectionTaskListenerUnitFlow;
import com.com.em.api.listeners.ServiceSelectionListenerUnitFlow;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.ContentQuestionMediaBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.dataservice.DecryptorTaskISpring;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.DisplayCRSTitleTypeService;
import com.com.em.emannotate.DisplayCRSTypeService;
import com.com.em.emannotate.DisplayFileTypeService;
import com.com.em.emannotate.DisplayLOTypeListing;
import com.com.em.emannotate.DisplayPaperTypeListing;
import com.com.em.emannotate.DisplayPaperTypeService;
import com.com.em.emannotate.MediaFileTypeDisplayHelper;
import com.com.em.emannotate.PdfAnnotationFragActivity;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.listeners.DataserviceListener;
import com.com.em.papers.DisplayPaperIITJEEActivityMain;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.Util;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

/**
 * Fragment that lists a product service's content and, when an item is picked, opens the screen
 * that matches the service type.
 */
public class SubjectUnitFragment extends Fragment implements View.OnClickListener,
		GetSubjectChapterTopicSelectionTaskListener,
		GetSubjectChapterTopicSelectionTaskListenerUnitFlow,
		ServiceSelectionListenerUnitFlow, DataserviceListener {

	private RecyclerView rec_lpt_sub_services;
	private RecyclerView rec_lpt_sub_servicesAnimation;
	private RecyclerView rec_lpt_sub_service_titles_other;
	private boolean isNewPlayerJs;

	private ProductServiceBean objProductGroupServiceBean;

	private int iMainclass = 0;
	private long startTime = 0;
	private String STR_TAG = "EM";
	private ProgressDialog pDialog;
	private Context context;

	private SqlQueriesSingletonEnum sqlQueriesSingleton;

	/**
	 * Builds a PaperMasterBean for one content item and opens the screen for its service type. The
	 * item's folder name, service type and template override the service's own values unless they
	 * are "" or -1. i indexes the service's container id list and content id list, so it must be
	 * in range for both.
	 */
	private void startContentDisplayScreen(ContentIdsBean objContentBean, int i) {

		Log.e("EM",":::DsiplayAllServiceTitleListing:::startContentDisplayScreen()");
		Log.i(STR_TAG, "getmLangType :: "+objContentBean.getmLangType());
		Log.i(STR_TAG, "getmContentFolderName :: "+objContentBean.getmContentFolderName());
		Log.i(STR_TAG, "getmTemplateId :: "+objContentBean.getmTemplateId());
		Log.i(STR_TAG, "getmContentId :: "+objContentBean.getmContentId());

		PaperMasterBean paperInfo = new PaperMasterBean();
		paperInfo.setSingleLevelFound(true);
		paperInfo.setContent_id(objContentBean.getmContentId());

		/**	set paper service details to all content under this service*/
		PaperServiceDetailBean objDetailBean = new PaperServiceDetailBean();
		objDetailBean.setmLangType(objContentBean.getmLangType());
		objDetailBean.setmBoard_Service_Id(objProductGroupServiceBean.getmBoard_Service_Id());
		// equals is called on the item's folder name and service type, so both must be non-null;
		// "" means take the service's value.
		if(objContentBean.getmContentFolderName().equals("")){
			objDetailBean.setmContent_Folder_Name(objProductGroupServiceBean.getmContent_Folder_Name());
		}else{
			objDetailBean.setmContent_Folder_Name(objContentBean.getmContentFolderName());
		}
		objDetailBean.setmService_Name(objProductGroupServiceBean.getmService_Name());
		if(objContentBean.getmServiceType().equals("")){
			objDetailBean.setmService_Type(objProductGroupServiceBean.getmService_Type());
		}else{
			objDetailBean.setmService_Type(objContentBean.getmServiceType());
		}
		// A template id of -1 on the item means none is set, so the service's template is used.
		if(objContentBean.getmTemplateId() == -1){
			objDetailBean.setmTemplate_Id(objProductGroupServiceBean.getmTemplate_Id());
		}else{
			objDetailBean.setmTemplate_Id(objContentBean.getmTemplateId());
		}
		paperInfo.setPaper_id(objContentBean.getPaper_master_paper_id());
		paperInfo.setPaper_name(objContentBean.getPaper_master_paper_name());
		objDetailBean.setRepository_service_id(objProductGroupServiceBean.getRepository_service_id());
		paperInfo.setObjPaperServiceDetailBean(objDetailBean);

		// The type is trimmed and compared without case. A type that matches no branch opens
		// nothing and leaves pDialog as it is.
		if(objDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.EIGHT.toString())){
			startLOTypeService(paperInfo);
		}else if(objDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.ONE.toString())){
			iMainclass=1;
			startTime = System.currentTimeMillis();
			new MediaFileTypeDisplayHelper(getActivity(),null,pDialog,STR_TAG,DisplayFileTypeService.class).startFileTypeScreen(paperInfo);
		}else if(objDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWO.toString())){
			iMainclass=1;
			startTime = System.currentTimeMillis();
			new MediaFileTypeDisplayHelper(getActivity(),null,pDialog,STR_TAG,DisplayCRSTitleTypeService.class).startFileTypeScreen(paperInfo);
		}else if(objDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.THREE.toString())){
			iMainclass=1;
			startTime = System.currentTimeMillis();
			new MediaFileTypeDisplayHelper(getActivity(),null,pDialog,STR_TAG,DisplayCRSTypeService.class).startFileTypeScreen(paperInfo);
		}else if(objDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.FIVE.toString())){
			Bundle bundle = new Bundle();
			Intent intent;
			String servName = objDetailBean.getmService_Name();
			// A case-sensitive substring match, so any service name containing "JEE Papers" opens
			// the JEE paper screen instead of the generic paper screen.
			if(servName.contains("JEE Papers")){
				intent = new Intent(getActivity(),DisplayPaperIITJEEActivityMain.class);
			}else{
				intent = new Intent(getActivity(),DisplayPaperTypeService.class);
			}
			bundle.putSerializable("data",paperInfo);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("bundle", bundle);
			// The dialog is closed before the next activity starts.
			dismissProgDialog();
			startActivity(intent);
		}else if(objDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWELVE.toString())){
			LogEm.e("EM", "ServiceTypeEnum: "+ServiceTypeEnum.FOUR.toString());
			LogEm.e("EM", "ServiceTypeEnum QUESTION::222222: "+objDetailBean.getmLangType());
			ArrayList<String> ids = new ArrayList<String>();

			// Only the container at position i is queried, so the joined id list holds a single
			// id.
			ids.add(objProductGroupServiceBean.getRepository_container_id().get(i)+"");

			// TextUtils.join gives comma-separated lists: container [12] and service ids [3, 7]
			// become "12" and "3,7".
			String sql = sqlQueriesSingleton.getQueries().getAllContentIdsforQnA(android.text.TextUtils.join(",", ids),android.text.TextUtils.join(",", objProductGroupServiceBean.getRepository_service_id()));
			CommentsDataSource commentsDataSource = new CommentsDataSource(getActivity(), sql, "main_content");
			commentsDataSource.open();
			ArrayList<ContentIdsBean> levelObjectTitleList = new ArrayList<ContentIdsBean>();
			levelObjectTitleList.clear();
			levelObjectTitleList = commentsDataSource.getContentIds();
			commentsDataSource.close();

			if (levelObjectTitleList.size()>0) {
				// The service's content id list is replaced by the query result, so later reads of
				// getObjContentIds in this method see these rows.
				objProductGroupServiceBean.setObjContentIds(levelObjectTitleList);
				// Only the first returned row is used to build paperInfo1.
				ContentIdsBean objContentBeans = objProductGroupServiceBean.getObjContentIds().get(0);
				PaperMasterBean paperInfo1 = new PaperMasterBean();
				paperInfo1.setSingleLevelFound(true);
				paperInfo1.setContent_id(objContentBeans.getmContentId());
				/**	set paper service details to all content under this service*/
				PaperServiceDetailBean objDetailBean1 = new PaperServiceDetailBean();
				objDetailBean1.setmBoard_Service_Id(objProductGroupServiceBean.getmBoard_Service_Id());
				if(objContentBeans.getmContentFolderName().equals("")){
					objDetailBean1.setmContent_Folder_Name(objProductGroupServiceBean.getmContent_Folder_Name());
				}else{
					objDetailBean1.setmContent_Folder_Name(objContentBeans.getmContentFolderName());
				}
				// When the service has no name, the first row's service name is used.
				if(!objProductGroupServiceBean.getmService_Name().equals("")){
					objDetailBean1.setmService_Name(objProductGroupServiceBean.getmService_Name());
				}else{
					objDetailBean1.setmService_Name(objProductGroupServiceBean.getObjContentIds().get(0).getmServiceName());
				}
				if(objContentBeans.getmServiceType().equals("")){
					objDetailBean1.setmService_Type(objProductGroupServiceBean.getmService_Type());
				}else{
					objDetailBean1.setmService_Type(objContentBeans.getmServiceType());
				}
				if(objContentBeans.getmTemplateId() == -1){
					objDetailBean1.setmTemplate_Id(objProductGroupServiceBean.getmTemplate_Id());
				}else{
					objDetailBean1.setmTemplate_Id(objContentBeans.getmTemplateId());
				}
				if(objProductGroupServiceBean.getmTemplate_Id()!=-1){
					objDetailBean1.setmTemplate_Id(objProductGroupServiceBean.getmTemplate_Id());
				}else{
					objDetailBean1.setmTemplate_Id(objProductGroupServiceBean.getmTemplate_Id());
				}
				if(objContentBeans.getmLangType().equals("")){
					objDetailBean1.setmLangType(objProductGroupServiceBean.getmLangType());
				}else{
					objDetailBean1.setmLangType(objContentBeans.getmLangType());
				}
				objDetailBean1.setRepository_service_id(objProductGroupServiceBean.getRepository_service_id());
				paperInfo1.setPaper_id(objContentBeans.getPaper_master_paper_id());
				paperInfo1.setPaper_name(objContentBeans.getPaper_master_paper_name());
				paperInfo1.setObjPaperServiceDetailBean(objDetailBean1);

				ArrayList<PaperMasterBean> dataListPaper = new ArrayList<PaperMasterBean>();

				dataListPaper.add(paperInfo1);
				String mService_Type = objDetailBean1.getmService_Type();
				if(objProductGroupServiceBean.getObjContentIds().size()>=1){
					ArrayList<Integer> idsQQ = new ArrayList<Integer>();

					// Collects the content id of every returned row, so questions are fetched for
					// all of them, e.g. ids 4, 9 and 15 become "4,9,15".
					for(int k=0;k<(objProductGroupServiceBean.getObjContentIds().size());k++){
						idsQQ.add(objProductGroupServiceBean.getObjContentIds().get(k).getmContentId());
					}
					ArrayList<ContentQuestionMediaBean> mcqsDatas = getAllQuestionsIds(android.text.TextUtils.join(",", idsQQ));

					if(mcqsDatas.size()>0){
						PaperServiceDetailBean objDetailBean2 = new PaperServiceDetailBean();
						objDetailBean2.setmBoard_Service_Id(objProductGroupServiceBean.getmBoard_Service_Id());
						objDetailBean2.setmContent_Folder_Name(objProductGroupServiceBean.getmContent_Folder_Name());
						objDetailBean2.setmService_Name(objProductGroupServiceBean.getmService_Name());
						objDetailBean2.setmService_Type(objProductGroupServiceBean.getmService_Type());
						objDetailBean2.setmTemplate_Id(objProductGroupServiceBean.getmTemplate_Id());
						objDetailBean2.setRepository_service_id(objProductGroupServiceBean.getRepository_service_id());

						// Language is set only when the service has none, and is then taken from
						// the first row.
						if(objProductGroupServiceBean.getmLangType().equals("")){
							objDetailBean2.setmLangType(objProductGroupServiceBean.getObjContentIds().get(0).getmLangType());
						}

						// Only the first question carries the service detail bean.
						mcqsDatas.get(0).setObjPaperServiceDetailBean(objDetailBean2);
						startQuestionTypeService(mcqsDatas);
					}else{
						dismissProgDialog();
						showAlertMessage(Constants.alert, Constants.no_ques_selected_service);
					}
				}else{
					dismissProgDialog();
					showAlertMessage(Constants.alert, Constants.no_level);
				}
			}else{
				// An empty query result closes the dialog and shows no message.
				dismissProgDialog();
				return;
			}
		}else if(objDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())){
			if(paperInfo.isSingleLevelFound()){
				String htmlpathforws="";
				ArrayList<ContentIdsBean> contentIdsBeans0 = objProductGroupServiceBean.getObjContentIds();
				if(contentIdsBeans0!= null && contentIdsBeans0.size() > 0){
					// This is the LMS html path of item i; it stays "" when the list is null or
					// empty.
					htmlpathforws = contentIdsBeans0.get(i).getHtmlParhforLmsContent();
					paperInfo.getObjPaperServiceDetailBean().setHtmlPathforLMS(htmlpathforws);
				}
				ContentFileMediaBean objContentFileMediaBean = new Util().getSelectedFilePath(getActivity(),paperInfo.getContent_id(), paperInfo.getObjPaperServiceDetailBean().getmService_Type());
				Constants.content_path = paperInfo.getObjPaperServiceDetailBean().getmContent_Folder_Name();
				EmCryptoService.decryptString(objContentFileMediaBean.getFile_path());
				// Characters outside printable ASCII are stripped from the stored path, e.g.
				// "unit1/index.html\n" becomes "crsemr/unit1/index.html".
				String filePath =  "crsemr/" +htmlpathforws.replaceAll("[^\\p{Print}]", "");
				// Full path is sdCard_Path + projectName_fromxml + "/" + filePath.
				String filenames = Constants.sdCard_Path + Constants.projectName_fromxml+"/"+filePath;
				String breadcrumb = paperInfo.getObjPaperServiceDetailBean().getmService_Name();
				// Only paths containing ".htm" anywhere are opened; any other path reports file
				// not found.
				if(filenames.contains(".htm")) {
					File checkState = new File(filenames);
					if(checkState.exists()){
						if(Constants.STREAMINGMODE){
							Intent in1 = new Intent(getActivity(),ContentPlayerMaster.class);
							in1.putExtra("path", filenames);
							getActivity().startActivity(in1);
						}else{
							// Mode 1 decrypts the page's folder: ".../crsemr/unit1/index.html" is
							// passed as ".../crsemr/unit1/", with this fragment as the listener.
							// The dialog is not closed on this path.
							if (Constants.IspringFileMode == 1) {
								isNewPlayerJs = checkPlayerJsStatus(filenames);
								new DecryptorTaskISpring(getActivity(), this, "mnt/extsd/", "FLASH2HTML", ServiceTypeEnum.TWENTY,
										0, null).execute("", filenames.substring(0, filenames.lastIndexOf("/")) + "/");
							}else{
								iMainclass=1;
								startTime = System.currentTimeMillis();
								Intent intent = new Intent(getActivity(), MainActivity.class);
								intent.putExtra("HTML_PATH", filenames);
								intent.putExtra("BREADCRUMB", ""+breadcrumb);
								intent.putExtra("SDCARD_PATH", Constants.sdCard_Path);
								intent.putExtra("PROJECT_PATH", Constants.projectName_fromxml);
								intent.putExtra("IS_HTML_ENC",true);
								intent.putExtra("IS_CONTENT_ISPRING", false);
								intent.putExtra("isNewPlayerJs", false);
								intent.putExtra("IS_STREAMING", Constants.isVideoStreamingEnabled);
								intent.putExtra("ISLMS", true);
								startActivity(intent);
								dismissProgDialog();
							}
						}
					}else{
						dismissProgDialog();
						showAlertMessage(Constants.alert, Constants.file_not_found);
					}
				}else{
					dismissProgDialog();
					showAlertMessage(Constants.alert, Constants.file_not_found);
				}
			}
		}
		else if(objDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.FOURTEEN.toString())){
			iMainclass=1;
			startTime = System.currentTimeMillis();
			Intent intent = new Intent(getActivity(),DisplayFileTypeService.class);
			Bundle bundle = new Bundle();

			bundle.putSerializable("data",paperInfo);
			intent.putExtra("bundle", bundle);
			dismissProgDialog();
			startActivity(intent);
			Log.e("EM", "FOURTEEN SERVICE");
			dismissProgDialog();
		}
	}

	/**
	 * Opens an LMS html page in MainActivity when the path contains ".htm" and the file exists. A
	 * path without ".htm" is ignored and shows no message. Unlike the ELEVEN branch above, this
	 * also passes ANDROID_AUDIO_PLAYER.
	 */
	private void isContainLms(String el11Path, String service_name) {
		File checkIndex = new File(el11Path);

		if(el11Path.contains(".htm")){
			if(checkIndex.exists()){
				iMainclass = 1;
				startTime = System.currentTimeMillis();
				Intent intent = new Intent(getActivity(), MainActivity.class);	//to encrypted html
				intent.putExtra("HTML_PATH", el11Path);
				intent.putExtra("BREADCRUMB", ""+service_name);
				intent.putExtra("SDCARD_PATH", Constants.sdCard_Path);
				intent.putExtra("PROJECT_PATH", Constants.projectName_fromxml);
				intent.putExtra("IS_HTML_ENC", true);
				intent.putExtra("IS_CONTENT_ISPRING", false);
				intent.putExtra("isNewPlayerJs", false);
				intent.putExtra("IS_STREAMING", Constants.isVideoStreamingEnabled);
				intent.putExtra("ISLMS", true);
				intent.putExtra("ANDROID_AUDIO_PLAYER", Constants.IsAndroidAudioPlayerEnabled);
				startActivity(intent);
			}else{
				showAlertMessage(Constants.alert, Constants.file_not_found);
			}
		}
	}

	/**
	 * The list must be non-empty, since its first element decides between the listing screen
	 * (whole list) and the single paper screen (first element).
	 */
	private void startPaperTypeService(final ArrayList<PaperMasterBean> objPaperBean) {

		dismissProgDialog();
		Bundle bundle = new Bundle();
		Intent intent;
		if(!objPaperBean.get(0).isSingleLevelFound()){
			intent = new Intent(getActivity(),DisplayPaperTypeListing.class);
			bundle.putSerializable("data",objPaperBean);
		}else{
			intent = new Intent(getActivity(),DisplayPaperTypeService.class);
			bundle.putSerializable("data",objPaperBean.get(0));
		}

		// JEE service names override either choice and open the JEE screen with the first element
		// only, even when the listing was chosen.
		if(objPaperBean.get(0).getObjPaperServiceDetailBean().getmService_Name().contains("Test Series_JEE") || objPaperBean.get(0).getObjPaperServiceDetailBean().getmService_Name().contains("JEE Papers")){
			intent = new Intent(getActivity(),DisplayPaperIITJEEActivityMain.class);
			bundle.putSerializable("data",objPaperBean.get(0));
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("bundle", bundle);
		startActivity(intent);
	}

	/**
	 * A list whose first element is not single-level opens the LO listing with the whole list.
	 * Otherwise only the first element is resolved to a file path in the background.
	 */
	private void startLOTypeService(ArrayList<PaperMasterBean> objPaperBean) {
		if(!objPaperBean.get(0).isSingleLevelFound()){
			Bundle bundle1 = new Bundle();
			Intent intent1 = new Intent(getActivity(),DisplayLOTypeListing.class);
			bundle1.putSerializable("data",objPaperBean);
			intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			dismissProgDialog();
			intent1.putExtra("bundle", bundle1);
			startActivity(intent1);
		}else{
			new GetFilePath_LoType().execute(objPaperBean.get(0));
		}
	}	
	
	/**
	 * Keeps the bean for later item clicks and swaps the visible list to the titles list, hiding
	 * both service lists.
	 */
	private void startMultipleTypeServicesTitleListScreen(ProductServiceBean objProductGroupServiceBean) {

		this.objProductGroupServiceBean = objProductGroupServiceBean;

		rec_lpt_sub_service_titles_other.setVisibility(RecyclerView.VISIBLE);
		rec_lpt_sub_services.setVisibility(RecyclerView.GONE);
		rec_lpt_sub_servicesAnimation.setVisibility(RecyclerView.GONE);

		this.setVisibility(1);
		Constants.isSubServiceSelected = 1;

		LptSubServicesAdapter_ObjContentIdsUnitFlowOther adapter = new LptSubServicesAdapter_ObjContentIdsUnitFlowOther(objProductGroupServiceBean.getmService_Type().trim(), objProductGroupServiceBean.getObjContentIds(), context,"#000000");
		rec_lpt_sub_service_titles_other.setAdapter(adapter);
	}

	private String prepareServicePlayUrl(String source){
		String playUrl = "";
		URI url = null;
		try {
			url = new URI("http", null, "localhost", 8087 , "/"+Constants.content_path+"/"+source, null, null);
			playUrl = url.toASCIIString().trim();
		} catch (URISyntaxException e) {
			e.printStackTrace();
			return "";
		}
		playUrl = changeFileExtensionToLower(playUrl);
		return playUrl;
	}

	/**
	 * A null path opens nothing.
	 */
	private void startPdfViewerApp(String path,int i) {
		if(path != null){
			Intent intent = new Intent(getActivity(),PdfAnnotationFragActivity.class);
			intent.putExtra("file_path", path);
			intent.putExtra("is_last_open_pdf", false);
			intent.putExtra("isBookmark", false);
			intent.putExtra("isFavorite", false);
			intent.putExtra("isExitOption", false);
			getActivity().startActivity(intent);
		}
	}

	/**
	 * Resolves a single paper bean's file path in the background.
	 */
	private void startLOTypeService(PaperMasterBean objPaperBean) {
		new GetFilePath1().execute(objPaperBean);
	}
}
