/*
 * Builds the SQLite schema for a database file kept under the external storage directory, as a
 * SQLiteOpenHelper subclass whose only SQL is CREATE TABLE statements held in static strings. The
 * constructor fixes the file path and schema version 4, but nothing opens until the first
 * getReadableDatabase or getWritableDatabase call. On a file with no stored version, onCreate runs
 * 29 CREATE TABLE statements, covering lesson plans, quizzes, notifications, notes, mentors, JEE
 * papers and progress tables, and then logs some of them. The class has no query or insert
 * methods; closeDB closes the shared connection, and onUpgrade leaves existing files untouched.
 */
package com.Mivinex.Sysavan.SdCardFunctionalty.Database_Sd;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import com.com.em.util.LogEm;
import com.com.em.util.Constants;

public class DataBaseHelperLoliPop extends SQLiteOpenHelper {

	/**
	 * user_id and license_id match column names in several tables below, so callers can use these
	 * keys when building queries against those tables.
	 */
	public static final String KEY_USER_ID = "user_id";
	public static final String KEY_SD_CARD_ID = "sd_card_id";
	public static final String KEY_LIC_ID = "license_id";
	public static final String KEY_TABLET_ID = "tablet_id";
	public static final String KEY_LIC_START_DATE = "lic_start_date";
	public static final String KEY_LIC_EXPIRY_DATE = "lic_expiry_date";
	public static final String KEY_BUFFER_EXPIRY_DATE = "buffer_expiry_date";
	public static final String KEY_LIC_INFO_ID = "lic_info_id";
	public static final String KEY_PROJECT_NAME = "project_name";
	public static final String KEY_LIC_STATUS = "lic_status";
	public static final String KEY_ADDITIONAL = "additional";
	public static final String KEY_REN_LIC_KEY = "ren_license_key";
	public static final String KEY_REN_LIC_ID = "ren_license_id";
	public static final String KEY_EMAIL = "email";
	public static final String KEY_LAST_LAUNCH = "lastlaunchtime";
	/**
	 * Evaluated once, when the class is loaded, so the external storage directory is read at that
	 * moment. The constructor builds the same path again on its own.
	 */
	private static final String DB_NAME_PATH = Environment.getExternalStorageDirectory() + "/" + Constants.INTERNALDBNAME + "/"
			+ "emtabletDb.db";
	private static final String DB_NAME = "emtabletDb.db";
	/**
	 * SQLiteOpenHelper compares this with the version stored in the file. A file at version 0 gets
	 * onCreate, and a lower nonzero version gets onUpgrade. Raising it therefore never re-runs the
	 * CREATE statements on existing installs.
	 */
	private static final int DATABASE_VERSION = 4;
	private SQLiteDatabase db, database;

	/**
	 * Public and not final, so any caller can reassign them. As declared they equal the names in
	 * CREATE_FOR_JEE_USER_FORMULA and CREATE_TABLE_MCT_STATUS, and those two must be kept in step.
	 */
	public static String TABLE_JEE_USER_FORMULA = "jee_user_formula";
	public static String TABLE_MCT_STAT = "mct_status";
	/**
	 * plan_id uses AUTOINCREMENT, so SQLite never hands out a rowid used before, even after the
	 * highest row is deleted. created_on and modified_on are filled only on insert; no trigger
	 * updates modified_on, so writers must set it on every update. The VARCHAR columns with
	 * DEFAULT 0 have text affinity and store the text '0'.
	 */
	private static String T_LESSION_PLAN_TABLE_CREATE = "CREATE TABLE t_lesson_plan (" + "`plan_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
			+ "for_google_calender VARCHAR," + "`created_on` DATETIME DEFAULT CURRENT_TIMESTAMP," + "`modified_on` DATETIME DEFAULT CURRENT_TIMESTAMP,"
			+ "`is_completed` INTEGER," + "`is_reminded` INTEGER," + "`is_started` INTEGER," + "`plan_date` DATE," + "`end_date` DATE, "
			+ "`subject_rack_id` INTEGER," + "`node_id` INTEGER," + "`user_id` INTEGER," + "`package_usage_id` INTEGER," + "`lesson_name` VARCHAR,"
			+ "`type` VARCHAR," + "`uuid` VARCHAR," + "`status` INTEGER," + "`plan_time` TEXT," + "`end_time` TEXT," + "`assign_user_id` INTEGER,"
			+ "`assign_type` VARCHAR," + "`is_row_sync` VARCHAR DEFAULT 0,"
			+ "`is_row_updated` VARCHAR DEFAULT 0, " + "color_code VARCHAR DEFAULT 0," + "`license_id` VARCHAR DEFAULT 0," + "`subject_id` VARCHAR DEFAULT 0)";

	/**
	 * A column declared INTEGER and named alone in PRIMARY KEY (id) becomes an alias for the
	 * rowid. An insert without id gets the largest existing id plus one, and a deleted top id can
	 * be reused, unlike the AUTOINCREMENT keys elsewhere. The quiz, notification, note, attachment
	 * and jee_user_formula tables follow the same rule.
	 */
	private static String PROGRESS_REPORT_TABLE_CREATE = "CREATE TABLE progress_report (" + "`id` INTEGER," + "`board_container_id` INTEGER,"
			+ "`board_service_id` INTEGER," + "`board_name` VARCHAR," + "`section_name` VARCHAR," + "`product_name` VARCHAR," + "`class_name` VARCHAR,"
			+ "`user_id` INTEGER," + "`total_time` TEXT," + "`uuid` VARCHAR," + "`total_sittings` INTEGER," + "`created_by` INTEGER,"
			+ "`created_date` DATETIME DEFAULT CURRENT_TIMESTAMP," + "`modified_by` INTEGER," + "`modified_date` DATETIME DEFAULT CURRENT_TIMESTAMP,"
			+ "`status` VARCHAR," + "`is_row_sync` VARCHAR DEFAULT 0," + "`license_id` VARCHAR DEFAULT 0," + "PRIMARY KEY (id))";

	/**
	 * Holds no user_id or license_id, so its rows can only be tied to a user through the
	 * quiz_set_chapter_ques_id value they carry.
	 */
	private static String QUIZ_ANS_TABLE_CREATE = ("CREATE TABLE quiz_ans (" + "`test_ans_auto_id` INTEGER," + "`quiz_set_chapter_ques_id` INTEGER,"
			+ "`user_ans` VARCHAR," + "`ans_status` VARCHAR," + "`test_ans_status` VARCHAR,"
			+ "`modified_date` DATETIME DEFAULT CURRENT_TIMESTAMP,"
			+ "PRIMARY KEY (test_ans_auto_id))");

	/**
	 * date_attempted and modified_date both take the insert time by default, so both hold the same
	 * value until a writer changes one of them.
	 */
	private static String QUIZ_LEVEL_ATTEMT_STATUS_TABLE_CREATE = ("CREATE TABLE quiz_level_attempt_status (" + "`level_attempt_id` INTEGER,"
			+ "`last_level_id` INTEGER," + "`user_id` INTEGER," + "`board_class_subject_chapter_id` INTEGER," + "`status` VARCHAR,"
			+ "`date_attempted` DATETIME DEFAULT CURRENT_TIMESTAMP,"
			+ "`modified_date` DATETIME DEFAULT CURRENT_TIMESTAMP," + "PRIMARY KEY (level_attempt_id))");

	/**
	 * set_user_response is TEXT with no size limit. Like the other VARCHAR columns, the declared
	 * type only sets text affinity and SQLite enforces no length.
	 */
	private static String QUIZ_SET_TABLE_CREATE = ("CREATE TABLE quiz_set (" + "`set_id` INTEGER," + "`user_id` INTEGER," + "`level_id` INTEGER,"
			+ "`uuid` VARCHAR," + "`test_type` VARCHAR," + "`service_id` INTEGER," + "`total_ques` INTEGER," + "`set_time` VARCHAR,"
			+ "`set_user_response` TEXT," + "`user_time_taken` VARCHAR," + "`set_date_added` DATETIME DEFAULT CURRENT_TIMESTAMP,"
			+ "`modified_date` DATETIME DEFAULT CURRENT_TIMESTAMP," + "`set_status` VARCHAR, "
			+ "`is_row_sync` VARCHAR DEFAULT 0, " + "`license_id` VARCHAR DEFAULT 0,"

			+ "PRIMARY KEY (set_id))");

	/**
	 * The column name board_classs_subject_chapter_id is spelled with three s's here and in
	 * quiz_set_ques, so queries must use that exact spelling.
	 */
	private static String QUIZ_SET_CHAPTER_TABLE_CREATE = ("CREATE TABLE quiz_set_chapter (" + "`quiz_set_chapter_id` INTEGER," + "`set_id` INTEGER,"
			+ "`board_classs_subject_chapter_id` INTEGER,"
			+ "`modified_date` DATETIME DEFAULT CURRENT_TIMESTAMP," + "PRIMARY KEY (quiz_set_chapter_id))");

	/**
	 * No constraint links this table to quiz_set_chapter. Deleting a chapter row leaves its
	 * question rows in place.
	 */
	private static String QUIZ_SET_CHAPTER_QUES_TABLE_CREATE = ("CREATE TABLE quiz_set_chapter_ques (" + "`quiz_set_chapter_ques_id` INTEGER,"
			+ "`quiz_set_chapter_id` INTEGER," + "`question_id` INTEGER,"
			+ "`modified_date` DATETIME DEFAULT CURRENT_TIMESTAMP," + "PRIMARY KEY (quiz_set_chapter_ques_id))");

	private static String QUIZ_SET_QUES_TABLE_CREATE = ("CREATE TABLE quiz_set_ques (" + "`quiz_set_ques_id` INTEGER," + "`set_id` INTEGER,"
			+ "`board_classs_subject_chapter_id` INTEGER," + "`question_id` INTEGER," + "`modified_date` DATETIME DEFAULT CURRENT_TIMESTAMP,"
			+ "PRIMARY KEY (quiz_set_ques_id))");

	/**
	 * DEFAULT (0) uses a parenthesized expression and has the same effect as DEFAULT 0. The text
	 * affinity of is_row_sync stores it as '0'.
	 */
	private static String NOTIFICATION_TABLE_CREATE = ("CREATE TABLE notification (" + "`notification_id` INTEGER,"
			+ "`notification_text` VARCHAR," + "`userid` INTEGER," + "`type_id` INTEGER," + "`seen` VARCHAR," + "`relation_id` INTEGER,"
			+ "`notification_url` VARCHAR," + "`notification_status` VARCHAR," + "`notification_uuid` VARCHAR," + "`created_by` INTEGER,"
			+ "`created_date` DATETIME DEFAULT CURRENT_TIMESTAMP," + "`modified_by` INTEGER," + "`modified_date` DATETIME DEFAULT CURRENT_TIMESTAMP,"
			+ "is_row_sync VARCHAR DEFAULT (0) ," 
			+ "notification_type_id INTEGER,"
			+ "notification_type_name VARCHAR,"
			+ "notification_expiry_date VARCHAR, "
			+ "notification_type_detail VARCHAR, "
			+ "notification_expiry_detail VARCHAR,"+ "`license_id` VARCHAR DEFAULT 0," + "`subject_id` VARCHAR DEFAULT 0,"

			+ "PRIMARY KEY (notification_id))");

	/*
	 * -------------------------------Notes-----------------------------------
	 */

	private static String NOTE_PLAN_TABLE_CREATE = ("CREATE TABLE note_table (" + "`note_id` INTEGER," + "`server_note_id` INTEGER,"
			+ "`note_created_on` DATETIME DEFAULT CURRENT_TIMESTAMP," + "`class_id` INTEGER," + "`subject_id` INTEGER," + "`sub_subject_id` INTEGER,"
			+ "`chapter_id` INTEGER," + "`topic_id` INTEGER," + "`lesson_name` VARCHAR," + "`subject_name` VARCHAR," + "`note_tital` VARCHAR,"
			+ "`note_text` VARCHAR," + "`note_attachment` VARCHAR," + "`note_attachment_img` VARCHAR," + "`type` VARCHAR," + "`uuid` VARCHAR,"
			+ "`status` INTEGER," + "`is_row_sync` VARCHAR DEFAULT 0," 
			
			+ "`is_row_updated` VARCHAR DEFAULT 0, "+"color_code VARCHAR DEFAULT 0,"
			+ "`license_id` VARCHAR DEFAULT 0," + "`extra_field` VARCHAR DEFAULT 0,"

			+ "PRIMARY KEY (note_id))");

	/*-----------------table to store Note attachment-----------------------*/

	private static String NOTE_ATTACHMENT_TABLE_CREATE = ("CREATE TABLE note_attachment_table (" + "`attachment_id` INTEGER,"
			+ "`server_resource_id` INTEGER," + "`server_note_id` INTEGER," + "`note_attachment_id` INTEGER," + "`attachment_thumb_one` VARCHAR,"
			+ "`attachment_thumb_two` VARCHAR," + "attachment_bitmap BLOB," + "`is_row_sync` VARCHAR DEFAULT 0,"
			+ "`download_status` INTEGER DEFAULT 0,"
			 + "status INTEGER DEFAULT 0,"
			+ "PRIMARY KEY (attachment_id))");

	/**
	 * Declares no primary key, so identical rows can be inserted more than once and rows differ
	 * only by their implicit rowid. Column names are spelled as they stand (addtional1,
	 * additional2).
	 */
	private static String CREATE_TABLE_MCT_STATUS = ("CREATE TABLE mct_status (" + "`license_id` INTEGER," + "`subject_sub_subject` INTEGER,"
			+ "`chapter_topic_id` INTEGER," + "`chapter_topic_name` VARCHAR," + "`status` INTEGER," + "`addtional1` VARCHAR," + "`additional2` VARCHAR"
			+ ")");

	/**
	 * status starts at 0 and joining_date at the insert time when an insert leaves them out. id is
	 * AUTOINCREMENT, so ids are never reused.
	 */
	private static String CREATE_TABLE_MENTOR = "CREATE TABLE t_student_and_mentor (id INTEGER PRIMARY KEY AUTOINCREMENT," + "`license_id` INTEGER,"
			+ "`student_id` INTEGER," + "mentor_id  INTEGER," + "`mentor_name` VARCHAR,"+"`mentor_email` VARCHAR," + "subject_id INTEGER," + "`status` INTEGER DEFAULT 0,"
			+ "request_initiator INTEGER," + "joining_date DATETIME DEFAULT CURRENT_TIMESTAMP," + "mentor_pic_name TEXT,"
			+ "custom_board_rack_id INTEGER," + "board_name TEXT," + "class_id INTEGER," + "class_name TEXT" + ")";

	/**
	 * mentor_table_id is a plain INTEGER with no foreign-key constraint, so rows here survive
	 * deletion of any t_student_and_mentor row.
	 */
	private static String CREATE_TABLE_MENTOR_SUBJECT =
			"CREATE TABLE t_student_and_mentor_subject (id INTEGER PRIMARY KEY AUTOINCREMENT," + "mentor_table_id INTEGER,"
					+ "`license_id` INTEGER," + "mentor_id INTEGER," + "class_id INTEGER," + "class_name TEXT," + "subject_id INTEGER,"
					+ "subject_name TEXT," + "`status` INTEGER DEFAULT 0," + "joining_date DATETIME DEFAULT CURRENT_TIMESTAMP," + "request_initiator INTEGER"
					+ ")";

	/**
	 * paperMarks and paperEvaluatedScore are REAL, so fractional marks such as 2.5 keep their
	 * fraction. The id columns default to 0 rather than NULL when left out.
	 */
	private static String CREATE_TABLE_MENTOR_PAPER_DETAILS =
			"CREATE TABLE t_mentor_paper_details (id INTEGER PRIMARY KEY AUTOINCREMENT," + "mentorId INTEGER DEFAULT 0," + "mentorName TEXT,"
					+ "board_id INTEGER DEFAULT 0," + "customboard_id INTEGER DEFAULT 0," + "subjectId  INTEGER DEFAULT 0," + "subjectName TEXT,"
					+ "class_id INTEGER DEFAULT 0," + "className TEXT," + "paper_id INTEGER DEFAULT 0," + "paperName TEXT," + "paperMarks REAL,"
					+ "paperEvaluatedScore REAL," + "paperAttemptStatus TEXT," + "paperEvaluateStatus TEXT," + "paperTimeDuration TEXT,"
					+ "paperInstructions TEXT," + "paperSource TEXT," + "`license_id` INTEGER," + "`status` INTEGER DEFAULT 0" + ")";

	private static String CREATE_TABLE_MENTOR_QUESTION_DETAILS =
			"CREATE TABLE t_mentor_question_details (id INTEGER PRIMARY KEY AUTOINCREMENT," + "paper_id INTEGER DEFAULT 0," + "question TEXT,"
					+ "questionmark REAL," + "explanatation_type TEXT," + "`status` INTEGER DEFAULT 0" + ")";

	/**
	 * license_id is TEXT here, while mentor tables declare it INTEGER. A value of 12 written here
	 * is stored as the text '12'.
	 */
	private static String CREATE_FOR_PDF = "CREATE TABLE pdf_service_update_table (id INTEGER PRIMARY KEY AUTOINCREMENT," + "rack_id INTEGER,"
			+ "pdf_path TEXT," + "license_id TEXT," + "local_pdf_path TEXT," + "status_id INTEGER" + ")";
	
	/**
	 * user_formula_id becomes the rowid alias through the single-column PRIMARY KEY, and both date
	 * columns default to the insert time.
	 */
	private static String CREATE_FOR_JEE_USER_FORMULA = ("CREATE TABLE jee_user_formula (" + "`user_formula_id` INTEGER,"
			+ "`user_id` INTEGER," + "`formula_id` INTEGER," + "`imp_flag` INTEGER," + "`created_date` DATETIME DEFAULT CURRENT_TIMESTAMP,"
			+ "`updated_date` DATETIME DEFAULT CURRENT_TIMESTAMP," + "`chapter_id` INTEGER," + "PRIMARY KEY (user_formula_id))");

	
	//---------------JEE Details --------------//
	
	private static String CREATE_JEE_DETAILS = "CREATE TABLE jee_details ("
			+"`id` INTEGER PRIMARY KEY AUTOINCREMENT,"
			+"`user_id` INTEGER,"
			+"`paper_id` INTEGER,"
			+"`lms_paper_id` INTEGER,"
			+"`allowted_time` TEXT,"
			+"`my_time` TEXT,"
			+"`score` TEXT,"
			+"`max_marks` INTEGER,"
			+"`percentage_score` TEXT,"
			+"`total_questions` INTEGER,"
			+"`right_count` INTEGER,"
			+"`wrong_count` INTEGER,"
			+"`skipped_count` INTEGER,"
			+"`partial_count` INTEGER,"
			+"`creation_date` DATETIME DEFAULT CURRENT_TIMESTAMP,"
			+"`status` INTEGER,"
			+"licence_id TEXT)";
    
	
	//--------------- JEE MCQ -------------//
	
	private static String CREATE_JEE_MCQ = "CREATE TABLE jee_mcq ("
			+"`jee_id` INTEGER PRIMARY KEY AUTOINCREMENT,"
			+"`jee_details_id` INTEGER,"
			+"`jee_key` INTEGER,"
			+"`service_id` INTEGER,"
			+"`container_id` INTEGER,"
			+"`parent_question_id` INTEGER,"
			+"`question_id` INTEGER,"
			+"`marks` INTEGER,"
			+"`question_number` INTEGER,"
			+"`creation_date` DATETIME DEFAULT CURRENT_TIMESTAMP,"
			+"`updation_date` DATETIME DEFAULT CURRENT_TIMESTAMP,"
			+"licence_id TEXT,"
			+"questionStatus TEXT)";
	
	
	
   
	//---------------JEE MCQ Answers -------------//
	
	private static String CREATE_JEE_MCQ_ANSWER = "CREATE TABLE jee_mcq_answers ("
			+"`id` INTEGER PRIMARY KEY AUTOINCREMENT,"
			+"`jee_id` INTEGER,"
			+"`user_answer_id` INTEGER,"
			+"`user_answer` TEXT,"
			+"`created_date` DATETIME DEFAULT CURRENT_TIMESTAMP,"
			+"`updated_date` DATETIME DEFAULT CURRENT_TIMESTAMP,"
			+"`status` INTEGER,"
			+"licence_id TEXT)";
	
	//----------------- JEE MCQ SCORE -------------------//
	
	private static String CREATE_JEE_MCQ_SCORE = "CREATE TABLE jee_mcq_score ("
			+"`id` INTEGER PRIMARY KEY AUTOINCREMENT,"
			+"`jee_key` INTEGER,"
			+"`score` TEXT,"
			+"`timetaken` INTEGER,"
			+"`created_date` DATETIME DEFAULT CURRENT_TIMESTAMP,"
			+"`updated_date` DATETIME DEFAULT CURRENT_TIMESTAMP,"
			+"`status` INTEGER,"
			+"licence_id TEXT)";
	
	///------------------------ Progress report -----------------///
	
	
	 private static String CREATE_TABLE_SUBJECT_LEVEL_PROGRESS = "CREATE TABLE pr_subject_level_progress ("
				+"subject_progress_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+"`rack_id` INTEGER,"
				+"`rack_type_id` INTEGER,"
				+"`parent_rack_id` INTEGER,"
				+"`learn_progress_self` FLOAT DEFAULT '0.0',"
				+"`learn_progress_child` FLOAT DEFAULT '0.0',"
				+"`practice_progress_self` FLOAT DEFAULT '0.0',"
				+"`practice_progress_child` FLOAT DEFAULT '0.0',"
				+"`test_progress_self` FLOAT DEFAULT '0.0',"
				+"`test_progress_child` FLOAT DEFAULT '0.0',"
				+"`test_progress_status` INTEGER DEFAULT '0');";
				
				 /**
				  * Has the same columns and defaults as the subject-level table above. A row
				  * inserted with only rack ids reads 0.0 for every progress value and 0 for
				  * test_progress_status, because the quoted defaults are converted by the columns'
				  * numeric affinity.
				  */
				 private static String CREATE_TABLE_UNIT_LEVEL_PROGRESS = "CREATE TABLE pr_unit_level_progress ("
						+"unit_progress_id INTEGER PRIMARY KEY AUTOINCREMENT,"
						+"`rack_id` INTEGER,"
						+"`rack_type_id` INTEGER,"
						+"`parent_rack_id` INTEGER,"
						+"`learn_progress_self` FLOAT DEFAULT '0.0',"
						+"`learn_progress_child` FLOAT DEFAULT '0.0',"
						+"`practice_progress_self` FLOAT DEFAULT '0.0',"
						+"`practice_progress_child` FLOAT DEFAULT '0.0',"
						+"`test_progress_self` FLOAT DEFAULT '0.0',"
						+"`test_progress_child` FLOAT DEFAULT '0.0',"
						+"`test_progress_status` INTEGER DEFAULT '0');";
						
						
						/**
						 * Has the same shape as the unit and subject tables, with its own
						 * AUTOINCREMENT key, chapter_progress_id.
						 */
						private static String CREATE_TABLE_CHAPTER_LEVEL_PROGRESS = "CREATE TABLE pr_chapter_level_progress ("
								+"chapter_progress_id INTEGER PRIMARY KEY AUTOINCREMENT,"
								+"`rack_id` INTEGER,"
								+"`rack_type_id` INTEGER,"
								+"`parent_rack_id` INTEGER,"
								+"`learn_progress_self` FLOAT DEFAULT '0.0',"
								+"`learn_progress_child` FLOAT DEFAULT '0.0',"
								+"`practice_progress_self` FLOAT DEFAULT '0.0',"
								+"`practice_progress_child` FLOAT DEFAULT '0.0',"
								+"`test_progress_self` FLOAT DEFAULT '0.0',"
								+"`test_progress_child` FLOAT DEFAULT '0.0',"
								+"`test_progress_status` INTEGER DEFAULT '0');";
								
								
							/**
							 * Has the same shape as the chapter table. The rack_id and
							 * parent_rack_id values carry no constraint between levels.
							 */
							private static String CREATE_TABLE_TOPIC_LEVEL_PROGRESS = "CREATE TABLE pr_topic_level_progress ("
										+"topic_progress_id INTEGER PRIMARY KEY AUTOINCREMENT,"
										+"`rack_id` INTEGER,"
										+"`rack_type_id` INTEGER,"
										+"`parent_rack_id` INTEGER,"
										+"`learn_progress_self` FLOAT DEFAULT '0.0',"
										+"`learn_progress_child` FLOAT DEFAULT '0.0',"
										+"`practice_progress_self` FLOAT DEFAULT '0.0',"
										+"`practice_progress_child` FLOAT DEFAULT '0.0',"
										+"`test_progress_self` FLOAT DEFAULT '0.0',"
										+"`test_progress_child` FLOAT DEFAULT '0.0',"
										+"`test_progress_status` INTEGER DEFAULT '0');";
										
									/**
									 * The three *_child columns default to -1.0 instead of 0.0. A
									 * row inserted without child values reads -1.0 there, unlike
									 * the four higher-level tables.
									 */
									private static String CREATE_TABLE_CONCEPT_LEVEL_PROGRESS = "CREATE TABLE pr_concept_level_progress ("
												+"concept_progress_id INTEGER PRIMARY KEY AUTOINCREMENT,"
												+"`rack_id` INTEGER,"
												+"`rack_type_id` INTEGER,"
												+"`parent_rack_id` INTEGER,"
												+"`learn_progress_self` FLOAT DEFAULT '0.0',"
												+"`learn_progress_child` FLOAT  DEFAULT '-1.0',"
												+"`practice_progress_self` FLOAT DEFAULT '0.0',"
												+"`practice_progress_child` FLOAT DEFAULT '-1.0',"
												+"`test_progress_self` FLOAT DEFAULT '0.0',"
												+"`test_progress_child` FLOAT DEFAULT '-1.0',"
												+"`test_progress_status` INTEGER DEFAULT '0');";
	
												
							/**
							 * progress and total_count have no default, so they read NULL until
							 * written. The table has the same columns as
							 * pr_servicewise_learnpractice_progress.
							 */
							private static String CREATE_TABLE_SERVICEWISE_TEST_PROGRESS = "CREATE TABLE pr_servicewise_test_progress ("
														+"test_progress_id INTEGER PRIMARY KEY AUTOINCREMENT,"
														+"`rack_id` INTEGER,"
														+"`rack_type_id` INTEGER,"
														+"`service_id` INTEGER,"
														+"`service_group` VARCHAR,"
														+"`progress` FLOAT,"
														+"`total_time` VARCHAR,"
														+"`total_count` INTEGER);";
					/**
					 * Has the same layout as the test table above, keyed by learn_progress_id. The
					 * two tables are kept apart only by name.
					 */
					private static String CREATE_TABLE_SERVICEWISE_LEARNPRACTICE_PROGRESS = "CREATE TABLE pr_servicewise_learnpractice_progress ("
								+"learn_progress_id INTEGER PRIMARY KEY AUTOINCREMENT,"
								+"`rack_id` INTEGER,"
								+"`rack_type_id` INTEGER,"
								+"`service_id` INTEGER,"
								+"`service_group` VARCHAR,"
								+"`progress` FLOAT,"
								+"`total_time` VARCHAR,"
								+"`total_count` INTEGER);";
																						
										
	private Context context;

	/**
	 * Only stores the arguments. The path string is fixed from the external storage directory at
	 * this point, and the file is not opened or created until a getter is first called. A null
	 * CursorFactory gives the default cursor class.
	 */
	public DataBaseHelperLoliPop(Context context) {
		super(context, Environment.getExternalStorageDirectory() + "/" + Constants.INTERNALDBNAME + "/" + "emtabletDb.db",
				null, DATABASE_VERSION);
		this.context = context;
	}

	/**
	 * SQLiteOpenHelper calls this inside a transaction when the file has no stored version. If any
	 * execSQL throws, everything rolls back, the version stays 0, and the next open tries all of
	 * onCreate again.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

		// No table declares a foreign key or trigger, so the order of these statements does not
		// matter for correctness. A new table can be added anywhere in the list.
		db.execSQL(CREATE_FOR_JEE_USER_FORMULA);

		db.execSQL(T_LESSION_PLAN_TABLE_CREATE);
		db.execSQL(PROGRESS_REPORT_TABLE_CREATE);
		db.execSQL(QUIZ_ANS_TABLE_CREATE);
		db.execSQL(QUIZ_LEVEL_ATTEMT_STATUS_TABLE_CREATE);
		db.execSQL(QUIZ_SET_TABLE_CREATE);
		db.execSQL(QUIZ_SET_CHAPTER_TABLE_CREATE);
		db.execSQL(QUIZ_SET_CHAPTER_QUES_TABLE_CREATE);
		db.execSQL(QUIZ_SET_QUES_TABLE_CREATE);
		db.execSQL(NOTIFICATION_TABLE_CREATE);
		db.execSQL(NOTE_PLAN_TABLE_CREATE);
		db.execSQL(NOTE_ATTACHMENT_TABLE_CREATE);

		db.execSQL(CREATE_TABLE_MCT_STATUS);

		db.execSQL(CREATE_TABLE_MENTOR);
		db.execSQL(CREATE_TABLE_MENTOR_SUBJECT);
		db.execSQL(CREATE_FOR_PDF);
		db.execSQL(CREATE_TABLE_MENTOR_PAPER_DETAILS);
		db.execSQL(CREATE_TABLE_MENTOR_QUESTION_DETAILS);
	    
		
		// No constraint links the four JEE tables, so deleting a row in one never removes or
		// blocks rows in another. Callers must clean up related rows themselves.
		db.execSQL(CREATE_JEE_DETAILS);
		db.execSQL(CREATE_JEE_MCQ);
		db.execSQL(CREATE_JEE_MCQ_ANSWER);
		db.execSQL(CREATE_JEE_MCQ_SCORE);
		
		
		// Seven progress tables are created, one per level plus two service-wise tables. All use
		// AUTOINCREMENT keys, so their sqlite_sequence entries start here.
		db.execSQL(CREATE_TABLE_SUBJECT_LEVEL_PROGRESS);
		db.execSQL(CREATE_TABLE_UNIT_LEVEL_PROGRESS);
		db.execSQL(CREATE_TABLE_CHAPTER_LEVEL_PROGRESS);
		db.execSQL(CREATE_TABLE_TOPIC_LEVEL_PROGRESS);
		db.execSQL(CREATE_TABLE_CONCEPT_LEVEL_PROGRESS);
		db.execSQL(CREATE_TABLE_SERVICEWISE_TEST_PROGRESS);
		db.execSQL(CREATE_TABLE_SERVICEWISE_LEARNPRACTICE_PROGRESS);
		
		
		// Logging runs only after every execSQL has returned, so a failing statement throws before
		// anything is logged. Only the first twelve statements go through Log.e, five more go
		// through LogEm, and the JEE and progress statements are not logged.
		Log.e("EM", "createTable:All Table Bhole Baba::" + T_LESSION_PLAN_TABLE_CREATE);
		Log.e("EM", "createTable:All Table Bhole Baba::" + PROGRESS_REPORT_TABLE_CREATE);
		Log.e("EM", "createTable:All Table Bhole Baba::" + QUIZ_ANS_TABLE_CREATE);
		Log.e("EM", "createTable:All Table Bhole Baba::" + QUIZ_LEVEL_ATTEMT_STATUS_TABLE_CREATE);
		Log.e("EM", "createTable:All Table Bhole Baba::" + QUIZ_SET_TABLE_CREATE);
		Log.e("EM", "createTable:All Table Bhole Baba::" + QUIZ_SET_CHAPTER_TABLE_CREATE);
		Log.e("EM", "createTable:All Table Bhole Baba::" + QUIZ_SET_CHAPTER_QUES_TABLE_CREATE);
		Log.e("EM", "createTable:All Table Bhole Baba::" + QUIZ_SET_QUES_TABLE_CREATE);
		Log.e("EM", "createTable:All Table Bhole Baba::" + NOTIFICATION_TABLE_CREATE);
		Log.e("EM", "createTable NOte :::" + NOTE_PLAN_TABLE_CREATE);
		Log.e("EM", "createTable NOte :::" + NOTE_ATTACHMENT_TABLE_CREATE);
		Log.e("EM", "createTable MCT Status :::" + CREATE_TABLE_MCT_STATUS);
		
		LogEm.e("Em", ":::::::::::::::::::Mentor Table:::::::::::::" + CREATE_TABLE_MENTOR);
		LogEm.e("Em", ":::::::::::::::::::Mentor Subject table::::::::::::" + CREATE_TABLE_MENTOR_SUBJECT);
		LogEm.e("Em", ":::::::::::::::::::Pdf Content update Table::::::::::::" + CREATE_FOR_PDF);
		LogEm.e("Em", ":::::::::::::::::::Mentor Paper::::::::::::" + CREATE_TABLE_MENTOR_PAPER_DETAILS);
		LogEm.e("Em", ":::::::::::::::::::Mentor Paper Question::::::::::::" + CREATE_TABLE_MENTOR_QUESTION_DETAILS);

	}


	/**
	 * getReadableDatabase returns the helper's open connection if there is one. Closing it affects
	 * every holder of that object, who must call a getter again before further use. If nothing was
	 * open, the call first opens the file, running onCreate or onUpgrade as needed, and then
	 * closes it.
	 */
	public void closeDB() {
		SQLiteDatabase db = getReadableDatabase();
		if (db != null && db.isOpen())
			db.close();
	}

	/**
	 * SQLiteOpenHelper calls this when the stored version is below DATABASE_VERSION and then
	 * records the new version. Tables created by an earlier onCreate are kept exactly as they
	 * were.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// No schema migration between versions.
	}

}
