/*
 * Runs SQL supplied by callers against the user log database and maps result rows into beans or
 * JSON. open must come first: it builds a DatabaseHelper and keeps its read-write handle, which
 * every other method uses. The bean readers map rows mostly by column position, so the caller's
 * query must select columns in the expected order. The JSON readers join each row with a question
 * lookup through a CommentsDataSource that is opened for the call and closed at its end.
 */
package com.com.em.db;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.Html;

import com.com.em.bean.GroupQuizLogsBean;
import com.com.em.bean.Local_AnswerBean;
import com.com.em.bean.ResultLogsBean;
import com.com.em.bean.UserPaperSettingBean;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserLogsDatabase {
	// Database fields

	private SQLiteDatabase database;
	/**
	 * Kept so createTable can reach createTables; open makes a new helper on each call.
	 */
	private DatabaseHelper databaseHelper;

	public UserLogsDatabase() {	}

	public UserLogsDatabase open() throws Exception {
		databaseHelper = new DatabaseHelper();
		// The helper's constructor has already opened or created the file. getWritableDatabase
		// closes any handle the constructor opened and reopens it read-write, and any failure here
		// is thrown to the caller.
		database = databaseHelper.getWritableDatabase();
		return this;
	}

	// creates the new tables 
	public boolean createTable(String query) {
		// DatabaseHelper.createTables catches SQLException itself, so a bad statement still yields
		// true. false comes only from another exception, such as the one raised when open was
		// never called.
		boolean res = true;
		try {
			databaseHelper.createTables(database, query);
		} catch (Exception ex) {
			ex.printStackTrace();
			res = false;
		}
		return res;
	}

	public void updateLocalAnswerData(String query) {
		Util.print("update SQLQuery... " + query);
		// Unlike insertIntoTable, errors here are not caught and reach the caller.
		database.execSQL(query);

	}

	public void deleteLocalAnswerRecord(String query) {
		Util.print("delete table content SQLQuery... " + query);
		database.execSQL(query);
	}
	
	public boolean insertIntoTable(String query) {
		boolean res = true;
		try {
			database.execSQL(query);
		} catch (Exception ex) {
			ex.printStackTrace();
			res = false;
		}
		return res;
	}

	// inserts into the table
	public boolean insertIntoTableUser_result(String query ,ArrayList<String> datalist)
	{
		// Binds each list item as a string to the parameter at the same position, so the query
		// needs one ? per item. For "insert into t values(?,?)" with ["7","9"], "7" goes to
		// parameter 1 and "9" to parameter 2.
		SQLiteStatement stmt = null;
		try
		{
			database.beginTransaction();
			stmt = database.compileStatement(query);
			int ind = 1;
			for(int j=0;j<datalist.size();j++)
			{
				// bindString rejects a null item with IllegalArgumentException, which the catch
				// turns into false.
				stmt.bindString(ind, datalist.get(j));
				ind++;
			}
			stmt.execute();
			stmt.clearBindings();

			database.setTransactionSuccessful();
			// Calling setTransactionSuccessful before endTransaction commits the insert. On the
			// failure path endTransaction runs without it, so the insert is rolled back.
			database.endTransaction();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			// do not leave the failed transaction open
			if (database.inTransaction()) {
				database.endTransaction();
			}
			return false;
		}
		finally
		{
			if (stmt != null) {
				// The statement is closed on both paths, after the return value has been chosen.
				stmt.close();
			}
		}

		return true;
	}

	// retrieves the data in cursor interface
	public Cursor getData(String query) {
		// The cursor stays open, and the caller must close it.
		Cursor cursor = database.rawQuery(query, null);
		return cursor;
	}

	public ArrayList<Local_AnswerBean> getAllLocalAnswerData(String squery) 
	{
		ArrayList<Local_AnswerBean> localAnsweData = new ArrayList<Local_AnswerBean>();

		Util.print("select SQLQuery... " + squery);

		Cursor cursor = database.rawQuery(squery, null);
		// On an empty result moveToFirst leaves the cursor after the last row, so the loop never
		// runs and an empty list is returned.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) 
		{
			Local_AnswerBean localAnswer = cursorToLocalAnswer(cursor);
			localAnsweData.add(localAnswer);
			cursor.moveToNext();
		}
		cursor.close();
		return localAnsweData;
	}

	private Local_AnswerBean cursorToLocalAnswer(Cursor cursor) {
		Local_AnswerBean localAnswer = new Local_AnswerBean();
		// Columns are read by position and column 1 is skipped, so the query must return the
		// table's columns in order, as SELECT * does. Only the answer id is looked up by the name
		// selected_answer_idn, and getColumnIndex returns -1 if that column is absent.
		localAnswer.setId(cursor.getInt(0));
		localAnswer.setQuestion_number(cursor.getString(2));
		localAnswer.setQuestion_id(cursor.getString(3));
		localAnswer.setQuestion_text(cursor.getString(4));
		localAnswer.setSelected_answer_id(cursor.getString(cursor.getColumnIndex("selected_answer_idn")));
		localAnswer.setAnswer_text(cursor.getString(6));
		localAnswer.setDifficulty_level(cursor.getString(7));
		localAnswer.setMarks(cursor.getString(8));
		localAnswer.setSkipped_question_id(cursor.getString(9));
		localAnswer.setAlloted_time(cursor.getString(10));
		localAnswer.setTime_taken(cursor.getString(11));
		localAnswer.setLeft_time(cursor.getString(12));
		localAnswer.setScore(cursor.getString(13));

		return localAnswer;
	}

	public ArrayList<ResultLogsBean> getAllResultLogsBeansData(String squery) 
	{

		ArrayList<ResultLogsBean> resultLogsDatas = new ArrayList<ResultLogsBean>();
		Cursor cursor = database.rawQuery(squery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) 
		{
			ResultLogsBean resultLog = cursorToResultLogsBeanContent(cursor);
			resultLogsDatas.add(resultLog);
			cursor.moveToNext();
		}
		cursor.close();
		return resultLogsDatas;
	}

	private ResultLogsBean cursorToResultLogsBeanContent(Cursor cursor) 
	{
		ResultLogsBean resultLogsBean = new ResultLogsBean();
		// Reads by position like cursorToLocalAnswer; column 2 is skipped.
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
	
	private static String quotedValue(String value) {
		// sqlEscapeString wraps the text in single quotes and doubles any quote inside, so O'Neil
		// becomes 'O''Neil'. String.valueOf turns null into the text null, which is then quoted.
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	private static String quotedList(String values) {
		StringBuilder sb = new StringBuilder();
		// Each comma-separated item is trimmed and quoted on its own: "12, 15" gives '12','15',
		// and an empty string gives one empty item, ''.
		for (String v : String.valueOf(values).split(",")) {
			if (sb.length() > 0) {
				sb.append(',');
			}
			sb.append(DatabaseUtils.sqlEscapeString(v.trim()));
		}
		return sb.toString();
	}

	public JSONObject getAllevent_trackingdb(String key,String squery,Context ctx) 
	{
		JSONObject obj = new JSONObject();
		JSONArray array = new JSONArray();

		Cursor cursor = database.rawQuery(squery, null);
		cursor.moveToFirst();
		ArrayList<String> selectedQnos = new ArrayList<String>();
		CommentsDataSource cds = new CommentsDataSource(ctx);
		cds.open();
		
		// Runs once per row and steps the outer cursor forward each time; each row must have a
		// question_id column.
		for (int a = 0; a < cursor.getCount(); a++)  {
			
			String selectedQnon =cursor.getString(cursor.getColumnIndex("question_id"));
			
			// Looks up the question row for this id in the CommentsDataSource database, joined to
			// content_types and filtered on type_id '13'. The lookup cursor is closed after the
			// row is converted.
			Cursor crs = cds.GetQuestionsDetails("SELECT * FROM questions q left join content_types ct ON q.content_id=ct.content_id WHERE q.question_id="+quotedValue(selectedQnon)+" AND ct.type_id='13'");
			crs.moveToFirst();
			HashMap<String, String> smallHashMap = new HashMap<String, String>();										

		    // Copies every column of the current row into a map of column name to text, which
		    // getJSONObjectForEventTrackingnew turns into one JSON object.
		    for(int i=0;i<cursor.getColumnCount();i++){
		    	smallHashMap.put(cursor.getColumnName(i), cursor.getString(i));
		    }						
		   	array.put(getJSONObjectForEventTrackingnew(crs,smallHashMap));
		   	selectedQnos.add(selectedQnon);
			cursor.moveToNext();

			crs.close();
		}

		try {
			// Android's JSONObject.put throws here only for a null key, and in that case an empty
			// object is returned.
			obj.put(key, array);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		cursor.close();
		cds.close();
		return obj;
	}
	
	/**
	 * Follows the same steps as getAllevent_trackingdb; only the caller's query differs.
	 */
	public JSONObject getAllevent_trackingdblocal_answer_table(String key,String squery,Context ctx) 
	{
		JSONObject obj = new JSONObject();
		JSONArray array = new JSONArray();

		Cursor cursor = database.rawQuery(squery, null);
		cursor.moveToFirst();
		ArrayList<String> selectedQnos = new ArrayList<String>();
		CommentsDataSource cds = new CommentsDataSource(ctx);
		cds.open();
		
		for (int a = 0; a < cursor.getCount(); a++)  {
			
			String selectedQnon =cursor.getString(cursor.getColumnIndex("question_id"));
			
			Cursor crs = cds.GetQuestionsDetails("SELECT * FROM questions q left join content_types ct ON q.content_id=ct.content_id WHERE q.question_id="+quotedValue(selectedQnon)+" AND ct.type_id='13'");
			crs.moveToFirst();
			HashMap<String, String> smallHashMap = new HashMap<String, String>();										

		    for(int i=0;i<cursor.getColumnCount();i++){
		    	smallHashMap.put(cursor.getColumnName(i), cursor.getString(i));
		    }						
		   	array.put(getJSONObjectForEventTrackingnew(crs,smallHashMap));
		   	selectedQnos.add(selectedQnon);
			cursor.moveToNext();

			crs.close();
		}

		try {
			obj.put(key, array);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		cursor.close();
		cds.close();
		return obj;
	}
	
	/**
	 * Keys come from the row map. Keys containing "question_id" take the description of the first
	 * lookup row when there is one. Other values pass through Html.fromHtml, and null becomes
	 * "null".
	 */
	private JSONObject getJSONObjectForEventTrackingnew(Cursor cursor, HashMap<String, String> smallHashMap) 
	{
		JSONObject course = new JSONObject();
		// When the lookup found no rows, every key takes the Html branch, so a question_id column
		// keeps its own value.
		cursor.moveToFirst();
		
		Set<?> set2 = smallHashMap.entrySet();
        Iterator<?> iterator2 = set2.iterator();
       
        while(iterator2.hasNext()) {
             Map.Entry<?, ?> mentry2 = (Map.Entry<?, ?>)iterator2.next();
             String m_key = (String) mentry2.getKey();
             String m_value = (String) mentry2.getValue();
             
		try {
			// Matching uses contains, so a question_ids column also takes this branch. Only the
			// description of the first lookup row is used, even when an IN list matched several
			// rows.
			if(m_key.contains("question_id") && cursor.getCount() > 0){
				course.put(m_key, cursor.getString(cursor.getColumnIndex("description")));
			}else{
				course.put(m_key,Html.fromHtml(m_value+""));
			}
										
		} catch (JSONException e) {
			e.printStackTrace();
		}
		}
		return course;
	}
	
	private JSONObject getJSONObjectForEventTracking(Cursor cursor) 
	{
		JSONObject course = new JSONObject();
		for (int i = 0; i < cursor.getColumnCount(); i++)
		{
				if (cursor.getColumnName(i).equals("finalQuestionsId"))
				{

				}
				else if (cursor.getColumnName(i).equals("allquestionvalues"))
				{

				}
				} // for loop
		return course;
	}

	public ArrayList<GroupQuizLogsBean> getAllGroupResultLogsBeansData(String squery) 
	{
		ArrayList<GroupQuizLogsBean> resultLogsDatas = new ArrayList<GroupQuizLogsBean>();

		Cursor cursor = database.rawQuery(squery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) 
		{
			GroupQuizLogsBean resultLog = cursorToResultLogsBeanContentG(cursor);
			resultLogsDatas.add(resultLog);
			cursor.moveToNext();
		}
		cursor.close();
		return resultLogsDatas;
	}
	
	
	private GroupQuizLogsBean cursorToResultLogsBeanContentG(Cursor cursor) 
	{
		GroupQuizLogsBean resultLogsBean = new GroupQuizLogsBean();
		// Only the first two columns are read by position; the rest are found by name, so those
		// names must appear in the result.
		resultLogsBean.setId(cursor.getInt(0));
		resultLogsBean.setBreadcrumb(cursor.getString(1));
		resultLogsBean.setRight_ans(cursor.getString(cursor.getColumnIndex("right_ans")));
		resultLogsBean.setRight_answers_in_first_attempt(cursor.getString(cursor.getColumnIndex("right_answers_in_first_attempt")));
		resultLogsBean.setRight_answers_in_sec_attempt(cursor.getString(cursor.getColumnIndex("right_answers_in_sec_attempt")));
		resultLogsBean.setTotal_percentage(cursor.getString(cursor.getColumnIndex("total_percentage")));
		resultLogsBean.setTotal_ques(cursor.getString(cursor.getColumnIndex("total_ques")));
		resultLogsBean.setTotal_wrong_answers(cursor.getString(cursor.getColumnIndex("total_wrong_answers")));
		resultLogsBean.setWrong_answers_in_first_attempt(cursor.getString(cursor.getColumnIndex("wrong_answers_in_first_attempt")));
		resultLogsBean.setWrong_answers_in_second_attempt(cursor.getString(cursor.getColumnIndex("wrong_answers_in_second_attempt")));
		resultLogsBean.setStr_questionsids(cursor.getString(cursor.getColumnIndex("finalQuestionsId")));
		resultLogsBean.setStr_allquestionvalues(cursor.getString(cursor.getColumnIndex("allquestionvalues")));
        resultLogsBean.setDate_time(cursor.getString(cursor.getColumnIndex("date_time")));
        
        

		return resultLogsBean;
	}
 
	
	public JSONObject getAllevent_tracking(String key,String squery) 
	{
		JSONObject obj = new JSONObject();
		JSONArray array = new JSONArray();

		Cursor cursor = database.rawQuery(squery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) 
		{
			array.put(getJSONObjectForEventTracking(cursor));
			cursor.moveToNext();
		}

		try {
			obj.put(key, array);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		cursor.close();
		return obj;
	}
	
	

	public ArrayList<UserPaperSettingBean> getAllUserPaperSettingBeansData(String squery) {

		ArrayList<UserPaperSettingBean> userPaperSetDatas = new ArrayList<UserPaperSettingBean>();

		Cursor cursor = database.rawQuery(squery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			UserPaperSettingBean userPaperSet = cursorToUserPaperSettingBeanContent(cursor);
			userPaperSetDatas.add(userPaperSet);
			cursor.moveToNext();
		}
		cursor.close();
		return userPaperSetDatas;
	} 

	private UserPaperSettingBean cursorToUserPaperSettingBeanContent(Cursor cursor) {
		UserPaperSettingBean userPaaperSetBean = new UserPaperSettingBean();
		// Reads columns 0 through 21 strictly by position, the first two as ints, so the query
		// must return at least these 22 columns in this order.
		userPaaperSetBean.setPaper_setting_id(cursor.getInt(0));
		userPaaperSetBean.setUser_id(cursor.getInt(1));
		userPaaperSetBean.setQues_paper_name(cursor.getString(2));
		userPaaperSetBean.setContainer_id(cursor.getString(3));
		userPaaperSetBean.setContainer_type(cursor.getString(4));
		userPaaperSetBean.setQuestion_id(cursor.getString(5));
		userPaaperSetBean.setTest_based(cursor.getString(6));
		userPaaperSetBean.setTest_level(cursor.getString(7));
		userPaaperSetBean.setTotal_ques(cursor.getString(8));
		userPaaperSetBean.setTotal_taken_ques(cursor.getString(9));
		userPaaperSetBean.setTotal_time(cursor.getString(10));
		userPaaperSetBean.setGet_time(cursor.getString(11));
		userPaaperSetBean.setPerformance(cursor.getString(12));
		userPaaperSetBean.setPd_status(cursor.getString(13));
		userPaaperSetBean.setNf_status(cursor.getString(14));
		userPaaperSetBean.setPdc_status(cursor.getString(15));
		userPaaperSetBean.setSet_staus(cursor.getString(16));
		userPaaperSetBean.setChallenge(cursor.getString(17));
		userPaaperSetBean.setChallenge_set_id(cursor.getString(18));
		userPaaperSetBean.setTest_type(cursor.getString(19));
		userPaaperSetBean.setCreation_date(cursor.getString(20));
		userPaaperSetBean.setExpiration_date(cursor.getString(21));

		return userPaaperSetBean;
	}
	
	public JSONObject getAlluserpapersettings(String key,String squery,Context ctx) 
	{
		JSONObject obj = new JSONObject();
		JSONArray array = new JSONArray();

		Cursor cursor = database.rawQuery(squery, null);
		cursor.moveToFirst();
		
		ArrayList<String> selectedQnos = new ArrayList<String>();
		
		CommentsDataSource cds = new CommentsDataSource(ctx);
		cds.open();
		for (int i = 0; i < cursor.getCount(); i++)
		{			
			// question_ids holds a comma-separated id list, which quotedList turns into an IN
			// list: "4,9" gives IN('4','9').
			String selectedQnon =cursor.getString(cursor.getColumnIndex("question_ids"));
			
			 Cursor crs = cds.GetQuestionsDetails("SELECT * FROM questions q left join content_types ct ON q.content_id=ct.content_id WHERE q.question_id IN("+quotedList(selectedQnon)+") AND ct.type_id='13'");
			 crs.moveToFirst();
			 HashMap<String, String> smallHashMap = new HashMap<String, String>();										

		     for(int j=0;j<cursor.getColumnCount();j++){
			    	smallHashMap.put(cursor.getColumnName(j), cursor.getString(j));
			    }						
			 // Each settings row yields one JSON object, and its question_ids value is replaced by
			 // the first matched description when the lookup found any row.
			 array.put(getJSONObjectForEventTrackingnew(crs,smallHashMap));
			 selectedQnos.add(selectedQnon);
			 
			cursor.moveToNext();
			crs.close();
		}
		cursor.moveToFirst();
		try {
			obj.put(key, array);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		cursor.close();
		 
		cds.close();
		return obj;
	}
	
	
	public void close() throws Exception {
		// Closes the handle taken in open; calling this without open throws.
		database.close();
	}

	
}
