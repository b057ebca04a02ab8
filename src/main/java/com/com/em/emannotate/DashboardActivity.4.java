package com.com.em.emannotate;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.listeners.LPTSelectionListener;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/*
 * Handles a click on a dashboard service: works out the board containers,
 * decides whether to open a sub-service list or load content, and looks up
 * animation content ids.
 */
public class DashboardActivity extends FragmentActivity implements
		LPTSelectionListener {

	/**
	 * Static fields, shared by every instance; they record the group and position of the last
	 * service clicked.
	 */
	public static int clicked_grp_id = -1;
	public static int clicked_pos = -1;

	private WeakReference<ArrayList<ProductGroupsBean>> arrobjProductGroups;
	private SqlQueriesSingletonEnum sqlQueriesSingleton;

	private int mboard_id = 0;

	public static boolean isserviceClickHandlerExecuting = false;
	/**
	 * Runs on the main thread via Handler after a short delay. It clears the in-progress flag and
	 * turns service clicks back on.
	 */
	private Runnable enableServicesRunnable = new Runnable() {
		@Override
		public void run() {
			isserviceClickHandlerExecuting = false;
			isserviceclickednew = true;
			enableServiceClick();
		}
	};

	private void serviceClickHandler(int clicked_pos, int clicked_grp_id) {
		LogEm.e("EM", "----DashboardActivity--OnService Clicked-----------");
		// Marks a click as in progress. It is cleared by enableServicesRunnable or by the
		// empty-content path further down.
		isserviceClickHandlerExecuting = true;
		DashboardActivity.clicked_pos = clicked_pos;
		DashboardActivity.clicked_grp_id = clicked_grp_id;

		// The group list comes from GlobalAppClass on every click, so both indexes must be valid
		// positions in that current list.
		arrobjProductGroups = new WeakReference<ArrayList<ProductGroupsBean>>(
				GlobalAppClass.getInstance().arrobjProductGroups);

		ProductGroupsBean objProductGroup = arrobjProductGroups.get().get(
				clicked_grp_id);

		final ArrayList<ProductServiceBean> ServiceBeans = objProductGroup
				.getmProductGroupServiceBean();

		final ProductServiceBean ServiceBean = ServiceBeans.get(clicked_pos);

		List<Integer> list_board_id = new ArrayList<Integer>(
				GlobalAppClass.getInstance().lhm_board_container_id.keySet());

		// Walk the board containers from last to first
		ListIterator<Integer> li2 = list_board_id
				.listIterator(GlobalAppClass.getInstance().lhm_board_container_id
						.size());

		String board_container_ids = "";

		// Appends the map values in reverse key order. For keys k1, k2, k3 holding "a", "b", "c",
		// the loop builds "c,b,a,".
		while (li2.hasPrevious()) {
			Integer index = li2.previous();

			board_container_ids = board_container_ids
					+ GlobalAppClass.getInstance().lhm_board_container_id
							.get(index) + ",";
		}

		// Drops the trailing comma, so "a,b,c," becomes "a,b,c". This requires at least one board
		// container entry; an empty map gives a length of 0 and substring(0, -1) throws
		// StringIndexOutOfBoundsException.
		board_container_ids = board_container_ids.substring(0,
				board_container_ids.length() - 1);

		int nBoard_Service_Id = ServiceBean.getmBoard_Service_Id();

		mboard_id = nBoard_Service_Id;

		// This query is built before the storage check but only run in the no-sub-service branch.
		String strQueryBoard_Tagging = sqlQueriesSingleton.getQueries()
				.getRepositoryContainerId(board_container_ids);

		File mdiSdCardRoot = new File(Constants.sdCard_Path);

		// When the storage root is missing, only the dialog is shown and no query is run.
		if (!mdiSdCardRoot.exists()) {
			showDialog_SDCARD_Not_Found("Learning App",
					Constants.str_sdcard_mesg_path);
		} else {

			// SubService check
			String strqueryService = sqlQueriesSingleton
					.getQueries()
					.getSubServiceForServices(
							arrobjProductGroups.get()
									.get(clicked_grp_id)
									.getmDashboardGroupId(),
							GlobalAppClass.getInstance().objBoardClassBean
									.getmRank_container_id(), nBoard_Service_Id,
							board_container_ids);

			com.com.em.db.CommentsDataSource objDataSource = new com.com.em.db.CommentsDataSource(
					DashboardActivity.this, strqueryService,
					"repository_board_service_tagging");

			objDataSource.open();
			ArrayList<ProductServiceBean> lst = objDataSource
					.getProductGroupServices();
			objDataSource.close();

			// Any sub-service found opens the listing screen instead of loading content directly.
			if (lst.size() > 0) {
				Log.w("EM", "subservice available ");
				// Posted before starting the listing, so service clicks are re-enabled 200 ms
				// later whether or not the new screen finishes.
				new Handler().postDelayed(enableServicesRunnable, 200);
				final Intent intent = new Intent(DashboardActivity.this,
						SubServicesListing.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("data_one", lst);
				bundle.putSerializable("data_two", ServiceBean);
				intent.putExtra("bundle", bundle);
				// The progress dialog is dismissed before the next activity starts.
				dismissProgDialog();
				startActivity(intent);
			} else {
				Log.w("EM", "subservice not available Start Titles Query");
				com.com.em.db.CommentsDataSource objDataSourceq = new com.com.em.db.CommentsDataSource(
						DashboardActivity.this, strQueryBoard_Tagging,
						"repository_board_tagging");
				objDataSourceq.open();
				ArrayList<Integer> arrRepository_container_id = objDataSourceq
						.getRepositoryContainerId(0);

				objDataSourceq.close();
				// ServiceBean is the element held in the global group list, so the ids set here
				// stay on it for later clicks.
				ServiceBean
						.setRepository_container_id(arrRepository_container_id);

				strQueryBoard_Tagging = sqlQueriesSingleton.getQueries()
						.getRepositoryServiceId(nBoard_Service_Id);

				objDataSourceq = new com.com.em.db.CommentsDataSource(
						DashboardActivity.this, strQueryBoard_Tagging,
						"repository_board_service_tagging");
				objDataSourceq.open();
				ArrayList<Integer> arrRepository_container_id2 = objDataSourceq
						.getRepositoryContainerId(1);

				objDataSourceq.close();
				ServiceBean.setRepository_service_id(arrRepository_container_id2);

				// toLowerCase makes the "animation" match case-insensitive. Any service name
				// containing it takes this branch, whatever its service type.
				if (ServiceBean.getmService_Name().toLowerCase()
						.contains("animation")) {
					Log.e("EM", "::::::if::::::");

					// The result is ServiceBean itself, now carrying the animation content ids and
					// the first row's settings.
					ProductServiceBean objProductGroupBean = getListOfAnimationContentIds(ServiceBean);
					if (objProductGroupBean.getmService_Type().equalsIgnoreCase(
							ServiceTypeEnum.TWO.toString())) {
						Log.e("EM", "ServiceTypeEnum: "
								+ ServiceTypeEnum.TWO.toString());
						// A single content id marks the first title as single-level and stamps
						// that content id on it.
						if (objProductGroupBean.getObjContentIds().size() == 1) {
							ArrayList<Integer> temp_titles = new ArrayList<Integer>();
							for (int i = 0; i < objProductGroupBean
									.getObjContentIds().size(); i++) {

								temp_titles.add(objProductGroupBean
										.getObjContentIds().get(i)
										.getmContentId());
							}

							// Content ids are comma-joined for the title query, so [12, 7] becomes
							// "12,7".
							String ids = TextUtils.join(",", temp_titles);

							ArrayList<PaperMasterBean> arrsubservices = getTitlesForCRSTitleType(ids);
							if (arrsubservices != null) {
								if (arrsubservices.size() > 0) {
									arrsubservices.get(0).setSingleLevelFound(
											true);
									arrsubservices
											.get(0)
											.setContent_id(
													objProductGroupBean
															.getObjContentIds()
															.get(0)
															.getmContentId());
									PaperServiceDetailBean objbean = new PaperServiceDetailBean();
									objbean.setmBoard_Service_Id(objProductGroupBean
											.getmBoard_Service_Id());
									// The same fixed content folder is used for both the TWO and
									// THREE service types.
									objbean.setmContent_Folder_Name("crsemr/public/resources/video");
									objbean.setmService_Name(objProductGroupBean
											.getmService_Name());
									objbean.setmService_Type(objProductGroupBean
											.getmService_Type());
									objbean.setmTemplate_Id(objProductGroupBean
											.getmTemplate_Id());
									objbean.setRepository_service_id(objProductGroupBean
											.getRepository_service_id());
									arrsubservices
											.get(0)
											.setObjPaperServiceDetailBean(
													objbean);
									startCrsTitleTypeService(arrsubservices);
								} else {
									dismissProgDialog();
									showAlertMessage(Constants.alert,
											Constants.no_level);
								}

							} else {
								dismissProgDialog();
								showAlertMessage(Constants.alert,
										Constants.no_level);
							}

						} else if (objProductGroupBean.getObjContentIds()
								.size() > 1) {
							ArrayList<Integer> temp_titles = new ArrayList<Integer>();
							for (int i = 0; i < objProductGroupBean
									.getObjContentIds().size(); i++) {

								temp_titles.add(objProductGroupBean
										.getObjContentIds().get(i)
										.getmContentId());
							}
							String ids3 = TextUtils.join(",", temp_titles);

							ArrayList<PaperMasterBean> arrsubservices = getTitlesForCRSTitleType(ids3);

							if (arrsubservices.size() > 0) {
								PaperServiceDetailBean objbean = new PaperServiceDetailBean();
								objbean.setmBoard_Service_Id(objProductGroupBean
										.getmBoard_Service_Id());
								objbean.setmContent_Folder_Name("crsemr/public/resources/video");
								objbean.setmService_Name(objProductGroupBean
										.getmService_Name());
								objbean.setmService_Type(objProductGroupBean
										.getmService_Type());
								objbean.setmTemplate_Id(objProductGroupBean
										.getmTemplate_Id());
								objbean.setRepository_service_id(objProductGroupBean
										.getRepository_service_id());
								arrsubservices.get(0)
										.setObjPaperServiceDetailBean(objbean);
								// Single-level is set only when exactly one title came back, even
								// though several content ids were queried.
								if (arrsubservices.size() > 1) {
									arrsubservices.get(0).setSingleLevelFound(
											false);
								} else {
									arrsubservices.get(0).setSingleLevelFound(
											true);
								}

								startCrsTitleTypeService(arrsubservices);
							} else {
								dismissProgDialog();
								showAlertMessage(Constants.alert,
										Constants.no_data_selected_service);
							}

						} else {

							dismissProgDialog();
							showAlertMessage(Constants.alert,
									Constants.no_level);
						}

					} else if (objProductGroupBean.getmService_Type()
							.equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {
						Log.e("EM",
								"DashBoardActivity :::: ServiceTypeEnum:CRS:::: "
										+ ServiceTypeEnum.THREE.toString());
						if (objProductGroupBean.getObjContentIds().size() == 1) {
							ArrayList<Integer> temp_titles = new ArrayList<Integer>();
							for (int i = 0; i < objProductGroupBean
									.getObjContentIds().size(); i++) {

								temp_titles.add(objProductGroupBean
										.getObjContentIds().get(i)
										.getmContentId());
							}

							String ids = TextUtils.join(",", temp_titles);

							ArrayList<PaperMasterBean> arrsubservices = getTitlesForCRSType(ids);
							if (arrsubservices != null) {
								if (arrsubservices.size() > 0) {
									arrsubservices.get(0).setSingleLevelFound(
											true);
									arrsubservices
											.get(0)
											.setContent_id(
													objProductGroupBean
															.getObjContentIds()
															.get(0)
															.getmContentId());
									PaperServiceDetailBean objbean = new PaperServiceDetailBean();
									objbean.setmBoard_Service_Id(objProductGroupBean
											.getmBoard_Service_Id());
									objbean.setmContent_Folder_Name("crsemr/public/resources/video");
									objbean.setmService_Name(objProductGroupBean
											.getmService_Name());
									objbean.setmService_Type(objProductGroupBean
											.getmService_Type());
									objbean.setmTemplate_Id(objProductGroupBean
											.getmTemplate_Id());
									objbean.setRepository_service_id(objProductGroupBean
											.getRepository_service_id());
									arrsubservices
											.get(0)
											.setObjPaperServiceDetailBean(
													objbean);
									startCrsTypeService(arrsubservices);
								} else {
									dismissProgDialog();
									showAlertMessage(Constants.alert,
											Constants.no_level);
								}
							} else {
								dismissProgDialog();
								showAlertMessage(Constants.alert,
										Constants.no_level);
							}

						} else if (objProductGroupBean.getObjContentIds()
								.size() > 1) {

							ArrayList<Integer> temp_titles = new ArrayList<Integer>();
							for (int i = 0; i < objProductGroupBean
									.getObjContentIds().size(); i++) {

								temp_titles.add(objProductGroupBean
										.getObjContentIds().get(i)
										.getmContentId());
							}

							String ids = TextUtils.join(",", temp_titles);

							ArrayList<PaperMasterBean> arrsubservices = getTitlesForCRSType(ids);

							if (arrsubservices.size() > 0) {
								PaperServiceDetailBean objbean = new PaperServiceDetailBean();
								objbean.setmBoard_Service_Id(objProductGroupBean
										.getmBoard_Service_Id());
								objbean.setmContent_Folder_Name("crsemr/public/resources/video");
								objbean.setmService_Name(objProductGroupBean
										.getmService_Name());
								objbean.setmService_Type(objProductGroupBean
										.getmService_Type());
								objbean.setmTemplate_Id(objProductGroupBean
										.getmTemplate_Id());
								objbean.setRepository_service_id(objProductGroupBean
										.getRepository_service_id());
								arrsubservices.get(0)
										.setObjPaperServiceDetailBean(objbean);
								if (arrsubservices.size() > 1) {
									arrsubservices.get(0).setSingleLevelFound(
											false);
								} else {
									arrsubservices.get(0).setSingleLevelFound(
											true);
								}
								startCrsTypeService(arrsubservices);
							} else {
								dismissProgDialog();
								showAlertMessage(Constants.alert,
										Constants.no_data_selected_service);
							}

						} else {

							dismissProgDialog();
							showAlertMessage(Constants.alert,
									Constants.no_level);
						}

					} else {
						// Animation services of any other type load content directly with the bean
						// as enriched above.
						loadContentData(objProductGroupBean);
					}
				} else {
					Log.e("EM", "DashboardActivity SERVICE TYPE::::::"
							+ ServiceBean.getmService_Type());
					String query_maincontent = "";
					// A null service type falls through to the general content-id query.
					if (ServiceBean.getmService_Type() != null) {
						// The type is trimmed before comparing, so padded values still match.
						// Types FOUR, SEVEN, SIX, TEN, TWELVE and NINE use the QnA content-id
						// query; every other type uses the general one.
						if (ServiceBean.getmService_Type().trim()
								.equalsIgnoreCase(ServiceTypeEnum.FOUR.toString())
								|| ServiceBean
										.getmService_Type()
										.trim()
										.equalsIgnoreCase(
												ServiceTypeEnum.SEVEN.toString())
								|| ServiceBean
										.getmService_Type()
										.trim()
										.equalsIgnoreCase(
												ServiceTypeEnum.SIX.toString())
								|| ServiceBean
										.getmService_Type()
										.trim()
										.equalsIgnoreCase(
												ServiceTypeEnum.TEN.toString())
								|| ServiceBean
										.getmService_Type()
										.trim()
										.equalsIgnoreCase(
												ServiceTypeEnum.TWELVE
														.toString())
								|| ServiceBean
										.getmService_Type()
										.trim()
										.equalsIgnoreCase(
												ServiceTypeEnum.NINE.toString())) {
							query_maincontent = sqlQueriesSingleton
									.getQueries()
									.getAllContentIdsforQnA(
											TextUtils.join(",",
													arrRepository_container_id),
											TextUtils.join(",",
													arrRepository_container_id2));

						} else {
							query_maincontent = sqlQueriesSingleton
									.getQueries()
									.getAllContentIds(
											TextUtils.join(",",
													arrRepository_container_id),
											TextUtils.join(",",
													arrRepository_container_id2));
						}
					} else {
						query_maincontent = sqlQueriesSingleton.getQueries()
								.getAllContentIds(
										TextUtils.join(",",
												arrRepository_container_id),
										TextUtils.join(",",
												arrRepository_container_id2));
					}

					com.com.em.db.CommentsDataSource objDataSourcecontentids = new com.com.em.db.CommentsDataSource(
							DashboardActivity.this, query_maincontent,
							"main_content");
					objDataSourcecontentids.open();

					ArrayList<ContentIdsBean> arrcontentids = new ArrayList<ContentIdsBean>();
					arrcontentids.clear();
					arrcontentids = objDataSourcecontentids.getContentIds();

					objDataSourcecontentids.close();
					// Content is loaded only when the query returned at least one content id.
					if (arrcontentids.size() > 0) {
						ServiceBean.setObjContentIds(arrcontentids);
						loadContentData(ServiceBean);
					} else {
						// On an empty result the flag is cleared at once, and the runnable also
						// re-enables service clicks after 200 ms.
						dismissProgDialog();
						new Handler().postDelayed(enableServicesRunnable, 200);
						showAlertMessage(Constants.alert,
								Constants.service_unavailable);
						isserviceClickHandlerExecuting = false;
					}
				}
			}
		}
	}

	private void showAlertMessage(String title, String Message) {

		final Dialog alertDialog = new Dialog(DashboardActivity.this);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.alertboxdialog);
		alertDialog.setTitle(title);

		TextView message = (TextView) alertDialog.findViewById(R.id.txt_title);
		message.setText(" " + Message);

		Button btnOk = (Button) alertDialog.findViewById(R.id.btn_yes);
		Button btnNo = (Button) alertDialog.findViewById(R.id.btn_no);
		btnNo.setVisibility(View.GONE);
		btnOk.setBackgroundResource(R.drawable.oka_btn_selector);
		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					alertDialog.dismiss();
					// Re-enables service clicks 200 ms after the alert is closed.
					new Handler().postDelayed(enableServicesRunnable, 200);
				} catch (Exception e) {
				}
			}
		});

		alertDialog.show();
		// Not cancelable, so only the OK button closes the dialog. That button is the path that
		// re-enables service clicks.
		alertDialog.setCancelable(false);
	}

	/**
	 * Returns the same bean it is given, filled in place rather than copied. It reads board keys
	 * by position, so the map needs at least three keys or list_board_id.get(2) throws.
	 */
	private ProductServiceBean getListOfAnimationContentIds(
			ProductServiceBean ServiceBean) {
		
		List<Integer> list_board_id = new ArrayList<Integer>(
				GlobalAppClass.getInstance().lhm_board_container_id.keySet());
		int count_iteration = 0;
		String stringArray = "";

		for (Iterator iterator = list_board_id.iterator(); iterator.hasNext();) {
			Integer boardIds = (Integer) iterator.next();
			stringArray = stringArray + boardIds + "#";
			count_iteration++;
		}
		Integer boardclassId = list_board_id.get(1);
		Integer mediumId = list_board_id.get(2);
		Integer categoryId = 0;
		String boardClass = "";
		String medium = "";
		String category = "";
		// With exactly five keys, the fifth key's value becomes the category and medium stays "".
		// Otherwise the third key's value is the medium. For keys [k0, k1, k2, k3, k4], boardClass
		// is the value of k1 and category is the value of k4.
		if (5 == count_iteration) {
			categoryId = list_board_id.get(4);
			boardClass = GlobalAppClass.getInstance().lhm_board_container_id
					.get(boardclassId);
			category = GlobalAppClass.getInstance().lhm_board_container_id
					.get(categoryId);
		} else {
			boardClass = GlobalAppClass.getInstance().lhm_board_container_id
					.get(boardclassId);
			medium = GlobalAppClass.getInstance().lhm_board_container_id
					.get(mediumId);
		}
		String mediumCategory = "";
		// The category wins when one was set; otherwise the medium is passed to the query in its
		// place.
		if ("".equals(category)) {
			mediumCategory = medium;
		} else {
			mediumCategory = category;
		}
		String strquery = sqlQueriesSingleton.getQueries()
				.getAllContentIdsListOfAnimation(mediumCategory, boardClass,
						TextUtils.join(",", ServiceBean.getRepository_service_id()));

		com.com.em.db.CommentsDataSource objds = new com.com.em.db.CommentsDataSource(
				DashboardActivity.this, strquery, "main_content");
		objds.open();

		ArrayList<ContentIdsBean> arrObjContentIds = new ArrayList<ContentIdsBean>();
		arrObjContentIds.clear();

		arrObjContentIds = objds.getContentIdsAnimation();

		objds.close();

		ProductServiceBean objServiceBeanMaster = null;
		objServiceBeanMaster = ServiceBean;
		// With no rows, the bean comes back exactly as it went in.
		if (arrObjContentIds.size() > 0) {
			// Service type is only filled in when missing or empty, but folder name, language type
			// and content ids are always overwritten from the first row.
			if (objServiceBeanMaster.getmService_Type()==null||objServiceBeanMaster.getmService_Type().equals("")) {
				objServiceBeanMaster.setmService_Type(arrObjContentIds.get(0).getmServiceType());
			}
			
			objServiceBeanMaster.setmContent_Folder_Name(arrObjContentIds.get(0)
					.getmContentFolderName());
			objServiceBeanMaster.setmLangType(arrObjContentIds.get(0)
					.getmLangType());
			objServiceBeanMaster.setObjContentIds(arrObjContentIds);
			int templateid = arrObjContentIds.get(0).getmTemplateId();
			// A template id of -1 from the first row leaves the bean's existing template id
			// unchanged.
			if (templateid != -1)
				objServiceBeanMaster.setmTemplate_Id(arrObjContentIds.get(0)
						.getmTemplateId());
			Log.e("EM",
					"getRepository_service_id 3232: "
							+ objServiceBeanMaster.getRepository_service_id());

		}

		return objServiceBeanMaster;
	}

}
