/*
 * Runs caller-supplied SQL on a read-write handle from DatabaseHelper and maps results to beans or
 * JSON. open() must run first, because every other method uses the database field it sets. The
 * JSON builders walk each row of a query, look up matching question rows through a
 * CommentsDataSource they open and close themselves, and copy the row's columns into a map.
 * getJSONObjectForEventTrackingnew turns that map into one object per row, and the rows are
 * collected under a caller-given key. Row mappers read most columns by fixed position, so queries
 * must return columns in table order.
 */
package com.Mivinex.Sysavan.SdCardFunctionalty.Database_Sd;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.Html;

import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.GroupQuizLogsBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.Local_AnswerBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.ResultLogsBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.UserPaperSettingBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserLogsDatabase {

    // Database fields
    private SQLiteDatabase database;
    private DatabaseHelper databaseHelper;

    /**
     * Each call builds a new DatabaseHelper. Its constructor opens or creates the file, then
     * getWritableDatabase closes that handle and reopens the file read-write. A failure to open
     * propagates to the caller.
     */
    public UserLogsDatabase open() throws Exception {
        databaseHelper = new DatabaseHelper();
        database = databaseHelper.getWritableDatabase();
        return this;
    }

    /**
     * DatabaseHelper.createTables already catches SQLException. False therefore only comes from
     * other exceptions, such as a NullPointerException when open() has not run.
     */
    public boolean createTable(String strQuery) {
        try {
            databaseHelper.createTables(database, strQuery);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Runs any statement it is given. Unlike insertIntoTable, an SQLException reaches the caller.
     */
    public void updateLocalAnswerData(String createUserLogsTableQuery) {
        database.execSQL(createUserLogsTableQuery);
    }

    public void deleteLocalAnswerRecord(String query) {
        database.execSQL(query);
    }


    /**
     * Returns false instead of throwing, for bad SQL as well as for a null handle; the error is
     * only printed.
     */
    public boolean insertIntoTable(String strQuery) {
        try {
            database.execSQL(strQuery);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Binds each list element as a string to placeholders 1..n, inside its own transaction. For
     * example, values ["7","a"] bind ?1="7" and ?2="a". More values than placeholders, or a null
     * element, makes bindString throw. The catch then ends the transaction unmarked, so nothing is
     * kept, and the method returns false.
     */
    public boolean insertIntoTableUser_result(String strQuery,
                                              ArrayList<String> values) {
        SQLiteStatement statement = null;
        boolean began = false;
        try {
            database.beginTransaction();
            began = true;
            statement = database.compileStatement(strQuery);
            // SQLite bind positions start at 1, not 0.
            int i = 1;
            for (int str = 0; str < values.size(); str++) {
                statement.bindString(i, values.get(str));
                i++;
            }
            statement.execute();
            statement.clearBindings();
            database.setTransactionSuccessful();
            // Clearing the flag before endTransaction stops the catch from ending the transaction
            // a second time if endTransaction itself throws.
            began = false;
            database.endTransaction();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            if (began) database.endTransaction();
            return false;
        } finally {
            // Runs on both the success and the failure paths, so the compiled statement is
            // released either way.
            if (statement != null) statement.close();
        }
    }

    /**
     * The cursor is returned open. The caller must close it.
     */
    public Cursor getData(String queryString) {
        Cursor cursor = database.rawQuery(queryString, null);
        return cursor;
    }

    public ArrayList<Local_AnswerBean> getAllLocalAnswerData(String queryString) {
        ArrayList<Local_AnswerBean> listData = new ArrayList<Local_AnswerBean>();
        Cursor cursor = database.rawQuery(queryString, null);
        // On an empty result moveToFirst leaves the cursor after the last row, so the loop never
        // runs and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Local_AnswerBean comment = cursorToLocalAnswer(cursor);
            listData.add(comment);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return listData;
    }


    /**
     * Reads the row by column position, skipping column 1. Only the selected answer is looked up
     * by name. If selected_answer_idn is absent, getColumnIndex yields -1 and getString fails.
     */
    private Local_AnswerBean cursorToLocalAnswer(Cursor cursor) {
        Local_AnswerBean local_answerBean = new Local_AnswerBean();

        local_answerBean.setId(cursor.getInt(0));
        local_answerBean.setQuestion_number(cursor.getString(2));
        local_answerBean.setQuestion_id(cursor.getString(3));
        local_answerBean.setQuestion_text(cursor.getString(4));
        local_answerBean.setSelected_answer_id(cursor.getString(cursor.getColumnIndex("selected_answer_idn")));
        local_answerBean.setAnswer_text(cursor.getString(6));
        local_answerBean.setDifficulty_level(cursor.getString(7));
        local_answerBean.setMarks(cursor.getString(8));
        local_answerBean.setSkipped_question_id(cursor.getString(9));
        local_answerBean.setAlloted_time(cursor.getString(10));
        local_answerBean.setTime_taken(cursor.getString(11));
        local_answerBean.setLeft_time(cursor.getString(12));
        local_answerBean.setScore(cursor.getString(13));

        return local_answerBean;
    }


    public ArrayList<ResultLogsBean> getAllResultLogsBeansData(String queryString) {
        ArrayList<ResultLogsBean> listData = new ArrayList<ResultLogsBean>();
        Cursor cursor = database.rawQuery(queryString, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ResultLogsBean comment = cursorToResultLogsBeanContent(cursor);
            listData.add(comment);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return listData;
    }


    /**
     * Positional mapping that skips column 2. A query returning columns in another order fills the
     * wrong fields.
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


    /*
     * *
     * get data for remaining values
     * *
     */
    public JSONObject getAllevent_trackingdb(String strMainKey,
                                             String strQuery, Context context) {
        // Produces {strMainKey: [one object per row]}. The query must return a question_id column,
        // or the getString call below fails on index -1.
        JSONObject json = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        Cursor cursor = database.rawQuery(strQuery, null);
        int i = 0;
        cursor.moveToFirst();

        final ArrayList<String> alListQuesID = new ArrayList<String>();

        CommentsDataSource commentsDataSource = new CommentsDataSource(
                context);
        commentsDataSource.open();

        while (i < cursor.getCount()) {
            final String strQuesID = cursor.getString(cursor
                    .getColumnIndex("question_id"));
            // sqlEscapeString wraps the id in quotes and doubles inner quotes. For example, 42
            // becomes '42' and O'x becomes 'O''x'. A null id becomes the text 'null' through
            // String.valueOf.
            String strQueryQuesDetails = "SELECT * FROM questions q left join content_types ct ON q.content_id=ct.content_id WHERE q.question_id="
                    + DatabaseUtils.sqlEscapeString(String.valueOf(strQuesID)) + " AND ct.type_id='13'";

            final Cursor cursorQuesDetails = commentsDataSource
                    .GetQuestionsDetails(strQueryQuesDetails);

            cursorQuesDetails.moveToFirst();
            // get string of column names
            HashMap<String, String> map = new HashMap<String, String>();
            // Copies every column of the current outer row, keyed by column name. If two columns
            // share a name, the later one wins.
            for (int jj = 0; jj < cursor.getColumnCount(); jj++) {
                map.put(cursor.getColumnName(jj), cursor.getString(jj));
            }

            final JSONObject jsonObjectTemp = getJSONObjectForEventTrackingnew(
                    cursorQuesDetails, map);

            jsonArray.put(jsonObjectTemp);
            alListQuesID.add(strQuesID);

            i++;
            cursor.moveToNext();

            // Each details cursor is closed once its JSON object is built. The outer cursor has
            // already advanced.
            cursorQuesDetails.close();
        }

        try {
            // JSONObject.put rejects a null name with JSONException. The returned object is then
            // empty.
            json.put(strMainKey, jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // close the cursor
        cursor.close();
        commentsDataSource.close();
        return json;
    }

    /*
     * *
     * get data for remaining values from local_answer_table
     * *
     */
    public JSONObject getAllevent_trackingdblocal_answer_table(
            String strMainKey, String strQuery, Context context) {
        // Builds the same {strMainKey: [...]} shape by the same steps as getAllevent_trackingdb:
        // one details lookup per question_id, one map per row, and one JSON object per row.
        JSONObject json = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        Cursor cursor = database.rawQuery(strQuery, null);
        int i = 0;
        cursor.moveToFirst();

        final ArrayList<String> alListQuesID = new ArrayList<String>();

        CommentsDataSource commentsDataSource = new CommentsDataSource(
		                    context);
        commentsDataSource.open();

        while (i < cursor.getCount()) {
            final String strQuesID = cursor.getString(cursor
                    .getColumnIndex("question_id"));
            String strQueryQuesDetails = "SELECT * FROM questions q left join content_types ct ON q.content_id=ct.content_id WHERE q.question_id="
                    + DatabaseUtils.sqlEscapeString(String.valueOf(strQuesID)) + " AND ct.type_id='13'";

            final Cursor cursorQuesDetails = commentsDataSource
                    .GetQuestionsDetails(strQueryQuesDetails);

            cursorQuesDetails.moveToFirst();

            // get string of column names
            HashMap<String, String> map = new HashMap<String, String>();
            for (int jj = 0; jj < cursor.getColumnCount(); jj++) {
                map.put(cursor.getColumnName(jj), cursor.getString(jj));
            }

            final JSONObject jsonObjectTemp = getJSONObjectForEventTrackingnew(
                    cursorQuesDetails, map);

            jsonArray.put(jsonObjectTemp);
            alListQuesID.add(strQuesID);

            i++;
            cursor.moveToNext();
            cursorQuesDetails.close();

        }

        try {
            json.put(strMainKey, jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // close the cursor
        cursor.close();
        commentsDataSource.close();
        return json;
    }

    /**
     * @param cursor   : Cursor holding data.
     * @param _hashMap : a hashmap with key defined for event tracking and value as
     *                 value of particular column.
     * @return
     * @description This method returns the json object for each column and its
     * value from the given cursor and returns it.
     */
    private JSONObject getJSONObjectForEventTrackingnew(Cursor cursor,
                                                        HashMap<String, String> _hashMap) {

        JSONObject json = new JSONObject();
        // Rewinds so that a description is always read from the first joined row, whatever
        // position the caller left.
        cursor.moveToFirst();

        // iterate over hashmap and get values from the corresponding columns
        // of
        // cursor
        for (Map.Entry<String, String> entry : _hashMap.entrySet()) {
            String strKey = entry.getKey();
            String strValue = entry.getValue();
            try {
                // Any key containing "question_id", including question_ids, gets the description
                // of the first joined row instead of its own value when the details cursor has a
                // row. It must then have a description column, or this read fails.
                if (strKey.contains("question_id") && cursor.getCount() > 0) {
                    json.put(strKey, cursor.getString(cursor
                            .getColumnIndex("description")));
                } else {
                    // Html.fromHtml parses the text and stores a Spanned, whose text is written
                    // when the JSON is serialized. For example, "<b>5</b>" ends up as 5 and "a
                    // &amp; b" as "a & b". A null column value becomes the text "null" because of
                    // the "" + concatenation.
                    json.put(strKey, Html.fromHtml("" + strValue));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return json;
    }

    private JSONObject getJSONObjectForEventTracking(Cursor cursor) {

        JSONObject json = new JSONObject();
        String col_nm;

        for (int i = 0; i < cursor.getColumnCount(); i++) {

            col_nm = cursor.getColumnName(i);

            if (col_nm.equals("finalQuestionsId"))
                continue;

            if (col_nm.equals("allquestionvalues"))
                continue;
        }

        return json;
    }

    /**
     * Same loop as the other list readers: an empty result gives an empty list, and the cursor is
     * closed before returning.
     */
    public ArrayList<GroupQuizLogsBean> getAllGroupResultLogsBeansData(String queryString) {
        ArrayList<GroupQuizLogsBean> listData = new ArrayList<GroupQuizLogsBean>();
        Cursor cursor = database.rawQuery(queryString, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            GroupQuizLogsBean comment = cursorToResultLogsBeanContentG(cursor);
            listData.add(comment);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return listData;
    }

    /**
     * Only id and breadcrumb come from fixed positions 0 and 1. Every other field is looked up by
     * name, so the query must include each named column.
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

        comment.setDate_time(cursor.getString(cursor.getColumnIndex("date_time")));

        return comment;
    }

    /**
     * Adds one object from getJSONObjectForEventTracking per row, so the array length equals the
     * row count.
     */
    public JSONObject getAllevent_tracking(String strMainKey, String strQuery) {
        JSONObject json = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        Cursor cursor = database.rawQuery(strQuery, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            JSONObject comment = getJSONObjectForEventTracking(cursor);
            jsonArray.put(comment);
            cursor.moveToNext();
        }

        try {
            json.put(strMainKey, jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // close the cursor
        cursor.close();
        return json;
    }

    public ArrayList<UserPaperSettingBean> getAllUserPaperSettingBeansData(String queryString) {
        ArrayList<UserPaperSettingBean> listData = new ArrayList<UserPaperSettingBean>();
        Cursor cursor = database.rawQuery(queryString, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            UserPaperSettingBean comment = cursorToUserPaperSettingBeanContent(cursor);
            listData.add(comment);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return listData;
    }

    /**
     * Reads 22 columns by position, 0 through 21, with the first two as ints. The query must
     * return at least that many columns, in this order.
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
     * Gets the data from user_paper_settings as a JSON object under the given key.
     */
    public JSONObject getAlluserpapersettings(String strMainKey, String strQuery,
                                              Context context) {
        // Like getAllevent_trackingdb, but each row carries a comma list in question_ids. All
        // listed ids are matched with IN. The question_ids key then gets only the first matching
        // question's description, because of the rule in getJSONObjectForEventTrackingnew.
        JSONObject json = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        Cursor cursor = database.rawQuery(strQuery, null);
        int i = 0;
        cursor.moveToFirst();

        final ArrayList<String> alListQuesID = new ArrayList<String>();

        CommentsDataSource commentsDataSource = new CommentsDataSource(
                context);

        commentsDataSource.open();

        while (i < cursor.getCount()) {
            final String strQuesID = cursor.getString(cursor
                    .getColumnIndex("question_ids"));
            // The id list goes through toSqlInList, so each id becomes a separately escaped
            // literal instead of raw text in the IN clause.
            String strQueryQuesDetails = "SELECT * FROM questions q left join content_types ct ON q.content_id=ct.content_id WHERE q.question_id IN(" + toSqlInList(strQuesID) + ") AND ct.type_id='13'";

            final Cursor cursorQuesDetails = commentsDataSource
                    .GetQuestionsDetails(strQueryQuesDetails);

            cursorQuesDetails.moveToFirst();
            // get string of column names
            HashMap<String, String> map = new HashMap<String, String>();
            for (int jj = 0; jj < cursor.getColumnCount(); jj++) {
                map.put(cursor.getColumnName(jj), cursor.getString(jj));
            }

            final JSONObject jsonObjectTemp = getJSONObjectForEventTrackingnew(
                    cursorQuesDetails, map);

            jsonArray.put(jsonObjectTemp);
            alListQuesID.add(strQuesID);

            i++;
            cursor.moveToNext();

            cursorQuesDetails.close();
        }

        cursor.moveToFirst();

        try {
            json.put(strMainKey, jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // close the cursor
        cursor.close();
        commentsDataSource.close();
        return json;
    }

    /**
     * Turns a comma list into escaped SQL literals. Each part is trimmed, and one pair of
     * surrounding single quotes is stripped before escaping. For example, "12, '34',x'y" gives
     * '12','34','x''y'. A null list gives NULL, so IN(NULL) matches no row. Java's split drops
     * trailing empty parts, so "1,2," yields only two ids.
     */
    private static String toSqlInList(String ids) {
        if (ids == null) {
            return "NULL";
        }
        StringBuilder sb = new StringBuilder();
        for (String id : ids.split(",")) {
            String v = id.trim();
            if (v.length() >= 2 && v.startsWith("'") && v.endsWith("'")) {
                v = v.substring(1, v.length() - 1);
            }
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(DatabaseUtils.sqlEscapeString(v));
        }
        return sb.toString();
    }

    // close database
    public void close() throws Exception {

        // Closes the handle from open() directly. Without open() this throws a
        // NullPointerException, and any close failure reaches the caller.
        database.close();

    }


}
