/*
 * Holds SQLite table and column names as string constants and builds CREATE TABLE IF NOT EXISTS
 * statements for nine tables by joining those constants. Nested enums list the columns of eight of
 * those tables, and in most of them the constant order follows the column order of the matching
 * statement, so an ordinal can be read as a column position. Some constant names share one string
 * value, so the same column can be reached under more than one name. The class only holds data,
 * and nothing here runs the statements.
 */
package com.mellaren.sun.mivinex.db;

public class SchProTestMiviNexConstants {

	/**
	 * Column names for the services table; the services statement names its date columns through
	 * CREATION_DATE and UPDATION_DATE.
	 */
	public static final String SERVICE_ID = "service_id";
	public static final String SERVICE_NAME = "service_name";
	public static final String PARENT_SERVICE_ID = "parent_service_id";
	public static final String CONTENT_FOLDER_NAME = "content_folder_name";
	public static final String RACK_ID = "rack_id";
	public static final String STATUS = "status";
	public static final String CREATION_DATE = "creation_date";
	public static final String UPDATION_DATE = "updation_date";
	public static final String SERVICE_ORDER = "service_order";



	public static final String DASHBOARD_GROP_ID = "dashboard_group_id";
	public static final String GROUP_NAME = "group_name";
	public static final String GROUP_COLOR = "group_color";
	public static final String PARENT_ID = "parent_id";
	public static final String PRODUCT_BOARD_ID = "product_board_id";
	/**
	 * order is an SQL keyword, so the resource_rack and dashboard_group statements wrap this value
	 * in double quotes to use it as a column name.
	 */
	public static final String ORDER = "order";
	public static final String MAP_GROUP_ID = "map_group_id";
	public static final String SERVICE_ICON = "service_icon";
	public static final String TEMPLATE_ID = "template_id";
	/**
	 * UPDATED_FLAG and UPDATE_FLG hold the same value, so services, which uses the first, and
	 * resource_rack and rack_name, which use the second, all get a column named update_flg.
	 */
	public static final String UPDATED_FLAG = "update_flg";
	public static final String UPDATE_FLG = "update_flg";
	public static final String BOARD_TYPE = "board_type";
	public static final String DISPLAY_FLAG = "display_flag";
	public static final String PROPERTY_FLAG = "property_flag";
	public static final String OLD_TABLE_ID="old_table_id";
	public static final String OLD_TABLE_DESC="old_table_desc";

	public static final String ID = "id";
	public static final String BOARD_CONTAINER_ID = "board_container_id";
	public static final String BOARD_SERVICE_ID = "board_service_id";
	public static final String NAME = "name";
	public static final String TOTAL_TIME = "total_time";
	public static final String TOTAL_SITTINGS = "total_sittings";

	public static final String USER_ID = "user_id";
	public static final String USER_NAME = "username";
	public static final String USER_PHOTO = "user_photo";
	public static final String EMAIL = "email";
	public static final String DISPLAY_NAME = "display_name";
	public static final String PASSWORD = "password";
	public static final String GENDER = "gender";
	public static final String POSTAL_CODE = "postalcode";
	public static final String OTHER_CITY = "other_city";
	public static final String STATE_ID = "state_id";
	/**
	 * The value starts with a space and a tab; inside the user CREATE statement that whitespace
	 * only separates tokens, so the column is created as country_id, while the string itself keeps
	 * both characters.
	 */
	public static final String  COUNTRY_ID = " \tcountry_id";
	public static final String USER_TYPE_ID = "user_type_id";
	public static final String PHONE = "phone";
	public static final String DOB = "dob";
	public static final String AGE = "age";
	public static final String SCHOOL_NAME = "school_name";
	public static final String PRODUCT_TYPE = "product_type";
	public static final String BOARD_ID = "board_id";
	public static final String CLASS_ID = "class_id";
	public static final String SECTION = "section";
	public static final String SUBJECT_ID = "subject_id";
	public static final String SUBJECT_RACK_ID = "subject_rack_id";
	public static final String PARENT_PATH = "parent_path";
	public static final String DEPTH = "depth";
	public static final String ADDRESS = "address";
	public static final String USER_STATUS = "user_status";
	public static final String CODE = "code";
	public static final String COLORCODE = "color_code";
	public static final String UUID = "uuid";
	public static final String LANGUAGE = "language";
	public static final String OLD_RACK_ID = "old_rack_id";
	public static final String RACK_TYPE_ID = "rack_type_id";
	public static final String RACK_CONTAINER_ID = "rack_container_id";
	public static final String RACK_NAME_ID = "rack_name_id";
	public static final String CLIENT_STATUS = "client_status";
	public static final String TIMESTAMP = "timestamp";
	/**
	 * RT_RACK_TYPE_ID has the same value as RACK_TYPE_ID, and RN_STATUS has the same value as
	 * STATUS.
	 */
	public static final String RT_RACK_TYPE_ID = "rack_type_id";
	public static final String RACK_TYPE_NAME = "type_name";
	public static final String RN_STATUS = "status";
	public static final String VALUE = "value";
	public static final String SERVICE_TYPE = "service_type";
	public static final String TABLE_USER = "user";
	public static final String TABLE_SERVICES = "services";
	public static final String TABLE_MASTER = "master";
	public static final String TABLE_RESOURCE_RACK = "resource_rack";
	public static final String TABLE_RACK_NAME = "rack_name";
	public static final String TABLE_RACK_TYPE = "rack_type";
	public static final String TABLE_MAPPED_DASHBOARD_GROUP = "mapped_dashboard_group";
	public static final String TABLE_DASHBOARD_GROUP = "dashboard_group";
	public static final String TABLE_CONTAINER_DETAILS = "container_details";
	public static final String TABLE_PROGRESS_REPORT = "progress_report";
	public static final String CREATED_DATE = "created_date";
	public static final String CREATED_BY = "created_by";
	public static final String CURRENT_SESSION = "current_session";
	public static final String TYPE ="type";

	public static final String PLAN_ID = "plan_id";
	public static final String NODE_ID = "node_id";
	public static final String PACKAGE_USAGE_ID = "package_usage_id";
	public static final String PLAN_DATE = "plan_date";
	public static final String PLAN_TIME = "plan_time";
	public static final String END_DATE = "end_date";
	public static final String END_TIME = "end_time";
	public static final String SUGGESTION = "suggestion";
	public static final String SUGGESTION_BY = "suggestion_By";

	public static final String CREATED_ON = "created_on";
	public static final String MODIFIED_BY = "modified_by";
	public static final String MODIFIED_ON = "modified_on";
	public static final String MODIFIED_DATE = "modified_date";
	public static final String LEARN = "LEARN";
	public static final String PRACTICE = "PRACTICE";
	public static final String TEST = "TEST";
	public static final String IS_REMINDED = "is_reminded";
	public static final String LESSON_NAME = "lesson_name";
	
	public static final String IS_COMPLETED = "is_completed";
	public static final String IS_STARTED = "is_started";
	
	public static final String LICENCE_ID = "license_id";
	public static final String ASSIGNTYPE = "assign_type";
	public static final String ASSIGNUSERID = "assign_user_id";
	
	/**
	 * ResourceID and IS_SERVER_ATTACHAMENT both hold server_note_id, and AttachamentId and
	 * IS_NOTE_ATTACHAMENT_ID both hold attachment_id.
	 */
	public final static String ResourceID="server_note_id";//server note id
	public final static String AttachamentId="attachment_id";
	
	public static final String TABLE_NOTES_ATTACHAMENT="note_attachment_table";
	public static final String NOTEATTACHAMENT_ID="note_attachment_id";//note attachment id
	public static final String IS_NOTE_EXTAR_FIELD="extra_field";
	public static final String IS_NOTE_ATTACHAMENT_ID="attachment_id";
	
	public static final String TABLE_NOTES="note_table";
	public static final String IS_SERVER_ATTACHAMENT="server_note_id";
	public static final String IS_ROW_SYNC = "is_row_sync";
	public static final String IS_ROW_UPDATED  = "is_row_updated";
	
	public static final String  SET_ID  = "set_id";
	/**
	 * SET_TIME and set_time further down hold the same value.
	 */
	public static final String  SET_TIME  = "set_time";
	public static final String  set_status  = "set_status";
	public static final String  set_user_res  = "set_user_response";
	public static final String  set_date_added  = "set_date_added";
	public static final String  set_time  = "set_time";
	
	public static final String  quiz_user_Ans  = "user_ans";
	public static final String  quiz_level_date_attempted  = "date_attempted";
	public static final String  quiz_level_attempt_id  = "level_attempt_id";
	
	public static final String quiz_set_chapter_id= "quiz_set_chapter_id";
	
	public static final String quiz_last_level_id= "last_level_id";
	
	public static final String quiz_test_ans_status= "test_ans_status";
	public static final String quiz_test_ans_auto_id= "test_ans_auto_id";
	public static final String quiz_ans_status= "ans_status";
	public static final String quiz_board_class_subject_chapter_id= "board_class_subject_chapter_id";
	public static final String quiz_set_chapter_ques_id= "quiz_set_chapter_ques_id";
	public final static String board_classs_subject_chapter_id  = "board_classs_subject_chapter_id";
	public final static String notification_status  = "notification_status";
	public final static String notification_uuid  = "notification_uuid";
	public final static String level_id  = "level_id";
	public final static String answer_id  = "answer_id";
	public final static String question_id  = "question_id";
	public static final String test_type  = "test_type";
	public final static String total_ques  = "total_ques";
	public final static String user_time_taken  = "user_time_taken";
	/**
	 * Same value as SERVICE_ID.
	 */
	public static final String test_service_id  = "service_id";
	/**
	 * Unlike the constants around them, these three are not final, so an assignment anywhere
	 * changes the value that every later reader sees.
	 */
	public static String right_option  = "right_option";
	public static String option_selected  = "option_selected";
	public static String quiz_user_ans_time  = "user_time";
	
	public static final String chapter_id  = "chapter_id";
	
	public static final String TABLE_NOTIFICATION = "notification";
	
	public static final String TABLE_LESSION_PLAN = "t_lesson_plan";
	public static final String TABLE_QUIZ_LEVEL_ATTEMPT_STATUS = "quiz_level_attempt_status";	
	public static final String TABLE_QUIZ_ANS = "quiz_ans";
	public static final String TABLE_QUIZ_SET = "quiz_set";
	public static final String TABLE_QUIZ_SET_CHAPTER = "quiz_set_chapter";
	public static final String TABLE_QUIZ_SET_CHAPTER_QUES = "quiz_set_chapter_ques";
	public static final String TABLE_QUIZ_SET_QUES = "quiz_set_ques";
	public static final String TABLE_QUESTIONS = "questions";
	public static final String TABLE_ANSWER = "answers";
	public static final String TABLE_QUESTION_ANSWER = "question_answer";

	/**
	 * The only instance field, so it exists only on objects created with new; every other member
	 * is static.
	 */
	public String query = "";
	/**
	 * No column here is a primary key. On SQLite, sized types such as int(11) and varchar(255) are
	 * accepted and the size is ignored, so the lengths do not limit the stored values. IF NOT
	 * EXISTS makes a second run against an existing table do nothing.
	 */
	public static String queryTableUser = "CREATE TABLE IF NOT EXISTS "+TABLE_USER+"("
			+USER_ID+" int(11) ,"+USER_NAME+" varchar(255),"+EMAIL+" varchar(255),"+DISPLAY_NAME+" varchar(50),"
			+PASSWORD+" varchar(128),"+STATE_ID+" int(11),"+GENDER+" varchar(50),"
			+POSTAL_CODE+" varchar(50) ,"+USER_TYPE_ID+" int(1),"+PHONE+" varchar(20),"
			+OTHER_CITY+" varchar(255)," +
		""+COUNTRY_ID+" int(11),"+BOARD_ID+" int(11),"+CLASS_ID+" int(11),"
			+USER_PHOTO+" varchar(250),"+DOB+" varchar(50),"+SCHOOL_NAME+" varchar(255),"
			+PRODUCT_TYPE+" varchar(100),"+PARENT_ID+" int(11),"+AGE+" int(5) ," +
			""+ADDRESS+" text," +
			""+USER_STATUS+" varchar(255),"+TIMESTAMP+" varchar(25));";


	/**
	 * The order matches the first 18 columns of t_lesson_plan, so ordinal 0 (PLAN_ID) is plan_id
	 * and ordinal 17 (IS_ROW_SYNC) is is_row_sync. The last three columns, is_row_updated,
	 * timestamp and uuid, have no constant. name() gives the Java name, for example PLAN_ID, not
	 * plan_id.
	 */
	public enum lessionPlanColoumn {PLAN_ID,CREATED_ON,IS_COMPLETED,IS_REMINDED,IS_STARTED,PLAN_DATE,END_DATE,NODE_ID,USER_ID,PACKAGE_USAGE_ID,LESSON_NAME, TYPE, STATUS,PLAN_TIME,END_TIME,SUGGESTION,SUGGESTION_BY,IS_ROW_SYNC}

	/**
	 * Declaring plan_id as integer PRIMARY KEY AUTOINCREMENT makes it the SQLite rowid alias, so
	 * an insert that leaves it out gets an id larger than any used before. Flags and the date and
	 * time fields are stored as short text columns.
	 */
	public static String queryTableLessonPlan = "CREATE TABLE IF NOT EXISTS "+TABLE_LESSION_PLAN+" ("
			+ PLAN_ID + " integer PRIMARY KEY AUTOINCREMENT NOT NULL," +
			CREATED_ON+" varchar(10),"
			+IS_COMPLETED+" varchar(5),"
			+IS_REMINDED+" varchar(5),"
			+IS_STARTED+" varchar(5),"
			+PLAN_DATE+" varchar(10),"
			+END_DATE+" varchar(10),"
			+NODE_ID+" int(4),"
			+USER_ID+" int(20),"
			+PACKAGE_USAGE_ID+" int(20),"
			+LESSON_NAME+" varchar(200),"
			+TYPE+" varchar(20),"
			+STATUS+" varchar(5),"
			+PLAN_TIME+" varchar(10),"
			+END_TIME+" varchar(10),"
			+SUGGESTION+" varchar(50),"
			+SUGGESTION_BY+" varchar(50),"
			+IS_ROW_SYNC+" varchar(5),"
			+IS_ROW_UPDATED+" varchar(5),"
			+TIMESTAMP +" varchar(100),"
			+UUID +" varchar(100)"+");";

	/**
	 * Its 18 constants follow the 18 columns of queryTableServices in order. CREATED_DATE and
	 * MODIFIED_DATE sit at the positions of creation_date and updation_date, and OLD_TABLE_DECS
	 * sits at the position of old_table_desc.
	 */
	public enum serviceColoumn{SERVICE_ID, SERVICE_NAME,PARENT_SERVICE_ID,CONTENT_FOLDER_NAME,RACK_ID,STATUS,CREATED_DATE
		,MODIFIED_DATE,SERVICE_ORDER ,SERVICE_TYPE,SERVICE_ICON,TEMPLATE_ID,UPDATED_FLAG,BOARD_TYPE,DISPLAY_FLAG,PROPERTY_FLAG,OLD_TABLE_ID,OLD_TABLE_DECS};

	/**
	 * Here old_table_desc is typed int(2), while resource_rack declares a column of the same name
	 * as varchar(255).
	 */
	public static String queryTableServices = "CREATE TABLE IF NOT EXISTS "+TABLE_SERVICES+"("
			+SERVICE_ID+" int(11) ,"+SERVICE_NAME+" varchar(255),"+PARENT_SERVICE_ID+" int(11),"
			+CONTENT_FOLDER_NAME+" varchar(255),"
			+RACK_ID+" int(11),"+STATUS+" int(4),"	+CREATION_DATE+" varchar(10),"+UPDATION_DATE+" varchar(10),"
			+SERVICE_ORDER+" int(11) ,"+SERVICE_TYPE+" varchar(150),"+SERVICE_ICON+" varchar(255),"
			+TEMPLATE_ID+" int(11),"+UPDATED_FLAG+" varchar(10),"+BOARD_TYPE+" varchar(100),"
			+DISPLAY_FLAG+" int(2),"+PROPERTY_FLAG+" int(2),"+OLD_TABLE_ID+" int(2),"+OLD_TABLE_DESC+" int(2)"+");";


	/**
	 * The 14 constants follow the 14 columns of queryTableResourceRack in order, with UPDATED_FLAG
	 * at the position of update_flg.
	 */
	public enum resourceRackColoumn{RACK_ID, OLD_RACK_ID,OLD_TABLE_DESC,RACK_TYPE_ID,RACK_CONTAINER_ID,
		RACK_NAME_ID,CLIENT_STATUS,ORDER,STATUS,USER_ID,PARENT_PATH,DEPTH,TIMESTAMP,UPDATED_FLAG};

	/**
	 * rack_id is a plain integer column, not a key, so the table accepts duplicate ids; the ORDER
	 * column is double-quoted because order is an SQL keyword.
	 */
	public static String queryTableResourceRack = "CREATE TABLE IF NOT EXISTS "+TABLE_RESOURCE_RACK+"("
			+RACK_ID+" integer ,"+OLD_RACK_ID+" int(11),"+OLD_TABLE_DESC+" varchar(255),"+RACK_TYPE_ID+" int(11),"
			+RACK_CONTAINER_ID+" int(11),"+RACK_NAME_ID+" int(11),"
			+CLIENT_STATUS+" int(4),\""+ORDER+"\" int(5),"+STATUS+" int(4),"
			+USER_ID+" int(11),"+PARENT_PATH+" varchar(255),"+DEPTH+" int(11),"
			+TIMESTAMP+" varchar(25),"+UPDATE_FLG+" varchar(10)"+");";


	/**
	 * The six constants follow the six columns of queryTableRackName, with RN_RACK_NAME_ID at the
	 * position of rack_name_id.
	 */
	public enum rackNameColoumn {RN_RACK_NAME_ID,NAME,CODE,LANGUAGE,STATUS,UPDATE_FLG};

	/**
	 * Like plan_id, rack_name_id is an autoincrement rowid alias, so SQLite assigns it when an
	 * insert leaves it out.
	 */
	public static String queryTableRackName = "CREATE TABLE IF NOT EXISTS "+TABLE_RACK_NAME+"("
			+RACK_NAME_ID+" integer PRIMARY KEY AUTOINCREMENT NOT NULL,"+NAME+" text,"+CODE+" varchar(210),"
			+LANGUAGE+" varchar(200),"+STATUS+" int(4),"+UPDATE_FLG+" varchar(10)"+");";


	public enum rackTypeColoumn {RT_RACK_TYPE_ID,RACK_TYPE_NAME};
	public static String queryTableRackType = "CREATE TABLE IF NOT EXISTS "+TABLE_RACK_TYPE+"("
			+RT_RACK_TYPE_ID+" int(2),"+RACK_TYPE_NAME+" varchar(25)"+");";


	/**
	 * Ordinals 0 to 6 match the first seven columns, with MAP_GROUP_NAME at map_group_id. The
	 * status column at position 7 has no constant, so CURRENT_SESSION, ordinal 7, names the column
	 * at position 8.
	 */
	public enum mappedDashboardGroupColoumn{MAP_GROUP_NAME, DASHBOARD_GROP_ID,SERVICE_ID,CREATED_BY,CREATED_DATE,MODIFIED_BY,MODIFIED_DATE,CURRENT_SESSION};

	public static String queryTableMappedDashboardGroup = "CREATE TABLE IF NOT EXISTS "+TABLE_MAPPED_DASHBOARD_GROUP+"("
			+MAP_GROUP_ID+" int(11) ,"
			+DASHBOARD_GROP_ID+" int(11),"+SERVICE_ID+" int(11),"+CREATED_BY+" int(11),"+CREATED_DATE+" varchar(10),"
			+MODIFIED_BY+" int(11),"+MODIFIED_DATE+" varchar(10),"+STATUS+" int(2),"
			+CURRENT_SESSION+" varchar(30)"+");";

	/**
	 * The table opens with dashboard_group_id, which has no constant, so each ordinal is one less
	 * than its column position: GROUP_NAME, ordinal 0, is column 1, and STATUS, ordinal 9, is
	 * column 10.
	 */
	public enum dashboardGroupColoumn {GROUP_NAME,GROUP_COLOR,PARENT_ID,PRODUCT_BOARD_ID,ORDER,CREATED_BY,CREATED_DATE,MODIFIED_BY,MODIFIED_DATE,STATUS};

	/**
	 * dashboard_group_id is a plain integer with no key constraint; ORDER is quoted as in
	 * resource_rack.
	 */
	public static String queryTableDashbaoardGroup = "CREATE TABLE IF NOT EXISTS "+TABLE_DASHBOARD_GROUP+"("
			+DASHBOARD_GROP_ID+" integer ,"
			+GROUP_NAME+" varchar(255),"+GROUP_COLOR+" varchar(100),"+PARENT_ID+" int(11),"
			+PRODUCT_BOARD_ID+" int(11),\""+ORDER+"\" int(11),"+CREATED_BY+" varchar(10),"+CREATED_DATE+" varchar(10),"
			+MODIFIED_BY+" int(11),"
			+MODIFIED_DATE+" varchar(10),"+STATUS+" int(2)"+");";

	/**
	 * The 11 constants follow the 11 columns of queryTableProgressReport in order, from ID at id
	 * to STATUS at status.
	 */
	public enum progressReportColoumn{ID,BOARD_CONTAINER_ID,BOARD_SERVICE_ID,USER_ID,TOTAL_TIME,TOTAL_SITTINGS,CREATED_BY,
		CREATED_DATE
		,MODIFIED_BY,MODIFIED_DATE,STATUS};

	/**
	 * id carries no key constraint, and total_time is declared as text (varchar(20)), while
	 * total_sittings is an integer.
	 */
	public static String queryTableProgressReport = "CREATE TABLE IF NOT EXISTS "+TABLE_PROGRESS_REPORT+"("
			+ID+" int(11) ,"
			+BOARD_CONTAINER_ID+" int(11),"+BOARD_SERVICE_ID+" int(11),"+USER_ID+" int(11),"+TOTAL_TIME+" varchar(20),"
			+TOTAL_SITTINGS+" int(11),"+CREATED_BY+" varchar(10),"
			+CREATED_DATE+" varchar(10),"
			+MODIFIED_BY+" int(11),"+MODIFIED_DATE+" varchar(10),"+STATUS+" int(2)"+");";

	}
