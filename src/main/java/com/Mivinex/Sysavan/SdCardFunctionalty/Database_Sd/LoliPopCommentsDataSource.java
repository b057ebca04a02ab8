/*
 * Reads and writes a local SQLite database and turns rows into bean objects for racks (boards,
 * classes, subjects, chapters), questions and answers, papers, quiz sets, progress tables, note
 * attachments and PDF paths. Most read methods run the query string given to the constructor, walk
 * the cursor row by row and pass each row to a private cursorTo... mapper that reads columns by
 * position or by name. A few methods build their own SQL, sometimes with bound arguments, and some
 * progress and existence checks get their SQL from SqlQueriesSingletonEnum. The connection sits in
 * a static field, so open() must run before any query, and one open() or close() affects every
 * instance. Some question and answer text is decrypted with EmCryptoService and HTML- or
 * Java-unescaped before it is stored in a bean.
 */
package com.Mivinex.Sysavan.SdCardFunctionalty.Database_Sd;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;

import com.com.em.bean.AddQuesBean;
import com.com.em.bean.AnswerGroupBean;
import com.com.em.bean.AnswerListBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.BoardChapterClassBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.ClassModel;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.ContainerDetailsBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.ContentFileMediaBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.ContentIdsBean;
import com.com.em.bean.ContentTypesBean;
import com.com.em.bean.FileBrowserBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.GSGChapterTitlesBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.GroupQuizLogsBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.Local_AnswerBean;
import com.com.em.bean.MainContentBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.MasterBoardBean;
import com.com.em.bean.MasterFileBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.McqBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.PaperDetailBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.PaperMasterBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.PaperSectionDetailsBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.PaperTypeQuestionsDetailsBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.ProductGroupsBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.ProductServiceBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.ProgressMapperBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.QuestionTableBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.ResourceRackIdentifier;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.ResultLogsBean;
import com.com.em.bean.SchedulerCalenderBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.SelectedAnswerBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.SelectedQuestionBeans;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.SubjectModel;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.UserPaperSettingBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.UserTestAnswerBean;
import com.com.em.bean.UsersBean;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.util.LogEm;
import com.Mivinex.Sysavan.SdCardFunctionalty.Util.ServiceTypeEnum;
import com.com.em.bean.AnswerDetailsBean;
import com.Mivinex.Sysavan.dataservice.ContentQuestionMediaBean;
import com.Mivinex.Sysavan.dataservice.NewDatabaseHelper;
import com.Mivinex.Sysavan.dataservice.QuestionTypeQuestionsDetailsBean;
import com.com.em.util.Constants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class LoliPopCommentsDataSource {

    /**
     * Shared connection that every query, insert and execSQL here goes through. It is assigned
     * only in open(), and because it is static, an instance built later reuses whatever connection
     * was opened last, and close() on any instance closes it for all of them.
     */
    public static SQLiteDatabase database;
    public static SQLiteDatabase ldatabase;
    Context context;
    private DataBaseHelperLoliPop ndbHelper;
    private NewDatabaseHelper lndbHelper;

    /**
     * SQL run by most read methods and by the execSQL wrappers. Only the three-argument
     * constructor sets it, so an instance made with the one-argument constructor keeps the empty
     * string here.
     */
    String SQLQuery = "";
    String tableName = "";
    ArrayList<ProgressMapperBean> progress_list = new ArrayList<ProgressMapperBean>();
    /**
     * Result flag of insertParentProgress. It is set to true for "subject" tables and nothing
     * resets it, so once true it stays true for the life of this instance.
     */
    boolean progress_insert_main_parent = false;

    /**
     * Stores the query and table name and fetches the shared helper. It does not open the
     * database, so open() is still needed before the first query unless another instance has
     * already opened the static connection.
     */
    public LoliPopCommentsDataSource(Context context, String mSQLQuery, String tableName) {
        this.tableName = tableName;
        this.SQLQuery = mSQLQuery;
        ndbHelper = LoliPopNewDatabaseHelperSingletonEnum.getInstance(context);
    }

    /**
     * Leaves SQLQuery empty, so this form fits methods that build their own SQL or take it as an
     * argument, such as getTitleDesc, getSubjectName or the PDF lookups.
     */
    public LoliPopCommentsDataSource(Context context) {
        this.ndbHelper = LoliPopNewDatabaseHelperSingletonEnum.getInstance(context);
    }

    /**
     * Fills the static connection from the helper. Every other method dereferences database, so
     * calling them before any instance has run open() throws a NullPointerException.
     */
    public void open() throws SQLException {
        database = ndbHelper.getReadableDatabase();
    }

    /**
     * Closes the helper first and then the static connection. Since the connection is shared, this
     * also ends queries for any other instance that still holds a reference to this class.
     */
    public void close() {
        ndbHelper.close();
        database.close();
    }

    /**
     * Runs the given SQL and hands back the live cursor, positioned before the first row. The
     * caller owns it and must close it.
     */
    public Cursor GetQuestionsDetails(String query) {
        Cursor cursor = database.rawQuery(query, null);
        return cursor;
    }

    /**
     * Builds a JSON object mapping rack_type_id (as text) to type_name. For example, rows (1,
     * "Board") and (2, "Class") give {"1":"Board","2":"Class"}. A repeated id overwrites the
     * earlier name, and a JSONException on one row is ignored so the rest still load.
     */
    public String getAllLevels() {
        JSONObject rowObj = new JSONObject();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        // On an empty result moveToFirst leaves the cursor after the last row, so the while loop
        // never runs and the empty object "{}" is returned. The same pattern gives empty lists in
        // the list readers below.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            try {
                rowObj.put(String.valueOf(cursor.getInt(cursor.getColumnIndex("rack_type_id"))),
                        cursor.getString(cursor.getColumnIndex("type_name")));
            } catch (JSONException e) {
            }
            cursor.moveToNext();
        }
        cursor.close();
        return rowObj.toString();
    }


    /**
     * Maps every row of SQLQuery to a ClassModel through cursorToBoardClass, keeping the query's
     * row order.
     */
    public ArrayList<ClassModel> getAllClassData() {
        ArrayList<ClassModel> comments = new ArrayList<ClassModel>();

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            ClassModel comment = cursorToBoardClass(cursor);
            comments.add(comment);
            cursor.moveToNext();
        }
        // make sure to close the cursor

        cursor.close();

        return comments;
    }


    /**
     * Returns the cursor for SQLQuery without moving or closing it, so the caller positions it and
     * must close it.
     */
    public Cursor getClassData() {
        Cursor cursor = database.rawQuery(SQLQuery, null);
        return cursor;
    }


    /**
     * Reads every field by column name, so the select list may come in any order, but each named
     * column must be present. A missing name gives index -1, which the cursor getters reject with
     * an exception.
     */
    private ClassModel cursorToBoardClass(Cursor cursor) {
        ClassModel comment = new ClassModel();

        comment.setmRack_id(cursor.getInt(cursor.getColumnIndex("rack_id")));
        comment.setmRank_container_id(cursor.getInt(cursor.getColumnIndex("rack_container_id")));
        comment.setmRank_name_id(cursor.getInt(cursor.getColumnIndex("rack_name_id")));
        comment.setmRank_type_id(cursor.getInt(cursor.getColumnIndex("rack_type_id")));
        comment.setmClient_status(cursor.getInt(cursor.getColumnIndex("client_status")));
        comment.setmOrder(cursor.getInt(cursor.getColumnIndex("order")));
        comment.setmStatus(cursor.getInt(cursor.getColumnIndex("status")));
        comment.setmUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
        comment.setmParent_path(cursor.getString(cursor.getColumnIndex("parent_path")));
        comment.setmDepth(cursor.getInt(cursor.getColumnIndex("depth")));
        comment.setmTimestamp(cursor.getString(cursor.getColumnIndex("timestamp")));
        comment.setmUpdate_flg(cursor.getString(cursor.getColumnIndex("update_flg")));
        comment.setmName(cursor.getString(cursor.getColumnIndex("name")));
        // Here code is read as an int, while cursorToSubjectClass reads the same column as text.
        comment.setmCode(cursor.getInt(cursor.getColumnIndex("code")));
        comment.setmLanguage(cursor.getString(cursor.getColumnIndex("language")));

        return comment;
    }

    /**
     * Same walk as getAllClassData, but each SubjectModel is also stamped with the caller's
     * mSubRackNameId, so every bean in the list carries the same selected sub-rack id.
     */
    public ArrayList<SubjectModel> getAllSubjectClassData(int mSubRackNameId) {
        ArrayList<SubjectModel> comments = new ArrayList<SubjectModel>();

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            SubjectModel comment = cursorToSubjectClass(cursor, mSubRackNameId);
            comments.add(comment);
            cursor.moveToNext();
        }
        cursor.close();
        return comments;
    }

    private SubjectModel cursorToSubjectClass(Cursor cursor, int mSubRackNameId) {
        SubjectModel comment = new SubjectModel();

        comment.setmRank_id(cursor.getInt(cursor.getColumnIndex("rack_id")));
        comment.setmRank_container_id(cursor.getInt(cursor.getColumnIndex("rack_container_id")));
        comment.setmRank_name_id(cursor.getInt(cursor.getColumnIndex("rack_name_id")));
        comment.setmRank_type_id(cursor.getInt(cursor.getColumnIndex("rack_type_id")));
        comment.setmClient_status(cursor.getInt(cursor.getColumnIndex("client_status")));
        comment.setmOrder(cursor.getInt(cursor.getColumnIndex("order")));
        comment.setmStatus(cursor.getInt(cursor.getColumnIndex("status")));
        comment.setmUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
        comment.setmParent_path(cursor.getString(cursor.getColumnIndex("parent_path")));
        comment.setmDepth(cursor.getInt(cursor.getColumnIndex("depth")));
        comment.setmTimestamp(cursor.getString(cursor.getColumnIndex("timestamp")));
        comment.setmUpdate_flg(cursor.getString(cursor.getColumnIndex("update_flg")));
        comment.setmName(cursor.getString(cursor.getColumnIndex("name")));
        // A NULL code is replaced by the fixed string "#2251C9", so getmCode on a subject bean is
        // never null.
        if (cursor.getString(cursor.getColumnIndex("code")) != null) {
            comment.setmCode(cursor.getString(cursor.getColumnIndex("code")));
        } else {
            comment.setmCode("#2251C9");
        }
        comment.setmLanguage(cursor.getString(cursor.getColumnIndex("language")));
        comment.setSelected_sub_rack_name_id(mSubRackNameId);

        return comment;
    }


    /**
     * Returns the "value" column of the first row and ignores any others. It needs at least one
     * row, because reading from a cursor that did not move onto a row throws.
     */
    public String getBordlevelval() {
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        String levelSetting = cursor.getString(cursor.getColumnIndex("value"));
        cursor.close();
        return levelSetting;

    }

    /**
     * Maps each row of SQLQuery to a ProductGroupsBean by column name, keeping query order.
     */
    public ArrayList<ProductGroupsBean> getProductGroups() {
        ArrayList<ProductGroupsBean> comments = new ArrayList<ProductGroupsBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ProductGroupsBean comment = cursorToProductGroups(cursor);
            comments.add(comment);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return comments;
    }

    private ProductGroupsBean cursorToProductGroups(Cursor cursor) {
        ProductGroupsBean comment = new ProductGroupsBean();

        comment.setmDashboardGroupId(cursor.getInt(cursor.getColumnIndex("dashboard_group_id")));
        comment.setmGroupName(cursor.getString(cursor.getColumnIndex("group_name")));
        comment.setmParentId(cursor.getInt(cursor.getColumnIndex("parent_id")));
        comment.setmProductBoardId(cursor.getInt(cursor.getColumnIndex("product_board_id")));
        comment.setmStatus(cursor.getInt(cursor.getColumnIndex("status")));

        return comment;
    }


    public ArrayList<ProductServiceBean> getProductGroupServices() {
        ArrayList<ProductServiceBean> comments = new ArrayList<ProductServiceBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ProductServiceBean comment = cursorToProductGroupServices(cursor);
            comments.add(comment);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return comments;
    }

    /**
     * Logs every column name for debugging and then reads strictly by position. The select list
     * must therefore be, in order: service id (int), service name, service type, content folder
     * name and template id (int).
     */
    private ProductServiceBean cursorToProductGroupServices(Cursor cursor) {
        ProductServiceBean comment = new ProductServiceBean();
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            Log.i("DATA", "Column Name :: " + i + " -- " + cursor.getColumnName(i));
        }

        comment.setmBoard_Service_Id(cursor.getInt(0));
        comment.setmService_Name(cursor.getString(1));
        comment.setmService_Type(cursor.getString(2));
        comment.setmContent_Folder_Name(cursor.getString(3));
        comment.setmTemplate_Id(cursor.getInt(4));

        return comment;
    }


    /**
     * Maps each row through cursorToChapterClass, which reads by position, so the query must put
     * bcsc id, bcs id and chapter name first, followed by font type, status, creation and update
     * dates.
     */
    public ArrayList<BoardChapterClassBean> getAllChapterClassData() {
        ArrayList<BoardChapterClassBean> comments = new ArrayList<BoardChapterClassBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            BoardChapterClassBean comment = cursorToChapterClass(cursor);
            comments.add(comment);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return comments;
    }

    /**
     * Positional mapping: 0 bcsc_id, 1 bcs_id, 2 chapter name (HTML-decoded), 3 font type, 4
     * status, 5 creation date, 6 update date.
     */
    private BoardChapterClassBean cursorToChapterClass(Cursor cursor) {
        BoardChapterClassBean comment = new BoardChapterClassBean();

        comment.setBcsc_id(cursor.getInt(0));
        comment.setBcs_id(cursor.getInt(1));
        // "&amp;" is collapsed before Html.fromHtml, so double-encoded entities such as
        // "&amp;quot;" decode fully. A NULL chapter name throws here.
        String str = cursor.getString(2).replaceAll("&amp;", "&");
        // Html.fromHtml turns entities into characters and drops tags, and trim removes the spaces
        // or line breaks left at the ends. For example, "&amp;quot;Sets&amp;quot; " becomes
        // "\"Sets\"".
        comment.setChapter_name(Html.fromHtml(str).toString().trim());
        comment.setFont_type(cursor.getString(3));
        comment.setStatus(cursor.getString(4));
        comment.setCreation_date(cursor.getString(5));
        comment.setUpdation_date(cursor.getString(6));

        return comment;
    }

    /**
     * Unlike most readers here, this uses an if plus do/while, which gives the same result on an
     * empty cursor (an empty list). The empty argument array behaves like passing no arguments.
     */
    public ArrayList<AddQuesBean> getAllAddQuesData() {
        ArrayList<AddQuesBean> comments = new ArrayList<AddQuesBean>();

        Cursor cursor = database.rawQuery(SQLQuery, new String[]{});

        if (cursor.moveToFirst()) {
            do {
                AddQuesBean comment = cursorToAddQues(cursor);
                comments.add(comment);
            } while (cursor.moveToNext());
        }
        // make sure to close the cursor
        cursor.close();
        return comments;
    }

    /**
     * Reads thirteen positional columns. Marks at position 12 goes through Integer.parseInt, so a
     * NULL or non-numeric mark throws a NumberFormatException, and the exception escapes
     * getAllAddQuesData with no list returned.
     */
    private AddQuesBean cursorToAddQues(Cursor cursor) {
        AddQuesBean comment = new AddQuesBean();

        comment.setContent_id(cursor.getInt(0));
        comment.setQuestion_id(cursor.getInt(1));
        comment.setQuestion(cursor.getString(2));
        comment.setAnswer_id(cursor.getInt(3));
        comment.setBoard_id(cursor.getInt(4));
        comment.setBoard_class_id(cursor.getInt(5));
        comment.setBcs_id(cursor.getInt(6));
        comment.setSubjectName(cursor.getString(7));
        comment.setBcsc_id(cursor.getInt(8));
        comment.setChapterName(cursor.getString(9));
        comment.setDifficultyLevel(cursor.getString(10));
        comment.setTest_stu(cursor.getString(11));
        comment.setMarks(Integer.parseInt(cursor.getString(12)));

        return comment;
    }

    /**
     * Maps each row to a MainContentBean through positional columns 0 to 9.
     */
    public ArrayList<MainContentBean> getAllmainContentBeanData() {
        ArrayList<MainContentBean> comments = new ArrayList<MainContentBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            MainContentBean comment = cursorToMainContent(cursor);
            comments.add(comment);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return comments;
    }

    /**
     * Positions: 0 content id, 1 service id, 2 container id, 3 container type, 4 content type, 5
     * title, 6 font type, 7 status, 8 and 9 creation and update dates.
     */
    private MainContentBean cursorToMainContent(Cursor cursor) {
        MainContentBean comment = new MainContentBean();

        comment.setContent_id(cursor.getInt(0));
        comment.setService_id(cursor.getInt(1));
        comment.setContainer_id(cursor.getInt(2));
        comment.setContainer_type(cursor.getInt(3));
        comment.setContent_type(cursor.getString(4));
        comment.setContent_title(cursor.getString(5));
        comment.setFont_type(cursor.getString(6));
        comment.setStatus(cursor.getInt(7));
        comment.setCreation_date(cursor.getString(8));
        comment.setUpdation_date(cursor.getString(9));

        return comment;
    }

    /**
     * Maps each row to an AnswerGroupBean from the first four positional columns.
     */
    public ArrayList<AnswerGroupBean> getAllAnswerGroupData() {
        ArrayList<AnswerGroupBean> comments = new ArrayList<AnswerGroupBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            AnswerGroupBean comment = cursorToAnswerGroup(cursor);
            comments.add(comment);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return comments;
    }


    /**
     * Only positions 0 to 3 are read: content id, question id, question text and answer id.
     */
    private AnswerGroupBean cursorToAnswerGroup(Cursor cursor) {
        AnswerGroupBean comment = new AnswerGroupBean();

        comment.setContent_id(cursor.getInt(0));
        comment.setQuestion_id(cursor.getInt(1));
        comment.setQuestion(cursor.getString(2));
        comment.setAnswer_id(cursor.getInt(3));

        return comment;
    }

    /**
     * Maps each row through cursorToAnswerList, which decrypts and cleans the answer text for
     * every row.
     */
    public ArrayList<AnswerListBean> getAllAnswerListData() {
        LogEm.e("EM", "::::::::getAllAnswerListData::::::");
        ArrayList<AnswerListBean> comments = new ArrayList<AnswerListBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            AnswerListBean comment = cursorToAnswerList(cursor);
            comments.add(comment);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return comments;
    }


    /**
     * Reads positions 0 and 1, the encrypted answer at position 4 and positions 7 to 9. Positions
     * 2, 3, 5 and 6 are skipped, so the query's column order must match this layout.
     */
    private AnswerListBean cursorToAnswerList(Cursor cursor) {
        AnswerListBean comment = new AnswerListBean();

        comment.setAnswer_id(cursor.getInt(0));
        comment.setQuestion_id(cursor.getInt(1));
        // The stored answer is decrypted before any unescaping, because the entity decoding below
        // only makes sense on plain text.
        String answerTemp = EmCryptoService.decryptString(cursor.getString(4));
        LogEm.e("EM", "DB Answer::::" + answerTemp);
        // unescapeHtml4 decodes one level of entities, and replaceEach then handles a second
        // level. Example: "&amp;lt;" becomes "&lt;" and then "<". Runs of two to four spaces
        // before "_" become that many "%20"; for example, "a   _" becomes "a%20%20%20_".
        // replaceEach makes a single pass, so replaced text is not searched again.
        String answer = StringUtils.replaceEach(StringEscapeUtils.unescapeHtml4(answerTemp), new String[]{"&amp;", "&quot;", "&lt;", "&gt;", "\\\"", " §Ù ", "\uFFFD", "    _", "   _", "  _"},
                new String[]{"&", "\"", "<", ">", "\"", "", "", "%20%20%20%20_", "%20%20%20_", "%20%20_"});
        comment.setAnswer(answer);
        // Status, creation date and update date come from positions 7, 8 and 9, after the skipped
        // columns.
        comment.setStatus(cursor.getInt(7));
        comment.setCreation_date(cursor.getString(8));
        comment.setUpdation_date(cursor.getString(9));

        return comment;
    }

    /**
     * Maps each row of SQLQuery to a Local_AnswerBean, keeping query order.
     */
    public ArrayList<Local_AnswerBean> getAllLocalAnswerData() {
        ArrayList<Local_AnswerBean> comments = new ArrayList<Local_AnswerBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Local_AnswerBean comment = cursorToLocalAnswer(cursor);
            comments.add(comment);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return comments;
    }

    /**
     * Mixes lookups by position and by name. Position 1 is skipped, and the selected answer comes
     * from the named column "selected_answer_idn" rather than from position 5. The remaining
     * fields follow positions 2 to 4 and 6 to 13.
     */
    private Local_AnswerBean cursorToLocalAnswer(Cursor cursor) {
        Local_AnswerBean comment = new Local_AnswerBean();

        comment.setId(cursor.getInt(0));
        comment.setQuestion_number(cursor.getString(2));
        comment.setQuestion_id(cursor.getString(3));
        comment.setQuestion_text(cursor.getString(4));
        comment.setSelected_answer_id(cursor.getString(cursor.getColumnIndex("selected_answer_idn")));
        comment.setAnswer_text(cursor.getString(6));
        comment.setDifficulty_level(cursor.getString(7));
        comment.setMarks(cursor.getString(8));
        comment.setSkipped_question_id(cursor.getString(9));
        comment.setAlloted_time(cursor.getString(10));
        comment.setTime_taken(cursor.getString(11));
        comment.setLeft_time(cursor.getString(12));
        comment.setScore(cursor.getString(13));

        return comment;
    }

    /**
     * Returns the first column of the first row, which suits a single-value query such as a count.
     * The query must return at least one row.
     */
    public int getSelectCountLocalAnswerData() {

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        int selectCount = cursor.getInt(0);
        cursor.close();

        return selectCount;
    }

    /**
     * Collects the first column of each row as an int, for example service ids in query order.
     * Duplicates are kept.
     */
    public ArrayList<Integer> getMainContentServiceIdData() {
        ArrayList<Integer> comments = new ArrayList<Integer>();

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int comment = cursorToMainContentServiceId(cursor);
            comments.add(comment);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return comments;
    }


    private int cursorToMainContentServiceId(Cursor cursor) {
        int comment;
        comment = cursor.getInt(0);
        return comment;
    }

    /**
     * Maps each row through cursorToQuestionTable, which reads positions 1, 2, 4 and 9.
     */
    public ArrayList<QuestionTableBean> getAllQuestionTableData() {
        ArrayList<QuestionTableBean> comments = new ArrayList<QuestionTableBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            QuestionTableBean comment = cursorToQuestionTable(cursor);
            comments.add(comment);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return comments;
    }

    /**
     * Same walk as getAllQuestionTableData, but with the mapper that finds question_id, answer_id
     * and answer by name.
     */
    public ArrayList<QuestionTableBean> getAllQuestionTableData_RightAnswer() {
        ArrayList<QuestionTableBean> comments = new ArrayList<QuestionTableBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            QuestionTableBean comment = cursorToQuestionTable_RightAnswer(cursor);
            comments.add(comment);
            cursor.moveToNext();
        }
        cursor.close();
        return comments;
    }

    /**
     * Builds SelectedQuestionBeans whose explanation comes from question_teacher_desc.
     * getSelectedQuestion instead reads ques_exp and also fills answer_id.
     */
    public ArrayList<SelectedQuestionBeans> getSelectedQuestionMcq() {
        ArrayList<SelectedQuestionBeans> comments = new ArrayList<SelectedQuestionBeans>();

        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            SelectedQuestionBeans comment = cursorToQuestionQTableMcq(cursor);
            comments.add(comment);
            cursor.moveToNext();
        }
        cursor.close();
        return comments;
    }

    /**
     * Reads three named columns. A missing name gives index -1, which the getters reject.
     */
    private SelectedQuestionBeans cursorToQuestionQTableMcq(Cursor cursor) {
        SelectedQuestionBeans comment = new SelectedQuestionBeans();
        comment.setStr_question_id(cursor.getString(cursor.getColumnIndex("question_id")));
        comment.setStr_question(cursor.getString(cursor.getColumnIndex("question")));
        comment.setStr_ques_exp(cursor.getString(cursor.getColumnIndex("question_teacher_desc")));
        return comment;
    }

    /**
     * Maps each row through cursorToQuestionQTable, which needs the question_id, question,
     * answer_id and ques_exp columns.
     */
    public ArrayList<SelectedQuestionBeans> getSelectedQuestion() {
        ArrayList<SelectedQuestionBeans> comments = new ArrayList<SelectedQuestionBeans>();

        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            SelectedQuestionBeans comment = cursorToQuestionQTable(cursor);
            comments.add(comment);
            cursor.moveToNext();
        }
        cursor.close();
        return comments;
    }

    /**
     * Maps each row to a SelectedAnswerBean, with every field read as text by column name.
     */
    public ArrayList<SelectedAnswerBean> getSelectedAnswer() {
        ArrayList<SelectedAnswerBean> comments = new ArrayList<SelectedAnswerBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            SelectedAnswerBean comment = cursorToAnswerQTable(cursor);
            comments.add(comment);
            cursor.moveToNext();
        }
        cursor.close();
        return comments;
    }

    /**
     * Runs the caller's query instead of SQLQuery and returns the first column of the first row as
     * an int. The query must return at least one row.
     */
    public int getLevelStatus(String mMaxLevelQuery) {

        Cursor cursor = database.rawQuery(mMaxLevelQuery, null);

        cursor.moveToFirst();
        int selectCount = cursor.getInt(0);
        cursor.close();

        return selectCount;
    }

    private SelectedAnswerBean cursorToAnswerQTable(Cursor cursor) {
        SelectedAnswerBean comment = new SelectedAnswerBean();

        comment.setStr_question_id(cursor.getString(cursor.getColumnIndex("question_id")));
        comment.setStr_answer(cursor.getString(cursor.getColumnIndex("answer")));
        comment.setStr_answer_id(cursor.getString(cursor.getColumnIndex("answer_id")));
        comment.setStr_status(cursor.getString(cursor.getColumnIndex("status")));

        return comment;
    }

    private SelectedQuestionBeans cursorToQuestionQTable(Cursor cursor) {
        SelectedQuestionBeans comment = new SelectedQuestionBeans();
        comment.setStr_question_id(cursor.getString(cursor.getColumnIndex("question_id")));
        comment.setStr_question(cursor.getString(cursor.getColumnIndex("question")));
        comment.setStr_answer_id(cursor.getString(cursor.getColumnIndex("answer_id")));
        comment.setStr_ques_exp(cursor.getString(cursor.getColumnIndex("ques_exp")));
        return comment;
    }

    /**
     * Question id, answer id and answer are found by name, but content id is always taken from
     * position 2, so the third selected column must be the content id.
     */
    private QuestionTableBean cursorToQuestionTable_RightAnswer(Cursor cursor) {
        LogEm.e("EM", "XXXXXXXXXXXXXXXXXXXxxxx----------------------->");
        QuestionTableBean comment = new QuestionTableBean();
        comment.setQues_id(cursor.getInt(cursor.getColumnIndex("question_id")));
        comment.setAnswer_id(cursor.getInt(cursor.getColumnIndex("answer_id")));
        comment.setContent_id(cursor.getInt(2));
        comment.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
        return comment;
    }

    /**
     * Purely positional: question id at 1, content id at 2, answer id at 4 and answer text at 9.
     * The query must return at least ten columns in that layout.
     */
    private QuestionTableBean cursorToQuestionTable(Cursor cursor) {
        QuestionTableBean comment = new QuestionTableBean();

        comment.setQues_id(cursor.getInt(1));
        comment.setAnswer_id(cursor.getInt(4));
        comment.setContent_id(cursor.getInt(2));
        comment.setAnswer(cursor.getString(9));

        return comment;
    }

    /**
     * Maps each row to a MasterFileBean through positions 0 to 6.
     */
    public ArrayList<MasterFileBean> getAllMasterFileBeanData() {
        ArrayList<MasterFileBean> comments = new ArrayList<MasterFileBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            MasterFileBean comment = cursorToMasterFileContent(cursor);
            comments.add(comment);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return comments;
    }

    /**
     * Returns the cursor already moved to its first row. The caller reads from the current row and
     * must close it.
     */
    public Cursor getAllmain_contentBeanData() {

        Cursor c = database.rawQuery(SQLQuery, null);
        c.moveToFirst();

        return c;
    }

    /**
     * Positions: 0 file id, 1 content id, 2 title, 3 path, 4 language, 5 file type id (read as
     * text), 6 creation date.
     */
    private MasterFileBean cursorToMasterFileContent(Cursor cursor) {
        MasterFileBean comment = new MasterFileBean();

        comment.setFile_id(cursor.getInt(0));
        comment.setContent_id(cursor.getInt(1));
        comment.setFile_title(cursor.getString(2));
        comment.setFile_path(cursor.getString(3));
        comment.setFile_lang(cursor.getString(4));
        comment.setFile_type_id(cursor.getString(5));
        comment.setCreation_date(cursor.getString(6));

        return comment;
    }

    /**
     * Collects the first column of each row as a string. A NULL value becomes a null entry in the
     * list rather than being skipped.
     */
    public ArrayList<String> getAll_SLM_Levels() {
        ArrayList<String> comments = new ArrayList<String>();

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String comment = slmLevel(cursor);
            comments.add(comment);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return comments;
    }

    private String slmLevel(Cursor cursor) {
        String comment;
        comment = cursor.getString(0);

        return comment;
    }


    /**
     * Maps each row to a ContentTypesBean through positions 0 to 3: content type id, content id,
     * type id and description.
     */
    public ArrayList<ContentTypesBean> getAllContentTypeData() {
        ArrayList<ContentTypesBean> comments = new ArrayList<ContentTypesBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            ContentTypesBean comment = cursorToContentType(cursor);
            comments.add(comment);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return comments;
    }

    private ContentTypesBean cursorToContentType(Cursor cursor) {
        ContentTypesBean comment = new ContentTypesBean();

        comment.setContent_type_id(cursor.getInt(0));
        comment.setContent_id(cursor.getInt(1));
        comment.setType_id(cursor.getInt(2));
        comment.setDesc(cursor.getString(3));
        return comment;
    }

    /**
     * Maps each row to a MasterBoardBean by column name, so column order in the query does not
     * matter.
     */
    public ArrayList<MasterBoardBean> getAllMasterBoardData() {
        ArrayList<MasterBoardBean> comments = new ArrayList<MasterBoardBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            MasterBoardBean comment = cursorToMasterBoard(cursor);
            comments.add(comment);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return comments;
    }

    /**
     * The board name is read from the generic "name" column. Every listed column must be in the
     * result set.
     */
    private MasterBoardBean cursorToMasterBoard(Cursor cursor) {
        MasterBoardBean contentBoard = new MasterBoardBean();

        contentBoard.setmRank_id(cursor.getInt(cursor.getColumnIndex("rack_id")));
        contentBoard.setmBoard_name(cursor.getString(cursor.getColumnIndex("name")));
        contentBoard.setmStatus(cursor.getInt(cursor.getColumnIndex("status")));
        contentBoard.setmRank_type_id(cursor.getInt(cursor.getColumnIndex("rack_type_id")));
        contentBoard.setmRank_container_id(cursor.getInt(cursor.getColumnIndex("rack_container_id")));
        contentBoard.setmRank_name_id(cursor.getInt(cursor.getColumnIndex("rack_name_id")));
        contentBoard.setmUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
        contentBoard.setmParent_path(cursor.getString(cursor.getColumnIndex("parent_path")));
        contentBoard.setmTimeStamp(cursor.getString(cursor.getColumnIndex("timestamp")));
        contentBoard.setmUpdate_flg(cursor.getString(cursor.getColumnIndex("update_flg")));
        contentBoard.setmClient_status(cursor.getInt(cursor.getColumnIndex("client_status")));

        return contentBoard;
    }

    /**
     * Maps each row to a UsersBean through positions 0 to 9.
     */
    public ArrayList<UsersBean> getAllUsersBeanData() {
        ArrayList<UsersBean> comments = new ArrayList<UsersBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            UsersBean comment = cursorToUsersBeanContent(cursor);
            comments.add(comment);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return comments;
    }

    private UsersBean cursorToUsersBeanContent(Cursor cursor) {
        UsersBean comment = new UsersBean();

        comment.setUser_id(cursor.getInt(0));
        comment.setTablet_id(cursor.getString(1));
        comment.setLicense_id(cursor.getString(2));
        comment.setProjectName(cursor.getString(3));
        comment.setEmail(cursor.getString(4));
        comment.setMobile(cursor.getString(5));
        comment.setStatus(cursor.getInt(6));
        comment.setExpiration_date(cursor.getString(7));
        comment.setCreation_date(cursor.getString(8));
        comment.setUpdation_date(cursor.getString(9));

        return comment;
    }

    /**
     * Appends to the caller's list without clearing it, so calling it twice on one list duplicates
     * entries. Each row supplies a chapter test date (position 0) and a status (position 1).
     */
    public void getMcqBEanDataPractPaper(ArrayList<McqBean> mcqBean) {


        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            McqBean playerBean = cursorToPP(cursor);
            mcqBean.add(playerBean);
            cursor.moveToNext();
        }
        cursor.close();

    }

    private McqBean cursorToPP(Cursor cursor) {
        McqBean comment = new McqBean();
        comment.setmChapterTestDate(cursor.getString(0));
        comment.setmStatus(cursor.getString(1));
        return comment;
    }


    /**
     * Updates each bean in place and returns the same list. For every bean, the chapter id is
     * added to the end of SQLQuery after one space. For example, "select max(level_id) from
     * quiz_set where chapter_id =" becomes "... = 12", so SQLQuery must end exactly where a
     * chapter id belongs.
     */
    public ArrayList<McqBean> getMcqBEanData(ArrayList<McqBean> mcqBean) {
        Iterator<McqBean> iterator = mcqBean.iterator();
        while (iterator.hasNext()) {
            McqBean playerBean = iterator.next();

            Cursor cursor = database.rawQuery(SQLQuery + " " + playerBean.getmChapterId(), null);
            cursor.moveToFirst();
            String levelId = null;
            // If several rows come back, the last row sets the max level, and a NULL level is
            // stored as "0". With no rows, levelId stays null and the bean's max level is left
            // untouched.
            while (!cursor.isAfterLast()) {
                levelId = cursor.getString(0);
                if (levelId == null) {
                    levelId = "0";
                }
                playerBean.setmMaxLevel(levelId);

                cursor.moveToNext();
            }
            cursor.close();

            // Picks the newest MCQ set (highest set_id) for this chapter and level. If levelId is
            // still null, the text becomes "level_id = null", which matches no row in SQL, so the
            // status is left as it was.
            String statusQuery = "SELECT set_status  FROM quiz_set where chapter_id = " + playerBean.getmChapterId() + " AND level_id = " + levelId + " AND test_type='MCQ' order by set_id desc limit 1";
            Cursor cursor_status = database.rawQuery(statusQuery, null);

            cursor_status.moveToFirst();
            while (!cursor_status.isAfterLast()) {
                // Math.round on an int returns the same whole number. The value is turned into a
                // string because the bean stores status as text.
                playerBean.setmStatus((Math.round(cursor_status.getInt(0))) + "");
                cursor_status.moveToNext();
            }
            cursor_status.close();

        }

        return mcqBean;
    }


    /**
     * Executes SQLQuery as a statement with no result rows, such as an INSERT. Any SQL error is
     * thrown to the caller.
     */
    public void insertUsersData() {
        database.execSQL(this.SQLQuery);
    }


    /**
     * Inserts each ContentValues as its own row with no surrounding transaction, so rows inserted
     * before a failure stay. SQLiteDatabase.insert reports a failed row as -1, which is only
     * logged here.
     */
    public void insertQuiz_ans_data(String mTableName, ArrayList<ContentValues> contentValues) {
        ContentValues con = null;
        Iterator<ContentValues> iterator = contentValues.iterator();
        while (iterator.hasNext()) {
            con = iterator.next();
            long i = database.insert(mTableName, null, con);
            LogEm.e("EM", "Inserted row Id:" + i);
        }
    }


    /**
     * MAX over the whole table returns one aggregate row, which the loop reads. The starting 0
     * applies only if no row comes back at all.
     */
    public int getMaxSetId() {
        Cursor cursor = database.rawQuery("select MAX(set_id) from quiz_set", null);
        cursor.moveToFirst();
        int maxSetID = 0;
        while (!cursor.isAfterLast()) {
            maxSetID = cursor.getInt(0);
            cursor.moveToNext();
        }
        cursor.close();
        return maxSetID;
    }

    /**
     * Same single-row MAX read as getMaxSetId, over quiz_set_chapter.
     */
    public int getMaxQuizSetChapterId() {
        Cursor cursor = database.rawQuery("select MAX(quiz_set_chapter_id) from quiz_set_chapter", null);
        cursor.moveToFirst();
        int maxCSetID = 0;
        while (!cursor.isAfterLast()) {
            maxCSetID = cursor.getInt(0);
            cursor.moveToNext();
        }
        cursor.close();
        return maxCSetID;
    }

    /**
     * Same single-row MAX read over quiz_set_chapter_ques.
     */
    public int getMaxQuizSetChapterQues() {
        Cursor cursor = database.rawQuery("select MAX(quiz_set_chapter_ques_id) from quiz_set_chapter_ques", null);
        cursor.moveToFirst();
        int maxQuestID = 0;
        while (!cursor.isAfterLast()) {
            maxQuestID = cursor.getInt(0);
            cursor.moveToNext();
        }
        cursor.close();
        return maxQuestID;
    }

    /**
     * Looks up the quiz_set_chapter_ques_id linked to one quiz answer row. It returns 0 when no
     * row matches and the last row's value if several do.
     */
    public int getQuizSetChapterQuesId(int testAnsAutoId) {
        Cursor cursor = database.rawQuery("SELECT quiz_set_chapter_ques_id  FROM quiz_ans where test_ans_auto_id = " + testAnsAutoId, null);
        cursor.moveToFirst();
        int maxQuestID = 0;
        while (!cursor.isAfterLast()) {
            maxQuestID = cursor.getInt(0);
            cursor.moveToNext();
        }
        cursor.close();
        return maxQuestID;
    }

    /**
     * Returns the first column of the last row, or "" when the query finds nothing.
     */
    public String getUserSelectedOptionId() {
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        String maxQuestID = "";
        while (!cursor.isAfterLast()) {
            maxQuestID = cursor.getString(0);
            cursor.moveToNext();
        }
        cursor.close();
        return maxQuestID;
    }

    /**
     * Runs the caller's statement as given, with no bound arguments.
     */
    public void updateQuizSet(String strQuery) {
        database.execSQL(strQuery);
    }

    /**
     * Maps each row to a UserPaperSettingBean, relying on the query's full 22-column layout.
     */
    public ArrayList<UserPaperSettingBean> getAllUserPaperSettingBeansData() {
        ArrayList<UserPaperSettingBean> comments = new ArrayList<UserPaperSettingBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            UserPaperSettingBean comment = cursorToUserPaperSettingBeanContent(cursor);
            comments.add(comment);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return comments;
    }

    /**
     * Positions 0 to 21 map one-to-one in the order of the setters below, so adding or moving a
     * column in the query shifts every later field.
     */
    private UserPaperSettingBean cursorToUserPaperSettingBeanContent(Cursor cursor) {
        UserPaperSettingBean comment = new UserPaperSettingBean();

        comment.setPaper_setting_id(cursor.getInt(0));
        comment.setUser_id(cursor.getInt(1));
        comment.setQues_paper_name(cursor.getString(2));
        comment.setContainer_id(cursor.getString(3));
        comment.setContainer_type(cursor.getString(4));
        comment.setQuestion_id(cursor.getString(5));
        comment.setTest_based(cursor.getString(6));
        comment.setTest_level(cursor.getString(7));
        comment.setTotal_ques(cursor.getString(8));
        comment.setTotal_taken_ques(cursor.getString(9));
        comment.setTotal_time(cursor.getString(10));
        comment.setGet_time(cursor.getString(11));
        comment.setPerformance(cursor.getString(12));
        comment.setPd_status(cursor.getString(13));
        comment.setNf_status(cursor.getString(14));
        comment.setPdc_status(cursor.getString(15));
        comment.setSet_staus(cursor.getString(16));
        comment.setChallenge(cursor.getString(17));
        comment.setChallenge_set_id(cursor.getString(18));
        comment.setTest_type(cursor.getString(19));
        comment.setCreation_date(cursor.getString(20));
        comment.setExpiration_date(cursor.getString(21));

        return comment;
    }

    /**
     * Maps each row to a UserTestAnswerBean from positions 0 to 6.
     */
    public ArrayList<UserTestAnswerBean> getAllUserTestAnswerBeanData() {
        ArrayList<UserTestAnswerBean> comments = new ArrayList<UserTestAnswerBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            UserTestAnswerBean comment = cursorToUserTestAnswerBeanContent(cursor);
            comments.add(comment);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return comments;
    }

    private UserTestAnswerBean cursorToUserTestAnswerBeanContent(Cursor cursor) {
        UserTestAnswerBean comment = new UserTestAnswerBean();

        comment.setTest_ans_id(cursor.getInt(0));
        comment.setUser_id(cursor.getInt(1));
        comment.setPaper_setting_id(cursor.getInt(2));
        comment.setQuestion_id(cursor.getInt(3));
        comment.setAnswer_id(cursor.getInt(4));
        comment.setAns_status(cursor.getString(5));
        comment.setCreation_date(cursor.getString(6));

        return comment;
    }


    /**
     * Runs SQLQuery through execSQL. Which table is created depends entirely on the query the
     * caller passed to the constructor.
     */
    public void CreateLocalEventTrackingTable() {
        database.execSQL(SQLQuery);
    }

    /**
     * Same as CreateLocalEventTrackingTable: the statement comes from SQLQuery.
     */
    public void CreateLocalResultLogsTable() {
        database.execSQL(SQLQuery);
    }

    /**
     * Maps each row to a GroupQuizLogsBean, keeping query order.
     */
    public ArrayList<GroupQuizLogsBean> getAllGroupResultLogsBeansData() {
        ArrayList<GroupQuizLogsBean> comments = new ArrayList<GroupQuizLogsBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            GroupQuizLogsBean comment = cursorToResultLogsBeanContentG(cursor);
            comments.add(comment);
            cursor.moveToNext();
        }

        // make sure to close the cursor
        cursor.close();
        return comments;
    }

    /**
     * Id and breadcrumb come from positions 0 and 1, and the rest by name. Question ids come from
     * the column "finalQuestionsId", so that exact name must appear in the result.
     */
    private GroupQuizLogsBean cursorToResultLogsBeanContentG(Cursor cursor) {
        GroupQuizLogsBean comment = new GroupQuizLogsBean();

        comment.setId(cursor.getInt(0));
        comment.setBreadcrumb(cursor.getString(1));
        comment.setRight_ans(cursor.getString(cursor.getColumnIndex("right_ans")));
        comment.setRight_answers_in_first_attempt(cursor.getString(cursor.getColumnIndex("right_answers_in_first_attempt")));
        comment.setRight_answers_in_sec_attempt(cursor.getString(cursor.getColumnIndex("right_answers_in_sec_attempt")));
        comment.setTotal_percentage(cursor.getString(cursor.getColumnIndex("total_percentage")));
        comment.setTotal_ques(cursor.getString(cursor.getColumnIndex("total_ques")));
        comment.setTotal_wrong_answers(cursor.getString(cursor.getColumnIndex("total_wrong_answers")));
        comment.setWrong_answers_in_first_attempt(cursor.getString(cursor.getColumnIndex("wrong_answers_in_first_attempt")));
        comment.setWrong_answers_in_second_attempt(cursor.getString(cursor.getColumnIndex("wrong_answers_in_second_attempt")));
        comment.setStr_questionsids(cursor.getString(cursor.getColumnIndex("finalQuestionsId")));
        comment.setStr_allquestionvalues(cursor.getString(cursor.getColumnIndex("allquestionvalues")));
        return comment;
    }


    //Get data from Result Logs Tables


    public ArrayList<ResultLogsBean> getAllResultLogsBeansData() {
        // Maps each row of the result-log query to a ResultLogsBean.
        ArrayList<ResultLogsBean> comments = new ArrayList<ResultLogsBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ResultLogsBean comment = cursorToResultLogsBeanContent(cursor);
            comments.add(comment);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return comments;
    }

    /**
     * Position 2 is skipped. The counts, percentage, date, allotted time and minimum countdown
     * time come from positions 3 to 12 as text.
     */
    private ResultLogsBean cursorToResultLogsBeanContent(Cursor cursor) {
        ResultLogsBean comment = new ResultLogsBean();

        comment.setId(cursor.getInt(0));
        comment.setBreadcrumb(cursor.getString(1));
        comment.setTotal_question(cursor.getString(3));
        comment.setRight_question(cursor.getString(4));
        comment.setWrong_question(cursor.getString(5));
        comment.setAttempted(cursor.getString(6));
        comment.setUn_attempted(cursor.getString(7));
        comment.setNo_response(cursor.getString(8));
        comment.setPercentage(cursor.getString(9));
        comment.setDate_time(cursor.getString(10));
        comment.setAllotedTime(cursor.getString(11));
        comment.setMinCountdownTime(cursor.getString(12));

        return comment;
    }


    /**
     * Collects one id per row. The mIsAssignMent argument picks which column is read.
     */
    public ArrayList<Integer> getRepositoryContainerId(int mIsAssignMent) {
        ArrayList<Integer> comments = new ArrayList<Integer>();

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int comment = cursorToRepositoryContainerId(cursor, mIsAssignMent);
            comments.add(comment);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return comments;
    }


    /**
     * A value of 0 reads repository_container_id, and any other value reads repository_service_id.
     * The chosen column must be in the result set.
     */
    private int cursorToRepositoryContainerId(Cursor cursor, int mIsAssignMent) {
        int comment;
        if (mIsAssignMent == 0) {
            comment = cursor.getInt(cursor.getColumnIndex("repository_container_id"));
        } else {
            comment = cursor.getInt(cursor.getColumnIndex("repository_service_id"));
        }
        return comment;
    }


    /**
     * Maps each row through cursorToContentIdsAnimation and logs the final count.
     */
    public ArrayList<ContentIdsBean> getContentIdsAnimation() {
        ArrayList<ContentIdsBean> arrobjContentIds = new ArrayList<ContentIdsBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        arrobjContentIds.clear();
        while (!cursor.isAfterLast()) {

            ContentIdsBean objContentIds = cursorToContentIdsAnimation(cursor);
            arrobjContentIds.add(objContentIds);
            cursor.moveToNext();
        }
        // make sure to close the cursor

        cursor.close();

        LogEm.e("dfdfdfd", "arrobjContentIds :: -- " + arrobjContentIds.size());
        return arrobjContentIds;
    }


    /**
     * content_id and service_type are required. Folder name, template id and language are
     * optional: if the column is missing from the query or its value is NULL, a text field becomes
     * "" and the template id becomes -1.
     */
    private ContentIdsBean cursorToContentIdsAnimation(Cursor cursor) {
        ContentIdsBean objContentIds = new ContentIdsBean();
        objContentIds.setmContentId(cursor.getInt(cursor.getColumnIndex("content_id")));
        if (cursor.getColumnIndex("content_folder_name") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("content_folder_name"))) {
                objContentIds.setmContentFolderName(cursor.getString(cursor.getColumnIndex("content_folder_name")));
            } else {
                objContentIds.setmContentFolderName("");
            }
        } else {
            objContentIds.setmContentFolderName("");
        }
        objContentIds.setmServiceType(cursor.getString(cursor.getColumnIndex("service_type")));
        if (cursor.getColumnIndex("template_id") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("template_id"))) {
                objContentIds.setmTemplateId(cursor.getInt(cursor.getColumnIndex("template_id")));
            } else {
                objContentIds.setmTemplateId(-1);
            }
        } else {
            objContentIds.setmTemplateId(-1);
        }

        if (cursor.getColumnIndex("language") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("language"))) {
                objContentIds.setmLangType(cursor.getString(cursor.getColumnIndex("language")));
            } else {
                objContentIds.setmLangType("");
            }
        } else {
            objContentIds.setmLangType("");
        }

        return objContentIds;
    }

    /**
     * Maps each row through cursorToContentIds, which fills only the optional fields the query
     * actually selects.
     */
    public ArrayList<ContentIdsBean> getContentIds() {
        ArrayList<ContentIdsBean> arrobjContentIds = new ArrayList<ContentIdsBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        arrobjContentIds.clear();
        while (!cursor.isAfterLast()) {

            ContentIdsBean objContentIds = cursorToContentIds(cursor);
            arrobjContentIds.add(objContentIds);
            cursor.moveToNext();
        }
        // make sure to close the cursor

        cursor.close();

        LogEm.e("dfdfdfd", "arrobjContentIds :: -- " + arrobjContentIds.size());
        return arrobjContentIds;
    }


    /**
     * One mapper serves queries joined against different tables. Each optional column falls back
     * to "" for text or -1 for numbers when it is missing or NULL, so callers can test for -1 or
     * "" to see whether that join supplied data.
     */
    private ContentIdsBean cursorToContentIds(Cursor cursor) {
        ContentIdsBean objContentIds = new ContentIdsBean();
        objContentIds.setmContentId(cursor.getInt(cursor.getColumnIndex("content_id")));
        objContentIds.setmServiceName(cursor.getString(cursor.getColumnIndex("service_name")));

        if (cursor.getColumnIndex("content_folder_name") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("content_folder_name"))) {
                objContentIds.setmContentFolderName(cursor.getString(cursor.getColumnIndex("content_folder_name")));
            } else {
                objContentIds.setmContentFolderName("");
            }
        } else {
            objContentIds.setmContentFolderName("");
        }

        // service_type has no presence check, unlike its neighbours, so every query using this
        // mapper must select it.
        objContentIds.setmServiceType(cursor.getString(cursor.getColumnIndex("service_type")));
        if (cursor.getColumnIndex("template_id") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("template_id"))) {
                objContentIds.setmTemplateId(cursor.getInt(cursor.getColumnIndex("template_id")));
            } else {
                objContentIds.setmTemplateId(-1);
            }
        } else {
            objContentIds.setmTemplateId(-1);
        }

        if (cursor.getColumnIndex("description") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("description"))) {
                objContentIds.setType_details_desc(cursor.getString(cursor.getColumnIndex("description")));
            } else {
                objContentIds.setType_details_desc("");
            }
        } else {
            objContentIds.setType_details_desc("");
        }

        if (cursor.getColumnIndex("type_id") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("type_id"))) {
                objContentIds.setType_details_type_id(cursor.getInt(cursor.getColumnIndex("type_id")));
            } else {
                objContentIds.setType_details_type_id(-1);
            }
        } else {
            objContentIds.setType_details_type_id(-1);
        }

        if (cursor.getColumnIndex("paper_name") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("paper_name"))) {
                objContentIds.setPaper_master_paper_name(cursor.getString(cursor.getColumnIndex("paper_name")));
            } else {
                objContentIds.setPaper_master_paper_name("");
            }
        } else {
            objContentIds.setPaper_master_paper_name("");
        }

        if (cursor.getColumnIndex("paper_id") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("paper_id"))) {
                objContentIds.setPaper_master_paper_id(cursor.getInt(cursor.getColumnIndex("paper_id")));
            } else {
                objContentIds.setPaper_master_paper_id(-1);
            }
        } else {
            objContentIds.setPaper_master_paper_id(-1);
        }

        if (cursor.getColumnIndex("crs_title") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("crs_title"))) {
                objContentIds.setCrs_master_crs_title(cursor.getString(cursor.getColumnIndex("crs_title")));
            } else {
                objContentIds.setCrs_master_crs_title("");
            }
        } else {
            objContentIds.setCrs_master_crs_title("");
        }

        if (cursor.getColumnIndex("language") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("language"))) {
                objContentIds.setmLangType(cursor.getString(cursor.getColumnIndex("language")));
            } else {
                objContentIds.setmLangType("");
            }
        } else {
            objContentIds.setmLangType("");
        }

        if (cursor.getColumnIndex("cm_status") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("cm_status"))) {
                objContentIds.setCrs_master_cm_status(cursor.getInt(cursor.getColumnIndex("cm_status")));
            } else {
                objContentIds.setCrs_master_cm_status(-1);
            }
        } else {
            objContentIds.setCrs_master_cm_status(-1);
        }


        if (cursor.getColumnIndex("cc_status") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("cc_status"))) {
                objContentIds.setContent_crs_cc_status(cursor.getInt(cursor.getColumnIndex("cc_status")));
            } else {
                objContentIds.setContent_crs_cc_status(-1);
            }
        } else {
            objContentIds.setContent_crs_cc_status(-1);
        }

        if (cursor.getColumnIndex("cc_status") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("cc_status"))) {
                objContentIds.setContent_crs_cc_status(cursor.getInt(cursor.getColumnIndex("cc_status")));
            } else {
                objContentIds.setContent_crs_cc_status(-1);
            }
        } else {
            objContentIds.setContent_crs_cc_status(-1);
        }

        if (cursor.getColumnIndex("pm_status") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("pm_status"))) {
                objContentIds.setPaper_master_pm_status(cursor.getInt(cursor.getColumnIndex("pm_status")));
            } else {
                objContentIds.setPaper_master_pm_status(-1);
            }
        } else {
            objContentIds.setPaper_master_pm_status(-1);
        }

        // At this point every optional field has either a real value or its "" / -1 default.
        return objContentIds;
    }


    /**
     * Maps each row to a ContentIdsBean that carries only the content id and, if selected, the
     * language.
     */
    public ArrayList<ContentIdsBean> getGSGContentIds() {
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

        LogEm.e("dfdfdfd", "arrobjContentIds :: -- " + arrobjContentIds.size());
        return arrobjContentIds;
    }

    /**
     * The language is copied only when the column exists, and a NULL language is stored as null.
     * When the column is absent, the bean keeps its own default.
     */
    private ContentIdsBean cursorToGSGContentIds(Cursor cursor) {
        ContentIdsBean objContentIds = new ContentIdsBean();
        objContentIds.setmContentId(cursor.getInt(cursor.getColumnIndex("content_id")));

        if (cursor.getColumnIndex("language") != -1) {
            objContentIds.setmLangType(cursor.getString(cursor.getColumnIndex("language")));
        }

        return objContentIds;
    }

    /**
     * Maps each row to a GSGChapterTitlesBean holding a rack id and a rack name.
     */
    public ArrayList<GSGChapterTitlesBean> getGSGSelectedChapterTopics() {
        ArrayList<GSGChapterTitlesBean> arrobjContentIds = new ArrayList<GSGChapterTitlesBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        arrobjContentIds.clear();
        while (!cursor.isAfterLast()) {

            GSGChapterTitlesBean objContentIds = cursorToGSGSelectedChapterTopics(cursor);
            arrobjContentIds.add(objContentIds);
            cursor.moveToNext();
        }
        // make sure to close the cursor

        cursor.close();

        LogEm.e("dfdfdfd", "arrobjContentIds :: -- " + arrobjContentIds.size());
        return arrobjContentIds;
    }

    private GSGChapterTitlesBean cursorToGSGSelectedChapterTopics(Cursor cursor) {

        GSGChapterTitlesBean objContentIds = new GSGChapterTitlesBean();
        objContentIds.setRackId(cursor.getInt(cursor.getColumnIndex("rack_id")));
        objContentIds.setStrRackName(cursor.getString(cursor.getColumnIndex("name")));

        return objContentIds;
    }

    /**
     * Maps each row through cursorToTitlesForPaper, so content_id, paper_name and paper_id must
     * all be selected.
     */
    public ArrayList<PaperMasterBean> getTitlesForPaper() {
        ArrayList<PaperMasterBean> comments = new ArrayList<PaperMasterBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            PaperMasterBean comment = cursorToTitlesForPaper(cursor);
            comments.add(comment);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return comments;
    }


    /**
     * Maps each row to a PaperMasterBean whose title comes from whichever title column the query
     * provides.
     */
    public ArrayList<PaperMasterBean> getTitlesForFileOrCrs() {
        ArrayList<PaperMasterBean> comments = new ArrayList<PaperMasterBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            PaperMasterBean comment = cursorToTitlesForFileOrCrs(cursor);
            comments.add(comment);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return comments;
    }

    /**
     * The first column found wins: crs_title, then description, then title, and otherwise the
     * content id as text. For example, a query selecting content_id 7 with description "" gets its
     * title from getTitleDesc, while a NULL description is not equal to "" and so is stored as
     * null.
     */
    private PaperMasterBean cursorToTitlesForFileOrCrs(Cursor cursor) {
        PaperMasterBean comment = new PaperMasterBean();

        comment.setContent_id(cursor.getInt(cursor.getColumnIndex("content_id")));

        if (cursor.getColumnIndex("crs_title") != -1) {
            comment.setPaper_name(cursor.getString(cursor.getColumnIndex("crs_title")));
        } else if (cursor.getColumnIndex("description") != -1) {
            if (!"".equals(cursor.getString(cursor.getColumnIndex("description")))) {
                comment.setPaper_name(cursor.getString(cursor.getColumnIndex("description")));
            } else {
                // getTitleDesc runs a second query on the same connection while this cursor is
                // still open, and returns "" if that lookup fails.
                comment.setPaper_name(getTitleDesc());
            }
        } else if (cursor.getColumnIndex("title") != -1) {
            comment.setPaper_name(cursor.getString(cursor.getColumnIndex("title")));
        } else {
            comment.setPaper_name(cursor.getString(cursor.getColumnIndex("content_id")));
        }


        return comment;
    }


    /**
     * Maps each row to a PaperMasterBean titled by crs_title.
     */
    public ArrayList<PaperMasterBean> getTitlesForCrs() {
        ArrayList<PaperMasterBean> comments = new ArrayList<PaperMasterBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            PaperMasterBean comment = cursorToTitlesForCrs(cursor);
            comments.add(comment);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return comments;
    }

    private PaperMasterBean cursorToTitlesForCrs(Cursor cursor) {
        PaperMasterBean comment = new PaperMasterBean();

        comment.setContent_id(cursor.getInt(cursor.getColumnIndex("content_id")));
        comment.setPaper_name(cursor.getString(cursor.getColumnIndex("crs_title")));

        return comment;
    }

    /**
     * content_id, paper_name and paper_id are read by name. The paper id is stored alongside the
     * title so callers can open that paper.
     */
    private PaperMasterBean cursorToTitlesForPaper(Cursor cursor) {
        PaperMasterBean comment = new PaperMasterBean();

        comment.setContent_id(cursor.getInt(cursor.getColumnIndex("content_id")));
        comment.setPaper_name(cursor.getString(cursor.getColumnIndex("paper_name")));
        comment.setPaper_id(cursor.getInt(cursor.getColumnIndex("paper_id")));
        return comment;
    }


    /**
     * Fills one bean and overwrites it on each row, so with several rows only the last row's
     * values remain. An empty result returns a bean with its default values.
     */
    public ContentFileMediaBean getContentFileMedia(String mServiceName) {
        ContentFileMediaBean comment = new ContentFileMediaBean();

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            comment.setFile_id(cursor.getInt(cursor.getColumnIndex("file_id")));
            comment.setFile_path(cursor.getString(cursor.getColumnIndex("file_path")));
            // file_type_id is optional. When it is not selected, the bean keeps its default type
            // id.
            if (cursor.getColumnIndex("file_type_id") != -1) {
                comment.setFileTypeId(cursor.getInt(cursor.getColumnIndex("file_type_id")));
            }
            // The service name is compared without regard to case against the names of
            // ServiceTypeEnum.ONE and THREE. ONE reads media_name and template_id, THREE reads
            // description, crs_id and type_name, and any other service gets only the file id, path
            // and type.
            if (mServiceName.equalsIgnoreCase(ServiceTypeEnum.ONE.toString())) {
                comment.setMedia_name(cursor.getString(cursor.getColumnIndex("media_name")));
                comment.setTempId(cursor.getInt(cursor.getColumnIndex("template_id")));
            } else if (mServiceName.equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {
                comment.setMedia_name(cursor.getString(cursor.getColumnIndex("description")));
                comment.setCrs_id(cursor.getInt(cursor.getColumnIndex("crs_id")));
                comment.setType_name(cursor.getString(cursor.getColumnIndex("type_name")));
            }
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return comment;
    }

    /**
     * Returns crs_id from the last row, or -1 when the query finds nothing.
     */
    public int getCRS_ID() {
        int mCRSId = -1;
        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            mCRSId = cursor.getInt(cursor.getColumnIndex("crs_id"));
            cursor.moveToNext();
        }
        cursor.close();
        return mCRSId;
    }

    /**
     * Each row replaces the bean, so the last row wins. An empty result returns a fresh
     * PaperDetailBean.
     */
    public PaperDetailBean getPaperTypeServiceDetails() {
        PaperDetailBean comment = new PaperDetailBean();

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            comment = cursorToPaperTypeServiceDetails(cursor);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return comment;
    }

    private PaperDetailBean cursorToPaperTypeServiceDetails(Cursor cursor) {
        PaperDetailBean comment = new PaperDetailBean();

        comment.setPaper_id(cursor.getInt(cursor.getColumnIndex("paper_id")));
        comment.setContent_id(cursor.getInt(cursor.getColumnIndex("content_id")));
        comment.setStr_paper_name(cursor.getString(cursor.getColumnIndex("paper_name")));
        comment.setMax_marks(cursor.getInt(cursor.getColumnIndex("max_marks")));
        comment.setMax_time(cursor.getString(cursor.getColumnIndex("max_time")));
        comment.setStr_paper_instruction(cursor.getString(cursor.getColumnIndex("instruction")));
        comment.setStr_paper_type(cursor.getString(cursor.getColumnIndex("type")));

        return comment;
    }

    /**
     * Maps each row to a PaperSectionDetailsBean by column name, keeping query order.
     */
    public ArrayList<PaperSectionDetailsBean> getPaperSectionDetails() {
        ArrayList<PaperSectionDetailsBean> comments = new ArrayList<PaperSectionDetailsBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            PaperSectionDetailsBean comment = cursorToPaperSectionDetails(cursor);
            comments.add(comment);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return comments;
    }

    private PaperSectionDetailsBean cursorToPaperSectionDetails(Cursor cursor) {
        PaperSectionDetailsBean comment = new PaperSectionDetailsBean();

        comment.setPaper_id(cursor.getInt(cursor.getColumnIndex("paper_id")));
        comment.setPaper_section_id(cursor.getInt(cursor.getColumnIndex("paper_section_id")));
        comment.setSection_name(cursor.getString(cursor.getColumnIndex("section_name")));
        comment.setSub_grp(cursor.getInt(cursor.getColumnIndex("sub_grp")));

        return comment;
    }


    /**
     * Any exception while mapping a row is caught, and the rows mapped before it are returned. The
     * cursor is still closed because close() comes after the try block.
     */
    public ArrayList<PaperTypeQuestionsDetailsBean> getPaperTypeQuestionsDetailsBean(String mCurrentBoardLanguage) {

        ArrayList<PaperTypeQuestionsDetailsBean> comments = new ArrayList<PaperTypeQuestionsDetailsBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        try {
            while (!cursor.isAfterLast()) {
                PaperTypeQuestionsDetailsBean comment = cursorToPaperTypeQuestionsDetails(cursor, mCurrentBoardLanguage);
                comments.add(comment);
                cursor.moveToNext();
            }
        } catch (Exception e) {
        }
        cursor.close();
        return comments;
    }

    /**
     * Reads the question's marks, order, language and type by name. The question text is
     * decrypted, filtered and Java-unescaped before it is stored, and the bean is flagged as
     * found.
     */
    private PaperTypeQuestionsDetailsBean cursorToPaperTypeQuestionsDetails(Cursor cursor, String mCurrentBoardLanguage) {

        PaperTypeQuestionsDetailsBean comment = new PaperTypeQuestionsDetailsBean();

        comment.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));
        comment.setQuestion_teacher_desc(cursor.getString(cursor.getColumnIndex("question_teacher_desc")));
        comment.setSection_question_order(cursor.getInt(cursor.getColumnIndex("section_question_order")));
        comment.setSection_question_makrs(cursor.getInt(cursor.getColumnIndex("section_question_marks")));
        String strLang = cursor.getString(cursor.getColumnIndex("language"));
        comment.setQuestion_Lang(strLang);
        comment.setQuestion_text(StringEscapeUtils.unescapeJava(EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("question")))
                .replaceAll("[^\\p{Print}]", "").replaceAll("\uFFFD\uFFFD", " §Ù ")));
        comment.setQues_marks(cursor.getInt(cursor.getColumnIndex("ques_marks")));
        comment.setQuestion_type_master_id(cursor.getInt(cursor.getColumnIndex("question_type_master_id")));
        // Overwrites the language set above, so a NULL language ends up as "" instead of null.
        comment.setQuestion_Lang(strLang == null ? "" : strLang);
        comment.setQuestionFound(true);

        return comment;
    }


    /**
     * Fills one AnswerDetailsBean and overwrites it on each row, so the last row's answer and
     * question win. ans_type, answer_id, ques_marks, question_teacher_desc, question_id and
     * answer_order must all be selected.
     */
    public AnswerDetailsBean getAnsDetailsBeans(String mCurrentBoardLanguage) {
        AnswerDetailsBean comment = new AnswerDetailsBean();

        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            comment.setStrAnsType(cursor.getString(cursor.getColumnIndex("ans_type")));
            // Whatever the language, the same rule applies: with Constants.ISENCRYPT equal to 1
            // the answer is kept as stored, otherwise it is decrypted. The question is always
            // decrypted.
            if (mCurrentBoardLanguage.toLowerCase().contains("hindi")) {
                if (Constants.ISENCRYPT == 1) {
                    comment.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
                } else {
                    comment.setAnswer(EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("answer"))));
                }
                comment.setQuestion(EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("question"))));
            } else {
                if (Constants.ISENCRYPT == 1) {
                    comment.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
                } else {
                    comment.setAnswer(EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("answer"))));
                }
                comment.setQuestion(EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("question"))));

            }

            comment.setAnswer_id(cursor.getInt(cursor.getColumnIndex("answer_id")));
            comment.setMarks(cursor.getInt(cursor.getColumnIndex("ques_marks")));
            comment.setStrquestion_teacher_desc(cursor.getString(cursor.getColumnIndex("question_teacher_desc")));
            comment.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));
            comment.setAnswer_order(cursor.getInt(cursor.getColumnIndex("answer_order")));
            cursor.moveToNext();
        }
        cursor.close();
        return comment;
    }


    /**
     * Runs one query per id in ansIdList, with each id matched against question_id. It returns one
     * inner list per id, in the same order as ansIdList, holding that question's answers with
     * status 1 sorted by answer_order. A question with no such answers still gets an empty inner
     * list, so positions stay aligned.
     */
    public ArrayList<ArrayList<AnswerDetailsBean>> getAllQuestionOptionDetailsBeans(ArrayList<Integer> ansIdList, String mCurrentBoardLanguage) {
        ArrayList<ArrayList<AnswerDetailsBean>> comments = new ArrayList<ArrayList<AnswerDetailsBean>>();

        for (Iterator<Integer> ansIter = ansIdList.iterator(); ansIter.hasNext(); ) {
            int ansId = ansIter.next().intValue();
            String query = "select answer_id, question_id, answer, answer_order from answers where question_id = " + ansId + " and status = 1 order by answer_order;";
            LogEm.e("EM", "QUERY::::::" + query);

            ArrayList<AnswerDetailsBean> answerComments = new ArrayList<AnswerDetailsBean>();
            Cursor cursor = database.rawQuery(query, null);

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                AnswerDetailsBean comment = new AnswerDetailsBean();
                // Decryption depends only on Constants.ISENCRYPT. When it is not 1, Hindi answers
                // are also logged after decryption.
                if (mCurrentBoardLanguage.toLowerCase().contains("hindi")) {
                    if (Constants.ISENCRYPT == 1) {
                        comment.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
                    } else {
                        comment.setAnswer(EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("answer"))));
                        LogEm.e("EM", "OPTION:::::" + EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("answer"))));
                    }
                } else {
                    if (Constants.ISENCRYPT == 1) {
                        comment.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
                    } else {
                        comment.setAnswer(EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("answer"))));
                    }
                }
                comment.setAnswer_id(cursor.getInt(cursor.getColumnIndex("answer_id")));
                comment.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));
                comment.setAnswer_order(cursor.getInt(cursor.getColumnIndex("answer_order")));
                answerComments.add(comment);
                cursor.moveToNext();
            }
            comments.add(answerComments);
            cursor.close();
        }

        return comments;
    }

    /**
     * Expects one wide row per question, with columns option1 to option4 and ans_option_id1 to
     * ans_option_id4. Each row becomes exactly four beans with answer_order 1 to 4, in query row
     * order.
     */
    public ArrayList<ArrayList<AnswerDetailsBean>> getAllQuestionOptionDetailsBeans(String mCurrentBoardLanguage) {
        ArrayList<ArrayList<AnswerDetailsBean>> comments = new ArrayList<ArrayList<AnswerDetailsBean>>();

        HashMap<Integer, ArrayList<AnswerDetailsBean>> arrobjContentIds = new HashMap<Integer, ArrayList<AnswerDetailsBean>>();


        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        int quesId = 0;
        ArrayList<AnswerDetailsBean> objContentIds = null;
        while (!cursor.isAfterLast()) {
            objContentIds = new ArrayList<AnswerDetailsBean>();
            for (int i = 1; i <= 4; i++) {
                AnswerDetailsBean pd = new AnswerDetailsBean();
                // Only non-NULL options are decrypted. A NULL option is kept as null, so an empty
                // slot still yields a bean and each inner list always has four entries.
                if (cursor.getString(cursor.getColumnIndex("option" + i)) != null) {
                    pd.setAnswer(EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("option" + i))));
                } else {
                    pd.setAnswer(cursor.getString(cursor.getColumnIndex("option" + i)));
                }
                pd.setAnswer_id(cursor.getInt(cursor.getColumnIndex("ans_option_id" + i)));
                quesId = cursor.getInt(cursor.getColumnIndex("question_id"));
                pd.setQuestion_id(quesId);
                pd.setAnswer_order(i);
                objContentIds.add(pd);
            }

            arrobjContentIds.put(new Integer(quesId), objContentIds);
            comments.add(objContentIds);
            cursor.moveToNext();
        }
        // make sure to close the cursor

        cursor.close();

        return comments;
    }

    /**
     * Same four-option mapping as the list version, but keyed by question_id. If two rows share a
     * question id, the later row's options replace the earlier ones.
     */
    public HashMap<Integer, ArrayList<AnswerDetailsBean>> getAllQuestionOptionDetailsBeans_HM(String mCurrentBoardLanguage) {

        HashMap<Integer, ArrayList<AnswerDetailsBean>> arrobjContentIds = new HashMap<Integer, ArrayList<AnswerDetailsBean>>();

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        int quesId = 0;
        ArrayList<AnswerDetailsBean> objContentIds = null;
        while (!cursor.isAfterLast()) {
            objContentIds = new ArrayList<AnswerDetailsBean>();
            for (int i = 1; i <= 4; i++) {
                AnswerDetailsBean pd = new AnswerDetailsBean();
                if (cursor.getString(cursor.getColumnIndex("option" + i)) != null) {
                    pd.setAnswer(EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("option" + i))));
                } else {
                    pd.setAnswer(cursor.getString(cursor.getColumnIndex("option" + i)));
                }
                pd.setAnswer_id(cursor.getInt(cursor.getColumnIndex("ans_option_id" + i)));
                quesId = cursor.getInt(cursor.getColumnIndex("question_id"));
                pd.setQuestion_id(quesId);
                pd.setAnswer_order(i);
                objContentIds.add(pd);
            }

            arrobjContentIds.put(new Integer(quesId), objContentIds);
            cursor.moveToNext();
        }
        // make sure to close the cursor

        cursor.close();
        return arrobjContentIds;
    }

    /**
     * Reads one answer per row into a flat list, decrypting by the same ISENCRYPT rule used in
     * getAllQuestionOptionDetailsBeans.
     */
    public ArrayList<AnswerDetailsBean> getQuestionOptionDetailsBeans(String mCurrentBoardLanguage) {
        ArrayList<AnswerDetailsBean> comments = new ArrayList<AnswerDetailsBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            AnswerDetailsBean comment = new AnswerDetailsBean();
            if (mCurrentBoardLanguage.toLowerCase().contains("hindi")) {
                if (Constants.ISENCRYPT == 1) {
                    comment.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
                } else {
                    comment.setAnswer(EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("answer"))));
                    LogEm.e("EM", "OPTION:::::" + EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("answer"))));
                }
            } else {
                if (Constants.ISENCRYPT == 1) {
                    comment.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
                } else {
                    comment.setAnswer(EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("answer"))));
                }
            }

            comment.setAnswer_id(cursor.getInt(cursor.getColumnIndex("answer_id")));
            comment.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));
            comment.setAnswer_order(cursor.getInt(cursor.getColumnIndex("answer_order")));
            comments.add(comment);
            cursor.moveToNext();
        }
        cursor.close();
        return comments;
    }


    /**
     * Single-row insert into the given table. A failure is reported by insert as -1 and only
     * logged.
     */
    public void insterData(String mTableName, ContentValues contentValues) {
        long i = database.insert(mTableName, null, contentValues);
        LogEm.e("EM", "Row id inserted::::" + i);
    }

    /**
     * A new bean is made per row, but only the last one is returned. An empty result returns the
     * blank bean created first.
     */
    public AnswerDetailsBean getRightOptionDetailsBeans(String mCurrentBoardLanguage) {
        AnswerDetailsBean comment = new AnswerDetailsBean();

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            comment = new AnswerDetailsBean();
            comment.setQuestion_answer_id(cursor.getInt(cursor.getColumnIndex("question_answer_id")));
            comment.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));
            comment.setAnswer_id(cursor.getInt(cursor.getColumnIndex("answer_id")));

            if (mCurrentBoardLanguage.toLowerCase().contains("hindi")) {
                if (Constants.ISENCRYPT == 1) {
                    comment.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
                } else {
                    comment.setAnswer(EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("answer"))));
                }
            } else {
                if (Constants.ISENCRYPT == 1) {
                    comment.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
                } else {
                    comment.setAnswer(EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("answer"))));
                }
            }

            comment.setStrAnsType(cursor.getString(cursor.getColumnIndex("ans_type")));
            comment.setAnswer_order(cursor.getInt(cursor.getColumnIndex("answer_order")));
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return comment;
    }

    /**
     * Maps each row to a ContentQuestionMediaBean linking content, question and media ids.
     */
    public ArrayList<ContentQuestionMediaBean> getQuestionIds() {
        ArrayList<ContentQuestionMediaBean> comments = new ArrayList<ContentQuestionMediaBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ContentQuestionMediaBean comment = cursorToQuestionIds(cursor);
            comments.add(comment);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return comments;
    }

    private ContentQuestionMediaBean cursorToQuestionIds(Cursor cursor) {
        ContentQuestionMediaBean comment = new ContentQuestionMediaBean();
        comment.setContent_id(cursor.getInt(cursor.getColumnIndex("content_id")));
        comment.setContent_question_media(cursor.getInt(cursor.getColumnIndex("content_question_media_id")));
        comment.setMedia_id(cursor.getInt(cursor.getColumnIndex("media_id")));
        comment.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));

        return comment;
    }

    public ArrayList<QuestionTypeQuestionsDetailsBean> getQuestionsDetails() {
        ArrayList<QuestionTypeQuestionsDetailsBean> comments = new ArrayList<QuestionTypeQuestionsDetailsBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            QuestionTypeQuestionsDetailsBean comment = cursorToQuestionsDetails(cursor);
            comments.add(comment);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return comments;
    }

    /**
     * Reads a question with its marks, type and classification ids by name. The teacher
     * description is stored as read, while the question text is decrypted.
     */
    private QuestionTypeQuestionsDetailsBean cursorToQuestionsDetails(Cursor cursor) {

        QuestionTypeQuestionsDetailsBean comment = new QuestionTypeQuestionsDetailsBean();

        comment.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));
        comment.setIs_sub_question(cursor.getInt(cursor.getColumnIndex("is_sub_question")));
        comment.setQues_marks(cursor.getInt(cursor.getColumnIndex("ques_marks")));
        String TeacherDesc = cursor.getString(cursor.getColumnIndex("question_teacher_desc"));
        LogEm.e("EM", "Tacher Desc:DB:::" + TeacherDesc);
        LogEm.e("EM", "Tacher Desc::DEC::" + EmCryptoService.decryptString(TeacherDesc));
        // Appending "" turns a NULL description into the four-letter text "null" rather than null.
        comment.setQuestion_teacher_desc(TeacherDesc + "");
        comment.setQuestion_type_master_id(cursor.getInt(cursor.getColumnIndex("question_type_master_id")));
        // The text is decrypted before the ckfinder rewrite below, because the path can only be
        // seen in plain text. For example, "<img src=\"/ckfinder/a.png\">" becomes "<img
        // src=\"ckfinder/a.png\">".
        String ques = EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("question")));
        LogEm.e("EM", "Ques::DB::" + cursor.getString(cursor.getColumnIndex("question")));
        LogEm.e("EM", "Ques::DEC::" + ques);
        // embedded image paths are made relative
        if (ques.indexOf("/ckfinder") != -1) {
            ques = ques.replace("/ckfinder", "ckfinder");
        }
        comment.setQuestion_text(ques);

        comment.setStatus_master_id(cursor.getInt(cursor.getColumnIndex("status_master_id")));
        comment.setDifficulty_master_id(cursor.getInt(cursor.getColumnIndex("difficulty_master_id")));
        comment.setKnowledge_and_understanding(cursor.getInt(cursor.getColumnIndex("knowledge_and_understanding")));
        comment.setSkill_and_application(cursor.getInt(cursor.getColumnIndex("skill_and_application")));
        comment.setQuestion_tye(cursor.getString(cursor.getColumnIndex("question_type")));
        LogEm.e("EM", "Question Id::");
        LogEm.e("EM", "Question Id::" + cursor.getInt(cursor.getColumnIndex("question_id")) + "Question::::: " + EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("question"))));

        return comment;
    }


    /**
     * Maps each row through cursorToQuestionsDetails_MCQ, which leaves the question text as
     * stored.
     */
    public ArrayList<QuestionTypeQuestionsDetailsBean> getQuestionsDetails_MCQ() {
        ArrayList<QuestionTypeQuestionsDetailsBean> comments = new ArrayList<QuestionTypeQuestionsDetailsBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            QuestionTypeQuestionsDetailsBean comment = cursorToQuestionsDetails_MCQ(cursor);
            comments.add(comment);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return comments;
    }

    /**
     * Same fields as cursorToQuestionsDetails, but the question is not decrypted. The ckfinder
     * rewrite runs on the stored text, and a NULL teacher description becomes "null".
     */
    private QuestionTypeQuestionsDetailsBean cursorToQuestionsDetails_MCQ(Cursor cursor) {
        QuestionTypeQuestionsDetailsBean comment = new QuestionTypeQuestionsDetailsBean();

        comment.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));
        comment.setIs_sub_question(cursor.getInt(cursor.getColumnIndex("is_sub_question")));
        comment.setQues_marks(cursor.getInt(cursor.getColumnIndex("ques_marks")));
        comment.setQuestion_teacher_desc(cursor.getString(cursor.getColumnIndex("question_teacher_desc")) + "");
        comment.setQuestion_type_master_id(cursor.getInt(cursor.getColumnIndex("question_type_master_id")));
        String ques = cursor.getString(cursor.getColumnIndex("question"));
        // embedded image paths are made relative
        if (ques.indexOf("/ckfinder") != -1) {
            ques = ques.replace("/ckfinder", "ckfinder");
        }
        comment.setQuestion_text(ques);

        comment.setStatus_master_id(cursor.getInt(cursor.getColumnIndex("status_master_id")));
        comment.setDifficulty_master_id(cursor.getInt(cursor.getColumnIndex("difficulty_master_id")));
        comment.setKnowledge_and_understanding(cursor.getInt(cursor.getColumnIndex("knowledge_and_understanding")));
        comment.setSkill_and_application(cursor.getInt(cursor.getColumnIndex("skill_and_application")));
        comment.setQuestion_tye(cursor.getString(cursor.getColumnIndex("question_type")));
        LogEm.e("EM", "Question Id::" + cursor.getInt(cursor.getColumnIndex("question_id")));
        return comment;
    }


    /**
     * Maps each row to a ContainerDetailsBean holding a rack id and a key/value pair.
     */
    public ArrayList<ContainerDetailsBean> getContainerDetails() {
        ArrayList<ContainerDetailsBean> comments = new ArrayList<ContainerDetailsBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ContainerDetailsBean comment = cursorToContainerDetails(cursor);
            comments.add(comment);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return comments;
    }

    private ContainerDetailsBean cursorToContainerDetails(Cursor cursor) {

        ContainerDetailsBean comment = new ContainerDetailsBean();

        comment.setContainer_detail_id(cursor.getInt(cursor.getColumnIndex("container_detail_id")));
        comment.setRack_id(cursor.getInt(cursor.getColumnIndex("rack_id")));
        comment.setCol_key(cursor.getString(cursor.getColumnIndex("col_key")));
        comment.setValue(cursor.getString(cursor.getColumnIndex("value")));

        return comment;
    }

    /**
     * Builds PaperMasterBeans of content id and crs_title, keeping query order.
     */
    public ArrayList<PaperMasterBean> getContentIdsSearchAnimation() {
        ArrayList<PaperMasterBean> arrobjContentIds = new ArrayList<PaperMasterBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        arrobjContentIds.clear();
        while (!cursor.isAfterLast()) {

            PaperMasterBean objContentIds = cursorToContentIdsSearchAnimation(cursor);
            arrobjContentIds.add(objContentIds);
            cursor.moveToNext();
        }
        // make sure to close the cursor

        cursor.close();

        LogEm.e("dfdfdfd", "arrobjContentIds :: -- " + arrobjContentIds.size());
        return arrobjContentIds;
    }


    /**
     * Shared by getContentIdsSearchAnimation and getOtherAnimation, so both queries must select
     * content_id and crs_title.
     */
    private PaperMasterBean cursorToContentIdsSearchAnimation(Cursor cursor) {
        PaperMasterBean objContentIds = new PaperMasterBean();

        objContentIds.setContent_id(cursor.getInt(cursor.getColumnIndex("content_id")));
        objContentIds.setPaper_name(cursor.getString(cursor.getColumnIndex("crs_title")));

        return objContentIds;
    }


    /**
     * Same mapping as getContentIdsSearchAnimation, applied to whatever SQLQuery holds.
     */
    public ArrayList<PaperMasterBean> getOtherAnimation() {
        ArrayList<PaperMasterBean> arrobjContentIds = new ArrayList<PaperMasterBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        arrobjContentIds.clear();
        while (!cursor.isAfterLast()) {

            PaperMasterBean objContentIds = cursorToContentIdsSearchAnimation(cursor);
            arrobjContentIds.add(objContentIds);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        LogEm.e("dfdfdfd", "arrobjContentIds :: -- " + arrobjContentIds.size());
        return arrobjContentIds;
    }

    /**
     * Returns template_path from the first row of the caller's query. The query must return a row.
     */
    public String getTemplatePath(String templateQuery) {

        Cursor cursor = database.rawQuery(templateQuery, null);
        cursor.moveToFirst();
        String strTemplatePath = cursor.getString(cursor.getColumnIndex("template_path"));
        // make sure to close the cursor
        cursor.close();
        return strTemplatePath;
    }


    /**
     * Looks up the rack name for the rack id held in Constants.rackIdForTital, passed as a bound
     * argument. Any exception, such as no matching row, gives "".
     */
    public String getTitleDesc() {
        String title_desc = "";

        try {
            String qur = "select name from resource_rack,rack_name where resource_rack.rack_name_id=rack_name.rack_name_id and resource_rack.rack_id=?";
            Cursor cursor = database.rawQuery(qur, new String[]{String.valueOf(Constants.rackIdForTital)});
            cursor.moveToFirst();
            title_desc = cursor.getString(cursor.getColumnIndex("name"));
            cursor.close();
        } catch (Exception e) {
            title_desc = "";
        }

        return title_desc;
    }


    /**
     * For each scheduled lesson it looks up the subject rack's parent path and takes the third
     * comma-separated entry as a higher-level rack. For example, "1,5,12,30" gives "12", whose
     * name becomes the super subject name. A path with fewer than three entries throws
     * ArrayIndexOutOfBoundsException, which is not caught here.
     */
    public ArrayList<SchedulerCalenderBean> getScheduleAllData() {
        ArrayList<SchedulerCalenderBean> comments = new ArrayList<SchedulerCalenderBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // getParentPath returns "" when the rack is missing. Splitting "" gives one element,
            // so the [2] below throws in that case too.
            String pathData = getParentPath(cursor.getString(cursor.getColumnIndex("subject_rack_id")));
            String mSubjectParent = pathData.split(",")[2];
            SchedulerCalenderBean schedulerCalenderBean = new SchedulerCalenderBean();
            schedulerCalenderBean.setSuperSubjectName(getSubjectName(mSubjectParent));
            schedulerCalenderBean.setRackId(cursor.getString(cursor.getColumnIndex("subject_rack_id")));
            schedulerCalenderBean.setSubjectName(cursor.getString(cursor.getColumnIndex("lesson_name")));
            schedulerCalenderBean.setScheduleStartDate(cursor.getString(cursor.getColumnIndex("plan_date")));
            schedulerCalenderBean.setScheduleStartTime(cursor.getString(cursor.getColumnIndex("plan_time")));
            comments.add(schedulerCalenderBean);
            cursor.moveToNext();
        }
        cursor.close();
        return comments;
    }


    /**
     * Joins resource_rack to rack_name to turn a rack id into its display name. Any failure,
     * including no matching row, returns "".
     */
    public String getSubjectName(String rackId) {

        String subjectName = "";
        try {
            Cursor csr = database.rawQuery("select name from resource_rack,rack_name where resource_rack.rack_name_id=rack_name.rack_name_id and resource_rack.rack_id=?", new String[]{rackId});
            csr.moveToFirst();
            subjectName = csr.getString(csr.getColumnIndex("name"));
            csr.close();
        } catch (Exception e) {
            subjectName = "";
        }
        return subjectName;
    }


    /**
     * moveToNext from the starting position lands on the first row. A missing row, a NULL path or
     * an exception all lead to the final "", and the finally block closes the cursor on every
     * path.
     */
    public String getParentPath(String rackId) {
        String parentPath = null;
        Cursor paReCursor = null;
        try {
            String query = "SELECT parent_path from  resource_rack WHERE rack_id =?";
            paReCursor = database.rawQuery(query, new String[]{rackId});
            paReCursor.moveToNext();
            parentPath = paReCursor.getString(paReCursor.getColumnIndex("parent_path"));
            if (parentPath != null)
                return parentPath;
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            paReCursor.close();
        }
        return "";
    }


    /**
     * Returns user_ans from the first row, or "-1" when the query finds nothing.
     */
    public String getOptionsId() {
        String strSelectedOption = "-1";
        Cursor cursor = database.rawQuery(SQLQuery, null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            strSelectedOption = cursor.getString(cursor.getColumnIndex("user_ans"));
        }
        cursor.close();
        return strSelectedOption;
    }

    /**
     * With noteID null or "0" it selects by local attachment id; otherwise it selects by server
     * note id through a bound argument. Either way, rows with status 1 are left out, and any
     * exception returns the beans collected so far.
     */
    public ArrayList<FileBrowserBean> getAllNotesDetailsAttachment(int attachmentId, String noteID) {
        ArrayList<FileBrowserBean> comments = new ArrayList<FileBrowserBean>();
        try {
            boolean byAttachment = noteID == null || noteID.equalsIgnoreCase("0");
            String QUERY = byAttachment ? "select *  from note_attachment_table where note_attachment_id = " + attachmentId + " AND status !=1 " : "select *  from note_attachment_table where server_note_id = ? AND status !=1 ";
            Cursor cursor = database.rawQuery(QUERY, byAttachment ? null : new String[]{noteID});
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                FileBrowserBean comment = new FileBrowserBean();

                comment.setFilePath(cursor.getString(cursor.getColumnIndex("attachment_thumb_one")));
                comment.setNoteAttachmentId(cursor.getInt(cursor.getColumnIndex("attachment_id")));
                comment.setNoteAttachmentIdServer(cursor.getInt(cursor.getColumnIndex("server_resource_id")));

                if (cursor.getString(cursor.getColumnIndex("attachment_thumb_one")) != null && !cursor.getString(cursor.getColumnIndex("attachment_thumb_one")).equalsIgnoreCase("")) {
                    File file = new File(cursor.getString(cursor.getColumnIndex("attachment_thumb_one")));
                    comment.setFileName(file.getName());
                    // The type is judged by whether the whole path contains the extension text.
                    // "/notes/a.png" gets an image thumbnail, "/notes/b.mp4" gets a video frame,
                    // and any other file gets no bitmap.
                    if (file.getAbsolutePath().contains(".jpg") || file.getAbsolutePath().contains(".jpeg") || file.getAbsolutePath().contains(".png") || file.getAbsolutePath().contains(".gif")) {
                        comment.setFileBitMap(getThumbNel(file.getAbsolutePath()));
                    } else if (file.getAbsolutePath().contains(".mp4") || file.getAbsolutePath().contains(".flv") || file.getAbsolutePath().contains(".mpeg4")) {
                        comment.setFileBitMap(audioThumbNail(file.getAbsolutePath()));
                    }
                }

                comment.setImageUrl(cursor.getString(cursor.getColumnIndex("attachment_thumb_two")));

                // Every bean starts unselected (status 0).
                comment.setFileSelectedStatus(0);
                comments.add(comment);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
        }

        return comments;
    }


    /**
     * group_concat with no GROUP BY always yields one row, so "-1" is returned only if the cursor
     * somehow has no rows. When the class has no subjects the single value is NULL, and null is
     * returned. Otherwise the result is names joined by commas, such as "Maths,Science".
     */
    public String getAllSubjects(int classId) {
        String strSqldata = "select group_concat(subject_name, ',')  as s from t_student_and_mentor_subject  where  class_id =" + classId;
        Cursor cursor = database.rawQuery(strSqldata, null);

        String strSubjectNames = "-1";
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            strSubjectNames = cursor.getString(cursor.getColumnIndex("s"));
        }
        cursor.close();
        return strSubjectNames;
    }

    /**
     * Same single-row group_concat as getAllSubjects, joining request_initiator values for the
     * class.
     */
    public String getInitiator(int classId) {
        String strSqldata = "select group_concat(request_initiator, ',')  as s from t_student_and_mentor_subject  where  class_id =" + classId;
        Cursor cursor = database.rawQuery(strSqldata, null);

        String strSubjectNames = "-1";
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            strSubjectNames = cursor.getString(cursor.getColumnIndex("s"));
        }
        cursor.close();
        return strSubjectNames;
    }

    /**
     * Same single-row group_concat, joining subject ids. For example, ids 3 and 7 give "3,7", the
     * comma form that getupdateMentorSubjectStatus accepts.
     */
    public String getAllSubjectsIds(int classId) {
        String strSqldata = "select group_concat(subject_id, ',')  as s from t_student_and_mentor_subject  where  class_id =" + classId;
        Cursor cursor = database.rawQuery(strSqldata, null);

        String strSubjectId = "-1";
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            strSubjectId = cursor.getString(cursor.getColumnIndex("s"));
        }
        cursor.close();
        return strSubjectId;
    }

    /**
     * Does not remove the row. It sets status to 0 and clears is_row_sync, and returns "1" on
     * success and "0" if execSQL throws.
     */
    public String deletePlan(int id) {

        try {
            String strQuery = "UPDATE note_table SET status = 0,is_row_sync = 0 WHERE  note_id =" + id;
            Log.e("Em", ":::::::::Status Change:::::::::" + strQuery);
            database.execSQL(strQuery);
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Turns a comma list into one placeholder per id. For example, "3, 7" gives "in (?,?)" with
     * args ["3", "7", license]. The license id is bound last because its placeholder ends the
     * statement. It returns 1 on success and 0 on any exception.
     */
    public int getupdateMentorSubjectStatus(String subjectId, int classId, String mLicenseId) {

        try {
            // An empty subjectId splits into one empty string, so the statement then looks for
            // subject_id = "".
            String[] subjectIds = subjectId.split(",");
            StringBuilder placeholders = new StringBuilder();
            Object[] args = new Object[subjectIds.length + 1];
            for (int i = 0; i < subjectIds.length; i++) {
                placeholders.append(i == 0 ? "?" : ",?");
                args[i] = subjectIds[i].trim();
            }
            args[subjectIds.length] = mLicenseId;
            String strQuery = "UPDATE t_student_and_mentor_subject SET status = 1 WHERE  subject_id in (" + placeholders + ") " + " and class_id =" + classId + " and  license_id=?";
            Log.e("Em", ":::::::::Status Change:::::::::" + strQuery);
            database.execSQL(strQuery, args);
            return 1;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Permanently deletes the attachment row by its local id and always returns "".
     */
    public String deleteAttachment(int noteID) {
        database.execSQL("delete from note_attachment_table where attachment_id=" + noteID);
        return "";
    }

    /**
     * Scales the image to a height of 65 while keeping its aspect ratio. For example, 1300x650
     * gives ratio 2, so the result is 130x65. The JPEG compression writes into a stream whose
     * bytes are not used, so the scaled bitmap is what is returned.
     */
    public Bitmap getThumbNel(String path) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream(new FileInputStream(path));

            Float width = new Float(bitmap.getWidth());
            Float height = new Float(bitmap.getHeight());
            Float ratio = width / height;
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (65 * ratio), 65, false);
            ByteArrayOutputStream bytearroutstream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bytearroutstream);
            bytearroutstream.toByteArray();
        } catch (Exception e) {
        }
        return bitmap;
    }

    /**
     * Grabs a video frame and forces it to 150x150 without keeping the aspect ratio. If no frame
     * can be made, the scaling throws, which is caught, and null is returned.
     */
    public Bitmap audioThumbNail(String path) {
        Bitmap bitmap = null;
        try {
            bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
            bitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Inserts one row into the table named by DataBaseHelperLoliPop.TABLE_MCT_STAT. Exceptions are
     * swallowed, and insert itself reports failure as -1 without throwing.
     */
    public void insertMctRecord(ContentValues values) {
        try {
            database.insert(DataBaseHelperLoliPop.TABLE_MCT_STAT, null, values);
        } catch (Exception e) {

        }
    }


    /**
     * All three values are bound rather than pasted into the SQL. The path first goes through
     * sqlLiteralValue, so a path given as a quoted SQL literal is stored without its quotes.
     * Returns 1 on success and 0 if execSQL throws.
     */
    public int updatePdfPathInDb(String rackId, String pdfPath, String mLicenseId) {

        try {
            String strQuery = "UPDATE pdf_service_update_table SET pdf_path = ?  WHERE  rack_id = ? and  license_id=?";
            Log.e("Em", ":::::::::SqlPath Status Change:::::::::" + strQuery);
            database.execSQL(strQuery, new Object[]{sqlLiteralValue(pdfPath), rackId, mLicenseId});
            return 1;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Undoes SQL single-quote wrapping: "'it''s'" becomes "it's". Text that is not wrapped at both
     * ends, or a lone "'" shorter than two characters, is returned unchanged, and null passes
     * through as null.
     */
    private static String sqlLiteralValue(String literal) {
        if (literal != null && literal.length() >= 2 && literal.startsWith("'") && literal.endsWith("'")) {
            return literal.substring(1, literal.length() - 1).replace("''", "'");
        }
        return literal;
    }


    /**
     * Same single insert as insterData, but the log marks it as a PDF path row.
     */
    public void insterSqlData(String mTableName, ContentValues contentValues) {
        long i = database.insert(mTableName, null, contentValues);
        LogEm.e("EM", "Row PDf path inserted::::" + i);
    }


    /**
     * Returns 1 when any pdf_service_update_table row matches both the rack and the license, and 0
     * otherwise or on error.
     */
    public int getrackIdAvailable(String rackId, String mLicenseId) {
        String pdfLocalStatusCheckSql = "SELECT * FROM  pdf_service_update_table where rack_id = ? and license_id =?";
        try {
            Cursor checkLocalpdfStatusCursor = database.rawQuery(pdfLocalStatusCheckSql, new String[]{rackId, mLicenseId});
            if (checkLocalpdfStatusCursor.moveToFirst()) {
                return 1;
            } else {
                return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns the matching row's rack_id as an int. It is 0 when nothing matches, when the id is
     * not numeric or on error.
     */
    public int getrackIdAvailableAndGet(String rackId, String mLicenseId) {
        String pdfLocalStatusCheckSql = "SELECT * FROM  pdf_service_update_table where rack_id = ? and license_id =?";
        try {
            Cursor checkLocalpdfStatusCursor = database.rawQuery(pdfLocalStatusCheckSql, new String[]{rackId, mLicenseId});
            if (checkLocalpdfStatusCursor != null && checkLocalpdfStatusCursor.getCount() > 0) {
                checkLocalpdfStatusCursor.moveToFirst();
                return checkLocalpdfStatusCursor.getInt(checkLocalpdfStatusCursor.getColumnIndex("rack_id"));
            } else {
                return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns pdf_path from the first row matching the rack and license, or "" when none matches
     * or on error.
     */
    public String getrackIdPdfPath(String rackId, String mLicenseId) {
        String pdfLocalStatusCheckSql = "SELECT * FROM  pdf_service_update_table where rack_id = ? and license_id =?";
        try {
            Cursor checkLocalpdfStatusCursor = database.rawQuery(pdfLocalStatusCheckSql, new String[]{rackId, mLicenseId});
            if (checkLocalpdfStatusCursor != null && checkLocalpdfStatusCursor.getCount() > 0) {
                checkLocalpdfStatusCursor.moveToFirst();
                return checkLocalpdfStatusCursor.getString(checkLocalpdfStatusCursor.getColumnIndex("pdf_path"));
            } else {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * Same lookup as getrackIdPdfPath but returns local_pdf_path, or "" if no row matches.
     */
    public String getPdflocalPath(String rackId, String mLicenseId) {
        String pdfLocalStatusCheckSql = "SELECT * FROM  pdf_service_update_table where rack_id = ? and license_id =?";
        try {
            Cursor checkLocalpdfStatusCursor = database.rawQuery(pdfLocalStatusCheckSql, new String[]{rackId, mLicenseId});
            if (checkLocalpdfStatusCursor != null && checkLocalpdfStatusCursor.getCount() > 0) {
                checkLocalpdfStatusCursor.moveToFirst();

                return checkLocalpdfStatusCursor.getString(checkLocalpdfStatusCursor.getColumnIndex("local_pdf_path"));

            } else {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * Same pdf_path lookup as getrackIdPdfPath, but takes the rack id as an int placed straight
     * into the SQL, while the license is still bound.
     */
    public String checkPdfDownloadableStutas(int rackId, String mLicenseId) {
        String pdfLocalStatusCheckSql = "SELECT * FROM  pdf_service_update_table where rack_id = " + rackId + " and license_id =?";
        try {
            Cursor checkLocalpdfStatusCursor = database.rawQuery(pdfLocalStatusCheckSql, new String[]{mLicenseId});
            if (checkLocalpdfStatusCursor != null && checkLocalpdfStatusCursor.getCount() > 0) {
                checkLocalpdfStatusCursor.moveToFirst();
                return checkLocalpdfStatusCursor.getString(checkLocalpdfStatusCursor.getColumnIndex("pdf_path"));
            }
            return "";
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * An isFromServer value of "1" (in any case) matches server_resource_id; anything else matches
     * the local attachment_id. It returns 1 if a row exists and 0 otherwise, and the finally block
     * closes the cursor after the return value is chosen.
     */
    public int getResourceAvailable(int resourceId, String isFromServer) {

        String selectQuery;
        if (isFromServer.equalsIgnoreCase("1"))
            selectQuery = "SELECT * FROM  note_attachment_table where server_resource_id = " + resourceId;
        else
            selectQuery = "SELECT * FROM  note_attachment_table where attachment_id = " + resourceId;

        Cursor checkLocalpdfStatusCursor = null;
        try {

            checkLocalpdfStatusCursor = database.rawQuery(selectQuery, null);
            if (checkLocalpdfStatusCursor.moveToFirst()) {
                return 1;
            } else {
                return 0;
            }
        } catch (Exception e) {
            return 0;
        } finally {
            checkLocalpdfStatusCursor.close();
        }
    }

    /**
     * Always writes to pdf_service_update_table. With CONFLICT_IGNORE, a row that breaks a
     * constraint is skipped and insertWithOnConflict returns -1, so this returns false for an
     * ignored or failed insert.
     */
    public boolean addPdfFilePathInTable(ContentValues mTableContentValue, String TABLE_PDF_SERVICE_UPDATE) {
        return database.insertWithOnConflict("pdf_service_update_table", null, mTableContentValue, SQLiteDatabase.CONFLICT_IGNORE) > 0;

    }


    /**
     * Inserts each formula row separately with no transaction. Failed rows are logged as -1 and
     * skipped.
     */
    public void insertJeeUserFormula(String mTableName, ArrayList<ContentValues> contentValues) {
        ContentValues con = null;
        Iterator<ContentValues> iterator = contentValues.iterator();
        while (iterator.hasNext()) {
            con = iterator.next();
            long i = database.insert(mTableName, null, con);
            LogEm.e("EM", "Inserted row Id:" + i);
        }
    }


    /**
     * Deletes one formula by id and always returns "".
     */
    public String deleteJeeUserFormula(int formulaId) {
        database.execSQL("delete from jee_user_formula where formula_id=" + formulaId);
        return "";
    }


    /**
     * Inserts one jee_details row. Exceptions are swallowed, so the caller gets no signal of
     * failure.
     */
    public void insertAdaptiveTest(ContentValues con) {
        try {
            database.insert("jee_details", null, con);
        } catch (Exception e) {

        }
    }


    /**
     * One-row MAX over jee_details ids, read the same way as getMaxSetId.
     */
    public int getMaxJeeDetailsId() {
        Cursor cursor = database.rawQuery("select MAX(id) from jee_details", null);
        cursor.moveToFirst();
        int maxSetID = 0;
        while (!cursor.isAfterLast()) {
            maxSetID = cursor.getInt(0);
            cursor.moveToNext();
        }
        cursor.close();
        return maxSetID;
    }


    /**
     * Inserts one jee_mcq row and swallows exceptions, like insertAdaptiveTest.
     */
    public void insertAdaptiveTestQuestion(ContentValues con) {
        try {
            database.insert("jee_mcq", null, con);
        } catch (Exception e) {

        }
    }

    //get all question for adaptive
    public String getAllQuestionsForAdaptive(String strAllTopicId,int paper_id,String license_id,String rankId) {
        // The license placeholder comes before the IN list in the SQL, so it must be args[0]. For
        // example, topics "4,9" give args [license, "4", "9"] and "in (?,?)". paper_id is an int
        // placed into the SQL directly. The single group_concat row gives a comma list of question
        // ids, or null when nothing matches.
        String[] topicIds = strAllTopicId.split(",");
        StringBuilder placeholders = new StringBuilder();
        String[] args = new String[topicIds.length + 1];
        args[0] = license_id;
        for (int i = 0; i < topicIds.length; i++) {
            placeholders.append(i == 0 ? "?" : ",?");
            args[i + 1] = topicIds[i].trim();
        }
        String strquery = "SELECT group_concat(jm.question_id, ',') as s  FROM jee_details jd INNER JOIN jee_mcq jm on jd.id = jm.jee_details_id and jd.licence_id = ? and   jd.paper_id = "+paper_id+" and jm.container_id in ("+placeholders+")";

        Cursor cursor = database.rawQuery(strquery, args);

        String question_id = "-1";
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            question_id = cursor.getString(cursor.getColumnIndex("s"));
        }
        cursor.close();
        return question_id;
    }

    /**
     * True when the existence query from SqlQueriesSingletonEnum returns at least one row for this
     * table, rack, class and service type.
     */
    public boolean raw_recordExistence(String tableName, int rackid, int mLoadedclassId, int serviceTypeId) {
        boolean recordExist = false;
        Cursor c = null;
        String query = SqlQueriesSingletonEnum.INSTANCE.getQueries().checkRawRecordsExistence(tableName, rackid, mLoadedclassId, serviceTypeId);
        c = database.rawQuery(query, null);

        if (c.getCount() != 0) {
            recordExist = true;
        }
        return recordExist;
    }

    /**
     * Returns total_time from the last row of the generated service-time query. It is "" when
     * there are no rows or the query fails, and a bad column on one row is logged without stopping
     * the loop.
     */
    public String getServiceTime(String serviceType, int mLoadedclassId, int nodeRackId, int chapterRackId) {


        String mTotalTime = "";
        String mTopicServiceTime = SqlQueriesSingletonEnum.INSTANCE.getQueries().getIndividualServiceTime(mLoadedclassId, nodeRackId, serviceType, chapterRackId);

        try {
            Cursor cursor;
            cursor = database.rawQuery(mTopicServiceTime, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                try {
                    mTotalTime = cursor.getString(cursor.getColumnIndex("total_time"));
                } catch (Exception localException1) {
                    localException1.printStackTrace();
                }
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception localException3) {
            localException3.printStackTrace();
        }
        return mTotalTime;
    }

    /**
     * Adds two "H:M:S" strings with carries and returns the sum without zero padding. For example,
     * "1:50:30" plus "0:20:40" gives seconds 70 and minutes 70; the seconds carry makes minutes
     * 71, which carries to the hour, giving "2:11:10". Input that is not three numbers separated
     * by colons returns "".
     */
    public String getUpdatedTime(String totalTime, String mTempString) {
        String[] split_1;
        String[] split_2;
        int time_Arr [] ;
        int total_Time_Permission_Arr [] ;
        String time_Entry = "";
        try {
            split_1 = totalTime.split(":");
            time_Arr = new int[3];
            time_Arr[0] = Integer.parseInt(split_1[0]);//Hours
            time_Arr[1] = Integer.parseInt(split_1[1]);//Minutes
            time_Arr[2] = Integer.parseInt(split_1[2]);//Seconds


            split_2 = mTempString.split(":");
            total_Time_Permission_Arr = new int[3];
            total_Time_Permission_Arr[0] = Integer.parseInt(split_2[0]);//Hours
            total_Time_Permission_Arr[1] = Integer.parseInt(split_2[1]);//Minutes
            total_Time_Permission_Arr[2] = Integer.parseInt(split_2[2]);//Seconds

            int requiredMinutes = 0;
            int carryMinutes = 0;         //Carry Minutes
            int second = 0;

            int abc = time_Arr[0] + total_Time_Permission_Arr[0];//Total Hours
            int temp = time_Arr[1] + total_Time_Permission_Arr[1];//Total Minutes
            int temp1 = time_Arr[2] + total_Time_Permission_Arr[2];//Total seconds
            // Exactly 60 seconds is handled in the next branch, where seconds become 0. Above 60,
            // the extra seconds stay and one minute is carried.
            if (temp1 > 60) {
                second = temp1 - 60;
                carryMinutes = temp + 1;
                if (carryMinutes > 60) {
                    requiredMinutes = carryMinutes - 60;
                    abc = abc + 1;
                } else if (carryMinutes != 60) {
                    requiredMinutes = carryMinutes;
                } else {
                    abc = abc + 1;
                }
            } else if (temp1 == 60) {
                second = 0;
                carryMinutes = temp + 1;
                if (carryMinutes > 60) {
                    requiredMinutes = carryMinutes - 60;
                    abc = abc + 1;
                } else if (carryMinutes == 60) {
                    abc = abc + 1;
                    requiredMinutes = 0;
                } else {
                    requiredMinutes = carryMinutes;
                }
            } else {
                second = temp1;
                if (temp > 60) {
                    requiredMinutes = temp - 60;
                    abc = abc + 1;
                } else if (temp != 60) {
                    requiredMinutes = temp;
                } else {
                    abc = abc + 1;
                }
            }

            time_Entry = abc + ":" + requiredMinutes + ":" + second;
        } catch (Exception e) {
            e.printStackTrace();
            time_Entry = "";
        }

        return time_Entry;
    }

    //Get Progress
    public float getProgress_Self(String serviceType, int loadedClassId, int nodeRackId, String mLicenseId) {
        // Averages the progress values returned by the generated group-progress query over the
        // total_count column, taken from the last row. For example, rows with progress 50 and 100
        // and total_count 4 give 150 / 4 = 37.5. A count of 0, no rows or a failed query returns
        // 0.
        float mParentProgressToDb_Self = 0;
        ArrayList<Float> mProgress = new ArrayList<Float>();
        String mTopicProgressServiceType = SqlQueriesSingletonEnum.INSTANCE.getQueries().getServiceGroupProgress(loadedClassId, nodeRackId, serviceType, mLicenseId);
        Cursor cursor;
        int mCount = 0;
        try {
            cursor = database.rawQuery(mTopicProgressServiceType, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                try {
                    mProgress.add(cursor.getFloat(cursor.getColumnIndex("progress")));
                    mCount = cursor.getInt(cursor.getColumnIndex("total_count"));

                } catch (Exception localException1) {
                    localException1.printStackTrace();
                }
                cursor.moveToNext();
            }
            cursor.close();

            float totalProgress = 0;
            for (int i = 0; i < mProgress.size(); i++) {
                totalProgress += mProgress.get(i);
            }
            if (mCount == 0)
                mParentProgressToDb_Self = 0;
            else
                mParentProgressToDb_Self = (totalProgress / mCount);
        } catch (Exception localException) {
            localException.printStackTrace();
        }

        return mParentProgressToDb_Self;
    }


    protected boolean InsertProgressDetails(ArrayList<ResourceRackIdentifier> rackIdentifierList, String str_Column, float progress, String progressTable, int i, int testProgressStatus) {
        // Counts back from the end of rackIdentifierList. i = 1 picks the last entry as the rack
        // and the entry before it as the parent. With five entries, i = 1 uses index 4 for the
        // rack and index 3 for the parent, so i must lie between 1 and size - 1.
        int mCurrentClickedId = i + 1;
        // Rack ids and type ids are stored as strings in the identifier beans and parsed here.
        // Non-numeric text throws a NumberFormatException to the caller.
        int rack_id = Integer.parseInt(rackIdentifierList.get(rackIdentifierList.size() - i).getRack_id());
        int rack_type_id = Integer.parseInt(rackIdentifierList.get(rackIdentifierList.size() - i).getRack_type_id());
        int rack_parent_id = Integer.parseInt(rackIdentifierList.get(rackIdentifierList.size() - mCurrentClickedId).getRack_id());
        ArrayList<ContentValues> contentValues = new ArrayList<ContentValues>();
        ContentValues con = new ContentValues();
        con.put("rack_id", rack_id);
        con.put("rack_type_id", rack_type_id);
        con.put("parent_rack_id", rack_parent_id);
        con.put(str_Column, progress);
        con.put("test_progress_status", testProgressStatus);
        contentValues.add(con);

        return insertProgress(progressTable, contentValues, rack_id, str_Column, progress, rackIdentifierList, mCurrentClickedId, testProgressStatus);
    }


    /**
     * Inserts the prepared rows when the table has no row for rackId, and otherwise updates that
     * rack's column through the generated update statement. It returns true only for tables whose
     * name contains "subject", whether it inserted or updated.
     */
    public boolean insertProgress(String progressTable, ArrayList<ContentValues> contentValues, int rackId, String str_Column, float progress, ArrayList<ResourceRackIdentifier> rackIdentifierList, int mCurrentClickedId, int testProgressStatus) {
        boolean boo = false;
        if (!recordExistence(progressTable, rackId)) {
            ContentValues con = null;
            Iterator<ContentValues> iterator = contentValues.iterator();
            long i;
            while (iterator.hasNext()) {
                con = iterator.next();
                i = database.insert(progressTable, null, con);
                LogEm.e("EM", "Inserted row Id:" + i);
            }
        } else {

            String qurry = SqlQueriesSingletonEnum.INSTANCE.getQueries().updateMainProgress(progressTable, str_Column, rackId, progress, testProgressStatus);
            database.execSQL(qurry);
        }
        if (progressTable.contains("subject")) {
            boo = true;
        } else {
            boo = false;
        }
        return boo;
    }

    /**
     * True when the generated existence query finds any row for the rack in the given table.
     */
    public boolean recordExistence(String tableName, int rackId) {
        boolean recordExist = false;
        Cursor c = null;
        String query = SqlQueriesSingletonEnum.INSTANCE.getQueries().checkMainRecordsExistence(tableName, rackId);
        c = database.rawQuery(query, null);

        if (c.getCount() != 0) {
            recordExist = true;
        }
        return recordExist;
    }

    /**
     * Insert-or-update like insertProgress, but an existing row is updated with used time, total
     * time and overall progress. It returns the sticky progress_insert_main_parent field, which
     * stays true after any "subject" table has been handled.
     */
    public boolean insertParentProgress(String progressTable, ArrayList<ContentValues> contentValues, int rackId, float totalUpdatedUsedTimes, float total_time, float totalProgrss, ArrayList<ResourceRackIdentifier> rackIdentifierList, int mCurrentClickedId, int testProgressStatus) {
        if (!recordExistence(progressTable, rackId)) {
            ContentValues con = null;
            Iterator<ContentValues> iterator = contentValues.iterator();
            while (iterator.hasNext()) {
                con = iterator.next();
                long i = database.insert(progressTable, null, con);
                LogEm.e("EM", "Inserted row Id:" + i);
            }
        } else {

            String qurry = SqlQueriesSingletonEnum.INSTANCE.getQueries().updateParentProgress(progressTable, totalUpdatedUsedTimes, total_time, totalProgrss, rackId, testProgressStatus);
            database.execSQL(qurry);
        }
        if (progressTable.contains("subject")) {
            progress_insert_main_parent = true;
        }
        return progress_insert_main_parent;
    }

    /**
     * Maps the current depth to the progress table one level below: subject to unit, unit to
     * chapter, chapter to topic and topic to concept. It passes that table, the node rack, the
     * fixed value 40 and a direction flag to the query builder, and collects the rack_id of each
     * returned row in order.
     */
    public ArrayList<Integer> getImprovementRacks(int mNodeRackId, int mCurrentServiceTypeId, String mDepthName) {
        ArrayList<Integer> topics = new ArrayList<Integer>();
        topics.clear();
        int isFlagDesc = 0;
        String mProgressTable = "";
        // Checks run in this order using contains, so a depth name containing both "subject" and
        // "unit" is treated as subject. An unmatched name leaves the table name "" and the flag 0.
        if (mDepthName.contains("subject")) {
            mProgressTable = "pr_unit_level_progress";
            isFlagDesc = 1;
        } else if (mDepthName.contains("unit")) {
            mProgressTable = "pr_chapter_level_progress";
            isFlagDesc = 1;
        } else if (mDepthName.contains("chapter")) {
            mProgressTable = "pr_topic_level_progress";
            isFlagDesc = 1;
        } else if (mDepthName.contains("topic")) {
            mProgressTable = "pr_concept_level_progress";
            isFlagDesc = 0;
        }
        String mSortingQuery = SqlQueriesSingletonEnum.INSTANCE.getQueries().getImprovementArea(mProgressTable, mNodeRackId, 40, isFlagDesc);
        try {
            Cursor cursor = database.rawQuery(mSortingQuery, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                try {
                    topics.add(cursor.getInt(cursor.getColumnIndex("rack_id")));
                } catch (Exception localException1) {
                    localException1.printStackTrace();
                }
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return topics;
    }

    /**
     * Adds 0.5 and truncates toward zero. 2.4 gives 2 and 2.7 gives 3, but an exact half such as
     * 2.5 reaches the whole number 3.0, so the difference is 0 and the truncated input 2 is
     * returned. Because the difference is always below 1 in size, the % 2 test is true only when
     * it is exactly 0.
     */
    public static int roundingOffFloatValue(float value) {
        float tempInt = value + 0.5f;
        int tempValue = (int) tempInt;
        float difference = tempInt - tempValue;
        if ((difference % 2) == 0)
            tempValue = (int) value;
        return tempValue;
    }
}
