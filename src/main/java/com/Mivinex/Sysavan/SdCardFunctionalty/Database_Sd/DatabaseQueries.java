/*
 * Builds the SQL text the app runs against its content database. It covers the board and class
 * hierarchy, dashboard services, content lists, questions and answers, papers, lesson plans and
 * progress tables. Each public method concatenates its arguments into a query string and returns
 * it without running anything, so the caller runs it and reads the results. Most builders store
 * the text in the shared sqlQuery field and log it through printLog before returning it. Several
 * content queries choose their joins and board filter from global state:
 * Constants.isVersionCodefieldthenRunNewQuery, Constant_new.board_id,
 * GlobalAppClass.getInstance().objBoardClassBean and GlobalAppClass.studentSessionBean.
 */
package com.Mivinex.Sysavan.SdCardFunctionalty.Database_Sd;

import android.util.Log;

import com.Mivinex.Sysavan.SdCardFunctionalty.Util.Constant_new;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.util.LogEm;
import com.com.em.util.Constants;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Holds no connection or cursor, only the last query text it built. String parameters are spliced
 * verbatim into IN(...) lists or numeric comparisons, so callers pass ids already joined with
 * commas, such as "12,15". escapeQuotes is applied only where a value lands inside a quoted
 * literal.
 */
public class DatabaseQueries {

    /**
     * Log tag for printLog. getName() gives the fully qualified class name, so logged queries
     * carry the package path as well as the class.
     */
    private static final String STR_TAG = DatabaseQueries.class.getName();

    /**
     * Scratch field that each builder overwrites and then returns. A result therefore reflects the
     * current call, except in getImprovementArea when value is neither 0 nor 1. Builders that use
     * a local query variable leave this field untouched.
     */
    private String sqlQuery = "";

    /**
     * Returns a constant query over rack_type, logging the same text first, and does not write
     * sqlQuery.
     */
    public String getLevelType() {
        printLog("select * from rack_type");
        return "select * from rack_type";
    }

    /**
     * Selects the top-level boards: racks whose rack_container_id is 0 and rack_type_id is 2, with
     * client_status and status both 1. Each row is joined to rack_name for its display name. The
     * order column sits in backticks because ORDER is an SQL keyword.
     */
    public String getMasterBoard() {

        sqlQuery = "SELECT *  FROM resource_rack rr join rack_name rn on rr.rack_name_id = rn.rack_name_id WHERE rr.rack_container_id = 0 AND rr.rack_type_id = 2 AND rr.client_status = 1 and rr.status=1 order by rr.`order`";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Selects the second level: each active rack whose container is one of the master boards,
     * chosen by the same conditions as getMasterBoard. The alias board_id repeats
     * rack_container_id, so each row names the board it sits under. Rows sort by order and then by
     * name.
     */
    public String getMasterBoardClass(int container_id_, int rack_type_id_, int client_status_) {
        Log.e("Em", "For Normal");
        sqlQuery = "select *,rr.rack_container_id as board_id from resource_rack rr join rack_name rn on rr.rack_name_id = rn.rack_name_id where rr.rack_container_id IN(SELECT rr.rack_id FROM resource_rack rr WHERE rr.rack_container_id = 0 AND rr.rack_type_id = 2 AND rr.client_status = 1 and rr.status=1)and rr.client_status=1 and rr.status=1 order by rr.`order`,rn.`name`";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Starts from the active children of the given board, whose rack_container_id equals
     * board_select_all_board_id. It finds the repository racks tagged to those children that also
     * have main_content rows, and reports each child board id under the alias rack_id. GROUP BY
     * board_container_id leaves one row per tagged child. HAVING min(rbt.tag_id) keeps only groups
     * whose smallest tag_id is non-zero.
     */
    public String getRepositorySyllabusDisplay(int board_select_all_board_id) {
        sqlQuery = "select  rbt.board_container_id as `rack_id`, rr.rack_container_id, rn.rack_name_id, rr.rack_type_id, rr.client_status, rr.'order', rr.status, rr.user_id, rr.parent_path, rr.depth, rr.timestamp, rr.update_flg, rn.name, rn.code, rn.language  from resource_rack rr join rack_name rn on rr.rack_name_id = rn.rack_name_id join repository_board_tagging rbt on rr.rack_id = rbt.repository_container_id join main_content mc on mc.container_id = rbt.repository_container_id where rr.status=1 and rbt.board_container_id IN(select rr.rack_id from resource_rack rr join rack_name rn on rr.rack_name_id = rn.rack_name_id where rr.rack_container_id=" + board_select_all_board_id + " and rr.client_status=1 and rr.status=1) group by rbt.board_container_id having min(rbt.tag_id) order by rr.`order`,rn.`name`";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Reads the container_details rows for one rack whose col_key is 'display'. A rack without
     * that key gives an empty result.
     */
    public String getboardlevelvalue(int mBoard_id) {
        sqlQuery = "select rack_id,`value` from container_details where rack_id =" + mBoard_id + " and col_key='display'";
        printLog(sqlQuery);
        return sqlQuery;
    }



    /**
     * Returns the whole container_details table with no filter and no ORDER BY, so row order is
     * whatever the database produces.
     */
    public String getContainerDetails() {
        sqlQuery = "select * from  container_details;";
        printLog(sqlQuery);
        return sqlQuery;
    }


    /**
     * Joins dashboard_group to product_board and products, and requires status 1 on all three. The
     * argument is matched against pb.rack_id, not p.product_id. This method logs through LogEm
     * instead of printLog.
     */
    public String getDashboard_Group(int product_id) {
        sqlQuery = "select * from dashboard_group dg join product_board pb on pb.product_board_id = dg.product_board_id join products p on pb.product_id = p.product_id where p.status=1 and pb.status=1 and dg.status=1 and pb.rack_id = " + product_id + " order by dg.`order`";
        LogEm.e("EM","GetDashboardGroups::::::::" + sqlQuery);
        return sqlQuery;
    }

    /**
     * Builds two SELECTs combined with UNION. The first returns top-level services
     * (parent_service_id 0) of grade_id in dashboard group selectedLPT whose repository service
     * has active content tagged to the level boards. The second returns the parents of child
     * services that meet the same grade, group and content conditions, so a parent still appears
     * when only its sub-services qualify. Both exclude services with a board_syllabus_service_flag
     * row for level or subject where flag or status is 2. The inner child subquery instead
     * excludes any flag row for level. UNION removes rows that appear in both halves.
     */
    public String getSelectedLPTDetails(int selectedLPT, int grade_id, String level, String subject) {
        sqlQuery = "SELECT st.board_service_id,s.service_name, s.service_type,s.content_folder_name, s.template_id FROM `repository_board_service_tagging` st  join services s on s.service_id=st.board_service_id  join mapped_dashboard_group mdg on st.board_service_id = mdg.service_id where s.service_id NOT IN(select board_service_id from `board_syllabus_service_flag` where rack_id IN(" + level + "," + subject + ") and (`flag`=2 OR status=2)) and mdg.dashboard_group_id = " + selectedLPT + " and s.rack_id=" + grade_id + "  and s.parent_service_id=0 and s.status=1 and st.repository_service_id in(select service_id from main_content  where status=1 and container_id in(SELECT repository_container_id  FROM `repository_board_tagging` WHERE status=1  and `board_container_id` in(" + level + ") ) group by service_id) group by st.board_service_id union SELECT s.service_id,s.service_name, s.service_type,s.content_folder_name, s.template_id FROM services s where s.service_id NOT IN(select board_service_id from `board_syllabus_service_flag` where rack_id IN(" + level + "," + subject + ") and (`flag`=2 OR status=2)) and s.status=1 and s.service_id IN(SELECT s.parent_service_id FROM `repository_board_service_tagging` st  join services s on s.service_id=st.board_service_id  join mapped_dashboard_group mdg on st.board_service_id = mdg.service_id where s.service_id NOT IN(select board_service_id from `board_syllabus_service_flag` where rack_id IN(" + level + ")) and mdg.dashboard_group_id = " + selectedLPT + " and s.rack_id=" + grade_id + "  and s.status=1 and mdg.status=1 and st.repository_service_id in(select service_id from main_content  where status=1 and container_id in(SELECT repository_container_id  FROM `repository_board_tagging` WHERE status=1  and `board_container_id` in(" + level + ") ) group by service_id) group by st.board_service_id) group by s.service_id;";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Has the same union shape as getSelectedLPTDetails, with these differences. The first half
     * also joins nemr_services_policy and keeps services with an active policy whose
     * service_dashboard equals boardClass. Neither half filters on a dashboard group id, and flag
     * exclusions cover level only. grade_id is a String placed after s.rack_id=, so it must hold a
     * single numeric id.
     */
    public String getSelectedLPTDetailsQuickAccess(int selectedLPT, String grade_id, String level, String subject, int boardClass) {
        sqlQuery = "SELECT st.board_service_id,s.service_name, s.service_type,s.content_folder_name, s.template_id FROM `repository_board_service_tagging` st  join services s on s.service_id=st.board_service_id  join mapped_dashboard_group mdg on st.board_service_id = mdg.service_id  join nemr_services_policy nsp on st.board_service_id = nsp.service_id where nsp.status=1 and nsp.service_dashboard= " + boardClass + " and s.service_id NOT IN(select board_service_id from `board_syllabus_service_flag` where rack_id IN(" + level + ") and (`flag`=2 OR status=2))  and s.rack_id=" + grade_id + "  and s.parent_service_id=0 and s.status=1 and st.repository_service_id in(select service_id from main_content  where status=1 and container_id in(SELECT repository_container_id  FROM `repository_board_tagging` WHERE status=1  and `board_container_id` in(" + level + ") ) group by service_id) group by st.board_service_id union SELECT s.service_id,s.service_name, s.service_type,s.content_folder_name, s.template_id FROM services s where s.service_id NOT IN(select board_service_id from `board_syllabus_service_flag` where rack_id IN(" + level + ") and (`flag`=2 OR status=2)) and s.status=1 and s.service_id IN(SELECT s.parent_service_id FROM `repository_board_service_tagging` st  join services s on s.service_id=st.board_service_id  join mapped_dashboard_group mdg on st.board_service_id = mdg.service_id where s.service_id NOT IN(select board_service_id from `board_syllabus_service_flag` where rack_id IN(" + level + ")) and  s.rack_id=" + grade_id + "  and s.status=1 and mdg.status=1 and st.repository_service_id in(select service_id from main_content  where status=1 and container_id in(SELECT repository_container_id  FROM `repository_board_tagging` WHERE status=1  and `board_container_id` in(" + level + ") ) group by service_id) group by st.board_service_id) group by s.service_id;";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Works like getSelectedLPTDetails, keeping the dashboard group filter and adding a policy
     * check on boardClass. Both halves require the service id to appear in nemr_services_policy
     * for boardClass. The first half also needs an active policy row with service_dashboard equal
     * to boardClass. In the second half the policy check applies to the parent returned, not to
     * the child that qualified it.
     */
    public String getSelectedLPTDetailsUnitFlow(int selectedLPT, int grade_id, String level, int boardClass) {
        sqlQuery = "SELECT st.board_service_id,s.service_name, s.service_type,s.content_folder_name, s.template_id FROM `repository_board_service_tagging` st  join services s on s.service_id=st.board_service_id  join mapped_dashboard_group mdg on st.board_service_id = mdg.service_id  join nemr_services_policy nsp on st.board_service_id = nsp.service_id where  s.service_id  in ( select nsp.service_id from nemr_services_policy nsp where nsp.service_dashboard in (" + boardClass + ")) and  nsp.status=1 and nsp.service_dashboard= " + boardClass + " and s.service_id NOT IN(select board_service_id from `board_syllabus_service_flag` where rack_id IN(" + level + ") and (`flag`=2 OR status=2)) and mdg.dashboard_group_id = " + selectedLPT + " and s.rack_id=" + grade_id + "  and s.parent_service_id=0 and s.status=1 and st.repository_service_id in(select service_id from main_content  where status=1 and container_id in(SELECT repository_container_id  FROM `repository_board_tagging` WHERE status=1  and `board_container_id` in(" + level + ") ) group by service_id) group by st.board_service_id union SELECT s.service_id,s.service_name, s.service_type,s.content_folder_name, s.template_id FROM services s where  s.service_id  in ( select nsp.service_id from nemr_services_policy nsp where nsp.service_dashboard in (" + boardClass + ")) and  s.service_id NOT IN(select board_service_id from `board_syllabus_service_flag` where rack_id IN(" + level + ") and (`flag`=2 OR status=2)) and s.status=1 and s.service_id IN(SELECT s.parent_service_id FROM `repository_board_service_tagging` st  join services s on s.service_id=st.board_service_id  join mapped_dashboard_group mdg on st.board_service_id = mdg.service_id where s.service_id NOT IN(select board_service_id from `board_syllabus_service_flag` where rack_id IN(" + level + ")) and mdg.dashboard_group_id = " + selectedLPT + " and s.rack_id=" + grade_id + "  and s.status=1 and mdg.status=1 and st.repository_service_id in(select service_id from main_content  where status=1 and container_id in(SELECT repository_container_id  FROM `repository_board_tagging` WHERE status=1  and `board_container_id` in(" + level + ") ) group by service_id) group by st.board_service_id) group by s.service_id;";
        printLog(sqlQuery);
        return sqlQuery;
    }


    /**
     * Returns the children of one parent service. It uses the grade, dashboard group, content and
     * flag conditions of the top-level half of getSelectedLPTDetails, but matches
     * parent_service_id to the given id and sorts by service_order. GROUP BY board_service_id
     * lists a service once even when it is tagged to several repository services.
     */
    public String getSubServiceForServices(int selectedLPT, int grade_id, int parent_service_id, String level) {

        sqlQuery = "SELECT st.board_service_id,s.service_name, s.service_type,s.content_folder_name, s.template_id FROM `repository_board_service_tagging` st  join services s on s.service_id=st.board_service_id  join mapped_dashboard_group mdg on st.board_service_id = mdg.service_id where s.service_id NOT IN(select board_service_id from `board_syllabus_service_flag` where rack_id IN(" + level + ") and (`flag`=2 OR status=2)) and mdg.dashboard_group_id = " + selectedLPT + " and s.rack_id=" + grade_id + " and s.parent_service_id=" + parent_service_id + " and s.status=1 and st.repository_service_id in(select service_id from main_content  where status=1 and container_id in(SELECT repository_container_id  FROM `repository_board_tagging` WHERE status=1  and `board_container_id` in(" + level + ") ) group by service_id) group by st.board_service_id order by s.`service_order`";
        printLog(sqlQuery);
        return sqlQuery;

    }


    /**
     * Returns the repository containers tagged to the boards in level, which may be one id or a
     * comma list. There is no status filter, so inactive taggings are included.
     */
    public String getRepositoryContainerId(String level) {
        sqlQuery = "SELECT repository_container_id FROM `repository_board_tagging` WHERE `board_container_id` in(" + level + ");";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * The argument is matched against board_container_id, so it takes board ids and yields the
     * active repository racks tagged to them. Each rack comes with its name, in rack order.
     */
    public String getGSGTitles(String repository_container_id) {
        sqlQuery = "select rr.rack_id,rn.name from resource_rack rr  join rack_name rn on rr.rack_name_id = rn.rack_name_id   where rr.rack_id IN(select repository_container_id from repository_board_tagging where board_container_id IN(" + repository_container_id + ")) and rr.status=1 order by rr.`order`;";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Returns the active content ids and languages whose container and service fall in the two
     * comma lists.
     */
    public String getGSGTitlesContentIds(String container_ids, String mServiceId) {
        sqlQuery = "select content_id,language from main_content mc where mc.status=1 and mc.container_id IN( " + container_ids + ") and mc.service_id IN(" + mServiceId + "); ";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Maps a board-level service to its repository services through active taggings. A board
     * service tagged more than once returns several rows.
     */
    public String getRepositoryServiceId(int board_service_id) {
        sqlQuery = "select repository_service_id from repository_board_service_tagging where board_service_id=" + board_service_id + " and status=1;";
        printLog(sqlQuery);
        return sqlQuery;
    }


    /**
     * Lists content with titles from four sources: type_details description, paper_master name,
     * crs_master title and lms title. Content must be tagged through content_language_country to
     * rack 1 or to Constant_new.board_id; a null board_id is concatenated as the text null.
     * NOT(...) drops content with none of the four titles. GROUP BY 1 leaves one row per content
     * id, ordered by description, CRS title, newest paper year and set.
     */
    public String getAllContentIds(String mContentIds, String mTitleId) {
        LogEm.e("Em", ":::::::::::::::Query to get All Content Ids of Services:::::::::::::::" + Constants.isVersionCodefieldthenRunNewQuery);
        LogEm.e("Em", ":::::::::::::::Query to get All Content Ids of Services:::::11111111111111111::::::::::" + Constants.isVersionCodefieldthenRunNewQuery);
        sqlQuery = "select mc.content_id,mc.language, sr.service_name, sr.content_folder_name, sr.service_type,sr.template_id,td.description,td.type_id, pm.paper_name, pm.paper_id, cm.crs_title,cm.status as cm_status,cc.status as cc_status ,pm.status as pm_status, lm.title, lm.htmlpath  from main_content mc  join services sr on sr.service_id = mc.service_id  left join content_lms cl on mc.content_id = cl.content_id left join lms lm on lm.lms_id = cl.lms_id left join type_details td on  mc.content_id = td.content_id  left join paper_master pm on  mc.content_id = pm.content_id  left join content_crs cc on mc.content_id =cc.content_id left join crs_master cm on cc.crs_id = cm.crs_id left join content_language_country clc on mc.content_id = clc.content_id left join language_country_rack lcr on lcr.id=clc.language_country_id  where mc.container_id IN(" + mContentIds + ")    and mc.service_id IN(" + mTitleId + ") and (lcr.rack_id = 1 or lcr.rack_id =" + Constant_new.board_id + ")    and mc.status=1 and sr.status=1 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL and lm.title IS NULL) group by 1 order by td.description,cm.crs_title,pm.paper_year desc, pm.`set`";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Lists content without the LMS join. NOT(...) requires either a description or a paper name,
     * so content known only by a CRS title is dropped. The version flag selects the shape. The new
     * branch reaches the language through content_language_country and filters on
     * Constant_new.board_id. The other branch joins language_country_rack through
     * main_content.language_country_id directly.
     */
    public String getAllContentIdsWithoutCRSTitles(String mContentIds, String mTitleId) {
        LogEm.e("Em", ":::::::::::::::All Content Ids Without CRS Titles:::::::::::::::");
        if (Constants.isVersionCodefieldthenRunNewQuery) {
            sqlQuery = "select mc.content_id,mc.language, sr.service_name, sr.content_folder_name, sr.service_type,sr.template_id,td.description,td.type_id, pm.paper_name, pm.paper_id, cm.crs_title,cm.status as cm_status,cc.status as cc_status ,pm.status as pm_status from main_content mc join services sr on sr.service_id = mc.service_id  left join type_details td on  mc.content_id = td.content_id   left join paper_master pm on  mc.content_id = pm.content_id   left join content_crs cc on mc.content_id =cc.content_id   left join crs_master cm on cc.crs_id = cm.crs_id   left join content_language_country clc on mc.content_id = clc.content_id   left join language_country_rack lcr on lcr.id=clc.language_country_id  where mc.container_id IN (" + mContentIds + ")  and mc.service_id IN (" + mTitleId + ") and (lcr.rack_id = 1 or lcr.rack_id = " + Constant_new.board_id + ") and mc.status=1 and sr.status=1 and NOT (td.description IS NULL  and pm.paper_name IS NULL) group by 1 order by td.description,cm.crs_title,pm.paper_year desc, pm.`set`;";
        } else {
            if (GlobalAppClass.getInstance().objBoardClassBean != null) {
                // The self-join mc1 finds a row whose translated_id points at this content. The
                // CASE then returns that translation's id when one exists, or the original id
                // otherwise, and GROUP BY 1 groups on the resolved id. For example, content 40
                // with a translation 41 (translated_id 40) yields 41, while content 50 with no
                // translation yields 50. The board id comes from objBoardClassBean.
                sqlQuery = "select CASE WHEN mc1.content_id IS NULL THEN mc.content_id ELSE mc1.content_id END AS content_id,mc.language, sr.service_name, sr.content_folder_name, sr.service_type,sr.template_id,td.description,td.type_id, pm.paper_name, pm.paper_id, cm.crs_title,cm.status as cm_status,cc.status as cc_status ,pm.status as pm_status from main_content mc join services sr on sr.service_id = mc.service_id left join type_details td on  mc.content_id = td.content_id left join paper_master pm on  mc.content_id = pm.content_id left join content_crs cc on mc.content_id =cc.content_id left join crs_master cm on cc.crs_id = cm.crs_id left join main_content mc1 on mc.content_id = mc1.translated_id left join language_country_rack lcr on lcr.id=mc.language_country_id left join language_country_rack lcr1 on lcr1.id=mc1.language_country_id where mc.container_id IN (" + mContentIds + ")  and mc.service_id IN(" + mTitleId + ") and (lcr.rack_id = 1 or lcr.rack_id = " + GlobalAppClass.getInstance().objBoardClassBean.getmBoard_id() + ") and mc.status=1 and sr.status=1 and NOT (td.description IS NULL  and pm.paper_name IS NULL) group by 1 order by td.description,cm.crs_title,pm.paper_year desc, pm.`set`";
            } else {

                // Used when objBoardClassBean is null: the text is the same except that the board
                // id comes from studentSessionBean.getSelected_board_id().
                sqlQuery = "select CASE WHEN mc1.content_id IS NULL THEN mc.content_id ELSE mc1.content_id END AS content_id,mc.language, sr.service_name, sr.content_folder_name, sr.service_type,sr.template_id,td.description,td.type_id, pm.paper_name, pm.paper_id, cm.crs_title,cm.status as cm_status,cc.status as cc_status ,pm.status as pm_status from main_content mc join services sr on sr.service_id = mc.service_id left join type_details td on  mc.content_id = td.content_id left join paper_master pm on  mc.content_id = pm.content_id left join content_crs cc on mc.content_id =cc.content_id left join crs_master cm on cc.crs_id = cm.crs_id left join main_content mc1 on mc.content_id = mc1.translated_id left join language_country_rack lcr on lcr.id=mc.language_country_id left join language_country_rack lcr1 on lcr1.id=mc1.language_country_id where mc.container_id IN (" + mContentIds + ")  and mc.service_id IN(" + mTitleId + ") and (lcr.rack_id = 1 or lcr.rack_id = " + GlobalAppClass.studentSessionBean.getSelected_board_id() + ") and mc.status=1 and sr.status=1 and NOT (td.description IS NULL and pm.paper_name IS NULL) group by 1 order by td.description,cm.crs_title,pm.paper_year desc, pm.`set`";

            }

        }
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Builds the learning-object listing. It uses the same joins but keeps only td.type_id 6 and
     * has no GROUP BY, so a content joined to several matching rows appears once per combination.
     * In the new branch the board id comes from objBoardClassBean when set, otherwise from
     * studentSessionBean. Sibling queries in the new branch read Constant_new.board_id instead.
     */
    public String getAllContentIdsForLo(String mContentIds, String mTitleId) {
        LogEm.e("Em", ":::::::::::::::All Content Ids Fo rLo:::::::::::::::");

        if (Constants.isVersionCodefieldthenRunNewQuery) {
            if (GlobalAppClass.getInstance().objBoardClassBean != null) {
                sqlQuery = "select mc.content_id,mc.language, sr.service_name, sr.content_folder_name, sr.service_type,sr.template_id,td.description,td.type_id, pm.paper_name, pm.paper_id, cm.crs_title,cm.status as cm_status,cc.status as cc_status ,pm.status as pm_status from main_content mc join services sr on sr.service_id = mc.service_id  left join type_details td on  mc.content_id = td.content_id  left join paper_master pm on  mc.content_id = pm.content_id  left join content_crs cc on mc.content_id =cc.content_id  left join crs_master cm on cc.crs_id = cm.crs_id  left join content_language_country clc on mc.content_id = clc.content_id  left join language_country_rack lcr on lcr.id=clc.language_country_id where mc.container_id IN (" + mContentIds + ")  and mc.service_id IN (" + mTitleId + ") and (lcr.rack_id = 1 or lcr.rack_id = " + GlobalAppClass.getInstance().objBoardClassBean.getmBoard_id() + ") and mc.status=1 and td.type_id= 6 and sr.status=1 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL)  order by td.description,cm.crs_title,pm.paper_year desc, pm.`set`";
            } else {

                sqlQuery = "select mc.content_id,mc.language, sr.service_name, sr.content_folder_name, sr.service_type,sr.template_id,td.description,td.type_id, pm.paper_name, pm.paper_id, cm.crs_title,cm.status as cm_status,cc.status as cc_status ,pm.status as pm_status from main_content mc join services sr on sr.service_id = mc.service_id  left join type_details td on  mc.content_id = td.content_id  left join paper_master pm on  mc.content_id = pm.content_id  left join content_crs cc on mc.content_id =cc.content_id  left join crs_master cm on cc.crs_id = cm.crs_id  left join content_language_country clc on mc.content_id = clc.content_id  left join language_country_rack lcr on lcr.id=clc.language_country_id where mc.container_id IN (" + mContentIds + ")  and mc.service_id IN (" + mTitleId + ") and (lcr.rack_id = 1 or lcr.rack_id = " + GlobalAppClass.studentSessionBean.getSelected_board_id() + ") and mc.status=1 and td.type_id= 6 and sr.status=1 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL)  order by td.description,cm.crs_title,pm.paper_year desc, pm.`set`";

            }

        } else {
            if (GlobalAppClass.getInstance().objBoardClassBean != null) {
                // Legacy branch: resolves translations through mc1 as in
                // getAllContentIdsWithoutCRSTitles, still without GROUP BY. A translated content
                // therefore reports the translation's id in place of its own.
                sqlQuery = "select CASE WHEN mc1.content_id IS NULL THEN mc.content_id ELSE mc1.content_id END AS content_id,mc.language, sr.service_name, sr.content_folder_name, sr.service_type,sr.template_id,td.description,td.type_id, pm.paper_name, pm.paper_id, cm.crs_title,cm.status as cm_status,cc.status as cc_status ,pm.status as pm_status from main_content mc join services sr on sr.service_id = mc.service_id left join type_details td on  mc.content_id = td.content_id left join paper_master pm on  mc.content_id = pm.content_id left join content_crs cc on mc.content_id =cc.content_id left join crs_master cm on cc.crs_id = cm.crs_id left join main_content mc1 on mc.content_id = mc1.translated_id left join language_country_rack lcr on lcr.id=mc.language_country_id left join language_country_rack lcr1 on lcr1.id=mc1.language_country_id where mc.container_id IN (" + mContentIds + ")  and mc.service_id IN(" + mTitleId + ") and (lcr.rack_id = 1 or lcr.rack_id = " + GlobalAppClass.getInstance().objBoardClassBean.getmBoard_id() + ") and mc.status=1 and td.type_id= 6 and sr.status=1 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL)  order by td.description,cm.crs_title,pm.paper_year desc, pm.`set`";
            } else {

                sqlQuery = "select CASE WHEN mc1.content_id IS NULL THEN mc.content_id ELSE mc1.content_id END AS content_id,mc.language, sr.service_name, sr.content_folder_name, sr.service_type,sr.template_id,td.description,td.type_id, pm.paper_name, pm.paper_id, cm.crs_title,cm.status as cm_status,cc.status as cc_status ,pm.status as pm_status from main_content mc join services sr on sr.service_id = mc.service_id left join type_details td on  mc.content_id = td.content_id left join paper_master pm on  mc.content_id = pm.content_id left join content_crs cc on mc.content_id =cc.content_id left join crs_master cm on cc.crs_id = cm.crs_id left join main_content mc1 on mc.content_id = mc1.translated_id left join language_country_rack lcr on lcr.id=mc.language_country_id left join language_country_rack lcr1 on lcr1.id=mc1.language_country_id where mc.container_id IN (" + mContentIds + ")  and mc.service_id IN(" + mTitleId + ") and (lcr.rack_id = 1 or lcr.rack_id = " + GlobalAppClass.studentSessionBean.getSelected_board_id() + ") and mc.status=1 and sr.status=1 and td.type_id= 6 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL) order by td.description,cm.crs_title,pm.paper_year desc, pm.`set`";

            }
        }
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Returns the names of the racks whose ids are in mContentIds. Rows with higher client_status
     * come first, then rows sort by order and by name.
     */
    public String getAllContentIdsTitlesForWorkSheet(String mContentIds, String mTitleId) {

        sqlQuery = "select rr.rack_id, rn.name from resource_rack rr join rack_name rn on rr.rack_name_id = rn.rack_name_id where rr.rack_id IN (" + mContentIds + ") order by rr.client_status desc,rr.`order`,rn.name";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Builds the question-and-answer content list. The new branch filters language through
     * content_language_country against Constant_new.board_id. The legacy branch resolves
     * translations through mc1 and compares lcr.rack_id with
     * objBoardClassBean.getmRank_container_id(), so that branch needs the bean set, because it is
     * dereferenced without a check. Both branches group by content id.
     */
    public String getAllContentIdsforQnA(String mContentIds, String mTitleId) {
        LogEm.e("Em", ":::::::::::::::All Content Ids for QnA:::::::::::::::");
        if (Constants.isVersionCodefieldthenRunNewQuery) {
            sqlQuery = "select mc.content_id, s.content_folder_name, s.service_type, s.template_id,s.service_name,mc.status,s.status,s.service_order,mc.language,lcr.rack_id,mc.parent_id,mc.content_type,mc.creation_date,clc.language_country_id from main_content mc join services s on mc.service_id = s.service_id  left join content_language_country clc on mc.content_id = clc.content_id  left join language_country_rack lcr on lcr.id=clc.language_country_id where mc.container_id IN (" + mContentIds + ") and mc.service_id IN (" + mTitleId + ") and (lcr.rack_id = 1 or lcr.rack_id =" + Constant_new.board_id + ") AND mc.status=1 and s.status=1 group by 1";

        } else {
            sqlQuery = "select CASE WHEN mc1.content_id IS NULL THEN mc.content_id ELSE mc1.content_id END AS content_id, s.content_folder_name, s.service_type, s.template_id,s.service_name,mc.status,s.status,s.service_order,mc.language,lcr.rack_id,mc.parent_id,mc.content_type,mc.creation_date,mc.language_country_id from main_content mc join services s on mc.service_id = s.service_id left join main_content mc1 on mc.content_id = mc1.translated_id left join language_country_rack lcr on lcr.id=mc.language_country_id left join language_country_rack lcr1 on lcr1.id=mc1.language_country_id where mc.container_id IN (" + mContentIds + ") and mc.service_id IN(" + mTitleId + ") and (lcr.rack_id = 1 or lcr.rack_id = " + GlobalAppClass.getInstance().objBoardClassBean.getmRank_container_id() + ") AND mc.status=1 and s.status=1 group by 1";
        }
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Builds the same text as getAllContentIds, but the board id is passed in instead of being
     * read from Constant_new. The result therefore depends only on the arguments.
     */
    public String getAllContentIdsforQnAForDiagnostic(String mContentIds, String mTitleId, int board_id) {

        sqlQuery = "select mc.content_id,mc.language, sr.service_name, sr.content_folder_name, sr.service_type,sr.template_id,td.description,td.type_id, pm.paper_name, pm.paper_id, cm.crs_title,cm.status as cm_status,cc.status as cc_status ,pm.status as pm_status, lm.title, lm.htmlpath  from main_content mc  join services sr on sr.service_id = mc.service_id  left join content_lms cl on mc.content_id = cl.content_id left join lms lm on lm.lms_id = cl.lms_id left join type_details td on  mc.content_id = td.content_id  left join paper_master pm on  mc.content_id = pm.content_id  left join content_crs cc on mc.content_id =cc.content_id left join crs_master cm on cc.crs_id = cm.crs_id left join content_language_country clc on mc.content_id = clc.content_id left join language_country_rack lcr on lcr.id=clc.language_country_id  where mc.container_id IN(" + mContentIds + ")    and mc.service_id IN(" + mTitleId + ") and (lcr.rack_id = 1 or lcr.rack_id =" + board_id + ")    and mc.status=1 and sr.status=1 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL and lm.title IS NULL) group by 1 order by td.description,cm.crs_title,pm.paper_year desc, pm.`set`";

        printLog(sqlQuery);
        return sqlQuery;
    }


    /**
     * Returns a random sample of at most 100 active contents. ORDER BY RANDOM() LIMIT 100 means
     * repeated calls can return different subsets in different orders. Both branches read the rank
     * container id from objBoardClassBean, so the bean must be set before calling.
     */
    public String getAllContentIdsforMCQ(String mContentIds, String mTitleId, int rankContainerId) {
        LogEm.e("Em", ":::::::::::::::All Content Ids for MCQ:::::::::::::::");
        if (Constants.isVersionCodefieldthenRunNewQuery) {
            sqlQuery = "select mc.content_id, s.content_folder_name, s.service_type, s.template_id,s.service_name,mc.status,s.status,s.service_order,mc.language,lcr.rack_id,mc.parent_id,mc.content_type,mc.creation_date,clc.language_country_id from main_content mc join services s on mc.service_id = s.service_id   left join content_language_country clc on mc.content_id = clc.content_id   left join language_country_rack lcr on lcr.id=clc.language_country_id  where mc.container_id IN (" + mContentIds + ") and mc.service_id IN (" + mTitleId + ") and (lcr.rack_id = 1 or lcr.rack_id =  " + GlobalAppClass.getInstance().objBoardClassBean.getmRank_container_id() + ") AND mc.status=1 and s.status=1 ORDER BY RANDOM() LIMIT 100";

        } else {
            sqlQuery = "select CASE WHEN mc1.content_id IS NULL THEN mc.content_id ELSE mc1.content_id END AS content_id, s.content_folder_name, s.service_type, s.template_id,s.service_name,mc.status,s.status,s.service_order,mc.language,lcr.rack_id,mc.parent_id,mc.content_type,mc.creation_date,mc.language_country_id from main_content mc join services s on mc.service_id = s.service_id left join main_content mc1 on mc.content_id = mc1.translated_id left join language_country_rack lcr on lcr.id=mc.language_country_id left join language_country_rack lcr1 on lcr1.id=mc1.language_country_id where mc.container_id IN (" + mContentIds + ") and mc.service_id IN(" + mTitleId + ") and (lcr.rack_id = 1 or lcr.rack_id = " + GlobalAppClass.getInstance().objBoardClassBean.getmRank_container_id() + ") AND mc.status=1 and s.status=1 ORDER BY RANDOM() LIMIT 100";
        }
        printLog(sqlQuery);
        return sqlQuery;
    }


    /**
     * A variant of getAllContentIds. In the new branch it uses Constant_new.board_id when that is
     * not null, and otherwise the board selected in studentSessionBean. The legacy branch resolves
     * translations and drops the LMS join, so its NOT(...) tests three title sources instead of
     * four.
     */
    public String getAllContentIdsNew(String mContentIds, String mTitleId) {
        LogEm.e("Em", ":::::::::::::::Query to get All Content Ids of Services:::::::::::::::");
        if (Constants.isVersionCodefieldthenRunNewQuery) {
            if (Constant_new.board_id != null) {
                // The literal contains a newline, which SQL treats as whitespace, so the two
                // concatenated pieces form a single statement.
                sqlQuery = "select mc.content_id,mc.language, sr.service_name, sr.content_folder_name,sr.service_type,sr.template_id,td.description,td.type_id, pm.paper_name, pm.paper_id,cm.crs_title,cm.status as cm_status,cc.status as cc_status,pm.status as pm_status, l.title, l.htmlpath from main_content mc join services sr on sr.service_id = mc.service_id  left join type_details td on  mc.content_id = td.content_id left join\n" +
                        " paper_master pm on  mc.content_id = pm.content_id left join content_crs cc on mc.content_id =cc.content_id  left join crs_master cm on cc.crs_id = cm.crs_id left join content_language_country clc on mc.content_id = clc.content_id  left join language_country_rack lcr on lcr.id=clc.language_country_id left join content_lms cl on mc.content_id = cl.content_id left join lms l on cl.lms_id = l.lms_id where mc.container_id IN(" + mContentIds + ")    and mc.service_id IN(" + mTitleId + ")   and (lcr.rack_id = 1 or lcr.rack_id =" + Constant_new.board_id + ")   and mc.status=1 and sr.status=1  and NOT (td.description IS NULL and cm.crs_title IS  NULL and pm.paper_name IS NULL and l.title IS NULL) group by 1 order by td.description,cm.crs_title,pm.paper_year desc, pm.`set`";
            } else {

                sqlQuery = "select mc.content_id,mc.language, sr.service_name, sr.content_folder_name, sr.service_type,sr.template_id,td.description,td.type_id, pm.paper_name, pm.paper_id, cm.crs_title,cm.status as cm_status,cc.status as cc_status ,pm.status as pm_status, lm.title, lm.htmlpath  from main_content mc  join services sr on sr.service_id = mc.service_id  left join content_lms cl on mc.content_id = cl.content_id left join lms lm on lm.lms_id = cl.lms_id left join type_details td on  mc.content_id = td.content_id  left join paper_master pm on  mc.content_id = pm.content_id  left join content_crs cc on mc.content_id =cc.content_id left join crs_master cm on cc.crs_id = cm.crs_id left join content_language_country clc on mc.content_id = clc.content_id left join language_country_rack lcr on lcr.id=clc.language_country_id  where mc.container_id IN(" + mContentIds + ")    and mc.service_id IN(" + mTitleId + ") and (lcr.rack_id = 1 or lcr.rack_id =" + GlobalAppClass.studentSessionBean.getSelected_board_id() + ")   and mc.status=1 and sr.status=1 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL and lm.title IS NULL) group by 1 order by td.description,cm.crs_title,pm.paper_year desc, pm.`set`";

            }
        } else {
            if (GlobalAppClass.getInstance().objBoardClassBean != null) {
                sqlQuery = "select CASE WHEN mc1.content_id IS NULL THEN mc.content_id ELSE mc1.content_id END AS content_id,mc.language, sr.service_name, sr.content_folder_name, sr.service_type,sr.template_id,td.description,td.type_id, pm.paper_name, pm.paper_id, cm.crs_title,cm.status as cm_status,cc.status as cc_status ,pm.status as pm_status from main_content mc join services sr on sr.service_id = mc.service_id left join type_details td on  mc.content_id = td.content_id left join paper_master pm on  mc.content_id = pm.content_id left join content_crs cc on mc.content_id =cc.content_id left join crs_master cm on cc.crs_id = cm.crs_id left join main_content mc1 on mc.content_id = mc1.translated_id left join language_country_rack lcr on lcr.id=mc.language_country_id left join language_country_rack lcr1 on lcr1.id=mc1.language_country_id where mc.container_id IN (" + mContentIds + ")  and mc.service_id IN(" + mTitleId + ") and (lcr.rack_id = 1 or lcr.rack_id = " + GlobalAppClass.getInstance().objBoardClassBean.getmBoard_id() + ") and mc.status=1 and sr.status=1 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL) group by 1 order by td.description,cm.crs_title,pm.paper_year desc, pm.`set`";

            } else {
                sqlQuery = "select CASE WHEN mc1.content_id IS NULL THEN mc.content_id ELSE mc1.content_id END AS content_id,mc.language, sr.service_name, sr.content_folder_name, sr.service_type,sr.template_id,td.description,td.type_id, pm.paper_name, pm.paper_id, cm.crs_title,cm.status as cm_status,cc.status as cc_status ,pm.status as pm_status from main_content mc join services sr on sr.service_id = mc.service_id left join type_details td on  mc.content_id = td.content_id left join paper_master pm on  mc.content_id = pm.content_id left join content_crs cc on mc.content_id =cc.content_id left join crs_master cm on cc.crs_id = cm.crs_id left join main_content mc1 on mc.content_id = mc1.translated_id left join language_country_rack lcr on lcr.id=mc.language_country_id left join language_country_rack lcr1 on lcr1.id=mc1.language_country_id where mc.container_id IN (" + mContentIds + ")  and mc.service_id IN(" + mTitleId + ") and (lcr.rack_id = 1 or lcr.rack_id = " + GlobalAppClass.studentSessionBean.getSelected_board_id() + ") and mc.status=1 and sr.status=1 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL) group by 1 order by td.description,cm.crs_title,pm.paper_year desc, pm.`set`";

            }
        }
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Returns animation content for a board class. It takes containers tagged either to the active
     * children of mBoardClass_id or to mBoardClass_id itself, limited to serviceIds. The version
     * flag chooses between a language check through content_language_country against
     * Constant_new.board_id, and translation resolution against the board in studentSessionBean.
     * Each row gives id, folder, service type and template, one row per id.
     */
    public String getAllContentIdsListOfAnimation(String mBoardClass_id, String first_selected_level, String serviceIds) {
        LogEm.e("Em", ":::::::::::::::All Content Ids List Of Animation:::::::::::::::");
        if (Constants.isVersionCodefieldthenRunNewQuery) {
            // The \t escapes put tab characters into the SQL, which the parser reads as
            // whitespace.
            sqlQuery = "select mc. content_id, s.content_folder_name, s.service_type, s.template_id from main_content mc join services s on mc.service_id = s.service_id\t left join content_language_country clc on mc.content_id = clc.content_id  left join language_country_rack lcr on lcr.id=clc.language_country_id  where (mc.container_id IN (SELECT repository_container_id FROM `repository_board_tagging` WHERE `board_container_id`in(select rr.rack_id from resource_rack rr where rr.rack_container_id=" + mBoardClass_id + " and rr.client_status=1 and rr.status=1)) OR mc.container_id IN (SELECT repository_container_id FROM `repository_board_tagging` WHERE `board_container_id`in (" + mBoardClass_id + "))) and mc.service_id IN (" + serviceIds + ") and (lcr.rack_id = 1 or lcr.rack_id =" + Constant_new.board_id + ") AND mc.status=1 and s.status=1 group by 1;";
        } else {
            sqlQuery = "select CASE WHEN mc1.content_id IS NULL THEN mc.content_id ELSE mc1.content_id END AS content_id, s.content_folder_name, s.service_type, s.template_id from main_content mc join services s on mc.service_id = s.service_id\tleft join main_content mc1 on mc.content_id = mc1.translated_id\tleft join language_country_rack lcr on lcr.id=mc.language_country_id left join language_country_rack lcr1 on lcr1.id=mc1.language_country_id where (mc.container_id IN (SELECT repository_container_id FROM `repository_board_tagging` WHERE `board_container_id`in(select rr.rack_id from resource_rack rr where rr.rack_container_id=" + mBoardClass_id + " and rr.client_status=1 and rr.status=1)) OR mc.container_id IN (SELECT repository_container_id FROM `repository_board_tagging` WHERE `board_container_id`in(" + mBoardClass_id + ")))\tand mc.service_id IN (" + serviceIds + ") and (lcr.rack_id = 1 or lcr.rack_id =" + GlobalAppClass.studentSessionBean.getSelected_board_id() + ") AND mc.status=1 and s.status=1 group by 1;";
        }
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Returns the active papers attached to the given content ids, sorted by paper name.
     */
    public String getTitlesForPaper(String mContentIds) {

        sqlQuery = "select pm.content_id, pm.paper_name, pm.paper_id from paper_master pm where pm.status=1 and pm.content_id IN(" + mContentIds + ") order by pm.paper_name;";
        printLog(sqlQuery);
        return sqlQuery;
    }


    /**
     * Returns the type_details rows with type_id 6 for the given content ids, sorted by
     * description.
     */
    public String getTitlesForLO(String mContentIds) {
        sqlQuery = "select * from type_details td  where td.type_id = 6 and  td.content_id IN(" + mContentIds + ") order by td.description;";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Reads the same table as getTitlesForLO but returns the rows with type_id 5.
     */
    public String getDetailsForLOTitle(String mContentIds) {
        sqlQuery = "select * from type_details td  where td.type_id = 5 and  td.content_id IN(" + mContentIds + ") order by td.description;";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Returns every type_details row for the contents, whatever the type_id, sorted by
     * description.
     */
    public String getTitlesForFile(String mContentIds) {
        sqlQuery = "select * from type_details td where td.content_id IN(" + mContentIds + ") order by td.`description`;";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Because the WHERE clause requires cm.status=1, content_crs rows with no crs_master match are
     * dropped, so the LEFT JOIN acts as an inner join. GROUP BY cc.crs_id keeps one row per CRS,
     * so a CRS shared by several contents reports only one of their content ids.
     */
    public String getTitlesForCrs(String mContentIds) {
        sqlQuery = "select cc.content_id, cm.crs_title from content_crs cc  left join crs_master cm on cc.crs_id = cm.crs_id where cc.content_id IN(" + mContentIds + ") and cm.status=1 and cc.status=1 group by cc.crs_id order by cm.crs_title;";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Produces the same query as getTitlesForCrs; only the whitespace differs.
     */
    public String getTitlesForCRSTitle(String mContentIds) {
        sqlQuery = "select cc.content_id, cm.crs_title from content_crs cc left join crs_master cm on cc.crs_id = cm.crs_id where cc.content_id IN(" + mContentIds + ") and cm.status=1 and cc.status=1 group by cc.crs_id  order by cm.crs_title;";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Returns the files of one content. The joins to media and master_file_types enforce their
     * status 1. Reaching services through main_content adds the template_id of the content's
     * service. Each file linkage gives one row.
     */
    public String getContentFileMedia(int mContentId) {
        sqlQuery = "select mf.file_path, mf.file_id, m.media_name,  s.template_id,mf.file_type_id from content_file_media fm join master_files mf on mf.file_id = fm.file_id join media m on m.media_id = fm.media_id join master_file_types mft on mf.file_type_id = mft.file_type_id   join main_content mc on mc.content_id = fm.content_id   join services s on mc.service_id = s.service_id where fm.content_id = " + mContentId + " and m.status=1 and fm.status=1 and mft.status=1;";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Returns the active CRS ids linked to one content; several rows are possible.
     */
    public String getCRS_ID(int mContentId) {
        sqlQuery = "select cc.crs_id from content_crs cc where cc.status=1 and cc.content_id = " + mContentId;
        printLog(sqlQuery);
        return sqlQuery;
    }


    /**
     * Returns the templates row with this id: name, path and code description.
     */
    public String getSwfTemplatePathUsingTemplateId(int template_id) {
        sqlQuery = "select template_id, template_name, template_path, code_description from templates where template_id = " + template_id;
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * The int argument is matched against file_type_id and placed in quotes, so 7 becomes '7'.
     */
    public String getSwfTemplatePathUsingFileTypeId(int template_id) {
        sqlQuery = "select file_type_id,type_name, template_path from master_file_types where file_type_id ='"
                + template_id + "'";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Follows content to service to template. The result is empty when the content's service has
     * no matching template row.
     */
    public String getSwfTemplatePathUsingContentId(int content_id) {
        sqlQuery = "select t.template_id, t.template_name,t.template_path,t.code_description from templates t join services s on s.template_id = t.template_id join main_content mc on mc.service_id = s.service_id  where mc.content_id = " + content_id;
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Joins the tables without ON clauses and puts every link condition in WHERE. "where 1" is
     * always true, which lets each condition start with "and". The legacy branch also requires a
     * track row for the CRS with track_status 'true' and type 'qc'. Each crs_file row of the CRS
     * gives one row.
     */
    public String getCrsMediaFile(int mCRSIds) {
        if (Constants.isVersionCodefieldthenRunNewQuery) {
            sqlQuery = "select `cm`.`crs_id` AS `crs_id`,`cm`.`crs_keyword` AS `keywords`,`cm`.`crs_description` AS `description`,`cf`.`file_id` AS `file_id`,`cf`.`file_path` AS `file_path`,`cm`.`created_by` AS `created_by`,`ct`.`type_id` AS `type_id`,`cg`.`group_id` AS `group_id`,`ct`.`type_name` AS `type_name`,`cg`.`group_name` AS `group_name`,`cm`.`language_id` AS `language_id` from `crs_master` `cm` join `crs_file` `cf` join `crs_group` `cg` join `crs_type` `ct`  where 1  and `cm`.`crs_id` = `cf`.`crs_id` and `cm`.`crs_id` ='" + mCRSIds + "' and `cg`.`group_id` = `cm`.`group_id` and `ct`.`type_id` = `cg`.`type_id` and `cm`.`status` = '1' and `cf`.`status` = '1' and `cg`.`status` = '1' and `ct`.`status` = '1';";
        } else {
            sqlQuery = "select `cm`.`crs_id` AS `crs_id`,`cm`.`crs_keyword` AS `keywords`,`cm`.`crs_description` AS `description`,`cf`.`file_id` AS `file_id`,`cf`.`file_path` AS `file_path`,`cm`.`created_by` AS `created_by`,`ct`.`type_id` AS `type_id`,`cg`.`group_id` AS `group_id`,`ct`.`type_name` AS `type_name`,`cg`.`group_name` AS `group_name`,`cm`.`language_id` AS `language_id` from `crs_master` `cm` join `crs_file` `cf` join `crs_group` `cg` join `crs_type` `ct` join `track` `tk` where 1 and cm.`crs_id`=tk.`crs_lms_id` and tk.`track_status`='true' and tk.`type`='qc' and `cm`.`crs_id` = `cf`.`crs_id` and `cm`.`crs_id` = '" + mCRSIds + "' and `cg`.`group_id` = `cm`.`group_id` and `ct`.`type_id` = `cg`.`type_id` and `cm`.`status` = '1' and `cf`.`status` = '1' and `cg`.`status` = '1' and `ct`.`status` = '1';";
        }
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Returns formulas attached to content of the repository services tagged to board service
     * service_id. The content must have a content_logs row with action 3 and status 1, and its
     * tagged board rack must equal mLanguageId. The LEFT JOIN to jee_user_formula with imp_flag 1
     * and user 3 fills user_formula_id for marked formulas and leaves it NULL otherwise. GROUP BY
     * formula_id gives one row per formula.
     */
    public String getFormulaForSelectedChapter(int service_id, int mLanguageId) {
        sqlQuery = "SELECT `mc`.`content_id`,`mc`.`service_id`,`f`.`formula_id`,`f`.`category_id`,`f`.`title`,`f`.`details`,`f`.`example`,`juf`.`user_formula_id` " +
                "FROM `content_formula_media` `cfm` " +
                "JOIN `jee_question_category_formula` `f` ON `f`.`formula_id` = `cfm`.`formula_id` " +
                "JOIN `main_content` `mc` ON `mc`.`content_id` = `cfm`.`content_id` AND `mc`.`status` = '1' " +
                "JOIN `content_logs` `cl` ON `cl`.`content_id` = `mc`.`content_id` AND `cl`.`status` = '1' AND `cl`.`action` = '3' " +
                "JOIN `repository_board_service_tagging` `rbst` ON `rbst`.`repository_service_id` = `mc`.`service_id` AND `rbst`.`board_service_id` = '" + service_id + "' " +
                "JOIN `repository_board_tagging` `rbt` ON `rbt`.`repository_container_id` = `mc`.`container_id` " +
                "JOIN `resource_rack` `rr` ON `rr`.`rack_id` = `rbt`.`board_container_id` " +
                " AND `rr`.`rack_id` = '" + mLanguageId + "' " +
                "LEFT JOIN `jee_user_formula` `juf` ON `juf`.`formula_id` = `f`.`formula_id` AND `juf`.`imp_flag` = '1' AND juf.user_id = '" + 3 + "'" +
                "WHERE `f`.`status` = '1' AND `cfm`.`status` = '1'" +
                "GROUP BY `f`.`formula_id`";
        printLog(sqlQuery);
        return sqlQuery;

    }


    /**
     * Keeps containers tagged to racks whose parent_path contains mAnimationFolderPath. It then
     * removes containers tagged to racks whose path contains mBoardClass_id, and those tagged
     * directly to mBoardClass_id. LIKE matches substrings, so '%12%' also matches a path holding
     * 112 or 120. mBoardClass_id is escaped inside LIKE but placed raw inside IN. The board filter
     * reads objBoardClassBean, which must be set.
     */
    public String getOtherAnimations(String mBoardClass_id, String mAnimationFolderPath, String serviceIds) {
        LogEm.e("Em", "::::::::::::::::::Other Animation::::::::::::::::::");

        sqlQuery = "select CASE WHEN mc1.content_id IS NULL THEN mc.content_id ELSE mc1.content_id END AS content_id, s.content_folder_name, s.service_type, s.template_id from main_content mc  join services s on mc.service_id = s.service_id left join main_content mc1 on mc.content_id = mc1.translated_id left join language_country_rack lcr on lcr.id=mc.language_country_id left join language_country_rack lcr1 on lcr1.id=mc1.language_country_id where  mc.container_id NOT IN (SELECT repository_container_id FROM repository_board_tagging  WHERE board_container_id in( select rack_id from resource_rack where parent_path like '%" + escapeQuotes(mBoardClass_id) + "%' )) and mc.container_id NOT IN (SELECT repository_container_id FROM repository_board_tagging  WHERE board_container_id in( " + mBoardClass_id + ")) and mc.container_id  IN (SELECT repository_container_id FROM repository_board_tagging  WHERE board_container_id in( select rack_id from resource_rack where parent_path like '%" + escapeQuotes(mAnimationFolderPath) + "%')) and mc.service_id IN(" + serviceIds + ") and (lcr.rack_id = 1 or lcr.rack_id =" + GlobalAppClass.getInstance().objBoardClassBean.getmBoard_id() + ") AND mc.status=1 and s.status=1 group by 1";
        printLog(sqlQuery);
        return sqlQuery;
    }


    /**
     * Searches CRS keywords for keyword among contents under mAnimationFolderPath and in the
     * services of mTitleId. The inner joins to content_crs and crs_master mean only content with
     * an active CRS is returned. GROUP BY cc.crs_id gives one row per CRS, sorted by title.
     */
    public String getSeachAnimation(String mTitleId, String keyword, String mAnimationFolderPath, String text) {
        LogEm.e("Em", "::::::::::::::::::Seach Animation::::::::::::::::::");
        sqlQuery = "select CASE WHEN mc1.content_id IS NULL THEN mc.content_id ELSE mc1.content_id END AS content_id, cm.crs_id, cm.crs_title from main_content mc join services s on mc.service_id = s.service_id join content_crs cc on mc.content_id=cc.content_id join crs_master cm on cc.crs_id = cm.crs_id left join main_content mc1 on mc.content_id = mc1.translated_id left join language_country_rack lcr on lcr.id=mc.language_country_id left join language_country_rack lcr1 on lcr1.id=mc1.language_country_id where mc.container_id IN (SELECT repository_container_id FROM repository_board_tagging WHERE board_container_id in( select rack_id from resource_rack where parent_path like '%" + escapeQuotes(mAnimationFolderPath) + "%')) and mc.service_id IN(" + mTitleId + ") and (lcr.rack_id = 1 or lcr.rack_id = " + GlobalAppClass.getInstance().objBoardClassBean.getmBoard_id() + ") and cm.crs_keyword like '%" + escapeQuotes(keyword) + "%' AND mc.status=1 and s.status=1 and cm.status=1 and cc.status=1 group by cc.crs_id order by cm.crs_title";
        printLog(sqlQuery);
        return sqlQuery;
    }


    /**
     * Returns the header of one paper (marks, time, instructions, type) when its status is 1.
     */
    public String getPaperTypeServiceDetails(int mLoadPaperId) {
        sqlQuery = "select paper_id, paper_name, content_id, max_marks, max_time, instruction, type  from paper_master where paper_id = " + mLoadPaperId + " and status = 1;";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Pivots the answers rows into one row per question. Each MAX(CASE ...) picks the single
     * non-NULL value for one answer_order. Answers with order 1 to 4 fill option1 to option4 and
     * ans_option_id1 to ans_option_id4. A missing order gives NULL, and orders above 4 do not
     * appear.
     */
    public String getAllQuestionOptions(String question_ids) {
        sqlQuery = "SELECT question_id, MAX(CASE WHEN answer_order = 1 THEN answer END) as option1,\tMAX(CASE WHEN answer_order = 2 THEN answer END) as option2,\tMAX(CASE WHEN answer_order = 3 THEN answer END) as option3,\tMAX(CASE WHEN answer_order = 4 THEN answer END) as option4,\tMAX(CASE WHEN answer_order = 1 THEN answer_id END) as ans_option_id1, MAX(CASE WHEN answer_order = 2 THEN answer_id END) as ans_option_id2,\tMAX(CASE WHEN answer_order = 3 THEN answer_id END) as ans_option_id3, MAX(CASE WHEN answer_order = 4 THEN answer_id END) as ans_option_id4\tFROM `answers` where question_id IN(" + question_ids + ") group by question_id";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Returns one row per active option of one question, in answer_order.
     */
    public String getQuestionOptions(int question_id) {
        sqlQuery = "select answer_id, question_id, answer, answer_order from answers where question_id = " + question_id + " and status = 1 order by answer_order;";
        printLog(sqlQuery);
        return sqlQuery;
    }


    /**
     * Returns the child questions of a parent question. ques_marks is selected twice, so the
     * result has two columns of that name.
     */
    public String getAllPaperSectionQuestionsDiscript(int getParent_section_id) {

        sqlQuery = "select question_id,question_teacher_desc,ques_marks,question_language,question,ques_marks,question_type_master_id  from questions where parent_question_id ="
                + getParent_section_id;
        printLog(sqlQuery);
        return sqlQuery;
    }


    /**
     * Returns the correct answers of one question through question_answer. A question with several
     * correct answers gives several rows.
     */
    public String getQuesRightAnswer(int childId) {

        sqlQuery = "select qa.question_answer_id,qa.question_id,qa.answer_id,ans.answer,ans.ans_type,ans.answer_order from question_answer qa join answers ans on ans.answer_id = qa.answer_id where qa.question_id = "
                + childId + ";";
        printLog(sqlQuery);
        return sqlQuery;
    }


    /**
     * Repeats the question text, marks and teacher description on each row, one row per correct
     * answer.
     */
    public String getSeletedQuesAnswer(int question_id) {
        sqlQuery = "select qq.question, qq.ques_marks,  qq.question_teacher_desc, ans.answer_id, ans.question_id, ans.answer, ans.ans_type, ans.answer_order from question_answer qa join answers ans on ans.answer_id = qa.answer_id join questions qq on qq.question_id=qa.question_id where qa.question_id = "
                + question_id + ";";
        printLog(sqlQuery);
        return sqlQuery;
    }


    /**
     * GROUP BY section_name collapses active sections that share a name into one row, so only one
     * of their ids is returned.
     */
    public String getAllPaperSection(int paper_id) {
        sqlQuery = "select paper_section_id, paper_id, section_name,  sub_grp from paper_sections where paper_id = " + paper_id + " and status = 1 group by section_name;";
        printLog(sqlQuery);
        return sqlQuery;
    }


    /**
     * psq.question_id is matched against content_question_media.content_id, so it holds a content
     * id. The LEFT JOINs keep section entries whose content has no question row, with NULL
     * question fields.
     */
    public String getAllPaperSectionQuestions(int paper_section_id) {
        sqlQuery = "select  q.question_id,q.question_teacher_desc, psq.section_question_order, psq.section_question_marks,q.question, q.ques_marks, q.question_type_master_id,mc.language  from paper_section_questions psq left join content_question_media cqm on cqm.content_id = psq.question_id left join questions q on cqm.question_id = q.question_id left join main_content mc on cqm.content_id = mc.content_id where psq.status=1 and psq.paper_section_id = " + paper_section_id + " order by psq.`section_question_order`;";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Does the same for several sections at once. Rows sort only by section_question_order, so
     * questions from different sections interleave when their orders coincide.
     */
    public String getAllPaperSectionQuestionsForDemoMcq(String paper_section_ids) {
        sqlQuery = "select  q.question_id,q.question_teacher_desc, psq.section_question_order, psq.section_question_marks,q.question, q.ques_marks, q.question_type_master_id,mc.language  from paper_section_questions psq left join content_question_media cqm on cqm.content_id = psq.question_id left join questions q on cqm.question_id = q.question_id left join main_content mc on cqm.content_id = mc.content_id where psq.status=1 and psq.paper_section_id IN (" + paper_section_ids + " ) order by psq.`section_question_order`;";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Returns the active question-media links for the given content ids, giving the question ids
     * behind each content.
     */
    public String getAllQuestionsIdsForQuestionType(String content_id) {
        sqlQuery = "select question_id,content_question_media_id,content_id,media_id from content_question_media where content_id IN(" + content_id + ") and status=1;";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Returns full question rows sorted by question type and then marks. The LEFT JOIN keeps
     * questions with no type master, which sort with a NULL type.
     */
    public String getAllQuestionsForQuestionType(String question_ids) {
        sqlQuery = "select * from questions q left join question_type_master qtm on qtm.question_type_master_id = q.question_type_master_id where q.question_id IN(" + question_ids + ") order by qtm.question_type, q.ques_marks;";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Returns the children of a rack, with the client_status and status values supplied by the
     * caller, in rack order.
     */
    public String getBoardClassSubjects(int board_class_id_, int client_status_, int status_) {
        sqlQuery = "select * from resource_rack rr join rack_name rn on rr.rack_name_id = rn.rack_name_id where rr.rack_container_id=" + board_class_id_ + " and rr.client_status=" + client_status_ + " and rr.status=" + status_ + " order by rr.`order`";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * When Constants.ISDEMOTAB is 1 or 2, returns all children whatever their status, higher
     * client_status first, then by order and name. Otherwise it returns only children with both
     * statuses 1, sorted by name alone.
     */
    public String getBoardClassSubjectLevels(int board_class_subject_id) {
        if (Constants.ISDEMOTAB == 1 || Constants.ISDEMOTAB == 2) {
            sqlQuery = "select * from resource_rack rr join rack_name rn on rr.rack_name_id = rn.rack_name_id where rr.rack_container_id=" + board_class_subject_id + " order by rr.client_status desc,rr.`order`,rn.name";
        } else {
            sqlQuery = "select * from resource_rack rr join rack_name rn on rr.rack_name_id = rn.rack_name_id where rr.rack_container_id=" + board_class_subject_id + " and rr.client_status=1 and rr.status=1 order by rn.name";
        }
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * The id is spliced unquoted into bcs_id =, so it must be numeric. Chapters sort by
     * chapter_order, then by name.
     */
    public String getBoardClassSubjectChapters(String board_class_subject_level_id) {
        sqlQuery = "select * from board_class_subject_chapters where bcs_id = " + board_class_subject_level_id + " and status = 1 order by chapter_order,chapter_name;";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Unions three selects: services of chapter containers (container_type 1) in the chapter,
     * subject containers (container_type 3) whose chapter_id list contains the chapter, and every
     * subject container of type 3. The pattern '%,12,%' matches ",5,12,9," but not ",112,", so
     * chapter_id must be stored with commas around each id. UNION removes duplicate service ids
     * across the three parts.
     */
    public String getAllServiceIdsOfChapters(String board_class_subject_chapter_id_for_content_details, String board_class_subject_id_content) {
        sqlQuery = "select service_id from main_content where container_id = " + board_class_subject_chapter_id_for_content_details + " and container_type = 1 and status=1 union select service_id from main_content where container_id = " + board_class_subject_id_content + " and chapter_id like '%," + escapeQuotes(board_class_subject_chapter_id_for_content_details) + ",%' and container_type = 3 and status=1 union select service_id from main_content where container_id = " + board_class_subject_id_content + " and container_type = 3 and status=1 group by service_id;";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Returns a single row with one count. The WHERE clause requires q.question_type=1 and
     * q.status=1, so contents without questions are not counted, even though the join is a LEFT
     * JOIN.
     */
    public String getNumberOfQuestionsInMCQandQuiz(String board_class_subject_chapter_id) {
        sqlQuery = "select count(q.question_id) from main_content mc left join questions q on mc.content_id = q.content_id where mc.container_id=" + board_class_subject_chapter_id + " and mc.container_type=1 and q.question_type=1 and mc.status=1 and q.status=1 ";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Returns master services whose status is 1 or 3 and whose level equals service_level_id,
     * sorted by service_order.
     */
    public String getMasterServicesForDashBoard(String master_service_ids, String service_level_id) {
        sqlQuery = "select * from master_services where service_id in (" + master_service_ids + ") and ( status = 1 OR status=3 ) and service_level_id=" + service_level_id + " order by service_order;";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Logs at info level with the "Message :" prefix; callers log every query text through this
     * method.
     */
    private void printLog(String log) {
        Log.i(STR_TAG, "Message :" + log);
    }

    // Doubles single quotes so free text can sit inside an SQL string literal
    private String escapeQuotes(String text) {
        // For example, O'Brien becomes O''Brien. A null argument stays null and is later
        // concatenated as the text null.
        return text == null ? null : text.replace("'", "''");
    }

    /**
     * Uses the same CRS file query as the legacy branch of getCrsMediaFile, including the track
     * check. The id string is spliced without quotes.
     */
    public String getCrsPAth(String spacesCrsIdString) {
        sqlQuery = "select cm.crs_id AS crs_id,cm.crs_keyword AS keywords,cm.crs_description AS description,cf.file_id AS file_id,cf.file_path AS file_path,cm.created_by AS created_by,ct.type_id AS type_id,cg.group_id AS group_id,ct.type_name AS type_name,cg.group_name AS group_name,cm.language_id AS language_id   from crs_master cm  join crs_file cf  join crs_group cg join crs_type ct join track tk  where 1   and cm.crs_id=tk.crs_lms_id  and tk.track_status='true'  and tk.type='qc'  and cm.crs_id = cf.crs_id  and cm.crs_id = " + spacesCrsIdString + " and cg.group_id = cm.group_id and ct.type_id = cg.type_id and cm.status = 1  and cf.status = 1 and cg.status = 1 and ct.status = 1";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Returns one active rack with its name, container and type. The rackid string is spliced
     * unquoted.
     */
    public String getSelectedSubjectChapterTopic(String rackid) {
        sqlQuery = "select rr.rack_id,rn.rack_name_id,rn.name, rr.rack_container_id, rr.rack_type_id, rr.rack_name_id   from resource_rack rr join rack_name rn on rr.rack_name_id =rn.rack_name_id where rr.rack_id=" + rackid + " and rr.client_status=1 and rr.status=1 order by rr.`order`";
        printLog(sqlQuery);
        return sqlQuery;
    }


    /**
     * Matches plan_date against today's date, formatted as yyyy-MM-dd on the device clock, and
     * excludes rows with status 5. This method does not call printLog.
     */
    public String getAllScheduleData(String licenseId) {
        sqlQuery = "select * from t_lesson_plan where plan_date ='"
                + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "' and license_id = '" + escapeQuotes(licenseId) + "' and status !=5";
        return sqlQuery;
    }


    /**
     * Wraps today's date in the SQL Date() function, matches plan_time as an exact string, and
     * excludes status 5.
     */
    public String getAllScheduleDataFormDate(String licenseId, String plan_date, String plan_time) {
        sqlQuery = "select * from t_lesson_plan where plan_date = Date('" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "') and plan_time ='" + escapeQuotes(plan_time) + "' and  license_id = '" + escapeQuotes(licenseId) + "' and status !=5";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Returns every lesson plan of the license except those with status 5, for any date. This
     * method does not call printLog.
     */
    public String getAllScheduleDataDetails(String license_id) {
        new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        sqlQuery = "select * from t_lesson_plan where  license_id = '" + escapeQuotes(license_id) + "' and status !=5";
        return sqlQuery;
    }


    /**
     * The inner query keeps active racks of type 5 whose name contains the keyword. The outer
     * ORDER BY on name like 'keyword%' desc puts names that start with the keyword first. For
     * example, "cell" ranks "Cell division" (match, 1) above "Animal cell" (0).
     */
    public String getSearchedKeywordData(String charSequence) {
        String keyword = escapeQuotes(charSequence);
        sqlQuery = "select * from (select rr.parent_path ,rack_id,rn.name, rr.rack_container_id, rr.rack_type_id, rr.rack_name_id  from resource_rack rr join rack_name rn on rr.rack_name_id = rn.rack_name_id where name like '%" + keyword + "%' and rr.client_status=1 and rr.status=1 and rr.rack_type_id='5' order by rn.name)   order by name like '" + keyword + "%' desc";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Works like getContentFileMedia, but takes template_id from master_files instead of the
     * service and adds the content id to each row.
     */
    public String getContentTemplateDetailFromMasterFiles(int content_id) {
        sqlQuery = "select fm.content_id,mf.file_path, mf.file_id, m.media_name,  mf.template_id,mf.file_type_id from content_file_media fm join master_files mf on mf.file_id = fm.file_id join media m on m.media_id = fm.media_id join master_file_types mft on mf.file_type_id = mft.file_type_id   join main_content mc on mc.content_id = fm.content_id   join services s on mc.service_id = s.service_id where fm.content_id = " + content_id + " and m.status=1 and fm.status=1 and mft.status=1;";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Returns one row per repository service configured for the paper. ques_count counts active
     * content rows of that service, with each content counted once per joined action-3 log row.
     * LEFT JOINs keep services that have no content, with a count of 0.
     */
    public String getJEESctConfig(int modelPaperId) {
        LogEm.e("Em", ":::::::::::::::All Content Ids for QnA:::::::::::::::");
        sqlQuery = "SELECT jpm.paper_id, jpm.container_id, jpm.service_id, jpm.total_questions, jpm.total_marks, jpm.paper_name, jpm.isprogressive, jpsc.*, count(mc.content_id) AS ques_count" +
                " FROM jee_paper_master jpm" +
                " LEFT Join jee_paper_service_config  jpsc ON jpsc.jee_paper_master_id =  jpm.paper_id" +
                " LEFT JOIN main_content mc on mc.service_id = jpsc.repository_service_id AND mc.status = 1 " +
                " LEFT join content_logs cl on cl.content_id = mc.content_id AND cl.action = 3 AND cl.status = 1  " +
                " WHERE jpm.status = 1 AND jpm.paper_id = " + modelPaperId +
                " GROUP BY  jpsc.repository_service_id  ";

        printLog(sqlQuery);
        return sqlQuery;
    }


    /**
     * Lists a paper's container time limits and per-service question counts and marks. Each
     * container config is paired with each service config, so the result has the product of the
     * two counts.
     */
    public String getJEESctConfigMokeTest(int modelPaperId) {
        LogEm.e("Em", ":::::::::::::::All Content Ids for QnA:::::::::::::::");
        sqlQuery = "SELECT jpm.paper_id ,jpm.total_questions,jpm.total_marks,jpm.paper_name,jpm.configuration,\n" +
                "                jpcc.container_id,jpcc.container_time,\n" +
                "                jpsc.repository_service_id,jpsc.no_of_questions,jpsc.marks,jpsc.neg_marks,jpsc.partial_marks FROM jee_paper_master jpm \n" +
                "                Left Join jee_paper_container_config jpcc on jpcc.jee_paper_master_id =  jpm.paper_id\n" +
                "                left join jee_paper_service_config jpsc on jpsc.jee_paper_master_id =  jpm.paper_id\n" +
                "                WHERE jpm.status = 1 AND jpm.paper_id in (" + modelPaperId + ")";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Picks up to numOfQues random questions of the repository service that have the given marks
     * and are tagged to racks in containerIds. It skips questions already in jee_mcq for user 1 on
     * this paper with score status 1, 2 or 4. group_concat returns the ids in one allIds column as
     * a single comma-separated string.
     */
    public String getJEEMainSCTQuestionIs(int modelPaperId, String repositoryServiveId, String containerIds, int ques_marks, int numOfQues) {
        LogEm.e("Em", ":::::::::::::::All Content Ids for QnA:::::::::::::::");
        sqlQuery = "select group_concat(question_id)  as allIds from questions where question_id IN(SELECT  q.question_id\n" +
                "                FROM main_content mc  \n" +
                "                JOIN repository_board_tagging rbt on rbt.repository_container_id = mc.container_id\n" +
                "                join resource_rack rr on rr.rack_id = rbt.board_container_id\n" +
                "                JOIN content_question_media cqm ON mc.content_id = cqm.content_id \n" +
                "                JOIN questions q ON cqm.question_id = q.question_id \n" +
                "                JOIN content_logs cl ON mc.content_id = cl.content_id \n" +
                "                WHERE mc.status = 1 AND cl.action = 3 and cl.status = 1 \n" +
                "                AND mc.service_id = " + repositoryServiveId + " AND q.question_id NOT IN (SELECT distinct jm.question_id FROM\n" +
                "                 jee_details jd \n" +
                "                 INNER JOIN  jee_mcq jm on jd.id = jm.jee_details_id\n" +
                "                 INNER JOIN jee_mcq_score jms ON jm.jee_key = jms.jee_key\n" +
                "                 WHERE jd.user_id =" + "1" + " and jd.paper_id = " + modelPaperId + " and  jm.container_id IN (" + containerIds + ") and jms\n" +
                ".status in (1,2,4)) AND q.ques_marks = " + ques_marks +
                " AND rr.rack_id IN (" + containerIds + ") GROUP BY q.question_id ORDER by random\n" +
                "()  LIMIT " + numOfQues + ")\n";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Uses the same filters as getJEEMainSCTQuestionIs but with no LIMIT. It returns one row per
     * qualifying question in random order instead of a concatenated string.
     */
    public String getJEEAdvanceSCTQuestionIs(int modelPaperId, String repositoryServiveId, String containerIds, int ques_marks, int numOfQues) {
        LogEm.e("Em", ":::::::::::::::All Content Ids for QnA:::::::::::::::");
        sqlQuery = "SELECT  q.question_id\n" +
                "                FROM main_content mc  \n" +
                "                JOIN repository_board_tagging rbt on rbt.repository_container_id = mc.container_id\n" +
                "                join resource_rack rr on rr.rack_id = rbt.board_container_id\n" +
                "                JOIN content_question_media cqm ON mc.content_id = cqm.content_id \n" +
                "                JOIN questions q ON cqm.question_id = q.question_id \n" +
                "                JOIN content_logs cl ON mc.content_id = cl.content_id \n" +
                "                WHERE mc.status = 1 AND cl.action = 3 and cl.status = 1 \n" +
                "                AND mc.service_id = " + repositoryServiveId + " AND q.question_id NOT IN (SELECT distinct jm.question_id FROM\n" +
                "                 jee_details jd \n" +
                "                 INNER JOIN  jee_mcq jm on jd.id = jm.jee_details_id\n" +
                "                 INNER JOIN jee_mcq_score jms ON jm.jee_key = jms.jee_key\n" +
                "                 WHERE jd.user_id =" + "1" + " and jd.paper_id = " + modelPaperId + " and  jm.container_id IN (" + containerIds + ") and jms\n" +
                ".status in (1,2,4)) AND q.ques_marks = " + ques_marks +
                " AND rr.rack_id IN (" + containerIds + ") GROUP BY q.question_id ORDER by random\n" +
                "() ";
        printLog(sqlQuery);
        return sqlQuery;
    }


    /**
     * mContentIds is matched against question ids, not content ids. The service filter sits inside
     * the container subquery, where mc refers to the outer row. rr1 is the parent of the tagged
     * rack and supplies subject_id and subject_name. GROUP BY cc.question_id gives one row per
     * question.
     */
    public String getAllQuestionForIITJee(String mContentIds, String mTitleId, String boardClass_id) {
        sqlQuery = "select rr1.rack_id as subject_id,rn1.name as subject_name,rn.name,rn.name, s.service_name, cc.question_id, q.question,q.ques_marks,q.question_teacher_desc from main_content mc join services s on mc.service_id = s.service_id join content_question_media cc on mc.content_id=cc.content_id \n" +
                "join questions q on q.question_id = cc.question_id\n" +
                " join  repository_board_tagging rbt on rbt.repository_container_id = mc.container_id join resource_rack rr  on rr.rack_id = rbt.board_container_id  join rack_name rn on rn.rack_name_id = rr.rack_name_id  join resource_rack rr1  on rr1.rack_id = rr.rack_container_id   join rack_name rn1 on rn1.rack_name_id = rr1.rack_name_id  where mc.container_id IN (SELECT repository_container_id FROM repository_board_tagging WHERE board_container_id in(" + boardClass_id + ") and mc.service_id IN(" + mTitleId + ")) and mc.status=1 and s.status=1 and cc.status=1 and cc.question_id IN(" + mContentIds + ") group by cc.question_id";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Builds the same four-option pivot as getAllQuestionOptions, but without logging.
     */
    public String getAllQuestionOptionsForIITJee(String questions_ids) {
        sqlQuery = "SELECT question_id, MAX(CASE WHEN answer_order = 1 THEN answer END) as option1,\tMAX(CASE WHEN answer_order = 2 THEN answer END) as option2,\tMAX(CASE WHEN answer_order = 3 THEN answer END) as option3,\tMAX(CASE WHEN answer_order = 4 THEN answer END) as option4,\tMAX(CASE WHEN answer_order = 1 THEN answer_id END) as ans_option_id1, MAX(CASE WHEN answer_order = 2 THEN answer_id END) as ans_option_id2,\tMAX(CASE WHEN answer_order = 3 THEN answer_id END) as ans_option_id3, MAX(CASE WHEN answer_order = 4 THEN answer_id END) as ans_option_id4\tFROM `answers` where question_id IN(" + questions_ids + ") group by question_id";
        return sqlQuery;
    }

    /**
     * Produces the same text as getAllQuestionOptionsForIITJee.
     */
    public String getAllQuestionOptionsForIITJeeForAdaptiveOrder(String questions_ids) {
        sqlQuery = "SELECT question_id, MAX(CASE WHEN answer_order = 1 THEN answer END) as option1,\tMAX(CASE WHEN answer_order = 2 THEN answer END) as option2,\tMAX(CASE WHEN answer_order = 3 THEN answer END) as option3,\tMAX(CASE WHEN answer_order = 4 THEN answer END) as option4,\tMAX(CASE WHEN answer_order = 1 THEN answer_id END) as ans_option_id1, MAX(CASE WHEN answer_order = 2 THEN answer_id END) as ans_option_id2,\tMAX(CASE WHEN answer_order = 3 THEN answer_id END) as ans_option_id3, MAX(CASE WHEN answer_order = 4 THEN answer_id END) as ans_option_id4\tFROM `answers` where question_id IN(" + questions_ids + ") group by question_id";
        return sqlQuery;
    }

    /**
     * Returns every question_answer row for one question id, one row per correct answer.
     */
    public String getAllQuestionRightOptionsForIITJee(String questions_id) {
        sqlQuery = "select * from question_answer where question_id = " + questions_id;
        return sqlQuery;

    }


    /**
     * Returns the top-level sections of a paper (parent_paper_section_id 0) with status 1,
     * collapsed by section name.
     */
    public String getAllPaperSectionIITJEE(int model_paperId) {

        sqlQuery = "select * from paper_sections where paper_id = " + model_paperId + " and status = 1 and  parent_paper_section_id = 0   group by section_name;";
        printLog(sqlQuery);
        return sqlQuery;


    }

    /**
     * Returns the questions of every active child section under the given parent section, in
     * section_question_order.
     */
    public String getAllQuestionPaperServiceIITJEE(int paper_section_id) {

        sqlQuery = "select  q.question_id,q.question_teacher_desc, psq.section_question_order, psq.section_question_marks,q.question, q.ques_marks, q.question_type_master_id,mc.language  from paper_section_questions psq left join content_question_media cqm on cqm.content_id = psq.question_id left join questions q on cqm.question_id = q.question_id left join main_content mc on cqm.content_id = mc.content_id where psq.status=1 and psq.paper_section_id in (select  paper_section_id  from paper_sections where parent_paper_section_id  = " + paper_section_id + " and status = 1 )  order by psq.`section_question_order`;";

        printLog(sqlQuery);
        return sqlQuery;
    }


    /**
     * inOperator is inserted verbatim between q.question_id and the parenthesised id list, so it
     * must be a membership operator such as IN or NOT IN. The query picks active, logged questions
     * of the services tagged to the given racks, adds difficulty when it exists, and returns at
     * most 90 in random order.
     */
    public String getAllQuestionForIITJeeAdaptive(String serviceids, String rankcontainerid, String questionIds, String inOperator) {
        sqlQuery = "SELECT s.service_name ,q.question_id,q.question,q.question_teacher_desc,q.ques_marks,dm.difficulty_name,dm.difficulty_master_id,rr.rack_id,mc.service_id FROM main_content mc JOIN repository_board_tagging rbt on rbt.repository_container_id = mc.container_id join resource_rack rr on rr.rack_id = rbt.board_container_id JOIN content_question_media cqm ON mc.content_id = cqm.content_id JOIN questions q ON cqm.question_id = q.question_id JOIN content_logs cl ON mc.content_id = cl.content_id LEFT JOIN difficulty_master dm ON dm.difficulty_master_id = q.difficulty_master_id\n" +
                "left join services s on mc.service_id = s.service_id\n" +
                " WHERE mc.status = 1 AND cl.action = 3 and cl.status = 1 AND mc.service_id in(" + serviceids + ") AND q.question_id " + inOperator + " (" + questionIds + ")  and  rr.rack_id In (" + rankcontainerid + ") GROUP BY q.question_id ORDER by random() LIMIT 90;";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Uses the content-with-titles query shape of getAllContentIds with explicit containers,
     * service and rank. It returns only the ids, service and paper columns.
     */
    public String getPreviousYearPaperIds_IITJEE(int selectionMainSubject, int rank_container_id, String mSelfContainerIds) {
        sqlQuery = "select mc.content_id, sr.service_name, sr.service_type, pm.paper_id,pm.status from main_content mc  join services sr on sr.service_id = mc.service_id  left join content_lms cl on mc.content_id = cl.content_id left join lms lm on lm.lms_id = cl.lms_id left join type_details td on  mc.content_id = td.content_id  left join paper_master pm on  mc.content_id = pm.content_id  left join content_crs cc on mc.content_id =cc.content_id left join crs_master cm on cc.crs_id = cm.crs_id left join content_language_country clc on mc.content_id = clc.content_id left join language_country_rack lcr on lcr.id=clc.language_country_id  where mc.container_id IN(" + mSelfContainerIds + ") and mc.service_id IN(" + selectionMainSubject + ") and (lcr.rack_id = 1 or lcr.rack_id =" + rank_container_id + ") and mc.status=1 and sr.status=1 and NOT (td.description IS NULL and cm.crs_title IS NULL and pm.paper_name IS NULL and lm.title IS NULL) group by 1 order by td.description,cm.crs_title,pm.paper_year desc, pm.`set`";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Returns the questions of papers in main_test_paper_id that are tagged to the given boards,
     * taken only from child sections (parent_paper_section_id not 0). Title joins paper_name with
     * the count of question ids in each group, written as "name (n question(s))". Grouping by
     * question and child question gives one row per pair.
     */
    public String getPreviousYearPaperQuestionIds_IITJEE(String main_test_paper_id, String selected_board_and_rank) {

        sqlQuery = "SELECT cqm.question_id, pm.paper_year, pm.paper_id, (pm.paper_name || ' (' || count(cqm.question_id) ||' question(s))' )as Title, pm.max_marks, pm.max_time, pm.'set', pm.instruction FROM paper_master pm LEFT JOIN paper_sections ps ON pm.paper_id = ps.paper_id JOIN paper_section_questions psq ON ps.paper_section_id = psq.paper_section_id AND psq.status = 1 JOIN main_content mc ON psq.question_id = mc.content_id JOIN content_question_media cqm ON mc.content_id = cqm.content_id JOIN questions q ON cqm.question_id = q.question_id JOIN content_logs cl ON mc.content_id = cl.content_id LEFT JOIN questions chq ON chq.parent_question_id = q.question_id LEFT join repository_board_tagging rbt ON rbt.repository_container_id=mc.container_id WHERE mc.status = 1 AND cl.action = 3 and cl.status = 1 AND pm.paper_id IN (" + main_test_paper_id + ") AND rbt.board_container_id IN (" + selected_board_and_rank + ")AND ps.parent_paper_section_id !=0 group by  cqm.question_id, chq.question_id;";

        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Returns one row per question, option and correct-answer combination. ryt_ans holds the
     * correct answer id, so a caller compares it with answer_id to mark the right option.
     */
    public String getPreviousYearPaperQuestionDetails_IITJEE(String mQuestion_id_) {

        sqlQuery = "select ques.question_id, ques.question, ques.question_type_master_id, ques.question_teacher_desc, ans.answer_id, ans.answer, ans.ans_type, qtm.question_type, qna.answer_id AS ryt_ans from questions ques LEFT JOIN answers ans ON ques.question_id = ans.question_id LEFT JOIN question_type_master qtm ON ques.question_type_master_id = qtm.question_type_master_id LEFT JOIN question_answer qna ON ques.question_id = qna.question_id where ques.question_id IN (" + mQuestion_id_ + ");";
        printLog(sqlQuery);
        return sqlQuery;

    }

    /**
     * Returns distinct ids of active, logged four-mark questions of the services tagged to the
     * given racks. LIMIT 30 has no ORDER BY, so which 30 come back depends on the database.
     */
    public String getAllQuestionIdsForMoke(String moke_content_ids_, String rank_id_) {
        sqlQuery = "SELECT  distinct q.question_id FROM main_content mc  JOIN repository_board_tagging rbt on rbt.repository_container_id = mc.container_id join resource_rack rr on rr.rack_id = rbt.board_container_id JOIN content_question_media cqm ON mc.content_id = cqm.content_id  JOIN questions q ON cqm.question_id = q.question_id JOIN content_logs cl ON mc.content_id = cl.content_id WHERE mc.status = 1 AND cl.action = 3 and cl.status = 1 AND mc.service_id in(" + moke_content_ids_ + ")  AND q.ques_marks = 4 AND rr.rack_id IN (" + rank_id_ + ")   LIMIT 30 ";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * The int id is wrapped in quotes, so 3 becomes '3'.
     */
    public String getRackName(int rack_type_id) {
        sqlQuery = "select * from rack_type where rack_type_id = '" + rack_type_id + "';";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * tableName is spliced without quotes or escaping, so it must be a valid table name. The ids
     * are compared as quoted literals.
     */
    public String getTestProgress(int rack_id, int rack_type_id, String tableName) {
        sqlQuery = "select test_progress_self, test_progress_child from " + tableName + " where rack_id = '" + rack_id + "' and rack_type_id = '" + rack_type_id + "'";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Reads the self and child learn and practice progress for one rack and type from the named
     * table.
     */
    public String getLearnPracticeProgress(int rack_id, int rack_type_id, String tableName) {
        sqlQuery = "select learn_progress_self,learn_progress_child,practice_progress_self,practice_progress_child from " + tableName + " where rack_id = '" + rack_id + "' and rack_type_id = '" + rack_type_id + "'";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Reads all six progress columns with their keys for one rack and type.
     */
    public String getProgress(int rack_id, int rack_type_id, String tableName) {
        sqlQuery = "select rack_id,rack_type_id,learn_progress_self,learn_progress_child,practice_progress_self,practice_progress_child,test_progress_self, test_progress_child from " + tableName + " where rack_id = '" + rack_id + "' and rack_type_id = '" + rack_type_id + "'";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Reads the stored play time of one service within a rack and type.
     */
    public String getIndividualServiceTime(int rack_id, int rack_type_id, String tableName, int service_id) {
        sqlQuery = "select total_time from " + tableName + " where rack_id = '" + rack_id + "' and rack_type_id = '" + rack_type_id + "' and service_id='" + service_id + "';";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * serviceGroup is escaped because it sits inside a quoted literal; the numeric keys are quoted
     * as written.
     */
    public String getServiceGroupProgress(int rack_id, int rack_type_id, String tableName, String serviceGroup) {
        sqlQuery = "select progress,total_count from " + tableName + " where rack_id = '" + rack_id + "' and rack_type_id = '" + rack_type_id + "' and service_group='" + escapeQuotes(serviceGroup) + "';";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Returns the self progress values of every row in the named table whose parent is parentId.
     */
    public String getMyProgress(String tableName, int parentId) {
        sqlQuery = "select parent_rack_id,learn_progress_self,practice_progress_self,test_progress_self from " + tableName + " where parent_rack_id = '" + parentId + "';";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Returns every child rack row of rackId; callers count the rows themselves.
     */
    public String getChildCount(int rackId) {
        sqlQuery = "select * from resource_rack where rack_container_id = '" + rackId + "';";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Returns any row for this rack, which callers use to decide between insert and update.
     */
    public String checkMainRecordsExistence(String tableName, int rack_id_key) {
        sqlQuery = "SELECT * FROM " + tableName + " WHERE rack_id='" + rack_id_key + "';";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * columnToUpdate is spliced as a bare column name. A float prints through Java's string
     * conversion, so 0.5f becomes '0.5' and 75f becomes '75.0'.
     */
    public String updateMainProgress(String tableName, String columnToUpdate, int rack_id_key, float progress, int testProgressStatus) {
        sqlQuery = "UPDATE " + tableName + " SET " + columnToUpdate + "='" + progress + "', test_progress_status='" + testProgressStatus + "' WHERE rack_id='" + rack_id_key + "';";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Checks for a row matching rack, type and service together, the composite key used by the two
     * raw update methods.
     */
    public String checkRawRecordsExistence(String tableName, int rack_id_key, int rack_type_id_key, int service_id_key) {
        sqlQuery = "SELECT * FROM " + tableName + " WHERE rack_id='" + rack_id_key + "' and rack_type_id='" + rack_type_id_key + "' and service_id='" + service_id_key + "';";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Writes progress and play time for one rack, type and service row. mPlayTime is escaped
     * because it sits in a quoted literal.
     */
    public String updateRawLearnPracticeTable(String tableName, float progress, String mPlayTime, int rack_id_key, int rack_type_id_key, int service_id_key) {
        sqlQuery = "UPDATE " + tableName + " SET progress='" + progress + "',total_time='" + escapeQuotes(mPlayTime) + "' WHERE rack_id='" + rack_id_key + "' and rack_type_id='" + rack_type_id_key + "' and service_id='" + service_id_key + "';";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Writes only progress for one rack, type and service row.
     */
    public String updateRawTestTable(String tableName, float progress, int rack_id_key, int rack_type_id_key, int service_id_key) {
        sqlQuery = "UPDATE " + tableName + " SET progress='" + progress + "' WHERE rack_id='" + rack_id_key + "' and rack_type_id='" + rack_type_id_key + "' and service_id='" + service_id_key + "';";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Overwrites all three child progress values and test_progress_status on the parent rack's row
     * with the values given.
     */
    public String updateParentProgress(String tableName, float learn_progress_child, float practice_progress_child, float test_progress_child, int parent_rack_id_key, int testProgressStatus) {
        sqlQuery = "UPDATE " + tableName + " SET learn_progress_child='" + learn_progress_child + "', practice_progress_child='" + practice_progress_child + "', test_progress_child='" + test_progress_child + "', test_progress_status='" + testProgressStatus + "' WHERE rack_id='" + parent_rack_id_key + "';";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * Returns the self and child progress of every row under a parent rack.
     */
    public String getSelfProgress(String tableName, int parent_rack_id_key) {
        sqlQuery = "select parent_rack_id,learn_progress_self,practice_progress_self,test_progress_self, learn_progress_child,practice_progress_child,test_progress_child from " + tableName + " where parent_rack_id = '" + parent_rack_id_key + "';";
        printLog(sqlQuery);
        return sqlQuery;
    }

    /**
     * When value is 1, the SELECT adds a computed learn_progress equal to self plus child, and the
     * WHERE compares learn_progress with the threshold. When value is 0, learn_progress_self alone
     * is compared. Both require test_progress_status 1. Any other value leaves sqlQuery as the
     * previous call set it.
     */
    public String getImprovementArea(String tableName, int parentRackId, int learn_progress, int value) {

        if (value == 1) {
            sqlQuery = "select *,(learn_progress_self+learn_progress_child) as learn_progress from " + tableName + " where learn_progress <='" + learn_progress + "' and parent_rack_id='" + parentRackId + "' and test_progress_status = '1';";
        } else if (value == 0) {
            sqlQuery = "select * from " + tableName + " where learn_progress_self <='" + learn_progress + "' and parent_rack_id='" + parentRackId + "' and test_progress_status = '1';";
        }
        printLog(sqlQuery);
        return sqlQuery;
    }
    /**
     * Builds the query in a local variable, so sqlQuery is not touched. The WHERE conditions on
     * ntqs.status and ntqsc.status reject the NULLs that a missing match would produce, so tests
     * without configured services or difficulty rows return nothing. Rows sort by service display
     * order, then difficulty order.
     */
    public String getCommonTestConfig(String examRackId, String serviceId, String rackTypId) {
        String query = "SELECT ntm.test_name,ntm.service_id as master_service_id,ntm.test_time,ntm.q_count,ntqs.service_id as child_service_id,\n" +
                "            ntqs.q_count as child_q_count,ntqsc.difficulty_master_id,ntqsc.display_order,ntqsc.q_count as difficulty_q_count,ntm.instructions,\n" +
                "            ntqs.marks,ntqs.neg_marks\n" +
                "            FROM nemr_test_masters ntm  \n" +
                "            LEFT JOIN nemr_test_question_services ntqs on ntqs.test_master_id = ntm.test_master_id\n" +
                "            LEFT JOIN nemr_test_question_service_config ntqsc on ntqsc.test_question_service_id = ntqs.question_service_id\n" +
                "            WHERE ntm.status = 1 AND ntqs.status=1 AND ntqsc.status=1 AND ntm.exam_rack_id = "+examRackId+" AND ntm.rack_type_id = "+rackTypId+" AND ntm.service_id = "+serviceId +" ORDER BY ntqs.display_order ASC, ntqsc.display_order" ;
        printLog(query);
        return query;

    }
    /**
     * Takes active questions of one repository service tagged to one rack that have additional
     * information, difficulty, extra detail, a type and an action-3 log. GROUP BY q.question_id
     * gives one row per question. LIMIT 0,paperQuestion means offset 0 and up to paperQuestion
     * rows, so 25 returns at most the first 25.
     */
    public String getCommonQuestionDetails(int repositoryServiceId, String rackId, int paperQuestion) {
        String query = "\tSELECT mc.content_id,mc.container_id,mc.service_id,rr.rack_id,rr.rack_container_id,q.question,q.question_id,\n" +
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
                "        AND mc.service_id = "+repositoryServiceId+" AND  rr.rack_id = "+rackId+" GROUP BY q.question_id "+" LIMIT 0," + paperQuestion;
        printLog(query);
        return query;
    }

    /**
     * Returns questions of active content that carry a year. ques_year must be non-NULL, not 0 and
     * not the empty string, and the information row must have status 1. There are no parameters,
     * so it covers every service.
     */
    public String getPYQ() {
        String query = "\tSELECT qai.question_id, qai.ques_year AS year, \n" +
                "qai.ques_marks,qtm.question_type,q.question, q.parent_question_id \n" +
                "FROM services AS s \n" +
                "JOIN repository_board_service_tagging rbst ON rbst.board_service_id=s.service_id \n" +
                "JOIN main_content AS mc ON mc.service_id = rbst.repository_service_id \n" +
                "JOIN content_question_media cqm ON mc.content_id = cqm.content_id \n" +
                "JOIN questions q ON cqm.question_id = q.question_id \n" +
                "INNER JOIN question_extra_detail qed on qed.question_id = q.question_id \n" +
                "INNER JOIN nemr_question_additional_information qai on qai.question_id = q.question_id \n" +
                "LEFT JOIN question_type_master qtm ON qtm.question_type_master_id = q.question_type_master_id WHERE qai.status=1 AND mc.status='1' AND (qai.ques_year IS NOT NULL AND qai.ques_year != 0 AND qai.ques_year != '')";
        printLog(query);
        return query;
    }

    /**
     * There is no WHERE clause; the paper filter sits in the INNER JOIN condition on questions.
     * Only questions with non-NULL text in the paper's active sections are returned, sorted by
     * order and then by marks.
     */
    public String getPYPAllDetails(int paper_id) {
        return "select  q.question_id,psq.paper_section_id,q.question, q.ques_marks,psq.section_question_marks,psq.section_question_order, q.question_teacher_desc  \n" +
                "from paper_section_questions psq  INNER join content_question_media cqm on cqm.content_id = psq.question_id \n" +
                "INNER join questions q on cqm.question_id = q.question_id  and psq.paper_section_id in (select paper_section_id from paper_sections where paper_id ="+paper_id+" and status = 1 group by section_name)  \n" +
                "and q.question IS NOT  NULL order by psq.`section_question_order`,psq.`section_question_marks`";
    }

    /**
     * Returns every paper, whatever its status, with names in descending order.
     */
    public String getPYPAvailable() {
        return "select paper_name,paper_id from  paper_master order by paper_name desc";
    }


}
