/*
 * Builds the SQL `CREATE TABLE` statements for the app's local database as string fields, one per
 * table, all assembled when the class is initialized. Every table and column name is read from
 * constants in EMTestPrepDataBaseValues, so queries that use the same constants name the same
 * columns without repeating the literals. Most tables get an `integer primary key autoincrement`
 * id first and store everything else as text. No statement here declares a unique, foreign-key or
 * check constraint, so the only rules the database keeps are the key and the default on one
 * counter column. Nothing in the class runs the SQL: a table exists only once its string is
 * executed against a database.
 */
package com.Mivinex.Sysavan.Database;

/**
 * Has no constructor, methods or access modifiers on its fields, so the statements are
 * package-private static strings read directly by classes in the same package. The fields are not
 * final. Because Java string concatenation turns a null operand into the four letters null, a
 * constant that is null at class initialization would produce a column or table literally named
 * null rather than an error.
 */
public class All_DB_Tables
{

    /**
     * The only statement built partly from literal column names rather than constants, and the
     * only one written in upper-case `CREATE TABLE`, which SQL treats the same as the lower-case
     * form. It uses the login table-name constant for its table name. It has no declared key
     * column, so SQLite's implicit rowid is the only row identity. Some fragments have no space
     * after the comma, which SQL accepts.
     */
    static String create_app_version_table_query = "CREATE TABLE " + EMTestPrepDataBaseValues.login_table_name
            + " (app_cut_off_date text, app_start_date text," +
            "app_url text," +
            "app_version_id text," +
            "app_nid text," +
            "app_node_title text)";

    /**
     * Board list: an autoincrement id plus a title and a separate text board identifier. The text
     * identifier is a plain column with no uniqueness rule, so inserting the same board twice
     * leaves two rows, and only the autoincrement id tells them apart.
     */
    static String tab_board = "create table " + EMTestPrepDataBaseValues.BOARD_TABLE + " ( "
            + EMTestPrepDataBaseValues.BOARD_TABLE_ID + " integer primary key autoincrement not null, "
            + EMTestPrepDataBaseValues.BOARD_TITTLE + " text, "
            + EMTestPrepDataBaseValues.BOARD_ID + " text )";

    /**
     * Class list. Unlike the board table, the key omits `not null`. In SQLite an integer primary
     * key aliases the rowid, and inserting null there assigns the next id, so the two declarations
     * behave alike on insert. The generic `ID` constant names one column here; renaming that
     * constant renames the column wherever it is used.
     */
    static String tab_class = "create table " + EMTestPrepDataBaseValues.CLASS_TABLE + " ( "
            + EMTestPrepDataBaseValues.CLASS_TABLE_ID + " integer primary key autoincrement, "
            + EMTestPrepDataBaseValues.CLASS_RACKIDd + " text, "
            + EMTestPrepDataBaseValues.CLASS_RACKNAME + " text, "
            + EMTestPrepDataBaseValues.CLASS_RACKTYPEID + " text, "
            + EMTestPrepDataBaseValues.ID + " text, "
            + EMTestPrepDataBaseValues.CLASS_ENABLE + " text )";

    /**
     * Pairs a board name and id with a class name and id in one row. Each fragment ends with a
     * comma and a space except the last, which ends with the closing parenthesis. A new column
     * must be inserted before that last fragment with its own trailing comma, or the SQL fails to
     * parse.
     */
    static String USER_TABLE = "create table " +EMTestPrepDataBaseValues.USER_TABLE_NAME +" ( "
            +EMTestPrepDataBaseValues.USER_TABLE_ID +" integer primary key autoincrement not null, "
            +EMTestPrepDataBaseValues.USER_BOARD_NAME + " text, " +EMTestPrepDataBaseValues.USER_BOARD_ID +" text, "
            +EMTestPrepDataBaseValues.USER_CLASS_NAME +" text, " +EMTestPrepDataBaseValues.USER_CLASS_ID +" text )";

    /**
     * Subject rows carry counts, progress, flags and colours, all declared as text. With text
     * affinity, SQLite compares stored values as strings. For example, ordering by the progress
     * column puts 10 before 9, because the character 1 sorts before 9. Numeric ordering needs a
     * cast in the query.
     */
    static String TABLE_SUBJECT = "create table "+EMTestPrepDataBaseValues.SUBJECT_TABLE +" ( "
            +EMTestPrepDataBaseValues.SUBJECT_TABLE_ID +" integer primary key autoincrement, "
            +EMTestPrepDataBaseValues.SUBJECT_ID +" text, "
            +EMTestPrepDataBaseValues.SUBJECT_NAME +" text, "
            +EMTestPrepDataBaseValues.IS_MCQ_AVAILABLE +" text, "
            +EMTestPrepDataBaseValues.SUBJECT_COLOR +" text, "
            +EMTestPrepDataBaseValues.CLASS_ID + " text, "
            +EMTestPrepDataBaseValues.SUBJECT_STREAM_NAME + " text, "
            +EMTestPrepDataBaseValues.TOTAL_VIDEO +" text, "
            + EMTestPrepDataBaseValues.PROGRESS + " text, "
            + EMTestPrepDataBaseValues.SUBJECT_ICON_LPT + " text, "
            + EMTestPrepDataBaseValues.IS_PURCHASE + " text, "
            + EMTestPrepDataBaseValues.IS_OPTIONAL + " text, "
            +EMTestPrepDataBaseValues.SUBJECT_ICON+" text )";


    /**
     * Chapter rows link to a parent through a text parent-id column; no foreign key enforces that
     * the parent exists. Practise, test and learn progress are kept in three separate text
     * columns, and the price column holds a whole JSON payload as one text value that SQL cannot
     * look inside without parsing.
     */
    static String TABLE_CHAPTER = "create table " + EMTestPrepDataBaseValues.CHAPTER_TABLE + " ( "
            + EMTestPrepDataBaseValues.CHAPTER_TABLE_ID + " integer primary key autoincrement, "
            + EMTestPrepDataBaseValues.CHAPTER_ID + " text, "
            + EMTestPrepDataBaseValues.CHAPTER_ENABLE + " text, "
            + EMTestPrepDataBaseValues.CHAPTER_PARAENT_ID + " text, "
            + EMTestPrepDataBaseValues.CHAPTER_PROGRESS_PRACTISE + " text, "
            + EMTestPrepDataBaseValues.CHAPTER_PROGRESS_TEST + " text, "
            + EMTestPrepDataBaseValues.CHAPTER_IS_TOPIC_EXIT + " text, "
            + EMTestPrepDataBaseValues.CHAPTER_LPT_STATUS + " text, "
            + EMTestPrepDataBaseValues.CHAPTER_IS_PURCHASE + " text, "
            + EMTestPrepDataBaseValues.CHAPTER_PRICE_JSON + " text, "
            + EMTestPrepDataBaseValues.CHAPTER_PROGRESS_LEARN + " text, "
            + EMTestPrepDataBaseValues.CHAPTER_NAME + " text )";


    /**
     * The widest table, at 24 columns, including the key. Phone, pin code and postal code are
     * text. For example, a pin code entered as 0123 keeps its leading zero, where an integer
     * column would store 123. The session-id column is the last fragment, so a new column goes
     * before it.
     */
    static String USER_PROFILE_TABLE = "create table " +EMTestPrepDataBaseValues.USER_PROFILE_TABLE_NAME +" ( "
            +EMTestPrepDataBaseValues.USER_PROFILE_TABLE_ID +" integer primary key autoincrement not null, "
            +EMTestPrepDataBaseValues.USER_PROFILE_NAME + " text, " +EMTestPrepDataBaseValues.USER_PROFILE_GENDER +" text, "
            +EMTestPrepDataBaseValues.USER_PROFILE_COUNTRY +" text, " +EMTestPrepDataBaseValues.USER_PROFILE_STATE +" text, "
            +EMTestPrepDataBaseValues.USER_PROFILE_CITY +" text, " +EMTestPrepDataBaseValues.USER_PROFILE_PINCODE +" text, "
            +EMTestPrepDataBaseValues.USER_PROFILE_COUNTRYCODE +" text, " +EMTestPrepDataBaseValues.USER_PROFILE_MOBILE +" text, "
            +EMTestPrepDataBaseValues.USER_PROFILE_EMAIL +" text, " +EMTestPrepDataBaseValues.USER_PROFILE_BOARDID +" text, "
            +EMTestPrepDataBaseValues.USER_PROFILE_BOARDNAME +" text, " +EMTestPrepDataBaseValues.USER_PROFILE_CLASSID +" text, "
            +EMTestPrepDataBaseValues.USER_PROFILE_CLASS_NAME +" text, " +EMTestPrepDataBaseValues.USER_PROFILE_SCHOOL_NAME +" text, "
            +EMTestPrepDataBaseValues.USER_PROFILE_USER_ID +" text, " +EMTestPrepDataBaseValues.USER_PROFILE_USERNAME +" text, "
            +EMTestPrepDataBaseValues.USER_PROFILE_DISPLAY_NAME +" text, " +EMTestPrepDataBaseValues.USER_PROFILE_USER_TYPE +" text, "
            +EMTestPrepDataBaseValues.USER_PROFILE_USER_PHOTO +" text, "
            +EMTestPrepDataBaseValues.USER_PROFILE_ADDRESS +" text, " +EMTestPrepDataBaseValues.USER_PROFILE_POSTAL_CODE +" text, "
            +EMTestPrepDataBaseValues.IS_OTP_VARIFAI +" text, "
            + EMTestPrepDataBaseValues.USER_PROFILE_SESSION_ID + " text )";

    /**
     * Per-subject progress counts, scoped by user and class ids. Its final column is named by the
     * chapter table's `CHAPTER_NAME` constant rather than a study-progress constant. Changing that
     * constant therefore renames the column in both this table and the chapter table at once.
     */
    static String TABLE_STUDY_PROGRESS = "create table " + EMTestPrepDataBaseValues.STUDY_PROGRESS_TABLE + " ( "
            + EMTestPrepDataBaseValues.STUDY_PROGRESS_TABLE_ID + " integer primary key autoincrement, "
            + EMTestPrepDataBaseValues.STUDY_PROGRESS_SUBJECT_ID + " text, "
            + EMTestPrepDataBaseValues.STUDY_PROGRESS_SUBJECT_NAME + " text, "
            + EMTestPrepDataBaseValues.STUDY_PROGRESS_TOTAL_VIDEO + " text, "
            + EMTestPrepDataBaseValues.STUDY_PROGRESS_TOTAL_WATCHED_VIDEO + " text, "
            + EMTestPrepDataBaseValues.STUDY_PROGRESS_USER_ID + " text, "
            + EMTestPrepDataBaseValues.STUDY_PROGRESS_CLASS_ID + " text, "
            + EMTestPrepDataBaseValues.STUDY_PROGRESS_SUBJECT_ICON + " text, "
            + EMTestPrepDataBaseValues.CHAPTER_NAME + " text )";

    /**
     * Purchase records with validity length, valid-till date, order date, prices and amounts, all
     * as text. Date text compares character by character. It orders by time only when every value
     * shares one fixed-width, most-significant-first layout, such as year-month-day. The subject
     * list is a single text column holding the whole list.
     */
    static String MY_PACKAGES_VALIDITY_BASED_TABLE = "create table " + EMTestPrepDataBaseValues.MY_PACKAGES_VALIDITY_BASED_TABLE_NAME + " ( "
            + EMTestPrepDataBaseValues.MY_PACKAGES_VALIDITY_BASED_TABLE_ID + " integer primary key autoincrement not null, "
            + EMTestPrepDataBaseValues.MY_PACKAGES_VALIDITY_SUBJECT_NAME + " text, "
            + EMTestPrepDataBaseValues.MY_PACKAGES_VALIDITY_IN_DAYS + " text, "
            + EMTestPrepDataBaseValues.MY_PACKAGES_VALIDITY_ORDER_ID + " text, "
            + EMTestPrepDataBaseValues.MY_PACKAGES_VALIDITY_VALID_TILL + " text, "
            + EMTestPrepDataBaseValues.MY_PACKAGES_VALIDITY_INVOICE_URL + " text, "
            + EMTestPrepDataBaseValues.MY_PACKAGES_VALIDITY_PACKAGE_LOGO + " text, "
            + EMTestPrepDataBaseValues.MY_PACKAGES_VALIDITY_SYSCRIPTION_TYPE + " text, "
            + EMTestPrepDataBaseValues.MY_PACKAGES_VALIDITY_BASED_PACKAGE_NAME + " text, "
            + EMTestPrepDataBaseValues.MY_PACKAGES_VALIDITY_BASED_PACKAGE_PRICE + " text, "
            + EMTestPrepDataBaseValues.MY_PACKAGES_VALIDITY_BASED_PAID_AMOUNT + " text, "
            + EMTestPrepDataBaseValues.MY_PACKAGES_VALIDITY_BASED_INVOICE + " text, "
            + EMTestPrepDataBaseValues.MY_PACKAGES_ORDER_DATE + " text, "
            + EMTestPrepDataBaseValues.MY_PACKAGES_PAYMENT_MODE + " text, "
            + EMTestPrepDataBaseValues.MY_PACKAGES_REFERENCE_NUMBER + " text, "
            + EMTestPrepDataBaseValues.MY_PACKAGES_SUBJECT_LIST + " text, "
            + EMTestPrepDataBaseValues.MY_PACKAGES_VALIDITY_BASED_PACKAGE_VALIDITY + " text, "
            + EMTestPrepDataBaseValues.MY_PACKAGES_STATUS + " text, "
            + EMTestPrepDataBaseValues.MY_PACKAGES_USER_ID + " text, "
            + EMTestPrepDataBaseValues.MY_PACKAGES_VALIDITY_PACKAGE_COST + " text )";

    /**
     * The only table with a non-text data column: the watch count is an `INTEGER DEFAULT 0`. A row
     * inserted without a count starts at 0, so SQL arithmetic on it works from the first insert.
     * The surrounding ids and URL are text, so the subject, chapter, class, content and service
     * ids together identify a video only by string equality.
     */
    static String TABLE_MOST_WATCHED_VIDEO = "create table " + EMTestPrepDataBaseValues.MOST_WATCHED_VIDEO_TABLE + " ( "
            + EMTestPrepDataBaseValues.MOST_WATCHED_VIDEO_TABLE_ID + " integer primary key autoincrement not null, "
            + EMTestPrepDataBaseValues.WATCHED_URL + " text, "
            + EMTestPrepDataBaseValues.WATCHED_ICON_PATH + " text, "
            + EMTestPrepDataBaseValues.WATCHED_SUBJECT_NAME + " text, "
            + EMTestPrepDataBaseValues.WATCHED_CHAPTER_NAME + " text, "
            + EMTestPrepDataBaseValues.WATCHED_SUBJECT_ID + " text, "
            + EMTestPrepDataBaseValues.WATCHED_CHAPTER_ID + " text, "
            + EMTestPrepDataBaseValues.WATCHED_CLASS_ID + " text, "
            + EMTestPrepDataBaseValues.WATCHED_CONTENT_ID + " text, "
            + EMTestPrepDataBaseValues.WATCHED_LPT_STATUS + " text, "
            + EMTestPrepDataBaseValues.WATCHED_SERVICE_ID + " text, "
            + EMTestPrepDataBaseValues.WATCHED_VIDEO_COUNT + " INTEGER DEFAULT 0 )";

    /**
     * Holds stream data per class as one text payload beside a class-id text column. Nothing here
     * limits a class to a single row, so repeated inserts for one class id accumulate rows.
     */
    static String TABLE_STREAM = "create table "+EMTestPrepDataBaseValues.STREAM_TABLE +" ( "
            +EMTestPrepDataBaseValues.STREAM_TABLE_ID +" integer primary key autoincrement not null, "
            +EMTestPrepDataBaseValues.STREAM_DATA +" text, "
            +EMTestPrepDataBaseValues.STREAM_CLASS_ID +" text )";

    /**
     * Keeps recently watched data as a single text payload per row, tagged with a user id. No
     * ordering column exists beyond the autoincrement key, so the key value is the only record of
     * insertion order among a user's rows.
     */
    static String TABLE_RECENT_WATCHED_VIDEO = "create table "+EMTestPrepDataBaseValues.RECENT_WATCHED_VIDEO_TABLE +" ( "
            +EMTestPrepDataBaseValues.RECENT_WATCHED_VIDEOTABLE_ID +" integer primary key autoincrement not null, "
            +EMTestPrepDataBaseValues.RECENT_WATCHED_DATA +" text, "
            +EMTestPrepDataBaseValues.RECENT_WATCHED_VIDEO_USER_ID +" text )";

    /**
     * A text payload tagged with both class and user ids. Note the double underscore in the
     * constant names, which must be kept exactly when referring to these columns.
     */
    static String TABLE_PERFORMANCE_REPORT = "create table "+EMTestPrepDataBaseValues.PERFORMANCE_REPORT_TABLE +" ( "
            +EMTestPrepDataBaseValues.PERFORMANCE_REPORT_TABLE_ID +" integer primary key autoincrement not null, "
            +EMTestPrepDataBaseValues.PERFORMANCE_REPORT__DATA +" text, "
            +EMTestPrepDataBaseValues.PERFORMANCE_REPORT__CLASS_ID +" text, "
            +EMTestPrepDataBaseValues.PERFORMANCE_REPORT__USER_ID +" text )";

    /**
     * Same shape as the recent-watched table: one text payload plus a user id. The field name
     * starts with an underscore, and classes reading it must use that exact identifier.
     */
    static String _TABLE_RECENT_TAKEN_TEST = "create table "+EMTestPrepDataBaseValues.RECENT_TAKEN_TEST_TABLE +" ( "
            +EMTestPrepDataBaseValues.RECENT_TAKEN_TEST_TABLE_ID +" integer primary key autoincrement not null, "
            +EMTestPrepDataBaseValues.RECENT_TAKEN_TEST__DATA +" text, "
            +EMTestPrepDataBaseValues.RECENT_TAKEN_TEST__USER_ID +" text )";

    /**
     * Stores board, class and subject id triples. Without a unique constraint, the same triple can
     * be inserted any number of times, and each copy gets its own autoincrement id.
     */
    static String USERSUBSCRIPTION_TABLE = "create table " +EMTestPrepDataBaseValues.USERSUBSCRIPTION_TABLE_NAME +" ( "
            +EMTestPrepDataBaseValues.USERSUBSCRIPTION_TABLE_ID +" integer primary key autoincrement not null, "
            +EMTestPrepDataBaseValues.USERSUBSCRIPTION_BOARDID +" text, "
            +EMTestPrepDataBaseValues.USERSUBSCRIPTION_CLASSID +" text, "
            +EMTestPrepDataBaseValues.USERSUBSCRIPTION_SUBJECTID +" text )";

    /**
     * Records a stream name with a subject id and name per user, one row per subject. A user
     * choosing several subjects produces several rows sharing the same user id and stream name.
     */
    static String TABLE_SELECTED_STREAM = "create table "+EMTestPrepDataBaseValues.USERSELECTED_STREAM_TABLE_NAME +" ( "
            +EMTestPrepDataBaseValues.USERSELECTED_STREAM_TABLE_ID +" integer primary key autoincrement not null, "
            +EMTestPrepDataBaseValues.USERSELECTED_STREAM_STREAM_NAME +" text, "
            +EMTestPrepDataBaseValues.USERSELECTED_STREAM_SUBJECT_ID +" text, "
            +EMTestPrepDataBaseValues.USERSELECTED_STREAM_USER_ID +" text, "
            +EMTestPrepDataBaseValues.USERSELECTED_STREAM_SUBJECT_NAME+" text )";

    /**
     * Purchase data held as a text payload, with a data-type column beside the user and class ids.
     * The type column is what distinguishes different kinds of payload stored in the same table,
     * since the payload itself is opaque to SQL.
     */
    static String TABLE_BUY = "create table " +EMTestPrepDataBaseValues.BUY_TABLE_NAME +" ( "
            +EMTestPrepDataBaseValues.BUY_TABLE_ID  +" integer primary key autoincrement not null, "
            +EMTestPrepDataBaseValues.BUY_DATA +" text, "
            +EMTestPrepDataBaseValues.BUY_USER_ID +" text, "
            +EMTestPrepDataBaseValues.BUY_CLASS_ID +" text, "
            +EMTestPrepDataBaseValues.BUY_DATA_TYPE +" text )";

    /**
     * Test-score data as one text payload keyed by class and user ids. The column order in this
     * statement is class id before data, which differs from the performance-report table, so
     * positional inserts must follow each table's own order.
     */
    static String TABLE_TEST_SCORE = "create table " +EMTestPrepDataBaseValues.TEST_SCORE_TABLE_NAME +" ( "
            +EMTestPrepDataBaseValues.TEST_SCORE_TABLE_ID  +" integer primary key autoincrement not null, "
            +EMTestPrepDataBaseValues.TEST_SCORE_CLASS_ID  +" text, "
            +EMTestPrepDataBaseValues.TEST_SCORE_DATA +" text, "
            +EMTestPrepDataBaseValues.TEST_SCORE_USER_ID +" text )";

    /**
     * One row per subject and service combination for a user and class, with average score, usage
     * and aggregate score as text. Any averaging or summing done in SQL needs a numeric cast
     * first, or text values are compared rather than added.
     */
    static String TABLE_PROGRESS_GRAPH = "create table " +EMTestPrepDataBaseValues.PROGRESS_GRAPH_TABLE_NAME +" ( "
            +EMTestPrepDataBaseValues.PROGRESS_GRAPH_TABLE_ID +" integer primary key autoincrement not null, "
            +EMTestPrepDataBaseValues.PROGRESS_GRAPH_USER_ID +" text, "
            +EMTestPrepDataBaseValues.PROGRESS_GRAPH_CLASS_ID +" text, "
            +EMTestPrepDataBaseValues.PROGRESS_GRAPH_SUBJECT_ID +" text, "
            +EMTestPrepDataBaseValues.PROGRESS_GRAPH_SUBJECT_NAME +" text, "
            +EMTestPrepDataBaseValues.PROGRESS_GRAPH_CONTENT_ID +" text, "
            +EMTestPrepDataBaseValues.PROGRESS_GRAPH_COLOR +" text, "
            +EMTestPrepDataBaseValues.PROGRESS_GRAPH_SERVICE_ID +" text, "
            +EMTestPrepDataBaseValues.PROGRESS_GRAPH_SERVICE_NAME +" text, "
            +EMTestPrepDataBaseValues. PROGRESS_GRAPH_AVERAGE_SCORE +" text, "
            +EMTestPrepDataBaseValues.PROGRESS_GRAPH_USAGE +" text, "
            +EMTestPrepDataBaseValues.PROGRESS_GRAPH_AGGREGATE_SCORE +" text )";

    /**
     * Topic rows linked to a chapter through a text chapter-id column, with status, purchase and
     * enable flags as text. The constant names use the spellings TPOIC and TOPIC as they stand,
     * and both are needed to refer to this table's columns.
     */
    static String TABLE_TPOIC = "create table " +EMTestPrepDataBaseValues.TPOIC_TABLE_NAME +" ( "
            +EMTestPrepDataBaseValues.TOPIC_TABLE_ID +" integer primary key autoincrement not null, "
            +EMTestPrepDataBaseValues.TPOIC_NAME +" text, "
            +EMTestPrepDataBaseValues.TPOIC_ID +" text, "
            +EMTestPrepDataBaseValues.TOPIC_LPT_STATUS +" text, "
            +EMTestPrepDataBaseValues.TOPIC_PURCHASE_STATUS +" text, "
            +EMTestPrepDataBaseValues.TOPIC_ENABLE +" text, "
            +EMTestPrepDataBaseValues.TOPIC_CHAPTER_ID +" text )";

    /**
     * Holds a pair of subjects per row, as names, ids and chapters in one and two slots, plus an
     * optional id, class, user and an updated flag. A third subject would need new columns, since
     * the pairing is fixed by the schema.
     */
    static String TABLE_OPTION_SUBJECT = "create table " +EMTestPrepDataBaseValues.SUBJECT_SELECTION_TABLE_NAME +" ( "
            +EMTestPrepDataBaseValues.SUBJECT_SELECTION_TABLE_ID +" integer primary key autoincrement not null, "
            +EMTestPrepDataBaseValues.SUBJECT_SELECTION_SUBJECT_ONE +" text, "
            +EMTestPrepDataBaseValues.SUBJECT_SELECTION_SUBJECT_TWO +" text, "
            +EMTestPrepDataBaseValues.SUBJECT_SELCTION_SUBJECT_ID_ONE +" text, "
            +EMTestPrepDataBaseValues.SUBJECT_SELCTION_SUBJECT_ID_TWO +" text, "
            +EMTestPrepDataBaseValues.SUBJECT_SELCTION_CHAPTER_ONE +" text, "
            +EMTestPrepDataBaseValues.SUBJECT_SELCTION_CHAPTER_TWO +" text, "
            +EMTestPrepDataBaseValues.SUBJECT_SELCTION_OPTIONAL_ID +" text, "
            +EMTestPrepDataBaseValues.SUBJECT_SELCTION_CLASS_ID +" text, "
            +EMTestPrepDataBaseValues.SUBJECT_SELCTION_USER_ID +" text, "
            +EMTestPrepDataBaseValues.SUBJECT_SELCTION_IS_UPDATED +" text )";

    /**
     * Question table with 18 columns: key, number, answer, answer id, question id, difficulty,
     * explanation, marks, four option texts, four option ids, order and the question text. The
     * order column is text, so sorting on it is lexical unless cast.
     */
    static String TABLE_DIFFICULT_QUES = "create table " +EMTestPrepDataBaseValues.DIFFICULT_QUE_TABLE_NAME +" ( "
            +EMTestPrepDataBaseValues.DIFFICULT_QUE_TABLE_ID +" integer primary key autoincrement not null, "
            +EMTestPrepDataBaseValues.DIFFICULT_QUE_NUMBER +" text, "
            +EMTestPrepDataBaseValues.DIFFICULT_ANSWER +" text, "
            +EMTestPrepDataBaseValues.DIFFICULT_ANSWER_ID +" text, "
            +EMTestPrepDataBaseValues.DIFFICULT_QUESTION_ID +" text, "
            +EMTestPrepDataBaseValues.DIFFICULT_QUESTION_DIFFICULTY +" text, "
            +EMTestPrepDataBaseValues.DIFFICULT_QUESTION_EXPLANATION +" text, "
            +EMTestPrepDataBaseValues.DIFFICULT_QUESTION_MARKS +" text, "
            +EMTestPrepDataBaseValues.DIFFICULT_OPTION_A_LIST_DATA +" text, "
            +EMTestPrepDataBaseValues.DIFFICULT_OPTION_B_LIST_DATA +" text, "
            +EMTestPrepDataBaseValues.DIFFICULT_OPTION_C_LIST_DATA +" text, "
            +EMTestPrepDataBaseValues.DIFFICULT_OPTION_D_LIST_DATA +" text, "
            +EMTestPrepDataBaseValues.DIFFICULT_OPTION_ID_A +" text, "
            +EMTestPrepDataBaseValues.DIFFICULT_OPTION_ID_B +" text, "
            +EMTestPrepDataBaseValues.DIFFICULT_OPTION_ID_C +" text, "
            +EMTestPrepDataBaseValues.DIFFICULT_OPTION_ID_D +" text, "
            + EMTestPrepDataBaseValues.DIFFICULT_ORDER +" text, "
            +EMTestPrepDataBaseValues.DIFFICULT_QUE +" text )";

    /**
     * Column-for-column the same layout as the difficult-question table, built from EASY
     * constants. Keeping the fragments in the same sequence means an insert written for one table
     * lists its columns in the same order as the other.
     */
    static String TABLE_EASY_QUES = "create table " +EMTestPrepDataBaseValues.EASY_QUE_TABLE_NAME +" ( "
            + EMTestPrepDataBaseValues.EASY_QUE_TABLE_ID +" integer primary key autoincrement not null, "
            + EMTestPrepDataBaseValues.EASY_QUE_NUMBER +" text, "
            + EMTestPrepDataBaseValues.EASY_ANSWER +" text, "
            + EMTestPrepDataBaseValues.EASY_ANSWER_ID +" text, "
            + EMTestPrepDataBaseValues.EASY_QUESTION_ID +" text, "
            + EMTestPrepDataBaseValues.EASY_QUESTION_DIFFICULTY +" text, "
            + EMTestPrepDataBaseValues.EASY_QUESTION_EXPLANATION +" text, "
            + EMTestPrepDataBaseValues.EASY_QUESTION_MARKS +" text, "
            + EMTestPrepDataBaseValues.EASY_OPTION_A_LIST_DATA+" text, "
            + EMTestPrepDataBaseValues.EASY_OPTION_B_LIST_DATA +" text, "
            + EMTestPrepDataBaseValues.EASY_OPTION_C_LIST_DATA +" text, "
            + EMTestPrepDataBaseValues.EASY_OPTION_D_LIST_DATA +" text, "
            + EMTestPrepDataBaseValues.EASY_OPTION_ID_A +" text, "
            + EMTestPrepDataBaseValues.EASY_OPTION_ID_B +" text, "
            + EMTestPrepDataBaseValues.EASY_OPTION_ID_C +" text, "
            + EMTestPrepDataBaseValues.EASY_OPTION_ID_D +" text, "
            + EMTestPrepDataBaseValues.EASY_ORDER +" text, "
            + EMTestPrepDataBaseValues.EASY_QUE +" text )";


    /**
     * Third copy of the 18-column question layout, built from `V_DIFFICULT` constants. A column
     * added to one of the question tables exists only there; each statement must be edited
     * separately for the layouts to stay equal.
     */
    static String TABLE_VERY_DIFFICULT_QUES = "create table " +EMTestPrepDataBaseValues.V_DIFFICULT_QUE_TABLE_NAME +" ( "
            + EMTestPrepDataBaseValues.V_DIFFICULT_QUE_TABLE_ID +" integer primary key autoincrement not null, "
            + EMTestPrepDataBaseValues.V_DIFFICULT_QUE_NUMBER +" text, "
            + EMTestPrepDataBaseValues.V_DIFFICULT_ANSWER +" text, "
            + EMTestPrepDataBaseValues.V_DIFFICULT_ANSWER_ID +" text, "
            + EMTestPrepDataBaseValues.V_DIFFICULT_QUESTION_ID +" text, "
            + EMTestPrepDataBaseValues.V_DIFFICULT_QUESTION_DIFFICULTY +" text, "
            + EMTestPrepDataBaseValues.V_DIFFICULT_QUESTION_EXPLANATION +" text, "
            + EMTestPrepDataBaseValues.V_DIFFICULT_QUESTION_MARKS +" text, "
            + EMTestPrepDataBaseValues.V_DIFFICULT_OPTION_A_LIST_DATA +" text, "
            + EMTestPrepDataBaseValues.V_DIFFICULT_OPTION_B_LIST_DATA +" text, "
            + EMTestPrepDataBaseValues.V_DIFFICULT_OPTION_C_LIST_DATA+" text, "
            + EMTestPrepDataBaseValues.V_DIFFICULT_OPTION_D_LIST_DATA +" text, "
            + EMTestPrepDataBaseValues.V_DIFFICULT_OPTION_ID_A +" text, "
            + EMTestPrepDataBaseValues.V_DIFFICULT_OPTION_ID_B +" text, "
            + EMTestPrepDataBaseValues.V_DIFFICULT_OPTION_ID_C +" text, "
            + EMTestPrepDataBaseValues.V_DIFFICULT_OPTION_ID_D +" text, "
            + EMTestPrepDataBaseValues.V_DIFFICULT_ORDER +" text, "
            + EMTestPrepDataBaseValues.V_DIFFICULT_QUE +" text )";


    /**
     * Fourth copy of the question layout, built from `V_EASY` constants. As with the others, the
     * marks and order values are text, so a marks total needs a cast to sum numerically.
     */
    static String TABLE_VERY_EASY_QUES = "create table " +EMTestPrepDataBaseValues.V_EASY_QUE_TABLE_NAME +" ( "
            + EMTestPrepDataBaseValues.V_EASY_QUE_TABLE_ID +" integer primary key autoincrement not null, "
            + EMTestPrepDataBaseValues.V_EASY_QUE_NUMBER +" text, "
            + EMTestPrepDataBaseValues.V_EASY_ANSWER +" text, "
            + EMTestPrepDataBaseValues.V_EASY_ANSWER_ID +" text, "
            + EMTestPrepDataBaseValues.V_EASY_QUESTION_ID +" text, "
            + EMTestPrepDataBaseValues.V_EASY_QUESTION_DIFFICULTY +" text, "
            + EMTestPrepDataBaseValues.V_EASY_QUESTION_EXPLANATION +" text, "
            + EMTestPrepDataBaseValues.V_EASY_QUESTION_MARKS +" text, "
            + EMTestPrepDataBaseValues.V_EASY_OPTION_A_LIST_DATA+" text, "
            + EMTestPrepDataBaseValues.V_EASY_OPTION_B_LIST_DATA+" text, "
            + EMTestPrepDataBaseValues.V_EASY_OPTION_C_LIST_DATA+" text, "
            + EMTestPrepDataBaseValues.V_EASY_OPTION_D_LIST_DATA+" text, "
            + EMTestPrepDataBaseValues.V_EASY_OPTION_ID_A +" text, "
            + EMTestPrepDataBaseValues.V_EASY_OPTION_ID_B +" text, "
            + EMTestPrepDataBaseValues.V_EASY_OPTION_ID_C +" text, "
            + EMTestPrepDataBaseValues.V_EASY_OPTION_ID_D +" text, "
            + EMTestPrepDataBaseValues.V_EASY_ORDER +" text, "
            + EMTestPrepDataBaseValues.V_EASY_QUE +" text )";


    /**
     * Each row ties a question id to a difficulty category and an attempt status, with the
     * question itself as a text payload. All four are text, so a status filter matches only the
     * exact stored string, with case and spacing included.
     */
    static String TABLE_ADAPTIVE_TEST = "create table " +EMTestPrepDataBaseValues.ADAPTIVE_TABLE_NAME +" ( "
            + EMTestPrepDataBaseValues.ADAPTIVE_TABLE_ID +" integer primary key autoincrement not null, "
            + EMTestPrepDataBaseValues.ADAPTIVE_QUESTION_ID +" text, "
            + EMTestPrepDataBaseValues.ADAPTIVE_DIFFICULTY_CAT +" text, "
            + EMTestPrepDataBaseValues.ADAPTIVE_DATA +" text, "
            + EMTestPrepDataBaseValues.ADAPTIVE_ATTEMPT_STATUS +" text )";


    /**
     * Records a consumed value per board, class, user and stream. The user-id constant is spelled
     * `USESCLASS_USER_IDE` and must be used as written to reach that column.
     */
    static String TABLE_CLASS_USESES= "create table " +EMTestPrepDataBaseValues.USESCLASS_TABLE_NAME +" ( "
            + EMTestPrepDataBaseValues.USESCLASS_TABLE_ID +" integer primary key autoincrement not null, "
            + EMTestPrepDataBaseValues.USESCLASS_BOARD_ID+" text, "
            + EMTestPrepDataBaseValues.USESCLASS_CLASS_ID +" text, "
            + EMTestPrepDataBaseValues.USESCLASS_CONSUME_VALUE +" text, "
            + EMTestPrepDataBaseValues.USESCLASS_USER_IDE +" text, "
            + EMTestPrepDataBaseValues.USESCLASS_STREAM +" text )";

    /**
     * Fifth copy of the 18-column question layout, built from UNATTEMPT constants, with the same
     * column order as the difficult, easy and very-difficult tables.
     */
    static String TABLE_UNATTEMPT_QUES = "create table " +EMTestPrepDataBaseValues.UNATTEMPT_QUE_TABLE_NAME +" ( "
            + EMTestPrepDataBaseValues.UNATTEMPT_QUE_TABLE_ID +" integer primary key autoincrement not null, "
            + EMTestPrepDataBaseValues.UNATTEMPT_QUE_NUMBER +" text, "
            + EMTestPrepDataBaseValues.UNATTEMPT_ANSWER +" text, "
            + EMTestPrepDataBaseValues.UNATTEMPT_ANSWER_ID +" text, "
            + EMTestPrepDataBaseValues.UNATTEMPT_QUESTION_ID +" text, "
            + EMTestPrepDataBaseValues.UNATTEMPT_QUESTION_DIFFICULTY +" text, "
            + EMTestPrepDataBaseValues.UNATTEMPT_QUESTION_EXPLANATION +" text, "
            + EMTestPrepDataBaseValues.UNATTEMPT_QUESTION_MARKS +" text, "
            + EMTestPrepDataBaseValues.UNATTEMPT_OPTION_A_LIST_DATA +" text, "
            + EMTestPrepDataBaseValues.UNATTEMPT_OPTION_B_LIST_DATA +" text, "
            + EMTestPrepDataBaseValues.UNATTEMPT_OPTION_C_LIST_DATA +" text, "
            + EMTestPrepDataBaseValues.UNATTEMPT_OPTION_D_LIST_DATA +" text, "
            + EMTestPrepDataBaseValues.UNATTEMPT_OPTION_ID_A +" text, "
            + EMTestPrepDataBaseValues.UNATTEMPT_OPTION_ID_B +" text, "
            + EMTestPrepDataBaseValues.UNATTEMPT_OPTION_ID_C +" text, "
            + EMTestPrepDataBaseValues.UNATTEMPT_OPTION_ID_D +" text, "
            + EMTestPrepDataBaseValues.UNATTEMPT_ORDER +" text, "
            + EMTestPrepDataBaseValues.UNATTEMPT_QUE +" text )";


    /**
     * Package data as a text payload with a type column and a user id. This is separate from the
     * validity-based packages table, which spreads purchase details across many named columns
     * instead of one payload.
     */
    static String TABLE_MY_PACKAGES = "create table " +EMTestPrepDataBaseValues.MY_PACKAGE_TABLE_NAME +" ( "
            + EMTestPrepDataBaseValues.MY_PACKAGE_TABLE_ID +" integer primary key autoincrement not null, "
            +EMTestPrepDataBaseValues.MY_PACKAGE_DATA +" text, "
            +EMTestPrepDataBaseValues.MY_PACKAGE_DATA_TYPE +" text, "
            +EMTestPrepDataBaseValues.MY_PACKAGE_USER_ID +" text )";

    /**
     * Describes a downloaded item by subject, board, class and chapter, plus file type, title,
     * icon path, URL and content id for a user. The content length is text, so a size comparison
     * in SQL compares digits as characters: 900 sorts above 1000.
     */
    static String TABLE_DOWNLOAD_VIDEO = "create table " + EMTestPrepDataBaseValues.DOWNLOAD_VIDEO_TABLE + " ( "
            + EMTestPrepDataBaseValues.DOWNLOAD_VIDEO_TABLE_ID + " integer primary key autoincrement not null, "
            + EMTestPrepDataBaseValues.DOWNLOAD_SUBJECT_NAME + " text, "
            + EMTestPrepDataBaseValues.DOWNLOAD_SUBJECT_ID + " text, "
            + EMTestPrepDataBaseValues.DOWNLOAD_BOARD_ID + " text, "
            + EMTestPrepDataBaseValues.DOWNLOAD_CLASS_ID + " text, "
            + EMTestPrepDataBaseValues.DOWNLOAD_CHAPTER_NAME + " text, "
            + EMTestPrepDataBaseValues.DOWNLOAD_CHAPTER_ID + " text, "
            + EMTestPrepDataBaseValues.DOWNLOAD_FILE_TYPE + " text, "
            + EMTestPrepDataBaseValues.DOWNLOAD_TITLE + " text, "
            + EMTestPrepDataBaseValues.DOWNLOAD_ICON_PATH + " text, "
            + EMTestPrepDataBaseValues.DOWNLOAD__URL + " text, "
            + EMTestPrepDataBaseValues.DOWNLOAD_CONTENT_ID + " text, "
            + EMTestPrepDataBaseValues.DOWNLOAD_USER_ID + " text, "
            + EMTestPrepDataBaseValues.DOWNLOAD_CONTENT_LEANTH + " text, "
            + EMTestPrepDataBaseValues.DOWNLOAD_LPT_STATUS + " text )";

    /**
     * Stores raw service-detail text per subject id. Several rows for one subject can coexist,
     * because nothing in the schema restricts the subject id to one row.
     */
    static String TABLE_MCQ_SERVICE_DETAIL = "create table " + EMTestPrepDataBaseValues.MCQ_SERVICE_DETAIL_TABLE + " ( "
            + EMTestPrepDataBaseValues.MCQ_SERVICE_DETAIL_TABLE_ID + " integer primary key autoincrement not null, "
            + EMTestPrepDataBaseValues.MCQ_SERVICE_DETAIL_SUBJECT_ID + " text, "
            + EMTestPrepDataBaseValues.MCQ_SERVICE_DETAIL_RAW_DATA + " text )";

    /**
     * Teacher assignment rows with subject, combined subject name, board, class and section, each
     * stored as name and id pairs where applicable. The subject-id constant is spelled
     * `TLE_TEACHER_SUBJCET_ID`, and that exact spelling must be used.
     */
    static String TABLE_TLE_TEACHER_PROFILES = "create table " + EMTestPrepDataBaseValues.TLE_TEACHER_TABLE + " ( "
            + EMTestPrepDataBaseValues.TLE_TEACHER_TABLE_ID + " integer primary key autoincrement not null, "
            + EMTestPrepDataBaseValues.TLE_TEACHER_SUBJCET_ID + " text, "
            + EMTestPrepDataBaseValues.TLE_TEACHER_SUBJECT_NAME + " text, "
            + EMTestPrepDataBaseValues.TLE_TEACHER_COMBINE_SUBJECT_NAME + " text, "
            + EMTestPrepDataBaseValues.TLE_TEACHER_BOARD_ID + " text, "
            + EMTestPrepDataBaseValues.TLE_TEACHER_BOARD_NAME + " text, "
            + EMTestPrepDataBaseValues.TLE_TEACHER_CLASS_ID + " text, "
            + EMTestPrepDataBaseValues.TLE_TEACHER_CLASS_NAME + " text, "
            + EMTestPrepDataBaseValues.TLE_TEACHER_SECTION + " text )";

    /**
     * Interactive-content settings per class: enable, header and footer flags, headings, a
     * page-open mode and a content array held as a single text value. The constants use the
     * spelling INTERCATIVE as they stand.
     */
    static String TABLE_INTERCATIVE_CONTENT = "create table " + EMTestPrepDataBaseValues.INTERCATIVE_TABLE + " ( "
            + EMTestPrepDataBaseValues.INTERCATIVE_TABLE_ID + " integer primary key autoincrement not null, "
            + EMTestPrepDataBaseValues.INTERCATIVE_IS_ENABLE + " text, "
            + EMTestPrepDataBaseValues.INTERCATIVE_IS_HEADER_AVAIL + " text, "
            + EMTestPrepDataBaseValues.INTERCATIVE_HEADER_HEADING + " text, "
            + EMTestPrepDataBaseValues.INTERCATIVE_HEADER_DESCRIPTION + " text, "
            + EMTestPrepDataBaseValues.INTERCATIVE_IS_FOOTER_VISABLE + " text, "
            + EMTestPrepDataBaseValues.INTERCATIVE_FOOTER_HEADING + " text, "
            + EMTestPrepDataBaseValues.INTERCATIVE_PAGE_OPEN_MODE + " text, "
            + EMTestPrepDataBaseValues.INTERCATIVE_CLASS_ID + " text, "
            + EMTestPrepDataBaseValues.INTERCATIVE_CONTENT_ARRAY + " text )";

    /**
     * The smallest table: an autoincrement key and one raw text column, with no id column to scope
     * rows. Any selection among rows can go only by key or by the payload text.
     */
    static String TABLE_CITYAREA = "create table " + EMTestPrepDataBaseValues.CITYAREA_TABLE + " ( "
            + EMTestPrepDataBaseValues.CITYAREA_TABLE_ID + " integer primary key autoincrement not null, "
            + EMTestPrepDataBaseValues.CITYAREA_RAW_DATA + " text )";

    /**
     * Leaderboard payload as raw text, scoped by board, class and user ids. With no uniqueness
     * rule, storing a fresh leaderboard for the same scope adds a row rather than replacing the
     * earlier one.
     */
    static String TABLE_LEADERBOARD = "create table " + EMTestPrepDataBaseValues.LEADERBOARD_TABLE + " ( "
            + EMTestPrepDataBaseValues.LEADERBOARD_TABLE_ID + " integer primary key autoincrement not null, "
            + EMTestPrepDataBaseValues.LEADERBOARD_RAW_DATA + " text, "
            + EMTestPrepDataBaseValues.LEADERBOARD_BOARD_ID + " text, "
            + EMTestPrepDataBaseValues.LEADERBOARD_CLASS_ID + " text, "
            + EMTestPrepDataBaseValues.LEADERBOARD_USER_ID + " text )";

    /**
     * Study log rows with service group, title, chapter or topic, and subject names and ids, plus
     * a studied date, today's date and a studied time, all as text. Date and time ordering in SQL
     * holds only if every stored value uses the same fixed-width layout.
     */
    static String TABLE_LPTSTATUS = "create table " + EMTestPrepDataBaseValues.LPT_TABLE + " ( "
            + EMTestPrepDataBaseValues.LPT_TABLE_ID + " integer primary key autoincrement not null, "
            + EMTestPrepDataBaseValues.LPT_SERVICE_GROUP + " text, "
            + EMTestPrepDataBaseValues.LPT_TITLE + " text, "
            + EMTestPrepDataBaseValues.LPT_CHAPTER_TOPIC + " text, "
            + EMTestPrepDataBaseValues.LPT_SUBJECT + " text, "
            + EMTestPrepDataBaseValues.LPT_SUBJECT_ID + " text, "
            + EMTestPrepDataBaseValues.LPT_CHAPTERTOPIC_ID + " text, "
            + EMTestPrepDataBaseValues.LPT_STUDIED_DATE + " text, "
            + EMTestPrepDataBaseValues.LPT_DATETODAY + " text, "
            + EMTestPrepDataBaseValues.LPT_STUDIED_TIME + " text )";

}
