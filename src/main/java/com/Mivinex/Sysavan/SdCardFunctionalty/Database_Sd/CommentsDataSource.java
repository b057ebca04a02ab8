/*
 * Reads and writes the app's local SQLite database and turns query rows into bean objects for
 * racks (boards, classes, subjects), services, content ids, titles, questions, answer options,
 * papers, lesson schedules and quiz logs. Many readers take no SQL argument: they run the query
 * held in the SQLQuery field, walk the cursor from the first row to past the last, hand each row
 * to a private cursorTo... mapper and close the cursor. Every instance shares one static
 * SQLiteDatabase handle, so open() must be called before any reader, and close() ends access for
 * all instances. The service-loading chain, which starts at getProductGroupServices_NEW or
 * getProductGroupServices, runs nested queries for sub-services, repository ids, content ids and
 * titles, and it reassigns SQLQuery along the way, so afterwards the field no longer holds the
 * caller's query. Several question, answer and file-path columns are passed through
 * EmCryptoService.decryptString before they are stored on a bean.
 */
package com.Mivinex.Sysavan.SdCardFunctionalty.Database_Sd;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import com.com.em.bean.AddQuesBean;
import com.com.em.bean.AllPdfPathDetailsBean;
import com.com.em.bean.AnswerGroupBean;
import com.com.em.bean.AnswerListBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.BoardChapterClassBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.ClassModel;
import com.com.em.bean.ClassWiseSubjectBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.ContainerDetailsBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.ContentFileMediaBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.ContentIdsBean;
import com.com.em.bean.ContentTypesBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.FormulaDetailBean;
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
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.PaperServiceDetailBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.PaperSetDetailsBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.PaperTypeQuestionsDetailsBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.ProductGroupsBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.ProductServiceBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.QuestionTableBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.ResultLogsBean;
import com.com.em.bean.SchedulerCalenderBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.SelectedAnswerBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.SelectedQuestionBeans;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.SetDetailsBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.SubjectModel;
import com.com.em.bean.SwfTemplateDetailsBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.UserPaperSettingBean;
import com.Mivinex.Sysavan.SdCardFunctionalty.Bean.UserTestAnswerBean;
import com.com.em.bean.UsersBean;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.util.LogEm;
import com.Mivinex.Sysavan.SdCardFunctionalty.Util.ServiceTypeEnum;
import com.com.em.bean.AnswerDetailsBean;
import com.Mivinex.Sysavan.dataservice.ContentQuestionMediaBean;
import com.Mivinex.Sysavan.dataservice.NewDatabaseHelper;
import com.Mivinex.Sysavan.dataservice.NewDatabaseHelperSingletonEnum;
import com.Mivinex.Sysavan.dataservice.QuestionTypeQuestionsDetailsBean;
import com.com.em.util.Constants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentsDataSource {
    /**
     * Static, so every instance reads and writes through the same handle. Calling open() on any
     * instance replaces the handle for all of them, and close() on any instance closes it for all.
     * The methods below assume it is open and do not check it before calling rawQuery, insert or
     * execSQL.
     */
    public static SQLiteDatabase database;
    /**
     * Obtained from NewDatabaseHelperSingletonEnum.getInstance. open() asks it for the database
     * handle, and close() closes it before closing that handle.
     */
    private NewDatabaseHelper ndbHelper;
    /**
     * Query text run by every reader that takes no SQL argument. The three-argument constructor
     * sets it. cursorToProductGroupServices_NEW, AddSubServiceListing_ContentIds and
     * getTitlesForCRSTitleType overwrite it, so a reader called after those on the same instance
     * runs their last query, not the constructor's.
     */
    String SQLQuery = "";
    /**
     * Table name paired with SQLQuery. The constructor stores it, and the service helpers reassign
     * it to the table their next query reads, such as "main_content", "content_crs" or one of the
     * two repository tagging tables.
     */
    String tableName = "";
    /**
     * Board container id remembered from the last getProductGroupServices_NEW call.
     * AddSubServiceListing_ContentIds reads it to find repository container ids, so that lookup
     * depends on getProductGroupServices_NEW having run earlier on this same instance; before that
     * it is null.
     */
    private String str_board_containerId;
    /**
     * Overwritten with the service name, column 1, of each row that
     * cursorToProductGroupServices_NEW maps, so after a service listing it holds the name of the
     * last row mapped.
     */
    private String isNcertEbook = "";

    /**
     * Leaves SQLQuery and tableName empty, so the no-argument readers have no query to run. Use
     * this form for methods that take or build their own SQL, or for the service chain, which sets
     * SQLQuery itself.
     */
    public CommentsDataSource(Context context) {
        this.ndbHelper = NewDatabaseHelperSingletonEnum.getInstance(context);

    }

    /**
     * Stores the query that the no-argument readers will run and the table it targets. open()
     * still has to be called before any of them.
     */
    public CommentsDataSource(Context context, String sqlquery, String table) {
        this.tableName = table;
        this.SQLQuery = sqlquery;
        this.ndbHelper = NewDatabaseHelperSingletonEnum.getInstance(context);

    }

    public String str_getDbPath() {
        return ndbHelper.str_db_path();
    }

    /**
     * Any handle already open in the shared static field is closed first and then replaced with
     * the helper's readable database. Because the field is shared, this also swaps the handle
     * under every other instance. Exceptions are printed and swallowed, so a caller cannot tell
     * from this call whether opening succeeded.
     */
    public void open() throws SQLException {
        try {
            if (database != null) {
                if (database.isOpen()) {
                    database.close();
                }
            }
            database = ndbHelper.getReadableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the helper first and then the shared handle. Any exception is ignored, including the
     * one raised when open() was never called and the field is still null.
     */
    public void close() {
        try {
            ndbHelper.close();
            database.close();
        } catch (Exception e) {
        }
    }

    /**
     * Runs the caller's SQL, not SQLQuery. The caller owns the returned cursor: it is neither
     * moved nor closed here, so the caller must position it before reading and must close it.
     */
    public Cursor GetQuestionsDetails(String sqlQuery) {
        Cursor cursor = database.rawQuery(sqlQuery, null);
        return cursor;
    }

    /**
     * Builds a JSON object that maps rack_type_id, as a string key, to type_name, one entry per
     * row. Example: rows (3, "Board") and (4, "Class") give {"3":"Board","4":"Class"}. A repeated
     * id keeps the last row's name because put replaces the earlier value. An empty result gives
     * "{}".
     */
    public String getAllLevels() {
        JSONObject enhanced_answer = new JSONObject();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            try {
                enhanced_answer.put(String.valueOf(cursor.getInt(cursor.getColumnIndex("rack_type_id"))), cursor.getString(cursor.getColumnIndex("type_name")));
            } catch (JSONException e) {
            }
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return enhanced_answer.toString();
    }

    /**
     * Fills the caller's map instead of returning a new one, so existing entries stay and a row
     * whose id is already present overwrites it. A row that fails to read is skipped silently, and
     * the loop carries on with the next row.
     */
    public void getRackTypeInfo(HashMap<String, String> hashmap) {

        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            try {
                hashmap.put(cursor.getString(cursor.getColumnIndex("rack_type_id")), cursor.getString(cursor.getColumnIndex("type_name")));
            } catch (Exception e) {
            }
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
    }

    /**
     * One ClassModel per row of SQLQuery, in cursor order. On an empty result moveToFirst leaves
     * the cursor past the end, so the loop never runs and an empty list is returned.
     */
    public ArrayList<ClassModel> getAllClassData() {
        ArrayList<ClassModel> comments = new ArrayList<ClassModel>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ClassModel comment = null;
            comment = cursorToBoardClass(cursor);
            comments.add(comment);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return comments;
    }

    /**
     * Returns the live cursor for SQLQuery without moving or closing it; the caller must position
     * it and close it.
     */
    public Cursor getClassData() {
        Cursor cursor = database.rawQuery(SQLQuery, null);
        return cursor;
    }

    /**
     * Reads every column by name, so the query must select all fifteen of them, including the
     * column named "order". getColumnIndex returns -1 for any name the query lacks.
     */
    private ClassModel cursorToBoardClass(Cursor cursor) {
        ClassModel classModel = new ClassModel();
        classModel.setmRack_id(cursor.getInt(cursor.getColumnIndex("rack_id")));
        classModel.setmRank_container_id(cursor.getInt(cursor.getColumnIndex("rack_container_id")));
        classModel.setmRank_name_id(cursor.getInt(cursor.getColumnIndex("rack_name_id")));
        classModel.setmRank_type_id(cursor.getInt(cursor.getColumnIndex("rack_type_id")));
        classModel.setmClient_status(cursor.getInt(cursor.getColumnIndex("client_status")));
        classModel.setmOrder(cursor.getInt(cursor.getColumnIndex("order")));
        classModel.setmStatus(cursor.getInt(cursor.getColumnIndex("status")));
        classModel.setmUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
        classModel.setmParent_path(cursor.getString(cursor.getColumnIndex("parent_path")));
        classModel.setmDepth(cursor.getInt(cursor.getColumnIndex("depth")));
        classModel.setmTimestamp(cursor.getString(cursor.getColumnIndex("timestamp")));
        classModel.setmUpdate_flg(cursor.getString(cursor.getColumnIndex("update_flg")));
        classModel.setmName(cursor.getString(cursor.getColumnIndex("name")));
        classModel.setmCode(cursor.getInt(cursor.getColumnIndex("code")));
        classModel.setmLanguage(cursor.getString(cursor.getColumnIndex("language")));
        return classModel;
    }

    /**
     * rackNameId is copied unchanged onto every model as its selected sub rack name id. rackTypeId
     * decides whether cursorToSubjectClass also builds a search breadcrumb for each row.
     */
    public ArrayList<SubjectModel> getAllSubjectClassData(int rackNameId, String rackTypeId) {
        ArrayList<SubjectModel> arrRackNames = new ArrayList<>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        SubjectModel rackNames;
        while (!cursor.isAfterLast()) {
            rackNames = null;
            rackNames = cursorToSubjectClass(cursor, rackNameId, rackTypeId);
            arrRackNames.add(rackNames);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return arrRackNames;
    }

    /**
     * Maps one rack row. Only when rackTypeId is exactly "32" and parent_path contains a comma
     * does it run a second query for the racks listed in parent_path; in every other case the
     * breadcrumb fields stay unset.
     */
    private SubjectModel cursorToSubjectClass(Cursor cursor, int sub_RackNameId, String rackTypeId) {
        SubjectModel rackNames = new SubjectModel();
        rackNames.setmRank_id(cursor.getInt(cursor.getColumnIndex("rack_id")));
        rackNames.setmRank_container_id(cursor.getInt(cursor.getColumnIndex("rack_container_id")));
        rackNames.setmRank_name_id(cursor.getInt(cursor.getColumnIndex("rack_name_id")));
        rackNames.setmRank_type_id(cursor.getInt(cursor.getColumnIndex("rack_type_id")));
        rackNames.setmClient_status(cursor.getInt(cursor.getColumnIndex("client_status")));
        rackNames.setmOrder(cursor.getInt(cursor.getColumnIndex("order")));
        rackNames.setmStatus(cursor.getInt(cursor.getColumnIndex("status")));
        rackNames.setmUser_id(cursor.getInt(cursor.getColumnIndex("user_id")));
        rackNames.setmParent_path(cursor.getString(cursor.getColumnIndex("parent_path")));
        // parent_path is inserted directly into the IN list, so it must be a comma-separated list
        // of numeric rack ids such as "1,7,23". Only active racks (client_status 1 and status 1)
        // come back.
        if (("32").equals(rackTypeId) && rackNames.getmParent_path() != null && rackNames.getmParent_path().indexOf(",") != -1) {
            Cursor cursor2 = null;
            try {
                ArrayList<SubjectModel> breadcrumb_for_search = new ArrayList<>();
                StringBuffer breadcrump_search = new StringBuffer();
                cursor2 = database.rawQuery("select rack_id,rn.name, rr.rack_container_id, rr.rack_type_id, rr.rack_name_id,rr.parent_path " +
                        " from resource_rack rr join rack_name rn on rr.rack_name_id = rn.rack_name_id " +
                        "where rack_id IN(" + rackNames.getmParent_path() + ") and rr.client_status=1 and rr.status=1", null);
                LogEm.e("EM", "--getReckNAmes for Search Breadcrumb----select rack_id,rn.name, rr.rack_container_id, rr.rack_type_id, rr.rack_name_id,rr.parent_path " +
                        " from resource_rack rr join rack_name rn on rr.rack_name_id = rn.rack_name_id " +
                        "where rack_id IN(" + rackNames.getmParent_path() + ") and rr.client_status=1 and rr.status=1");
                // Each ancestor row becomes a small SubjectModel holding only its id, full name
                // and rack type id, which is kept in breadcrumb_for_search next to the joined
                // text.
                if (cursor2.moveToFirst()) {
                    do {
                        SubjectModel rackNames1 = new SubjectModel();
                        rackNames1.setmRank_id(cursor2.getInt(cursor2.getColumnIndex("rack_id")));
                        String sub_subj_name = cursor2.getString(cursor2.getColumnIndex("name"));
                        rackNames1.setmName(sub_subj_name);
                        // A name longer than 12 characters is cut to its first 12 characters plus
                        // "..": "Physical Science" becomes "Physical Sci..". The full name stays
                        // on rackNames1; only the breadcrumb text is shortened.
                        if (sub_subj_name != null && sub_subj_name.length() > 12) {
                            sub_subj_name = sub_subj_name.substring(0, 12) + "..";
                        }
                        // Ancestors are appended in the order the second query returns them, not
                        // in parent_path order, each one followed by "/".
                        breadcrump_search.append(sub_subj_name + "/");
                        LogEm.e("EM", "000000000000000000:::>" + sub_subj_name);
                        rackNames1.setmRank_type_id(cursor2.getInt(cursor2.getColumnIndex("rack_type_id")));
                        breadcrumb_for_search.add(rackNames1);
                    } while (cursor2.moveToNext());
                }

                rackNames.setBreadcrumb_for_search(breadcrumb_for_search);
                // Drops the trailing "/": "Grade 9/Physical Sci../" becomes "Grade 9/Physical
                // Sci..". If no ancestor row came back, the buffer is empty and substring(0, -1)
                // throws. The empty catch swallows that, so only the empty list set on the line
                // above remains.
                rackNames.setBreadcrumb_search(breadcrump_search.toString().substring(0, breadcrump_search.toString().length() - 1));
            } catch (Exception e) {
            } finally {
                if (cursor2 != null)
                    cursor2.close();
            }
        }
        rackNames.setmDepth(cursor.getInt(cursor.getColumnIndex("depth")));
        rackNames.setmTimestamp(cursor.getString(cursor.getColumnIndex("timestamp")));
        rackNames.setmUpdate_flg(cursor.getString(cursor.getColumnIndex("update_flg")));
        rackNames.setmName(cursor.getString(cursor.getColumnIndex("name")));
        // A NULL code column falls back to the fixed string "#2251C9". Any non-null value, even an
        // empty one, is kept as it is.
        if (cursor.getString(cursor.getColumnIndex("code")) != null) {
            rackNames.setmCode(cursor.getString(cursor.getColumnIndex("code")));
        } else {
            rackNames.setmCode("#2251C9");
        }
        rackNames.setmLanguage(cursor.getString(cursor.getColumnIndex("language")));
        rackNames.setSelected_sub_rack_name_id(sub_RackNameId);
        return rackNames;
    }


    /**
     * Builds a SubjectModel from constants alone without touching the database. Every id is
     * -11111, the name is "ebook", order is 2, depth is 1, and the selected sub rack name id is
     * also -11111.
     */
    private SubjectModel cursorToSubjectClassForEbookManagement() {
        SubjectModel rackNames = new SubjectModel();
        rackNames.setmRank_id(-11111);
        rackNames.setmRank_container_id(-11111);
        rackNames.setmRank_name_id(-11111);
        rackNames.setmRank_type_id(-11111);
        rackNames.setmClient_status(0);
        rackNames.setmOrder(2);
        rackNames.setmStatus(1);
        rackNames.setmUser_id(1);
        rackNames.setmParent_path("");
        rackNames.setmDepth(1);
        rackNames.setmTimestamp("");
        rackNames.setmUpdate_flg("0");
        rackNames.setmName("ebook");
        rackNames.setmCode("#FF4000");
        rackNames.setmLanguage("english");
        rackNames.setSelected_sub_rack_name_id(-11111);

        return rackNames;
    }


    /**
     * Reads the "value" column from the first row of SQLQuery. The query must return at least one
     * row: on an empty result the cursor sits past the end, getString throws, and nothing here
     * catches it.
     */
    public String getBordlevelval() {
        String bord_level_val = "";
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        bord_level_val = cursor.getString(cursor.getColumnIndex("value"));
//		 make sure to close the cursor
        cursor.close();
        return bord_level_val;
    }

    /**
     * Same first-row read but from the "name" column. Any failure, including an empty result, is
     * caught, and the default "" is returned.
     */
    public String getBordlevelvalName() {
        String bord_level_val = "";
        try {
            Cursor cursor = database.rawQuery(SQLQuery, null);
            cursor.moveToFirst();
            bord_level_val = cursor.getString(cursor.getColumnIndex("name"));
//		 make sure to close the cursor
            cursor.close();
        } catch (Exception e) {
        }
        return bord_level_val;
    }

    /**
     * One ProductGroupsBean per row of SQLQuery, read by column name; an empty result gives an
     * empty list.
     */
    public ArrayList<ProductGroupsBean> getProductGroups() {
        ArrayList<ProductGroupsBean> arrProductGroupsBeans = new ArrayList<>();

        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ProductGroupsBean productGroupsBean = null;
            productGroupsBean = cursorToProductGroups(cursor);
            arrProductGroupsBeans.add(productGroupsBean);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return arrProductGroupsBeans;
    }

    /**
     * Expects dashboard_group_id, group_name, parent_id, product_board_id and status in the result
     * set.
     */
    private ProductGroupsBean cursorToProductGroups(Cursor cursor) {
        ProductGroupsBean productGroupsBean = new ProductGroupsBean();
        productGroupsBean.setmDashboardGroupId(cursor.getInt(cursor.getColumnIndex("dashboard_group_id")));
        productGroupsBean.setmGroupName(cursor.getString(cursor.getColumnIndex("group_name")));
        productGroupsBean.setmParentId(cursor.getInt(cursor.getColumnIndex("parent_id")));
        productGroupsBean.setmProductBoardId(cursor.getInt(cursor.getColumnIndex("product_board_id")));
        productGroupsBean.setmStatus(cursor.getInt(cursor.getColumnIndex("status")));
        return productGroupsBean;
    }

    /**
     * Each row goes through cursorToProductGroupServices, which runs three more queries per row
     * and rewrites SQLQuery. The outer cursor was opened before that, so its rows are unaffected,
     * but afterwards SQLQuery holds the last content-id query.
     */
    public ArrayList<ProductServiceBean> getProductGroupServices() {
        ArrayList<ProductServiceBean> arrProductGroupServices = new ArrayList<ProductServiceBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ProductServiceBean productGroupServices = null;
            productGroupServices = cursorToProductGroupServices(cursor);
            arrProductGroupServices.add(productGroupServices);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return arrProductGroupServices;
    }

    /**
     * Lists the services of a board group. Each row of SQLQuery, whose columns are board service
     * id, name, type, content folder and template id, is expanded by
     * cursorToProductGroupServices_NEW. Rows whose type is one of the two ebook names are kept
     * only when SERVICE_EBOOK_ID is 0. Otherwise they are dropped, and a single synthetic ebook
     * entry carrying SERVICE_EBOOK_ID is appended after all the other rows. Example: rows [Video,
     * ebook] with SERVICE_EBOOK_ID 57 give [Video, synthetic 57]; with 0 they give [Video, ebook].
     */
    public ArrayList<ProductServiceBean> getProductGroupServices_NEW(String SubjectID, String ChapterID, int GroupId, int BoardId, String str_board_containerId, int SERVICE_EBOOK_ID, boolean isDeafaultBoard) {
        ArrayList<ProductServiceBean> arrProductGroupServices = new ArrayList<ProductServiceBean>();
        // Stored on the instance so that AddSubServiceListing_ContentIds, reached later through
        // the sub-service mapping, uses the same board container.
        this.str_board_containerId = str_board_containerId;
        LogEm.e("Em", "::::::::::::::::::::::getProductGroupServices_NEW:::::::::::::" +
                "SubjectID:" + SubjectID + " ChapterID:::" + ChapterID + " GroupId::" + GroupId +
                " BoardId:" + BoardId + " board_containerId: " + str_board_containerId +
                "::::::Is Ebook Available in Internal Db::" + SERVICE_EBOOK_ID);
        // SQLQuery is read once here, before any row mapping reassigns it, so the rows walked
        // below are those of the caller's query.
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ProductServiceBean productGroupServices = null;
                LogEm.e("Em", ":::::::::::::Service type:::::::::::::::" + cursor.getString(2) + ":::::::::Service  Name:::::::::" + cursor.getString(1));
                // Column 2 is the service type. A NULL type is never treated as ebook and always
                // takes the else branch, where it is mapped normally.
                if (cursor.getString(2) != null && (cursor.getString(2).equalsIgnoreCase("ebook") || cursor.getString(2).equalsIgnoreCase("ncert_ebook"))) {
                    if (SERVICE_EBOOK_ID == 0) {
                        LogEm.e("Em", ":::::::::::::Ncert Ebbok:::::::::::::::::::::");
                        productGroupServices = cursorToProductGroupServices_NEW(SubjectID, ChapterID, cursor, GroupId, BoardId, str_board_containerId, isDeafaultBoard);
                        arrProductGroupServices.add(productGroupServices);
                    }
                    LogEm.e("Em", ":::::::::::::Ncert Ebbok:::::::::::::::::::::");
                } else {
                    productGroupServices = cursorToProductGroupServices_NEW(SubjectID, ChapterID, cursor, GroupId, BoardId, str_board_containerId, isDeafaultBoard);
                    arrProductGroupServices.add(productGroupServices);
                }
                cursor.moveToNext();
            }
        // The appended entry is not read from any cursor. It has fixed type "ebook", an empty
        // content folder and template 0, and it lands at the end of the list wherever the dropped
        // ebook rows sat.
        if (SERVICE_EBOOK_ID != 0) {
            LogEm.e("Em", ":::::::::Ebook service put Value in Bean:::::::::");
            ProductServiceBean productGroupServices = new ProductServiceBean();
            productGroupServices.setmBoard_Service_Id(SERVICE_EBOOK_ID);
            productGroupServices.setmService_Name("ncert_ebook");
            productGroupServices.setmService_Type("ebook");
            productGroupServices.setmContent_Folder_Name("");
            productGroupServices.setmTemplate_Id(0);
            arrProductGroupServices.add(productGroupServices);
        }
//		 make sure to close the cursor
        cursor.close();
        return arrProductGroupServices;
    }

    /**
     * Same mapping as getProductGroupServices, returning the services in row order.
     */
    public ArrayList<ProductServiceBean> getProductGroupServices_New() {
        ArrayList<ProductServiceBean> arrProductGroupServices = new ArrayList<>();

        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ProductServiceBean productGroupServices = null;
            productGroupServices = cursorToProductGroupServices(cursor);
            arrProductGroupServices.add(productGroupServices);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return arrProductGroupServices;
    }

    /**
     * Like getProductGroupServices_New, but runs the SQL it is given.
     * cursorToProductGroupServices_NEW uses it to fetch sub-services. Each sub-service row still
     * passes through cursorToProductGroupServices, so SQLQuery and tableName are rewritten as a
     * side effect.
     */
    public ArrayList<ProductServiceBean> getProductGroupServicesAllList(String SQLQuerySubservices) {
        LogEm.e("EM", "----------------->getProductGroupServicesAllList<--------------111111----------");
        ArrayList<ProductServiceBean> arrProductGroupServices = new ArrayList<>();
        Cursor cursor = database.rawQuery(SQLQuerySubservices, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ProductServiceBean productGroupServices = null;
            productGroupServices = cursorToProductGroupServices(cursor);
            arrProductGroupServices.add(productGroupServices);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return arrProductGroupServices;
    }

    /**
     * Expands one service row into a populated bean. Sub-services are loaded first, and if any
     * exist they are attached and nothing else is done. Otherwise repository container ids and
     * service ids are looked up. The bean is then filled either through the animation path, which
     * finds content ids and then titles by service type, or through the content-id path, which can
     * build a single-level PaperMasterBean. The positional reads below need the cursor's five
     * leading columns in the order id, name, type, folder, template.
     */
    private ProductServiceBean cursorToProductGroupServices_NEW(String SubjectID, String ChapterID, Cursor cursor, int GroupId, int BoardId, String str_board_containerId, boolean isDefaultBoard) {

        ProductServiceBean productGroupServices = new ProductServiceBean();
        SqlQueriesSingletonEnum objSqlQueries = SqlQueriesSingletonEnum.INSTANCE;
        isNcertEbook = cursor.getString(1);
        int boardServiceId = cursor.getInt(0);
        LogEm.e("EM", "----->Board ServiceId---->" + cursor.getInt(0) + "---->Service Name--->" + cursor.getString(1));
        // The sub-service query is built from the group, the board, this row's board service id
        // and the board container. Running it re-enters cursorToProductGroupServices for each
        // sub-service row.
        String SQLQuerySubservices = objSqlQueries.getQueries().getSubServiceForServices(GroupId, BoardId, boardServiceId, str_board_containerId);
        LogEm.e("EM", "--Get SubServices in Servicees---->" + SQLQuerySubservices);
        ArrayList<ProductServiceBean> arrSubServices = getProductGroupServicesAllList(SQLQuerySubservices);
        LogEm.e("EM", "----->Board ServiceId---->" + cursor.getInt(0) + "---->Service Name--->" + cursor.getString(1));
        productGroupServices.setmBoard_Service_Id(boardServiceId);
        productGroupServices.setmService_Name(cursor.getString(1));
        productGroupServices.setmService_Type(cursor.getString(2));
        productGroupServices.setmContent_Folder_Name(cursor.getString(3));
        productGroupServices.setmTemplate_Id(cursor.getInt(4));

        // A service that has sub-services is returned with only its five column values and the
        // sub-service list. Its own repository ids and content ids are never loaded.
        if (arrSubServices.size() > 0) {
            productGroupServices.setArrSubServicesList(arrSubServices);
        } else {
        // Mode 0 reads repository_container_id and mode 1 reads repository_service_id. Only the
        // service ids are stored on the bean; the container ids are used just for the content-id
        // queries below.
        ArrayList<Integer> arContainerId = getRepositoryContainerId_NEW(objSqlQueries.getQueries().getRepositoryContainerId(str_board_containerId), 0);
        ArrayList<Integer> arServiceId = getRepositoryContainerId_NEW(objSqlQueries.getQueries().getRepositoryServiceId(boardServiceId), 1);
        productGroupServices.setRepository_service_id(arServiceId);


        // The match ignores case, so any service name containing "animation", such as "Concept
        // Animations", takes this path.
        if(productGroupServices.getmService_Name().toLowerCase().contains("animation")) {
            // Fills content ids, folder and language, plus the service type when it was null or
            // empty, from the first matching content row. serviceType must be non-null after this
            // for the type checks below.
            productGroupServices = getListOfAnimationContentIdsNew(SubjectID, ChapterID, productGroupServices, arContainerId, isDefaultBoard);
            String serviceType = productGroupServices.getmService_Type();
            // Type TWO takes its titles from getTitlesForCRSTitleType, which repoints SQLQuery at
            // the content_crs title query.
            if (serviceType.equalsIgnoreCase(ServiceTypeEnum.TWO.toString())) {
                Log.e("EM", "SERVICE TYPE : CRS TITLE::LISTING::::");
                LogEm.e("EM", "ServiceTypeEnum: " + ServiceTypeEnum.TWO.toString());
                // With exactly one content id, the first title is marked single-level and tagged
                // with that id, so the caller can open it directly instead of listing titles.
                if (productGroupServices.getObjContentIds().size() == 1) {   // Single level
                    ArrayList arrContentId = new ArrayList();
                    for (int i = 0; i < productGroupServices.getObjContentIds().size(); i++) {
                        int objConId = productGroupServices.getObjContentIds().get(i).getmContentId();
                        arrContentId.add(objConId);
                    }
                    // TextUtils.join turns the ids into the text of an IN list: [101, 102] becomes
                    // "101,102", and a single id 101 becomes "101".
                    String ContentIds = TextUtils.join(",", arrContentId);

                    ArrayList<PaperMasterBean> _arrPaperMasterBeans = getTitlesForCRSTitleType(ContentIds);

                    if (_arrPaperMasterBeans != null && _arrPaperMasterBeans.size() > 0) {
                        _arrPaperMasterBeans.get(0).setSingleLevelFound(true);
                        _arrPaperMasterBeans.get(0).setContent_id(productGroupServices.getObjContentIds().get(0).getmContentId());
                        // The detail bean copies id, name, type, template and repository service
                        // ids from the service and uses the fixed content folder literal below,
                        // whatever folder the service row itself has.
                        PaperServiceDetailBean _objPaperServiceDetailBean = new PaperServiceDetailBean();
                        _objPaperServiceDetailBean.setmBoard_Service_Id(productGroupServices.getmBoard_Service_Id());
                        _objPaperServiceDetailBean.setmContent_Folder_Name("crsemr/public/resources/video");
                        _objPaperServiceDetailBean.setmService_Name(productGroupServices.getmService_Name());
                        _objPaperServiceDetailBean.setmService_Type(productGroupServices.getmService_Type());
                        _objPaperServiceDetailBean.setmTemplate_Id(productGroupServices.getmTemplate_Id());
                        _objPaperServiceDetailBean.setRepository_service_id(productGroupServices.getRepository_service_id());
                        _arrPaperMasterBeans.get(0).setObjPaperServiceDetailBean(_objPaperServiceDetailBean);
                        productGroupServices.setPaperServiceDetailBean(_objPaperServiceDetailBean);
                        productGroupServices.setArrPaperMasterBeans(_arrPaperMasterBeans);
                    }

                } else if (productGroupServices.getObjContentIds().size() > 1) { // n level
                    ArrayList arrContentId = new ArrayList();
                    for (int i = 0; i < productGroupServices.getObjContentIds().size(); i++) {
                        int objConId = productGroupServices.getObjContentIds().get(i).getmContentId();
                        arrContentId.add(objConId);
                    }

                    String ContentIds = TextUtils.join(",", arrContentId);
                    ArrayList<PaperMasterBean> _arrPaperMasterBeans = getTitlesForCRSTitleType(ContentIds);
                    // With no titles nothing is attached, and the bean keeps only its content ids
                    // and repository service ids.
                    if (_arrPaperMasterBeans.size() > 0) {
                        PaperServiceDetailBean _objPaperServiceDetailBean = new PaperServiceDetailBean();
                        _objPaperServiceDetailBean.setmBoard_Service_Id(productGroupServices.getmBoard_Service_Id());
                        _objPaperServiceDetailBean.setmContent_Folder_Name("crsemr/public/resources/video");
                        _objPaperServiceDetailBean.setmService_Name(productGroupServices.getmService_Name());
                        _objPaperServiceDetailBean.setmService_Type(productGroupServices.getmService_Type());
                        _objPaperServiceDetailBean.setmTemplate_Id(productGroupServices.getmTemplate_Id());
                        _objPaperServiceDetailBean.setRepository_service_id(productGroupServices.getRepository_service_id());
                        _arrPaperMasterBeans.get(0).setObjPaperServiceDetailBean(_objPaperServiceDetailBean);
                        // Single-level is true only when the title query returns exactly one title
                        // despite several content ids. Example: 3 content ids and 1 title give
                        // true; 3 ids and 4 titles give false. Unlike the one-id case, no content
                        // id is stored on the first title here.
                        if (_arrPaperMasterBeans != null && _arrPaperMasterBeans.size() > 1) {
                            _arrPaperMasterBeans.get(0).setSingleLevelFound(false);
                        } else {
                            _arrPaperMasterBeans.get(0).setSingleLevelFound(true);
                        }
                        productGroupServices.setPaperServiceDetailBean(_objPaperServiceDetailBean);
                        productGroupServices.setArrPaperMasterBeans(_arrPaperMasterBeans);
                    }

                }
            } else if (serviceType.equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {

                if (productGroupServices.getObjContentIds() != null && productGroupServices.getObjContentIds().size() == 1) {
                    ArrayList arrContentId = new ArrayList();
                    for (int i = 0; i < productGroupServices.getObjContentIds().size(); i++) {
                        int objConId = productGroupServices.getObjContentIds().get(i).getmContentId();
                        arrContentId.add(objConId);
                    }
                    String ContentIds = TextUtils.join(",", arrContentId);

                    ArrayList<PaperMasterBean> _arrPaperMasterBeans = getTitlesForCRSType(ContentIds);
                    if (_arrPaperMasterBeans != null && _arrPaperMasterBeans.size() > 0) {
                        _arrPaperMasterBeans.get(0).setSingleLevelFound(true);
                        _arrPaperMasterBeans.get(0).setContent_id(productGroupServices.getObjContentIds().get(0).getmContentId());
                        PaperServiceDetailBean _objPaperServiceDetailBean = new PaperServiceDetailBean();
                        _objPaperServiceDetailBean.setmBoard_Service_Id(productGroupServices.getmBoard_Service_Id());
                        _objPaperServiceDetailBean.setmContent_Folder_Name("crsemr/public/resources/video");
                        _objPaperServiceDetailBean.setmService_Name(productGroupServices.getmService_Name());
                        _objPaperServiceDetailBean.setmService_Type(productGroupServices.getmService_Type());
                        _objPaperServiceDetailBean.setmTemplate_Id(productGroupServices.getmTemplate_Id());
                        _objPaperServiceDetailBean.setRepository_service_id(productGroupServices.getRepository_service_id());
                        _arrPaperMasterBeans.get(0).setObjPaperServiceDetailBean(_objPaperServiceDetailBean);
                        productGroupServices.setPaperServiceDetailBean(_objPaperServiceDetailBean);
                        productGroupServices.setArrPaperMasterBeans(_arrPaperMasterBeans);
                    }
                } else if (productGroupServices.getObjContentIds() != null && productGroupServices.getObjContentIds().size() > 1) {

                    ArrayList arrContentId = new ArrayList();
                    for (int i = 0; i < productGroupServices.getObjContentIds().size(); i++) {
                        int objConId = productGroupServices.getObjContentIds().get(i).getmContentId();
                        arrContentId.add(objConId);
                    }

                    String ContentIds = TextUtils.join(",", arrContentId);
                    ArrayList<PaperMasterBean> _arrPaperMasterBeans = getTitlesForCRSType(ContentIds);
                    if (_arrPaperMasterBeans.size() > 0) {
                        PaperServiceDetailBean _objPaperServiceDetailBean = new PaperServiceDetailBean();
                        _objPaperServiceDetailBean.setmBoard_Service_Id(productGroupServices.getmBoard_Service_Id());
                        _objPaperServiceDetailBean.setmContent_Folder_Name("crsemr/public/resources/video");
                        _objPaperServiceDetailBean.setmService_Name(productGroupServices.getmService_Name());
                        _objPaperServiceDetailBean.setmService_Type(productGroupServices.getmService_Type());
                        _objPaperServiceDetailBean.setmTemplate_Id(productGroupServices.getmTemplate_Id());
                        _objPaperServiceDetailBean.setRepository_service_id(productGroupServices.getRepository_service_id());
                        _arrPaperMasterBeans.get(0).setObjPaperServiceDetailBean(_objPaperServiceDetailBean);
                        if (_arrPaperMasterBeans != null && _arrPaperMasterBeans.size() > 1) {
                            _arrPaperMasterBeans.get(0).setSingleLevelFound(false);
                        } else {
                            _arrPaperMasterBeans.get(0).setSingleLevelFound(true);
                        }
                        productGroupServices.setPaperServiceDetailBean(_objPaperServiceDetailBean);
                        productGroupServices.setArrPaperMasterBeans(_arrPaperMasterBeans);
                    }


                }
            } else {
                // Any other animation type: each title becomes a sub-service ProductServiceBean of
                // type "Animation" instead of a paper title. The one-id and many-id cases build
                // the same join, and any exception is logged while the bean is returned as it
                // stands.
                Log.e("EM", "SERVICE TYPE : CRS ::::");
                try {
                    if (productGroupServices.getObjContentIds().size() == 1) {  // Single level
                        ArrayList arrContentId = new ArrayList();
                        for (int i = 0; i < productGroupServices.getObjContentIds().size(); i++) {
                            int objConId = productGroupServices.getObjContentIds().get(i).getmContentId();
                            arrContentId.add(objConId);
                        }
                        String ContentIds = TextUtils.join(",", arrContentId);
                        productGroupServices.setArrSubServicesList(getTitlesForCRSType_Service_Bean(ContentIds));
                    } else if (productGroupServices.getObjContentIds().size() > 1) { // n level
                        ArrayList arrContentId = new ArrayList();
                        for (int i = 0; i < productGroupServices.getObjContentIds().size(); i++) {
                            int objConId = productGroupServices.getObjContentIds().get(i).getmContentId();
                            arrContentId.add(objConId);
                        }
                        String ContentIds = TextUtils.join(",", arrContentId);
                        productGroupServices.setArrSubServicesList(getTitlesForCRSType_Service_Bean(ContentIds));
                    } else {
                        LogEm.e("EM", "<----------------No level found selected service!-------------->");
                    }
                } catch (Exception e) {
                    LogEm.e("EM", "<--------CommentDataSource--------Exception in Animation ContentIds-------------->");
                }
            }
        } else {
            // Non-animation services pick their content-id query by service type. The seven
            // ServiceTypeEnum values listed use the QnA query, a NULL type uses the general query,
            // board service 10573 uses the variant without CRS titles, and every other service
            // uses the general query.
            if (productGroupServices.getmService_Type() != null &&
                    (productGroupServices.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.FOUR.toString()) ||
                            productGroupServices.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.SEVEN.toString()) ||
                            productGroupServices.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.SIX.toString())
                            || productGroupServices.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TEN.toString())
                            || productGroupServices.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWELVE.toString())
                            || productGroupServices.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.NINE.toString())
                            || productGroupServices.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.THIRTEEN.toString()))) {
                // Container ids and service ids are passed as comma-joined strings; an empty list
                // joins to "", which the query builder receives as it is.
                SQLQuery = objSqlQueries.getQueries().getAllContentIdsforQnA(TextUtils.join(",", arContainerId), TextUtils.join(",", arServiceId));
            } else if (productGroupServices.getmService_Type() == null) {
                SQLQuery = objSqlQueries.getQueries().getAllContentIds(TextUtils.join(",", arContainerId), TextUtils.join(",", arServiceId));
            } else {
                if(productGroupServices.getmBoard_Service_Id() == 10573) {
                    SQLQuery = objSqlQueries.getQueries().getAllContentIdsWithoutCRSTitles(TextUtils.join(",", arContainerId), TextUtils.join(",", arServiceId));
                }else {
                    SQLQuery = objSqlQueries.getQueries().getAllContentIds(TextUtils.join(",", arContainerId), TextUtils.join(",", arServiceId));
                    LogEm.e("EM", "Title Wali Query::::" + SQLQuery);
                }
            }
            LogEm.e("EM", "Title Wali Query::::" + SQLQuery);
            // getContentIds reads SQLQuery, so the assignment above must come before this call.
            tableName = "main_content";
            ArrayList<ContentIdsBean> arrobjContentIds = new ArrayList<>();
            arrobjContentIds.clear();
            arrobjContentIds = getContentIds();
            // With no content ids the bean is returned carrying only its column values and
            // repository service ids.
            if (arrobjContentIds.size() > 0) {
                productGroupServices.setObjContentIds(arrobjContentIds);
                // Only a service with a NULL type and exactly one content id gets a ready-made
                // single-level PaperMasterBean; typed or multi-id services leave title handling to
                // the caller.
                if (productGroupServices.getmService_Type() == null && !productGroupServices.getmService_Name().toLowerCase().contains("animation")) {
                    LogEm.e("EM", "DashboardActivity LoadServices Else");
                    if (productGroupServices.getObjContentIds().size() == 1) {
                        ContentIdsBean objContentIdsBean = productGroupServices.getObjContentIds().get(0);
                        PaperMasterBean objPaperMasterBean = new PaperMasterBean();
                        objPaperMasterBean.setSingleLevelFound(true);
                        objPaperMasterBean.setContent_id(objContentIdsBean.getmContentId());
                        PaperServiceDetailBean _objPaperServiceDetailBean = new PaperServiceDetailBean();
                        _objPaperServiceDetailBean.setmBoard_Service_Id(productGroupServices.getmBoard_Service_Id());
                        // Each detail field prefers the content row and falls back to the service
                        // row: an empty folder, type or language falls back, and a template id of
                        // -1 falls back. Example: content folder "" and service folder "videos"
                        // give "videos". The service name works the other way round: the service's
                        // own name wins unless it is empty, in which case the content row's
                        // service name is used.
                        if (objContentIdsBean.getmContentFolderName().equals("")) {
                            _objPaperServiceDetailBean.setmContent_Folder_Name(productGroupServices.getmContent_Folder_Name());
                        } else {
                            _objPaperServiceDetailBean.setmContent_Folder_Name(objContentIdsBean.getmContentFolderName());
                        }
                        if (!productGroupServices.getmService_Name().equals("")) {
                            _objPaperServiceDetailBean.setmService_Name(productGroupServices.getmService_Name());
                        } else {
                            _objPaperServiceDetailBean.setmService_Name(productGroupServices.getObjContentIds().get(0).getmServiceName());
                        }
                        if (objContentIdsBean.getmServiceType().equals("")) {
                            _objPaperServiceDetailBean.setmService_Type(productGroupServices.getmService_Type());
                        } else {
                            _objPaperServiceDetailBean.setmService_Type(objContentIdsBean.getmServiceType());
                        }

                        if (objContentIdsBean.getmTemplateId() == -1) {
                            _objPaperServiceDetailBean.setmTemplate_Id(productGroupServices.getmTemplate_Id());
                        } else {
                            _objPaperServiceDetailBean.setmTemplate_Id(objContentIdsBean.getmTemplateId());
                        }
                        if(objContentIdsBean.getmLangType().equals("")){
                            _objPaperServiceDetailBean.setmLangType(productGroupServices.getmLangType());
                        } else{
                            _objPaperServiceDetailBean.setmLangType(objContentIdsBean.getmLangType());
                        }
                        _objPaperServiceDetailBean.setRepository_service_id(productGroupServices.getRepository_service_id());
                        // Paper id and paper name come from the content row; cursorToContentIds
                        // sets them to -1 and "" when the query has no paper columns.
                        objPaperMasterBean.setPaper_id(objContentIdsBean.getPaper_master_paper_id());
                        objPaperMasterBean.setPaper_name(objContentIdsBean.getPaper_master_paper_name());
                        objPaperMasterBean.setObjPaperServiceDetailBean(_objPaperServiceDetailBean);
                        ArrayList<PaperMasterBean> _arrPaperMasterBeans = new ArrayList<>();
                        _arrPaperMasterBeans.add(objPaperMasterBean);
                        _objPaperServiceDetailBean.getmService_Type();
                        // The same detail object is attached both to the single PaperMasterBean
                        // and to the service bean, so a change through one is seen through the
                        // other.
                        productGroupServices.setPaperServiceDetailBean(_objPaperServiceDetailBean);
                        productGroupServices.setArrPaperMasterBeans(_arrPaperMasterBeans);
                    }
                }
            }
        }
        }
        return productGroupServices;
    }

    /**
     * Sets SQLQuery and tableName before calling getTitlesForFileOrCrs, which reads SQLQuery;
     * reversing the order would run the previous query. SQLQuery keeps this title query
     * afterwards.
     */
    private ArrayList<PaperMasterBean> getTitlesForCRSTitleType(String ContentIds_Array) {
        SqlQueriesSingletonEnum objSqlQueries = SqlQueriesSingletonEnum.INSTANCE;
        SQLQuery = objSqlQueries.getQueries().getTitlesForCRSTitle(ContentIds_Array);
        tableName = "content_crs";
        return getTitlesForFileOrCrs();
    }

    /**
     * Runs the CRS title query through getTitlesForCrs_NEW without touching SQLQuery, so each
     * result carries only content_id and crs_title.
     */
    private ArrayList<PaperMasterBean> getTitlesForCRSType(String ContentIds_Array) {
        SqlQueriesSingletonEnum objSqlQueries = SqlQueriesSingletonEnum.INSTANCE;
        String sqlQuery = objSqlQueries.getQueries().getTitlesForCrs(ContentIds_Array);
        return getTitlesForCrs_NEW(sqlQuery);
    }

    /**
     * Same query as getTitlesForCRSType, but each title row becomes a ProductServiceBean through
     * cursorToTitlesForCrs_Service_Bean_NEW.
     */
    private ArrayList<ProductServiceBean> getTitlesForCRSType_Service_Bean(String ContentIds_Array) {
        SqlQueriesSingletonEnum objSqlQueries = SqlQueriesSingletonEnum.INSTANCE;
        String sqlQuery = objSqlQueries.getQueries().getTitlesForCrs(ContentIds_Array);
        LogEm.e("EM", "Query GetAnimation List:::" + sqlQuery);
        return getTitlesForCrs_ServiceBean_NEW(sqlQuery);
    }

    /**
     * Picks the content-id query. For the default board, or when Constants.BOARD_NAME contains
     * "icse" in any case, content is found through the repository container ids and the bean's
     * repository service ids; for any other board it is found by ChapterID and SubjectID. The
     * first returned row then supplies the service type only if the bean's is null or empty,
     * always overwrites folder and language, and sets the template id unless that row's is -1.
     * With no rows the bean comes back unchanged.
     */
    private ProductServiceBean getListOfAnimationContentIdsNew(String SubjectID, String ChapterID, ProductServiceBean objServicesBean, ArrayList<Integer> arContainerId, boolean isDeafaultBoard) {

        LogEm.e("EM", "<-----------------GET Animation Ids------------------>");
        SqlQueriesSingletonEnum objSqlQueries = SqlQueriesSingletonEnum.INSTANCE;
        String sqlQuery;
        if (isDeafaultBoard || Constants.BOARD_NAME.toLowerCase().contains("icse")) {
            sqlQuery = objSqlQueries.getQueries().getAllContentIdsNew(TextUtils.join(",", arContainerId), TextUtils.join(",", objServicesBean.getRepository_service_id()));
        } else {
            sqlQuery = objSqlQueries.getQueries().getAllContentIdsListOfAnimation(ChapterID, SubjectID, TextUtils.join(",", objServicesBean.getRepository_service_id()));
        }

        new ArrayList<ContentIdsBean>().clear();
        // getContentIdsAnimation_NEW runs this SQL directly, so SQLQuery is not changed on this
        // path.
        ArrayList<ContentIdsBean> arrobjContentIds = getContentIdsAnimation_NEW(sqlQuery);
        if (arrobjContentIds.size() > 0) {
            if (objServicesBean.getmService_Type() == null) {
                objServicesBean.setmService_Type(arrobjContentIds.get(0).getmServiceType());
            } else if (objServicesBean.getmService_Type().equals("")) {
                objServicesBean.setmService_Type(arrobjContentIds.get(0).getmServiceType());
            }

            // Folder and language are always copied from the first row, so when that row lacks
            // them the service's own values are replaced by "".
            objServicesBean.setmContent_Folder_Name(arrobjContentIds.get(0).getmContentFolderName());
            objServicesBean.setmLangType(arrobjContentIds.get(0).getmLangType());
            objServicesBean.setObjContentIds(arrobjContentIds);

            // -1 is the marker cursorToContentIdsAnimation sets when template_id is missing or
            // NULL, in which case the service keeps its own template id.
            if (arrobjContentIds.get(0).getmTemplateId() == -1) {
            } else {
                objServicesBean.setmTemplate_Id(arrobjContentIds.get(0).getmTemplateId());
            }
            LogEm.e("EM", "getRepository_service_id 3232: " + objServicesBean.getRepository_service_id());
        }

        return objServicesBean;
    }

    /**
     * Same as the chapter-and-subject branch of getListOfAnimationContentIdsNew, but with fixed
     * literal ids in place of the chapter and subject arguments.
     */
    private ProductServiceBean getListOfAnimationContentIds(ProductServiceBean objServicesBean) {

        SqlQueriesSingletonEnum objSqlQueries = SqlQueriesSingletonEnum.INSTANCE;
        String sqlQuery = objSqlQueries.getQueries().getAllContentIdsListOfAnimation("1480", "55", TextUtils.join(",", objServicesBean.getRepository_service_id()));

        new ArrayList<ContentIdsBean>().clear();
        ArrayList<ContentIdsBean> arrobjContentIds = getContentIdsAnimation_NEW(sqlQuery);
        if (arrobjContentIds.size() > 0) {
            if (objServicesBean.getmService_Type() == null) {
                objServicesBean.setmService_Type(arrobjContentIds.get(0).getmServiceType());
            } else if (objServicesBean.getmService_Type().equals("")) {
                objServicesBean.setmService_Type(arrobjContentIds.get(0).getmServiceType());
            }

            objServicesBean.setmContent_Folder_Name(arrobjContentIds.get(0).getmContentFolderName());
            objServicesBean.setmLangType(arrobjContentIds.get(0).getmLangType());
            objServicesBean.setObjContentIds(arrobjContentIds);

            if (arrobjContentIds.get(0).getmTemplateId() == -1) {
            } else {
                objServicesBean.setmTemplate_Id(arrobjContentIds.get(0).getmTemplateId());
            }
            LogEm.e("EM", "getRepository_service_id 3232: " + objServicesBean.getRepository_service_id());
        }

        return objServicesBean;
    }

    /**
     * Reads the five leading columns by position: board service id, name, type, content folder and
     * template id. It then tries AddSubServiceListing_ContentIds; if that throws, the bean is
     * still returned with only these five values.
     */
    private ProductServiceBean cursorToProductGroupServices(Cursor cursor) {
        LogEm.e("EM", "----------------->cursorToProductGroupServices<--------2222222----------------");
        ProductServiceBean productGroupServices = new ProductServiceBean();
        productGroupServices.setmBoard_Service_Id(cursor.getInt(0));
        productGroupServices.setmService_Name(cursor.getString(1));
        productGroupServices.setmService_Type(cursor.getString(2));
        productGroupServices.setmContent_Folder_Name(cursor.getString(3));
        productGroupServices.setmTemplate_Id(cursor.getInt(4));
        try {
            AddSubServiceListing_ContentIds(productGroupServices);
        } catch (Exception e) {

        }

        return productGroupServices;
    }


    /**
     * Loads repository service ids for the service and repository container ids for
     * str_board_containerId, stores both on the bean, then loads content ids with them. Every step
     * goes through SQLQuery, so each assignment must come before its reader, and SQLQuery ends up
     * holding the content-id query.
     */
    private void AddSubServiceListing_ContentIds(ProductServiceBean productGroupServices) {
        LogEm.e("EM", "----------------->AddSubServiceListing_ContentIds<----3333333-----getmBoard_Service_Id-------" + productGroupServices.getmBoard_Service_Id());
        ArrayList<Integer> arContainerId, arServiceId;
        {
            SqlQueriesSingletonEnum objSqlQueries = SqlQueriesSingletonEnum.INSTANCE;
            SQLQuery = objSqlQueries.getQueries().getRepositoryServiceId(productGroupServices.getmBoard_Service_Id());
            tableName = "repository_board_service_tagging";
            arServiceId = getRepositoryContainerId(1);
            productGroupServices.setRepository_service_id(arServiceId);
        }
        {
            SqlQueriesSingletonEnum objSqlQueries = SqlQueriesSingletonEnum.INSTANCE;
            LogEm.e("EM", "----------------->--------------str_board_containerId------" + str_board_containerId);
            SQLQuery = objSqlQueries.getQueries().getRepositoryContainerId(str_board_containerId);
            tableName = "repository_board_tagging";
            arContainerId = getRepositoryContainerId(0);
            productGroupServices.setRepository_container_id(arContainerId);
        }

        SqlQueriesSingletonEnum objSqlQueries = SqlQueriesSingletonEnum.INSTANCE;

        // Board service 10576 uses the content query without CRS titles; every other service uses
        // the general one.
        if (productGroupServices.getmBoard_Service_Id() == 10576) {
            LogEm.e("EM", "IFFFF###################### Called For Understanding Concept DashboardFragment############");
            SQLQuery = objSqlQueries.getQueries().getAllContentIdsWithoutCRSTitles(TextUtils.join(",", arContainerId), TextUtils.join(",", arServiceId));
        } else {
            SQLQuery = objSqlQueries.getQueries().getAllContentIds(TextUtils.join(",", arContainerId), TextUtils.join(",", arServiceId));
        }
        tableName = "main_content";
        ArrayList<ContentIdsBean> arrobjContentIds = new ArrayList<>();
        arrobjContentIds.clear();
        arrobjContentIds = getContentIds();
        if (arrobjContentIds.size() > 0) {
            productGroupServices.setObjContentIds(arrobjContentIds);
            // Same single-level construction as in cursorToProductGroupServices_NEW. Only a
            // NULL-type, non-animation service with exactly one content id gets a PaperMasterBean,
            // and each detail field prefers the content row over the service row, with the service
            // name again winning unless it is empty.
            if (productGroupServices.getmService_Type() == null && !productGroupServices.getmService_Name().toLowerCase().contains("animation")) {
                LogEm.e("EM", "DashboardActivity LoadServices Else");
                if (productGroupServices.getObjContentIds().size() == 1) {
                    ContentIdsBean objContentIdsBean = productGroupServices.getObjContentIds().get(0);
                    PaperMasterBean objPaperMasterBean = new PaperMasterBean();
                    objPaperMasterBean.setSingleLevelFound(true);
                    objPaperMasterBean.setContent_id(objContentIdsBean.getmContentId());
                    PaperServiceDetailBean _objPaperServiceDetailBean = new PaperServiceDetailBean();
                    _objPaperServiceDetailBean.setmBoard_Service_Id(productGroupServices.getmBoard_Service_Id());
                    if (objContentIdsBean.getmContentFolderName().equals("")) {
                        _objPaperServiceDetailBean.setmContent_Folder_Name(productGroupServices.getmContent_Folder_Name());
                    } else {
                        _objPaperServiceDetailBean.setmContent_Folder_Name(objContentIdsBean.getmContentFolderName());
                    }
                    if (!productGroupServices.getmService_Name().equals("")) {
                        _objPaperServiceDetailBean.setmService_Name(productGroupServices.getmService_Name());
                    } else {
                        _objPaperServiceDetailBean.setmService_Name(productGroupServices.getObjContentIds().get(0).getmServiceName());
                    }
                    if (objContentIdsBean.getmServiceType().equals("")) {
                        _objPaperServiceDetailBean.setmService_Type(productGroupServices.getmService_Type());
                    } else {
                        _objPaperServiceDetailBean.setmService_Type(objContentIdsBean.getmServiceType());
                    }

                    if (objContentIdsBean.getmTemplateId() == -1) {
                        _objPaperServiceDetailBean.setmTemplate_Id(productGroupServices.getmTemplate_Id());
                    } else {
                        _objPaperServiceDetailBean.setmTemplate_Id(objContentIdsBean.getmTemplateId());
                    }
                    if(objContentIdsBean.getmLangType().equals("")){
                        _objPaperServiceDetailBean.setmLangType(productGroupServices.getmLangType());
                    } else{
                        _objPaperServiceDetailBean.setmLangType(objContentIdsBean.getmLangType());
                    }
                    _objPaperServiceDetailBean.setRepository_service_id(productGroupServices.getRepository_service_id());
                    objPaperMasterBean.setPaper_id(objContentIdsBean.getPaper_master_paper_id());
                    objPaperMasterBean.setPaper_name(objContentIdsBean.getPaper_master_paper_name());
                    objPaperMasterBean.setObjPaperServiceDetailBean(_objPaperServiceDetailBean);
                    ArrayList<PaperMasterBean> _arrPaperMasterBeans = new ArrayList<>();
                    _arrPaperMasterBeans.add(objPaperMasterBean);
                    _objPaperServiceDetailBean.getmService_Type();
                    productGroupServices.setPaperServiceDetailBean(_objPaperServiceDetailBean);
                    productGroupServices.setArrPaperMasterBeans(_arrPaperMasterBeans);
                }
            }
        }

    }

    /**
     * One BoardChapterClassBean per row. cursorToChapterClass reads columns 0 to 6 by position, so
     * the query's column order matters.
     */
    public ArrayList<BoardChapterClassBean> getAllChapterClassData() {
        ArrayList<BoardChapterClassBean> chapter_class = new ArrayList<BoardChapterClassBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            BoardChapterClassBean boardChapterClass = null;
            boardChapterClass = cursorToChapterClass(cursor);
            chapter_class.add(boardChapterClass);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return chapter_class;
    }

    /**
     * The chapter name in column 2 must be non-null. "&amp;" is turned into "&" before
     * Html.fromHtml so that a twice-escaped ampersand decodes fully: "Sets &amp;amp; Relations"
     * becomes "Sets &amp; Relations", then "Sets & Relations".
     */
    private BoardChapterClassBean cursorToChapterClass(Cursor cursor) {
        BoardChapterClassBean boardChapterClass = new BoardChapterClassBean();
        boardChapterClass.setBcsc_id(cursor.getInt(0));
        boardChapterClass.setBcs_id(cursor.getInt(1));
        String chapter_name = cursor.getString(2);
        chapter_name = chapter_name.replaceAll("&amp;", "&");
        boardChapterClass.setChapter_name(Html.fromHtml(chapter_name).toString().trim());
        boardChapterClass.setFont_type(cursor.getString(3));
        boardChapterClass.setStatus(cursor.getString(4));
        boardChapterClass.setCreation_date(cursor.getString(5));
        boardChapterClass.setUpdation_date(cursor.getString(6));
        return boardChapterClass;
    }

    /**
     * Uses a do/while after a successful moveToFirst, which has the same effect as the other
     * readers: no rows, empty list.
     */
    public ArrayList<AddQuesBean> getAllAddQuesData() {
        ArrayList<AddQuesBean> add_ques = new ArrayList<AddQuesBean>();

        Cursor cursor = database.rawQuery(SQLQuery, new String[]{});
        if (cursor.moveToFirst()) {
            do {
                AddQuesBean quesAdd = null;
                quesAdd = cursorToAddQues(cursor);
                add_ques.add(quesAdd);
            } while (cursor.moveToNext());
        }
//		 make sure to close the cursor
        cursor.close();
        return add_ques;
    }

    /**
     * Columns are read by position from 0 to 12. Column 12 holds marks as text and is parsed with
     * Integer.parseInt, so a NULL or non-numeric value such as "2.5" throws NumberFormatException
     * and aborts the whole list.
     */
    private AddQuesBean cursorToAddQues(Cursor cursor) {
        AddQuesBean quesAdd = new AddQuesBean();
        quesAdd.setContent_id(cursor.getInt(0));
        quesAdd.setQuestion_id(cursor.getInt(1));
        quesAdd.setQuestion(cursor.getString(2));
        quesAdd.setAnswer_id(cursor.getInt(3));
        quesAdd.setBoard_id(cursor.getInt(4));
        quesAdd.setBoard_class_id(cursor.getInt(5));
        quesAdd.setBcs_id(cursor.getInt(6));
        quesAdd.setSubjectName(cursor.getString(7));
        quesAdd.setBcsc_id(cursor.getInt(8));
        quesAdd.setChapterName(cursor.getString(9));
        quesAdd.setDifficultyLevel(cursor.getString(10));
        quesAdd.setTest_stu(cursor.getString(11));
        quesAdd.setMarks(Integer.parseInt(cursor.getString(12)));
        return quesAdd;
    }

    /**
     * One MainContentBean per row, columns 0 to 9 by position.
     */
    public ArrayList<MainContentBean> getAllmainContentBeanData() {
        ArrayList<MainContentBean> add_ques = new ArrayList<MainContentBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            MainContentBean quesAdd = null;
            quesAdd = cursorToMainContent(cursor);
            add_ques.add(quesAdd);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return add_ques;
    }

    private MainContentBean cursorToMainContent(Cursor cursor) {
        MainContentBean quesAdd = new MainContentBean();
        quesAdd.setContent_id(cursor.getInt(0));
        quesAdd.setService_id(cursor.getInt(1));
        quesAdd.setContainer_id(cursor.getInt(2));
        quesAdd.setContainer_type(cursor.getInt(3));
        quesAdd.setContent_type(cursor.getString(4));
        quesAdd.setContent_title(cursor.getString(5));
        quesAdd.setFont_type(cursor.getString(6));
        quesAdd.setStatus(cursor.getInt(7));
        quesAdd.setCreation_date(cursor.getString(8));
        quesAdd.setUpdation_date(cursor.getString(9));
        return quesAdd;
    }

    /**
     * Reads only the first four columns of each row: content id, question id, question and answer
     * id.
     */
    public ArrayList<AnswerGroupBean> getAllAnswerGroupData() {
        ArrayList<AnswerGroupBean> answer_group = new ArrayList<AnswerGroupBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            AnswerGroupBean answerGroup = null;
            answerGroup = cursorToAnswerGroup(cursor);
            answer_group.add(answerGroup);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return answer_group;
    }

    private AnswerGroupBean cursorToAnswerGroup(Cursor cursor) {
        AnswerGroupBean answerGroup = new AnswerGroupBean();
        answerGroup.setContent_id(cursor.getInt(0));
        answerGroup.setQuestion_id(cursor.getInt(1));
        answerGroup.setQuestion(cursor.getString(2));
        answerGroup.setAnswer_id(cursor.getInt(3));
        return answerGroup;
    }

    public ArrayList<AnswerListBean> getAllAnswerListData() {
        LogEm.e("EM", "::::::::getAllAnswerListData::::::");
        ArrayList<AnswerListBean> answer_list = new ArrayList<AnswerListBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            AnswerListBean answerList = null;
            answerList = cursorToAnswerList(cursor);
            answer_list.add(answerList);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return answer_list;
    }

    /**
     * Column 4 holds the encrypted answer. It is decrypted, logged, HTML-unescaped with
     * unescapeHtml4 and then passed through the replacement pass described below. Columns 5 and 6
     * are skipped; status and dates come from columns 7 to 9.
     */
    private AnswerListBean cursorToAnswerList(Cursor cursor) {
        AnswerListBean answerList = new AnswerListBean();
        answerList.setAnswer_id(cursor.getInt(0));
        answerList.setQuestion_id(cursor.getInt(1));
        String ans = cursor.getString(4);
        String decryptString = EmCryptoService.decryptString(ans);
        String decodeString2 = decryptString;
        LogEm.e("EM", "DB Answer::::" + decodeString2);
        decryptString = StringEscapeUtils.unescapeHtml4(decodeString2);//unescaped HTML entities
        // This pass only sees entities that were escaped twice: "&amp;amp;" becomes "&amp;" after
        // unescaping and "&" here. It also turns \" into a plain quote and removes " §Ù " and
        // U+FFFD. Runs of four, three or two spaces before "_" become that many "%20". The
        // earliest match wins, so "a    _" becomes "a%20%20%20%20_"; a single space before "_" is
        // left alone.
        decodeString2 = StringUtils.replaceEach(decryptString,
                new String[]{"&amp;", "&quot;", "&lt;", "&gt;", "\\\"", " §Ù ", "\uFFFD", "    _", "   _", "  _"},
                new String[]{"&", "\"", "<", ">", "\"", "", "", "%20%20%20%20_", "%20%20%20_", "%20%20_"});

        answerList.setAnswer(decodeString2);
        answerList.setStatus(cursor.getInt(7));
        answerList.setCreation_date(cursor.getString(8));
        answerList.setUpdation_date(cursor.getString(9));
        return answerList;
    }

    /**
     * One Local_AnswerBean per row of SQLQuery, in cursor order.
     */
    public ArrayList<Local_AnswerBean> getAllLocalAnswerData() {
        ArrayList<Local_AnswerBean> quiz_answer = new ArrayList<Local_AnswerBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Local_AnswerBean quizAnswer = null;
            quizAnswer = cursorToLocalAnswer(cursor);
            quiz_answer.add(quizAnswer);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return quiz_answer;
    }

    /**
     * Mostly positional, using columns 0 and 2 to 13 and skipping 1 and 5. The one exception is
     * the selected answer, read by the name "selected_answer_idn", so the query must provide that
     * exact column name.
     */
    private Local_AnswerBean cursorToLocalAnswer(Cursor cursor) {
        Local_AnswerBean quizAnswer = new Local_AnswerBean();
        quizAnswer.setId(cursor.getInt(0));
        quizAnswer.setQuestion_number(cursor.getString(2));
        quizAnswer.setQuestion_id(cursor.getString(3));
        quizAnswer.setQuestion_text(cursor.getString(4));
        quizAnswer.setSelected_answer_id(cursor.getString(cursor.getColumnIndex("selected_answer_idn")));
        quizAnswer.setAnswer_text(cursor.getString(6));
        quizAnswer.setDifficulty_level(cursor.getString(7));
        quizAnswer.setMarks(cursor.getString(8));
        quizAnswer.setSkipped_question_id(cursor.getString(9));
        quizAnswer.setAlloted_time(cursor.getString(10));
        quizAnswer.setTime_taken(cursor.getString(11));
        quizAnswer.setLeft_time(cursor.getString(12));
        quizAnswer.setScore(cursor.getString(13));

        return quizAnswer;
    }

    /**
     * Returns column 0 of the first row, which fits a COUNT query because COUNT always yields one
     * row. A query that can return no rows makes getInt throw.
     */
    public int getSelectCountLocalAnswerData() {
        int quizCount = 0;
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        quizCount = cursor.getInt(0);
//		 make sure to close the cursor
        cursor.close();
        return quizCount;
    }


    /**
     * Column 0 of each row as an Integer, in row order; cursorToMainContentServiceId does nothing
     * else.
     */
    public ArrayList<Integer> getMainContentServiceIdData() {
        ArrayList<Integer> serviceIds = new ArrayList<Integer>();

        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Integer serviceId = null;
            serviceId = cursorToMainContentServiceId(cursor);
            serviceIds.add(serviceId);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return serviceIds;
    }

    private int cursorToMainContentServiceId(Cursor cursor) {
        int serviceId = cursor.getInt(0);
        return serviceId;
    }

    public ArrayList<QuestionTableBean> getAllQuestionTableData() {
        ArrayList<QuestionTableBean> question_table = new ArrayList<QuestionTableBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            QuestionTableBean qetT = null;
            qetT = cursorToQuestionTable(cursor);
            question_table.add(qetT);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return question_table;
    }

    /**
     * Walks every row and keeps the answer_id of the last one; returns "" when there are no rows.
     */
    public String getAnswerId() {
        ArrayList<String> question_table = new ArrayList<>();
        String answerId = "";
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            answerId = cursor.getString(cursor.getColumnIndex("answer_id"));
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return answerId;
    }

    private QuestionTableBean cursorToQuestionTableNew(Cursor cursor) {
        QuestionTableBean qetT = new QuestionTableBean();
        qetT.setQues_id(cursor.getInt(1));
        qetT.setAnswer_id(cursor.getInt(3));
        qetT.setContent_id(cursor.getInt(2));
        qetT.setAnswer(cursor.getString(9));
        return qetT;
    }

    /**
     * Like getAllQuestionTableData, but maps by column names, except the content id, which is read
     * at position 2.
     */
    public ArrayList<QuestionTableBean> getAllQuestionTableData_RightAnswer() {
        ArrayList<QuestionTableBean> question_table = new ArrayList<QuestionTableBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            QuestionTableBean qetT = null;
            qetT = cursorToQuestionTable_RightAnswer(cursor);
            question_table.add(qetT);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return question_table;
    }

    /**
     * Returns "-1" when the query finds no rows; otherwise the user_ans of the first row, which
     * may itself be null.
     */
    public String getOptionsId() {
        String user_ans = "-1";
        Cursor cursor = database.rawQuery(SQLQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            user_ans = cursor.getString(cursor.getColumnIndex("user_ans"));
        }

        cursor.close();
        return user_ans;
    }

    /**
     * Maps question_id, question and question_teacher_desc. The explanation field is filled from
     * question_teacher_desc here, but from ques_exp in getSelectedQuestion.
     */
    public ArrayList<SelectedQuestionBeans> getSelectedQuestionMcq() {
        ArrayList<SelectedQuestionBeans> question_table = new ArrayList<SelectedQuestionBeans>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            SelectedQuestionBeans qetT = null;
            qetT = cursorToQuestionQTableMcq(cursor);
            question_table.add(qetT);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return question_table;
    }

    private SelectedQuestionBeans cursorToQuestionQTableMcq(Cursor cursor) {
        SelectedQuestionBeans qetT = new SelectedQuestionBeans();
        qetT.setStr_question_id(cursor.getString(cursor.getColumnIndex("question_id")));
        qetT.setStr_question(cursor.getString(cursor.getColumnIndex("question")));
        qetT.setStr_ques_exp(cursor.getString(cursor.getColumnIndex("question_teacher_desc")));
        return qetT;
    }

    /**
     * Same loop as getSelectedQuestionMcq, but also maps answer_id and takes the explanation from
     * ques_exp.
     */
    public ArrayList<SelectedQuestionBeans> getSelectedQuestion() {
        ArrayList<SelectedQuestionBeans> question_table = new ArrayList<SelectedQuestionBeans>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            SelectedQuestionBeans qetT = null;
            qetT = cursorToQuestionQTable(cursor);
            question_table.add(qetT);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return question_table;
    }

    /**
     * One SelectedAnswerBean per row with question id, answer, answer id and status, all kept as
     * strings.
     */
    public ArrayList<SelectedAnswerBean> getSelectedAnswer() {
        ArrayList<SelectedAnswerBean> mainBean = new ArrayList<SelectedAnswerBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            SelectedAnswerBean objectSelectedAnswerBean = null;
            objectSelectedAnswerBean = cursorToAnswerQTable(cursor);
            mainBean.add(objectSelectedAnswerBean);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return mainBean;
    }

    /**
     * Runs the SQL passed in, not SQLQuery, and returns column 0 of the first row; an empty result
     * throws because the cursor is past the end.
     */
    public int getLevelStatus(String sqlQuery) {
        int level_status = 0;
        Cursor cursor = database.rawQuery(sqlQuery, null);
        cursor.moveToFirst();
        level_status = cursor.getInt(0);
//		 make sure to close the cursor
        cursor.close();
        return level_status;
    }

    private SelectedAnswerBean cursorToAnswerQTable(Cursor cursor) {
        SelectedAnswerBean qetT = new SelectedAnswerBean();
        qetT.setStr_question_id(cursor.getString(cursor.getColumnIndex("question_id")));
        qetT.setStr_answer(cursor.getString(cursor.getColumnIndex("answer")));
        qetT.setStr_answer_id(cursor.getString(cursor.getColumnIndex("answer_id")));
        qetT.setStr_status(cursor.getString(cursor.getColumnIndex("status")));
        return qetT;
    }

    private SelectedQuestionBeans cursorToQuestionQTable(Cursor cursor) {
        SelectedQuestionBeans qetT = new SelectedQuestionBeans();
        qetT.setStr_question_id(cursor.getString(cursor.getColumnIndex("question_id")));
        qetT.setStr_question(cursor.getString(cursor.getColumnIndex("question")));
        qetT.setStr_answer_id(cursor.getString(cursor.getColumnIndex("answer_id")));
        qetT.setStr_ques_exp(cursor.getString(cursor.getColumnIndex("ques_exp")));
        return qetT;
    }

    /**
     * The content id is taken from position 2 while the other fields use names, so the query must
     * keep the content id as its third column.
     */
    private QuestionTableBean cursorToQuestionTable_RightAnswer(Cursor cursor) {
        LogEm.e("EM", "XXXXXXXXXXXXXXXXXXXxxxx----------------------->");
        QuestionTableBean qetT = new QuestionTableBean();
        qetT.setQues_id(cursor.getInt(cursor.getColumnIndex("question_id")));
        qetT.setAnswer_id(cursor.getInt(cursor.getColumnIndex("answer_id")));
        qetT.setContent_id(cursor.getInt(2));
        qetT.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
        return qetT;
    }

    /**
     * Positional mapping: question id from column 1, content id from 2, answer id from 3 and
     * answer text from 9.
     */
    private QuestionTableBean cursorToQuestionTable(Cursor cursor) {
        QuestionTableBean qetT = new QuestionTableBean();
        qetT.setQues_id(cursor.getInt(1));
        qetT.setAnswer_id(cursor.getInt(3));
        qetT.setContent_id(cursor.getInt(2));
        qetT.setAnswer(cursor.getString(9));
        return qetT;
    }

    /**
     * One MasterFileBean per row, columns 0 to 6 by position.
     */
    public ArrayList<MasterFileBean> getAllMasterFileBeanData() {
        ArrayList<MasterFileBean> add_ques = new ArrayList<>();

        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            MasterFileBean quesAdd = null;
            quesAdd = cursorToMasterFileContent(cursor);
            add_ques.add(quesAdd);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return add_ques;
    }

    /**
     * Returns the cursor already moved to its first row; the caller reads from there and must
     * close it.
     */
    public Cursor getAllmain_contentBeanData() {
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        return cursor;
    }

    private MasterFileBean cursorToMasterFileContent(Cursor cursor) {
        MasterFileBean quesAdd = new MasterFileBean();
        quesAdd.setFile_id(cursor.getInt(0));
        quesAdd.setContent_id(cursor.getInt(1));
        quesAdd.setFile_title(cursor.getString(2));
        quesAdd.setFile_path(cursor.getString(3));
        quesAdd.setFile_lang(cursor.getString(4));
        quesAdd.setFile_type_id(cursor.getString(5));
        quesAdd.setCreation_date(cursor.getString(6));
        return quesAdd;
    }

    /**
     * Collects column 0 of every row as a string, in row order.
     */
    public ArrayList<String> getAll_SLM_Levels() {
        ArrayList<String> slm_levels = new ArrayList<String>();

        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String level = slmLevel(cursor);
            slm_levels.add(level);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return slm_levels;
    }

    private String slmLevel(Cursor cursor) {
        return cursor.getString(0);
    }

    /**
     * One ContentTypesBean per row, columns 0 to 3 by position.
     */
    public ArrayList<ContentTypesBean> getAllContentTypeData() {
        ArrayList<ContentTypesBean> contentType = new ArrayList<ContentTypesBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ContentTypesBean content_type = null;
            content_type = cursorToContentType(cursor);
            contentType.add(content_type);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return contentType;
    }

    private ContentTypesBean cursorToContentType(Cursor cursor) {
        ContentTypesBean content_type = new ContentTypesBean();
        content_type.setContent_type_id(cursor.getInt(0));
        content_type.setContent_id(cursor.getInt(1));
        content_type.setType_id(cursor.getInt(2));
        content_type.setDesc(cursor.getString(3));
        return content_type;
    }

    /**
     * One MasterBoardBean per row. Rack fields are read by name, and the board name comes from the
     * "name" column.
     */
    public ArrayList<MasterBoardBean> getAllMasterBoardData() {
        ArrayList<MasterBoardBean> arr_masterBoardBeans = new ArrayList<MasterBoardBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            MasterBoardBean masterBoardBean = null;
            masterBoardBean = cursorToMasterBoard(cursor);
            arr_masterBoardBeans.add(masterBoardBean);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return arr_masterBoardBeans;
    }

    private MasterBoardBean cursorToMasterBoard(Cursor cursor) {
        MasterBoardBean masterBoardBean = new MasterBoardBean();
        masterBoardBean.setmRank_id(cursor.getInt(cursor.getColumnIndex("rack_id")));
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

    /**
     * One UsersBean per row of SQLQuery.
     */
    public ArrayList<UsersBean> getAllUsersBeanData() {
        ArrayList<UsersBean> users = new ArrayList<UsersBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            UsersBean content_type = null;
            content_type = cursorToUsersBeanContent(cursor);
            users.add(content_type);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return users;
    }

    /**
     * Positional columns 0 to 9 of a users row; status is the only int after the user id.
     */
    private UsersBean cursorToUsersBeanContent(Cursor cursor) {
        UsersBean content_type = new UsersBean();
        content_type.setUser_id(cursor.getInt(0));
        content_type.setTablet_id(cursor.getString(1));
        content_type.setLicense_id(cursor.getString(2));
        content_type.setProjectName(cursor.getString(3));
        content_type.setEmail(cursor.getString(4));
        content_type.setMobile(cursor.getString(5));
        content_type.setStatus(cursor.getInt(6));
        content_type.setExpiration_date(cursor.getString(7));
        content_type.setCreation_date(cursor.getString(8));
        content_type.setUpdation_date(cursor.getString(9));
        return content_type;
    }

    /////////////////////////////////////////////////////////////
    // ------------------Start Practice Paper------------------//
    ////////////////////////////////////////////////////////////

    public void getMcqBEanDataPractPaper(ArrayList<McqBean> mcqBeans) {
        // Appends to the list the caller passes in rather than returning a new one. Each row gives
        // a McqBean with the test date from column 0 and the status from column 1.
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            McqBean mcqBean = null;
            mcqBean = cursorToPP(cursor);
            mcqBeans.add(mcqBean);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
    }

    private McqBean cursorToPP(Cursor cursor) {
        McqBean mcqBean = new McqBean();
        mcqBean.setmChapterTestDate(cursor.getString(0));
        mcqBean.setmStatus(cursor.getString(1));
        return mcqBean;
    }

    ////////////////////////////////////////////////////////////
    // ---------------MCQ------------------
    ////////////////////////////////////////////////////////////
    public ArrayList<McqBean> getMcqBEanData(ArrayList<McqBean> mcqBeans) {
        // For every bean, SQLQuery is completed by appending a space and the bean's chapter id, so
        // SQLQuery must end where a chapter id fits, as in "... where chapter_id =". The last
        // row's column 0 becomes the max level, with NULL turned into "0". Beans are updated in
        // place, and the same list is returned.
        for (int i = 0; i < mcqBeans.size(); i++) {
            McqBean mcqBean = mcqBeans.get(i);
            Cursor cursor = database.rawQuery(SQLQuery + " " + mcqBean.getmChapterId(), null);
            cursor.moveToFirst();
            String maxLevel = null;
            while (!cursor.isAfterLast()) {
                maxLevel = cursor.getString(0);
                if (maxLevel == null) {
                    maxLevel = "0";
                }
                mcqBean.setmMaxLevel(maxLevel);
                cursor.moveToNext();
            }
            cursor.close();

            // Looks up the newest MCQ quiz set, the one with the highest set_id, at that level. If
            // the first query returned no rows, maxLevel is still null and the text "level_id =
            // null" matches nothing in SQL, so the bean's status is left as it was.
            String sqlWIthLevel = "SELECT set_status " +
                    " FROM quiz_set where " +
                    "chapter_id = " + mcqBean.getmChapterId() + " AND level_id = " + maxLevel + " AND test_type='MCQ' order by set_id desc limit 1";

            Cursor cursor0 = database.rawQuery(sqlWIthLevel, null);
            cursor0.moveToFirst();
            while (!cursor0.isAfterLast()) {
                // set_status is read as an int and stored as text, so 2 becomes "2".
                mcqBean.setmStatus("" + Math.round(cursor0.getInt(0)));
                cursor0.moveToNext();
            }
            cursor0.close();
        }
        return mcqBeans;
    }

    ////////////////////////////////////////////////////////////
    // ---------------INSERT USERS DATA------------------//
    ////////////////////////////////////////////////////////////
    public void insertUsersData() {
        // Executes SQLQuery as a statement that returns no rows; the caller must have set SQLQuery
        // to the insert statement first.
        database.execSQL(SQLQuery);
    }

    ////////////////////////////////////////////////////////////
    // ---------------INSERT QUIZ ANS DATA------------------//
    ////////////////////////////////////////////////////////////
    public void insertQuiz_ans_data(String sql, ArrayList<ContentValues> theValues) {

        // The first argument is the table name handed to SQLiteDatabase.insert, not SQL. Each row
        // is inserted on its own, and its row id, which is -1 on failure, is only logged.
        for (ContentValues valueRow : theValues) {
            long inserted = database.insert(sql, null, valueRow);
            Log.e("EM", "Inserted row Id:" + inserted);
        }
    }

    ////////////////////////////////////////////////////////////
    // ---------------SET ID NEW------------------//
    ////////////////////////////////////////////////////////////
    public int getMaxSetId() {
        // MAX over an empty table yields one row holding NULL, which getInt reads as 0, so an
        // empty quiz_set gives 0.
        int set_id = 0;
        Cursor cursor0 = database.rawQuery("select MAX(set_id) from quiz_set", null);
        cursor0.moveToFirst();
        // set the value
        while (!cursor0.isAfterLast()) {
            set_id = cursor0.getInt(0);
            cursor0.moveToNext();
        }
        cursor0.close();
        return set_id;
    }

    ////////////////////////////////////////////////////////////
    // ---------------quiz_set_chapter_id ------------------//
    ////////////////////////////////////////////////////////////
    public int getMaxQuizSetChapterId() {
        // Same pattern for quiz_set_chapter: the highest id, or 0 when the table is empty.
        int quiz_set_chapter_id = 0;
        Cursor cursor1 = database.rawQuery("select MAX(quiz_set_chapter_id) from quiz_set_chapter", null);
        cursor1.moveToFirst();
        // set the value
        while (!cursor1.isAfterLast()) {
            quiz_set_chapter_id = cursor1.getInt(0);
            cursor1.moveToNext();
        }
        cursor1.close();
        return quiz_set_chapter_id;
    }

    ////////////////////////////////////////////////////////////
    // ---------------MAX QUIZ SET CHAPTER QUES ------------------//
    ////////////////////////////////////////////////////////////
    public int getMaxQuizSetChapterQues() {
        // Same pattern for quiz_set_chapter_ques: the highest id, or 0 when the table is empty.
        int quiz_set_chapter_ques_id = 0;
        Cursor cursor2 = database.rawQuery("select MAX(quiz_set_chapter_ques_id) from quiz_set_chapter_ques", null);
        cursor2.moveToFirst();
        // set the value
        while (!cursor2.isAfterLast()) {
            quiz_set_chapter_ques_id = cursor2.getInt(0);
            cursor2.moveToNext();
        }
        cursor2.close();
        return quiz_set_chapter_ques_id;
    }

    ////////////////////////////////////////////////////////////
    // ---------------GET QUES ID ------------------//
    ////////////////////////////////////////////////////////////
    public int getQuizSetChapterQuesId(int test_ans_auto_id) {
        // Keeps the last matching row's id, or 0 when the auto id has no row.
        int quiz_set_chapter_ques_id = 0;
        Cursor cursor3 = database.rawQuery("SELECT quiz_set_chapter_ques_id " +
                " FROM quiz_ans where test_ans_auto_id = " + test_ans_auto_id, null);
        cursor3.moveToFirst();
        // set the value
        while (!cursor3.isAfterLast()) {
            quiz_set_chapter_ques_id = cursor3.getInt(0);
            cursor3.moveToNext();
        }
        cursor3.close();
        return quiz_set_chapter_ques_id;
    }

    ////////////////////////////////////////////////////////////
    // ---------------GET SELECTE OPTION ID ------------------//
    ////////////////////////////////////////////////////////////
    public String getUserSelectedOptionId() {
        // The last row's column 0 wins; returns "" when no row matches.
        String selectedOptionId = "";
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            selectedOptionId = cursor.getString(0);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return selectedOptionId;
    }


    ////////////////////////////////////////////////////////////
    // ---------------UPDATE QUIZ SET ------------------//
    ////////////////////////////////////////////////////////////
    public void updateQuizSet(String sqlQuery) {
        // Runs the caller's statement directly; SQLQuery is not used.
        database.execSQL(sqlQuery);
    }

    // Users_Paper_Setting
    public ArrayList<UserPaperSettingBean> getAllUserPaperSettingBeansData() {
        // One UserPaperSettingBean per row of SQLQuery.
        ArrayList<UserPaperSettingBean> user_paper_settings = new ArrayList<UserPaperSettingBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            UserPaperSettingBean content_type = null;
            content_type = cursorToUserPaperSettingBeanContent(cursor);
            user_paper_settings.add(content_type);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return user_paper_settings;
    }

    private UserPaperSettingBean cursorToUserPaperSettingBeanContent(Cursor cursor) {
        // Positional mapping of 22 columns, 0 to 21. All but the first two, the setting id and
        // user id, are kept as strings.
        UserPaperSettingBean content_type = new UserPaperSettingBean();
        content_type.setPaper_setting_id(cursor.getInt(0));
        content_type.setUser_id(cursor.getInt(1));
        content_type.setQues_paper_name(cursor.getString(2));
        content_type.setContainer_id(cursor.getString(3));
        content_type.setContainer_type(cursor.getString(4));
        content_type.setQuestion_id(cursor.getString(5));
        content_type.setTest_based(cursor.getString(6));
        content_type.setTest_level(cursor.getString(7));
        content_type.setTotal_ques(cursor.getString(8));
        content_type.setTotal_taken_ques(cursor.getString(9));
        content_type.setTotal_time(cursor.getString(10));
        content_type.setGet_time(cursor.getString(11));
        content_type.setPerformance(cursor.getString(12));
        content_type.setPd_status(cursor.getString(13));
        content_type.setNf_status(cursor.getString(14));
        content_type.setPdc_status(cursor.getString(15));
        content_type.setSet_staus(cursor.getString(16));
        content_type.setChallenge(cursor.getString(17));
        content_type.setChallenge_set_id(cursor.getString(18));
        content_type.setTest_type(cursor.getString(19));
        content_type.setCreation_date(cursor.getString(20));
        content_type.setExpiration_date(cursor.getString(21));
        return content_type;
    }

    // User_Test_Answer
    public ArrayList<UserTestAnswerBean> getAllUserTestAnswerBeanData() {
        // One UserTestAnswerBean per row, columns 0 to 6 by position.
        ArrayList<UserTestAnswerBean> content_types = new ArrayList<UserTestAnswerBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            UserTestAnswerBean contentTypes = null;
            contentTypes = cursorToUserTestAnswerBeanContent(cursor);
            content_types.add(contentTypes);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return content_types;
    }

    private UserTestAnswerBean cursorToUserTestAnswerBeanContent(Cursor cursor) {
        UserTestAnswerBean contentTypes = new UserTestAnswerBean();
        contentTypes.setTest_ans_id(cursor.getInt(0));
        contentTypes.setUser_id(cursor.getInt(1));
        contentTypes.setPaper_setting_id(cursor.getInt(2));
        contentTypes.setQuestion_id(cursor.getInt(3));
        contentTypes.setAnswer_id(cursor.getInt(4));
        contentTypes.setAns_status(cursor.getString(5));
        contentTypes.setCreation_date(cursor.getString(6));
        return contentTypes;
    }

    ////////////////////////////////////////////////////////////
    // ---------------Create local Event Tracking Table -------------//
    ////////////////////////////////////////////////////////////
    public void CreateLocalEventTrackingTable() {
        // Executes whatever SQLQuery holds as a single statement with no result; the caller sets
        // it to the table definition beforehand.
        database.execSQL(SQLQuery);
    }

    ////////////////////////////////////////////////////////////
    // ---------------Create local Result Logs Table -------------//
    ////////////////////////////////////////////////////////////
    public void CreateLocalResultLogsTable() {
        // Executes SQLQuery as a single statement, the same way as CreateLocalEventTrackingTable.
        database.execSQL(SQLQuery);
    }

    // LocalResultLogs for Group
    public ArrayList<GroupQuizLogsBean> getAllGroupResultLogsBeansData() {
        // One GroupQuizLogsBean per row of SQLQuery.
        ArrayList<GroupQuizLogsBean> content_types = new ArrayList<>();

        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            GroupQuizLogsBean contentTypes = cursorToResultLogsBeanContentG(cursor);
            content_types.add(contentTypes);
            cursor.moveToNext();
        }
        cursor.close();
        return content_types;
    }

    private GroupQuizLogsBean cursorToResultLogsBeanContentG(Cursor cursor) {
        GroupQuizLogsBean contentTypes = new GroupQuizLogsBean();
        // Id and breadcrumb are positional, columns 0 and 1. Every other field is read by name,
        // including "finalQuestionsId" and "allquestionvalues".
        contentTypes.setId(cursor.getInt(0));
        contentTypes.setBreadcrumb(cursor.getString(1));

        contentTypes.setRight_ans(cursor.getString(cursor.getColumnIndex("right_ans")));
        contentTypes.setRight_answers_in_first_attempt(cursor.getString(cursor.getColumnIndex("right_answers_in_first_attempt")));
        contentTypes.setRight_answers_in_sec_attempt(cursor.getString(cursor.getColumnIndex("right_answers_in_sec_attempt")));

        contentTypes.setTotal_percentage(cursor.getString(cursor.getColumnIndex("total_percentage")));
        contentTypes.setTotal_ques(cursor.getString(cursor.getColumnIndex("total_ques")));
        contentTypes.setTotal_wrong_answers(cursor.getString(cursor.getColumnIndex("total_wrong_answers")));

        contentTypes.setWrong_answers_in_first_attempt(cursor.getString(cursor.getColumnIndex("wrong_answers_in_first_attempt")));
        contentTypes.setWrong_answers_in_second_attempt(cursor.getString(cursor.getColumnIndex("wrong_answers_in_second_attempt")));

        contentTypes.setStr_questionsids(cursor.getString(cursor.getColumnIndex("finalQuestionsId")));
        contentTypes.setStr_allquestionvalues(cursor.getString(cursor.getColumnIndex("allquestionvalues")));

        return contentTypes;
    }

    // LocalResultLogs
    public ArrayList<ResultLogsBean> getAllResultLogsBeansData() {
        // One ResultLogsBean per row of SQLQuery.
        ArrayList<ResultLogsBean> content_types = new ArrayList<>();

        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ResultLogsBean contentTypes = cursorToResultLogsBeanContent(cursor);
            content_types.add(contentTypes);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return content_types;
    }

    private ResultLogsBean cursorToResultLogsBeanContent(Cursor cursor) {
        ResultLogsBean contentTypes = new ResultLogsBean();
        // Column 2 is skipped. Columns 3 to 12 fill the counts, the percentage, the date and the
        // two timer values, in that order.
        contentTypes.setId(cursor.getInt(0));
        contentTypes.setBreadcrumb(cursor.getString(1));
        contentTypes.setTotal_question(cursor.getString(3));
        contentTypes.setRight_question(cursor.getString(4));
        contentTypes.setWrong_question(cursor.getString(5));
        contentTypes.setAttempted(cursor.getString(6));
        contentTypes.setUn_attempted(cursor.getString(7));
        contentTypes.setNo_response(cursor.getString(8));
        contentTypes.setPercentage(cursor.getString(9));
        contentTypes.setDate_time(cursor.getString(10));

        contentTypes.setAllotedTime(cursor.getString(11));
        contentTypes.setMinCountdownTime(cursor.getString(12));
        return contentTypes;
    }

    /**
     * Collects one id per row from SQLQuery, with IdType picking the column as
     * cursorToRepositoryContainerId shows. Example: tagging rows 4 and 9 give [4, 9].
     */
    public ArrayList<Integer> getRepositoryContainerId(int IdType) {
        ArrayList<Integer> contentIds = new ArrayList<>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Integer objcontentIds = null;
            objcontentIds = cursorToRepositoryContainerId(cursor, IdType);
            contentIds.add(objcontentIds);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return contentIds;
    }

    /**
     * Same as getRepositoryContainerId but runs the SQL it is given, leaving SQLQuery untouched.
     */
    public ArrayList<Integer> getRepositoryContainerId_NEW(String sql, int IdType) {
        ArrayList<Integer> contentIds = new ArrayList<>();
        Cursor cursor = database.rawQuery(sql, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Integer objcontentIds = null;
            objcontentIds = cursorToRepositoryContainerId(cursor, IdType);
            contentIds.add(objcontentIds);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return contentIds;
    }

    // IdType 0 reads the container id column, any other value the service id column
    private int cursorToRepositoryContainerId(Cursor cursor, int IdType) {
        String ColName;
        if (IdType == 0) {
            ColName = "repository_container_id";
        } else {
            ColName = "repository_service_id";
        }
        return cursor.getInt(cursor.getColumnIndex(ColName));
    }

    /**
     * Maps the rows of SQLQuery with cursorToContentIdsAnimation.
     */
    public ArrayList<ContentIdsBean> getContentIdsAnimation() {
        ArrayList<ContentIdsBean> arrobjContentIds = new ArrayList<ContentIdsBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        arrobjContentIds.clear();
        while (!cursor.isAfterLast()) {
            ContentIdsBean objContentIds = null;
            objContentIds = cursorToContentIdsAnimation(cursor);
            arrobjContentIds.add(objContentIds);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        Log.e("dfdfdfd", "arrobjContentIds :: -- " + arrobjContentIds.size());
        return arrobjContentIds;
    }

    /**
     * Runs the given SQL instead of SQLQuery; both animation content-id lookups use it.
     */
    public ArrayList<ContentIdsBean> getContentIdsAnimation_NEW(String sqlQuery) {
        ArrayList<ContentIdsBean> arrobjContentIds = new ArrayList<ContentIdsBean>();
        Log.e("EM", "getContentIdsAnimation_NEW--QUERY:::::> " + sqlQuery);
        Cursor cursor = database.rawQuery(sqlQuery, null);
        cursor.moveToFirst();
        arrobjContentIds.clear();
        while (!cursor.isAfterLast()) {
            ContentIdsBean objContentIds = null;
            objContentIds = cursorToContentIdsAnimation(cursor);
            arrobjContentIds.add(objContentIds);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        Log.e("dfdfdfd", "arrobjContentIds :: -- " + arrobjContentIds.size());
        return arrobjContentIds;
    }


    /**
     * content_id and service_type are required columns. content_folder_name, template_id and
     * language are optional: when a column is absent or NULL it becomes "", -1 or "" respectively.
     * Callers test for exactly those values to decide when to fall back to the service's own
     * values.
     */
    private ContentIdsBean cursorToContentIdsAnimation(Cursor cursor) {

        ContentIdsBean repositoryContentIds = new ContentIdsBean();
        repositoryContentIds.setmContentId(cursor.getInt(cursor.getColumnIndex("content_id")));
        if (cursor.getColumnIndex("content_folder_name") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("content_folder_name"))) {
                repositoryContentIds.setmContentFolderName(cursor.getString(cursor.getColumnIndex("content_folder_name")));
            } else {
                repositoryContentIds.setmContentFolderName("");
            }
        } else {
            repositoryContentIds.setmContentFolderName("");
        }

        repositoryContentIds.setmServiceType(cursor.getString(cursor.getColumnIndex("service_type")));

        if (cursor.getColumnIndex("template_id") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("template_id"))) {
                repositoryContentIds.setmTemplateId(cursor.getInt(cursor.getColumnIndex("template_id")));
            } else {
                repositoryContentIds.setmTemplateId(-1);
            }
        } else {
            repositoryContentIds.setmTemplateId(-1);
        }

        if (cursor.getColumnIndex("language") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("language"))) {
                repositoryContentIds.setmLangType(cursor.getString(cursor.getColumnIndex("language")));
            } else {
                repositoryContentIds.setmLangType("");
            }
        } else {
            repositoryContentIds.setmLangType("");
        }
        return repositoryContentIds;
    }

    /**
     * Maps the rows of SQLQuery with cursorToContentIds; the service helpers set SQLQuery just
     * before calling this.
     */
    public ArrayList<ContentIdsBean> getContentIds() {
        ArrayList<ContentIdsBean> arrobjContentIds = new ArrayList<ContentIdsBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        arrobjContentIds.clear();
        while (!cursor.isAfterLast()) {
            ContentIdsBean objContentIds = null;
            objContentIds = cursorToContentIds(cursor);
            arrobjContentIds.add(objContentIds);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        Log.e("dfdfdfd", "arrobjContentIds :: -- " + arrobjContentIds.size());
        return arrobjContentIds;
    }

    /**
     * Each rack row becomes a ContentIdsBean with the rack id as its content id and the rack name
     * as its description, and the service's type and name are copied onto every one.
     */
    public ArrayList<ContentIdsBean> getResourceRackIdsForTitle(ProductServiceBean objServices) {
        ArrayList<ContentIdsBean> arrobjContentIds = new ArrayList<ContentIdsBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        arrobjContentIds.clear();
        while (!cursor.isAfterLast()) {
            ContentIdsBean objContentIds = null;
            objContentIds = cursorToResourceRackIdsForTitle(cursor, objServices);
            arrobjContentIds.add(objContentIds);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        Log.e("dfdfdfd", "arrobjContentIds :: -- " + arrobjContentIds.size());
        return arrobjContentIds;
    }

    public ContentIdsBean cursorToResourceRackIdsForTitle(Cursor cursor, ProductServiceBean objServices) {
        ContentIdsBean repositoryContentIds = new ContentIdsBean();
        repositoryContentIds.setmContentId(cursor.getInt(cursor.getColumnIndex("rack_id")));
        repositoryContentIds.setType_details_desc(cursor.getString(cursor.getColumnIndex("name")));
        repositoryContentIds.setmServiceType(objServices.getmService_Type());
        repositoryContentIds.setmServiceName(objServices.getmService_Name());
        return repositoryContentIds;
    }


    /**
     * content_id, service_name and service_type must be in the result. Every other column is
     * optional and gets a default when absent or NULL: strings become "" and ids or statuses
     * become -1. htmlpath is the exception: with no htmlpath column the field is not set at all
     * and keeps the bean's own default.
     */
    private ContentIdsBean cursorToContentIds(Cursor cursor) {

        ContentIdsBean repositoryContentIds = new ContentIdsBean();
        repositoryContentIds.setmContentId(cursor.getInt(cursor.getColumnIndex("content_id")));
        repositoryContentIds.setmServiceName(cursor.getString(cursor.getColumnIndex("service_name")));

        if (cursor.getColumnIndex("content_folder_name") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("content_folder_name"))) {
                repositoryContentIds.setmContentFolderName(cursor.getString(cursor.getColumnIndex("content_folder_name")));
            } else {
                repositoryContentIds.setmContentFolderName("");
            }
        } else {
            repositoryContentIds.setmContentFolderName("");
        }

        repositoryContentIds.setmServiceType(cursor.getString(cursor.getColumnIndex("service_type")));

        if (cursor.getColumnIndex("template_id") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("template_id"))) {
                repositoryContentIds.setmTemplateId(cursor.getInt(cursor.getColumnIndex("template_id")));
            } else {
                repositoryContentIds.setmTemplateId(-1);
            }
        } else {
            repositoryContentIds.setmTemplateId(-1);
        }

        if (cursor.getColumnIndex("description") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("description"))) {
                repositoryContentIds.setType_details_desc(cursor.getString(cursor.getColumnIndex("description")));
            } else {
                repositoryContentIds.setType_details_desc("");
            }
        } else {
            repositoryContentIds.setType_details_desc("");
        }
        if (cursor.getColumnIndex("type_id") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("type_id"))) {
                repositoryContentIds.setType_details_type_id(cursor.getInt(cursor.getColumnIndex("type_id")));
            } else {
                repositoryContentIds.setType_details_type_id(-1);
            }
        } else {
            repositoryContentIds.setType_details_type_id(-1);
        }
        if (cursor.getColumnIndex("paper_name") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("paper_name"))) {
                repositoryContentIds.setPaper_master_paper_name(cursor.getString(cursor.getColumnIndex("paper_name")));
            } else {
                repositoryContentIds.setPaper_master_paper_name("");
            }
        } else {
            repositoryContentIds.setPaper_master_paper_name("");
        }
        if (cursor.getColumnIndex("paper_id") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("paper_id"))) {
                repositoryContentIds.setPaper_master_paper_id(cursor.getInt(cursor.getColumnIndex("paper_id")));
            } else {
                repositoryContentIds.setPaper_master_paper_id(-1);
            }
        } else {
            repositoryContentIds.setPaper_master_paper_id(-1);
        }
        if (cursor.getColumnIndex("crs_title") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("crs_title"))) {
                repositoryContentIds.setCrs_master_crs_title(cursor.getString(cursor.getColumnIndex("crs_title")));
            } else {
                repositoryContentIds.setCrs_master_crs_title("");
            }
        } else {
            repositoryContentIds.setCrs_master_crs_title("");
        }


        if (cursor.getColumnIndex("language") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("language"))) {
                repositoryContentIds.setmLangType(cursor.getString(cursor.getColumnIndex("language")));
            } else {
                repositoryContentIds.setmLangType("");
            }
        } else {
            repositoryContentIds.setmLangType("");
        }

        if (cursor.getColumnIndex("cm_status") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("cm_status"))) {
                repositoryContentIds.setCrs_master_cm_status(cursor.getInt(cursor.getColumnIndex("cm_status")));
            } else {
                repositoryContentIds.setCrs_master_cm_status(-1);
            }
        } else {
            repositoryContentIds.setCrs_master_cm_status(-1);
        }
        if (cursor.getColumnIndex("cc_status") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("cc_status"))) {
                repositoryContentIds.setContent_crs_cc_status(cursor.getInt(cursor.getColumnIndex("cc_status")));
            } else {
                repositoryContentIds.setContent_crs_cc_status(-1);
            }
        } else {
            repositoryContentIds.setContent_crs_cc_status(-1);
        }
        if (cursor.getColumnIndex("cc_status") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("cc_status"))) {
                repositoryContentIds.setContent_crs_cc_status(cursor.getInt(cursor.getColumnIndex("cc_status")));
            } else {
                repositoryContentIds.setContent_crs_cc_status(-1);
            }
        } else {
            repositoryContentIds.setContent_crs_cc_status(-1);
        }

        if (cursor.getColumnIndex("pm_status") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("pm_status"))) {
                repositoryContentIds.setPaper_master_pm_status(cursor.getInt(cursor.getColumnIndex("pm_status")));
            } else {
                repositoryContentIds.setPaper_master_pm_status(-1);
            }
        } else {
            repositoryContentIds.setPaper_master_pm_status(-1);
        }

        if (cursor.getColumnIndex("htmlpath") != -1) {
            if (!cursor.isNull(cursor.getColumnIndex("htmlpath"))) {
                repositoryContentIds.setHtmlParhforLmsContent(cursor.getString(cursor.getColumnIndex("htmlpath")));
            } else {
                repositoryContentIds.setHtmlParhforLmsContent("");
            }
        }
        return repositoryContentIds;
    }
//GSG

    public ArrayList<ContentIdsBean> getGSGContentIds() {
        // Maps each row with cursorToGSGContentIds, which reads only content_id and language.
        ArrayList<ContentIdsBean> arrobjContentIds = new ArrayList<ContentIdsBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        arrobjContentIds.clear();
        while (!cursor.isAfterLast()) {
            ContentIdsBean objContentIds = null;
            objContentIds = cursorToGSGContentIds(cursor);
            arrobjContentIds.add(objContentIds);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        Log.e("dfdfdfd", "arrobjContentIds :: -- " + arrobjContentIds.size());
        return arrobjContentIds;
    }

    /**
     * Language is set only when the column exists, and a NULL value is stored as null, unlike
     * cursorToContentIds, which stores "".
     */
    private ContentIdsBean cursorToGSGContentIds(Cursor cursor) {
        ContentIdsBean repositoryContentIds = new ContentIdsBean();
        repositoryContentIds.setmContentId(cursor.getInt(cursor.getColumnIndex("content_id")));

        if (cursor.getColumnIndex("language") != -1) {
            repositoryContentIds.setmLangType(cursor.getString(cursor.getColumnIndex("language")));
        }
        return repositoryContentIds;
    }

    /**
     * Each row gives a GSGChapterTitlesBean holding a rack id and its name.
     */
    public ArrayList<GSGChapterTitlesBean> getGSGSelectedChapterTopics() {
        ArrayList<GSGChapterTitlesBean> arrobjContentIds = new ArrayList<GSGChapterTitlesBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        arrobjContentIds.clear();
        while (!cursor.isAfterLast()) {
            GSGChapterTitlesBean objContentIds = null;
            objContentIds = cursorToGSGSelectedChapterTopics(cursor);
            arrobjContentIds.add(objContentIds);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        Log.e("dfdfdfd", "arrobjContentIds :: -- " + arrobjContentIds.size());
        return arrobjContentIds;
    }

    private GSGChapterTitlesBean cursorToGSGSelectedChapterTopics(Cursor cursor) {
        GSGChapterTitlesBean repositoryContentIds = new GSGChapterTitlesBean();
        repositoryContentIds.setRackId(cursor.getInt(cursor.getColumnIndex("rack_id")));
        repositoryContentIds.setStrRackName(cursor.getString(cursor.getColumnIndex("name")));
        return repositoryContentIds;
    }

//GSG_ENDS


    public ArrayList<PaperMasterBean> getTitlesForPaper() {
        // One PaperMasterBean per row with content id, paper name and paper id, all read by name.
        ArrayList<PaperMasterBean> arr_paper_name = new ArrayList<PaperMasterBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            PaperMasterBean objContentIds = null;
            objContentIds = cursorToTitlesForPaper(cursor);
            arr_paper_name.add(objContentIds);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return arr_paper_name;
    }

    /**
     * Reads SQLQuery; getTitlesForCRSTitleType sets it just before calling.
     */
    public ArrayList<PaperMasterBean> getTitlesForFileOrCrs() {
        ArrayList<PaperMasterBean> arr_paper_name = new ArrayList<PaperMasterBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            PaperMasterBean objContentIds = null;
            objContentIds = cursorToTitlesForFileOrCrs(cursor);
            arr_paper_name.add(objContentIds);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return arr_paper_name;
    }

    /**
     * Takes the title from the first of these columns that exists: crs_title, description, title,
     * and finally the content id itself as text. A description equal to "" is replaced by
     * getTitleDesc, the name of rack Constants.rackIdForTital, while a NULL description stays
     * null. Example: a row with content_id 812 and description "" gets that rack's name, and a row
     * with content_id 812 and none of the named columns gets "812".
     */
    private PaperMasterBean cursorToTitlesForFileOrCrs(Cursor cursor) {
        PaperMasterBean objContentIds = new PaperMasterBean();
        objContentIds.setContent_id(cursor.getInt(cursor.getColumnIndex("content_id")));

        if (cursor.getColumnIndex("crs_title") != -1) {
            objContentIds.setPaper_name(cursor.getString(cursor.getColumnIndex("crs_title")));
        } else if (cursor.getColumnIndex("description") != -1) {

            if (!"".equals(cursor.getString(cursor.getColumnIndex("description")))) {
                objContentIds.setPaper_name(cursor.getString(cursor.getColumnIndex("description")));
            } else {
                objContentIds.setPaper_name(getTitleDesc());
            }
        } else if (cursor.getColumnIndex("title") != -1) {
            objContentIds.setPaper_name(cursor.getString(cursor.getColumnIndex("title")));
        } else {
            objContentIds.setPaper_name(cursor.getString(cursor.getColumnIndex("content_id")));
        }
        return objContentIds;
    }

    /**
     * Runs the given SQL and maps content_id and crs_title for each row.
     */
    public ArrayList<PaperMasterBean> getTitlesForCrs_NEW(String sqlQuery) {
        ArrayList<PaperMasterBean> arr_paper_name = new ArrayList<PaperMasterBean>();

        Cursor cursor = database.rawQuery(sqlQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            PaperMasterBean objContentIds = null;
            objContentIds = cursorToTitlesForCrs(cursor);
            arr_paper_name.add(objContentIds);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return arr_paper_name;
    }

    /**
     * Runs the given SQL and turns each CRS title row into a ProductServiceBean.
     */
    public ArrayList<ProductServiceBean> getTitlesForCrs_ServiceBean_NEW(String sqlQuery) {
        ArrayList<ProductServiceBean> arr_paper_name = new ArrayList<ProductServiceBean>();

        Cursor cursor = database.rawQuery(sqlQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ProductServiceBean objContentIds = null;
            objContentIds = cursorToTitlesForCrs_Service_Bean_NEW(cursor);
            arr_paper_name.add(objContentIds);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return arr_paper_name;
    }

    /**
     * Same mapping as getTitlesForCrs_NEW, but over SQLQuery.
     */
    public ArrayList<PaperMasterBean> getTitlesForCrs() {
        ArrayList<PaperMasterBean> arr_paper_name = new ArrayList<PaperMasterBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            PaperMasterBean objContentIds = null;
            objContentIds = cursorToTitlesForCrs(cursor);
            arr_paper_name.add(objContentIds);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return arr_paper_name;
    }

    /**
     * The service name and the paper name both take crs_title, and the type is always "Animation".
     */
    private ProductServiceBean cursorToTitlesForCrs_Service_Bean_NEW(Cursor cursor) {
        ProductServiceBean objContentIds = new ProductServiceBean();
        objContentIds.setContent_id(cursor.getInt(cursor.getColumnIndex("content_id")));
        objContentIds.setmService_Name(cursor.getString(cursor.getColumnIndex("crs_title")));
        objContentIds.setmService_Type("Animation");
        objContentIds.setPaper_name(cursor.getString(cursor.getColumnIndex("crs_title")));
        return objContentIds;
    }

    private PaperMasterBean cursorToTitlesForCrs(Cursor cursor) {
        PaperMasterBean objContentIds = new PaperMasterBean();
        objContentIds.setContent_id(cursor.getInt(cursor.getColumnIndex("content_id")));
        objContentIds.setPaper_name(cursor.getString(cursor.getColumnIndex("crs_title")));
        return objContentIds;
    }

    private PaperMasterBean cursorToTitlesForPaper(Cursor cursor) {
        PaperMasterBean objContentIds = new PaperMasterBean();
        objContentIds.setContent_id(cursor.getInt(cursor.getColumnIndex("content_id")));
        objContentIds.setPaper_name(cursor.getString(cursor.getColumnIndex("paper_name")));
        objContentIds.setPaper_id(cursor.getInt(cursor.getColumnIndex("paper_id")));
        return objContentIds;
    }

    /**
     * Walks all rows but fills a single bean, so later rows overwrite earlier ones and the last
     * row wins. logUser is compared, ignoring case, with the text of ServiceTypeEnum.ONE or THREE
     * to pick which extra columns to read; any other value reads only file id, path and type id.
     */
    public ContentFileMediaBean getContentFileMediaWithTemplateDetails(String logUser) {
        ContentFileMediaBean objContentFileMediaBean = new ContentFileMediaBean();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            objContentFileMediaBean.setFile_id(cursor.getInt(cursor.getColumnIndex("file_id")));
            objContentFileMediaBean.setFile_path(cursor.getString(cursor.getColumnIndex("file_path")));
            if (cursor.getColumnIndex("file_type_id") != -1) {
                objContentFileMediaBean.setFileTypeId(cursor.getInt(cursor.getColumnIndex("file_type_id")));
            }
            if (logUser.equalsIgnoreCase(ServiceTypeEnum.ONE.toString())) {
                objContentFileMediaBean.setMedia_name(cursor.getString(cursor.getColumnIndex("media_name")));
                int templatePK = cursor.getInt(cursor.getColumnIndex("template_id"));
                objContentFileMediaBean.setTempId(templatePK);

                // For ONE, a positive template id triggers a lookup in templates for its name,
                // path and code description; 0 or less skips it and leaves those fields unset.
                if (templatePK > 0) {
                    String templateQuery = "SELECT template_id,template_name,template_path,code_description FROM templates where template_id='" + templatePK + "'";
                    Cursor cursor1 = database.rawQuery(templateQuery, null);
                    cursor1.moveToFirst();
                    while (!cursor1.isAfterLast()) {
                        objContentFileMediaBean.setTemplate_name(cursor1.getString(cursor1.getColumnIndex("template_name")));
                        objContentFileMediaBean.setTemplate_path(cursor1.getString(cursor1.getColumnIndex("template_path")));
                        objContentFileMediaBean.setCode_Desc(cursor1.getString(cursor1.getColumnIndex("code_description")));
                        cursor1.moveToNext();
                    }
                    cursor1.close();
                }
            } else if (logUser.equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {
                objContentFileMediaBean.setMedia_name(cursor.getString(cursor.getColumnIndex("description")));
                objContentFileMediaBean.setCrs_id(cursor.getInt(cursor.getColumnIndex("crs_id")));
                objContentFileMediaBean.setType_name(cursor.getString(cursor.getColumnIndex("type_name")));
            }
            // crs_id is read for every logUser. If that read or the language lookup throws, the
            // exception is swallowed and AllLangContent keeps whatever value it had before.
            try {
                int crsId = cursor.getInt(cursor.getColumnIndex("crs_id"));
                objContentFileMediaBean.setAllLangContent(getContentFileMediaForLang(crsId, logUser));
            } catch (Exception e) {
            }
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return objContentFileMediaBean;
    }

    /**
     * Same as getContentFileMediaWithTemplateDetails without the templates lookup: for ONE only
     * the template id is stored.
     */
    public ContentFileMediaBean getContentFileMedia(String logUser) {
        ContentFileMediaBean objContentFileMediaBean = new ContentFileMediaBean();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            objContentFileMediaBean.setFile_id(cursor.getInt(cursor.getColumnIndex("file_id")));
            objContentFileMediaBean.setFile_path(cursor.getString(cursor.getColumnIndex("file_path")));
            if (cursor.getColumnIndex("file_type_id") != -1) {
                objContentFileMediaBean.setFileTypeId(cursor.getInt(cursor.getColumnIndex("file_type_id")));
            }
            if (logUser.equalsIgnoreCase(ServiceTypeEnum.ONE.toString())) {
                objContentFileMediaBean.setMedia_name(cursor.getString(cursor.getColumnIndex("media_name")));
                objContentFileMediaBean.setTempId(cursor.getInt(cursor.getColumnIndex("template_id")));
            } else if (logUser.equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {
                objContentFileMediaBean.setMedia_name(cursor.getString(cursor.getColumnIndex("description")));
                objContentFileMediaBean.setCrs_id(cursor.getInt(cursor.getColumnIndex("crs_id")));
                objContentFileMediaBean.setType_name(cursor.getString(cursor.getColumnIndex("type_name")));
            }
            try {
                int crsId = cursor.getInt(cursor.getColumnIndex("crs_id"));
                objContentFileMediaBean.setAllLangContent(getContentFileMediaForLang(crsId, logUser));
            } catch (Exception e) {
            }
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return objContentFileMediaBean;
    }

    /**
     * Loads the child CRS records of crsId, those whose parent_crs_id equals crsId. Each must have
     * a track row with status 'true' and type 'qc', and its master, file, group and type rows must
     * all have status '1'. Each child row becomes one ContentFileMediaBean, filled by the same
     * logUser switch as the callers use.
     */
    public ArrayList<ContentFileMediaBean> getContentFileMediaForLang(int crsId, String logUser) {
        ArrayList<ContentFileMediaBean> arrAllLangContent = new ArrayList<ContentFileMediaBean>();

        String sqlQuery = "select `cm`.`crs_id` AS `crs_id`," +
                "`cm`.`crs_keyword` AS `keywords`," +
                "`cm`.`crs_description` AS `description`," +
                "`cf`.`file_id` AS `file_id`," +
                "`cf`.`file_path` AS `file_path`," +
                "`cm`.`created_by` AS `created_by`," +
                "`ct`.`type_id` AS `type_id`," +
                "`cg`.`group_id` AS `group_id`," +
                "`ct`.`type_name` AS `type_name`," +
                "`cg`.`group_name` AS `group_name`," +
                "`cm`.`language_id` AS `language_id` " +
                "from `crs_master` `cm` join `crs_file` `cf` join `crs_group` `cg` " +
                "join `crs_type` `ct` join `track` `tk` where 1 " +
                "and cm.`crs_id`=tk.`crs_lms_id` " +
                "and tk.`track_status`='true' " +
                "and tk.`type`='qc' " +
                "and `cm`.`crs_id` = `cf`.`crs_id` " +
                "and `cm`.`parent_crs_id` ='" + crsId + "' " +
                "and `cg`.`group_id` = `cm`.`group_id` " +
                "and `ct`.`type_id` = `cg`.`type_id` " +
                "and `cm`.`status` = '1' " +
                "and `cf`.`status` = '1' " +
                "and `cg`.`status` = '1' " +
                "and `ct`.`status` = '1';";


        Cursor cursor = database.rawQuery(sqlQuery, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            ContentFileMediaBean objContentFileMediaBean = new ContentFileMediaBean();
            objContentFileMediaBean.setFile_id(cursor.getInt(cursor.getColumnIndex("file_id")));
            objContentFileMediaBean.setFile_path(cursor.getString(cursor.getColumnIndex("file_path")));
            if (cursor.getColumnIndex("file_type_id") != -1) {
                objContentFileMediaBean.setFileTypeId(cursor.getInt(cursor.getColumnIndex("file_type_id")));
            }
            if (logUser.equalsIgnoreCase(ServiceTypeEnum.ONE.toString())) {
                objContentFileMediaBean.setMedia_name(cursor.getString(cursor.getColumnIndex("media_name")));
                objContentFileMediaBean.setTempId(cursor.getInt(cursor.getColumnIndex("template_id")));
            } else if (logUser.equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {
                objContentFileMediaBean.setMedia_name(cursor.getString(cursor.getColumnIndex("description")));
                objContentFileMediaBean.setCrs_id(cursor.getInt(cursor.getColumnIndex("crs_id")));
                objContentFileMediaBean.setType_name(cursor.getString(cursor.getColumnIndex("type_name")));
            }
            arrAllLangContent.add(objContentFileMediaBean);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return arrAllLangContent;
    }

    /**
     * Keeps the last row's crs_id; returns -1 when there is no row.
     */
    public int getCRS_ID() {
        int crsId = -1;
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            crsId = cursor.getInt(cursor.getColumnIndex("crs_id"));
            cursor.moveToNext();
        }

//		 make sure to close the cursor
        cursor.close();
        return crsId;
    }

    /**
     * The last row wins; with no rows a blank PaperDetailBean is returned, never null.
     */
    public PaperDetailBean getPaperTypeServiceDetails() {

        PaperDetailBean objPaperDetailBean = new PaperDetailBean();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            objPaperDetailBean = cursorToPaperTypeServiceDetails(cursor);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return objPaperDetailBean;
    }

    private PaperDetailBean cursorToPaperTypeServiceDetails(Cursor cursor) {

        PaperDetailBean objPaperDetailBean = new PaperDetailBean();
        objPaperDetailBean.setPaper_id(cursor.getInt(cursor.getColumnIndex("paper_id")));
        objPaperDetailBean.setContent_id(cursor.getInt(cursor.getColumnIndex("content_id")));
        objPaperDetailBean.setStr_paper_name(cursor.getString(cursor.getColumnIndex("paper_name")));
        objPaperDetailBean.setMax_marks(cursor.getInt(cursor.getColumnIndex("max_marks")));
        objPaperDetailBean.setMax_time(cursor.getString(cursor.getColumnIndex("max_time")));
        objPaperDetailBean.setStr_paper_instruction(cursor.getString(cursor.getColumnIndex("instruction")));
        objPaperDetailBean.setStr_paper_type(cursor.getString(cursor.getColumnIndex("type")));
        return objPaperDetailBean;
    }

    /**
     * One PaperSectionDetailsBean per row, read by name.
     */
    public ArrayList<PaperSectionDetailsBean> getPaperSectionDetails() {

        ArrayList<PaperSectionDetailsBean> objPaperDetailBean = new ArrayList<PaperSectionDetailsBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            PaperSectionDetailsBean objPaperDetailBeanSingle = null;
            objPaperDetailBeanSingle = cursorToPaperSectionDetails(cursor);
            objPaperDetailBean.add(objPaperDetailBeanSingle);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return objPaperDetailBean;
    }

    private PaperSectionDetailsBean cursorToPaperSectionDetails(Cursor cursor) {

        PaperSectionDetailsBean objPaperDetailBean = new PaperSectionDetailsBean();
        objPaperDetailBean.setPaper_id(cursor.getInt(cursor.getColumnIndex("paper_id")));
        objPaperDetailBean.setPaper_section_id(cursor.getInt(cursor.getColumnIndex("paper_section_id")));
        objPaperDetailBean.setSection_name(cursor.getString(cursor.getColumnIndex("section_name")));
        objPaperDetailBean.setSub_grp(cursor.getInt(cursor.getColumnIndex("sub_grp")));
        return objPaperDetailBean;
    }

    /**
     * One SwfTemplateDetailsBean per row of SQLQuery.
     */
    public ArrayList<SwfTemplateDetailsBean> getSwfTemplateDetailsBean() {
        ArrayList<SwfTemplateDetailsBean> arrSwfTemplateDetailsBeans = new ArrayList<SwfTemplateDetailsBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            SwfTemplateDetailsBean objSwfTemplateDetailsBean = null;
            objSwfTemplateDetailsBean = cursorToTemplateDetailsBean(cursor);
            arrSwfTemplateDetailsBeans.add(objSwfTemplateDetailsBean);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return arrSwfTemplateDetailsBeans;
    }

    private SwfTemplateDetailsBean cursorToTemplateDetailsBean(Cursor cursor) {

        SwfTemplateDetailsBean objSwfTemplateDetailsBean = new SwfTemplateDetailsBean();
        // The template id is taken from the file_type_id column and the template name from
        // type_name.
        objSwfTemplateDetailsBean.setTemplate_id(cursor.getInt(cursor.getColumnIndex("file_type_id")));
        objSwfTemplateDetailsBean.setTemplate_name(cursor.getString(cursor.getColumnIndex("type_name")));
        objSwfTemplateDetailsBean.setTemplate_path(cursor.getString(cursor.getColumnIndex("template_path")));
        return objSwfTemplateDetailsBean;
    }


    /**
     * The loop runs inside a try with an empty catch, so a row that fails to map ends the loop,
     * and the rows mapped before it are still returned.
     */
    public ArrayList<PaperTypeQuestionsDetailsBean> getPaperTypeQuestionsDetailsBean(String currentLanguage) {

        ArrayList<PaperTypeQuestionsDetailsBean> arrPaperDetailBean = new ArrayList<PaperTypeQuestionsDetailsBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();

        try {
            while (!cursor.isAfterLast()) {
                PaperTypeQuestionsDetailsBean test1 = cursorToPaperTypeQuestionsDetails(cursor, currentLanguage);
                arrPaperDetailBean.add(test1);
                cursor.moveToNext();
            }
        } catch (Exception e) {
        }
//		 make sure to close the cursor
        cursor.close();
        return arrPaperDetailBean;
    }

    /**
     * The question text is decrypted, then every character outside \p{Print} is removed; in Java
     * regex that class is printable ASCII. unescapeJava then turns escape text into characters:
     * the two characters \n become a real newline, and \\ becomes one backslash. Escape sequences
     * survive the stripping because they are plain ASCII.
     */
    private PaperTypeQuestionsDetailsBean cursorToPaperTypeQuestionsDetails(Cursor cursor, String currentLanguage) {

        PaperTypeQuestionsDetailsBean PaperTypeQuestionsDetailsBean1 = new PaperTypeQuestionsDetailsBean();
        PaperTypeQuestionsDetailsBean1.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));
        PaperTypeQuestionsDetailsBean1.setQuestion_teacher_desc(cursor.getString(cursor.getColumnIndex("question_teacher_desc")));
        PaperTypeQuestionsDetailsBean1.setSection_question_order(cursor.getInt(cursor.getColumnIndex("section_question_order")));
        PaperTypeQuestionsDetailsBean1.setSection_question_makrs(cursor.getInt(cursor.getColumnIndex("section_question_marks")));

        String String_Lang = cursor.getString(cursor.getColumnIndex("language"));
        PaperTypeQuestionsDetailsBean1.setQuestion_Lang(String_Lang);

        String encryptedDescriptionDb = EmCryptoService.decryptString((cursor.getString(cursor.getColumnIndex("question"))));
        encryptedDescriptionDb = encryptedDescriptionDb.replaceAll("[^\\p{Print}]", ""); // To Remove Non Print Character from text
        encryptedDescriptionDb = encryptedDescriptionDb.replaceAll("\uFFFD\uFFFD", " §Ù ");
        encryptedDescriptionDb = StringEscapeUtils.unescapeJava(encryptedDescriptionDb);
        PaperTypeQuestionsDetailsBean1.setQuestion_text(encryptedDescriptionDb);

        PaperTypeQuestionsDetailsBean1.setQues_marks(cursor.getInt(cursor.getColumnIndex("ques_marks")));
        PaperTypeQuestionsDetailsBean1.setQuestion_type_master_id(cursor.getInt(cursor.getColumnIndex("question_type_master_id")));

        // Language was already set from the column; this second set replaces a null value with "".
        if (String_Lang != null) {
            PaperTypeQuestionsDetailsBean1.setQuestion_Lang(String_Lang);
        } else {
            PaperTypeQuestionsDetailsBean1.setQuestion_Lang("");
        }

        PaperTypeQuestionsDetailsBean1.setQuestionFound(true);
        return PaperTypeQuestionsDetailsBean1;
    }

    /**
     * The last row wins. The answer is used as stored when Constants.ISENCRYPT is 1 and decrypted
     * otherwise, while the question is decrypted in every case.
     */
    public AnswerDetailsBean getAnsDetailsBeans(String currentLanguage) {
        AnswerDetailsBean objRightOptionDetailsBeans = new AnswerDetailsBean();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            objRightOptionDetailsBeans.setStrAnsType(cursor.getString(cursor.getColumnIndex("ans_type")));
            if (currentLanguage.toLowerCase().contains("hindi")) {

                if (Constants.ISENCRYPT == 1) {
                    objRightOptionDetailsBeans.setAnswer((cursor.getString(cursor.getColumnIndex("answer"))));
                } else {
                    objRightOptionDetailsBeans.setAnswer(EmCryptoService.decryptString((cursor.getString(cursor.getColumnIndex("answer")))));
                }
                objRightOptionDetailsBeans.setQuestion(EmCryptoService.decryptString((cursor.getString(cursor.getColumnIndex("question")))));
            } else {

                if (Constants.ISENCRYPT == 1) {
                    objRightOptionDetailsBeans.setAnswer((cursor.getString(cursor.getColumnIndex("answer"))));
                } else {
                    objRightOptionDetailsBeans.setAnswer(EmCryptoService.decryptString((cursor.getString(cursor.getColumnIndex("answer")))));
                }
                objRightOptionDetailsBeans.setQuestion(EmCryptoService.decryptString((cursor.getString(cursor.getColumnIndex("question")))));
            }
            objRightOptionDetailsBeans.setAnswer_id(cursor.getInt(cursor.getColumnIndex("answer_id")));
            objRightOptionDetailsBeans.setMarks(cursor.getInt(cursor.getColumnIndex("ques_marks")));
            objRightOptionDetailsBeans.setStrquestion_teacher_desc(cursor.getString(cursor.getColumnIndex("question_teacher_desc")));
            objRightOptionDetailsBeans.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));
            objRightOptionDetailsBeans.setAnswer_order(cursor.getInt(cursor.getColumnIndex("answer_order")));
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return objRightOptionDetailsBeans;
    }

    /**
     * Runs one query per question id, taking the options with status 1 in answer_order. The outer
     * list runs parallel to the input: position k holds the options of the k-th id, and is empty
     * when that id has none. Example: ids [11, 12] with two options each give [[a1, a2], [b1,
     * b2]].
     */
    public ArrayList<ArrayList<AnswerDetailsBean>> getAllQuestionOptionDetailsBeans(ArrayList<Integer> objQuestionIdsBeans, String currentLanguage) {
        ArrayList<ArrayList<AnswerDetailsBean>> arrAllQuestionOptionDetailsBeans = new ArrayList<ArrayList<AnswerDetailsBean>>();
        for (Integer questionId : objQuestionIdsBeans) {
            String SQLQ = "select answer_id, question_id, answer, answer_order from answers" +
                    " where question_id = " + questionId + " and status = 1 order by answer_order;";
            Log.e("EM", "QUERY::::::" + SQLQ);
            ArrayList<AnswerDetailsBean> arrAnswerDetailsBeans = new ArrayList<AnswerDetailsBean>();
            Cursor cursor = database.rawQuery(SQLQ, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                AnswerDetailsBean objRightOptionDetailsBeans = new AnswerDetailsBean();
                if (currentLanguage.toLowerCase().contains("hindi")) {

                    if (Constants.ISENCRYPT == 1) {
                        objRightOptionDetailsBeans.setAnswer((cursor.getString(cursor.getColumnIndex("answer"))));

                    } else {
                        objRightOptionDetailsBeans.setAnswer(EmCryptoService.decryptString((cursor.getString(cursor.getColumnIndex("answer")))));
                        Log.e("EM", "OPTION:::::" + EmCryptoService.decryptString((cursor.getString(cursor.getColumnIndex("answer")))));
                    }
                } else {
                    if (Constants.ISENCRYPT == 1) {
                        objRightOptionDetailsBeans.setAnswer((cursor.getString(cursor.getColumnIndex("answer"))));
                    } else {
                        objRightOptionDetailsBeans.setAnswer(EmCryptoService.decryptString((cursor.getString(cursor.getColumnIndex("answer")))));
                    }
                }
                objRightOptionDetailsBeans.setAnswer_id(cursor.getInt(cursor.getColumnIndex("answer_id")));
                objRightOptionDetailsBeans.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));
                objRightOptionDetailsBeans.setAnswer_order(cursor.getInt(cursor.getColumnIndex("answer_order")));
                arrAnswerDetailsBeans.add(objRightOptionDetailsBeans);
                cursor.moveToNext();
            }
            arrAllQuestionOptionDetailsBeans.add(arrAnswerDetailsBeans);
            cursor.close();
        }
        return arrAllQuestionOptionDetailsBeans;
    }


    /**
     * Each row yields four beans with answer order 1 to 4 and ids from ans_option_id1 to
     * ans_option_id4. A NULL option text stays null rather than being decrypted. The result holds
     * one four-element list per row, in row order.
     */
    public ArrayList<ArrayList<AnswerDetailsBean>> getAllQuestionOptionDetailsBeans(String currentLanguage) {
        ArrayList<ArrayList<AnswerDetailsBean>> arrAllQuestionOptionDetailsBeans = new ArrayList<ArrayList<AnswerDetailsBean>>();

        HashMap<Integer, ArrayList<AnswerDetailsBean>> mpAnswerObjs = new HashMap<Integer, ArrayList<AnswerDetailsBean>>();
        ArrayList<AnswerDetailsBean> arrAnswerDetailsBeans = null;
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        int questionId = 0;
        while (!cursor.isAfterLast()) {
            arrAnswerDetailsBeans = new ArrayList<AnswerDetailsBean>();
            // each row holds four options in columns option1..option4
            for (int i = 1; i <= 4; i++) {
                AnswerDetailsBean objRightOptionDetailsBeans = new AnswerDetailsBean();

                if (cursor.getString(cursor.getColumnIndex("option" + i)) != null) {
                    objRightOptionDetailsBeans.setAnswer(EmCryptoService.decryptString((cursor.getString(cursor.getColumnIndex("option" + i)))));
                } else {
                    objRightOptionDetailsBeans.setAnswer((cursor.getString(cursor.getColumnIndex("option" + i))));
                }


                objRightOptionDetailsBeans.setAnswer_id(cursor.getInt(cursor.getColumnIndex("ans_option_id" + i)));
                questionId = cursor.getInt(cursor.getColumnIndex("question_id"));
                objRightOptionDetailsBeans.setQuestion_id(questionId);
                objRightOptionDetailsBeans.setAnswer_order(i);
                arrAnswerDetailsBeans.add(objRightOptionDetailsBeans);
            }
            mpAnswerObjs.put(new Integer(questionId), arrAnswerDetailsBeans);
            arrAllQuestionOptionDetailsBeans.add(arrAnswerDetailsBeans);
            cursor.moveToNext();
        }
        cursor.close();
        return arrAllQuestionOptionDetailsBeans;
    }

    /**
     * Same four-option reading as getAllQuestionOptionDetailsBeans(String), but keyed by
     * question_id. If two rows share a question id, the later row's options replace the earlier
     * ones.
     */
    public HashMap<Integer, ArrayList<AnswerDetailsBean>> getAllQuestionOptionDetailsBeans_HM(String currentLanguage) {
        HashMap<Integer, ArrayList<AnswerDetailsBean>> mpAnswerObjs = new HashMap<Integer, ArrayList<AnswerDetailsBean>>();

        ArrayList<AnswerDetailsBean> arrAnswerDetailsBeans = null;
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        int questionId = 0;
        while (!cursor.isAfterLast()) {
            arrAnswerDetailsBeans = new ArrayList<AnswerDetailsBean>();
            for (int i = 1; i <= 4; i++) {
                AnswerDetailsBean objRightOptionDetailsBeans = new AnswerDetailsBean();

                if (cursor.getString(cursor.getColumnIndex("option" + i)) != null) {
                    objRightOptionDetailsBeans.setAnswer(EmCryptoService.decryptString((cursor.getString(cursor.getColumnIndex("option" + i)))));
                } else {
                    objRightOptionDetailsBeans.setAnswer((cursor.getString(cursor.getColumnIndex("option" + i))));
                }


                objRightOptionDetailsBeans.setAnswer_id(cursor.getInt(cursor.getColumnIndex("ans_option_id" + i)));
                questionId = cursor.getInt(cursor.getColumnIndex("question_id"));
                objRightOptionDetailsBeans.setQuestion_id(questionId);
                objRightOptionDetailsBeans.setAnswer_order(i);
                arrAnswerDetailsBeans.add(objRightOptionDetailsBeans);
            }
            mpAnswerObjs.put(new Integer(questionId), arrAnswerDetailsBeans);
            cursor.moveToNext();
        }
        cursor.close();
        return mpAnswerObjs;
    }

    /**
     * One option per row from answer, answer_id, question_id and answer_order; the answer is
     * decrypted unless Constants.ISENCRYPT is 1.
     */
    public ArrayList<AnswerDetailsBean> getQuestionOptionDetailsBeans(String currentLanguage) {
        ArrayList<AnswerDetailsBean> arrAnswerDetailsBeans = new ArrayList<>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            AnswerDetailsBean objRightOptionDetailsBeans = new AnswerDetailsBean();
            if (currentLanguage.toLowerCase().contains("hindi")) {

                if (Constants.ISENCRYPT == 1) {
                    objRightOptionDetailsBeans.setAnswer((cursor.getString(cursor.getColumnIndex("answer"))));

                } else {
                    objRightOptionDetailsBeans.setAnswer(EmCryptoService.decryptString((cursor.getString(cursor.getColumnIndex("answer")))));
                    Log.e("EM", "OPTION:::::" + EmCryptoService.decryptString((cursor.getString(cursor.getColumnIndex("answer")))));
                }
            } else {
                if (Constants.ISENCRYPT == 1) {
                    objRightOptionDetailsBeans.setAnswer((cursor.getString(cursor.getColumnIndex("answer"))));
                } else {
                    objRightOptionDetailsBeans.setAnswer(EmCryptoService.decryptString((cursor.getString(cursor.getColumnIndex("answer")))));
                }
            }
            objRightOptionDetailsBeans.setAnswer_id(cursor.getInt(cursor.getColumnIndex("answer_id")));
            objRightOptionDetailsBeans.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));
            objRightOptionDetailsBeans.setAnswer_order(cursor.getInt(cursor.getColumnIndex("answer_order")));
            arrAnswerDetailsBeans.add(objRightOptionDetailsBeans);
            cursor.moveToNext();
        }
        cursor.close();
        return arrAnswerDetailsBeans;
    }


    /**
     * Like getPaperTypeQuestionsDetailsBean, but when a row fails it prints the stack trace and
     * stops, still returning the rows mapped so far.
     */
    public ArrayList<PaperTypeQuestionsDetailsBean> getPaperTypeQuestionsDetailsBeanDiscriptive(String currentLanguage) {
        ArrayList<PaperTypeQuestionsDetailsBean> arrPaperDetailBean = new ArrayList<PaperTypeQuestionsDetailsBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();

        try {
            while (!cursor.isAfterLast()) {
                PaperTypeQuestionsDetailsBean test1 = cursorToPaperTypeQuestionsDetailsDescriptivetype(cursor, currentLanguage);
                arrPaperDetailBean.add(test1);
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
//		 make sure to close the cursor
        cursor.close();
        return arrPaperDetailBean;
    }

    /**
     * Differs from cursorToPaperTypeQuestionsDetails in its source columns: section order is fixed
     * at 1, section marks reuse ques_marks, and language comes from question_language. The
     * question text goes through the same decrypt, strip and unescapeJava steps.
     */
    private PaperTypeQuestionsDetailsBean cursorToPaperTypeQuestionsDetailsDescriptivetype(Cursor cursor, String currentLanguage) {

        PaperTypeQuestionsDetailsBean PaperTypeQuestionsDetailsBean1 = new PaperTypeQuestionsDetailsBean();
        PaperTypeQuestionsDetailsBean1.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));
        PaperTypeQuestionsDetailsBean1.setQuestion_teacher_desc(cursor.getString(cursor.getColumnIndex("question_teacher_desc")));
        PaperTypeQuestionsDetailsBean1.setSection_question_order(1);
        PaperTypeQuestionsDetailsBean1.setSection_question_makrs(cursor.getInt(cursor.getColumnIndex("ques_marks")));

        String String_Lang = cursor.getString(cursor.getColumnIndex("question_language"));
        PaperTypeQuestionsDetailsBean1.setQuestion_Lang(String_Lang);

        String encryptedDescriptionDb = EmCryptoService.decryptString((cursor.getString(cursor.getColumnIndex("question"))));
        encryptedDescriptionDb = encryptedDescriptionDb.replaceAll("[^\\p{Print}]", ""); // To Remove Non Print Character from text
        encryptedDescriptionDb = encryptedDescriptionDb.replaceAll("\uFFFD\uFFFD", " §Ù ");
        encryptedDescriptionDb = StringEscapeUtils.unescapeJava(encryptedDescriptionDb);
        PaperTypeQuestionsDetailsBean1.setQuestion_text(encryptedDescriptionDb);

        PaperTypeQuestionsDetailsBean1.setQues_marks(cursor.getInt(cursor.getColumnIndex("ques_marks")));
        PaperTypeQuestionsDetailsBean1.setQuestion_type_master_id(cursor.getInt(cursor.getColumnIndex("question_type_master_id")));

        if (String_Lang != null) {
            PaperTypeQuestionsDetailsBean1.setQuestion_Lang(String_Lang);
        } else {
            PaperTypeQuestionsDetailsBean1.setQuestion_Lang("");
        }

        PaperTypeQuestionsDetailsBean1.setQuestionFound(true);
        return PaperTypeQuestionsDetailsBean1;
    }

    /**
     * The first argument is the table name. insert returns -1 on failure, but the id is only
     * logged, so the caller never sees it.
     */
    public void insterData(String sql, ContentValues mpValues) {
        long rowId = database.insert(sql, null, mpValues);
        Log.e("EM", "Row id inserted::::" + rowId);
    }

    /**
     * A fresh bean is built for each row, but only the last row's bean is returned; with no rows
     * an empty bean comes back. Answer decryption follows Constants.ISENCRYPT as in
     * getAnsDetailsBeans.
     */
    public AnswerDetailsBean getRightOptionDetailsBeans(String currentLanguage) {
        AnswerDetailsBean objRightOptionDetailsBeans = new AnswerDetailsBean();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            objRightOptionDetailsBeans = new AnswerDetailsBean();
            objRightOptionDetailsBeans.setQuestion_answer_id(cursor.getInt(cursor.getColumnIndex("question_answer_id")));
            objRightOptionDetailsBeans.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));
            objRightOptionDetailsBeans.setAnswer_id(cursor.getInt(cursor.getColumnIndex("answer_id")));
            if (currentLanguage.toLowerCase().contains("hindi")) {

                if (Constants.ISENCRYPT == 1) {
                    objRightOptionDetailsBeans.setAnswer((cursor.getString(cursor.getColumnIndex("answer"))));

                } else {
                    objRightOptionDetailsBeans.setAnswer(EmCryptoService.decryptString((cursor.getString(cursor.getColumnIndex("answer")))));
                }
            } else {
                if (Constants.ISENCRYPT == 1) {
                    objRightOptionDetailsBeans.setAnswer((cursor.getString(cursor.getColumnIndex("answer"))));

                } else {
                    objRightOptionDetailsBeans.setAnswer(EmCryptoService.decryptString((cursor.getString(cursor.getColumnIndex("answer")))));
                }
            }
            objRightOptionDetailsBeans.setStrAnsType(cursor.getString(cursor.getColumnIndex("ans_type")));
            objRightOptionDetailsBeans.setAnswer_order(cursor.getInt(cursor.getColumnIndex("answer_order")));
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return objRightOptionDetailsBeans;
    }

    /**
     * One ContentQuestionMediaBean per row, holding content, media and question ids.
     */
    public ArrayList<ContentQuestionMediaBean> getQuestionIds() {
        ArrayList<ContentQuestionMediaBean> arrQuestionIdsBean = new ArrayList<ContentQuestionMediaBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ContentQuestionMediaBean objContentQuestionMediaBean = null;
            objContentQuestionMediaBean = cursorToQuestionIds(cursor);
            arrQuestionIdsBean.add(objContentQuestionMediaBean);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return arrQuestionIdsBean;
    }

    private ContentQuestionMediaBean cursorToQuestionIds(Cursor cursor) {
        ContentQuestionMediaBean objContentQuestionMediaBean = new ContentQuestionMediaBean();
        objContentQuestionMediaBean.setContent_id(cursor.getInt(cursor.getColumnIndex("content_id")));
        objContentQuestionMediaBean.setContent_question_media(cursor.getInt(cursor.getColumnIndex("content_question_media_id")));
        objContentQuestionMediaBean.setMedia_id(cursor.getInt(cursor.getColumnIndex("media_id")));
        objContentQuestionMediaBean.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));

        return objContentQuestionMediaBean;
    }

    /**
     * cursorToQuestionsDetails returns null for a row it cannot map, and that null is added as it
     * is, so callers must expect null entries in the list.
     */
    public ArrayList<QuestionTypeQuestionsDetailsBean> getQuestionsDetails() {

        ArrayList<QuestionTypeQuestionsDetailsBean> arrQuestionTypeQuestionsDetailsBean = new ArrayList<QuestionTypeQuestionsDetailsBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            QuestionTypeQuestionsDetailsBean objQuestionTypeQuestionsDetailsBean = null;
            LogEm.e("EM", "cursor Count:::::Position:::" + cursor.getPosition());
            objQuestionTypeQuestionsDetailsBean = cursorToQuestionsDetails(cursor);
            arrQuestionTypeQuestionsDetailsBean.add(objQuestionTypeQuestionsDetailsBean);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return arrQuestionTypeQuestionsDetailsBean;
    }

    /**
     * The question text is decrypted, and every "/ckfinder" becomes "ckfinder", which makes rooted
     * paths relative: src="/ckfinder/img/a.png" becomes src="ckfinder/img/a.png". Any exception
     * during mapping is printed, and the method returns null.
     */
    private QuestionTypeQuestionsDetailsBean cursorToQuestionsDetails(Cursor cursor) {

        QuestionTypeQuestionsDetailsBean objQuestionTypeQuestionsDetailsBean = null;
        try {
            objQuestionTypeQuestionsDetailsBean = new QuestionTypeQuestionsDetailsBean();
            objQuestionTypeQuestionsDetailsBean.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));

            LogEm.e("EM", "Question Id::::::::" + cursor.getInt(cursor.getColumnIndex("question_id")));
            objQuestionTypeQuestionsDetailsBean.setIs_sub_question(cursor.getInt(cursor.getColumnIndex("is_sub_question")));
            LogEm.e("EM", "Is Sub Question::::::::" + cursor.getInt(cursor.getColumnIndex("is_sub_question")));

            objQuestionTypeQuestionsDetailsBean.setQues_marks(cursor.getInt(cursor.getColumnIndex("ques_marks")));

            String Tacher_Desc = cursor.getString(cursor.getColumnIndex("question_teacher_desc"));
            Log.e("EM", "Tacher Desc:DB:::" + Tacher_Desc);
            Log.e("EM", "Tacher Desc::DEC::" + EmCryptoService.decryptString(Tacher_Desc));
            objQuestionTypeQuestionsDetailsBean.setQuestion_teacher_desc("" + Tacher_Desc);

            objQuestionTypeQuestionsDetailsBean.setQuestion_type_master_id(cursor.getInt(cursor.getColumnIndex("question_type_master_id")));
            String Ques = EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("question")));

            Log.e("EM", "Ques::DB::" + cursor.getString(cursor.getColumnIndex("question")));
            Log.e("EM", "Ques::DEC::" + Ques);
            if (Ques.indexOf("/ckfinder") != -1) {
                Ques = Ques.replace("/ckfinder", "ckfinder");
            }
            objQuestionTypeQuestionsDetailsBean.setQuestion_text(Ques);

            objQuestionTypeQuestionsDetailsBean.setStatus_master_id(cursor.getInt(cursor.getColumnIndex("status_master_id")));
            objQuestionTypeQuestionsDetailsBean.setDifficulty_master_id(cursor.getInt(cursor.getColumnIndex("difficulty_master_id")));
            objQuestionTypeQuestionsDetailsBean.setKnowledge_and_understanding(cursor.getInt(cursor.getColumnIndex("knowledge_and_understanding")));
            objQuestionTypeQuestionsDetailsBean.setSkill_and_application(cursor.getInt(cursor.getColumnIndex("skill_and_application")));
            objQuestionTypeQuestionsDetailsBean.setQuestion_tye(cursor.getString(cursor.getColumnIndex("question_type")));
            Log.e("EM", "Question Id::");


            Log.e("EM", "Question Id::" + cursor.getInt(cursor.getColumnIndex("question_id")) + "Question::::: " + Ques);
        } catch (Exception e) {
            e.printStackTrace();
            objQuestionTypeQuestionsDetailsBean = null;
        }
        return objQuestionTypeQuestionsDetailsBean;
    }

    /**
     * Same as getQuestionsDetails but uses cursorToQuestionsDetails_MCQ, which has no try, so one
     * bad row ends the whole call with an exception.
     */
    public ArrayList<QuestionTypeQuestionsDetailsBean> getQuestionsDetails_MCQ() {

        ArrayList<QuestionTypeQuestionsDetailsBean> arrQuestionTypeQuestionsDetailsBean = new ArrayList<QuestionTypeQuestionsDetailsBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            QuestionTypeQuestionsDetailsBean objQuestionTypeQuestionsDetailsBean = null;
            objQuestionTypeQuestionsDetailsBean = cursorToQuestionsDetails_MCQ(cursor);
            arrQuestionTypeQuestionsDetailsBean.add(objQuestionTypeQuestionsDetailsBean);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return arrQuestionTypeQuestionsDetailsBean;
    }

    /**
     * Unlike cursorToQuestionsDetails, the question is used as stored, not decrypted, and it must
     * be non-null for the ckfinder check. A NULL teacher description becomes "".
     */
    private QuestionTypeQuestionsDetailsBean cursorToQuestionsDetails_MCQ(Cursor cursor) {

        QuestionTypeQuestionsDetailsBean objQuestionTypeQuestionsDetailsBean = new QuestionTypeQuestionsDetailsBean();
        objQuestionTypeQuestionsDetailsBean.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));
        objQuestionTypeQuestionsDetailsBean.setIs_sub_question(cursor.getInt(cursor.getColumnIndex("is_sub_question")));
        objQuestionTypeQuestionsDetailsBean.setQues_marks(cursor.getInt(cursor.getColumnIndex("ques_marks")));
        objQuestionTypeQuestionsDetailsBean.setQuestion_teacher_desc(cursor.isNull(cursor.getColumnIndex("question_teacher_desc")) ? "" : cursor.getString(cursor.getColumnIndex("question_teacher_desc")));
        objQuestionTypeQuestionsDetailsBean.setQuestion_type_master_id(cursor.getInt(cursor.getColumnIndex("question_type_master_id")));
        String Ques = cursor.getString(cursor.getColumnIndex("question"));
        if (Ques.indexOf("/ckfinder") != -1) {
            Ques = Ques.replace("/ckfinder", "ckfinder");
        }
        objQuestionTypeQuestionsDetailsBean.setQuestion_text(Ques);
        objQuestionTypeQuestionsDetailsBean.setStatus_master_id(cursor.getInt(cursor.getColumnIndex("status_master_id")));
        objQuestionTypeQuestionsDetailsBean.setDifficulty_master_id(cursor.getInt(cursor.getColumnIndex("difficulty_master_id")));
        objQuestionTypeQuestionsDetailsBean.setKnowledge_and_understanding(cursor.getInt(cursor.getColumnIndex("knowledge_and_understanding")));
        objQuestionTypeQuestionsDetailsBean.setSkill_and_application(cursor.getInt(cursor.getColumnIndex("skill_and_application")));
        objQuestionTypeQuestionsDetailsBean.setQuestion_tye(cursor.getString(cursor.getColumnIndex("question_type")));
        Log.e("EM", "Question Id::" + cursor.getInt(cursor.getColumnIndex("question_id")));
        return objQuestionTypeQuestionsDetailsBean;
    }

    /**
     * One ContainerDetailsBean per row with detail id, rack id, key and value.
     */
    public ArrayList<ContainerDetailsBean> getContainerDetails() {
        ArrayList<ContainerDetailsBean> arrconDetailsBeans = new ArrayList<ContainerDetailsBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ContainerDetailsBean object = null;
            object = cursorToContainerDetails(cursor);
            arrconDetailsBeans.add(object);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return arrconDetailsBeans;
    }

    private ContainerDetailsBean cursorToContainerDetails(Cursor cursor) {
        ContainerDetailsBean objContainerDetailsBean = new ContainerDetailsBean();
        objContainerDetailsBean.setContainer_detail_id(cursor.getInt(cursor.getColumnIndex("container_detail_id")));
        objContainerDetailsBean.setRack_id(cursor.getInt(cursor.getColumnIndex("rack_id")));
        objContainerDetailsBean.setCol_key(cursor.getString(cursor.getColumnIndex("col_key")));
        objContainerDetailsBean.setValue(cursor.getString(cursor.getColumnIndex("value")));
        return objContainerDetailsBean;
    }


//    Search animation

    public ArrayList<PaperMasterBean> getContentIdsSearchAnimation() {
        // Search results map content_id and crs_title onto PaperMasterBeans, in row order.
        ArrayList<PaperMasterBean> arrobjContentIds = new ArrayList<PaperMasterBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        arrobjContentIds.clear();
        while (!cursor.isAfterLast()) {
            PaperMasterBean objContentIds = null;
            objContentIds = cursorToContentIdsSearchAnimation(cursor);
            arrobjContentIds.add(objContentIds);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        Log.e("dfdfdfd", "arrobjContentIds :: -- " + arrobjContentIds.size());
        return arrobjContentIds;
    }


    private PaperMasterBean cursorToContentIdsSearchAnimation(Cursor cursor) {
        PaperMasterBean objContentIds = new PaperMasterBean();
        objContentIds.setContent_id(cursor.getInt(cursor.getColumnIndex("content_id")));
        objContentIds.setPaper_name(cursor.getString(cursor.getColumnIndex("crs_title")));
        return objContentIds;
    }


    /**
     * Same mapping as getContentIdsSearchAnimation, run over whatever SQLQuery currently holds.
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
        cursor.close();
        Log.e("dfdfdfd", "arrobjContentIds :: -- " + arrobjContentIds.size());
        return arrobjContentIds;
    }


    /**
     * Returns {template_path, code_description} from the first row. The SQL must return at least
     * one row, or reading throws.
     */
    public String[] getTemplatePath(String sql) {
        String[] objPapersInfoBeans = new String[2];
        Cursor cursor = database.rawQuery(sql, null);
        cursor.moveToFirst();
        objPapersInfoBeans[0] = cursor.getString(cursor.getColumnIndex("template_path"));
        objPapersInfoBeans[1] = cursor.getString(cursor.getColumnIndex("code_description"));

        cursor.close();

        return objPapersInfoBeans;
    }

    /**
     * Reads the first manage_tablet row. If the table has a db_version column, the global flag
     * Constants.isVersionCodefieldthenRunNewQuery is set to true, and nothing here sets it back to
     * false. Returns manage_tab_value when it is non-empty, and "" for an empty value, an empty
     * table or any error.
     */
    public String getManageActivationStatus() {
        Cursor cursor = null;
        try {
            String sqlQery = "select * from manage_tablet";
            cursor = database.rawQuery(sqlQery, null);
            cursor.moveToFirst();
            String manage_tab_value = cursor.getString(cursor.getColumnIndex("manage_tab_value"));
            try {
                // Only the presence of the db_version column matters; its value is never read.
                if (cursor.getColumnIndex("db_version") != -1) {
                    Constants.isVersionCodefieldthenRunNewQuery = true;
                }
            } catch (Exception e) {
            }
            if (!manage_tab_value.isEmpty()) {
                return manage_tab_value;
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return "";
    }

    /**
     * Resets Constants.isUnitFlowStatus to 0 before anything else, even when the read then fails.
     * Returns the unit_flow_status of the first manage_tablet row, or "" when the column is
     * missing, empty or unreadable.
     */
    public String getUnitFlowStatus() {
        String unit_flow_value = "";
        Cursor cursor = null;
        try {
            Constants.isUnitFlowStatus = 0;
            String sqlQery = "select * from manage_tablet";
            cursor = database.rawQuery(sqlQery, null);
            cursor.moveToFirst();
            try {
                if (cursor.getColumnIndex("unit_flow_status") != -1) {
                    unit_flow_value = cursor.getString(cursor.getColumnIndex("unit_flow_status"));
                }
            } catch (Exception e) {
                unit_flow_value = "";
            }
            if (!unit_flow_value.isEmpty()) {
                return unit_flow_value;
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return "";
    }


    /**
     * Name of the rack whose id is in Constants.rackIdForTital; returns "" when no row matches or
     * anything fails.
     */
    public String getTitleDesc() {

        String titleValue = "";
        Cursor cursor = null;
        try {
            String strSQL = "select name from resource_rack,rack_name where resource_rack.rack_name_id=rack_name.rack_name_id and resource_rack.rack_id=" + Constants.rackIdForTital;
            cursor = database.rawQuery(strSQL, null);

            cursor.moveToFirst();

            titleValue = cursor.getString(cursor.getColumnIndex("name"));

            cursor.close();
        } catch (Exception e) {
            titleValue = "";
            if (cursor != null)
                cursor.close();
        }
        return titleValue;
    }

    /**
     * Joins three columns of the first row with commas in the order type, name id, container:
     * rack_type_id 3, rack_name_id 12 and rack_container_id 45 give "3,12,45". Returns "" on any
     * failure.
     */
    public String getRackTypeId() {

        String titleValue = "";
        try {
            Cursor cursor = database.rawQuery(SQLQuery, null);

            cursor.moveToFirst();

            titleValue = cursor.getString(cursor.getColumnIndex("rack_type_id"));
            titleValue += "," + cursor.getString(cursor.getColumnIndex("rack_name_id")) + "," + cursor.getString(cursor.getColumnIndex("rack_container_id"));

            cursor.close();
        } catch (Exception e) {
            titleValue = "";
        }
        return titleValue;
    }

    /**
     * parent_path of the first row of SQLQuery; returns "" on failure.
     */
    public String getParentPath() {
        String titleValue = "";
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(SQLQuery, null);

            cursor.moveToFirst();

            titleValue = cursor.getString(cursor.getColumnIndex("parent_path"));

            cursor.close();
        } catch (Exception e) {
            titleValue = "";
            if (cursor != null)
                cursor.close();
        }
        return titleValue;
    }



    /**
     * Selects the lesson plans dated today by the device clock, at exactly currentTime, whose
     * status is not 5. For each one, the subject rack's parent_path is split on commas, and its
     * third id names the super subject: parent_path "1,7,23,40" gives the name of rack 23. A
     * parent path with fewer than three ids throws ArrayIndexOutOfBoundsException out of this
     * method.
     */
    public ArrayList<SchedulerCalenderBean> getScheduleAllDataDeatailsFromDateANDTime(String currentDate,String currentTime) {
        ArrayList<SchedulerCalenderBean> scheduleAllData = new ArrayList<SchedulerCalenderBean>();
        String currentDateTimeString = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String query_data="select * from t_lesson_plan"+" "+"where plan_date"+" "+"="+" "+"Date('"+currentDateTimeString+"')"+" "+"and plan_time"+" "+"="+"'"+currentTime+'\''+" "+"and status !=5";
        Log.e("Em",":::::::::::::Query for Get Schedule for local alert commentdata source:::::::::::"+query_data);
        Cursor cursor = database.rawQuery(query_data, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String[] RackId=getParentPathValue(cursor.getString(cursor.getColumnIndex("subject_rack_id"))).split(",");
            SchedulerCalenderBean comment = new SchedulerCalenderBean();
            // getSubjectNameValue returns "" when that ancestor rack has no name row, so the super
            // subject name can be empty.
            comment.setSuperSubjectName(getSubjectNameValue(RackId[2]));
            comment.setRackId(cursor.getString(cursor.getColumnIndex("subject_rack_id")));
            comment.setSubjectName(cursor.getString(cursor.getColumnIndex("lesson_name")));
            comment.setScheduleStartDate(cursor.getString(cursor.getColumnIndex("plan_date")));
            comment.setScheduleStartTime(cursor.getString(cursor.getColumnIndex("plan_time")));
            scheduleAllData.add(comment);
            cursor.moveToNext();

        }
        cursor.close();
        return scheduleAllData;
    }


    /**
     * Name of the rack with the given id; returns "" when no row matches or anything fails.
     */
    public String getSubjectNameValue(String id) {
        String titleValue = "";
        Cursor cursor = null;
        try {
            String strSQL = "select name from resource_rack,rack_name where resource_rack.rack_name_id=rack_name.rack_name_id and resource_rack.rack_id=" + id;
            cursor = database.rawQuery(strSQL, null);

            cursor.moveToFirst();

            titleValue = cursor.getString(cursor.getColumnIndex("name"));

            cursor.close();
        } catch (Exception e) {
            titleValue = "";
            if (cursor != null)
                cursor.close();
        }
        return titleValue;
    }

    /**
     * moveToNext on a new cursor lands on the first row, as moveToFirst would. A NULL parent path
     * or any failure gives ""; failures are printed.
     */
    public String getParentPathValue(String id) {
        Cursor cursor = null;
        try {
            String parentPath = "";
            String strSQL = "SELECT parent_path from  resource_rack WHERE rack_id ="+id;
            cursor = database.rawQuery(strSQL,null);
            cursor.moveToNext();
            parentPath = cursor.getString(cursor.getColumnIndex("parent_path"));
            if(parentPath!=null)
                return parentPath;
            else
                return "";
        } catch ( Exception e) {
            e.printStackTrace();
        }finally {
            cursor.close();
        }
        return "";

    }

    /**
     * Same per-row lookup as getScheduleAllDataDeatailsFromDateANDTime, but over SQLQuery, and it
     * also stores the plan id and a UUID column. The same three-id rule for parent_path applies.
     */
    public ArrayList<SchedulerCalenderBean> getScheduleAllData() {
        ArrayList<SchedulerCalenderBean> scheduleAllData = new ArrayList<SchedulerCalenderBean>();

        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String[] RackId=getParentPath(cursor.getString(cursor.getColumnIndex("subject_rack_id"))).split(",");
            SchedulerCalenderBean comment = new SchedulerCalenderBean();
            comment.setSuperSubjectName(getSubjectName(RackId[2]));
            comment.setPlanId(cursor.getString(cursor.getColumnIndex("plan_id")));
            comment.setRackId(cursor.getString(cursor.getColumnIndex("subject_rack_id")));
            comment.setSubjectName(cursor.getString(cursor.getColumnIndex("lesson_name")));
            comment.setScheduleStartDate(cursor.getString(cursor.getColumnIndex("plan_date")));
            comment.setScheduleStartTime(cursor.getString(cursor.getColumnIndex("plan_time")));
            comment.setUUId(cursor.getString(cursor.getColumnIndex("for_google_calender")));
            scheduleAllData.add(comment);
            cursor.moveToNext();
        }
        cursor.close();
        return scheduleAllData;
    }


    /**
     * Same lookup as getSubjectNameValue: the rack's name, or "" when no row matches or anything
     * fails.
     */
    public String getSubjectName(String id) {
        String titleValue = "";
        Cursor cursor = null;
        try {
            String strSQL = "select name from resource_rack,rack_name where resource_rack.rack_name_id=rack_name.rack_name_id and resource_rack.rack_id=" + id;
            cursor = database.rawQuery(strSQL, null);

            cursor.moveToFirst();

            titleValue = cursor.getString(cursor.getColumnIndex("name"));

            cursor.close();
        } catch (Exception e) {
            titleValue = "";
            if (cursor != null)
                cursor.close();
        }
        return titleValue;
    }

    /**
     * Same as getParentPathValue: the rack's parent_path, or "" when it is NULL or the lookup
     * fails.
     */
    public String getParentPath(String id) {
        Cursor cursor = null;
        try
        {
            String parentPath = "";
            String strSQL = "SELECT parent_path from  resource_rack WHERE rack_id ="+id;
            cursor = database.rawQuery(strSQL,null);
            cursor.moveToNext();
            parentPath = cursor.getString(cursor.getColumnIndex("parent_path"));
            if(parentPath!=null) {
                return parentPath;
            }
            else {
                return "";
            }
        } catch ( Exception e) {
            e.printStackTrace();
        }finally {
            cursor.close();
        }
        return "";

    }

    /**
     * One SubjectModel per search row of SQLQuery.
     */
    public ArrayList<SubjectModel> getSearchData() {
        ArrayList<SubjectModel> comments = new ArrayList<SubjectModel>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            SubjectModel comment = null;
            comment = cursorToSsearchData(cursor);
            comments.add(comment);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return comments;
    }

    /**
     * Builds the same search breadcrumb as cursorToSubjectClass, but for any parent_path
     * containing a comma, with no rack type check. rack_type_id is read and then replaced by the
     * fixed value 5, so every search result carries type 5.
     */
    private SubjectModel cursorToSsearchData(Cursor cursor) {
        SubjectModel rackNames = new SubjectModel();
        rackNames.setmRank_id(cursor.getInt(cursor.getColumnIndex("rack_id")));
        rackNames.setmName(cursor.getString(cursor.getColumnIndex("name")));

        rackNames.setmParent_path(cursor.getString(cursor.getColumnIndex("parent_path")));

        if (rackNames.getmParent_path() != null && rackNames.getmParent_path().indexOf(",") != -1) {
            Cursor cursor2 = null;
            try {
                ArrayList<SubjectModel> breadcrumb_for_search = new ArrayList<>();
                StringBuffer breadcrump_search = new StringBuffer();
                cursor2 = database.rawQuery("select rack_id,rn.name, rr.rack_container_id, rr.rack_type_id, rr.rack_name_id,rr.parent_path " +
                        " from resource_rack rr join rack_name rn on rr.rack_name_id = rn.rack_name_id " +
                        "where rack_id IN(" + rackNames.getmParent_path() + ") and rr.client_status=1 and rr.status=1", null);
                LogEm.e("EM", "--getReckNAmes for Search Breadcrumb----select rack_id,rn.name, rr.rack_container_id, rr.rack_type_id, rr.rack_name_id,rr.parent_path " +
                        " from resource_rack rr join rack_name rn on rr.rack_name_id = rn.rack_name_id " +
                        "where rack_id IN(" + rackNames.getmParent_path() + ") and rr.client_status=1 and rr.status=1");
                if (cursor2.moveToFirst()) {
                    do {
                        SubjectModel rackNames1 = new SubjectModel();
                        rackNames1.setmRank_id(cursor2.getInt(cursor2.getColumnIndex("rack_id")));
                        String sub_subj_name = cursor2.getString(cursor2.getColumnIndex("name"));
                        rackNames1.setmName(sub_subj_name);
                        if (sub_subj_name != null && sub_subj_name.length() > 12) {
                            sub_subj_name = sub_subj_name.substring(0, 12) + "..";
                        }
                        breadcrump_search.append(sub_subj_name + "/");
                        LogEm.e("EM", "000000000000000000:::>" + sub_subj_name);
                        rackNames1.setmRank_type_id(cursor2.getInt(cursor2.getColumnIndex("rack_type_id")));
                        breadcrumb_for_search.add(rackNames1);
                    } while (cursor2.moveToNext());
                }

                rackNames.setBreadcrumb_for_search(breadcrumb_for_search);
                rackNames.setBreadcrumb_search(breadcrump_search.toString().substring(0, breadcrump_search.toString().length() - 1));
            } catch (Exception e) {
            } finally {
                if (cursor2 != null)
                    cursor2.close();
            }
        }

        rackNames.setmRank_container_id(cursor.getInt(cursor.getColumnIndex("rack_container_id")));
        rackNames.setmRank_type_id(cursor.getInt(cursor.getColumnIndex("rack_type_id")));
        rackNames.setmRank_name_id(cursor.getInt(cursor.getColumnIndex("rack_name_id")));
        rackNames.setmRank_type_id(5);

        return rackNames;
    }


    /**
     * Lists the active child racks of subjectRackId, ordered by their order column; each becomes a
     * ClassWiseSubjectBean with search status 0. The loop starts with moveToNext from before the
     * first row, so the first row is included.
     */
    public ArrayList<ClassWiseSubjectBean> getSubSubjectsAndChapterForSchedularazad(String subjectRackId) {
        ArrayList<ClassWiseSubjectBean> arrBoardSubject = new ArrayList<ClassWiseSubjectBean>();
        String sql = "select rr.rack_id,rn.rack_name_id,rn.name,rr.rack_type_id from resource_rack rr join rack_name rn on rr.rack_name_id =rn.rack_name_id where rr.rack_container_id=" + subjectRackId + " and rr.client_status=1 and rr.status=1 order by rr.`order`";

        Cursor cursor0 = database.rawQuery(sql, null);
        if (cursor0.getCount() > 0) {
            String[] CID_Arr = new String[cursor0.getCount()];
            while (cursor0.moveToNext()) {
                ClassWiseSubjectBean boardSubject = new ClassWiseSubjectBean();
                boardSubject.setSubjectId(cursor0.getString(cursor0.getColumnIndex("rack_id")));
                boardSubject.setSubjectName(cursor0.getString(cursor0.getColumnIndex("name")));
                boardSubject.setSubjectSearchStatus(0);
                arrBoardSubject.add(boardSubject);
            }
        }

        cursor0.close();
        return arrBoardSubject;
    }

    /*PDF MODULE*/

    public ArrayList<AllPdfPathDetailsBean> getAllPdfPath() {
        // Joins master_files with content_file_media for file type 101 and decrypts each file
        // path. A row that fails is printed and skipped, and a failure of the query itself returns
        // whatever was collected, here an empty list.
        ArrayList<AllPdfPathDetailsBean> arr_AllPdfPathDetailsBeans = new ArrayList<AllPdfPathDetailsBean>();

        try {
            Cursor cursor0 = database.rawQuery("SELECT master_files.file_id,content_id,file_path " +
                            " FROM master_files,content_file_media where master_files.file_id=content_file_media.file_id AND file_type_id = 101"
                    , null);
            cursor0.moveToFirst();
            while (!cursor0.isAfterLast()) {
                try {
                    AllPdfPathDetailsBean allPdfPathDetailsBeans = new AllPdfPathDetailsBean();
                    allPdfPathDetailsBeans.setContentId(cursor0.getInt(cursor0.getColumnIndex("content_id")));
                    allPdfPathDetailsBeans.setFileId(cursor0.getInt(cursor0.getColumnIndex("file_id")));
                    allPdfPathDetailsBeans.setFilePath(EmCryptoService.decryptString(cursor0.getString(cursor0.getColumnIndex("file_path"))));
                    arr_AllPdfPathDetailsBeans.add(allPdfPathDetailsBeans);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                cursor0.moveToNext();
            }
            cursor0.close();
        } catch (Exception e) {
        }
        return arr_AllPdfPathDetailsBeans;
    }
    /*PDF MODULE END*/


    public String getContentFileMediaCRSPath(String logUser) {
        // The last row's file_path; returns "" when there is none.
        String path = "";
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            path = cursor.getString(cursor.getColumnIndex("file_path"));

            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return path;
    }

    //-------------FORMULA METHOD-------------

    public ArrayList<FormulaDetailBean> getAllFormulaForSelectedChapter() {
        // A row that fails to map is printed and skipped, and the loop continues. The value of
        // user_formula_id is stored as the user formula status.
        ArrayList<FormulaDetailBean> arrFormulaDetailsBeans = new ArrayList<>();

        try {
            Cursor cursor = database.rawQuery(SQLQuery, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                try {
                    FormulaDetailBean formulaDetailsBeans = new FormulaDetailBean();
                    formulaDetailsBeans.setFormulaID(cursor.getInt(cursor.getColumnIndex("formula_id")));
                    formulaDetailsBeans.setFormulaContentID(cursor.getInt(cursor.getColumnIndex("content_id")));
                    formulaDetailsBeans.setCategoryID(cursor.getInt(cursor.getColumnIndex("category_id")));
                    formulaDetailsBeans.setServiceID(cursor.getInt(cursor.getColumnIndex("service_id")));
                    formulaDetailsBeans.setFormulaTitle(cursor.getString(cursor.getColumnIndex("title")));
                    formulaDetailsBeans.setFormulaDetail(cursor.getString(cursor.getColumnIndex("details")));
                    formulaDetailsBeans.setUserFormulaStatus(cursor.getInt(cursor.getColumnIndex("user_formula_id")));
                    formulaDetailsBeans.setFormulaExample(cursor.getString(cursor.getColumnIndex("example")));
                    arrFormulaDetailsBeans.add(formulaDetailsBeans);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrFormulaDetailsBeans;
    }

    ///PAPER MODULE
    public ArrayList<SetDetailsBean> getAllPaperrequiredParameter() {
        // One SetDetailsBean per row, combining paper columns (id, totals, name, container,
        // service) with the per-service question counts and marks.
        ArrayList<SetDetailsBean> arrSetDetailsBeans = new ArrayList<SetDetailsBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        arrSetDetailsBeans.clear();
        while (!cursor.isAfterLast()) {
            SetDetailsBean objSetDetailsBean = new SetDetailsBean();
            objSetDetailsBean.setpaperId(cursor.getInt(cursor.getColumnIndex("paper_id")));
            objSetDetailsBean.setpapertotal_questions(cursor.getInt(cursor.getColumnIndex("total_questions")));
            objSetDetailsBean.setpapertotal_marks(cursor.getInt(cursor.getColumnIndex("total_marks")));
            objSetDetailsBean.setpaperName(cursor.getString(cursor.getColumnIndex("paper_name")));
            objSetDetailsBean.setpapercontainer_id(cursor.getInt(cursor.getColumnIndex("container_id")));
            objSetDetailsBean.setpaperservice_id(cursor.getInt(cursor.getColumnIndex("service_id")));
            objSetDetailsBean.setservicerepository_service_id(cursor.getInt(cursor.getColumnIndex("repository_service_id")));
            objSetDetailsBean.setserviceno_of_questions(cursor.getInt(cursor.getColumnIndex("no_of_questions")));
            objSetDetailsBean.setservicemarks(cursor.getInt(cursor.getColumnIndex("marks")));
            objSetDetailsBean.setserviceneg_marks(cursor.getInt(cursor.getColumnIndex("neg_marks")));
            objSetDetailsBean.setservicepartial_marks(cursor.getString(cursor.getColumnIndex("partial_marks")));
            arrSetDetailsBeans.add(objSetDetailsBean);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        Log.e("dfdfdfd", "arrobjContentIds :: -- " + arrSetDetailsBeans.size());
        return arrSetDetailsBeans;
    }

    /**
     * Reads only the question count and the container time of each row.
     */
    public ArrayList<SetDetailsBean> getAllPaperrequiredParameterTimeAndQuestion() {
        ArrayList<SetDetailsBean> arrSetDetailsBeans = new ArrayList<SetDetailsBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        arrSetDetailsBeans.clear();
        while (!cursor.isAfterLast()) {
            SetDetailsBean objSetDetailsBean = new SetDetailsBean();
            objSetDetailsBean.setcontainerno_of_questions(cursor.getInt(cursor.getColumnIndex("no_of_questions")));
            objSetDetailsBean.setcontainercontainer_time(cursor.getInt(cursor.getColumnIndex("container_time")));
            arrSetDetailsBeans.add(objSetDetailsBean);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        Log.e("dfdfdfd", "arrobjContentIds :: -- " + arrSetDetailsBeans.size());
        return arrSetDetailsBeans;
    }

    /**
     * The last row's allIds; returns "" when there is none.
     */
    public String getQuestionids(String logUser) {
        String path = "";
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            path = cursor.getString(cursor.getColumnIndex("allIds"));

            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return path;
    }

    /**
     * Collects service_id from every row, in row order.
     */
    public ArrayList<Integer> getServiceId() {
        ArrayList<Integer> arrobjContentIds = new ArrayList<Integer>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        arrobjContentIds.clear();
        while (!cursor.isAfterLast()) {
            int objContentIds = 0;
            objContentIds = cursor.getInt(cursor.getColumnIndex("service_id"));
            arrobjContentIds.add(objContentIds);
            cursor.moveToNext();
        }
//		 make sure to close the cursor
        cursor.close();
        return arrobjContentIds;
    }

    /**
     * A row that fails to map is printed and skipped; content id, service name and type, and paper
     * name and id are read by name.
     */
    public ArrayList<ContentIdsBean> getDetailsOfService() {
        ArrayList<ContentIdsBean> arrServiceDetail = new ArrayList<ContentIdsBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        arrServiceDetail.clear();
        while (!cursor.isAfterLast()) {
            try {
                ContentIdsBean obj = new ContentIdsBean();
                obj.setmContentId(cursor.getInt(cursor.getColumnIndex("content_id")));
                obj.setmServiceName(cursor.getString(cursor.getColumnIndex("service_name")));
                obj.setmServiceType(cursor.getString(cursor.getColumnIndex("service_type")));
                obj.setPaper_master_paper_name(cursor.getString(cursor.getColumnIndex("paper_name")));
                obj.setPaper_master_paper_id(cursor.getInt(cursor.getColumnIndex("paper_id")));
                arrServiceDetail.add(obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
            cursor.moveToNext();
        }
        cursor.close();
        return arrServiceDetail;
    }

    /**
     * Applies the same decrypt, unescapeHtml4 and replaceEach steps as cursorToAnswerList, but to
     * a string passed in rather than to a column.
     */
    public String getDecryptedData(String questions) {
        String ques = EmCryptoService.decryptString(questions);
        LogEm.e("EM", "DB Answer::::questions" + ques);
        String decodeString2 = StringUtils.replaceEach(StringEscapeUtils.unescapeHtml4(ques),
                new String[]{"&amp;", "&quot;", "&lt;", "&gt;", "\\\"", " §Ù ", "\uFFFD", "    _", "   _", "  _"},
                new String[]{"&", "\"", "<", ">", "\"", "", "", "%20%20%20%20_", "%20%20%20_", "%20%20_"});
        return decodeString2;
    }


    /**
     * The argument is run as the SQL text. Every row's repository_container_id is joined with
     * commas: rows 4 and 9 give "4,9", and no rows give "".
     */
    public String getContainerId(String SubjectTocId) {
        String container_id = "";
        Cursor cursor = database.rawQuery(SubjectTocId, null);
        if (cursor != null && cursor.getCount() > 0) {

            while (cursor.moveToNext()) {
                // A comma is added before every id except the first, so the result has no leading
                // or trailing comma.
                if (container_id.length() > 0)
                    container_id = container_id + ",";

                container_id = container_id + cursor.getString(cursor.getColumnIndex("repository_container_id"));
            }
        }
        cursor.close();
        System.out.println("container_id" + container_id);
        return container_id;
    }


    /**
     * Runs the given SQL and keeps the last row's repository_service_id; returns "" when there is
     * none.
     */
    public String getService_id(String SQLQueryServiceId) {
        String strService_id = "";
        Cursor cursor = database.rawQuery(SQLQueryServiceId, null);
        if (cursor != null && cursor.getCount() > 0) {

            while (cursor.moveToNext()) {

                strService_id = cursor.getString(cursor.getColumnIndex("repository_service_id"));
            }
        }
        cursor.close();
        System.out.println("Sservice_id_db" + strService_id);
        return strService_id;
    }


    /**
     * Runs the caller's SQL and returns the open cursor unmoved; the caller must close it.
     */
    public Cursor getQuestionInfo(String SQLQuery) {
        System.out.println("query" + SQLQuery);
        Cursor cursor = database.rawQuery(SQLQuery, null);
        return cursor;
    }

    /**
     * One PaperSetDetailsBean per row. content_id is stored as the paper container id, and marks
     * and time are kept as text.
     */
    public ArrayList<PaperSetDetailsBean> getPaperTypeServiceDetailsIITJee() {

        ArrayList<PaperSetDetailsBean> paperSetDetailsBeanArrayList = new ArrayList<PaperSetDetailsBean>();
        PaperSetDetailsBean objPaperSetDetailsBean;

        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            objPaperSetDetailsBean = new PaperSetDetailsBean();

            objPaperSetDetailsBean.setpaperId(cursor.getInt(cursor.getColumnIndex("paper_id")));
            objPaperSetDetailsBean.setpapercontainer_id(cursor.getInt(cursor.getColumnIndex("content_id")));
            objPaperSetDetailsBean.setpaperName(cursor.getString(cursor.getColumnIndex("paper_name")));
            objPaperSetDetailsBean.setpapertotal_marks(cursor.getString(cursor.getColumnIndex("max_marks")));
            objPaperSetDetailsBean.setPaperTime(cursor.getString(cursor.getColumnIndex("max_time")));
            objPaperSetDetailsBean.setPaperInstruction(cursor.getString(cursor.getColumnIndex("instruction")));
            objPaperSetDetailsBean.setPaperType(cursor.getString(cursor.getColumnIndex("type")));
            paperSetDetailsBeanArrayList.add(objPaperSetDetailsBean);
            cursor.moveToNext();

        }

        cursor.close();

        return paperSetDetailsBeanArrayList;
    }
}
