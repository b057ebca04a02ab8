/*
 * Loads the dashboard product groups for the student's current resource rack in the background,
 * attaches the services available in each group, and hands the list to a listener on the UI
 * thread. doInBackground runs getServiceData, which reads the top of the session's rack back stack
 * and builds SQL through SqlQueriesSingletonEnum. It loads the groups with getProductGroups, then
 * asks isServiceAvaInGroup for each group's services. getServiceDataForSearch follows the same
 * steps, but takes its ids from subject_topic_chapter and its breadcrumb. The isTopic and
 * str_board_container_id fields are shared between these steps: the group pass sets isTopic before
 * the per-group lookups read it. In the "Test" group, getMCTStatus decides the status of an added
 * MCT entry.
 */
package com.com.em.executors;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.api.listeners.GetSubjectChapterTopicSelectionTaskListenerUnitFlow;
import com.com.em.bean.McqBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.bean.ResourceRackIdentifier;
import com.com.em.bean.SubjectModel;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.LoliPopCommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.SubjectSelectionView;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.Util;

import java.util.ArrayList;

/**
 * The String parameters passed to execute are ignored; every input comes from the constructor,
 * GlobalAppClass and the session bean. The result may be an empty list, a partly filled list or
 * null, depending on where a lookup stopped.
 */
public class GetLPTServices_AsyncTaskUnitFlow extends AsyncTask<String, String, ArrayList<ProductGroupsBean>> {

	private Context mContext;
	private GetSubjectChapterTopicSelectionTaskListenerUnitFlow mCallback;
	private ArrayList<ProductGroupsBean> arrobjProductGroups;
	private ArrayList<SubjectModel> classSubjectValue;
	private boolean isTopic;
	private int selected_subject_id;
	private SubjectModel subject_topic_chapter;
	private SqlQueriesSingletonEnum sqlQueriesSingleton;
	private String str_board_container_id;
	private ProgressDialog progressDialog;
	private int Screen_code;

	/**
	 * Only stores its collaborators and the shared query singleton; no database work runs until
	 * the task executes.
	 */
	public GetLPTServices_AsyncTaskUnitFlow(Context ctx,
			GetSubjectChapterTopicSelectionTaskListenerUnitFlow callback,
			int subjectID, SubjectModel subject_topic_chapter, int screenCode) {
		super();
		this.mContext = ctx;
		this.mCallback = callback;
		this.selected_subject_id = 0;
		this.subject_topic_chapter = subject_topic_chapter;
		this.sqlQueriesSingleton = SqlQueriesSingletonEnum.INSTANCE;
		this.Screen_code = screenCode;
	}

	@Override
	protected void onPreExecute() {
		// Resets the shared state before each run, so doInBackground starts with isTopic false and
		// an empty list to return if the first lookup throws.
		isTopic = false;
		subSubject_chapter_topic_al = null;
		arrobjProductGroups = new ArrayList<ProductGroupsBean>();
		super.onPreExecute();
	}

	@Override
	protected ArrayList<ProductGroupsBean> doInBackground(String... params) {
		// The params are not read; getServiceData uses the current session state instead.
		return getServiceData();
	}

	int selected_index = 0;
	ArrayList<SubjectModel> subSubject_chapter_topic_al;

	@Override
	protected void onPostExecute(final ArrayList<ProductGroupsBean> result) {
		// Runs on the UI thread; any exception thrown by the listener is swallowed, so a failing
		// callback does not crash the task.
		try {

			mCallback.onLPTResult(result);

		} catch (Exception e) {
		}

		super.onPostExecute(result);
	}

	/**
	 * Works like getServiceData, but takes rank type, rack id and class id from
	 * subject_topic_chapter and its search breadcrumb instead of the back stack.
	 */
	private ArrayList<ProductGroupsBean> getServiceDataForSearch() {
		try {

			String str_ServiceForSearch = null;

			// The rank type id is turned into a string before comparing, so a numeric 6 matches
			// here.
			if ("6".equals(String.valueOf(subject_topic_chapter
					.getmRank_type_id()))) {

				SqlQueriesSingletonEnum query = SqlQueriesSingletonEnum.INSTANCE;

				String strClickData = null;

				// The board id comes from objBoardClassBean when one is set; otherwise the
				// session's selected board id is parsed. A null or non-numeric id throws there,
				// and the outer catch returns whatever arrobjProductGroups holds at that point.
				if (GlobalAppClass.getInstance().objBoardClassBean != null) {
					strClickData = query.getQueries().getboardlevelvalue(
							GlobalAppClass.getInstance().objBoardClassBean
									.getmBoard_id());
				} else {
					strClickData = query.getQueries().getboardlevelvalue(
							Integer.valueOf(GlobalAppClass.studentSessionBean
									.getSelected_board_id()));
				}

				// isTopic is set here and stays true for the rest of the run; the group query
				// below and isServiceAvaInGroupSearch both branch on it.
				isTopic = true;
				CommentsDataSource contentDataSource = new CommentsDataSource(
						mContext, strClickData, "container_details");

				contentDataSource.open();

				String strClickable = contentDataSource.getBordlevelval();

				contentDataSource.close();

				// The board level value read from container_details chooses between the repository
				// syllabus query and the board/class/subject levels query for the rack.
				if ("repository_syllabus_display"
						.equalsIgnoreCase(strClickable)) {
					str_ServiceForSearch = sqlQueriesSingleton
							.getQueries()
							.getRepositorySyllabusDisplay(
									Integer.valueOf(subject_topic_chapter
											.getmRack_id()));
				} else {
					str_ServiceForSearch = sqlQueriesSingleton.getQueries()
							.getBoardClassSubjectLevels(
									Integer.valueOf(subject_topic_chapter
											.getmRack_id()));
				}

				Log.e("Em", "Clickable value" + strClickable);
			} else {

				str_ServiceForSearch = sqlQueriesSingleton.getQueries()
						.getBoardClassSubjectLevels(
								Integer.valueOf(subject_topic_chapter
										.getmRack_id()));
			}

			CommentsDataSource contentDataSource = new CommentsDataSource(
					mContext, str_ServiceForSearch, "resource_rack");

			contentDataSource.open();
			LogEm.e("EM", "GET RAME NAME ID::before getAllSubjectClassData:::"
					+ subject_topic_chapter.getmRank_name_id());
			if (isTopic) {
				ArrayList<SubjectModel> subjsearch_bread_crumbs = subject_topic_chapter
						.getBreadcrumb_for_search();

				// Takes the rack id of the first breadcrumb entry with rank type 2. If there is
				// none, the id stays "" and Integer.parseInt throws, which the outer catch turns
				// into an early return.
				String Seleted_ClassID = "";
				if (subjsearch_bread_crumbs != null) {
					for (int i = 0; i < subjsearch_bread_crumbs.size(); i++) {
						SubjectModel sub = subjsearch_bread_crumbs.get(i);
						if ("2".equals(String.valueOf(sub.getmRank_type_id()))) {
							Seleted_ClassID = String.valueOf(sub.getmRack_id());

							LogEm.e("EM", "*****************classId****************>"
									+ Seleted_ClassID);
							break;
						}

					}
				}

				arrobjProductGroups = getProductGroups(sqlQueriesSingleton
						.getQueries().getDashboard_Group(
								Integer.parseInt(Seleted_ClassID)));
			} else {
				// If the selected board id is null or not numeric, the fallback query below is
				// used instead of failing the whole search.
				try {
					arrobjProductGroups = getProductGroups(sqlQueriesSingleton
							.getQueries().getDashboard_Group(
									Integer.valueOf(GlobalAppClass.studentSessionBean
											.getSelected_board_id())));
				} catch (Exception e) {
					// Fall back to the default board
					arrobjProductGroups = getProductGroups(sqlQueriesSingleton
							.getQueries().getDashboard_Group(
									2));
				}
			}

			// Each group is checked once; a null service list leaves that group without the LPT
			// flag and without services.
			if (arrobjProductGroups.size() > 0) {
				for (int i = 0; i < arrobjProductGroups.size(); i++) {

					ArrayList<ProductServiceBean> arrProdServiceBeans = isServiceAvaInGroupSearch(arrobjProductGroups
							.get(i).getmDashboardGroupId());
					if (arrProdServiceBeans != null) {
						arrobjProductGroups.get(i).setmIsLPTAva(true);
						arrobjProductGroups.get(i)
								.setmProductGroupServiceBean(
										arrProdServiceBeans);
					}
				}
			}

		} catch (Exception e) {
		}

		return arrobjProductGroups;
	}

	/**
	 * The last entry of resource_rack_back_stack_navigator is the rack being shown. An empty stack
	 * makes get(-1) throw, so the method returns the empty list set up in onPreExecute.
	 */
	private ArrayList<ProductGroupsBean> getServiceData() {
		try {

			ResourceRackIdentifier resourceRackIdentifier = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
					.get(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
							.size() - 1);
			String str_ServiceData = null;
			// Unlike the search path, the rack type id is already a string here.
			if ("6".equals(resourceRackIdentifier.getRack_type_id())) {

				SqlQueriesSingletonEnum query = SqlQueriesSingletonEnum.INSTANCE;

				String strClickData = null;
				if (GlobalAppClass.getInstance().objBoardClassBean != null) {
					strClickData = query.getQueries().getboardlevelvalue(
							GlobalAppClass.getInstance().objBoardClassBean
									.getmBoard_id());
				} else {
					strClickData = query.getQueries().getboardlevelvalue(
							Integer.valueOf(GlobalAppClass.studentSessionBean
									.getSelected_board_id()));
				}

				isTopic = true;
				CommentsDataSource contentDataSource = new CommentsDataSource(
						mContext, strClickData, "container_details");

				contentDataSource.open();

				String strClickable = contentDataSource.getBordlevelval();

				contentDataSource.close();

				if ("repository_syllabus_display"
						.equalsIgnoreCase(strClickable)) {
					str_ServiceData = sqlQueriesSingleton.getQueries()
							.getRepositorySyllabusDisplay(
									Integer.valueOf(resourceRackIdentifier
											.getRack_id()));
				} else {
					str_ServiceData = sqlQueriesSingleton.getQueries()
							.getBoardClassSubjectLevels(
									Integer.valueOf(resourceRackIdentifier
											.getRack_id()));
				}

				Log.e("Em", "Clickable value" + strClickable);

			} else {
				str_ServiceData = sqlQueriesSingleton.getQueries()
						.getBoardClassSubjectLevels(
								Integer.valueOf(resourceRackIdentifier
										.getRack_id()));
			}

			CommentsDataSource contentDataSource = new CommentsDataSource(
					mContext, str_ServiceData, "resource_rack");

			contentDataSource.open();
			LogEm.e("EM", "GET RAME NAME ID::before getAllSubjectClassData:::"
					+ resourceRackIdentifier.getSubjectModel()
							.getmRank_name_id());
			// For a topic rack, groups are keyed by the container id of the first (bottom) back
			// stack entry; otherwise by the board id of the first class bean.
			if (isTopic) {
				String paretntId = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
						.get(0).getRack_container_id();
				arrobjProductGroups = getProductGroups(sqlQueriesSingleton
						.getQueries().getDashboard_Group(
								Integer.parseInt(paretntId)));
			} else {
				arrobjProductGroups = getProductGroups(sqlQueriesSingleton
						.getQueries().getDashboard_Group(
								GlobalAppClass.getInstance().arrClassBean.get(0)
										.getmBoard_id()));
			}

			if (arrobjProductGroups.size() > 0) {
				for (int i = 0; i < arrobjProductGroups.size(); i++) {

					// isServiceAvaInGroup returns null for both "no services" and a failed lookup,
					// so one null test covers both cases.
					ArrayList<ProductServiceBean> arrProdServiceBeans = isServiceAvaInGroup(arrobjProductGroups
							.get(i).getmDashboardGroupId());
					if (arrProdServiceBeans != null) {
						arrobjProductGroups.get(i).setmIsLPTAva(true);
						// In the test group, an MCT service is added next to the first MCQ/test service
						if (arrobjProductGroups.get(i).getmGroupName()
								.equals("Test")) {
							ProductServiceBean objProductServiceBean = null;
							// Looks for the first service named MCQ or typed test. The MCT entry
							// copies that service's board service id and is appended to the end of
							// the same list.
							for (ProductServiceBean productServiceBean : arrProdServiceBeans) {
								if (productServiceBean.getmService_Name()
										.equals("MCQ")
										|| productServiceBean
												.getmService_Type().equals(
														"test")) {

									int mServiceId = productServiceBean
											.getmBoard_Service_Id();

									// Each Test group triggers the full database work of
									// getMCTStatus.
									boolean isCheckNew = getMCTStatus();

									objProductServiceBean = new ProductServiceBean();
									objProductServiceBean
											.setmBoard_Service_Id(mServiceId);
									objProductServiceBean
											.setmService_Name("MCT");
									objProductServiceBean
											.setmContent_Folder_Name("MCT");
									objProductServiceBean
											.setmService_Type(ServiceTypeEnum.SIXTEEN
													.toString());
									objProductServiceBean
											.setmServiceStatus(isCheckNew);
									arrProdServiceBeans
											.add(objProductServiceBean);
									// The break keeps it to one MCT entry per group. It is also
									// required because adding to the list inside the for-each
									// would throw ConcurrentModificationException on the next
									// iteration.
									break;
								}
							}
						}

						arrobjProductGroups.get(i)
								.setmProductGroupServiceBean(
										arrProdServiceBeans);
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return arrobjProductGroups;
	}

	/**
	 * Uses SubjectSelectionView.mActivity as the context, not mContext. Only a
	 * NullPointerException is caught, and null is then returned; other exceptions reach the
	 * caller's catch.
	 */
	private ArrayList<ProductGroupsBean> getProductGroups(
			String str_DashboardQuery) {

		ArrayList<ProductGroupsBean> arrProductGroups = null;

		try {
			CommentsDataSource commentsDataSource = new CommentsDataSource(
					SubjectSelectionView.mActivity, str_DashboardQuery,
					"resource_rack");
			commentsDataSource.open();
			arrProductGroups = commentsDataSource.getProductGroups();
			commentsDataSource.close();
		} catch (NullPointerException exception) {

		}

		return arrProductGroups;
	}

	// Returns the services available in the given dashboard group for the
	// current rack, or null if there are none

	private ArrayList<ProductServiceBean> isServiceAvaInGroup(
			int mDashboard_group_id) {
		// The subject id passed to the service query is always "0" on this path.
		String str_subject_id = "0";

		ArrayList<ProductServiceBean> arrProductServiceBeans = null;
		Log.e("EM", "GET Services for Service Group Id:::" + mDashboard_group_id);
		// The shared field is overwritten on every call with the current rack id, so its last
		// value belongs to the last group checked.
		str_board_container_id = "";
		ResourceRackIdentifier resourceRackIdentifier = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
				.get(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
						.size() - 1);

		str_board_container_id = resourceRackIdentifier.getRack_id();

		String strRackId = resourceRackIdentifier.getRack_id();

		System.out.println(str_board_container_id);

		int mBOrdContainerId = 0;

		String str_AvaServiceForGroup = null;
		// A topic rack uses the bottom stack entry's container id as the board container.
		// Otherwise it uses the board id of arrClassBean at index 2. Both branches pass the top
		// entry's rack type id parsed as an int.
		if (isTopic) {
			mBOrdContainerId = Integer
					.valueOf(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
							.get(0).getRack_container_id());
			int rackId = Integer
					.valueOf(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
							.get(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
									.size() - 1).getRack_type_id());
			str_AvaServiceForGroup = sqlQueriesSingleton.getQueries()
					.getSelectedLPTDetailsUnitFlow(mDashboard_group_id, mBOrdContainerId, str_board_container_id, rackId);

		} else {
			int rackId = Integer
					.valueOf(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
							.get(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
									.size() - 1).getRack_type_id());
			str_AvaServiceForGroup = sqlQueriesSingleton.getQueries()
					.getSelectedLPTDetailsUnitFlow(
							mDashboard_group_id,
							GlobalAppClass.getInstance().arrClassBean.get(2)
									.getmBoard_id(), str_board_container_id, rackId);
		}
		LogEm.e("EM", "Selecting Group Available Services:::::"
				+ str_AvaServiceForGroup);
		try {
			int mOwnCourseId = 0;

			// An own-course id is looked up only for these two group ids, keyed by the current
			// rack and Constants.licenseId. It stays 0 for other groups or when the lookup throws.
			if (mDashboard_group_id == 396
					|| mDashboard_group_id == 1508) {
				try {
					LoliPopCommentsDataSource mCommentsDataSource = new LoliPopCommentsDataSource(
							mContext);
					mCommentsDataSource.open();
					mOwnCourseId = mCommentsDataSource.getrackIdAvailableAndGet(resourceRackIdentifier.getRack_id(),Constants.licenseId);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			CommentsDataSource contentDataSource = new CommentsDataSource(
					SubjectSelectionView.mActivity, str_AvaServiceForGroup,
					"repository_board_service_tagging");

			contentDataSource.open();

			LogEm.e("EM", "-----Barod Id---->"
					+ GlobalAppClass.studentSessionBean.getSelected_board_id());
			LogEm.e("EM", "----->LPTgroupId----->" + mDashboard_group_id);

			// The fourth argument repeats the board choice made above: the container id for
			// topics, otherwise the parsed session board id. A non-numeric id throws
			// NumberFormatException, which is not caught here and ends getServiceData's loop.
			if (isTopic) {
				arrProductServiceBeans = contentDataSource
						.getProductGroupServices_NEW(str_subject_id, strRackId,
								mDashboard_group_id, mBOrdContainerId, str_board_container_id,mOwnCourseId,isTopic);
			} else {
				arrProductServiceBeans = contentDataSource
						.getProductGroupServices_NEW(str_subject_id, strRackId,
								mDashboard_group_id,
								Integer.parseInt(GlobalAppClass.studentSessionBean.getSelected_board_id()),
								str_board_container_id,mOwnCourseId,isTopic);
			}

			contentDataSource.close();

			// An empty list is turned into null, and a null list throws the NullPointerException
			// handled below, so callers receive either a non-empty list or null.
			if (!(arrProductServiceBeans.size() > 0)) {
				arrProductServiceBeans = null;
			}

		} catch (NullPointerException e) {
			LogEm.e("EM", "GETLPTSERVICES_AsyncTask:::::::Exception:::"
					+ e);
			// Any progress dialog is closed when a lookup fails.
			dismissProgDialog();
			arrProductServiceBeans = null;

		}

		return arrProductServiceBeans;
	}

	/**
	 * Walks the breadcrumb and picks ids by rank type: 2 sets the class id, 4 the subject id, and
	 * 5 or 6 the chapter id, with the later entry winning. For example, ranks 2:10, 4:20, 5:30
	 * give class "10", subject "20" and chapter "30".
	 */
	private ArrayList<ProductServiceBean> isServiceAvaInGroupSearch(
			int mDashboard_group_id) {
		String str_class_id = "";
		String str_subject_id = "0";
		String str_chapter_id = "0";
		ArrayList<ProductServiceBean> arrProductServiceBeans = null;
		Log.e("EM", "GET Services for Service Group Id::Search:"
				+ mDashboard_group_id);
		str_board_container_id = "";

		ArrayList<SubjectModel> subjsearch_bread_crumbs = subject_topic_chapter
				.getBreadcrumb_for_search();

		if (subjsearch_bread_crumbs != null) {
			for (int i = 0; i < subjsearch_bread_crumbs.size(); i++) {
				SubjectModel sub = subjsearch_bread_crumbs.get(i);

				if ("2".equals(String.valueOf(sub.getmRank_type_id()))) {
					str_class_id = String.valueOf(sub.getmRack_id());
				}

				if ("4".equals(String.valueOf(sub.getmRank_type_id()))) {
					str_subject_id = String.valueOf(sub.getmRack_id());
					LogEm.e("EM",
							"*****************subjectId****************>"
									+ str_subject_id);
				}

				if ("5".equals(String.valueOf(sub.getmRank_type_id()))) {
					str_chapter_id = String.valueOf(sub.getmRack_id());

					LogEm.e("EM",
							"******************chapterId***************>"
									+ str_chapter_id);
				}

				if ("6".equals(String.valueOf(sub.getmRank_type_id()))) {
					str_chapter_id = String.valueOf(sub.getmRack_id());
					LogEm.e("EM",
							"******************chapterId***************>"
									+ str_chapter_id);
				}

				String ids = String.valueOf(sub.getmRack_id());

				if (i == 0) {
					ids = 0 + "";
				}
				str_board_container_id = str_board_container_id + ids + ",";
				System.out.println(str_board_container_id);

			}
			// When no breadcrumb entry supplied a chapter and the selected item itself has rank
			// type 5 or 6, its own rack id is used as the chapter.
			if (("0").equals(str_chapter_id) && (subject_topic_chapter
					.getmRank_type_id() == 5 || subject_topic_chapter
					.getmRank_type_id() == 6)) {
				str_chapter_id = String.valueOf(subject_topic_chapter
						.getmRack_id());

			}

		}
		String str_AvaServiceForGroup = null;

		// Example: parent path "1,2,3" with rack id 4 gives "1,2,3,4". That has four entries, so
		// it becomes "3,4," and then "3,4" after the trailing comma is cut. A path such as "1,4",
		// with two entries, is kept as "1,4".
		str_board_container_id = subject_topic_chapter.getmParent_path() + ","
				+ subject_topic_chapter.getmRack_id();

		LogEm.e("EM", "Board container ids search:::Parent Path Before::::"
				+ str_board_container_id);

		try {
			String ids[] = str_board_container_id.split(",");

			// Drop the first two entries of the parent path
			if (ids != null && ids.length > 2) {
				str_board_container_id = "";

				for (int i = 0; i < ids.length; i++) {

					if (i != 0 && i != 1) {
						String id = ids[i];

						str_board_container_id = str_board_container_id + id
								+ ",";
					}
				}

			} else {
				str_board_container_id = subject_topic_chapter
						.getmParent_path()
						+ ","
						+ subject_topic_chapter.getmRack_id() + ",";
			}
			// Removes the trailing comma that both branches leave; any exception in this block
			// leaves the untrimmed value in place.
			str_board_container_id = str_board_container_id.substring(0,
					str_board_container_id.length() - 1);

			LogEm.e("EM", "Board container ids search::::"
					+ str_board_container_id);

			System.out.println(str_board_container_id);
		} catch (Exception e) {
		}

		System.out.println(str_board_container_id);

		int mBOrdContainerId = 0;

		// A topic uses the bottom back stack entry's container id; otherwise the first class
		// bean's board id. The last query argument is fixed at "0".
		if (isTopic) {
			mBOrdContainerId = Integer
					.valueOf(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
							.get(0).getRack_container_id());
			str_AvaServiceForGroup = sqlQueriesSingleton.getQueries()
					.getSelectedLPTDetails(mDashboard_group_id,
							mBOrdContainerId, str_board_container_id, "0");
		} else {
			str_AvaServiceForGroup = sqlQueriesSingleton.getQueries()
					.getSelectedLPTDetails(
							mDashboard_group_id,
							GlobalAppClass.getInstance().arrClassBean.get(0)
									.getmBoard_id(), str_board_container_id, "0");
		}
		LogEm.e("EM", "Selecting Group Available Services:::::"
				+ str_AvaServiceForGroup);
		try {
			CommentsDataSource contentDataSource = new CommentsDataSource(
					SubjectSelectionView.mActivity, str_AvaServiceForGroup,
					"repository_board_service_tagging");

			contentDataSource.open();

			LogEm.e("EM", "-----Barod Id----SEARCH>"
					+ GlobalAppClass.studentSessionBean.getSelected_board_id());
			LogEm.e("EM", "-----Barod Id--From Resource Rack--SEARCH>"
					+ str_class_id);
			LogEm.e("EM", "----->LPTgroupId----->" + mDashboard_group_id);

			// The board argument is chosen in order: the container id for topics, then the
			// session's selected board id when set, then the class id from the breadcrumb. An
			// empty class id throws NumberFormatException here, which is not caught in this
			// method.
			if (isTopic) {
				arrProductServiceBeans = contentDataSource
						.getProductGroupServices_NEW(str_subject_id, str_chapter_id,
								mDashboard_group_id, mBOrdContainerId, str_board_container_id, 0,isTopic);
			} else if (GlobalAppClass.studentSessionBean.getSelected_board_id() != null) {
				arrProductServiceBeans = contentDataSource
						.getProductGroupServices_NEW(str_subject_id, str_chapter_id,
								mDashboard_group_id,
								Integer.parseInt(GlobalAppClass.studentSessionBean.getSelected_board_id()),
								str_board_container_id, 0,isTopic);
			} else {
				arrProductServiceBeans = contentDataSource
						.getProductGroupServices_NEW(str_subject_id, str_chapter_id,
								mDashboard_group_id, Integer.parseInt(str_class_id),
								str_board_container_id, 0,isTopic);
			}
			contentDataSource.close();

			// As in isServiceAvaInGroup, an empty result becomes null and a null result is caught
			// as a NullPointerException.
			if (!(arrProductServiceBeans.size() > 0)) {
				arrProductServiceBeans = null;
			}

		} catch (NullPointerException e) {
			LogEm.e("EM", "GETLPTSERVICES_AsyncTask:::::::Exception:::"
					+ e);
			dismissProgDialog();
			arrProductServiceBeans = null;

		}

		return arrProductServiceBeans;
	}

	/**
	 * Safe to call when no dialog was created or it is already hidden.
	 */
	private void dismissProgDialog() {

		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Returns true only when more than one chapter in arrChapterTopicBean has quiz level exactly 3
	 * and a status of at least 60. Example: chapters at (3, 75), (3, 60) and (2, 90) give two
	 * matches, so true; only (3, 75) gives false.
	 */
	private boolean getMCTStatus() {

		// When Util.Osname() returns 1, LoliPopCommentsDataSource is used; otherwise
		// CommentsDataSource. Both branches run the same statements.
		if (1 == Util.Osname()) {
			LoliPopCommentsDataSource contentDataSource = null;
			try {
				// The chapter_id column is added on every call and any failure is ignored. For
				// example, SQLite rejects a duplicate column, so later calls leave the table
				// unchanged.
				String mArrSubSubjectQuery = "ALTER TABLE quiz_set  ADD COLUMN chapter_id VARCHAR DEFAULT 0";
				contentDataSource = new LoliPopCommentsDataSource(
						mContext, mArrSubSubjectQuery, "quiz_set");
				contentDataSource.open();
				contentDataSource.insertUsersData();
				contentDataSource.close();
			} catch (Exception e) {

			} finally {
				contentDataSource.close();
			}

		} else {

			CommentsDataSource contentDataSource = null;
			try {
				String mArrSubSubjectQuery = "ALTER TABLE quiz_set  ADD COLUMN chapter_id VARCHAR DEFAULT 0";
				contentDataSource = new CommentsDataSource(
						mContext, mArrSubSubjectQuery, "quiz_set");
				contentDataSource.open();
				contentDataSource.insertUsersData();
				contentDataSource.close();
			} catch (Exception e) {

			} finally {
				contentDataSource.close();
			}
		}

		ArrayList<McqBean> mcqs = new ArrayList<>();
		// A null chapter list makes the for-each throw; the exception leaves this method and is
		// caught by getServiceData.
		ArrayList<SubjectModel> chapters = GlobalAppClass.getInstance().arrChapterTopicBean;

		for (SubjectModel subjectModel : chapters) {
			McqBean mcqBean = new McqBean();
			mcqBean.setmChapterId(String.valueOf(subjectModel.getmRack_id()));
			mcqBean.setmChapterName(String.valueOf(subjectModel.getmName()));
			mcqs.add(mcqBean);

		}

		// The query text ends at "chapter_id = " and is handed over together with the beans. Only
		// chapter id and name are set before this call, so the level and status read below come
		// from getMcqBEanData or stay null.
		String QUIZ_LEVEL = "SELECT MAX(level_id) FROM quiz_set where chapter_id = ";

		if (1 == Util.Osname()) {
			LoliPopCommentsDataSource contentDataSource = new LoliPopCommentsDataSource(
					mContext, QUIZ_LEVEL, "quiz_set");
			contentDataSource.open();
			contentDataSource.getMcqBEanData(mcqs);
			contentDataSource.close();
		} else {
			CommentsDataSource contentDataSource = new CommentsDataSource(
					mContext, QUIZ_LEVEL, "quiz_set");
			contentDataSource.open();
			contentDataSource.getMcqBEanData(mcqs);
			contentDataSource.close();
		}

		ArrayList<McqBean> mcqBeans = new ArrayList<>();

		// Chapters whose quiz reached level 3 with at least 60 percent
		for (McqBean mcqBean : mcqs) {
			int level = 0;
			float status = 0;
			// A bean missing either value counts as level 0 and status 0, so it never qualifies. A
			// non-numeric value throws from the parse calls.
			if (mcqBean.getmMaxLevel() != null && mcqBean.getmStatus() != null) {
				level = Integer.parseInt(mcqBean.getmMaxLevel());
				status = Float.parseFloat(mcqBean.getmStatus());
			}

			if (level == 3 && status >= 60) {
				mcqBeans.add(mcqBean);
			}
		}
		// A single qualifying chapter is not enough; at least two are needed.
		if (mcqBeans.size() > 1) {
			LogEm.e("EM", "::::::::::::>MCT STATUS::::GETLPTSERVICEASYNCTASK:::::::"+true);
			return true;

		}

		LogEm.e("EM", "::::::::::::>MCT STATUS::::GETLPTSERVICEASYNCTASK:::::::"+false);
		return false;
	}
}
