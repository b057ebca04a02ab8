/*
 * Builds SQL query strings for the app's local content database and returns them for callers to
 * run; inside this class only CommentsDataSource executes any of them. Most builders paste their
 * arguments and global session state straight into the SQL text. That state is the Constants flags
 * and the board held by GlobalAppClass's objBoardClassBean or studentSessionBean. Most builders
 * then store the result in the shared sqlQuery field, log it through printLog and return it. The
 * content-listing builders pick a query shape from Constants.isVersionCode18OrLower,
 * isVersionCodefieldthenRunNewQuery and isOrderingDisabled, and some of them run lookup queries
 * while building to choose which language-country rack to filter on. The last group builds SELECT
 * and UPDATE statements for per-rack progress tables whose names the caller passes in.
 */
package com.com.em.db;

import android.content.SharedPreferences;
import android.util.Log;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.emannotate.SubjectSelectionView;
import com.com.em.util.Constants;
import com.com.em.util.Constants_Hindi;
import com.com.em.util.LogEm;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Keeps no state apart from the text of the last query built, so a caller can create an instance
 * wherever it needs a query. The database is opened here only by the content-flag lookups inside
 * getAllContentIds, getAllContentIdsOld and getAllContentIdsForLo.
 */
public class DatabaseQueries {

    /**
     * Log tag used by printLog; it is the class's fully qualified name, so logcat lines can be
     * filtered on this class alone.
     */
    private static final String TAG = DatabaseQueries.class.getCanonicalName();
    /**
     * Scratch field that most builders assign and then return, so it holds whichever query a
     * builder stored last. The getAllContentIds variants append to it with += during a single
     * call, so within that call its earlier value matters. getImprovementArea returns it unchanged
     * when neither of its branches runs.
     */
    private String sqlQuery = "";

    /**
     * Lists every rack type; the query lives in a local variable, so sqlQuery keeps its previous
     * value.
     */
    public String getLevelType() {
        String query = "select * from rack_type";
        printLog(query);
        return query;
    }


    /**
     * Selects the top-level racks, those with rack_container_id 0, of rack type 2 that are enabled
     * in both client_status and status. Each rack is joined to rack_name for its display name.
     * `order` is backticked because ORDER is an SQL keyword and would otherwise break parsing.
     */
    public String getMasterBoard() {
        sqlQuery = "SELECT *  FROM resource_rack rr join rack_name rn on rr.rack_name_id = rn.rack_name_id WHERE rr.rack_container_id = 0 AND rr.rack_type_id = 2 AND rr.client_status = 1 and rr.status=1 order by rr.`order`";
        printLog(sqlQuery);
        return sqlQuery;

    }

    /**
     * Selects the children of the racks getMasterBoard lists by nesting the same top-level filter
     * as an IN subquery. It exposes each child's parent id under the alias board_id. Sorting by
     * `order` and then by name makes racks with an equal order value fall back to alphabetical
     * order.
     */
    public String getMasterBoardClass(int appcsquery, int clientStatus, int status) {
        Log.e("Em", "For Normal");
        sqlQuery = "select " + "*," + "rr.rack_container_id as board_id " + "from resource_rack rr " + "join rack_name rn on rr.rack_name_id = rn.rack_name_id " + "where rr.rack_container_id IN" + "(" + "SELECT rr.rack_id " + "FROM resource_rack rr " + "WHERE rr.rack_container_id = 0 " + "AND rr.rack_type_id = 2 " + "AND rr.client_status = 1 and rr.status=1" + ")" + "and rr.client_status=1 and rr.status=1 order by rr.`order`,rn.`name`";
        printLog(sqlQuery);
        return sqlQuery;

    }

    /**
     * Returns the lookup text directly, without storing it in sqlQuery or logging it.
     */
    public String getCustomBoardIdQuery(int boardId) {
        return "select custom_board_id from custom_board_rack where rack_id=" + boardId;
    }

    /**
     * Finds the enabled child board racks of boardContainerId and the repository racks tagged to
     * each of them through repository_board_tagging that have main_content rows. The board
     * container id is reported as `rack_id`, so callers get board ids together with the repository
     * rack's name, type and path columns. GROUP BY board_container_id reduces the result to one
     * row per board.
     */
    public String getRepositorySyllabusDisplay(int boardContainerId) {
        sqlQuery = "select  rbt.board_container_id as `rack_id`, rr.rack_container_id, rn.rack_name_id, rr.rack_type_id, rr.client_status, rr.'order', rr.status, rr.user_id, rr.parent_path, rr.depth, rr.timestamp, rr.update_flg, rn.name, rn.code, rn.language  from resource_rack rr join rack_name rn on rr.rack_name_id = rn.rack_name_id join repository_board_tagging rbt on rr.rack_id = rbt.repository_container_id join main_content mc on mc.container_id = rbt.repository_container_id where rr.status=1 and rbt.board_container_id IN(select rr.rack_id from resource_rack rr join rack_name rn on rr.rack_name_id = rn.rack_name_id where rr.rack_container_id=" + boardContainerId + " and rr.client_status=1 and rr.status=1) group by rbt.board_container_id having min(rbt.tag_id) order by rr.`order`,rn.`name`";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Reads the 'display' entry of container_details for one rack; the result is empty when the
     * rack has no such entry.
     */
    public String getboardlevelvalue(int Rackid) {
        sqlQuery = "select rack_id,`value` from container_details where rack_id =" + Rackid + " and col_key='display'";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Returns every row of container_details for callers that need the whole table.
     */
    public String getContainerDetails() {
        sqlQuery = "select * from  container_details;";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Lists the dashboard groups of the product board attached to rackId, keeping only rows whose
     * product, product board and group all have status 1, in group order. It logs through LogEm.e
     * instead of printLog.
     */
    public String getDashboard_Group(int rackId) {

        sqlQuery = "select * from dashboard_group dg join product_board pb on pb.product_board_id = dg.product_board_id join products p on pb.product_id = p.product_id where p.status=1 and pb.status=1 and dg.status=1 and pb.rack_id = " + rackId + " order by dg.`order`";
        LogEm.e("EM", "GetDashboardGroups::::::::" + sqlQuery);

        return sqlQuery;
    }

    /**
     * Returns the UNION of two SELECTs with the same five columns. The first SELECT takes
     * top-level services (parent_service_id 0) of subject rack boardClassSubjectId that are mapped
     * to dashboardId. Each must have an active main_content row in a repository container tagged
     * to userSelectedBoardId, and must have no flag-2 or status-2 row in
     * board_syllabus_service_flag for the user's board or boardIds. The second SELECT adds the
     * parents of child services passing similar checks, so a parent whose content sits only under
     * its children still appears. UNION drops repeated rows.
     */
    public String getSelectedLPTDetails(int dashboardId, int boardClassSubjectId, String userSelectedBoardId, String boardIds) {
        // Assigns and logs in one expression, and the string passed to printLog is the value
        // assigned. For example, userSelectedBoardId "12" and boardIds "34,56" give rack_id
        // IN(12,34,56). In the parent half, the inner child check removes any child that has any
        // flag row for board 12, whatever its flag or status.
        printLog(sqlQuery = "SELECT st.board_service_id,s.service_name, s.service_type,s.content_folder_name, s.template_id FROM " +
                "`repository_board_service_tagging` st  join services s on s.service_id=st.board_service_id " +
                " join mapped_dashboard_group mdg on st.board_service_id = mdg.service_id where " +
                "s.service_id NOT IN(select board_service_id from `board_syllabus_service_flag` where " +
                "rack_id IN(" + userSelectedBoardId + "," + boardIds + ") and (`flag`=2 OR status=2)) and mdg.dashboard_group_id = " + dashboardId +
                " and s.rack_id=" + boardClassSubjectId + "  and s.parent_service_id=0 and s.status=1 " +

                "and st.repository_service_id in(select service_id from main_content  where " +
                "status=1 and container_id in(SELECT repository_container_id  FROM `repository_board_tagging` WHERE status=1  and `board_container_id` in(" + userSelectedBoardId + ") ) group by service_id) group by st.board_service_id union SELECT s.service_id,s.service_name, s.service_type,s.content_folder_name, s.template_id FROM services s where s.service_id NOT IN(select board_service_id from `board_syllabus_service_flag` where rack_id IN(" + userSelectedBoardId + "," + boardIds + ") and (`flag`=2 OR status=2)) and s.status=1 " +

                "and s.service_id IN(SELECT s.parent_service_id FROM " +
                "`repository_board_service_tagging` st  join services s on s.service_id=st.board_service_id " +
                " join mapped_dashboard_group mdg on st.board_service_id = mdg.service_id where s.service_id NOT IN(select board_service_id from `board_syllabus_service_flag` where " +
                "rack_id IN(" + userSelectedBoardId + ")) and mdg.dashboard_group_id = " + dashboardId + " and s.rack_id=" + boardClassSubjectId + " " +
                " and s.status=1 and mdg.status=1 " +
                "and st.repository_service_id in(select service_id from main_content " +
                " where status=1 and container_id in(SELECT repository_container_id  FROM `repository_board_tagging` WHERE status=1  and `board_container_id` in(" + userSelectedBoardId + ") ) group by service_id) group by st.board_service_id) group by s.service_id;");
        return sqlQuery;
    }

    /**
     * Quick-access variant: the first half takes service membership from nemr_services_policy rows
     * with status 1 for the given service_dashboard rather than from a dashboard group id. Both
     * exclusion checks look only at userSelectedBoardId. boardClassSubjectId is pasted without
     * quotes after s.rack_id=, so it must be a single numeric value.
     */
    public String getSelectedLPTDetailsQuickAccess(int dashboardId, String boardClassSubjectId, String userSelectedBoardId, String boardIds, int service_dashboard) {
        printLog(sqlQuery = "SELECT st.board_service_id,s.service_name, s.service_type,s.content_folder_name, s.template_id FROM " +
                "`repository_board_service_tagging` st  join services s on s.service_id=st.board_service_id " +
                " join mapped_dashboard_group mdg on st.board_service_id = mdg.service_id " +
                " join nemr_services_policy nsp on st.board_service_id = nsp.service_id " +
                "where nsp.status=1 and nsp.service_dashboard= " + service_dashboard + " and s.service_id NOT IN(select board_service_id from `board_syllabus_service_flag` where " +
                "rack_id IN(" + userSelectedBoardId + ") and (`flag`=2 OR status=2)) " +

                " and s.rack_id=" + boardClassSubjectId + "  and s.parent_service_id=0 and s.status=1 " +

                "and st.repository_service_id in(select service_id from main_content  where " +
                "status=1 and container_id in(SELECT repository_container_id  FROM `repository_board_tagging` WHERE status=1  and `board_container_id` in(" + userSelectedBoardId + ") ) group by service_id) group by st.board_service_id union SELECT s.service_id,s.service_name, s.service_type,s.content_folder_name, s.template_id FROM services s where s.service_id NOT IN(select board_service_id from `board_syllabus_service_flag` where rack_id IN(" + userSelectedBoardId + ") and (`flag`=2 OR status=2)) and s.status=1 " +

                "and s.service_id IN(SELECT s.parent_service_id FROM " +
                "`repository_board_service_tagging` st  join services s on s.service_id=st.board_service_id " +
                " join mapped_dashboard_group mdg on st.board_service_id = mdg.service_id where s.service_id NOT IN(select board_service_id from `board_syllabus_service_flag` where " +
                "rack_id IN(" + userSelectedBoardId + ")) " +

                "and  s.rack_id=" + boardClassSubjectId + " " +
                " and s.status=1 and mdg.status=1 " +
                "and st.repository_service_id in(select service_id from main_content " +
                " where status=1 and container_id in(SELECT repository_container_id  FROM `repository_board_tagging` WHERE status=1  and `board_container_id` in(" + userSelectedBoardId + ") ) group by service_id) group by st.board_service_id) group by s.service_id;");
        return sqlQuery;
    }

    /**
     * Unit-flow variant: both halves require the service to appear in nemr_services_policy for
     * service_Dashboard, and both still require the dashboard group dashboardId. The first half
     * also joins the policy row and requires its status to be 1. service_Dashboard is written
     * inside IN(...), so the check matches exactly that one dashboard value.
     */
    public String getSelectedLPTDetailsUnitFlow(int dashboardId, int boardClassSubjectId, String userSelectedBoardId, int service_Dashboard) {
        printLog(sqlQuery = "SELECT st.board_service_id,s.service_name, s.service_type,s.content_folder_name, s.template_id FROM " +
                "`repository_board_service_tagging` st  join services s on s.service_id=st.board_service_id " +
                " join mapped_dashboard_group mdg on st.board_service_id = mdg.service_id " +
                " join nemr_services_policy nsp on st.board_service_id = nsp.service_id " +
                "where  s.service_id  in ( select nsp.service_id from nemr_services_policy nsp where nsp.service_dashboard in (" + service_Dashboard + ")) and " +
                " nsp.status=1 and nsp.service_dashboard= " + service_Dashboard + " and s.service_id NOT IN(select board_service_id from `board_syllabus_service_flag` where " +
                "rack_id IN(" + userSelectedBoardId + ") and (`flag`=2 OR status=2)) and mdg.dashboard_group_id = " + dashboardId + " and s.rack_id=" + boardClassSubjectId + "  and s.parent_service_id=0 and s.status=1 " +
                "and st.repository_service_id in(select service_id from main_content  where " +
                "status=1 and container_id in(SELECT repository_container_id  FROM `repository_board_tagging` WHERE status=1  and `board_container_id` in(" + userSelectedBoardId + ") ) group by service_id) group by st.board_service_id union SELECT s.service_id,s.service_name, s.service_type," +
                "s.content_folder_name, s.template_id FROM services s where  s.service_id  in ( select nsp.service_id from nemr_services_policy nsp where nsp.service_dashboard in (" + service_Dashboard + ")) " +
                "and  s.service_id NOT IN(select board_service_id from `board_syllabus_service_flag` " +
                "where rack_id IN(" + userSelectedBoardId + ") and (`flag`=2 OR status=2)) and s.status=1 and s.service_id IN(SELECT s.parent_service_id FROM `repository_board_service_tagging` st  join services s on s.service_id=st.board_service_id  join mapped_dashboard_group mdg on st.board_service_id = mdg.service_id where s.service_id NOT IN(select board_service_id from `board_syllabus_service_flag` where rack_id IN(" + userSelectedBoardId + ")) and mdg.dashboard_group_id = " + dashboardId + " and s.rack_id=" + boardClassSubjectId + " " +
                " and s.status=1 and mdg.status=1 " +
                "and st.repository_service_id in(select service_id from main_content  where status=1 and container_id in(SELECT repository_container_id  FROM `repository_board_tagging` WHERE status=1  and `board_container_id` in(" + userSelectedBoardId + ") ) group by service_id) group by st.board_service_id) group by s.service_id;");
        return sqlQuery;
    }

    /**
     * Lists the child services whose parent_service_id equals service_id under the given subject
     * rack and dashboard group. The flag exclusion and active-content checks match the first half
     * of getSelectedLPTDetails. Ordering by service_order gives the sub-services in their
     * configured display order.
     */
    public String getSubServiceForServices(int dashboardId, int boardClassSubjectId, int service_id, String userSelectedBoardId) {
        printLog(sqlQuery = "SELECT st.board_service_id,s.service_name, s.service_type,s.content_folder_name, s.template_id FROM " +
                "`repository_board_service_tagging` st  join services s on s.service_id=st.board_service_id " +
                " join mapped_dashboard_group mdg on st.board_service_id = mdg.service_id where " +
                "s.service_id NOT IN(select board_service_id from `board_syllabus_service_flag` where " +
                "rack_id IN(" + userSelectedBoardId + ") and (`flag`=2 OR status=2)) and mdg.dashboard_group_id = " + dashboardId + " and s.rack_id=" + boardClassSubjectId + " and s.parent_service_id=" + service_id + " and s.status=1 " +
                "and st.repository_service_id in(select service_id from main_content  where " +
                "status=1 and container_id in(SELECT repository_container_id  FROM `repository_board_tagging` WHERE status=1  and `board_container_id` in(" + userSelectedBoardId + ") ) group by service_id) group by st.board_service_id order by s.`service_order`");
        return sqlQuery;
    }

    /**
     * Lists the repository containers tagged to the given board ids; the argument sits inside
     * IN(...), so a comma-separated list such as "12,34" is accepted.
     */
    public String getRepositoryContainerId(String userSelectedBoardId) {
        printLog(sqlQuery = "SELECT repository_container_id FROM `repository_board_tagging` WHERE `board_container_id` in(" + userSelectedBoardId + ");");
        return sqlQuery;
    }

    /**
     * The argument fills the board_container_id IN list, so it takes board rack ids. The result is
     * the id and name of each active repository rack tagged to those boards, in rack order.
     */
    public String getGSGTitles(String repositoryContainerId) {
        printLog(sqlQuery = "select rr.rack_id,rn.name from resource_rack rr  join rack_name rn on rr.rack_name_id = rn.rack_name_id   where rr.rack_id IN(select repository_container_id from repository_board_tagging where board_container_id IN(" + repositoryContainerId + ")) and rr.status=1 order by rr.`order`;");
        return sqlQuery;
    }

    /**
     * Both arguments go into IN lists, so each can be one id or a comma-separated list. Only
     * content with status 1 is returned, with its language.
     */
    public String getGSGTitlesContentIds(String repositoryContainerId, String serviceId) {
        printLog(sqlQuery = "select content_id,language from main_content mc where mc.status=1 and mc.container_id IN( " + repositoryContainerId + ") and mc.service_id IN(" + serviceId + "); ");
        return sqlQuery;
    }

    /**
     * Maps a board-level service to its tagged repository service ids, keeping only active tagging
     * rows.
     */
    public String getRepositoryServiceId(int serviceId) {
        printLog(sqlQuery = "select repository_service_id from repository_board_service_tagging where board_service_id=" + serviceId + " and status=1;");
        return sqlQuery;
    }

    /**
     * Returns those of the given racks that have an active flag-2 entry for board service 2309; an
     * empty result means none of them has one.
     */
    public String getRepositoryServiceCheckFrom(String crsCourseId) {
        printLog(sqlQuery = "select rack_id from board_syllabus_service_flag where board_service_id=2309 and status=1 and flag=2 and  rack_id in (" + crsCourseId + ");");
        return sqlQuery;
    }

    /**
     * Picks one of several content-listing queries for the given containers and services from the
     * version flags and the available board, and returns the chosen text. Every shape keeps only
     * active content of active services, rows tied to rack 1 or to the current board, and rows
     * with at least one title column filled.
     */
    public String getAllContentIds(String containerId, String serviceId) {
        LogEm.e("Em", ":::::::::::::::Query to get All Content Ids of Services:::::::::::::::" + Constants.isVersionCodefieldthenRunNewQuery);

        // The 18-or-lower check comes first, so when it is set isVersionCodefieldthenRunNewQuery
        // is never consulted.
        if (Constants.isVersionCode18OrLower) {
            // The board id comes from objBoardClassBean when it is set; otherwise the branch below
            // reads the selected board from studentSessionBean.
            if (GlobalAppClass.getInstance().objBoardClassBean != null) {
                LogEm.e("Em", ":::::::::::::::Query to get All Content Ids of Services:::::444444444444444::::::::::" + Constants.isVersionCodefieldthenRunNewQuery);
                // The LEFT JOINs keep content that lacks LMS, type, paper or CRS rows, filling
                // those columns with NULL. The NOT (... IS NULL and ...) test then drops content
                // where all four title sources are NULL. GROUP BY 1 collapses the rows produced by
                // multiple join matches to one per content_id.
                sqlQuery = "select " + "mc.content_id,mc.language, sr.service_name, sr.content_folder_name, sr.service_type,sr.template_id,sr.content_flag,td.description,td.type_id, pm.paper_name, pm.paper_id, cm.crs_title,cm.status,clc" +
                        ".language_country_id as cm_status,cc.status as cc_status ,pm.status as pm_status, lm.title, lm.htmlpath  from main_content " +
                        "mc  join services sr on sr.service_id = mc.service_id  left join content_lms cl on mc.content_id = cl.content_id " +
                        "left join lms lm on lm.lms_id = cl.lms_id left join type_details td on  mc.content_id = td.content_id  left join paper_master pm on  mc.content_id = pm.content_id  left join content_crs cc on mc.content_id =cc.content_id left join crs_master cm on cc.crs_id = cm.crs_id " +
                        "left join content_language_country clc on mc.content_id = clc.content_id left join language_country_rack lcr on lcr.id=clc.language_country_id  where mc.container_id IN(" +
                        containerId + ")    and mc.service_id IN(" + serviceId + ") and (lcr.rack_id = 1 or lcr.rack_id =" +
                        GlobalAppClass.getInstance().objBoardClassBean.getmBoard_id() +
                        ")    and mc.status=1 and sr.status=1 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL and lm.title IS NULL) group by 1" +
                        " order by td.description,cm.crs_title,pm.paper_year desc, pm.'set'";
            } else {
                LogEm.e("Em", ":::::::::::::::Query to get All Content Ids of Services::::::::22222222222222222222:::::::" + Constants.isVersionCodefieldthenRunNewQuery);
                // Same filtering as above, but the board id comes from the student session and
                // sr.content_flag is not selected.
                sqlQuery = "select mc.content_id,mc.language, sr.service_name, sr.content_folder_name, sr.service_type,sr.template_id,td.description,td.type_id, pm.paper_name, pm.paper_id, cm.crs_title,cm.status as cm_status,cc.status as cc_status ,pm.status as pm_status, lm.title, lm.htmlpath  from main_content mc  join services sr on sr.service_id = mc.service_id  left join content_lms cl on mc.content_id = cl.content_id left join lms lm on lm.lms_id = cl.lms_id left join type_details td on  mc.content_id = td.content_id  left join paper_master pm on  mc.content_id = pm.content_id  left join content_crs cc on mc.content_id =cc.content_id left join crs_master cm on cc.crs_id = cm.crs_id " +
                        "left join content_language_country clc on mc.content_id = clc.content_id left join language_country_rack lcr on lcr.id=clc.language_country_id  where mc.container_id IN(" +
                        containerId + ")    and mc.service_id IN(" + serviceId +
                        ") and (lcr.rack_id = 1 or lcr.rack_id =" +
                        GlobalAppClass.studentSessionBean.getSelected_board_id() + ")   and mc.status=1 and sr.status=1 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL and lm.title IS NULL) group by 1" +
                        " order by td.description,cm.crs_title,pm.paper_year desc, pm.`set`";
            }
        } else {
            // When this flag is off, the translation-aware queries further down are used instead
            // of the content_language_country join.
            if(Constants.isVersionCodefieldthenRunNewQuery) {
                if (GlobalAppClass.getInstance().objBoardClassBean != null) {
                    LogEm.e("Em", ":::::::::::::::Query to get All Content Ids of Services:::::11111111111111111::::::::::" + Constants.isVersionCodefieldthenRunNewQuery);
                    sqlQuery = "select " + "mc.content_id,mc.language, sr.service_name, sr.content_folder_name, sr.service_type,sr.template_id,sr.content_flag,td.description,td.type_id, pm.paper_name, pm.paper_id, cm.crs_title,cm.status,clc" +
                            ".language_country_id as cm_status,cc.status as cc_status ,pm.status as pm_status, lm.title, lm.htmlpath  from main_content " +
                            "mc  join services sr on sr.service_id = mc.service_id  left join content_lms cl on mc.content_id = cl.content_id " +
                            "left join lms lm on lm.lms_id = cl.lms_id left join type_details td on  mc.content_id = td.content_id  left join paper_master pm on  mc.content_id = pm.content_id  left join content_crs cc on mc.content_id =cc.content_id left join crs_master cm on cc.crs_id = cm.crs_id " +
                            "left join content_language_country clc on mc.content_id = clc.content_id left join language_country_rack lcr on lcr.id=clc.language_country_id  where mc.container_id IN(" +
                            containerId + ")    and mc.service_id IN(" + serviceId + ") and ";

                    // Reads the service's content_flag through CommentsDataSource before the
                    // filter is chosen. An exception from open() is printed and ignored, and
                    // getContentFlag is then still called on the same source.
                    String getContentFlag = "select content_flag FROM services WHERE service_id IN (" + serviceId + ")";
                    CommentsDataSource commentsDataSourceSubService = new CommentsDataSource(SubjectSelectionView.mActivity, getContentFlag, "services");
                    try {
                        commentsDataSourceSubService.open();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String contentStatus = commentsDataSourceSubService.getContentFlag();
                    // Flag "1" keeps only the board rack and "2" only rack 1; the equals calls are
                    // written on the literal, so a null flag reaches the final else.
                    if ("1".equals(contentStatus)) {
                        sqlQuery += "(lcr.rack_id =" + GlobalAppClass.getInstance().objBoardClassBean.getmBoard_id() + ")    and mc.status=1 and sr.status=1 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL and lm.title IS NULL) group by 1";

                    } else if ("2".equals(contentStatus)) {
                        sqlQuery += "(lcr.rack_id = 1)    and mc.status=1 and sr.status=1 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL and lm.title IS NULL) group by 1";


                    } else if ("3".equals(contentStatus)) {
                        sqlQuery += "(lcr.rack_id = 1 or lcr.rack_id =" + GlobalAppClass.getInstance().objBoardClassBean.getmBoard_id() + ")    and mc.status=1 and sr.status=1 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL and lm.title IS NULL) group by 1";

                    } else {
                        // Board-specific content first; fall back to rack 1 if none is found.
                        String sqlQueryForContentIds = sqlQuery + "(lcr.rack_id =" + GlobalAppClass.getInstance().objBoardClassBean.getmBoard_id() + ")    and mc.status=1 and sr.status=1 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL and lm.title IS NULL) group by 1";
                        // Runs the board-only candidate immediately. An empty id list makes the
                        // rack 1 clause the one appended to sqlQuery.
                        CommentsDataSource commentsDataSourceContentIds = new CommentsDataSource(SubjectSelectionView.mActivity, sqlQueryForContentIds, "main_content");
                        commentsDataSourceContentIds.open();

                        if (commentsDataSourceContentIds.getContentIds().isEmpty()) {
                            sqlQuery += "(lcr.rack_id = 1)    and mc.status=1 and sr.status=1 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL and lm.title IS NULL) group by 1";

                        } else {
                            sqlQuery = sqlQueryForContentIds;
                        }
                    }
                    // With ordering disabled, the content_order column is left out, so the sort
                    // starts at the description.
                    if (Constants.isOrderingDisabled) {
                        sqlQuery += " order by td.description,cm.crs_title,pm.paper_year desc, pm.'set'\n";

                    } else {
                        sqlQuery += " order by mc.content_order,td.description,cm.crs_title,pm.paper_year desc, pm.'set'\n";

                    }


                    LogEm.e("Em", ":::::::::::::::Query to get All Content Ids of Services:::::444444444444444::::::::::" + Constants.isVersionCodefieldthenRunNewQuery);
                    // Assigns the complete query with the rack 1 or board rack filter and the sort
                    // without content_order; this is the text this branch hands to printLog and
                    // returns.
                    sqlQuery = "select " + "mc.content_id,mc.language, sr.service_name, sr.content_folder_name, sr.service_type,sr.template_id,sr.content_flag,td.description,td.type_id, pm.paper_name, pm.paper_id, cm.crs_title,cm.status as cm_status,clc" +
                            ".language_country_id,cc.status as cc_status ,pm.status as pm_status, lm.title, lm.htmlpath  from main_content " +
                            "mc  join services sr on sr.service_id = mc.service_id  left join content_lms cl on mc.content_id = cl.content_id " +
                            "left join lms lm on lm.lms_id = cl.lms_id left join type_details td on  mc.content_id = td.content_id  left join paper_master pm on  mc.content_id = pm.content_id  left join content_crs cc on mc.content_id =cc.content_id left join crs_master cm on cc.crs_id = cm.crs_id " +
                            "left join content_language_country clc on mc.content_id = clc.content_id left join language_country_rack lcr on lcr.id=clc.language_country_id  where mc.container_id IN(" +
                            containerId + ")    and mc.service_id IN(" + serviceId + ") and (lcr.rack_id = 1 or lcr.rack_id =" +
                            GlobalAppClass.getInstance().objBoardClassBean.getmBoard_id() +
                            ")    and mc.status=1 and sr.status=1 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL and lm.title IS NULL) group by 1" +
                            " order by td.description,cm.crs_title,pm.paper_year desc, pm.'set'\n";
                } else {
                    // No board object is available here, so the rack filter uses the student
                    // session's selected board and the content_flag column is not selected.
                    LogEm.e("Em", ":::::::::::::::Query to get All Content Ids of Services::::::::22222222222222222222:::::::" + Constants.isVersionCodefieldthenRunNewQuery);
                    sqlQuery = "select mc.content_id,mc.language, sr.service_name, sr.content_folder_name, sr.service_type,sr.template_id,td.description,td.type_id, pm.paper_name, pm.paper_id, cm.crs_title,cm.status as cm_status,cc.status as cc_status ,pm.status as pm_status, lm.title, lm.htmlpath  from main_content mc  join services sr on sr.service_id = mc.service_id  left join content_lms cl on mc.content_id = cl.content_id left join lms lm on lm.lms_id = cl.lms_id left join type_details td on  mc.content_id = td.content_id  left join paper_master pm on  mc.content_id = pm.content_id  left join content_crs cc on mc.content_id =cc.content_id left join crs_master cm on cc.crs_id = cm.crs_id " +
                            "left join content_language_country clc on mc.content_id = clc.content_id left join language_country_rack lcr on lcr.id=clc.language_country_id  where mc.container_id IN(" +
                            containerId + ")    and mc.service_id IN(" + serviceId +
                            ") and (lcr.rack_id = 1 or lcr.rack_id =" +
                            GlobalAppClass.studentSessionBean.getSelected_board_id() + ")   and mc.status=1 and sr.status=1 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL and lm.title IS NULL) group by 1" +
                            " order by td.description,cm.crs_title,pm.paper_year desc, pm.`set`";
                }
            }  else {
                // Without the new-query flag, language is taken from
                // main_content.language_country_id directly rather than from
                // content_language_country, and LMS tables are not joined.
                LogEm.e("Em", ":::::::::::::::Query to get All Content Ids of Services:::::::3333333333333333333::::::::" + Constants.isVersionCodefieldthenRunNewQuery);
                if (GlobalAppClass.getInstance().objBoardClassBean != null) {
                    // The self-join on mc1.translated_id finds a row that is a translation of mc;
                    // the CASE then reports that row's id. For example, if content 205 has
                    // translated_id 100, content 100 is listed as 205. Content without a
                    // translation keeps its own id.
                    sqlQuery = "select CASE WHEN mc1.content_id IS NULL THEN mc.content_id ELSE mc1.content_id END AS content_id," +
                            "mc.language, sr.service_name, sr.content_folder_name, sr.service_type,sr.template_id,td.description," +
                            "td.type_id, pm.paper_name, pm.paper_id, cm.crs_title,cm.status as cm_status," +
                            "cc.status as cc_status ,pm.status as pm_status from " +
                            "main_content mc join services sr on sr.service_id = mc.service_id " +
                            "left join type_details td on  mc.content_id = td.content_id left join paper_master pm on  mc.content_id = pm.content_id " +
                            "left join content_crs cc on mc.content_id =cc.content_id left join crs_master cm on cc.crs_id = cm.crs_id " +
                            "left join main_content mc1 on mc.content_id = mc1.translated_id left join language_country_rack lcr on lcr.id=mc.language_country_id " +
                            "left join language_country_rack lcr1 on lcr1.id=mc1.language_country_id where mc.container_id IN (" +
                            containerId +
                            ")  and mc.service_id IN(" + serviceId +
                            ") and (lcr.rack_id = 1 or lcr.rack_id = " +
                            GlobalAppClass.getInstance().objBoardClassBean.getmBoard_id() +
                            ") and mc.status=1 and sr.status=1 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL) " +
                            "group by 1 order by td.description,cm.crs_title,pm.paper_year desc, pm.`set`";
                } else {
                    // Same translation-aware query, using the student session's selected board for
                    // the rack filter.
                    sqlQuery = "select CASE WHEN mc1.content_id IS NULL THEN mc.content_id ELSE mc1.content_id END AS content_id,mc.language, sr.service_name, sr.content_folder_name, sr.service_type," +
                            "sr.template_id,td.description,td.type_id, pm.paper_name, pm.paper_id, cm.crs_title," +
                            "cm.status as cm_status,cc.status as cc_status ,pm.status as pm_status from " +
                            "main_content mc join services sr on sr.service_id = mc.service_id " +
                            "left join type_details td on  mc.content_id = td.content_id " +
                            "left join paper_master pm on  mc.content_id = pm.content_id left join content_crs cc " +
                            "on mc.content_id =cc.content_id left join crs_master cm on cc.crs_id = cm.crs_id " +
                            "left join main_content mc1 on mc.content_id = mc1.translated_id " +
                            "left join language_country_rack lcr on lcr.id=mc.language_country_id " +
                            "left join language_country_rack lcr1 on lcr1.id=mc1.language_country_id" +
                            " where mc.container_id IN (" +
                            containerId +
                            ")  and mc.service_id IN(" + serviceId +
                            ") and (lcr.rack_id = 1 or lcr.rack_id = " +
                            GlobalAppClass.studentSessionBean.getSelected_board_id() +
                            ") and mc.status=1 and sr.status=1 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL) group by 1" +
                            " order by td.description,cm.crs_title,pm.paper_year desc, pm.`set`";
                }
            }
        }
        // The log line carries the method name so this output can be told apart from that of the
        // other builders.
        printLog("getAllContentIds " + sqlQuery);
        return sqlQuery;
    }

    /**
     * Same decision tree as getAllContentIds without the 18-or-lower check. In the new-query path
     * with a board object, the rack filter appended here is the one that is returned.
     */
    public String getAllContentIdsOld(String containerId, String serviceId) {
        LogEm.e("Em", ":::::::::::::::Query to get All Content Ids of Services:::::::::::::::" + Constants.isVersionCodefieldthenRunNewQuery);

        if (Constants.isVersionCodefieldthenRunNewQuery) {
            if (GlobalAppClass.getInstance().objBoardClassBean != null) {
                LogEm.e("Em", ":::::::::::::::Query to get All Content Ids of Services:::::11111111111111111::::::::::" + Constants.isVersionCodefieldthenRunNewQuery);
                // The base text ends in "and ", so exactly one of the branches below must append
                // the rack condition; returning the base alone would leave the WHERE clause
                // incomplete.
                sqlQuery = "select " + "mc.content_id,mc.language, sr.service_name, sr.content_folder_name, sr.service_type,sr.template_id,sr.content_flag,td.description,td.type_id, pm.paper_name, pm.paper_id, cm.crs_title,cm.status,clc" +
                        ".language_country_id as cm_status,cc.status as cc_status ,pm.status as pm_status, lm.title, lm.htmlpath  from main_content " +
                        "mc  join services sr on sr.service_id = mc.service_id  left join content_lms cl on mc.content_id = cl.content_id " +
                        "left join lms lm on lm.lms_id = cl.lms_id left join type_details td on  mc.content_id = td.content_id  left join paper_master pm on  mc.content_id = pm.content_id  left join content_crs cc on mc.content_id =cc.content_id left join crs_master cm on cc.crs_id = cm.crs_id " +
                        "left join content_language_country clc on mc.content_id = clc.content_id left join language_country_rack lcr on lcr.id=clc.language_country_id  where mc.container_id IN(" +
                        containerId + ")    and mc.service_id IN(" + serviceId + ") and ";


                // The service ids go into IN(...), so a list of several services yields several
                // rows; the chosen filter depends on the single flag that
                // CommentsDataSource.getContentFlag reports. If open() throws, the error is only
                // printed.
                String getContentFlag = "select content_flag FROM services WHERE service_id IN (" + serviceId + ")";
                CommentsDataSource commentsDataSourceSubService = new CommentsDataSource(SubjectSelectionView.mActivity, getContentFlag, "services");
                try {
                    commentsDataSourceSubService.open();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String contentStatus = commentsDataSourceSubService.getContentFlag();
                // Content flag mapping: "1" filters on the current board rack only, "2" on rack 1
                // only, "3" on either. Any other value, including null, triggers the probe below.
                // For example, with board 17 and flag "3" the clause becomes (lcr.rack_id = 1 or
                // lcr.rack_id =17).
                if ("1".equals(contentStatus)) {
                    sqlQuery += "(lcr.rack_id =" + GlobalAppClass.getInstance().objBoardClassBean.getmBoard_id() + ")    and mc.status=1 and sr.status=1 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL and lm.title IS NULL) group by 1";

                } else if ("2".equals(contentStatus)) {
                    sqlQuery += "(lcr.rack_id = 1)    and mc.status=1 and sr.status=1 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL and lm.title IS NULL) group by 1";


                } else if ("3".equals(contentStatus)) {


                    sqlQuery += "(lcr.rack_id = 1 or lcr.rack_id =" + GlobalAppClass.getInstance().objBoardClassBean.getmBoard_id() + ")    and mc.status=1 and sr.status=1 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL and lm.title IS NULL) group by 1";

                } else {
                    // Board-specific content first; fall back to rack 1 if none is found.
                    String sqlQueryForContentIds = sqlQuery + "(lcr.rack_id =" + GlobalAppClass.getInstance().objBoardClassBean.getmBoard_id() + ")    and mc.status=1 and sr.status=1 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL and lm.title IS NULL) group by 1";
                    // The probe query runs here, while the query is being built, so this builder
                    // touches the database once for the flag and once more for the probe. open()
                    // is not wrapped in try, so a failure here propagates to the caller.
                    CommentsDataSource commentsDataSourceContentIds = new CommentsDataSource(SubjectSelectionView.mActivity, sqlQueryForContentIds, "main_content");
                    commentsDataSourceContentIds.open();

                    // An empty result for the board rack switches the filter to rack 1. Otherwise
                    // the complete board-only text, including its group by, becomes sqlQuery and
                    // the order clause is appended to it next.
                    if (commentsDataSourceContentIds.getContentIds().isEmpty()) {
                        sqlQuery += "(lcr.rack_id = 1)    and mc.status=1 and sr.status=1 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL and lm.title IS NULL) group by 1";

                    } else {
                        sqlQuery = sqlQueryForContentIds;
                    }
                }
                // Both order clauses follow the group by appended above; enabling ordering puts
                // mc.content_order first so the stored content order wins over the alphabetical
                // fields.
                if (Constants.isOrderingDisabled) {
                    sqlQuery += " order by td.description,cm.crs_title,pm.paper_year desc, pm.'set'\n";

                } else {
                    sqlQuery += " order by mc.content_order,td.description,cm.crs_title,pm.paper_year desc, pm.'set'\n";

                }

            } else {
                // Without a board object there is no flag lookup; the filter accepts rack 1 or the
                // session's selected board.
                LogEm.e("Em", ":::::::::::::::Query to get All Content Ids of Services::::::::22222222222222222222:::::::" + Constants.isVersionCodefieldthenRunNewQuery);
                sqlQuery = "select mc.content_id,mc.language, sr.service_name, sr.content_folder_name, sr.service_type,sr.template_id,td.description,td.type_id, pm.paper_name, pm.paper_id, cm.crs_title,cm.status as cm_status,cc.status as cc_status ,pm.status as pm_status, lm.title, lm.htmlpath  from main_content mc  join services sr on sr.service_id = mc.service_id  left join content_lms cl on mc.content_id = cl.content_id left join lms lm on lm.lms_id = cl.lms_id left join type_details td on  mc.content_id = td.content_id  left join paper_master pm on  mc.content_id = pm.content_id  left join content_crs cc on mc.content_id =cc.content_id left join crs_master cm on cc.crs_id = cm.crs_id " +
                        "left join content_language_country clc on mc.content_id = clc.content_id left join language_country_rack lcr on lcr.id=clc.language_country_id  where mc.container_id IN(" +
                        containerId + ")    and mc.service_id IN(" + serviceId +
                        ") and (lcr.rack_id = 1 or lcr.rack_id =" +
                        GlobalAppClass.studentSessionBean.getSelected_board_id() + ")   and mc.status=1 and sr.status=1 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL and lm.title IS NULL) group by 1" +
                        " order by td.description,cm.crs_title,pm.paper_year desc, pm.`set`";
            }
        } else {
            // Translation-aware shape: the reported id comes from the CASE over mc1, and rack
            // matching uses main_content.language_country_id.
            LogEm.e("Em", ":::::::::::::::Query to get All Content Ids of Services:::::::3333333333333333333::::::::" + Constants.isVersionCodefieldthenRunNewQuery);
            if (GlobalAppClass.getInstance().objBoardClassBean != null) {
                sqlQuery = "select CASE WHEN mc1.content_id IS NULL THEN mc.content_id ELSE mc1.content_id END AS content_id," +
                        "mc.language, sr.service_name, sr.content_folder_name, sr.service_type,sr.template_id,td.description," +
                        "td.type_id, pm.paper_name, pm.paper_id, cm.crs_title,cm.status as cm_status," +
                        "cc.status as cc_status ,pm.status as pm_status from " +
                        "main_content mc join services sr on sr.service_id = mc.service_id " +
                        "left join type_details td on  mc.content_id = td.content_id left join paper_master pm on  mc.content_id = pm.content_id " +
                        "left join content_crs cc on mc.content_id =cc.content_id left join crs_master cm on cc.crs_id = cm.crs_id " +
                        "left join main_content mc1 on mc.content_id = mc1.translated_id left join language_country_rack lcr on lcr.id=mc.language_country_id " +
                        "left join language_country_rack lcr1 on lcr1.id=mc1.language_country_id where mc.container_id IN (" +
                        containerId +
                        ")  and mc.service_id IN(" + serviceId +
                        ") and (lcr.rack_id = 1 or lcr.rack_id = " +
                        GlobalAppClass.getInstance().objBoardClassBean.getmBoard_id() +
                        ") and mc.status=1 and sr.status=1 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL) " +
                        "group by 1 order by td.description,cm.crs_title,pm.paper_year desc, pm.`set`";
            } else {
                // Same as the branch above, with the student session's selected board in the rack
                // filter.
                sqlQuery = "select CASE WHEN mc1.content_id IS NULL THEN mc.content_id ELSE mc1.content_id END AS content_id,mc.language, sr.service_name, sr.content_folder_name, sr.service_type," +
                        "sr.template_id,td.description,td.type_id, pm.paper_name, pm.paper_id, cm.crs_title," +
                        "cm.status as cm_status,cc.status as cc_status ,pm.status as pm_status from " +
                        "main_content mc join services sr on sr.service_id = mc.service_id " +
                        "left join type_details td on  mc.content_id = td.content_id " +
                        "left join paper_master pm on  mc.content_id = pm.content_id left join content_crs cc " +
                        "on mc.content_id =cc.content_id left join crs_master cm on cc.crs_id = cm.crs_id " +
                        "left join main_content mc1 on mc.content_id = mc1.translated_id " +
                        "left join language_country_rack lcr on lcr.id=mc.language_country_id " +
                        "left join language_country_rack lcr1 on lcr1.id=mc1.language_country_id" +
                        " where mc.container_id IN (" +
                        containerId +
                        ")  and mc.service_id IN(" + serviceId +
                        ") and (lcr.rack_id = 1 or lcr.rack_id = " +
                        GlobalAppClass.studentSessionBean.getSelected_board_id() +
                        ") and mc.status=1 and sr.status=1 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL) group by 1" +
                        " order by td.description,cm.crs_title,pm.paper_year desc, pm.`set`";
            }
        }
        printLog("getAllContentIds " + sqlQuery);
        return sqlQuery;
    }

    /**
     * In the new-query path with a board object, only the sort differs between the two branches.
     * The rack filter is fixed to rack 1 or the current board, and no content_flag lookup runs.
     * The other paths match getAllContentIdsOld.
     */
    public String getAllContentIdsForContentFlag(String containerId, String serviceId, String contentStatus) {
        LogEm.e("Em", ":::::::::::::::Query to get All Content Ids of Services:::::::::::::::" + Constants.isVersionCodefieldthenRunNewQuery);

        if (Constants.isVersionCodefieldthenRunNewQuery) {
            if (GlobalAppClass.getInstance().objBoardClassBean != null) {

                LogEm.e("Em", ":::::::::::::::Query to get All Content Ids of Services:::::11111111111111111::::::::::" + Constants.isVersionCodefieldthenRunNewQuery);

                // Disabled ordering drops mc.content_order from the sort; otherwise it leads,
                // ahead of the description and title fields.
                if (Constants.isOrderingDisabled) {
                    sqlQuery = "select " + "mc.content_id,mc.language, sr.service_name, sr.content_folder_name, sr.service_type,sr.template_id,sr.content_flag,td.description,td.type_id, pm.paper_name, pm.paper_id, cm.crs_title,cm.status as cm_status,clc" +
                            ".language_country_id,cc.status as cc_status ,pm.status as pm_status, lm.title, lm.htmlpath  from main_content " +
                            "mc  join services sr on sr.service_id = mc.service_id  left join content_lms cl on mc.content_id = cl.content_id " +
                            "left join lms lm on lm.lms_id = cl.lms_id left join type_details td on  mc.content_id = td.content_id  left join paper_master pm on  mc.content_id = pm.content_id  left join content_crs cc on mc.content_id =cc.content_id left join crs_master cm on cc.crs_id = cm.crs_id " +
                            "left join content_language_country clc on mc.content_id = clc.content_id left join language_country_rack lcr on lcr.id=clc.language_country_id  where mc.container_id IN(" +
                            containerId + ")    and mc.service_id IN(" + serviceId + ") and (lcr.rack_id = 1 or lcr.rack_id =" +
                            GlobalAppClass.getInstance().objBoardClassBean.getmBoard_id() +
                            ")    and mc.status=1 and sr.status=1 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL and lm.title IS NULL) group by 1" +
                            " order by td.description,cm.crs_title,pm.paper_year desc, pm.'set'\n";
                } else {
                    sqlQuery = "select " + "mc.content_id,mc.language, sr.service_name, sr.content_folder_name, sr.service_type,sr.template_id,sr.content_flag,td.description,td.type_id, pm.paper_name, pm.paper_id, cm.crs_title,cm.status as cm_status,clc" +
                            ".language_country_id,cc.status as cc_status ,pm.status as pm_status, lm.title, lm.htmlpath  from main_content " +
                            "mc  join services sr on sr.service_id = mc.service_id  left join content_lms cl on mc.content_id = cl.content_id " +
                            "left join lms lm on lm.lms_id = cl.lms_id left join type_details td on  mc.content_id = td.content_id  left join paper_master pm on  mc.content_id = pm.content_id  left join content_crs cc on mc.content_id =cc.content_id left join crs_master cm on cc.crs_id = cm.crs_id " +
                            "left join content_language_country clc on mc.content_id = clc.content_id left join language_country_rack lcr on lcr.id=clc.language_country_id  where mc.container_id IN(" +
                            containerId + ")    and mc.service_id IN(" + serviceId + ") and (lcr.rack_id = 1 or lcr.rack_id =" +
                            GlobalAppClass.getInstance().objBoardClassBean.getmBoard_id() +
                            ")    and mc.status=1 and sr.status=1 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL and lm.title IS NULL) group by 1" +
                            " order by mc.content_order,td.description,cm.crs_title,pm.paper_year desc, pm.'set'\n";
                }
            } else {
                // Without a board object, the student session's selected board supplies the second
                // rack id.
                LogEm.e("Em", ":::::::::::::::Query to get All Content Ids of Services::::::::22222222222222222222:::::::" + Constants.isVersionCodefieldthenRunNewQuery);
                sqlQuery = "select mc.content_id,mc.language, sr.service_name, sr.content_folder_name, sr.service_type,sr.template_id,td.description,td.type_id, pm.paper_name, pm.paper_id, cm.crs_title,cm.status as cm_status,cc.status as cc_status ,pm.status as pm_status, lm.title, lm.htmlpath  from main_content mc  join services sr on sr.service_id = mc.service_id  left join content_lms cl on mc.content_id = cl.content_id left join lms lm on lm.lms_id = cl.lms_id left join type_details td on  mc.content_id = td.content_id  left join paper_master pm on  mc.content_id = pm.content_id  left join content_crs cc on mc.content_id =cc.content_id left join crs_master cm on cc.crs_id = cm.crs_id " +
                        "left join content_language_country clc on mc.content_id = clc.content_id left join language_country_rack lcr on lcr.id=clc.language_country_id  where mc.container_id IN(" +
                        containerId + ")    and mc.service_id IN(" + serviceId +
                        ") and (lcr.rack_id = 1 or lcr.rack_id =" +
                        GlobalAppClass.studentSessionBean.getSelected_board_id() + ")   and mc.status=1 and sr.status=1 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL and lm.title IS NULL) group by 1" +
                        " order by td.description,cm.crs_title,pm.paper_year desc, pm.`set`";
            }
        } else {
            // Translation-aware shape without LMS joins, so the NOT test covers only description,
            // CRS title and paper name.
            LogEm.e("Em", ":::::::::::::::Query to get All Content Ids of Services:::::::3333333333333333333::::::::" + Constants.isVersionCodefieldthenRunNewQuery);
            if (GlobalAppClass.getInstance().objBoardClassBean != null) {
                sqlQuery = "select CASE WHEN mc1.content_id IS NULL THEN mc.content_id ELSE mc1.content_id END AS content_id," +
                        "mc.language, sr.service_name, sr.content_folder_name, sr.service_type,sr.template_id,td.description," +
                        "td.type_id, pm.paper_name, pm.paper_id, cm.crs_title,cm.status as cm_status," +
                        "cc.status as cc_status ,pm.status as pm_status from " +
                        "main_content mc join services sr on sr.service_id = mc.service_id " +
                        "left join type_details td on  mc.content_id = td.content_id left join paper_master pm on  mc.content_id = pm.content_id " +
                        "left join content_crs cc on mc.content_id =cc.content_id left join crs_master cm on cc.crs_id = cm.crs_id " +
                        "left join main_content mc1 on mc.content_id = mc1.translated_id left join language_country_rack lcr on lcr.id=mc.language_country_id " +
                        "left join language_country_rack lcr1 on lcr1.id=mc1.language_country_id where mc.container_id IN (" +
                        containerId +
                        ")  and mc.service_id IN(" + serviceId +
                        ") and (lcr.rack_id = 1 or lcr.rack_id = " +
                        GlobalAppClass.getInstance().objBoardClassBean.getmBoard_id() +
                        ") and mc.status=1 and sr.status=1 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL) " +
                        "group by 1 order by td.description,cm.crs_title,pm.paper_year desc, pm.`set`";
            } else {
                sqlQuery = "select CASE WHEN mc1.content_id IS NULL THEN mc.content_id ELSE mc1.content_id END AS content_id,mc.language, sr.service_name, sr.content_folder_name, sr.service_type," +
                        "sr.template_id,td.description,td.type_id, pm.paper_name, pm.paper_id, cm.crs_title," +
                        "cm.status as cm_status,cc.status as cc_status ,pm.status as pm_status from " +
                        "main_content mc join services sr on sr.service_id = mc.service_id " +
                        "left join type_details td on  mc.content_id = td.content_id " +
                        "left join paper_master pm on  mc.content_id = pm.content_id left join content_crs cc " +
                        "on mc.content_id =cc.content_id left join crs_master cm on cc.crs_id = cm.crs_id " +
                        "left join main_content mc1 on mc.content_id = mc1.translated_id " +
                        "left join language_country_rack lcr on lcr.id=mc.language_country_id " +
                        "left join language_country_rack lcr1 on lcr1.id=mc1.language_country_id" +
                        " where mc.container_id IN (" +
                        containerId +
                        ")  and mc.service_id IN(" + serviceId +
                        ") and (lcr.rack_id = 1 or lcr.rack_id = " +
                        GlobalAppClass.studentSessionBean.getSelected_board_id() +
                        ") and mc.status=1 and sr.status=1 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL) group by 1" +
                        " order by td.description,cm.crs_title,pm.paper_year desc, pm.`set`";
            }
        }
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Unlike the other content lists, the NOT test checks only td.description and pm.paper_name.
     * Content whose only title is a CRS title is therefore dropped, and LMS tables are not joined.
     */
    public String getAllContentIdsWithoutCRSTitles(String containerId, String serviceId) {

        LogEm.e("Em", ":::::::::::::::All Content Ids Without CRS Titles:::::::::::::::");

        if (Constants.isVersionCodefieldthenRunNewQuery) {
            // The new-query shape joins content_language_country for rack matching and ends with a
            // semicolon, while the translation-aware shapes below do not.
            if (GlobalAppClass.getInstance().objBoardClassBean != null) {
                sqlQuery = "select " + "mc.content_id,mc.language, sr.service_name, sr.content_folder_name, sr.service_type,sr.template_id,td.description,td.type_id, pm.paper_name, pm.paper_id, cm.crs_title,cm.status as cm_status,cc.status as cc_status ,pm.status as pm_status from " +
                        "main_content mc join services sr on sr.service_id = mc.service_id  " +
                        "left join type_details td on  mc.content_id = td.content_id   " +
                        "left join paper_master pm on  mc.content_id = pm.content_id   " +
                        "left join content_crs cc on mc.content_id =cc.content_id   " +
                        "left join crs_master cm on cc.crs_id = cm.crs_id   " +
                        "left join content_language_country clc on mc.content_id = clc.content_id   " +
                        "left join language_country_rack lcr on lcr.id=clc.language_country_id  " +
                        "where mc.container_id IN (" +
                        containerId +
                        ")  and mc.service_id IN (" + serviceId +
                        ") and (lcr.rack_id = 1 or lcr.rack_id = " +
                        GlobalAppClass.getInstance().objBoardClassBean.getmBoard_id() +
                        ") and mc.status=1 and sr.status=1 and NOT (td.description IS NULL  and pm.paper_name IS NULL) " +
                        "group by 1 order by td.description,cm.crs_title,pm.paper_year desc, pm.`set`;";
            } else {
                // Same query with the student session's selected board as the second rack id.
                sqlQuery = "select " + "mc.content_id,mc.language, sr.service_name, sr.content_folder_name, sr.service_type,sr.template_id,td.description,td.type_id, pm.paper_name, pm.paper_id, cm.crs_title,cm.status as cm_status,cc.status as cc_status ,pm.status as pm_status from " +
                        "main_content mc join services sr on sr.service_id = mc.service_id  " +
                        "left join type_details td on  mc.content_id = td.content_id   " +
                        "left join paper_master pm on  mc.content_id = pm.content_id   " +
                        "left join content_crs cc on mc.content_id =cc.content_id   " +
                        "left join crs_master cm on cc.crs_id = cm.crs_id   " +
                        "left join content_language_country clc on mc.content_id = clc.content_id   " +
                        "left join language_country_rack lcr on lcr.id=clc.language_country_id  " +
                        "where mc.container_id IN (" +
                        containerId +
                        ")  and mc.service_id IN (" + serviceId +
                        ") and (lcr.rack_id = 1 or lcr.rack_id = " +
                        GlobalAppClass.studentSessionBean.getSelected_board_id() +
                        ") and mc.status=1 and sr.status=1 and NOT (td.description IS NULL  and pm.paper_name IS NULL) " +
                        "group by 1 order by td.description,cm.crs_title,pm.paper_year desc, pm.`set`;";
            }
        } else {
            // Reports translated content ids through the mc1 CASE and matches racks through
            // main_content.language_country_id.
            if (GlobalAppClass.getInstance().objBoardClassBean != null) {
                sqlQuery = "select CASE WHEN mc1.content_id IS NULL THEN mc.content_id ELSE mc1.content_id END AS content_id," +
                        "mc.language, sr.service_name, sr.content_folder_name, sr.service_type,sr.template_id,td.description," +
                        "td.type_id, pm.paper_name, pm.paper_id, cm.crs_title,cm.status as cm_status," +
                        "cc.status as cc_status ,pm.status as pm_status from " +
                        "main_content mc join services sr on sr.service_id = mc.service_id " +
                        "left join type_details td on  mc.content_id = td.content_id " +
                        "left join paper_master pm on  mc.content_id = pm.content_id left join content_crs cc " +
                        "on mc.content_id =cc.content_id left join crs_master cm on cc.crs_id = cm.crs_id " +
                        "left join main_content mc1 on mc.content_id = mc1.translated_id " +
                        "left join language_country_rack lcr on lcr.id=mc.language_country_id " +
                        "left join language_country_rack lcr1 on lcr1.id=mc1.language_country_id" +
                        " where mc.container_id IN (" +
                        containerId +
                        ")  and mc.service_id IN(" + serviceId +
                        ") and (lcr.rack_id = 1 or lcr.rack_id = " +
                        GlobalAppClass.getInstance().objBoardClassBean.getmBoard_id() +
                        ") and mc.status=1 and sr.status=1 and NOT (td.description IS NULL  and pm.paper_name IS NULL) group by 1" +
                        " order by td.description,cm.crs_title,pm.paper_year desc, pm.`set`";
            } else {
                // Identical to the branch above except that the board id comes from the student
                // session.
                sqlQuery = "select CASE WHEN mc1.content_id IS NULL THEN mc.content_id ELSE mc1.content_id END AS content_id,mc.language, sr.service_name, sr.content_folder_name, sr.service_type," +
                        "sr.template_id,td.description,td.type_id, pm.paper_name, pm.paper_id, cm.crs_title," +
                        "cm.status as cm_status,cc.status as cc_status ,pm.status as pm_status from " +
                        "main_content mc join services sr on sr.service_id = mc.service_id " +
                        "left join type_details td on  mc.content_id = td.content_id " +
                        "left join paper_master pm on  mc.content_id = pm.content_id left join content_crs cc " +
                        "on mc.content_id =cc.content_id left join crs_master cm on cc.crs_id = cm.crs_id " +
                        "left join main_content mc1 on mc.content_id = mc1.translated_id " +
                        "left join language_country_rack lcr on lcr.id=mc.language_country_id " +
                        "left join language_country_rack lcr1 on lcr1.id=mc1.language_country_id" +
                        " where mc.container_id IN (" +
                        containerId +
                        ")  and mc.service_id IN(" + serviceId +
                        ") and (lcr.rack_id = 1 or lcr.rack_id = " +
                        GlobalAppClass.studentSessionBean.getSelected_board_id() +
                        ") and mc.status=1 and sr.status=1 and NOT (td.description IS NULL and pm.paper_name IS NULL) group by 1" +
                        " order by td.description,cm.crs_title,pm.paper_year desc, pm.`set`";
            }
        }

        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Every branch requires td.type_id = 6, so only content with a type_details row of that type
     * is listed. The rack filter is chosen from the service's content_flag as in
     * getAllContentIdsOld.
     */
    public String getAllContentIdsForLo(String containerId, String serviceId) {

        LogEm.e("Em", ":::::::::::::::All Content Ids Fo rLo:::::::::::::::");

        if (Constants.isVersionCodefieldthenRunNewQuery) {
            if (GlobalAppClass.getInstance().objBoardClassBean != null) {

                // Unlike the other flag lookups, open() is not guarded by try, and the source is
                // closed once the flag has been read.
                String getContentFlag = "select content_flag FROM services WHERE service_id IN (" + serviceId + ")";
                CommentsDataSource commentsDataSourceSubService = new CommentsDataSource(SubjectSelectionView.mActivity, getContentFlag, "services");
                commentsDataSourceSubService.open();
                String contentStatus = commentsDataSourceSubService.getContentFlag();
                commentsDataSourceSubService.close();
                if ("1".equals(contentStatus)) {

                    // The join condition clc.status != 5 sits in the ON clause, so such rows never
                    // join. Content whose only language row has that status gets a NULL
                    // lcr.rack_id and fails the rack test. Flag "1" keeps only the current board
                    // rack.
                    sqlQuery = "select " + "mc.content_id,mc.language, sr.service_name, sr.content_folder_name, sr.service_type,sr.template_id,td.description,td.type_id, " +
                            "pm.paper_name, pm.paper_id, cm.crs_title,cm.status as cm_status,cc.status as cc_status ,pm.status as pm_status from " +
                            "main_content mc join services sr on sr.service_id = mc.service_id  " +
                            "left join type_details td on  mc.content_id = td.content_id  " +
                            "left join paper_master pm on  mc.content_id = pm.content_id  " +
                            "left join content_crs cc on mc.content_id =cc.content_id  " +
                            "left join crs_master cm on cc.crs_id = cm.crs_id  " +
                            "left join content_language_country clc on mc.content_id = clc.content_id  AND clc.status !=5 " +
                            "left join language_country_rack lcr on lcr.id=clc.language_country_id " +
                            "where mc.container_id IN (" +
                            containerId + ")  and mc.service_id IN (" + serviceId + ") and (lcr.rack_id = " +
                            GlobalAppClass.getInstance().objBoardClassBean.getmBoard_id() +
                            ") and mc.status=1 and td.type_id= 6 and sr.status=1 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL)  order by td.description,cm.crs_title,pm.paper_year" +
                            " desc, pm.`set`";
                } else if ("2".equals(contentStatus)) {

                    // Flag "2": only rack 1 passes the filter.
                    sqlQuery = "select " + "mc.content_id,mc.language, sr.service_name, sr.content_folder_name, sr.service_type,sr.template_id,td.description,td.type_id, " +
                            "pm.paper_name, pm.paper_id, cm.crs_title,cm.status as cm_status,cc.status as cc_status ,pm.status as pm_status from " +
                            "main_content mc join services sr on sr.service_id = mc.service_id  " +
                            "left join type_details td on  mc.content_id = td.content_id  " +
                            "left join paper_master pm on  mc.content_id = pm.content_id  " +
                            "left join content_crs cc on mc.content_id =cc.content_id  " +
                            "left join crs_master cm on cc.crs_id = cm.crs_id  " +
                            "left join content_language_country clc on mc.content_id = clc.content_id  AND clc.status !=5 " +
                            "left join language_country_rack lcr on lcr.id=clc.language_country_id " +
                            "where mc.container_id IN (" +
                            containerId + ")  and mc.service_id IN (" + serviceId +
                            ") and (lcr.rack_id = 1) and mc.status=1 and td.type_id= 6 and sr.status=1 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL)  order" +
                            " by td.description,cm.crs_title,pm.paper_year desc, pm.`set`";
                } else if ("3".equals(contentStatus)) {

                    // Flag "3": rack 1 or the current board rack, with the same status-5 exclusion
                    // in the join.
                    sqlQuery = "select " + "mc.content_id,mc.language, sr.service_name, sr.content_folder_name, sr.service_type,sr.template_id,td" +
                            ".description,td.type_id, " +
                            "pm.paper_name, pm.paper_id, cm.crs_title,cm.status as cm_status,cc.status as cc_status ," +
                            "pm.status as pm_status from " +
                            "main_content mc join services sr on sr.service_id = mc.service_id  " +
                            "left join type_details td on  mc.content_id = td.content_id  " +
                            "left join paper_master pm on  mc.content_id = pm.content_id  " +
                            "left join content_crs cc on mc.content_id =cc.content_id  " +
                            "left join crs_master cm on cc.crs_id = cm.crs_id  " +
                            "left join content_language_country clc on mc.content_id = clc.content_id  AND clc" +
                            ".status !=5 " +
                            "left join language_country_rack lcr on lcr.id=clc.language_country_id " +
                            "where mc.container_id IN (" +
                            containerId + ")  and mc.service_id IN (" + serviceId + ") and (lcr.rack_id = 1 or " +
                            "lcr.rack_id = " +
                            GlobalAppClass.getInstance().objBoardClassBean.getmBoard_id() + ") and mc.status=1 " +
                            "and td.type_id= 6 and " +
                            "sr.status=1 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL)  order by td.description,cm.crs_title,pm.paper_year desc, pm.`set`";

                } else {
                    // Board-specific content first; fall back to rack 1 if none is found.
                    sqlQuery = "select " + "mc.content_id,mc.language, sr.service_name, sr.content_folder_name, sr.service_type,sr.template_id,td.description," +
                            "td.type_id, pm.paper_name, pm.paper_id, cm.crs_title,cm.status as cm_status,cc.status as cc_status" +
                            " ,pm.status as pm_status from " +
                            "main_content mc join services sr on sr.service_id = mc.service_id  " +
                            "left join type_details td on  mc.content_id = td.content_id  " +
                            "left join paper_master pm on  mc.content_id = pm.content_id  " +
                            "left join content_crs cc on mc.content_id =cc.content_id  left join crs_master cm on " +
                            "cc.crs_id = cm.crs_id  " +
                            "left join content_language_country clc on mc.content_id = clc.content_id  AND " +
                            "clc.status !=5 " +
                            "left join language_country_rack lcr on lcr.id=clc.language_country_id " +
                            "where mc.container_id IN (" +
                            containerId + ")  and mc.service_id IN (" + serviceId + ") and (lcr.rack_id = " +
                            GlobalAppClass.getInstance().objBoardClassBean.getmBoard_id() +
                            ") and mc.status=1 and td.type_id= 6 and sr.status=1 and NOT " +
                            "(td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL)  order by td.description,cm.crs_title,pm.paper_year desc, pm.`set`";
                    // Runs the board-only query at once; the returned text is replaced only when
                    // that run finds no content ids.
                    CommentsDataSource commentsDataSourceContentIds = new CommentsDataSource(SubjectSelectionView.mActivity, sqlQuery, "main_content");
                    commentsDataSourceContentIds.open();

                    // With no board-specific rows, the query switches to rack 1 alone, keeping the
                    // type 6 and status-5 conditions.
                    if (commentsDataSourceContentIds.getContentIds().isEmpty()) {
                        sqlQuery = "select " + "mc.content_id,mc.language, sr.service_name, sr" +
                                ".content_folder_name, sr.service_type,sr.template_id,td.description," +
                                "td.type_id, pm.paper_name, pm.paper_id, cm.crs_title,cm.status as cm_status,cc" +
                                ".status as cc_status" +
                                " ,pm.status as pm_status from " +
                                "main_content mc join services sr on sr.service_id = mc.service_id  " +
                                "left join type_details td on  mc.content_id = td.content_id  " +
                                "left join paper_master pm on  mc.content_id = pm.content_id  " +
                                "left join content_crs cc on mc.content_id =cc.content_id  left join crs_master cm on " +
                                "cc.crs_id = cm.crs_id  " +
                                "left join content_language_country clc on mc.content_id = clc.content_id  AND " +
                                "clc.status !=5 " +
                                "left join language_country_rack lcr on lcr.id=clc.language_country_id " +
                                "where mc.container_id IN (" +
                                containerId + ")  and mc.service_id IN (" + serviceId + ") and (lcr.rack_id = 1) and mc.status=1 and td.type_id= 6 and sr.status=1 and NOT " +
                                "(td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL)  order by td.description,cm.crs_title,pm.paper_year desc, pm.`set`";

                    }

                }

            } else {

                // Without a board object, the filter accepts rack 1 or the session's selected
                // board, and the join omits the clc.status condition.
                sqlQuery = "select " + "mc.content_id,mc.language, sr.service_name, sr.content_folder_name, sr.service_type,sr.template_id,td.description,td.type_id, " +
                        "pm.paper_name, pm.paper_id, cm.crs_title,cm.status as cm_status,cc.status as cc_status ,pm.status" +
                        " as pm_status from " +
                        "main_content mc join services sr on sr.service_id = mc.service_id  " +
                        "left join type_details td on  mc.content_id = td.content_id  " +
                        "left join paper_master pm on  mc.content_id = pm.content_id  " +
                        "left join content_crs cc on mc.content_id =cc.content_id  " +
                        "left join crs_master cm on cc.crs_id = cm.crs_id  " +
                        "left join content_language_country clc on mc.content_id = clc.content_id  " +
                        "left join language_country_rack lcr on lcr.id=clc.language_country_id " +
                        "where mc.container_id IN (" +
                        containerId + ")  and mc.service_id IN (" + serviceId + ") and (lcr.rack_id = 1 or lcr.rack_id = " +
                        GlobalAppClass.studentSessionBean.getSelected_board_id() +
                        ") and mc.status=1 and td.type_id= 6 and sr.status=1 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL)  order by td.description,cm.crs_title,pm.paper_year desc, pm.`set`";
            }
        } else {
            // Translation-aware variant: ids come from the mc1 CASE, and the type 6 condition
            // still applies.
            if (GlobalAppClass.getInstance().objBoardClassBean != null) {
                sqlQuery = "select CASE WHEN mc1.content_id IS NULL THEN mc.content_id ELSE mc1.content_id END AS content_id," +
                        "mc.language, sr.service_name, sr.content_folder_name, sr.service_type,sr.template_id,td.description," +
                        "td.type_id, pm.paper_name, pm.paper_id, cm.crs_title,cm.status as cm_status," +
                        "cc.status as cc_status ,pm.status as pm_status from " +
                        "main_content mc join services sr on sr.service_id = mc.service_id " +
                        "left join type_details td on  mc.content_id = td.content_id " +
                        "left join paper_master pm on  mc.content_id = pm.content_id left join content_crs cc " +
                        "on mc.content_id =cc.content_id left join crs_master cm on cc.crs_id = cm.crs_id " +
                        "left join main_content mc1 on mc.content_id = mc1.translated_id " +
                        "left join language_country_rack lcr on lcr.id=mc.language_country_id " +
                        "left join language_country_rack lcr1 on lcr1.id=mc1.language_country_id" +
                        " where mc.container_id IN (" +
                        containerId +
                        ")  and mc.service_id IN(" + serviceId +
                        ") and (lcr.rack_id = 1 or lcr.rack_id = " +
                        GlobalAppClass.getInstance().objBoardClassBean.getmBoard_id() +

                        ") and mc.status=1 and td.type_id= 6 and sr.status=1 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL)" +
                        "  order by td.description,cm.crs_title,pm.paper_year desc, pm.`set`";
            } else {
                // Same as above, with the session's selected board as the second rack id.
                sqlQuery = "select CASE WHEN mc1.content_id IS NULL THEN mc.content_id ELSE mc1.content_id END AS content_id,mc.language, sr.service_name, sr.content_folder_name, sr.service_type," +
                        "sr.template_id,td.description,td.type_id, pm.paper_name, pm.paper_id, cm.crs_title," +
                        "cm.status as cm_status,cc.status as cc_status ,pm.status as pm_status from " +
                        "main_content mc join services sr on sr.service_id = mc.service_id " +
                        "left join type_details td on  mc.content_id = td.content_id " +
                        "left join paper_master pm on  mc.content_id = pm.content_id left join content_crs cc " +
                        "on mc.content_id =cc.content_id left join crs_master cm on cc.crs_id = cm.crs_id " +
                        "left join main_content mc1 on mc.content_id = mc1.translated_id " +
                        "left join language_country_rack lcr on lcr.id=mc.language_country_id " +
                        "left join language_country_rack lcr1 on lcr1.id=mc1.language_country_id" +
                        " where mc.container_id IN (" +
                        containerId +
                        ")  and mc.service_id IN(" + serviceId +
                        ") and (lcr.rack_id = 1 or lcr.rack_id = " +
                        GlobalAppClass.studentSessionBean.getSelected_board_id() +
                        ") and mc.status=1 and sr.status=1 and td.type_id= 6 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL) " +
                        "order by td.description,cm.crs_title,pm.paper_year desc, pm.`set`";
            }
        }
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Returns the id and name of each rack in the containerId list. client_status desc lists
     * enabled racks first, then `order` and name decide the rest.
     */
    public String getAllContentIdsTitlesForWorkSheet(String containerId, String serviceId) {
        printLog(sqlQuery = "select rr.rack_id, rn.name from resource_rack rr join rack_name rn on rr.rack_name_id = rn.rack_name_id where rr.rack_id IN (" + containerId + ") order by rr.client_status desc,rr.`order`,rn.name");


        return sqlQuery;
    }

    /**
     * The second rack id comes from objBoardClassBean.getmRank_container_id() in both branches,
     * not from the board id used by the other content lists. GROUP BY 1 keeps one row per content
     * id.
     */
    public String getAllContentIdsforQnA(String containerId, String serviceId) {
        LogEm.e("Em", ":::::::::::::::All Content Ids for QnA:::::::::::::::");
        if (Constants.isVersionCodefieldthenRunNewQuery) {
            sqlQuery = "select " +
                    "mc.content_id, " +
                    "s.content_folder_name, " +
                    "s.service_type, " +
                    "s.template_id," +
                    "s.service_name," +
                    "mc.status," +
                    "s.status," +
                    "s.service_order," +
                    "mc.language," +
                    "lcr.rack_id," +
                    "mc.parent_id," +
                    "mc.content_type," +
                    "mc.creation_date," +
                    "clc.language_country_id from main_content mc " +
                    "join services s on mc.service_id = s.service_id  left join content_language_country clc on mc.content_id = clc.content_id " +
                    " left join language_country_rack lcr on lcr.id=clc.language_country_id where mc.container_id IN (" +
                    containerId + ") and mc.service_id IN (" + serviceId + ") and (lcr.rack_id = 1 or lcr.rack_id =" +
                    GlobalAppClass.getInstance().objBoardClassBean.getmRank_container_id() +
                    ") AND mc.status=1 and s.status=1 group by 1";

        } else {
            // Translation-aware form: the mc1 CASE picks the translated id, and
            // language_country_id is read from main_content instead of content_language_country.
            sqlQuery = "select " +
                    "CASE WHEN mc1.content_id IS NULL THEN mc.content_id ELSE mc1.content_id END AS content_id, " +
                    "s.content_folder_name, " +
                    "s.service_type, " +
                    "s.template_id," +
                    "s.service_name," +
                    "mc.status," +
                    "s.status," +
                    "s.service_order," +
                    "mc.language," +
                    "lcr.rack_id," +
                    "mc.parent_id," +
                    "mc.content_type," +
                    "mc.creation_date," +
                    "mc.language_country_id from main_content mc join " +
                    "services s on mc.service_id = s.service_id left join main_content mc1 on mc.content_id = mc1.translated_id " +
                    "left join language_country_rack lcr on lcr.id=mc.language_country_id " +
                    "left join language_country_rack lcr1 on lcr1.id=mc1.language_country_id " +
                    "where mc.container_id IN (" +
                    containerId + ") and mc.service_id IN(" + serviceId + ") and (lcr.rack_id = 1 or lcr.rack_id = " +
                    GlobalAppClass.getInstance().objBoardClassBean.getmRank_container_id() +
                    ") AND mc.status=1 and s.status=1 group by 1";
        }
        printLog(sqlQuery);
        return sqlQuery;
    }


    /**
     * Takes the board id as a parameter instead of reading global state, so it builds the same
     * text for the same arguments whatever the session holds.
     */
    public String getAllContentIdsforQnAForDiagnostic(String containerId, String serviceId, int BoardID) {
        printLog(sqlQuery = "select mc.content_id,mc.language, sr.service_name, sr.content_folder_name, sr.service_type,sr.template_id," +
                "td.description,td.type_id, pm.paper_name, pm.paper_id, cm.crs_title,cm.status as cm_status," +
                "cc.status as cc_status ,pm.status as pm_status, lm.title, lm.htmlpath  from main_content mc " +
                " join services sr on sr.service_id = mc.service_id  left join content_lms cl on mc.content_id = cl.content_id " +
                "left join lms lm on lm.lms_id = cl.lms_id left join type_details td on  mc.content_id = td.content_id  " +
                "left join paper_master pm on  mc.content_id = pm.content_id  left join content_crs cc on " +
                "mc.content_id =cc.content_id left join crs_master cm on cc.crs_id = cm.crs_id " +
                "left join content_language_country clc on mc.content_id = clc.content_id" +
                " left join language_country_rack lcr on lcr.id=clc.language_country_id " +
                " where mc.container_id IN(" + containerId + ")   " +
                " and mc.service_id IN(" + serviceId + ") and (lcr.rack_id = 1 or lcr.rack_id =" + BoardID +
                ")    and mc.status=1 and sr.status=1 " +
                "and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL and lm.title IS NULL) " +
                "group by 1 order by td.description,cm.crs_title,pm.paper_year desc, pm.`set`");
        return sqlQuery;
    }

    /**
     * ORDER BY RANDOM() LIMIT 100 returns a random sample of at most 100 rows, so two calls over
     * the same data can give different sets and orders.
     */
    public String getAllContentIdsforMCQ(String containerId, String serviceId, int BoardID) {
        LogEm.e("Em", ":::::::::::::::All Content Ids for MCQ:::::::::::::::");

        if (Constants.isVersionCodefieldthenRunNewQuery) {
            sqlQuery = "select " +
                    "mc.content_id, " +
                    "s.content_folder_name, " +
                    "s.service_type, " +
                    "s.template_id," +
                    "s.service_name," +
                    "mc.status," +
                    "s.status," +
                    "s.service_order," +
                    "mc.language," +
                    "lcr.rack_id," +
                    "mc.parent_id," +
                    "mc.content_type," +
                    "mc.creation_date," +
                    "clc.language_country_id from main_content mc " +
                    "join services s on mc.service_id = s.service_id   left join content_language_country clc on mc.content_id = clc.content_id " +
                    "  left join language_country_rack lcr on lcr.id=clc.language_country_id  where mc.container_id IN (" +
                    containerId + ") and mc.service_id IN (" + serviceId + ") and (lcr.rack_id = 1 or lcr.rack_id =  " + GlobalAppClass.getInstance().objBoardClassBean.getmRank_container_id() + ") AND mc.status=1 and s.status=1 ORDER BY RANDOM() LIMIT 100";

        } else {
            // Translation-aware random sample with the same 100-row cap.
            sqlQuery = "select " +
                    "CASE WHEN mc1.content_id IS NULL THEN mc.content_id ELSE mc1.content_id END AS content_id, " +
                    "s.content_folder_name, " +
                    "s.service_type, " +
                    "s.template_id," +
                    "s.service_name," +
                    "mc.status," +
                    "s.status," +
                    "s.service_order," +
                    "mc.language," +
                    "lcr.rack_id," +
                    "mc.parent_id," +
                    "mc.content_type," +
                    "mc.creation_date," +
                    "mc.language_country_id from main_content mc join " +
                    "services s on mc.service_id = s.service_id left join main_content mc1 on mc.content_id = mc1.translated_id " +
                    "left join language_country_rack lcr on lcr.id=mc.language_country_id " +
                    "left join language_country_rack lcr1 on lcr1.id=mc1.language_country_id " +
                    "where mc.container_id IN (" +
                    containerId + ") and mc.service_id IN(" + serviceId + ") and (lcr.rack_id = 1 or lcr.rack_id = " +
                    GlobalAppClass.getInstance().objBoardClassBean.getmRank_container_id() +
                    ") AND mc.status=1 and s.status=1 ORDER BY RANDOM() LIMIT 100";
        }

        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Same filters as getAllContentIds' new-query shape, with the LMS table aliased as l and
     * joined after the language tables. GROUP BY 1 gives one row per content.
     */
    public String getAllContentIdsNew(String containerId, String serviceId) {
        LogEm.e("Em", ":::::::::::::::Query to get All Content Ids of Services:::::::::::::::");
        if (Constants.isVersionCodefieldthenRunNewQuery) {
            if (GlobalAppClass.getInstance().objBoardClassBean != null) {
                sqlQuery = "select " + "mc.content_id,mc.language, sr.service_name, sr.content_folder_name," + "sr.service_type,sr.template_id,td.description,td.type_id, " + "pm.paper_name, pm.paper_id,cm.crs_title,cm.status as cm_status," + "cc.status as cc_status,pm.status as pm_status, l.title, l.htmlpath " + "from main_content mc " + "join services sr on sr.service_id = mc.service_id  " + "left join type_details td on  mc.content_id = td.content_id " + "left join\n paper_master pm on  mc.content_id = pm.content_id " + "left join content_crs cc on mc.content_id =cc.content_id  " + "left join crs_master cm on cc.crs_id = cm.crs_id " + "left join content_language_country clc on mc.content_id = clc.content_id  " + "left join language_country_rack lcr on lcr.id=clc.language_country_id " + "left join content_lms cl on mc.content_id = cl.content_id " + "left join lms l on cl.lms_id = l.lms_id " + "where mc.container_id IN" + "(" + containerId + ")    " + "and mc.service_id IN(" + serviceId + ")  " + " and (lcr.rack_id = 1 or lcr.rack_id =" + GlobalAppClass.getInstance().objBoardClassBean.getmBoard_id() + ")  " + " and mc.status=1 and sr.status=1  " + "and NOT (td.description IS NULL and cm.crs_title IS " + " NULL and pm.paper_name IS NULL and l.title IS NULL) group by 1" + " order by td" + ".description,cm.crs_title,pm.paper_year desc, pm.`set`";
            } else {
                // Falls back to the student session's selected board when no board object exists.
                sqlQuery = "select mc.content_id,mc.language, sr.service_name, sr.content_folder_name, sr" + ".service_type,sr.template_id,td.description,td.type_id, pm.paper_name, pm" + ".paper_id, cm.crs_title,cm.status as cm_status,cc.status as cc_status ,pm.status " + "as pm_status, lm.title, lm.htmlpath  from main_content mc  join services sr on sr" + ".service_id = mc.service_id  left join content_lms cl on mc.content_id = cl" + ".content_id left join lms lm on lm.lms_id = cl.lms_id left join type_details td " + "on  mc.content_id = td.content_id  left join paper_master pm on  mc.content_id = " + "pm.content_id  left join content_crs cc on mc.content_id =cc.content_id left join " + "crs_master cm on cc.crs_id = cm.crs_id " + "left join content_language_country clc on mc" + ".content_id = clc.content_id left join language_country_rack lcr on lcr.id=clc" + ".language_country_id  where mc.container_id IN(" + containerId + ")    and mc" + ".service_id IN(" + serviceId + ") and (lcr.rack_id = 1 or lcr.rack_id =" + GlobalAppClass.studentSessionBean.getSelected_board_id() + ")   and mc.status=1 and sr.status=1 and NOT (td.description IS NULL and cm" + ".crs_title IS NULL and pm.paper_name IS NULL and lm.title IS NULL) group by 1" + " order by td.description,cm.crs_title,pm.paper_year desc, pm.`set`";
            }
        } else {
            // Translation-aware variant without LMS joins; the rack test reads
            // main_content.language_country_id.
            if (GlobalAppClass.getInstance().objBoardClassBean != null) {
                sqlQuery = "select " + "CASE WHEN mc1.content_id IS NULL THEN mc.content_id ELSE mc1.content_id END AS content_id," + "mc.language, sr.service_name, sr.content_folder_name, sr.service_type,sr.template_id,td.description,td.type_id, pm.paper_name, pm.paper_id, cm.crs_title,cm.status as cm_status,cc.status as cc_status ,pm.status as pm_status from main_content mc join services sr on sr.service_id = mc.service_id left join type_details td on  mc.content_id = td.content_id left join paper_master pm on  mc.content_id = pm.content_id left join content_crs cc on mc.content_id =cc.content_id left join crs_master cm on cc.crs_id = cm.crs_id left join main_content " + "mc1 on mc.content_id = mc1.translated_id " + "left join language_country_rack lcr on lcr.id=mc.language_country_id " + "left join language_country_rack lcr1 on lcr1.id=mc1.language_country_id where mc.container_id IN" + " (" + containerId + ")  and mc.service_id IN(" + serviceId + ") and (lcr.rack_id = 1 or lcr.rack_id = " + GlobalAppClass.getInstance().objBoardClassBean.getmBoard_id() + ") and mc.status=1 and sr.status=1 and NOT (td" + ".description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL) group by 1" + " order by td.description,cm.crs_title,pm.paper_year desc, pm" + ".`set`";
            } else {
                // Same as the branch above, using the student session board.
                sqlQuery = "select CASE WHEN mc1.content_id IS NULL THEN mc.content_id ELSE mc1" + ".content_id END AS content_id,mc.language, sr.service_name, sr.content_folder_name, sr.service_type,sr.template_id,td.description,td.type_id, pm.paper_name, pm" + ".paper_id, cm.crs_title,cm.status as cm_status,cc.status as cc_status ,pm.status as pm_status from main_content mc join services sr on sr.service_id = mc.service_id left join type_details td on  mc.content_id = td.content_id left join paper_master pm on  mc.content_id = pm.content_id left join content_crs cc on mc.content_id =cc" + ".content_id left join crs_master cm on cc.crs_id = cm.crs_id left join main_content mc1 on mc.content_id = mc1.translated_id " + "left join language_country_rack lcr on lcr.id=mc.language_country_id " + "left join language_country_rack lcr1 on lcr1.id=mc1.language_country_id where mc.container_id IN (" + containerId + ") " + " and mc.service_id IN(" + serviceId + ") and (lcr.rack_id = 1 or lcr.rack_id = " + GlobalAppClass.studentSessionBean.getSelected_board_id() + ") and mc.status=1 and sr.status=1 and NOT (td" + ".description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL) group by 1 order by td.description,cm.crs_title,pm.paper_year desc, pm" + ".`set`";
            }
        }

        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Matches content in repository containers tagged to the enabled child racks of containerId,
     * or tagged to containerId itself. The rack filter reads the student session's selected board.
     */
    public String getAllContentIdsListOfAnimation(String containerId, String boardId, String serviceId) {
        LogEm.e("Em", ":::::::::::::::All Content Ids List Of Animation:::::::::::::::");

        if (Constants.isVersionCodefieldthenRunNewQuery) {
            sqlQuery = "select mc. content_id, s.content_folder_name, s.service_type, s.template_id from main_content mc join services s on mc.service_id = s.service_id" + "\t left join content_language_country clc on mc.content_id = clc.content_id  " + "left join language_country_rack lcr on lcr.id=clc.language_country_id  " + "where (mc.container_id IN (SELECT repository_container_id FROM `repository_board_tagging` " + "WHERE `board_container_id`in(select rr.rack_id from resource_rack rr where rr.rack_container_id=" + containerId + " and rr.client_status=1 and rr.status=1)) OR " + "mc.container_id IN (SELECT repository_container_id FROM `repository_board_tagging` WHERE `board_container_id`in (" + containerId + ")))" + " and mc.service_id IN " + "(" + serviceId + ") and (lcr.rack_id = 1 or lcr.rack_id =" + GlobalAppClass.studentSessionBean.getSelected_board_id() + ") AND mc.status=1 and s.status=1 group by 1;";

        } else {
            // Translation-aware variant of the same container selection; the mc1 CASE reports
            // translated ids.
            sqlQuery = "select CASE WHEN mc1.content_id IS NULL THEN mc.content_id ELSE mc1.content_id END AS content_id, s.content_folder_name, s.service_type, s.template_id from main_content mc join services s on mc.service_id = s.service_id" + "\tleft join main_content mc1 on mc.content_id = mc1.translated_id" + "\tleft join language_country_rack lcr on lcr.id=mc.language_country_id " + "left join language_country_rack lcr1 on lcr1.id=mc1.language_country_id " + "where (mc.container_id IN (SELECT repository_container_id FROM `repository_board_tagging` " + "WHERE `board_container_id`in(select rr.rack_id from resource_rack rr where rr.rack_container_id=" + containerId + " and rr.client_status=1 and rr.status=1)) OR " + "mc.container_id IN (SELECT repository_container_id FROM `repository_board_tagging` WHERE `board_container_id`in(" + containerId + ")))" + "\tand mc.service_id IN " + "(" + serviceId + ") and (lcr.rack_id = 1 or lcr.rack_id =" + GlobalAppClass.studentSessionBean.getSelected_board_id() + ") AND mc.status=1 and s.status=1 group by 1;";
        }

        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Reads stored dashboard orderings for the matching container, service and board. When
     * ordering is enabled, rows with content_order 0 are left out.
     */
    public String getAllContentIdsListOfAnimationFromDashBoard(String DashBoard_containerId, int BoardID, String serviceId) {
        LogEm.e("Em", ":::::::::::::::All Content Ids List Of Animation From Dashboard Ordering:::::::::::::::");
        if (Constants.isOrderingDisabled) {
            sqlQuery = "select * from  ordering_dashboard_contents  odc where odc.dashboard_id in (select od.dashboard_id from ordering_dashboard  od where od.container_id in (" + DashBoard_containerId + ") and od.service_id in (" + serviceId + ") and od.board_id in (" + BoardID + "))";

        } else {
            sqlQuery = "select * from  ordering_dashboard_contents  odc where odc.dashboard_id in (select od.dashboard_id from ordering_dashboard  od where od.container_id in (" + DashBoard_containerId + ") and od.service_id in (" + serviceId + ") and od.board_id in (" + BoardID + ")) and content_order !=0";
        }

        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Lists every content id and container id in repository containers tagged to bordId, without
     * any status filter.
     */
    public String getAllContentIdsListOfAnimationFromDashBoardopical(String bordId, int DashBoard_containerId, String serviceId) {
        LogEm.e("Em", ":::::::::::::::All Content Ids List Of Animation From Dashboard Ordering:::::::::::::::");
        sqlQuery = "SELECT content_id,container_id from main_content where container_id in(SELECT repository_container_id " + "from " + "repository_board_tagging " + "where board_container_id in(" + bordId + "))";

        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Each argument is an IN list, so several content ids separated by commas yield one row per
     * active paper, sorted by paper name.
     */
    public String getTitlesForPaper(String contentId) {
        printLog(sqlQuery = "select pm.content_id, pm.paper_name, pm.paper_id from paper_master pm where pm.status=1 and pm.content_id IN(" + contentId + ") order by pm.paper_name;");
        return sqlQuery;
    }

    /**
     * Returns the type 6 rows of type_details for the given content ids, sorted by description.
     */
    public String getTitlesForLO(String contentId) {
        printLog(sqlQuery = "select * from type_details td  where td.type_id = 6 and  td.content_id IN(" + contentId + ") order by td.description;");
        return sqlQuery;
    }

    /**
     * Same shape for type 5 rows; this one stores the query but does not log it.
     */
    public String getDetailsForLOTitle(String contentId) {
        sqlQuery = "select * from type_details td  where td.type_id = 5 and  td.content_id IN(" + contentId + ") order by td.description;";
        return sqlQuery;
    }

    /**
     * Returns every type_details row for the content ids, whatever the type, sorted by
     * description.
     */
    public String getTitlesForFile(String contentId) {
        printLog(sqlQuery = "select * from type_details td where td.content_id IN(" + contentId + ") order by td.`description`;");
        return sqlQuery;
    }

    /**
     * GROUP BY cc.crs_id lists each CRS title once even when several contents share it. The
     * conditions on cm.status make the LEFT JOIN behave like an inner join.
     */
    public String getTitlesForCrs(String contentId) {
        printLog(sqlQuery = "select cc.content_id, cm.crs_title from content_crs cc  left join crs_master cm on cc.crs_id = cm.crs_id where cc.content_id IN(" + contentId + ") and cm.status=1 and cc.status=1 group by cc.crs_id order by cm.crs_title;");
        return sqlQuery;
    }

    /**
     * Builds the same selection as getTitlesForCrs, with the grouping and order split across two
     * string pieces.
     */
    public String getTitlesForCRSTitle(String contentId) {
        printLog(sqlQuery = "select cc.content_id, cm.crs_title from content_crs cc left join crs_master cm on cc.crs_id = cm.crs_id where cc.content_id IN(" + contentId + ") and cm.status=1 and cc.status=1 group by cc.crs_id " + " order by cm.crs_title;");
        return sqlQuery;
    }


    /**
     * Collects file path, file id, media name and file type for one content's active media files.
     * The template id is taken from the content's service.
     */
    public String getContentFileMedia(int contentId) {

        LogEm.e("EM", ":::::::::Query Data::::::::::::111111111111111");
        printLog(sqlQuery = "select mf.file_path, mf.file_id, m.media_name,  s.template_id,mf" + ".file_type_id from " +
                "content_file_media fm join master_files mf on mf.file_id = fm.file_id join media m on m.media_id" + " = fm" + ".media_id join master_file_types mft on mf.file_type_id = mft.file_type_id   join main_content mc " + "on mc" + ".content_id = fm.content_id   join services s on mc.service_id = s.service_id where fm.content_id = " + contentId + " and m.status=1 and fm.status=1 and mft.status=1;");

        return sqlQuery;
    }

    /**
     * Returns the active CRS ids linked to one content.
     */
    public String getCRS_ID(int contentId) {
        printLog(sqlQuery = "select cc.crs_id from content_crs cc where cc.status=1 and cc.content_id = " + contentId);
        return sqlQuery;
    }

    /**
     * Looks up one template row by id, including its path and code_description.
     */
    public String getSwfTemplatePathUsingTemplateId(int templateId) {
        printLog(sqlQuery = "select template_id, template_name, template_path, code_description from templates where template_id = " + templateId);
        return sqlQuery;
    }

    /**
     * The int is written inside quotes, so the comparison is against the text form of the id, for
     * example file_type_id ='3'.
     */
    public String getSwfTemplatePathUsingFileTypeId(int fileTypeId) {
        printLog(sqlQuery = "select file_type_id,type_name, template_path from master_file_types where file_type_id ='" + fileTypeId + "'");
        return sqlQuery;
    }

    /**
     * Resolves the template through the content's service, going from main_content to services to
     * templates.
     */
    public String getSwfTemplatePathUsingContentId(int contentId) {
        printLog(sqlQuery = "select t.template_id, t.template_name,t.template_path,t.code_description from " + "templates t join services s on s.template_id = t.template_id join main_content mc on " + "mc.service_id = s.service_id  where mc.content_id = " + contentId);

        return sqlQuery;
    }

    /**
     * Both queries list the tables with plain joins and relate them in WHERE; the leading "where
     * 1" lets every condition start with "and". With the new-query flag off, the CRS must also
     * have a track row with track_status 'true' and type 'qc'.
     */
    public String getCrsMediaFile(int crs_id) {
        if (Constants.isVersionCodefieldthenRunNewQuery) {
            sqlQuery = "select `cm`.`crs_id` AS `crs_id`,`cm`.`crs_keyword` AS `keywords`,`cm`.`crs_description` AS `description`,`cf`.`file_id` AS `file_id`,`cf`.`file_path` AS `file_path`,`cm`.`created_by` AS `created_by`,`ct`.`type_id` AS `type_id`,`cg`.`group_id` AS `group_id`,`ct`.`type_name` AS `type_name`,`cg`.`group_name` AS `group_name`,`cm`.`language_id` AS `language_id` from `crs_master` `cm` join `crs_file` `cf` join `crs_group` `cg` join `crs_type` `ct`  where 1  and `cm`.`crs_id` = `cf`.`crs_id` and `cm`.`crs_id` =" + "'" + crs_id + "'" + " and `cg`.`group_id` = `cm`.`group_id` and `ct`.`type_id` = `cg`.`type_id` and `cm`.`status` = '1' and `cf`.`status` = '1' and `cg`.`status` = '1' and `ct`.`status` = '1';";
        } else {
            sqlQuery = "select `cm`.`crs_id` AS `crs_id`,`cm`.`crs_keyword` AS `keywords`,`cm`.`crs_description` AS " + "`description`,`cf`.`file_id` AS `file_id`,`cf`.`file_path` AS `file_path`," + "`cm`.`created_by` AS `created_by`,`ct`.`type_id` AS `type_id`," + "`cg`.`group_id` AS `group_id`,`ct`.`type_name` AS `type_name`," + "`cg`.`group_name` AS `group_name`,`cm`.`language_id` AS `language_id` " + "from `crs_master` `cm` join `crs_file` `cf` join `crs_group` `cg` join " + "`crs_type` `ct` join `track` `tk` where 1 and " + "cm.`crs_id`=tk.`crs_lms_id` and tk.`track_status`='true' " + "and tk.`type`='qc' and " + "`cm`.`crs_id` = `cf`.`crs_id` and `cm`.`crs_id` = " + "'" + crs_id + "'" + " and " + "`cg`.`group_id` = `cm`.`group_id` and `ct`.`type_id` = `cg`.`type_id` and `cm`.`status` = '1' and `cf`.`status` = '1' and `cg`.`status` = '1' and `ct`.`status` = '1';";
        }
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Lists formulas linked to content of board service service_id in racks whose id equals the
     * userid argument. Only content with an active action-3 log row is considered. The LEFT JOIN
     * fills user_formula_id only where a matching jee_user_formula row has imp_flag 1, and GROUP
     * BY gives one row per formula.
     */
    public String getFormulaForSelectedChapter(int service_id, int userid) {
        printLog(sqlQuery = "SELECT " + "`mc`.`content_id`,`mc`.`service_id`,`f`.`formula_id`,`f`.`category_id`," + "`f`.`title`,`f`.`details`,`f`.`example`,`juf`.`user_formula_id` FROM " + "`content_formula_media` `cfm` JOIN `jee_question_category_formula` `f` ON `f`.`formula_id` = `cfm`.`formula_id` " + "JOIN `main_content` `mc` ON `mc`.`content_id` = `cfm`.`content_id` AND `mc`.`status` = '1' " + "JOIN `content_logs` `cl` ON `cl`.`content_id` = `mc`.`content_id` AND `cl`.`status` = '1' AND `cl`.`action` = '3' " + "JOIN `repository_board_service_tagging` `rbst` ON `rbst`.`repository_service_id` = `mc`.`service_id` AND `rbst`.`board_service_id` = '" + service_id + "' " + "JOIN `repository_board_tagging` `rbt` ON `rbt`.`repository_container_id` = `mc`.`container_id` " + "JOIN `resource_rack` `rr` ON `rr`.`rack_id` = `rbt`.`board_container_id`  AND `rr`.`rack_id` = '" + userid + "' " + "LEFT JOIN `jee_user_formula` `juf` ON `juf`.`formula_id` = `f`.`formula_id` AND `juf`.`imp_flag` = '1' AND juf.user_id = '3'" + "WHERE `f`.`status` = '1' AND `cfm`.`status` = '1'" + "GROUP BY `f`.`formula_id`");
        return sqlQuery;
    }

    /**
     * Keeps content in repositories tagged to racks whose parent_path contains the
     * parentContainerId text. It removes content tagged to racks whose path contains
     * currentBoardId, or tagged to currentBoardId directly. The LIKE patterns are plain text
     * containment checks on parent_path.
     */
    public String getOtherAnimations(String currentBoardId, String parentContainerId, String serviceId) {
        LogEm.e("Em", "::::::::::::::::::Other Animation::::::::::::::::::");

        sqlQuery = "select CASE WHEN mc1.content_id IS NULL THEN mc.content_id ELSE mc1.content_id END AS content_id, s.content_folder_name, s.service_type, s.template_id from main_content mc " +
                " join services s on mc.service_id = s.service_id left join main_content mc1 on mc.content_id = mc1.translated_id left join language_country_rack lcr on lcr.id=mc.language_country_id left join language_country_rack lcr1 on lcr1.id=mc1.language_country_id where " +
                " mc.container_id NOT IN (SELECT repository_container_id FROM repository_board_tagging  WHERE board_container_id in( select rack_id from resource_rack " +
                "where parent_path like '%" + currentBoardId + "%' )) and mc.container_id NOT IN (SELECT repository_container_id FROM repository_board_tagging  WHERE" +
                " board_container_id in( " + currentBoardId + ")) and mc.container_id  IN (SELECT repository_container_id FROM repository_board_tagging  WHERE board_container_id in( select rack_id " +
                "from resource_rack where parent_path like '%" + parentContainerId + "%'))" +
                " and mc.service_id IN(" + serviceId + ") and (lcr.rack_id = 1 or lcr.rack_id =" + GlobalAppClass.getInstance().objBoardClassBean.getmBoard_id() +
                ") AND mc.status=1 and s.status=1 group by 1";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Searches CRS keywords for the keyword as a substring; escapeSqlLiteral doubles quotes, so a
     * keyword with an apostrophe stays inside the literal. GROUP BY cc.crs_id returns each
     * matching CRS once, sorted by title.
     */
    public String getSeachAnimation(String serviceId, String keyword, String parentRackContainerId, String boardId) {
        LogEm.e("Em", "::::::::::::::::::Seach Animation::::::::::::::::::");

        sqlQuery = "select CASE WHEN mc1.content_id IS NULL THEN mc.content_id ELSE mc1.content_id END AS content_id, cm.crs_id, cm.crs_title from " +
                "main_content mc join services s on mc.service_id = s.service_id join content_crs cc on mc.content_id=cc.content_id " +
                "join crs_master cm on cc.crs_id = cm.crs_id left join main_content mc1 on mc.content_id = mc1.translated_id " +
                "left join language_country_rack lcr on lcr.id=mc.language_country_id left join language_country_rack lcr1 on lcr1.id=mc1.language_country_id where mc.container_id " +
                "IN (SELECT repository_container_id FROM repository_board_tagging WHERE board_container_id in( select rack_id from resource_rack where " +
                "parent_path like '%" + parentRackContainerId + "%')) and mc.service_id IN(" + serviceId + ") and (lcr.rack_id = 1 or lcr.rack_id = " + GlobalAppClass.getInstance().objBoardClassBean.getmBoard_id() + ")" + " and cm.crs_keyword like '%" + escapeSqlLiteral(keyword) + "%' AND mc.status=1 and s.status=1 and cm.status=1 and cc.status=1 group by cc.crs_id order by cm.crs_title";

        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Reads one active paper's marks, time limit, instructions and type.
     */
    public String getPaperTypeServiceDetails(int paperId) {
        printLog(sqlQuery = "select paper_id, paper_name, content_id, max_marks, max_time, instruction, type" + "  from paper_master where paper_id = " + paperId + " and status = 1;");
        return sqlQuery;
    }

    /**
     * Pivots answers into one row per question: MAX(CASE ...) picks the answer text and answer id
     * for answer_order 1 to 4. For example, a question with answers ordered 1, 2 and 3 gets
     * option4 and ans_option_id4 set to NULL; orders above 4 are not reported.
     */
    public String getAllQuestionOptions(String questionId) {
        printLog(sqlQuery = "SELECT question_id, " + "MAX(CASE WHEN answer_order = 1 THEN answer END) as option1," + "\tMAX(CASE WHEN answer_order = 2 THEN answer END) as option2," + "\tMAX(CASE WHEN answer_order = 3 THEN answer END) as option3," + "\tMAX(CASE WHEN answer_order = 4 THEN answer END) as option4," + "\tMAX(CASE WHEN answer_order = 1 THEN answer_id END) as ans_option_id1, " + "MAX(CASE WHEN answer_order = 2 THEN answer_id END) as ans_option_id2," + "\tMAX(CASE WHEN answer_order = 3 THEN answer_id END) as ans_option_id3, " + "MAX(CASE WHEN answer_order = 4 THEN answer_id END) as ans_option_id4" + "\tFROM `answers` where question_id IN(" + questionId + ") group by question_id");
        return sqlQuery;
    }

    /**
     * Returns the active answers of one question as separate rows in answer_order.
     */
    public String getQuestionOptions(int questionId) {
        printLog(sqlQuery = "select answer_id, question_id, answer, answer_order from answers where question_id = " + questionId + " and status = 1 order by answer_order;");
        return sqlQuery;
    }

    /**
     * Lists child questions of the given parent question; ques_marks appears twice in the select
     * list.
     */
    public String getAllPaperSectionQuestionsDiscript(int questionId) {
        printLog(sqlQuery = "select question_id,question_teacher_desc,ques_marks,question_language,question,ques_marks,question_type_master_id  from questions where parent_question_id =" + questionId);
        return sqlQuery;
    }

    /**
     * Joins the stored correct-answer links to their answer rows, so each correct answer of the
     * question is one row.
     */
    public String getQuesRightAnswer(int questionId) {
        printLog(sqlQuery = "select qa.question_answer_id,qa.question_id,qa.answer_id,ans.answer,ans.ans_type,ans.answer_order from question_answer qa join answers ans on ans.answer_id = qa.answer_id where qa.question_id = " + questionId + ";");
        return sqlQuery;
    }

    /**
     * Adds the question text and marks to each correct answer row of one question.
     */
    public String getSeletedQuesAnswer(int questionId) {
        printLog(sqlQuery = "select qq.question, qq.ques_marks,  qq.question_teacher_desc, ans.answer_id, ans.question_id, " + "ans.answer, ans.ans_type, ans.answer_order from question_answer qa join answers ans on ans.answer_id = qa.answer_id join questions qq on qq.question_id=qa.question_id where qa.question_id = " + questionId + ";");
        return sqlQuery;
    }

    /**
     * GROUP BY section_name keeps one row per section name, so sections of a paper that share a
     * name are reported once.
     */
    public String getAllPaperSection(int paperId) {
        printLog(sqlQuery = "select paper_section_id, paper_id, section_name,  sub_grp,parent_paper_section_id," + "paper_section_type from paper_sections where paper_id = " + paperId + " and status = 1 group by section_name;");
        return sqlQuery;
    }

    /**
     * psq.question_id is matched against content_question_media.content_id, so it holds a content
     * id that is resolved to the real question. GROUP BY keeps one row per section entry's
     * content, in section_question_order.
     */
    public String getAllPaperSectionQuestions(String paperSectionId) {
        printLog(sqlQuery = "select  q.question_id,q.question_teacher_desc, psq.section_question_order, " + "psq.section_question_marks,q.question, q.ques_marks, q.question_type_master_id,mc.language  from " + "paper_section_questions psq " + "left join content_question_media cqm on cqm.content_id = psq.question_id " + "left join questions q on cqm.question_id = q.question_id left join main_content mc on cqm.content_id = mc.content_id " + "where psq.status=1 and psq.paper_section_id in ( " + paperSectionId + " )  group by psq.question_id order" + " by psq.`section_question_order`;");
        return sqlQuery;
    }

    /**
     * Same as getAllPaperSection without grouping, so every active section row is returned,
     * including ones that share a name.
     */
    public String getAllPaperSectionNew(int paperId) {
        printLog(sqlQuery = "select paper_section_id, paper_id, section_name,  sub_grp,parent_paper_section_id," + "paper_section_type from paper_sections where paper_id = " + paperId + " and status = 1;");
        return sqlQuery;
    }

    /**
     * The argument fills paper_section_id IN(...), so it takes section ids; unlike
     * getAllPaperSectionQuestions, rows are not grouped.
     */
    public String getAllPaperSectionQuestionsForDemoMcq(String paperId) {
        printLog(sqlQuery = "select  q.question_id,q.question_teacher_desc, psq.section_question_order, " + "psq.section_question_marks,q.question, q.ques_marks, q.question_type_master_id,mc.language  from " + "paper_section_questions psq " + "left join content_question_media cqm on cqm.content_id = psq.question_id " + "left join questions q on cqm.question_id = q.question_id " + "left join main_content mc on cqm.content_id = mc.content_id " + "where psq.status=1 and psq.paper_section_id IN (" + paperId + " ) " + "order by psq.`section_question_order`;");
        return sqlQuery;
    }


    /**
     * Returns the question links for the given content ids; for the boards whose name matches the
     * Constants_Hindi board constants, it keeps only questions in the selected language.
     */
    public String getAllQuestionsIdsForQuestionType(String quesiontId) {
        // Side effect: a selected language of 0 is replaced by 2 in the shared Constants field,
        // and that value remains for later callers.
        if (Constants.selectedLanguageIds == 0) {
            Constants.selectedLanguageIds = 2;
        }
        // A missing USER_BOARD_NAME preference reads as an empty string, which does not match
        // either board constant, so the unfiltered query is used.
        SharedPreferences mPrefs = SharedPrefrences.getPreferences(GlobalAppClass.getInstance());
        if (Constants_Hindi.NCERTHindBoard.equalsIgnoreCase(mPrefs.getString(PPUConstants.USER_BOARD_NAME, ""))

                ||
                Constants_Hindi.NCERTHindBoard1.equalsIgnoreCase(mPrefs.getString(PPUConstants.USER_BOARD_NAME, ""))
        ) {
            // The LEFT JOIN to questions acts as an inner join because q.question_language must
            // match the selected language.
            sqlQuery = "select cqm.question_id,cqm.content_question_media_id,cqm.content_id,cqm.media_id from" + " content_question_media cqm left join questions q on q.question_id=cqm.question_id " + "where q.question_language = " + Constants.selectedLanguageIds + " and cqm.content_id IN" + "(" + quesiontId + ") and cqm.status=1;";
        } else {
            // Every active link for the content ids, in any language.
            sqlQuery = "select question_id,content_question_media_id,content_id,media_id from " + "content_question_media where content_id IN(" + quesiontId + ") and status=1;";
        }
        printLog("getAllQuestionsIdsForQuestionType " + sqlQuery);
        return sqlQuery;
    }

    /**
     * Returns full question rows with their type row, sorted by question type and then by marks.
     */
    public String getAllQuestionsForQuestionType(String quesiontId) {
        printLog(sqlQuery = "select * from questions q " + "left join question_type_master qtm on qtm.question_type_master_id = q.question_type_master_id " + "where q.question_id IN(" + quesiontId + ") order by qtm.question_type, q.ques_marks;");
        return sqlQuery;
    }

    /**
     * Both status filters come from the caller, so passing 1 and 1 gives only enabled child racks
     * of superClassContainerId, sorted by `order`.
     */
    public String getBoardClassSubjects(int superClassContainerId, int clientStatus, int status) {
        printLog(sqlQuery = "select * from " + "resource_rack rr join rack_name rn on rr.rack_name_id = rn.rack_name_id " + "where rr.rack_container_id=" + superClassContainerId + " and rr.client_status=" + clientStatus + " and rr.status=" + status + " order by rr.`order`");
        return sqlQuery;
    }

    /**
     * Demo tabs (ISDEMOTAB 1 or 2) see every child rack, with enabled ones first; other installs
     * see only enabled racks sorted by name.
     */
    public String getBoardClassSubjectLevels(int BCS_ID) {
        if (Constants.ISDEMOTAB == 1 || Constants.ISDEMOTAB == 2) {
            sqlQuery = "select * from resource_rack rr join rack_name rn on rr.rack_name_id = rn.rack_name_id where rr.rack_container_id=" + BCS_ID + " order by rr.client_status desc,rr.`order`,rn.name";

        } else {
            sqlQuery = "select * from resource_rack rr join rack_name rn on rr.rack_name_id = rn.rack_name_id where rr.rack_container_id=" + BCS_ID + " and rr.client_status=1 and rr.status=1 order by rn.name";
        }
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Lists the active chapters of a level, in chapter_order and then by name.
     */
    public String getBoardClassSubjectChapters(String levelID) {
        printLog(sqlQuery = "select * from board_class_subject_chapters where bcs_id = " + levelID + " and status = 1 order by chapter_order,chapter_name;");
        return sqlQuery;
    }

    /**
     * Unites the service ids from three sources. The first is content stored directly on the
     * chapter (container_type 1). The second is level content whose chapter_id list contains the
     * chapter, for example ',3,5,9,' matching '%,5,%'. The third is all level content
     * (container_type 3). UNION removes repeated ids.
     */
    public String getAllServiceIdsOfChapters(String chapterId, String levelId) {
        printLog(sqlQuery = "select service_id from main_content where container_id = " + chapterId + " and " + "container_type = 1 and status=1 union select service_id from main_content where container_id = " + levelId + " and chapter_id like '%," + chapterId + ",%' and container_type = 3 and status=1 union select service_id from main_content where container_id = " + levelId + " and container_type = 3 and status=1 group by service_id;");
        return sqlQuery;
    }

    /**
     * Counts questions of type 1 in active content stored directly under the level; the LEFT JOIN
     * acts as an inner join because q.status and q.question_type must match.
     */
    public String getNumberOfQuestionsInMCQandQuiz(String levelId) {
        printLog(sqlQuery = "select count(q.question_id) from main_content mc left join questions q on mc" + ".content_id = q.content_id where mc.container_id=" + levelId + " and mc" + ".container_type=1 and q.question_type=1 and mc.status=1 and q.status=1 ");
        return sqlQuery;
    }

    /**
     * Keeps master services with status 1 or 3 at the given service level, in service_order.
     */
    public String getMasterServicesForDashBoard(String serviceIds, String serviceLevelId) {
        printLog(sqlQuery = "select * from master_services where service_id " + "in (" + serviceIds + ") and ( status = 1 OR status=3 ) and service_level_id=" + serviceLevelId + " order by service_order;");
        return sqlQuery;
    }

    /**
     * Logs at info level under TAG; every builder that logs through here prints the full SQL text.
     */
    private void printLog(String message) {
        Log.i(TAG, "Message :" + message);
    }

    /**
     * Doubles each single quote so the text can sit inside a '...' SQL literal, for example it's
     * becomes it''s. A null input returns null, and concatenating that writes the word null into
     * the query.
     */
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Same CRS-with-track lookup as getCrsMediaFile's second form, using the string argument as
     * the crs_id without quotes.
     */
    public String getCrsPAth(String mcrspath) {
        printLog(sqlQuery = "select cm.crs_id AS crs_id,cm.crs_keyword AS keywords,cm.crs_description AS description," + "cf.file_id AS file_id,cf.file_path AS file_path," + "cm.created_by AS created_by,ct.type_id AS type_id," + "cg.group_id AS group_id,ct.type_name AS type_name," + "cg.group_name AS group_name,cm.language_id AS language_id  " + " from crs_master cm  join crs_file cf  join crs_group cg join crs_type ct join track " + "tk  where 1   and cm.crs_id=tk.crs_lms_id  and tk.track_status='true'  and " + "tk.type='qc'  and cm.crs_id = cf.crs_id  and cm.crs_id = " + mcrspath + " and cg.group_id = cm.group_id and ct.type_id = cg.type_id and cm.status" + " = 1  and cf.status = 1 and cg.status = 1 and ct.status = 1");

        return sqlQuery;
    }

    /**
     * Reads one enabled rack's id, name and type fields by its id.
     */
    public String getSelectedSubjectChapterTopic(String selBoardId) {
        printLog(sqlQuery = "select rr.rack_id,rn.rack_name_id,rn.name, rr.rack_container_id, rr.rack_type_id, rr.rack_name_id  " + " from resource_rack rr join rack_name rn on rr.rack_name_id =rn.rack_name_id where rr" + ".rack_id=" + selBoardId + " and rr.client_status=1 and rr.status=1 order by rr.`order`");
        return sqlQuery;
    }

    /**
     * plan_date is today's date in yyyy-MM-dd from the device clock and default time zone, and the
     * argument is compared with license_id. Rows with status 5 are excluded. The query is stored
     * but not logged.
     */
    public String getAllScheduleData(String currentDate) {
        Date Currentdate = new Date();
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");
        return sqlQuery = "select * from t_lesson_plan where plan_date ='" + simpledateformat.format(Currentdate) + "' and license_id = '" + currentDate + "' and status !=5";


    }

    /**
     * Matches today's date wrapped in SQL Date(), the given plan_time and the license id, and
     * excludes status 5. The date parameter does not appear in the SQL text.
     */
    public String getAllScheduleDataFormDate(String current_lic_id, String date, String time) {
        Date CurrentDate = new Date();

        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");
        printLog(sqlQuery = "select * from t_lesson_plan where plan_date = Date('" + simpledateformat.format(CurrentDate) + "') and plan_time ='" + time + "' and  license_id = '" + current_lic_id + "' and status !=5");
        return sqlQuery;
    }

    /**
     * Lists every lesson plan row for the license whatever its date, again excluding status 5.
     */
    public String getAllScheduleDataDetails(String current_lic_id) {
        Date CurrentDate = new Date();

        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");
        simpledateformat.format(CurrentDate);
        sqlQuery = "select * from t_lesson_plan where  license_id = '" + current_lic_id + "' and status !=5";
        return sqlQuery;
    }

    /**
     * The escaped key is computed once and reused in both LIKE patterns. The inner query finds
     * enabled rack type 5 names containing the key. The outer ORDER BY name like 'key%' desc puts
     * names that start with the key first, so for the key cell a name beginning with Cell ranks
     * ahead of one that only contains it.
     */
    public String getSearchedKeywordData(String key) {
        String keyLiteral = escapeSqlLiteral(key);

        printLog(sqlQuery = "select * from (select rr.parent_path ,rack_id,rn.name, rr" + ".rack_container_id, rr.rack_type_id, rr.rack_name_id  from resource_rack rr join " + "rack_name rn on rr.rack_name_id = rn.rack_name_id where name like '%" + keyLiteral + "%' and rr" + ".client_status=1 and rr.status=1 and rr.rack_type_id='5' order by rn.name)  " + " order by name like '" + keyLiteral + "%' desc");

        return sqlQuery;
    }

    /**
     * Same media join as getContentFileMedia, but the template id comes from master_files and the
     * content id is included in each row.
     */
    public String getContentTemplateDetailFromMasterFiles(int contentId) {
        LogEm.e("EM", ":::::::::Query Data::::::::::::");
        printLog(sqlQuery = "select fm.content_id,mf.file_path, mf.file_id, m.media_name,  mf.template_id,mf" + ".file_type_id from content_file_media " + "fm join master_files mf on mf.file_id = fm.file_id join media m on m.media_id = fm" + ".media_id join master_file_types mft on mf.file_type_id = mft.file_type_id   join main_content mc on mc.content_id = fm.content_id   join services s on mc.service_id = s.service_id where fm.content_id = " + contentId + " and m.status=1 and fm.status=1 and mft.status=1;");

        return sqlQuery;
    }


    /**
     * The argument is matched against jee_paper_master.paper_id. Each configured repository
     * service is returned with its paper fields and a ques_count of active content that has an
     * active action-3 log. GROUP BY gives one row per service.
     */
    public String getJEESctConfig(int boardID) {
        LogEm.e("Em", ":::::::::::::::All Content Ids for QnA:::::::::::::::");
        sqlQuery = "SELECT jpm.paper_id, jpm.container_id, jpm.service_id, jpm.total_questions, jpm.total_marks, jpm" +
                ".paper_name, jpm.isprogressive, jpsc.*, count(mc.content_id) AS ques_count " +
                "FROM jee_paper_master jpm " +
                "LEFT Join jee_paper_service_config  jpsc ON jpsc.jee_paper_master_id =  jpm.paper_id " +
                "LEFT JOIN main_content mc on mc.service_id = jpsc.repository_service_id AND mc.status = 1  " +
                "LEFT join content_logs cl on cl.content_id = mc.content_id AND cl.action = 3 AND cl.status = 1   " +
                "WHERE jpm.status = 1 AND jpm.paper_id = " + boardID + " GROUP BY  jpsc.repository_service_id  ";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Joins container configs and service configs to the same paper independently, so a paper with
     * 3 containers and 2 services yields 6 rows.
     */
    public String getJEESctConfigMokeTest(int boardID) {
        LogEm.e("Em", ":::::::::::::::All Content Ids for QnA:::::::::::::::");
        sqlQuery = "SELECT jpm.paper_id ,jpm.total_questions,jpm.total_marks,jpm.paper_name,jpm.configuration,\n" +
                "                jpcc.container_id,jpcc.container_time,\n" +
                "                jpsc.repository_service_id,jpsc.no_of_questions,jpsc.marks,jpsc.neg_marks,jpsc.partial_marks FROM jee_paper_master jpm \n" +
                "                Left Join jee_paper_container_config jpcc on jpcc.jee_paper_master_id =  jpm.paper_id\n" +
                "                left join jee_paper_service_config jpsc on jpsc.jee_paper_master_id =  jpm.paper_id\n" +
                "                WHERE jpm.status = 1 AND jpm.paper_id in ("+boardID+")";
        printLog(sqlQuery);
        return sqlQuery;
    }




    /**
     * Returns one row whose allIds column is a comma-separated list built by group_concat, for
     * example "11,42,97", or NULL when nothing matches. The inner subquery picks up to limit
     * random questions with the given difficulty marks in the given racks. It skips questions
     * already recorded for user 1 on this paper with score status 1, 2 or 4.
     */
    public String getJEEMainSCTQuestionIs(int paperId, String serviceId, String containerID, int difficulty, int limit) {
        LogEm.e("Em", ":::::::::::::::All Content Ids for QnA:::::::::::::::");
        sqlQuery = "select group_concat(question_id)  as allIds from questions where question_id IN(SELECT " +
                " q.question_id\n" +
                "                FROM main_content mc  \n" +
                "                JOIN repository_board_tagging rbt on rbt.repository_container_id = mc.container_id\n" +
                "                join resource_rack rr on rr.rack_id = rbt.board_container_id\n" +
                "                JOIN content_question_media cqm ON mc.content_id = cqm.content_id \n" +
                "                JOIN questions q ON cqm.question_id = q.question_id \n" +
                "                JOIN content_logs cl ON mc.content_id = cl.content_id \n" +
                "                WHERE mc.status = 1 AND cl.action = 3 and cl.status = 1 \n" +
                "                AND mc.service_id = " + serviceId +
                " AND q.question_id NOT IN (SELECT distinct jm.question_id FROM\n" +
                "                 jee_details jd \n" +
                "                 INNER JOIN  jee_mcq jm on jd.id = jm.jee_details_id\n" +
                "                 INNER JOIN jee_mcq_score jms ON jm.jee_key = jms.jee_key\n" +
                "                 WHERE jd.user_id =1 and jd.paper_id = " + paperId + " and  jm.container_id IN (" + containerID + ") and jms\n" +
                ".status in (1,2,4)) AND q.ques_marks = " + difficulty + " AND rr.rack_id IN (" + containerID + ") GROUP BY q.question_id ORDER by random\n" +
                "()  LIMIT " + limit + ")\n";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Same candidate filter as getJEEMainSCTQuestionIs, but one row per question id in random
     * order and with no row limit.
     */
    public String getJEEAdvanceSCTQuestionIs(int paperId, String serviceId, String containerID, int difficulty, int limit) {
        LogEm.e("Em", ":::::::::::::::All Content Ids for QnA:::::::::::::::");
        sqlQuery = "SELECT  q.question_id\n" +
                "                FROM main_content mc  \n" +
                "                JOIN repository_board_tagging rbt on rbt.repository_container_id = mc.container_id\n" +
                "                join resource_rack rr on rr.rack_id = rbt.board_container_id\n" +
                "                JOIN content_question_media cqm ON mc.content_id = cqm.content_id \n" +
                "                JOIN questions q ON cqm.question_id = q.question_id \n" +
                "                JOIN content_logs cl ON mc.content_id = cl.content_id \n" +
                "                WHERE mc.status = 1 AND cl.action = 3 and cl.status = 1 \n" +
                "                AND mc.service_id = " + serviceId +
                " AND q.question_id NOT IN (SELECT distinct jm.question_id FROM\n" +
                "                 jee_details jd \n" +
                "                 INNER JOIN  jee_mcq jm on jd.id = jm.jee_details_id\n" +
                "                 INNER JOIN jee_mcq_score jms ON jm.jee_key = jms.jee_key\n" +
                "                 WHERE jd.user_id =1 and jd.paper_id = " + paperId + " and  jm.container_id IN (" + containerID + ") and jms\n" +
                ".status in (1,2,4)) AND q.ques_marks = " + difficulty + " AND rr.rack_id IN (" + containerID + ") GROUP BY q.question_id ORDER by random\n" +
                "() ";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * languageCountryIds fills the board_container_id IN list, and the service filter sits inside
     * that subquery. rr1 and rn1 climb one level up the rack tree to report the parent rack as
     * subject_id and subject_name. GROUP BY gives one row per question.
     */
    public String getAllQuestionForIITJee(String quesiontId, String serviceId, String languageCountryIds) {
        printLog(sqlQuery = "select rr1.rack_id as subject_id,rn1.name as subject_name," +
                "rn.name,rn.name, s.service_name, cc.question_id, q.question,q.ques_marks,q.question_teacher_desc " +
                "from " +
                "main_content mc join services s on mc.service_id = s.service_id " +
                "join content_question_media cc on mc.content_id=cc.content_id \n" +
                "join questions q on q.question_id = cc.question_id\n " +
                "join " +
                " repository_board_tagging rbt on rbt.repository_container_id" +
                " = mc.container_id join resource_rack rr  on rr.rack_id = rbt.board_container_id " +
                " join rack_name rn on rn.rack_name_id = rr.rack_name_id  " +
                "join resource_rack rr1  on rr1.rack_id = rr.rack_container_id   " +
                "join rack_name rn1 on rn1.rack_name_id = rr1.rack_name_id  " +
                "where " +
                "mc.container_id IN (SELECT repository_container_id FROM " +
                "repository_board_tagging WHERE board_container_id in(" + languageCountryIds + ") and mc.service_id IN(" + serviceId + ")) " +
                "and mc.status=1 and s.status=1 and cc.status=1 and " +
                "cc.question_id IN(" + quesiontId + ") group by cc.question_id");
        return sqlQuery;
    }

    /**
     * Same four-option pivot as getAllQuestionOptions, not logged; the argument can be a
     * comma-separated list of question ids.
     */
    public String getAllQuestionOptionsForIITJee(String quesiontId) {
        sqlQuery = "SELECT question_id, MAX(CASE WHEN answer_order = 1 THEN answer END) as option1," +
                "\tMAX(CASE WHEN answer_order = 2 THEN answer END) as option2," +
                "\tMAX(CASE WHEN answer_order = 3 THEN answer END) as option3," +
                "\tMAX(CASE WHEN answer_order = 4 THEN answer END) as option4," +
                "\tMAX(CASE WHEN answer_order = 1 THEN answer_id END) as ans_option_id1, " +
                "MAX(CASE WHEN answer_order = 2 THEN answer_id END) as ans_option_id2," +
                "\tMAX(CASE WHEN answer_order = 3 THEN answer_id END) as ans_option_id3, " +
                "MAX(CASE WHEN answer_order = 4 THEN answer_id END) as ans_option_id4" +
                "\tFROM `answers` where question_id IN(" + quesiontId + ") group by question_id";

        return sqlQuery;
    }

    /**
     * int overload with the same pivot for a single question id.
     */
    public String getAllQuestionOptionsForIITJee(int quesiontId) {
        sqlQuery = "SELECT question_id, MAX(CASE WHEN answer_order = 1 THEN answer END) as option1," +
                "\tMAX(CASE WHEN answer_order = 2 THEN answer END) as option2," +
                "\tMAX(CASE WHEN answer_order = 3 THEN answer END) as option3," +
                "\tMAX(CASE WHEN answer_order = 4 THEN answer END) as option4," +
                "\tMAX(CASE WHEN answer_order = 1 THEN answer_id END) as ans_option_id1, " +
                "MAX(CASE WHEN answer_order = 2 THEN answer_id END) as ans_option_id2," +
                "\tMAX(CASE WHEN answer_order = 3 THEN answer_id END) as ans_option_id3, " +
                "MAX(CASE WHEN answer_order = 4 THEN answer_id END) as ans_option_id4" +
                "\tFROM `answers` where question_id IN(" + quesiontId + ") group by question_id";

        return sqlQuery;
    }

    /**
     * Builds the same pivot text as the String overload above.
     */
    public String getAllQuestionOptionsForIITJeeForAdaptiveOrder(String quesiontId) {
        sqlQuery = "SELECT question_id, MAX(CASE WHEN answer_order = 1 THEN answer END) as option1," +
                "\tMAX(CASE WHEN answer_order = 2 THEN answer END) as option2," +
                "\tMAX(CASE WHEN answer_order = 3 THEN answer END) as option3," +
                "\tMAX(CASE WHEN answer_order = 4 THEN answer END) as option4," +
                "\tMAX(CASE WHEN answer_order = 1 THEN answer_id END) as ans_option_id1, " +
                "MAX(CASE WHEN answer_order = 2 THEN answer_id END) as ans_option_id2," +
                "\tMAX(CASE WHEN answer_order = 3 THEN answer_id END) as ans_option_id3, " +
                "MAX(CASE WHEN answer_order = 4 THEN answer_id END) as ans_option_id4" +
                "\tFROM `answers` where question_id IN(" + quesiontId + ") group by question_id";

        return sqlQuery;
    }

    /**
     * Returns every question_answer row for one question; the argument is written unquoted after
     * =.
     */
    public String getAllQuestionRightOptionsForIITJee(String contentId) {
        sqlQuery = "select * from question_answer where question_id = " + contentId;
        return sqlQuery;
    }

    /**
     * Top-level sections of a paper, those with parent_paper_section_id 0, one row per section
     * name.
     */
    public String getAllPaperSectionIITJEE(int BoardId) {
        printLog(sqlQuery = "select * from paper_sections where paper_id = " + BoardId + " and status = 1 and  parent_paper_section_id = 0 " + "  group by section_name;");
        return sqlQuery;
    }

    /**
     * Collects questions from the child sections of section Id through a subquery, resolving each
     * section entry's content id to its question, in section order.
     */
    public String getAllQuestionPaperServiceIITJEE(int Id) {
        printLog(sqlQuery = "select  q.question_id,q.question_teacher_desc, psq.section_question_order, " + "psq.section_question_marks,q.question, q.ques_marks, q.question_type_master_id,mc.language  from " + "paper_section_questions psq " + "left join content_question_media cqm on cqm.content_id = psq.question_id " + "left join questions q on cqm.question_id = q.question_id left join main_content mc on " + "cqm.content_id = mc.content_id " + "where psq.status=1 and psq.paper_section_id in (" + "select  paper_section_id  from paper_sections where parent_paper_section_id  = " + Id + " and status = 1 " + ")  " + "order by psq.`section_question_order`;");

        return sqlQuery;
    }

    /**
     * isSecond is written between q.question_id and the parenthesised id list, so it must be an
     * SQL membership operator such as IN or NOT IN for the text to parse. A random sample of at
     * most 90 questions is returned. The difficulty name comes through a LEFT JOIN and is NULL
     * when the question has no difficulty row.
     */
    public String getAllQuestionForIITJeeAdaptive(String isServiceToFetchQuestion, String languageCountryIds, String questionIds, String isSecond) {
        printLog(sqlQuery = "SELECT " +
                "s.service_name ,q.question_id,q.question,q.question_teacher_desc," +
                "q.ques_marks,dm.difficulty_name,dm.difficulty_master_id,rr.rack_id,mc.service_id FROM main_content mc JOIN repository_board_tagging rbt on rbt.repository_container_id = mc.container_id join resource_rack rr on rr.rack_id = rbt.board_container_id JOIN content_question_media cqm ON mc.content_id = cqm.content_id JOIN questions q ON cqm.question_id = q.question_id JOIN content_logs cl ON mc.content_id = cl.content_id LEFT JOIN difficulty_master dm ON dm.difficulty_master_id = q.difficulty_master_id\n" +
                "left join services s on mc.service_id = s.service_id\n " +
                "WHERE mc.status = 1 AND cl.action = 3 and cl.status = 1 AND mc.service_id in(" + isServiceToFetchQuestion + ") AND q.question_id " + isSecond + " (" + questionIds + ")  and  rr.rack_id In (" + languageCountryIds + ") GROUP BY q.question_id ORDER by random() LIMIT 90;");

        return sqlQuery;
    }

    /**
     * Lists paper content for one subject service, in the given repository containers, tied to
     * rack 1 or subjectRackId; pm.paper_id is NULL for rows that are not papers.
     */
    public String getPreviousYearPaperIds_IITJEE(int subjectServiceId, int subjectRackId, String subjectRackRepoCOntId) {
        printLog(sqlQuery = "select mc.content_id, sr.service_name, sr.service_type, pm.paper_id," + "pm.status from main_content mc  join services sr on sr.service_id = mc.service_id " + " left join content_lms cl on mc.content_id = cl.content_id left join lms lm on lm.lms_id = cl.lms_id left join " + "type_details td on  mc.content_id = td.content_id  left join paper_master pm " + "on  mc.content_id = pm.content_id  left join content_crs cc on mc.content_id =cc" + ".content_id left join crs_master cm on cc.crs_id = cm.crs_id " + "left join content_language_country clc on mc.content_id = clc.content_id left join " + "language_country_rack lcr on lcr.id=clc.language_country_id  where mc.container_id " + "IN(" + subjectRackRepoCOntId + ") and mc.service_id IN(" + subjectServiceId + ") and (lcr" + ".rack_id = 1 or lcr.rack_id =" + subjectRackId + ") and mc.status=1 and sr.status=1 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL and lm.title IS NULL) group by 1 order by td.description,cm.crs_title,pm.paper_year desc, pm.`set`");

        return sqlQuery;
    }

    /**
     * Builds the title with SQLite's || operator, for example paper_name "Set A" with 25 questions
     * gives "Set A (25 question(s))". The count is per group, and grouping is by question and
     * child question. Only subsections (parent_paper_section_id != 0) of the given papers in the
     * given board containers are used.
     */
    public String getPreviousYearPaperQuestionIds_IITJEE(String subjectpapperContentID, String subjectRackContId) {

        printLog(sqlQuery = "SELECT cqm.question_id, pm.paper_year, pm.paper_id, (pm.paper_name || ' (' || count(cqm.question_id) ||' question(s))' )as Title, pm.max_marks, pm.max_time, pm.'set', pm.instruction " +
                "FROM paper_master pm " +
                "LEFT JOIN paper_sections ps ON pm.paper_id = ps.paper_id " +
                "JOIN paper_section_questions psq ON ps.paper_section_id = psq.paper_section_id AND psq.status = 1 " +
                "JOIN main_content mc ON psq.question_id = mc.content_id " +
                "JOIN content_question_media cqm ON mc.content_id = cqm.content_id " +
                "JOIN questions q ON cqm.question_id = q.question_id " +
                "JOIN content_logs cl ON mc.content_id = cl.content_id " +
                "LEFT JOIN questions chq ON chq.parent_question_id = q.question_id " +
                "LEFT join repository_board_tagging rbt ON rbt.repository_container_id=mc.container_id " +
                "WHERE mc.status = 1 AND cl.action = 3 and cl.status = 1 " +
                "AND pm.paper_id IN (" + subjectpapperContentID + ") " +
                "AND rbt.board_container_id IN (" + subjectRackContId + ")" +
                "AND ps.parent_paper_section_id !=0 group by  cqm.question_id, chq.question_id;");
        return sqlQuery;
    }

    /**
     * Returns one row per answer of each question combined with each correct-answer link. A
     * question with 4 answers and 1 correct answer gives 4 rows that all carry the same ryt_ans.
     * The LEFT JOINs keep questions that have no answers.
     */
    public String getPreviousYearPaperQuestionDetails_IITJEE(String quesPAperContID) {

        printLog(sqlQuery = "select ques.question_id, ques.question, ques.question_type_master_id, ques.question_teacher_desc, " + "ans.answer_id, ans.answer, ans.ans_type, qtm.question_type, qna" + ".answer_id AS ryt_ans from " + "questions ques LEFT JOIN answers ans ON ques.question_id = ans.question_id " + "LEFT JOIN question_type_master qtm ON ques.question_type_master_id = qtm" + ".question_type_master_id LEFT JOIN question_answer qna ON ques.question_id = qna" + ".question_id where ques.question_id IN (" + quesPAperContID + ");");
        return sqlQuery;
    }

    /**
     * Returns up to 30 distinct question ids with ques_marks 4; there is no ORDER BY, so which 30
     * come back depends on SQLite's scan order.
     */
    public String getAllQuestionIdsForMoke(String service_id, String containerId) {

        printLog(sqlQuery ="SELECT  distinct q.question_id FROM main_content mc  JOIN repository_board_tagging rbt on rbt.repository_container_id = mc.container_id join resource_rack rr on rr.rack_id = rbt.board_container_id JOIN content_question_media cqm ON mc.content_id = cqm.content_id  JOIN questions q ON cqm.question_id = q.question_id JOIN content_logs cl ON mc.content_id = cl.content_id WHERE mc.status = 1 AND cl.action = 3 and cl.status = 1 AND mc.service_id in("+service_id+")  AND q.ques_marks = 4 AND rr.rack_id IN ("+containerId+")   LIMIT 30 ");

        return sqlQuery;
    }


    /**
     * The int is quoted, so it is compared as text, for example rack_type_id = '2'.
     */
    public String getRackName(int rackTypeId) {
        printLog(sqlQuery = "select * from rack_type where rack_type_id = '" + rackTypeId + "';");
        return sqlQuery;
    }

    /**
     * tableName is written as an identifier, so it must be an existing table name; the rack and
     * type ids are compared as quoted text.
     */
    public String getTestProgress(int rackId, int rackTypeId, String tableName) {
        printLog(sqlQuery = "select " + "test_progress_self, test_progress_child" + " from " + tableName + " where rack_id = '" + rackId + "' and " + "rack_type_id = '" + rackTypeId + "'");
        return sqlQuery;
    }

    /**
     * Reads the learn and practice progress columns, self and child, for one rack and type.
     */
    public String getLearnPracticeProgress(int rackId, int rackTypeId, String tableName) {
        printLog(sqlQuery = "select " + "learn_progress_self,learn_progress_child," + "practice_progress_self,practice_progress_child" + " from " + tableName + " where rack_id = '" + rackId + "' and " + "rack_type_id = '" + rackTypeId + "'");
        return sqlQuery;
    }

    /**
     * Reads all six progress columns plus the keys for one rack and type from the given table.
     */
    public String getProgress(int rackId, int rackTypeId, String tableName) {
        printLog(sqlQuery = "select rack_id,rack_type_id," + "learn_progress_self,learn_progress_child," + "practice_progress_self,practice_progress_child," + "test_progress_self," + " test_progress_child" + " from " + tableName + " where rack_id = '" + rackId + "' and " + "rack_type_id = '" + rackTypeId + "'");
        return sqlQuery;
    }

    /**
     * Reads the time recorded for one service in one rack and type.
     */
    public String getIndividualServiceTime(int rackId, int rackTypeId, String tableName, int serviceId) {
        printLog(sqlQuery = "select total_time" + " from " + tableName + " where rack_id = '" + rackId + "' and " + "rack_type_id = '" + rackTypeId + "' and service_id='" + serviceId + "';");
        return sqlQuery;
    }

    /**
     * Reads progress and total_count for one service group, matched by its quoted name.
     */
    public String getServiceGroupProgress(int rackId, int rackTypeId, String tableName, String serviceGroup) {
        printLog(sqlQuery = "select progress,total_count" + " from " + tableName + " where rack_id = '" + rackId + "' and " + "rack_type_id = '" + rackTypeId + "' and service_group='" + serviceGroup + "';");
        return sqlQuery;
    }

    /**
     * Lists the self progress of every row whose parent_rack_id is rackId, so one call returns all
     * child racks.
     */
    public String getMyProgress(String tableName, int rackId) {
        printLog(sqlQuery = "select parent_rack_id,learn_progress_self,practice_progress_self,test_progress_self from " + tableName + " where parent_rack_id = '" + rackId + "';");
        return sqlQuery;
    }

    /**
     * Returns full rows rather than a count; the caller counts the result itself.
     */
    public String getChildCount(int rackContainerId) {
        printLog(sqlQuery = "select * from resource_rack where rack_container_id = '" + rackContainerId + "';");
        return sqlQuery;
    }

    /**
     * Returns the matching rows so the caller can test whether a record for the rack exists before
     * updating it.
     */
    public String checkMainRecordsExistence(String tableName, int rackId) {
        printLog(sqlQuery = "SELECT * FROM " + tableName + " WHERE rack_id='" + rackId + "';");
        return sqlQuery;
    }

    /**
     * The column name comes from the caller, so one method updates any single progress column. For
     * example, columnName learn_progress_self, 42.5f, status 1 and rack 7 give
     * learn_progress_self='42.5', test_progress_status='1' WHERE rack_id='7'.
     */
    public String updateMainProgress(String tableName, String columnName, int rackId, float updateProgress, int testProgressStatus) {
        printLog(sqlQuery = "UPDATE " + tableName + " SET " + columnName + "='" + updateProgress + "', " + "test_progress_status='" + testProgressStatus + "' WHERE rack_id='" + rackId + "';");
        return sqlQuery;
    }

    /**
     * rackContainerId is compared with service_id, so the third key of these rows is a service id.
     */
    public String checkRawRecordsExistence(String tableName, int selectedRackId, int rackTypeId, int rackContainerId) {
        printLog(sqlQuery = "SELECT * FROM " + tableName + " WHERE rack_id='" + selectedRackId + "' and " + "rack_type_id='" + rackTypeId + "' and service_id='" + rackContainerId + "';");
        return sqlQuery;
    }

    /**
     * Writes progress and total_time for one rack, type and service row; updateTime is written as
     * given between quotes.
     */
    public String updateRawLearnPracticeTable(String tableName, float updateProgress, String updateTime, int selectedRackId, int rackTypeId, int rackContainerId) {
        printLog(sqlQuery = "UPDATE " + tableName + " SET " + "progress='" + updateProgress + "'," + "total_time='" + updateTime + "' WHERE rack_id='" + selectedRackId + "' and " + "rack_type_id='" + rackTypeId + "' and service_id='" + rackContainerId + "';");
        return sqlQuery;
    }

    /**
     * Writes only progress for the rack, type and service row; time is left as it was.
     */
    public String updateRawTestTable(String tableName, float updateProgress, int selectedRackId, int rackTypeId, int rackContainerId) {
        printLog(sqlQuery = "UPDATE " + tableName + " SET " + "progress='" + updateProgress + "' WHERE " + "rack_id='" + selectedRackId + "' and " + "rack_type_id='" + rackTypeId + "' and service_id='" + rackContainerId + "';");
        return sqlQuery;
    }

    /**
     * Stores the summed child progress values and the test status on the parent rack row.
     */
    public String updateParentProgress(String tableName, float learnSum, float prSum, float endTestSum, int rackId, int testProgressStatus) {
        printLog(sqlQuery = "UPDATE " + tableName + " SET learn_progress_child='" + learnSum + "', " + "practice_progress_child='" + prSum + "', " + "test_progress_child='" + endTestSum + "', " + "test_progress_status='" + testProgressStatus + "' WHERE rack_id='" + rackId + "';");
        return sqlQuery;
    }

    /**
     * Reads self and child progress of every row under the given parent rack.
     */
    public String getSelfProgress(String table, int Rack_Container_id) {
        printLog(sqlQuery = "select" + " " + "parent_rack_id,learn_progress_self,practice_progress_self,test_progress_self," + " " + "learn_progress_child,practice_progress_child,test_progress_child" + " " + "from" + " " + table + " " + "where parent_rack_id = '" + Rack_Container_id + "';");
        return sqlQuery;
    }

    /**
     * Rack_Type_id serves as the upper threshold compared with progress, so rows at or below that
     * value under the parent and with test_progress_status 1 are returned. If is_Child is neither
     * 0 nor 1, no branch assigns a new query and the previously stored sqlQuery is logged and
     * returned.
     */
    public String getImprovementArea(String table, int Rack_Container_id, int Rack_Type_id, int is_Child) {


        // For children, self and child learn progress are added into learn_progress and compared
        // with the threshold, for example 20 + 15 = 35 passes a threshold of 40.
        if (is_Child == 1) {

            sqlQuery = "select *,(learn_progress_self+learn_progress_child) as learn_progress from " + table + " " + "where learn_progress <='" + Rack_Type_id + "' " + "and parent_rack_id='" + Rack_Container_id + "' and test_progress_status = '1';";


        } else if (is_Child == 0) {

            // Without children only learn_progress_self is compared, so child progress does not
            // count.
            sqlQuery = "select * from " + table + " " + "where learn_progress_self <='" + Rack_Type_id + "' " + "and parent_rack_id='" + Rack_Container_id + "' and test_progress_status = '1';";
        }
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * The local sqlQuery hides the field, so this call leaves the field's stored value unchanged.
     * The WHERE conditions on ntqs and ntqsc status make the LEFT JOINs keep only tests with
     * active question services and configs. Rows come in service display order, then config
     * display order.
     */
    public String getCommonTestConfig(String rackId, String repoId, String rackTypeId) {
        String sqlQuery = "";
        sqlQuery = "SELECT ntm.test_name,ntm.service_id as master_service_id,ntm.test_time,ntm.q_count,ntqs.service_id as child_service_id,\n" +
                "            ntqs.q_count as child_q_count,ntqsc.difficulty_master_id,ntqsc.display_order,ntqsc.q_count as difficulty_q_count,ntm.instructions,\n" +
                "            ntqs.marks,ntqs.neg_marks\n" +
                "            FROM nemr_test_masters ntm  \n" +
                "            LEFT JOIN nemr_test_question_services ntqs on ntqs.test_master_id = ntm.test_master_id\n" +
                "            LEFT JOIN nemr_test_question_service_config ntqsc on ntqsc.test_question_service_id = ntqs.question_service_id\n" +
                "            WHERE ntm.status = 1 AND ntqs.status=1 AND ntqsc.status=1 AND ntm.exam_rack_id = " + rackId + " AND ntm.rack_type_id = " + rackTypeId + " AND ntm.service_id = " + repoId + " " +
                "ORDER BY ntqs.display_order ASC, ntqsc.display_order";
        printLog(sqlQuery);
        return sqlQuery;

    }

    /**
     * Also uses a local sqlQuery. LIMIT 0,n means offset 0 and at most n rows, so needOfQues 10
     * returns the first 10 grouped questions for the service in that rack.
     */
    public String getCommonQuestionDetails(int firstService, String rackId, int needOfQues) {
        String sqlQuery = "";
        sqlQuery = "\tSELECT mc.content_id,mc.container_id,mc.service_id,rr.rack_id,rr.rack_container_id,q.question,q.question_id,\n" +
                "        q.parent_question_id,qed.template_id,q.question_teacher_desc,s.service_name,rbst.repository_service_id,\n" +
                "        nqai.ques_marks,nqai.difficulty_master_id,dm.difficulty_name,qtm.question_type\n" +
                "        FROM main_content mc  \n" +
                "        JOIN services s ON s.service_id=mc.service_id\n" +
                "        JOIN repository_board_service_tagging rbst ON rbst.repository_service_id=mc.service_id\n" +
                "        JOIN repository_board_tagging rbt on rbt.repository_container_id = mc.container_id\n" +
                "        join resource_rack rr on rr.rack_id = rbt.board_container_id\n" +
                "        JOIN content_question_media cqm ON mc.content_id = cqm.content_id \n" +
                "        JOIN questions q ON cqm.question_id = q.question_id \n" +
                "        JOIN nemr_question_additional_information as nqai ON nqai.question_id=q.question_id\n" +
                "        JOIN difficulty_master as dm ON dm.difficulty_master_id = nqai.difficulty_master_id\n" +
                "        JOIN question_extra_detail as qed ON qed.question_id = q.question_id \n" +
                "        JOIN question_type_master as qtm ON qtm.question_type_master_id=q.question_type_master_id\n" +
                "        JOIN content_logs cl ON cl.content_id = mc.content_id and cl.action = 3 AND cl.status = 1\n" +
                "        WHERE nqai.status=1 AND mc.status='1'\n" +
                "        AND mc.service_id = " + firstService + " AND  rr.rack_id = " + rackId + " GROUP BY q.question_id  LIMIT 0," + needOfQues + "";
        printLog(sqlQuery);
        return sqlQuery;

    }

    /**
     * Keeps questions whose year is present, not 0 and not an empty string. No arguments are used,
     * so the query covers every active matching question.
     */
    public String getPYQ() {
        String sqlQuery = "\tSELECT qai.question_id, qai.ques_year AS year, \n" +
                "qai.ques_marks,qtm.question_type,q.question, q.parent_question_id \n" +
                "FROM services AS s \n" +
                "JOIN repository_board_service_tagging rbst ON rbst.board_service_id=s.service_id \n" +
                "JOIN main_content AS mc ON mc.service_id = rbst.repository_service_id \n" +
                "JOIN content_question_media cqm ON mc.content_id = cqm.content_id \n" +
                "JOIN questions q ON cqm.question_id = q.question_id \n" +
                "INNER JOIN question_extra_detail qed on qed.question_id = q.question_id \n" +
                "INNER JOIN nemr_question_additional_information qai on qai.question_id = q.question_id \n" +
                "LEFT JOIN question_type_master qtm ON qtm.question_type_master_id = q.question_type_master_id WHERE qai.status=1 AND mc.status='1' AND (qai.ques_year IS NOT NULL AND qai.ques_year != 0 AND qai.ques_year != '')";
        printLog(sqlQuery);
        return sqlQuery;
    }


    /**
     * Returns the query directly without logging or storing it. The subquery's GROUP BY
     * section_name keeps one section per name, so questions in other sections with the same name
     * are not listed. Rows with a NULL question text are dropped.
     */
    public String getPYPAllDetails(int questionPaperId) {
        return "select  q.question_id,psq.paper_section_id,q.question, q.ques_marks,psq.section_question_marks,psq.section_question_order, q.question_teacher_desc  \n" +
                "from paper_section_questions psq  INNER join content_question_media cqm on cqm.content_id = psq.question_id \n" +
                "INNER join questions q on cqm.question_id = q.question_id  and psq.paper_section_id in (select paper_section_id from paper_sections where paper_id =" + questionPaperId + " and status = 1 group by section_name)  \n" +
                "and q.question IS NOT  NULL order by psq.section_question_order,psq.section_question_marks";
    }

    /**
     * Lists the enabled child racks of the selected board in `order`; returned directly without
     * logging.
     */
    public String reportsQuery(String selectedBoardId) {
        return "select rack_id,rack_name_id from resource_rack where rack_container_id=" + selectedBoardId + " and client_status=1 and status=1 order by `order`";
    }

    /**
     * Same as getAllQuestionForIITJee, then picks a random sample of at most maxNum questions.
     */
    public String getAllQuestionForQuizOffline(String quesiontId, String serviceId, String languageCountryIds, int maxNum) {
        printLog(sqlQuery = "select rr1.rack_id as subject_id,rn1.name as subject_name," +
                "rn.name,rn.name, s.service_name, cc.question_id, q.question,q.ques_marks,q.question_teacher_desc " +
                "from " +
                "main_content mc join services s on mc.service_id = s.service_id " +
                "join content_question_media cc on mc.content_id=cc.content_id \n" +
                "join questions q on q.question_id = cc.question_id\n " +
                "join " +
                " repository_board_tagging rbt on rbt.repository_container_id" +
                " = mc.container_id join resource_rack rr  on rr.rack_id = rbt.board_container_id " +
                " join rack_name rn on rn.rack_name_id = rr.rack_name_id  " +
                "join resource_rack rr1  on rr1.rack_id = rr.rack_container_id   " +
                "join rack_name rn1 on rn1.rack_name_id = rr1.rack_name_id  " +
                "where " +
                "mc.container_id IN (SELECT repository_container_id FROM " +
                "repository_board_tagging WHERE board_container_id in(" + languageCountryIds + ") and mc.service_id IN(" + serviceId + ")) " +
                "and mc.status=1 and s.status=1 and cc.status=1 and " +
                "cc.question_id IN(" + quesiontId + ") group by cc.question_id ORDER by RANDOM() LIMIT " + maxNum);
        return sqlQuery;
    }

    /**
     * Lists every paper, whatever its status, sorted by name descending.
     */
    public String getPYPAvailable() {
        return "select paper_name,paper_id,max_time from  paper_master order by paper_name desc";
    }


}
