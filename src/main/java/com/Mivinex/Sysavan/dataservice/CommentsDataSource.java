/*
 * Reads rows from the app's SQLite database and turns them into JSON text or lists of beans. A
 * caller builds an instance with a SQL string, calls open() to set the shared static database
 * handle, then calls one getter. Each getter runs the stored query, walks the cursor from the
 * first row to past the last, and hands each row to a private mapper. Because the handle is
 * static, every instance uses whatever the latest open() assigned, and close() on any instance
 * shuts it for all. A getter called before any open() hits a null handle and throws
 * NullPointerException.
 */
package com.Mivinex.Sysavan.dataservice;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentsDataSource {

    // Database fields
    private String str_board_containerId;
    /**
     * Comes from NewDatabaseHelperSingletonEnum rather than being built here; open() takes the
     * database from it and close() closes it.
     */
    private NewDatabaseHelper ndbHelper;

    /**
     * Static, so one handle is shared by every instance: a later open() replaces it and any
     * close() affects all users.
     */
    public static SQLiteDatabase database;
    /**
     * Run by getAllLevels, getContentIds, getQuestionIds and getQuestionsDetails_MCQ; it stays ""
     * unless the three-argument constructor is used, so those getters need that constructor.
     */
    String SQLQuery = "";
    String tableName = "";

    /**
     * Leaves SQLQuery empty, so only open, close, str_getDbPath and GetQuestionsDetails (which
     * takes its own SQL) are useful on such an instance.
     */
    public CommentsDataSource(Context context) {

        ndbHelper = NewDatabaseHelperSingletonEnum.getInstance(context);

    }

    public CommentsDataSource(Context context, String strSQLQuery, String strTableName) {
        tableName = strTableName;
        SQLQuery = strSQLQuery;
        ndbHelper = NewDatabaseHelperSingletonEnum.getInstance(context);
    }

    public String str_getDbPath() {
        return ndbHelper.str_db_path();
    }

    /**
     * Must run before any query method, since they all read the static handle assigned here.
     */
    public void open() throws SQLException {

        database = ndbHelper.getWritableDatabase();

    }

    public void close() {

        // Closes the helper first, then the handle; any exception, including a
        // NullPointerException when open() was never called, is caught so close() itself never
        // throws.
        try {
            ndbHelper.close();
            database.close();

        } catch (Exception e) {
        }

    }

    /**
     * The parameter shadows the SQLQuery field, so the caller's SQL runs instead of the stored
     * one; the caller owns the returned cursor and must close it.
     */
    public Cursor GetQuestionsDetails(String SQLQuery) {
        return database.rawQuery(SQLQuery, null);
    }

    /**
     * Maps rack_type_id (as a string key) to type_name, e.g. rows (3,"Shelf") and (5,"Bin") give
     * {"3":"Shelf","5":"Bin"}; a repeated id keeps the last row's name, and an empty result gives
     * "{}".
     */
    public String getAllLevels() {
        JSONObject jsonAllLevels = new JSONObject();

        Cursor cursor = database.rawQuery(SQLQuery, null);

        // On an empty result moveToFirst fails and isAfterLast is true, so the loop body never
        // runs and the result is empty.
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            // A JSONException only skips the current row; the loop still advances.
            try {
                jsonAllLevels.put(String.valueOf(cursor.getInt(cursor.getColumnIndex("rack_type_id"))), cursor.getString(cursor
                        .getColumnIndex("type_name")));
            } catch (JSONException e) {
            }
            cursor.moveToNext();
        }
        cursor.close();

        return jsonAllLevels.toString();
    }

    /**********************************
     * Content_table functions
     **********************************/

    public ArrayList<ContentIdsBean> getContentIds() {

        ArrayList<ContentIdsBean> arrobjContentIds = new ArrayList<ContentIdsBean>();
        ContentIdsBean objContentIds;

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        arrobjContentIds.clear();
        while (cursor.isAfterLast() == false) {
            objContentIds = cursorToContentIds(cursor);
            arrobjContentIds.add(objContentIds);
            cursor.moveToNext();
        }
        cursor.close();

        // Logs the row count at error level on every call.
        Log.e("dfdfdfd", "arrobjContentIds :: -- " + arrobjContentIds.size());
        return arrobjContentIds;
    }

    // Optional columns fall back to "" or -1 when absent from the query or null
    private ContentIdsBean cursorToContentIds(Cursor cursor) {

        // content_id, service_name and service_type are read without the -1 check used below, so
        // the query must select them.
        ContentIdsBean objContentIds = new ContentIdsBean();
        objContentIds.setmContentId(cursor.getInt(cursor.getColumnIndex("content_id")));
        objContentIds.setmServiceName(cursor.getString(cursor.getColumnIndex("service_name")));

        // getColumnIndex returns -1 when the query did not select the column and isNull catches
        // SQL NULL; both cases give "". For example, a query selecting only the three required
        // columns yields folder "", template -1, type_id -1 and so on.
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

        // Integer fields use -1 as "absent", so a stored -1 cannot be told apart from a missing or
        // NULL value.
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

        // cc_status follows the same rule as the other status columns: -1 when unselected or NULL.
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

        // Last optional column; the fully populated bean is returned after this.
        if (cursor.getColumnIndex("pm_status") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("pm_status"))) {
                objContentIds.setPaper_master_pm_status(cursor.getInt(cursor.getColumnIndex("pm_status")));
            } else {
                objContentIds.setPaper_master_pm_status(-1);
            }
        } else {
            objContentIds.setPaper_master_pm_status(-1);
        }

        return objContentIds;
    }

    /**********************************
     * Content_Question_Media functions
     **********************************/
    public ArrayList<ContentQuestionMediaBean> getQuestionIds() {

        ArrayList<ContentQuestionMediaBean> arrQuestionIds = new ArrayList<ContentQuestionMediaBean>();
        ContentQuestionMediaBean objQuestionIds;

        // Rows are appended in the order the query returns them; an empty result gives an empty
        // list.
        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            objQuestionIds = cursorToQuestionIds(cursor);
            arrQuestionIds.add(objQuestionIds);
            cursor.moveToNext();
        }
        cursor.close();

        return arrQuestionIds;
    }

    /**
     * All four columns are read without a -1 check, so the query must select each of them.
     */
    private ContentQuestionMediaBean cursorToQuestionIds(Cursor cursor) {

        ContentQuestionMediaBean objQuestionIds = new ContentQuestionMediaBean();
        objQuestionIds.setContent_id(cursor.getInt(cursor.getColumnIndex("content_id")));
        objQuestionIds.setContent_question_media(cursor.getInt(cursor.getColumnIndex("content_question_media_id")));
        objQuestionIds.setMedia_id(cursor.getInt(cursor.getColumnIndex("media_id")));
        objQuestionIds.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));

        return objQuestionIds;
    }

    /**********************************
     * questionTypeQuestionsDetailsBeanArr functions
     **********************************/
    public ArrayList<QuestionTypeQuestionsDetailsBean> getQuestionsDetails_MCQ() {

        // Same cursor walk as the other getters, one bean per row in query order.
        ArrayList<QuestionTypeQuestionsDetailsBean> questionTypeQuestionsDetailsBeanArr = new ArrayList<QuestionTypeQuestionsDetailsBean>();
        QuestionTypeQuestionsDetailsBean objTypeQuestionsDetailsBean;

        Cursor cursor = database.rawQuery(SQLQuery, null);

        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            objTypeQuestionsDetailsBean = cursorToQuestionsDetails_MCQ(cursor);
            questionTypeQuestionsDetailsBeanArr.add(objTypeQuestionsDetailsBean);
            cursor.moveToNext();
        }
        cursor.close();

        return questionTypeQuestionsDetailsBeanArr;
    }

    private QuestionTypeQuestionsDetailsBean cursorToQuestionsDetails_MCQ(Cursor cursor) {

        QuestionTypeQuestionsDetailsBean objTypeQuestionsDetailsBean = new QuestionTypeQuestionsDetailsBean();
        objTypeQuestionsDetailsBean.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));
        // is_sub_question and the other integer columns here are read unguarded, so the query must
        // select them.
        objTypeQuestionsDetailsBean.setIs_sub_question(cursor.getInt(cursor.getColumnIndex("is_sub_question")));
        objTypeQuestionsDetailsBean.setQues_marks(cursor.getInt(cursor.getColumnIndex("ques_marks")));
        // A null value becomes "".
        objTypeQuestionsDetailsBean.setQuestion_teacher_desc(cursor.isNull(cursor.getColumnIndex("question_teacher_desc")) ? "" : cursor.getString(cursor.getColumnIndex("question_teacher_desc")));
        objTypeQuestionsDetailsBean.setQuestion_type_master_id(cursor.getInt(cursor.getColumnIndex("question_type_master_id")));

        // Must not be NULL: getString would return null and the indexOf call below would throw.
        String question_text = cursor.getString(cursor.getColumnIndex("question"));

        // Turn absolute "/ckfinder" paths into relative ones
        if (question_text.indexOf("/ckfinder") != -1) {
            // Replaces every occurrence, e.g. src="/ckfinder/a.png" becomes src="ckfinder/a.png".
            question_text = question_text.replace("/ckfinder", "ckfinder");
        }

        objTypeQuestionsDetailsBean.setQuestion_text(question_text);
        objTypeQuestionsDetailsBean.setStatus_master_id(cursor.getInt(cursor.getColumnIndex("status_master_id")));
        objTypeQuestionsDetailsBean.setDifficulty_master_id(cursor.getInt(cursor.getColumnIndex("difficulty_master_id")));
        objTypeQuestionsDetailsBean.setKnowledge_and_understanding(cursor.getInt(cursor.getColumnIndex("knowledge_and_understanding")));
        objTypeQuestionsDetailsBean.setSkill_and_application(cursor.getInt(cursor.getColumnIndex("skill_and_application")));
        // The setter is spelled setQuestion_tye but receives the question_type column.
        objTypeQuestionsDetailsBean.setQuestion_tye(cursor.getString(cursor.getColumnIndex("question_type")));

        // Logs each mapped question_id at error level, once per row.
        Log.e("EM", "Question Id::" + cursor.getInt(cursor.getColumnIndex("question_id")));
        return objTypeQuestionsDetailsBean;
    }

}
