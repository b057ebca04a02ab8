package com.com.em.api.fragments;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import androidx.fragment.app.Fragment;
import com.com.em.api.listeners.ServiceSelectionListener;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.ContentQuestionMediaBean;
import com.com.em.bean.FormulaDetailBean;
import com.com.em.bean.PaperDetailBean_IITJEE;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperMasterBean_IITJEE;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.LoliPopCommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.AnimationServiceTypeListing;
import com.com.em.emannotate.DisplayCRSTitleTypeService;
import com.com.em.emannotate.DisplayCRSTypeService;
import com.com.em.emannotate.DisplayCrsTitleTypeListing;
import com.com.em.emannotate.DisplayCrsTypeListing;
import com.com.em.emannotate.DisplayFileTypeListing;
import com.com.em.emannotate.DisplayFileTypeService;
import com.com.em.emannotate.DisplayLOTypeListing;
import com.com.em.emannotate.Mecerplayer;
import com.com.em.emannotate.SubjectSelectionView;
import com.com.em.executors.EbookDownloadTask;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.listeners.DataserviceListener;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

/**
 * Fragment that sends a selected product service to the screen or background task for its service
 * type, and reads question, paper and formula lists from the local database.
 */
public class Offline_Fragment_Practice extends Fragment implements ServiceSelectionListener,
		DataserviceListener {

	private String clickedTitle;
	private SqlQueriesSingletonEnum sqlQueriesSingleton;
	private int iMainclass = 0;
	private long startTime = 0;

	/**
	 * Opens a data source for each call and closes it before returning. This method reads the
	 * sqlQueriesSingleton field, unlike the methods below, which use
	 * SqlQueriesSingletonEnum.INSTANCE.
	 */
	private ArrayList<ContentQuestionMediaBean> getAllQuestionsIds(
			String question_type_id) {
		ArrayList<ContentQuestionMediaBean> arrAllQuestionIds = new ArrayList<ContentQuestionMediaBean>();
		String strQuery = sqlQueriesSingleton.getQueries()
				.getAllQuestionsIdsForQuestionType(question_type_id);
		CommentsDataSource commentsDataSource = new CommentsDataSource(
				getActivity(), strQuery, "type_details");
		commentsDataSource.open();
		arrAllQuestionIds = commentsDataSource.getQuestionIds();
		commentsDataSource.close();
		return arrAllQuestionIds;
	}
	/**
	 * Question ids for one paper and subject; the data source gets an empty table name.
	 */
	public ArrayList<PaperDetailBean_IITJEE> getQuestionIDsForSelectedChapter(String paperId, String subjectId) {
		ArrayList<PaperDetailBean_IITJEE> arrPaperQuestionDetails = new ArrayList<PaperDetailBean_IITJEE>();
		SqlQueriesSingletonEnum singletonEnum = SqlQueriesSingletonEnum.INSTANCE;
		String strQuery = singletonEnum.getQueries()
				.getPreviousYearPaperQuestionIds_IITJEE(paperId, subjectId);
		CommentsDataSource commentsDataSource = new CommentsDataSource(
				getActivity(), strQuery, "");
		commentsDataSource.open();
		arrPaperQuestionDetails = commentsDataSource
				.getAllPreviousYearPaperQuestionIDs();
		commentsDataSource.close();
		return arrPaperQuestionDetails;
	}
	/**
	 * The first query argument is fixed at 1238; only mainClass and subjectId vary between calls.
	 */
	public ArrayList<PaperMasterBean_IITJEE> getPaperIDsForSelectedChapter(
			String subjectId, int mainClass) {
		ArrayList<PaperMasterBean_IITJEE> arrPaperMasterDetails = new ArrayList<PaperMasterBean_IITJEE>();
		SqlQueriesSingletonEnum singletonEnum = SqlQueriesSingletonEnum.INSTANCE;
		String strQuery = singletonEnum.getQueries()
				.getPreviousYearPaperIds_IITJEE(1238, mainClass, subjectId);
		CommentsDataSource commentsDataSource = new CommentsDataSource(
				getActivity(), strQuery, "");
		commentsDataSource.open();
		arrPaperMasterDetails = commentsDataSource
				.getAllPreviousYearPaperIDs();
		commentsDataSource.close();
		return arrPaperMasterDetails;
	}
	/**
	 * Formulas for one chapter and main class, read from content_formula_media.
	 */
	public ArrayList<FormulaDetailBean> getFormulasForSelectedChapter(int chapterId, int mainClassId) {
		ArrayList<FormulaDetailBean> arrFormulaList = new ArrayList<FormulaDetailBean>();
		SqlQueriesSingletonEnum singletonEnum = SqlQueriesSingletonEnum.INSTANCE;
		String strQuery = singletonEnum.getQueries()
				.getFormulaForSelectedChapter(chapterId, mainClassId);
		CommentsDataSource commentsDataSource = new CommentsDataSource(
				getActivity(), strQuery, "content_formula_media");
		commentsDataSource.open();
		arrFormulaList = commentsDataSource
				.getAllFormulaForSelectedChapter();
		commentsDataSource.close();
		return arrFormulaList;
	}

	/**
	 * Only the first bean decides the route, so the list must be non-empty. The animation screen
	 * needs both "animation" and "moral stories" in the lower-cased name. For example, "Animation
	 * - Moral Stories" matches, while "Animation Songs" goes to the listing or file path branch.
	 */
	private void startCrsTitleTypeService(
			final ArrayList<PaperMasterBean> arrPaperMasterBeans) {
		dismissProgDialog();
		Bundle bundle = new Bundle();
		if (arrPaperMasterBeans.get(0).getObjPaperServiceDetailBean()
				.getmService_Name().toLowerCase().contains("animation")
				&& arrPaperMasterBeans.get(0).getObjPaperServiceDetailBean()
						.getmService_Name().toLowerCase()
						.contains("moral stories")) {
			Intent intent = new Intent(getActivity(),
					AnimationServiceTypeListing.class);
			bundle.putSerializable("data", arrPaperMasterBeans);
			// SINGLE_TOP avoids stacking a second copy when the listing is already on top;
			// NEW_TASK is the flag set on every launch in this class.
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			dismissProgDialog();
			intent.putExtra("bundle", bundle);
			startActivity(intent);
		} else {
			if (!arrPaperMasterBeans.get(0).isSingleLevelFound()) {
				Intent intent = new Intent(getActivity(),
						DisplayCrsTitleTypeListing.class);
				bundle.putSerializable("data", arrPaperMasterBeans);
				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("bundle", bundle);
				startActivity(intent);
			} else {
				new GetFilePath(DisplayCRSTitleTypeService.class).execute(arrPaperMasterBeans
						.get(0));
			}

		}
	}

	/**
	 * Animation services always resolve the file directly, whatever singleLevelFound says. The
	 * other services show a listing when several levels exist.
	 */
	private void startCrsTypeService(
			final ArrayList<PaperMasterBean> arrPaperMasterBeans) {
		LogEm.e("EM", "DashboardActivity ::: startCrsTypeService : "
				+ arrPaperMasterBeans.get(0).getObjPaperServiceDetailBean()
						.getmService_Name().toLowerCase());
		if (arrPaperMasterBeans.get(0).getObjPaperServiceDetailBean()
				.getmService_Name().toLowerCase().contains("animation")) {
			new GetFilePath(DisplayCRSTypeService.class).execute(arrPaperMasterBeans
					.get(0));
		} else {
			Bundle bundle = new Bundle();
			if (!arrPaperMasterBeans.get(0).isSingleLevelFound()) {
				Intent objIntent = new Intent(getActivity(),
						DisplayCrsTypeListing.class);
				objIntent = new Intent(getActivity(), DisplayCrsTypeListing.class);
				bundle.putSerializable("data", arrPaperMasterBeans);
				objIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				dismissProgDialog();
				objIntent.putExtra("bundle", bundle);
				startActivity(objIntent);
			} else {
				dismissProgDialog();
				new GetFilePath(DisplayCRSTypeService.class).execute(arrPaperMasterBeans
						.get(0));
			}
		}
	}

	/**
	 * Same list-or-open rule for Learning Outcome services, using GetFilePath_LoType for the
	 * single-level case.
	 */
	private void startLOTypeService(
			final ArrayList<PaperMasterBean> paperMasterBeans) {// Learning
																// Outcome
		if (!paperMasterBeans.get(0).isSingleLevelFound()) {
			Bundle bndlPractice = new Bundle();

			Intent intent = new Intent(getActivity(), DisplayLOTypeListing.class);
			bndlPractice.putSerializable("data", paperMasterBeans);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			dismissProgDialog();
			intent.putExtra("bundle", bndlPractice);
			startActivity(intent);
		} else {
			new GetFilePath_LoType().execute(paperMasterBeans.get(0));
		}
	}

	/**
	 * Routes on the service name. Names containing "animation" handle only types TWO and THREE;
	 * any other type does nothing. For other names, a single content id is turned into one
	 * PaperMasterBean and dispatched by type, and several content ids open the title list.
	 */
	private void LoadServices(final ProductServiceBean objProductServiceBean) {

		String strprod_id = objProductServiceBean.getmService_Name();
		LogEm.e("EM", "DashboardAct ::: LoadServices");
		if (strprod_id.toLowerCase().contains("animation")) {
			String serviceType = objProductServiceBean.getmService_Type();
			if (serviceType.equalsIgnoreCase(ServiceTypeEnum.TWO.toString())) {
				if (objProductServiceBean.getObjContentIds().size() == 1) {
					ArrayList<PaperMasterBean> arrPaperMasterBeans = objProductServiceBean
							.getArrPaperMasterBeans();
					if (arrPaperMasterBeans != null) {
						startCrsTitleTypeService(arrPaperMasterBeans);
					} else {
						showAlertMessage("Alert",
								"No level found selected service!");
					}
				} else {
					ArrayList<PaperMasterBean> arrPaperMasterBeans = objProductServiceBean
							.getArrPaperMasterBeans();
					if (arrPaperMasterBeans.size() > 0) {
						startCrsTitleTypeService(arrPaperMasterBeans);
					} else {
						showAlertMessage("Alert",
								"No level found selected service!");
					}

				}
			}

			else if (serviceType
					.equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {
				LogEm.e("EM", "DashBoardActivity :::: ServiceTypeEnum:CRS:::: "
						+ ServiceTypeEnum.THREE.toString());
				// With no content ids at all, the no_level alert is shown.
				if (objProductServiceBean.getObjContentIds().size() == 1) {
					ArrayList<PaperMasterBean> arrPaperMasterBeans = objProductServiceBean
							.getArrPaperMasterBeans();
					if (arrPaperMasterBeans.size() > 0) {
						startCrsTypeService(arrPaperMasterBeans);
					} else {
						dismissProgDialog();
						showAlertMessage(
								com.com.em.util.Constants.alert,
								com.com.em.util.Constants.no_data_selected_service);
					}
				} else if (objProductServiceBean.getObjContentIds().size() > 1) {
					ArrayList<PaperMasterBean> arrPaperMasterBeans = objProductServiceBean
							.getArrPaperMasterBeans();
					if (arrPaperMasterBeans.size() > 0) {
						startCrsTypeService(arrPaperMasterBeans);
					} else {
						dismissProgDialog();
						showAlertMessage(
								com.com.em.util.Constants.alert,
								com.com.em.util.Constants.no_data_selected_service);
					}
				} else {
					dismissProgDialog();
					showAlertMessage(com.com.em.util.Constants.alert,
							com.com.em.util.Constants.no_level);
				}
			}
		} else {
			LogEm.e("EM", "DashboardActivity LoadServices Else");
			if (objProductServiceBean.getObjContentIds().size() == 1) {
				ContentIdsBean objContentIdsBean = objProductServiceBean
						.getObjContentIds().get(0);

				// singleLevelFound true makes the start* methods open the content directly instead
				// of a listing.
				PaperMasterBean objPaperMasterBean = new PaperMasterBean();
				objPaperMasterBean.setSingleLevelFound(true);
				objPaperMasterBean
						.setContent_id(objContentIdsBean.getmContentId());

				PaperServiceDetailBean paperServiceDetailBean = new PaperServiceDetailBean();

				paperServiceDetailBean
						.setmBoard_Service_Id(objProductServiceBean
								.getmBoard_Service_Id());
				// Content-level values win when non-empty; product-level values are the fallback.
				// Service type and language follow the same rule.
				if (objContentIdsBean.getmContentFolderName().equals("")) {
					paperServiceDetailBean
							.setmContent_Folder_Name(objProductServiceBean
									.getmContent_Folder_Name());
				} else {
					paperServiceDetailBean
							.setmContent_Folder_Name(objContentIdsBean
									.getmContentFolderName());
				}
				// Service name is the reverse: the product name wins, and the first content id's
				// name is used only when the product name is empty.
				if (!objProductServiceBean.getmService_Name().equals("")) {
					paperServiceDetailBean
							.setmService_Name(objProductServiceBean
									.getmService_Name());
				} else {
					paperServiceDetailBean
							.setmService_Name(objProductServiceBean
									.getObjContentIds().get(0)
									.getmServiceName());
				}
				if (objContentIdsBean.getmServiceType().equals("")) {
					paperServiceDetailBean
							.setmService_Type(objProductServiceBean
									.getmService_Type());
				} else {
					paperServiceDetailBean.setmService_Type(objContentIdsBean
							.getmServiceType());
				}
				if (objContentIdsBean.getmTemplateId() == -1) {
					paperServiceDetailBean.setmTemplate_Id(objProductServiceBean
							.getmTemplate_Id());
				} else {
					paperServiceDetailBean.setmTemplate_Id(objContentIdsBean
							.getmTemplateId());
				}

				if (objProductServiceBean.getmTemplate_Id() != -1) {
					paperServiceDetailBean.setmTemplate_Id(objProductServiceBean
							.getmTemplate_Id());
				} else {
					paperServiceDetailBean.setmTemplate_Id(objProductServiceBean
							.getmTemplate_Id());
				}

				if (objContentIdsBean.getmLangType().equals("")) {
					paperServiceDetailBean.setmLangType(objProductServiceBean
							.getmLangType());
				} else {
					paperServiceDetailBean.setmLangType(objContentIdsBean
							.getmLangType());
				}
				paperServiceDetailBean.setRepository_service_id(objProductServiceBean
						.getRepository_service_id());
				objPaperMasterBean.setPaper_id(objContentIdsBean
						.getPaper_master_paper_id());
				objPaperMasterBean.setPaper_name(objContentIdsBean
						.getPaper_master_paper_name());
				objPaperMasterBean
						.setObjPaperServiceDetailBean(paperServiceDetailBean);
				clickedTitle = objContentIdsBean.getType_details_desc();
				ArrayList<PaperMasterBean> arrPaperMasterBeans = new ArrayList<PaperMasterBean>();
				arrPaperMasterBeans.add(objPaperMasterBean);
				
				// serviceType must be non-null because it is trimmed. Every comparison trims and
				// ignores case, so " one " matches the same as "ONE".
				String serviceType = paperServiceDetailBean.getmService_Type();
				LogEm.e("EM", "------------>-------" + "Service Type-------->"
						+ serviceType.trim());
				if (serviceType.trim().equalsIgnoreCase(
						ServiceTypeEnum.ONE.toString())) {
					startFileTypeScreen(arrPaperMasterBeans);
				} else if (serviceType.trim().equalsIgnoreCase(
						ServiceTypeEnum.TWO.toString())) {
					startCrsTitleTypeService(arrPaperMasterBeans);
				} else if (serviceType.trim().equalsIgnoreCase(
						ServiceTypeEnum.THREE.toString())) {
					startCrsTypeService(arrPaperMasterBeans);// CRS
				} 				
				else if (serviceType.trim().equalsIgnoreCase(
						ServiceTypeEnum.FIVE.toString())) {
					startPaperTypeService(arrPaperMasterBeans);
				} else if (serviceType.trim().equalsIgnoreCase(
						ServiceTypeEnum.EIGHT.toString())) {// LO -> Learning
															// Outcomes
					startLOTypeService(arrPaperMasterBeans);
				} else if (serviceType.trim().equalsIgnoreCase(
						ServiceTypeEnum.TEN.toString())) {// NCRT books
					try {
						// isEBookDownloading is a static guard, so at most one NcrtBooks task
						// starts from here. A tap while it is true is only logged.
						if (!EbookDownloadTask.isEBookDownloading) {
							String strFilePath = "";
							try {
								// Any failure reading the stored path counts as "no local copy"
								// and leads to a download.
								LoliPopCommentsDataSource objCommentsDataSource = new LoliPopCommentsDataSource(SubjectSelectionView.mActivity);
								objCommentsDataSource.open();
								strFilePath = objCommentsDataSource.getPdflocalPath(String.valueOf(arrPaperMasterBeans.get(0).getContent_id()), com.com.em.util.Constants.licenseId);
							} catch (Exception e) {
								strFilePath = "";
							}
							// A download starts only when no local PDF path is recorded; with a
							// recorded path this method does nothing more.
							if (strFilePath == null || strFilePath.equalsIgnoreCase("")) {
								// The flag is set before execute, so a second selection arriving
								// before the task runs is already blocked.
								EbookDownloadTask.isEBookDownloading = true;
								new NcrtBooks(arrPaperMasterBeans).execute("");
							}	
						} else {
							LogEm.e("EM", "BOLOCKEDDDDDDD");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				} else if (serviceType.trim().equalsIgnoreCase(
						ServiceTypeEnum.ELEVEN.toString())) {
					// The LMS HTML path is copied from the first content id onto the service
					// detail, because startLMSTypeScreen reads it through getHtmlPathforLMS.
					if (arrPaperMasterBeans.get(0).isSingleLevelFound()) {
						ArrayList<ContentIdsBean> arrContentIds = objProductServiceBean
								.getObjContentIds();
						if (arrContentIds != null && arrContentIds.size() > 0) {
							String strHtmlcontent = arrContentIds.get(0)
									.getHtmlParhforLmsContent();
							arrPaperMasterBeans.get(0)
									.getObjPaperServiceDetailBean()
									.setHtmlPathforLMS(strHtmlcontent);
						}
					}
					startLMSTypeScreen(arrPaperMasterBeans,
							objProductServiceBean);
				}
				
				else if (serviceType.trim().equalsIgnoreCase(
						ServiceTypeEnum.TWO.toString())) {
					startCrsTitleTypeService(arrPaperMasterBeans);
				} else if (serviceType.trim().equalsIgnoreCase(
						ServiceTypeEnum.THREE.toString())) {
					startCrsTypeService(arrPaperMasterBeans);// CRS
				} else if (serviceType.trim().equalsIgnoreCase(
						ServiceTypeEnum.FIVE.toString())) {
					startPaperTypeService(arrPaperMasterBeans);
				} else if (serviceType.trim().equalsIgnoreCase(
						ServiceTypeEnum.EIGHT.toString())) {// LO -> Learning
															// Outcomes
					startLOTypeService(arrPaperMasterBeans);
				} else if (serviceType.trim().equalsIgnoreCase(
						ServiceTypeEnum.TEN.toString())) {// NCRT books

					try {
						new NcrtBooks(arrPaperMasterBeans).execute("");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				else if (serviceType.trim().equalsIgnoreCase(
						ServiceTypeEnum.FOURTEEN.toString())) {// JSON activity
					LogEm.e("EM", "ServiceTypeEnum serviceType:JSON_ACTIVITY :::" + serviceType);
					startFileTypeScreen(arrPaperMasterBeans);

				} else {
					dismissProgDialog();
					LogEm.e("EM",
							"ServiceTypeEnum serviceType: " + serviceType);
					showAlertMessage(com.com.em.util.Constants.alert,
							com.com.em.util.Constants.service);
				}
			} 
			
			else {

				LogEm.e("EM", "DashboardActivity:::Multiple Type services:::");
				// More than one content id: the user picks a title before any content opens.
				startMultipleTypeServicesTitleListScreen(objProductServiceBean);
			}
		}
	}

	/**
	 * The list must be non-empty. A single level resolves one file and picks a viewer from its
	 * location and extension; otherwise the file listing opens.
	 */
	private void startLMSTypeScreen(
			final ArrayList<PaperMasterBean> arrPaperMasterBeans,
			ProductServiceBean objProductServiceBean) {
		LogEm.e("EM",
				"::::::::::::::DashBoardFragment:::::::222:::startFileTypeScreen():::::::::"
						+ arrPaperMasterBeans.get(0).getContent_id());
		if (arrPaperMasterBeans.get(0).isSingleLevelFound()) {
			ContentFileMediaBean content_file_path;

			content_file_path = new Util().getSelectedFilePath(getActivity(),
					arrPaperMasterBeans.get(0).getContent_id(),
					arrPaperMasterBeans.get(0).getObjPaperServiceDetailBean()
							.getmService_Type());

			String objPaperMasterBean;

			objPaperMasterBean = content_file_path.getFile_path();

			// This sets the static content_path, which relPath and prepareServicePlayUrl below
			// depend on.
			com.com.em.util.Constants.content_path = arrPaperMasterBeans.get(0)
					.getObjPaperServiceDetailBean().getmContent_Folder_Name();

			EmCryptoService.decryptString(objPaperMasterBean);

			// Drop non-printable characters from the stored LMS path
			String LmsPath = arrPaperMasterBeans.get(0)
					.getObjPaperServiceDetailBean().getHtmlPathforLMS()
					.replaceAll("[^\\p{Print}]", "");

			String filepath = "";
			LogEm.e("EM", "LMS FILE PATH:::::::::::::: :: " + LmsPath);
			String relPath = "";

			// For type ELEVEN the path is rooted under "crsemr/". For example, LmsPath
			// "course/index.htm" gives relPath "crsemr/course/index.htm" and filepath sdCard_Path
			// + projectName_fromxml + "/crsemr/course/index.htm".
			if (arrPaperMasterBeans
					.get(0)
					.getObjPaperServiceDetailBean()
					.getmService_Type()
					.equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {
				relPath = "crsemr/" + LmsPath;
				filepath = com.com.em.util.Constants.sdCard_Path
						+ com.com.em.util.Constants.projectName_fromxml + "/" + relPath;
				// From here on LmsPath carries the "crsemr/" prefix, so the iSpring, player.htm
				// and .htm checks below test the prefixed path.
				LmsPath = relPath;
			} else {
				filepath = getHtmlFilePath(LmsPath);
				relPath = com.com.em.util.Constants.content_path + "/" + LmsPath;
			}
			// Fall back to the external SD card copy when the file is missing
			try {
				// The external card copy replaces filepath only when it exists. Otherwise the
				// primary path stays and the exists check below fails, unless it is a PDF. An
				// exception here also leaves filepath unchanged.
				if (!new File(filepath).exists()) {
					String extPath = com.com.em.util.Constants.EXT_LSDCARD_ANDROID_FOLDER_PATH
							+ "/ExampleVendor/"
							+ com.com.em.util.Constants.projectName_fromxml + "/" + relPath;
					if (new File(extPath).exists()) {
						filepath = extPath;
					}

				}
			} catch (Exception e) {
				// ignore
			}
			File file = new File(filepath);
			LogEm.e("EM", "file path 1 :: " + file.getAbsolutePath());
			LogEm.e("EM",
					"Constants.content_path 2 :: " + com.com.em.util.Constants.content_path);

			// A path containing ".pdf" goes on to the viewers even when no file is on disk.
			if (file.exists() || filepath.contains(".pdf")) {

				// Get the parent folder of the file
				boolean isContentIspring = false;
				// Files in the same folder decide the viewer: any name containing "lms.js", in any
				// case, marks iSpring content. listFiles returns null for a missing or unreadable
				// folder, which leaves the flag false.
				File parentFolder = file.getAbsoluteFile().getParentFile();
				String file_parent = parentFolder.getAbsolutePath();
				File file_dir = new File(file_parent);

				File[] files = file_dir.listFiles();
				if (files != null) {
					for (int i = 0; i < files.length; i++) {
						String chkfile = files[i].getName();
						if (chkfile.toLowerCase().contains("lms.js")) {
							isContentIspring = true;
							break;
						}

					}
				}
				LogEm.e("EM", ":::IsContentIspring:::" + isContentIspring);
				if (isContentIspring) {
					dismissProgDialog();

					// Only this branch records iMainclass and startTime; the player.htm branch
					// below does not.
					iMainclass = 1;
					startTime = System.currentTimeMillis();

					isContainISpring(LmsPath,
							arrPaperMasterBeans.get(0)
									.getObjPaperServiceDetailBean()
									.getmService_Name());
				} else if (LmsPath.contains("player.htm")) {
					// Call to check and display whether it is iSpring content
					dismissProgDialog();

					isContainISpring(LmsPath,
							arrPaperMasterBeans.get(0)
									.getObjPaperServiceDetailBean()
									.getmService_Name());
				} else if (LmsPath.contains(".htm")
						&& arrPaperMasterBeans
								.get(0)
								.getObjPaperServiceDetailBean()
								.getmService_Type()
								.equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {

					// contains(".htm") also matches ".html", so both extensions take this branch
					// for type ELEVEN.
					dismissProgDialog();
					isContainLms(filepath,
							arrPaperMasterBeans.get(0)
									.getObjPaperServiceDetailBean()
									.getmService_Name());
				} else {

					LogEm.e("EM", "file_root_dir_path DDSSSSS:: " + filepath);
					// On SDK 17 and below, outside the excluded manufacturer, the file goes
					// straight to DisplayFileTypeService and the mp4 handling below is skipped.
					if (Build.VERSION.SDK_INT <= 17
							&& !(Build.MANUFACTURER.toLowerCase()
									.contains("samsung"))) {
						dismissProgDialog();
						Intent browserPracIntent = new Intent(getActivity(),
								DisplayFileTypeService.class);
						browserPracIntent
								.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle browserPracBundle = new Bundle();
						browserPracBundle.putSerializable("data",
								arrPaperMasterBeans.get(0));
						browserPracIntent.putExtra("bundle", browserPracBundle);
						startActivity(browserPracIntent);
					} else {

						if (LmsPath.toLowerCase().contains(".mp4")) {

							try {
								File myFile = new File(
										Environment
												.getExternalStorageDirectory()
												.getAbsolutePath()
												+ "/index.html");
								// createNewFile returns false when the file already exists.
								// FileOutputStream then truncates it, so each play overwrites the
								// previous index.html wrapper.
								myFile.createNewFile();
								FileOutputStream fOut = new FileOutputStream(
										myFile);
								OutputStreamWriter myOutWriter = new OutputStreamWriter(
										fOut);
								myOutWriter
										.append(mp4Template(prepareServicePlayUrl(
												LmsPath,
												com.com.em.util.Constants.content_path)));
								myOutWriter.close();
								fOut.close();
								if (android.os.Build.MANUFACTURER
										.equalsIgnoreCase("MECER")) {
									Intent intnt = new Intent(getActivity(),
											Mecerplayer.class);
									intnt.putExtra(
											"urldata",
											prepareServicePlayUrl(LmsPath,
													com.com.em.util.Constants.content_path));
									startActivity(intnt);
								} else {
									// Other devices get the wrapper file but no player; Osname()
									// == 1 shows the unsupported-file alert instead.
									if (1 == Util.Osname()) {
										dismissProgDialog();
										showDialog_File_Not_Found(
												com.com.em.util.Constants.alert,
												com.com.em.util.Constants.txt_filetypenotsupported);
									} else {
										LogEm.e("EM", "EM browser Commented");
									}
								}
								// The progress dialog is dismissed after either manufacturer
								// branch; an exception skips this call.
								dismissProgDialog();
							} catch (Exception e) {
							}
						}
						else {
							dismissProgDialog();
							Intent browserPracIntent = new Intent(getActivity(),
									DisplayFileTypeService.class);
							browserPracIntent
									.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
							Bundle browserPracBundle = new Bundle();
							browserPracBundle.putSerializable("data",
									arrPaperMasterBeans.get(0));
							browserPracIntent.putExtra("bundle",
									browserPracBundle);
							startActivity(browserPracIntent);
						}
					}
				}

			} else {

				dismissProgDialog();
				showAlertMessage(com.com.em.util.Constants.alert,
						com.com.em.util.Constants.file_not_found);
			}
		} else {
			dismissProgDialog();

			// Several levels: the list is handed to the file listing screen.
			Intent intent = new Intent(getActivity(), DisplayFileTypeListing.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			Bundle bundle = new Bundle();
			bundle.putSerializable("data", arrPaperMasterBeans);
			intent.putExtra("bundle", bundle);
			startActivity(intent);
		}

	}

}
