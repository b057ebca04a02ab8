/*
 * Reads and writes rows of a local SQLite database (racks, questions and encrypted answers, notes
 * and attachments, mentor records, PDF paths, watched videos, quiz sets and progress) and maps
 * cursor rows into bean objects. Most getters run the query held in the SQLQuery field, which the
 * three-argument constructor sets, against the static database handle that open() fills. A caller
 * therefore constructs with a query, calls open(), calls one getter and then close(). Several
 * methods build their own SQL instead, binding caller text through ? placeholders with the
 * splitList, inClausePlaceholders and joinArgs helpers. Progress writes form a chain:
 * insertLPTProgress updates an item's own row, then InsertProgressDetails, insertProgress,
 * getProgress_and_UpdateParent and insertParentProgress walk up the rack list, averaging child
 * progress into each parent table until a table whose name contains "subject" is written.
 */
package com.com.em.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;

import com.Mivinex.Sysavan.Models.Model_Last_Watched_Item;
import com.mellaren.sun.mivinex.db.beans.QuizSetBean;
import com.com.em.bean.AddQuesBean;
import com.com.em.bean.AnswerDetailsBean;
import com.com.em.bean.AnswerGroupBean;
import com.com.em.bean.AnswerListBean;
import com.com.em.bean.BoardChapterClassBean;
import com.com.em.bean.ClassModel;
import com.com.em.bean.ContainerDetailsBean;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.ContentQuestionMediaBean;
import com.com.em.bean.ContentTypesBean;
import com.com.em.bean.FileBrowserBean;
import com.com.em.bean.GSGChapterTitlesBean;
import com.com.em.bean.GroupQuizLogsBean;
import com.com.em.bean.Local_AnswerBean;
import com.com.em.bean.MainContentBean;
import com.com.em.bean.MasterBoardBean;
import com.com.em.bean.MasterFileBean;
import com.com.em.bean.McqBean;
import com.com.em.bean.MentorDetailsBean;
import com.com.em.bean.MentorPaperDetailsBean;
import com.com.em.bean.MentorQuestionBean;
import com.com.em.bean.NotesDetailsBean;
import com.com.em.bean.PaperDetailBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperSectionDetailsBean;
import com.com.em.bean.PaperTypeQuestionsDetailsBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.bean.ProgressMapperBean;
import com.com.em.bean.QuestionTableBean;
import com.com.em.bean.QuestionTypeQuestionsDetailsBean;
import com.com.em.bean.ResourceRackIdentifier;
import com.com.em.bean.ResultLogsBean;
import com.com.em.bean.SchedulerCalenderBean;
import com.com.em.bean.SeachDataBean;
import com.com.em.bean.SelectedAnswerBean;
import com.com.em.bean.SelectedQuestionBeans;
import com.com.em.bean.SubjectModel;
import com.com.em.bean.UserFormulaDetailBean;
import com.com.em.bean.UserPaperSettingBean;
import com.com.em.bean.UserTestAnswerBean;
import com.com.em.bean.UsersBean;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Logger;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class LoliPopCommentsDataSource {

    /**
     * Helper obtained from the singleton holder. open() takes its readable database and close()
     * closes it, and getLastScore asks it for a writable database directly.
     */
    private DataBaseHelperLoliPop ndbHelper;
    private NewDatabaseHelper lndbHelper;
    public static SQLiteDatabase ldatabase;
    /**
     * Passed to every CommentsDataSource that the progress methods create to look up table names
     * and child counts.
     */
    Context context;

    /**
     * Leaves SQLQuery as the empty string. Suits callers that only use methods which build their
     * own SQL or take the statement as an argument. The database is not opened here.
     */
    public LoliPopCommentsDataSource(Context context) {
        ndbHelper = LoliPopNewDatabaseHelperSingletonEnum.getInstance(context);
    }

    /**
     * The name argument becomes SQLQuery, the statement most getters run, and desc becomes
     * tableName. The constructor does not open the database, so open() must run before any query
     * method.
     */
    public LoliPopCommentsDataSource(Context context, String name, String desc) {
        tableName = desc;
        SQLQuery = name;
        ndbHelper = LoliPopNewDatabaseHelperSingletonEnum.getInstance(context);
    }

    /**
     * Static, so every instance shares one handle: open() on any instance replaces it for all, and
     * close() on any instance closes it for all.
     */
    public static SQLiteDatabase database;
    /**
     * The statement that most getters pass to rawQuery or execSQL. It is fixed per instance, so
     * one instance serves one query shape.
     */
    String SQLQuery = "";
    String tableName = "";
    /**
     * Shared state: getProgress_LevelWise appends to this list and returns it without clearing it,
     * so a second call on the same instance returns the rows of the first call as well.
     */
    ArrayList<ProgressMapperBean> progress_list = new ArrayList<>();
    /**
     * Reset to false at the start of insertLPTProgress and set to true by insertParentProgress
     * when it writes a table whose name contains "subject". insertParentProgress returns this
     * field, which carries the outcome back out of the recursive chain.
     */
    boolean progress_insert_main_parent = false;

    /**
     * Must run before every other method here that touches database, because they all read the
     * static field it assigns. getLastScore is the one reader that goes to the helper directly.
     */
    public void open() throws SQLException {
        database = ndbHelper.getReadableDatabase();
    }

    /**
     * Closes the helper first and then the shared handle. Because the handle is static, other
     * instances lose their connection too.
     */
    public void close() {
        ndbHelper.close();
        database.close();
    }

    /**
     * Runs the argument as the whole SQL statement, whatever the parameter name suggests. The
     * cursor comes back open and before its first row, and the caller must close it.
     */
    public Cursor GetQuestionsDetails(String question_id) {
        return database.rawQuery(question_id, null);
    }

    /**
     * Builds a JSON object mapping each row's rack_type_id, as a string key, to its type_name.
     * Example: rows (1, "X") and (2, "Y") give {"1":"X","2":"Y"}. A repeated id keeps the later
     * name because put replaces the earlier value. An empty result gives "{}".
     */
    public String getAllLevels() {
        JSONObject objctLevels = new JSONObject();
        // The query in SQLQuery must select columns named rack_type_id and type_name. A missing
        // name gives index -1 and the getter throws.
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        // On a cursor with no rows, moveToFirst fails and leaves it after the last row, so this
        // loop runs zero times. The same holds for every loop of this shape in the class.
        while (!cursor.isAfterLast()) {
            String levelId = String.valueOf(cursor.getInt(cursor.getColumnIndex("rack_type_id")));
            String levelName = cursor.getString(cursor.getColumnIndex("type_name"));
            try {
                objctLevels.put(levelId, levelName);
            } catch (JSONException e) {

            }
            cursor.moveToNext();
        }
        cursor.close();

        return objctLevels.toString();
    }

    /**
     * Maps every row of SQLQuery through cursorToBoardClass. An empty result gives an empty list.
     */
    public ArrayList<ClassModel> getAllClassData() {
        ArrayList<ClassModel> classList = new ArrayList<ClassModel>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ClassModel dataObj = cursorToBoardClass(cursor);
            classList.add(dataObj);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return classList;

    }

    /**
     * Returns the live cursor without moving it. The caller positions, reads and closes it.
     */
    public Cursor getClassData() {
        Cursor cursor = database.rawQuery(SQLQuery, null);

        return cursor;

    }

    /**
     * Reads all fifteen columns by name, so the query must select each of them, including one
     * literally named order. A missing name gives index -1 and getInt or getString throws. code is
     * read as an int here.
     */
    private ClassModel cursorToBoardClass(Cursor cursor) {

        ClassModel lClassModel = new ClassModel();
        lClassModel.setmRack_id(cursor.getInt(cursor.getColumnIndex("rack_id")));
        lClassModel.setmRank_container_id(cursor.getInt(cursor.getColumnIndex("rack_container_id")));
        lClassModel.setmRank_name_id(cursor.getInt(cursor.getColumnIndex("rack_name_id")));
        lClassModel.setmRank_type_id(cursor.getInt(cursor.getColumnIndex("rack_type_id")));
        lClassModel.setmClient_status(cursor.getInt(cursor.getColumnIndex("client_status")));
        lClassModel.setmOrder(cursor.getInt(cursor.getColumnIndex("order")));
        lClassModel.setmStatus(cursor.getInt(cursor.getColumnIndex("status")));
        lClassModel.setmUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
        lClassModel.setmParent_path(cursor.getString(cursor.getColumnIndex("parent_path")));
        lClassModel.setmDepth(cursor.getInt(cursor.getColumnIndex("depth")));
        lClassModel.setmTimestamp(cursor.getString(cursor.getColumnIndex("timestamp")));
        lClassModel.setmUpdate_flg(cursor.getString(cursor.getColumnIndex("update_flg")));
        lClassModel.setmName(cursor.getString(cursor.getColumnIndex("name")));
        lClassModel.setmCode(cursor.getInt(cursor.getColumnIndex("code")));
        lClassModel.setmLanguage(cursor.getString(cursor.getColumnIndex("language")));

        return lClassModel;
    }

    /**
     * The argument is copied into every SubjectModel, so each item carries the selection it was
     * loaded for.
     */
    public ArrayList<SubjectModel> getAllSubjectClassData(int selectedSubRackNameId) {
        ArrayList<SubjectModel> classList = new ArrayList<SubjectModel>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            SubjectModel dataObj = cursorToSubjectClass(cursor, selectedSubRackNameId);
            classList.add(dataObj);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return classList;

    }

    /**
     * Same column set as cursorToBoardClass, but code is read as text and gets a fallback.
     */
    private SubjectModel cursorToSubjectClass(Cursor cursor, int subRankNameId) {

        SubjectModel lClassModel = new SubjectModel();
        lClassModel.setmRank_id(cursor.getInt(cursor.getColumnIndex("rack_id")));
        lClassModel.setmRank_container_id(cursor.getInt(cursor.getColumnIndex("rack_container_id")));
        lClassModel.setmRank_name_id(cursor.getInt(cursor.getColumnIndex("rack_name_id")));
        lClassModel.setmRank_type_id(cursor.getInt(cursor.getColumnIndex("rack_type_id")));
        lClassModel.setmClient_status(cursor.getInt(cursor.getColumnIndex("client_status")));
        lClassModel.setmOrder(cursor.getInt(cursor.getColumnIndex("order")));
        lClassModel.setmStatus(cursor.getInt(cursor.getColumnIndex("status")));
        lClassModel.setmUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
        lClassModel.setmParent_path(cursor.getString(cursor.getColumnIndex("parent_path")));
        lClassModel.setmDepth(cursor.getInt(cursor.getColumnIndex("depth")));
        lClassModel.setmTimestamp(cursor.getString(cursor.getColumnIndex("timestamp")));
        lClassModel.setmUpdate_flg(cursor.getString(cursor.getColumnIndex("update_flg")));
        lClassModel.setmName(cursor.getString(cursor.getColumnIndex("name")));
        // A NULL code is replaced by the fixed string "#2251C9", so the bean never holds null for
        // this field.
        if (cursor.getString(cursor.getColumnIndex("code")) != null) {
            lClassModel.setmCode(cursor.getString(cursor.getColumnIndex("code")));
        } else {
            lClassModel.setmCode("#2251C9");
        }

        lClassModel.setmLanguage(cursor.getString(cursor.getColumnIndex("language")));
        lClassModel.setSelected_sub_rack_name_id(subRankNameId);


        return lClassModel;
    }

    //getBordlevelval
    public String getBordlevelval() {

        // Reads only the first row's value column. With no rows, moveToFirst fails and getString
        // throws CursorIndexOutOfBoundsException, so the query must return at least one row.
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        String levelName = cursor.getString(cursor.getColumnIndex("value"));
        // Make sure to close the cursor
        cursor.close();
        return levelName;
    }

    /**
     * Maps each row through cursorToProductGroups. An empty result gives an empty list.
     */
    public ArrayList<ProductGroupsBean> getProductGroups() {
        ArrayList<ProductGroupsBean> classList = new ArrayList<ProductGroupsBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ProductGroupsBean dataObj = cursorToProductGroups(cursor);
            classList.add(dataObj);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return classList;

    }

    /**
     * Maps five named columns. Their order in the SELECT does not matter, but every name must be
     * present.
     */
    private ProductGroupsBean cursorToProductGroups(Cursor cursor) {

        ProductGroupsBean lProductGroupsBean = new ProductGroupsBean();
        lProductGroupsBean.setmDashboardGroupId(cursor.getInt(cursor.getColumnIndex("dashboard_group_id")));
        lProductGroupsBean.setmGroupName(cursor.getString(cursor.getColumnIndex("group_name")));
        lProductGroupsBean.setmParentId(cursor.getInt(cursor.getColumnIndex("parent_id")));
        lProductGroupsBean.setmProductBoardId(cursor.getInt(cursor.getColumnIndex("product_board_id")));
        lProductGroupsBean.setmStatus(cursor.getInt(cursor.getColumnIndex("status")));


        return lProductGroupsBean;
    }

    /**
     * One ProductServiceBean per row, in query order.
     */
    public ArrayList<ProductServiceBean> getProductGroupServices() {
        ArrayList<ProductServiceBean> classList = new ArrayList<ProductServiceBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ProductServiceBean dataObj = cursorToProductGroupServices(cursor);
            classList.add(dataObj);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return classList;

    }

    private ProductServiceBean cursorToProductGroupServices(Cursor cursor) {

        ProductServiceBean lProductServiceBean = new ProductServiceBean();
        // Logs the index and name of every column for every row, so log output grows with rows
        // times columns.
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            Log.i("DATA", "Column Name :: " + i + " -- " + cursor.getColumnName(i));
        }
        // Reads by position, not by name: positions 0 to 4 feed the board service id, service
        // name, service type, content folder name and template id, in that order. The SELECT list
        // must keep that order.
        lProductServiceBean.setmBoard_Service_Id(cursor.getInt(0));
        lProductServiceBean.setmService_Name(cursor.getString(1));
        lProductServiceBean.setmService_Type(cursor.getString(2));
        lProductServiceBean.setmContent_Folder_Name(cursor.getString(3));
        lProductServiceBean.setmTemplate_Id(cursor.getInt(4));


        return lProductServiceBean;
    }

    /**
     * One BoardChapterClassBean per row. The chapter title of each is HTML-decoded by the mapper.
     */
    public ArrayList<BoardChapterClassBean> getAllChapterClassData() {
        ArrayList<BoardChapterClassBean> classList = new ArrayList<BoardChapterClassBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            BoardChapterClassBean dataObj = cursorToChapterClass(cursor);
            classList.add(dataObj);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return classList;

    }

    /**
     * Reads positions 0 to 6, so the SELECT list order fixes which value lands in which field.
     */
    private BoardChapterClassBean cursorToChapterClass(Cursor cursor) {

        BoardChapterClassBean lBoardChapterClassBean = new BoardChapterClassBean();
        lBoardChapterClassBean.setBcsc_id(cursor.getInt(0));
        lBoardChapterClassBean.setBcs_id(cursor.getInt(1));

        String mQuesPaperChapterTitle = cursor.getString(2);
        // "&amp;" is turned into "&" before Html.fromHtml, so text encoded twice decodes fully.
        // "&amp;quot;" becomes "&quot;" and then a double quote. A NULL title in column 2 throws
        // NullPointerException.
        Spanned htmlDecodedSpanned = Html.fromHtml(mQuesPaperChapterTitle.replaceAll("&amp;", "&"));
        String htmlDecoded = htmlDecodedSpanned.toString();
        // trim removes whitespace left around the decoded text, for example a trailing space that
        // came from "&nbsp;"-free padding in the stored title.
        mQuesPaperChapterTitle = htmlDecoded.trim();

        lBoardChapterClassBean.setChapter_name(mQuesPaperChapterTitle);
        lBoardChapterClassBean.setFont_type((cursor.getString(3)));
        lBoardChapterClassBean.setStatus(cursor.getString(4));
        lBoardChapterClassBean.setCreation_date(cursor.getString(5));
        lBoardChapterClassBean.setUpdation_date(cursor.getString(6));


        return lBoardChapterClassBean;
    }

    /**
     * Logs the query, the row count and timestamps around the loop. The do-while after moveToFirst
     * gives an empty list on no rows, as the isAfterLast loops elsewhere do.
     */
    public ArrayList<AddQuesBean> getAllAddQuesData() {
        ArrayList<AddQuesBean> classList = new ArrayList<AddQuesBean>();
        Util.print("SQLQuery... " + SQLQuery);

        // An empty argument array binds nothing, which is the same as passing null.
        Cursor cursor = database.rawQuery(SQLQuery, new String[]{});
        AddQuesBean dataObj;
        Util.print("start timer inside main query: " + System.currentTimeMillis());
        Util.print("start timer inside main query get count: " + cursor.getCount());
        Util.print("start timer inside main query get count: " + System.currentTimeMillis());
        if (cursor.moveToFirst()) {
            do {
                Util.print("start timer limit.. " + cursor.getPosition());

                dataObj = cursorToAddQues(cursor);
                classList.add(dataObj);
            } while (cursor.moveToNext());
        }
        // Make sure to close the cursor
        cursor.close();
        Util.print("start timer after cursor close main query: " + System.currentTimeMillis());

        return classList;

    }

    /**
     * Positions 0 to 12 are mapped in order, so the SELECT list must follow that order exactly.
     */
    private AddQuesBean cursorToAddQues(Cursor cursor) {

        AddQuesBean lBoardChapterClassBean = new AddQuesBean();

        lBoardChapterClassBean.setContent_id(cursor.getInt(0));
        lBoardChapterClassBean.setQuestion_id(cursor.getInt(1));
        lBoardChapterClassBean.setQuestion(cursor.getString(2));
        lBoardChapterClassBean.setAnswer_id(cursor.getInt(3));
        lBoardChapterClassBean.setBoard_id(cursor.getInt(4));
        lBoardChapterClassBean.setBoard_class_id(cursor.getInt(5));
        lBoardChapterClassBean.setBcs_id(cursor.getInt(6));
        lBoardChapterClassBean.setSubjectName((cursor.getString(7)));
        lBoardChapterClassBean.setBcsc_id((cursor.getInt(8)));
        lBoardChapterClassBean.setChapterName((cursor.getString(9)));
        lBoardChapterClassBean.setDifficultyLevel((cursor.getString(10)));
        lBoardChapterClassBean.setTest_stu((cursor.getString(11)));
        // Appending "" turns a NULL marks column into the text "null", and Integer.parseInt then
        // throws NumberFormatException. A non-integer text such as "2.5" throws as well.
        String mMearks = cursor.getString(12) + "";
        lBoardChapterClassBean.setMarks(Integer.parseInt(mMearks));

        return lBoardChapterClassBean;
    }

    /**
     * Maps each row through cursorToMainContent. An empty result gives an empty list.
     */
    public ArrayList<MainContentBean> getAllmainContentBeanData() {
        ArrayList<MainContentBean> classList = new ArrayList<MainContentBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            MainContentBean dataObj = cursorToMainContent(cursor);
            classList.add(dataObj);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return classList;

    }

    /**
     * Unlike getAllmainContentBeanData, this hands back the live cursor, already moved to the
     * first row. The caller reads from there and must close it.
     */
    public Cursor getAllmain_contentBeanData() {

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        return cursor;

    }

    /**
     * Positions 0 to 9 map in order. Status is read as an int and the dates as text.
     */
    private MainContentBean cursorToMainContent(Cursor cursor) {

        MainContentBean lBoardChapterClassBean = new MainContentBean();

        lBoardChapterClassBean.setContent_id(cursor.getInt(0));
        lBoardChapterClassBean.setService_id(cursor.getInt(1));
        lBoardChapterClassBean.setContainer_id(cursor.getInt(2));
        lBoardChapterClassBean.setContainer_type(cursor.getInt(3));
        lBoardChapterClassBean.setContent_type((cursor.getString(4)));
        lBoardChapterClassBean.setContent_title((cursor.getString(5)));
        lBoardChapterClassBean.setFont_type((cursor.getString(6)));
        lBoardChapterClassBean.setStatus(cursor.getInt(7));
        lBoardChapterClassBean.setCreation_date((cursor.getString(8)));
        lBoardChapterClassBean.setUpdation_date((cursor.getString(9)));

        return lBoardChapterClassBean;
    }

    /**
     * One AnswerGroupBean per row, in query order.
     */
    public ArrayList<AnswerGroupBean> getAllAnswerGroupData() {
        ArrayList<AnswerGroupBean> classList = new ArrayList<AnswerGroupBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            AnswerGroupBean dataObj = cursorToAnswerGroup(cursor);
            classList.add(dataObj);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return classList;

    }

    /**
     * Four positional columns: content id, question id, question text and answer id.
     */
    private AnswerGroupBean cursorToAnswerGroup(Cursor cursor) {

        AnswerGroupBean lAnswerGroupBean = new AnswerGroupBean();
        lAnswerGroupBean.setContent_id(cursor.getInt(0));
        lAnswerGroupBean.setQuestion_id(cursor.getInt(1));
        lAnswerGroupBean.setQuestion(cursor.getString(2));
        lAnswerGroupBean.setAnswer_id(cursor.getInt(3));


        return lAnswerGroupBean;
    }

    /**
     * Logs a fixed marker, then maps each row through cursorToAnswerList, which decrypts and
     * cleans the answer text.
     */
    public ArrayList<AnswerListBean> getAllAnswerListData() {
        LogEm.e("EM", "::::::::getAllAnswerListData::::::");
        ArrayList<AnswerListBean> classList = new ArrayList<AnswerListBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            AnswerListBean dataObj = cursorToAnswerList(cursor);
            classList.add(dataObj);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return classList;

    }

    private AnswerListBean cursorToAnswerList(Cursor cursor) {

        AnswerListBean lAnswerListBean = new AnswerListBean();
        // Positions 0 and 1 give the ids. Position 4 holds the encrypted answer, positions 2, 3, 5
        // and 6 are not read, and 7 to 9 give status and the two dates.
        lAnswerListBean.setAnswer_id(cursor.getInt(0));
        lAnswerListBean.setQuestion_id(cursor.getInt(1));
        String ENCRYPT_ANS = EmCryptoService.decryptString(cursor.getString(4));
        // Logs the full decrypted answer on every row.
        LogEm.e("EM", "DB Answer::::" + ENCRYPT_ANS);
        // HTML entities are decoded first. replaceEach below then catches entities that were
        // encoded twice: "&amp;lt;" becomes "&lt;" here and "<" after replaceEach.
        ENCRYPT_ANS = StringEscapeUtils.unescapeHtml4(ENCRYPT_ANS);


        // replaceEach applies all pairs in one pass and never searches a replacement again. Where
        // patterns overlap, the match that starts earliest wins, and at one start position the
        // earlier array entry wins, which is why the four-space pattern comes first. Example: "x
        // _" becomes "x%20%20%20%20_" and "x  _" becomes "x%20%20_".
        String[] searchList = {"&amp;", "&quot;", "&lt;", "&gt;", "\\\"", " \u00a7\u00d9 ", "\uFFFD", "    _", "   _",
                "  _"};
        String[] replacementList = {"&", "\"", "<", ">", "\"", "", "", "%20%20%20%20_", "%20%20%20_", "%20%20_"};
        String strAnswer = StringUtils.replaceEach(ENCRYPT_ANS, searchList, replacementList);

        lAnswerListBean.setAnswer(strAnswer);


        lAnswerListBean.setStatus(cursor.getInt(7));
        lAnswerListBean.setCreation_date((cursor.getString(8)));
        lAnswerListBean.setUpdation_date((cursor.getString(9)));

        return lAnswerListBean;
    }

    /**
     * Logs the query, then maps each row through cursorToLocalAnswer.
     */
    public ArrayList<Local_AnswerBean> getAllLocalAnswerData() {
        ArrayList<Local_AnswerBean> classList = new ArrayList<Local_AnswerBean>();
        Util.print("select SQLQuery... " + SQLQuery);
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Local_AnswerBean dataObj = cursorToLocalAnswer(cursor);
            classList.add(dataObj);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return classList;

    }

    private Local_AnswerBean cursorToLocalAnswer(Cursor cursor) {

        Local_AnswerBean lLocalAnswerBean = new Local_AnswerBean();

        // Column 1 is skipped. The selected answer id is looked up by the name
        // selected_answer_idn, while all other values come by position (0, 2 to 4 and 6 to 13).
        lLocalAnswerBean.setId(cursor.getInt(0));
        lLocalAnswerBean.setQuestion_number((cursor.getString(2)));
        lLocalAnswerBean.setQuestion_id((cursor.getString(3)));
        lLocalAnswerBean.setQuestion_text((cursor.getString(4)));
        lLocalAnswerBean.setSelected_answer_id((cursor.getString(cursor.getColumnIndex("selected_answer_idn"))));
        lLocalAnswerBean.setAnswer_text((cursor.getString(6)));
        lLocalAnswerBean.setDifficulty_level((cursor.getString(7)));
        lLocalAnswerBean.setMarks((cursor.getString(8)));
        lLocalAnswerBean.setSkipped_question_id((cursor.getString(9)));
        lLocalAnswerBean.setAlloted_time((cursor.getString(10)));
        lLocalAnswerBean.setTime_taken((cursor.getString(11)));
        lLocalAnswerBean.setLeft_time((cursor.getString(12)));
        lLocalAnswerBean.setScore((cursor.getString(13)));

        return lLocalAnswerBean;
    }

    /**
     * Returns the first column of the first row, as a COUNT query would supply. A query with no
     * rows makes getInt throw, though an aggregate without GROUP BY always returns one row.
     */
    public int getSelectCountLocalAnswerData() {
        int mQuesCount = 0;
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        mQuesCount = cursor.getInt(0);
        cursor.close();
        return mQuesCount;

    }

    /**
     * Collects column 0 of every row as an Integer, in row order.
     */
    public ArrayList<Integer> getMainContentServiceIdData() {
        ArrayList<Integer> classList = new ArrayList<Integer>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int dataObj = cursorToMainContentServiceId(cursor);
            classList.add(dataObj);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return classList;

    }

    private int cursorToMainContentServiceId(Cursor cursor) {
        // A NULL value in column 0 reads as 0.
        int mServiceID = cursor.getInt(0);
        return mServiceID;
    }

    /**
     * Maps rows by position through cursorToQuestionTable.
     */
    public ArrayList<QuestionTableBean> getAllQuestionTableData() {
        ArrayList<QuestionTableBean> classList = new ArrayList<QuestionTableBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            QuestionTableBean dataObj = cursorToQuestionTable(cursor);
            classList.add(dataObj);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return classList;

    }

    /**
     * Same loop as getAllQuestionTableData, but its mapper reads most columns by name.
     */
    public ArrayList<QuestionTableBean> getAllQuestionTableData_RightAnswer() {
        ArrayList<QuestionTableBean> classList = new ArrayList<QuestionTableBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            QuestionTableBean dataObj = cursorToQuestionTable_RightAnswer(cursor);
            classList.add(dataObj);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return classList;

    }

    /**
     * For the MCQ query shape: question id, text and teacher description only.
     */
    public ArrayList<SelectedQuestionBeans> getSelectedQuestionMcq() {
        ArrayList<SelectedQuestionBeans> classList = new ArrayList<SelectedQuestionBeans>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            SelectedQuestionBeans dataObj = cursorToQuestionQTableMcq(cursor);
            classList.add(dataObj);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return classList;

    }

    /**
     * Reads three named columns. The answer id stays unset, unlike cursorToQuestionQTable.
     */
    private SelectedQuestionBeans cursorToQuestionQTableMcq(Cursor cursor) {
        SelectedQuestionBeans lSelectedQuestionBeans = new SelectedQuestionBeans();
        lSelectedQuestionBeans.setStr_question_id(cursor.getString(cursor.getColumnIndex("question_id")));
        lSelectedQuestionBeans.setStr_question(cursor.getString(cursor.getColumnIndex("question")));
        lSelectedQuestionBeans.setStr_ques_exp(cursor.getString(cursor.getColumnIndex("question_teacher_desc")));

        return lSelectedQuestionBeans;

    }

    /**
     * One SelectedQuestionBeans per row, including answer_id and ques_exp.
     */
    public ArrayList<SelectedQuestionBeans> getSelectedQuestion() {
        ArrayList<SelectedQuestionBeans> classList = new ArrayList<SelectedQuestionBeans>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            SelectedQuestionBeans dataObj = cursorToQuestionQTable(cursor);
            classList.add(dataObj);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return classList;

    }

    /**
     * One SelectedAnswerBean per row, with every value kept as text.
     */
    public ArrayList<SelectedAnswerBean> getSelectedAnswer() {
        ArrayList<SelectedAnswerBean> classList = new ArrayList<SelectedAnswerBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            SelectedAnswerBean dataObj = cursorToAnswerQTable(cursor);
            classList.add(dataObj);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return classList;

    }

    /**
     * Runs the given statement, not SQLQuery, and returns column 0 of its first row. It throws if
     * there is no row, and a NULL value reads as 0.
     */
    public int getLevelStatus(String str_mQuery) {

        Cursor cursor = database.rawQuery(str_mQuery, null);
        cursor.moveToFirst();
        int mLevelStatus = cursor.getInt(0);
        cursor.close();
        return mLevelStatus;

    }

    /**
     * All four values are read as strings, including the ids and the status.
     */
    private SelectedAnswerBean cursorToAnswerQTable(Cursor cursor) {

        SelectedAnswerBean lSelectedAnswerBean = new SelectedAnswerBean();

        String str_question_id = cursor.getString(cursor.getColumnIndex("question_id"));
        String str_answer_text = cursor.getString(cursor.getColumnIndex("answer"));
        String str_answer_id = cursor.getString(cursor.getColumnIndex("answer_id"));
        String str_status = cursor.getString(cursor.getColumnIndex("status"));

        lSelectedAnswerBean.setStr_question_id(str_question_id);
        lSelectedAnswerBean.setStr_answer(str_answer_text);
        lSelectedAnswerBean.setStr_answer_id(str_answer_id);
        lSelectedAnswerBean.setStr_status(str_status);


        return lSelectedAnswerBean;

    }

    /**
     * Same as cursorToQuestionQTableMcq, but it also reads answer_id and takes the explanation
     * from ques_exp instead of question_teacher_desc.
     */
    private SelectedQuestionBeans cursorToQuestionQTable(Cursor cursor) {


        SelectedQuestionBeans lSelectedQuestionBeans = new SelectedQuestionBeans();
        lSelectedQuestionBeans.setStr_question_id(cursor.getString(cursor.getColumnIndex("question_id")));
        lSelectedQuestionBeans.setStr_question(cursor.getString(cursor.getColumnIndex("question")));
        lSelectedQuestionBeans.setStr_answer_id(cursor.getString(cursor.getColumnIndex("answer_id")));
        lSelectedQuestionBeans.setStr_ques_exp(cursor.getString(cursor.getColumnIndex("ques_exp")));

        return lSelectedQuestionBeans;

    }

    private QuestionTableBean cursorToQuestionTable_RightAnswer(Cursor cursor) {
   // Logs a fixed marker for every row mapped.
   LogEm.e("EM","XXXXXXXXXXXXXXXXXXXxxxx----------------------->");

        QuestionTableBean lQuestionTableBean = new QuestionTableBean();
        lQuestionTableBean.setQues_id(cursor.getInt(cursor.getColumnIndex("question_id")));


        lQuestionTableBean.setAnswer_id(cursor.getInt(cursor.getColumnIndex("answer_id")));
        // content_id alone comes by position 2, so that column must stay third in the SELECT list
        // even though the rest are named.
        lQuestionTableBean.setContent_id(cursor.getInt(2));
        lQuestionTableBean.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));


        return lQuestionTableBean;
    }


    /**
     * Positional: question id from 1, answer id from 4, content id from 2 and answer text from 9.
     * Other columns are ignored.
     */
    private QuestionTableBean cursorToQuestionTable(Cursor cursor) {

        QuestionTableBean lQuestionTableBean = new QuestionTableBean();
        lQuestionTableBean.setQues_id(cursor.getInt(1));
        lQuestionTableBean.setAnswer_id(cursor.getInt(4));
        lQuestionTableBean.setContent_id(cursor.getInt(2));
        lQuestionTableBean.setAnswer(cursor.getString(9));


        return lQuestionTableBean;
    }

    /**
     * One MasterFileBean per row.
     */
    public ArrayList<MasterFileBean> getAllMasterFileBeanData() {
        ArrayList<MasterFileBean> classList = new ArrayList<MasterFileBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            MasterFileBean dataObj = cursorToMasterFileContent(cursor);
            classList.add(dataObj);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return classList;

    }

    /**
     * Positions 0 to 6 map to file id, content id, title, path, language, file type id and
     * creation date.
     */
    private MasterFileBean cursorToMasterFileContent(Cursor cursor) {

        MasterFileBean lMasterFileBean = new MasterFileBean();

        lMasterFileBean.setFile_id(cursor.getInt(0));
        lMasterFileBean.setContent_id(cursor.getInt(1));
        lMasterFileBean.setFile_title(cursor.getString(2));
        lMasterFileBean.setFile_path(cursor.getString(3));
        lMasterFileBean.setFile_lang((cursor.getString(4)));
        lMasterFileBean.setFile_type_id((cursor.getString(5)));
        lMasterFileBean.setCreation_date((cursor.getString(6)));

        return lMasterFileBean;
    }

    /**
     * Logs the query and returns column 0 of each row as a string.
     */
    public ArrayList<String> getAll_SLM_Levels() {
        ArrayList<String> classList = new ArrayList<String>();
        Util.print("Content type SQLQuery... " + SQLQuery);
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String dataObj = slmLevel(cursor);
            classList.add(dataObj);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return classList;

    }

    private String slmLevel(Cursor cursor) {
        // A NULL column gives a null entry in the returned list.
        String file_type_id = cursor.getString(0);
        return file_type_id;
    }


    /**
     * Logs the query, then maps each row through cursorToContentType.
     */
    public ArrayList<ContentTypesBean> getAllContentTypeData() {
        ArrayList<ContentTypesBean> classList = new ArrayList<ContentTypesBean>();
        Util.print("Content type SQLQuery... " + SQLQuery);
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ContentTypesBean dataObj = cursorToContentType(cursor);
            classList.add(dataObj);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return classList;

    }

    /**
     * Four positional columns: content type id, content id, type id and description.
     */
    private ContentTypesBean cursorToContentType(Cursor cursor) {

        ContentTypesBean lContentTypesBean = new ContentTypesBean();

        lContentTypesBean.setContent_type_id(cursor.getInt(0));
        lContentTypesBean.setContent_id(cursor.getInt(1));
        lContentTypesBean.setType_id((cursor.getInt(2)));
        lContentTypesBean.setDesc((cursor.getString(3)));

        return lContentTypesBean;
    }

    /**
     * One MasterBoardBean per row, mapped by column name.
     */
    public ArrayList<MasterBoardBean> getAllMasterBoardData() {
        ArrayList<MasterBoardBean> classList = new ArrayList<MasterBoardBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            MasterBoardBean dataObj = cursorToMasterBoard(cursor);
            classList.add(dataObj);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return classList;
    }

    /**
     * Maps by name, so the column order in the query does not matter, but all eleven names must be
     * present.
     */
    private MasterBoardBean cursorToMasterBoard(Cursor cursor) {
        MasterBoardBean lMasterBoardBean = new MasterBoardBean();
        lMasterBoardBean.setmRank_id(cursor.getInt(cursor.getColumnIndex("rack_id")));
        lMasterBoardBean.setmBoard_name((cursor.getString(cursor.getColumnIndex("name"))));
        lMasterBoardBean.setmStatus(cursor.getInt(cursor.getColumnIndex("status")));
        lMasterBoardBean.setmRank_type_id(cursor.getInt(cursor.getColumnIndex("rack_type_id")));
        lMasterBoardBean.setmRank_container_id(cursor.getInt(cursor.getColumnIndex("rack_container_id")));
        lMasterBoardBean.setmRank_name_id(cursor.getInt(cursor.getColumnIndex("rack_name_id")));
        lMasterBoardBean.setmUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
        lMasterBoardBean.setmParent_path((cursor.getString(cursor.getColumnIndex("parent_path"))));
        lMasterBoardBean.setmTimeStamp((cursor.getString(cursor.getColumnIndex("timestamp"))));
        lMasterBoardBean.setmUpdate_flg((cursor.getString(cursor.getColumnIndex("update_flg"))));
        lMasterBoardBean.setmClient_status(cursor.getInt(cursor.getColumnIndex("client_status")));
        return lMasterBoardBean;
    }

    /**
     * One UsersBean per row.
     */
    public ArrayList<UsersBean> getAllUsersBeanData() {
        ArrayList<UsersBean> classList = new ArrayList<UsersBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            UsersBean dataObj = cursorToUsersBeanContent(cursor);
            classList.add(dataObj);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return classList;

    }

    /**
     * Positions 0 to 9 map in order. The user id and status are ints and the rest are text.
     */
    private UsersBean cursorToUsersBeanContent(Cursor cursor) {

        UsersBean lUsersBean = new UsersBean();

        lUsersBean.setUser_id(cursor.getInt(0));
        lUsersBean.setTablet_id(cursor.getString(1));
        lUsersBean.setLicense_id(cursor.getString(2));
        lUsersBean.setProjectName(cursor.getString(3));
        lUsersBean.setEmail(cursor.getString(4));
        lUsersBean.setMobile((cursor.getString(5)));
        lUsersBean.setStatus((cursor.getInt(6)));
        lUsersBean.setExpiration_date((cursor.getString(7)));
        lUsersBean.setCreation_date((cursor.getString(8)));
        lUsersBean.setUpdation_date((cursor.getString(9)));


        return lUsersBean;
    }

    /**
     * Appends to the caller's list instead of returning a new one. An empty result leaves the list
     * unchanged.
     */
    public void getMcqBEanDataPractPaper(ArrayList<McqBean> classList) {
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();


        while (!cursor.isAfterLast()) {
            McqBean dataObj = cursorToPP(cursor);
            classList.add(dataObj);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
    }

    private McqBean cursorToPP(Cursor cursor) {
        McqBean lmMcqBean = new McqBean();

        // Column 0 is the chapter test date and column 1 the status, both read as text.
        lmMcqBean.setmChapterTestDate((cursor.getString(0)));
        lmMcqBean.setmStatus((cursor.getString(1)));
        return lmMcqBean;
    }


    /**
     * For each bean, runs SQLQuery with a space and the chapter id appended, so SQLQuery must end
     * where a chapter id completes it, such as "... WHERE chapter_id =". The last row's column 0
     * becomes the max level. The newest MCQ quiz_set for that chapter and level then supplies the
     * status. The beans change in place and the same list is returned.
     */
    public ArrayList<McqBean> getMcqBEanData(ArrayList<McqBean> classList) {


        for (McqBean mcqObj : classList) {

            Cursor cursor = database.rawQuery(SQLQuery + " " + mcqObj.getmChapterId(), null);
            cursor.moveToFirst();
            // With no row this stays null. The second query then compares level_id with null,
            // which matches no row in SQL, so the status is left as it was.
            String lLevelStatus = null;

            while (!cursor.isAfterLast()) {

                lLevelStatus = cursor.getString(0);
                // A NULL max level is stored as "0", and that "0" is also used in the status query
                // below.
                if (lLevelStatus == null) {
                    lLevelStatus = "0";
                }
                mcqObj.setmMaxLevel(lLevelStatus);
                cursor.moveToNext();
            }
            cursor.close();


            // Get TEST STATUS LEVEL

            String str_query = "SELECT set_status  FROM quiz_set where chapter_id = " + mcqObj.getmChapterId() +
                    " AND level_id = " + lLevelStatus + " AND test_type='MCQ' order by set_id desc limit 1";
            // Only the newest set counts, because of the ORDER BY set_id DESC LIMIT 1 clause.
            Cursor cursor2 = database.rawQuery(str_query, null);
            cursor2.moveToFirst();

            while (!cursor2.isAfterLast()) {

                // set_status is read as an int, so a stored 2.7 reads as 2. The value is stored as
                // its decimal text, such as "2".
                String final_mStatus = "" + Math.round(cursor2.getInt(0));
                mcqObj.setmStatus(final_mStatus);
                cursor2.moveToNext();
            }
            cursor2.close();


        }
        return classList;
    }


    /**
     * Logs and executes SQLQuery with execSQL. Any non-query statement works here, not only
     * inserts.
     */
    public void insertUsersData() {
        Util.print("insert SQLQuery... " + SQLQuery);
        database.execSQL(SQLQuery);
    }

    /**
     * Inserts each ContentValues as its own row. insert reports a failure by returning -1 rather
     * than throwing, and that id is only logged. Rows inserted before a failure stay stored.
     */
    public void insertQuiz_ans_data(String TableName, ArrayList<ContentValues> quesBeanList) {

        for (ContentValues lFlashCardActivityBean : quesBeanList) {
            long insertID = database.insert(TableName, null, lFlashCardActivityBean);
            LogEm.e("EM", "Inserted row Id:" + insertID);
        }

    }

    /**
     * MAX over an empty quiz_set gives one NULL row, which getInt reads as 0.
     */
    public int getMaxSetId() {
        int mSetId = 0;
        Cursor cursor = database.rawQuery("select MAX(set_id) from quiz_set", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            mSetId = cursor.getInt(0);
            cursor.moveToNext();
        }

        cursor.close();
        return mSetId;


    }


    /**
     * Same pattern over quiz_set_chapter: 0 when the table is empty.
     */
    public int getMaxQuizSetChapterId() {
        int mSetId = 0;
        Cursor cursor = database.rawQuery("select MAX(quiz_set_chapter_id) from quiz_set_chapter", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            mSetId = cursor.getInt(0);
            cursor.moveToNext();
        }

        cursor.close();
        return mSetId;


    }

    /**
     * Same pattern over quiz_set_chapter_ques: 0 when the table is empty.
     */
    public int getMaxQuizSetChapterQues() {
        int mSetId = 0;
        Cursor cursor = database.rawQuery("select MAX(quiz_set_chapter_ques_id) from quiz_set_chapter_ques", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            mSetId = cursor.getInt(0);
            cursor.moveToNext();
        }

        cursor.close();
        return mSetId;


    }

    /**
     * The id is placed into the SQL text as an int. Returns 0 when no quiz_ans row matches, and
     * the last row read when several do.
     */
    public int getQuizSetChapterQuesId(int test_ans_auto_id) {
        int mSetId = 0;
        Cursor cursor = database.rawQuery("SELECT quiz_set_chapter_ques_id  FROM quiz_ans where test_ans_auto_id = " + test_ans_auto_id, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            mSetId = cursor.getInt(0);
            cursor.moveToNext();
        }

        cursor.close();
        return mSetId;


    }

    /**
     * Returns column 0 of the last row, "" when the query has no rows, and null when that value is
     * NULL.
     */
    public String getUserSelectedOptionId() {
        String mOptionId = "";
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            mOptionId = cursor.getString(0);
            cursor.moveToNext();
        }

        cursor.close();
        return mOptionId;
    }

    /**
     * The parameter shadows the field, so the argument is executed, not this instance's SQLQuery.
     */
    public void updateQuizSet(String SQLQuery) {
        database.execSQL(SQLQuery);
    }

    /**
     * One UserPaperSettingBean per row.
     */
    public ArrayList<UserPaperSettingBean> getAllUserPaperSettingBeansData() {
        ArrayList<UserPaperSettingBean> classList = new ArrayList<UserPaperSettingBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            UserPaperSettingBean dataObj = cursorToUserPaperSettingBeanContent(cursor);
            classList.add(dataObj);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return classList;
    }

    /**
     * Positions 0 to 21 (twenty-two columns) map in order. Only the setting id and user id are
     * ints.
     */
    private UserPaperSettingBean cursorToUserPaperSettingBeanContent(Cursor cursor) {

        UserPaperSettingBean lUserPaperSettingBean = new UserPaperSettingBean();
        lUserPaperSettingBean.setPaper_setting_id(cursor.getInt(0));
        lUserPaperSettingBean.setUser_id(cursor.getInt(1));
        lUserPaperSettingBean.setQues_paper_name((cursor.getString(2)));
        lUserPaperSettingBean.setContainer_id((cursor.getString(3)));
        lUserPaperSettingBean.setContainer_type((cursor.getString(4)));
        lUserPaperSettingBean.setQuestion_id((cursor.getString(5)));
        lUserPaperSettingBean.setTest_based((cursor.getString(6)));
        lUserPaperSettingBean.setTest_level((cursor.getString(7)));
        lUserPaperSettingBean.setTotal_ques((cursor.getString(8)));
        lUserPaperSettingBean.setTotal_taken_ques((cursor.getString(9)));
        lUserPaperSettingBean.setTotal_time((cursor.getString(10)));
        lUserPaperSettingBean.setGet_time((cursor.getString(11)));
        lUserPaperSettingBean.setPerformance((cursor.getString(12)));
        lUserPaperSettingBean.setPd_status((cursor.getString(13)));
        lUserPaperSettingBean.setNf_status((cursor.getString(14)));
        lUserPaperSettingBean.setPdc_status((cursor.getString(15)));
        lUserPaperSettingBean.setSet_staus((cursor.getString(16)));
        lUserPaperSettingBean.setChallenge((cursor.getString(17)));
        lUserPaperSettingBean.setChallenge_set_id((cursor.getString(18)));
        lUserPaperSettingBean.setTest_type((cursor.getString(19)));
        lUserPaperSettingBean.setCreation_date((cursor.getString(20)));
        lUserPaperSettingBean.setExpiration_date((cursor.getString(21)));


        return lUserPaperSettingBean;
    }

    /**
     * One UserTestAnswerBean per row.
     */
    public ArrayList<UserTestAnswerBean> getAllUserTestAnswerBeanData() {
        ArrayList<UserTestAnswerBean> classList = new ArrayList<UserTestAnswerBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            UserTestAnswerBean dataObj = cursorToUserTestAnswerBeanContent(cursor);
            classList.add(dataObj);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return classList;
    }

    /**
     * Positions 0 to 6: five int ids, then the answer status and creation date as text.
     */
    private UserTestAnswerBean cursorToUserTestAnswerBeanContent(Cursor cursor) {

        UserTestAnswerBean lUserTestAnswerBean = new UserTestAnswerBean();
        lUserTestAnswerBean.setTest_ans_id(cursor.getInt(0));
        lUserTestAnswerBean.setUser_id(cursor.getInt(1));
        lUserTestAnswerBean.setPaper_setting_id(cursor.getInt(2));
        lUserTestAnswerBean.setQuestion_id(cursor.getInt(3));
        lUserTestAnswerBean.setAnswer_id(cursor.getInt(4));
        lUserTestAnswerBean.setAns_status((cursor.getString(5)));
        lUserTestAnswerBean.setCreation_date((cursor.getString(6)));


        return lUserTestAnswerBean;
    }

    /**
     * Runs SQLQuery through execSQL. The whole table definition comes from the caller's query.
     */
    public void CreateLocalEventTrackingTable() {
        database.execSQL(SQLQuery);
    }

    /**
     * Same as CreateLocalEventTrackingTable: the statement in SQLQuery is executed as given.
     */
    public void CreateLocalResultLogsTable() {
        database.execSQL(SQLQuery);
    }

    /**
     * One GroupQuizLogsBean per row.
     */
    public ArrayList<GroupQuizLogsBean> getAllGroupResultLogsBeansData() {
        ArrayList<GroupQuizLogsBean> classList = new ArrayList<GroupQuizLogsBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            GroupQuizLogsBean dataObj = cursorToResultLogsBeanContentG(cursor);
            classList.add(dataObj);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return classList;
    }

    /**
     * Id and breadcrumb come from positions 0 and 1. The other ten values are looked up by name,
     * so those names must appear in the query.
     */
    private GroupQuizLogsBean cursorToResultLogsBeanContentG(Cursor cursor) {

        GroupQuizLogsBean lResultLogsBean = new GroupQuizLogsBean();

        lResultLogsBean.setId(cursor.getInt(0));
        lResultLogsBean.setBreadcrumb(cursor.getString(1));
        lResultLogsBean.setRight_ans(cursor.getString(cursor.getColumnIndex("right_ans")));
        lResultLogsBean.setRight_answers_in_first_attempt(cursor.getString(cursor.getColumnIndex("right_answers_in_first_attempt")));
        lResultLogsBean.setRight_answers_in_sec_attempt(((cursor.getString(cursor.getColumnIndex("right_answers_in_sec_attempt")))));
        lResultLogsBean.setTotal_percentage((cursor.getString(cursor.getColumnIndex("total_percentage"))));
        lResultLogsBean.setTotal_ques(((cursor.getString(cursor.getColumnIndex("total_ques")))));
        lResultLogsBean.setTotal_wrong_answers((cursor.getString(cursor.getColumnIndex("total_wrong_answers"))));
        lResultLogsBean.setWrong_answers_in_first_attempt((cursor.getString(cursor.getColumnIndex("wrong_answers_in_first_attempt"))));
        lResultLogsBean.setWrong_answers_in_second_attempt((cursor.getString(cursor.getColumnIndex("wrong_answers_in_second_attempt"))));
        lResultLogsBean.setStr_questionsids((cursor.getString(cursor.getColumnIndex("finalQuestionsId"))));
        lResultLogsBean.setStr_allquestionvalues((cursor.getString(cursor.getColumnIndex("allquestionvalues"))));

        return lResultLogsBean;
    }


    /**
     * One ResultLogsBean per row.
     */
    public ArrayList<ResultLogsBean> getAllResultLogsBeansData() {
        ArrayList<ResultLogsBean> classList = new ArrayList<ResultLogsBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ResultLogsBean dataObj = cursorToResultLogsBeanContent(cursor);
            classList.add(dataObj);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return classList;
    }

    private ResultLogsBean cursorToResultLogsBeanContent(Cursor cursor) {

        ResultLogsBean lResultLogsBean = new ResultLogsBean();

        // Position 2 is skipped. Positions 0, 1 and 3 to 12 are read in order.
        lResultLogsBean.setId(cursor.getInt(0));
        lResultLogsBean.setBreadcrumb(cursor.getString(1));
        lResultLogsBean.setTotal_question((cursor.getString(3)));
        lResultLogsBean.setRight_question((cursor.getString(4)));
        lResultLogsBean.setWrong_question((cursor.getString(5)));
        lResultLogsBean.setAttempted((cursor.getString(6)));
        lResultLogsBean.setUn_attempted((cursor.getString(7)));
        lResultLogsBean.setNo_response((cursor.getString(8)));
        lResultLogsBean.setPercentage(cursor.getString(9));
        lResultLogsBean.setDate_time(cursor.getString(10));
        lResultLogsBean.setAllotedTime(cursor.getString(11));
        lResultLogsBean.setMinCountdownTime(cursor.getString(12));

        return lResultLogsBean;
    }

    /**
     * Returns one id per row. The filter argument selects which column supplies it.
     */
    public ArrayList<Integer> getRepositoryContainerId(int filter) {
        ArrayList<Integer> classList = new ArrayList<Integer>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int dataObj = cursorToRepositoryContainerId(cursor, filter);
            classList.add(dataObj);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return classList;

    }

    private int cursorToRepositoryContainerId(Cursor cursor, int filter) {
        // filter 0 selects repository_container_id. Any other value, not only 1, selects
        // repository_service_id.
        int repositoryContainerId = cursor.getInt(cursor.getColumnIndex((filter == 0) ? "repository_container_id" : "repository_service_id"));
        return repositoryContainerId;
    }

    /**
     * Maps each row through cursorToContentIdsAnimation and logs the result size.
     */
    public ArrayList<ContentIdsBean> getContentIdsAnimation() {
        ArrayList<ContentIdsBean> arrobjContentIds = new ArrayList<ContentIdsBean>();
        Cursor objCursor = database.rawQuery(SQLQuery, null);
        objCursor.moveToFirst();
        arrobjContentIds.clear();
        while (!objCursor.isAfterLast()) {
            arrobjContentIds.add(cursorToContentIdsAnimation(objCursor));
            objCursor.moveToNext();
        }
        objCursor.close();

        LogEm.e("dfdfdfd", "arrobjContentIds :: -- " + arrobjContentIds.size());
        return arrobjContentIds;
    }

    private ContentIdsBean cursorToContentIdsAnimation(Cursor cursor) {

        ContentIdsBean lContentIdsBean = new ContentIdsBean();

        // content_id and service_type are required columns. Their absence makes the getter throw.
        lContentIdsBean.setmContentId(cursor.getInt(cursor.getColumnIndex("content_id")));
        // Each optional column follows one rule: if the query does not select it (index -1) or its
        // value is NULL, string fields get "" and int fields get -1. Beans therefore never hold
        // null for these fields.
        if (cursor.getColumnIndex("content_folder_name") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("content_folder_name"))) {
                lContentIdsBean.setmContentFolderName(cursor.getString(cursor.getColumnIndex("content_folder_name")));
            } else {
                lContentIdsBean.setmContentFolderName("");
            }
        } else {
            lContentIdsBean.setmContentFolderName("");
        }

        lContentIdsBean.setmServiceType((cursor.getString(cursor.getColumnIndex("service_type"))));
        if (cursor.getColumnIndex("template_id") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("template_id"))) {
                lContentIdsBean.setmTemplateId(cursor.getInt(cursor.getColumnIndex("template_id")));
            } else {
                lContentIdsBean.setmTemplateId(-1);
            }
        } else {
            lContentIdsBean.setmTemplateId(-1);
        }


        if (cursor.getColumnIndex("language") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("language"))) {
                lContentIdsBean.setmLangType(cursor.getString(cursor.getColumnIndex("language")));
            } else {
                lContentIdsBean.setmLangType("");
            }
        } else {
            lContentIdsBean.setmLangType("");
        }

        return lContentIdsBean;
    }

    /**
     * Maps each row through cursorToContentIds and logs the result size.
     */
    public ArrayList<ContentIdsBean> getContentIds() {
        ArrayList<ContentIdsBean> arrobjContentIds = new ArrayList<ContentIdsBean>();
        Cursor objCursor = database.rawQuery(SQLQuery, null);
        objCursor.moveToFirst();
        arrobjContentIds.clear();
        while (!objCursor.isAfterLast()) {
            arrobjContentIds.add(cursorToContentIds(objCursor));
            objCursor.moveToNext();
        }
        objCursor.close();

        LogEm.e("dfdfdfd", "arrobjContentIds :: -- " + arrobjContentIds.size());
        return arrobjContentIds;
    }

    /**
     * content_id, service_name and service_type must be present. Every other column is optional,
     * with the same "" or -1 default as cursorToContentIdsAnimation, so one mapper serves queries
     * that join different tables.
     */
    private ContentIdsBean cursorToContentIds(Cursor cursor) {

        ContentIdsBean lContentIdsBean = new ContentIdsBean();

        lContentIdsBean.setmContentId(cursor.getInt(cursor.getColumnIndex("content_id")));
        lContentIdsBean.setmServiceName(cursor.getString(cursor.getColumnIndex("service_name")));
        if (cursor.getColumnIndex("content_folder_name") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("content_folder_name"))) {
                lContentIdsBean.setmContentFolderName(cursor.getString(cursor.getColumnIndex("content_folder_name")));
            } else {
                lContentIdsBean.setmContentFolderName("");
            }
        } else {
            lContentIdsBean.setmContentFolderName("");
        }
        lContentIdsBean.setmServiceType((cursor.getString(cursor.getColumnIndex("service_type"))));
        if (cursor.getColumnIndex("template_id") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("template_id"))) {
                lContentIdsBean.setmTemplateId(cursor.getInt(cursor.getColumnIndex("template_id")));
            } else {
                lContentIdsBean.setmTemplateId(-1);
            }
        } else {
            lContentIdsBean.setmTemplateId(-1);
        }

        // description and type_id fill the type-details fields, and paper_name and paper_id below
        // fill the paper fields.
        if (cursor.getColumnIndex("description") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("description"))) {
                lContentIdsBean.setType_details_desc(cursor.getString(cursor.getColumnIndex("description")));
            } else {
                lContentIdsBean.setType_details_desc("");
            }
        } else {
            lContentIdsBean.setType_details_desc("");
        }
        if (cursor.getColumnIndex("type_id") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("type_id"))) {
                lContentIdsBean.setType_details_type_id(cursor.getInt(cursor.getColumnIndex("type_id")));
            } else {
                lContentIdsBean.setType_details_type_id(-1);
            }
        } else {
            lContentIdsBean.setType_details_type_id(-1);
        }

        if (cursor.getColumnIndex("paper_name") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("paper_name"))) {
                lContentIdsBean.setPaper_master_paper_name(cursor.getString(cursor.getColumnIndex("paper_name")));
            } else {
                lContentIdsBean.setPaper_master_paper_name("");
            }
        } else {
            lContentIdsBean.setPaper_master_paper_name("");
        }

        if (cursor.getColumnIndex("paper_id") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("paper_id"))) {
                lContentIdsBean.setPaper_master_paper_id(cursor.getInt(cursor.getColumnIndex("paper_id")));
            } else {
                lContentIdsBean.setPaper_master_paper_id(-1);
            }
        } else {
            lContentIdsBean.setPaper_master_paper_id(-1);
        }

        if (cursor.getColumnIndex("crs_title") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("crs_title"))) {
                lContentIdsBean.setCrs_master_crs_title(cursor.getString(cursor.getColumnIndex("crs_title")));
            } else {
                lContentIdsBean.setCrs_master_crs_title("");
            }
        } else {
            lContentIdsBean.setCrs_master_crs_title("");
        }

        // A language of "" stands for both an unselected column and a NULL value.
        if (cursor.getColumnIndex("language") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("language"))) {
                lContentIdsBean.setmLangType(cursor.getString(cursor.getColumnIndex("language")));
            } else {
                lContentIdsBean.setmLangType("");
            }
        } else {
            lContentIdsBean.setmLangType("");
        }

        if (cursor.getColumnIndex("cm_status") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("cm_status"))) {
                lContentIdsBean.setCrs_master_cm_status(cursor.getInt(cursor.getColumnIndex("cm_status")));
            } else {
                lContentIdsBean.setCrs_master_cm_status(-1);
            }
        } else {
            lContentIdsBean.setCrs_master_cm_status(-1);
        }

        if (cursor.getColumnIndex("cc_status") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("cc_status"))) {
                lContentIdsBean.setContent_crs_cc_status(cursor.getInt(cursor.getColumnIndex("cc_status")));
            } else {
                lContentIdsBean.setContent_crs_cc_status(-1);
            }
        } else {
            lContentIdsBean.setContent_crs_cc_status(-1);
        }

        if (cursor.getColumnIndex("cc_status") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("cc_status"))) {
                lContentIdsBean.setContent_crs_cc_status(cursor.getInt(cursor.getColumnIndex("cc_status")));
            } else {
                lContentIdsBean.setContent_crs_cc_status(-1);
            }
        } else {
            lContentIdsBean.setContent_crs_cc_status(-1);
        }

        // pm_status follows the same rule: -1 when the column is absent or NULL.
        if (cursor.getColumnIndex("pm_status") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("pm_status"))) {
                lContentIdsBean.setPaper_master_pm_status(cursor.getInt(cursor.getColumnIndex("pm_status")));
            } else {
                lContentIdsBean.setPaper_master_pm_status(-1);
            }
        } else {
            lContentIdsBean.setPaper_master_pm_status(-1);
        }


        return lContentIdsBean;
    }

    /**
     * Maps each row through cursorToGSGContentIds and logs the result size.
     */
    public ArrayList<ContentIdsBean> getGSGContentIds() {
        ArrayList<ContentIdsBean> arrobjContentIds = new ArrayList<ContentIdsBean>();
        Cursor objCursor = database.rawQuery(SQLQuery, null);
        objCursor.moveToFirst();
        arrobjContentIds.clear();
        while (!objCursor.isAfterLast()) {
            arrobjContentIds.add(cursorToGSGContentIds(objCursor));
            objCursor.moveToNext();
        }
        objCursor.close();
        LogEm.e("dfdfdfd", "arrobjContentIds :: -- " + arrobjContentIds.size());
        return arrobjContentIds;
    }


    private ContentIdsBean cursorToGSGContentIds(Cursor cursor) {

        ContentIdsBean lContentIdsBean = new ContentIdsBean();

        lContentIdsBean.setmContentId(cursor.getInt(cursor.getColumnIndex("content_id")));
        // language is set only when the query selects it, and otherwise the bean keeps its own
        // default. A NULL language is passed through as null.
        if (cursor.getColumnIndex("language") != -1) {
            lContentIdsBean.setmLangType(cursor.getString(cursor.getColumnIndex("language")));
        }

        return lContentIdsBean;
    }

    /**
     * One GSGChapterTitlesBean per row, from the rack_id and name columns.
     */
    public ArrayList<GSGChapterTitlesBean> getGSGSelectedChapterTopics() {
        ArrayList<GSGChapterTitlesBean> lGSGChapterTitlesBeans = new ArrayList<>();
        Cursor objCursor = database.rawQuery(SQLQuery, null);
        objCursor.moveToFirst();
        lGSGChapterTitlesBeans.clear();
        while (!objCursor.isAfterLast()) {
            lGSGChapterTitlesBeans.add(cursorToGSGSelectedChapterTopics(objCursor));
            objCursor.moveToNext();
        }
        objCursor.close();
        LogEm.e("dfdfdfd", "arrobjContentIds :: -- " + lGSGChapterTitlesBeans.size());
        return lGSGChapterTitlesBeans;
    }

    private GSGChapterTitlesBean cursorToGSGSelectedChapterTopics(Cursor cursor) {

        GSGChapterTitlesBean lGSGChapterTitlesBean = new GSGChapterTitlesBean();

        lGSGChapterTitlesBean.setRackId(cursor.getInt(cursor.getColumnIndex("rack_id")));
        lGSGChapterTitlesBean.setStrRackName(cursor.getString(cursor.getColumnIndex("name")));
        return lGSGChapterTitlesBean;
    }

    /**
     * Maps rows through cursorToTitlesForPaper, which needs content_id, paper_name and paper_id.
     */
    public ArrayList<PaperMasterBean> getTitlesForPaper() {
        ArrayList<PaperMasterBean> classList = new ArrayList<PaperMasterBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            PaperMasterBean dataObj = cursorToTitlesForPaper(cursor);
            classList.add(dataObj);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return classList;

    }

    /**
     * Maps rows through cursorToTitlesForFileOrCrs, which picks a title from whichever columns the
     * query provides.
     */
    public ArrayList<PaperMasterBean> getTitlesForFileOrCrs() {
        ArrayList<PaperMasterBean> classList = new ArrayList<PaperMasterBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            PaperMasterBean dataObj = cursorToTitlesForFileOrCrs(cursor);
            classList.add(dataObj);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return classList;

    }

    private PaperMasterBean cursorToTitlesForFileOrCrs(Cursor cursor) {

        PaperMasterBean lPaperMasterBean = new PaperMasterBean();

        lPaperMasterBean.setContent_id(cursor.getInt(cursor.getColumnIndex("content_id")));
        // Title order: crs_title if the column exists; else description if present and not exactly
        // "", with "" falling back to getTitleDesc(); else title; else content_id as text. A NULL
        // description is not equal to "", so it is stored as null.
        if (cursor.getColumnIndex("crs_title") != -1) {
            lPaperMasterBean.setPaper_name(cursor.getString(cursor.getColumnIndex("crs_title")));
        } else {
            if (cursor.getColumnIndex("description") != -1) {

                if (!"".equals(cursor.getString(cursor.getColumnIndex("description")))) {
                    lPaperMasterBean.setPaper_name(cursor.getString(cursor.getColumnIndex("description")));
                } else {
                    // getTitleDesc runs its own query on the shared database while this cursor is
                    // still open.
                    lPaperMasterBean.setPaper_name(getTitleDesc());
                }

            } else {
                if (cursor.getColumnIndex("title") != -1) {
                    lPaperMasterBean.setPaper_name(cursor.getString(cursor.getColumnIndex("title")));
                } else {
                    lPaperMasterBean.setPaper_name(cursor.getString(cursor.getColumnIndex("content_id")));
                }
            }
        }


        return lPaperMasterBean;
    }


    /**
     * Maps rows through cursorToTitlesForCrs, which requires content_id and crs_title.
     */
    public ArrayList<PaperMasterBean> getTitlesForCrs() {
        ArrayList<PaperMasterBean> classList = new ArrayList<PaperMasterBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            PaperMasterBean dataObj = cursorToTitlesForCrs(cursor);
            classList.add(dataObj);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return classList;

    }

    private PaperMasterBean cursorToTitlesForCrs(Cursor cursor) {

        PaperMasterBean lPaperMasterBean = new PaperMasterBean();

        lPaperMasterBean.setContent_id(cursor.getInt(cursor.getColumnIndex("content_id")));
        lPaperMasterBean.setPaper_name(cursor.getString(cursor.getColumnIndex("crs_title")));

        return lPaperMasterBean;
    }


    private PaperMasterBean cursorToTitlesForPaper(Cursor cursor) {

        PaperMasterBean lPaperMasterBean = new PaperMasterBean();

        lPaperMasterBean.setContent_id(cursor.getInt(cursor.getColumnIndex("content_id")));
        // paper_name fills the title field, and paper_id is kept alongside it.
        lPaperMasterBean.setPaper_name(cursor.getString(cursor.getColumnIndex("paper_name")));
        lPaperMasterBean.setPaper_id(cursor.getInt(cursor.getColumnIndex("paper_id")));

        return lPaperMasterBean;
    }


    /**
     * Returns one bean. When several rows match, each overwrites the previous values, so the last
     * row wins, and no row gives an empty bean. mService_type is compared with ServiceTypeEnum.ONE
     * and THREE ignoring case. Other types get only the file id, the path and the optional file
     * type id.
     */
    public ContentFileMediaBean getContentFileMedia(String mService_type) {
        ContentFileMediaBean mContentFileMediaBean = new ContentFileMediaBean();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            mContentFileMediaBean.setFile_id(cursor.getInt(cursor.getColumnIndex("file_id")));
            mContentFileMediaBean.setFile_path(cursor.getString(cursor.getColumnIndex("file_path")));
            // file_type_id is optional. When it is absent, the bean keeps its default.
            if (cursor.getColumnIndex("file_type_id") != -1) {
                mContentFileMediaBean.setFileTypeId(cursor.getInt(cursor.getColumnIndex("file_type_id")));
            }
            // mService_type must be non-null, because equalsIgnoreCase is called on it.
            if (mService_type.equalsIgnoreCase(ServiceTypeEnum.ONE.toString())) {
                mContentFileMediaBean.setMedia_name(cursor.getString(cursor.getColumnIndex("media_name")));
                mContentFileMediaBean.setTempId(cursor.getInt(cursor.getColumnIndex("template_id")));
            } else if (mService_type.equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {
                mContentFileMediaBean.setMedia_name(cursor.getString(cursor.getColumnIndex("description")));
                mContentFileMediaBean.setCrs_id(cursor.getInt(cursor.getColumnIndex("crs_id")));
                mContentFileMediaBean.setType_name(cursor.getString(cursor.getColumnIndex("type_name")));
            }
            cursor.moveToNext();
        }
        cursor.close();
        return mContentFileMediaBean;
    }

    /**
     * Returns -1 when there are no rows. Otherwise it returns the last row's crs_id.
     */
    public int getCRS_ID() {
        int mCRS_ID = -1;
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            mCRS_ID = cursor.getInt(cursor.getColumnIndex("crs_id"));
            cursor.moveToNext();
        }
        cursor.close();
        return mCRS_ID;
    }

    /**
     * The last row wins. No row returns a fresh bean.
     */
    public PaperDetailBean getPaperTypeServiceDetails() {
        PaperDetailBean lPaperDetailBean = new PaperDetailBean();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            lPaperDetailBean = cursorToPaperTypeServiceDetails(cursor);
            cursor.moveToNext();
        }
        cursor.close();
        return lPaperDetailBean;
    }

    /**
     * Seven named columns. max_time is kept as text while max_marks is an int.
     */
    private PaperDetailBean cursorToPaperTypeServiceDetails(Cursor cursor) {
        PaperDetailBean lPaperDetailBean = new PaperDetailBean();
        lPaperDetailBean.setPaper_id(cursor.getInt(cursor.getColumnIndex("paper_id")));
        lPaperDetailBean.setContent_id(cursor.getInt(cursor.getColumnIndex("content_id")));
        lPaperDetailBean.setStr_paper_name(cursor.getString(cursor.getColumnIndex("paper_name")));
        lPaperDetailBean.setMax_marks(cursor.getInt(cursor.getColumnIndex("max_marks")));
        lPaperDetailBean.setMax_time(cursor.getString(cursor.getColumnIndex("max_time")));
        lPaperDetailBean.setStr_paper_instruction(cursor.getString(cursor.getColumnIndex("instruction")));
        lPaperDetailBean.setStr_paper_type(cursor.getString(cursor.getColumnIndex("type")));
        return lPaperDetailBean;
    }

    /**
     * One PaperSectionDetailsBean per row.
     */
    public ArrayList<PaperSectionDetailsBean> getPaperSectionDetails() {
        ArrayList<PaperSectionDetailsBean> classList = new ArrayList<PaperSectionDetailsBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            PaperSectionDetailsBean dataObj = cursorToPaperSectionDetails(cursor);
            classList.add(dataObj);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return classList;
    }

    private PaperSectionDetailsBean cursorToPaperSectionDetails(Cursor cursor) {

        PaperSectionDetailsBean lPaperSectionDetailsBean = new PaperSectionDetailsBean();

        lPaperSectionDetailsBean.setPaper_id(cursor.getInt(cursor.getColumnIndex("paper_id")));
        lPaperSectionDetailsBean.setPaper_section_id(cursor.getInt(cursor.getColumnIndex("paper_section_id")));
        lPaperSectionDetailsBean.setSection_name(cursor.getString(cursor.getColumnIndex("section_name")));
        lPaperSectionDetailsBean.setSub_grp(cursor.getInt(cursor.getColumnIndex("sub_grp")));

        return lPaperSectionDetailsBean;
    }


    /**
     * Any exception inside the loop, such as a failed decrypt, stops reading, and the rows
     * collected so far are returned.
     */
    public ArrayList<PaperTypeQuestionsDetailsBean> getPaperTypeQuestionsDetailsBean(String strLang) {
        ArrayList<PaperTypeQuestionsDetailsBean> lPaperTypeQuestionsDetailsBeen = new ArrayList<PaperTypeQuestionsDetailsBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        try {
            while (!cursor.isAfterLast()) {
                PaperTypeQuestionsDetailsBean lPaperTypeQuestionsDetailsBean = cursorToPaperTypeQuestionsDetails(cursor, strLang);
                lPaperTypeQuestionsDetailsBeen.add(lPaperTypeQuestionsDetailsBean);
                cursor.moveToNext();
            }
        } catch (Exception lException) {
        }
        cursor.close();
        return lPaperTypeQuestionsDetailsBeen;
    }

    private PaperTypeQuestionsDetailsBean cursorToPaperTypeQuestionsDetails(Cursor cursor, String strLang) {
        PaperTypeQuestionsDetailsBean lPaperTypeQuestionsDetailsBean = new PaperTypeQuestionsDetailsBean();
        lPaperTypeQuestionsDetailsBean.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));
        lPaperTypeQuestionsDetailsBean.setQuestion_teacher_desc(cursor.getString(cursor.getColumnIndex("question_teacher_desc")));
        lPaperTypeQuestionsDetailsBean.setSection_question_order(cursor.getInt(cursor.getColumnIndex("section_question_order")));
        lPaperTypeQuestionsDetailsBean.setSection_question_makrs(cursor.getInt(cursor.getColumnIndex("section_question_marks")));
        // The language is set here and again below, where a null is replaced with "".
        String str_lang = cursor.getString(cursor.getColumnIndex("language"));
        lPaperTypeQuestionsDetailsBean.setQuestion_Lang(str_lang);
        // Decrypts the question, then drops every character outside printable ASCII, because
        // Java's \p{Print} covers only ASCII unless Unicode classes are enabled. Tabs, newlines,
        // accented and non-Latin letters are all removed. For example, "a" followed by a tab and
        // "b" becomes "ab".
        String questionText = EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("question"))).replaceAll("[^\\p{Print}]", "");
        // Sets a static tag on Logger for every row, which affects every later Logger call.
        Logger.TAG = "TAG_QUESTION";

        // unescapeJava turns escape sequences written as text into characters, for example a
        // backslash followed by n into a newline.
        String description = StringEscapeUtils.unescapeJava(questionText.replaceAll("\uFFFD\uFFFD", " \u00a7\u00d9 "));
        lPaperTypeQuestionsDetailsBean.setQuestion_text(description);

        lPaperTypeQuestionsDetailsBean.setQues_marks(cursor.getInt(cursor.getColumnIndex("ques_marks")));
        lPaperTypeQuestionsDetailsBean.setQuestion_type_master_id(cursor.getInt(cursor.getColumnIndex("question_type_master_id")));
        str_lang = (str_lang == null) ? "" : str_lang;
        lPaperTypeQuestionsDetailsBean.setQuestion_Lang(str_lang);
        // Always true for beans built from a row here.
        lPaperTypeQuestionsDetailsBean.setQuestionFound(true);

        return lPaperTypeQuestionsDetailsBean;
    }

    /**
     * Fills one bean from every row in turn, so the last row's values remain. Both language
     * branches run the same steps. When Constants.ISENCRYPT equals 1 the answer is taken as
     * stored, otherwise it is decrypted, and the question is decrypted in every case. strLang must
     * be non-null, because toLowerCase is called on it.
     */
    public AnswerDetailsBean getAnsDetailsBeans(String strLang) {

        AnswerDetailsBean lAnswerDetailsBean = new AnswerDetailsBean();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            lAnswerDetailsBean.setStrAnsType(cursor.getString(cursor.getColumnIndex("ans_type")));
            if (strLang.toLowerCase().contains("hindi")) {
                if (Constants.ISENCRYPT == 1) {
                    lAnswerDetailsBean.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
                } else {
                    lAnswerDetailsBean.setAnswer(EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("answer"))));
                }
                lAnswerDetailsBean.setQuestion(EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("question"))));
            } else {
                if (Constants.ISENCRYPT == 1) {
                    lAnswerDetailsBean.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
                } else {
                    lAnswerDetailsBean.setAnswer(EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("answer"))));
                }
                lAnswerDetailsBean.setQuestion(EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("question"))));
            }

            lAnswerDetailsBean.setAnswer_id(cursor.getInt(cursor.getColumnIndex("answer_id")));
            lAnswerDetailsBean.setMarks(cursor.getInt(cursor.getColumnIndex("ques_marks")));
            lAnswerDetailsBean.setStrquestion_teacher_desc(cursor.getString(cursor.getColumnIndex("question_teacher_desc")));
            lAnswerDetailsBean.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));
            lAnswerDetailsBean.setAnswer_order(cursor.getInt(cursor.getColumnIndex("answer_order")));

            cursor.moveToNext();
        }

        cursor.close();
        return lAnswerDetailsBean;
    }

    /**
     * Issues one query per id, in list order, so the outer list lines up with questionIds. Entry i
     * holds the options of questionIds[i] with status 1, sorted by answer_order, or an empty list
     * when there are none.
     */
    public ArrayList<ArrayList<AnswerDetailsBean>> getAllQuestionOptionDetailsBeans(ArrayList<Integer> questionIds, String strLang) {
        ArrayList<ArrayList<AnswerDetailsBean>> lAllOptions = new ArrayList<ArrayList<AnswerDetailsBean>>();
        for (Integer questionId : questionIds) {
            // This local variable shadows the field, so this instance's SQLQuery is not used here.
            String SQLQuery = "select answer_id, question_id, answer, answer_order from answers where question_id = " + questionId + " and status = 1 order by answer_order;";
            LogEm.e("EM", "QUERY::::::" + SQLQuery);
            ArrayList<AnswerDetailsBean> lOptionsEachQuestion = new ArrayList<AnswerDetailsBean>();
            Cursor cursor = database.rawQuery(SQLQuery, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                AnswerDetailsBean lAnswerDetailsBean = new AnswerDetailsBean();

                if (strLang.toLowerCase().contains("hindi")) {
                    if (Constants.ISENCRYPT == 1) {
                        lAnswerDetailsBean.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
                    } else {
                        lAnswerDetailsBean.setAnswer(EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("answer"))));
                        // Logs the decrypted option in the branch that decrypts.
                        LogEm.e("EM", "OPTION:::::" + EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("answer"))));
                    }
                } else {
                    if (Constants.ISENCRYPT == 1) {
                        lAnswerDetailsBean.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
                    } else {
                        lAnswerDetailsBean.setAnswer(EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("answer"))));
                    }
                }


                lAnswerDetailsBean.setAnswer_id(cursor.getInt(cursor.getColumnIndex("answer_id")));
                lAnswerDetailsBean.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));
                lAnswerDetailsBean.setAnswer_order(cursor.getInt(cursor.getColumnIndex("answer_order")));
                lOptionsEachQuestion.add(lAnswerDetailsBean);

                cursor.moveToNext();
            }

            lAllOptions.add(lOptionsEachQuestion);
            cursor.close();
        }


        return lAllOptions;
    }


    /**
     * Each row holds one question with four options side by side, in columns option1 to option4
     * and ans_option_id1 to ans_option_id4. The loop turns one row into a list of four beans with
     * answer_order 1 to 4. Non-null options are decrypted and a NULL option stays null. The outer
     * list follows row order.
     */
    public ArrayList<ArrayList<AnswerDetailsBean>> getAllQuestionOptionDetailsBeans(String strLang) {
        ArrayList<ArrayList<AnswerDetailsBean>> lAnswerDetailsBeanList = new ArrayList<ArrayList<AnswerDetailsBean>>();
      HashMap hm = new HashMap();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        int mQuesId = 0;
        String strAnswer = "";
        while (!cursor.isAfterLast()) {
            ArrayList<AnswerDetailsBean> lOptionsEachQuestion = new ArrayList<AnswerDetailsBean>();
            for(int i =1;i<=4;i++){
                AnswerDetailsBean lAnswerDetailsBean = new AnswerDetailsBean();

                // The ISENCRYPT setting is not checked here: any non-null option is decrypted.
                if (cursor.getString(cursor.getColumnIndex("option"+i)) != null) {
                    strAnswer = EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("option"+i)));
                }
                else {
                    strAnswer = cursor.getString(cursor.getColumnIndex("option"+i));
                }

                lAnswerDetailsBean.setAnswer(strAnswer);
                lAnswerDetailsBean.setAnswer_id(cursor.getInt(cursor.getColumnIndex("ans_option_id"+i)));
                mQuesId = cursor.getInt(cursor.getColumnIndex("question_id"));
                lAnswerDetailsBean.setQuestion_id(mQuesId);
                lAnswerDetailsBean.setAnswer_order(i);
                lOptionsEachQuestion.add(lAnswerDetailsBean);
            }
            hm.put(new Integer(mQuesId),lOptionsEachQuestion);
            lAnswerDetailsBeanList.add(lOptionsEachQuestion);
            cursor.moveToNext();
        }

        cursor.close();
        return lAnswerDetailsBeanList;
    }

    /**
     * Same row shape as the single-argument getAllQuestionOptionDetailsBeans, but keyed by
     * question_id. If two rows share a question id, the later row's list replaces the earlier one.
     * HashMap iteration order does not follow row order.
     */
    public HashMap<Integer,ArrayList<AnswerDetailsBean>> getAllQuestionOptionDetailsBeans_HM(String strLang) {
        HashMap<Integer,ArrayList<AnswerDetailsBean>> lAnswerDetailsBeanList = new HashMap<Integer,ArrayList<AnswerDetailsBean>> ();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        int mQuesId = 0;
        String strAnswer = "";
        while (!cursor.isAfterLast()) {
            ArrayList<AnswerDetailsBean> lOptionsEachQuestion = new ArrayList<AnswerDetailsBean>();
            for(int i =1;i<=4;i++){
                AnswerDetailsBean lAnswerDetailsBean = new AnswerDetailsBean();

                if (cursor.getString(cursor.getColumnIndex("option"+i)) != null) {
                    strAnswer = EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("option"+i)));
                }
                else {
                    strAnswer = cursor.getString(cursor.getColumnIndex("option"+i));
                }

                lAnswerDetailsBean.setAnswer(strAnswer);
                lAnswerDetailsBean.setAnswer_id(cursor.getInt(cursor.getColumnIndex("ans_option_id"+i)));
                mQuesId = cursor.getInt(cursor.getColumnIndex("question_id"));
                lAnswerDetailsBean.setQuestion_id(mQuesId);
                lAnswerDetailsBean.setAnswer_order(i);
                lOptionsEachQuestion.add(lAnswerDetailsBean);
            }
            lAnswerDetailsBeanList.put(new Integer(mQuesId),lOptionsEachQuestion);
            cursor.moveToNext();
        }

        cursor.close();
        return lAnswerDetailsBeanList;
    }


    /**
     * One bean per row, in query order. The same ISENCRYPT rule as getAnsDetailsBeans picks the
     * raw or decrypted answer text.
     */
    public ArrayList<AnswerDetailsBean> getQuestionOptionDetailsBeans(String strLang) {
        ArrayList<AnswerDetailsBean> lAnswerDetailsBeanList = new ArrayList<AnswerDetailsBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            AnswerDetailsBean lAnswerDetailsBean = new AnswerDetailsBean();

            if (strLang.toLowerCase().contains("hindi")) {
                if (Constants.ISENCRYPT == 1) {
                    lAnswerDetailsBean.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
                } else {
                    lAnswerDetailsBean.setAnswer(EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("answer"))));
           LogEm.e("EM","OPTION:::::"+EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("answer"))));
                }
            } else {
                if (Constants.ISENCRYPT == 1) {
                    lAnswerDetailsBean.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
                } else {
                    lAnswerDetailsBean.setAnswer(EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("answer"))));
                }
            }

            lAnswerDetailsBean.setAnswer_id(cursor.getInt(cursor.getColumnIndex("answer_id")));
            lAnswerDetailsBean.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));
            lAnswerDetailsBean.setAnswer_order(cursor.getInt(cursor.getColumnIndex("answer_order")));
            lAnswerDetailsBeanList.add(lAnswerDetailsBean);

            cursor.moveToNext();
        }

        cursor.close();
        return lAnswerDetailsBeanList;
    }

    /**
     * Inserts one row into the named table. A failure gives id -1, which is only logged.
     */
    public void insterData(String TABLE_USER_FORMULA, ContentValues lUserFormulaDetailBean) {
        long LastTableRowId = database.insert(TABLE_USER_FORMULA, null, lUserFormulaDetailBean);
        LogEm.e("EM", "Row id inserted::::" + LastTableRowId);
    }


    /**
     * Creates a new bean for each row and keeps only the last one. An empty result returns an
     * empty bean.
     */
    public AnswerDetailsBean getRightOptionDetailsBeans(String strLang) {
        AnswerDetailsBean lAnswerDetailsBean = new AnswerDetailsBean();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            lAnswerDetailsBean = new AnswerDetailsBean();
            lAnswerDetailsBean.setQuestion_answer_id(cursor.getInt(cursor.getColumnIndex("question_answer_id")));
            lAnswerDetailsBean.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));
            lAnswerDetailsBean.setAnswer_id(cursor.getInt(cursor.getColumnIndex("answer_id")));
            if (strLang.toLowerCase().contains("hindi")) {
                if (Constants.ISENCRYPT == 1) {
                    lAnswerDetailsBean.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
                } else {
                    lAnswerDetailsBean.setAnswer(EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("answer"))));
                }
            } else {
                if (Constants.ISENCRYPT == 1) {
                    lAnswerDetailsBean.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
                } else {
                    lAnswerDetailsBean.setAnswer(EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("answer"))));
                }
            }

            lAnswerDetailsBean.setStrAnsType(cursor.getString(cursor.getColumnIndex("ans_type")));
            lAnswerDetailsBean.setAnswer_order(cursor.getInt(cursor.getColumnIndex("answer_order")));
            cursor.moveToNext();
        }

        cursor.close();
        return lAnswerDetailsBean;
    }


    /**
     * One ContentQuestionMediaBean per row, mapped by name.
     */
    public ArrayList<ContentQuestionMediaBean> getQuestionIds() {
        ArrayList<ContentQuestionMediaBean> classList = new ArrayList<ContentQuestionMediaBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ContentQuestionMediaBean dataObj = cursorToQuestionIds(cursor);
            classList.add(dataObj);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return classList;

    }

    private ContentQuestionMediaBean cursorToQuestionIds(Cursor cursor) {

        ContentQuestionMediaBean lContentQuestionMediaBean = new ContentQuestionMediaBean();

        lContentQuestionMediaBean.setContent_id(cursor.getInt(cursor.getColumnIndex("content_id")));
        lContentQuestionMediaBean.setContent_question_media(cursor.getInt(cursor.getColumnIndex("content_question_media_id")));
        lContentQuestionMediaBean.setMedia_id(cursor.getInt(cursor.getColumnIndex("media_id")));
        lContentQuestionMediaBean.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));


        return lContentQuestionMediaBean;
    }

    /**
     * One QuestionTypeQuestionsDetailsBean per row, with the question text decrypted.
     */
    public ArrayList<QuestionTypeQuestionsDetailsBean> getQuestionsDetails() {
        ArrayList<QuestionTypeQuestionsDetailsBean> classList = new ArrayList<QuestionTypeQuestionsDetailsBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            QuestionTypeQuestionsDetailsBean dataObj = cursorToQuestionsDetails(cursor);
            classList.add(dataObj);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return classList;

    }

    private QuestionTypeQuestionsDetailsBean cursorToQuestionsDetails(Cursor cursor) {

        QuestionTypeQuestionsDetailsBean lQuestionTypeQuestionsDetailsBean = new QuestionTypeQuestionsDetailsBean();

        lQuestionTypeQuestionsDetailsBean.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));
        lQuestionTypeQuestionsDetailsBean.setIs_sub_question(cursor.getInt(cursor.getColumnIndex("is_sub_question")));
        lQuestionTypeQuestionsDetailsBean.setQues_marks(cursor.getInt(cursor.getColumnIndex("ques_marks")));
        // The teacher description is logged both raw and decrypted but stored raw. Appending ""
        // turns a NULL into the text "null".
        String strTacher_desc = cursor.getString(cursor.getColumnIndex("question_teacher_desc"));
        LogEm.e("EM", "Tacher Desc:DB:::" + strTacher_desc);
        LogEm.e("EM", "Tacher Desc::DEC::" + EmCryptoService.decryptString(strTacher_desc));
        lQuestionTypeQuestionsDetailsBean.setQuestion_teacher_desc(strTacher_desc + "");
        lQuestionTypeQuestionsDetailsBean.setQuestion_type_master_id(cursor.getInt(cursor.getColumnIndex("question_type_master_id")));

        // The question is decrypted and then logged in both its stored and decrypted forms.
        String strQues = EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("question")));
        LogEm.e("EM", "Ques::DB::" + cursor.getString(cursor.getColumnIndex("question")));
        LogEm.e("EM", "Ques::DEC::" + strQues);

        // String.replace changes every occurrence, so each "/ckfinder" loses its leading slash.
        // For example, src="/ckfinder/a.png" becomes src="ckfinder/a.png", a path relative to the
        // page instead of the root.
        if (strQues.indexOf("/ckfinder") !=-1){
            strQues = strQues.replace("/ckfinder","ckfinder");
        }

        lQuestionTypeQuestionsDetailsBean.setQuestion_text((strQues));
        lQuestionTypeQuestionsDetailsBean.setStatus_master_id(cursor.getInt(cursor.getColumnIndex("status_master_id")));
        lQuestionTypeQuestionsDetailsBean.setDifficulty_master_id(cursor.getInt(cursor.getColumnIndex("difficulty_master_id")));
        lQuestionTypeQuestionsDetailsBean.setKnowledge_and_understanding(cursor.getInt(cursor.getColumnIndex("knowledge_and_understanding")));
        lQuestionTypeQuestionsDetailsBean.setSkill_and_application(cursor.getInt(cursor.getColumnIndex("skill_and_application")));
        lQuestionTypeQuestionsDetailsBean.setQuestion_tye((cursor.getString(cursor.getColumnIndex("question_type"))));
        LogEm.e("EM", "Question Id::");
        // Decrypts the question a second time only to log it.
        LogEm.e("EM", "Question Id::" + cursor.getInt(cursor.getColumnIndex("question_id")) + "Question::::: " + EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("question"))));

        return lQuestionTypeQuestionsDetailsBean;
    }


    /**
     * Same loop as getQuestionsDetails, but rows go through cursorToQuestionsDetails_MCQ, which
     * does not decrypt.
     */
    public ArrayList<QuestionTypeQuestionsDetailsBean> getQuestionsDetails_MCQ() {
        ArrayList<QuestionTypeQuestionsDetailsBean> classList = new ArrayList<QuestionTypeQuestionsDetailsBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            QuestionTypeQuestionsDetailsBean dataObj = cursorToQuestionsDetails_MCQ(cursor);
            classList.add(dataObj);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return classList;

    }

    private QuestionTypeQuestionsDetailsBean cursorToQuestionsDetails_MCQ(Cursor cursor) {

        QuestionTypeQuestionsDetailsBean lQuestionTypeQuestionsDetailsBean = new QuestionTypeQuestionsDetailsBean();

        lQuestionTypeQuestionsDetailsBean.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));
        lQuestionTypeQuestionsDetailsBean.setIs_sub_question(cursor.getInt(cursor.getColumnIndex("is_sub_question")));
        lQuestionTypeQuestionsDetailsBean.setQues_marks(cursor.getInt(cursor.getColumnIndex("ques_marks")));
        // A NULL teacher description becomes "". The question text is taken as stored, without
        // decrypting.
        lQuestionTypeQuestionsDetailsBean.setQuestion_teacher_desc(cursor.isNull(cursor.getColumnIndex("question_teacher_desc")) ? "" : cursor.getString(cursor.getColumnIndex("question_teacher_desc")));
        lQuestionTypeQuestionsDetailsBean.setQuestion_type_master_id(cursor.getInt(cursor.getColumnIndex("question_type_master_id")));

        // The question must not be NULL here, because indexOf on null throws NullPointerException.
        String strQues = cursor.getString(cursor.getColumnIndex("question"));

        if (strQues.indexOf("/ckfinder") !=-1){
            strQues = strQues.replace("/ckfinder","ckfinder");
        }

        lQuestionTypeQuestionsDetailsBean.setQuestion_text((strQues));
        lQuestionTypeQuestionsDetailsBean.setStatus_master_id(cursor.getInt(cursor.getColumnIndex("status_master_id")));
        lQuestionTypeQuestionsDetailsBean.setDifficulty_master_id(cursor.getInt(cursor.getColumnIndex("difficulty_master_id")));
        lQuestionTypeQuestionsDetailsBean.setKnowledge_and_understanding(cursor.getInt(cursor.getColumnIndex("knowledge_and_understanding")));
        lQuestionTypeQuestionsDetailsBean.setSkill_and_application(cursor.getInt(cursor.getColumnIndex("skill_and_application")));
        lQuestionTypeQuestionsDetailsBean.setQuestion_tye((cursor.getString(cursor.getColumnIndex("question_type"))));
        LogEm.e("EM", "Question Id::" + cursor.getInt(cursor.getColumnIndex("question_id")));

        return lQuestionTypeQuestionsDetailsBean;
    }


    /**
     * One ContainerDetailsBean per row.
     */
    public ArrayList<ContainerDetailsBean> getContainerDetails() {
        ArrayList<ContainerDetailsBean> classList = new ArrayList<ContainerDetailsBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ContainerDetailsBean dataObj = cursorToContainerDetails(cursor);
            classList.add(dataObj);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return classList;

    }

    private ContainerDetailsBean cursorToContainerDetails(Cursor cursor) {

        ContainerDetailsBean lContainerDetailsBean = new ContainerDetailsBean();
        // Four named columns: detail id, rack id, key and value.
        lContainerDetailsBean.setContainer_detail_id(cursor.getInt(cursor.getColumnIndex("container_detail_id")));
        lContainerDetailsBean.setRack_id(cursor.getInt(cursor.getColumnIndex("rack_id")));
        lContainerDetailsBean.setCol_key((cursor.getString(cursor.getColumnIndex("col_key"))));
        lContainerDetailsBean.setValue((cursor.getString(cursor.getColumnIndex("value"))));

        return lContainerDetailsBean;
    }


    /**
     * Rows must carry content_id and crs_title. The result size is logged.
     */
    public ArrayList<PaperMasterBean> getContentIdsSearchAnimation() {
        ArrayList<PaperMasterBean> arrobjContentIdsS = new ArrayList<PaperMasterBean>();
        Cursor objCursor = database.rawQuery(SQLQuery, null);
        objCursor.moveToFirst();
        arrobjContentIdsS.clear();
        while (!objCursor.isAfterLast()) {
            arrobjContentIdsS.add(cursorToContentIdsSearchAnimation(objCursor));
            objCursor.moveToNext();
        }
        objCursor.close();

        LogEm.e("dfdfdfd", "arrobjContentIds :: -- " + arrobjContentIdsS.size());
        return arrobjContentIdsS;

    }

    private PaperMasterBean cursorToContentIdsSearchAnimation(Cursor cursor) {

        PaperMasterBean lPaperMasterBean = new PaperMasterBean();
        lPaperMasterBean.setContent_id(cursor.getInt(cursor.getColumnIndex("content_id")));
        lPaperMasterBean.setPaper_name(cursor.getString(cursor.getColumnIndex("crs_title")));

        return lPaperMasterBean;
    }


    /**
     * Reuses cursorToContentIdsSearchAnimation, so its query must also select content_id and
     * crs_title.
     */
    public ArrayList<PaperMasterBean> getOtherAnimation() {
        ArrayList<PaperMasterBean> arrOtherAnimation = new ArrayList<PaperMasterBean>();
        Cursor objCursor = database.rawQuery(SQLQuery, null);
        objCursor.moveToFirst();
        arrOtherAnimation.clear();
        while (!objCursor.isAfterLast()) {
            arrOtherAnimation.add(cursorToContentIdsSearchAnimation(objCursor));
            objCursor.moveToNext();
        }
        objCursor.close();

        LogEm.e("dfdfdfd", "arrobjContentIds :: -- " + arrOtherAnimation.size());
        return arrOtherAnimation;

    }


    /**
     * Reads template_path from the first row of the given statement. With no row, getString
     * throws.
     */
    public String getTemplatePath(String mQuery) {
        String mPath = "";
        Cursor cursor = database.rawQuery(mQuery, null);
        cursor.moveToFirst();
        mPath = cursor.getString(cursor.getColumnIndex("template_path"));
        cursor.close();
        return mPath;
    }

    /**
     * Looks up the name for the rack id held in Constants.rackIdForTital. Any failure, including
     * no matching row, gives "". The id is placed directly into the SQL text.
     */
    public String getTitleDesc() {
        String retName = "";
        try {
            String query = "select name from resource_rack,rack_name where resource_rack.rack_name_id=rack_name.rack_name_id and resource_rack.rack_id="
                    + Constants.rackIdForTital;
            Cursor cursor = database.rawQuery(query, null);
            cursor.moveToFirst();
            retName = cursor.getString(cursor.getColumnIndex("name"));
            cursor.close();

        } catch (Exception e) {
            retName = "";
        }
        return retName;

    }

    /**
     * For each schedule row, finds the rack's parent_path, splits it on commas and takes the third
     * entry as the rack whose name becomes the super subject name. Example: "1,4,9,22" gives "9".
     * A path with fewer than three entries, including the "" returned on lookup failure, makes
     * index 2 throw ArrayIndexOutOfBoundsException, which ends the method.
     */
    public ArrayList<SchedulerCalenderBean> getScheduleAllData() {
        ArrayList<SchedulerCalenderBean> classList = new ArrayList<SchedulerCalenderBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // getParentPath and getSubjectName each run a further query on every row.
            String parentPath = getParentPath(cursor.getString(cursor.getColumnIndex("subject_rack_id")));
            String[] getStringIds = parentPath.split(",");
            SchedulerCalenderBean dataObj = new SchedulerCalenderBean();
            dataObj.setSuperSubjectName(getSubjectName(getStringIds[2]));
            dataObj.setRackId(cursor.getString(cursor.getColumnIndex("subject_rack_id")));
            dataObj.setSubjectName(cursor.getString(cursor.getColumnIndex("lesson_name")));
            dataObj.setScheduleStartDate(cursor.getString(cursor.getColumnIndex("plan_date")));
            dataObj.setScheduleStartTime(cursor.getString(cursor.getColumnIndex("plan_time")));
            classList.add(dataObj);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return classList;

    }


    /**
     * The rack id is bound as a parameter. The method returns "" when no row matches or the query
     * fails.
     */
    public String getSubjectName(String mSubId) {

        String retName = "";
        try {
            String query = "select name from resource_rack,rack_name where resource_rack.rack_name_id=rack_name.rack_name_id and resource_rack.rack_id=?";
            Cursor cursor = database.rawQuery(query, new String[]{mSubId});
            cursor.moveToFirst();
            retName = cursor.getString(cursor.getColumnIndex("name"));
            cursor.close();

        } catch (Exception e) {
            retName = "";
        }
        return retName;
    }

    /**
     * moveToNext from the start position moves to row 0, as moveToFirst would. A NULL path becomes
     * "". A missing row makes getString throw, which is caught and also yields "". finally closes
     * the cursor on every path.
     */
    public String getParentPath(String rackId) {

        Cursor cursor = null;
        String query = null;
        try {
            query = "SELECT parent_path from  resource_rack WHERE rack_id =?";
            cursor = database.rawQuery(query, new String[]{rackId});
            cursor.moveToNext();
            String parentpath = cursor.getString(cursor.getColumnIndex("parent_path"));
            return parentpath != null ? parentpath : "";

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();

        }

        return "";

    }


    /**
     * Returns user_ans from the first row, or "-1" when there is none.
     */
    public String getOptionsId() {
        String USER_ANS = "-1";
        Cursor cursor = database.rawQuery(SQLQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            USER_ANS = cursor.getString(cursor.getColumnIndex("user_ans"));
        }
        cursor.close();
        return USER_ANS;
    }

    /**
     * Notes for the licence, with each note's attachments loaded through
     * getAllNotesDetailsAttachment using its note_id and extra_field. Any exception is ignored and
     * the notes read so far are returned. The list is never null, because it is created before
     * anything that can throw.
     */
    public ArrayList<NotesDetailsBean> getAllNotesDetails(String licenceId) {
        ArrayList<NotesDetailsBean> classList = null;

        try {
            classList = new ArrayList<NotesDetailsBean>();
            String SQLQuery = "select *  from note_table where license_id = ?";
            Cursor cursor = database.rawQuery(SQLQuery, new String[]{String.valueOf(licenceId)});
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                NotesDetailsBean dataObj = new NotesDetailsBean();
                dataObj.setNoteId((cursor.getInt(cursor.getColumnIndex("note_id"))));
                dataObj.setSubjectName((cursor.getString(cursor.getColumnIndex("subject_name"))));
                dataObj.setChapterTopicId((cursor.getInt(cursor.getColumnIndex("chapter_id"))));
                dataObj.setChapteORTopicName((cursor.getString(cursor.getColumnIndex("lesson_name"))));
                dataObj.setNotetital((cursor.getString(cursor.getColumnIndex("note_tital"))));
                dataObj.setNoteTxt((cursor.getString(cursor.getColumnIndex("note_text"))));
                dataObj.setCreatedate((cursor.getString(cursor.getColumnIndex("note_created_on"))));
                // Runs one attachment query, plus file reads for thumbnails, for every note.
                dataObj.setAllAttachment(getAllNotesDetailsAttachment(cursor.getInt(cursor.getColumnIndex("note_id")), cursor.getString(cursor.getColumnIndex("extra_field"))));

                classList.add(dataObj);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {

        }
        return classList;
    }


    /**
     * Picks one of eight query shapes by which filters are non-empty, testing from most filters to
     * fewest, and the first match wins. A lone classId, or no filters, falls to the last branch.
     * Example: licence "L1", subIds "3, 7", classId and date empty match only the
     * licence-and-subjects branch, giving subject_id in (?,?) with args L1, 3, 7. The date must
     * use the YYYY-MM-DD form that SQLite's Date() returns.
     */
    public ArrayList<NotesDetailsBean> getAllNotesDetailsForSearchData(String licenceId, String subIds, String classId, String date) {
        String SQLQuery = null;
        String[] selectionArgs = null;
        ArrayList<NotesDetailsBean> classList = null;
        // Computed before the branch choice, so subIds is split even when no branch uses it. ""
        // gives one empty element, and each argument must be non-null.
        String[] subIdArgs = splitList(subIds);
        String subIdPlaceholders = inClausePlaceholders(subIdArgs);
        if ((!licenceId.equals("")) && (!subIds.equals("")) && (!classId.equals("")) && (!date.equals(""))) {
            // Argument groups are joined in the same order as the ? marks: licence, class, each
            // subject id, then date.
            SQLQuery = "select *  from note_table where license_id = ? and  class_id = ? and  subject_id in (" + subIdPlaceholders + ")  and Date(note_created_on) = (?)";
            selectionArgs = joinArgs(new String[]{licenceId, classId}, subIdArgs, new String[]{date});
        } else if ((!licenceId.equals("")) && (!subIds.equals("")) && (!classId.equals(""))) {
            SQLQuery = "select *  from note_table where license_id = ? and  class_id = ? and  subject_id in (" + subIdPlaceholders + ")";
            selectionArgs = joinArgs(new String[]{licenceId, classId}, subIdArgs);
        } else if ((!licenceId.equals("")) && (!classId.equals("")) && (!date.equals(""))) {
            SQLQuery = "select *  from note_table where license_id = ? and  class_id = ? and   Date(note_created_on) = (?)";
            selectionArgs = new String[]{licenceId, classId, date};
        } else if ((!licenceId.equals("")) && (!date.equals("")) && (!subIds.equals(""))) {
            SQLQuery = "select *  from note_table where license_id = ? and   subject_id in (" + subIdPlaceholders + ")  and Date(note_created_on) = (?)";
            selectionArgs = joinArgs(new String[]{licenceId}, subIdArgs, new String[]{date});
        } else if ((!licenceId.equals("")) && (!date.equals(""))) {
            SQLQuery = "select *  from note_table where license_id = ? and   Date(note_created_on) = (?)";
            selectionArgs = new String[]{licenceId, date};
        } else if ((!licenceId.equals("")) && (!subIds.equals(""))) {
            SQLQuery = "select *  from note_table where license_id = ? and   subject_id in (" + subIdPlaceholders + ") ";
            selectionArgs = joinArgs(new String[]{licenceId}, subIdArgs);
        } else if ((!licenceId.equals("")) && (!classId.equals(""))) {
            SQLQuery = "select *  from note_table where license_id = ? and  class_id = ?";
            selectionArgs = new String[]{licenceId, classId};
        } else {
            SQLQuery = "select *  from note_table where license_id = ? and  class_id = ?";
            selectionArgs = new String[]{licenceId, classId};
        }
        LogEm.e("Em", ":::::::::Search Final Query::::::::" + SQLQuery);
        try {
            classList = new ArrayList<NotesDetailsBean>();
            Cursor cursor = database.rawQuery(SQLQuery, selectionArgs);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                NotesDetailsBean dataObj = new NotesDetailsBean();
                // Rows with status 0, the value deletePlan writes, are skipped here in Java rather
                // than in the SQL.
                int num = (cursor.getInt(cursor.getColumnIndex("status")));
                if (num != 0) {
                    dataObj.setNoteId((cursor.getInt(cursor.getColumnIndex("note_id"))));
                    dataObj.setSubjectName((cursor.getString(cursor.getColumnIndex("subject_name"))));
                    dataObj.setChapterTopicId((cursor.getInt(cursor.getColumnIndex("chapter_id"))));
                    dataObj.setChapteORTopicName((cursor.getString(cursor.getColumnIndex("lesson_name"))));
                    dataObj.setNotetital((cursor.getString(cursor.getColumnIndex("note_tital"))));
                    dataObj.setNoteTxt((cursor.getString(cursor.getColumnIndex("note_text"))));
                    dataObj.setCreatedate((cursor.getString(cursor.getColumnIndex("note_created_on"))));
                    dataObj.setAllAttachment(getAllNotesDetailsAttachment(cursor.getInt(cursor.getColumnIndex("note_id")), cursor.getString(cursor.getColumnIndex("extra_field"))));
                    classList.add(dataObj);
                }

                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
             e.printStackTrace();
        }
        return classList;
    }

    /**
     * When extraField is non-null and not "0", it is treated as a server note id and bound as a
     * parameter. Otherwise attachments are matched by note_attachment_id equal to serverId. Either
     * way, rows with status 1, the value updateResourceStatusAfterUpload writes, are excluded. An
     * exception ends the loop and returns what was collected.
     */
    public ArrayList<FileBrowserBean> getAllNotesDetailsAttachment(int serverId, String extraField) {
        ArrayList<FileBrowserBean> classList = new ArrayList<FileBrowserBean>();
        try {
            String SQLQuery = "";
            String[] queryArgs = null;
            if (extraField != null && !extraField.equalsIgnoreCase("0")) {
                SQLQuery = "select *  from note_attachment_table where server_note_id = ? AND status !=1 ";
                queryArgs = new String[]{extraField};
            } else {
                // queryArgs stays null in this branch, since the statement has no placeholders.
                SQLQuery = "select *  from note_attachment_table where note_attachment_id = " + serverId + " AND status !=1 ";
            }

            Cursor cursor = database.rawQuery(SQLQuery, queryArgs);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                FileBrowserBean dataObj = new FileBrowserBean();
                dataObj.setFilePath((cursor.getString(cursor.getColumnIndex("attachment_thumb_one"))));
                dataObj.setNoteAttachmentId(cursor.getInt(cursor.getColumnIndex("attachment_id")));
                dataObj.setNoteAttachmentIdServer(cursor.getInt(cursor.getColumnIndex("server_resource_id")));

                // Thumbnails are built only for a non-empty path. The extension test is a
                // substring match on the whole path, so ".jpg" anywhere in it counts. Image types
                // go to getThumbNel, video types to audioThumbNail, and any other file leaves the
                // bitmap unset.
                if (cursor.getString(cursor.getColumnIndex("attachment_thumb_one")) != null && !cursor.getString(cursor.getColumnIndex("attachment_thumb_one")).equalsIgnoreCase("")) {
                    File file = new File(cursor.getString(cursor.getColumnIndex("attachment_thumb_one")));
                    dataObj.setFileName(file.getName());
                    if (file.getAbsolutePath().contains(".jpg") || file.getAbsolutePath().contains(".jpeg") || file.getAbsolutePath().contains(".png")
                            || file.getAbsolutePath().contains(".gif")) {
                        dataObj.setFileBitMap(getThumbNel(file.getAbsolutePath()));
                    } else if (file.getAbsolutePath().contains(".mp4") || file.getAbsolutePath().contains(".flv") || file.getAbsolutePath().contains(".mpeg4")) {
                        dataObj.setFileBitMap(audioThumbNail(file.getAbsolutePath()));
                    }
                }
                dataObj.setImageUrl(cursor.getString(cursor.getColumnIndex("attachment_thumb_two")));
                // Every attachment starts unselected.
                dataObj.setFileSelectedStatus(0);
                classList.add(dataObj);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {

        }
        return classList;
    }

    /**
     * Rows with status 2 are excluded in SQL. Each paper's questions come from a further query, so
     * n papers cost n + 1 queries. Exceptions stop the loop and return the rows read so far.
     */
    public ArrayList<MentorPaperDetailsBean> getAllMentorAllPaperDetails(String licenceId) {
        ArrayList<MentorPaperDetailsBean> classList = null;
        try {
            classList = new ArrayList<MentorPaperDetailsBean>();
            String SQLQuery = "select *  from t_mentor_paper_details where license_id = ? and status != 2";
            Cursor cursor = database.rawQuery(SQLQuery, new String[]{String.valueOf(licenceId)});
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                MentorPaperDetailsBean dataObj = new MentorPaperDetailsBean();
                dataObj.setId((cursor.getInt(cursor.getColumnIndex("id"))));
                dataObj.setMentorId((cursor.getInt(cursor.getColumnIndex("mentorId"))));
                dataObj.setMentorName((cursor.getString(cursor.getColumnIndex("mentorName"))));
                dataObj.setBoardId((cursor.getInt(cursor.getColumnIndex("board_id"))));
                dataObj.setClassId((cursor.getInt(cursor.getColumnIndex("class_id"))));
                dataObj.setClassName((cursor.getString(cursor.getColumnIndex("className"))));
                dataObj.setStudent_id((cursor.getInt(cursor.getColumnIndex("subjectId"))));
                dataObj.setSubjectAllNames((cursor.getString(cursor.getColumnIndex("subjectName"))));
                dataObj.setPaperId((cursor.getInt(cursor.getColumnIndex("paper_id"))));
                dataObj.setPaperName((cursor.getString(cursor.getColumnIndex("paperName"))));
                dataObj.setPaperMarks((cursor.getFloat(cursor.getColumnIndex("paperMarks"))));
                dataObj.setPaperEvaluatedScore((cursor.getFloat(cursor.getColumnIndex("paperEvaluatedScore"))));
                dataObj.setPaperAttemptStatus((cursor.getString(cursor.getColumnIndex("paperAttemptStatus"))));
                dataObj.setPaperEvaluateStatus((cursor.getString(cursor.getColumnIndex("paperEvaluateStatus"))));
                dataObj.setPaperTimeDuration((cursor.getString(cursor.getColumnIndex("paperTimeDuration"))));
                dataObj.setPaperInstructions((cursor.getString(cursor.getColumnIndex("paperInstructions"))));
                dataObj.setPaperSource((cursor.getString(cursor.getColumnIndex("paperSource"))));
                dataObj.setPaperQuestions(getAllSubjectsPapers(cursor.getInt(cursor.getColumnIndex("paper_id"))));
                classList.add(dataObj);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return classList;
    }

    /**
     * Excludes status 2. Each mentor row runs four more queries keyed by its class_id: subject
     * ids, subject names, initiators and accept status. Exceptions stop the loop and return the
     * rows read so far.
     */
    public ArrayList<MentorDetailsBean> getAllMentorDetails(String licenceId) {
        ArrayList<MentorDetailsBean> classList = null;
        try {
            classList = new ArrayList<MentorDetailsBean>();
            String SQLQuery = "select *  from t_student_and_mentor where license_id = ? and status != 2";
            Cursor cursor = database.rawQuery(SQLQuery, new String[]{String.valueOf(licenceId)});
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                MentorDetailsBean dataObj = new MentorDetailsBean();
                dataObj.setId((cursor.getInt(cursor.getColumnIndex("id"))));
                dataObj.setMentorMail((cursor.getString(cursor.getColumnIndex("mentor_email"))));
                dataObj.setMentorName((cursor.getString(cursor.getColumnIndex("mentor_name"))));
                dataObj.setBoardId((cursor.getInt(cursor.getColumnIndex("custom_board_rack_id"))));
                dataObj.setBoardName((cursor.getString(cursor.getColumnIndex("board_name"))));
                dataObj.setClassId((cursor.getInt(cursor.getColumnIndex("class_id"))));
                dataObj.setClassName((cursor.getString(cursor.getColumnIndex("class_name"))));
                dataObj.setMentorId((cursor.getInt(cursor.getColumnIndex("mentor_id"))));
                dataObj.setSubjectAllIds(getAllSubjectsIds(cursor.getInt(cursor.getColumnIndex("class_id"))));
                dataObj.setSubjectAllNames(getAllSubjects(cursor.getInt(cursor.getColumnIndex("class_id"))));
                dataObj.setInisiatorIds(getInitiator(cursor.getInt(cursor.getColumnIndex("class_id"))));
                dataObj.setStatus(getMentorAcceptStatus(cursor.getInt(cursor.getColumnIndex("class_id"))));
                classList.add(dataObj);
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return classList;
    }

    /**
     * classIds is placed into the SQL as an int while the licence is bound. Returns one
     * SeachDataBean per subject row.
     */
    public ArrayList<SeachDataBean> getAllSubjectsForAccept(int classIds, String licenceId) {
        ArrayList<SeachDataBean> classList = new ArrayList<SeachDataBean>();
        String SQLQuery = "select  * from t_student_and_mentor_subject  where" + "  class_id =" + classIds + " and license_id =?";
        Cursor cursor = database.rawQuery(SQLQuery, new String[]{licenceId});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            SeachDataBean dataObj = new SeachDataBean();
            dataObj.setSearchKey((cursor.getString(cursor.getColumnIndex("subject_name"))));
            dataObj.setSearchSubjectId(cursor.getInt((cursor.getColumnIndex("subject_id"))));
            dataObj.setstatus(cursor.getInt((cursor.getColumnIndex("status"))));
            dataObj.setSubjectInitiator(cursor.getInt((cursor.getColumnIndex("request_initiator"))));
            classList.add(dataObj);
            cursor.moveToNext();
        }
        cursor.close();
        return classList;
    }


    /**
     * Returns 1 if any subject row for the class has status 0, and 0 otherwise. No rows give 0.
     * Example: statuses 1, 0, 1 give 1.
     */
    public int getMentorAcceptStatus(int mClassId) {
        int acceptStatus = 0;
        String SQLQuery = "select status from t_student_and_mentor_subject  where" + "  class_id =" + mClassId;
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int status = (cursor.getInt((cursor.getColumnIndex("status"))));
            if (status == 0) {
                acceptStatus = 1;
            }
            cursor.moveToNext();
        }
        cursor.close();
        return acceptStatus;
    }


    /**
     * Questions of one paper, read by name, with marks as a float.
     */
    public ArrayList<MentorQuestionBean> getAllSubjectsPapers(int paperid) {
        ArrayList<MentorQuestionBean> classList = new ArrayList<MentorQuestionBean>();
        String SQLQuery = "select * from t_mentor_question_details  where" + "  paper_id =" + paperid;
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            MentorQuestionBean dataObj = new MentorQuestionBean();
            dataObj.setQues_id((cursor.getInt(cursor.getColumnIndex("id"))));
            dataObj.setQuestion((cursor.getString((cursor.getColumnIndex("question")))));
            dataObj.setMarks((cursor.getFloat((cursor.getColumnIndex("questionmark")))));
            classList.add(dataObj);
            cursor.moveToNext();
        }
        cursor.close();


        cursor.close();
        return classList;
    }

    /**
     * An aggregate without GROUP BY always returns exactly one row, so the "-1" default is
     * replaced whenever the query runs. With no matching subjects, group_concat yields NULL and
     * the method returns null. Example: names Math and Art give "Math,Art", in an order SQLite
     * does not guarantee.
     */
    public String getAllSubjects(int mClassId) {
        String subjectNames = "-1";
        String SQLQuery = "select group_concat(subject_name, ',')  as s from t_student_and_mentor_subject  where" + "  class_id =" + mClassId;
        Cursor cursor = database.rawQuery(SQLQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            subjectNames = cursor.getString(cursor.getColumnIndex("s"));
        }
        cursor.close();
        return subjectNames;

    }

    /**
     * Same single-row aggregate as getAllSubjects, over request_initiator. It returns null when
     * the class has no rows.
     */
    public String getInitiator(int mClassId) {
        String initiators = "-1";
        String SQLQuery = "select group_concat(request_initiator, ',')  as s from t_student_and_mentor_subject  where" + "  class_id =" + mClassId;
        Cursor cursor = database.rawQuery(SQLQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            initiators = cursor.getString(cursor.getColumnIndex("s"));
        }
        cursor.close();
        return initiators;

    }


    /**
     * Same single-row aggregate, over subject_id. It returns null when the class has no rows.
     */
    public String getAllSubjectsIds(int mClassId) {
        String subjectIds = "-1";
        String SQLQuery = "select group_concat(subject_id, ',')  as s from t_student_and_mentor_subject  where" + "  class_id =" + mClassId;
        Cursor cursor = database.rawQuery(SQLQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            subjectIds = cursor.getString(cursor.getColumnIndex("s"));
        }
        cursor.close();
        return subjectIds;
    }


    /**
     * Soft delete: the note stays in note_table with status 0 and is_row_sync 0, which
     * getAllNotesDetailsForSearchData then skips. Returns "1" when execSQL completes, even if no
     * row matched, and "0" if it throws.
     */
    public String deletePlan(int plain_id) {
        try {
            String SQLQuery = "UPDATE " + "note_table" + " SET status = 0,is_row_sync = 0 WHERE " + " note_id" + " =" + plain_id;
            Log.e("Em", ":::::::::Status Change:::::::::" + SQLQuery);
            database.execSQL(SQLQuery);
        } catch (Exception e) {
            return "0";
        }

        return "1";
    }


    /**
     * Sets status 1 for each listed subject of the class and licence. Bound values follow
     * placeholder order, subject ids first and then the licence. Example: "4,6" gives in (?,?)
     * with args 4, 6, licence. Returns 1 when execSQL completes and 0 if it throws.
     */
    public int getupdateMentorSubjectStatus(String subIds, int classId, String licenseId) {
        try {
            String[] subIdArgs = splitList(subIds);
            String SQLQuery = "UPDATE " + "t_student_and_mentor_subject" + " SET status = 1 WHERE " + " subject_id" +
                    " in (" + inClausePlaceholders(subIdArgs) + ") " + " and class_id =" + classId + " and " + " license_id=?";
            Log.e("Em", ":::::::::Status Change:::::::::" + SQLQuery);
            database.execSQL(SQLQuery, joinArgs(subIdArgs, new String[]{licenseId}));
        } catch (Exception e) {
            return 0;
        }

        return 1;
    }

    /**
     * Hard delete by attachment id, unlike deletePlan's status change. It always returns "".
     */
    public String deleteAttachment(int attachment_id) {
        database.execSQL("delete from note_attachment_table where attachment_id=" + attachment_id);
        return "";
    }

    /**
     * Marks the attachment with status 1 and is_row_sync 0, after which
     * getAllNotesDetailsAttachment leaves it out. Errors are ignored and "" is returned in every
     * case.
     */
    public String updateResourceStatusAfterUpload(int mResourceId) {
        String strId = String.valueOf(mResourceId);
        try {
            ContentValues mBulkValue = new ContentValues();
            mBulkValue.put("status", "1");
            mBulkValue.put("is_row_sync", "0");
            database.update("note_attachment_table", mBulkValue, "attachment_id=?", new String[]{strId});
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * Scales an image to 65 pixels high, keeping its aspect ratio. Example: a 400x300 image gives
     * aspect 1.333 and width (int) 86.67 = 86. If decoding fails, decodeStream returns null,
     * getWidth throws, and the catch returns null. If scaling fails, the unscaled bitmap is
     * returned.
     */
    public Bitmap getThumbNel(String uri) {
        Bitmap b = null;

        try {
            b = BitmapFactory.decodeStream(new FileInputStream(uri));
            Float aspectRatio = new Float(b.getWidth()) / new Float(b.getHeight());
            int width = (int) (65 * aspectRatio);
            b = Bitmap.createScaledBitmap(b, width, 65, false);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            b.compress(Bitmap.CompressFormat.JPEG, 50, stream);
            stream.toByteArray();
        } catch (Exception e) {

        }

        return b;
    }


    /**
     * Takes a MINI_KIND frame from the video and stretches it to exactly 150x150, without keeping
     * the aspect ratio. When no frame can be extracted, createVideoThumbnail returns null, scaling
     * throws, and null is returned.
     */
    public Bitmap audioThumbNail(String uri) {
        Bitmap bitmap1 = null;
        try {
            bitmap1 = ThumbnailUtils.createVideoThumbnail(uri, MediaStore.Images.Thumbnails.MINI_KIND);
            Bitmap final_bmp = Bitmap.createScaledBitmap(bitmap1, 150, 150, true);
            return final_bmp;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Inserts into the table named by DataBaseHelperLoliPop.TABLE_MCT_STAT. Failures are ignored.
     */
    public void insertMctRecord(ContentValues values) {
        try {
            database.insert(DataBaseHelperLoliPop.TABLE_MCT_STAT, null, values);
        } catch (Exception e) {

        }
    }

    /**
     * All three values are bound in placeholder order: pdf_path, rack_id, license_id. Returns 1
     * when execSQL completes, even if no row matched, and 0 if it throws.
     */
    public int updatePdfPathInDb(String rack_id, String pdf_path, String licence_id) {
        try {
            String SQLQuery = "UPDATE pdf_service_update_table SET pdf_path = ?"
                    + "  WHERE  rack_id = ? and  license_id=?";

            Log.e("Em", ":::::::::SqlPath Status Change:::::::::" + SQLQuery);
            database.execSQL(SQLQuery, new Object[]{pdf_path, rack_id, String.valueOf(licence_id)});
        } catch (Exception e) {
            return 0;
        }

        return 1;
    }


    /**
     * Inserts one row. A failure gives -1, which is only logged.
     */
    public void insterSqlData(String TABLE_PDF_SERVICE_UPDATE, ContentValues mBulkValue) {
        long LastTableRowId = database.insert(TABLE_PDF_SERVICE_UPDATE, null, mBulkValue);
        LogEm.e("EM", "Row PDf path inserted::::" + LastTableRowId);
    }

    /**
     * Returns 1 if any row exists for the rack and licence, and 0 otherwise. A query error also
     * gives 0.
     */
    public int getrackIdAvailable(String rackId, String licencId) {
        try {
            String query = "SELECT * FROM  pdf_service_update_table where rack_id = ? and license_id =?";
            if (database.rawQuery(query, new String[]{rackId, String.valueOf(licencId)}).moveToFirst()) {
                return 1;
            }
        } catch (Exception e) {
        }
        return 0;
    }


    /**
     * Returns rack_id from the first matching row, or 0 when there is no row or the query fails.
     */
    public int getrackIdAvailableAndGet(String rackId, String licencId) {
        try {
            String query = "SELECT * FROM  pdf_service_update_table where rack_id = ? and license_id =?";
            Cursor cursor = database.rawQuery(query, new String[]{rackId, String.valueOf(licencId)});
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                int mRackid = cursor.getInt(cursor.getColumnIndex("rack_id"));
                return mRackid;
            }
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Returns pdf_path from the first matching row, or "" when there is none or on any error.
     */
    public String getrackIdPdfPath(String rackId, String licencId) {
        try {
            String query = "SELECT * FROM  pdf_service_update_table where rack_id = ? and license_id =?";
            Cursor cursor = database.rawQuery(query, new String[]{rackId, String.valueOf(licencId)});
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                String path = cursor.getString(cursor.getColumnIndex("pdf_path"));
                return path;
            }
        } catch (Exception e) {
        }
        return "";
    }


    /**
     * Same lookup as getrackIdPdfPath, but it returns the local_pdf_path column.
     */
    public String getPdflocalPath(String rackId, String licencId) {
        try {
            String query = "SELECT * FROM  pdf_service_update_table where rack_id = ? and license_id =?";
            Cursor cursor = database.rawQuery(query, new String[]{rackId, String.valueOf(licencId)});
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                String path = cursor.getString(cursor.getColumnIndex("local_pdf_path"));
                return path;
            }
        } catch (Exception e) {
        }
        return "";
    }


    /**
     * Same lookup as getrackIdPdfPath, with the rack id placed into the SQL as an int and only the
     * licence bound.
     */
    public String checkPdfDownloadableStutas(int rackId, String licenseId) {
        try {
            String query = "SELECT * FROM  pdf_service_update_table where rack_id = " + rackId + " and license_id =?";
            Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(licenseId)});
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                String path = cursor.getString(cursor.getColumnIndex("pdf_path"));
                return path;
            }
        } catch (Exception e) {
        }
        return "";
    }


    /**
     * Applies the caller's values to one attachment row. Returns "1" when update completes, even
     * if it changed no row, and "" if it throws.
     */
    public String updateResourceStatusAfterDownloadretry(ContentValues mBulkValue, String resourceId) {
        try {
            database.update("note_attachment_table", mBulkValue, " attachment_id =?", new String[]{resourceId});
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return "1";
    }

    /**
     * changeFalg "1" matches by server_resource_id and anything else by attachment_id. Returns 1
     * when a row exists. changeFalg must be non-null.
     */
    public int getResourceAvailable(int resourceId, String changeFalg) {
        Cursor cursor = null;
        String query = null;
        try {
            query = changeFalg.equalsIgnoreCase("1") ? "SELECT * FROM  note_attachment_table where server_resource_id"
                    + " = " + resourceId : "SELECT * FROM  note_attachment_table where attachment_id = " + resourceId;

            cursor = database.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                return 1;
            } else {
                return 0;
            }

        } catch (Exception e) {
            return 0;
        } finally {
            cursor.close();

        }

    }


    /**
     * Inserts with CONFLICT_IGNORE into pdf_service_update_table. A row that breaks a uniqueness
     * constraint is skipped and insertWithOnConflict returns -1, so false covers both a conflict
     * and an error.
     */
    public boolean addPdfFilePathInTable(ContentValues values, String tableName) {
        long success = database.insertWithOnConflict("pdf_service_update_table",
                null, values, SQLiteDatabase.CONFLICT_IGNORE);
        return success > 0;
    }

    /**
     * Inserts each ContentValues as a separate row. Each id, or -1 on failure, is only logged.
     */
    public void insertJeeUserFormula(String TABLE_USER_FORMULA, ArrayList<ContentValues> lUserFormulaDetailBean) {
        for (ContentValues bean : lUserFormulaDetailBean) {
            long LastTableRowId = database.insert(TABLE_USER_FORMULA, null, bean);
            LogEm.e("EM", "Inserted row Id:" + LastTableRowId);
        }
    }

    /**
     * Hard delete by formula id. It always returns "".
     */
    public String deleteJeeUserFormula(int formula_id) {
        database.execSQL("delete from jee_user_formula where formula_id=" + formula_id);
        return "";
    }

    /**
     * Only formula_id and user_id are mapped from each row.
     */
    public ArrayList<UserFormulaDetailBean> getAllUserFormula() {
        ArrayList<UserFormulaDetailBean> classList = new ArrayList<UserFormulaDetailBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            UserFormulaDetailBean dataObj = new UserFormulaDetailBean();
            dataObj.setFormulaID(cursor.getInt(cursor.getColumnIndex("formula_id")));
            dataObj.setUserID(cursor.getInt(cursor.getColumnIndex("user_id")));


            classList.add(dataObj);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return classList;
    }

    /**
     * Inserts one jee_details row. Failures are ignored.
     */
    public void insertAdaptiveTest(ContentValues lJeeDetails) {

        try {
            database.insert("jee_details", null, lJeeDetails);
        } catch (Exception mE) {

        }

    }

    /**
     * MAX over an empty jee_details gives a NULL that reads as 0.
     */
    public int getMaxJeeDetailsId() {
        int mSetId = 0;
        Cursor cursor = database.rawQuery("select MAX(id) from jee_details", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            mSetId = cursor.getInt(0);

            cursor.moveToNext();
        }

        cursor.close();
        return mSetId;


    }


    /**
     * Inserts one jee_mcq row. Failures are ignored.
     */
    public void insertAdaptiveTestQuestion(ContentValues lJeeMcqDetails) {
        try {
            database.insert("jee_mcq", null, lJeeMcqDetails);
        } catch (Exception mE) {

        }
    }


    /**
     * Joins with commas the question ids of every jee_mcq row whose container is in ids and whose
     * jee_details row matches the licence and folderid. Bound values are the licence first, then
     * each container id, matching the ? order. Returns null when nothing matches, because
     * group_concat over no rows is NULL.
     */
    public String getAllQuestionsForAdaptive(String ids, int folderid, String license, String paper_id) {
        String rckIds = "-1";
        String[] idArgs = splitList(ids);
        String SQLQuery = "SELECT group_concat(jm.question_id, ',') as s " +
                " FROM jee_details jd INNER JOIN jee_mcq jm on " +
                "jd.id = jm.jee_details_id and jd.licence_id = ?" +
                " and   jd.paper_id = " + folderid + " " +
                "and jm.container_id in (" + inClausePlaceholders(idArgs) + ")";
        Cursor cursor = database.rawQuery(SQLQuery, joinArgs(new String[]{license}, idArgs));
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            rckIds = cursor.getString(cursor.getColumnIndex("s"));
        }
        cursor.close();
        return rckIds;
    }

    /**
     * Records one activity's progress and rolls it upward. If no raw row exists for the rack, type
     * and parent, the given rows are inserted. Otherwise type 1 adds time_duration to the stored
     * total time and turns it into a percentage, while any other type stores score. The item's
     * averaged progress then goes to InsertProgressDetails, which starts the upward walk at offset
     * up.
     */
    public boolean insertLPTProgress(String table, ArrayList<ContentValues> lContentValuesCategoryContentList, int rack_id, int rack_type_id, int parent_id, String time_duration, float score, String table_name, ArrayList<ResourceRackIdentifier> lResourceRack, int type, int up, int test_progress_status) {
        // Cleared here so the value returned at the end reflects only this call's walk.
        progress_insert_main_parent = false;
        String query;
        boolean flag = raw_recordExistence(table, rack_id, rack_type_id, parent_id);
        if (!flag) {
            for (ContentValues activityBean : lContentValuesCategoryContentList) {
                long LastTableRowId = database.insert(table, null, activityBean);
                LogEm.e("EM", "Inserted row Id:" + LastTableRowId);
            }
        } else {
            if (type == 1) {
                String duration = getServiceTime(table, rack_id, rack_type_id, parent_id);
                String lServiceTime = getUpdatedTime(duration, time_duration);
                // Example: stored "0:5:30" plus "0:2:45" gives "0:8:15", which calculatePercentage
                // turns into 495 / 900 x 100 = 55.0.
                float progress = calculatePercentage(lServiceTime);
                query = SqlQueriesSingletonEnum.INSTANCE.getQueries().updateRawLearnPracticeTable(table, progress, lServiceTime, rack_id, rack_type_id, parent_id);
                database.execSQL(query);
            } else {
                query = SqlQueriesSingletonEnum.INSTANCE.getQueries().updateRawTestTable(table, score, rack_id, rack_type_id, parent_id);
                database.execSQL(query);
            }

        }

        // table_name picks the progress being averaged and the column written next. For example,
        // "test" gives test_progress_self, one of the three self columns that
        // getProgress_and_UpdateParent sums.
        float progress = getProgress_Self(table, rack_id, rack_type_id, table_name);
        String tableName;

        // The progress table for this rack type comes from a separate CommentsDataSource, opened
        // and closed around that one query.
        CommentsDataSource lCommentsDataSource = new CommentsDataSource(context, "", "");
        lCommentsDataSource.open();
        String query1 = SqlQueriesSingletonEnum.INSTANCE.getQueries().getRackName(rack_type_id);
        tableName = lCommentsDataSource.getProgressTableName(query1);

        lCommentsDataSource.close();

        // The result comes from the end of the upward chain: true once a table whose name contains
        // "subject" has been written.
        boolean updateFlag = InsertProgressDetails(lResourceRack, table_name + "_progress_self", progress, tableName, up, test_progress_status);
        return updateFlag;
    }


    /**
     * Turns an H:M:S total into a share of a fifteen-minute target, capped at 100. The hour part
     * is never read, and 15 minutes or more give exactly 100. Example: "0:5:30" gives 300 + 30 =
     * 330 seconds, and 330 / 900 x 100 = 36.67. "1:5:0" gives 33.33, with the hour ignored. The
     * seconds part is read only below 15 minutes, and a missing minutes part throws
     * ArrayIndexOutOfBoundsException.
     */
    float calculatePercentage(String mTime) {
        final int FIFTEEN_MIN_IN_SEC = 900;//in sec
        String[] parts = mTime.split(":");
        int min = 0;
        int sec = 0;
        if (Integer.parseInt(parts[1]) < 15) {
            min = Integer.parseInt(parts[1]) * 60;
            sec = Integer.parseInt(parts[2]);
        } else {
            min = FIFTEEN_MIN_IN_SEC;
        }
        int mDiff = min + sec;
        float perc = ((float) (mDiff) / (float) FIFTEEN_MIN_IN_SEC) * 100;
        return perc;
    }


    /**
     * True when the built query returns any row, and false for an empty result.
     */
    public boolean raw_recordExistence(String table, int rack_id, int rack_type_id, int parent_id) {
        boolean hasRecord = false;
        String query;
        query = SqlQueriesSingletonEnum.INSTANCE.getQueries().checkRawRecordsExistence(table, rack_id, rack_type_id, parent_id);

        Cursor cursor = database.rawQuery(query, null);
        if (cursor.getCount() != 0) hasRecord = true;

        return hasRecord;
    }


    /**
     * Returns the last matching row's total_time, or "" when no row matches or the query fails.
     */
    public String getServiceTime(String table, int rack_id, int rack_type_id, int parent_id) {
        String query, lServiceTime = "";
        query = SqlQueriesSingletonEnum.INSTANCE.getQueries().getIndividualServiceTime(rack_id, rack_type_id, table, parent_id);

        try {
            Cursor cursor = database.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                try {
                    lServiceTime = cursor.getString(cursor.getColumnIndex("total_time"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                cursor.moveToNext();

            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return lServiceTime;
    }

    /**
     * Adds two H:M:S strings with a single subtraction of 60 per field. Seconds over 60 lose 60
     * and add a minute, exactly 60 becomes 0 and adds a minute, and minutes then carry into hours
     * the same way. Example: "0:10:50" plus "0:5:20" gives seconds 70, so 10, and minutes 16:
     * "0:16:10". Parts are not zero-padded. A malformed input such as "" throws inside the try, so
     * "" is returned.
     */
    public String getUpdatedTime(String machine_time, String user_time) {
        try {
            String[] parts = machine_time.split(":");
            int mH = Integer.parseInt(parts[0]);
            int mM = Integer.parseInt(parts[1]);
            int mS = Integer.parseInt(parts[2]);

            String[] parts1 = user_time.split(":");
            int mH1 = Integer.parseInt(parts1[0]);
            int mM1 = Integer.parseInt(parts1[1]);
            int mS1 = Integer.parseInt(parts1[2]);

            mH = mH + mH1;
            mM = mM + mM1;
            mS = mS + mS1;

            // The raw sums are kept so each branch below starts from the values before any carry.
            int mmS = mS;
            int mmM = mM;
            int mmH = mH;


            if (mmS > 60) {
                mS = mmS - 60;
                mM = mmM + 1;
                if (mM > 60) {
                    mM = mM - 60;
                    mH = mmH + 1;
                } else {
                    if (mM == 60) {
                        mM = 0;
                        mH = mmH + 1;
                    } else {
                        mH = mmH;
                    }

                }
            } else if (mmS == 60) {
                mS = 0;
                mM = mmM + 1;
                if (mM > 60) {
                    mM = mM - 60;
                    mH = mmH + 1;
                } else {
                    if (mM == 60) {
                        mM = 0;
                        mH = mmH + 1;
                    } else {
                        mH = mmH;
                    }

                }
            } else {
                if (mM > 60) {
                    mM = mM - 60;
                    mH = mmH + 1;
                } else {
                    if (mM == 60) {
                        mM = 0;
                        mH = mmH + 1;
                    } else {
                        mM = mmM;
                        mH = mmH;
                    }

                }


            }

            String groupTimeString = "" + mH + ":" + "" + mM + ":" + "" + mS;
            return groupTimeString;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Sums the progress column over the rows and divides by total_count from the last row, not by
     * the number of rows. Example: rows 50, 100 and 0 with total_count 4 give 150 / 4 = 37.5, so
     * members without a row count as 0. A total_count of 0, or no rows, returns 0.
     */
    public float getProgress_Self(String table, int rack_id, int rack_type_id, String table_name) {
        String testProgressQuery = SqlQueriesSingletonEnum.INSTANCE.getQueries().getServiceGroupProgress(rack_id, rack_type_id, table, table_name);
        List<Float> mProgressList = new ArrayList<>();
        float totalValue = 0;
        float totalProgress = 0;
        int count = 0;
        try {
            Cursor cursor = database.rawQuery(testProgressQuery, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                try {
                    float engagement = cursor.getFloat(cursor.getColumnIndex("progress"));
                    mProgressList.add(engagement);
                    count = cursor.getInt(cursor.getColumnIndex("total_count"));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                cursor.moveToNext();

            }
            cursor.close();
            for (int i = 0; i < mProgressList.size(); i++) {
                totalValue = totalValue + mProgressList.get(i);
            }

            if (count != 0) {
                totalProgress = (totalValue) / (float) (count);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return totalProgress;


    }


    /**
     * Builds the progress row for the rack at index size - mCount of the rack list, with its
     * parent taken from the index just before it. Example: five racks and mCount 2 give the rack
     * at index 3 and its parent at index 2. The row carries the one given column, and
     * insertProgress then writes it to tablename.
     */
    protected boolean InsertProgressDetails(ArrayList<ResourceRackIdentifier> mResourceRackParant, String coloum_name, float progress_self, String tablename, int mCount, int test_progress_status) {
        ContentValues progressDetails;
        int mCount1 = mCount + 1;
        int final_rack_id = Integer.parseInt(mResourceRackParant.get(mResourceRackParant.size() - mCount).getRack_id());

        int final_rack_type_id = Integer.parseInt(mResourceRackParant.get(mResourceRackParant.size() - mCount).getRack_type_id());
        int parent_rack_id = Integer.parseInt(mResourceRackParant.get(mResourceRackParant.size() - mCount1).getRack_id());

        ArrayList<ContentValues> lArrayProgressDetailsBean = new ArrayList<ContentValues>();


        progressDetails = new ContentValues();
        progressDetails.put("rack_id", final_rack_id);
        progressDetails.put("rack_type_id", final_rack_type_id);
        progressDetails.put("parent_rack_id", parent_rack_id);
        progressDetails.put(coloum_name, progress_self);
        progressDetails.put("test_progress_status", test_progress_status);

        lArrayProgressDetailsBean.add(progressDetails);
        return insertProgress(tablename, lArrayProgressDetailsBean, final_rack_id, coloum_name, progress_self, mResourceRackParant, mCount1, test_progress_status);

    }


    /**
     * Inserts the rows when the table has no record for id, and otherwise updates coloum_name and
     * test_progress_status through the query builder. A table whose name contains "subject" ends
     * the walk with true. Any other continues with the parent through
     * getProgress_and_UpdateParent, one index nearer the front of the list.
     */
    public boolean insertProgress(String TABLENAME, ArrayList<ContentValues> passedArray, int id, String coloum_name, float progress, ArrayList<ResourceRackIdentifier> mResourceRackParant, int mCount1, int test_progress_status) {
        String query;
        boolean flag = recordExistence(TABLENAME, id);
        if (!flag) {
            for (ContentValues selAnsBean : passedArray) {
                long LastTableRowId = database.insert(TABLENAME, null, selAnsBean);
                LogEm.e("EM", "Inserted row Id:" + LastTableRowId);
            }
        } else {
            query = SqlQueriesSingletonEnum.INSTANCE.getQueries().updateMainProgress(TABLENAME, coloum_name, id, progress, test_progress_status);
            database.execSQL(query);
        }
        if (!TABLENAME.contains("subject"))
            return getProgress_and_UpdateParent(TABLENAME, mResourceRackParant, mCount1, test_progress_status);
        else return true;
    }

    /**
     * True when the existence query for this rack id returns any row.
     */
    public boolean recordExistence(String tablename, int rack_id) {
        boolean hasRecord = false;
        String query;
        query = SqlQueriesSingletonEnum.INSTANCE.getQueries().checkMainRecordsExistence(tablename, rack_id);

        Cursor cursor = database.rawQuery(query, null);
        if (cursor.getCount() != 0) hasRecord = true;

        return hasRecord;
    }

    /**
     * Recomputes one parent's child progress. The parent is the rack at size - cont1, and its own
     * parent sits one index earlier. It sums the self and child values of learn, practice and test
     * over the returned rows, divides each sum by the child count, writes the three results and
     * recurses. A "subject" table must be reached before the index drops below 0, or get throws
     * outside the try.
     */
    public boolean getProgress_and_UpdateParent(String TABLENAME, ArrayList<ResourceRackIdentifier> mResourceRackParant, int cont1, int test_progress_status) {
        //Getting the main details

        int mCount1 = cont1 + 1;
        int final_rack_id = Integer.parseInt(mResourceRackParant.get(mResourceRackParant.size() - cont1).getRack_id());
        int final_rack_type_id = Integer.parseInt(mResourceRackParant.get(mResourceRackParant.size() - cont1).getRack_type_id());
        int parent_rack_id = Integer.parseInt(mResourceRackParant.get(mResourceRackParant.size() - mCount1).getRack_id());

        String Query_Get_Avg = SqlQueriesSingletonEnum.INSTANCE.getQueries().getSelfProgress(TABLENAME, final_rack_id);

        int mChildCount = 0;
        float mlearn_self = 0, mlearn_child = 0, mprac_self = 0, mprac_child = 0, mtest_self = 0, mtest_child = 0;//total progress of this particular parent

        try {

            String query;
            ContentValues mValueFinalParant;
            CommentsDataSource source = new CommentsDataSource(context, "", "");
            source.open();
            query = SqlQueriesSingletonEnum.INSTANCE.getQueries().getChildCount(final_rack_id);
            // The child count comes from another data source and is the divisor for all three
            // averages below.
            mChildCount = source.getChildCount(query);
            source.close();
            Cursor cursor = database.rawQuery(Query_Get_Avg, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                try {
                    // concept rows carry no child progress
                    boolean conceptEntry = TABLENAME.toLowerCase().contains("concept");
                    if (conceptEntry) {
                        mlearn_self = mlearn_self + cursor.getFloat(cursor.getColumnIndex("learn_progress_self"));
                        mprac_self = mprac_self + cursor.getFloat(cursor.getColumnIndex("practice_progress_self"));
                        mtest_self = mtest_self + cursor.getFloat(cursor.getColumnIndex("test_progress_self"));
                    } else {
                        mlearn_self = mlearn_self + cursor.getFloat(cursor.getColumnIndex("learn_progress_self"));
                        mprac_self = mprac_self + cursor.getFloat(cursor.getColumnIndex("practice_progress_self"));
                        mtest_self = mtest_self + cursor.getFloat(cursor.getColumnIndex("test_progress_self"));

                        mlearn_child = mlearn_child + cursor.getFloat(cursor.getColumnIndex("learn_progress_child"));
                        mprac_child = mprac_child + cursor.getFloat(cursor.getColumnIndex("practice_progress_child"));
                        mtest_child = mtest_child + cursor.getFloat(cursor.getColumnIndex("test_progress_child"));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                cursor.moveToNext();

            }
            cursor.close();

            // Example: two rows with learn self 60 and 40, learn child 20 and 0, and a child count
            // of 4 give (100 + 20) / 4 = 30. The divisor is the child count, so children without a
            // row count as 0. A child count of 0 is float division and gives Infinity or NaN
            // instead of throwing.
            float mlearn_self_param = (mlearn_self + mlearn_child) / (float) (mChildCount);
            float mprac_self_param = (mprac_self + mprac_child) / (float) (mChildCount);
            float mtest_self_param = (mtest_self + mtest_child) / (float) (mChildCount);

            ArrayList<ContentValues> mValueFinalParantList = new ArrayList<>();

            mValueFinalParant = new ContentValues();
            mValueFinalParant.put("rack_id", final_rack_id);
            mValueFinalParant.put("rack_type_id", final_rack_type_id);
            mValueFinalParant.put("parent_rack_id", parent_rack_id);
            mValueFinalParant.put("learn_progress_child", mlearn_self_param);
            mValueFinalParant.put("practice_progress_child", mprac_self_param);
            mValueFinalParant.put("test_progress_child", mtest_self_param);
            mValueFinalParant.put("test_progress_status", test_progress_status);
            mValueFinalParantList.add(mValueFinalParant);

            // The next table is chosen from the parent's rack type, so TABLENAME now names the
            // parent's level.
            CommentsDataSource lCommentsDataSource = new CommentsDataSource(context, "", "");
            lCommentsDataSource.open();
            query = SqlQueriesSingletonEnum.INSTANCE.getQueries().getRackName(final_rack_type_id);
            TABLENAME = lCommentsDataSource.getProgressTableName(query);
            lCommentsDataSource.close();

            return insertParentProgress(TABLENAME, mValueFinalParantList, final_rack_id, mlearn_self_param, mprac_self_param, mtest_self_param, mResourceRackParant, mCount1, test_progress_status);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same insert-or-update as insertProgress, but for the three child columns. For a non-subject
     * table the recursive call's return value is discarded, and the shared
     * progress_insert_main_parent field carries the outcome back instead.
     */
    public boolean insertParentProgress(String TABLENAME, ArrayList<ContentValues> mValueFinal, int id, float learn_child, float prac_child, float test_child, ArrayList<ResourceRackIdentifier> mResourceRackParant, int mCount1, int test_progress_status) {
        String query;
        if (!recordExistence(TABLENAME, id)) {
            for (ContentValues selAnsBean : mValueFinal) {
                long LastTableRowId = database.insert(TABLENAME, null, selAnsBean);
                LogEm.e("EM", "Inserted row Id:" + LastTableRowId);
            }
        } else {

            query = SqlQueriesSingletonEnum.INSTANCE.getQueries().updateParentProgress(TABLENAME, learn_child, prac_child, test_child, id, test_progress_status);
            database.execSQL(query);
        }

        if (!TABLENAME.contains("subject"))
            getProgress_and_UpdateParent(TABLENAME, mResourceRackParant, mCount1, test_progress_status);
        else progress_insert_main_parent = true;


        return progress_insert_main_parent;

    }

    /**
     * Reads the progress rows for a rack and for its parent, each from the table for its rack
     * type, and appends one ProgressMapperBean per row to the shared progress_list. A child value
     * of -1 means no child data, so the self value is used alone; otherwise self and child are
     * averaged. Syllabus progress weights learn at 25%, practice at 25% and test at 50%.
     */
    public ArrayList<ProgressMapperBean> getProgress_LevelWise(int final_rack_id, int final_rack_type_id, int parent_rack_id, int mParent_type_id) {
        String query, tablename;
        CommentsDataSource lCommentsDataSource = new CommentsDataSource(context, "", "");
        lCommentsDataSource.open();
        query = SqlQueriesSingletonEnum.INSTANCE.getQueries().getRackName(final_rack_type_id);
        tablename = lCommentsDataSource.getProgressTableName(query);
        lCommentsDataSource.close();
        query = SqlQueriesSingletonEnum.INSTANCE.getQueries().getProgress(final_rack_id, final_rack_type_id, tablename);


        try {
            Cursor cursor = database.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                try {
                    ProgressMapperBean mProgressMapperBean = new ProgressMapperBean();
                    float TestLPSProgress = 0, LearnLPSProgress = 0, PracticeLPSProgress = 0;
                    int mInt_TestLPSProgress = 0, mInt_SyllabusLPSProgress = 0;
                    // get data from cursor
                    int rack_id = cursor.getInt(cursor.getColumnIndex("rack_id"));
                    int rack_type_id = cursor.getInt(cursor.getColumnIndex("rack_type_id"));

                    float test_self = cursor.getFloat(cursor.getColumnIndex("test_progress_self"));
                    float test_child = cursor.getFloat(cursor.getColumnIndex("test_progress_child"));
                    if (test_child != -1) {
                        TestLPSProgress = (test_self + test_child) / 2;
                    } else {
                        TestLPSProgress = test_self;
                    }
                    float learn_self = cursor.getFloat(cursor.getColumnIndex("learn_progress_self"));
                    float learn_child = cursor.getFloat(cursor.getColumnIndex("learn_progress_child"));
                    if (learn_child != -1) {
                        LearnLPSProgress = (learn_self + learn_child) / 2;
                    } else {
                        LearnLPSProgress = learn_self;
                    }

                    float prac_self = cursor.getFloat(cursor.getColumnIndex("practice_progress_self"));
                    float prac_child = cursor.getFloat(cursor.getColumnIndex("practice_progress_child"));
                    if (prac_child != -1) {
                        PracticeLPSProgress = (prac_self + prac_child) / 2;
                    } else {
                        PracticeLPSProgress = prac_self;
                    }

                    // Example: learn 40 with child 60 gives 50, practice 80 with child -1 stays
                    // 80, and test 30 with child 50 gives 40. Syllabus is 12.5 + 20 + 20 = 52.5,
                    // which roundingOffFloatValue turns into 52, while test progress stays 40.
                    float secondary = ((LearnLPSProgress * .25f) + (PracticeLPSProgress * .25f) + (TestLPSProgress * .50f));
                    mInt_SyllabusLPSProgress = roundingOffFloatValue(secondary);
                    mInt_TestLPSProgress = roundingOffFloatValue(TestLPSProgress);

                    mProgressMapperBean.setRackId(rack_id);
                    mProgressMapperBean.setRackTypeId(rack_type_id);
                    mProgressMapperBean.setTestProgress(mInt_TestLPSProgress);
                    mProgressMapperBean.setSyllabusProgress(mInt_SyllabusLPSProgress);

                    // Appends to the field, not to a local list, so earlier calls' entries remain.
                    progress_list.add(mProgressMapperBean);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                cursor.moveToNext();

            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Second pass with the same mapping, for the parent rack's rows in its own level table.
        CommentsDataSource lCommentsDataSource1 = new CommentsDataSource(context, "", "");
        lCommentsDataSource1.open();
        query = SqlQueriesSingletonEnum.INSTANCE.getQueries().getRackName(mParent_type_id);
        tablename = lCommentsDataSource1.getProgressTableName(query);

        lCommentsDataSource1.close();
        query = SqlQueriesSingletonEnum.INSTANCE.getQueries().getProgress(parent_rack_id, mParent_type_id, tablename);


        try {
            Cursor cursor = database.rawQuery(query, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                try {
                    ProgressMapperBean mProgressMapperBean = new ProgressMapperBean();
                    float TestLPSProgress = 0, LearnLPSProgress = 0, PracticeLPSProgress = 0;
                    int mInt_TestLPSProgress = 0, mInt_SyllabusLPSProgress = 0;
                    // get data from cursor
                    int rack_id = cursor.getInt(cursor.getColumnIndex("rack_id"));
                    int rack_type_id = cursor.getInt(cursor.getColumnIndex("rack_type_id"));

                    float test_self = cursor.getFloat(cursor.getColumnIndex("test_progress_self"));
                    float test_child = cursor.getFloat(cursor.getColumnIndex("test_progress_child"));
                    if (test_child != -1) {
                        TestLPSProgress = (test_self + test_child) / 2;
                    } else {
                        TestLPSProgress = test_self;
                    }
                    float learn_self = cursor.getFloat(cursor.getColumnIndex("learn_progress_self"));
                    float learn_child = cursor.getFloat(cursor.getColumnIndex("learn_progress_child"));
                    if (learn_child != -1) {
                        LearnLPSProgress = (learn_self + learn_child) / 2;
                    } else {
                        LearnLPSProgress = learn_self;
                    }

                    float prac_self = cursor.getFloat(cursor.getColumnIndex("practice_progress_self"));
                    float prac_child = cursor.getFloat(cursor.getColumnIndex("practice_progress_child"));
                    if (prac_child != -1) {
                        PracticeLPSProgress = (prac_self + prac_child) / 2;
                    } else {
                        PracticeLPSProgress = prac_self;
                    }


                    float secondary = ((LearnLPSProgress * .25f) + (PracticeLPSProgress * .25f) + (TestLPSProgress * .50f));
                    mInt_SyllabusLPSProgress = roundingOffFloatValue(secondary);
                    mInt_TestLPSProgress = roundingOffFloatValue(TestLPSProgress);
                    mProgressMapperBean.setRackId(rack_id);
                    mProgressMapperBean.setRackTypeId(rack_type_id);
                    mProgressMapperBean.setTestProgress(mInt_TestLPSProgress);
                    mProgressMapperBean.setSyllabusProgress(mInt_SyllabusLPSProgress);

                    progress_list.add(mProgressMapperBean);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                cursor.moveToNext();

            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return progress_list;
    }

    /**
     * Maps the rack name to the table one level below it, checking "subject", "unit", "chapter"
     * and "topic" in that order, so the first substring found wins. The concept flag is 1 for the
     * first three and 0 for topic. The query builder also receives a fixed 40. The rack_id column
     * is collected in row order. A name matching none leaves the table name as "".
     */
    public ArrayList<Integer> getImprovementRacks(int rack_type_id, int user_id, String rackName) {
        ArrayList<Integer> lImprovementAreaIdsList = new ArrayList<Integer>();
        lImprovementAreaIdsList.clear();
        boolean conceptEntry = false;

        String tablename = "";
        int mMarks = 40;
        if (rackName.contains("subject")) {
            tablename = "pr_unit_level_progress";
            conceptEntry = true;
        } else if (rackName.contains("unit")) {
            tablename = "pr_chapter_level_progress";
            conceptEntry = true;
        } else if (rackName.contains("chapter")) {
            tablename = "pr_topic_level_progress";
            conceptEntry = true;
        } else if (rackName.contains("topic")) {
            tablename = "pr_concept_level_progress";
            conceptEntry = false;
        }


        String Query_Get_LevelWise = SqlQueriesSingletonEnum.INSTANCE.getQueries().getImprovementArea(tablename, rack_type_id, mMarks, conceptEntry ? 1 : 0);


        try {
            Cursor cursor = database.rawQuery(Query_Get_LevelWise, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                try {
                    int rackId = cursor.getInt(cursor.getColumnIndex("rack_id"));
                    lImprovementAreaIdsList.add(rackId);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                cursor.moveToNext();

            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lImprovementAreaIdsList;
    }


    /**
     * Increments cheat_code_count by one in SQL for the card id. Returns 1 when execSQL completes,
     * even if no row matched, and 0 if it throws.
     */
    public int getCheatCodeCount(String mSdCardId, int mCountNumber) {
        int returnValue = 0;
        try {
            String SQLQuery = "UPDATE cheat_code_table SET cheat_code_count = cheat_code_count+1  WHERE  cheat_code_sdcard_id =?";
            Log.e("Em", ":::::::::Status Change:::::::::" + SQLQuery);
            database.execSQL(SQLQuery, new Object[]{String.valueOf(mSdCardId)});
            returnValue = 1;
        } catch (Exception e) {
            return 0;
        }

        return returnValue;
    }

    /**
     * Returns the new row id widened to float. insert returns -1 on a database error, and 0 comes
     * back only when an exception escapes.
     */
    public float insertCheatCodeCount(ContentValues mBulkValue) {
        long LastTableRowId = 0;
        try {
            LastTableRowId = database.insert("cheat_code_table", null, mBulkValue);
            LogEm.e("EM", "Inserted row Id:" + LastTableRowId);
        } catch (Exception e) {
            return 0;
        }
        return LastTableRowId;
    }

    /**
     * Reads the stored count for the card id. It returns 0 when no row exists or the query fails.
     */
    public int getCheatCodeCount(String mSdCardId) {
        String query = null;
        try {
            query = "SELECT * FROM  cheat_code_table where cheat_code_sdcard_id = ?";
            Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(mSdCardId)});
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                int mCheatCodeCount = cursor.getInt(cursor.getColumnIndex("cheat_code_count"));
                return mCheatCodeCount;
            }
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Returns video_count for the container and file, or 0 when there is no row or on any error.
     * The file id is placed into the SQL as an int.
     */
    public int getCountOfVideo(String mBoardContainerId, int mFileId) {
        int getCount = 0;
        try {
            String query = "SELECT * FROM  recent_video_view  where board_container_id = ?"
                    + " and file_id =" + mFileId;
            Cursor cursor = database.rawQuery(query, new String[]{mBoardContainerId});

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                int getCountVIdoe = cursor.getInt(cursor
                        .getColumnIndex("video_count"));
                getCount = getCountVIdoe;

            } else {
                return getCount = 0;
            }

            return getCount;

        } catch (Exception e) {
            e.printStackTrace();
            return getCount = 0;
        }

    }

    /**
     * Inserts one recent_video_view row and returns its id as a float. It returns -1 on a database
     * error and 0 if an exception escapes.
     */
    public float insertRecentWathVideo(ContentValues lRecentVideoValues) {
        long LastTableRowId = 0;
        try {
            LastTableRowId = database.insert("recent_video_view", null,
                    lRecentVideoValues);

            LogEm.e("EM", "Inserted row Id:" + LastTableRowId);
        } catch (Exception e) {
            return 0;
        }
        return LastTableRowId;
    }

    /**
     * Raises video_count by one and sets modified_date to CURRENT_TIMESTAMP, which puts the video
     * first in getAllOfflineWatchVideo's newest-first list. The board container id is bound and
     * the file id is placed in as an int. Returns 1 after execSQL and 0 on an exception.
     */
    public int upadateWatchVideoCount(String mBoardContainerId, int mFileId) {
        String SQLQuery = null;

        int returnValue = 0;
        try {
            SQLQuery = "UPDATE recent_video_view SET video_count = video_count+1,modified_date = CURRENT_TIMESTAMP "
                    + " WHERE  board_container_id ="
                    + " ? and file_id =" + mFileId;

            database.rawQuery(SQLQuery, new String[]{mBoardContainerId});

            Log.e("Em", ":::::::::Status Change:::::::::" + SQLQuery);

            database.execSQL(SQLQuery, new Object[]{mBoardContainerId});
            returnValue = 1;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

        return returnValue;
    }

    public ArrayList<Model_Last_Watched_Item> getAllOfflineWatchVideo(String mClassId) {

        String query = "SELECT * FROM  recent_video_view  where class_id = ?"
                + " order by modified_date DESC LIMIT 5";
        Cursor cursor = database.rawQuery(query, new String[]{mClassId});

        ArrayList<Model_Last_Watched_Item> listing = new ArrayList<Model_Last_Watched_Item>();
        if (cursor != null && cursor.getCount() > 0) {
            try {
                Util.deleteDirectory(new File(Environment.getExternalStorageDirectory() + "/em/"));
            } catch (Exception e) {


            }

            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {

                Model_Last_Watched_Item lModel_Last_Watched_Item = new Model_Last_Watched_Item();

                String mVideoPath = (cursor.getString(cursor.getColumnIndex("video_path")));

                lModel_Last_Watched_Item.setUrl(mVideoPath);
                try {
                    String mVideoPath1 = Util.getThumbPath(mVideoPath);
                    String lF2 = Util.DecryptFile_Image(mVideoPath1);
                    lModel_Last_Watched_Item.setIcon_path("file:///" + lF2);
                } catch (Exception e) {

                }

                lModel_Last_Watched_Item.setSubject_name((cursor.getString(cursor.getColumnIndex("subject_name"))));
                lModel_Last_Watched_Item.setChapter_name((cursor.getString(cursor.getColumnIndex("chapterortopic_name"))));
                lModel_Last_Watched_Item.setSubject_id((cursor.getString(cursor.getColumnIndex("subject_id"))));
                lModel_Last_Watched_Item.setChapter_id((cursor.getString(cursor.getColumnIndex("board_container_id"))));
                lModel_Last_Watched_Item.setClass_id((cursor.getString(cursor.getColumnIndex("class_id"))));

                lModel_Last_Watched_Item.setService_id((cursor.getString(cursor.getColumnIndex("board_service_id"))));

                // Total time is always "0", and topic, media type and status are always "", for
                // items built here.
                lModel_Last_Watched_Item.setTotal_time("0");
                lModel_Last_Watched_Item.setTopic_name("");
                lModel_Last_Watched_Item.setMedia_type("");
                lModel_Last_Watched_Item.setContent_id((cursor.getString(cursor.getColumnIndex("file_id"))));
                lModel_Last_Watched_Item.setLpt_status("");

                listing.add(lModel_Last_Watched_Item);

                cursor.moveToNext();
            }

        }

        cursor.close();

        return listing;
    }

    /**
     * Uses the helper's writable database instead of the static field, so it works without open().
     * Returns set_status for every unsynced quiz set of the licence and subject, newest set_id
     * first. An exception yields the values collected so far.
     */
    public List<String> getLastScore(String mLicenceId, String mSubjectId) {
        Cursor mCursor = null;
        List<String> mSetList = new ArrayList<String>();
        try {
            mCursor = ndbHelper.getWritableDatabase().rawQuery(
                    "select * from quiz_set where is_row_sync=0 and license_id=?"
                            + " AND subject_id=? ORDER BY set_id DESC ", new String[]{mLicenceId, mSubjectId});
            if (mCursor.getCount() > 0) {
                QuizSetBean lQuizSetBean = new QuizSetBean();
                mCursor.moveToFirst();
                do {
                    lQuizSetBean.userId = mCursor.getString(mCursor.getColumnIndex("user_id"));
                    lQuizSetBean.setID = mCursor.getString(mCursor.getColumnIndex("set_id"));
                    lQuizSetBean.setSubjectId(mCursor.getString(mCursor.getColumnIndex("subject_id")));
                    lQuizSetBean.setChapterID(mCursor.getString(mCursor.getColumnIndex("chapter_id")));
                    lQuizSetBean.levelId = mCursor.getString(mCursor.getColumnIndex("level_id"));
                    lQuizSetBean.uuid = mCursor.getString(mCursor.getColumnIndex("uuid"));
                    lQuizSetBean.testType = mCursor.getString(mCursor.getColumnIndex("test_type"));
                    lQuizSetBean.service_id = mCursor.getString(mCursor.getColumnIndex("service_id"));
                    lQuizSetBean.totalQues = mCursor.getString(mCursor.getColumnIndex("total_ques"));
                    lQuizSetBean.setTime = mCursor.getString(mCursor.getColumnIndex("set_time"));
                    lQuizSetBean.userTimetaken = mCursor.getString(mCursor.getColumnIndex("user_time_taken"));
                    lQuizSetBean.setDateAdded = mCursor.getString(mCursor.getColumnIndex("set_date_added"));
                    lQuizSetBean.setUserResponse = mCursor.getString(mCursor.getColumnIndex("set_user_response"));
                    String score = mCursor.getString(mCursor.getColumnIndex("set_status"));
                    mSetList.add(score);
                    lQuizSetBean.setStatus = score;
                }
                while (mCursor.moveToNext());
            }
        } catch (Exception lException) {
            lException.printStackTrace();
        } finally {
            try {
                // close is wrapped in its own try because mCursor is still null when the query
                // call itself threw.
                mCursor.close();
            } catch (Exception lE) {

            }
        }
        return mSetList;
    }

    /**
     * Deletes the quiz set with the id bound as a parameter. It always returns "".
     */
    public String deleteSets(String setId) {
        database.execSQL("delete from quiz_set where set_id=?", new Object[]{setId});
        return "";
    }

    /**
     * Splits on commas and trims each part, so "3, 7 ,9" gives ["3","7","9"]. "" gives one empty
     * element, and String.split drops trailing empty parts, so "3,7," gives two. A null list
     * throws.
     */
    private static String[] splitList(String list) {
        String[] parts = list.split(",");
        for (int i = 0; i < parts.length; i++) {
            parts[i] = parts[i].trim();
        }
        return parts;
    }

    /**
     * Emits one ? per value, joined by commas: three values give "?,?,?", one gives "?", and none
     * gives "".
     */
    private static String inClausePlaceholders(String[] values) {
        StringBuilder placeholders = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                placeholders.append(',');
            }
            placeholders.append('?');
        }
        return placeholders.toString();
    }

    /**
     * Flattens the groups in argument order, so callers must pass them in the same order as the ?
     * marks in their SQL. Example: ["L1"], ["3","7"] and ["x"] give ["L1","3","7","x"].
     */
    private static String[] joinArgs(String[]... groups) {
        List<String> args = new ArrayList<String>();
        for (String[] group : groups) {
            for (String value : group) {
                args.add(value);
            }
        }
        return args.toArray(new String[args.size()]);
    }

    /**
     * Rounds to the nearest int, except that an exact .5 rounds down. number + 0.5 is cast to int,
     * and when nothing is left over after the cast, the input sat exactly on a half and the
     * truncated input is used instead. Examples: 52.5 gives 53.0 with no remainder, so 52; 52.4
     * gives 52; 52.6 gives 53; a whole 52.0 stays 52.
     */
    public static int roundingOffFloatValue(float number) {
        float rounda = number + 0.5f;
        int rounded = (int) rounda;
        float b = rounda - rounded;
        // For non-negative inputs the remainder b lies in [0, 1), so b % 2 == 0 holds only when b
        // is exactly 0.
        if (b % 2 == 0) {
            rounded = (int) number;
        }
        return rounded;
    }
}
