package com.com.em.db;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.com.em.TestEng.CommonSetDetailsBean;
import com.com.em.TestEng.Question_Details;
import com.com.em.TestEng.SetDetailsBean;
import com.com.em.api.model.PYP;
import com.com.em.bean.PaperSectionDetailsBean;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.util.LogEm;
import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

public class CommentsDataSource {

    /**
     * This is shared by all instances and must be open before any method here is called.
     */
    public static SQLiteDatabase database;
    /**
     * This is a comma-separated id list built by getAllSectionIds and rebuilt for each section
     * row.
     */
    String allSectionIds = "0";
    /**
     * Most readers below run this shared query rather than taking one as a parameter. It must be
     * set to a query returning the columns each method reads before that method is called.
     */
    String SQLQuery = "";

    /**
     * Method is used to generate  mock test
     */
    public ArrayList<Question_Details> getAllPaperDetailsIttJeeMokeTest(ArrayList<SetDetailsBean> list_set_data, int pairedSubject_flag) {

        ArrayList<Question_Details> list_question_data = new ArrayList<>();
        list_question_data.clear();
        int questionNumNext = 0;

        for (int i = 0; i < list_set_data.size(); i++) {
            LogEm.e("EM", "::::::::Question for rack container ud :::::::::::" + list_set_data.get(i).getpapercontainer_id());

            // for a paired subject two extra questions are fetched
            if (pairedSubject_flag != 0) {
                // Any non-zero flag is normalised to 2, so a paired subject asks for two extra
                // rows. With 5 questions configured the LIMIT is 7, and with flag 0 it stays 5.
                pairedSubject_flag = 2;
            }

            // GROUP BY question_id collapses duplicate rows produced by the joins. ORDER BY
            // random() means each call can return a different selection.
            String sqlQuery = "SELECT rr.rack_id as chapter_id ,rn.name as chapter_name, rn1.name as subject_name, rr.rack_container_id as subject_id ,mc.service_id ,s.service_name, q.*  FROM main_content mc JOIN repository_board_tagging rbt on rbt.repository_container_id = mc.container_id " +
                    "  join services s on s.service_id = mc.service_id\n" +
                    " join resource_rack rr on rr.rack_id = rbt.board_container_id\n" +
                    " join resource_rack rr1 on rr1.rack_id = rr.rack_container_id\n" +
                    " join rack_name rn1 on rr1.rack_name_id = rn1.rack_name_id\n" +
                    " join rack_name rn on rr.rack_name_id = rn.rack_name_id\n" +
                    "  JOIN content_question_media cqm ON mc.content_id = cqm.content_id \n" +
                    "  JOIN questions q ON cqm.question_id = q.question_id \n" +
                    "  JOIN content_logs cl ON mc.content_id = cl.content_id\n" +
                    "   WHERE mc.status = 1 AND cl.action = 3 and cl.status = 1 AND mc.service_id = " + list_set_data.get(i).getservicerepository_service_id() +
                    " AND q.ques_marks = " + list_set_data.get(i).getservicemarks() +
                    " \n    AND rr.rack_container_id = " + list_set_data.get(i).getpapercontainer_id() +
                    " GROUP BY q.question_id ORDER by random() LIMIT " + (list_set_data.get(i).getserviceno_of_questions() + pairedSubject_flag);

            Cursor cursor = database.rawQuery(sqlQuery, null);

            // On an empty result moveToFirst leaves the cursor after the last row, so the loop
            // does not run.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // The counter advances before the paragraph check, so a paragraph's first child
                // takes this number. Three children at counter 4 are numbered 4, 5 and 6, and the
                // counter then moves on by 3.
                questionNumNext++;
                Question_Details question = new Question_Details();
                String subjectName = cursor.getString(cursor.getColumnIndex("subject_name"));
                String question_data = EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("question")));
                question_data = StringEscapeUtils.unescapeHtml4(question_data);
                // replaceEach makes one pass and does not rescan its own output. Because
                // unescapeHtml4 runs first, a double-escaped "&amp;lt;" becomes "&lt;" and then
                // "<" here. Each underscore rule matches at its earliest start, so five spaces
                // before "_" become " %20%20%20%20_", keeping the first space literal.
                question_data = StringUtils.replaceEach(question_data, new String[] {"&amp;" , "&quot;" , "&lt;" , "&gt;",  "\\\""," \u00a7\u00d9 ",
                        "\ufffd","    _", "   _", "  _"}, new String[] {"&" , "\"" ,"<", ">", "\"","","","%20%20%20%20_", "%20%20%20_", "%20%20_"});

                String questionId = cursor.getString(cursor.getColumnIndex("question_id"));
                // a paragraph question is replaced by its child questions
                if ((cursor.getString(cursor.getColumnIndex("service_name"))).equalsIgnoreCase("IIT_JEE_Paragraph_Objective")) {

                    ArrayList<Question_Details> list_child_question_data = getAllChildQuestionForParaGraphForMockTest(questionNumNext, subjectName, question_data, questionId, cursor.getString(cursor.getColumnIndex("service_name")), cursor.getString(cursor.getColumnIndex("chapter_name")));

                    // A paragraph with no child rows contributes nothing, though it has already
                    // used one question number.
                    if (list_child_question_data != null && list_child_question_data.size() > 0) {
                        list_question_data.addAll(list_child_question_data);
                        questionNumNext += list_child_question_data.size();
                    }
                } else {
                    question.setQuestionid(questionId);
                    question.setQuestion(question_data);
                    question.setExplanatation(cursor.getString(cursor.getColumnIndex("question_teacher_desc")));
                    question.setQuestionmarks(cursor.getString(cursor.getColumnIndex("ques_marks")));
                    question.setQuestiontype(cursor.getString(cursor.getColumnIndex("service_name")));
                    question.setChapter_name(cursor.getString(cursor.getColumnIndex("chapter_name")));
                    question.setSubject_name(subjectName);

                    question.setList_option_data(getAllOptionIITJee(questionId, 0));
                    question.setList_right_answer_data(getAllRightOptionIITJee(questionId));
                    question.setQuestionNumber("" + questionNumNext);

                    try {
                        // The cap is the first set's total question count, and it applies only to
                        // non-paragraph questions. Paragraph children are added without this
                        // check.
                        if (list_question_data.size() != list_set_data.get(0).getpapertotal_questions()) {
                            list_question_data.add(question);
                        }
                    } catch (Exception e) {
                    }
                }
                cursor.moveToNext();
            }
            cursor.close();
            Log.e("dfdfdfd", "arrobjContentIds :: -- " + list_question_data.size());
        }
        return list_question_data;
    }

    /*
    * Method is used to get child question of mock test
     */
    public ArrayList<Question_Details> getAllChildQuestionForParaGraphForMockTest(int questionNumber, String courseName, String question_data, String parentQuestionId, String questiontype, String chapter_name) {
        ArrayList<Object> list_questionId = new ArrayList<>();
        ArrayList<Question_Details> list_question_data = new ArrayList<>();
        // The parent filter sits in the join condition, so children without a matching
        // difficulty_master row are excluded.
        String sqlQuery = "SELECT q.question_id,q.question,q.question_teacher_desc,q.ques_marks,dm.difficulty_name,dm.difficulty_master_id FROM questions q " +
                "JOIN difficulty_master dm ON dm.difficulty_master_id = q.difficulty_master_id and parent_question_id in (" + parentQuestionId + ")";
        Cursor cursor = database.rawQuery(sqlQuery, null);
        cursor.moveToFirst();
        list_questionId.clear();
        while (!cursor.isAfterLast()) {
            Question_Details question = new Question_Details();
            String questionId = cursor.getString(cursor.getColumnIndex("question_id"));
            question.setQuestionid(questionId);
            // Decryption comes first, then HTML unescaping, then the same single-pass replacements
            // used for parent questions.
            question.setQuestion(StringUtils.replaceEach(StringEscapeUtils.unescapeHtml4(EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("question")))), new String[] {"&amp;" , "&quot;" , "&lt;" , "&gt;",  "\\\""," \u00a7\u00d9 ","\ufffd","    _", "   _", "  _"}, new String[] {"&" , "\"" ,"<", ">", "\"","","","%20%20%20%20_", "%20%20%20_", "%20%20_"}));
            question.setQuestionParent(question_data);
            question.setExplanatation(cursor.getString(cursor.getColumnIndex("question_teacher_desc")));
            question.setQuestionmarks(cursor.getString(cursor.getColumnIndex("ques_marks")));
            question.setQuestiontype(questiontype);
            question.setList_option_data(getAllOptionIITJee(questionId,1));
            question.setList_right_answer_data(getAllRightOptionIITJee(questionId));
            question.setQuestionNumber("" + questionNumber);
            question.setQuestiontype(questiontype);
            question.setChapter_name(chapter_name);
            question.setSubject_name(courseName);


            list_question_data.add(question);
            questionNumber++;
            cursor.moveToNext();
        }
        cursor.close();
        Log.e("dfdfdfd", "arrobjContentIds :: -- " + list_question_data.size());
        return list_question_data;
    }

    /**
     * The table name comes from the last row's type_name, lowercased. "Video" gives
     * "pr_video_level_progress", and no rows gives "pr__level_progress".
     */
    public String getProgressTableName(String SQLQuery) {
        String tableName = "";
        String type_name = "";
        try {
            Cursor cursor = database.rawQuery(SQLQuery, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                try {
                    type_name = cursor.getString(cursor.getColumnIndex("type_name"));
                    type_name=type_name.toLowerCase();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                cursor.moveToNext();
            }
            cursor.close();
            tableName = "pr_" + type_name + "_level_progress";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tableName;
    }

    /**
     * This returns 0 both for an empty result and for a failed query, so the two cannot be told
     * apart.
     */
    public int getChildCount(String SQLQuery) {

        int result = 0;
        try {
            Cursor cursor = database.rawQuery(SQLQuery, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                result++;
                cursor.moveToNext();
            }
            cursor.close();

        } catch (Exception e) {

        }

        return result;
    }

    /**
     * Method to get the question details with the given marks and negative marks
     */
    public ArrayList<Question_Details> getAllPaperDetailsCommonIttJee(int question_marks, int negative_marks) {

        ArrayList<Question_Details> list_question_data = new ArrayList<>();
        // The query must supply question_id, question, question_teacher_desc, service_name and
        // difficulty_name.
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        list_question_data.clear();
        int questionNumber = 0;
        while (!cursor.isAfterLast()) {
            questionNumber++;
            Question_Details question = new Question_Details();
            String questionId = cursor.getString(cursor.getColumnIndex("question_id"));
            question.setQuestionid(questionId);
            question.setQuestion(StringUtils.replaceEach(StringEscapeUtils.unescapeHtml4(EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("question")))), new String[]{"&amp;", "&quot;", "&lt;", "&gt;", "\\\"", " \u00a7\u00d9 ", "\ufffd", "    _", "   _", "  _"}, new String[]{"&", "\"", "<", ">", "\"", "", "", "%20%20%20%20_", "%20%20%20_", "%20%20_"}));

            question.setExplanatation(cursor.getString(cursor.getColumnIndex("question_teacher_desc")));
            // Marks and negative marks come from the arguments and override the row's ques_marks.
            question.setQuestionmarks(String.valueOf(question_marks));
            question.setNegMarks(negative_marks);
            question.setQuestiontype(cursor.getString(cursor.getColumnIndex("service_name")));
            question.setQues_difficulty(cursor.getString(cursor.getColumnIndex("difficulty_name")));
            question.setList_option_data(getAllOptionIITJee(questionId,0));
            question.setList_right_answer_data(getAllRightOptionIITJee(questionId));

            question.setQuestionNumber("" + questionNumber);
            list_question_data.add(question);
            cursor.moveToNext();
        }
        cursor.close();
        Log.e("dfdfdfd", "arrobjContentIds :: -- " + list_question_data.size());
        return list_question_data;
    }

    /**
     * Method to get the parameters of the common test
     */
    public ArrayList<CommonSetDetailsBean> getAllCommonTestRequiredParameter() {

        ArrayList<CommonSetDetailsBean> list_common_set = new ArrayList<>();
        // Every listed column must be in the result. A missing one makes getColumnIndex return -1
        // and the read fails.
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        list_common_set.clear();
        while (!cursor.isAfterLast()) {
            CommonSetDetailsBean commonSetDetails = new CommonSetDetailsBean();
            commonSetDetails.setQuestionCount(cursor.getInt(cursor.getColumnIndex("q_count")));
            commonSetDetails.setTestName(cursor.getString(cursor.getColumnIndex("test_name")));
            commonSetDetails.setMasterServiceId(cursor.getInt(cursor.getColumnIndex("master_service_id")));
            commonSetDetails.setTestTime(cursor.getInt(cursor.getColumnIndex("test_time")));
            commonSetDetails.setChildServiceId(cursor.getInt(cursor.getColumnIndex("child_service_id")));
            commonSetDetails.setChildQuestionCount(cursor.getInt(cursor.getColumnIndex("child_q_count")));
            commonSetDetails.setDifficultMatserId(cursor.getInt(cursor.getColumnIndex("difficulty_master_id")));
            commonSetDetails.setDisplayOrder(cursor.getInt(cursor.getColumnIndex("display_order")));
            commonSetDetails.setDifficultQuestionCount(cursor.getInt(cursor.getColumnIndex("difficulty_q_count")));
            commonSetDetails.setTotal_marks(cursor.getInt(cursor.getColumnIndex("marks")));
            commonSetDetails.setNegativeMarkd(cursor.getInt(cursor.getColumnIndex("neg_marks")));
            list_common_set.add(commonSetDetails);
            cursor.moveToNext();
        }
        cursor.close();
        Log.e("dfdfdfd", "arrobjContentIds :: -- " + list_common_set.size());
        return list_common_set;
    }

    /*-------------------------------- PYP -------------------------------*/

    /**
     * Method to get the available PYP papers
     */
    public ArrayList<PYP> getPYPAvailable() {

        ArrayList<PYP> list_pyp = new ArrayList<>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        list_pyp.clear();
        while (!cursor.isAfterLast()) {
            PYP pyp = new PYP();
            pyp.setPaper_id(cursor.getInt(cursor.getColumnIndex("paper_id")));
            pyp.setPaper_name(cursor.getString(cursor.getColumnIndex("paper_name")));
            pyp.setTime(cursor.getString(cursor.getColumnIndex("max_time")));
            list_pyp.add(pyp);
            cursor.moveToNext();
        }
        cursor.close();
        Log.e("dfdfdfd", "arrobjContentIds :: -- " + list_pyp.size());
        return list_pyp;
    }

    /**
     * Method to get the question id of the last row of the PYP query
     */
    public String getPYPAllQuestionId() {
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        String result = "";
        while (!cursor.isAfterLast()) {
            result = cursor.getString(cursor.getColumnIndex("question_id"));
            cursor.moveToNext();
        }
        cursor.close();
        return result;
    }

    /**
     * Method to get the question details without type, chapter and subject
     */
    public ArrayList<Question_Details> getAllPaperDetailsIttJee2() {

        ArrayList<Question_Details> list_question_data = new ArrayList<>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        list_question_data.clear();
        int questionNumber = 0;
        while (!cursor.isAfterLast()) {
            questionNumber++;
            Question_Details question = new Question_Details();
            String questionId = cursor.getString(cursor.getColumnIndex("question_id"));
            question.setQuestionid(questionId);
            question.setQuestion(StringUtils.replaceEach(StringEscapeUtils.unescapeHtml4(EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("question")))),
                    new String[]{"&amp;", "&quot;", "&lt;", "&gt;", "\\\"", " \u00a7\u00d9 ", "\ufffd", "    _", "   _", "  _"},
                    new String[]{"&", "\"", "<", ">", "\"", "", "", "%20%20%20%20_", "%20%20%20_", "%20%20_"}));

            question.setExplanatation(cursor.getString(cursor.getColumnIndex("question_teacher_desc")));
            question.setQuestionmarks(cursor.getString(cursor.getColumnIndex("ques_marks")));
            // Type, chapter and subject are set to empty strings rather than left null.
            question.setQuestiontype("");
            question.setChapter_name("");
            question.setList_option_data(getAllOptionIITJee(questionId,0));
            question.setList_right_answer_data(getAllRightOptionIITJee(questionId));
            question.setQuestionNumber("" + questionNumber);
            question.setSubject_name("");
            list_question_data.add(question);
            cursor.moveToNext();
        }
        cursor.close();
        Log.e("dfdfdfd", "arrobjContentIds :: -- " + list_question_data.size());
        return list_question_data;
    }

    public int getContentIdCountForTitles(String servicesId,String containerId){
        String sqlQuery = "select mc.content_id from main_content mc join services s on mc.service_id = s.service_id " +
                " left join content_language_country clc on mc.content_id = clc.content_id " +
                " left join language_country_rack lcr on lcr.id=clc.language_country_id where mc.container_id IN (" + containerId + ")" +
                " and mc.service_id IN (" + servicesId + ") and (lcr.rack_id = 1 or lcr.rack_id =2) AND mc.status=1 and s.status=1 group by 1";
        Cursor cursor = database.rawQuery(sqlQuery, null);
        // "group by 1" makes each content id count once, so this is a distinct count.
        int cnt=cursor.getCount();
        cursor.close();
        Log.e("dfdfdfd","Content Count is :: -- "+cnt);
        return cnt;
    }
    /**
     * Method to get all paper details
     */
    public ArrayList<Question_Details> getAllPaperDetailsQuizOffline() {

        ArrayList<Question_Details> list_question_data = new ArrayList<>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        list_question_data.clear();
        int questionNumber = 0;
        while (!cursor.isAfterLast()) {
            questionNumber++;
            Question_Details question = new Question_Details();
            String questionId = cursor.getString(cursor.getColumnIndex("question_id"));
            question.setQuestionid(questionId);
            question.setQuestion(StringUtils.replaceEach(StringEscapeUtils.unescapeHtml4(EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("question")))),
                    new String[]{"&amp;", "&quot;", "&lt;", "&gt;", "\\\"", " \u00a7\u00d9 ", "\ufffd", "    _", "   _", "  _"},
                    new String[]{"&", "\"", "<", ">", "\"", "", "", "%20%20%20%20_", "%20%20%20_", "%20%20_"}));

            question.setExplanatation(cursor.getString(cursor.getColumnIndex("question_teacher_desc")));
            question.setQuestionmarks(cursor.getString(cursor.getColumnIndex("ques_marks")));
            question.setQuestiontype(cursor.getString(cursor.getColumnIndex("service_name")));
            // The chapter name is read from a column named "name", not "chapter_name".
            question.setChapter_name(cursor.getString(cursor.getColumnIndex("name")));
            question.setList_option_data(getAllOptionIITJee(questionId,0));
            question.setList_right_answer_data(getAllRightOptionIITJee(questionId));
            question.setSubject_name(cursor.getString(cursor.getColumnIndex("subject_name")));

            question.setQuestionNumber("" + questionNumber);
            list_question_data.add(question);
            cursor.moveToNext();
        }
        cursor.close();
        Log.e("dfdfdfd", "arrobjContentIds :: -- " + list_question_data.size());
        return list_question_data;
    }

    /**
     * Method is added to get Paper Section Details according to paper Id
     */
    public ArrayList<PaperSectionDetailsBean> getPaperSectionDetailsNew(int paperId) {
        ArrayList<PaperSectionDetailsBean> list_section = new ArrayList<>();

        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            PaperSectionDetailsBean paperSectionDetails = cursorToPaperSectionDetailsNew(cursor, paperId);
            list_section.add(paperSectionDetails);
            // This is set after cursorToPaperSectionDetailsNew, because that call rebuilds
            // allSectionIds for the current row. Section 5 with child 7, which has child 9, gives
            // "0,5,7,9".
            paperSectionDetails.setSection_Ids(allSectionIds);
            LogEm.e("EM", ":::::::Section Ids Final::::::" + allSectionIds);
            cursor.moveToNext();
        }
        cursor.close();

        return list_section;
    }

    private PaperSectionDetailsBean cursorToPaperSectionDetailsNew(Cursor cursor, int paperId) {
        PaperSectionDetailsBean paperSectionDetails = new PaperSectionDetailsBean();
        paperSectionDetails.setPaper_id(cursor.getInt(cursor.getColumnIndex("paper_id")));
        paperSectionDetails.setPaper_section_id(cursor.getInt(cursor.getColumnIndex("paper_section_id")));
        paperSectionDetails.setSection_name(cursor.getString(cursor.getColumnIndex("section_name")));
        paperSectionDetails.setSub_grp(cursor.getInt(cursor.getColumnIndex("sub_grp")));
        int currentSectionId = cursor.getInt(cursor.getColumnIndex("paper_section_id"));
        try {
            // This is reset for every section row so ids never carry over between sections. The
            // leading "0" keeps the list non-empty.
            allSectionIds = "0";
            allSectionIds += "," + currentSectionId;
            getAllSectionIds(paperId, currentSectionId);
        } catch (Exception e) {
        }
        return paperSectionDetails;
    }

    /**
     * Method to get all Section Id as per the section master id from paper Section
     */
    public void getAllSectionIds(int paperId, int currentSectionId) {
        String sqlQury = "select paper_section_id,parent_paper_section_id, paper_id from" +
                " paper_sections where paper_id = " + paperId + " and parent_paper_section_id=" + currentSectionId + " and status = 1 ;";
        Cursor cursor = database.rawQuery(sqlQury, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            currentSectionId = cursor.getInt(cursor.getColumnIndex("paper_section_id"));
            allSectionIds += "," + currentSectionId;

            String sqluery1 = "select paper_section_id,parent_paper_section_id, paper_id from" +
                    " paper_sections where paper_id = " + paperId + " and parent_paper_section_id=" + currentSectionId + " and status = 1 ;";
            Cursor cursor1 = database.rawQuery(sqluery1, null);
            if (cursor1 != null) {
                // It recurses only when the child has active children of its own, so leaf sections
                // add their id without a further call.
                if (cursor1.getCount() > 0)
                    getAllSectionIds(paperId, currentSectionId);
            }
            cursor.moveToNext();
        }
        cursor.close();
    }

    /**
     * Method is added to get the new content id from the current query
     */
    public String getContentNew() {
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        String result = "";
        while (!cursor.isAfterLast()) {
            result = cursor.getString(cursor.getColumnIndex("new_crs_id"));
            cursor.moveToNext();
        }
        cursor.close();
        return result;
    }

    /**
     * Method is used to get file path
     */
    public String getContentFileMediaNew(String sqlQuery) {
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        String result = "";
        while (!cursor.isAfterLast()) {
            result = cursor.getString(cursor.getColumnIndex("file_path"));
            cursor.moveToNext();
        }
        cursor.close();
        return result;
    }


    /**
     * This returns false as soon as any listed rack has an active flag-2 row for service 2309, and
     * true otherwise.
     */
    public boolean checkStatus(String rackIds) {

        String sql = "select rack_id from board_syllabus_service_flag where board_service_id=2309 and status=1 and flag=2 and  rack_id in (" + rackIds + ");";

        Cursor cursor = database.rawQuery(sql, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.close();
                return false;
            } else
                cursor.close();
        }
        return true;
    }
    /**
     * This returns the last row's file_path. On any query error it returns "" after printing the
     * stack trace.
     */
    public String excutequery(String SQLQuery) {
        String result="";
        try {
            Cursor cursor = database.rawQuery(SQLQuery, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                result = cursor.getString(cursor.getColumnIndex("file_path"));
                cursor.moveToNext();
            }
            cursor.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }
}
