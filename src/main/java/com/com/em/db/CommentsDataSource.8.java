package com.com.em.db;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.com.em.TestEng.ModelMcqOptionData;
import com.com.em.TestEng.Model_RightAnswerData;
import com.com.em.TestEng.Question_Details;
import com.com.em.TestEng.TotalQuestionForCalculation;
import com.com.em.bean.ContentIdsBean;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.papers.AllOptionDataModel;
import com.com.em.papers.PaperSetDetailsBean;
import com.com.em.papers.QuestionDetailsModel;
import com.com.em.papers.RightOptionAnswerModel;
import com.com.em.util.LogEm;
import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

public class CommentsDataSource {

    /**
     * Shared by every instance; it must be opened before any method here runs, or the first
     * rawQuery call throws a NullPointerException.
     */
    public static SQLiteDatabase database;
    /**
     * Methods that take no query argument run whatever this field holds, so the caller sets it
     * before each such call.
     */
    String SQLQuery = "";

    public ArrayList<Question_Details> getAllPaperDetailsIttJee() {
        ArrayList<Question_Details> arrobjContentIds = new ArrayList<Question_Details>();

        int count = 0;


        // On an empty result moveToFirst fails and isAfterLast is true, so the loop is skipped and
        // an empty list is returned.
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        arrobjContentIds.clear();

        while (!cursor.isAfterLast()) {
            count++;
            Question_Details objContentIds = new Question_Details();
            String questionId = cursor.getString(cursor.getColumnIndex("question_id"));

            objContentIds.setQuestionid(questionId);

            String question = EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("question")));
            question = StringEscapeUtils.unescapeHtml4(question);
            question = StringUtils.replaceEach(question, new String[]{"&amp;", "&quot;", "&lt;", "&gt;", "\\\""," \u00a7\u00d9 ","\ufffd","    _","   _","  _"}, new String[]{"&", "\"", "<", ">", "\"","","","%20%20%20%20_","%20%20%20_","%20%20_"});

            objContentIds.setQuestion(question);
            // The explanation is stored exactly as read, with no decryption or unescaping.
            objContentIds.setExplanatation(cursor.getString(cursor.getColumnIndex("question_teacher_desc")));

            objContentIds.setQuestionmarks(cursor.getString(cursor.getColumnIndex("ques_marks")));
            objContentIds.setQuestiontype(cursor.getString(cursor.getColumnIndex("service_name")));
            objContentIds.setChapter_name(cursor.getString(cursor.getColumnIndex("name")));
            // Passing 0 selects the default option query rather than the adaptive-order one. Each
            // row costs two further queries, one for options and one for right answers.
            objContentIds.setList_option_data(getAllOptionIITJee(questionId, 0));
            objContentIds.setList_right_answer_data(getAllRightOptionIITJee(questionId));
            // Numbering is 1-based and follows the row order of the query: the third row gets "3".
            objContentIds.setQuestionNumber(count + "");

            objContentIds.setSubject_name(cursor.getString(cursor.getColumnIndex("subject_name")));
            arrobjContentIds.add(objContentIds);
            cursor.moveToNext();
        }
        cursor.close();
        Log.e("dfdfdfd", "arrobjContentIds :: -- " + arrobjContentIds.size());
        return arrobjContentIds;

    }

    /**
     * This method reads the SQLQuery field. Only the last row's allIds survives the loop, and with
     * no rows the result is "".
     */
    public String getQuestionids(String sql) {
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        String que = "";

        while (!cursor.isAfterLast()) {
            que = cursor.getString(cursor.getColumnIndex("allIds"));

            cursor.moveToNext();
        }
        cursor.close();

        return que;
    }


    public ArrayList<Integer> getServiceId() {
        ArrayList<Integer> arrservice_id = new ArrayList<Integer>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        arrservice_id.clear();

        // One entry per row, in query order, with duplicates kept.
        while (!cursor.isAfterLast()) {
            arrservice_id.add(cursor.getInt(cursor.getColumnIndex("service_id")));
            cursor.moveToNext();
        }
        cursor.close();
        return arrservice_id;

    }

    public ArrayList<ContentIdsBean> getDetailsOfService() {
        ArrayList<ContentIdsBean> arrobjContentIds = new ArrayList<ContentIdsBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        arrobjContentIds.clear();

        while (!cursor.isAfterLast()) {

            // A row that throws is logged and skipped, and the remaining rows are still read.
            try {
                ContentIdsBean objContentIds = new ContentIdsBean();
                objContentIds.setmContentId(cursor.getInt(cursor.getColumnIndex("content_id")));
                objContentIds.setmServiceName(cursor.getString(cursor.getColumnIndex("service_name")));
                objContentIds.setmServiceType(cursor.getString(cursor.getColumnIndex("service_type")));
                objContentIds.setPaper_master_paper_name(cursor.getString(cursor.getColumnIndex("paper_name")));
                objContentIds.setPaper_master_paper_id(cursor.getInt(cursor.getColumnIndex("paper_id")));

                arrobjContentIds.add(objContentIds);
            } catch (Exception e) {
                e.printStackTrace();
            }

            cursor.moveToNext();
        }
        cursor.close();
        return arrobjContentIds;

    }

    public ArrayList<TotalQuestionForCalculation> getAllQuestionids(String sql) {
        ArrayList<TotalQuestionForCalculation> arrobjContentIds = new ArrayList<TotalQuestionForCalculation>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            TotalQuestionForCalculation TotalQuestionForCalculation = new TotalQuestionForCalculation();
            TotalQuestionForCalculation.setQuestionId(cursor.getString(cursor.getColumnIndex("question_id")));
            arrobjContentIds.add(TotalQuestionForCalculation);
            cursor.moveToNext();
        }
        cursor.close();
        return arrobjContentIds;

    }

    /**
     * Each row carries four options in columns option1..option4 and
     * ans_option_id1..ans_option_id4, so one row yields four list entries in that order. An
     * isOrder of 1 picks the adaptive-order query, and any other value picks the default.
     */
    public ArrayList<ModelMcqOptionData> getAllOptionIITJee(String questionid, int isOrder) {
        ArrayList<ModelMcqOptionData> arrobjContentIds = new ArrayList<ModelMcqOptionData>();
        try {
            String SQLQuery = "";
            if (isOrder == 1)
                SQLQuery = SqlQueriesSingletonEnum.INSTANCE.getQueries().getAllQuestionOptionsForIITJeeForAdaptiveOrder(questionid);
            else
                SQLQuery = SqlQueriesSingletonEnum.INSTANCE.getQueries().getAllQuestionOptionsForIITJee(questionid);

            Cursor cursor = database.rawQuery(SQLQuery, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                // If reading option 3 throws, options 1 and 2 of that row are already in the list,
                // so a bad row can leave fewer than four entries.
                try {
                    ModelMcqOptionData objContentIds = new ModelMcqOptionData();
                    objContentIds.setOptionid(cursor.getString(cursor.getColumnIndex("ans_option_id1")));
                    objContentIds.setOptiontext(getDecryptedData(cursor.getString(cursor.getColumnIndex("option1"))));
                    arrobjContentIds.add(objContentIds);

                    ModelMcqOptionData objContentIds2 = new ModelMcqOptionData();
                    objContentIds2.setOptionid(cursor.getString(cursor.getColumnIndex("ans_option_id2")));
                    objContentIds2.setOptiontext(getDecryptedData(cursor.getString(cursor.getColumnIndex("option2"))));
                    arrobjContentIds.add(objContentIds2);

                    ModelMcqOptionData objContentIds3 = new ModelMcqOptionData();
                    objContentIds3.setOptionid(cursor.getString(cursor.getColumnIndex("ans_option_id3")));
                    objContentIds3.setOptiontext(getDecryptedData(cursor.getString(cursor.getColumnIndex("option3"))));
                    arrobjContentIds.add(objContentIds3);

                    ModelMcqOptionData objContentIds4 = new ModelMcqOptionData();
                    objContentIds4.setOptionid(cursor.getString(cursor.getColumnIndex("ans_option_id4")));
                    objContentIds4.setOptiontext(getDecryptedData(cursor.getString(cursor.getColumnIndex("option4"))));
                    arrobjContentIds.add(objContentIds4);
                } catch (Exception e) {

                    e.printStackTrace();

                }

                cursor.moveToNext();
            }
            cursor.close();


        } catch (Exception e) {
        }
        return arrobjContentIds;

    }

    public ArrayList<ModelMcqOptionData> getAllOptionIITJee(int questionid, int isOrder) {
        ArrayList<ModelMcqOptionData> arrobjContentIds = new ArrayList<ModelMcqOptionData>();
        try {
            String SQLQuery = "";
            if (isOrder == 1)
                SQLQuery = "";
            else
                SQLQuery = SqlQueriesSingletonEnum.INSTANCE.getQueries().getAllQuestionOptionsForIITJee(questionid);

            Cursor cursor = database.rawQuery(SQLQuery, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                try {
                    ModelMcqOptionData objContentIds = new ModelMcqOptionData();
                    objContentIds.setOptionid(cursor.getString(cursor.getColumnIndex("ans_option_id1")));
                    objContentIds.setOptiontext(getDecryptedData(cursor.getString(cursor.getColumnIndex("option1"))));
                    arrobjContentIds.add(objContentIds);

                    ModelMcqOptionData objContentIds2 = new ModelMcqOptionData();
                    objContentIds2.setOptionid(cursor.getString(cursor.getColumnIndex("ans_option_id2")));
                    objContentIds2.setOptiontext(getDecryptedData(cursor.getString(cursor.getColumnIndex("option2"))));
                    arrobjContentIds.add(objContentIds2);

                    ModelMcqOptionData objContentIds3 = new ModelMcqOptionData();
                    objContentIds3.setOptionid(cursor.getString(cursor.getColumnIndex("ans_option_id3")));
                    objContentIds3.setOptiontext(getDecryptedData(cursor.getString(cursor.getColumnIndex("option3"))));
                    arrobjContentIds.add(objContentIds3);

                    ModelMcqOptionData objContentIds4 = new ModelMcqOptionData();
                    objContentIds4.setOptionid(cursor.getString(cursor.getColumnIndex("ans_option_id4")));
                    objContentIds4.setOptiontext(getDecryptedData(cursor.getString(cursor.getColumnIndex("option4"))));
                    arrobjContentIds.add(objContentIds4);
                } catch (Exception e) {

                    e.printStackTrace();

                }

                cursor.moveToNext();
            }
            cursor.close();


        } catch (Exception e) {
        }
        return arrobjContentIds;

    }

    public ArrayList<Model_RightAnswerData> getAllRightOptionIITJee(
            String questionId) {

        ArrayList<Model_RightAnswerData> arrobjContentIds = new ArrayList<Model_RightAnswerData>();
        try {

            // Returns one entry per right-answer row, so a question can have several, or none.
            String SQLQuery = SqlQueriesSingletonEnum.INSTANCE.getQueries().getAllQuestionRightOptionsForIITJee(questionId);
            Cursor cursor = database.rawQuery(SQLQuery, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                try {
                    Model_RightAnswerData ObjectForRightQuesions = new Model_RightAnswerData();
                    ObjectForRightQuesions.setAnswer_optionid(cursor.getString(cursor.getColumnIndex("answer_id")));
                    ObjectForRightQuesions.setAnswer_optiontext(cursor.getString(cursor.getColumnIndex("question_id")));
                    arrobjContentIds.add(ObjectForRightQuesions);
                } catch (Exception e) {

                    e.printStackTrace();

                }

                cursor.moveToNext();
            }
            cursor.close();


        } catch (Exception e) {
        }
        return arrobjContentIds;

    }

    /**
     * Order matters: decrypt first, then unescape entities, then apply the substitution list;
     * unescaping cipher text would corrupt it.
     */
    public String getDecryptedData(String encryptedString) {
        String decryptedString = EmCryptoService.decryptString(encryptedString);
        LogEm.e("EM", "DB Answer::::questions" + decryptedString);
        decryptedString = StringEscapeUtils.unescapeHtml4(decryptedString);
        decryptedString = StringUtils.replaceEach(decryptedString, new String[]{"&amp;", "&quot;", "&lt;", "&gt;", "\\\""," \u00a7\u00d9 ","\ufffd","    _","   _","  _"}, new String[]{"&", "\"", "<", ">", "\"","","","%20%20%20%20_","%20%20%20_","%20%20_"});
        return decryptedString;
    }

    //*************************** get container_id ***********
    public String getContainerId(String sQueryData) {
        // The cursor starts before the first row, so moveToNext visits every row. Ids are joined
        // with commas, e.g. rows 12 and 15 give "12,15". No rows give "".
        Cursor cursor = database.rawQuery(sQueryData, null);
        String container_id = "";
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                if (container_id.length() > 0) {
                    container_id += ",";
                }
                container_id += cursor
                        .getString(cursor
                                .getColumnIndex("repository_container_id"));

            }
        }
        System.out.println("container_id" + container_id);

        return container_id;
    }

    //*************************** get service_id ***********
    public String getService_id(String sQueryData) {
        // Only the last row's repository_service_id is kept, and with no rows the result is "".
        Cursor cursor = database.rawQuery(sQueryData, null);
        String Service_id_db = "";
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {

                Service_id_db = cursor
                        .getString(cursor
                                .getColumnIndex("repository_service_id"));

            }
        }
        System.out.println("Sservice_id_db" + Service_id_db);

        return Service_id_db;
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    public Cursor getQuestionInfo(String paper_query) {
        System.out.println("query" + paper_query);
        Cursor cursor = database.rawQuery(paper_query, null);
        return cursor;
    }

    /**
     * This method reads the SQLQuery field, with one bean per paper row.
     */
    public ArrayList<PaperSetDetailsBean> getPaperTypeServiceDetailsIITJee() {
        ArrayList<PaperSetDetailsBean> arrayListForTypeService = new ArrayList<PaperSetDetailsBean>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            PaperSetDetailsBean objContentIds = new PaperSetDetailsBean();
            objContentIds.setpaperId(cursor.getInt(cursor.getColumnIndex("paper_id")));
            objContentIds.setpapercontainer_id(cursor.getInt(cursor.getColumnIndex("content_id")));
            objContentIds.setpaperName(cursor.getString(cursor.getColumnIndex("paper_name")));
            objContentIds.setpapertotal_marks(cursor.getString(cursor.getColumnIndex("max_marks")));
            objContentIds.setPaperTime(cursor.getString(cursor.getColumnIndex("max_time")));
            objContentIds.setPaperInstruction(cursor.getString(cursor.getColumnIndex("instruction")));
            objContentIds.setPaperType(cursor.getString(cursor.getColumnIndex("type")));
            arrayListForTypeService.add(objContentIds);
            cursor.moveToNext();
        }
        cursor.close();
        return arrayListForTypeService;
    }

    /**
     * Method used to get paper details
     */
    public ArrayList<QuestionDetailsModel> getPaperQuestionDetailsIITJeeSectionWise() {
        ArrayList<QuestionDetailsModel> arrayListQuestionForPaperServiceIITJEE = new ArrayList<QuestionDetailsModel>();
        Cursor cursor = database.rawQuery(SQLQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            QuestionDetailsModel questionDetailsModelObject = new QuestionDetailsModel();
            int paperSectionId = cursor.getInt(cursor.getColumnIndex("paper_section_id"));
            questionDetailsModelObject.setPaperSectionId(paperSectionId);
            questionDetailsModelObject.setPaperId(cursor.getInt(cursor.getColumnIndex("paper_id")));
            questionDetailsModelObject.setSectionName(cursor.getString(cursor.getColumnIndex("section_name")));
            // Every section read here is marked with status 1.
            questionDetailsModelObject.setIsSectionStatus(1);
            // The loads are nested: one query per section, then two per question. Three sections
            // of 25 questions take 1 + 3 + 150 = 154 queries.
            questionDetailsModelObject.setQuestionAllSectionQuestion(getAllQuestioniForPaperServiceIITJEE(paperSectionId));
            arrayListQuestionForPaperServiceIITJEE.add(questionDetailsModelObject);
            cursor.moveToNext();
        }

        cursor.close();

        return arrayListQuestionForPaperServiceIITJEE;
    }


        /**
     * Method used to get question details
     */
    public ArrayList<QuestionDetailsModel> getAllQuestioniForPaperServiceIITJEE(int paperSectionId) {
        ArrayList<QuestionDetailsModel> arrayListQuestionForPaperServiceIITJEE = new ArrayList<QuestionDetailsModel>();
        String sQueryForQuestionOfSection = SqlQueriesSingletonEnum.INSTANCE.getQueries().getAllQuestionPaperServiceIITJEE(paperSectionId);
        Cursor cursor1 = database.rawQuery(sQueryForQuestionOfSection, null);
        cursor1.moveToFirst();
        while (!cursor1.isAfterLast()) {
            QuestionDetailsModel objQuestionDetail = new QuestionDetailsModel();
            String questionId = cursor1.getString(cursor1.getColumnIndex("question_id"));
            objQuestionDetail.setQuestionid(questionId);
             String question = EmCryptoService.decryptString(cursor1.getString(cursor1.getColumnIndex("question")));
            question = StringEscapeUtils.unescapeHtml4(question);
            // The same decrypt, unescape and substitution steps as at 46, so the paper view and
            // the list view show identical text.
            question = StringUtils.replaceEach(question, new String[]{"&amp;", "&quot;", "&lt;", "&gt;", "\\\""," \u00a7\u00d9 ","\ufffd","    _","   _","  _"}, new String[]{"&", "\"", "<", ">", "\"","","","%20%20%20%20_","%20%20%20_","%20%20_"});

            objQuestionDetail.setQuestion(question);
            objQuestionDetail.setExplanatation(cursor1.getString(cursor1.getColumnIndex("question_teacher_desc")));
            objQuestionDetail.setQuestionmarks(cursor1.getString(cursor1.getColumnIndex("ques_marks")));
            objQuestionDetail.setList_option_data(getAllOptionPaperServiceIITJee(questionId));
            objQuestionDetail.setList_right_answer_data(getAllRightOptionServiceIITJee(questionId));
            arrayListQuestionForPaperServiceIITJEE.add(objQuestionDetail);
            cursor1.moveToNext();
        }
        cursor1.close();
        return arrayListQuestionForPaperServiceIITJEE;
    }

    /**
     * Method used to get options for question
     */
    public ArrayList<AllOptionDataModel> getAllOptionPaperServiceIITJee(String questionid) {
        ArrayList<AllOptionDataModel> arrobjContentIds = new ArrayList<AllOptionDataModel>();
        try {
            String SQLQuery = "";
            SQLQuery = SqlQueriesSingletonEnum.INSTANCE.getQueries().getAllQuestionOptionsForIITJee(questionid);
            Cursor cursor = database.rawQuery(SQLQuery, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                try {
                    AllOptionDataModel objContentIds = new AllOptionDataModel();
                    objContentIds.setOptionid(cursor.getString(cursor.getColumnIndex("ans_option_id1")));
                    objContentIds.setOptiontext(getDecryptedData(cursor.getString(cursor.getColumnIndex("option1"))));
                    arrobjContentIds.add(objContentIds);

                    AllOptionDataModel objContentIds2 = new AllOptionDataModel();
                    objContentIds2.setOptionid(cursor.getString(cursor.getColumnIndex("ans_option_id2")));
                    objContentIds2.setOptiontext(getDecryptedData(cursor.getString(cursor.getColumnIndex("option2"))));
                    arrobjContentIds.add(objContentIds2);

                    AllOptionDataModel objContentIds3 = new AllOptionDataModel();
                    objContentIds3.setOptionid(cursor.getString(cursor.getColumnIndex("ans_option_id3")));
                    objContentIds3.setOptiontext(getDecryptedData(cursor.getString(cursor.getColumnIndex("option3"))));
                    arrobjContentIds.add(objContentIds3);

                    AllOptionDataModel objContentIds4 = new AllOptionDataModel();
                    objContentIds4.setOptionid(cursor.getString(cursor.getColumnIndex("ans_option_id4")));
                    objContentIds4.setOptiontext(getDecryptedData(cursor.getString(cursor.getColumnIndex("option4"))));
                    arrobjContentIds.add(objContentIds4);
                } catch (Exception e) {
                    e.printStackTrace();

                }

                cursor.moveToNext();
            }
            cursor.close();


        } catch (Exception e) {
        }
        return arrobjContentIds;

    }


    /**
     * Each row that reads without error becomes one entry; a failure before the loop returns an
     * empty list.
     */
    public ArrayList<RightOptionAnswerModel> getAllRightOptionServiceIITJee(String questionId) {
        ArrayList<RightOptionAnswerModel> arrobjContentIds = new ArrayList<RightOptionAnswerModel>();
        try {

            String SQLQuery = SqlQueriesSingletonEnum.INSTANCE.getQueries().getAllQuestionRightOptionsForIITJee(questionId);
            Cursor cursor = database.rawQuery(SQLQuery, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                try {
                    RightOptionAnswerModel ObjectForRightQuesions = new RightOptionAnswerModel();
                    ObjectForRightQuesions.setAnswer_optionid(cursor.getString(cursor.getColumnIndex("answer_id")));
                    ObjectForRightQuesions.setAnswer_optiontext(cursor.getString(cursor.getColumnIndex("question_id")));
                    arrobjContentIds.add(ObjectForRightQuesions);
                } catch (Exception e) {

                    e.printStackTrace();

                }

                cursor.moveToNext();
            }
            cursor.close();


        } catch (Exception e) {
        }
        return arrobjContentIds;

    }
}
