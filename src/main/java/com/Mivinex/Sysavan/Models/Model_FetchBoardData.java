/*
 * Turns board-and-class JSON into Model_FetchBoardData objects and copies them into local tables.
 * Each object holds a board id, a title and its list of Model_classData. getBoardDtaInfo and
 * getBoardLanguageInfo fetch the JSON through HttpConnector, and getLocalizatioinBoardDtaInfo
 * parses a string it is given. When the response has content, each of the three clears the board
 * table, inserts each board and then replaces that board's class rows. getTestBoardClassData reads
 * a separate test_prep_board response, refills test_prep_info and returns flat ClassModel entries,
 * while a status of "0" with session_out "0" can raise one session dialog.
 */
package com.Mivinex.Sysavan.Models;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.TestPrepDatabaseManager;
import com.Mivinex.Sysavan.Utility.SessionFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Model_FetchBoardData {

	/**
	 * Class list of a board; the parsing methods reassign this field on the instance they run on,
	 * once per board that has options, and hand the new list to that board's object, so after a
	 * call this field points at the last such board's list.
	 */
	ArrayList<Model_classData>	list	= new ArrayList<>();
	TestPrepDatabaseManager		testPrepDbManager;
	
	private boolean isSelected;
	private String	board_id;
	private String rack_type_id;
	private String rack_type_name;
	/**
	 * title and id default to an empty string, while board_id and the rack fields start as null.
	 */
	private String	title			= "";
	private String	id				= "";

	MyDataBaseManager_PPU	dbhlpr;

	public String getBoard_id() {
		return board_id;
	}

	public void setBoard_id(String board_id) {
		this.board_id = board_id;
	}

	public String getRack_type_id() {
		return rack_type_id;
	}

	public void setRack_type_id(String rack_type_id) {
		this.rack_type_id = rack_type_id;
	}

	public String getRack_type_name() {
		return rack_type_name;
	}

	public void setRack_type_name(String rack_type_name) {
		this.rack_type_name = rack_type_name;
	}

	public ArrayList<Model_classData> getList() {
		return list;
	}

	public void setList(ArrayList<Model_classData> list) {
		this.list = list;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	
	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	/**
	 * Downloads the test-prep boards and flattens every class of every board into one returned
	 * list, writing one test_prep_info row per class. It returns whatever was parsed before any
	 * failure, which is an empty list when the request or top-level parse fails.
	 */
	public ArrayList<ClassModel> getTestBoardClassData(Context con)
	{
		ArrayList<ClassModel> testList = new ArrayList<ClassModel>();
		
		testPrepDbManager = new TestPrepDatabaseManager(con);
		testPrepDbManager.openDatabase();
	
		// The table is emptied before the request is made, so a failed fetch leaves it holding
		// only the rows inserted before the failure.
		testPrepDbManager.clearTable("test_prep_info");
		try{
			
			ClassModel classModel = new ClassModel();
			String url = PPUConstants.ServerUrl + "api/v1.1/boardclasslists?all_board_id=1&parent_id=0&parent=&start=0&offset=50&is_test=1&apikey=YOUR_API_KEY&checksum=YOUR_CHECKSUM";
			
			// the query carries the api key, so only the address part is logged
			Log.e("EM","URL:::::"+url.split("\\?")[0]);
			
			new Check_Connection(con);
			
			HttpConnector httpConnector = new HttpConnector(url);
			String jsonStringForNet = httpConnector.fetchData(con,"Dashboard module","Filter Page");
			Log.e("EM","MasteryModel:::TEST PREP::::"+jsonStringForNet);
			System.out.println(jsonStringForNet);
			
			JSONObject mainJson = new JSONObject(jsonStringForNet);
			
			// getJSONArray throws when test_prep_board is absent, and the catch then returns an
			// empty list with the table already cleared.
			JSONArray contentArray = mainJson.getJSONArray("test_prep_board");
			
			int arraySize = contentArray.length();
			
			for(int i =0 ; i< arraySize;i++)
			{
				// One ContentValues per board: board_id and board_name are put once, and each
				// class below overwrites the test_* keys, so every inserted row pairs that board's
				// fields with one class.
				ContentValues values = new ContentValues();
				
				JSONObject contentJson = contentArray.getJSONObject(i);
				
				if(contentJson.has("board_id"))
				{
					classModel.setBoard_id(contentJson.getInt("board_id"));
					values.put("board_id",contentJson.getInt("board_id"));
				}
				
				if(contentJson.has("board_name"))
				{
					classModel.setBoard_name(contentJson.getString("board_name"));
					values.put("board_name",contentJson.getString("board_name"));
				}
				
				// A board without a classes array throws here, which ends parsing of all remaining
				// boards.
				JSONArray classArray = contentJson.getJSONArray("classes");
				int classArraySize = classArray.length();
				
				for(int j = 0;j< classArraySize ; j++)
				{
					ClassModel classModel2 = new ClassModel();
					JSONObject classJson = classArray.getJSONObject(j);
					
					classModel2.setRack_id(classJson.getInt("class_id")+"");
					values.put("test_rack_id",classJson.getInt("class_id"));
						
					classModel2.setRack_name(classJson.getString("class_name")+"");
					values.put("test_rack_name",classJson.getString("class_name"));
						
					classModel2.setRack_type_id(classJson.getString("rack_type_id")+"");
					// Integer.valueOf throws NumberFormatException on a non-numeric rack_type_id
					// such as "2a"; the catch then stops parsing before this class is added to
					// testList or stored.
					values.put("test_rack_type_id",Integer.valueOf(classJson.getString("rack_type_id")));
						
					// Every test class gets the fixed type name "class", preference 0 and remark
					// "1", whatever the response holds.
					classModel2.setRack_type_name("class");
					values.put("test_rack_type_name","class");
							
					classModel2.setIs_preffered(0);
					values.put("test_preference_status",0);
								
					classModel2.setIsTest(1);
					values.put("test_remark","1");
						
					testList.add(classModel2);
						
					testPrepDbManager.openDatabase();
					testPrepDbManager.insertIntoTestPrepInfo(values);
						
				}
				
				
			}
						
		} catch (Exception e) {
			// a failed request or malformed response keeps the classes parsed so far
		}
		
		return testList;
	}
	
	/**
	 * Fetches board data from url and returns one Model_FetchBoardData per entry of content. It
	 * returns null when status is not "1", when content is missing or empty, or on a
	 * JSONException; on any other exception it returns the boards built so far.
	 */
	public ArrayList<Model_FetchBoardData> getBoardDtaInfo(String url, Context context) {

		dbhlpr = new MyDataBaseManager_PPU(context);
		ArrayList<Model_FetchBoardData> boardDataList = null;

		try {
			
			new Check_Connection(context);
			
			HttpConnector httpConnector = new HttpConnector(url.trim());
			String jsonStringForNet = httpConnector.fetchData(context,"Dashboard module","Filter Page");
			System.out.println(jsonStringForNet);
		
			JSONObject mainJson;
			Model_classData registerClassModel = null;
			mainJson = new JSONObject(jsonStringForNet);
			
			// optString turns a numeric 1 into "1", so both a number and a string status pass this
			// test.
			if (mainJson.optString("status").equalsIgnoreCase("1")) {
				JSONArray contentArray = mainJson.optJSONArray("content");
				if (contentArray != null && contentArray.length() > 0) {
					JSONArray classArray = null;
					
					boardDataList = new ArrayList<Model_FetchBoardData>();

					// Stored boards are deleted only once content is known to be non-empty, so an
					// empty response keeps the previous boards.
					dbhlpr.delete_BOARD_data();

					for (int i = 0; i < contentArray.length(); i++) {
						Model_FetchBoardData model_boardData = new Model_FetchBoardData();

						JSONObject jObj = contentArray.getJSONObject(i);

						model_boardData.setId(jObj.optString("id"));
						model_boardData.setTitle(jObj.optString("title"));

						// The board row is written before its classes are read, so a board lacking
						// classes.options stays stored even though the JSONException then makes
						// the method return null.
						dbhlpr.Insert_Boarddata(model_boardData);
						JSONObject jsonCommon    = jObj.getJSONObject("classes");
						classArray = jsonCommon.getJSONArray("options");
						if (classArray != null && classArray.length() > 0) {

							// Class rows are replaced per board id and only when the board has
							// options, so a board with an empty options array keeps its earlier
							// class rows.
							dbhlpr.delete_class_data("" + jObj.optString("id"));

							list = new ArrayList<Model_classData>();
							for (int c = 0; c < classArray.length(); c++) {
								registerClassModel = new Model_classData();
								JSONObject json_c = classArray.getJSONObject(c);

								registerClassModel.setEnable(json_c.optString("enable"));
								registerClassModel.setRack_id(json_c.optString("rack_id"));
								registerClassModel.setRack_name(json_c.optString("rack_name"));
								registerClassModel.setRack_type_id(json_c.optString("rack_type_id"));
								// Each class carries its parent board's id, which ties its stored
								// row to that board.
								registerClassModel.setId(jObj.optString("id"));

								list.add(registerClassModel);

								// A failed insert is swallowed so the class stays in the returned
								// list and the remaining classes are still parsed.
								try {
									dbhlpr.Insert_Classdata(registerClassModel);
								} catch (Exception e) {
									// a failed row insert does not stop parsing
								}

							}

						}

						// getJSONArray throws instead of returning null, so classArray is set
						// here; an empty options array yields a fresh empty list rather than the
						// previous board's list.
						model_boardData.setList(classArray.length() > 0 ? list : new ArrayList<Model_classData>());
						boardDataList.add(model_boardData);
					}

				}
				

			}else if (mainJson.optString("status").equalsIgnoreCase("0")) {
				// The dialog opens only when sessions are enabled and none has been shown yet; the
				// flag is set before showing, so later calls skip it while the flag stays true.
				if (mainJson.has("session_out")
						&& mainJson.optString("session_out")
								.equals("0") && PPUConstants.SESSION_ENABLED
						&& !PPUConstants.SESSION_POP_UP_SHOWN) {
					PPUConstants.SESSION_POP_UP_SHOWN = true;
					SessionFragment sessionFragment = new SessionFragment();
					sessionFragment.setCancelable(false);
					// The cast requires the Context to be an AppCompatActivity; otherwise a
					// ClassCastException reaches the generic catch, and the method returns null
					// because no list was built under status "0".
					sessionFragment.show(((AppCompatActivity) context)
							.getSupportFragmentManager(), sessionFragment
							.getTag());
				}
			}

			return boardDataList;
			

		} catch (JSONException e) {
			e.printStackTrace();
			return null;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return boardDataList;

	}
	
	/**
	 * Same parsing, storage and session handling as getBoardDtaInfo, but it reads a JSON string
	 * the caller already holds and makes no network request.
	 */
	public ArrayList<Model_FetchBoardData> getLocalizatioinBoardDtaInfo(String	jsonString1, Context context) {

		dbhlpr = new MyDataBaseManager_PPU(context);
		ArrayList<Model_FetchBoardData> boardDataList = null;

		try {
			
			System.out.println(jsonString1);
		
			JSONObject mainJson;
			Model_classData registerClassModel = null;
			mainJson = new JSONObject(jsonString1);
			
			if (mainJson.optString("status").equalsIgnoreCase("1")) {
				JSONArray contentArray = mainJson.optJSONArray("content");
				if (contentArray != null && contentArray.length() > 0) {
					JSONArray classArray = null;
					
					boardDataList = new ArrayList<Model_FetchBoardData>();

					dbhlpr.delete_BOARD_data();

					for (int i = 0; i < contentArray.length(); i++) {
						Model_FetchBoardData model_boardData = new Model_FetchBoardData();

						JSONObject jObj = contentArray.getJSONObject(i);

						model_boardData.setId(jObj.optString("id"));
						model_boardData.setTitle(jObj.optString("title"));

						dbhlpr.Insert_Boarddata(model_boardData);
						JSONObject jsonCommon    = jObj.getJSONObject("classes");
						classArray = jsonCommon.getJSONArray("options");
						if (classArray != null && classArray.length() > 0) {

							dbhlpr.delete_class_data("" + jObj.optString("id"));

							list = new ArrayList<Model_classData>();
							for (int c = 0; c < classArray.length(); c++) {
								registerClassModel = new Model_classData();
								JSONObject json_c = classArray.getJSONObject(c);

								registerClassModel.setEnable(json_c.optString("enable"));
								registerClassModel.setRack_id(json_c.optString("rack_id"));
								registerClassModel.setRack_name(json_c.optString("rack_name"));
								registerClassModel.setRack_type_id(json_c.optString("rack_type_id"));
								registerClassModel.setId(jObj.optString("id"));

								list.add(registerClassModel);

								try {
									dbhlpr.Insert_Classdata(registerClassModel);
								} catch (Exception e) {
									// a failed row insert does not stop parsing
								}

							}

						}

						model_boardData.setList(classArray.length() > 0 ? list : new ArrayList<Model_classData>());
						boardDataList.add(model_boardData);
					}

				}
				

			}else if (mainJson.optString("status").equalsIgnoreCase("0")) {
				if (mainJson.has("session_out")
						&& mainJson.optString("session_out")
								.equals("0") && PPUConstants.SESSION_ENABLED
						&& !PPUConstants.SESSION_POP_UP_SHOWN) {
					PPUConstants.SESSION_POP_UP_SHOWN = true;
					SessionFragment sessionFragment = new SessionFragment();
					sessionFragment.setCancelable(false);
					sessionFragment.show(((AppCompatActivity) context)
							.getSupportFragmentManager(), sessionFragment
							.getTag());
				}
			}

			return boardDataList;
			

		} catch (JSONException e) {
			e.printStackTrace();
			return null;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return boardDataList;

	}

	
	/**
	 * Like getBoardDtaInfo but without the Check_Connection step, and it catches only
	 * JSONException, which returns null; any other exception, including a failed cast at the
	 * session dialog, reaches the caller.
	 */
	public ArrayList<Model_FetchBoardData> getBoardLanguageInfo(String url, Context context) {

		dbhlpr = new MyDataBaseManager_PPU(context);

		try {
			
			HttpConnector httpConnector = new HttpConnector(url.trim());
			String	jsonString1 = httpConnector.fetchData(context,"Dashboard module","Filter Page");
			System.out.println(jsonString1);
		
			JSONObject mainJson, jsonCommon;
			ArrayList<Model_FetchBoardData> boardDataList = null;
			Model_classData registerClassModel = null;
			mainJson = new JSONObject(jsonString1);
			if (mainJson.optString("status").equalsIgnoreCase("1")) {
				JSONArray contentArray = mainJson.optJSONArray("content");
				if (contentArray != null && contentArray.length() > 0) {
					JSONArray classArray = null;
					
					boardDataList = new ArrayList<Model_FetchBoardData>();

					dbhlpr.delete_BOARD_data();

					for (int i = 0; i < contentArray.length(); i++) {
						Model_FetchBoardData model_boardData = new Model_FetchBoardData();

						JSONObject jObj = contentArray.getJSONObject(i);

						model_boardData.setId(jObj.optString("id"));
						model_boardData.setTitle(jObj.optString("title"));

						dbhlpr.Insert_Boarddata(model_boardData);
						jsonCommon = jObj.getJSONObject("classes");
						classArray = jsonCommon.getJSONArray("options");
						if (classArray != null && classArray.length() > 0) {

							dbhlpr.delete_class_data("" + jObj.optString("id"));

							list = new ArrayList<Model_classData>();
							for (int c = 0; c < classArray.length(); c++) {
								registerClassModel = new Model_classData();
								JSONObject json_c = classArray.getJSONObject(c);

								registerClassModel.setEnable(json_c.optString("enable"));
								registerClassModel.setRack_id(json_c.optString("rack_id"));
								registerClassModel.setRack_name(json_c.optString("rack_name"));
								registerClassModel.setRack_type_id(json_c.optString("rack_type_id"));
								registerClassModel.setId(jObj.optString("id"));

								list.add(registerClassModel);

								try {
									dbhlpr.Insert_Classdata(registerClassModel);
								} catch (Exception e) {
									e.printStackTrace();
								}

							}

						}

						model_boardData.setList(classArray.length() > 0 ? list : new ArrayList<Model_classData>());
						boardDataList.add(model_boardData);
					}

				}
			} else if (mainJson.optString("status").equalsIgnoreCase("0")) {
				if (mainJson.has("session_out")
						&& mainJson.optString("session_out")
								.equals("0") && PPUConstants.SESSION_ENABLED
						&& !PPUConstants.SESSION_POP_UP_SHOWN) {
					PPUConstants.SESSION_POP_UP_SHOWN = true;
					SessionFragment sessionFragment = new SessionFragment();
					sessionFragment.setCancelable(false);
					sessionFragment.show(((AppCompatActivity) context)
							.getSupportFragmentManager(), sessionFragment
							.getTag());
				}
			}

			return boardDataList;

		} catch (JSONException e) {
			e.printStackTrace();

		}

		return null;

	}
}
