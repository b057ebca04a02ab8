package com.com.em.emannotate;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.ContentQuestionMediaBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.listeners.LPTSelectionListener;
import com.com.em.util.Constants;
import com.com.em.util.ServiceTypeEnum;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

/**
 * Receives a selected product service and opens the screen that matches its service type. Every
 * launch goes through a Bundle stored under the "bundle" extra, with the payload under "data".
 */
public class DashboardActivity extends FragmentActivity implements LPTSelectionListener {

	/**
	 * Both start at -1 until a selection sets them. They are forwarded as the "postion" and
	 * "clicked_group_id" extras, which are read back by these exact key strings.
	 */
	public static int clicked_grp_id=-1,clicked_pos=-1;
	private WeakReference<ArrayList<ContentQuestionMediaBean>> weakArrContentQuestionMediaBean;
	/**
	 * Names containing "animation" in any case are not handled here. Exactly one content id builds
	 * a single-level paper and dispatches on its type. Any other count, including zero, opens the
	 * multi-service title list.
	 */
	private void LoadServices( ProductServiceBean objProductServiceBean)
	{
		String mService_Name = objProductServiceBean.getmService_Name();
		Log.e("EM","DashboardAct ::: LoadServices");
		if (!mService_Name.toLowerCase().contains("animation")) {
			Log.e("EM","DashboardActivity LoadServices Else");
			if (objProductServiceBean.getObjContentIds().size() == 1) {
				ContentIdsBean objContentIds = objProductServiceBean.getObjContentIds().get(0);
				PaperMasterBean objPaperMasterBean = new PaperMasterBean();
				objPaperMasterBean.setSingleLevelFound(true);
				objPaperMasterBean.setContent_id(objContentIds.getmContentId());

				PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
				objPaperServiceDetailBean.setmBoard_Service_Id(objProductServiceBean.getmBoard_Service_Id());
				// For these fields a content-level value wins. An empty string means it is not
				// set, so the product-level value is used instead.
				if (objContentIds.getmContentFolderName().equals("")) {
					objPaperServiceDetailBean.setmContent_Folder_Name(objProductServiceBean.getmContent_Folder_Name());
				}
				else {
					objPaperServiceDetailBean.setmContent_Folder_Name(objContentIds.getmContentFolderName());
				}
				// The name works the other way round: the product name is preferred, and the first
				// content id's name is used only when the product name is empty.
				if (!(objProductServiceBean.getmService_Name().equals(""))) {
					objPaperServiceDetailBean.setmService_Name(objProductServiceBean.getmService_Name());
				}
				else {
					objPaperServiceDetailBean.setmService_Name(objProductServiceBean.getObjContentIds().get(0).getmServiceName());
				}
				if (objContentIds.getmServiceType().equals("")) {
					objPaperServiceDetailBean.setmService_Type(objProductServiceBean.getmService_Type());
				}
				else {
					objPaperServiceDetailBean.setmService_Type(objContentIds.getmServiceType());
				}
				if(objContentIds.getmTemplateId() == -1){
					objPaperServiceDetailBean.setmTemplate_Id(objProductServiceBean.getmTemplate_Id());
				}
				else {
					objPaperServiceDetailBean.setmTemplate_Id(objContentIds.getmTemplateId());
				}

				if(objProductServiceBean.getmTemplate_Id() != -1){
					objPaperServiceDetailBean.setmTemplate_Id(objProductServiceBean.getmTemplate_Id());
				}
				else
				{
					objPaperServiceDetailBean.setmTemplate_Id(objProductServiceBean.getmTemplate_Id());
				}
				//-------------------------set language type--------------------------
				if(objContentIds.getmLangType().equals("")){
					objPaperServiceDetailBean.setmLangType(objProductServiceBean.getmLangType());
				}
				else {
					objPaperServiceDetailBean.setmLangType(objContentIds.getmLangType());
				}
				//--------------end-----------------------------------------------------

				objPaperServiceDetailBean.setRepository_service_id(objProductServiceBean.getRepository_service_id());
				objPaperMasterBean.setPaper_id(objContentIds.getPaper_master_paper_id());
				objPaperMasterBean.setPaper_name(objContentIds.getPaper_master_paper_name());
				objPaperMasterBean.setObjPaperServiceDetailBean(objPaperServiceDetailBean);
				ArrayList<PaperMasterBean> arr = new ArrayList<PaperMasterBean>();
				arr.add(objPaperMasterBean);
				// The type is trimmed and compared case-insensitively against the enum names, so "
				// one " matches ONE.
				String serviceType = objPaperServiceDetailBean.getmService_Type();
				Log.e("EM","------------>-------Service Type-------->"+serviceType.trim());
				// ONE and ELEVEN share the file-type screen.
				if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.ONE.toString())) {
					startFileTypeScreen(arr);
				}
				else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {
					startFileTypeScreen(arr);
				}
				else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.TWO.toString())) {
					startCrsTitleTypeService(arr);
				}
				else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {
					startCrsTypeService(arr);
				}
				else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.FIVE.toString())) {
					startPaperTypeService(arr);
				}
				else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.EIGHT.toString())) {
					startLOTypeService(arr);
				}
				else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.TEN.toString())) {
					try {

						new NcrtBooks(arr).execute("");
					}
					catch (Exception e) {
						e.printStackTrace();
					}
				}
				else {
					// The progress dialog is closed before the alert so the two do not overlap.
					dismissProgDialog();


					Log.e("EM","ServiceTypeEnum serviceType: "+serviceType);
					showAlertMessage(Constants.alert,Constants.service);
				}
			}
			else
			{
				Log.e("EM","DashboardActivity:::Multiple Type services:::");
				startMultipleTypeServicesTitleListScreen(objProductServiceBean);
		}
		}
	}

	/**
	 * Passes the whole product bean, not a paper bean, because the list screen handles every
	 * content id itself.
	 */
	private void startMultipleTypeServicesTitleListScreen(ProductServiceBean objPaperServiceDetailBean) {
		Bundle bundle = new Bundle();
		Intent intent = new Intent(DashboardActivity.this, DisplayAllServiceTitleListing.class);
		bundle.putSerializable("data", objPaperServiceDetailBean);
		intent.setFlags(805306368);
		dismissProgDialog();
		intent.putExtra("bundle", bundle);
		startActivity(intent);
	}

	/**
	 * Opens the screen that matches the service type of the selected service.
	 *
	 * @param objProductServiceBean the selected service
	 */
	private void loadContentData( ProductServiceBean objProductServiceBean) {
		// A null type skips the checks below and goes straight to LoadServices. NINE, SEVEN, SIX,
		// FOUR and TWELVE are handled here, and every other type falls through to LoadServices as
		// well.
		String serviceType = objProductServiceBean.getmService_Type();
		Log.e("EM", "DashboardActivity: loadContentData:::serviceType: "+serviceType);
		if(serviceType == null){
			LoadServices(objProductServiceBean);
		}
		else {
			if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.NINE.toString())) {
				Log.e("EM","ServiceTypeEnum: "+ServiceTypeEnum.NINE.toString());
				PaperMasterBean objPaperMasterBean = new PaperMasterBean();
				objPaperMasterBean.setSingleLevelFound(true);
				// Assumes at least one content id. An empty list throws at get(0).
				objPaperMasterBean.setContent_id(objProductServiceBean.getObjContentIds().get(0).getmContentId());
				PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
				objPaperServiceDetailBean.setmBoard_Service_Id(objProductServiceBean.getmBoard_Service_Id());
				objPaperServiceDetailBean.setmContent_Folder_Name(objProductServiceBean.getmContent_Folder_Name());
				objPaperServiceDetailBean.setmService_Name(objProductServiceBean.getmService_Name());
				objPaperServiceDetailBean.setmService_Type(objProductServiceBean.getmService_Type());
				objPaperServiceDetailBean.setmTemplate_Id(objProductServiceBean.getmTemplate_Id());
				objPaperServiceDetailBean.setRepository_service_id(objProductServiceBean.getRepository_service_id());
				objPaperMasterBean.setObjPaperServiceDetailBean(objPaperServiceDetailBean);
				startGSGService(objPaperMasterBean);
			}
			else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.SEVEN.toString())) {
				Log.e("EM","ServiceTypeEnum: "+ServiceTypeEnum.SEVEN.toString());
				PaperMasterBean objPaperMasterBean = new PaperMasterBean();
				objPaperMasterBean.setSingleLevelFound(true);
				objPaperMasterBean.setContent_id(objProductServiceBean.getObjContentIds().get(0).getmContentId());
				PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
				objPaperServiceDetailBean.setmBoard_Service_Id(objProductServiceBean.getmBoard_Service_Id());
				objPaperServiceDetailBean.setmContent_Folder_Name(objProductServiceBean.getmContent_Folder_Name());
				objPaperServiceDetailBean.setmService_Name(objProductServiceBean.getmService_Name());
				objPaperServiceDetailBean.setmService_Type(objProductServiceBean.getmService_Type());
				objPaperServiceDetailBean.setmTemplate_Id(objProductServiceBean.getmTemplate_Id());
				objPaperServiceDetailBean.setRepository_service_id(objProductServiceBean.getRepository_service_id());
				// Only the SEVEN path copies the language type. The NINE path leaves it unset.
				objPaperServiceDetailBean.setmLangType(objProductServiceBean.getmLangType());
				objPaperMasterBean.setObjPaperServiceDetailBean(objPaperServiceDetailBean);
				startTestService(objPaperMasterBean);
			}
			else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.SIX.toString())) {
				// SIX opens no screen. It only closes the dialog and shows the service alert.
				dismissProgDialog();
				Log.e("EM", "ServiceTypeEnum: " + ServiceTypeEnum.SIX.toString());
				showAlertMessage(Constants.alert, Constants.service);
			} else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.FOUR.toString())||serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.TWELVE.toString())) {

					Log.e("EM", "ServiceTypeEnum: " + ServiceTypeEnum.FOUR.toString());
					Log.e("EM", "ServiceTypeEnum QUESTION::: " + objProductServiceBean.getmLangType());
					if (objProductServiceBean.getObjContentIds().size() >= 1) {
						ArrayList<Integer> arrList = new ArrayList<Integer>();
						for (int i = 0; i < objProductServiceBean.getObjContentIds().size(); i++) {
							arrList.add(Integer.valueOf(objProductServiceBean.getObjContentIds().get(i).getmContentId()));
						}
						// The ids are joined with commas, for example ids 12, 15 and 40 become
						// "12,15,40".
						ArrayList<ContentQuestionMediaBean> arrContentQuestionMediaBean = getQllQuestionsIds(TextUtils
								.join(",", arrList));
						// An empty result opens nothing and shows the no-questions alert instead.
						if (arrContentQuestionMediaBean.size() >  0) {
							PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
							objPaperServiceDetailBean.setmBoard_Service_Id(objProductServiceBean.getmBoard_Service_Id());
							objPaperServiceDetailBean.setmContent_Folder_Name(objProductServiceBean.getmContent_Folder_Name());
							objPaperServiceDetailBean.setmService_Name(objProductServiceBean.getmService_Name());
							objPaperServiceDetailBean.setmService_Type(objProductServiceBean.getmService_Type());
							objPaperServiceDetailBean.setmTemplate_Id(objProductServiceBean.getmTemplate_Id());
							objPaperServiceDetailBean.setRepository_service_id(objProductServiceBean.getRepository_service_id());
							//-------------------------set language type--------------------------
							if(objProductServiceBean.getmLangType().equals("")) {
								objPaperServiceDetailBean.setmLangType(objProductServiceBean.getObjContentIds().get(0).getmLangType());
							}
							//--------------end-----------------------------------------------------
							arrContentQuestionMediaBean.get(0).setObjPaperServiceDetailBean(objPaperServiceDetailBean);
							startQuestionTypeService(arrContentQuestionMediaBean);
						} else {
							dismissProgDialog();
							showAlertMessage(Constants.alert,Constants.no_ques_selected_service);
						}
					} else {
						dismissProgDialog();
						showAlertMessage(Constants.alert, Constants.no_level);

					}
				}
			else {
				LoadServices(objProductServiceBean);
			}
		}
	}

	/**
	 * Also forwards the clicked position and group id from the static fields.
	 */
	private void startGSGService(PaperMasterBean objPaperMasterBean) {

		dismissProgDialog();
		Intent intent = new Intent(DashboardActivity.this, StartGsgService.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", objPaperMasterBean);

		intent.setFlags(805306368);
		intent.putExtra("bundle", bundle);
		intent.putExtra("postion", clicked_pos);
		intent.putExtra("clicked_group_id", clicked_grp_id);
		startActivity(intent);
	}



	private void startTestService(PaperMasterBean objPaperMasterBean) {
		dismissProgDialog();
		Intent intent = new Intent(DashboardActivity.this, TestChooseActivityNemr.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", objPaperMasterBean);
		intent.setFlags(805306368);
		intent.putExtra("bundle", bundle);
		intent.putExtra("postion", clicked_pos);
		intent.putExtra("clicked_group_id", clicked_grp_id);
		startActivity(intent);
	}

	/**
	 * A bean that is not single-level opens the listing with the whole list. A single-level bean
	 * opens the detail screen with only the first bean. LoadServices always sets single-level to
	 * true.
	 */
	private void startPaperTypeService(ArrayList<PaperMasterBean> objPaperMasterBeanList) {
		dismissProgDialog();
		if (!objPaperMasterBeanList.get(0).isSingleLevelFound()) {
			Bundle bundle = new Bundle();
			Intent intent = new Intent(DashboardActivity.this, DisplayPaperTypeListing.class);
			bundle.putSerializable("data", objPaperMasterBeanList);
			intent.setFlags(805306368);
			intent.putExtra("bundle", bundle);
			startActivity(intent);
		} else {
			Bundle bundle = new Bundle();
			Intent intent = new Intent(DashboardActivity.this, DisplayPaperTypeService.class);
			bundle.putSerializable("data", objPaperMasterBeanList.get(0));
			intent.setFlags(805306368);
			intent.putExtra("bundle", bundle);
			startActivity(intent);
		}
	}

	private void startQuestionTypeService(ArrayList<ContentQuestionMediaBean> arrContentQuestionMediaBean) {
		dismissProgDialog();
		weakArrContentQuestionMediaBean = new WeakReference<ArrayList<ContentQuestionMediaBean>>(arrContentQuestionMediaBean) ;
		Intent intent = new Intent(DashboardActivity.this, DisplayQuestionTypeService.class);
		Bundle bundle = new Bundle();
		intent.setFlags(805306368);
		// get() cannot return null here, because the method parameter still holds the list
		// strongly.
		bundle.putSerializable("data", weakArrContentQuestionMediaBean.get());
		intent.putExtra("bundle", bundle);
		startActivity(intent);
		weakArrContentQuestionMediaBean.clear();
	}

	private void startCrsTitleTypeService(ArrayList<PaperMasterBean> objPaperMasterBeanList) {
		dismissProgDialog();
		Bundle bundle = new Bundle();
		if (objPaperMasterBeanList.get(0).getObjPaperServiceDetailBean().getmService_Name().toLowerCase()
				.contains("animation")
				&& objPaperMasterBeanList.get(0).getObjPaperServiceDetailBean().getmService_Name().toLowerCase()
						.contains("Moral Stories")) {
			Intent intent = new Intent(DashboardActivity.this, AnimationServiceTypeListing.class);
			bundle.putSerializable("data", objPaperMasterBeanList);
			intent.setFlags(805306368);
			dismissProgDialog();
			intent.putExtra("bundle", bundle);
			startActivity(intent);
		} else {
			if (!objPaperMasterBeanList.get(0).isSingleLevelFound()) {
				Intent intent = new Intent(DashboardActivity.this, DisplayCrsTitleTypeListing.class);
				bundle.putSerializable("data", objPaperMasterBeanList);
				intent.setFlags(805306368);
				intent.putExtra("bundle", bundle);
				startActivity(intent);
			} else {

				// A single-level entry first resolves its file path in a background task, which
				// then opens the given screen.
				new GetFilePath(DisplayCRSTitleTypeService.class).execute(objPaperMasterBeanList.get(0));
			}
		}
	}

	private void startLOTypeService(ArrayList<PaperMasterBean> objPaperMasterBeanList) {

		if (!objPaperMasterBeanList.get(0).isSingleLevelFound()) {
			Bundle bundle = new Bundle();
			Intent intent = new Intent(DashboardActivity.this, DisplayLOTypeListing.class);
			bundle.putSerializable("data", objPaperMasterBeanList);
			intent.setFlags(805306368);
			dismissProgDialog();
			intent.putExtra("bundle", bundle);
			startActivity(intent);
		} else {
			// The single-level LO path also resolves its file path in a background task instead of
			// opening a listing.
			new GetFilePath_LoType().execute(objPaperMasterBeanList.get(0));

		}
	}

	private void startCrsTypeService(ArrayList<PaperMasterBean> objPaperMasterBeanList) {

		Log.e("EM","DashboardActivity ::: startCrsTypeService : "+objPaperMasterBeanList.get(0).getObjPaperServiceDetailBean().getmService_Name().toLowerCase());

		if (!objPaperMasterBeanList.get(0).getObjPaperServiceDetailBean().getmService_Name().toLowerCase()
				.contains("animation")) {
			Bundle bundle = new Bundle();
			if (!objPaperMasterBeanList.get(0).isSingleLevelFound()) {
				Intent intent = new Intent(DashboardActivity.this, DisplayCrsTypeListing.class);
				intent = new Intent(DashboardActivity.this, DisplayCrsTypeListing.class);
				bundle.putSerializable("data", objPaperMasterBeanList);
				intent.setFlags(805306368);
				dismissProgDialog();
				intent.putExtra("bundle", bundle);
				startActivity(intent);
			}
			else {
				dismissProgDialog();
				new GetFilePath(DisplayCRSTypeService.class).execute(objPaperMasterBeanList.get(0));
			}
		}
		else {
			Bundle bundle = new Bundle();
			Intent intent = new Intent(DashboardActivity.this, AnimationServiceTypeListing.class);
			bundle.putSerializable("data", objPaperMasterBeanList);
			intent.setFlags(805306368);
			dismissProgDialog();
			intent.putExtra("bundle", bundle);
			startActivity(intent);
		}
	}

	/**
	 * Builds the local server play URL for a file and lowercases its extension.
	 *
	 * @param filePath path of the file to play
	 * @param folderName content folder, also stored as the current content path
	 * @return the play URL, or an empty string if it cannot be built
	 */
	private String prepareServicePlayUrl(String filePath, String folderName) {
		// Sets the global content path as a side effect, even when building the URL fails below.
		Constants.content_path = folderName;
		URI uri;
		String playUrl = filePath;
		try {
			if (filePath.contains(".mp4") && filePath.contains("crsemr/public/resources/video")) {
				uri = new URI("http", null, "localhost", 8087, "/" + filePath, null, null);
			} else {
				uri = new URI("http", null, "localhost", 8087, "/" + folderName + "/" + filePath, null, null);
			}
			// The multi-argument URI constructor quotes illegal characters, and toASCIIString also
			// escapes non-ASCII ones, so "my file.html" becomes "my%20file.html".
			playUrl = uri.toASCIIString().trim();
			playUrl = changeFileExtensionToLower(playUrl);
		} catch (URISyntaxException e) {
			e.printStackTrace();
			// Callers receive an empty string on failure, not null, so they must check for "".
			return "";
		}
		return playUrl;
	}

}
