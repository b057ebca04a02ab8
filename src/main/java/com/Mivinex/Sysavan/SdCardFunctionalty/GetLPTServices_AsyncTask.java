/*
 * Loads the groups of learning services for the current subject selection off the UI thread and
 * passes the resulting list of product groups to an LPTListener, with a blocking progress dialog
 * shown while it runs. Screen code 32 selects a search path that takes board, subject and chapter
 * ids from the search breadcrumb; any other code uses a fixed rack and container list. Each path
 * first checks whether the selected rack has child subject rows and builds groups only when it has
 * none. Each group is then filled with its services from the tagging table and flagged as
 * available. The Test group can gain an extra MCT entry whose status comes from quiz scores, and
 * the Practice group gets a previous-year entry for boards whose name contains JEE. The isTopic
 * flag and str_board_container_id are instance state that the per-group service lookups read, so
 * those lookups must run after the loaders set them.
 */
package com.Mivinex.Sysavan.SdCardFunctionalty;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.McqBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.ProductGroupsBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.ProductServiceBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.SubjectModel;
import com.Mivinex.Sysavan.SdCardFunctionalty.Database_Sd.CommentsDataSource;
import com.Mivinex.Sysavan.SdCardFunctionalty.Database_Sd.LoliPopCommentsDataSource;
import com.Mivinex.Sysavan.SdCardFunctionalty.Database_Sd.SqlQueriesSingletonEnum;
import com.Mivinex.Sysavan.SdCardFunctionalty.Listner.LPTListener;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.util.LogEm;
import com.Mivinex.Sysavan.SdCardFunctionalty.Util.ServiceTypeEnum;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.com.em.util.Constants;

import java.util.ArrayList;

public class GetLPTServices_AsyncTask extends AsyncTask<String, String,ArrayList<ProductGroupsBean>>
{
	/**
	 * Group list returned by the loaders and passed to the listener; it becomes null if a group
	 * query fails with a NullPointerException.
	 */
	private ArrayList< ProductGroupsBean> arrobjProductGroups;
	/**
	 * Rewritten by each service lookup just before it builds its query, so its value only holds
	 * for the group currently being looked up.
	 */
	private String str_board_container_id;
	int selected_index = 0;
	private LPTListener mCallback;
	private Context mContext;
	/**
	 * The selected rack item. Its rank type, rack id, rank name id, parent path and breadcrumbs
	 * drive the search path, and onPostExecute builds the breadcrumb label from it.
	 */
	private SubjectModel subject_topic_chapter;
	ArrayList<SubjectModel> subSubject_chapter_topic_al;
	private int selected_subject_id;
	private SqlQueriesSingletonEnum sqlQueriesSingleton;
	/**
	 * Raised only by the search loader when the selected item has rank type 6. It switches the
	 * group and service queries to the container id of the first entry in the session's back-stack
	 * navigator.
	 */
	private boolean isTopic;
	/**
	 * Screen code 32 selects both the search loader in doInBackground and the search callback in
	 * onPostExecute; any other value takes the default path.
	 */
	private int Screen_code;
	private ArrayList<SubjectModel> classSubjectValue;
	private ProgressDialog progressDialog;
	
	public GetLPTServices_AsyncTask(Context classresourcerack, Object callback, int Selected_Subject_id, SubjectModel subject_topic_chapter, int screen_code)
	{
		mContext = classresourcerack;
		selected_subject_id = 0;
		this.subject_topic_chapter = subject_topic_chapter;
		sqlQueriesSingleton = SqlQueriesSingletonEnum.INSTANCE;
		this.Screen_code = screen_code;
	} 
	
	@Override
	protected void onPreExecute() 
	{
		isTopic = false;
		subSubject_chapter_topic_al = null;
		
		// The dialog cannot be dismissed by back presses or outside touches, so it stays until
		// onPostExecute or a failed service lookup dismisses it.
		progressDialog = new ProgressDialog(mContext);
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage(Constants.loading);
		progressDialog.show();
		// A fresh empty list means that a load failing before any group query runs still hands the
		// listener an empty list.
		arrobjProductGroups = new ArrayList<ProductGroupsBean>();
		super.onPreExecute();
	}
	
	
	@Override
	protected ArrayList<ProductGroupsBean> doInBackground(String... params)
	{
		if(Screen_code == 32){
			return getServiceDataForSearch();
		}	
		else{
			return getServiceData();
		}
	}
	
	@Override
	protected void onPostExecute(ArrayList<ProductGroupsBean> result) 
	{
		// The search callback also receives a breadcrumb label. For example, breadcrumb "Class
		// 9/Science" and name "Motion" give "Class 9/Science/Motion". Both callbacks get false as
		// the second argument.
		if(Screen_code == 32)
		{
			mCallback.onLPTServicesReceived_Search(result,false,Screen_code,subject_topic_chapter.getBreadcrumb_search()+"/"+subject_topic_chapter.getmName());
		} else{
			mCallback.onLPTServicesReceived(result,false,Screen_code);
		}
		// The dialog is dismissed only after the listener returns, so it still covers the screen
		// while the listener handles the result.
		dismissProgDialog();
		super.onPostExecute(result);
	}
	
	/**
	 * Search loader: it picks the query that lists the children of the selected rack, and only
	 * when that rack has no child rows does it build the dashboard groups and fill each one with
	 * its services. Any exception ends the load and returns whatever arrobjProductGroups holds at
	 * that point, such as the empty list from onPreExecute.
	 */
	private ArrayList<ProductGroupsBean> getServiceDataForSearch()
	{
		try
		{
			String BoardLevelID = "";  
			
			// Rank type 6 items choose between two child queries based on a board-level value read
			// from container_details; other rank types always use the board-class-subject levels
			// query.
			if("6".equals(String.valueOf(subject_topic_chapter.getmRank_type_id()))){
				String level_value;
				// The board id of the selected board-class bean is preferred. Without that bean,
				// the session's selected board id is used, and Integer.valueOf throws on a null or
				// non-numeric value, which ends the load through the catch below.
				if(GlobalAppClass.getInstance().objBoardClassBean != null)
					level_value =SqlQueriesSingletonEnum.INSTANCE.getQueries().getboardlevelvalue(GlobalAppClass.getInstance().objBoardClassBean.getmBoard_id());
				else
					level_value =SqlQueriesSingletonEnum.INSTANCE.getQueries().getboardlevelvalue(Integer.valueOf(GlobalAppClass.studentSessionBean.getSelected_board_id()));
				
				// From here on, the group and service lookups use the back-stack container id
				// instead of the default board id.
				isTopic = true;
				CommentsDataSource dataBdShortName = new CommentsDataSource(mContext,level_value,"container_details");
				dataBdShortName.open();
				
				String repo_bordlevelval = dataBdShortName.getBordlevelval();
				dataBdShortName.close();
				
				// The match ignores case; any other value, including null, falls through to the
				// board-class-subject levels query.
				if("repository_syllabus_display".equalsIgnoreCase(repo_bordlevelval)){
					BoardLevelID = sqlQueriesSingleton.getQueries().getRepositorySyllabusDisplay(Integer.valueOf(subject_topic_chapter.getmRack_id()));
				} else {
					BoardLevelID = sqlQueriesSingleton.getQueries().getBoardClassSubjectLevels(Integer.valueOf(subject_topic_chapter.getmRack_id()));
				}
				
				Log.e("Em","Clickable value"+repo_bordlevelval);
				
			}
			else
				BoardLevelID = sqlQueriesSingleton.getQueries().getBoardClassSubjectLevels(Integer.valueOf(subject_topic_chapter.getmRack_id()));
			
			CommentsDataSource dataSource = new CommentsDataSource(mContext,BoardLevelID,"resource_rack");
			dataSource.open(); 
			
			LogEm.e("EM", "GET RAME NAME ID::before getAllSubjectClassData:::" + subject_topic_chapter.getmRank_name_id() );
			// Child rows of the selected rack, looked up by its rank name id with an empty second
			// filter.
			classSubjectValue = dataSource.getAllSubjectClassData(subject_topic_chapter.getmRank_name_id(),"");
			
			ArrayList<SubjectModel> subSubject_chapter_topic_al_HELPER = new ArrayList<SubjectModel>();
			
			// The rows are copied into a helper list and back into a new list, so
			// classSubjectValue ends up as a fresh list holding the same rows in the same order.
			for(int i=0;i<classSubjectValue.size();i++){
				subSubject_chapter_topic_al_HELPER.add(classSubjectValue.get(i));
			}
			
			classSubjectValue.clear();
			classSubjectValue = null;
			classSubjectValue = new ArrayList<SubjectModel>();
			classSubjectValue.addAll(subSubject_chapter_topic_al_HELPER);
			subSubject_chapter_topic_al_HELPER.clear();
			subSubject_chapter_topic_al_HELPER = null;
			dataSource.close();
			
			// Groups are built only for a rack with no children; a rack with children returns the
			// empty list from onPreExecute.
			if(classSubjectValue.size()==0)
			{
				
				if(isTopic) {
					String class_id = "";
					// The class id comes from the first breadcrumb entry with rank type 2. If
					// there is no such entry, class_id stays empty, parseInt throws
					// NumberFormatException, and the catch returns the current group list.
					ArrayList<SubjectModel> Parent_Path = subject_topic_chapter.getBreadcrumb_for_search();
					if(Parent_Path!=null){
						for(int k =0 ;k<Parent_Path.size();k++){
							SubjectModel path = Parent_Path.get(k);
							if("2".equals(String.valueOf(path.getmRank_type_id()))){
								class_id = String.valueOf(path.getmRack_id());
								LogEm.e("EM", "*****************classId****************>" + class_id);
								break;
							}
						}
					}
					arrobjProductGroups = getProductGroups(sqlQueriesSingleton.getQueries().getDashboard_Group(Integer.parseInt(class_id)));
				} else {
					try {
						arrobjProductGroups = getProductGroups(sqlQueriesSingleton.getQueries().getDashboard_Group(Integer.valueOf(2)));
					} catch(Exception e) {
						arrobjProductGroups = getProductGroups(sqlQueriesSingleton.getQueries().getDashboard_Group(2));
					}
				}
				
				if(arrobjProductGroups.size()>0)
				{
					for(int i=0;i<arrobjProductGroups.size();i++)
					{
						ArrayList<ProductServiceBean> services = null;
						// A null result means the group has no services; such groups keep their
						// default availability flag and service list.
						services = isServiceAvaInGroupSearch(arrobjProductGroups.get(i).getmDashboardGroupId());
						if((services!=null))
						{
							arrobjProductGroups.get(i).setmIsLPTAva(true);
							arrobjProductGroups.get(i).setmProductGroupServiceBean(services);
						}
					}
				}
			}
			
		}  
		catch(Exception e)
		{}
		return arrobjProductGroups;
	}
	
	/**
	 * Default loader: it uses rack 1350 for both the child-row query and the row lookup, then
	 * builds groups from the group query with id 2. Exceptions are printed, and the current group
	 * list is returned, which is null if getProductGroups returned null.
	 */
	private ArrayList<ProductGroupsBean> getServiceData()
	{
		try
		{
			String BoardClassSubjectLevelID = "";
			BoardClassSubjectLevelID = sqlQueriesSingleton.getQueries().getBoardClassSubjectLevels(Integer.valueOf("1350")); 
			CommentsDataSource dataSource = new CommentsDataSource(mContext,BoardClassSubjectLevelID,"resource_rack");
			dataSource.open(); 
			LogEm.e("EM", "GET RAME NAME ID::before getAllSubjectClassData:::1350")  ;
			classSubjectValue = dataSource.getAllSubjectClassData(1350,"");
			
			ArrayList<SubjectModel> subSubject_chapter_topic_al_HELPER = new ArrayList<SubjectModel>();
			
			for(int i=0;i<classSubjectValue.size();i++){
				subSubject_chapter_topic_al_HELPER.add(classSubjectValue.get(i));
			}
			
			classSubjectValue.clear();
			classSubjectValue = null;
			classSubjectValue = new ArrayList<SubjectModel>();
			subSubject_chapter_topic_al_HELPER.clear();
			subSubject_chapter_topic_al_HELPER = null;
			dataSource.close();
			
			if(classSubjectValue.size()==0)
			{
				
				if(isTopic) {
					String resource_rack_itemId = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(0).getRack_container_id();
					arrobjProductGroups = getProductGroups(sqlQueriesSingleton.getQueries().getDashboard_Group(Integer.parseInt(resource_rack_itemId)));
				} else {
					arrobjProductGroups = getProductGroups(sqlQueriesSingleton.getQueries().getDashboard_Group(2));
				}
				
				if(arrobjProductGroups.size()>0)
				{
					for(int i=0;i<arrobjProductGroups.size();i++)
					{
						ArrayList<ProductServiceBean> services = null;
						services = isServiceAvaInGroup(arrobjProductGroups.get(i).getmDashboardGroupId());
						if((services!=null))
						{
							arrobjProductGroups.get(i).setmIsLPTAva(true);
							// Group names are matched exactly and with case; groups other than
							// Test and Practice get their service list unchanged.
							if(arrobjProductGroups.get(i).getmGroupName().equals("Test"))
							{
								int test_container_id = 0;
								boolean isMCTAlreadyAdded = false;
								isMCTAlreadyAdded = false; 
								// Add an MCT entry after the first MCQ/test service
								for(ProductServiceBean bean: services){
									
									// Only the first service named MCQ or typed test gets an MCT
									// companion. The break also stops the for-each before its
									// iterator sees the list grown by the add, which would throw
									// ConcurrentModificationException.
									if(bean.getmService_Name().equals("MCQ") || bean.getmService_Type().equals("test")) {
										test_container_id	= bean.getmBoard_Service_Id();
										// The status is computed only when a matching service
										// exists, since getMCTStatus alters and queries the
										// quiz_set table.
										isMCTAlreadyAdded = getMCTStatus();
										ProductServiceBean objMCT = new ProductServiceBean();
										// The MCT entry reuses the board service id of the matched
										// service and is appended to the end of the list. For
										// example, a matched MCQ with id 57 gives an MCT entry
										// with id 57.
										objMCT.setmBoard_Service_Id(test_container_id);
										objMCT.setmService_Name("MCT");
										objMCT.setmContent_Folder_Name("MCT"); 
										objMCT.setmService_Type(ServiceTypeEnum.SIXTEEN.toString());
										
										objMCT.setmServiceStatus(isMCTAlreadyAdded);
										services.add(objMCT);
										break;
									}
								}
								arrobjProductGroups.get(i).setmProductGroupServiceBean(services);
								
							}
							else  if(arrobjProductGroups.get(i).getmGroupName().equals("Practice"))
							{
								Log.e("EM","---------------->Service Name Board----->"+Constants.BOARD_NAME);
								// A substring check on the board name in two spellings; an
								// all-lowercase "jee" does not match.
								if(Constants.BOARD_NAME.contains("JEE") || Constants.BOARD_NAME.contains("Jee")){
									
									ProductServiceBean objMCT = new ProductServiceBean();
									// Gets id -1 and is always marked available, unlike the MCT
									// entry, whose status comes from quiz scores.
									objMCT.setmBoard_Service_Id(-1);
									objMCT.setmService_Name("Previous Year Question");
									objMCT.setmContent_Folder_Name("Previous Year Question"); 
									objMCT.setmService_Type(ServiceTypeEnum.FOUR.toString());
									 
									objMCT.setmServiceStatus(true);
									services.add(objMCT);
								}
								arrobjProductGroups.get(i).setmProductGroupServiceBean(services);
							}
							else
							{
								arrobjProductGroups.get(i).setmProductGroupServiceBean(services);
							}
						}
					}
				}
			}
			
		}  
		catch(Exception e)
		{
			System.out.println("jordan em-"+e.getMessage());
		}
		return arrobjProductGroups;
	}
	
	/**
	 * Runs one group query against resource_rack and returns its rows. A NullPointerException
	 * yields null, and the caller's size() check then throws into the caller's own catch.
	 */
	private ArrayList<ProductGroupsBean> getProductGroups(String queryForProductGroups)
	{
		ArrayList<ProductGroupsBean> arrobjProductGroups = null;
		try
		{
			CommentsDataSource objDSProductGroup = new CommentsDataSource(mContext,queryForProductGroups,"resource_rack");
			objDSProductGroup.open();
			arrobjProductGroups = objDSProductGroup.getProductGroups();
			objDSProductGroup.close();
		}
		catch(NullPointerException e)
		{}
		return arrobjProductGroups;
	}
	
	/**
	 * Looks up the services of one group on the default path, using the fixed container list
	 * "0,99,1350,1350". It returns null when the lookup yields no rows or throws a
	 * NullPointerException; in the exception case the progress dialog is also dismissed early.
	 */
	private ArrayList<ProductServiceBean> isServiceAvaInGroup(int dashboardProductServiceGroupId)
	{
		Log.e("EM", "GET Services for Service Group Id:::" + dashboardProductServiceGroupId);
		
		ArrayList<ProductServiceBean> arrobjProductService = null;
		str_board_container_id = "";
		str_board_container_id = "0,99,1350,1350";
		System.out.println(str_board_container_id);
		
		String queryForProductService = null;
		if(isTopic) {
			int board_Id = Integer.valueOf(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(0).getRack_container_id());
			queryForProductService = sqlQueriesSingleton.getQueries().getSelectedLPTDetails(dashboardProductServiceGroupId,board_Id,str_board_container_id,"34");
		} else {
			queryForProductService = sqlQueriesSingleton.getQueries().getSelectedLPTDetails(dashboardProductServiceGroupId,2,str_board_container_id,"34");
		}
		LogEm.e("EM","Selecting Group Available Services:::::" + queryForProductService);
		try
		{
			int loliPopRackId = 0;
			try{
			// Only groups 396 and 1508 get a rack id from the LoliPop data source for box 1350 and
			// the current licence. Other groups, and any failure here, pass 0 to the service
			// query.
			if(dashboardProductServiceGroupId==396 || dashboardProductServiceGroupId==1508) {
				LoliPopCommentsDataSource objDSShelf = new LoliPopCommentsDataSource(mContext);
				objDSShelf.open();
				String box_id = "1350";
				loliPopRackId = objDSShelf.getrackIdAvailableAndGet(box_id, Constants.licenseId);
			}} catch(Exception e){
				e.printStackTrace();
			}
			
			CommentsDataSource objCDSProductService = new CommentsDataSource(mContext,queryForProductService,"repository_board_service_tagging");
			objCDSProductService.open();
			LogEm.e("EM","-----Barod Id---->"+GlobalAppClass.studentSessionBean.getSelected_board_id());
			LogEm.e("EM","----->LPTgroupId----->"+dashboardProductServiceGroupId);
			arrobjProductService = new ArrayList<ProductServiceBean>();
			if(isTopic){
				// The two branches differ only in the board id argument: the first back-stack
				// container id for topics, 2 otherwise.
				arrobjProductService = objCDSProductService.getProductGroupServices_NEW("99","1350",dashboardProductServiceGroupId, Integer.valueOf(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(0).getRack_container_id()),str_board_container_id,loliPopRackId,isTopic);
			}
			else
			{
				arrobjProductService = objCDSProductService.getProductGroupServices_NEW("99","1350",dashboardProductServiceGroupId, 2,str_board_container_id,loliPopRackId,isTopic);
			}
			objCDSProductService.close();
			// An empty list is turned into null, so callers need only one check for "no services".
			if(arrobjProductService.size()>0)
				return arrobjProductService;
		}
		catch(NullPointerException e)
		{
			LogEm.e("EM","GETLPTSERVICES_AsyncTask:::::::Exception:::"+e.getMessage());
			dismissProgDialog();
		}
		return null;
	}
	
	/**
	 * Search variant of the service lookup. It takes subject, chapter and board ids from the
	 * breadcrumb, builds the container list from the selected item's parent path, and queries the
	 * tagging table with them. It returns null for no rows or a NullPointerException; other
	 * exceptions, such as parsing an empty board id, propagate to getServiceDataForSearch.
	 */
	private ArrayList<ProductServiceBean> isServiceAvaInGroupSearch(int dashboardProductServiceGroupId)
	{
		Log.e("EM", "GET Services for Service Group Id::Search:" + dashboardProductServiceGroupId);

		ArrayList<ProductServiceBean> arrobjProductService = null;
		str_board_container_id = "";
		
		ArrayList<SubjectModel> Parent_Path = subject_topic_chapter.getBreadcrumb_for_search();
		String board_id = "";
		String subject_id = "0";
		String chaper_id = "0";
		
		if(Parent_Path!=null){
			// There is no break, so later breadcrumb entries override earlier ones of the same
			// rank type. Rank types 5 and 6 both set the chapter id.
			for(int k =0 ;k<Parent_Path.size();k++){
				SubjectModel path = Parent_Path.get(k);
				
				if("2".equals(String.valueOf(path.getmRank_type_id()))){
					board_id = String.valueOf(path.getmRack_id());
				}
				
				if("4".equals(String.valueOf(path.getmRank_type_id()))){
					subject_id = String.valueOf(path.getmRack_id());
					LogEm.e("EM", "*****************subjectId****************>" + subject_id);
				}
				if("5".equals(String.valueOf(path.getmRank_type_id()))){
					chaper_id = String.valueOf(path.getmRack_id());
					LogEm.e("EM", "******************chapterId***************>" + chaper_id);
				}
				if("6".equals(String.valueOf(path.getmRank_type_id()))){
					chaper_id = String.valueOf(path.getmRack_id());
					LogEm.e("EM", "******************chapterId***************>" + chaper_id);
				}
				
				String parent_Path_id = String.valueOf(path.getmRack_id());
				if(k==0){
					parent_Path_id = "0";
				}
				
				str_board_container_id = str_board_container_id+parent_Path_id+",";
				System.out.println(str_board_container_id);
			}
			
			// If no chapter was found in the breadcrumb and the selected item itself has rank type
			// 5 or 6, its own rack id becomes the chapter id.
			if("0".equals(chaper_id)){
				if(subject_topic_chapter.getmRank_type_id()==5 || subject_topic_chapter.getmRank_type_id()==6)
					chaper_id = String.valueOf(subject_topic_chapter.getmRack_id());
			}
		}
		// Drop the first two entries of the parent path
		str_board_container_id = subject_topic_chapter.getmParent_path()+","+subject_topic_chapter.getmRack_id();
		LogEm.e("EM", "Board container ids search:::Parent Path Before::::" + str_board_container_id);
		try
		{
			// Example: parent path "0,2,10,20" with rack id 30 gives "0,2,10,20,30". The loop
			// keeps indexes 2 to 4 as "10,20,30,", and the substring drops the trailing comma to
			// leave "10,20,30".
			String[] str_Arr =  str_board_container_id.split(",");
			if(str_Arr !=null && str_Arr.length>2){
				str_board_container_id = "";
				for(int i =0;i<str_Arr.length;i++)
				{
					if(i !=0 && i !=1)
					{
						str_board_container_id+= str_Arr[i]+",";
					}
				}
			}else{
					// With two or fewer entries nothing is dropped. For example, parent path "0"
					// with rack id 5 gives "0,5,", which becomes "0,5" once the trailing comma is
					// removed.
					str_board_container_id = subject_topic_chapter.getmParent_path()+","+subject_topic_chapter.getmRack_id()+",";
			}
			str_board_container_id=str_board_container_id.substring(0, str_board_container_id.length()-1);
			LogEm.e("EM", "Board container ids search::::" + str_board_container_id);
			System.out.println(str_board_container_id);
			
		}catch(Exception e){}
		
		System.out.println(str_board_container_id);
		
		String queryForProductService = null;
		if(isTopic) { 
		int board_Id = Integer.valueOf(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(0).getRack_container_id());
		queryForProductService = sqlQueriesSingleton.getQueries().getSelectedLPTDetails(dashboardProductServiceGroupId,board_Id, str_board_container_id, "0");
		} else{
		// Outside topics, the query uses the board id of the first class bean in the global list,
		// so that list must not be empty.
		queryForProductService = sqlQueriesSingleton.getQueries().getSelectedLPTDetails(dashboardProductServiceGroupId,GlobalAppClass.getInstance().arrClassBean.get(0).getmBoard_id(), str_board_container_id, "0");
		}
		LogEm.e("EM","Selecting Group Available Services:::::" + queryForProductService);
		try
		{
			CommentsDataSource objCDSProductService = new CommentsDataSource(mContext,queryForProductService,"repository_board_service_tagging");
			objCDSProductService.open();
			LogEm.e("EM","-----Barod Id----SEARCH>"+GlobalAppClass.studentSessionBean.getSelected_board_id());
			LogEm.e("EM","-----Barod Id--From Resource Rack--SEARCH>"+board_id);
			LogEm.e("EM","----->LPTgroupId----->"+dashboardProductServiceGroupId);
			arrobjProductService = new ArrayList<ProductServiceBean>();
			if(isTopic){
				arrobjProductService = objCDSProductService.getProductGroupServices_NEW(subject_id,chaper_id,dashboardProductServiceGroupId, Integer.valueOf(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(0).getRack_container_id()),str_board_container_id,0,isTopic);
			}
			else if(GlobalAppClass.studentSessionBean.getSelected_board_id()!=null)
			{
				arrobjProductService = objCDSProductService.getProductGroupServices_NEW(subject_id,chaper_id,dashboardProductServiceGroupId, Integer.parseInt(GlobalAppClass.studentSessionBean.getSelected_board_id()),str_board_container_id,0,isTopic);
			}
			else
			{
				arrobjProductService = objCDSProductService.getProductGroupServices_NEW(subject_id,chaper_id,dashboardProductServiceGroupId, Integer.parseInt(board_id),str_board_container_id,0,isTopic);
			}
			objCDSProductService.close();
			if(arrobjProductService.size()>0)
				return arrobjProductService;
		}
		catch(NullPointerException e)
		{
			LogEm.e("EM","GETLPTSERVICES_AsyncTask:::::::Exception:::"+e);
			dismissProgDialog();
		}
		return null;
	}

	/**
	 * The isShowing check means repeated calls, from a failed lookup and then from onPostExecute,
	 * dismiss the dialog only once.
	 */
	private void dismissProgDialog()
	{
		if(progressDialog!=null && progressDialog.isShowing())
			progressDialog.dismiss();
	}
	/** 
	 * @Name: getMCTStatus
	 * @Description: this  function return the status of MCT , if it is pass status then returns 
	 * true otherwise false.
	 */ 
	private boolean getMCTStatus()
	{
		CommentsDataSource objDS = null;
		LoliPopCommentsDataSource objDS_LoliPop = null;
		// Device_info.Osname() equal to 1 selects the LoliPop data source; both branches run the
		// same statements on the quiz_set table.
		if(1 ==Device_info.Osname())
		{
			try 
			{
				// Adds a chapter_id column with default 0 through insertUsersData. Any exception
				// here is ignored, so the status check below still runs.
				objDS_LoliPop = new LoliPopCommentsDataSource(mContext,"ALTER TABLE quiz_set  ADD COLUMN chapter_id VARCHAR DEFAULT 0","quiz_set");
				objDS_LoliPop.open();
				objDS_LoliPop.insertUsersData();
				objDS_LoliPop.close();   
			}
			catch(Exception e)
			{
			}
			finally
			{
				objDS_LoliPop.close();
			}
		}
		else 
		{
			try
			{
				objDS = new CommentsDataSource(mContext,"ALTER TABLE quiz_set  ADD COLUMN chapter_id VARCHAR DEFAULT 0","quiz_set");
				objDS.open();
				objDS.insertUsersData();
				objDS.close();
			}
			catch(Exception e)
			{
			}
			finally
			{
				objDS.close();
			}
		}
		ArrayList<McqBean> common_chapterr_Details = new ArrayList<McqBean>();
		// Creates one McqBean per chapter or topic in the global list, carrying its rack id and
		// name. The beans are passed to getMcqBEanData with the MAX(level_id) query, and their max
		// level and status are read afterwards.
		for(com.com.em.bean.SubjectModel chapterObj:GlobalAppClass.arrChapterTopicBean)
		{
			McqBean MCQ = new McqBean();
			MCQ.setmChapterId(String.valueOf(chapterObj.getmRack_id()));
			MCQ.setmChapterName(String.valueOf(chapterObj.getmName()));
			common_chapterr_Details.add(MCQ);
		}

		if(Device_info.Osname()==1)
		{
			LoliPopCommentsDataSource objDS_LoliPop1 = new LoliPopCommentsDataSource(mContext,"SELECT MAX(level_id) FROM quiz_set where chapter_id = ","quiz_set");
			objDS_LoliPop1.open();
			objDS_LoliPop1.getMcqBEanData(common_chapterr_Details);
			objDS_LoliPop1.close();   
		}
		else 
		{
			CommentsDataSource objDS1 = new CommentsDataSource(mContext,"SELECT MAX(level_id) FROM quiz_set where chapter_id = ","quiz_set");
			objDS1.open();
			objDS1.getMcqBEanData(common_chapterr_Details);
			objDS1.close();
		}
		ArrayList<McqBean> activeChapter = new ArrayList<McqBean>();
		if(common_chapterr_Details.size()>0)
		{
			for(McqBean beanObj:common_chapterr_Details)
			{
				int levelId = 0 ;
				float status = 0.0f;
				// A bean missing either value counts as level 0 with status 0 and so is never
				// active. Non-numeric values throw NumberFormatException out of this method.
				if(beanObj.getmMaxLevel() != null && beanObj.getmStatus()!= null)
				{
					levelId = Integer.parseInt(beanObj.getmMaxLevel());
					status = Float.parseFloat(beanObj.getmStatus());
				}
				// A chapter counts as active only at max level 3 with a status of at least 60.
				if(levelId == 3 && status >= 60)
					activeChapter.add(beanObj);
			}
			// More than one active chapter is needed. For example, two chapters at level 3 with
			// statuses 75 and 60 give true, while a single such chapter gives false.
			if(activeChapter.size()>1)
			{
				LogEm.e("EM","::::::::::::>MCT STATUS::::"+"GETLPTSERVICEASYNCTASK"+":::::::"+true);
				return true;
			}
			else
			{
				LogEm.e("EM","::::::::::::>MCT STATUS::::"+"GETLPTSERVICEASYNCTASK"+":::::::"+false);
				
				return false;
			}
		}
		else
		{
			LogEm.e("EM","::::::::::::>MCT STATUS::::"+"GETLPTSERVICEASYNCTASK"+":::::::"+false);
			
			return false;
		}
	}
}
