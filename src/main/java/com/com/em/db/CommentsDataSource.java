/*
 * Reads and writes the app's local SQLite content database and turns query rows into bean objects
 * for boards, classes, subjects, services, content ids, papers, questions, answers, quizzes,
 * schedules and formulas. An instance picks a database helper when it is built, open or open2 then
 * fills the shared static database field, and many readers run the query held in SQLQuery while
 * others build or receive their own SQL. A caller therefore has to open first and, for the
 * no-argument readers, pass the query through the three-argument constructor. Service loading
 * chains queries: product services lead to repository container and service ids, then content ids,
 * then titles or sub-services, and these steps overwrite SQLQuery and tableName as they go.
 * Encrypted question and answer text is decrypted through EmCryptoService and HTML-unescaped
 * before it reaches the beans. Most readers walk their cursor from first to last row and close it,
 * while the few that return a Cursor leave closing to the caller.
 */
package com.com.em.db;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.mellaren.sun.mivinex.utility.Utility;
import com.com.em.bean.ClassModel;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.bean.SubjectModel;
import com.com.em.util.LogEm;
import java.util.ArrayList;
import java.util.HashMap;
import org.json.JSONException;
import org.json.JSONObject;
import android.text.TextUtils;
import android.util.Log;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.util.Constants;
import com.com.em.util.ServiceTypeEnum;
import android.text.Html;
import com.com.em.bean.AddQuesBean;
import com.com.em.bean.AnswerGroupBean;
import com.com.em.bean.AnswerListBean;
import com.com.em.bean.BoardChapterClassBean;
import com.com.em.bean.Local_AnswerBean;
import com.com.em.bean.MainContentBean;
import com.com.em.bean.MasterFileBean;
import com.com.em.bean.QuestionTableBean;
import com.com.em.bean.SelectedAnswerBean;
import com.com.em.bean.SelectedQuestionBeans;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.util.Util;
import org.apache.commons.lang3.StringEscapeUtils;
import android.content.ContentValues;
import com.com.em.bean.ContentTypesBean;
import com.com.em.bean.GroupQuizLogsBean;
import com.com.em.bean.MasterBoardBean;
import com.com.em.bean.McqBean;
import com.com.em.bean.ResultLogsBean;
import com.com.em.bean.UserPaperSettingBean;
import com.com.em.bean.UserTestAnswerBean;
import com.com.em.bean.UsersBean;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.bean.GSGChapterTitlesBean;
import com.com.em.bean.PaperDetailBean;
import com.com.em.bean.PaperSectionDetailsBean;
import com.com.em.bean.SwfTemplateDetailsBean;
import com.com.em.bean.AnswerDetailsBean;
import com.com.em.bean.ContentQuestionMediaBean;
import com.com.em.bean.PaperTypeQuestionsDetailsBean;
import com.com.em.bean.QuestionTypeQuestionsDetailsBean;
import com.com.em.util.Logger;
import java.util.Iterator;
import com.com.em.TestEng.PaperDetailsBean;
import com.com.em.TestEng.SetDetailsBean;
import com.com.em.bean.AllPdfPathDetailsBean;
import com.com.em.bean.ClassWiseSubjectBean;
import com.com.em.bean.ContainerDetailsBean;
import com.com.em.bean.FormulaDetailBean;
import com.com.em.bean.SchedulerCalenderBean;
import java.text.SimpleDateFormat;
import java.util.Date;
import com.com.em.TestEng.ModelMcqOptionData;
import com.com.em.TestEng.Model_RightAnswerData;
import com.com.em.TestEng.Question_Details;
import com.com.em.TestEng.TotalQuestionForCalculation;
import com.com.em.papers.AllOptionDataModel;
import com.com.em.papers.PaperSetDetailsBean;
import com.com.em.papers.QuestionDetailsModel;
import com.com.em.papers.RightOptionAnswerModel;
import org.apache.commons.lang3.StringUtils;
import com.com.em.bean.PaperDetailBean_IITJEE;
import com.com.em.bean.PaperMasterBean_IITJEE;
import com.com.em.bean.QuestionDetailBean_IITJEE;
import java.util.Collections;
import com.com.em.TestEng.CommonSetDetailsBean;
import com.com.em.api.model.PYP;

public class CommentsDataSource{
	
	/**
	 * Static, so every instance shares one connection: open or open2 on any instance replaces it,
	 * and close on any instance closes it for all of them. Many methods below use it directly
	 * without a null check, so one of the open methods has to have run before any query.
	 */
	public static SQLiteDatabase database;
	/**
	 * Board container id that AddSubServiceListing_ContentIds uses to look up repository container
	 * ids. Only getProductGroupServices_NEW sets it, so that call has to come before any
	 * sub-service loading on this instance; until then it is null.
	 */
	private String str_board_containerId;
	/**
	 * Comma list holding a section id and all its descendant section ids, always starting with
	 * "0". cursorToPaperSectionDetailsNew resets it for each section, getAllSectionIds appends to
	 * it, and getPaperSectionDetailsNew copies it into the section bean straight after each row is
	 * mapped.
	 */
	String allSectionIds = "0";
	/**
	 * Set only by the three-argument constructor; the fallback branch of getCustomBoardId reads
	 * shared preferences through it.
	 */
	private Context context;
	/**
	 * Query run by the readers that take no SQL argument. Several service-loading helpers
	 * overwrite it with their own sub-queries and never restore it, so after
	 * getProductGroupServices, getProductGroupServices_NEW or the title helpers it holds the last
	 * sub-query, not the caller's query.
	 */
	String SQLQuery = "";
	/**
	 * Table name kept beside SQLQuery. The constructor uses it to choose the database helper, and
	 * the service helpers set it each time they swap in a new SQLQuery.
	 */
	String tableName="";
	/**
	 * Filled from column 1, the service name, of the current row in
	 * cursorToProductGroupServices_NEW.
	 */
	private String isNcertEbook= "";
	/**
	 * Copied from the argument in cursorToProductGroupServices_NEW and read later by
	 * getListOfAnimationContentIdsNew, which turns a 0 into 2 and leaves that change in the field
	 * for later calls.
	 */
	private int boardId =0;

	/**
	 * Helper that owns the database file; open, open2, close, str_getDbPath and one
	 * getAllMasterBoardData overload all go through it.
	 */
	private NewDatabaseHelper ndbHelper ;
	
	/**
	 * Uses the main database helper and leaves SQLQuery and tableName empty, so on this instance
	 * only the methods that take or build their own SQL give useful results.
	 */
	public CommentsDataSource(Context context) {
		ndbHelper = NewDatabaseHelperSingletonEnum.getInstance(context);
	}
	
	/**
	 * Stores the query that the no-argument readers will run and the table name that picks the
	 * helper below. The table name must not be null, because contains is called on it.
	 */
	public CommentsDataSource(Context context, String strQuery, String tabName) {
		this.tableName = tabName;
		this.SQLQuery = strQuery;
		this.context = context;
		// Local file-path tables live in a separate database
		if(tabName.contains("file_path")){
			ndbHelper = NewDatabaseHelperSingletonEnum.getInstanceForLocal(context);
		}else{
			ndbHelper = NewDatabaseHelperSingletonEnum.getInstance(context);
		}
	}
	
	/**
	 * Returns whatever path the current helper reports; an instance built for a file_path table
	 * reports the local helper's path instead of the main one.
	 */
	public String str_getDbPath() {
		return ndbHelper.str_db_path();
	}
	
	/**
	 * Opens the shared connection for reading. Any exception is printed and swallowed, so after a
	 * failure the static field keeps its previous value, which may be null or an already closed
	 * connection.
	 */
	public void open() throws SQLException {
		try{
			// When Utility.Osname() returns 1, a connection that is still open is closed before a
			// new one is taken from the helper; on any other value the field is simply reassigned.
			if(1 == Utility.Osname()){
				if(database!=null)
				if(database.isOpen())
				database.close();
				database = ndbHelper.getReadableDatabase();
			}else{
				database=ndbHelper.getReadableDatabase();
			}
		}catch(Exception e){
			e.printStackTrace();
			}
	}

	/**
	 * Same steps as open but asks the helper for a writable connection, which the insert and
	 * execSQL methods below need.
	 */
	public void open2() throws SQLException {
		try{
			if(1 == Utility.Osname()){
				if(database!=null)
				if(database.isOpen())
				database.close();
				database = ndbHelper.getWritableDatabase();
			}else{
				database=ndbHelper.getWritableDatabase();
			}
		}catch(Exception e){
			e.printStackTrace();
			}
	}
	
	/**
	 * Closes the helper and then the shared connection, ignoring any exception such as a null
	 * field. Because the connection is static, this also cuts off every other instance until one
	 * of them opens again.
	 */
	public void close() {
		try {
			ndbHelper.close();
			database.close();
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * Runs the given SQL and hands back the live cursor, positioned before the first row; the
	 * caller must move, read and close it.
	 */
	public Cursor GetQuestionsDetails(String query)
	{
		return database.rawQuery(query, null);
	}

	/**
	 * Builds a JSON object mapping each rack_type_id, written as a string key, to its type_name.
	 * Rows (3, "Board") and (5, "Class") give {"3":"Board","5":"Class"}; a later row with the same
	 * id replaces the earlier name.
	 */
	public String getAllLevels(){
		JSONObject jObjLabel = new JSONObject();
		try{
			Cursor cursor=database.rawQuery(SQLQuery,null);
			cursor.moveToFirst();
			while(!cursor.isAfterLast())
			{
				try {
					// A failed put skips only this row. Any other error, such as a missing column,
					// ends the walk and the method returns what was collected, "{}" when nothing
					// was.
					jObjLabel.put(String.valueOf(cursor.getInt(cursor.getColumnIndex("rack_type_id"))), cursor.getString(cursor.getColumnIndex("type_name")));
				} catch (JSONException e) {
					
				}
				
				cursor.moveToNext();
				
			}
			cursor.close();
		}catch (Exception localException) {
		
		}
		return jObjLabel.toString();
	}
	
	/**
	 * Fills the caller's map with rack_type_id to type_name pairs, read as strings. Keys already
	 * in the map are overwritten; a row that fails is skipped, but a failing query itself throws
	 * out of the method.
	 */
	public void getRackTypeInfo(HashMap<String, String> map){
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) 
		{
			try{
				map.put(cursor.getString(cursor.getColumnIndex("rack_type_id")), cursor.getString(cursor.getColumnIndex("type_name")));
				}catch (Exception localException) {
				}
			cursor.moveToNext();
		}
		cursor.close();
	}

	/**
	 * Maps every row of SQLQuery through cursorToBoardClass. On any exception the list built up to
	 * that row is returned, so a partial list is possible.
	 */
	public ArrayList<ClassModel> getAllClassData() {
		ArrayList<ClassModel> list =new ArrayList<ClassModel>();
 		try{
 			Cursor cursor = database.rawQuery(SQLQuery, null);
 			cursor.moveToFirst();
 			while (!cursor.isAfterLast()) 
 			{
 				list.add(cursorToBoardClass(cursor));
 				cursor.moveToNext();
 			}
 			cursor.close();
 		}catch(Exception e){
 			e.printStackTrace();
 		}
		return list;
	}
	
	/**
	 * Returns the first column of the first row of SQLQuery, or null when the query returns no
	 * rows; open is called again after reading, which may close and reopen the shared connection.
	 */
	public String getCustomBoardId(){
		try {
			Cursor cursor = database.rawQuery(SQLQuery, null);
			String customBoardId = null;
			try {
				if( cursor.moveToFirst()){
					customBoardId = cursor.getString(0);
				}
			} finally {
				cursor.close();
			}
			open();
			return customBoardId;
		} catch (Exception e) {
			// Fall back to well-known board ids, else the stored board id
			SharedPreferences sharedPreference = SharedPrefrences.getPreferences(context);
			// The stored board name is compared in lower case, so any casing of the two known
			// names maps to its fixed id. Any other name falls back to the stored board id, which
			// is "" when nothing was saved.
			String boardname = sharedPreference.getString(PPUConstants.USER_BOARD_NAME, "");
			String boardId = "";
			switch (boardname.toLowerCase()) {
			case "cbse":
				boardId = "180";
				break;	
			case "icse":
				boardId = "404";
				break;
			default:
				boardId = sharedPreference.getString(PPUConstants.USER_BOARD_ID, "");
				break;
			}
			return boardId;
		}
	}

	/**
	 * Returns the cursor for SQLQuery unread; the caller owns it and must close it.
	 */
	public Cursor getClassData(){
		Cursor cursor = database.rawQuery(SQLQuery, null);
		return cursor;
	}

	
	/**
	 * Reads every field by column name, so SQLQuery must select all fifteen named columns. For a
	 * missing column getColumnIndex returns -1 and the getter fails, which getAllClassData
	 * catches.
	 */
	private ClassModel cursorToBoardClass(Cursor cursor) {
		ClassModel bc = new ClassModel();
		bc.setmRack_id(cursor.getInt(cursor.getColumnIndex("rack_id")));

		bc.setmRank_container_id(cursor.getInt(cursor.getColumnIndex("rack_container_id")));
		bc.setmRank_name_id(cursor.getInt(cursor.getColumnIndex("rack_name_id")));
		bc.setmRank_type_id(cursor.getInt(cursor.getColumnIndex("rack_type_id")));
		bc.setmClient_status(cursor.getInt(cursor.getColumnIndex("client_status")));
		// The column is named order, a SQL keyword, so the query has to quote it to select it
		// under that name.
		bc.setmOrder(cursor.getInt(cursor.getColumnIndex("order")));
		bc.setmStatus(cursor.getInt(cursor.getColumnIndex("status")));
		bc.setmUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
		bc.setmParent_path(cursor.getString(cursor.getColumnIndex("parent_path")));
		bc.setmDepth(cursor.getInt(cursor.getColumnIndex("depth")));
		bc.setmTimestamp(cursor.getString(cursor.getColumnIndex("timestamp")));
		bc.setmUpdate_flg(cursor.getString(cursor.getColumnIndex("update_flg")));
		bc.setmName(cursor.getString(cursor.getColumnIndex("name")));
		bc.setmCode(cursor.getInt(cursor.getColumnIndex("code")));
		bc.setmLanguage(cursor.getString(cursor.getColumnIndex("language")));
		return bc;
	}
	

	/**
	 * Maps each row of SQLQuery through cursorToSubjectClass and hands both arguments to every
	 * row. An empty result gives an empty list; unlike getAllClassData, errors here reach the
	 * caller.
	 */
	public ArrayList<SubjectModel> getAllSubjectClassData(int selected_sub_rack_name_id, String rack_type_id) {
		ArrayList<SubjectModel> subjectlist =new ArrayList<SubjectModel>();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			subjectlist.add(cursorToSubjectClass(cursor,selected_sub_rack_name_id,rack_type_id));
			cursor.moveToNext();
		}
		cursor.close();
		return subjectlist;
	}

	
	/**
	 * Builds a subject from one row. The rack_type_id argument decides whether a breadcrumb is
	 * built from the parent path, and a NULL colour code gets a fixed default.
	 */
	private SubjectModel cursorToSubjectClass(Cursor cursor,int selected_sub_rack_name_id, String rack_type_id) {
		SubjectModel subjectModel = new SubjectModel();
		subjectModel.setmRank_id(cursor.getInt(cursor.getColumnIndex("rack_id")));
		subjectModel.setmRank_container_id(cursor.getInt(cursor.getColumnIndex("rack_container_id")));
		subjectModel.setmRank_name_id(cursor.getInt(cursor.getColumnIndex("rack_name_id")));
		subjectModel.setmRank_type_id(cursor.getInt(cursor.getColumnIndex("rack_type_id")));
		subjectModel.setmClient_status(cursor.getInt(cursor.getColumnIndex("client_status")));
		subjectModel.setmOrder(cursor.getInt(cursor.getColumnIndex("order")));
		subjectModel.setmStatus(cursor.getInt(cursor.getColumnIndex("status")));
		subjectModel.setmUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
		subjectModel.setmParent_path(cursor.getString(cursor.getColumnIndex("parent_path")));
		// For search results, build a breadcrumb from the racks in the parent path
		if("32".equals(rack_type_id)){
			// Only a parent path containing a comma gets a breadcrumb, so a single id such as "7"
			// is left without one.
			if(subjectModel.getmParent_path()!=null && subjectModel.getmParent_path().indexOf(",")!=-1){
				Cursor c = null;
				try {
					ArrayList<SubjectModel> breadCrumbfull=new ArrayList<SubjectModel>();
					StringBuffer stringBreadcrumbName=new StringBuffer();
					// The parent path is pasted into IN(...), so it must be a plain comma list of
					// ids. Rows come back in whatever order the query returns, not necessarily the
					// order written in the path, and inactive racks are left out.
					c=database.rawQuery("select rack_id,rn.name, rr.rack_container_id, rr.rack_type_id, rr.rack_name_id,rr.parent_path  from resource_rack rr join rack_name rn on rr.rack_name_id = rn.rack_name_id where rack_id IN("+subjectModel.getmParent_path()+") and rr.client_status=1 and rr.status=1",null);
					LogEm.e("EM","--getReckNAmes for Search Breadcrumb----select rack_id,rn.name, rr.rack_container_id, rr.rack_type_id, rr.rack_name_id,rr.parent_path  from resource_rack rr join rack_name rn on rr.rack_name_id = rn.rack_name_id where rack_id IN("+subjectModel.getmParent_path()+") and rr.client_status=1 and rr.status=1");
					if(c.moveToFirst()){
						do{
							SubjectModel breadbean = new SubjectModel();
							breadbean.setmRank_id(c.getInt(c.getColumnIndex("rack_id")));
							String name =c.getString(c.getColumnIndex("name")); 
							breadbean.setmName(name);
							// Names longer than 12 characters keep their first 12 and get ".."
							// added: "Algebra and Functions" becomes "Algebra and ..", while
							// "Mathematics", at 11 characters, is kept whole.
							if(name!=null && name.length()>12){
								name =name.substring(0,12)+"..";
							}
							stringBreadcrumbName.append(name+"/");
							LogEm.e("EM","000000000000000000:::>"+name);
							breadbean.setmRank_type_id(c.getInt(c.getColumnIndex("rack_type_id")));
							breadCrumbfull.add(breadbean);
						}while(c.moveToNext());
					}
					subjectModel.setBreadcrumb_for_search(breadCrumbfull);
					// The trailing "/" is cut off here, so names Mathematics and Physics give
					// "Mathematics/Physics". With no matching rows the substring end is -1; the
					// exception is swallowed, the breadcrumb list has already been set empty, and
					// the text breadcrumb stays unset.
					subjectModel.setBreadcrumb_search(stringBreadcrumbName.toString().substring(0,stringBreadcrumbName.toString().length()-1));
				} catch (Exception e) {
					
				}finally{
					if(c!=null)
						c.close();
				}
			}
		}
		// The remaining fields come from the outer cursor. The breadcrumb query used its own
		// cursor, so the outer row position has not moved.
		subjectModel.setmDepth(cursor.getInt(cursor.getColumnIndex("depth")));
		subjectModel.setmTimestamp(cursor.getString(cursor.getColumnIndex("timestamp")));
		subjectModel.setmUpdate_flg(cursor.getString(cursor.getColumnIndex("update_flg")));
		subjectModel.setmName(cursor.getString(cursor.getColumnIndex("name")));
		// A NULL code becomes "#2251C9"; any stored code is kept as read.
		if(cursor.getString(cursor.getColumnIndex("code"))!= null)
		subjectModel.setmCode(cursor.getString(cursor.getColumnIndex("code")));
		else
		subjectModel.setmCode("#2251C9");
		subjectModel.setmLanguage(cursor.getString(cursor.getColumnIndex("language")));
		subjectModel.setSelected_sub_rack_name_id(selected_sub_rack_name_id);
		return subjectModel;
	}
	
	
	/**
	 * Returns a fixed subject named "ebook" with -11111 in every id field and the selected sub
	 * rack id, without touching the database.
	 */
	private SubjectModel cursorToSubjectClassForEbookManagement() {
		SubjectModel subjectModel = new SubjectModel();
		subjectModel.setmRank_id(-11111);
		subjectModel.setmRank_container_id(-11111);
		subjectModel.setmRank_name_id(-11111);
		subjectModel.setmRank_type_id(-11111);
		subjectModel.setmClient_status(0);
		subjectModel.setmOrder(2);
		subjectModel.setmStatus(1);
		subjectModel.setmUser_id(1);
		subjectModel.setmParent_path("");
		subjectModel.setmDepth(1);
		subjectModel.setmTimestamp("");
		subjectModel.setmUpdate_flg("0");
		subjectModel.setmName("ebook");
		subjectModel.setmCode("#FF4000");
		subjectModel.setmLanguage("english");
		subjectModel.setSelected_sub_rack_name_id(-11111);
		return subjectModel;
	}
	
	
	/**
	 * Returns the value column of the first row. With no rows the read fails and the exception
	 * reaches the caller.
	 */
	public String getBordlevelval() {
		String boardlevelval=null;
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		boardlevelval=cursor.getString(cursor.getColumnIndex("value"));
		cursor.close();
		return boardlevelval;
	}
	
	/**
	 * Same as getBordlevelval but reads the name column and returns "" on any error, an empty
	 * result included.
	 */
	public String getBordlevelvalName() {
		String boardlevelval="";
		try {
			Cursor cursor = database.rawQuery(SQLQuery, null);
			cursor.moveToFirst();
			boardlevelval=cursor.getString(cursor.getColumnIndex("name"));
			cursor.close();
		} catch (Exception e) {
			
		}
		return boardlevelval;
	}
	
	/**
	 * Maps each row of SQLQuery to a product group through cursorToProductGroups.
	 */
	public ArrayList<ProductGroupsBean> getProductGroups() {
		ArrayList<ProductGroupsBean> list =new ArrayList<ProductGroupsBean>();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			list.add(cursorToProductGroups(cursor));
			cursor.moveToNext();
		}
		cursor.close();
		return list;
	}
	
	
	/**
	 * Five columns are read by name, so SQLQuery must select each of them.
	 */
	private ProductGroupsBean cursorToProductGroups(Cursor cursor) {
		ProductGroupsBean productGroupsBean = new ProductGroupsBean();
		productGroupsBean.setmDashboardGroupId(cursor.getInt(cursor.getColumnIndex("dashboard_group_id")));
		productGroupsBean.setmGroupName(cursor.getString(cursor.getColumnIndex("group_name")));
		productGroupsBean.setmParentId(cursor.getInt(cursor.getColumnIndex("parent_id")));
		productGroupsBean.setmProductBoardId(cursor.getInt(cursor.getColumnIndex("product_board_id")));
		productGroupsBean.setmStatus(cursor.getInt(cursor.getColumnIndex("status")));
		return productGroupsBean;
	}
	
	/**
	 * Each row goes through cursorToProductGroupServices, which runs three more queries per row
	 * and overwrites SQLQuery and tableName. The loop keeps walking its own cursor, which was
	 * opened before those changes.
	 */
	public ArrayList<ProductServiceBean> getProductGroupServices() {
		ArrayList<ProductServiceBean> list =new ArrayList<ProductServiceBean>();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			list.add(cursorToProductGroupServices(cursor));
			cursor.moveToNext();
		}
		cursor.close();
		return list;
	}
	
	/**
	 * Lists the services of a group and handles ebook services separately. Columns are read by
	 * position: 0 board service id, 1 name, 2 type. The arguments reach
	 * cursorToProductGroupServices_NEW in this order, where they are named contentFolderName,
	 * serviceType, programId, boardId, classId and trialRecord.
	 */
	public ArrayList<ProductServiceBean> getProductGroupServices_NEW(String subjectId, String chapterId,int groupId,int boardId, String str_board_containerId,int ebookAvailable,boolean isNcertEbook) {
		ArrayList<ProductServiceBean> list =new ArrayList<ProductServiceBean>();
		// Saved first so that AddSubServiceListing_ContentIds, reached for sub-services during
		// this same call, reads this container id.
		this.str_board_containerId = str_board_containerId;
		LogEm.e("Em", "::::::::::::::::::::::getProductGroupServices_NEW:::::::::::::SubjectID:"+subjectId+" ChapterID:::"+chapterId+" GroupId::"+groupId+" BoardId:"+boardId+" board_containerId: "+ str_board_containerId+"::::::Is Ebook Available in Internal Db::"+ebookAvailable);
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			LogEm.e("Em", ":::::::::::::Service type:::::::::::::::"+cursor.getString(2)+":::::::::Service  Name:::::::::"+cursor.getString(1));
			// The type test ignores case. A NULL type is not an ebook and takes the normal branch.
			if(cursor.getString(2)!=null && (cursor.getString(2).equalsIgnoreCase("ebook") || cursor.getString(2).equalsIgnoreCase("ncert_ebook"))){
				// Ebook services are only taken from the query when no internal ebook is available
				if(ebookAvailable==0){
					LogEm.e("Em", ":::::::::::::Ncert Ebbok:::::::::::::::::::::");
					list.add(cursorToProductGroupServices_NEW(subjectId, chapterId, cursor, groupId, boardId, str_board_containerId,isNcertEbook));
				}
				LogEm.e("Em", ":::::::::::::Ncert Ebbok:::::::::::::::::::::");
			}else{
				list.add(cursorToProductGroupServices_NEW(subjectId, chapterId, cursor, groupId, boardId, str_board_containerId,isNcertEbook));
			}
			cursor.moveToNext();
		}
		
		// When an internal ebook exists, one extra bean is appended after all query rows, with
		// ebookAvailable as its board service id, type "ebook", an empty folder and template 0.
		// With ebookAvailable 0 no bean is appended and ebook rows come from the query instead.
		if(ebookAvailable!=0){
			LogEm.e("Em", ":::::::::Ebook service put Value in Bean:::::::::");
			ProductServiceBean productServiceBean = new ProductServiceBean();
			productServiceBean.setmBoard_Service_Id(ebookAvailable);
			productServiceBean.setmService_Name("ncert_ebook");
			productServiceBean.setmService_Type("ebook");
			productServiceBean.setmContent_Folder_Name("");
			productServiceBean.setmTemplate_Id(0);
			list.add(productServiceBean);
		}
		cursor.close();
		return list;
	}
	
	/**
	 * Returns content_flag from the first row, or "" when the query has no rows.
	 */
	public String getContentFlag() {
		str_board_containerId=str_board_containerId;
		
		String content_flag = "";
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		if (!cursor.isAfterLast()) 
		{
			content_flag = cursor.getString(cursor.getColumnIndex("content_flag"));
			cursor.moveToNext();
		}
		cursor.close();
		return content_flag;
	}
	
	/**
	 * Same mapping as getProductGroupServices over SQLQuery, with the same side effects on
	 * SQLQuery and tableName.
	 */
	public ArrayList<ProductServiceBean> getProductGroupServices_New() {
		ArrayList<ProductServiceBean> list =new ArrayList<ProductServiceBean>();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			list.add(cursorToProductGroupServices(cursor));
			cursor.moveToNext();
		}
		cursor.close();
		return list;
	}
	
	/**
	 * Runs the given query instead of SQLQuery, but the per-row mapping still rewrites SQLQuery
	 * and tableName through AddSubServiceListing_ContentIds.
	 */
	public ArrayList<ProductServiceBean> getProductGroupServicesAllList(String sqlQuer) {
		LogEm.e("EM", "----------------->getProductGroupServicesAllList<--------------111111----------");
		ArrayList<ProductServiceBean> list =new ArrayList<ProductServiceBean>();
		Cursor cursor = database.rawQuery(sqlQuer, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			list.add(cursorToProductGroupServices(cursor));
			cursor.moveToNext();
		}
		cursor.close();
		return list;
	}

	/**
	 * Builds one service bean from the current row and attaches either its sub-services, or its
	 * content ids and titles. Columns 0 to 4 are read by position, several times from the same
	 * row, so the cursor must not move during the call.
	 */
	private ProductServiceBean cursorToProductGroupServices_NEW(String contentFolderName, String serviceType, Cursor cursor, int programId, int boardId, String classId, boolean trialRecord) {
		this.boardId = boardId;

		ProductServiceBean productServiceBean = new ProductServiceBean();

		SqlQueriesSingletonEnum objSQLSingleton = SqlQueriesSingletonEnum.INSTANCE;


		// Column 1 is the service name; the field only ever holds the name of the last row
		// processed.
		isNcertEbook = cursor.getString(1);
		int boardServiceIdTemp = cursor.getInt(0);

		LogEm.e("EM","----->Board ServiceId---->"+cursor.getInt(0)+"---->Service Name--->"+cursor.getString(1));
		// Sub-services are tried first. If this query returns rows the service is treated as a
		// group, and the content lookups in the else branch below do not run.
		String queryGetSubServiceListForServices= objSQLSingleton.getQueries().getSubServiceForServices(programId,boardId, boardServiceIdTemp,classId);
		LogEm.e("EM","--Get SubServices in Servicees---->"+queryGetSubServiceListForServices);
		ArrayList<ProductServiceBean> arrProductServiceList = new ArrayList<>();
		// Each sub-service row is mapped through cursorToProductGroupServices, so this call also
		// rewrites SQLQuery and tableName.
		arrProductServiceList=getProductGroupServicesAllList(queryGetSubServiceListForServices);
		LogEm.e("EM","----->Board ServiceId---->"+cursor.getInt(0)+"---->Service Name--->"+cursor.getString(1));


		productServiceBean.setmBoard_Service_Id(cursor.getInt(0));
		productServiceBean.setmService_Name(cursor.getString(1));
		productServiceBean.setmService_Type(cursor.getString(2));
		productServiceBean.setmContent_Folder_Name(cursor.getString(3));
		productServiceBean.setmTemplate_Id(cursor.getInt(4));

		// The sub-service list is the only extra data such a service gets; repository ids, content
		// ids and titles are filled only for services without children.
		if(arrProductServiceList.size()>0){
			productServiceBean.setArrSubServicesList(arrProductServiceList);
		}
		else {
			ArrayList<Integer> myReposServiceIdsArr= new ArrayList<>();
			String queryNew = objSQLSingleton.getQueries().getRepositoryContainerId(classId);
			myReposServiceIdsArr.clear();

			// Flag 0 reads the repository_container_id column for the class container passed in as
			// classId.
			myReposServiceIdsArr = getRepositoryContainerId_NEW(queryNew, 0);

			String queryServiceNew = objSQLSingleton.getQueries().getRepositoryServiceId(boardServiceIdTemp);


			ArrayList<Integer> serviceynewarr= new ArrayList<>();
			// Flag 1 reads the repository_service_id column for this board service. Both id lists
			// are later joined with commas into the content queries.
			serviceynewarr = getRepositoryContainerId_NEW(queryServiceNew, 1);
			productServiceBean.setRepository_service_id(serviceynewarr);

			// The animation test lower-cases the name, so "Animation Videos" and "animation" both
			// match.
			if (productServiceBean.getmService_Name().toLowerCase().contains("animation")) {
				productServiceBean=getListOfAnimationContentIdsNew(contentFolderName,serviceType,productServiceBean,myReposServiceIdsArr,trialRecord);

				// After getListOfAnimationContentIdsNew the type may have been filled from the
				// first content id. Type TWO loads CRS titles, THREE or TWENTYEIGHT load CRS
				// items, and every other type turns the CRS items into sub-services.
				if (productServiceBean.getmService_Type().equalsIgnoreCase(ServiceTypeEnum.TWO.toString())) {

					Log.e("EM","SERVICE TYPE : CRS TITLE::LISTING::::");
					LogEm.e("EM","ServiceTypeEnum: "+ServiceTypeEnum.TWO.toString());

					// One content id: the first title found is marked as a single level and given
					// that content id, and a service detail bean with a fixed video folder is
					// attached both to that title and to the service.
					if(productServiceBean.getObjContentIds().size() == 1) {

						ArrayList<Integer> contentIdss= new ArrayList<>();
						for (int i = 0; i < productServiceBean.getObjContentIds().size(); i++) {
							contentIdss.add(productServiceBean.getObjContentIds().get(i).getmContentId());
						}

						ArrayList<PaperMasterBean> arrLevelBeans= new ArrayList<>();
						// The ids are joined with commas, so [41, 58] becomes "41,58", and passed
						// to the title query. This helper also replaces SQLQuery and tableName
						// with the title query.
						arrLevelBeans = getTitlesForCRSTitleType(""+ TextUtils.join(",", contentIdss));
						if (arrLevelBeans != null && arrLevelBeans.size() > 0) {
							arrLevelBeans.get(0).setSingleLevelFound(true);
							arrLevelBeans.get(0).setContent_id(productServiceBean.getObjContentIds().get(0).getmContentId() );

							PaperServiceDetailBean paperServiceDetailBean= new PaperServiceDetailBean();
							paperServiceDetailBean.setmBoard_Service_Id(productServiceBean.getmBoard_Service_Id());
							paperServiceDetailBean.setmContent_Folder_Name("crsemr/public/resources/video");
							paperServiceDetailBean.setmService_Name(productServiceBean.getmService_Name());
							paperServiceDetailBean.setmService_Type(productServiceBean.getmService_Type());
							paperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());
							paperServiceDetailBean.setRepository_service_id(productServiceBean.getRepository_service_id());

							arrLevelBeans.get(0).setObjPaperServiceDetailBean(paperServiceDetailBean);
							productServiceBean.setPaperServiceDetailBean(paperServiceDetailBean);
							productServiceBean.setArrPaperMasterBeans(arrLevelBeans);

						}
					}
					else if(productServiceBean.getObjContentIds().size() > 1) {

						// Several content ids: the titles are attached as a list, and the first
						// title is marked as a single level only when the query returned exactly
						// one title.
						ArrayList<Integer> contentIdss= new ArrayList<>();
						for (int i = 0; i < productServiceBean.getObjContentIds().size(); i++) {
							contentIdss.add(productServiceBean.getObjContentIds().get(i).getmContentId());
						}

						ArrayList<PaperMasterBean> titleBeans= new ArrayList<>();
						titleBeans = getTitlesForCRSTitleType(""+ TextUtils.join(",", contentIdss));

						// The service detail bean is attached only to the first title; the other
						// titles carry none.
						if (titleBeans.size() > 0) {
							PaperServiceDetailBean paperServiceDetailBean= new PaperServiceDetailBean();
							paperServiceDetailBean.setmBoard_Service_Id(productServiceBean.getmBoard_Service_Id());
							paperServiceDetailBean.setmContent_Folder_Name("crsemr/public/resources/video");
							paperServiceDetailBean.setmService_Name(productServiceBean.getmService_Name());
							paperServiceDetailBean.setmService_Type(productServiceBean.getmService_Type());
							paperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());
							paperServiceDetailBean.setRepository_service_id(productServiceBean.getRepository_service_id());
							titleBeans.get(0).setObjPaperServiceDetailBean(paperServiceDetailBean);

							if(titleBeans.size()>1)
							{
								titleBeans.get(0).setSingleLevelFound(false);
							}
							else
							{
								titleBeans.get(0).setSingleLevelFound(true);
							}

							productServiceBean.setPaperServiceDetailBean(paperServiceDetailBean);
							productServiceBean.setArrPaperMasterBeans(titleBeans);
						}

					}
				} else if((productServiceBean.getmService_Type().equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) || (productServiceBean.getmService_Type().equalsIgnoreCase(ServiceTypeEnum.TWENTYEIGHT.toString()))) {
					// The same one-or-many split as above, but titles come from
					// getTitlesForCrs_NEW, which reads content_id and crs_title and leaves
					// SQLQuery untouched.
					if(productServiceBean.getObjContentIds()!=null && productServiceBean.getObjContentIds().size()==1) {
						ArrayList<Integer> contentIdss= new ArrayList<>();
						for (int i = 0; i < productServiceBean.getObjContentIds().size(); i++) {
							contentIdss.add(productServiceBean.getObjContentIds().get(i).getmContentId());
						}

						ArrayList<PaperMasterBean> arrTitleBeans= new ArrayList<>();
						arrTitleBeans = getTitlesForCRSType(""+ TextUtils.join(",", contentIdss));
						if (arrTitleBeans != null && arrTitleBeans.size() > 0) {

							arrTitleBeans.get(0).setSingleLevelFound(true);
							arrTitleBeans.get(0).setContent_id(productServiceBean.getObjContentIds().get(0).getmContentId() );

							PaperServiceDetailBean paperServiceDetailBean= new PaperServiceDetailBean();
							paperServiceDetailBean.setmBoard_Service_Id(productServiceBean.getmBoard_Service_Id());
							paperServiceDetailBean.setmContent_Folder_Name("crsemr/public/resources/video");
							paperServiceDetailBean.setmService_Name(productServiceBean.getmService_Name());
							paperServiceDetailBean.setmService_Type(productServiceBean.getmService_Type());
							paperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());
							paperServiceDetailBean.setRepository_service_id(productServiceBean.getRepository_service_id());

							arrTitleBeans.get(0).setObjPaperServiceDetailBean(paperServiceDetailBean);
							productServiceBean.setPaperServiceDetailBean(paperServiceDetailBean);
							productServiceBean.setArrPaperMasterBeans(arrTitleBeans);

						}
					}
					else if(productServiceBean.getObjContentIds()!=null && productServiceBean.getObjContentIds().size()>1) {

						// Several content ids: the same rule as the TWO branch, with
						// singleLevelFound true only when a single title came back.
						ArrayList<Integer> contentIdss= new ArrayList<>();
						for (int i = 0; i < productServiceBean.getObjContentIds().size(); i++) {
							contentIdss.add(productServiceBean.getObjContentIds().get(i).getmContentId());
						}

						ArrayList<PaperMasterBean> titleBeans= new ArrayList<>();
						titleBeans = getTitlesForCRSType(""+ TextUtils.join(",", contentIdss));

						if (titleBeans.size() > 0) {
							PaperServiceDetailBean paperServiceDetailBean= new PaperServiceDetailBean();
							paperServiceDetailBean.setmBoard_Service_Id(productServiceBean.getmBoard_Service_Id());
							paperServiceDetailBean.setmContent_Folder_Name("crsemr/public/resources/video");
							paperServiceDetailBean.setmService_Name(productServiceBean.getmService_Name());
							paperServiceDetailBean.setmService_Type(productServiceBean.getmService_Type());
							paperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());
							paperServiceDetailBean.setRepository_service_id(productServiceBean.getRepository_service_id());

							titleBeans.get(0).setObjPaperServiceDetailBean(paperServiceDetailBean);

							if(titleBeans.size()>1)
							{
								titleBeans.get(0).setSingleLevelFound(false);
							}
							else
							{
								titleBeans.get(0).setSingleLevelFound(true);
							}

							productServiceBean.setPaperServiceDetailBean(paperServiceDetailBean);
							productServiceBean.setArrPaperMasterBeans(titleBeans);
						}

					}
				} else {
					Log.e("EM","SERVICE TYPE : CRS ::::");

					try {
						// For other animation types each CRS title becomes a sub-service of type
						// "Animation"; one id and many ids take the same path. With no content ids
						// nothing is attached, and any exception here is only logged.
						if(productServiceBean.getObjContentIds().size()==1){
							ArrayList<Integer> contentIdss= new ArrayList<>();

							for (int i = 0; i < productServiceBean.getObjContentIds().size(); i++) {
								contentIdss.add(productServiceBean.getObjContentIds().get(i).getmContentId());
							}


							productServiceBean.setArrSubServicesList(getTitlesForCRSType_Service_Bean(""+ TextUtils.join(",", contentIdss)));
						}
						else if(productServiceBean.getObjContentIds().size() > 1){
							ArrayList<Integer> contentIdss= new ArrayList<>();

							for (int i = 0; i < productServiceBean.getObjContentIds().size(); i++) {
								contentIdss.add(productServiceBean.getObjContentIds().get(i).getmContentId());
							}
							productServiceBean.setArrSubServicesList(getTitlesForCRSType_Service_Bean(""+ TextUtils.join(",", contentIdss)));
						}
						else{
							LogEm.e("EM","<----------------No level found selected service!-------------->");
						}
					} catch (Exception ex) {
						LogEm.e("EM","<--------CommentDataSource--------Exception in Animation ContentIds-------------->");
					}

				}
			} else {
				// Services that are not animations get a content-id query chosen by their type,
				// then the shared content mapping below.
				if (productServiceBean.getmService_Type() != null) {
					// The stored type is trimmed and compared ignoring case, so padding or casing
					// in the database does not stop a match. These seven types all use
					// getAllContentIdsforQnA.
					if (productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.FOUR.toString())
							|| productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.SEVEN.toString())
							|| productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.SIX.toString())
							|| productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TEN.toString())
							|| productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWELVE.toString())
							|| productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.NINE.toString())
							|| productServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.THIRTEEN.toString())) {

						queryGetSubServiceListForServices =objSQLSingleton.getQueries().getAllContentIdsforQnA(
								""+ TextUtils.join(",", myReposServiceIdsArr),
								""+ TextUtils.join(",", serviceynewarr));
					}
					else {
						// One fixed board service id uses the query variant without CRS titles;
						// every other type uses getAllContentIds.
						if (productServiceBean.getmBoard_Service_Id() == 10573) {
							queryGetSubServiceListForServices =objSQLSingleton.getQueries()
									.getAllContentIdsWithoutCRSTitles(
											""+ TextUtils.join(",", myReposServiceIdsArr),
											""+ TextUtils.join(",", serviceynewarr)
									);
						} else {
							System.out.println("CommentsDataSource.cursorToProductGroupServices_NEW"+" serviceIds "+ TextUtils.join(",", serviceynewarr));

							queryGetSubServiceListForServices =objSQLSingleton.getQueries().getAllContentIds(
									""+ TextUtils.join(",", myReposServiceIdsArr),
									""+ TextUtils.join(",", serviceynewarr)
							);

							LogEm.e("EM","Title Wali Query::::222222222222"+queryGetSubServiceListForServices);

						}
					}
				} else {
					// A NULL type uses the plain getAllContentIds query.
					queryGetSubServiceListForServices =objSQLSingleton.getQueries().getAllContentIds(
							""+ TextUtils.join(",", myReposServiceIdsArr),
							""+ TextUtils.join(",", serviceynewarr)
					);
				}

				LogEm.e("EM","Title Wali Query::::1111111111111 "+queryGetSubServiceListForServices);

				// getContentIds() runs SQLQuery against tableName
				tableName = "main_content";
				// The field is overwritten here and not restored, so after this service is built
				// SQLQuery holds this content query.
				SQLQuery = queryGetSubServiceListForServices;

				ArrayList<ContentIdsBean> arrayContentIdsBeans = new ArrayList<>();
				arrayContentIdsBeans.clear();
				arrayContentIdsBeans = getContentIds();
				// With no content rows the bean keeps only its five basic fields and its
				// repository service ids.
				if (arrayContentIdsBeans.size() > 0) {
					productServiceBean.setObjContentIds(arrayContentIdsBeans);

					// A single-level entry is built only for services with no type and exactly one
					// content id; typed services keep just the content id list.
					if(productServiceBean.getmService_Type()== null) {
						if (!productServiceBean.getmService_Name().toLowerCase().contains("animation")) {

							LogEm.e("EM","DashboardActivity LoadServices Else");
							if (productServiceBean.getObjContentIds().size() == 1){
								ContentIdsBean objContentIdsBean = productServiceBean.getObjContentIds().get(0);

								PaperMasterBean objsubServicesListBean = new PaperMasterBean();
								objsubServicesListBean.setSingleLevelFound(true);
								objsubServicesListBean.setContent_id(objContentIdsBean.getmContentId());

								PaperServiceDetailBean paperServiceDetailBean = new PaperServiceDetailBean();
								paperServiceDetailBean.setmBoard_Service_Id(productServiceBean.getmBoard_Service_Id());
								// Each field prefers the content row's value and falls back to the
								// service's when the row's is empty: an empty folder uses the
								// service folder, an empty type or language the service's. The
								// name is the reverse case, where the service name wins unless it
								// is empty.
								if (objContentIdsBean.getmContentFolderName().equals("")) {
									paperServiceDetailBean.setmContent_Folder_Name(productServiceBean.getmContent_Folder_Name());
								} else {
									paperServiceDetailBean.setmContent_Folder_Name(objContentIdsBean.getmContentFolderName());
								}
								if (!productServiceBean.getmService_Name().equals("")) {
									paperServiceDetailBean.setmService_Name(productServiceBean.getmService_Name());
								} else {
									paperServiceDetailBean.setmService_Name(productServiceBean.getObjContentIds().get(0).getmServiceName());
								}
								if (objContentIdsBean.getmServiceType().equals("")) {
									paperServiceDetailBean.setmService_Type(productServiceBean.getmService_Type());
								} else {
									paperServiceDetailBean.setmService_Type(objContentIdsBean.getmServiceType());
								}

								if (objContentIdsBean.getmTemplateId() == -1) {
									paperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());
								} else {
									paperServiceDetailBean.setmTemplate_Id(objContentIdsBean.getmTemplateId());
								}

								if (productServiceBean.getmTemplate_Id() != -1) {
									paperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());
								} else {
									paperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());
								}

								if (objContentIdsBean.getmLangType().equals("")) {
									paperServiceDetailBean.setmLangType(productServiceBean.getmLangType());
								} else {
									paperServiceDetailBean.setmLangType(objContentIdsBean.getmLangType());
								}

								paperServiceDetailBean.setRepository_service_id(productServiceBean.getRepository_service_id());

								// Paper id and name come from the content row; they are -1 and ""
								// when the content query did not select those columns.
								objsubServicesListBean.setPaper_id(objContentIdsBean.getPaper_master_paper_id());
								objsubServicesListBean.setPaper_name(objContentIdsBean.getPaper_master_paper_name());
								objsubServicesListBean.setObjPaperServiceDetailBean(paperServiceDetailBean);
								ArrayList<PaperMasterBean> arrayLevelBean = new ArrayList<PaperMasterBean>();
								arrayLevelBean.add(objsubServicesListBean);

								paperServiceDetailBean.getmService_Type();
								productServiceBean.setPaperServiceDetailBean(paperServiceDetailBean);
								productServiceBean.setArrPaperMasterBeans(arrayLevelBean);


							}
						}
					}
				}
			}

		}

		return productServiceBean;
	}


	/**
	 * Replaces SQLQuery and tableName with the CRS title query before running it, so a caller's
	 * own query is gone afterwards.
	 */
	private ArrayList<PaperMasterBean> getTitlesForCRSTitleType(String ContentIDS) {
		SqlQueriesSingletonEnum objSQLSingleton = SqlQueriesSingletonEnum.INSTANCE;
		String queryCRSTitleTypeNew =objSQLSingleton.getQueries().getTitlesForCRSTitle(ContentIDS);

		tableName = "content_crs";
		SQLQuery = queryCRSTitleTypeNew;

		return getTitlesForFileOrCrs();
	}

	/**
	 * Runs the CRS query directly through getTitlesForCrs_NEW without touching SQLQuery or
	 * tableName.
	 */
	private ArrayList<PaperMasterBean> getTitlesForCRSType(String ContentIDS) {
		SqlQueriesSingletonEnum objSQLSingleton = SqlQueriesSingletonEnum.INSTANCE;
		String getTitlesForCrsNew =objSQLSingleton.getQueries().getTitlesForCrs(ContentIDS);

		return getTitlesForCrs_NEW(getTitlesForCrsNew);
	}

	/**
	 * Maps the same CRS query as getTitlesForCRSType, but into service beans instead of paper
	 * beans.
	 */
	private ArrayList<ProductServiceBean> getTitlesForCRSType_Service_Bean(String ContentIDS) {
		SqlQueriesSingletonEnum objSQLSingleton = SqlQueriesSingletonEnum.INSTANCE;
		String query =objSQLSingleton.getQueries().getTitlesForCrs(ContentIDS);
		LogEm.e("EM","Query GetAnimation List:::"+query);
		return getTitlesForCrs_ServiceBean_NEW(query);
	}



	/**
	 * Collects animation content ids for a service and copies type, folder, language and template
	 * from the first id onto the same bean, which is returned. An ordering table is used when it
	 * exists and the service is topical; otherwise the plain animation query runs.
	 */
	private ProductServiceBean getListOfAnimationContentIdsNew(String contentFolderName,String serviceType, ProductServiceBean objBean, ArrayList<Integer> idsArr, boolean trialRecord) {

		LogEm.e("EM","<-----------------GET Animation Ids------------------>");
		SqlQueriesSingletonEnum objSQLSingleton = SqlQueriesSingletonEnum.INSTANCE;

		ArrayList<ContentIdsBean> myBeans = new ArrayList<>();
		ArrayList<ContentIdsBean> myBeansNew = new ArrayList<>();
		boolean attributesTableExists = false;
		try {
			// check if order table exists in order to call fxn
			attributesTableExists = doesTableExist("ordering_dashboard");
			LogEm.e("EM","::::::::::Table ordering_dashboard Status::::::::"+attributesTableExists);
		} catch (Exception ex) {
			attributesTableExists = false;
		}

		// ordering is only used for topical services
		if(objBean.getmService_Type()!= null &&  objBean.getmService_Type().equalsIgnoreCase("Topical")){

		}
		else {
			// Clearing the flag sends every service whose type is not "Topical" to the plain
			// animation query below, whatever the table check found.
			attributesTableExists=false;
		}

		// Both global switches must be on and the ordering table must exist for the ordering path.
		if(Constants.isAnimationOrdering && attributesTableExists){

			if(Constants.isTopicRemoveStatus){
				LogEm.e("EM","::::::::::Execute Line::::::::::Board Id:::"+boardId);
				String queryNew = "";
				// A board id of 0 becomes 2 here, and the field keeps that value for later calls
				// on this instance.
				if (boardId == 0) {
					boardId = 2;
				}

				// Selected topic ids, when present, replace the service type as the first query
				// argument.
				if(Constants.topicIdsForAnimation!=null && Constants.topicIdsForAnimation.length()>0)
				{
					queryNew = objSQLSingleton.getQueries().getAllContentIdsListOfAnimationFromDashBoard(Constants.topicIdsForAnimation, boardId, "" + objBean.getmBoard_Service_Id());
				}
				else
				{
					queryNew = objSQLSingleton.getQueries().getAllContentIdsListOfAnimationFromDashBoard(serviceType, boardId, "" + objBean.getmBoard_Service_Id());
				}

				myBeans.clear();

				// Ids come from the ordering query, and each bean gets the fixed defaults of
				// cursorToContentIdsAnimation.
				myBeans = getContentIdsAnimationFromOrdering(queryNew);
			}
			else {
				String queryNew = "";
				queryNew = objSQLSingleton.getQueries().getAllContentIdsListOfAnimationFromDashBoard(serviceType, boardId, "" + objBean.getmBoard_Service_Id());

				myBeans.clear();
				myBeans = getContentIdsAnimationFromOrdering(queryNew);
			}

			if(objBean.getmService_Type()!= null){
				if(objBean.getmService_Type().equalsIgnoreCase("Topical")){
					// For topical services a second query with the selected topic ids lists the
					// ids that may be kept.
					String queryNewSaveData = objSQLSingleton.getQueries().getAllContentIdsListOfAnimationFromDashBoardopical(Constants.topicIdsForAnimation, boardId, ""+ objBean.getmBoard_Service_Id());
					myBeansNew.clear();
					myBeansNew = getContentIdsAnimationFromOrdering(queryNewSaveData);

					ArrayList<ContentIdsBean> arrContentIdsMainBeans= new ArrayList<>();
					arrContentIdsMainBeans.clear();

					// keep only the content ids that also belong to the selected topics
					if (myBeans != null && myBeans.size() > 0) {
						for (int i = 0; i < myBeans.size(); i++) {
							if(myBeansNew != null && myBeansNew.size() >0) {
								for (int k = 0; k < myBeansNew.size(); k++) {
									if (myBeans.get(i).getmContentId() == myBeansNew.get(k).getmContentId()) {
										arrContentIdsMainBeans.add(myBeans.get(i));
									}
								}
							}
						}

						// The intersection replaces the list only when it is not empty. With ids
						// [5,7,9] and [7,9,11] the result is [7,9]; with [5,7,9] and [11] the full
						// [5,7,9] is kept. An id that appears twice in the second list is added
						// twice.
						if(arrContentIdsMainBeans.size() >0)
						{
							myBeans.clear();
							myBeans.addAll(arrContentIdsMainBeans);
						}
					}
				}
			}
		}
		else {

			if (!trialRecord && !Constants.BOARD_NAME.toLowerCase().contains("icse"))
			{
				objSQLSingleton.getQueries().getAllContentIdsListOfAnimation(
						serviceType, contentFolderName, TextUtils.join(",", objBean.getRepository_service_id()));
			}
			else {
				objSQLSingleton.getQueries().getAllContentIdsNew(
						TextUtils.join(",", idsArr),
						TextUtils.join(",", objBean.getRepository_service_id())
				);
			}

			// These results are the ones used. The query gets serviceType and contentFolderName,
			// which hold the caller's subject and chapter arguments, plus the repository service
			// ids joined with commas.
			String query = objSQLSingleton.getQueries().getAllContentIdsListOfAnimation(
					serviceType, contentFolderName, TextUtils.join(",", objBean.getRepository_service_id()));
			myBeans.clear();

			LogEm.e("EM","::::::::::Execute Line::::::::::1161");
			// Each resulting bean has type "crs", folder "", language "" and template -1.
			myBeans = getContentIdsAnimation_NEW(query);
		}

		// With those defaults the bean ends up as follows: an empty type becomes "crs", folder and
		// language become "", and the template stays as it was because the first id carries -1.
		if(myBeans!= null && myBeans.size()>0){
			if(objBean.getmService_Type()==null || objBean.getmService_Type().equals("")){
				objBean.setmService_Type(myBeans.get(0).getmServiceType());
			}
			// Folder and language are overwritten whatever the bean held before, while the type is
			// filled only when it was null or empty.
			objBean.setmContent_Folder_Name(myBeans.get(0).getmContentFolderName());
			objBean.setmLangType(myBeans.get(0).getmLangType());
			objBean.setObjContentIds(myBeans);
			if (myBeans.get(0).getmTemplateId()!=-1 ){
				objBean.setmTemplate_Id(myBeans.get(0).getmTemplateId());
			}
			LogEm.e("EM","getRepository_service_id 3232: "+ objBean.getRepository_service_id());
		}

		return objBean;
	}

	/**
	 * Variant that always queries with fixed literal arguments and the bean's repository service
	 * ids, then copies type, folder, language and template from the first id in the same way as
	 * getListOfAnimationContentIdsNew.
	 */
	private ProductServiceBean getListOfAnimationContentIds(ProductServiceBean productServiceBeanItem)
	{
		String sb = SqlQueriesSingletonEnum.INSTANCE.getQueries().getAllContentIdsListOfAnimation("1480", "55", TextUtils.join(",", productServiceBeanItem.getRepository_service_id()));
		ArrayList<ContentIdsBean> arrObjContentIds = new ArrayList<>();
		arrObjContentIds.clear();
		arrObjContentIds = getContentIdsAnimation_NEW(sb);
		if (arrObjContentIds.size() > 0)
		{
			if ((productServiceBeanItem.getmService_Type() == null) || (productServiceBeanItem.getmService_Type().equals("")))
				productServiceBeanItem.setmService_Type(arrObjContentIds.get(0).getmServiceType());
			productServiceBeanItem.setmContent_Folder_Name(arrObjContentIds.get(0).getmContentFolderName());
			productServiceBeanItem.setmLangType(arrObjContentIds.get(0).getmLangType());
			productServiceBeanItem.setObjContentIds(arrObjContentIds);
			if (arrObjContentIds.get(0).getmTemplateId() != -1)
				productServiceBeanItem.setmTemplate_Id(arrObjContentIds.get(0).getmTemplateId());
			LogEm.e("EM", "getRepository_service_id 3232: " + productServiceBeanItem.getRepository_service_id());
		}
		return productServiceBeanItem;
	}
	/**
	 * Maps columns 0 to 4 by position, then loads repository ids and content ids for the service.
	 * If that loading fails the exception is dropped and the bean is returned with whatever had
	 * been set by then.
	 */
	private ProductServiceBean cursorToProductGroupServices(Cursor cursor)
	{
		LogEm.e("EM", "----------------->cursorToProductGroupServices<--------2222222----------------");
		ProductServiceBean productServiceBean = new ProductServiceBean();
		productServiceBean.setmBoard_Service_Id(cursor.getInt(0));
		productServiceBean.setmService_Name(cursor.getString(1));
		productServiceBean.setmService_Type(cursor.getString(2));
		productServiceBean.setmContent_Folder_Name(cursor.getString(3));
		productServiceBean.setmTemplate_Id(cursor.getInt(4));
		// AddSubServiceListing_ContentIds overwrites SQLQuery and tableName, so a caller's query
		// is replaced after each row mapped here.
		try
		{
			AddSubServiceListing_ContentIds(productServiceBean);
		}
		catch (Exception e)
		{

		}

		return productServiceBean;
	}
	/**
	 * Runs three queries in sequence through SQLQuery and tableName: repository service ids for
	 * the service, repository container ids for str_board_containerId, then content ids for both
	 * lists. Each step reads the lists made by the steps before it, so the order cannot change.
	 */
	private void AddSubServiceListing_ContentIds(ProductServiceBean productServiceBeanItem)
	{
		ArrayList<ContentIdsBean> arrObjContentIds;
		LogEm.e("EM", "----------------->AddSubServiceListing_ContentIds<----3333333-----getmBoard_Service_Id-------" + productServiceBeanItem.getmBoard_Service_Id());
		String sb = SqlQueriesSingletonEnum.INSTANCE.getQueries().getRepositoryServiceId(productServiceBeanItem.getmBoard_Service_Id());
		tableName = "repository_board_service_tagging";
		SQLQuery = sb;
		// Flag 1 selects the repository_service_id column.
		ArrayList<Integer> arrRepository_Service_Ids = getRepositoryContainerId(1);
		productServiceBeanItem.setRepository_service_id(arrRepository_Service_Ids);
		LogEm.e("EM", "----------------->--------------str_board_containerId------" + str_board_containerId);
		// str_board_containerId comes from the last getProductGroupServices_NEW call on this
		// instance and is null before one.
		sb = SqlQueriesSingletonEnum.INSTANCE.getQueries().getRepositoryContainerId(str_board_containerId);
		tableName = "repository_board_tagging";
		SQLQuery = sb;
		// Flag 0 selects the repository_container_id column.
		ArrayList<Integer> arrRepository_Board_Ids = getRepositoryContainerId(0);
		productServiceBeanItem.setRepository_container_id(arrRepository_Board_Ids);
		// One fixed board service id uses the query variant without CRS titles; all others use
		// getAllContentIds.
		if (productServiceBeanItem.getmBoard_Service_Id() == 10576) {
			LogEm.e("EM", "IFFFF###################### Called For Understanding Concept DashboardFragment############");
			sb = SqlQueriesSingletonEnum.INSTANCE.getQueries().getAllContentIdsWithoutCRSTitles(TextUtils.join(",", arrRepository_Board_Ids), TextUtils.join(",", arrRepository_Service_Ids));
		}
		else
			sb = SqlQueriesSingletonEnum.INSTANCE.getQueries().getAllContentIds(TextUtils.join(",", arrRepository_Board_Ids), TextUtils.join(",", arrRepository_Service_Ids));
		// This last query stays in SQLQuery after the method returns.
		tableName = "main_content";
		SQLQuery = sb;
		arrObjContentIds = new ArrayList<>();
		arrObjContentIds = getContentIds();
		if (arrObjContentIds.size() > 0)
		{
			productServiceBeanItem.setObjContentIds(arrObjContentIds);
			// A single-level paper entry is built only for untyped, non-animation services with
			// exactly one content id, using the same field-by-field fallbacks as
			// cursorToProductGroupServices_NEW.
			if ((productServiceBeanItem.getmService_Type() == null) && (!productServiceBeanItem.getmService_Name().toLowerCase().contains("animation")))
			{
				LogEm.e("EM", "DashboardActivity LoadServices Else");
				if (productServiceBeanItem.getObjContentIds().size() == 1)
				{
					ContentIdsBean contentIdsBeanItem = productServiceBeanItem.getObjContentIds().get(0);
					PaperMasterBean paperMasterBean = new PaperMasterBean();
					paperMasterBean.setSingleLevelFound(true);
					paperMasterBean.setContent_id(contentIdsBeanItem.getmContentId());
					PaperServiceDetailBean paperServiceDetailBean = new PaperServiceDetailBean();
					paperServiceDetailBean.setmBoard_Service_Id(productServiceBeanItem.getmBoard_Service_Id());
					if (contentIdsBeanItem.getmContentFolderName().equals(""))
						paperServiceDetailBean.setmContent_Folder_Name(productServiceBeanItem.getmContent_Folder_Name());
					else
						paperServiceDetailBean.setmContent_Folder_Name(contentIdsBeanItem.getmContentFolderName());
					if (!productServiceBeanItem.getmService_Name().equals(""))
						paperServiceDetailBean.setmService_Name(productServiceBeanItem.getmService_Name());
					else
						paperServiceDetailBean.setmService_Name(productServiceBeanItem.getObjContentIds().get(0).getmServiceName());
					if (contentIdsBeanItem.getmServiceType().equals(""))
						paperServiceDetailBean.setmService_Type(productServiceBeanItem.getmService_Type());
					else
						paperServiceDetailBean.setmService_Type(contentIdsBeanItem.getmServiceType());
					if (contentIdsBeanItem.getmTemplateId() == -1)
						paperServiceDetailBean.setmTemplate_Id(productServiceBeanItem.getmTemplate_Id());
					else
						paperServiceDetailBean.setmTemplate_Id(contentIdsBeanItem.getmTemplateId());
					if (productServiceBeanItem.getmTemplate_Id() != -1)
						paperServiceDetailBean.setmTemplate_Id(productServiceBeanItem.getmTemplate_Id());
					else
						paperServiceDetailBean.setmTemplate_Id(productServiceBeanItem.getmTemplate_Id());
					if (contentIdsBeanItem.getmLangType().equals(""))
						paperServiceDetailBean.setmLangType(productServiceBeanItem.getmLangType());
					else
						paperServiceDetailBean.setmLangType(contentIdsBeanItem.getmLangType());
					paperServiceDetailBean.setRepository_service_id(productServiceBeanItem.getRepository_service_id());
					paperMasterBean.setPaper_id(contentIdsBeanItem.getPaper_master_paper_id());
					paperMasterBean.setPaper_name(contentIdsBeanItem.getPaper_master_paper_name());
					paperMasterBean.setObjPaperServiceDetailBean(paperServiceDetailBean);
					ArrayList<PaperMasterBean> arrPaperMasterBeans = new ArrayList<>();
					arrPaperMasterBeans.add(paperMasterBean);
					paperServiceDetailBean.getmService_Type();
					productServiceBeanItem.setPaperServiceDetailBean(paperServiceDetailBean);
					productServiceBeanItem.setArrPaperMasterBeans(arrPaperMasterBeans);
				}
			}
		}
	}
	/**
	 * Maps each row of SQLQuery to a chapter through cursorToChapterClass.
	 */
	public ArrayList<BoardChapterClassBean> getAllChapterClassData()
	{
		ArrayList<BoardChapterClassBean> arrObjBoardChapterClass = new ArrayList<>();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast())
		{
			BoardChapterClassBean objBoardChapterClass = cursorToChapterClass(cursor);
			arrObjBoardChapterClass.add(objBoardChapterClass);
			cursor.moveToNext();
		}
		cursor.close();
		return arrObjBoardChapterClass;
	}
	private BoardChapterClassBean cursorToChapterClass(Cursor cursor)
	{
		BoardChapterClassBean mClass = new BoardChapterClassBean();
		// Columns by position: 0 and 1 ids, 2 name, 3 font type, 4 status, 5 creation date and 6
		// update date.
		mClass.setBcsc_id(cursor.getInt(0));
		mClass.setBcs_id(cursor.getInt(1));
		// "&amp;" is replaced before HTML decoding so that double-escaped text decodes fully. For
		// example, "&amp;lt;b&amp;gt;" becomes "&lt;b&gt;", which decodes to "<b>". A null chapter
		// name throws.
		mClass.setChapter_name(Html.fromHtml(cursor.getString(2).replaceAll("&amp;", "&")).toString().trim());
		mClass.setFont_type(cursor.getString(3));
		mClass.setStatus(cursor.getString(4));
		mClass.setCreation_date(cursor.getString(5));
		mClass.setUpdation_date(cursor.getString(6));
		return mClass;
	}
	public ArrayList<AddQuesBean> getAllAddQuesData()
	{
		ArrayList<AddQuesBean> arrObjAddQuesBean = new ArrayList<>();
		Util.print("SQLQuery... " + SQLQuery);
		// Runs SQLQuery with an empty argument array, so the query must contain no ? placeholders.
		Cursor cursor = database.rawQuery(SQLQuery, new String[]
				{});
		Util.print("start timer inside main query: " + System.currentTimeMillis());
		Util.print("start timer inside main query get count: " + cursor.getCount());
		Util.print("start timer inside main query get count: " + System.currentTimeMillis());
		if (cursor.moveToFirst())
		{
			do
			{
				Util.print("start timer limit.. " + cursor.getPosition());
				AddQuesBean addQuesBean = cursorToAddQues(cursor);
				arrObjAddQuesBean.add(addQuesBean);
			}
			while (cursor.moveToNext());
		}
		cursor.close();
		Util.print("start timer after cursor close main query: " + System.currentTimeMillis());
		return arrObjAddQuesBean;
	}
	/**
	 * Thirteen positional columns. Column 12 is parsed with Integer.parseInt, so a NULL or
	 * non-numeric marks value throws NumberFormatException out of getAllAddQuesData.
	 */
	private AddQuesBean cursorToAddQues(Cursor cursor)
	{
		AddQuesBean objAddQues = new AddQuesBean();
		objAddQues.setContent_id(cursor.getInt(0));
		objAddQues.setQuestion_id(cursor.getInt(1));
		objAddQues.setQuestion(cursor.getString(2));
		objAddQues.setAnswer_id(cursor.getInt(3));
		objAddQues.setBoard_id(cursor.getInt(4));
		objAddQues.setBoard_class_id(cursor.getInt(5));
		objAddQues.setBcs_id(cursor.getInt(6));
		objAddQues.setSubjectName(cursor.getString(7));
		objAddQues.setBcsc_id(cursor.getInt(8));
		objAddQues.setChapterName(cursor.getString(9));
		objAddQues.setDifficultyLevel(cursor.getString(10));
		objAddQues.setTest_stu(cursor.getString(11));
		objAddQues.setMarks(Integer.parseInt(cursor.getString(12)));
		return objAddQues;
	}
	/**
	 * Maps each row of SQLQuery through cursorToMainContent.
	 */
	public ArrayList<MainContentBean> getAllmainContentBeanData()
	{
		ArrayList<MainContentBean> arrObjMainContentBean = new ArrayList<>();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast())
		{
			MainContentBean mainContentBean = cursorToMainContent(cursor);
			arrObjMainContentBean.add(mainContentBean);
			cursor.moveToNext();
		}
		cursor.close();
		return arrObjMainContentBean;
	}
	/**
	 * Columns 0 to 9 by position: ids and container type first, then content type, title, font,
	 * status and the two dates.
	 */
	private MainContentBean cursorToMainContent(Cursor cursor)
	{
		MainContentBean objMainContent = new MainContentBean();
		objMainContent.setContent_id(cursor.getInt(0));
		objMainContent.setService_id(cursor.getInt(1));
		objMainContent.setContainer_id(cursor.getInt(2));
		objMainContent.setContainer_type(cursor.getInt(3));
		objMainContent.setContent_type(cursor.getString(4));
		objMainContent.setContent_title(cursor.getString(5));
		objMainContent.setFont_type(cursor.getString(6));
		objMainContent.setStatus(cursor.getInt(7));
		objMainContent.setCreation_date(cursor.getString(8));
		objMainContent.setUpdation_date(cursor.getString(9));
		return objMainContent;
	}
	/**
	 * Maps each row of SQLQuery through cursorToAnswerGroup.
	 */
	public ArrayList<AnswerGroupBean> getAllAnswerGroupData()
	{
		ArrayList<AnswerGroupBean> arrObjAnswerGroup = new ArrayList<>();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast())
		{
			AnswerGroupBean answerGroup = cursorToAnswerGroup(cursor);
			arrObjAnswerGroup.add(answerGroup);
			cursor.moveToNext();
		}
		cursor.close();
		return arrObjAnswerGroup;
	}
	/**
	 * Columns 0 to 3 by position: content id, question id, question text and answer id.
	 */
	private AnswerGroupBean cursorToAnswerGroup(Cursor cursor)
	{
		AnswerGroupBean objAnswerGroup = new AnswerGroupBean();
		objAnswerGroup.setContent_id(cursor.getInt(0));
		objAnswerGroup.setQuestion_id(cursor.getInt(1));
		objAnswerGroup.setQuestion(cursor.getString(2));
		objAnswerGroup.setAnswer_id(cursor.getInt(3));
		return objAnswerGroup;
	}
	public ArrayList<AnswerListBean> getAllAnswerListData()
	{
		LogEm.e("EM", "::::::::getAllAnswerListData::::::");
		ArrayList<AnswerListBean> arrObjAnswerList = new ArrayList<>();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast())
		{
			AnswerListBean answerList = cursorToAnswerList(cursor);
			arrObjAnswerList.add(answerList);
			cursor.moveToNext();
		}
		cursor.close();
		return arrObjAnswerList;
	}
	/**
	 * Columns 2, 3, 5 and 6 are not read; the answer text comes from column 4.
	 */
	private AnswerListBean cursorToAnswerList(Cursor cursor)
	{
		AnswerListBean objAnswerList = new AnswerListBean();
		objAnswerList.setAnswer_id(cursor.getInt(0));
		objAnswerList.setQuestion_id(cursor.getInt(1));
		// The answer is decrypted first, then HTML entities are decoded, then
		// Util.replaceSpecialCharacter runs on the result, in that order.
		String decryptAnswer = EmCryptoService.decryptString(cursor.getString(4));
		LogEm.e("EM","DB Answer::::"+decryptAnswer);
		objAnswerList.setAnswer(Util.replaceSpecialCharacter(StringEscapeUtils.unescapeHtml4(decryptAnswer)));
		objAnswerList.setStatus(cursor.getInt(7));
		objAnswerList.setCreation_date(cursor.getString(8));
		objAnswerList.setUpdation_date(cursor.getString(9));
		return objAnswerList;
	}
	public ArrayList<Local_AnswerBean> getAllLocalAnswerData()
	{
		ArrayList<Local_AnswerBean> arrObjLocalAnswer = new ArrayList<>();
		Util.print("select SQLQuery... " + SQLQuery);
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast())
		{
			Local_AnswerBean localAnswerList = cursorToLocalAnswer(cursor);
			arrObjLocalAnswer.add(localAnswerList);
			cursor.moveToNext();
		}
		cursor.close();
		return arrObjLocalAnswer;
	}
	/**
	 * Positional columns, except the selected answer id, which is read by the name
	 * selected_answer_idn; columns 1 and 5 are not read.
	 */
	private Local_AnswerBean cursorToLocalAnswer(Cursor cursor)
	{
		Local_AnswerBean objLocalAnswer = new Local_AnswerBean();
		objLocalAnswer.setId(cursor.getInt(0));
		objLocalAnswer.setQuestion_number(cursor.getString(2));
		objLocalAnswer.setQuestion_id(cursor.getString(3));
		objLocalAnswer.setQuestion_text(cursor.getString(4));
		objLocalAnswer.setSelected_answer_id(cursor.getString(cursor.getColumnIndex("selected_answer_idn")));
		objLocalAnswer.setAnswer_text(cursor.getString(6));
		objLocalAnswer.setDifficulty_level(cursor.getString(7));
		objLocalAnswer.setMarks(cursor.getString(8));
		objLocalAnswer.setSkipped_question_id(cursor.getString(9));
		objLocalAnswer.setAlloted_time(cursor.getString(10));
		objLocalAnswer.setTime_taken(cursor.getString(11));
		objLocalAnswer.setLeft_time(cursor.getString(12));
		objLocalAnswer.setScore(cursor.getString(13));
		return objLocalAnswer;
	}
	/**
	 * Returns the first column of the first row, as from a COUNT query. With no rows the read
	 * throws.
	 */
	public int getSelectCountLocalAnswerData()
	{
		int result = 0;
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		result = cursor.getInt(0);
		cursor.close();
		return result;
	}
	/**
	 * Collects column 0 of every row of SQLQuery as an int.
	 */
	public ArrayList<Integer> getMainContentServiceIdData()
	{
		ArrayList<Integer> arrListSubServices = new ArrayList<>();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast())
		{
			int serviceId = cursorToMainContentServiceId(cursor);
			arrListSubServices.add(serviceId);
			cursor.moveToNext();
		}
		cursor.close();
		return arrListSubServices;
	}
	private int cursorToMainContentServiceId(Cursor cursor)
	{
		return cursor.getInt(0);
	}
	/**
	 * Each row maps through cursorToQuestionTable, which reads columns 1, 2, 3 and 9.
	 */
	public ArrayList<QuestionTableBean> getAllQuestionTableData()
	{
		ArrayList<QuestionTableBean> arrObjQuestionTableNew = new ArrayList<>();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast())
		{
			QuestionTableBean mClass = cursorToQuestionTable(cursor);
			arrObjQuestionTableNew.add(mClass);
			cursor.moveToNext();
		}
		cursor.close();
		return arrObjQuestionTableNew;
	}
	/**
	 * Returns answer_id of the last row, or "" when the query has no rows.
	 */
	public String getAnswerId()
	{
		String answer_id = "";
		ArrayList<QuestionTableBean> arrObjQuestionTableNew = new ArrayList<>();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast())
		{
			answer_id = cursor.getString(cursor.getColumnIndex("answer_id"));
			cursor.moveToNext();
		}
		cursor.close();
		return answer_id;
	}
	/**
	 * Same column positions as cursorToQuestionTable: 1 question id, 2 content id, 3 answer id, 9
	 * answer text.
	 */
	private QuestionTableBean cursorToQuestionTableNew(Cursor cursor)
	{
		QuestionTableBean objQuestionTable = new QuestionTableBean();
		objQuestionTable.setQues_id(cursor.getInt(1));
		objQuestionTable.setAnswer_id(cursor.getInt(3));
		objQuestionTable.setContent_id(cursor.getInt(2));
		objQuestionTable.setAnswer(cursor.getString(9));
		return objQuestionTable;
	}
	/**
	 * Each row maps through cursorToQuestionTable_RightAnswer.
	 */
	public ArrayList<QuestionTableBean> getAllQuestionTableData_RightAnswer()
	{
		ArrayList<QuestionTableBean> arrObjQuestionTableNew = new ArrayList<>();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast())
		{
			QuestionTableBean objQuestionTableNew = cursorToQuestionTable_RightAnswer(cursor);
			arrObjQuestionTableNew.add(objQuestionTableNew);
			cursor.moveToNext();
		}
		cursor.close();
		return arrObjQuestionTableNew;
	}
	/**
	 * Returns user_ans from the first row, or "-1" when the query has no rows.
	 */
	public String getOptionsId()
	{
		String options = "-1";
		Cursor cursor = database.rawQuery(SQLQuery, null);
		if (cursor != null && cursor.getCount() > 0)
		{
			cursor.moveToFirst();
			options = cursor.getString(cursor.getColumnIndex("user_ans"));
		}
		cursor.close();
		return options;
	}
	/**
	 * Each row maps through cursorToQuestionQTableMcq, which sets no answer id.
	 */
	public ArrayList<SelectedQuestionBeans> getSelectedQuestionMcq()
	{
		ArrayList<SelectedQuestionBeans> arrObjQuestionTableQ = new ArrayList<>();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast())
		{
			SelectedQuestionBeans objQuestionTableQ = cursorToQuestionQTableMcq(cursor);
			arrObjQuestionTableQ.add(objQuestionTableQ);
			cursor.moveToNext();
		}
		cursor.close();
		return arrObjQuestionTableQ;
	}
	/**
	 * question_id, question and question_teacher_desc are read by name.
	 */
	private SelectedQuestionBeans cursorToQuestionQTableMcq(Cursor cursor)
	{
		SelectedQuestionBeans objQuestionQTable = new SelectedQuestionBeans();
		objQuestionQTable.setStr_question_id(cursor.getString(cursor.getColumnIndex("question_id")));
		objQuestionQTable.setStr_question(cursor.getString(cursor.getColumnIndex("question")));
		objQuestionQTable.setStr_ques_exp(cursor.getString(cursor.getColumnIndex("question_teacher_desc")));
		return objQuestionQTable;
	}
	/**
	 * Each row maps through cursorToQuestionQTable.
	 */
	public ArrayList<SelectedQuestionBeans> getSelectedQuestion()
	{
		ArrayList<SelectedQuestionBeans> arrObjQuestionTableQ = new ArrayList<>();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast())
		{
			SelectedQuestionBeans objQuestionTableQ = cursorToQuestionQTable(cursor);
			arrObjQuestionTableQ.add(objQuestionTableQ);
			cursor.moveToNext();
		}
		cursor.close();
		return arrObjQuestionTableQ;
	}
	/**
	 * Each row maps through cursorToAnswerQTable.
	 */
	public ArrayList<SelectedAnswerBean> getSelectedAnswer()
	{
		ArrayList<SelectedAnswerBean> arrObjQuestionTableA = new ArrayList<>();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast())
		{
			SelectedAnswerBean objAnswerTableA = cursorToAnswerQTable(cursor);
			arrObjQuestionTableA.add(objAnswerTableA);
			cursor.moveToNext();
		}
		cursor.close();
		return arrObjQuestionTableA;
	}
	/**
	 * Returns column 0 of the first row of the given SQL. With no rows the read throws.
	 */
	public int getLevelStatus(String sql)
	{
		int statusId = 0;
		Cursor cursor = database.rawQuery(sql, null);
		cursor.moveToFirst();
		statusId = cursor.getInt(0);
		cursor.close();
		return statusId;
	}
	/**
	 * question_id, answer, answer_id and status are all read by name as strings.
	 */
	private SelectedAnswerBean cursorToAnswerQTable(Cursor cursor)
	{
		SelectedAnswerBean objAnswerQTable = new SelectedAnswerBean();
		objAnswerQTable.setStr_question_id(cursor.getString(cursor.getColumnIndex("question_id")));
		objAnswerQTable.setStr_answer(cursor.getString(cursor.getColumnIndex("answer")));
		objAnswerQTable.setStr_answer_id(cursor.getString(cursor.getColumnIndex("answer_id")));
		objAnswerQTable.setStr_status(cursor.getString(cursor.getColumnIndex("status")));
		return objAnswerQTable;
	}
	/**
	 * question_id, question, answer_id and ques_exp are read by name.
	 */
	private SelectedQuestionBeans cursorToQuestionQTable(Cursor cursor)
	{
		SelectedQuestionBeans objQuestionQTable = new SelectedQuestionBeans();
		objQuestionQTable.setStr_question_id(cursor.getString(cursor.getColumnIndex("question_id")));
		objQuestionQTable.setStr_question(cursor.getString(cursor.getColumnIndex("question")));
		objQuestionQTable.setStr_answer_id(cursor.getString(cursor.getColumnIndex("answer_id")));
		objQuestionQTable.setStr_ques_exp(cursor.getString(cursor.getColumnIndex("ques_exp")));
		return objQuestionQTable;
	}
	/**
	 * Question id, answer id and answer come by name, but the content id comes from column 2.
	 */
	private QuestionTableBean cursorToQuestionTable_RightAnswer(Cursor cursor)
	{
		LogEm.e("EM", "XXXXXXXXXXXXXXXXXXXxxxx----------------------->");
		QuestionTableBean objQuestionTableNew = new QuestionTableBean();
		objQuestionTableNew.setQues_id(cursor.getInt(cursor.getColumnIndex("question_id")));
		objQuestionTableNew.setAnswer_id(cursor.getInt(cursor.getColumnIndex("answer_id")));
		objQuestionTableNew.setContent_id(cursor.getInt(2));
		objQuestionTableNew.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
		return objQuestionTableNew;
	}
	private QuestionTableBean cursorToQuestionTable(Cursor cursor)
	{
		QuestionTableBean objQuestionTable = new QuestionTableBean();
		objQuestionTable.setQues_id(cursor.getInt(1));
		objQuestionTable.setAnswer_id(cursor.getInt(3));
		objQuestionTable.setContent_id(cursor.getInt(2));
		objQuestionTable.setAnswer(cursor.getString(9));
		return objQuestionTable;
	}
	/**
	 * Maps each row of SQLQuery through cursorToMasterFileContent.
	 */
	public ArrayList<MasterFileBean> getAllMasterFileBeanData()
	{
		ArrayList<MasterFileBean> arrObjMasterFileBean = new ArrayList<>();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast())
		{
			MasterFileBean masterFileBeanItem = cursorToMasterFileContent(cursor);
			arrObjMasterFileBean.add(masterFileBeanItem);
			cursor.moveToNext();
		}
		cursor.close();
		return arrObjMasterFileBean;
	}
	/**
	 * Returns the cursor already moved to its first row; the caller reads from there and must
	 * close it.
	 */
	public Cursor getAllmain_contentBeanData()
	{
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		return cursor;
	}


    /**
     * Seven positional columns; the file type id is kept as a string.
     */
    private MasterFileBean cursorToMasterFileContent(Cursor cursor) {
        MasterFileBean masterFileBean = new MasterFileBean();
        masterFileBean.setFile_id(cursor.getInt(0));
        masterFileBean.setContent_id(cursor.getInt(1));
        masterFileBean.setFile_title(cursor.getString(2));
        masterFileBean.setFile_path(cursor.getString(3));
        masterFileBean.setFile_lang(cursor.getString(4));
        masterFileBean.setFile_type_id(cursor.getString(5));
        masterFileBean.setCreation_date(cursor.getString(6));
        return masterFileBean;
    }

    /**
     * Collects column 0 of every row as a string.
     */
    public ArrayList<String> getAll_SLM_Levels() {
        ArrayList<String> levelLists = new ArrayList<String>();
        Util.print("Content type SQLQuery... " + SQLQuery);
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String slmLevel = slmLevel(cursor);
            levelLists.add(slmLevel);
            cursor.moveToNext();
        }
        cursor.close();
        return levelLists;
    }

    private String slmLevel(Cursor cursor) {
        String ContentTypeId = cursor.getString(0);

        return ContentTypeId;
    }

    /**
     * Maps each row of SQLQuery through cursorToContentType.
     */
    public ArrayList<ContentTypesBean> getAllContentTypeData() {
        ArrayList<ContentTypesBean> levelLists = new ArrayList<ContentTypesBean>();
        Util.print("Content type SQLQuery... " + SQLQuery);
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ContentTypesBean contentTypesBean = cursorToContentType(cursor);
            levelLists.add(contentTypesBean);
            cursor.moveToNext();
        }
        cursor.close();
        return levelLists;
    }

    /**
     * Columns 0 to 3 by position.
     */
    private ContentTypesBean cursorToContentType(Cursor cursor) {
        ContentTypesBean contentTypesBean = new ContentTypesBean();
        contentTypesBean.setContent_type_id(cursor.getInt(0));
        contentTypesBean.setContent_id(cursor.getInt(1));
        contentTypesBean.setType_id(cursor.getInt(2));
        contentTypesBean.setDesc(cursor.getString(3));
        return contentTypesBean;
    }

    /**
     * Switches this instance to the main database helper, even if it was built for a file_path
     * table, and reads through the helper's readable connection instead of the shared field.
     * cursorToMasterBoard still runs its second query on the shared field.
     */
    public ArrayList<MasterBoardBean> getAllMasterBoardData(Context context) {
        ArrayList<MasterBoardBean> levelLists = new ArrayList<MasterBoardBean>();
        ndbHelper = NewDatabaseHelperSingletonEnum.getInstance(context);
        Cursor cursor = ndbHelper.getReadableDatabase().rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            MasterBoardBean masterBoardBean = cursorToMasterBoard(cursor);
            levelLists.add(masterBoardBean);
            cursor.moveToNext();
        }
        cursor.close();
        return levelLists;
    }

    /**
     * Opens the shared connection, reads SQLQuery and closes it again, so other instances lose the
     * connection as well. On an error the list holds the rows read before it.
     */
    public ArrayList<MasterBoardBean> getAllMasterBoardData() {
        ArrayList<MasterBoardBean> levelLists = null;
        try {
            open();
            levelLists = new ArrayList<MasterBoardBean>();
            Cursor cursor = database.rawQuery(SQLQuery, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                MasterBoardBean masterBoardBean = cursorToMasterBoard(cursor);
                levelLists.add(masterBoardBean);
                cursor.moveToNext();
            }
            cursor.close();
            close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return levelLists;
    }

    /**
     * For a non-zero rack_id, looks up custom_board_id. When several rows match, the last one
     * wins; when none match, the bean keeps its default.
     */
    private MasterBoardBean cursorToMasterBoard(Cursor cursor) {
        MasterBoardBean masterBoardBean = new MasterBoardBean();

        int rack_id = cursor.getInt(cursor.getColumnIndex("rack_id"));

        // A rack_id of 0 skips the lookup entirely.
        if (rack_id != 0) {
            try {
                String CUSTOM_BOARD_SQL_QUERY = "select custom_board_id from custom_board_rack"
                        + " where rack_id = " + rack_id;
                Cursor cursorCustomBoardRack = database.rawQuery(CUSTOM_BOARD_SQL_QUERY, null);

                cursorCustomBoardRack.moveToFirst();

                while (!cursorCustomBoardRack.isAfterLast()) {
                    masterBoardBean.setmCustom_BoardId(cursorCustomBoardRack.getInt(cursorCustomBoardRack.getColumnIndex("custom_board_id")));
                    cursorCustomBoardRack.moveToNext();
                }
                cursorCustomBoardRack.close();
            } catch (Exception e) {
                masterBoardBean.setmCustom_BoardId(180);// Pre-set generic ID as
                // Custom_Board_Id
            }

        }


        // The remaining fields are read by name from the outer cursor, whose position the lookup
        // did not change.
        masterBoardBean.setmRank_id(rack_id);
        masterBoardBean.setmBoard_name(cursor.getString(cursor.getColumnIndex("name")));
        masterBoardBean.setmStatus(cursor.getInt(cursor.getColumnIndex("status")));
        masterBoardBean.setmRank_type_id(cursor.getInt(cursor.getColumnIndex("rack_type_id")));
        masterBoardBean.setmRank_container_id(cursor.getInt(cursor.getColumnIndex("rack_container_id")));
        masterBoardBean.setmRank_name_id(cursor.getInt(cursor.getColumnIndex("rack_name_id")));
        masterBoardBean.setmUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
        masterBoardBean.setmParent_path(cursor.getString(cursor.getColumnIndex("parent_path")));
        masterBoardBean.setmTimeStamp(cursor.getString(cursor.getColumnIndex("timestamp")));
        masterBoardBean.setmUpdate_flg(cursor.getString(cursor.getColumnIndex("update_flg")));
        masterBoardBean.setmClient_status(cursor.getInt(cursor.getColumnIndex("client_status")));
        return masterBoardBean;
    }

    /**
     * Maps each row of SQLQuery through cursorToUsersBeanContent.
     */
    public ArrayList<UsersBean> getAllUsersBeanData() {
        ArrayList<UsersBean> levelLists = new ArrayList<UsersBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            UsersBean usersBean = cursorToUsersBeanContent(cursor);
            levelLists.add(usersBean);
            cursor.moveToNext();
        }
        cursor.close();
        return levelLists;
    }

    /**
     * Ten positional columns, 0 to 9.
     */
    private UsersBean cursorToUsersBeanContent(Cursor cursor) {
        UsersBean usersBean = new UsersBean();
        usersBean.setUser_id(cursor.getInt(0));
        usersBean.setTablet_id(cursor.getString(1));
        usersBean.setLicense_id(cursor.getString(2));
        usersBean.setProjectName(cursor.getString(3));
        usersBean.setEmail(cursor.getString(4));
        usersBean.setMobile(cursor.getString(5));
        usersBean.setStatus(cursor.getInt(6));
        usersBean.setExpiration_date(cursor.getString(7));
        usersBean.setCreation_date(cursor.getString(8));
        usersBean.setUpdation_date(cursor.getString(9));
        return usersBean;
    }

    /**
     * Appends to the caller's list instead of returning a new one; entries already in it stay.
     */
    public void getMcqBEanDataPractPaper(ArrayList<McqBean> mcqLists) {
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            McqBean mcqBeans = cursorToPP(cursor);
            mcqLists.add(mcqBeans);
            cursor.moveToNext();
        }
        cursor.close();
    }

    /**
     * Column 0 is the chapter test date and column 1 the status.
     */
    private McqBean cursorToPP(Cursor cursor) {

        McqBean mcqBean = new McqBean();
        mcqBean.setmChapterTestDate((cursor.getString(0)));
        mcqBean.setmStatus((cursor.getString(1)));
        return mcqBean;
    }

    /**
     * For each bean, finds the highest level for its chapter and then the status of the newest MCQ
     * set at that level, updating the beans in place and returning the same list.
     */
    public ArrayList<McqBean> getMcqBEanData(ArrayList<McqBean> mcqLists) {

        for (McqBean mcqBean : mcqLists) {
            // SQLQuery is used as a prefix and the chapter id is appended after a space, so a
            // prefix ending in "chapter_id =" and chapter 12 gives "chapter_id = 12".
            String query = SQLQuery + " " + mcqBean.getmChapterId();
            Cursor cursor = database.rawQuery(query, null);
            cursor.moveToFirst();
            String maxLevel = null;
            while (!cursor.isAfterLast()) {
                maxLevel = cursor.getString(0);
                // A NULL maximum becomes "0". With no rows at all maxLevel stays null, the status
                // query below then compares level_id with null, which matches no rows, and the
                // status is left unchanged.
                if (maxLevel == null)
                    maxLevel = "0";
                mcqBean.setmMaxLevel(maxLevel);
                cursor.moveToNext();
            }
            cursor.close();

            // Ordering by set_id descending with LIMIT 1 takes the newest set.
            String QUERY_STATUS = "SELECT set_status  FROM quiz_set where chapter_id = " + mcqBean.getmChapterId() + " AND level_id = " + maxLevel + " AND test_type='MCQ' order by set_id desc limit 1";
            Cursor cursorStatus = database.rawQuery(QUERY_STATUS, null);
            cursorStatus.moveToFirst();
            while (!cursorStatus.isAfterLast()) {
                mcqBean.setmStatus(Math.round(cursorStatus.getInt(0)) + "");
                cursorStatus.moveToNext();
            }
            cursorStatus.close();

        }

        return mcqLists;
    }

    /**
     * Runs SQLQuery with execSQL, so it must be one statement that returns no rows; it needs a
     * connection opened with open2.
     */
    public void insertUsersData() {
        Util.print("insert SQLQuery... " + SQLQuery);
        database.execSQL(SQLQuery);

    }

    /**
     * Inserts each ContentValues row into the named table; the parameter hides the field. insert
     * returns -1 on failure, which is only logged, so the remaining rows are still tried.
     */
    public void insertQuiz_ans_data(String tableName, ArrayList<ContentValues> cvQuizAnsData) {
        for (ContentValues cv : cvQuizAnsData) {
            long rowId = database.insert(tableName, null, cv);
            Log.e("EM", "Inserted row Id:" + rowId);
        }
    }

    /**
     * MAX always yields one row; on an empty table its value is NULL.
     */
    public int getMaxSetId() {
        int id = 0;
        Cursor cursor = database.rawQuery("select MAX(set_id) from quiz_set", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            id = cursor.getInt(0);
            cursor.moveToNext();
        }
        cursor.close();

        return id;
    }

    /**
     * Same as getMaxSetId for quiz_set_chapter.
     */
    public int getMaxQuizSetChapterId() {
        int id = 0;
        Cursor cursor = database.rawQuery("select MAX(quiz_set_chapter_id) from quiz_set_chapter", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            id = cursor.getInt(0);
            cursor.moveToNext();
        }
        cursor.close();

        return id;
    }

    /**
     * Same as getMaxSetId for quiz_set_chapter_ques.
     */
    public int getMaxQuizSetChapterQues() {
        int id = 0;
        Cursor cursor = database.rawQuery("select MAX(quiz_set_chapter_ques_id) from quiz_set_chapter_ques", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            id = cursor.getInt(0);
            cursor.moveToNext();
        }
        cursor.close();
        return id;
    }

    /**
     * Returns quiz_set_chapter_ques_id of the last matching answer row, or 0 when none match.
     */
    public int getQuizSetChapterQuesId(int test_ans_auto_id) {
        int id = 0;
        Cursor cursor = database.rawQuery("SELECT quiz_set_chapter_ques_id  FROM quiz_ans where test_ans_auto_id = " + test_ans_auto_id, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            id = cursor.getInt(0);
            cursor.moveToNext();
        }
        cursor.close();

        return id;
    }

    /**
     * Returns column 0 of the last row of SQLQuery, or "" with no rows.
     */
    public String getUserSelectedOptionId() {
        String id = "";
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            id = cursor.getString(0);
            cursor.moveToNext();
        }
        cursor.close();

        return id;
    }

    /**
     * Executes the given statement directly; SQLQuery is not used.
     */
    public void updateQuizSet(String sQLQuery2) {
        database.execSQL(sQLQuery2);
    }

    /**
     * Maps each row of SQLQuery through cursorToUserPaperSettingBeanContent.
     */
    public ArrayList<UserPaperSettingBean> getAllUserPaperSettingBeansData() {
        ArrayList<UserPaperSettingBean> levelLists = new ArrayList<UserPaperSettingBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            UserPaperSettingBean usersBean = cursorToUserPaperSettingBeanContent(cursor);
            levelLists.add(usersBean);
            cursor.moveToNext();
        }
        cursor.close();
        return levelLists;
    }

    /**
     * Twenty-two positional columns, 0 to 21, in the order the setters below list them; only the
     * first two are read as ints.
     */
    private UserPaperSettingBean cursorToUserPaperSettingBeanContent(Cursor cursor) {
        UserPaperSettingBean userPaperSettingBean = new UserPaperSettingBean();

        userPaperSettingBean.setPaper_setting_id(cursor.getInt(0));
        userPaperSettingBean.setUser_id(cursor.getInt(1));
        userPaperSettingBean.setQues_paper_name(cursor.getString(2));
        userPaperSettingBean.setContainer_id(cursor.getString(3));
        userPaperSettingBean.setContainer_type(cursor.getString(4));
        userPaperSettingBean.setQuestion_id(cursor.getString(5));
        userPaperSettingBean.setTest_based(cursor.getString(6));
        userPaperSettingBean.setTest_level(cursor.getString(7));
        userPaperSettingBean.setTotal_ques(cursor.getString(8));
        userPaperSettingBean.setTotal_taken_ques(cursor.getString(9));
        userPaperSettingBean.setTotal_time(cursor.getString(10));
        userPaperSettingBean.setGet_time(cursor.getString(11));
        userPaperSettingBean.setPerformance(cursor.getString(12));
        userPaperSettingBean.setPd_status(cursor.getString(13));
        userPaperSettingBean.setNf_status(cursor.getString(14));
        userPaperSettingBean.setPdc_status(cursor.getString(15));
        userPaperSettingBean.setSet_staus(cursor.getString(16));
        userPaperSettingBean.setChallenge(cursor.getString(17));
        userPaperSettingBean.setChallenge_set_id(cursor.getString(18));
        userPaperSettingBean.setTest_type(cursor.getString(19));
        userPaperSettingBean.setCreation_date(cursor.getString(20));
        userPaperSettingBean.setExpiration_date(cursor.getString(21));

        return userPaperSettingBean;
    }

    /**
     * Maps each row of SQLQuery through cursorToUserTestAnswerBeanContent.
     */
    public ArrayList<UserTestAnswerBean> getAllUserTestAnswerBeanData() {
        ArrayList<UserTestAnswerBean> levelLists = new ArrayList<UserTestAnswerBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            UserTestAnswerBean usersBean = cursorToUserTestAnswerBeanContent(cursor);
            levelLists.add(usersBean);
            cursor.moveToNext();
        }
        cursor.close();
        return levelLists;
    }

    /**
     * Seven positional columns, 0 to 6.
     */
    private UserTestAnswerBean cursorToUserTestAnswerBeanContent(Cursor cursor) {
        UserTestAnswerBean userTestAnswerBean = new UserTestAnswerBean();

        userTestAnswerBean.setTest_ans_id(cursor.getInt(0));
        userTestAnswerBean.setUser_id(cursor.getInt(1));
        userTestAnswerBean.setPaper_setting_id(cursor.getInt(2));
        userTestAnswerBean.setQuestion_id(cursor.getInt(3));
        userTestAnswerBean.setAnswer_id(cursor.getInt(4));
        userTestAnswerBean.setAns_status(cursor.getString(5));
        userTestAnswerBean.setCreation_date(cursor.getString(6));

        return userTestAnswerBean;
    }

    /**
     * Runs SQLQuery as a statement, so the caller sets it to the table's CREATE statement first.
     */
    public void CreateLocalEventTrackingTable() {
        database.execSQL(SQLQuery);
    }

    /**
     * Runs SQLQuery as a statement, like CreateLocalEventTrackingTable.
     */
    public void CreateLocalResultLogsTable() {
        database.execSQL(SQLQuery);
    }

    /**
     * Maps each row of SQLQuery through cursorToResultLogsBeanContentG.
     */
    public ArrayList<GroupQuizLogsBean> getAllGroupResultLogsBeansData() {
        ArrayList<GroupQuizLogsBean> levelLists = new ArrayList<GroupQuizLogsBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            GroupQuizLogsBean usersBean = cursorToResultLogsBeanContentG(cursor);
            levelLists.add(usersBean);
            cursor.moveToNext();
        }
        cursor.close();
        return levelLists;
    }

    /**
     * Id and breadcrumb come from columns 0 and 1; every other field is read by name.
     */
    private GroupQuizLogsBean cursorToResultLogsBeanContentG(Cursor cursor) {
        GroupQuizLogsBean groupQuizLogsBean = new GroupQuizLogsBean();
        groupQuizLogsBean.setId(cursor.getInt(0));
        groupQuizLogsBean.setBreadcrumb(cursor.getString(1));
        groupQuizLogsBean.setRight_ans(cursor.getString(cursor.getColumnIndex("right_ans")));

        groupQuizLogsBean.setRight_answers_in_first_attempt(cursor.getString(cursor.getColumnIndex("right_answers_in_first_attempt")));
        groupQuizLogsBean.setRight_answers_in_sec_attempt(cursor.getString(cursor.getColumnIndex("right_answers_in_sec_attempt")));
        groupQuizLogsBean.setTotal_percentage(cursor.getString(cursor.getColumnIndex("total_percentage")));
        groupQuizLogsBean.setTotal_ques(cursor.getString(cursor.getColumnIndex("total_ques")));
        groupQuizLogsBean.setTotal_wrong_answers(cursor.getString(cursor.getColumnIndex("total_wrong_answers")));
        groupQuizLogsBean.setWrong_answers_in_first_attempt(cursor.getString(cursor.getColumnIndex("wrong_answers_in_first_attempt")));
        groupQuizLogsBean.setWrong_answers_in_second_attempt(cursor.getString(cursor.getColumnIndex("wrong_answers_in_second_attempt")));
        groupQuizLogsBean.setStr_questionsids(cursor.getString(cursor.getColumnIndex("finalQuestionsId")));
        groupQuizLogsBean.setStr_allquestionvalues(cursor.getString(cursor.getColumnIndex("allquestionvalues")));

        return groupQuizLogsBean;
    }

    /**
     * Maps each row of SQLQuery through cursorToResultLogsBeanContent.
     */
    public ArrayList<ResultLogsBean> getAllResultLogsBeansData() {
        ArrayList<ResultLogsBean> levelLists = new ArrayList<ResultLogsBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ResultLogsBean usersBean = cursorToResultLogsBeanContent(cursor);
            levelLists.add(usersBean);
            cursor.moveToNext();
        }
        cursor.close();
        return levelLists;
    }

    /**
     * Column 2 is not read; columns 3 to 12 fill the counts, percentage, date and the two timings.
     */
    private ResultLogsBean cursorToResultLogsBeanContent(Cursor cursor) {
        ResultLogsBean resultLogsBean = new ResultLogsBean();
        resultLogsBean.setId(cursor.getInt(0));
        resultLogsBean.setBreadcrumb(cursor.getString(1));
        resultLogsBean.setTotal_question(cursor.getString(3));
        resultLogsBean.setRight_question(cursor.getString(4));
        resultLogsBean.setWrong_question(cursor.getString(5));
        resultLogsBean.setAttempted(cursor.getString(6));
        resultLogsBean.setUn_attempted(cursor.getString(7));
        resultLogsBean.setNo_response(cursor.getString(8));
        resultLogsBean.setPercentage(cursor.getString(9));
        resultLogsBean.setDate_time(cursor.getString(10));

        resultLogsBean.setAllotedTime(cursor.getString(11));
        resultLogsBean.setMinCountdownTime(cursor.getString(12));

        return resultLogsBean;
    }

    /**
     * Reads one id column from every row of SQLQuery; the flag picks the column as in
     * cursorToRepositoryContainerId.
     */
    public ArrayList<Integer> getRepositoryContainerId(int reposContainerId) {
        ArrayList<Integer> repositoryContainerIdsList = new ArrayList<Integer>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int id = cursorToRepositoryContainerId(cursor, reposContainerId);
            repositoryContainerIdsList.add(id);
            cursor.moveToNext();
        }
        cursor.close();
        return repositoryContainerIdsList;
    }

    /**
     * Same as getRepositoryContainerId but runs the given query and leaves SQLQuery untouched.
     */
    public ArrayList<Integer> getRepositoryContainerId_NEW(String query, int reposContainerId) {
        ArrayList<Integer> repositoryContainerIdsList = new ArrayList<Integer>();

        Cursor cursor = database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int id = cursorToRepositoryContainerId(cursor, reposContainerId);
            repositoryContainerIdsList.add(id);
            cursor.moveToNext();
        }
        cursor.close();
        return repositoryContainerIdsList;
    }

    /**
     * A reposId of 0 selects repository_container_id; any other value selects
     * repository_service_id.
     */
    private int cursorToRepositoryContainerId(Cursor cursor, int reposId) {
        String columnName = "";
        if (reposId == 0) {
            columnName = "repository_container_id";
        } else {
            columnName = "repository_service_id";
        }
        int cont_id = cursor.getInt(cursor.getColumnIndex(columnName));
        return cont_id;
    }

    /**
     * Maps each row of SQLQuery with cursorToContentIdsAnimation.
     */
    public ArrayList<ContentIdsBean> getContentIdsAnimation() {
        ArrayList<ContentIdsBean> arrobjContentIds = new ArrayList<>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        arrobjContentIds.clear();
        while (!cursor.isAfterLast()) {
            ContentIdsBean contentIdsBean = cursorToContentIdsAnimation(cursor);
            arrobjContentIds.add(contentIdsBean);
            cursor.moveToNext();
        }
        cursor.close();
        Log.e("dfdfdfd", "arrobjContentIds :: -- " + arrobjContentIds.size());
        return arrobjContentIds;
    }

    /**
     * Same mapping as getContentIdsAnimation for the given query.
     */
    public ArrayList<ContentIdsBean> getContentIdsAnimation_NEW(String queryNew) {
        ArrayList<ContentIdsBean> arrobjContentIds = new ArrayList<>();
        Log.e("EM", "getContentIdsAnimation_NEW--QUERY:::::> " + queryNew);
        Cursor cursor = database.rawQuery(queryNew, null);
        cursor.moveToFirst();
        arrobjContentIds.clear();
        while (!cursor.isAfterLast()) {
            ContentIdsBean contentIdsBean = cursorToContentIdsAnimation(cursor);
            arrobjContentIds.add(contentIdsBean);
            cursor.moveToNext();
        }
        cursor.close();
        Log.e("dfdfdfd", "arrobjContentIds :: -- " + arrobjContentIds.size());
        return arrobjContentIds;
    }

    /**
     * Only content_id is read; folder "", type "crs", template -1 and language "" are fixed, and
     * the first-id copying in getListOfAnimationContentIdsNew spreads them onto the service bean.
     */
    private ContentIdsBean cursorToContentIdsAnimation(Cursor cursor) {
        ContentIdsBean contentIdsBean = new ContentIdsBean();
        contentIdsBean.setmContentId(cursor.getInt(cursor.getColumnIndex("content_id")));
        contentIdsBean.setmContentFolderName("");
        contentIdsBean.setmServiceType("crs");
        contentIdsBean.setmTemplateId(-1);
        contentIdsBean.setmLangType("");
        return contentIdsBean;
    }

    /**
     * Same mapping as getContentIdsAnimation_NEW for an ordering query.
     */
    public ArrayList<ContentIdsBean> getContentIdsAnimationFromOrdering(String queryNew) {
        ArrayList<ContentIdsBean> arrobjContentIds = new ArrayList<>();
        Log.e("EM", "getContentIdsAnimation_NEW--QUERY:::::> " + queryNew);
        Cursor cursor = database.rawQuery(queryNew, null);
        cursor.moveToFirst();
        arrobjContentIds.clear();
        while (!cursor.isAfterLast()) {
            ContentIdsBean contentIdsBean = cursorToContentIdsAnimation(cursor);
            arrobjContentIds.add(contentIdsBean);
            cursor.moveToNext();
        }
        cursor.close();
        Log.e("dfdfdfd", "arrobjContentIds :: -- " + arrobjContentIds.size());
        return arrobjContentIds;
    }

    /**
     * Same mapping as getContentIdsAnimation_NEW for a topical ordering query.
     */
    public ArrayList<ContentIdsBean> getContentIdsAnimationFromOrderingTopical(String queryNew) {
        ArrayList<ContentIdsBean> arrobjContentIds = new ArrayList<>();
        Log.e("EM", "getContentIdsAnimation_NEW--QUERY:::::> " + queryNew);
        Cursor cursor = database.rawQuery(queryNew, null);
        cursor.moveToFirst();
        arrobjContentIds.clear();
        while (!cursor.isAfterLast()) {
            ContentIdsBean contentIdsBean = cursorToContentIdsAnimation(cursor);
            arrobjContentIds.add(contentIdsBean);
            cursor.moveToNext();
        }
        cursor.close();
        Log.e("dfdfdfd", "arrobjContentIds :: -- " + arrobjContentIds.size());
        return arrobjContentIds;
    }

    /**
     * Looks the name up in sqlite_master with a bound argument. SQLite's default text comparison
     * is case-sensitive, so the exact table name is needed.
     */
    public boolean doesTableExist(String string) {
        Cursor cursor = database.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?", new String[]{string});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.close();
                return true;
            }
            cursor.close();
        }
        return false;
    }

    /**
     * Maps each row of SQLQuery with cursorToContentIds; the service helpers put their content
     * query in SQLQuery before calling it.
     */
    public ArrayList<ContentIdsBean> getContentIds() {
        ArrayList<ContentIdsBean> arrobjContentIds = new ArrayList<>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        arrobjContentIds.clear();
        while (!cursor.isAfterLast()) {
            ContentIdsBean contentIdsBean = cursorToContentIds(cursor);
            arrobjContentIds.add(contentIdsBean);
            cursor.moveToNext();
        }
        cursor.close();
        Log.e("dfdfdfd", "arrobjContentIds :: -- " + arrobjContentIds.size());
        return arrobjContentIds;
    }

    /**
     * Maps each row of SQLQuery with cursorToResourceRackIdsForTitle.
     */
    public ArrayList<ContentIdsBean> getResourceRackIdsForTitle(ProductServiceBean productServiceBean) {
        ArrayList<ContentIdsBean> arrobjContentIds = new ArrayList<>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        arrobjContentIds.clear();
        while (!cursor.isAfterLast()) {
            ContentIdsBean contentIdsBean = cursorToResourceRackIdsForTitle(cursor, productServiceBean);
            arrobjContentIds.add(contentIdsBean);
            cursor.moveToNext();
        }
        cursor.close();
        Log.e("dfdfdfd", "arrobjContentIds :: -- " + arrobjContentIds.size());
        return arrobjContentIds;
    }

    /**
     * Stores rack_id as the content id and the rack name as the description, and copies service
     * type and name from the given bean.
     */
    public ContentIdsBean cursorToResourceRackIdsForTitle(Cursor cursor, ProductServiceBean productServiceBean) {
        ContentIdsBean contentIdsBean = new ContentIdsBean();
        contentIdsBean.setmContentId(cursor.getInt(cursor.getColumnIndex("rack_id")));
        contentIdsBean.setType_details_desc(cursor.getString(cursor.getColumnIndex("name")));
        contentIdsBean.setmServiceType(productServiceBean.getmService_Type());
        contentIdsBean.setmServiceName(productServiceBean.getmService_Name());
        return contentIdsBean;
    }
	

	/**
	 * content_id, service_name and service_type must be selected. Every other column is optional:
	 * when it is missing or NULL, strings become "" and numbers become -1.
	 */
	private ContentIdsBean cursorToContentIds(Cursor cursor) {
		ContentIdsBean objContentIds = new ContentIdsBean();
		objContentIds.setmContentId(cursor.getInt(cursor.getColumnIndex("content_id")));
		objContentIds.setmServiceName(cursor.getString(cursor.getColumnIndex("service_name")));
		
		if(cursor.getColumnIndex("content_folder_name") != -1)
		{
			if (!cursor.isNull(cursor.getColumnIndex("content_folder_name"))) {
				objContentIds.setmContentFolderName(cursor.getString(cursor.getColumnIndex("content_folder_name")));
			} else {
				objContentIds.setmContentFolderName("");
			}
		}
		else
		{
			objContentIds.setmContentFolderName("");
		}
		
		// Read without a presence check, so a query that does not select service_type fails here.
		objContentIds.setmServiceType(cursor.getString(cursor.getColumnIndex("service_type")));
		
		if(cursor.getColumnIndex("template_id") != -1)
		{
			if (!cursor.isNull(cursor.getColumnIndex("template_id"))) {
				objContentIds.setmTemplateId(cursor.getInt(cursor.getColumnIndex("template_id")));
			} else {
				objContentIds.setmTemplateId(-1);
			}
		}
		else
		{
			objContentIds.setmTemplateId(-1);
		}
		
		if(cursor.getColumnIndex("description") != -1)
		{
			if (!cursor.isNull(cursor.getColumnIndex("description"))) {
				objContentIds.setType_details_desc(cursor.getString(cursor.getColumnIndex("description")));
			} else {
				objContentIds.setType_details_desc("");
			}
		}
		else
		{
			objContentIds.setType_details_desc("");
		}
		
		
		if(cursor.getColumnIndex("type_id") != -1)
		{
			if (!cursor.isNull(cursor.getColumnIndex("type_id"))) {
				objContentIds.setType_details_type_id(cursor.getInt(cursor.getColumnIndex("type_id")));
			} else {
				objContentIds.setType_details_type_id(-1);
			}
		}
		else
		{
			objContentIds.setType_details_type_id(-1);
		}
		
		
		if(cursor.getColumnIndex("paper_name") != -1)
		{
			if (!cursor.isNull(cursor.getColumnIndex("paper_name"))) {
				objContentIds.setPaper_master_paper_name(cursor.getString(cursor.getColumnIndex("paper_name")));
			} else {
				objContentIds.setPaper_master_paper_name("");
			}
		}
		else
		{
			objContentIds.setPaper_master_paper_name("");
		}
		
		if(cursor.getColumnIndex("paper_id") != -1)
		{
			if (!cursor.isNull(cursor.getColumnIndex("paper_id"))) {
				objContentIds.setPaper_master_paper_id(cursor.getInt(cursor.getColumnIndex("paper_id")));
			} else {
				objContentIds.setPaper_master_paper_id(-1);
			}
		}
		else
		{
			objContentIds.setPaper_master_paper_id(-1);
		}
		
		if(cursor.getColumnIndex("crs_title") != -1)
		{
			if (!cursor.isNull(cursor.getColumnIndex("crs_title"))) {
				objContentIds.setCrs_master_crs_title(cursor.getString(cursor.getColumnIndex("crs_title")));
			} else {
				objContentIds.setCrs_master_crs_title("");
			}
		}
		else
		{
			objContentIds.setCrs_master_crs_title("");
		}
		
		if(cursor.getColumnIndex("language") != -1)
		{
			if (!cursor.isNull(cursor.getColumnIndex("language"))) {
				objContentIds.setmLangType(cursor.getString(cursor.getColumnIndex("language")));
			} else {
				objContentIds.setmLangType("");
			}
		}
		else
		{
			objContentIds.setmLangType("");
		}
		
		if(cursor.getColumnIndex("cm_status") != -1)
		{
			if (!cursor.isNull(cursor.getColumnIndex("cm_status"))) {
				objContentIds.setCrs_master_cm_status(cursor.getInt(cursor.getColumnIndex("cm_status")));
			} else {
				objContentIds.setCrs_master_cm_status(-1);
			}
		}
		else
		{
			objContentIds.setCrs_master_cm_status(-1);
		}
		
		if(cursor.getColumnIndex("cc_status") != -1)
		{
			if (!cursor.isNull(cursor.getColumnIndex("cc_status"))) {
				objContentIds.setContent_crs_cc_status(cursor.getInt(cursor.getColumnIndex("cc_status")));
			} else {
				objContentIds.setContent_crs_cc_status(-1);
			}
		}
		else
		{
			objContentIds.setContent_crs_cc_status(-1);
		}
		
		
		if(cursor.getColumnIndex("cc_status") != -1)
		{
			if (!cursor.isNull(cursor.getColumnIndex("cc_status"))) {
				objContentIds.setContent_crs_cc_status(cursor.getInt(cursor.getColumnIndex("cc_status")));
			} else {
				objContentIds.setContent_crs_cc_status(-1);
			}
		}
		else
		{
			objContentIds.setContent_crs_cc_status(-1);
		}
		
		
		if(cursor.getColumnIndex("pm_status") != -1)
		{
			if (!cursor.isNull(cursor.getColumnIndex("pm_status"))) {
				objContentIds.setPaper_master_pm_status(cursor.getInt(cursor.getColumnIndex("pm_status")));
			} else {
				objContentIds.setPaper_master_pm_status(-1);
			}
		}
		else
		{
			objContentIds.setPaper_master_pm_status(-1);
		}
		
		// Unlike the other optional columns, a missing htmlpath column leaves the field at the
		// bean's default instead of "".
		if(cursor.getColumnIndex("htmlpath") != -1)
		{
			if (!cursor.isNull(cursor.getColumnIndex("htmlpath"))) {
				objContentIds.setHtmlParhforLmsContent(cursor.getString(cursor.getColumnIndex("htmlpath")));
			} else {
				objContentIds.setHtmlParhforLmsContent("");
			}
		}
		
		if(cursor.getColumnIndex("language_country_id") != -1)
		{
			if (!cursor.isNull(cursor.getColumnIndex("language_country_id"))) {
				objContentIds.setLanguage_country_id(cursor.getInt(cursor.getColumnIndex("language_country_id")));
			} else {
				objContentIds.setLanguage_country_id(-1);
			}
		}
		else
		{
			objContentIds.setLanguage_country_id(-1);
		}
		
		
		
		return objContentIds;
	}
	
	/*----gsg related queries-----*/
	public ArrayList<ContentIdsBean> getGSGContentIds() {

		// Maps each row of SQLQuery with cursorToGSGContentIds.
		ArrayList<ContentIdsBean> arrobjContentIds = new ArrayList<ContentIdsBean>();
	
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		arrobjContentIds.clear();
		while (!cursor.isAfterLast()) {
			ContentIdsBean objContentIds = cursorToGSGContentIds(cursor);
			arrobjContentIds.add(objContentIds);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		
		Log.e("dfdfdfd", "arrobjContentIds :: -- " + arrobjContentIds.size());
		return arrobjContentIds;
	}
	
	/**
	 * Reads content_id and, only when selected, language; without that column the language keeps
	 * the bean default.
	 */
	private ContentIdsBean cursorToGSGContentIds(Cursor cursor) {
		ContentIdsBean objContentIds = new ContentIdsBean();
		objContentIds.setmContentId(cursor.getInt(cursor
				.getColumnIndex("content_id")));
		
		if (cursor.getColumnIndex("language") != -1) {
			objContentIds.setmLangType(cursor.getString(cursor
					.getColumnIndex("language")));
		}
		return objContentIds;
	}
	
	
	
	/**
	 * Maps each row of SQLQuery with cursorToGSGSelectedChapterTopics.
	 */
	public ArrayList<GSGChapterTitlesBean> getGSGSelectedChapterTopics() {

		ArrayList<GSGChapterTitlesBean> arrobjGSGChapterTitlesBean = new ArrayList<GSGChapterTitlesBean>();
	
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		arrobjGSGChapterTitlesBean.clear();
		while (!cursor.isAfterLast()) {
			GSGChapterTitlesBean objContentIds = cursorToGSGSelectedChapterTopics(cursor);
			arrobjGSGChapterTitlesBean.add(objContentIds);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		
		Log.e("dfdfdfd", "arrobjContentIds :: -- " + arrobjGSGChapterTitlesBean.size());
		return arrobjGSGChapterTitlesBean;
	}
	
	/**
	 * Reads rack_id and name by column name.
	 */
	private GSGChapterTitlesBean cursorToGSGSelectedChapterTopics(Cursor cursor) {
		GSGChapterTitlesBean objContentIds = new GSGChapterTitlesBean();
		objContentIds.setRackId(cursor.getInt(cursor
				.getColumnIndex("rack_id")));
		
		
		objContentIds.setStrRackName(cursor.getString(cursor
				.getColumnIndex("name")));
		
		return objContentIds;
	}
	
	

	/**
	 * Load From DBTables
	 */
	/*PAPER*/
	public ArrayList<PaperMasterBean> getTitlesForPaper() {

		// Maps each row of SQLQuery with cursorToTitlesForPaper.
		ArrayList<PaperMasterBean> arrobjTitlesForPaper = new ArrayList<PaperMasterBean>();

		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			PaperMasterBean objTitlesForPaper = cursorToTitlesForPaper(cursor);
			
			arrobjTitlesForPaper.add(objTitlesForPaper);
			
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return arrobjTitlesForPaper;
	}
	
	/*File OR Crs*/
	public ArrayList<PaperMasterBean> getTitlesForFileOrCrs() {

		// Maps each row of SQLQuery through cursorToTitlesForFileOrCrs; getTitlesForCRSTitleType
		// sets SQLQuery right before calling it.
		ArrayList<PaperMasterBean> arrTitlesForPaper = new ArrayList<PaperMasterBean>();
		
	
	
		
			Cursor cursor = database.rawQuery(SQLQuery, null);
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				PaperMasterBean objTitlesForPaper = cursorToTitlesForFileOrCrs(cursor);
				arrTitlesForPaper.add(objTitlesForPaper);
				cursor.moveToNext();
			}
			// make sure to close the cursor
			cursor.close();
			
		
		return arrTitlesForPaper;
	}
	
	/**
	 * Takes the title from the first column present: crs_title, then description, then title, else
	 * the content id as text. A row with only content_id 88 gets the title "88".
	 */
	private PaperMasterBean cursorToTitlesForFileOrCrs(Cursor cursor) {
		PaperMasterBean objTitlesForPaper = new PaperMasterBean();
		objTitlesForPaper.setContent_id(cursor.getInt(cursor
				.getColumnIndex("content_id")));
		if (cursor.getColumnIndex("crs_title") != -1) {
			objTitlesForPaper.setPaper_name(cursor.getString(cursor
					.getColumnIndex("crs_title")));
		} else if (cursor.getColumnIndex("description") != -1) {
			// An empty description falls back to getTitleDesc, the name of the rack in
			// Constants.rackIdForTital. A NULL description is not equal to "" and is copied as
			// null.
			if (!"".equals(cursor.getString(cursor.getColumnIndex("description")))) {
				objTitlesForPaper.setPaper_name(cursor.getString(cursor
						.getColumnIndex("description")));
			} else {
				objTitlesForPaper.setPaper_name(getTitleDesc());
			}
		} else if (cursor.getColumnIndex("title") != -1) {
			objTitlesForPaper.setPaper_name(cursor.getString(cursor
					.getColumnIndex("title")));
		} else {
			objTitlesForPaper.setPaper_name(cursor.getString(cursor
					.getColumnIndex("content_id")));
		}
		return objTitlesForPaper;
	}
	
	/**
	 * Maps each row of the given query with cursorToTitlesForCrs.
	 */
	public ArrayList<PaperMasterBean> getTitlesForCrs_NEW(String SQL) {

		ArrayList<PaperMasterBean> arrobjTitlesForCrs = new ArrayList<PaperMasterBean>();

		Cursor cursor = database.rawQuery(SQL , null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			PaperMasterBean objTitlesForCrs = cursorToTitlesForCrs(cursor);
			
			arrobjTitlesForCrs.add(objTitlesForCrs);
			
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return arrobjTitlesForCrs;
	}
	
	/**
	 * Maps each row of the given query with cursorToTitlesForCrs_Service_Bean_NEW.
	 */
	public ArrayList<ProductServiceBean> getTitlesForCrs_ServiceBean_NEW(String SQL) {

		ArrayList<ProductServiceBean> arrobjTitlesForCrs = new ArrayList<ProductServiceBean>();

		Cursor cursor = database.rawQuery(SQL , null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			ProductServiceBean objTitlesForCrs = cursorToTitlesForCrs_Service_Bean_NEW(cursor);
			
			arrobjTitlesForCrs.add(objTitlesForCrs);
			
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return arrobjTitlesForCrs;
	}
	
	/**
	 * Maps each row of SQLQuery with cursorToTitlesForCrs.
	 */
	public ArrayList<PaperMasterBean> getTitlesForCrs() {
		ArrayList<PaperMasterBean> arrobjTitlesForCrs = new ArrayList<PaperMasterBean>();

		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			PaperMasterBean objTitlesForCrs = cursorToTitlesForCrs(cursor);
			arrobjTitlesForCrs.add(objTitlesForCrs);
			
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return arrobjTitlesForCrs;
	}
	
	/**
	 * Each CRS title becomes a service bean of type "Animation" whose name and paper name are both
	 * the title.
	 */
	private ProductServiceBean cursorToTitlesForCrs_Service_Bean_NEW(Cursor cursor) {
		ProductServiceBean objPServiceBean  = new ProductServiceBean();
		objPServiceBean.setContent_id(cursor.getInt(cursor.getColumnIndex("content_id")));
		objPServiceBean.setmService_Name(cursor.getString(cursor.getColumnIndex("crs_title")));
		objPServiceBean.setmService_Type("Animation");
		objPServiceBean.setPaper_name(cursor.getString(cursor.getColumnIndex("crs_title")));
		return objPServiceBean;
	}

	/**
	 * Reads content_id and crs_title by name.
	 */
	private PaperMasterBean cursorToTitlesForCrs(Cursor cursor) {
		PaperMasterBean objTitlesForCrs = new PaperMasterBean();
		objTitlesForCrs.setContent_id(cursor.getInt(cursor.getColumnIndex("content_id")));
		objTitlesForCrs.setPaper_name(cursor.getString(cursor.getColumnIndex("crs_title")));
		return objTitlesForCrs;
	
	}

	/**
	 * Reads content_id, paper_name and paper_id by name.
	 */
	private PaperMasterBean cursorToTitlesForPaper(Cursor cursor) {
		PaperMasterBean objTitlesForPaper = new PaperMasterBean();
		objTitlesForPaper.setContent_id(cursor.getInt(cursor
				.getColumnIndex("content_id")));
		objTitlesForPaper.setPaper_name(cursor.getString(cursor
					.getColumnIndex("paper_name")));
		objTitlesForPaper.setPaper_id(cursor.getInt(cursor
				.getColumnIndex("paper_id")));
		return objTitlesForPaper;
	}

	/**
	 * Builds one media bean from SQLQuery. Later rows overwrite earlier ones, so the result mostly
	 * reflects the last row; the service type string decides which extra columns are read.
	 */
	public ContentFileMediaBean getContentFileMediaWithTemplateDetails(String strCNTType) {

		ContentFileMediaBean objContentFileMedia = new ContentFileMediaBean();

		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {

			objContentFileMedia.setFile_id(cursor.getInt(cursor
					.getColumnIndex("file_id")));
			objContentFileMedia.setFile_path(cursor.getString(cursor
					.getColumnIndex("file_path")));
			
			if(cursor.getColumnIndex("file_type_id") != -1)
			{
				objContentFileMedia.setFileTypeId(cursor.getInt(cursor
						.getColumnIndex("file_type_id")));
			}

			// Type ONE reads media_name and template_id, and loads template details for a positive
			// id.
			if (strCNTType.equalsIgnoreCase(ServiceTypeEnum.ONE.toString())) {
				objContentFileMedia.setMedia_name(cursor.getString(cursor
						.getColumnIndex("media_name")));

				int iTemplateId = cursor.getInt(cursor.getColumnIndex("template_id"));
				objContentFileMedia.setTempId(iTemplateId);
				// Only positive template ids are looked up; 0 or less leaves template name, path
				// and description unset.
				if (iTemplateId > 0) {

					String query = "SELECT "
							+ "template_id,"
							+ "template_name,"
							+ "template_path,"
							+ "code_description FROM templates where template_id='"
							+ iTemplateId + "'";

					Cursor cursor_template = database.rawQuery(query, null);
					cursor_template.moveToFirst();
					while (!cursor_template.isAfterLast()) {
						objContentFileMedia.setTemplate_name(cursor_template.getString(cursor_template.getColumnIndex("template_name")));
						objContentFileMedia.setTemplate_path(cursor_template.getString(cursor_template.getColumnIndex("template_path")));
						objContentFileMedia.setCode_Desc(cursor_template.getString(cursor_template.getColumnIndex("code_description")));
						cursor_template.moveToNext();
					}
					cursor_template.close();
				}
			}

			else if (strCNTType.equalsIgnoreCase(ServiceTypeEnum.THREE
					.toString())) {
				// Type THREE reads description as the media name, plus crs_id and type_name.
				objContentFileMedia
						.setMedia_name(cursor.getString(cursor
								.getColumnIndex("description")));
				objContentFileMedia.setCrs_id(cursor.getInt(cursor
						.getColumnIndex("crs_id")));
				objContentFileMedia
						.setType_name(cursor.getString(cursor
								.getColumnIndex("type_name")));
			}

			// For any type, a selected crs_id loads the child language versions. Without that
			// column the read throws, the error is dropped, and the versions are left unset.
			try {
				int crsId = cursor.getInt(cursor.getColumnIndex("crs_id"));
				ArrayList<ContentFileMediaBean> allContent = getContentFileMediaForLang(crsId, strCNTType);
				objContentFileMedia.setAllLangContent(allContent);
			}catch (Exception e) {
			}
			
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return objContentFileMedia;
	}
	
	/**
	 * Same as getContentFileMediaWithTemplateDetails without the template lookup; here a failing
	 * language lookup is printed.
	 */
	public ContentFileMediaBean getContentFileMedia(String strCNTType) {

		ContentFileMediaBean objContentFileMedia = new ContentFileMediaBean();

		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {

			objContentFileMedia.setFile_id(cursor.getInt(cursor
					.getColumnIndex("file_id")));
			objContentFileMedia.setFile_path(cursor.getString(cursor
					.getColumnIndex("file_path")));
			
			if(cursor.getColumnIndex("file_type_id") != -1)
			{
				objContentFileMedia.setFileTypeId(cursor.getInt(cursor
						.getColumnIndex("file_type_id")));
			}

			if (strCNTType.equalsIgnoreCase(ServiceTypeEnum.ONE.toString())) {
				objContentFileMedia.setMedia_name(cursor.getString(cursor
						.getColumnIndex("media_name")));
				
				objContentFileMedia.setTempId(cursor.getInt(cursor
						.getColumnIndex("template_id")));
			}

			else if (strCNTType.equalsIgnoreCase(ServiceTypeEnum.THREE
					.toString())) {
				objContentFileMedia
						.setMedia_name(cursor.getString(cursor
								.getColumnIndex("description")));
				objContentFileMedia.setCrs_id(cursor.getInt(cursor
						.getColumnIndex("crs_id")));
				objContentFileMedia
						.setType_name(cursor.getString(cursor
								.getColumnIndex("type_name")));
			}

			try
			{
				int crsId = cursor.getInt(cursor.getColumnIndex("crs_id"));
				ArrayList<ContentFileMediaBean> allContent = getContentFileMediaForLang(crsId,strCNTType);
				 objContentFileMedia.setAllLangContent(allContent);
			}catch (Exception e) {
				e.printStackTrace();
			}
			
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return objContentFileMedia;
	}
	
	/**
	 * Lists the child CRS items of a parent id, one new media bean each, reading the same
	 * type-dependent columns as the callers.
	 */
	public  ArrayList<ContentFileMediaBean> getContentFileMediaForLang(int parentCrsId,String strCNTType) {
		ArrayList<ContentFileMediaBean> arrAllLang = new ArrayList<ContentFileMediaBean>();
		ContentFileMediaBean objContentFileMedia ;
		// Children are matched on parent_crs_id, need a track row with track_status 'true' and
		// type 'qc', and every joined table must have status '1'.
		String SQL = "select `cm`.`crs_id` AS `crs_id`,"
				+ "`cm`.`crs_keyword` AS `keywords`,"
				+ "`cm`.`crs_description` AS `description`,"
				+ "`cf`.`file_id` AS `file_id`,"
				+ "`cf`.`file_path` AS `file_path`,"
				+ "`cm`.`created_by` AS `created_by`,"
				+ "`ct`.`type_id` AS `type_id`,"
				+ "`cg`.`group_id` AS `group_id`,"
				+ "`ct`.`type_name` AS `type_name`,"
				+ "`cg`.`group_name` AS `group_name`,"
				+ "`cm`.`language_id` AS `language_id` "
				+ "from `crs_master` `cm` join `crs_file` `cf` join `crs_group` `cg` join `crs_type` `ct` join `track` `tk` where 1 "
				+ "and cm.`crs_id`=tk.`crs_lms_id`"
				+ " and tk.`track_status`='true' and tk.`type`='qc' and "
				+ "`cm`.`crs_id` = `cf`.`crs_id` "
				+ "and `cm`.`parent_crs_id` ='"
				+ parentCrsId
				+ "' "
				+ "and `cg`.`group_id` = `cm`.`group_id` "
				+ "and `ct`.`type_id` = `cg`.`type_id` "
				+ "and `cm`.`status` = '1' "
				+ "and `cf`.`status` = '1' "
				+ "and `cg`.`status` = '1' "
				+ "and `ct`.`status` = '1';";
		
		Cursor cursor = database.rawQuery(SQL, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {

			objContentFileMedia = new ContentFileMediaBean();
			objContentFileMedia.setFile_id(cursor.getInt(cursor
					.getColumnIndex("file_id")));
			objContentFileMedia.setFile_path(cursor.getString(cursor
					.getColumnIndex("file_path")));
			
			if(cursor.getColumnIndex("file_type_id") != -1)
			{
				objContentFileMedia.setFileTypeId(cursor.getInt(cursor
						.getColumnIndex("file_type_id")));
			}

			if (strCNTType.equalsIgnoreCase(ServiceTypeEnum.ONE.toString())) {
				objContentFileMedia.setMedia_name(cursor.getString(cursor
						.getColumnIndex("media_name")));
				
				objContentFileMedia.setTempId(cursor.getInt(cursor
						.getColumnIndex("template_id")));
			}

			else if (strCNTType.equalsIgnoreCase(ServiceTypeEnum.THREE
					.toString())) {
				objContentFileMedia
						.setMedia_name(cursor.getString(cursor
								.getColumnIndex("description")));
				objContentFileMedia.setCrs_id(cursor.getInt(cursor
						.getColumnIndex("crs_id")));
				objContentFileMedia
						.setType_name(cursor.getString(cursor
								.getColumnIndex("type_name")));
			}

			arrAllLang.add(objContentFileMedia);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		
		return arrAllLang;
	}
	
	
	/**
	 * Returns crs_id of the last row, or -1 when there are no rows.
	 */
	public int getCRS_ID() {

		int iCRSID = -1;

		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {

			iCRSID = cursor.getInt(cursor.getColumnIndex("crs_id"));

			cursor.moveToNext();
		}
		cursor.close();
		return iCRSID;
	}

	/**
	 * Returns the mapping of the last row, or an empty bean when there are no rows.
	 */
	public PaperDetailBean getPaperTypeServiceDetails() {

		PaperDetailBean objPaperDetail = new PaperDetailBean();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {

			objPaperDetail = cursorToPaperTypeServiceDetails(cursor);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return objPaperDetail;
	}

	private PaperDetailBean cursorToPaperTypeServiceDetails(Cursor cursor) {
		PaperDetailBean objPaperDetail = new PaperDetailBean();
		objPaperDetail.setPaper_id(cursor.getInt(cursor
				.getColumnIndex("paper_id")));
		objPaperDetail.setContent_id(cursor.getInt(cursor
				.getColumnIndex("content_id")));
		objPaperDetail.setStr_paper_name(cursor.getString(cursor
				.getColumnIndex("paper_name")));
		objPaperDetail.setMax_marks(cursor.getInt(cursor
				.getColumnIndex("max_marks")));
		objPaperDetail.setMax_time(cursor.getString(cursor
				.getColumnIndex("max_time")));
		objPaperDetail.setStr_paper_instruction(cursor.getString(cursor
				.getColumnIndex("instruction")));
		objPaperDetail.setStr_paper_type(cursor.getString(cursor
				.getColumnIndex("type")));
		return objPaperDetail;
	
	}

	/**
	 * Maps each row of SQLQuery with cursorToPaperSectionDetails.
	 */
	public ArrayList<PaperSectionDetailsBean> getPaperSectionDetails() {

		ArrayList<PaperSectionDetailsBean> arrobjPaperSectionDetails = new ArrayList<PaperSectionDetailsBean>();

		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			PaperSectionDetailsBean objPaperSectionDetails = cursorToPaperSectionDetails(cursor);
			arrobjPaperSectionDetails.add(objPaperSectionDetails);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return arrobjPaperSectionDetails;
	}

	/**
	 * Reads paper_id, paper_section_id, section_name and sub_grp by name.
	 */
	private PaperSectionDetailsBean cursorToPaperSectionDetails(Cursor cursor) {
		PaperSectionDetailsBean objPaperSectionDetails = new PaperSectionDetailsBean();
		objPaperSectionDetails.setPaper_id(cursor.getInt(cursor
				.getColumnIndex("paper_id")));
		objPaperSectionDetails.setPaper_section_id(cursor.getInt(cursor
				.getColumnIndex("paper_section_id")));
		objPaperSectionDetails.setSection_name(cursor.getString(cursor
				.getColumnIndex("section_name")));
		objPaperSectionDetails.setSub_grp(cursor.getInt(cursor
				.getColumnIndex("sub_grp")));
		return objPaperSectionDetails;
	}

	/**
	 * Maps each row of SQLQuery with cursorToTemplateDetailsBean.
	 */
	public ArrayList<SwfTemplateDetailsBean> getSwfTemplateDetailsBean() {

		ArrayList<SwfTemplateDetailsBean> arrObjSwf = new ArrayList<SwfTemplateDetailsBean>();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			SwfTemplateDetailsBean objTempDetails = cursorToTemplateDetailsBean(cursor);
			arrObjSwf.add(objTempDetails);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return arrObjSwf;
	}

    /**
     * Maps database cursors to question, answer and option beans, and runs the
     * related queries.
     */

	

	private SwfTemplateDetailsBean cursorToTemplateDetailsBean(Cursor cursor) {
		// file_type_id is stored as the template id and type_name as the template name.
		SwfTemplateDetailsBean lsBean = new SwfTemplateDetailsBean();

		lsBean.setTemplate_id(cursor.getInt(cursor.getColumnIndex("file_type_id")));
		lsBean.setTemplate_name(cursor.getString(cursor.getColumnIndex("type_name")));
		lsBean.setTemplate_path(cursor.getString(cursor
				.getColumnIndex("template_path")));

		return lsBean;
	}

	/**
	 * A row that fails to map ends the loop quietly; the list holds the rows mapped before it.
	 */
	public ArrayList<PaperTypeQuestionsDetailsBean> getPaperTypeQuestionsDetailsBean(String language) {
		ArrayList<PaperTypeQuestionsDetailsBean> lsComments = new ArrayList<PaperTypeQuestionsDetailsBean>();

		Cursor cursor = database.rawQuery(SQLQuery, null);

		cursor.moveToFirst();

		try {
			while (!cursor.isAfterLast()) {
				PaperTypeQuestionsDetailsBean comment = cursorToPaperTypeQuestionsDetails(cursor, language);
				lsComments.add(comment);
				cursor.moveToNext();
			}
		} catch (Exception e) {

		}

		// make sure to close the cursor
		cursor.close();
		return lsComments;
	}

	/**
	 * Builds a paper question from one row, decrypting and cleaning the question text before
	 * storing it.
	 */
	private PaperTypeQuestionsDetailsBean cursorToPaperTypeQuestionsDetails(
			Cursor cursor, String language) {
		PaperTypeQuestionsDetailsBean paperTypeQuestionsDetails = new PaperTypeQuestionsDetailsBean();
		paperTypeQuestionsDetails.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));
		paperTypeQuestionsDetails.setQuestion_teacher_desc(cursor.getString(cursor.getColumnIndex("question_teacher_desc")));
		paperTypeQuestionsDetails.setSection_question_order(cursor.getInt(cursor.getColumnIndex("section_question_order")));
		paperTypeQuestionsDetails.setSection_question_makrs(cursor.getInt(cursor.getColumnIndex("section_question_marks")));
		String question_text = null;
		String question_lang=cursor.getString((cursor.getColumnIndex("language")));
		paperTypeQuestionsDetails.setQuestion_Lang(question_lang);
		question_text = EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("question")));
		// In Java regex \p{Print} covers only printable ASCII, so every other character is
		// removed, including tabs, newlines and accented letters: the text a, tab, b, é becomes
		// "ab".
		question_text=question_text.replaceAll("[^\\p{Print}]", "");

		Logger.TAG="TAG_QUESTION";
		
		// unescapeJava then turns written escapes into characters, so a backslash followed by n
		// becomes a newline and a backslash before a quote becomes a plain quote.
		paperTypeQuestionsDetails.setQuestion_text(StringEscapeUtils.unescapeJava(question_text.replaceAll("\ufffd\ufffd", " \u00a7\u00d9 ")));
		paperTypeQuestionsDetails.setQues_marks(cursor.getInt(cursor.getColumnIndex("ques_marks")));
		paperTypeQuestionsDetails.setQuestion_type_master_id(cursor.getInt(cursor.getColumnIndex("question_type_master_id")));
		// A NULL language is replaced by "" on this second set.
		paperTypeQuestionsDetails.setQuestion_Lang(question_lang==null?"":question_lang);
		
		paperTypeQuestionsDetails.setQuestionFound(true);
		return paperTypeQuestionsDetails;
	}

	

	/**
	 * Reads SQLQuery into one bean; with several rows the last wins. The answer is decrypted
	 * unless Constants.ISENCRYPT is 1, in which case it is stored as read, while the question is
	 * always decrypted.
	 */
	public AnswerDetailsBean getAnsDetailsBeans(String language) {
		AnswerDetailsBean lsQuestionOptionDetails = new AnswerDetailsBean();

		String ans;

		Cursor cursor = database.rawQuery(SQLQuery, null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {

			lsQuestionOptionDetails.setStrAnsType(cursor.getString(cursor
					.getColumnIndex("ans_type")));

			if (language.toLowerCase().contains("hindi")) {
				
				if (Constants.ISENCRYPT == 1) {
					ans = cursor.getString(cursor
							.getColumnIndex("answer"));
					lsQuestionOptionDetails.setAnswer(ans);

				}else{
					ans = EmCryptoService.decryptString(cursor.getString(cursor
							.getColumnIndex("answer")));
					lsQuestionOptionDetails.setAnswer(ans);
				}
				
				String question = EmCryptoService.decryptString(cursor.getString(cursor
						.getColumnIndex("question")));
				
				lsQuestionOptionDetails.setQuestion(question);
			} else {
				if (Constants.ISENCRYPT == 1) {
					ans = cursor.getString(cursor
							.getColumnIndex("answer"));
					lsQuestionOptionDetails.setAnswer(ans);

				}else{
					ans = EmCryptoService.decryptString(cursor.getString(cursor
							.getColumnIndex("answer")));
					lsQuestionOptionDetails.setAnswer(ans);
				}
				
				String question = EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("question")));
				lsQuestionOptionDetails.setQuestion(question);
			}
			lsQuestionOptionDetails.setAnswer_id(cursor.getInt(cursor
					.getColumnIndex("answer_id")));
			lsQuestionOptionDetails.setMarks(cursor.getInt(cursor
					.getColumnIndex("ques_marks")));
			lsQuestionOptionDetails
					.setStrquestion_teacher_desc(cursor.getString(cursor
							.getColumnIndex("question_teacher_desc")));
			lsQuestionOptionDetails.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));
			lsQuestionOptionDetails.setAnswer_order(cursor.getInt(cursor.getColumnIndex("answer_order")));
			cursor.moveToNext();

		}
		// make sure to close the cursor
		cursor.close();
		
		
		return lsQuestionOptionDetails;
	}

	
	/**
	 * Runs one query per id in qids, so n ids mean n queries. The outer list has one inner list
	 * per id, in the order of qids, and an id without active answers gives an empty inner list.
	 */
	public ArrayList<ArrayList<AnswerDetailsBean>> getAllQuestionOptionDetailsBeans(ArrayList<Integer> qids, String language) {
		ArrayList<ArrayList<AnswerDetailsBean>> lsQuestionOptionDetailsAllQuestions = new ArrayList<ArrayList<AnswerDetailsBean>>();
		
		Iterator<Integer> itr = qids.iterator();
		
		String query = "";
		
		Integer qid = null;
		
		while (itr.hasNext()) 
		{
			
			qid = itr.next();
			// Only answers with status 1 are read, sorted by answer_order.
			query = "select answer_id, question_id, answer, answer_order from answers where question_id = " + qid  + " and status = 1 order by answer_order;";
			
			Log.e("EM", "QUERY::::::" + query);
			
			ArrayList<AnswerDetailsBean> lsQuestionOptionDetails = new ArrayList<AnswerDetailsBean>();
			Cursor cursor = database.rawQuery(query, null);

			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				AnswerDetailsBean lsOptionDetail = new AnswerDetailsBean();
				if (language.toLowerCase().contains("hindi")) {
					if (Constants.ISENCRYPT == 1) {
						lsOptionDetail
								.setAnswer(cursor.getString(cursor
										.getColumnIndex("answer")));
					} else {
						lsOptionDetail
								.setAnswer(EmCryptoService.decryptString(cursor
										.getString(cursor
												.getColumnIndex("answer"))));
						Log.e("EM", "OPTION:::::" +EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("answer"))));
					}
				}
				else 
				{
					if (Constants.ISENCRYPT == 1) 
					{
						lsOptionDetail.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
					}
					else
					{
						lsOptionDetail.setAnswer(EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("answer"))));
					}
				}
				lsOptionDetail.setAnswer_id(cursor.getInt(cursor.getColumnIndex("answer_id")));
				lsOptionDetail.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));
				lsOptionDetail.setAnswer_order(cursor.getInt(cursor.getColumnIndex("answer_order")));
				lsQuestionOptionDetails.add(lsOptionDetail);
				cursor.moveToNext();
			}
			
			
			
			// The inner list is added even when empty, so outer positions always line up with
			// qids.
			lsQuestionOptionDetailsAllQuestions.add(lsQuestionOptionDetails);
			// make sure to close the cursor
			cursor.close();
		}
		
		return lsQuestionOptionDetailsAllQuestions;
	}
	
	
	/**
	 * Expects one row per question with columns option1 to option4 and ans_option_id1 to
	 * ans_option_id4, and turns each row into four option beans with answer orders 1 to 4.
	 */
	public ArrayList<ArrayList<AnswerDetailsBean>> getAllQuestionOptionDetailsBeans(String language) {

		ArrayList<ArrayList<AnswerDetailsBean>> lsQuestionOptionDetailsAllQuestions = new ArrayList<ArrayList<AnswerDetailsBean>>();
		
		ArrayList<AnswerDetailsBean> lsQuestionOptionDetails;
		
		AnswerDetailsBean lsOptionDetail;
		
		HashMap<Object, Object> mapOptions = new HashMap<Object, Object>();
		
		Cursor cursor = database.rawQuery(SQLQuery, null);
		
		cursor.moveToFirst();
		
		int question_id = 0;
		while (!cursor.isAfterLast()) 
		{
			lsQuestionOptionDetails = new ArrayList<AnswerDetailsBean>();
			int count = 1;
			
			while(count <= 4)
			{
				lsOptionDetail = new AnswerDetailsBean();
				
				// Non-NULL options are decrypted; a NULL option is stored as null.
				if (cursor.getString(cursor.getColumnIndex("option" + count)) != null) {
					lsOptionDetail.setAnswer(EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("option" + count))));
				}else{
					lsOptionDetail.setAnswer(cursor.getString(cursor.getColumnIndex("option" + count)));
				}
				
				lsOptionDetail.setAnswer_id(cursor.getInt(cursor.getColumnIndex("ans_option_id" + count)));
				question_id = cursor.getInt(cursor.getColumnIndex("question_id"));
				lsOptionDetail.setQuestion_id(question_id);
				lsOptionDetail.setAnswer_order(count);
				count++;
				lsQuestionOptionDetails.add(lsOptionDetail);
			}
			
			mapOptions.put(new Integer(question_id), lsQuestionOptionDetails);
			
			lsQuestionOptionDetailsAllQuestions.add(lsQuestionOptionDetails);
			cursor.moveToNext();

		}
		// make sure to close the cursor
		cursor.close();
		return lsQuestionOptionDetailsAllQuestions;
	}

	
	/**
	 * Same as the list version but keyed by question_id; when two rows share an id, the later
	 * row's options replace the earlier ones.
	 */
	public HashMap<Integer, ArrayList<AnswerDetailsBean>> getAllQuestionOptionDetailsBeans_HM(String language) {

		HashMap<Integer, ArrayList<AnswerDetailsBean>> lsQuestionOptionDetailsAllQuestions = new HashMap<Integer, ArrayList<AnswerDetailsBean>>();
		
		ArrayList<AnswerDetailsBean> lsQuestionOptionDetails;
		
		AnswerDetailsBean lsOptionDetail;
		
		Cursor cursor = database.rawQuery(SQLQuery, null);
		
		cursor.moveToFirst();
		
		int question_id = 0;
		while (!cursor.isAfterLast()) 
		{
			lsQuestionOptionDetails = new ArrayList<AnswerDetailsBean>();
			int count = 1;
			while(count <= 4)
			{
				lsOptionDetail = new AnswerDetailsBean();
				if (cursor.getString(cursor.getColumnIndex("option" + count)) != null) {
					lsOptionDetail.setAnswer(EmCryptoService.decryptString(cursor
							.getString(cursor
									.getColumnIndex("option" + count))));
				}else{
					lsOptionDetail.setAnswer(cursor.getString(cursor.getColumnIndex("option" + count)));
				}
				lsOptionDetail.setAnswer_id(cursor.getInt(cursor.getColumnIndex("ans_option_id" + count)));
				question_id = cursor.getInt(cursor.getColumnIndex("question_id"));
				lsOptionDetail.setQuestion_id(question_id);
				lsOptionDetail.setAnswer_order(count);
				count++;
				lsQuestionOptionDetails.add(lsOptionDetail);
			}
			lsQuestionOptionDetailsAllQuestions.put(new Integer(question_id), lsQuestionOptionDetails);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return lsQuestionOptionDetailsAllQuestions;
	}
	
	
	/**
	 * One option bean per row of SQLQuery, with the ISENCRYPT rule deciding whether the answer
	 * text is decrypted.
	 */
	public ArrayList<AnswerDetailsBean> getQuestionOptionDetailsBeans(
			String language) {
		ArrayList<AnswerDetailsBean> lsQuestionOptionDetails = new ArrayList<AnswerDetailsBean>();

		Cursor cursor = database.rawQuery(SQLQuery, null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			AnswerDetailsBean lsOptionDetail = new AnswerDetailsBean();
			if (language.toLowerCase().contains("hindi")) {
				if (Constants.ISENCRYPT == 1) {
					lsOptionDetail.setAnswer(cursor.getString(cursor
							.getColumnIndex("answer")));
				} else {
					lsOptionDetail.setAnswer(EmCryptoService.decryptString(cursor
							.getString(cursor.getColumnIndex("answer"))));
					Log.e("EM", "OPTION:::::" +EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("answer"))));
				}
			} else {
				if (Constants.ISENCRYPT == 1) {
					lsOptionDetail.setAnswer(cursor.getString(cursor
							.getColumnIndex("answer")));
				} else {
					lsOptionDetail.setAnswer(EmCryptoService.decryptString(cursor
							.getString(cursor.getColumnIndex("answer"))));
				}
			}
			lsOptionDetail.setAnswer_id(cursor.getInt(cursor.getColumnIndex("answer_id")));
			lsOptionDetail.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));
			lsOptionDetail.setAnswer_order(cursor.getInt(cursor.getColumnIndex("answer_order")));
			lsQuestionOptionDetails.add(lsOptionDetail);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return lsQuestionOptionDetails;
	}

	/**
	 * A row that fails to map ends the loop; the error is printed and the list holds the rows
	 * before it.
	 */
	public ArrayList<PaperTypeQuestionsDetailsBean> getPaperTypeQuestionsDetailsBeanDiscriptive(
			String language) {

		ArrayList<PaperTypeQuestionsDetailsBean> lsComments = new ArrayList<PaperTypeQuestionsDetailsBean>();

		Cursor cursor = database.rawQuery(SQLQuery, null);

		cursor.moveToFirst();

		try {
			while (!cursor.isAfterLast()) {
				PaperTypeQuestionsDetailsBean comment = cursorToPaperTypeQuestionsDetailsDescriptivetype(
						cursor, language);
				lsComments.add(comment);
				cursor.moveToNext();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// make sure to close the cursor
		cursor.close();
		return lsComments;
	}

	/**
	 * Unlike cursorToPaperTypeQuestionsDetails, the section order is fixed at 1, the section marks
	 * repeat ques_marks, and the language comes from question_language.
	 */
	private PaperTypeQuestionsDetailsBean cursorToPaperTypeQuestionsDetailsDescriptivetype(
			Cursor cursor, String language) {
		PaperTypeQuestionsDetailsBean paperTypeQuestionsDetails = new PaperTypeQuestionsDetailsBean();
		paperTypeQuestionsDetails.setQuestion_id(cursor
				.getInt(cursor.getColumnIndex("question_id")));
		paperTypeQuestionsDetails.setQuestion_teacher_desc(cursor
				.getString(cursor.getColumnIndex("question_teacher_desc")));
		paperTypeQuestionsDetails.setSection_question_order(1);
		paperTypeQuestionsDetails.setSection_question_makrs(cursor.getInt(cursor
				.getColumnIndex("ques_marks")));
		
		String question_lang=cursor.getString((cursor.getColumnIndex("question_language")));
		paperTypeQuestionsDetails.setQuestion_Lang(question_lang);
		
		String question_text = null;
		question_text = EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("question")));
		question_text=question_text.replaceAll("[^\\p{Print}]", "");
		Logger.TAG="TAG_QUESTION";
		
		paperTypeQuestionsDetails.setQuestion_text(StringEscapeUtils.unescapeJava(question_text.replaceAll("\ufffd\ufffd", " \u00a7\u00d9 ")));
		paperTypeQuestionsDetails.setQues_marks(cursor
				.getInt(cursor.getColumnIndex("ques_marks")));
		paperTypeQuestionsDetails.setQuestion_type_master_id(cursor
				.getInt(cursor.getColumnIndex("question_type_master_id")));
		paperTypeQuestionsDetails.setQuestion_Lang(question_lang==null?"":question_lang);
		paperTypeQuestionsDetails.setQuestionFound(true);
		return paperTypeQuestionsDetails;
	}

	

	/**
	 * insert returns the new row id, or -1 on failure; the result is only logged.
	 */
	public void insterData(String tableName, ContentValues lsData) {
		long result = database.insert(tableName, null, lsData);
		Log.e("EM", "Row id inserted::::" + result);
	}

	/**
	 * A fresh bean is made for every row and only the last is returned; with no rows the initial
	 * empty bean comes back.
	 */
	public AnswerDetailsBean getRightOptionDetailsBeans(String language) {
		AnswerDetailsBean lsQuestionOptionDetails = new AnswerDetailsBean();

		String ans;

		Cursor cursor = database.rawQuery(SQLQuery, null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			lsQuestionOptionDetails = new AnswerDetailsBean();
			lsQuestionOptionDetails
					.setQuestion_answer_id(cursor.getInt(cursor
							.getColumnIndex("question_answer_id")));
			lsQuestionOptionDetails.setQuestion_id(cursor.getInt(cursor
					.getColumnIndex("question_id")));
			lsQuestionOptionDetails.setAnswer_id(cursor.getInt(cursor
					.getColumnIndex("answer_id")));
			
			if (language.toLowerCase().contains("hindi")) {
				
				if (Constants.ISENCRYPT == 1) {
					ans = cursor.getString(cursor.getColumnIndex("answer"));
					lsQuestionOptionDetails.setAnswer(ans);
				} else {
					ans = EmCryptoService.decryptString(cursor.getString(cursor
							.getColumnIndex("answer")));
					lsQuestionOptionDetails.setAnswer(ans);
				}
			} else {
				if (Constants.ISENCRYPT == 1) {
					ans = cursor.getString(cursor.getColumnIndex("answer"));
					lsQuestionOptionDetails.setAnswer(ans);
				} else {
					ans = EmCryptoService.decryptString(cursor.getString(cursor
							.getColumnIndex("answer")));
					lsQuestionOptionDetails.setAnswer(ans);
				}

			}
			lsQuestionOptionDetails.setStrAnsType(cursor.getString(cursor
					.getColumnIndex("ans_type")));
			lsQuestionOptionDetails.setAnswer_order(cursor.getInt(cursor
					.getColumnIndex("answer_order")));
			cursor.moveToNext();

		}
		// make sure to close the cursor
		cursor.close();
		return lsQuestionOptionDetails;
	}

	/**
	 * Returns answer_id of the last row, or 0 when there are no rows.
	 */
	public int getRightAnswer(String language) {
		int x = 0;

		Cursor cursor = database.rawQuery(SQLQuery, null);

		cursor.moveToFirst();

		while (!cursor.isAfterLast()) {
			
			x = cursor.getInt(cursor.getColumnIndex("answer_id"));

			if (language.toLowerCase().contains("hindi")) 
			{	
				if (Constants.ISENCRYPT == 1) {
					
				} else {
				}
			} 
			else
			{
				if (Constants.ISENCRYPT == 1) 
				{
				} 
				else 
				{
				}

			}
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return x;
	}

	

	/**
	 * Maps each row of SQLQuery with cursorToQuestionIds.
	 */
	public ArrayList<ContentQuestionMediaBean> getQuestionIds() {
		ArrayList<ContentQuestionMediaBean> lsComments = new ArrayList<ContentQuestionMediaBean>();

		Cursor cursor = database.rawQuery(SQLQuery, null);

		cursor.moveToFirst();

		while (!cursor.isAfterLast()) {
			ContentQuestionMediaBean comment = cursorToQuestionIds(cursor);
			lsComments.add(comment);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return lsComments;
	}

	/**
	 * Four ids read by column name.
	 */
	private ContentQuestionMediaBean cursorToQuestionIds(Cursor cursor) {
		ContentQuestionMediaBean comment = new ContentQuestionMediaBean();

		comment.setContent_id(cursor.getInt(cursor.getColumnIndex("content_id")));
		comment.setContent_question_media(cursor.getInt(cursor.getColumnIndex("content_question_media_id")));
		comment.setMedia_id(cursor.getInt(cursor.getColumnIndex("media_id")));
		comment.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));

		return comment;
	}

	/**
	 * cursorToQuestionsDetails returns null on a failed row, and that null is added as it is, so
	 * callers must check entries.
	 */
	public ArrayList<QuestionTypeQuestionsDetailsBean> getQuestionsDetails() {
		ArrayList<QuestionTypeQuestionsDetailsBean> lsComments = new ArrayList<QuestionTypeQuestionsDetailsBean>();

		Cursor cursor = database.rawQuery(SQLQuery, null);

		cursor.moveToFirst();

		while (!cursor.isAfterLast()) {
			LogEm.e("EM", "cursor Count:::::Position:::" + cursor.getPosition());
			QuestionTypeQuestionsDetailsBean comment = cursorToQuestionsDetails(cursor);
			lsComments.add(comment);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return lsComments;
	}

	/**
	 * Any exception while reading the row makes this return null instead of a bean.
	 */
	private QuestionTypeQuestionsDetailsBean cursorToQuestionsDetails(Cursor cursor) {
		QuestionTypeQuestionsDetailsBean comment = null;
		String question = "";
		try
		{
			comment = new QuestionTypeQuestionsDetailsBean();
			comment.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));
			LogEm.e("EM", "Question Id::::::::"  + cursor.getInt(cursor.getColumnIndex("question_id")));
			comment.setIs_sub_question(cursor.getInt(cursor.getColumnIndex("is_sub_question")));
			
			LogEm.e("EM", "Is Sub Question::::::::" + cursor.getInt(cursor.getColumnIndex("is_sub_question")));
			
			comment.setQues_marks(cursor.getInt(cursor.getColumnIndex("ques_marks")));
			String teacher_desc = cursor.getString(cursor.getColumnIndex("question_teacher_desc"));
			Log.e("EM", "Tacher Desc:DB:::" + (teacher_desc));
			Log.e("EM", "Tacher Desc::DEC::" + (EmCryptoService.decryptString(teacher_desc)));
			
			// The teacher description is stored without decryption, and a NULL value becomes the
			// text "null" through the string concatenation.
			comment.setQuestion_teacher_desc("" + teacher_desc);
			
			comment.setQuestion_type_master_id(cursor.getInt(cursor.getColumnIndex("question_type_master_id")));
			
			question = EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("question")));
			Log.e("EM", "Ques::DB::" + cursor.getString(cursor.getColumnIndex("question")));
			Log.e("EM", "Ques::DEC::" + question);
			
			// Every "/ckfinder" becomes "ckfinder", turning absolute paths into relative ones:
			// "<img src='/ckfinder/a.png'>" becomes "<img src='ckfinder/a.png'>".
			if (question.indexOf("/ckfinder") != -1) 
			{
				question = question.replace("/ckfinder", "ckfinder");
			}
			
			comment.setQuestion_text(question);
			comment.setStatus_master_id(cursor.getInt(cursor.getColumnIndex("status_master_id")));
			comment.setDifficulty_master_id(cursor.getInt(cursor.getColumnIndex("difficulty_master_id")));
			comment.setKnowledge_and_understanding(cursor.getInt(cursor.getColumnIndex("knowledge_and_understanding")));
			comment.setSkill_and_application(cursor.getInt(cursor.getColumnIndex("skill_and_application")));
			comment.setQuestion_tye(cursor.getString(cursor.getColumnIndex("question_type")));
			Log.e("EM", "Question Id::");
			Log.e("EM", "Question Id::" + cursor.getInt(cursor.getColumnIndex("question_id")) + "Question::::: " + question);
		}catch(Exception e)
		{
			e.printStackTrace();
			comment = null;
		}
		return comment;
	}

	/**
	 * With type "only_objective", in any case, only rows whose question_type is "Objective",
	 * ignoring case, are kept; any other type keeps every row.
	 */
	public ArrayList<QuestionTypeQuestionsDetailsBean> getQuestionsDetails_MCQ(String type) {
		ArrayList<QuestionTypeQuestionsDetailsBean> lsComments = new ArrayList<QuestionTypeQuestionsDetailsBean>();

		QuestionTypeQuestionsDetailsBean comment;
		
		Cursor cursor = database.rawQuery(SQLQuery, null);

		cursor.moveToFirst();

		while (!cursor.isAfterLast()) 
		{
			comment = cursorToQuestionsDetails_MCQ(cursor);
			if(type.equalsIgnoreCase("only_objective"))
			{
				if(comment.getQuestion_tye().equalsIgnoreCase("Objective"))
				{
					lsComments.add(comment);
				}
			}else
			{
				lsComments.add(comment);
			}
			cursor.moveToNext();
		}
		
		cursor.close();
		return lsComments;
	}

	/**
	 * The question text is used as stored, without decryption, and a NULL question throws at the
	 * indexOf check. A NULL teacher description becomes "".
	 */
	private QuestionTypeQuestionsDetailsBean cursorToQuestionsDetails_MCQ(Cursor cursor) 
	{
		QuestionTypeQuestionsDetailsBean comment = new QuestionTypeQuestionsDetailsBean();
		comment.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));
		comment.setIs_sub_question(cursor.getInt(cursor.getColumnIndex("is_sub_question")));
		comment.setQues_marks(cursor.getInt(cursor.getColumnIndex("ques_marks")));
		comment.setQuestion_teacher_desc(cursor.isNull(cursor.getColumnIndex("question_teacher_desc")) ? "" : cursor.getString(cursor.getColumnIndex("question_teacher_desc")));
		comment.setQuestion_type_master_id(cursor.getInt(cursor.getColumnIndex("question_type_master_id")));
		String question = cursor.getString(cursor.getColumnIndex("question"));
		
		if (question.indexOf("/ckfinder") != -1) 
		{
			question = question.replace("/ckfinder", "ckfinder");
		}
		comment.setQuestion_text(question);
		comment.setStatus_master_id(cursor.getInt(cursor.getColumnIndex("status_master_id")));
		comment.setDifficulty_master_id(cursor.getInt(cursor.getColumnIndex("difficulty_master_id")));
		comment.setKnowledge_and_understanding(cursor.getInt(cursor.getColumnIndex("knowledge_and_understanding")));
		comment.setSkill_and_application(cursor.getInt(cursor.getColumnIndex("skill_and_application")));
		comment.setQuestion_tye(cursor.getString(cursor.getColumnIndex("question_type")));
		Log.e("EM", "Question Id::"  + cursor.getInt(cursor.getColumnIndex("question_id")));
		
		return comment;
	}

	

	/**
	 * Maps each row of SQLQuery with cursorToContainerDetails.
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
	 * Reads container_detail_id, rack_id, col_key and value by name.
	 */
	private ContainerDetailsBean cursorToContainerDetails(Cursor cursor) {
		ContainerDetailsBean objContainerDetails=new ContainerDetailsBean();
		objContainerDetails.setContainer_detail_id(cursor.getInt(cursor.getColumnIndex("container_detail_id")));
		objContainerDetails.setRack_id(cursor.getInt(cursor.getColumnIndex("rack_id")));
		objContainerDetails.setCol_key(cursor.getString(cursor.getColumnIndex("col_key")));
		objContainerDetails.setValue(cursor.getString(cursor.getColumnIndex("value")));

		return objContainerDetails;
	}

	/**
	 * Maps content_id and crs_title of each row; getOtherAnimation uses the same mapping.
	 */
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
		objpaper_master.setPaper_name(cursor.getString(cursor.getColumnIndex("crs_title")));
		return objpaper_master;
	}
	
	/**
	 * Same mapping as getContentIdsSearchAnimation over SQLQuery.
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
	 * Returns template_path and code_description of the first row as a two-element array; an empty
	 * result throws.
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
	 * Reads the first row of manage_tablet and returns manage_tab_value; NULL, empty, a missing
	 * table or any other error give "".
	 */
	public String getManageActivationStatus() {
		String rack_key = "";
		try {
		
			String manageActivationStatusQuery = "select * from manage_tablet";
	
			Cursor cursor = database.rawQuery(manageActivationStatusQuery, null);
			try {
			cursor.moveToFirst();
			rack_key 		= cursor.getString(cursor.getColumnIndex("manage_tab_value"));
			try {
			// The mere presence of a db_version column sets the global flag to true; this method
			// never sets it back to false.
			if(cursor.getColumnIndex("db_version") != -1){
				Constants.isVersionCodefieldthenRunNewQuery=true;
			}
			} catch (Exception e) {
			}
			} finally {
				cursor.close();
			}
			if (!rack_key.isEmpty())
				return rack_key;
		
		} catch (Exception e) {
			
		}
		return "";
	}
	
	
	/**
	 * Sets the global unit-flow flag to 0 on each call, then returns unit_flow_status from the
	 * first row when that column exists, else "".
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
			cursor.close();
			
			if (!rack_key.isEmpty())
				return rack_key;
		
		} catch (Exception e) {
			
		}
		return "";
	}
	
	/**
	 * Looks up the rack name for Constants.rackIdForTital; "" when the id matches nothing or the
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
	 * Joins the first row's rack_type_id, rack_name_id and rack_container_id with commas, such as
	 * "5,12,3"; "" on any error, an empty result included.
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
	
	/**
	 * Returns parent_path of the first row. Errors give "", but a NULL value is returned as null.
	 */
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
		 
	// The date comes from the device clock, formatted as yyyy-MM-dd, and plan_time must equal the
	// time string exactly; rows with status 5 are left out.
	String dateFormat = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		 
		String selectQuery= "select * from t_lesson_plan where plan_date = Date('"+dateFormat+"') and plan_time ='"+mCurrentTime+"' and status !=5";
		
		Log.e("Em", ":::::::::::::Query for Get Schedule for local alert commentdata source:::::::::::"+selectQuery);
		Cursor	 cursor = database.rawQuery(selectQuery, null);
		cursor.moveToFirst(); 
		
		while (!cursor.isAfterLast()) {
			/**
			 * Create structure to get tital name of rack with its parent
			 * parent_path 24,2,7,5
			 */
			  String[] rackid =getParentPathValue(cursor.getString(cursor.getColumnIndex("subject_rack_id"))).split(",");
				mObjSchedulerCalenderBean = new SchedulerCalenderBean();
				 // Index 2 of the split parent path is used, so "3,8,14" gives "14". A path with
				 // fewer than three parts throws ArrayIndexOutOfBoundsException out of the method.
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
		// Joins resource_rack to rack_name on rack_name_id and matches resource_rack.rack_id; ""
		// when nothing matches.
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
	 * Unlike getSubjectNameValue, this matches rack_name_id directly in rack_name. Returns the
	 * first name, or null when there is no row or the query fails.
	 */
	public String getSubjectName(String subRackId) {
		Cursor cursor = null;
		try {
			cursor = database.query("rack_name", new String[] { "name", "code" }, "rack_name_id=" + subRackId, null, null, null, null);
			if (cursor != null) {
				// moveToNext from the starting position lands on the first row.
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
	 * Returns parent_path for the rack id. A NULL value gives "", and with no row the read throws,
	 * the catch prints it, and the initial "" is returned.
	 */
	public String getParentPathValue(String id) {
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
	
	

	/**
	 * Same steps as getScheduleAllDataDeatailsFromDateANDTime over SQLQuery, also reading plan_id
	 * and a UUID column.
	 */
	public ArrayList<SchedulerCalenderBean> getScheduleAllData() {
	
		ArrayList<SchedulerCalenderBean> mArryListGetSchedularData=new ArrayList<SchedulerCalenderBean>();
		
		
		Cursor cursor=database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		SchedulerCalenderBean mObjSchedulerCalenderBean=null;
		while (!cursor.isAfterLast()) {
			
			/**
			 * Create structure to get tital name of rack with its parent
			 * parent_path 24,2,7,5
			 */
			  String[] rackid =getParentPath(cursor.getString(cursor.getColumnIndex("subject_rack_id"))).split(",");
				mObjSchedulerCalenderBean = new SchedulerCalenderBean();
				 // The third parent-path id goes to getSubjectName, which matches it as a
				 // rack_name_id; a path with fewer than three parts throws here.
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
	 * Same lookup and fallbacks as getParentPathValue.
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
		
		// Maps each row of SQLQuery with cursorToSsearchData.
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
		// Builds a search result with the same breadcrumb rules as cursorToSubjectClass: comma
		// paths only, names cut after 12 characters, "/" separators, and no text breadcrumb when
		// no parent rows are found.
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
		
			// Every search result ends up with rack type 5, replacing the value read just above.
			objRankModelCustomData.setmRank_type_id(5);
		
		
		return objRankModelCustomData;
	}
	
	public ArrayList<ClassWiseSubjectBean> getSubSubjectsAndChapterForSchedularazad(String searchedRackId) {

		Cursor cursor = null;
		
		ArrayList<ClassWiseSubjectBean> arrobjSubjectBean2 = new ArrayList<ClassWiseSubjectBean>();
		
			// Lists the active children of a rack, ordered by their quoted order column.
			String sql = "select rr.rack_id,rn.rack_name_id,rn.name,rr.rack_type_id from "
					+ "resource_rack rr join rack_name rn on rr.rack_name_id =rn.rack_name_id where rr.rack_container_id="
					+ searchedRackId
					+ " and rr.client_status=1 and rr.status=1 order by rr.`order`";
			
			ClassWiseSubjectBean objSubjectBean = null;
			
			cursor = database.rawQuery(sql, null);
			
			if (cursor.getCount()>0) {
				
				String[] subject = new String[cursor.getCount()];
				
				// The cursor starts before the first row, so moveToNext visits every row; with no
				// rows the list stays empty.
				while (cursor.moveToNext()) {
					
					objSubjectBean = new ClassWiseSubjectBean();
					objSubjectBean.setSubjectId(cursor.getString(cursor.getColumnIndex("rack_id")));
					objSubjectBean.setSubjectName(cursor.getString(cursor.getColumnIndex("name")));
					objSubjectBean.setSubjectSearchStatus(0);
					
					arrobjSubjectBean2.add(objSubjectBean);
					
				}
			}
		
		cursor.close();
		return arrobjSubjectBean2;
	}


	public ArrayList<AllPdfPathDetailsBean> getAllPdfPath() {
		
		ArrayList<AllPdfPathDetailsBean> mAllPdfPathDetailsBean = new ArrayList<AllPdfPathDetailsBean>();
		try {
			// Lists every file of type 101 with its content id and decrypted path. A row that
			// fails is skipped; any other error returns what was collected.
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

	/**
	 * Returns file_path of the last row of SQLQuery, or "" with no rows.
	 */
	public String getContentFileMediaCRSPath(String queryForCrsAudio) {
		
	String val = "";		
		
	Cursor cursor = database.rawQuery(SQLQuery, null);
	cursor.moveToFirst();

	while (!cursor.isAfterLast()) {
		val = cursor.getString(cursor.getColumnIndex("file_path"));
	
		cursor.moveToNext();
	}
	// make sure to close the cursor
	cursor.close();
		

		return val;
		
	}


	/**
	 * Maps formula rows of SQLQuery; a failing row is skipped. user_formula_id is stored as the
	 * user status int.
	 */
	public ArrayList<FormulaDetailBean> getAllFormulaForSelectedChapter() {
		
		ArrayList<FormulaDetailBean> mAllPdfPathDetailsBean = new ArrayList<FormulaDetailBean>();
		try {
			Cursor		cursor = database.rawQuery(SQLQuery, null);
			
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				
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

	/**
	 * Eleven named columns per row, describing a paper and one service's question count and
	 * marking.
	 */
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
			set_details.setservicepartial_marks(cursor.getString(cursor.getColumnIndex("partial_marks")));
			arrobjContentIds.add(set_details);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();

		Log.e("dfdfdfd","arrobjContentIds :: -- "+arrobjContentIds.size());

		return arrobjContentIds;
	}

	/**
	 * Six named columns per row describing a paper.
	 */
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

	/**
	 * Reads each row's question count and container time.
	 */
	public ArrayList<SetDetailsBean> getAllPaperrequiredParameterTimeAndQuestion() {
		ArrayList<SetDetailsBean> ObjSetDetailsBean_list =new ArrayList<SetDetailsBean>();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		ObjSetDetailsBean_list.clear();

		while (!cursor.isAfterLast()) {

			SetDetailsBean objsetDetailsBean=new SetDetailsBean();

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

    /**
     * Numbers the questions from 1 in row order and, for each one, runs an options query and a
     * right-answer query.
     */
    public ArrayList<Question_Details> getAllPaperDetailsIttJee() {
        ArrayList<Question_Details> arrobjContentIds = new ArrayList<Question_Details>();

        int count = 0;


        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        arrobjContentIds.clear();

        while (!cursor.isAfterLast()) {
            count++;
            Question_Details objContentIds = new Question_Details();
            String questionId = cursor.getString(cursor.getColumnIndex("question_id"));

            objContentIds.setQuestionid(questionId);

            // The question is decrypted, HTML-unescaped and passed through the same replacement
            // table as getDecryptedData.
            String question = EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("question")));
            question = StringEscapeUtils.unescapeHtml4(question);
            question = StringUtils.replaceEach(question, new String[]{"&amp;", "&quot;", "&lt;", "&gt;", "\\\""," \u00a7\u00d9 ","\ufffd","    _","   _","  _"}, new String[]{"&", "\"", "<", ">", "\"","","","%20%20%20%20_","%20%20%20_","%20%20_"});

            objContentIds.setQuestion(question);
            objContentIds.setExplanatation(cursor.getString(cursor.getColumnIndex("question_teacher_desc")));

            objContentIds.setQuestionmarks(cursor.getString(cursor.getColumnIndex("ques_marks")));
            objContentIds.setQuestiontype(cursor.getString(cursor.getColumnIndex("service_name")));
            objContentIds.setChapter_name(cursor.getString(cursor.getColumnIndex("name")));
            objContentIds.setList_option_data(getAllOptionIITJee(questionId, 0));
            objContentIds.setList_right_answer_data(getAllRightOptionIITJee(questionId));
            objContentIds.setQuestionNumber(count + "");

            objContentIds.setSubject_name(cursor.getString(cursor.getColumnIndex("subject_name")));
            arrobjContentIds.add(objContentIds);
            cursor.moveToNext();
        }
        cursor.close();
        Log.e("dfdfdfd", "arrobjContentIds :: -- " + arrobjContentIds.size());
        return arrobjContentIds;

    }

    /**
     * Returns allIds of the last row of SQLQuery, or "" with no rows.
     */
    public String getQuestionids(String sql) {
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        String que = "";

        while (!cursor.isAfterLast()) {
            que = cursor.getString(cursor.getColumnIndex("allIds"));

            cursor.moveToNext();
        }
        cursor.close();

        return que;
    }


    /**
     * Collects service_id from every row of SQLQuery.
     */
    public ArrayList<Integer> getServiceId() {
        ArrayList<Integer> arrservice_id = new ArrayList<Integer>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        arrservice_id.clear();

        while (!cursor.isAfterLast()) {
            arrservice_id.add(cursor.getInt(cursor.getColumnIndex("service_id")));
            cursor.moveToNext();
        }
        cursor.close();
        return arrservice_id;

    }

    /**
     * A row missing one of the five named columns is skipped.
     */
    public ArrayList<ContentIdsBean> getDetailsOfService() {
        ArrayList<ContentIdsBean> arrobjContentIds = new ArrayList<ContentIdsBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        arrobjContentIds.clear();

        while (!cursor.isAfterLast()) {

            try {
                ContentIdsBean objContentIds = new ContentIdsBean();
                objContentIds.setmContentId(cursor.getInt(cursor.getColumnIndex("content_id")));
                objContentIds.setmServiceName(cursor.getString(cursor.getColumnIndex("service_name")));
                objContentIds.setmServiceType(cursor.getString(cursor.getColumnIndex("service_type")));
                objContentIds.setPaper_master_paper_name(cursor.getString(cursor.getColumnIndex("paper_name")));
                objContentIds.setPaper_master_paper_id(cursor.getInt(cursor.getColumnIndex("paper_id")));

                arrobjContentIds.add(objContentIds);
            } catch (Exception e) {
                e.printStackTrace();
            }

            cursor.moveToNext();
        }
        cursor.close();
        return arrobjContentIds;

    }

    /**
     * Wraps each question_id of SQLQuery in its own bean.
     */
    public ArrayList<TotalQuestionForCalculation> getAllQuestionids(String sql) {
        ArrayList<TotalQuestionForCalculation> arrobjContentIds = new ArrayList<TotalQuestionForCalculation>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            TotalQuestionForCalculation TotalQuestionForCalculation = new TotalQuestionForCalculation();
            TotalQuestionForCalculation.setQuestionId(cursor.getString(cursor.getColumnIndex("question_id")));
            arrobjContentIds.add(TotalQuestionForCalculation);
            cursor.moveToNext();
        }
        cursor.close();
        return arrobjContentIds;

    }

    /**
     * With isOrder 1 the adaptive-order query is used. Each row holds four options and becomes
     * four beans in column order; the local SQLQuery hides the field, which stays untouched.
     */
    public ArrayList<ModelMcqOptionData> getAllOptionIITJee(String questionid, int isOrder) {
        ArrayList<ModelMcqOptionData> arrobjContentIds = new ArrayList<ModelMcqOptionData>();
        try {
            String SQLQuery = "";
            if (isOrder == 1)
                SQLQuery = SqlQueriesSingletonEnum.INSTANCE.getQueries().getAllQuestionOptionsForIITJeeForAdaptiveOrder(questionid);
            else
                SQLQuery = SqlQueriesSingletonEnum.INSTANCE.getQueries().getAllQuestionOptionsForIITJee(questionid);

            Cursor cursor = database.rawQuery(SQLQuery, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                try {
                    // If one of the four reads fails, the options added before it stay and the
                    // rest of that row is skipped.
                    ModelMcqOptionData objContentIds = new ModelMcqOptionData();
                    objContentIds.setOptionid(cursor.getString(cursor.getColumnIndex("ans_option_id1")));
                    objContentIds.setOptiontext(getDecryptedData(cursor.getString(cursor.getColumnIndex("option1"))));
                    arrobjContentIds.add(objContentIds);

                    ModelMcqOptionData objContentIds2 = new ModelMcqOptionData();
                    objContentIds2.setOptionid(cursor.getString(cursor.getColumnIndex("ans_option_id2")));
                    objContentIds2.setOptiontext(getDecryptedData(cursor.getString(cursor.getColumnIndex("option2"))));
                    arrobjContentIds.add(objContentIds2);

                    ModelMcqOptionData objContentIds3 = new ModelMcqOptionData();
                    objContentIds3.setOptionid(cursor.getString(cursor.getColumnIndex("ans_option_id3")));
                    objContentIds3.setOptiontext(getDecryptedData(cursor.getString(cursor.getColumnIndex("option3"))));
                    arrobjContentIds.add(objContentIds3);

                    ModelMcqOptionData objContentIds4 = new ModelMcqOptionData();
                    objContentIds4.setOptionid(cursor.getString(cursor.getColumnIndex("ans_option_id4")));
                    objContentIds4.setOptiontext(getDecryptedData(cursor.getString(cursor.getColumnIndex("option4"))));
                    arrobjContentIds.add(objContentIds4);
                } catch (Exception e) {

                    e.printStackTrace();

                }

                cursor.moveToNext();
            }
            cursor.close();


        } catch (Exception e) {
        }
        return arrobjContentIds;

    }

    /**
     * Same four-option expansion as the String overload, for an int question id.
     */
    public ArrayList<ModelMcqOptionData> getAllOptionIITJee(int questionid, int isOrder) {
        ArrayList<ModelMcqOptionData> arrobjContentIds = new ArrayList<ModelMcqOptionData>();
        try {
            String SQLQuery = "";
            if (isOrder == 1)
                SQLQuery = "";
            else
                SQLQuery = SqlQueriesSingletonEnum.INSTANCE.getQueries().getAllQuestionOptionsForIITJee(questionid);

            Cursor cursor = database.rawQuery(SQLQuery, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                try {
                    ModelMcqOptionData objContentIds = new ModelMcqOptionData();
                    objContentIds.setOptionid(cursor.getString(cursor.getColumnIndex("ans_option_id1")));
                    objContentIds.setOptiontext(getDecryptedData(cursor.getString(cursor.getColumnIndex("option1"))));
                    arrobjContentIds.add(objContentIds);

                    ModelMcqOptionData objContentIds2 = new ModelMcqOptionData();
                    objContentIds2.setOptionid(cursor.getString(cursor.getColumnIndex("ans_option_id2")));
                    objContentIds2.setOptiontext(getDecryptedData(cursor.getString(cursor.getColumnIndex("option2"))));
                    arrobjContentIds.add(objContentIds2);

                    ModelMcqOptionData objContentIds3 = new ModelMcqOptionData();
                    objContentIds3.setOptionid(cursor.getString(cursor.getColumnIndex("ans_option_id3")));
                    objContentIds3.setOptiontext(getDecryptedData(cursor.getString(cursor.getColumnIndex("option3"))));
                    arrobjContentIds.add(objContentIds3);

                    ModelMcqOptionData objContentIds4 = new ModelMcqOptionData();
                    objContentIds4.setOptionid(cursor.getString(cursor.getColumnIndex("ans_option_id4")));
                    objContentIds4.setOptiontext(getDecryptedData(cursor.getString(cursor.getColumnIndex("option4"))));
                    arrobjContentIds.add(objContentIds4);
                } catch (Exception e) {

                    e.printStackTrace();

                }

                cursor.moveToNext();
            }
            cursor.close();


        } catch (Exception e) {
        }
        return arrobjContentIds;

    }

    /**
     * One bean per row of the right-answer query; a failing row is skipped and a query error
     * returns an empty list.
     */
    public ArrayList<Model_RightAnswerData> getAllRightOptionIITJee(
            String questionId) {

        ArrayList<Model_RightAnswerData> arrobjContentIds = new ArrayList<Model_RightAnswerData>();
        try {

            String SQLQuery = SqlQueriesSingletonEnum.INSTANCE.getQueries().getAllQuestionRightOptionsForIITJee(questionId);
            Cursor cursor = database.rawQuery(SQLQuery, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                try {
                    Model_RightAnswerData ObjectForRightQuesions = new Model_RightAnswerData();
                    ObjectForRightQuesions.setAnswer_optionid(cursor.getString(cursor.getColumnIndex("answer_id")));
                    ObjectForRightQuesions.setAnswer_optiontext(cursor.getString(cursor.getColumnIndex("question_id")));
                    arrobjContentIds.add(ObjectForRightQuesions);
                } catch (Exception e) {

                    e.printStackTrace();

                }

                cursor.moveToNext();
            }
            cursor.close();


        } catch (Exception e) {
        }
        return arrobjContentIds;

    }

    /**
     * Decrypts, HTML-unescapes and then applies one pass of fixed replacements. A text ending in
     * three spaces and "_" gets "%20%20%20_", and a backslash before a quote becomes just the
     * quote.
     */
    public String getDecryptedData(String encryptedString) {
        String decryptedString = EmCryptoService.decryptString(encryptedString);
        LogEm.e("EM", "DB Answer::::questions" + decryptedString);
        decryptedString = StringEscapeUtils.unescapeHtml4(decryptedString);
        decryptedString = StringUtils.replaceEach(decryptedString, new String[]{"&amp;", "&quot;", "&lt;", "&gt;", "\\\""," \u00a7\u00d9 ","\ufffd","    _","   _","  _"}, new String[]{"&", "\"", "<", ">", "\"","","","%20%20%20%20_","%20%20%20_","%20%20_"});
        return decryptedString;
    }

    //*************************** get container_id ***********
    public String getContainerId(String sQueryData) {
        // Joins every repository_container_id with commas: rows 4, 9 and 12 give "4,9,12", and no
        // rows give "".
        Cursor cursor = database.rawQuery(sQueryData, null);
        String container_id = "";
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                if (container_id.length() > 0) {
                    container_id += ",";
                }
                container_id += cursor
                        .getString(cursor
                                .getColumnIndex("repository_container_id"));

            }
        }
        cursor.close();
        System.out.println("container_id" + container_id);

        return container_id;
    }

    //*************************** get service_id ***********
    public String getService_id(String sQueryData) {
        // Unlike getContainerId, only the last repository_service_id is kept.
        Cursor cursor = database.rawQuery(sQueryData, null);
        String Service_id_db = "";
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {

                Service_id_db = cursor
                        .getString(cursor
                                .getColumnIndex("repository_service_id"));

            }
        }
        cursor.close();
        System.out.println("Sservice_id_db" + Service_id_db);

        return Service_id_db;
    }

    /**
     * Returns the live cursor; the caller must read and close it.
     */
    public Cursor getQuestionInfo(String paper_query) {
        System.out.println("query" + paper_query);
        Cursor cursor = database.rawQuery(paper_query, null);
        return cursor;
    }

    /**
     * content_id is stored as the paper container id.
     */
    public ArrayList<PaperSetDetailsBean> getPaperTypeServiceDetailsIITJee() {
        ArrayList<PaperSetDetailsBean> arrayListForTypeService = new ArrayList<PaperSetDetailsBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            PaperSetDetailsBean objContentIds = new PaperSetDetailsBean();
            objContentIds.setpaperId(cursor.getInt(cursor.getColumnIndex("paper_id")));
            objContentIds.setpapercontainer_id(cursor.getInt(cursor.getColumnIndex("content_id")));
            objContentIds.setpaperName(cursor.getString(cursor.getColumnIndex("paper_name")));
            objContentIds.setpapertotal_marks(cursor.getString(cursor.getColumnIndex("max_marks")));
            objContentIds.setPaperTime(cursor.getString(cursor.getColumnIndex("max_time")));
            objContentIds.setPaperInstruction(cursor.getString(cursor.getColumnIndex("instruction")));
            objContentIds.setPaperType(cursor.getString(cursor.getColumnIndex("type")));
            arrayListForTypeService.add(objContentIds);
            cursor.moveToNext();
        }
        cursor.close();
        return arrayListForTypeService;
    }

    /**
     * Method used to get paper details
     */
    public ArrayList<QuestionDetailsModel> getPaperQuestionDetailsIITJeeSectionWise() {
        // For each section row, loads its questions through a separate cursor; that load runs two
        // more queries per question.
        ArrayList<QuestionDetailsModel> arrayListQuestionForPaperServiceIITJEE = new ArrayList<QuestionDetailsModel>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            QuestionDetailsModel questionDetailsModelObject = new QuestionDetailsModel();
            int paperSectionId = cursor.getInt(cursor.getColumnIndex("paper_section_id"));
            questionDetailsModelObject.setPaperSectionId(paperSectionId);
            questionDetailsModelObject.setPaperId(cursor.getInt(cursor.getColumnIndex("paper_id")));
            questionDetailsModelObject.setSectionName(cursor.getString(cursor.getColumnIndex("section_name")));
            questionDetailsModelObject.setIsSectionStatus(1);
            questionDetailsModelObject.setQuestionAllSectionQuestion(getAllQuestioniForPaperServiceIITJEE(paperSectionId));
            arrayListQuestionForPaperServiceIITJEE.add(questionDetailsModelObject);
            cursor.moveToNext();
        }

        cursor.close();

        return arrayListQuestionForPaperServiceIITJEE;
    }


        /**
     * Method used to get question details
     */
    public ArrayList<QuestionDetailsModel> getAllQuestioniForPaperServiceIITJEE(int paperSectionId) {
        // Uses its own cursor, so the caller's section cursor keeps its position.
        ArrayList<QuestionDetailsModel> arrayListQuestionForPaperServiceIITJEE = new ArrayList<QuestionDetailsModel>();
        String sQueryForQuestionOfSection = SqlQueriesSingletonEnum.INSTANCE.getQueries().getAllQuestionPaperServiceIITJEE(paperSectionId);
        Cursor cursor1 = database.rawQuery(sQueryForQuestionOfSection, null);
        cursor1.moveToFirst();
        while (!cursor1.isAfterLast()) {
            QuestionDetailsModel objQuestionDetail = new QuestionDetailsModel();
            String questionId = cursor1.getString(cursor1.getColumnIndex("question_id"));
            objQuestionDetail.setQuestionid(questionId);
             String question = EmCryptoService.decryptString(cursor1.getString(cursor1.getColumnIndex("question")));
            question = StringEscapeUtils.unescapeHtml4(question);
            question = StringUtils.replaceEach(question, new String[]{"&amp;", "&quot;", "&lt;", "&gt;", "\\\""," \u00a7\u00d9 ","\ufffd","    _","   _","  _"}, new String[]{"&", "\"", "<", ">", "\"","","","%20%20%20%20_","%20%20%20_","%20%20_"});

            objQuestionDetail.setQuestion(question);
            objQuestionDetail.setExplanatation(cursor1.getString(cursor1.getColumnIndex("question_teacher_desc")));
            objQuestionDetail.setQuestionmarks(cursor1.getString(cursor1.getColumnIndex("ques_marks")));
            objQuestionDetail.setList_option_data(getAllOptionPaperServiceIITJee(questionId));
            objQuestionDetail.setList_right_answer_data(getAllRightOptionServiceIITJee(questionId));
            arrayListQuestionForPaperServiceIITJEE.add(objQuestionDetail);
            cursor1.moveToNext();
        }
        cursor1.close();
        return arrayListQuestionForPaperServiceIITJEE;
    }

    /**
     * Method used to get options for question
     */
    public ArrayList<AllOptionDataModel> getAllOptionPaperServiceIITJee(String questionid) {
        // Same four-option expansion as getAllOptionIITJee with the non-adaptive query.
        ArrayList<AllOptionDataModel> arrobjContentIds = new ArrayList<AllOptionDataModel>();
        try {
            String SQLQuery = "";
            SQLQuery = SqlQueriesSingletonEnum.INSTANCE.getQueries().getAllQuestionOptionsForIITJee(questionid);
            Cursor cursor = database.rawQuery(SQLQuery, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                try {
                    AllOptionDataModel objContentIds = new AllOptionDataModel();
                    objContentIds.setOptionid(cursor.getString(cursor.getColumnIndex("ans_option_id1")));
                    objContentIds.setOptiontext(getDecryptedData(cursor.getString(cursor.getColumnIndex("option1"))));
                    arrobjContentIds.add(objContentIds);

                    AllOptionDataModel objContentIds2 = new AllOptionDataModel();
                    objContentIds2.setOptionid(cursor.getString(cursor.getColumnIndex("ans_option_id2")));
                    objContentIds2.setOptiontext(getDecryptedData(cursor.getString(cursor.getColumnIndex("option2"))));
                    arrobjContentIds.add(objContentIds2);

                    AllOptionDataModel objContentIds3 = new AllOptionDataModel();
                    objContentIds3.setOptionid(cursor.getString(cursor.getColumnIndex("ans_option_id3")));
                    objContentIds3.setOptiontext(getDecryptedData(cursor.getString(cursor.getColumnIndex("option3"))));
                    arrobjContentIds.add(objContentIds3);

                    AllOptionDataModel objContentIds4 = new AllOptionDataModel();
                    objContentIds4.setOptionid(cursor.getString(cursor.getColumnIndex("ans_option_id4")));
                    objContentIds4.setOptiontext(getDecryptedData(cursor.getString(cursor.getColumnIndex("option4"))));
                    arrobjContentIds.add(objContentIds4);
                } catch (Exception e) {
                    e.printStackTrace();

                }

                cursor.moveToNext();
            }
            cursor.close();


        } catch (Exception e) {
        }
        return arrobjContentIds;

    }


    /**
     * One bean per row of the right-answer query; failing rows are skipped.
     */
    public ArrayList<RightOptionAnswerModel> getAllRightOptionServiceIITJee(String questionId) {
        ArrayList<RightOptionAnswerModel> arrobjContentIds = new ArrayList<RightOptionAnswerModel>();
        try {

            String SQLQuery = SqlQueriesSingletonEnum.INSTANCE.getQueries().getAllQuestionRightOptionsForIITJee(questionId);
            Cursor cursor = database.rawQuery(SQLQuery, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                try {
                    RightOptionAnswerModel ObjectForRightQuesions = new RightOptionAnswerModel();
                    ObjectForRightQuesions.setAnswer_optionid(cursor.getString(cursor.getColumnIndex("answer_id")));
                    ObjectForRightQuesions.setAnswer_optiontext(cursor.getString(cursor.getColumnIndex("question_id")));
                    arrobjContentIds.add(ObjectForRightQuesions);
                } catch (Exception e) {

                    e.printStackTrace();

                }

                cursor.moveToNext();
            }
            cursor.close();


        } catch (Exception e) {
        }
        return arrobjContentIds;

    }

    public ArrayList<Question_Details> getAllQuestioniForPaperServiceIITJEEAdaptivePractice(final String paperID, final String year, final String filterId, final String contentTypeId) {
		ArrayList<Question_Details> allQuestionWithQuestionType = new ArrayList<>();
        ArrayList<Question_Details> allQuestionWithQuestionTypeEasy = new ArrayList<>();
        ArrayList<Question_Details> allQuestionWithQuestionTypeModerate = new ArrayList<>();
        ArrayList<Question_Details> allQuestionWithQuestionTypeDifficult = new ArrayList<>();
		// Returns exactly three wrapper entries, in the order easy, moderate, difficult, each
		// holding its questions in allQuestionWithQuestionType.
		String adaptiveQuery = SqlQueriesSingletonEnum.INSTANCE.getQueries().getAllQuestionForIITJeeAdaptive(paperID,year,filterId,contentTypeId);
		Cursor cursor = database.rawQuery(adaptiveQuery, null);
		cursor.moveToFirst();
		allQuestionWithQuestionType.clear();
		int i = 0;
		while (!cursor.isAfterLast()) {
			i++;
            String questionText = EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("question")));
			String temp;
			temp = StringEscapeUtils.unescapeHtml4(questionText);
			// replaceEach makes a single pass after unescapeHtml4, so it decodes exactly one more
			// level of entities: "&amp;lt;" becomes "&lt;" and then "<". At each position the
			// earliest match wins. So four spaces before "_" become "%20%20%20%20_", and five
			// spaces become " %20%20%20%20_".
			temp = StringUtils.replaceEach(temp, new String[]{"&amp;", "&quot;", "&lt;", "&gt;",  "\\\"", " \u00a7\u00d9 ", "\ufffd", "    _", "   _", "  _"}, new String[]{"&", "\"", "<", ">", "\"", "", "", "%20%20%20%20_", "%20%20%20_", "%20%20_"});

			// Paragraph rows are not added themselves; their children are fetched and merged into
			// the three buckets.
			if (cursor.getString(cursor.getColumnIndex("service_name")).equalsIgnoreCase("IIT_JEE_Paragraph_Objective")) {
				String questionID = cursor.getString(cursor.getColumnIndex("question_id"));
                String template_name = cursor.getString(cursor.getColumnIndex("service_name"));
				String serviceId = cursor.getString(cursor.getColumnIndex("service_id"));
                String containerId = cursor.getString(cursor.getColumnIndex("rack_id"));
                ArrayList<Question_Details> list = getAllChildQuestionForParaGraph(temp, questionID, template_name, serviceId, containerId);
                // getAllChildQuestionForParaGraph returns three entries, so indexes 1 and 2 exist
                // whenever its list is non-empty.
                if(list != null && list.size() > 0){
                    if(list.get(0) != null){
                        Question_Details question_details = list.get(0);
                        if(question_details != null && question_details.getAllQuestionWithQuestionType() != null && question_details.getAllQuestionWithQuestionType().size() > 0){
                            allQuestionWithQuestionTypeEasy.addAll(question_details.getAllQuestionWithQuestionType());
                        }
                    }
                    if(list.get(1) != null){
                        Question_Details question_details = list.get(1);
                        if(question_details != null && question_details.getAllQuestionWithQuestionType() != null && question_details.getAllQuestionWithQuestionType().size() > 0){
                            allQuestionWithQuestionTypeModerate.addAll(question_details.getAllQuestionWithQuestionType());
                        }
                    }
                    if(list.get(2) != null){
                        Question_Details question_details = list.get(2);
                        if(question_details != null && question_details.getAllQuestionWithQuestionType() != null && question_details.getAllQuestionWithQuestionType().size() > 0){
                            allQuestionWithQuestionTypeDifficult.addAll(question_details.getAllQuestionWithQuestionType());
                        }
                    }
                }
            } else {
                Question_Details question_details = new Question_Details();
				String questionID = cursor.getString(cursor.getColumnIndex("question_id"));
				question_details.setQuestionid(questionID);
				question_details.setQuestion(temp);
				question_details.setExplanatation(cursor.getString(cursor.getColumnIndex("question_teacher_desc")));
				question_details.setQuestionmarks(cursor.getString(cursor.getColumnIndex("ques_marks")));
				question_details.setQuestiontype(cursor.getString(cursor.getColumnIndex("service_name")));
				question_details.setList_option_data(getAllOptionIITJee(questionID, 0));
				question_details.setList_right_answer_data(getAllRightOptionIITJee(questionID));
				// The number is the row count with paragraph rows included, so rows plain,
				// paragraph, plain number the two plain questions 1 and 3.
				question_details.setQuestionNumber("" + (i));
				question_details.setServiceId(cursor.getString(cursor.getColumnIndex("service_id")));
				question_details.setContainerId(cursor.getString(cursor.getColumnIndex("rack_id")));

                String difficultyLevelName = cursor.getString(cursor.getColumnIndex("difficulty_name"));
                // Names are matched ignoring case. A NULL name, a name of two or fewer trimmed
                // characters, or any other name drops the question.
                if(difficultyLevelName!=null&&difficultyLevelName.trim().length()>2){
                    if(difficultyLevelName.equalsIgnoreCase("Easy")){
                        allQuestionWithQuestionTypeEasy.add(question_details);
                    } else if(difficultyLevelName.equalsIgnoreCase("Moderate")){
                        allQuestionWithQuestionTypeModerate.add(question_details);
                    } else if(difficultyLevelName.equalsIgnoreCase("Difficult")){
                        allQuestionWithQuestionTypeDifficult.add(question_details);
                    }
                }

            }
			cursor.moveToNext();
		}
		cursor.close();

        Question_Details question_details1 = new Question_Details();
        question_details1.setAllQuestionWithQuestionType(allQuestionWithQuestionTypeEasy);
        allQuestionWithQuestionType.add(question_details1);

        Question_Details question_details2 = new Question_Details();
        question_details2.setAllQuestionWithQuestionType(allQuestionWithQuestionTypeModerate);
        allQuestionWithQuestionType.add(question_details2);

        Question_Details question_details3 = new Question_Details();
        question_details3.setAllQuestionWithQuestionType(allQuestionWithQuestionTypeDifficult);
        allQuestionWithQuestionType.add(question_details3);
		Log.e("dfdfdfd", "arrobjContentIds :: -- " + allQuestionWithQuestionType.size());

		return allQuestionWithQuestionType;
	}

    /**
     * Fetches the children of a paragraph question, stores the parent text on each, and sorts them
     * into the same three difficulty buckets.
     */
    public ArrayList<Question_Details> getAllChildQuestionForParaGraph(final String question, final String questionId, final String template_name,
                                                                                        final String serviceId, final String containerId) {
		ArrayList<Question_Details> allQuestionWithQuestionType = new ArrayList<>();
        ArrayList<Question_Details> allQuestionWithQuestionTypeEasy = new ArrayList<>();
        ArrayList<Question_Details> allQuestionWithQuestionTypeModerate = new ArrayList<>();
        ArrayList<Question_Details> allQuestionWithQuestionTypeDifficult = new ArrayList<>();
        // The id is pasted into parent_question_id in (...), so it must be a plain id or comma
        // list.
        String childQuery = "SELECT q.question_id,q.question,q.question_teacher_desc,q.ques_marks,dm.difficulty_name,dm.difficulty_master_id FROM questions q JOIN difficulty_master dm ON dm.difficulty_master_id = q.difficulty_master_id " +
                "and parent_question_id in ("+questionId+")";
		Cursor cursor = database.rawQuery(childQuery, null);
		cursor.moveToFirst();
		allQuestionWithQuestionType.clear();
		int i = 0;
		while (!cursor.isAfterLast()) {
			i++;
            String questionText = EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("question")));
			String temp;
            temp = StringEscapeUtils.unescapeHtml4(questionText);
			temp = StringUtils.replaceEach(temp,new String[]{"&amp;", "&quot;", "&lt;", "&gt;",  "\\\"", " \u00a7\u00d9 ", "\ufffd", "    _", "   _", "  _"}, new String[]{"&", "\"", "<", ">", "\"", "", "", "%20%20%20%20_", "%20%20%20_", "%20%20_"});
			Question_Details question_details = new Question_Details();
			String questionID = cursor.getString(cursor.getColumnIndex("question_id"));
			question_details.setQuestionid(questionID);
			question_details.setQuestion(temp);
            question_details.setQuestionParent(question);
			question_details.setExplanatation(cursor.getString(cursor.getColumnIndex("question_teacher_desc")));
			question_details.setQuestionmarks(cursor.getString(cursor.getColumnIndex("ques_marks")));
			question_details.setQuestiontype(template_name);
			// Children load their options with the adaptive-order query.
			question_details.setList_option_data(getAllOptionIITJee(questionID,1));
			question_details.setList_right_answer_data(getAllRightOptionIITJee(questionID));
			// Numbering restarts at 1 for the children of each paragraph.
			question_details.setQuestionNumber( "" + (i));
			question_details.setServiceId(serviceId);
			question_details.setContainerId(containerId);
            String difficultyLevelName = cursor.getString(cursor.getColumnIndex("difficulty_name"));
            if(difficultyLevelName!=null&&difficultyLevelName.trim().length()>2){
                if(difficultyLevelName.equalsIgnoreCase("Easy")){
                    allQuestionWithQuestionTypeEasy.add(question_details);
                } else if(difficultyLevelName.equalsIgnoreCase("Moderate")){
                    allQuestionWithQuestionTypeModerate.add(question_details);
                } else if(difficultyLevelName.equalsIgnoreCase("Difficult")){
                    allQuestionWithQuestionTypeDifficult.add(question_details);
                }
            }

			cursor.moveToNext();
		}
		cursor.close();

        Question_Details question_details1 = new Question_Details();
        question_details1.setAllQuestionWithQuestionType(allQuestionWithQuestionTypeEasy);
        allQuestionWithQuestionType.add(question_details1);

        Question_Details question_details2 = new Question_Details();
        question_details2.setAllQuestionWithQuestionType(allQuestionWithQuestionTypeModerate);
        allQuestionWithQuestionType.add(question_details2);

        Question_Details question_details3 = new Question_Details();
        question_details3.setAllQuestionWithQuestionType(allQuestionWithQuestionTypeDifficult);
        allQuestionWithQuestionType.add(question_details3);


        Log.e("dfdfdfd", "arrobjContentIds :: -- " + allQuestionWithQuestionType.size());

		return allQuestionWithQuestionType;
	}

	/**
	 * A row missing a column is skipped; a query error returns an empty list.
	 */
	public ArrayList<PaperMasterBean_IITJEE> getAllPreviousYearPaperIDs() {
		ArrayList<PaperMasterBean_IITJEE> arrobjPaperMasterBean_IITJEE = new ArrayList<>();
		try {

		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			try {
				PaperMasterBean_IITJEE objPaperMasterBean_IITJEE = new PaperMasterBean_IITJEE();
				objPaperMasterBean_IITJEE.setContentID(cursor.getInt(cursor.getColumnIndex("content_id")));
				objPaperMasterBean_IITJEE.setPaperID(cursor.getInt(cursor.getColumnIndex("paper_id")));
				objPaperMasterBean_IITJEE.setServiceName(cursor.getString(cursor.getColumnIndex("service_name")));
				objPaperMasterBean_IITJEE.setServiceType(cursor.getString(cursor.getColumnIndex("service_type")));
				objPaperMasterBean_IITJEE.setPaperStatus(cursor.getInt(cursor.getColumnIndex("status")));
				arrobjPaperMasterBean_IITJEE.add(objPaperMasterBean_IITJEE);
			} catch (Exception e) {
				e.printStackTrace();
			}
			cursor.moveToNext();
		}

		cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return arrobjPaperMasterBean_IITJEE;
	}

	/**
	 * A row missing a column is skipped; a query error returns what was collected.
	 */
	public ArrayList<PaperDetailBean_IITJEE> getAllPreviousYearPaperQuestionIDs() {
		ArrayList<PaperDetailBean_IITJEE> arrobjPaperDetailBean_IITJEE = new ArrayList<>();
		try {
        	Cursor cursor = database.rawQuery(SQLQuery, null);

        	cursor.moveToFirst();

        	while (!cursor.isAfterLast()) {
        		try {
	        		PaperDetailBean_IITJEE objPaperDetailBean_IITJEE = new PaperDetailBean_IITJEE();
	        		objPaperDetailBean_IITJEE.setPaperID(cursor.getInt(cursor.getColumnIndex("paper_id")));
	        		objPaperDetailBean_IITJEE.setPaperYear(cursor.getInt(cursor.getColumnIndex("paper_year")));
	        		objPaperDetailBean_IITJEE.setQuestionID(cursor.getInt(cursor.getColumnIndex("question_id")));
	        		arrobjPaperDetailBean_IITJEE.add(objPaperDetailBean_IITJEE);
        		} catch (Exception e) {
        			e.printStackTrace();
        		}

        		cursor.moveToNext();
        	}
        	cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return arrobjPaperDetailBean_IITJEE;
	}

	/**
	 * Reads year, question id, marks, type and question by name; failing rows are skipped.
	 */
	public ArrayList<PaperDetailBean_IITJEE> getAllPreviousYearPaperQuestion2() {
		ArrayList<PaperDetailBean_IITJEE> arrobjPaperDetailBean_IITJEE = new ArrayList<>();
		try {
			Cursor cursor = database.rawQuery(SQLQuery, null);
			cursor.moveToFirst();
			cursor.getCount();
			while (!cursor.isAfterLast()) {
				try {
					PaperDetailBean_IITJEE objPaperDetailBean_IITJEE = new PaperDetailBean_IITJEE();
					objPaperDetailBean_IITJEE.setPaperYear(cursor.getInt(cursor.getColumnIndex("year")));
					objPaperDetailBean_IITJEE.setQuestionID(cursor.getInt(cursor.getColumnIndex("question_id")));
					objPaperDetailBean_IITJEE.setQues_marks(cursor.getInt(cursor.getColumnIndex("ques_marks")));
					objPaperDetailBean_IITJEE.setQuestion_type(cursor.getString(cursor.getColumnIndex("question_type")));
					objPaperDetailBean_IITJEE.setQuestion(cursor.getString(cursor.getColumnIndex("question")));

					arrobjPaperDetailBean_IITJEE.add(objPaperDetailBean_IITJEE);
				} catch (Exception e) {
					e.printStackTrace();
				}

				cursor.moveToNext();
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return arrobjPaperDetailBean_IITJEE;
	}

	/**
	 * Turns answer rows into one bean per question by taking the rows in groups of four.
	 */
	public ArrayList<QuestionDetailBean_IITJEE> getAllPreviousYearPaperQuestionDetails() {
		ArrayList<QuestionDetailBean_IITJEE> arrobjQuestionDetailBean_IITJEE = new ArrayList<>();
		try {
        	Cursor cursor = database.rawQuery(SQLQuery, null);

        	cursor.moveToFirst();

        	int questionID = 0, questionTypeID = 0, count = 0, rytAnswerID = 0;
        	String question = "", answerID = "", answer = "", questionDesc = "",questionType="";

	        while (!cursor.isAfterLast()) {
	        	count++;
	        	try {

		        	// Question fields are refreshed only when question_id changes, so the four
		        	// rows of a question must come one after another.
		        	if(questionID != cursor.getInt(cursor.getColumnIndex("question_id"))) {
		        		questionID = cursor.getInt(cursor.getColumnIndex("question_id"));
		        		question = cursor.getString(cursor.getColumnIndex("question"));
		        		rytAnswerID = cursor.getInt(cursor.getColumnIndex("ryt_ans"));
		        		questionTypeID = cursor.getInt(cursor.getColumnIndex("question_type_master_id"));
		        		questionDesc = cursor.getString(cursor.getColumnIndex("question_teacher_desc"));
		        		questionType = cursor.getString(cursor.getColumnIndex("question_type"));
					}

	        		// Only the first four answer rows of a group are collected
	        		if(count <= 4) {
	        			if(answer.equals("")) {
	        				answer = cursor.getString(cursor.getColumnIndex("answer"));
	        			} else {
	        				answer += "#" + cursor.getString(cursor.getColumnIndex("answer"));
	        			}

	        			if(answerID.equals("")) {
	        				answerID = "" + cursor.getInt(cursor.getColumnIndex("answer_id"));
	        			} else {
	        				answerID += "#" + cursor.getInt(cursor.getColumnIndex("answer_id"));
	        			}
	        		}

	        		// On the fourth row the bean is emitted with answers and ids joined by "#":
	        		// answers A, B, C, D with ids 11 to 14 give "A#B#C#D" and "11#12#13#14". A
	        		// final group of fewer than four rows is dropped.
	        		if(count == 4) {
	        			try {
	        				QuestionDetailBean_IITJEE objQuestionDetailBean_IITJEE = new QuestionDetailBean_IITJEE();
							objQuestionDetailBean_IITJEE.setQuestionID(questionID);
							objQuestionDetailBean_IITJEE.setQuestionTypeID(questionTypeID);
		        			objQuestionDetailBean_IITJEE.setAnswerID(answerID);
		        			objQuestionDetailBean_IITJEE.setRytAnswerID(rytAnswerID);
		        			objQuestionDetailBean_IITJEE.setQuestion(question);
		        			objQuestionDetailBean_IITJEE.setQuestionDesc(questionDesc);
		        			objQuestionDetailBean_IITJEE.setQuestionType(questionType);
		        			objQuestionDetailBean_IITJEE.setAnswer(answer);
		        			arrobjQuestionDetailBean_IITJEE.add(objQuestionDetailBean_IITJEE);

		        			count = 0;
		        			answer = "";
		        			answerID = "";
	        			} catch(Exception e) {
	        				count = 0;
	        				e.printStackTrace();
	        			}
	        		}
	        	} catch(Exception e) {
	        		e.printStackTrace();
	        	}

        		cursor.moveToNext();
        	}
        	cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return arrobjQuestionDetailBean_IITJEE;
	}

	/**
	 * Reads question count, time and container id of each row.
	 */
	public ArrayList<SetDetailsBean> getAllPaperrequiredParameterTimeAndQuestionForMoke() {
		ArrayList<SetDetailsBean> arrobjContentIds = new ArrayList<>();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		arrobjContentIds.clear();
		while (!cursor.isAfterLast()) {
			SetDetailsBean k = new SetDetailsBean();
			k.setcontainerno_of_questions(cursor.getInt(cursor.getColumnIndex("no_of_questions")));
			k.setcontainercontainer_time(cursor.getInt(cursor.getColumnIndex("container_time")));
			k.setcontainercontainer_id(cursor.getInt(cursor.getColumnIndex("container_id")));

			arrobjContentIds.add(k);
			cursor.moveToNext();
		}
		cursor.close();

		Log.e("dfdfdfd", "arrobjContentIds :: -- " + arrobjContentIds.size());
		return arrobjContentIds;

	}

	/**
	 * Returns allIds of the last row of SQLQuery, or "".
	 */
	public String getMokeQuestionids() {
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		String allIds = "";
		while (!cursor.isAfterLast()) {
			allIds=cursor.getString(cursor.getColumnIndex("allIds"));
			cursor.moveToNext();
		}
		cursor.close();
		return allIds;

	}

	/**
	 * Returns allIds of the last row of SQLQuery, or "".
	 */
	public String getMokeQuestionidsForUnit(final String unitIds) {
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		String allIds = "";
		while (!cursor.isAfterLast()) {
			allIds=cursor.getString(cursor.getColumnIndex("allIds"));
			cursor.moveToNext();
		}
		cursor.close();
		return allIds;
	}

	/**
	 * Reads from the cursor's current position, so the caller must position it first; the cursor
	 * is closed here.
	 */
	public String getMokeQuestionidsNewUnit(Cursor cursor) {
		ArrayList<Integer> question_id = new ArrayList<Integer>();
		while (!cursor.isAfterLast()) {
			question_id.add(new Integer(cursor.getInt(cursor.getColumnIndex("question_id"))));
			cursor.moveToNext();
		}
		Collections.shuffle(question_id);
		// The result always starts with "0". Ids [8, 3] give "0,8,3" or "0,3,8" depending on the
		// shuffle, and no rows give "0".
		String uniqueques = "0";
		// Takes up to 30 ids; stops early when the list runs out
		try {
			for (int i = 0; i < 30; i++) {
				uniqueques = uniqueques + "," + question_id.get(i);

			}
		} catch (Exception e) {

		}
		cursor.close();

		return uniqueques;

	}

	/**
	 * Same as getMokeQuestionidsNewUnit, but runs SQLQuery itself from the first row.
	 */
	public String getMokeQuestionidsNew() {
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		ArrayList<Integer> question_id = new ArrayList<Integer>();
		while (!cursor.isAfterLast()) {
			question_id.add(new Integer(cursor.getInt(cursor.getColumnIndex("question_id"))));
			cursor.moveToNext();
		}
		Collections.shuffle(question_id);
		String uniqueques = "0";
		// Takes up to 30 ids; stops early when the list runs out
		try {
			for (int i = 0; i < 30; i++) {
				uniqueques = uniqueques + "," + question_id.get(i);

			}
		} catch (Exception e) {

		}
		cursor.close();

		return uniqueques;

	}


	/**
	 * Eleven named columns per row, including container time.
	 */
	public ArrayList<SetDetailsBean> getAllPaperrequiredParameterMokeTest() {
		ArrayList<SetDetailsBean> arrobjContentIds = new ArrayList<>();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		arrobjContentIds.clear();
		while (!cursor.isAfterLast()) {
			SetDetailsBean k = new SetDetailsBean();
			k.setpaperId(cursor.getInt(cursor.getColumnIndex("paper_id")));
			k.setpapertotal_questions(cursor.getInt(cursor.getColumnIndex("total_questions")));
			k.setpapertotal_marks(cursor.getInt(cursor.getColumnIndex("total_marks")));
			k.setpaperName(cursor.getString(cursor.getColumnIndex("paper_name")));
			k.setpapercontainer_id(cursor.getInt(cursor.getColumnIndex("container_id")));
			k.setcontainercontainer_time(cursor.getInt(cursor.getColumnIndex("container_time")));
			k.setservicerepository_service_id(cursor.getInt(cursor.getColumnIndex("repository_service_id")));
			k.setserviceno_of_questions(cursor.getInt(cursor.getColumnIndex("no_of_questions")));
			k.setservicemarks(cursor.getInt(cursor.getColumnIndex("marks")));
			k.setserviceneg_marks(cursor.getInt(cursor.getColumnIndex("neg_marks")));
			k.setservicepartial_marks(cursor.getString(cursor.getColumnIndex("partial_marks")));
			arrobjContentIds.add(k);
			cursor.moveToNext();
		}
		cursor.close();

		Log.e("dfdfdfd", "arrobjContentIds :: -- " + arrobjContentIds.size());

		return arrobjContentIds;

	}

    /**
     * Method is used to generate  mock test
     */
    public ArrayList<Question_Details> getAllPaperDetailsIttJeeMokeTest(ArrayList<SetDetailsBean> list_set_data, int pairedSubject_flag) {

        // For each set row, picks random questions of that service and marks from chapters under
        // the set's container, and numbers them across all sets.
        ArrayList<Question_Details> list_question_data = new ArrayList<>();
        list_question_data.clear();
        int questionNumNext = 0;

        for (int i = 0; i < list_set_data.size(); i++) {
            LogEm.e("EM", "::::::::Question for rack container ud :::::::::::" + list_set_data.get(i).getpapercontainer_id());

            // for a paired subject two extra questions are fetched
            if (pairedSubject_flag != 0) {
                pairedSubject_flag = 2;
            }

            // The limit is the set's question count plus the paired flag, so 10 questions with a
            // flag of 1 give LIMIT 12.
            String sqlQuery = "SELECT rr.rack_id as chapter_id ,rn.name as chapter_name, rn1.name as subject_name, rr.rack_container_id as subject_id ,mc.service_id ,s.service_name, q.*  FROM main_content mc JOIN repository_board_tagging rbt on rbt.repository_container_id = mc.container_id " +
                    "  join services s on s.service_id = mc.service_id\n" +
                    " join resource_rack rr on rr.rack_id = rbt.board_container_id\n" +
                    " join resource_rack rr1 on rr1.rack_id = rr.rack_container_id\n" +
                    " join rack_name rn1 on rr1.rack_name_id = rn1.rack_name_id\n" +
                    " join rack_name rn on rr.rack_name_id = rn.rack_name_id\n" +
                    "  JOIN content_question_media cqm ON mc.content_id = cqm.content_id \n" +
                    "  JOIN questions q ON cqm.question_id = q.question_id \n" +
                    "  JOIN content_logs cl ON mc.content_id = cl.content_id\n" +
                    "   WHERE mc.status = 1 AND cl.action = 3 and cl.status = 1 AND mc.service_id = " + list_set_data.get(i).getservicerepository_service_id() +
                    " AND q.ques_marks = " + list_set_data.get(i).getservicemarks() +
                    " \n    AND rr.rack_container_id = " + list_set_data.get(i).getpapercontainer_id() +
                    " GROUP BY q.question_id ORDER by random() LIMIT " + (list_set_data.get(i).getserviceno_of_questions() + pairedSubject_flag);

            Cursor cursor = database.rawQuery(sqlQuery, null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // The counter moves up for each row, paragraph rows included.
                questionNumNext++;
                Question_Details question = new Question_Details();
                String subjectName = cursor.getString(cursor.getColumnIndex("subject_name"));
                String question_data = EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("question")));
                question_data = StringEscapeUtils.unescapeHtml4(question_data);
                // replaceEach makes one pass and does not rescan its own output. Because
                // unescapeHtml4 runs first, a double-escaped "&amp;lt;" becomes "&lt;" and then
                // "<" here. Each underscore rule matches at its earliest start, so five spaces
                // before "_" become " %20%20%20%20_", keeping the first space literal.
                question_data = StringUtils.replaceEach(question_data, new String[] {"&amp;" , "&quot;" , "&lt;" , "&gt;",  "\\\""," \u00a7\u00d9 ",
                        "\ufffd","    _", "   _", "  _"}, new String[] {"&" , "\"" ,"<", ">", "\"","","","%20%20%20%20_", "%20%20%20_", "%20%20_"});

                String questionId = cursor.getString(cursor.getColumnIndex("question_id"));
                // a paragraph question is replaced by its child questions
                if ((cursor.getString(cursor.getColumnIndex("service_name"))).equalsIgnoreCase("IIT_JEE_Paragraph_Objective")) {

                    // Children are numbered from the paragraph's current number, and the counter
                    // then moves past them.
                    ArrayList<Question_Details> list_child_question_data = getAllChildQuestionForParaGraphForMockTest(questionNumNext, subjectName, question_data, questionId, cursor.getString(cursor.getColumnIndex("service_name")), cursor.getString(cursor.getColumnIndex("chapter_name")));

                    if (list_child_question_data != null && list_child_question_data.size() > 0) {
                        list_question_data.addAll(list_child_question_data);
                        questionNumNext += list_child_question_data.size();
                    }
                } else {
                    question.setQuestionid(questionId);
                    question.setQuestion(question_data);
                    question.setExplanatation(cursor.getString(cursor.getColumnIndex("question_teacher_desc")));
                    question.setQuestionmarks(cursor.getString(cursor.getColumnIndex("ques_marks")));
                    question.setQuestiontype(cursor.getString(cursor.getColumnIndex("service_name")));
                    question.setChapter_name(cursor.getString(cursor.getColumnIndex("chapter_name")));
                    question.setSubject_name(subjectName);

                    question.setList_option_data(getAllOptionIITJee(questionId, 0));
                    question.setList_right_answer_data(getAllRightOptionIITJee(questionId));
                    question.setQuestionNumber("" + questionNumNext);

                    try {
                        // A plain question is appended only while the list size differs from
                        // total_questions of the first set row.
                        if (list_question_data.size() != list_set_data.get(0).getpapertotal_questions()) {
                            list_question_data.add(question);
                        }
                    } catch (Exception e) {
                    }
                }
                cursor.moveToNext();
            }
            cursor.close();
            Log.e("dfdfdfd", "arrobjContentIds :: -- " + list_question_data.size());
        }
        return list_question_data;
    }

    /*
    * Method is used to get child question of mock test
     */
    public ArrayList<Question_Details> getAllChildQuestionForParaGraphForMockTest(int questionNumber, String courseName, String question_data, String parentQuestionId, String questiontype, String chapter_name) {
        ArrayList<Object> list_questionId = new ArrayList<>();
        ArrayList<Question_Details> list_question_data = new ArrayList<>();
        // Children are read in query order and numbered upward from questionNumber; all take the
        // parent's type, chapter and subject.
        String sqlQuery = "SELECT q.question_id,q.question,q.question_teacher_desc,q.ques_marks,dm.difficulty_name,dm.difficulty_master_id FROM questions q " +
                "JOIN difficulty_master dm ON dm.difficulty_master_id = q.difficulty_master_id and parent_question_id in (" + parentQuestionId + ")";
        Cursor cursor = database.rawQuery(sqlQuery, null);
        cursor.moveToFirst();
        list_questionId.clear();
        while (!cursor.isAfterLast()) {
            Question_Details question = new Question_Details();
            String questionId = cursor.getString(cursor.getColumnIndex("question_id"));
            question.setQuestionid(questionId);
            question.setQuestion(StringUtils.replaceEach(StringEscapeUtils.unescapeHtml4(EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("question")))), new String[] {"&amp;" , "&quot;" , "&lt;" , "&gt;",  "\\\""," \u00a7\u00d9 ","\ufffd","    _", "   _", "  _"}, new String[] {"&" , "\"" ,"<", ">", "\"","","","%20%20%20%20_", "%20%20%20_", "%20%20_"}));
            question.setQuestionParent(question_data);
            question.setExplanatation(cursor.getString(cursor.getColumnIndex("question_teacher_desc")));
            question.setQuestionmarks(cursor.getString(cursor.getColumnIndex("ques_marks")));
            question.setQuestiontype(questiontype);
            question.setList_option_data(getAllOptionIITJee(questionId,1));
            question.setList_right_answer_data(getAllRightOptionIITJee(questionId));
            question.setQuestionNumber("" + questionNumber);
            question.setQuestiontype(questiontype);
            question.setChapter_name(chapter_name);
            question.setSubject_name(courseName);


            list_question_data.add(question);
            questionNumber++;
            cursor.moveToNext();
        }
        cursor.close();
        Log.e("dfdfdfd", "arrobjContentIds :: -- " + list_question_data.size());
        return list_question_data;
    }

    /**
     * Builds "pr_<type>_level_progress" from the last row's lower-cased type_name: "Chapter" gives
     * "pr_chapter_level_progress", and no rows give "pr__level_progress". The parameter hides the
     * field.
     */
    public String getProgressTableName(String SQLQuery) {
        String tableName = "";
        String type_name = "";
        try {
            Cursor cursor = database.rawQuery(SQLQuery, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                try {
                    type_name = cursor.getString(cursor.getColumnIndex("type_name"));
                    type_name=type_name.toLowerCase();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                cursor.moveToNext();
            }
            cursor.close();
            tableName = "pr_" + type_name + "_level_progress";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tableName;
    }

    /**
     * Counts rows by walking the cursor; any error gives the count reached so far, 0 if the query
     * failed.
     */
    public int getChildCount(String SQLQuery) {

        int result = 0;
        try {
            Cursor cursor = database.rawQuery(SQLQuery, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                result++;
                cursor.moveToNext();
            }
            cursor.close();

        } catch (Exception e) {

        }

        return result;
    }

    /**
     * Method to get the question details with the given marks and negative marks
     */
    public ArrayList<Question_Details> getAllPaperDetailsCommonIttJee(int question_marks, int negative_marks) {

        // Every question gets the marks and negative marks passed in, not values from its row.
        ArrayList<Question_Details> list_question_data = new ArrayList<>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        list_question_data.clear();
        int questionNumber = 0;
        while (!cursor.isAfterLast()) {
            questionNumber++;
            Question_Details question = new Question_Details();
            String questionId = cursor.getString(cursor.getColumnIndex("question_id"));
            question.setQuestionid(questionId);
            question.setQuestion(StringUtils.replaceEach(StringEscapeUtils.unescapeHtml4(EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("question")))), new String[]{"&amp;", "&quot;", "&lt;", "&gt;", "\\\"", " \u00a7\u00d9 ", "\ufffd", "    _", "   _", "  _"}, new String[]{"&", "\"", "<", ">", "\"", "", "", "%20%20%20%20_", "%20%20%20_", "%20%20_"}));

            question.setExplanatation(cursor.getString(cursor.getColumnIndex("question_teacher_desc")));
            question.setQuestionmarks(String.valueOf(question_marks));
            question.setNegMarks(negative_marks);
            question.setQuestiontype(cursor.getString(cursor.getColumnIndex("service_name")));
            question.setQues_difficulty(cursor.getString(cursor.getColumnIndex("difficulty_name")));
            question.setList_option_data(getAllOptionIITJee(questionId,0));
            question.setList_right_answer_data(getAllRightOptionIITJee(questionId));

            question.setQuestionNumber("" + questionNumber);
            list_question_data.add(question);
            cursor.moveToNext();
        }
        cursor.close();
        Log.e("dfdfdfd", "arrobjContentIds :: -- " + list_question_data.size());
        return list_question_data;
    }

    /**
     * Method to get the parameters of the common test
     */
    public ArrayList<CommonSetDetailsBean> getAllCommonTestRequiredParameter() {

        // Eleven named columns per row describing a common test set.
        ArrayList<CommonSetDetailsBean> list_common_set = new ArrayList<>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        list_common_set.clear();
        while (!cursor.isAfterLast()) {
            CommonSetDetailsBean commonSetDetails = new CommonSetDetailsBean();
            commonSetDetails.setQuestionCount(cursor.getInt(cursor.getColumnIndex("q_count")));
            commonSetDetails.setTestName(cursor.getString(cursor.getColumnIndex("test_name")));
            commonSetDetails.setMasterServiceId(cursor.getInt(cursor.getColumnIndex("master_service_id")));
            commonSetDetails.setTestTime(cursor.getInt(cursor.getColumnIndex("test_time")));
            commonSetDetails.setChildServiceId(cursor.getInt(cursor.getColumnIndex("child_service_id")));
            commonSetDetails.setChildQuestionCount(cursor.getInt(cursor.getColumnIndex("child_q_count")));
            commonSetDetails.setDifficultMatserId(cursor.getInt(cursor.getColumnIndex("difficulty_master_id")));
            commonSetDetails.setDisplayOrder(cursor.getInt(cursor.getColumnIndex("display_order")));
            commonSetDetails.setDifficultQuestionCount(cursor.getInt(cursor.getColumnIndex("difficulty_q_count")));
            commonSetDetails.setTotal_marks(cursor.getInt(cursor.getColumnIndex("marks")));
            commonSetDetails.setNegativeMarkd(cursor.getInt(cursor.getColumnIndex("neg_marks")));
            list_common_set.add(commonSetDetails);
            cursor.moveToNext();
        }
        cursor.close();
        Log.e("dfdfdfd", "arrobjContentIds :: -- " + list_common_set.size());
        return list_common_set;
    }

    /*-------------------------------- PYP -------------------------------*/

    /**
     * Method to get the available PYP papers
     */
    public ArrayList<PYP> getPYPAvailable() {

        // Reads paper id, name and maximum time of each row.
        ArrayList<PYP> list_pyp = new ArrayList<>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        list_pyp.clear();
        while (!cursor.isAfterLast()) {
            PYP pyp = new PYP();
            pyp.setPaper_id(cursor.getInt(cursor.getColumnIndex("paper_id")));
            pyp.setPaper_name(cursor.getString(cursor.getColumnIndex("paper_name")));
            pyp.setTime(cursor.getString(cursor.getColumnIndex("max_time")));
            list_pyp.add(pyp);
            cursor.moveToNext();
        }
        cursor.close();
        Log.e("dfdfdfd", "arrobjContentIds :: -- " + list_pyp.size());
        return list_pyp;
    }

    /**
     * Method to get the question id of the last row of the PYP query
     */
    public String getPYPAllQuestionId() {
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        String result = "";
        while (!cursor.isAfterLast()) {
            result = cursor.getString(cursor.getColumnIndex("question_id"));
            cursor.moveToNext();
        }
        cursor.close();
        return result;
    }

    /**
     * Method to get the question details without type, chapter and subject
     */
    public ArrayList<Question_Details> getAllPaperDetailsIttJee2() {

        // Type, chapter and subject are set to "" for every question.
        ArrayList<Question_Details> list_question_data = new ArrayList<>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        list_question_data.clear();
        int questionNumber = 0;
        while (!cursor.isAfterLast()) {
            questionNumber++;
            Question_Details question = new Question_Details();
            String questionId = cursor.getString(cursor.getColumnIndex("question_id"));
            question.setQuestionid(questionId);
            question.setQuestion(StringUtils.replaceEach(StringEscapeUtils.unescapeHtml4(EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("question")))),
                    new String[]{"&amp;", "&quot;", "&lt;", "&gt;", "\\\"", " \u00a7\u00d9 ", "\ufffd", "    _", "   _", "  _"},
                    new String[]{"&", "\"", "<", ">", "\"", "", "", "%20%20%20%20_", "%20%20%20_", "%20%20_"}));

            question.setExplanatation(cursor.getString(cursor.getColumnIndex("question_teacher_desc")));
            question.setQuestionmarks(cursor.getString(cursor.getColumnIndex("ques_marks")));
            question.setQuestiontype("");
            question.setChapter_name("");
            question.setList_option_data(getAllOptionIITJee(questionId,0));
            question.setList_right_answer_data(getAllRightOptionIITJee(questionId));
            question.setQuestionNumber("" + questionNumber);
            question.setSubject_name("");
            list_question_data.add(question);
            cursor.moveToNext();
        }
        cursor.close();
        Log.e("dfdfdfd", "arrobjContentIds :: -- " + list_question_data.size());
        return list_question_data;
    }

    public int getContentIdCountForTitles(String servicesId,String containerId){
        // The WHERE test on lcr.rack_id drops rows where the left joins found no language row, so
        // only content tagged with rack 1 or 2 is counted; GROUP BY 1 gives one row per content
        // id.
        String sqlQuery = "select mc.content_id from main_content mc join services s on mc.service_id = s.service_id " +
                " left join content_language_country clc on mc.content_id = clc.content_id " +
                " left join language_country_rack lcr on lcr.id=clc.language_country_id where mc.container_id IN (" + containerId + ")" +
                " and mc.service_id IN (" + servicesId + ") and (lcr.rack_id = 1 or lcr.rack_id =2) AND mc.status=1 and s.status=1 group by 1";
        Cursor cursor = database.rawQuery(sqlQuery, null);
        int cnt=cursor.getCount();
        cursor.close();
        Log.e("dfdfdfd","Content Count is :: -- "+cnt);
        return cnt;
    }
    /**
     * Method to get all paper details
     */
    public ArrayList<Question_Details> getAllPaperDetailsQuizOffline() {

        // Same as getAllPaperDetailsIttJee, with the chapter name read from the name column.
        ArrayList<Question_Details> list_question_data = new ArrayList<>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        list_question_data.clear();
        int questionNumber = 0;
        while (!cursor.isAfterLast()) {
            questionNumber++;
            Question_Details question = new Question_Details();
            String questionId = cursor.getString(cursor.getColumnIndex("question_id"));
            question.setQuestionid(questionId);
            question.setQuestion(StringUtils.replaceEach(StringEscapeUtils.unescapeHtml4(EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("question")))),
                    new String[]{"&amp;", "&quot;", "&lt;", "&gt;", "\\\"", " \u00a7\u00d9 ", "\ufffd", "    _", "   _", "  _"},
                    new String[]{"&", "\"", "<", ">", "\"", "", "", "%20%20%20%20_", "%20%20%20_", "%20%20_"}));

            question.setExplanatation(cursor.getString(cursor.getColumnIndex("question_teacher_desc")));
            question.setQuestionmarks(cursor.getString(cursor.getColumnIndex("ques_marks")));
            question.setQuestiontype(cursor.getString(cursor.getColumnIndex("service_name")));
            question.setChapter_name(cursor.getString(cursor.getColumnIndex("name")));
            question.setList_option_data(getAllOptionIITJee(questionId,0));
            question.setList_right_answer_data(getAllRightOptionIITJee(questionId));
            question.setSubject_name(cursor.getString(cursor.getColumnIndex("subject_name")));

            question.setQuestionNumber("" + questionNumber);
            list_question_data.add(question);
            cursor.moveToNext();
        }
        cursor.close();
        Log.e("dfdfdfd", "arrobjContentIds :: -- " + list_question_data.size());
        return list_question_data;
    }

    /**
     * Method is added to get Paper Section Details according to paper Id
     */
    public ArrayList<PaperSectionDetailsBean> getPaperSectionDetailsNew(int paperId) {
        // Maps each section and stores the id list built for it; mapping must run first because it
        // rebuilds allSectionIds.
        ArrayList<PaperSectionDetailsBean> list_section = new ArrayList<>();

        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            PaperSectionDetailsBean paperSectionDetails = cursorToPaperSectionDetailsNew(cursor, paperId);
            list_section.add(paperSectionDetails);
            // For section 10 with children 11 and 12, where 11 has child 15, the stored list is
            // "0,10,11,15,12".
            paperSectionDetails.setSection_Ids(allSectionIds);
            LogEm.e("EM", ":::::::Section Ids Final::::::" + allSectionIds);
            cursor.moveToNext();
        }
        cursor.close();

        return list_section;
    }

    private PaperSectionDetailsBean cursorToPaperSectionDetailsNew(Cursor cursor, int paperId) {
        PaperSectionDetailsBean paperSectionDetails = new PaperSectionDetailsBean();
        paperSectionDetails.setPaper_id(cursor.getInt(cursor.getColumnIndex("paper_id")));
        paperSectionDetails.setPaper_section_id(cursor.getInt(cursor.getColumnIndex("paper_section_id")));
        paperSectionDetails.setSection_name(cursor.getString(cursor.getColumnIndex("section_name")));
        paperSectionDetails.setSub_grp(cursor.getInt(cursor.getColumnIndex("sub_grp")));
        int currentSectionId = cursor.getInt(cursor.getColumnIndex("paper_section_id"));
        try {
            // Resetting to "0" and this section's id keeps ids from the previous section out of
            // this one.
            allSectionIds = "0";
            allSectionIds += "," + currentSectionId;
            getAllSectionIds(paperId, currentSectionId);
        } catch (Exception e) {
        }
        return paperSectionDetails;
    }

    /**
     * Method to get all Section Id as per the section master id from paper Section
     */
    public void getAllSectionIds(int paperId, int currentSectionId) {
        // Appends each active child of currentSectionId to allSectionIds and recurses depth first.
        String sqlQury = "select paper_section_id,parent_paper_section_id, paper_id from" +
                " paper_sections where paper_id = " + paperId + " and parent_paper_section_id=" + currentSectionId + " and status = 1 ;";
        Cursor cursor = database.rawQuery(sqlQury, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            currentSectionId = cursor.getInt(cursor.getColumnIndex("paper_section_id"));
            allSectionIds += "," + currentSectionId;

            String sqluery1 = "select paper_section_id,parent_paper_section_id, paper_id from" +
                    " paper_sections where paper_id = " + paperId + " and parent_paper_section_id=" + currentSectionId + " and status = 1 ;";
            // A probe query checks for grandchildren before recursing; the recursive call then
            // queries them again.
            Cursor cursor1 = database.rawQuery(sqluery1, null);
            if (cursor1 != null) {
                if (cursor1.getCount() > 0)
                    getAllSectionIds(paperId, currentSectionId);
                cursor1.close();
            }
            cursor.moveToNext();
        }
        cursor.close();
    }

    /**
     * Method is added to get the new content id from the current query
     */
    public String getContentNew() {
        // Returns new_crs_id of the last row of SQLQuery, or "".
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        String result = "";
        while (!cursor.isAfterLast()) {
            result = cursor.getString(cursor.getColumnIndex("new_crs_id"));
            cursor.moveToNext();
        }
        cursor.close();
        return result;
    }

    /**
     * Method is used to get file path
     */
    public String getContentFileMediaNew(String sqlQuery) {
        // Returns file_path of the last row of SQLQuery, or "".
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        String result = "";
        while (!cursor.isAfterLast()) {
            result = cursor.getString(cursor.getColumnIndex("file_path"));
            cursor.moveToNext();
        }
        cursor.close();
        return result;
    }


    public boolean checkStatus(String rackIds) {

        // The rack ids are pasted into IN (...), so they must form a plain comma list.
        String sql = "select rack_id from board_syllabus_service_flag where board_service_id=2309 and status=1 and flag=2 and  rack_id in (" + rackIds + ");";

        // Returns false when the query finds any row, and true when it finds none.
        Cursor cursor = database.rawQuery(sql, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.close();
                return false;
            } else
                cursor.close();
        }
        return true;
    }
    /**
     * Returns file_path of the last row, or "" on no rows or any error; the parameter hides the
     * field.
     */
    public String excutequery(String SQLQuery) {
        String result="";
        try {
            Cursor cursor = database.rawQuery(SQLQuery, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                result = cursor.getString(cursor.getColumnIndex("file_path"));
                cursor.moveToNext();
            }
            cursor.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }

}
