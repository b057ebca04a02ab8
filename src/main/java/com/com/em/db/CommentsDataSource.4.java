package com.com.em.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.ContentTypesBean;
import com.com.em.bean.GroupQuizLogsBean;
import com.com.em.bean.MasterBoardBean;
import com.com.em.bean.MasterFileBean;
import com.com.em.bean.McqBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.bean.ResultLogsBean;
import com.com.em.bean.UserPaperSettingBean;
import com.com.em.bean.UserTestAnswerBean;
import com.com.em.bean.UsersBean;
import com.com.em.util.Util;
import java.util.ArrayList;

/**
 * Most readers here run the shared SQLQuery field against the static database, so a caller must
 * set SQLQuery and have database open before calling. Results depend on the exact column order or
 * names of that query.
 */
public class CommentsDataSource {

    private NewDatabaseHelper ndbHelper;

    String SQLQuery = "";
    /**
     * This is static, so every instance shares one connection. It is only assigned by open(),
     * which getAllMasterBoardData() calls; most methods here assume it is already open.
     */
    public static SQLiteDatabase database;

    /**
     * This reads by position: columns 0–6 must be file id, content id, title, path, language, type
     * id and creation date.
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

    public ArrayList<String> getAll_SLM_Levels() {
        ArrayList<String> levelLists = new ArrayList<String>();
        Util.print("Content type SQLQuery... " + SQLQuery);
        Cursor cursor = database.rawQuery(SQLQuery, null);
        // On an empty result, moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String slmLevel = slmLevel(cursor);
            levelLists.add(slmLevel);
            cursor.moveToNext();
        }
        cursor.close();
        return levelLists;
    }

    /**
     * Only the first column is read, as text.
     */
    private String slmLevel(Cursor cursor) {
        String ContentTypeId = cursor.getString(0);

        return ContentTypeId;
    }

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
     * This reads by position: content type id, content id, type id, then description.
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
     * This reads through the singleton helper's readable database, but the custom board lookup in
     * cursorToMasterBoard still goes through the static database field.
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
     * This overload opens and closes the connection itself. It returns null if open() throws, and
     * the rows read so far if a later step throws.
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
     * Columns are read by name, so the query may select them in any order. A column missing from
     * the result makes getColumnIndex return -1 and the read fails.
     */
    private MasterBoardBean cursorToMasterBoard(Cursor cursor) {
        MasterBoardBean masterBoardBean = new MasterBoardBean();

        int rack_id = cursor.getInt(cursor.getColumnIndex("rack_id"));

        // A rack_id of 0, which is also what getInt gives for a NULL, skips the custom board
        // lookup, so the bean keeps its default custom board id.
        if (rack_id != 0) {
            try {
                String CUSTOM_BOARD_SQL_QUERY = "select custom_board_id from custom_board_rack"
                        + " where rack_id = " + rack_id;
                // This lookup always uses the static database field, even when the outer cursor
                // came from ndbHelper. Any exception here, including a null database, falls into
                // the catch and sets the fixed board id.
                Cursor cursorCustomBoardRack = database.rawQuery(CUSTOM_BOARD_SQL_QUERY, null);

                cursorCustomBoardRack.moveToFirst();

                // If a rack maps to several custom boards, each row overwrites the last, so the
                // final row returned wins.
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
     * This reads by position, so the query must return these ten columns in this order.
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
     * Rows are appended to the caller's list, which is neither cleared nor returned.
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
     * This reads by position: column 0 is the chapter test date and column 1 the status.
     */
    private McqBean cursorToPP(Cursor cursor) {

        McqBean mcqBean = new McqBean();
        mcqBean.setmChapterTestDate((cursor.getString(0)));
        mcqBean.setmStatus((cursor.getString(1)));
        return mcqBean;
    }

    /**
     * SQLQuery must be an unfinished statement ending where a chapter id belongs, because the id
     * is appended after a space, e.g. "... where chapter_id =" plus " 12".
     */
    public ArrayList<McqBean> getMcqBEanData(ArrayList<McqBean> mcqLists) {

        for (McqBean mcqBean : mcqLists) {
            // This builds one query per bean, so the number of queries grows with the list size.
            String query = SQLQuery + " " + mcqBean.getmChapterId();
            Cursor cursor = database.rawQuery(query, null);
            cursor.moveToFirst();
            // If the first query returns no rows, maxLevel stays null. The status query then
            // compares level_id = null, which SQL never treats as true, so the status is left
            // unchanged.
            String maxLevel = null;
            while (!cursor.isAfterLast()) {
                maxLevel = cursor.getString(0);
                // A row holding NULL, for example MAX over no matching sets, counts as level "0"
                // and is stored on the bean.
                if (maxLevel == null)
                    maxLevel = "0";
                mcqBean.setmMaxLevel(maxLevel);
                cursor.moveToNext();
            }
            cursor.close();

            // order by set_id desc limit 1 picks only the newest MCQ set for this chapter and
            // level.
            String QUERY_STATUS = "SELECT set_status  FROM quiz_set where chapter_id = " + mcqBean.getmChapterId() + " AND level_id = " + maxLevel + " AND test_type='MCQ' order by set_id desc limit 1";
            Cursor cursorStatus = database.rawQuery(QUERY_STATUS, null);
            cursorStatus.moveToFirst();
            while (!cursorStatus.isAfterLast()) {
                // The status is stored as the decimal text of the integer column, e.g. 2 becomes
                // "2".
                mcqBean.setmStatus(Math.round(cursorStatus.getInt(0)) + "");
                cursorStatus.moveToNext();
            }
            cursorStatus.close();

        }

        return mcqLists;
    }

    /**
     * This executes SQLQuery as a single statement with no result. execSQL runs only one statement
     * per call.
     */
    public void insertUsersData() {
        Util.print("insert SQLQuery... " + SQLQuery);
        database.execSQL(SQLQuery);

    }

    /**
     * Each row is inserted on its own, with no enclosing transaction. A failed insert returns -1,
     * which is only logged, and the loop goes on with the next row.
     */
    public void insertQuiz_ans_data(String tableName, ArrayList<ContentValues> cvQuizAnsData) {
        for (ContentValues cv : cvQuizAnsData) {
            long rowId = database.insert(tableName, null, cv);
            Log.e("EM", "Inserted row Id:" + rowId);
        }
    }

    /**
     * MAX over an empty table yields one row holding NULL, and getInt reads that as 0, so an empty
     * table returns 0.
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
     * Like getMaxSetId, an empty table gives 0.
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
     * Like getMaxSetId, an empty table gives 0.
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
     * The id is concatenated into the SQL. The result is 0 when no answer row matches, and the
     * last row wins if several match.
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
     * The result is "" when SQLQuery returns no rows. Otherwise it is the first column of the last
     * row.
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
     * This runs the passed statement, not the SQLQuery field.
     */
    public void updateQuizSet(String sQLQuery2) {
        database.execSQL(sQLQuery2);
    }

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
     * This reads by position, so the query must return exactly this order across columns 0 to 21.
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
     * This reads by position: columns 0–6 in this order.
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
     * This executes whatever statement SQLQuery holds, so it must be set to the table definition
     * first.
     */
    public void CreateLocalEventTrackingTable() {
        database.execSQL(SQLQuery);
    }

    /**
     * This executes whatever statement SQLQuery holds, so it must be set to the table definition
     * first.
     */
    public void CreateLocalResultLogsTable() {
        database.execSQL(SQLQuery);
    }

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
     * The first two fields are read by position and the rest by name, so id and breadcrumb must be
     * the first two selected columns.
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
        // The finalQuestionsId column fills the question id string.
        groupQuizLogsBean.setStr_questionsids(cursor.getString(cursor.getColumnIndex("finalQuestionsId")));
        groupQuizLogsBean.setStr_allquestionvalues(cursor.getString(cursor.getColumnIndex("allquestionvalues")));

        return groupQuizLogsBean;
    }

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
     * This reads by position and skips column 2, so the query must keep columns 0–1 and 3–12 in
     * this order.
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
     * A reposId of 0 selects repository_container_id, and any other value selects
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
     * Only content_id comes from the row. Folder, template and language get fixed defaults, and
     * the service type is always "crs".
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
     * The name is bound as a parameter, not concatenated. SQLite's = comparison here is
     * case-sensitive, and a name matches any sqlite_master entry whose tbl_name equals it, such as
     * a table or view.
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
     * rack_id is stored as the content id and name as the description. Every row gets the same
     * service type and name from the passed bean.
     */
    public ContentIdsBean cursorToResourceRackIdsForTitle(Cursor cursor, ProductServiceBean productServiceBean) {
        ContentIdsBean contentIdsBean = new ContentIdsBean();
        contentIdsBean.setmContentId(cursor.getInt(cursor.getColumnIndex("rack_id")));
        contentIdsBean.setType_details_desc(cursor.getString(cursor.getColumnIndex("name")));
        contentIdsBean.setmServiceType(productServiceBean.getmService_Type());
        contentIdsBean.setmServiceName(productServiceBean.getmService_Name());
        return contentIdsBean;
    }

}
