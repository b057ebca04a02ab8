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

public class CommentsDataSource{
	
	/**
	 * Shared by every instance, so opening or closing through one data source changes the handle
	 * all of them use.
	 */
	public static SQLiteDatabase database;
	private String str_board_containerId;
	String allSectionIds = "0";
	private Context context;
	String SQLQuery = "";
	String tableName="";
	private String isNcertEbook= "";
	private int boardId =0;

	private NewDatabaseHelper ndbHelper ;
	
	public CommentsDataSource(Context context) {
		ndbHelper = NewDatabaseHelperSingletonEnum.getInstance(context);
	}
	
	/**
	 * Every query method runs strQuery. tabName must not be null, and a name containing
	 * "file_path" selects the local database.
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
	
	public String str_getDbPath() {
		return ndbHelper.str_db_path();
	}
	
	public void open() throws SQLException {
		try{
			// When Osname() returns 1, an open shared handle is closed before it is replaced;
			// otherwise the old reference is simply overwritten. Any exception is printed and
			// leaves the previous handle in place.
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
	 * Closes the helper before the shared handle. Any failure, including a handle that was never
	 * opened, is ignored.
	 */
	public void close() {
		try {
			ndbHelper.close();
			database.close();
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * Runs an arbitrary query on the shared handle. The caller owns and must close the returned
	 * cursor.
	 */
	public Cursor GetQuestionsDetails(String query)
	{
		return database.rawQuery(query, null);
	}

	/**
	 * Returns a JSON object mapping rack_type_id to type_name. A repeated id keeps the last row.
	 * If the query fails, the object holds whatever was read so far, possibly "{}".
	 */
	public String getAllLevels(){
		JSONObject jObjLabel = new JSONObject();
		try{
			Cursor cursor=database.rawQuery(SQLQuery,null);
			cursor.moveToFirst();
			while(!cursor.isAfterLast())
			{
				try {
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
	 * Fills the caller's map. A duplicate rack_type_id overwrites the earlier entry, and a row
	 * that fails to read is skipped.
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

	public ArrayList<ClassModel> getAllClassData() {
		ArrayList<ClassModel> list =new ArrayList<ClassModel>();
 		try{
 			// If a row fails to map, the rows read so far are returned and the cursor is left
 			// open.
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
	
	public String getCustomBoardId(){
		try {
			// The query runs on the handle that is open at call time; open() only affects later
			// calls.
			Cursor cursor = database.rawQuery(SQLQuery, null);
			open();
			if( cursor.moveToFirst()){
				return cursor.getString(0);
			}else{
				return null;
			}
		} catch (Exception e) {
			// Fall back to well-known board ids, else the stored board id
			SharedPreferences sharedPreference = SharedPrefrences.getPreferences(context);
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
	 * The caller owns and must close the returned cursor.
	 */
	public Cursor getClassData(){
		Cursor cursor = database.rawQuery(SQLQuery, null);
		return cursor;
	}

	
	/**
	 * Each column must be present in the result. getColumnIndex gives -1 for a missing column, and
	 * the read then throws.
	 */
	private ClassModel cursorToBoardClass(Cursor cursor) {
		ClassModel bc = new ClassModel();
		bc.setmRack_id(cursor.getInt(cursor.getColumnIndex("rack_id")));

		bc.setmRank_container_id(cursor.getInt(cursor.getColumnIndex("rack_container_id")));
		bc.setmRank_name_id(cursor.getInt(cursor.getColumnIndex("rack_name_id")));
		bc.setmRank_type_id(cursor.getInt(cursor.getColumnIndex("rack_type_id")));
		bc.setmClient_status(cursor.getInt(cursor.getColumnIndex("client_status")));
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
			if(subjectModel.getmParent_path()!=null && subjectModel.getmParent_path().indexOf(",")!=-1){
				Cursor c = null;
				try {
					ArrayList<SubjectModel> breadCrumbfull=new ArrayList<SubjectModel>();
					StringBuffer stringBreadcrumbName=new StringBuffer();
					c=database.rawQuery("select rack_id,rn.name, rr.rack_container_id, rr.rack_type_id, rr.rack_name_id,rr.parent_path  from resource_rack rr join rack_name rn on rr.rack_name_id = rn.rack_name_id where rack_id IN("+subjectModel.getmParent_path()+") and rr.client_status=1 and rr.status=1",null);
					LogEm.e("EM","--getReckNAmes for Search Breadcrumb----select rack_id,rn.name, rr.rack_container_id, rr.rack_type_id, rr.rack_name_id,rr.parent_path  from resource_rack rr join rack_name rn on rr.rack_name_id = rn.rack_name_id where rack_id IN("+subjectModel.getmParent_path()+") and rr.client_status=1 and rr.status=1");
					// Rows come back in the order the query returns them, which is not necessarily
					// the order of ids in the parent path.
					if(c.moveToFirst()){
						do{
							SubjectModel breadbean = new SubjectModel();
							breadbean.setmRank_id(c.getInt(c.getColumnIndex("rack_id")));
							String name =c.getString(c.getColumnIndex("name")); 
							breadbean.setmName(name);
							// Long names are cut to 12 characters plus "..". For example,
							// "Trigonometry Basics" becomes "Trigonometry..". The full name stays
							// in the bean.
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
					// Drops the trailing "/", so "A/B/" becomes "A/B". With no rows this substring
					// throws and is swallowed. The full list has already been set to an empty
					// list, but the string is never set.
					subjectModel.setBreadcrumb_search(stringBreadcrumbName.toString().substring(0,stringBreadcrumbName.toString().length()-1));
				} catch (Exception e) {
					
				}finally{
					if(c!=null)
						c.close();
				}
			}
		}
		subjectModel.setmDepth(cursor.getInt(cursor.getColumnIndex("depth")));
		subjectModel.setmTimestamp(cursor.getString(cursor.getColumnIndex("timestamp")));
		subjectModel.setmUpdate_flg(cursor.getString(cursor.getColumnIndex("update_flg")));
		subjectModel.setmName(cursor.getString(cursor.getColumnIndex("name")));
		// A null code falls back to "#2251C9".
		if(cursor.getString(cursor.getColumnIndex("code"))!= null)
		subjectModel.setmCode(cursor.getString(cursor.getColumnIndex("code")));
		else
		subjectModel.setmCode("#2251C9");
		subjectModel.setmLanguage(cursor.getString(cursor.getColumnIndex("language")));
		subjectModel.setSelected_sub_rack_name_id(selected_sub_rack_name_id);
		return subjectModel;
	}
	
	
	private SubjectModel cursorToSubjectClassForEbookManagement() {
		SubjectModel subjectModel = new SubjectModel();
		// Fixed "ebook" entry that is not read from a row. Every id field is -11111.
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
	
	
	public String getBordlevelval() {
		String boardlevelval=null;
		// Expects at least one row with a "value" column. On an empty result the read throws to
		// the caller.
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		boardlevelval=cursor.getString(cursor.getColumnIndex("value"));
		cursor.close();
		return boardlevelval;
	}
	
	public String getBordlevelvalName() {
		String boardlevelval="";
		try {
			// Unlike getBordlevelval, any failure or empty result returns "".
			Cursor cursor = database.rawQuery(SQLQuery, null);
			cursor.moveToFirst();
			boardlevelval=cursor.getString(cursor.getColumnIndex("name"));
			cursor.close();
		} catch (Exception e) {
			
		}
		return boardlevelval;
	}
	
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
	
	
	private ProductGroupsBean cursorToProductGroups(Cursor cursor) {
		ProductGroupsBean productGroupsBean = new ProductGroupsBean();
		productGroupsBean.setmDashboardGroupId(cursor.getInt(cursor.getColumnIndex("dashboard_group_id")));
		productGroupsBean.setmGroupName(cursor.getString(cursor.getColumnIndex("group_name")));
		productGroupsBean.setmParentId(cursor.getInt(cursor.getColumnIndex("parent_id")));
		productGroupsBean.setmProductBoardId(cursor.getInt(cursor.getColumnIndex("product_board_id")));
		productGroupsBean.setmStatus(cursor.getInt(cursor.getColumnIndex("status")));
		return productGroupsBean;
	}
	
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
	
	public ArrayList<ProductServiceBean> getProductGroupServices_NEW(String subjectId, String chapterId,int groupId,int boardId, String str_board_containerId,int ebookAvailable,boolean isNcertEbook) {
		ArrayList<ProductServiceBean> list =new ArrayList<ProductServiceBean>();
		// Kept in a field so later calls on this instance can read it.
		this.str_board_containerId = str_board_containerId;
		LogEm.e("Em", "::::::::::::::::::::::getProductGroupServices_NEW:::::::::::::SubjectID:"+subjectId+" ChapterID:::"+chapterId+" GroupId::"+groupId+" BoardId:"+boardId+" board_containerId: "+ str_board_containerId+"::::::Is Ebook Available in Internal Db::"+ebookAvailable);
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			LogEm.e("Em", ":::::::::::::Service type:::::::::::::::"+cursor.getString(2)+":::::::::Service  Name:::::::::"+cursor.getString(1));
			// Column 1 must be the service name and column 2 the service type in the query result.
			// Types "ebook" and "ncert_ebook" are matched ignoring case.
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
		
		// A non-zero ebookAvailable replaces every queried ebook row with a single entry whose
		// service id is that value. It is added after the loop, so it is always last in the list.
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
	
	public String getContentFlag() {
		str_board_containerId=str_board_containerId;
		
		String content_flag = "";
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		// Reads only the first row's content_flag. No rows gives "".
		if (!cursor.isAfterLast()) 
		{
			content_flag = cursor.getString(cursor.getColumnIndex("content_flag"));
			cursor.moveToNext();
		}
		cursor.close();
		return content_flag;
	}
	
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
	
	public ArrayList<ProductServiceBean> getProductGroupServicesAllList(String sqlQuer) {
		LogEm.e("EM", "----------------->getProductGroupServicesAllList<--------------111111----------");
		ArrayList<ProductServiceBean> list =new ArrayList<ProductServiceBean>();
		// Uses the query passed in rather than the one given to the constructor.
		Cursor cursor = database.rawQuery(sqlQuer, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			list.add(cursorToProductGroupServices(cursor));
			cursor.moveToNext();
		}
		cursor.close();
		return list;
	}
}
