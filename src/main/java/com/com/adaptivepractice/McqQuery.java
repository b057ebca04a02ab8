/*
 * Holds SQL text for reading question, answer and option rows. The static strings are prefixes
 * that a caller completes by appending an id. FetchMcwQuery assembles a full selection query from
 * container, service and user ids. Nothing here runs a query; the class only yields strings.
 */
package com.com.adaptivepractice;

public class McqQuery {

    /**
     * Each prefix ends at its equals sign, so the id value must be appended directly; the text is
     * not a complete query until then.
     */
    public static String query_fetch_contain_id = "select * from repository_board_tagging where board_container_id=";
    public static String fetch_Service_id="select * from repository_board_service_tagging where board_service_id=";
    /**
     * The left join keeps question_answer rows that have no matching answers row, with the answer
     * columns null.
     */
    public static String query_fetchAnswerdetail = "select *  from question_answer qa left join answers a ON qa.answer_id=a.answer_id  where qa.question_id=";
    public static String getQuestionDetail="select * from questions where question_id= ";
    public static String fetch_OptionDeatil ="select * from answers where question_id=" ;


    /**
     * Splices the three arguments into the text as they are, so each must already be a literal the
     * database accepts. container is used twice, in the exclusion subquery and in the rack filter.
     * The result is up to 39 distinct question ids in random order, with difficulty name and id,
     * excluding questions the user already has in jee_mcq rows with the listed statuses.
     */
    public static String FetchMcwQuery(String container,String service_id,String user_id) {
        return "SELECT q.question_id,dm.difficulty_name,dm.difficulty_master_id " +
                "FROM " +
                "x   mc " +
                "JOIN repository_board_tagging rbt on rbt.repository_container_id = mc.container_id " +
                "join resource_rack rr on rr.rack_id = rbt.board_container_id " +
                "JOIN content_question_media cqm ON mc.content_id = cqm.content_id " +
                "JOIN questions q ON cqm.question_id = q.question_id " +
                "JOIN content_logs cl ON mc.content_id = cl.content_id " +
                "LEFT JOIN difficulty_master dm ON dm.difficulty_master_id = q.difficulty_master_id " +
                "WHERE mc.status = 1 AND cl.action = 3 and cl.status = 1 AND mc.service_id = " + service_id +
                " AND q.question_id NOT IN (SELECT distinct jm.question_id " +
                "FROM jee_details jd INNER JOIN jee_mcq jm on jd.id = jm.jee_details_id INNER JOIN jee_mcq_score jms " +
                "ON jm.jee_key = jms.jee_key WHERE jd.user_id =" + user_id + " and jd.paper_id = 2 and jm.container_id =" + container +
                " and jms.status in (1,2,4)) AND q.ques_marks = 4" +
                " AND rr.rack_id = " + container +
                " GROUP BY q.question_id ORDER by random() " +
                "LIMIT 39";
    }
}
