/*
 * Stores and reads rack and board records in the SQLite table test_prep_info, handing them to
 * callers as ClassModel objects. A caller builds the manager with a Context, calls openDatabase to
 * put a writable handle into the shared db field, and then runs one operation. Each insert, delete
 * and update, and each read that finishes without an exception, closes that handle and then calls
 * closeDatabaseHelper, so openDatabase must run again before the next call. Rows are split by
 * test_remark: '1' rows feed the ExceptTOC reads, while '0' rows are read by getPreferredTocClass
 * and deleted by insertAndRemoveIntoTestPrepInfo_TOC and ResetPreferenceStatus.
 */
package com.Mivinex.Sysavan.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.Mivinex.Sysavan.Models.ClassModel;

import java.util.ArrayList;

public class TestPrepDatabaseManager {
	/**
	 * Shared handle used by every operation; it is null until openDatabase runs and is left
	 * pointing at a closed database after any operation finishes.
	 */
	private SQLiteDatabase db;
	private Context context;
	/**
	 * Built once per manager; supplies the handles that openDatabase and closeDatabaseHelper store
	 * in db.
	 */
	private TestPrepDatabaseHelper db_helper;

	public TestPrepDatabaseManager(Context c) {
		context = c;
		db_helper = new TestPrepDatabaseHelper(context);
	}

	/**
	 * Must be called before every insert, update, delete or read, because each of those closes the
	 * handle it used.
	 */
	public void openDatabase() throws SQLiteException {

		db = db_helper.getWritableDatabase();
	}

	public void closeDatabaseHelper() {

		// Asks the helper for a handle and closes it if open, so that after this call db refers to
		// a closed database and any query on it fails until openDatabase is called again.
		db = db_helper.getReadableDatabase();
		if (db != null && db.isOpen())
			db.close();

	}

	/**
	 * Adds one row from the given values; the row id that insert returns is discarded.
	 */
	public boolean insertIntoTestPrepInfo(ContentValues values_userInfo) {
		db.insert("test_prep_info", null,
				values_userInfo);
		db.close();
		closeDatabaseHelper();
		// False is returned on every path, whatever the insert did.
		return false;
	}

	public boolean insertAndRemoveIntoTestPrepInfo_TOC(
			ContentValues values_userInfo) {

		// Deletes every test_remark '0' row before inserting, so a new row carrying remark '0'
		// replaces the earlier '0' rows instead of adding to them; rows with other remarks are
		// untouched.
		StringBuilder query = new StringBuilder().append(
				"DELETE FROM test_prep_info")
				.append(" WHERE test_remark = '0'");

		db.execSQL(query.toString());

		// insert data
		db.insert("test_prep_info", null,
				values_userInfo);

		db.close();
		closeDatabaseHelper();
		return false;
	}

	/**
	 * The table name is placed directly into the SQL text, so it must be an existing table name.
	 */
	public void clearTable(String name_of_table) {
		db.execSQL("delete from " + name_of_table);
		// VACUUM after the delete rebuilds the database file so the space of the removed rows is
		// released; SQLite refuses VACUUM inside an open transaction.
		db.execSQL("vacuum");
		db.close();
		closeDatabaseHelper();
	}

	public ArrayList<ClassModel> getAllTestData() {

		Log.e("EM", "------> Read Test info table <----------");

		ArrayList<ClassModel> _data = new ArrayList<ClassModel>();

		try {
			String[] columns = new String[] {
					// basic table info
					"user_id",
					"test_rack_id",
					"test_rack_name",
					"test_rack_type_id",
					"test_rack_type_name",
					"test_preference_status",
					"test_dashboard__selected_status",
					"board_id",
					"board_name",
					"test_remark" };

			// With select * the cursor columns follow the table's own column order, which the
			// index reads below assume is user_id, rack id, rack name, type id, type name,
			// preference, selected, board id, board name, remark.
			String selectQuery = "select * from test_prep_info";

			// rawQuery

			Cursor cursor = db.rawQuery(selectQuery, null);

			// moveToFirst is false for an empty table, so the loop is skipped and an empty list is
			// returned.
			if (cursor.moveToFirst()) {
				do {
					ClassModel cm = new ClassModel();

					cm.setUserId(cursor.getInt(0));
					// Rack ids are read as ints and turned into strings, so a stored 42 becomes
					// "42"; a non-numeric stored value would come back as 0.
					cm.setRack_id(cursor.getInt(1) + "");
					cm.setRack_name(cursor.getString(2));
					cm.setRack_type_id(cursor.getInt(3) + "");
					cm.setRack_type_name(cursor.getString(4));
					cm.setIs_preffered(cursor.getInt(5));
					cm.setIs_selected(cursor.getInt(6));
					cm.setBoard_id(cursor.getInt(7));
					cm.setBoard_name(cursor.getString(8));
					// The remark column is parsed from text; a row whose remark is "1" gives 1,
					// while a null or non-numeric remark throws and ends the loop.
					cm.setIsTest(Integer.parseInt(cursor.getString(9)));
					_data.add(cm);

					Log.e("EM",
							"****************************************************");
					Log.e("EM", "KEY_USER_ID:::" + cursor.getInt(0));
					Log.e("EM", "KEY_TEST_RACK_ID:::"
							+ cursor.getInt(1));
					Log.e("EM", "KEY_TEST_RACK_NAME :"
							+ cursor.getString(2));
					Log.e("EM", "KEY_TEST_RACK_TYPE_ID::"
							+ cursor.getInt(3));
					Log.e("EM", "KEY_TEST_RACK_TYPE_NAME:::"
							+ cursor.getString(4));
					Log.e("EM", "KEY_TEST_PREFERENCE_STATUS:::"
							+ cursor.getInt(5));
					Log.e("EM",
							"KEY_TEST_CURRENTLY_SELECTED_STATUS:::"
									+ cursor.getInt(6));
					Log.e("EM", "KEY_BAORD_ID:::::"
							+ cursor.getInt(7));
					Log.e("EM", "KEY_BOARD_NAME:::::"
							+ cursor.getString(8));
					Log.e("EM", "KEY_IS TEST:::::"
							+ cursor.getString(9));

				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
			closeDatabaseHelper();

		} catch (Exception e) {
			// Any failure is only logged; the list is still returned with the rows added before
			// the failure, e.g. rows A and B if the third row's remark could not be parsed.
			Log.e("EM", "Exception is:::" + e);
		}
		return _data;

	}

	public ArrayList<ClassModel> getAllTestDataExceptTOC() {

		Log.e("EM", "------> Read Test info table <----------");

		ArrayList<ClassModel> _data = new ArrayList<ClassModel>();

		try {
			String[] columns = new String[] {
					// basic table info
					"user_id",
					"test_rack_id",
					"test_rack_name",
					"test_rack_type_id",
					"test_rack_type_name",
					"test_preference_status",
					"test_dashboard__selected_status",
					"board_id",
					"board_name",
					"test_remark" };

			// Keeps only rows with remark '1', the complement of the '0' rows handled by
			// getPreferredTocClass and the delete methods.
			String selectQuery = "select * from test_prep_info"
					+ " where test_remark = '1'";

			// rawQuery

			Cursor cursor = db.rawQuery(selectQuery, null);

			if (cursor.moveToFirst()) {
				do {
					ClassModel cm = new ClassModel();

					cm.setUserId(cursor.getInt(0));
					cm.setRack_id(cursor.getInt(1) + "");
					cm.setRack_name(cursor.getString(2));
					cm.setRack_type_id(cursor.getInt(3) + "");
					cm.setRack_type_name(cursor.getString(4));
					cm.setIs_preffered(cursor.getInt(5));
					cm.setIs_selected(cursor.getInt(6));
					cm.setBoard_id(cursor.getInt(7));
					cm.setBoard_name(cursor.getString(8));
					cm.setIsTest(Integer.parseInt(cursor.getString(9)));
					_data.add(cm);

					Log.e("EM",
							"****************************************************");
					Log.e("EM", "KEY_USER_ID:::" + cursor.getInt(0));
					Log.e("EM", "KEY_TEST_RACK_ID:::"
							+ cursor.getInt(1));
					Log.e("EM", "KEY_TEST_RACK_NAME :"
							+ cursor.getString(2));
					Log.e("EM", "KEY_TEST_RACK_TYPE_ID::"
							+ cursor.getInt(3));
					Log.e("EM", "KEY_TEST_RACK_TYPE_NAME:::"
							+ cursor.getString(4));
					Log.e("EM", "KEY_TEST_PREFERENCE_STATUS:::"
							+ cursor.getInt(5));
					Log.e("EM",
							"KEY_TEST_CURRENTLY_SELECTED_STATUS:::"
									+ cursor.getInt(6));
					Log.e("EM", "KEY_BAORD_ID:::::"
							+ cursor.getInt(7));
					Log.e("EM", "KEY_BOARD_NAME:::::"
							+ cursor.getString(8));
					Log.e("EM", "KEY_IS TEST:::::"
							+ cursor.getString(9));

				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
			closeDatabaseHelper();

		} catch (Exception e) {
			Log.e("EM", "Exception is:::" + e);
		}
		return _data;

	}

	public ArrayList<ClassModel> getAllTestDataExceptTOCWithPreference(
			int preference) {

		Log.e("EM", "------> Read Test info table <----------");

		ArrayList<ClassModel> _data = new ArrayList<ClassModel>();

		try {
			String[] columns = new String[] {
					// basic table info
					"user_id",
					"test_rack_id",
					"test_rack_name",
					"test_rack_type_id",
					"test_rack_type_name",
					"test_preference_status",
					"test_dashboard__selected_status",
					"board_id",
					"board_name",
					"test_remark" };

			// The preference number is written straight into the SQL, so preference 1 gives "...
			// where test_remark = '1' AND test_preference_status = 1".
			String selectQuery = "select * from test_prep_info"
					+ " where test_remark = '1'"
					+ " AND test_preference_status = " + preference;

			// rawQuery

			Cursor cursor = db.rawQuery(selectQuery, null);

			if (cursor.moveToFirst()) {
				do {
					ClassModel cm = new ClassModel();

					cm.setUserId(cursor.getInt(0));
					cm.setRack_id(cursor.getInt(1) + "");
					cm.setRack_name(cursor.getString(2));
					cm.setRack_type_id(cursor.getInt(3) + "");
					cm.setRack_type_name(cursor.getString(4));
					cm.setIs_preffered(cursor.getInt(5));
					cm.setIs_selected(cursor.getInt(6));
					cm.setBoard_id(cursor.getInt(7));
					cm.setBoard_name(cursor.getString(8));
					cm.setIsTest(Integer.parseInt(cursor.getString(9)));
					_data.add(cm);

					Log.e("EM",
							"****************************************************");
					Log.e("EM", "KEY_USER_ID:::" + cursor.getInt(0));
					Log.e("EM", "KEY_TEST_RACK_ID:::"
							+ cursor.getInt(1));
					Log.e("EM", "KEY_TEST_RACK_NAME :"
							+ cursor.getString(2));
					Log.e("EM", "KEY_TEST_RACK_TYPE_ID::"
							+ cursor.getInt(3));
					Log.e("EM", "KEY_TEST_RACK_TYPE_NAME:::"
							+ cursor.getString(4));
					Log.e("EM", "KEY_TEST_PREFERENCE_STATUS:::"
							+ cursor.getInt(5));
					Log.e("EM",
							"KEY_TEST_CURRENTLY_SELECTED_STATUS:::"
									+ cursor.getInt(6));
					Log.e("EM", "KEY_BAORD_ID:::::"
							+ cursor.getInt(7));
					Log.e("EM", "KEY_BOARD_NAME:::::"
							+ cursor.getString(8));
					Log.e("EM", "KEY_IS TEST:::::"
							+ cursor.getString(9));

				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
			closeDatabaseHelper();

		} catch (Exception e) {
			Log.e("EM", "Exception is:::" + e);
		}
		return _data;

	}

	public ArrayList<ClassModel> getTestDataWithPreference(int pref) {

		Log.e("EM",
				"------> Read Test table with Preference status <----------");

		ArrayList<ClassModel> _data = new ArrayList<ClassModel>();

		try {
			String[] columns = new String[] {
					"user_id",
					"test_rack_id",
					"test_rack_name",
					"test_rack_type_id",
					"test_rack_type_name",
					"test_preference_status",
					"test_dashboard__selected_status",
					"board_id",
					"board_name",
					"test_remark" };

			String whereClause = new String(
					"test_preference_status= ?");

			// The int is passed as text, e.g. 1 becomes "1", and SQLite compares it under the
			// column's affinity.
			String[] whereArgs = new String[] { pref + "" };

			// Unlike the select * reads, this query projects the columns array, so cursor indices
			// 0 to 9 follow that array's order.
			Cursor cursor = db.query("test_prep_info",
					columns, whereClause, whereArgs, null, null, null);

			if (cursor.moveToFirst()) {
				do {

					Log.e("EM",
							"****************************************************");
					Log.e("EM", "KEY_USER_ID:::" + cursor.getInt(0));
					Log.e("EM", "KEY_TEST_RACK_ID:::"
							+ cursor.getInt(1));
					Log.e("EM", "KEY_TEST_RACK_NAME :"
							+ cursor.getString(2));
					Log.e("EM", "KEY_TEST_RACK_TYPE_ID::"
							+ cursor.getInt(3));
					Log.e("EM", "KEY_TEST_RACK_TYPE_NAME:::"
							+ cursor.getString(4));
					Log.e("EM", "KEY_TEST_PREFERENCE_STATUS:::"
							+ cursor.getInt(5));
					Log.e("EM",
							"KEY_TEST_CURRENTLY_SELECTED_STATUS:::"
									+ cursor.getInt(6));
					Log.e("EM", "KEY_TEST_BAORD_ID:::::"
							+ cursor.getInt(7));
					Log.e("EM", "KEY_BOARD_NAME:::::"
							+ cursor.getString(8));
					Log.e("EM", "KEY_TestRemark:::::"
							+ cursor.getString(9));

					// The model is built after the logging, with the same index-to-setter mapping
					// as the other reads.
					ClassModel _classModel = new ClassModel();

					_classModel.setUserId(cursor.getInt(0));
					_classModel.setRack_id(cursor.getInt(1) + "");
					_classModel.setRack_name(cursor.getString(2));
					_classModel.setRack_type_id(cursor.getInt(3) + "");
					_classModel.setRack_type_name(cursor.getString(4));
					_classModel.setIs_preffered(cursor.getInt(5));
					_classModel.setIs_selected(cursor.getInt(6));
					_classModel.setBoard_id(cursor.getInt(7));
					_classModel.setBoard_name(cursor.getString(8));
					_classModel.setIsTest(Integer.parseInt(cursor.getString(9)));
					_data.add(_classModel);

				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
			closeDatabaseHelper();

		} catch (Exception e) {
			Log.e("EM", "Exception is:::" + e);
		}
		return _data;

	}

	public ArrayList<ClassModel> getPreferredTocClass(int pref) {

		Log.e("EM",
				"------> Read Test table with Preference status <----------");

		ArrayList<ClassModel> _data = new ArrayList<ClassModel>();

		try {
			String[] columns = new String[] {
					"user_id",
					"test_rack_id",
					"test_rack_name",
					"test_rack_type_id",
					"test_rack_type_name",
					"test_preference_status",
					"test_dashboard__selected_status",
					"board_id",
					"board_name",
					"test_remark" };

			// Only the remark filter is applied here; the pref argument does not enter the query,
			// so every '0' row is returned.
			String whereClause = new String("test_remark= ?");

			String[] whereArgs = new String[] { "0" };

			Cursor cursor = db.query("test_prep_info",
					columns, whereClause, whereArgs, null, null, null);

			if (cursor.moveToFirst()) {
				do {

					Log.e("EM",
							"****************************************************");
					Log.e("EM", "KEY_USER_ID:::" + cursor.getInt(0));
					Log.e("EM", "KEY_TEST_RACK_ID:::"
							+ cursor.getInt(1));
					Log.e("EM", "KEY_TEST_RACK_NAME :"
							+ cursor.getString(2));
					Log.e("EM", "KEY_TEST_RACK_TYPE_ID::"
							+ cursor.getInt(3));
					Log.e("EM", "KEY_TEST_RACK_TYPE_NAME:::"
							+ cursor.getString(4));
					Log.e("EM", "KEY_TEST_PREFERENCE_STATUS:::"
							+ cursor.getInt(5));
					Log.e("EM",
							"KEY_TEST_CURRENTLY_SELECTED_STATUS:::"
									+ cursor.getInt(6));
					Log.e("EM", "KEY_TEST_BAORD_ID:::::"
							+ cursor.getInt(7));
					Log.e("EM", "KEY_BOARD_NAME:::::"
							+ cursor.getString(8));
					Log.e("EM", "KEY_TestRemark:::::"
							+ cursor.getString(9));

					ClassModel _classModel = new ClassModel();

					_classModel.setUserId(cursor.getInt(0));
					_classModel.setRack_id(cursor.getInt(1) + "");
					_classModel.setRack_name(cursor.getString(2));
					_classModel.setRack_type_id(cursor.getInt(3) + "");
					_classModel.setRack_type_name(cursor.getString(4));
					_classModel.setIs_preffered(cursor.getInt(5));
					_classModel.setIs_selected(cursor.getInt(6));
					_classModel.setBoard_id(cursor.getInt(7));
					_classModel.setBoard_name(cursor.getString(8));
					_classModel.setIsTest(Integer.parseInt(cursor.getString(9)));
					_data.add(_classModel);

				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
			closeDatabaseHelper();

		} catch (Exception e) {
			Log.e("EM", "Exception is:::" + e);
		}
		return _data;

	}

	public void updatePreferenceStatus(String rack_id, int status) {
		// rack id is bound as an argument rather than concatenated
		StringBuilder query = new StringBuilder().append("update test_prep_info"
				+ " set test_preference_status = "
				+ status).append("  WHERE test_rack_id = ?;");
		// For rack "17" and status 1 the statement is "update test_prep_info set
		// test_preference_status = 1  WHERE test_rack_id = ?;" with "17" bound to the placeholder;
		// the status int is placed directly in the text.
		Log.e("EM", "Update Query::::" + query.toString());
		// Every row sharing that rack id is updated, and zero rows change if the id is absent.
		db.execSQL(query.toString(), new Object[] { rack_id });
		db.close();
		closeDatabaseHelper();
	}

	public void ResetPreferenceStatus() {

		// Sets each row whose preference is 1 back to 0; rows with other preference values keep
		// them.
		StringBuilder query = new StringBuilder().append("update test_prep_info"
				+ " set test_preference_status"
				+ " =  0  WHERE test_preference_status"
				+ " = 1;");
		Log.e("EM", "Update Query::::" + query.toString());
		// The reset runs before the delete, so '0' rows are updated and then removed, leaving only
		// '1' rows, each with preference no longer 1.
		db.execSQL(query.toString());

		// Removing TOC Records
		db.execSQL("DELETE FROM test_prep_info WHERE test_remark = " + "'0'");


		// Both statements run without a shared transaction, so a failure in the delete leaves the
		// preference reset already applied.
		db.close();
		closeDatabaseHelper();

	}

}
