package com.com.em.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.com.em.TestEng.PaperDetailsBean;
import com.com.em.TestEng.SetDetailsBean;
import com.com.em.bean.AllPdfPathDetailsBean;
import com.com.em.bean.ClassWiseSubjectBean;
import com.com.em.bean.ContainerDetailsBean;
import com.com.em.bean.FormulaDetailBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.SchedulerCalenderBean;
import com.com.em.bean.SubjectModel;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Read-only query helper over the shared static database. Most methods run whatever query is in
 * SQLQuery, so callers set SQLQuery first, and each method reads the columns that query must
 * select.
 */
public class CommentsDataSource {

	/**
	 * Shared by every instance. It must be opened before any method here runs.
	 */
	public static SQLiteDatabase database;
	String SQLQuery = "";
	

	/**
	 * An empty result gives an empty list: moveToFirst on an empty cursor leaves isAfterLast true.
	 */
	public ArrayList<ContainerDetailsBean> getContainerDetails() {

		ArrayList<ContainerDetailsBean> arrobjContainerDetails=new ArrayList<ContainerDetailsBean>();
		Cursor cursor=database.rawQuery(SQLQuery, null);
			cursor.moveToFirst();

		while (!cursor.isAfterLast()) {

			ContainerDetailsBean Objcontainerdetails=cursorToContainerDetails(cursor);
			arrobjContainerDetails.add(Objcontainerdetails);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		
		return arrobjContainerDetails;
	}
	
	/**
	 * Each named column must be in the result. getColumnIndex gives -1 for a missing column, and
	 * reading index -1 throws.
	 */
	private ContainerDetailsBean cursorToContainerDetails(Cursor cursor) {
		ContainerDetailsBean objContainerDetails=new ContainerDetailsBean();
		objContainerDetails.setContainer_detail_id(cursor.getInt(cursor.getColumnIndex("container_detail_id")));
		objContainerDetails.setRack_id(cursor.getInt(cursor.getColumnIndex("rack_id")));
		objContainerDetails.setCol_key(cursor.getString(cursor.getColumnIndex("col_key")));
		objContainerDetails.setValue(cursor.getString(cursor.getColumnIndex("value")));

		return objContainerDetails;
	}

	public ArrayList<PaperMasterBean> getContentIdsSearchAnimation() {
		ArrayList<PaperMasterBean> arrobjContentIds =new  ArrayList<PaperMasterBean>();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		arrobjContentIds.clear();

		while (!cursor.isAfterLast()) {
			PaperMasterBean objPaperMaster = cursorToContentIdsSearchAnimation(cursor);
			arrobjContentIds.add(objPaperMaster);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();

		Log.e("dfdfdfd","arrobjContentIds :: -- "+arrobjContentIds.size());

		return arrobjContentIds;
	}
	private PaperMasterBean cursorToContentIdsSearchAnimation(Cursor cursor) {
		PaperMasterBean objpaper_master = new PaperMasterBean();
		objpaper_master.setContent_id(cursor.getInt(cursor.getColumnIndex("content_id")));
		// The crs_title column is stored as the paper name.
		objpaper_master.setPaper_name(cursor.getString(cursor.getColumnIndex("crs_title")));
		return objpaper_master;
	}
	
	/**
	 * Maps rows the same way as getContentIdsSearchAnimation, so the query must select content_id
	 * and crs_title.
	 */
	public ArrayList<PaperMasterBean> getOtherAnimation() {
			ArrayList<PaperMasterBean> arrobjContentIds =new  ArrayList<PaperMasterBean>();
			Cursor cursor = database.rawQuery(SQLQuery, null);
			cursor.moveToFirst();
			arrobjContentIds.clear();

			while (!cursor.isAfterLast()) {
				PaperMasterBean objPaperMaster = cursorToContentIdsSearchAnimation(cursor);
				arrobjContentIds.add(objPaperMaster);
				cursor.moveToNext();
			}
			// make sure to close the cursor
			cursor.close();

			Log.e("dfdfdfd","arrobjContentIds :: -- "+arrobjContentIds.size());

			return arrobjContentIds;
		}

	/**
	 * The query must return at least one row with template_path and code_description. On an empty
	 * result getString throws, and nothing here catches it. Index 0 holds the path, index 1 the
	 * description.
	 */
	public String[] getTemplatePath(String templateQueryString) {
		String[] arrPath = new String[2];
		String TemplatePath = "";
		String entityTypeName = "";
		
		Cursor cursor = database.rawQuery(templateQueryString, null);
		cursor.moveToFirst();
		TemplatePath = cursor.getString(cursor.getColumnIndex("template_path"));	
		entityTypeName = cursor.getString(cursor.getColumnIndex("code_description"));
		arrPath[0]=TemplatePath;
		arrPath[1]=entityTypeName;
		
		cursor.close();
		
		return arrPath;
	}
	
	/**
	 * Returns manage_tab_value from the first manage_tablet row. Returns "" when the table is
	 * empty, the value is empty, or the value is null (isEmpty throws and the outer catch returns
	 * "").
	 */
	public String getManageActivationStatus() {
		String rack_key = "";
		try {
		
			String manageActivationStatusQuery = "select * from manage_tablet";
	
			Cursor cursor = database.rawQuery(manageActivationStatusQuery, null);
			cursor.moveToFirst();
			rack_key 		= cursor.getString(cursor.getColumnIndex("manage_tab_value"));
			try {
			// getColumnIndex returns -1 when the table has no such column.
			if(cursor.getColumnIndex("db_version") != -1){
				Constants.isVersionCodefieldthenRunNewQuery=true;
			}
			} catch (Exception e) {
			}
			Constants.isVersionCodefieldthenRunNewQuery=true;
			if (!rack_key.isEmpty())
				return rack_key;
		
		} catch (Exception e) {
			
		}
		return "";
	}
	
	
	/**
	 * Resets Constants.isUnitFlowStatus to 0 on every call. Returns "" when unit_flow_status is
	 * absent, empty, or unreadable.
	 */
	public String getUnitFlowStatus() {
		String rack_key = "";
		try {
			Constants.isUnitFlowStatus = 0;
						String unitFlowStatusQuery = "select * from manage_tablet";
	
			Cursor cursor = database.rawQuery(unitFlowStatusQuery, null);
			cursor.moveToFirst();
			
			try {
				if(cursor.getColumnIndex("unit_flow_status") != -1){
					rack_key 		= cursor.getString(cursor.getColumnIndex("unit_flow_status"));
				}
				} catch (Exception e) {
				}
			
			if (!rack_key.isEmpty())
				return rack_key;
		
		} catch (Exception e) {
			
		}
		return "";
	}
	
	/**
	 * Constants.rackIdForTital must already hold a rack id. Returns "" when no row matches or the
	 * query fails.
	 */
	public String getTitleDesc() {
		String name = "";
		try {
		
			String getNameQuery = "select name from resource_rack,rack_name where " +
					"resource_rack.rack_name_id=rack_name.rack_name_id " +
					"and resource_rack.rack_id="+Constants.rackIdForTital;
			
			Cursor cursor = database.rawQuery(getNameQuery, null);
			cursor.moveToFirst();
			name = cursor.getString(cursor.getColumnIndex("name"));
			cursor.close();
		} catch (Exception e) {
			name = "";
		}
		return name;
	}
	

	/**
	 * Joins three ids in the fixed order type, name, container, e.g. "5,12,3". Returns "" when
	 * there is no row or the query fails.
	 */
	public String getRackTypeId() {
		String rackname = "";
		try {
			Cursor cursor = database.rawQuery(SQLQuery, null);
			cursor.moveToFirst();
			rackname = cursor.getString(cursor.getColumnIndex("rack_type_id"))+","+
				cursor.getString(cursor.getColumnIndex("rack_name_id"))+","+cursor.getString(cursor.getColumnIndex("rack_container_id"));
			cursor.close();
		} catch (Exception e) {
			rackname = "";
		}
		return rackname;
	}
	
	public String getParentPath() {
		String pPath = "";
		try {
			Cursor cursor = database.rawQuery(SQLQuery, null);
			cursor.moveToFirst();
			pPath = cursor.getString(cursor.getColumnIndex("parent_path"));
			
			cursor.close();
		} catch (Exception e) {
			pPath = "";
		}
		return pPath;
	}
	
	public ArrayList<SchedulerCalenderBean> getScheduleAllDataDeatailsFromDateANDTime(String mCurrentDate,String mCurrentTime	){
		ArrayList<SchedulerCalenderBean> mArryListGetSchedularData=new ArrayList<SchedulerCalenderBean>();
		SchedulerCalenderBean mObjSchedulerCalenderBean=null;
		 
	// The date filter always uses today's date from the device clock, in yyyy-MM-dd form to match
	// SQLite's Date().
	String dateFormat = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		 
		// Only plans for today at exactly the given time are returned. Rows with status 5 are left
		// out.
		String selectQuery= "select * from t_lesson_plan where plan_date = Date('"+dateFormat+"') and plan_time ='"+mCurrentTime+"' and status !=5";
		
		Log.e("Em", ":::::::::::::Query for Get Schedule for local alert commentdata source:::::::::::"+selectQuery);
		Cursor	 cursor = database.rawQuery(selectQuery, null);
		cursor.moveToFirst(); 
		
		// Requires a parent_path with at least three comma-separated ids. For "24,2,7,5",
		// rackid[2] is "7". A shorter path throws ArrayIndexOutOfBoundsException, which nothing
		// here catches.
		while (!cursor.isAfterLast()) {
			/**
			 * Create structure to get tital name of rack with its parent
			 * parent_path 24,2,7,5
			 */
			  String[] rackid =getParentPathValue(cursor.getString(cursor.getColumnIndex("subject_rack_id"))).split(",");
				mObjSchedulerCalenderBean = new SchedulerCalenderBean();
				 mObjSchedulerCalenderBean.setSuperSubjectName(getSubjectNameValue(rackid[2]));//get rank name of super subject 
				 mObjSchedulerCalenderBean.setRackId(cursor.getString(cursor.getColumnIndex("subject_rack_id")));
				 mObjSchedulerCalenderBean.setSubjectName(cursor.getString(cursor.getColumnIndex("lesson_name")));
				 mObjSchedulerCalenderBean.setScheduleStartDate(cursor.getString(cursor.getColumnIndex("plan_date")));
				 mObjSchedulerCalenderBean.setScheduleStartTime(cursor.getString(cursor.getColumnIndex("plan_time")));
				 
				
				 mArryListGetSchedularData.add(mObjSchedulerCalenderBean);
				 cursor.moveToNext();
		}
		  cursor.close();
		
		return mArryListGetSchedularData;
		
	}

	/**
	 * get rank name of super subject
	 */
	public String getSubjectNameValue(String id) {
		String name = "";
		try {
			
			String getNameQuery = "select name from resource_rack,rack_name where " +
					"resource_rack.rack_name_id=rack_name.rack_name_id " +
					"and resource_rack.rack_id="+id;
			
			Cursor cursor = database.rawQuery(getNameQuery, null);
			cursor.moveToFirst();
			name = cursor.getString(cursor.getColumnIndex("name"));
			
			cursor.close();
		} catch (Exception e) {
			name = "";
		}
		return name;
	}
	
	/**
	 * Looks up rack_name directly by rack_name_id and returns its first column, name. Returns null
	 * when no row matches or the query fails.
	 */
	public String getSubjectName(String subRackId) {
		Cursor cursor = null;
		try {
			cursor = database.query("rack_name", new String[] { "name", "code" }, "rack_name_id=" + subRackId, null, null, null, null);
			if (cursor != null) {
				// A fresh cursor sits before the first row, so moveToNext lands on the first row.
				if (cursor.getCount() > 0 && cursor.moveToNext()) {
					String name = cursor.getString(0);
					return name;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
		}
		
		return null;
	}
	
	/**
	 * Returns the parent_path of the given rack_id. Returns "" when the value is null, no row
	 * matches, or the read fails.
	 */
	public String getParentPathValue(String id) {
		String parentPath = "";
		Cursor cursor = null;
		try {
			
			String getNameQuery = "SELECT parent_path from  resource_rack WHERE rack_id ="+id;
			
			 cursor = database.rawQuery(getNameQuery, null);
			// From the initial position this moves to the first row. On an empty result getString
			// throws, and the method returns "".
			cursor.moveToNext();
			
			parentPath = cursor.getString(cursor.getColumnIndex("parent_path"));
			if(parentPath == null){
				return "";
			}
		} catch (Exception e) {
			  e.printStackTrace();
		}finally{
			cursor.close();
		}
		return parentPath;
	}
	
	

	public ArrayList<SchedulerCalenderBean> getScheduleAllData() {
	
		ArrayList<SchedulerCalenderBean> mArryListGetSchedularData=new ArrayList<SchedulerCalenderBean>();
		
		
		Cursor cursor=database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		SchedulerCalenderBean mObjSchedulerCalenderBean=null;
		// Same rule as the lesson-plan loop: parent_path must have at least three ids, and the
		// third one, e.g. "7" from "24,2,7,5", is passed to getSubjectName as a rack_name_id.
		while (!cursor.isAfterLast()) {
			
			/**
			 * Create structure to get tital name of rack with its parent
			 * parent_path 24,2,7,5
			 */
			  String[] rackid =getParentPath(cursor.getString(cursor.getColumnIndex("subject_rack_id"))).split(",");
				mObjSchedulerCalenderBean = new SchedulerCalenderBean();
				 mObjSchedulerCalenderBean.setSuperSubjectName(getSubjectName(rackid[2]));
				 mObjSchedulerCalenderBean.setPlanId(cursor.getString(cursor.getColumnIndex("plan_id")));
				 mObjSchedulerCalenderBean.setRackId(cursor.getString(cursor.getColumnIndex("subject_rack_id")));
				 mObjSchedulerCalenderBean.setSubjectName(cursor.getString(cursor.getColumnIndex("lesson_name")));
				 mObjSchedulerCalenderBean.setScheduleStartDate(cursor.getString(cursor.getColumnIndex("plan_date")));
				 mObjSchedulerCalenderBean.setScheduleStartTime(cursor.getString(cursor.getColumnIndex("plan_time")));
				 mObjSchedulerCalenderBean.setUUId(cursor.getString(cursor.getColumnIndex("for_google_calender")));
				 mArryListGetSchedularData.add(mObjSchedulerCalenderBean);
				 cursor.moveToNext();
		}
		
		cursor.close();
		
		return mArryListGetSchedularData;
		
		
	}
	
	/**
	 * Same lookup and same "" results as getParentPathValue.
	 */
	public String getParentPath(String id) {
		String parentPath = "";
		Cursor cursor = null;
		try {
			
			String getNameQuery = "SELECT parent_path from  resource_rack WHERE rack_id ="+id;
			
			 cursor = database.rawQuery(getNameQuery, null);
			cursor.moveToNext();
			
			parentPath = cursor.getString(cursor.getColumnIndex("parent_path"));
			if(parentPath == null){
				return "";
			}
		} catch (Exception e) {
			  e.printStackTrace();
		}finally{
			cursor.close();
		}
		return parentPath;
	}

	public ArrayList<SubjectModel> getSearchData() {
		
		ArrayList<SubjectModel> arrSubjectModel = new ArrayList<SubjectModel>();
		Cursor cursor=database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();

		while (!cursor.isAfterLast()) {

			SubjectModel objSubjectModel=cursorToSsearchData(cursor);
			arrSubjectModel.add(objSubjectModel);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		
		return arrSubjectModel;


}

	private SubjectModel cursorToSsearchData(Cursor cursor) {
		SubjectModel objRankModelCustomData=new SubjectModel();
		objRankModelCustomData.setmRank_id(cursor
				.getInt(cursor.getColumnIndex("rack_id")));
		objRankModelCustomData.setmName(cursor.getString(cursor
				.getColumnIndex("name")));

		objRankModelCustomData.setmParent_path(cursor.getString(cursor
				.getColumnIndex("parent_path")));
		

		Cursor cursor2 = null;
		/**
		 * get parent path for get breadcrmb
		 */
		if (objRankModelCustomData.getmParent_path() != null
				&& objRankModelCustomData.getmParent_path().indexOf(",") != -1) {
			try {

				StringBuffer sb = new StringBuffer();

				ArrayList<SubjectModel> arrSubjectModel = new ArrayList<SubjectModel>();

				// Rows come back in the order SQLite returns them; IN does not tie that order to
				// the order of ids in parent_path.
				String sql = "select rack_id,rn.name, rr.rack_container_id, rr.rack_type_id, rr.rack_name_id,rr.parent_path "
						+ " from resource_rack rr"
						+ " join rack_name rn on rr.rack_name_id = rn.rack_name_id"
						+ " where rack_id IN("
						+ objRankModelCustomData.getmParent_path()
						+ ") and rr.client_status=1 and rr.status=1";

				cursor2 = database.rawQuery(sql, null);
				LogEm.e("EM", "--getReckNAmes for Search Breadcrumb----" + sql);
				if (cursor2.moveToFirst()) {
					do {

						SubjectModel objRankModelCustomData2=new SubjectModel();

						objRankModelCustomData2.setmRank_id((cursor2
								.getInt(cursor2.getColumnIndex("rack_id"))));

						String rankName=cursor2.getString(cursor2
								.getColumnIndex("name"));

						objRankModelCustomData2.setmName(rankName);

						// Names longer than 12 characters are cut to 12 plus "..", e.g.
						// "Trigonometry Basics" becomes "Trigonometry..". The full name is still
						// stored on the model above.
						if (rankName!=null && rankName.length()>12) {
							rankName=rankName.substring(0, 12)+"..";
						}
						sb.append(rankName + "/");
						LogEm.e("EM", "000000000000000000:::>" + rankName);

						objRankModelCustomData2
								.setmRank_type_id((cursor2.getInt(cursor2
										.getColumnIndex("rack_type_id"))));

						arrSubjectModel.add(objRankModelCustomData2);

					} while (cursor2.moveToNext());

				}
				objRankModelCustomData
						.setBreadcrumb_for_search(arrSubjectModel);
				// Drops the trailing "/" after the last name. With no matching rows the buffer is
				// empty, so substring(0, -1) throws; the catch leaves an empty breadcrumb list and
				// no breadcrumb string.
				objRankModelCustomData.setBreadcrumb_search(sb.toString()
						.substring(0, sb.toString().length() - 1));

			} catch (Exception e) {
				
			} finally {
				if (cursor2 != null) {
					cursor2.close();
				}
			}
		}
		


			objRankModelCustomData.setmRank_container_id(cursor.getInt(cursor.getColumnIndex("rack_container_id")));
			objRankModelCustomData.setmRank_type_id(cursor.getInt(cursor.getColumnIndex("rack_type_id")));
			objRankModelCustomData.setmRank_name_id(cursor.getInt(cursor.getColumnIndex("rack_name_id")));
		
			// The returned model's rank type id is always 5; the rack_type_id value read two lines
			// above is replaced here.
			objRankModelCustomData.setmRank_type_id(5);
		
		
		return objRankModelCustomData;
	}
	
	/**
	 * Lists active children (client_status and status both 1) of the given container, ordered by
	 * the order column, which is backquoted because ORDER is an SQL keyword. No rows gives an
	 * empty list.
	 */
	public ArrayList<ClassWiseSubjectBean> getSubSubjectsAndChapterForSchedularazad(String searchedRackId) {

		Cursor cursor = null;
		
		ArrayList<ClassWiseSubjectBean> arrobjSubjectBean2 = new ArrayList<ClassWiseSubjectBean>();
		
			String sql = "select rr.rack_id,rn.rack_name_id,rn.name,rr.rack_type_id from "
					+ "resource_rack rr join rack_name rn on rr.rack_name_id =rn.rack_name_id where rr.rack_container_id="
					+ searchedRackId
					+ " and rr.client_status=1 and rr.status=1 order by rr.`order`";
			
			ClassWiseSubjectBean objSubjectBean = null;
			
			cursor = database.rawQuery(sql, null);
			
			if (cursor.getCount()>0) {
				
				String[] subject = new String[cursor.getCount()];
				
				// Starting before the first row, moveToNext visits every row.
				while (cursor.moveToNext()) {
					
					objSubjectBean = new ClassWiseSubjectBean();
					objSubjectBean.setSubjectId(cursor.getString(cursor.getColumnIndex("rack_id")));
					objSubjectBean.setSubjectName(cursor.getString(cursor.getColumnIndex("name")));
					objSubjectBean.setSubjectSearchStatus(0);
					
					arrobjSubjectBean2.add(objSubjectBean);
					
				}
			}
		
		return arrobjSubjectBean2;
	}


	public ArrayList<AllPdfPathDetailsBean> getAllPdfPath() {
		
		ArrayList<AllPdfPathDetailsBean> mAllPdfPathDetailsBean = new ArrayList<AllPdfPathDetailsBean>();
		try {
			// File paths are stored encrypted and decrypted per row. A row whose decryption or
			// read fails is skipped and the rest are kept. A failure of the query itself returns
			// whatever has been collected so far.
			Cursor		cursor = database.rawQuery("SELECT master_files.file_id,content_id,file_path" +
					"  FROM master_files,content_file_media where master_files.file_id=content_file_media.file_id AND file_type_id = 101", null);
			
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				
				try {
					AllPdfPathDetailsBean mObjAllPdfPathDetailsBean = new AllPdfPathDetailsBean();
					mObjAllPdfPathDetailsBean.setContentId(cursor.getInt(cursor.getColumnIndex("content_id")));
					mObjAllPdfPathDetailsBean.setFileId(cursor.getInt(cursor.getColumnIndex("file_id")));
					mObjAllPdfPathDetailsBean.setFilePath((EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("file_path")))));
					mAllPdfPathDetailsBean.add(mObjAllPdfPathDetailsBean);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				cursor.moveToNext();
				
			}cursor.close();
			
		} catch (Exception e) {
			

		}
		return mAllPdfPathDetailsBean;
		
		
	}

	public String getContentFileMediaCRSPath(String queryForCrsAudio) {
		
	String val = "";		
		
	Cursor cursor = database.rawQuery(SQLQuery, null);
	cursor.moveToFirst();

	// Only the last row's file_path is kept. No rows gives "".
	while (!cursor.isAfterLast()) {
		val = cursor.getString(cursor.getColumnIndex("file_path"));
	
		cursor.moveToNext();
	}
	// make sure to close the cursor
	cursor.close();
		

		return val;
		
	}


	public ArrayList<FormulaDetailBean> getAllFormulaForSelectedChapter() {
		
		ArrayList<FormulaDetailBean> mAllPdfPathDetailsBean = new ArrayList<FormulaDetailBean>();
		try {
			Cursor		cursor = database.rawQuery(SQLQuery, null);
			
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				
				// A row that fails to map is skipped, and the loop goes on to the next one.
				try {
					FormulaDetailBean mObjFormulaDetailBean = new FormulaDetailBean();
						mObjFormulaDetailBean.setFormulaID(cursor.getInt(cursor.getColumnIndex("formula_id")));
						mObjFormulaDetailBean.setFormulaContentID(cursor.getInt(cursor.getColumnIndex("content_id")));
						mObjFormulaDetailBean.setCategoryID(cursor.getInt(cursor.getColumnIndex("category_id")));
						mObjFormulaDetailBean.setServiceID(cursor.getInt(cursor.getColumnIndex("service_id")));
						mObjFormulaDetailBean.setFormulaTitle(cursor.getString(cursor.getColumnIndex("title")));
						mObjFormulaDetailBean.setFormulaDetail(cursor.getString(cursor.getColumnIndex("details")));
						mObjFormulaDetailBean.setUserFormulaStatus(cursor.getInt(cursor.getColumnIndex("user_formula_id")));
						mObjFormulaDetailBean.setFormulaExample(cursor.getString(cursor.getColumnIndex("example")));

						mAllPdfPathDetailsBean.add(mObjFormulaDetailBean);
				} catch (Exception e) {
					
					e.printStackTrace();
				}
				
				cursor.moveToNext();
				
			}cursor.close();
			
		} catch (Exception e) {
			e.printStackTrace();

		}
		return mAllPdfPathDetailsBean;
		

}

	public ArrayList<SetDetailsBean> getAllPaperrequiredParameter() {
		ArrayList<SetDetailsBean> arrobjContentIds =new  ArrayList<SetDetailsBean>();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		arrobjContentIds.clear();

		while (!cursor.isAfterLast()) {
			SetDetailsBean set_details = new SetDetailsBean();
			set_details.setpaperId(cursor.getInt(cursor.getColumnIndex("paper_id")));
			set_details.setpapertotal_questions(cursor.getInt(cursor.getColumnIndex("total_questions")));
			set_details.setpapertotal_marks(cursor.getInt(cursor.getColumnIndex("total_marks")));
			set_details.setpaperName(cursor.getString(cursor.getColumnIndex("paper_name")));
			set_details.setpapercontainer_id(cursor.getInt(cursor.getColumnIndex("container_id")));
			set_details.setpaperservice_id(cursor.getInt(cursor.getColumnIndex("service_id")));
			set_details.setservicerepository_service_id(cursor.getInt(cursor.getColumnIndex("repository_service_id")));
			set_details.setserviceno_of_questions(cursor.getInt(cursor.getColumnIndex("no_of_questions")));
			set_details.setservicemarks(cursor.getInt(cursor.getColumnIndex("marks")));
			set_details.setserviceneg_marks(cursor.getInt(cursor.getColumnIndex("neg_marks")));
			// partial_marks is read as text, unlike the other integer marks fields.
			set_details.setservicepartial_marks(cursor.getString(cursor.getColumnIndex("partial_marks")));
			arrobjContentIds.add(set_details);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();

		Log.e("dfdfdfd","arrobjContentIds :: -- "+arrobjContentIds.size());

		return arrobjContentIds;
	}

	public ArrayList<PaperDetailsBean> getAllPaperDetails() {
		ArrayList<PaperDetailsBean> arrobj_all_paper_details =new  ArrayList<PaperDetailsBean>();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		arrobj_all_paper_details.clear();

		while (!cursor.isAfterLast()) {
			PaperDetailsBean obj_paper_details = new PaperDetailsBean();
			obj_paper_details.setPaperId(cursor.getInt(cursor.getColumnIndex("paper_id")));
			obj_paper_details.setContainerId(cursor.getInt(cursor.getColumnIndex("container_id")));
			obj_paper_details.setServiceId(cursor.getInt(cursor.getColumnIndex("service_id")));
			obj_paper_details.setPaperName(cursor.getString(cursor.getColumnIndex("paper_name")));
			obj_paper_details.setTotalQuestion(cursor.getInt(cursor.getColumnIndex("total_questions")));
			obj_paper_details.setTotalMarks(cursor.getInt(cursor.getColumnIndex("total_marks")));
			arrobj_all_paper_details.add(obj_paper_details);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return arrobj_all_paper_details;
	}

	public ArrayList<SetDetailsBean> getAllPaperrequiredParameterTimeAndQuestion() {
		ArrayList<SetDetailsBean> ObjSetDetailsBean_list =new ArrayList<SetDetailsBean>();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		ObjSetDetailsBean_list.clear();

		while (!cursor.isAfterLast()) {

			SetDetailsBean objsetDetailsBean=new SetDetailsBean();

			// Only the question count and container time are filled. The other fields keep their
			// defaults.
			objsetDetailsBean.setcontainerno_of_questions(cursor.getInt(cursor
					.getColumnIndex("no_of_questions")));
			objsetDetailsBean.setcontainercontainer_time(cursor.getInt(cursor
					.getColumnIndex("container_time")));

			ObjSetDetailsBean_list.add(objsetDetailsBean);

			cursor.moveToNext();
		}
		cursor.close();
		Log.e("dfdfdfd","arrobjContentIds :: -- "+ObjSetDetailsBean_list.size());
		return ObjSetDetailsBean_list;
		
	}
	
	
	
}
