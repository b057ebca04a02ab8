/*
 * Provides raw SQL text for reading board tagging, answers and multiple-choice questions from a
 * local database. Each fixed query ends with an equals sign so the caller can append an id.
 * FetchMcwQuery builds a full question query from two comma-separated id lists. Nothing here runs
 * SQL or binds parameters.
 */
package com.Mivinex.Sysavan.Database;

/**
 * FetchMcwQuery keeps only rows whose content and language link both have status 1, whose language
 * rack is 1 or 2, and whose question difficulty id is 1. Because those language tests sit in
 * WHERE, content without a matching language row is dropped even though the joins are LEFT. The
 * crs joins add no selected columns. Column aliases carry a numeric suffix, for example
 * question_id16, so readers of the cursor must use those names.
 */
public class McqQuery {


    /**
     * The caller appends a container id: appending 12 gives where board_container_id=12, returning
     * every column of each tagging row.
     */
    public static String query_fetch_contain_id="select * from repository_board_tagging where board_container_id=";


    /**
     * Appending a service id gives a single equality filter on board_service_id.
     */
    public static String fetch_Service_id="select * from repository_board_service_tagging where board_service_id=";

    /**
     * The LEFT JOIN keeps every question_answer row for the question; when its answer_id has no
     * row in answers, the answer columns come back NULL. Both tables are selected with *, so
     * columns sharing a name, such as answer_id, appear twice in the result.
     */
    public static String query_fetchAnswerdetail="select *  from question_answer qa left join answers a ON qa.answer_id=a.answer_id  where qa.question_id=";


    /**
     * Returns every option row of one question, in no guaranteed order because there is no ORDER
     * BY.
     */
    public static String fetch_OptionDeatil="select * from answers where question_id=";


    // First param is the container id list, second is the service id list
    public static String FetchMcwQuery(String container_id, String service_id){

    // Both arguments are spliced verbatim into IN (...), so each must be a comma-separated list of
    // ids such as "12,15". A subquery folds each question's answers through group_concat into
    // question_option, and GROUP BY gives one row per question; options are separated by commas. That
    // column is NULL when a question has no answers. ORDER BY RANDOM() limit 10 returns at most 10
    // questions, in a different order on each call, and the listed question ids are always
    // excluded.
    return   "SELECT m0_.content_id AS content_id0, \n" +
            "m0_.old_content_id AS old_content_id1, \n" +
            "m0_.old_table_desc AS old_table_desc2, \n" +
            "m0_.container_id AS container_id3, \n" +
            "m0_.service_id AS service_id4, \n" +
            "m0_.language AS language5, \n" +
            "m0_.content_type AS content_type6, \n" +
            "m0_.parent_id AS parent_id7, \n" +
            "m0_.status AS status8, \n" +
            "m0_.creation_date AS creation_date9, \n" +
            "m0_.updation_date AS updation_date10, \n" +
            "m0_.update_flg AS update_flg11, \n" +
            "c1_.content_question_media_id AS content_question_media_id12, \n" +
            "c1_.status AS status13, \n" +
            "c1_.creation_date AS creation_date14, \n" +
            "c1_.update_flg AS update_flg15, \n" +
            "q2_.question_id AS question_id16, \n" +
            "q2_.question_type_master_id AS question_type_master_id17, \n" +
            "q2_.question AS question18, \n" +
            "q2_.is_sub_question AS is_sub_question19, \n" +
            "q2_.parent_question_id AS parent_question_id20, \n" +
            "q2_.old_ques_id AS old_ques_id21, (SELECT group_concat(a2_.answer) FROM answers a2_ WHERE a2_.question_id = q2_.question_id) as question_option," +
            "q2_.old_source_db_name AS old_source_db_name22, \n" +
            "q2_.old_ques_table AS old_ques_table23, \n" +
            "q2_.status_master_id AS status_master_id24, \n" +
            "q2_.ques_marks AS ques_marks25, \n" +
            "q2_.question_teacher_desc AS question_teacher_desc26, \n" +
            "q2_.allowed_time AS allowed_time27, \n" +
            "q2_.difficulty_master_id AS difficulty_master_id28, \n" +
            "q2_.knowledge_and_understanding AS knowledge_and_understanding29, \n" +
            "q2_.skill_and_application AS skill_and_application30, \n" +
            "q2_.question_language AS question_language31, \n" +
            "q2_.time_stamp AS time_stamp32, \n" +
            "q2_.question_owner AS question_owner33, \n" +
            "q2_.question_keywords AS question_keywords34, \n" +
            "q2_.user_id AS user_id35, \n" +
            "q2_.school_id AS school_id36, \n" +
            "q2_.update_flg AS update_flg37, \n" +
            "m0_.parent_id AS parent_id38, \n" +
            "m0_.container_id AS container_id39, \n" +
            "m0_.service_id AS service_id40, \n" +
            "c1_.content_id AS content_id41, \n" +
            "c1_.question_id AS question_id42, \n" +
            "c1_.media_id AS media_id43, \n" +
            "q2_.question_type_master_id AS question_type_master_id44, \n" +
            "q2_.parent_question_id AS parent_question_id45, \n" +
            "q2_.difficulty_master_id AS difficulty_master_id46 FROM main_content m0_ \n" +
            "LEFT JOIN content_language_country c3_ ON m0_.content_id = c3_.content_id \n" +
            "LEFT JOIN language_country_rack l4_ ON c3_.language_country_id = l4_.id \n" +
            "INNER JOIN content_question_media c1_ ON m0_.content_id = c1_.content_id \n" +
            "INNER JOIN questions q2_ ON c1_.question_id = q2_.question_id \n" +
            "LEFT JOIN answers AS a1_ ON q2_.question_id=a1_.question_id \n" +
            "LEFT JOIN crs_question c5_ ON q2_.question_id = c5_.question_id \n" +
            "LEFT JOIN crs_master c6_ ON c5_.content_id = c6_.crs_id \n" +
            "LEFT JOIN crs_group c7_ ON c6_.group_id = c7_.group_id \n" +
            "LEFT JOIN crs_type c8_ ON c7_.type_id = c8_.type_id \n" +
            "LEFT JOIN crs_file c9_ ON c6_.crs_id = c9_.crs_id \n" +
            "WHERE m0_.container_id IN ("+container_id+") AND ((l4_.rack_id = 2 OR l4_.rack_id = 1)) AND c3_.status = 1 AND m0_.status = 1 AND m0_.service_id IN ("+service_id+") AND q2_.difficulty_master_id IN (1) AND q2_.question_id NOT IN (462170, 461342, 467276, 459234, 460398, 470087, 467996, 462146, 461346, 451591) GROUP BY q2_.question_id ORDER BY RANDOM() limit 10";

    }

}
