/*
 * Loads, off the UI thread, the product groups and the services available in each group for the
 * resource-rack level the student is on, and hands them to an LPTListener. onPreExecute shows a
 * progress dialog the user cannot cancel and resets the shared state. doInBackground takes the
 * search path, driven by the SubjectModel passed in and its search breadcrumb, or the normal path,
 * driven by the session's resource_rack_back_stack_navigator. Both paths first look up the rack's
 * child levels, and only when there are none do they load the dashboard groups and attach each
 * group's services through a per-group lookup. isTopic is set while a type "6" rack is resolved
 * and later changes which container id the service queries receive; most failures are caught, so
 * the result can be an empty list or null.
 */
package com.com.em.executors;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.api.listeners.LPTListener;
import com.com.em.bean.McqBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.bean.ResourceRackIdentifier;
import com.com.em.bean.SubjectModel;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.LoliPopCommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.DashboardActivity;
import com.com.em.emannotate.SubjectSelectionView;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.Util;

import java.util.ArrayList;

/**
 * doInBackground ignores its String arguments; the result is the list of product groups handed to
 * the listener in onPostExecute.
 */
public class GetLPTServices_AsyncTask extends AsyncTask<String, String, ArrayList<ProductGroupsBean>> {
	private Context mContext;
	private LPTListener mCallback;
	/**
	 * Screen_code is compared with 32 in doInBackground and in onPostExecute, so the same value
	 * selects both the loading path and the listener method.
	 */
	private int selected_subject_id, Screen_code;
	/**
	 * Comma-separated rack ids passed to the service query; each per-group lookup rebuilds it from
	 * scratch before using it.
	 */
	private String str_board_container_id;
	/**
	 * Created empty in onPreExecute, then replaced by getProductGroups only when the current rack
	 * has no child levels.
	 */
	private ArrayList<ProductGroupsBean> arrobjProductGroups;
	private ProgressDialog progressDialog;
	/**
	 * Child levels of the current rack; an empty list marks a leaf, which is the only case in
	 * which services are loaded.
	 */
	private ArrayList<SubjectModel> classSubjectValue;
	private SubjectModel subject_topic_chapter;
	/**
	 * Set to true once the current rack has type "6"; it then makes the service queries use the
	 * container id of the first back-stack entry instead of a board id.
	 */
	private boolean isTopic;

	ArrayList<SubjectModel> subSubject_chapter_topic_al;
	
	private SqlQueriesSingletonEnum sqlQueriesSingleton;

	/**
	 * The listener is cast to LPTListener here, so an object of another type fails with
	 * ClassCastException when the task is built. The subject is dereferenced on the search path
	 * and in the search callback.
	 */
	public GetLPTServices_AsyncTask(Context ctx, Object listener, int i, SubjectModel subject,
			int Screen_CODE) {
		this.mContext =ctx;
		mCallback = (LPTListener) listener;
		selected_subject_id = 0;
		subject_topic_chapter = subject;
		sqlQueriesSingleton=SqlQueriesSingletonEnum.INSTANCE;
		this.Screen_code = Screen_CODE;
	}

	@Override
	protected void onPreExecute() {
		// Reset before any background work reads these fields, so isTopic becomes true only if
		// this run meets a type "6" rack.
		isTopic = false;
		subSubject_chapter_topic_al = null;
		progressDialog = new ProgressDialog(mContext);
		// The dialog stays up until dismissProgDialog closes it, which keeps the user from acting
		// before the results arrive.
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage(Constants.loading);
		progressDialog.show();

		// A fresh empty list means that when the rack has child levels the listener receives an
		// empty list rather than null.
		arrobjProductGroups = new ArrayList<ProductGroupsBean>();
		super.onPreExecute();
	}

	@Override
	protected ArrayList<ProductGroupsBean> doInBackground(String... params) {
		// Screen code 32 is the search screen
		if (Screen_code == 32) {
			return getServiceDataForSearch();
		} else {
			return getServiceData();
		}
	}

	@Override
	protected void onPostExecute(ArrayList<ProductGroupsBean> arrobjProductGroups) {
		// The search callback also gets a path string built as breadcrumb_search + "/" + name; for
		// example, breadcrumb "A/B" and name "C" give "A/B/C". The normal callback gets only the
		// groups and the screen code.
		if (Screen_code == 32) {
			mCallback.onLPTServicesReceived_Search(arrobjProductGroups, false,
					Screen_code, subject_topic_chapter.getBreadcrumb_search()
							+ "/" + subject_topic_chapter.getmName());
		} else {
			mCallback.onLPTServicesReceived(arrobjProductGroups, false,
					Screen_code);
		}
		// The dialog is closed after the listener has been called.
		dismissProgDialog();
		super.onPostExecute(arrobjProductGroups);
	}

	int selected_index = 0;

	/**
	 * Getting search services
	 */
	private ArrayList<ProductGroupsBean> getServiceDataForSearch() {
		// For a type "6" rack, reads the board's level setting to choose which query lists the
		// children; any other type uses the board-class-subject levels query. Any exception ends
		// the method and returns whatever arrobjProductGroups holds at that point.
		try {
			String container_details = "";
			// The rank type is compared as a string, so the int 6 matches "6".
			if (String.valueOf(subject_topic_chapter.getmRank_type_id()).equals("6")) {

				String QueryGetTagsBoardLevelValue = "";

				// The board id comes from objBoardClassBean when it is set; otherwise the
				// session's selected board id is parsed, and a non-numeric value throws into the
				// outer catch.
				if (GlobalAppClass.getInstance().objBoardClassBean != null) {

					QueryGetTagsBoardLevelValue = SqlQueriesSingletonEnum.INSTANCE.getQueries().getboardlevelvalue(
							GlobalAppClass.getInstance().objBoardClassBean.getmBoard_id());
				} else {

					QueryGetTagsBoardLevelValue = SqlQueriesSingletonEnum.INSTANCE.getQueries().getboardlevelvalue(
							Integer.valueOf(GlobalAppClass.studentSessionBean.getSelected_board_id()));
				}

				isTopic = true;

				CommentsDataSource datasource = new CommentsDataSource(
						mContext, QueryGetTagsBoardLevelValue,
						"container_details");
				datasource.open();
				String clickablebordlevel = datasource.getBordlevelval();
				datasource.close();

				// A board whose level value equals "repository_syllabus_display", ignoring case,
				// lists children with the syllabus-display query; any other value, including null,
				// uses the board-class-subject levels query.
				if ("repository_syllabus_display"
						.equalsIgnoreCase(clickablebordlevel))
					container_details = SqlQueriesSingletonEnum.INSTANCE
							.getQueries().getRepositorySyllabusDisplay(
									Integer.valueOf(subject_topic_chapter.getmRack_id()));
				else
					container_details = SqlQueriesSingletonEnum.INSTANCE
							.getQueries().getBoardClassSubjectLevels(
									Integer.valueOf(subject_topic_chapter.getmRack_id()));

				Log.e("Em", "Clickable value" + clickablebordlevel);
			} else {
				container_details = SqlQueriesSingletonEnum.INSTANCE
						.getQueries().getBoardClassSubjectLevels(
								Integer.valueOf(subject_topic_chapter.getmRack_id()));
			}

			CommentsDataSource datasource = new CommentsDataSource(mContext,
					container_details, "resource_rack");
			datasource.open();

			LogEm.e(
					"EM",
					"GET RAME NAME ID::before getAllSubjectClassData:::"
							+ subject_topic_chapter.getmRank_name_id());
			classSubjectValue = datasource.getAllSubjectClassData(
					subject_topic_chapter.getmRank_name_id(), "");

			ArrayList<SubjectModel> removeDupli = new ArrayList<SubjectModel>();

			for (int i = 0; i < classSubjectValue.size(); i++) {
				removeDupli.add(classSubjectValue.get(i));
			}

			classSubjectValue.clear();
			classSubjectValue = null;
			classSubjectValue = new ArrayList<SubjectModel>();
			classSubjectValue.addAll(removeDupli);
			removeDupli.clear();

			if (classSubjectValue.size() == 0) {

				// A leaf rack sets the shared DashboardActivity.chapterIndex to -1 before its
				// services are loaded.
				DashboardActivity.chapterIndex = -1;
			}

			datasource.close();

			// Groups and services are loaded only for a leaf; a rack with children returns the
			// empty list created in onPreExecute.
			if (classSubjectValue.size() == 0) {
				String classId = "";
				
				if (isTopic) {
					
					ArrayList<SubjectModel> resource_rack = subject_topic_chapter.getBreadcrumb_for_search();
					
					if(resource_rack != null){
					// Takes the rack id of the first breadcrumb entry of type "2" as the class id.
					// If no such entry exists, classId stays "" and parseInt throws, which ends in
					// the outer catch with the empty list.
					for(int breadCount = 0;breadCount < resource_rack.size();breadCount++){
						SubjectModel subjectmodel = resource_rack.get(breadCount);
						if(String.valueOf(subjectmodel.getmRank_type_id()).equals("2")){
							
							classId = String.valueOf(subjectmodel.getmRack_id());
							
							LogEm.e("EM","*****************classId****************>"+classId);
						break;}
					}
					}

					arrobjProductGroups = getProductGroups(SqlQueriesSingletonEnum.INSTANCE
							.getQueries().getDashboard_Group(
									Integer.parseInt(classId)));
				} else {
					// If the session board id is missing or not numeric, the groups are loaded for
					// the fixed id 2 instead.
					try {
						arrobjProductGroups = getProductGroups(SqlQueriesSingletonEnum.INSTANCE
								.getQueries().getDashboard_Group(
										Integer.valueOf(GlobalAppClass.studentSessionBean
												.getSelected_board_id())));
					} catch (Exception e) {
						arrobjProductGroups = getProductGroups(SqlQueriesSingletonEnum.INSTANCE
								.getQueries().getDashboard_Group(2));
					}

				}

				// A group is flagged as having services only when the lookup returns a non-empty
				// list; null leaves the group's flag and services untouched.
				if (arrobjProductGroups.size() > 0) {

					for (int i = 0; i < arrobjProductGroups.size(); i++) {

						ArrayList<ProductServiceBean> arrSubjectProductGroupServicesBean = isServiceAvaInGroupSearch(arrobjProductGroups
								.get(i).getmDashboardGroupId());
						if (arrSubjectProductGroupServicesBean != null) {
							arrobjProductGroups.get(i).setmIsLPTAva(true);
							arrobjProductGroups
									.get(i)
									.setmProductGroupServiceBean(
											arrSubjectProductGroupServicesBean);
						}
					}
				}
			}

		} catch (Exception ex) {
		}

		return arrobjProductGroups;
	}

	/**
	 * Getting services
	 */
	private ArrayList<ProductGroupsBean> getServiceData() {
		// Follows the same steps as the search path, but takes every level from the session back
		// stack instead of the search breadcrumb, and adds extra services to the "Test" and
		// "Practice" groups.
		try {
			// The last back-stack entry is the current rack; an empty stack makes the index -1,
			// which throws into the outer catch.
			ResourceRackIdentifier subjectModel = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
					.get(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
							.size() - 1);

			String rack_id = "";
			// Keeps the rack id as a string for the adaptive check further down; it stays "" if
			// the getter throws.
			try {
				rack_id = subjectModel.getRack_id();
			} catch (Exception e) {
			}

			String container_details = "";
			// Type "6" marks a topic, the same as in the search path.
			if ("6".equals(subjectModel.getRack_type_id())) {

				String QueryGetTagsBoardLevelValue = "";

				if (GlobalAppClass.getInstance().objBoardClassBean != null) {

					QueryGetTagsBoardLevelValue = SqlQueriesSingletonEnum.INSTANCE.getQueries().getboardlevelvalue(
							GlobalAppClass.getInstance().objBoardClassBean.getmBoard_id());
				} else {

					QueryGetTagsBoardLevelValue = SqlQueriesSingletonEnum.INSTANCE.getQueries().getboardlevelvalue(
							Integer.valueOf(GlobalAppClass.studentSessionBean.getSelected_board_id()));
				}

				isTopic = true;

				CommentsDataSource datasource = new CommentsDataSource(
						mContext, QueryGetTagsBoardLevelValue,
						"container_details");
				datasource.open();
				String clickablebordlevel = datasource.getBordlevelval();
				datasource.close();

				if ("repository_syllabus_display"
						.equalsIgnoreCase(clickablebordlevel))
					container_details = SqlQueriesSingletonEnum.INSTANCE
							.getQueries().getRepositorySyllabusDisplay(
									Integer.valueOf(subjectModel.getRack_id()));

				else
					container_details = SqlQueriesSingletonEnum.INSTANCE
							.getQueries().getBoardClassSubjectLevels(
									Integer.valueOf(subjectModel.getRack_id()));
				Log.e("Em", "Clickable value" + clickablebordlevel);
			} else {
				container_details = SqlQueriesSingletonEnum.INSTANCE
						.getQueries().getBoardClassSubjectLevels(
								Integer.valueOf(subjectModel.getRack_id()));
			}

			CommentsDataSource datasource = new CommentsDataSource(mContext,
					container_details, "resource_rack");
			datasource.open();

			LogEm.e(
					"EM",
					"GET RAME NAME ID::before getAllSubjectClassData:::"
							+ subjectModel.getSubjectModel()
									.getmRank_name_id());
			classSubjectValue = datasource.getAllSubjectClassData(subjectModel
					.getSubjectModel().getmRank_name_id(), "");

			ArrayList<SubjectModel> removeDupli = new ArrayList<SubjectModel>();

			for (int i = 0; i < classSubjectValue.size(); i++) {
				removeDupli.add(classSubjectValue.get(i));
			}

			classSubjectValue.clear();
			classSubjectValue = null;
			classSubjectValue = new ArrayList<SubjectModel>();
			removeDupli.clear();

			if (classSubjectValue.size() == 0) {

				DashboardActivity.chapterIndex = -1;
			}

			datasource.close();

			if (classSubjectValue.size() == 0) {
				if (isTopic) {
					// For a topic, the dashboard groups are keyed by the container id of the first
					// back-stack entry.
					String classId = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
							.get(0).getRack_container_id();
					arrobjProductGroups = getProductGroups(SqlQueriesSingletonEnum.INSTANCE
							.getQueries().getDashboard_Group(
									Integer.parseInt(classId)));
				} else {
					// For any other level, the dashboard groups are keyed by the board id of the
					// first class bean.
					arrobjProductGroups = getProductGroups(SqlQueriesSingletonEnum.INSTANCE
							.getQueries().getDashboard_Group(
									GlobalAppClass.getInstance().arrClassBean
											.get(0).getmBoard_id()));
				}

				if (arrobjProductGroups.size() > 0) {

					for (int i = 0; i < arrobjProductGroups.size(); i++) {

						ArrayList<ProductServiceBean> arrSubjectProductGroupServicesBean = isServiceAvaInGroup(arrobjProductGroups
								.get(i).getmDashboardGroupId());
						if (arrSubjectProductGroupServicesBean != null) {
							arrobjProductGroups.get(i).setmIsLPTAva(true);
							
							// In the "Test" group, the first service named "MCQ" or of type "test"
							// gets a synthetic "MCT" service appended; it shares that service's
							// board service id, and its status comes from getMCTStatus.
							if (arrobjProductGroups.get(i).getmGroupName().equals("Test")) {
								for (ProductServiceBean obj : arrSubjectProductGroupServicesBean) {
									if (obj.getmService_Name().equals("MCQ") || obj.getmService_Type().equals("test")) {
										int serviceID = obj
												.getmBoard_Service_Id();
										// getMCTStatus runs several database calls each time it is
										// called, so this cost is paid once per matching group.
										boolean status = getMCTStatus();
										
										ProductServiceBean objService = new ProductServiceBean();
										objService.setmBoard_Service_Id(serviceID);
										objService.setmService_Name("MCT");
										objService.setmContent_Folder_Name("MCT");
										objService.setmService_Type(ServiceTypeEnum.SIXTEEN.toString());
										objService.setmServiceStatus(status);
										
										arrSubjectProductGroupServicesBean
												.add(objService);
										serviceID = obj.getmBoard_Service_Id();
										
										if(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator!=null&&GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size()>0){
											for(int bindex = 0;bindex < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size();bindex++){
												if("7".equals(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(bindex).getRack_type_id())){
													break;	
												}
											}
											}
										
										try{
											
											String repository_board_service_tagging = sqlQueriesSingleton
													.getQueries().getRepositoryServiceId(2309);

									CommentsDataSource datasource1 = new CommentsDataSource(
											mContext,
											repository_board_service_tagging,
											"repository_board_service_tagging");
									datasource.open();
									
									
									ArrayList<Integer> arr_cont_id = datasource1.getRepositoryContainerId(1);
									
									if(arr_cont_id!=null && arr_cont_id.size()>0){
									}
									datasource.close();
									
										}catch(Exception e){}
									
									
								try{
										
										String repository_board_service_tagging = sqlQueriesSingleton
												.getQueries().getRepositoryServiceCheckFrom(rack_id);

										CommentsDataSource datasource1 = new CommentsDataSource(
												mContext,
												repository_board_service_tagging,
												"repository_board_service_tagging");
										datasource.open();
										LogEm.e("EM",":::::Check Adaptive Status::::::::"+datasource1.checkStatus(rack_id));
										datasource.close();
										}catch(Exception e){
											
										}
									// Leaving the for-each loop right after adding to the list it
									// iterates keeps the iterator from failing with
									// ConcurrentModificationException, and it limits the extra
									// entry to one.
									break;
								}
							} 
							}
							else if (arrobjProductGroups.get(i).getmGroupName().equals("Practice")) {
								// For JEE Board
								Log.e("EM","---------------->Service Name Board----->"+Constants.BOARD_NAME);
								// On boards whose Constants.BOARD_NAME contains "JEE" or "Jee",
								// the "Practice" group gets an always-enabled "Previous Year
								// Question" entry with service id -1 and type FOUR.
								if (Constants.BOARD_NAME.contains("JEE") || Constants.BOARD_NAME.contains("Jee")) {
									ProductServiceBean objServiceshow = new ProductServiceBean();
									objServiceshow.setmBoard_Service_Id(-1);
									objServiceshow.setmService_Name("Previous Year Question");
									objServiceshow.setmContent_Folder_Name("Previous Year Question");
									objServiceshow.setmService_Type(ServiceTypeEnum.FOUR.toString());
									objServiceshow.setmServiceStatus(true);
									arrSubjectProductGroupServicesBean	.add(objServiceshow);
								}
							}
							
							
							arrobjProductGroups
									.get(i)
									.setmProductGroupServiceBean(
											arrSubjectProductGroupServicesBean);
						}
					}
				}
			}

		} catch (Exception ex) {
			// The trace is printed, and the groups built so far, possibly without services, are
			// still returned.
			ex.printStackTrace();
		}

		return arrobjProductGroups;
	}

	/**
	 * Getting product groups
	 */
	private ArrayList<ProductGroupsBean> getProductGroups(String query) {
		// Uses SubjectSelectionView.mActivity rather than mContext as the context. Only
		// NullPointerException is caught, in which case null is returned; other exceptions reach
		// the caller's catch.
		ArrayList<ProductGroupsBean> arrobjProductGroups = null;

		CommentsDataSource datasource;
		try {
			datasource = new CommentsDataSource(SubjectSelectionView.mActivity,
					query, "resource_rack");
			datasource.open();

			arrobjProductGroups = datasource.getProductGroups();

			datasource.close();
		} catch (NullPointerException e) {
		}

		return arrobjProductGroups;
	}

	/**
	 * Checking Product Services Available in Group
	 */
	private ArrayList<ProductServiceBean> isServiceAvaInGroup(int i) {
		// Walks the back stack, taking board_id from type "3", subjectId from type "4" and
		// chapterId from types "5" or "6", with the later entry winning. It then queries this
		// group's services using the collected ids.
		String board_id = "0";
		String subjectId = "0";
		String chapterId = "0";
		Log.e("EM", "GET Services for Service Group Id:::" + i);
		this.str_board_container_id = "";

		for (int lIndex = 0; lIndex < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
				.size(); lIndex++) {
			ResourceRackIdentifier objSubjectModel = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
					.get(lIndex);

			if ("3".equals(objSubjectModel.getRack_type_id())) {
				board_id = objSubjectModel.getRack_id();
				LogEm.e("EM",
						"*****************subjectId****************>"
								+ subjectId);
			}

			if ("4".equals(objSubjectModel.getRack_type_id())) {
				subjectId = objSubjectModel.getRack_id();
				LogEm.e("EM",
						"*****************subjectId****************>"
								+ subjectId);
			}

			if ("5".equals(objSubjectModel.getRack_type_id())) {
				chapterId = objSubjectModel.getRack_id();
				LogEm.e("EM",
						"******************chapterId***************>"
								+ chapterId);
			}

			if ("6".equals(objSubjectModel.getRack_type_id())) {
				chapterId = objSubjectModel.getRack_id();
				LogEm.e("EM",
						"******************chapterId***************>"
								+ chapterId);
			}

			// Records this level's rack id under its rack type, as a level tapped on the subject
			// screen does; the animation listing reads the levels from there.
			GlobalAppClass.getInstance().lhm_board_container_id.put(Integer.valueOf(objSubjectModel.getRack_type_id()), objSubjectModel.getRack_id());
			String resource_rack_id = objSubjectModel.getRack_id();

			// The first back-stack entry contributes "0" instead of its rack id; for example, rack
			// ids 10, 20 and 30 give "0,20,30,".
			if (lIndex == 0) {
				resource_rack_id = "0";
			}
			
			str_board_container_id += resource_rack_id + ",";
			System.out.println(str_board_container_id);

		}

		// Drops the trailing comma. An empty back stack makes this substring(0, -1), which throws
		// to the caller.
		str_board_container_id = str_board_container_id.substring(0,
				str_board_container_id.length() - 1);
		System.out.println(str_board_container_id);

		String query;
		// A topic passes the first entry's container id as the parent; otherwise the board id of
		// the first class bean is passed.
		if (isTopic) {
			int parent_container_id = Integer
					.valueOf(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
							.get(0).getRack_container_id());
			query = SqlQueriesSingletonEnum.INSTANCE.getQueries()
					.getSelectedLPTDetails(i, parent_container_id,
							str_board_container_id, board_id);
		} else {
			// When topic removal is on and topic ids are set, they are appended; for example,
			// "0,20,30" with "41,42" becomes "0,20,30,41,42".
			if(Constants.isTopicRemoveStatus && Constants.topicIdsForAnimation != null && Constants.topicIdsForAnimation.length() > 0){
				
				str_board_container_id = str_board_container_id + "," + Constants.topicIdsForAnimation;
				LogEm.e("EM",":::::::Orin Ids:::::::1111111111::"+str_board_container_id);
			}

			query = SqlQueriesSingletonEnum.INSTANCE
					.getQueries()
					.getSelectedLPTDetails(
							i,
							GlobalAppClass.getInstance().arrClassBean.get(0)
									.getmBoard_id(), str_board_container_id,
							board_id);

		}

		LogEm.e("EM", "Selecting Group Available Services:::::" + query);
		
		int count = 0;
		// Only group ids 396 and 1508 fetch a count for the chapter and licence; every other group
		// passes 0.
		if (i == 396 || i == 1508) {
			try{
				LoliPopCommentsDataSource ldatasource = new LoliPopCommentsDataSource(mContext);
				ldatasource.open();
				count = ldatasource.getrackIdAvailableAndGet(chapterId, Constants.licenseId);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		try {

			CommentsDataSource datasource = new CommentsDataSource(
					SubjectSelectionView.mActivity, query,
					"repository_board_service_tagging");
			datasource.open();

			LogEm.e("EM",
					"-----Barod Id---->"
							+ GlobalAppClass.studentSessionBean
									.getSelected_board_id());
			LogEm.e("EM", "----->LPTgroupId----->" + i);
			ArrayList<ProductServiceBean> objSubjectProductGroupServicesBean = new ArrayList<ProductServiceBean>();
			
			// The two branches differ only in the container id argument: the first back-stack
			// entry's container id for a topic, and the parsed session board id otherwise.
			if (isTopic) {
				objSubjectProductGroupServicesBean = datasource
						.getProductGroupServices_NEW(
								subjectId,
								chapterId,
								i,
								Integer.valueOf(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(0).getRack_container_id()),str_board_container_id,count,isTopic);
			}
			else {
				objSubjectProductGroupServicesBean = datasource
						.getProductGroupServices_NEW(
								subjectId,
								chapterId,
								i,
								Integer.parseInt(GlobalAppClass.studentSessionBean
										.getSelected_board_id()),str_board_container_id,count,isTopic);
			}

			datasource.close();

			// An empty result becomes null, so callers only need to test for null; a caught
			// exception also returns null after closing the dialog.
			if (objSubjectProductGroupServicesBean.size() > 0) {
				return objSubjectProductGroupServicesBean;
			}


		} catch (Exception e) {
			LogEm.e("EM", "GETLPTSERVICES_AsyncTask:::::::Exception:::" + e);
			dismissProgDialog();
			return null;
		}

		return null;
	}

	private ArrayList<ProductServiceBean> isServiceAvaInGroupSearch(
			int lptGroupId) {
		
		// Same lookup as isServiceAvaInGroup, but the ids come from the search breadcrumb, the
		// board id passed to the query is "0" and the count is 0.
		String subjectId = "0";
		String chapterId = "0";

		Log.e("EM", "GET Services for Service Group Id::Search:" + lptGroupId);
		this.str_board_container_id = "";

		ArrayList<SubjectModel> resource_rack_navigator = subject_topic_chapter
				.getBreadcrumb_for_search();

		String class_id = "";

		if (resource_rack_navigator != null) {
			for (int lIndex = 0; lIndex < resource_rack_navigator.size(); lIndex++) {
				SubjectModel objSubjectModel = resource_rack_navigator
						.get(lIndex);

				if ("2".equals(String.valueOf(objSubjectModel.getmRank_type_id()))) {
					class_id = String.valueOf(objSubjectModel.getmRack_id());						
					
				}
				if ("4".equals(String.valueOf(objSubjectModel.getmRank_type_id()))) {
					subjectId = String.valueOf(objSubjectModel.getmRack_id());
					LogEm.e("EM",
							"*****************subjectId****************>"
									+ subjectId);
				}

				if ("5".equals(String.valueOf(objSubjectModel.getmRank_type_id()))) {
					chapterId = String.valueOf(objSubjectModel.getmRack_id());
					LogEm.e("EM",
							"******************chapterId***************>"
									+ chapterId);
				}

				if ("6".equals(String.valueOf(objSubjectModel.getmRank_type_id()))) {
					chapterId = String.valueOf(objSubjectModel.getmRack_id());
					LogEm.e("EM",
							"******************chapterId***************>"
									+ chapterId);
				}

				String resource_rack_id = String.valueOf(objSubjectModel.getmRack_id());

				if (lIndex == 0) {
					resource_rack_id = "0";
				}

				str_board_container_id += resource_rack_id + ",";
				System.out.println(str_board_container_id);

			}

			// When the breadcrumb gives no chapter and the selected item is itself of type 5 or 6,
			// its own rack id is used as the chapter.
			if ("0".equals(chapterId)) {
				if (subject_topic_chapter.getmRank_type_id() == 5 ||
						subject_topic_chapter.getmRank_type_id() == 6) {
					chapterId = String.valueOf(subject_topic_chapter.getmRack_id());
				}
			}
		}

		// The container list is rebuilt from the parent path plus the item's own rack id.
		str_board_container_id = subject_topic_chapter.getmParent_path() + ","
				+ subject_topic_chapter.getmRack_id();

		LogEm.e("EM",
				"Board container ids search:::Parent Path Before::::"
						+ str_board_container_id);
		try {
			String[] str_split = str_board_container_id.split(",");

			// When there are more than two ids, the first two are dropped; for example, path
			// "1,2,3,4" and rack 5 give "3,4,5". With two or fewer ids, the whole list is kept, so
			// "1" and rack 5 give "1,5".
			if (str_split != null && str_split.length > 2) {
				str_board_container_id = "";

				for (int i = 0; i < str_split.length; i++) {
					if (i == 0 || i == 1) {
						// Nothing do
					} else {
						str_board_container_id += str_split[i] + ",";
					}
				}
			} else {
				str_board_container_id = subject_topic_chapter.getmParent_path() + ","
						+ subject_topic_chapter.getmRack_id() + ",";
			}

			str_board_container_id = str_board_container_id.substring(0,
					str_board_container_id.length() - 1);

			LogEm.e("EM",
					"Board container ids search::::" + str_board_container_id);
			System.out.println(str_board_container_id);
		} catch (Exception e) {
		}

		System.out.println(str_board_container_id);

		String query;
		// Chooses the parent id by the same topic test as the non-search lookup, with board id
		// "0".
		if (isTopic) {
			int parent_container_id = Integer
					.valueOf(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
							.get(0).getRack_container_id());
			query = SqlQueriesSingletonEnum.INSTANCE.getQueries()
					.getSelectedLPTDetails(lptGroupId, parent_container_id,
							str_board_container_id, "0");
		} else {
			query = SqlQueriesSingletonEnum.INSTANCE
					.getQueries()
					.getSelectedLPTDetails(
							lptGroupId,
							GlobalAppClass.getInstance().arrClassBean.get(0)
									.getmBoard_id(), str_board_container_id, "0");
		}

		LogEm.e("EM", "Selecting Group Available Services:::::" + query);
		try {

			CommentsDataSource datasource = new CommentsDataSource(
					SubjectSelectionView.mActivity, query,
					"repository_board_service_tagging");

			datasource.open();
			LogEm.e("EM",
					"-----Barod Id----SEARCH>"
							+ GlobalAppClass.studentSessionBean
									.getSelected_board_id());
			LogEm.e("EM", "-----Barod Id--From Resource Rack--SEARCH>"
					+ class_id);
			LogEm.e("EM", "----->LPTgroupId----->" + lptGroupId);

			ArrayList<ProductServiceBean> objSubjectProductGroupServicesBean = new ArrayList<ProductServiceBean>();

			// Board id choice: the first back-stack container id for a topic, else the session
			// board id when set, else the class id from the breadcrumb, which throws if no type
			// "2" entry was found.
			if (isTopic) {
				objSubjectProductGroupServicesBean = datasource
						.getProductGroupServices_NEW(
								subjectId,
								chapterId,
								lptGroupId,
								Integer.valueOf(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(0).getRack_container_id()),str_board_container_id,0,isTopic);
			} else if (GlobalAppClass.studentSessionBean
					.getSelected_board_id() != null) {
				objSubjectProductGroupServicesBean = datasource
						.getProductGroupServices_NEW(
								subjectId,
								chapterId,
								lptGroupId,
								Integer.parseInt(GlobalAppClass.studentSessionBean
										.getSelected_board_id()),str_board_container_id,0,isTopic);
			} else {
				objSubjectProductGroupServicesBean = datasource
						.getProductGroupServices_NEW(
								subjectId,
								chapterId,
								lptGroupId,
								Integer.parseInt(class_id),str_board_container_id,0,isTopic);
			}
			
			
			datasource.close();

			if (objSubjectProductGroupServicesBean.size() > 0) {
				return objSubjectProductGroupServicesBean;
			}
		} catch (NullPointerException exc) {
			LogEm.e("EM", "GETLPTSERVICES_AsyncTask:::::::Exception:::" + exc);
			dismissProgDialog();
			return null;
		}

		return null;

	}

	/**
	 * Dismissing progress dialog
	 */
	private void dismissProgDialog() {
		// The null and isShowing checks make a repeated call do nothing, and any failure while
		// dismissing is printed rather than thrown.
		try {
			if (progressDialog != null) {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private boolean getMCTStatus() {
		// Returns true when more than one chapter in GlobalAppClass.arrChapterTopicBean has a quiz
		// max level of exactly 3 and a status of at least 60.
		boolean status = false;
		
		String updateQuery = "ALTER TABLE quiz_set  ADD COLUMN chapter_id VARCHAR DEFAULT 0";
		// First tries to add a chapter_id column to quiz_set, using the LoliPop data source when
		// Util.Osname() returns 1 and the other data source otherwise. Any error, such as the
		// column already existing, is swallowed.
		if (1 == Util.Osname()) {
			LoliPopCommentsDataSource ldatasource = null;
			try{
			ldatasource = new LoliPopCommentsDataSource(mContext, updateQuery, "quiz_set");
			ldatasource.open();
			
				ldatasource.insertUsersData();
				ldatasource.close();
				
			}catch (Exception e) {}
			finally{
				ldatasource.close();
			}
		
		} else {
			CommentsDataSource datasource = null;
			try{
			datasource = new CommentsDataSource(mContext, updateQuery, "quiz_set");
			datasource.open();
			
			datasource.insertUsersData();
			datasource.close();
			}catch (Exception e) {

			}finally{
				datasource.close();
			}
		}
		
		

		ArrayList<McqBean> arrChapterSubject = new ArrayList<McqBean>();
		// Builds one McqBean per chapter or topic, carrying its rack id and name.
		for (SubjectModel data : GlobalAppClass.arrChapterTopicBean) {
			McqBean Mcqdata = new McqBean();
			Mcqdata.setmChapterId(String.valueOf(data.getmRack_id()));
			Mcqdata.setmChapterName(String.valueOf(data.getmName()));
			arrChapterSubject.add(Mcqdata);
		}

		
		// The query text ends at "chapter_id = ", and getMcqBEanData receives every bean to fill
		// in its max level and status.
		String Query_quiz_set = "SELECT MAX(level_id) FROM quiz_set where chapter_id = ";

		if (1 == Util.Osname()) {
			LoliPopCommentsDataSource ldatasource = new LoliPopCommentsDataSource(	mContext, Query_quiz_set, "quiz_set");
			ldatasource.open();
			ldatasource.getMcqBEanData(arrChapterSubject);
			ldatasource.close();
		} else {
			CommentsDataSource datasource = new CommentsDataSource(mContext, Query_quiz_set, "quiz_set");
			datasource.open();
			datasource.getMcqBEanData(arrChapterSubject);
			datasource.close();
		}
		ArrayList<McqBean> arrChapter = new ArrayList<McqBean>();
		for (McqBean data : arrChapterSubject) {
			int l = 0;
			float s = 0;

			// A bean missing either value keeps level 0 and status 0, so it never qualifies.
			// Non-numeric strings throw, and nothing in this method catches them.
			if (data.getmMaxLevel() != null && data.getmStatus() != null) {
				l = Integer.parseInt(data.getmMaxLevel());
				s = Float.parseFloat(data.getmStatus());
			}

			// For example, level 3 with status 60 qualifies, while level 3 with 59.5 or level 2
			// with 90 does not.
			if (l == 3 && s >= 60) {
				arrChapter.add(data);
			}

		}
		
		// One qualifying chapter is not enough: two or more give true, and zero or one give false.
		if(arrChapter.size() > 1){
			status = true;
			LogEm.e("EM","::::::::::::>MCT STATUS::::GETLPTSERVICEASYNCTASK:::::::"+status);
		}else{
			status = false;
			LogEm.e("EM","::::::::::::>MCT STATUS::::GETLPTSERVICEASYNCTASK:::::::"+status);
		}
		
		return status;

	}
}
