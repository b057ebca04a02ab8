package com.com.em.db;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.com.em.TestEng.Question_Details;
import com.com.em.TestEng.SetDetailsBean;
import com.com.em.bean.PaperDetailBean_IITJEE;
import com.com.em.bean.PaperMasterBean_IITJEE;
import com.com.em.bean.QuestionDetailBean_IITJEE;
import com.com.em.licensingservice.EmCryptoService;
import java.util.ArrayList;
import java.util.Collections;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

public class CommentsDataSource {
    /**
     * Static, so every instance shares the same database handle. It must be open before any method
     * here runs.
     */
    public static SQLiteDatabase database;

	/**
	 * Every method except the two paragraph or adaptive ones and getMokeQuestionidsNewUnit runs
	 * this query, so a caller has to set it before each call.
	 */
	String SQLQuery="";

    /**
     * Always returns three entries in the fixed order Easy, Moderate, Difficult. Each entry wraps
     * one bucket list, and a bucket may be empty. A row whose difficulty_name is null, two
     * characters or shorter after trimming, or not one of those three names is dropped.
     */
    public ArrayList<Question_Details> getAllQuestioniForPaperServiceIITJEEAdaptivePractice(final String paperID, final String year, final String filterId, final String contentTypeId) {
		ArrayList<Question_Details> allQuestionWithQuestionType = new ArrayList<>();
        ArrayList<Question_Details> allQuestionWithQuestionTypeEasy = new ArrayList<>();
        ArrayList<Question_Details> allQuestionWithQuestionTypeModerate = new ArrayList<>();
        ArrayList<Question_Details> allQuestionWithQuestionTypeDifficult = new ArrayList<>();
		String adaptiveQuery = SqlQueriesSingletonEnum.INSTANCE.getQueries().getAllQuestionForIITJeeAdaptive(paperID,year,filterId,contentTypeId);
		Cursor cursor = database.rawQuery(adaptiveQuery, null);
		cursor.moveToFirst();
		allQuestionWithQuestionType.clear();
		int i = 0;
		while (!cursor.isAfterLast()) {
			// i counts every row, paragraph rows included, so the numbers given to plain questions
			// can skip values.
			i++;
            String questionText = EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("question")));
			String temp;
			temp = StringEscapeUtils.unescapeHtml4(questionText);
			// replaceEach makes a single pass after unescapeHtml4, so it decodes exactly one more
			// level of entities: "&amp;lt;" becomes "&lt;" and then "<". At each position the
			// earliest match wins. So four spaces before "_" become "%20%20%20%20_", and five
			// spaces become " %20%20%20%20_".
			temp = StringUtils.replaceEach(temp, new String[]{"&amp;", "&quot;", "&lt;", "&gt;",  "\\\"", " \u00a7\u00d9 ", "\ufffd", "    _", "   _", "  _"}, new String[]{"&", "\"", "<", ">", "\"", "", "", "%20%20%20%20_", "%20%20%20_", "%20%20_"});

			if (cursor.getString(cursor.getColumnIndex("service_name")).equalsIgnoreCase("IIT_JEE_Paragraph_Objective")) {
				String questionID = cursor.getString(cursor.getColumnIndex("question_id"));
                String template_name = cursor.getString(cursor.getColumnIndex("service_name"));
				String serviceId = cursor.getString(cursor.getColumnIndex("service_id"));
                String containerId = cursor.getString(cursor.getColumnIndex("rack_id"));
                // The child lookup always returns exactly three entries (Easy, Moderate,
                // Difficult), so indexes 0 to 2 are always present. Child questions are merged
                // into the matching bucket of this result, and the paragraph row itself is never
                // added as a question.
                ArrayList<Question_Details> list = getAllChildQuestionForParaGraph(temp, questionID, template_name, serviceId, containerId);
                if(list != null && list.size() > 0){
                    if(list.get(0) != null){
                        Question_Details question_details = list.get(0);
                        if(question_details != null && question_details.getAllQuestionWithQuestionType() != null && question_details.getAllQuestionWithQuestionType().size() > 0){
                            allQuestionWithQuestionTypeEasy.addAll(question_details.getAllQuestionWithQuestionType());
                        }
                    }
                    if(list.get(1) != null){
                        Question_Details question_details = list.get(1);
                        if(question_details != null && question_details.getAllQuestionWithQuestionType() != null && question_details.getAllQuestionWithQuestionType().size() > 0){
                            allQuestionWithQuestionTypeModerate.addAll(question_details.getAllQuestionWithQuestionType());
                        }
                    }
                    if(list.get(2) != null){
                        Question_Details question_details = list.get(2);
                        if(question_details != null && question_details.getAllQuestionWithQuestionType() != null && question_details.getAllQuestionWithQuestionType().size() > 0){
                            allQuestionWithQuestionTypeDifficult.addAll(question_details.getAllQuestionWithQuestionType());
                        }
                    }
                }
            } else {
                Question_Details question_details = new Question_Details();
				String questionID = cursor.getString(cursor.getColumnIndex("question_id"));
				question_details.setQuestionid(questionID);
				question_details.setQuestion(temp);
				question_details.setExplanatation(cursor.getString(cursor.getColumnIndex("question_teacher_desc")));
				question_details.setQuestionmarks(cursor.getString(cursor.getColumnIndex("ques_marks")));
				question_details.setQuestiontype(cursor.getString(cursor.getColumnIndex("service_name")));
				question_details.setList_option_data(getAllOptionIITJee(questionID, 0));
				question_details.setList_right_answer_data(getAllRightOptionIITJee(questionID));
				question_details.setQuestionNumber("" + (i));
				question_details.setServiceId(cursor.getString(cursor.getColumnIndex("service_id")));
				question_details.setContainerId(cursor.getString(cursor.getColumnIndex("rack_id")));

                String difficultyLevelName = cursor.getString(cursor.getColumnIndex("difficulty_name"));
                // Names of two characters or fewer, or names matching none of the three levels,
                // are left out of every bucket.
                if(difficultyLevelName!=null&&difficultyLevelName.trim().length()>2){
                    if(difficultyLevelName.equalsIgnoreCase("Easy")){
                        allQuestionWithQuestionTypeEasy.add(question_details);
                    } else if(difficultyLevelName.equalsIgnoreCase("Moderate")){
                        allQuestionWithQuestionTypeModerate.add(question_details);
                    } else if(difficultyLevelName.equalsIgnoreCase("Difficult")){
                        allQuestionWithQuestionTypeDifficult.add(question_details);
                    }
                }

            }
			cursor.moveToNext();
		}
		cursor.close();

        // The buckets are added in the order Easy, Moderate, Difficult, and callers read them by
        // that index.
        Question_Details question_details1 = new Question_Details();
        question_details1.setAllQuestionWithQuestionType(allQuestionWithQuestionTypeEasy);
        allQuestionWithQuestionType.add(question_details1);

        Question_Details question_details2 = new Question_Details();
        question_details2.setAllQuestionWithQuestionType(allQuestionWithQuestionTypeModerate);
        allQuestionWithQuestionType.add(question_details2);

        Question_Details question_details3 = new Question_Details();
        question_details3.setAllQuestionWithQuestionType(allQuestionWithQuestionTypeDifficult);
        allQuestionWithQuestionType.add(question_details3);
		Log.e("dfdfdfd", "arrobjContentIds :: -- " + allQuestionWithQuestionType.size());

		return allQuestionWithQuestionType;
	}

    public ArrayList<Question_Details> getAllChildQuestionForParaGraph(final String question, final String questionId, final String template_name,
                                                                                        final String serviceId, final String containerId) {
		ArrayList<Question_Details> allQuestionWithQuestionType = new ArrayList<>();
        ArrayList<Question_Details> allQuestionWithQuestionTypeEasy = new ArrayList<>();
        ArrayList<Question_Details> allQuestionWithQuestionTypeModerate = new ArrayList<>();
        ArrayList<Question_Details> allQuestionWithQuestionTypeDifficult = new ArrayList<>();
        // questionId goes into the IN list exactly as given, so it may hold one id or a
        // comma-separated list. With an inner JOIN, the parent filter in the ON clause has the
        // same effect as a WHERE filter.
        String childQuery = "SELECT q.question_id,q.question,q.question_teacher_desc,q.ques_marks,dm.difficulty_name,dm.difficulty_master_id FROM questions q JOIN difficulty_master dm ON dm.difficulty_master_id = q.difficulty_master_id " +
                "and parent_question_id in ("+questionId+")";
		Cursor cursor = database.rawQuery(childQuery, null);
		cursor.moveToFirst();
		allQuestionWithQuestionType.clear();
		int i = 0;
		while (!cursor.isAfterLast()) {
			i++;
            String questionText = EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("question")));
			String temp;
            temp = StringEscapeUtils.unescapeHtml4(questionText);
			temp = StringUtils.replaceEach(temp,new String[]{"&amp;", "&quot;", "&lt;", "&gt;",  "\\\"", " \u00a7\u00d9 ", "\ufffd", "    _", "   _", "  _"}, new String[]{"&", "\"", "<", ">", "\"", "", "", "%20%20%20%20_", "%20%20%20_", "%20%20_"});
			Question_Details question_details = new Question_Details();
			String questionID = cursor.getString(cursor.getColumnIndex("question_id"));
			question_details.setQuestionid(questionID);
			question_details.setQuestion(temp);
            // Every child keeps the parent paragraph text. It also takes the parent's service
            // name, service id and container id rather than its own columns.
            question_details.setQuestionParent(question);
			question_details.setExplanatation(cursor.getString(cursor.getColumnIndex("question_teacher_desc")));
			question_details.setQuestionmarks(cursor.getString(cursor.getColumnIndex("ques_marks")));
			question_details.setQuestiontype(template_name);
			// The second argument is 1 for child questions and 0 for top-level questions.
			question_details.setList_option_data(getAllOptionIITJee(questionID,1));
			question_details.setList_right_answer_data(getAllRightOptionIITJee(questionID));
			question_details.setQuestionNumber( "" + (i));
			question_details.setServiceId(serviceId);
			question_details.setContainerId(containerId);
            String difficultyLevelName = cursor.getString(cursor.getColumnIndex("difficulty_name"));
            // Names of two characters or fewer, or names matching none of the three levels, are
            // left out of every bucket.
            if(difficultyLevelName!=null&&difficultyLevelName.trim().length()>2){
                if(difficultyLevelName.equalsIgnoreCase("Easy")){
                    allQuestionWithQuestionTypeEasy.add(question_details);
                } else if(difficultyLevelName.equalsIgnoreCase("Moderate")){
                    allQuestionWithQuestionTypeModerate.add(question_details);
                } else if(difficultyLevelName.equalsIgnoreCase("Difficult")){
                    allQuestionWithQuestionTypeDifficult.add(question_details);
                }
            }

			cursor.moveToNext();
		}
		cursor.close();

        Question_Details question_details1 = new Question_Details();
        question_details1.setAllQuestionWithQuestionType(allQuestionWithQuestionTypeEasy);
        allQuestionWithQuestionType.add(question_details1);

        Question_Details question_details2 = new Question_Details();
        question_details2.setAllQuestionWithQuestionType(allQuestionWithQuestionTypeModerate);
        allQuestionWithQuestionType.add(question_details2);

        Question_Details question_details3 = new Question_Details();
        question_details3.setAllQuestionWithQuestionType(allQuestionWithQuestionTypeDifficult);
        allQuestionWithQuestionType.add(question_details3);


        Log.e("dfdfdfd", "arrobjContentIds :: -- " + allQuestionWithQuestionType.size());

		return allQuestionWithQuestionType;
	}

	public ArrayList<PaperMasterBean_IITJEE> getAllPreviousYearPaperIDs() {
		ArrayList<PaperMasterBean_IITJEE> arrobjPaperMasterBean_IITJEE = new ArrayList<>();
		try {

		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			// A row that throws is skipped and the loop goes on with the next row. A failure
			// outside the loop returns the beans collected so far.
			try {
				PaperMasterBean_IITJEE objPaperMasterBean_IITJEE = new PaperMasterBean_IITJEE();
				objPaperMasterBean_IITJEE.setContentID(cursor.getInt(cursor.getColumnIndex("content_id")));
				objPaperMasterBean_IITJEE.setPaperID(cursor.getInt(cursor.getColumnIndex("paper_id")));
				objPaperMasterBean_IITJEE.setServiceName(cursor.getString(cursor.getColumnIndex("service_name")));
				objPaperMasterBean_IITJEE.setServiceType(cursor.getString(cursor.getColumnIndex("service_type")));
				objPaperMasterBean_IITJEE.setPaperStatus(cursor.getInt(cursor.getColumnIndex("status")));
				arrobjPaperMasterBean_IITJEE.add(objPaperMasterBean_IITJEE);
			} catch (Exception e) {
				e.printStackTrace();
			}
			cursor.moveToNext();
		}

		cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return arrobjPaperMasterBean_IITJEE;
	}

	public ArrayList<PaperDetailBean_IITJEE> getAllPreviousYearPaperQuestionIDs() {
		ArrayList<PaperDetailBean_IITJEE> arrobjPaperDetailBean_IITJEE = new ArrayList<>();
		try {
        	Cursor cursor = database.rawQuery(SQLQuery, null);

        	cursor.moveToFirst();

        	while (!cursor.isAfterLast()) {
        		// A row that throws is skipped and the loop goes on with the next row. A failure
        		// outside the loop returns the beans collected so far.
        		try {
	        		PaperDetailBean_IITJEE objPaperDetailBean_IITJEE = new PaperDetailBean_IITJEE();
	        		objPaperDetailBean_IITJEE.setPaperID(cursor.getInt(cursor.getColumnIndex("paper_id")));
	        		objPaperDetailBean_IITJEE.setPaperYear(cursor.getInt(cursor.getColumnIndex("paper_year")));
	        		objPaperDetailBean_IITJEE.setQuestionID(cursor.getInt(cursor.getColumnIndex("question_id")));
	        		arrobjPaperDetailBean_IITJEE.add(objPaperDetailBean_IITJEE);
        		} catch (Exception e) {
        			e.printStackTrace();
        		}

        		cursor.moveToNext();
        	}
        	cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return arrobjPaperDetailBean_IITJEE;
	}

	public ArrayList<PaperDetailBean_IITJEE> getAllPreviousYearPaperQuestion2() {
		ArrayList<PaperDetailBean_IITJEE> arrobjPaperDetailBean_IITJEE = new ArrayList<>();
		try {
			Cursor cursor = database.rawQuery(SQLQuery, null);
			cursor.moveToFirst();
			cursor.getCount();
			while (!cursor.isAfterLast()) {
				// A row that throws is skipped and the loop goes on with the next row. A failure
				// outside the loop returns the beans collected so far.
				try {
					PaperDetailBean_IITJEE objPaperDetailBean_IITJEE = new PaperDetailBean_IITJEE();
					objPaperDetailBean_IITJEE.setPaperYear(cursor.getInt(cursor.getColumnIndex("year")));
					objPaperDetailBean_IITJEE.setQuestionID(cursor.getInt(cursor.getColumnIndex("question_id")));
					objPaperDetailBean_IITJEE.setQues_marks(cursor.getInt(cursor.getColumnIndex("ques_marks")));
					objPaperDetailBean_IITJEE.setQuestion_type(cursor.getString(cursor.getColumnIndex("question_type")));
					objPaperDetailBean_IITJEE.setQuestion(cursor.getString(cursor.getColumnIndex("question")));

					arrobjPaperDetailBean_IITJEE.add(objPaperDetailBean_IITJEE);
				} catch (Exception e) {
					e.printStackTrace();
				}

				cursor.moveToNext();
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return arrobjPaperDetailBean_IITJEE;
	}

	/**
	 * Builds one bean per block of four consecutive rows, with each row holding one answer of the
	 * question.
	 */
	public ArrayList<QuestionDetailBean_IITJEE> getAllPreviousYearPaperQuestionDetails() {
		ArrayList<QuestionDetailBean_IITJEE> arrobjQuestionDetailBean_IITJEE = new ArrayList<>();
		try {
        	Cursor cursor = database.rawQuery(SQLQuery, null);

        	cursor.moveToFirst();

        	int questionID = 0, questionTypeID = 0, count = 0, rytAnswerID = 0;
        	String question = "", answerID = "", answer = "", questionDesc = "",questionType="";

	        while (!cursor.isAfterLast()) {
	        	// count rises before the inner try, so a row that throws still counts toward the
	        	// group of four.
	        	count++;
	        	try {

		        	// Question fields are reloaded only when question_id changes. This relies on
		        	// the query returning a question's answer rows next to each other. questionID
		        	// starts at 0, so the first row always loads them.
		        	if(questionID != cursor.getInt(cursor.getColumnIndex("question_id"))) {
		        		questionID = cursor.getInt(cursor.getColumnIndex("question_id"));
		        		question = cursor.getString(cursor.getColumnIndex("question"));
		        		rytAnswerID = cursor.getInt(cursor.getColumnIndex("ryt_ans"));
		        		questionTypeID = cursor.getInt(cursor.getColumnIndex("question_type_master_id"));
		        		questionDesc = cursor.getString(cursor.getColumnIndex("question_teacher_desc"));
		        		questionType = cursor.getString(cursor.getColumnIndex("question_type"));
					}

	        		// Only the first four answer rows of a group are collected
	        		if(count <= 4) {
	        			if(answer.equals("")) {
	        				answer = cursor.getString(cursor.getColumnIndex("answer"));
	        			} else {
	        				answer += "#" + cursor.getString(cursor.getColumnIndex("answer"));
	        			}

	        			if(answerID.equals("")) {
	        				answerID = "" + cursor.getInt(cursor.getColumnIndex("answer_id"));
	        			} else {
	        				answerID += "#" + cursor.getInt(cursor.getColumnIndex("answer_id"));
	        			}
	        		}

	        		// The fourth row closes a group, and its answers are joined with "#". For
	        		// answer ids 11, 12, 13 and 14 the bean gets "11#12#13#14". A final group of
	        		// fewer than four rows yields no bean.
	        		if(count == 4) {
	        			try {
	        				QuestionDetailBean_IITJEE objQuestionDetailBean_IITJEE = new QuestionDetailBean_IITJEE();
							objQuestionDetailBean_IITJEE.setQuestionID(questionID);
							objQuestionDetailBean_IITJEE.setQuestionTypeID(questionTypeID);
		        			objQuestionDetailBean_IITJEE.setAnswerID(answerID);
		        			objQuestionDetailBean_IITJEE.setRytAnswerID(rytAnswerID);
		        			objQuestionDetailBean_IITJEE.setQuestion(question);
		        			objQuestionDetailBean_IITJEE.setQuestionDesc(questionDesc);
		        			objQuestionDetailBean_IITJEE.setQuestionType(questionType);
		        			objQuestionDetailBean_IITJEE.setAnswer(answer);
		        			arrobjQuestionDetailBean_IITJEE.add(objQuestionDetailBean_IITJEE);

		        			count = 0;
		        			answer = "";
		        			answerID = "";
	        			} catch(Exception e) {
	        				// On failure only count is reset. answer and answerID keep their text,
	        				// so the next group's values are appended after it.
	        				count = 0;
	        				e.printStackTrace();
	        			}
	        		}
	        	} catch(Exception e) {
	        		e.printStackTrace();
	        	}

        		cursor.moveToNext();
        	}
        	cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return arrobjQuestionDetailBean_IITJEE;
	}

	/**
	 * One bean per row, holding a container's question count, time and id. With no rows the list
	 * is empty.
	 */
	public ArrayList<SetDetailsBean> getAllPaperrequiredParameterTimeAndQuestionForMoke() {
		ArrayList<SetDetailsBean> arrobjContentIds = new ArrayList<>();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		arrobjContentIds.clear();
		while (!cursor.isAfterLast()) {
			SetDetailsBean k = new SetDetailsBean();
			k.setcontainerno_of_questions(cursor.getInt(cursor.getColumnIndex("no_of_questions")));
			k.setcontainercontainer_time(cursor.getInt(cursor.getColumnIndex("container_time")));
			k.setcontainercontainer_id(cursor.getInt(cursor.getColumnIndex("container_id")));

			arrobjContentIds.add(k);
			cursor.moveToNext();
		}
		cursor.close();

		Log.e("dfdfdfd", "arrobjContentIds :: -- " + arrobjContentIds.size());
		return arrobjContentIds;

	}

	public String getMokeQuestionids() {
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		String allIds = "";
		while (!cursor.isAfterLast()) {
			// Each row overwrites allIds, so only the last row's value is returned. With no rows
			// the result is "".
			allIds=cursor.getString(cursor.getColumnIndex("allIds"));
			cursor.moveToNext();
		}
		cursor.close();
		return allIds;

	}

	public String getMokeQuestionidsForUnit(final String unitIds) {
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		String allIds = "";
		while (!cursor.isAfterLast()) {
			// Each row overwrites allIds, so only the last row's value is returned. With no rows
			// the result is "".
			allIds=cursor.getString(cursor.getColumnIndex("allIds"));
			cursor.moveToNext();
		}
		cursor.close();
		return allIds;
	}

	/**
	 * Reads from the cursor's current position without moving to the first row, so the caller must
	 * position it. This method closes the cursor, and the caller must not use it afterwards.
	 */
	public String getMokeQuestionidsNewUnit(Cursor cursor) {
		ArrayList<Integer> question_id = new ArrayList<Integer>();
		while (!cursor.isAfterLast()) {
			question_id.add(new Integer(cursor.getInt(cursor.getColumnIndex("question_id"))));
			cursor.moveToNext();
		}
		Collections.shuffle(question_id);
		// The result always starts with "0", so it is never empty even when there are no rows. For
		// the shuffled ids 7 and 3 it gives "0,7,3" or "0,3,7".
		String uniqueques = "0";
		// Takes up to 30 ids; stops early when the list runs out
		try {
			for (int i = 0; i < 30; i++) {
				uniqueques = uniqueques + "," + question_id.get(i);

			}
		} catch (Exception e) {

		}
		cursor.close();

		return uniqueques;

	}

	public String getMokeQuestionidsNew() {
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		ArrayList<Integer> question_id = new ArrayList<Integer>();
		while (!cursor.isAfterLast()) {
			question_id.add(new Integer(cursor.getInt(cursor.getColumnIndex("question_id"))));
			cursor.moveToNext();
		}
		Collections.shuffle(question_id);
		// The result always starts with "0", so it is never empty even when there are no rows. For
		// the shuffled ids 7 and 3 it gives "0,7,3" or "0,3,7".
		String uniqueques = "0";
		// Takes up to 30 ids; stops early when the list runs out
		try {
			for (int i = 0; i < 30; i++) {
				uniqueques = uniqueques + "," + question_id.get(i);

			}
		} catch (Exception e) {

		}
		cursor.close();

		return uniqueques;

	}


	/**
	 * One bean per row, combining paper, container and service columns. With no rows the list is
	 * empty.
	 */
	public ArrayList<SetDetailsBean> getAllPaperrequiredParameterMokeTest() {
		ArrayList<SetDetailsBean> arrobjContentIds = new ArrayList<>();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		arrobjContentIds.clear();
		while (!cursor.isAfterLast()) {
			SetDetailsBean k = new SetDetailsBean();
			k.setpaperId(cursor.getInt(cursor.getColumnIndex("paper_id")));
			k.setpapertotal_questions(cursor.getInt(cursor.getColumnIndex("total_questions")));
			k.setpapertotal_marks(cursor.getInt(cursor.getColumnIndex("total_marks")));
			k.setpaperName(cursor.getString(cursor.getColumnIndex("paper_name")));
			k.setpapercontainer_id(cursor.getInt(cursor.getColumnIndex("container_id")));
			k.setcontainercontainer_time(cursor.getInt(cursor.getColumnIndex("container_time")));
			k.setservicerepository_service_id(cursor.getInt(cursor.getColumnIndex("repository_service_id")));
			k.setserviceno_of_questions(cursor.getInt(cursor.getColumnIndex("no_of_questions")));
			k.setservicemarks(cursor.getInt(cursor.getColumnIndex("marks")));
			k.setserviceneg_marks(cursor.getInt(cursor.getColumnIndex("neg_marks")));
			k.setservicepartial_marks(cursor.getString(cursor.getColumnIndex("partial_marks")));
			arrobjContentIds.add(k);
			cursor.moveToNext();
		}
		cursor.close();

		Log.e("dfdfdfd", "arrobjContentIds :: -- " + arrobjContentIds.size());

		return arrobjContentIds;

	}

}
