/*
 * Builds SQL SELECT statements as strings for the app's local content database; none of these
 * methods runs a query, so callers must pass the returned text to their own database code. Most
 * builders write the text into the shared sqlQuery field, log it at info level through printLog,
 * and return it. Int ids are concatenated straight into the text, and String parameters go
 * verbatim inside IN(...) or after '=', so they must already be valid SQL fragments such as
 * "12,15". The queries form a chain: boards lead to repository containers, then to content ids,
 * then to questions and answers.
 */
package com.Mivinex.Sysavan.dataservice;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DatabaseQueries {

	/**
	 * The fully qualified class name serves as the Android log tag for every query printed here.
	 */
	private static final String STR_TAG = DatabaseQueries.class.getName();
	/**
	 * Each builder that assigns this field overwrites the text left by the previous call on the
	 * same instance, so the value returned belongs only to the most recent call.
	 */
	private String sqlQuery = "";

	/**
	 * Returns a constant and leaves sqlQuery untouched.
	 */
	public String getLevelType() {
		printLog("select * from rack_type");
		return "select * from rack_type";
	}

	/**
	 * Top-level boards are rack rows with no container (rack_container_id = 0) and rack_type_id 2
	 * that are active on both flags; `order` is backtick-quoted because ORDER is an SQL keyword.
	 */
	public String getMasterBoard() {
		sqlQuery = "SELECT *  FROM resource_rack rr join rack_name rn on rr.rack_name_id = rn.rack_name_id WHERE rr.rack_container_id = 0 AND rr.rack_type_id = 2 AND rr.client_status = 1 and rr.status=1 order by rr.`order`";
		printLog(sqlQuery);
		return sqlQuery;
	}

	/**
	 * The subquery repeats the top-level board filter of getMasterBoard, so the result lists every
	 * active child of an active board. Aliasing rack_container_id as board_id gives each row its
	 * parent board's id, which lets a caller group classes by board. The concatenated literals
	 * produce "client_status=1 and rr.status=1".
	 */
	public String getMasterBoardClass(int container_id, int client_status,
			int status) {
		Log.e("Em", "For Normal");
		sqlQuery = "select *,rr.rack_container_id as board_id from resource_rack rr join rack_name rn on rr.rack_name_id = rn.rack_name_id where rr.rack_container_id IN(SELECT rr.rack_id FROM resource_rack rr WHERE rr.rack_container_id = 0 AND rr.rack_type_id = 2 AND rr.client_status = 1 and rr.status=1)and rr.client_status="
				+ 1 + " and rr.status=" + 1 + " order by rr.`order`,rn.`name`";

		printLog(sqlQuery);

		return sqlQuery;

	}

	/**
	 * Reports rbt.board_container_id in the rack_id column, so each row carries the board id
	 * rather than the repository id. Grouping by board_container_id gives one row per board even
	 * when several repositories are tagged to it. Because main_content is joined with an inner
	 * join, only repositories that contain content appear. For rackId 5 the inner filter reads
	 * "rr.rack_container_id=5".
	 */
	public String getRepositorySyllabusDisplay(int rackId) {
		sqlQuery = "select "
				+ " rbt.board_container_id as `rack_id`, rr.rack_container_id, rn.rack_name_id, rr.rack_type_id, rr.client_status, rr.'order', rr.status, rr.user_id, rr.parent_path, rr.depth, rr.timestamp, rr.update_flg, rn.name, rn.code, rn.language "
				+ " from resource_rack rr " + "join rack_name rn on rr.rack_name_id = rn.rack_name_id "
				+ "join repository_board_tagging rbt on rr.rack_id = rbt.repository_container_id "
				+ "join main_content mc on mc.container_id = rbt.repository_container_id "
				+ "where rr.status=1 and rbt.board_container_id IN(select rr.rack_id from resource_rack rr "
				+ "join rack_name rn on rr.rack_name_id = rn.rack_name_id where rr.rack_container_id=" + rackId
				+ " and rr.client_status=1 and rr.status=1) group by rbt.board_container_id having min(rbt.tag_id)"
				+ " order by rr.`order`,rn.`name`";
		printLog(sqlQuery);
		return sqlQuery;
	}

	/**
	 * container_details holds key/value rows per rack; only the row whose col_key is 'display' is
	 * read.
	 */
	public String getboardlevelvalue(int boardid) {
		sqlQuery = "select rack_id,`value` from container_details where rack_id =" + boardid
				+ " and col_key='display'";
		printLog(sqlQuery);
		return sqlQuery;
	}

	public String getContainerDetails() {
		sqlQuery = "select * from  container_details;";
		printLog(sqlQuery);
		return sqlQuery;
	}

	/**
	 * A dashboard group is returned only when it, its product_board link and its product all have
	 * status 1 and the link points at board_id.
	 */
	public String getDashboard_Group(int board_id) {
		sqlQuery = "select * from dashboard_group dg join product_board pb "
				+ "on pb.product_board_id = dg.product_board_id join products p "
				+ "on pb.product_id = p.product_id where p.status=1 and pb.status=1 and dg.status=1 " + "and pb.rack_id = "
				+ board_id + " order by dg.`order`";
		printLog(sqlQuery);
		return sqlQuery;
	}

	/**
	 * A UNION of two selects, which drops duplicate rows. The first half returns active top-level
	 * services (parent_service_id=0) mapped to the dashboard group whose repository service has
	 * active content in a repository tagged to one of the boards. The second half returns the
	 * parent services of any child service meeting those conditions, so a parent still appears
	 * when only its children have content. boardClasticArr appears five times inside IN(...), e.g.
	 * "12,15".
	 */
	public String getSelectedLPTDetails(int dashboard_group_id, int rackId, String boardClasticArr) {
		sqlQuery = "SELECT st.board_service_id,s.service_name, s.service_type,s.content_folder_name, s.template_id "
				+ "FROM `repository_board_service_tagging` st "
				+ " join services s on s.service_id=st.board_service_id "
				+ " join mapped_dashboard_group mdg on st.board_service_id = mdg.service_id "
				+ "where s.service_id NOT IN(select board_service_id from `board_syllabus_service_flag` where rack_id IN("
				+ boardClasticArr + ") and (`flag`=2 OR status=2)) " + "and mdg.dashboard_group_id = "
				+ dashboard_group_id + " and s.rack_id=" + rackId + "  and s.parent_service_id=0 "
				+ "and s.status=1 and st.repository_service_id in(select service_id "
				+ "from main_content  where status=1 and container_id in(SELECT repository_container_id  "
				+ "FROM `repository_board_tagging` WHERE status=1 " + " and `board_container_id` in("
				+ boardClasticArr + ") ) group by service_id) group by st.board_service_id " +

				"union SELECT s.service_id,s.service_name, s.service_type,s.content_folder_name, s.template_id "
				+ "FROM services s where s.service_id NOT IN(select board_service_id from `board_syllabus_service_flag` where rack_id IN("
				+ boardClasticArr + ") and (`flag`=2 OR status=2)) and s.status=1 and s.service_id IN(SELECT s.parent_service_id "
				+ "FROM `repository_board_service_tagging` st "
				+ " join services s on s.service_id=st.board_service_id "
				+ " join mapped_dashboard_group mdg on st.board_service_id = mdg.service_id "
				+ "where s.service_id NOT IN(select board_service_id from `board_syllabus_service_flag` where rack_id IN("
				+ boardClasticArr + ")) " + "and mdg.dashboard_group_id = " + dashboard_group_id
				+ " and s.rack_id=" + rackId + "  and s.status=1 and mdg.status=1 "
				+ "and st.repository_service_id in(select service_id "
				+ "from main_content  where status=1 and container_id in(SELECT repository_container_id  "
				+ "FROM `repository_board_tagging` WHERE status=1 " + " and `board_container_id` in("
				+ boardClasticArr + ") ) group by service_id) group by st.board_service_id) group by s.service_id;";
		printLog(sqlQuery);
		return sqlQuery;
	}

	/**
	 * Same filters as the first half of getSelectedLPTDetails, but it restricts to children of
	 * serviceId and sorts by service_order; for serviceId 40 only services whose parent_service_id
	 * is 40 come back.
	 */
	public String getSubServiceForServices(int dashboard_group_id, int rackId, int serviceId, String boardClasticArr) {

		sqlQuery = "SELECT st.board_service_id,s.service_name, s.service_type,s.content_folder_name, s.template_id "
				+ "FROM `repository_board_service_tagging` st "
				+ " join services s on s.service_id=st.board_service_id "
				+ " join mapped_dashboard_group mdg on st.board_service_id = mdg.service_id "
				+ "where s.service_id NOT IN(select board_service_id from `board_syllabus_service_flag` where rack_id IN("
				+ boardClasticArr + ") and (`flag`=2 OR status=2)) " + "and mdg.dashboard_group_id = "
				+ dashboard_group_id + " and s.rack_id=" + rackId + " and s.parent_service_id=" + serviceId
				+ " and s.status=1 and st.repository_service_id in(select service_id "
				+ "from main_content  where status=1 and container_id in(SELECT repository_container_id  "
				+ "FROM `repository_board_tagging` WHERE status=1 " + " and `board_container_id` in("
				+ boardClasticArr + ") ) group by service_id) group by st.board_service_id order by s.`service_order`";

		printLog(sqlQuery);
		return sqlQuery;
	}

	/**
	 * Unlike getGSGTitles this ignores the tagging status, so inactive tags are included.
	 */
	public String getRepositoryContainerId(String boardClasticArr) {
		sqlQuery = "SELECT repository_container_id FROM `repository_board_tagging` " + "WHERE `board_container_id` in("
				+ boardClasticArr + ");";
		printLog(sqlQuery);
		return sqlQuery;
	}

	/**
	 * Returns the name of each active repository rack tagged to any listed board, in rack order.
	 */
	public String getGSGTitles(String boardClasticArr) {
		sqlQuery = "select rr.rack_id,rn.name from resource_rack rr "
				+ " join rack_name rn on rr.rack_name_id = rn.rack_name_id  " + " where rr.rack_id IN(select repository_container_id "
				+ "from repository_board_tagging where board_container_id IN(" + boardClasticArr
				+ ")) and rr.status=1 order by rr.`order`;";
		printLog(sqlQuery);
		return sqlQuery;
	}

	/**
	 * Both arguments are comma-separated id lists placed inside IN(...), e.g.
	 * repositoryContainerId "3,8" and clickedServiceID "21".
	 */
	public String getGSGTitlesContentIds(String repositoryContainerId, String clickedServiceID) {
		sqlQuery = "select content_id,language from main_content mc where mc.status=1 and mc.container_id IN( " + repositoryContainerId + ") "
				+ "and mc.service_id IN(" + clickedServiceID + "); ";
		printLog(sqlQuery);
		return sqlQuery;
	}

	/**
	 * Maps one board-level service to its repository-level services through active tagging rows.
	 */
	public String getRepositoryServiceId(int clickedServiceID) {
		sqlQuery = "select repository_service_id from repository_board_service_tagging "
				+ "where board_service_id=" + clickedServiceID + " and status=1;";
		printLog(sqlQuery);
		return sqlQuery;
	}

	public String getAllContentIds(String repositoryContainerId, String repositoryServiceId) {
		printLog(sqlQuery);
		return sqlQuery;
	}

	public String getAllContentIdsforQnA(String repositoryContainerId, String repositoryServiceId) {
		printLog(sqlQuery);
		return sqlQuery;
	}

	/**
	 * The left join to mc1 finds a translation of each content row (mc1.translated_id points at
	 * the original), and the CASE returns the translation's id when one exists, else the original
	 * id. Rows pass when their language_country_rack is rack 1 or licenseCountryId. ORDER BY
	 * RANDOM() shuffles the matches and LIMIT keeps at most numberOfQuestions; with 10 the caller
	 * gets up to 10 random rows, different on each run.
	 */
	public String getAllContentIdsforMCQ(String repositoryContainerId, String repositoryServiceId, int numberOfQuestions,
			String licenseCountryId) {

		sqlQuery = "select CASE WHEN mc1.content_id IS NULL THEN mc.content_id ELSE mc1.content_id END AS content_id, s.content_folder_name, s.service_type, s.template_id,s.service_name,mc.status,s.status,s.service_order,mc.language,lcr.rack_id,mc.parent_id,mc.content_type,mc.creation_date,mc.language_country_id from main_content mc join services s on mc.service_id = s.service_id left join main_content mc1 on mc.content_id = mc1.translated_id left join language_country_rack lcr on lcr.id=mc.language_country_id left join language_country_rack lcr1 on lcr1.id=mc1.language_country_id where mc.container_id IN (" + repositoryContainerId + ") and mc.service_id IN(" + repositoryServiceId + ") and (lcr.rack_id = 1 or lcr.rack_id = "
				+ licenseCountryId + ") AND mc.status=1 and s.status=1 ORDER BY RANDOM() " + "LIMIT "
				+ numberOfQuestions;

		printLog(sqlQuery);
		return sqlQuery;
	}

	public String getAllContentIdsListOfAnimation(String repositoryContainerId, String repositoryServiceId,
			String lo_id) {
		printLog(sqlQuery);
		return sqlQuery;
	}

	/**
	 * Active papers attached to the given content ids, sorted by name; contentIdsStr is a list
	 * such as "4,9".
	 */
	public String getTitlesForPaper(String contentIdsStr) {
		sqlQuery = "select pm.content_id, pm.paper_name, pm.paper_id from paper_master pm "
				+ "where pm.status=1 and pm.content_id IN(" + contentIdsStr + ") order by pm.paper_name;";
		printLog(sqlQuery);
		return sqlQuery;
	}

	/**
	 * Differs from getDetailsForLOTitle only in the type_id filter (6 here, 5 there).
	 */
	public String getTitlesForLO(String contentIdsStr) {
		sqlQuery = "select * from type_details td  where td.type_id = 6 and  td.content_id IN(" + contentIdsStr
				+ ") order by td.description;";
		printLog(sqlQuery);
		return sqlQuery;
	}

	public String getDetailsForLOTitle(String contentIdsStr) {
		sqlQuery = "select * from type_details td  where td.type_id = 5 and  td.content_id IN(" + contentIdsStr
				+ ") order by td.description;";
		printLog(sqlQuery);
		return sqlQuery;
	}

	/**
	 * Same as the two methods above with no type_id filter, so every type_details row of the given
	 * contents is returned.
	 */
	public String getTitlesForFile(String contentIdsStr) {
		sqlQuery = "select * from type_details td where td.content_id IN(" + contentIdsStr
				+ ") order by td.`description`;";
		printLog(sqlQuery);
		return sqlQuery;
	}

	/**
	 * Grouping by crs_id returns one row per CRS record even when several contents share it.
	 */
	public String getTitlesForCrs(String contentIdsStr) {
		sqlQuery = "select cc.content_id, cm.crs_title from content_crs cc "
				+ " left join crs_master cm on cc.crs_id = cm.crs_id "
				+ "where cc.content_id IN(" + contentIdsStr + ") and cm.status=1 and cc.status=1 "
				+ "group by cc.crs_id order by cm.crs_title;";
		printLog(sqlQuery);
		return sqlQuery;
	}

	/**
	 * Builds the same text as getTitlesForCrs.
	 */
	public String getTitlesForCRSTitle(String contentIdsStr) {
		sqlQuery = "select cc.content_id, cm.crs_title from content_crs cc "
				+ "left join crs_master cm on cc.crs_id = cm.crs_id "
				+ "where cc.content_id IN(" + contentIdsStr + ") and cm.status=1 and cc.status=1 "
				+ "group by cc.crs_id  order by cm.crs_title;";
		printLog(sqlQuery);
		return sqlQuery;
	}

	/**********************************************************
	 * Retrieves the media data corresponding to the contentId.
	 * 
	 * @param contentId
	 *            -- Content's id for which media data is to be retrieved.
	 * @return sqlQuery -- Sql query to retrieve media data corresponding to the
	 *         contentId.
	 ***********************************************************/
	public String getContentFileMedia(int contentId) {
		// The joins through main_content and services attach the service's template_id to each
		// file row; a row is kept only when the media, the content-file link and the file type all
		// have status 1.
		sqlQuery = "select mf.file_path, mf.file_id, m.media_name,  s.template_id,mf.file_type_id from content_file_media fm "
				+ "join master_files mf on mf.file_id = fm.file_id join media m on m.media_id = fm.media_id "
				+ "join master_file_types mft on mf.file_type_id = mft.file_type_id " + "  join main_content mc on mc.content_id = fm.content_id " + "  join services s on mc.service_id = s.service_id where "
				+ "fm.content_id = " + contentId + " and m.status=1 and fm.status=1 and mft.status=1;";
		printLog(sqlQuery);
		return sqlQuery;
	}

	/**********************************************************
	 * Retrieves the crs id corresponding to the contentId.
	 * 
	 * @param contentId
	 *            -- Content's id for which crs id is to be retrieved.
	 * @return sqlQuery -- Sql query to retrieve crs id corresponding to the
	 *         contentId.
	 ***********************************************************/
	public String getCRS_ID(int contentId) {
		// Only active content_crs links are returned.
		sqlQuery = "select cc.crs_id from content_crs cc where cc.status=1 and cc.content_id = "
				+ contentId;
		printLog(sqlQuery);
		return sqlQuery;
	}

	/**********************************************************
	 * Retrieves the swf path using templateId.
	 * 
	 * @param templateId
	 *            -- templateId matching swf exists.
	 * @return sqlQuery -- Sql query to retrieve swf path corresponding to the
	 *         templateId.
	 ***********************************************************/
	public String getSwfTemplatePathUsingTemplateId(int templateId) {
		sqlQuery = "select template_id, template_name, template_path, code_description from "
				+ "templates where template_id = " + templateId;
		printLog(sqlQuery);
		return sqlQuery;
	}

	/**********************************************************
	 * Retrieves the swf path using contentId.
	 * 
	 * @param contentId
	 *            -- ContentId for which the template is matching swf exists.
	 * @return sqlQuery -- Sql query to retrieve swf path corresponding to the
	 *         contentId.
	 ***********************************************************/
	public String getSwfTemplatePathUsingContentId(int contentId) {
		// Reaches the template through the content's service, so the result depends on which
		// service the content belongs to.
		sqlQuery = "select t.template_id, t.template_name,t.template_path,t.code_description from templates t "
				+ "join services s on s.template_id = t.template_id "
				+ "join main_content mc on mc.service_id = s.service_id "
				+ " where mc.content_id = " + contentId;
		printLog(sqlQuery);
		return sqlQuery;
	}

	/**********************************************************
	 * Retrieves the file name for given crsId.
	 * 
	 * @param crsId
	 *            -- crsId for which the file name is required.
	 * @return sqlQuery -- Sql query to retrieve file name for given crsId.
	 ***********************************************************/
	public String getCrsMediaFile(int crsId) {
		// The tables are joined without ON clauses and paired in the WHERE clause; "where 1" is
		// always true and lets every condition that follows start with "and". A CRS is returned
		// only when a track row for it has track_status 'true' and type 'qc' and its file, group
		// and type rows are all active. crsId is written in single quotes.
		sqlQuery = "select `cm`.`crs_id` AS `crs_id`,`cm`.`crs_keyword` AS `keywords`,"
				+ "`cm`.`crs_description` AS `description`,"
				+ "`cf`.`file_id` AS `file_id`,"
				+ "`cf`.`file_path` AS `file_path`,"
				+ "`cm`.`created_by` AS `created_by`,"
				+ "`ct`.`type_id` AS `type_id`,"
				+ "`cg`.`group_id` AS `group_id`,"
				+ "`ct`.`type_name` AS `type_name`,"
				+ "`cg`.`group_name` AS `group_name`,"
				+ "`cm`.`language_id` AS `language_id` from `crs_master` `cm` "
				+ "join `crs_file` `cf` " + "join `crs_group` `cg` "
				+ "join `crs_type` `ct` " + "join `track` `tk` " + "where 1 "
				+ "and cm.`crs_id`=tk.`crs_lms_id` " + "and tk.`track_status`='true' "
				+ "and tk.`type`='qc' " + "and `cm`.`crs_id` = `cf`.`crs_id` "
				+ "and `cm`.`crs_id` = '" + crsId + "' "
				+ "and `cg`.`group_id` = `cm`.`group_id` "
				+ "and `ct`.`type_id` = `cg`.`type_id` "
				+ "and `cm`.`status` = '1' " + "and `cf`.`status` = '1' "
				+ "and `cg`.`status` = '1' " + "and `ct`.`status` = '1';";
		printLog(sqlQuery);
		return sqlQuery;
	}

	public String getOtherAnimations(String repositoryContainerId, String repositoryServiceId, String lo_id) {
		printLog(sqlQuery);
		return sqlQuery;
	}

	public String getSeachAnimation(String repositoryContainerId, String repositoryServiceId, String lo_id,
			String searchText_) {
		printLog(sqlQuery);
		return sqlQuery;
	}

	/**
	 * Reads one active paper's header data (marks, time, instructions, type).
	 */
	public String getPaperTypeServiceDetails(int paperId) {
		sqlQuery = "select paper_id, paper_name, content_id, max_marks, max_time, instruction, type  from paper_master "
				+ "where paper_id = " + paperId + " and status = 1;";
		printLog(sqlQuery);
		return sqlQuery;
	}

	/**
	 * Pivots the answers table to one row per question: for each answer_order 1 to 4, MAX over the
	 * group picks the single matching answer text and id. A question with three answers gets null
	 * in option4 and ans_option_id4; answers with other order numbers are not returned.
	 */
	public String getAllQuestionOptions(String allQueationIds) {
		sqlQuery = "SELECT question_id, "
				+ "MAX(CASE WHEN answer_order = 1 THEN answer END) as option1,"
				+ "\tMAX(CASE WHEN answer_order = 2 THEN answer END) as option2,"
				+ "\tMAX(CASE WHEN answer_order = 3 THEN answer END) as option3,"
				+ "\tMAX(CASE WHEN answer_order = 4 THEN answer END) as option4,"
				+ "\tMAX(CASE WHEN answer_order = 1 THEN answer_id END) as ans_option_id1, "
				+ "MAX(CASE WHEN answer_order = 2 THEN answer_id END) as ans_option_id2,"
				+ "\tMAX(CASE WHEN answer_order = 3 THEN answer_id END) as ans_option_id3, "
				+ "MAX(CASE WHEN answer_order = 4 THEN answer_id END) as ans_option_id4"
				+ "\tFROM `answers` where question_id IN(" + allQueationIds + ") group by question_id";
		printLog(sqlQuery);
		return sqlQuery;
	}

	/**
	 * Unlike getAllQuestionOptions, this returns one row per active answer, in answer_order.
	 */
	public String getQuestionOptions(int queId) {
		sqlQuery = "select answer_id, question_id, answer, answer_order from answers "
				+ "where question_id = " + queId + " and status = 1 order by answer_order;";
		printLog(sqlQuery);
		return sqlQuery;
	}

	/**
	 * Only answers linked through question_answer are returned, which are the ones marked as
	 * correct for the question.
	 */
	public String getQuesRightAnswer(int queId) {
		sqlQuery = "select qa.question_answer_id,qa.question_id,qa.answer_id,ans.answer,ans.ans_type,"
				+ "ans.answer_order from question_answer qa join answers ans "
				+ "on ans.answer_id = qa.answer_id where qa.question_id = " + queId + ";";
		printLog(sqlQuery);
		return sqlQuery;
	}

	/**
	 * Like getQuesRightAnswer but also returns the question text, marks and teacher description on
	 * every row.
	 */
	public String getSeletedQuesAnswer(int questionId) {
		sqlQuery = "select qq.question, qq.ques_marks,  qq.question_teacher_desc, ans.answer_id, ans.question_id, ans.answer, ans.ans_type, ans.answer_order from question_answer qa join answers ans on ans.answer_id = qa.answer_id join questions qq on qq.question_id=qa.question_id where qa.question_id = "
				+ questionId + ";";
		printLog(sqlQuery);
		return sqlQuery;
	}

	/**
	 * Grouping by section_name returns one row per distinct name, so two active sections with the
	 * same name in a paper yield a single row.
	 */
	public String getAllPaperSection(int paperId) {
		sqlQuery = "select paper_section_id, paper_id, section_name,  sub_grp from paper_sections "
				+ "where paper_id = " + paperId + " and status = 1 group by section_name;";
		printLog(sqlQuery);
		return sqlQuery;
	}

	/**
	 * The section's question_id is matched against content_question_media.content_id, so section
	 * entries hold content ids. Left joins keep a section row even when no question or content
	 * matches, leaving those columns null.
	 */
	public String getAllPaperSectionQuestions(int pageSectionId) {
		sqlQuery = "select  q.question_id,q.question_teacher_desc, psq.section_question_order, psq.section_question_marks,q.question, q.ques_marks, q.question_type_master_id,mc.language  from paper_section_questions psq left join content_question_media cqm on cqm.content_id = psq.question_id left join questions q on cqm.question_id = q.question_id left join main_content mc on cqm.content_id = mc.content_id where psq.status=1 and psq.paper_section_id = "
				+ pageSectionId + " order by psq.`section_question_order`;";
		printLog(sqlQuery);
		return sqlQuery;
	}

	/**
	 * mcq_id is a comma-separated list of content ids; each active link row gives the question and
	 * media behind one content.
	 */
	public String getAllQuestionsIdsForQuestionType(String mcq_id) {
		sqlQuery = "select question_id,content_question_media_id,content_id,media_id from "
				+ "content_question_media where content_id IN(" + mcq_id + ") and status=1;";
		printLog(sqlQuery);
		return sqlQuery;
	}

	/**
	 * Sorts by question type and then by marks; the left join keeps questions that have no type
	 * row.
	 */
	public String getAllQuestionsForQuestionType(String allQuestionsID) {
		sqlQuery = "select * from questions q left join question_type_master qtm on "
				+ "qtm.question_type_master_id = q.question_type_master_id "
				+ "where q.question_id IN(" + allQuestionsID
				+ ") order by qtm.question_type, q.ques_marks;";
		printLog(sqlQuery);
		return sqlQuery;
	}

	/**
	 * Unlike getMasterBoardClass, the filter values come from the parameters.
	 */
	public String getBoardClassSubjects(int rackId, int clientStatus, int status) {
		sqlQuery = "select * from resource_rack rr join rack_name rn on rr.rack_name_id = rn.rack_name_id "
				+ "where rr.rack_container_id=" + rackId + " and rr.client_status=" + clientStatus
				+ " and rr.status=" + status + " order by rr.`order`";
		printLog(sqlQuery);
		return sqlQuery;
	}

	/**
	 * When Constants.ISDEMOTAB is 1, every child rack is listed whatever its flags, with
	 * client_status descending so rows with a higher value come first; otherwise only children
	 * with client_status=1 and status=1 are listed, sorted by name alone.
	 */
	public String getBoardClassSubjectLevels(int rackId) {

		if (Constants.ISDEMOTAB == 1) {
			sqlQuery = "select * from resource_rack rr join rack_name rn on rr.rack_name_id = rn.rack_name_id "
					+ "where rr.rack_container_id=" + rackId
					+ " order by rr.client_status desc,rr.`order`,rn.name";

		} else {
			sqlQuery = "select * from resource_rack rr join rack_name rn on rr.rack_name_id = rn.rack_name_id "
					+ "where rr.rack_container_id=" + rackId
					+ " and rr.client_status=1 and rr.status=1 order by rn.name";

		}
		printLog(sqlQuery);
		return sqlQuery;
	}

	/**
	 * bcsId is written without quotes, so it must be a numeric id in text form.
	 */
	public String getBoardClassSubjectChapters(String bcsId) {
		sqlQuery = "select * from board_class_subject_chapters where bcs_id = " + bcsId
				+ " and status = 1 order by chapter_order,chapter_name;";
		printLog(sqlQuery);
		return sqlQuery;
	}

	/**
	 * Combines three sources of service ids: content placed directly in the chapter container
	 * (type 1), topic content whose chapter_id list contains the chapter, and all topic content
	 * (type 3). The LIKE pattern needs commas on both sides, so a stored ",4,9," matches chapter 4
	 * and chapter 9 but not 49. UNION already removes repeated ids.
	 */
	public String getAllServiceIdsOfChapters(String subjectChapterContainerId, String subjectChapterTopicContainerId) {
		sqlQuery = "select service_id from main_content where container_id = "
				+ subjectChapterContainerId + " and container_type = 1 and status=1 union "
				+ "select service_id from main_content where container_id = "
				+ subjectChapterTopicContainerId + " and chapter_id like '%,"
				+ subjectChapterContainerId + ",%' and container_type = 3 and status=1 union "
				+ "select service_id from main_content where container_id = "
				+ subjectChapterTopicContainerId + " and container_type = 3 and status=1 group by service_id;";
		printLog(sqlQuery);
		return sqlQuery;
	}

	/**
	 * The WHERE filters on q columns, so content without questions adds nothing to the count.
	 */
	public String getNumberOfQuestionsInMCQandQuiz(String subjectChapterTopicContentID) {
		sqlQuery = "select count(q.question_id) from main_content mc "
				+ "left join questions q on mc.content_id = q.content_id " + "where mc.container_id="
				+ subjectChapterTopicContentID + " and mc.container_type=1 and q.question_type=1 and mc.status=1 and q.status=1 ";
		printLog(sqlQuery);
		return sqlQuery;
	}

	/**
	 * Services with status 1 or 3 are both returned; service_level_id is inserted without quotes.
	 */
	public String getMasterServicesForDashBoard(String clusteredServiceId, String service_level_id) {
		sqlQuery = "select * from master_services where service_id in ("
				+ clusteredServiceId + ") and ( status = 1 OR status=3 ) and service_level_id="
				+ service_level_id + " order by service_order;";
		printLog(sqlQuery);
		return sqlQuery;
	}

	/**
	 * Writes every query built here at info level with the class tag.
	 */
	private void printLog(String message) {
		Log.i(STR_TAG, "Message :" + message);
	}

	/**
	 * Same selection as getCrsMediaFile, but the argument is placed unquoted as the crs_id value,
	 * so despite its name it must hold a CRS id.
	 */
	public String getCrsPAth(String filePath) {
		sqlQuery = "select cm.crs_id AS crs_id,cm.crs_keyword AS keywords,cm.crs_description AS description,cf.file_id AS file_id,cf.file_path AS file_path,cm.created_by AS created_by,ct.type_id AS type_id,cg.group_id AS group_id,ct.type_name AS type_name,cg.group_name AS group_name,cm.language_id AS language_id "
				+ "  from crs_master cm  join crs_file cf  join crs_group cg join crs_type ct join track tk  where 1 "
				+ "  and cm.crs_id=tk.crs_lms_id  and tk.track_status='true'  and tk.type='qc'  and cm.crs_id = cf.crs_id  and cm.crs_id = "
				+ filePath
				+ " and cg.group_id = cm.group_id and ct.type_id = cg.type_id and cm.status = 1  and cf.status = 1 and cg.status = 1 and ct.status = 1";
		printLog(sqlQuery);
		return sqlQuery;
	}

	/**
	 * Returns at most the single rack with that id, and only while it is active on both flags.
	 */
	public String getSelectedSubjectChapterTopic(String subjectChapterTopicId) {
		sqlQuery = "select rr.rack_id,rn.rack_name_id,rn.name,rr.rack_type_id from resource_rack rr join rack_name rn "
				+ "on rr.rack_name_id =rn.rack_name_id where rr.rack_id="
				+ subjectChapterTopicId + " and rr.client_status=1 and rr.status=1 order by rr.`order`";
		printLog(sqlQuery);
		return sqlQuery;

	}

	/**
	 * Today's date comes from the device clock in the default time zone, so the plans shown change
	 * at local midnight. Unlike the other builders this one does not call printLog.
	 */
	public String getAllScheduleData(String studentCode) {
		String todaysDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		
		sqlQuery = "select * from t_lesson_plan where plan_date ='" + todaysDate +"' and license_id = '"+studentCode +"'";
		return sqlQuery;
	}
}
