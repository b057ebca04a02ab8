package com.com.em.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.com.em.bean.AnswerDetailsBean;
import com.com.em.bean.ContentQuestionMediaBean;
import com.com.em.bean.PaperTypeQuestionsDetailsBean;
import com.com.em.bean.QuestionTypeQuestionsDetailsBean;
import com.com.em.bean.SwfTemplateDetailsBean;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Logger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Maps database cursors to question, answer and option beans, and runs the
 * related queries.
 */
public class CommentsDataSource {

	// Database fields

	public static SQLiteDatabase database;

	
	
	/**
	 * Every method that takes no query text runs whatever SQLQuery holds at the time of the call.
	 * Callers must assign it first, and the query must select every column the matching mapper
	 * reads, because getColumnIndex returns -1 for a missing column.
	 */
	String SQLQuery = "";

	

	/**
	 * file_type_id becomes the template id, and type_name becomes the template name.
	 */
	private SwfTemplateDetailsBean cursorToTemplateDetailsBean(Cursor cursor) {
		SwfTemplateDetailsBean lsBean = new SwfTemplateDetailsBean();

		lsBean.setTemplate_id(cursor.getInt(cursor.getColumnIndex("file_type_id")));
		lsBean.setTemplate_name(cursor.getString(cursor.getColumnIndex("type_name")));
		lsBean.setTemplate_path(cursor.getString(cursor
				.getColumnIndex("template_path")));

		return lsBean;
	}

	public ArrayList<PaperTypeQuestionsDetailsBean> getPaperTypeQuestionsDetailsBean(String language) {
		ArrayList<PaperTypeQuestionsDetailsBean> lsComments = new ArrayList<PaperTypeQuestionsDetailsBean>();

		Cursor cursor = database.rawQuery(SQLQuery, null);

		cursor.moveToFirst();

		// An exception while mapping ends the loop and returns the rows mapped so far. The cursor
		// is still closed below.
		try {
			while (!cursor.isAfterLast()) {
				PaperTypeQuestionsDetailsBean comment = cursorToPaperTypeQuestionsDetails(cursor, language);
				lsComments.add(comment);
				cursor.moveToNext();
			}
		} catch (Exception e) {

		}

		// make sure to close the cursor
		cursor.close();
		return lsComments;
	}

	private PaperTypeQuestionsDetailsBean cursorToPaperTypeQuestionsDetails(
			Cursor cursor, String language) {
		PaperTypeQuestionsDetailsBean paperTypeQuestionsDetails = new PaperTypeQuestionsDetailsBean();
		paperTypeQuestionsDetails.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));
		paperTypeQuestionsDetails.setQuestion_teacher_desc(cursor.getString(cursor.getColumnIndex("question_teacher_desc")));
		paperTypeQuestionsDetails.setSection_question_order(cursor.getInt(cursor.getColumnIndex("section_question_order")));
		paperTypeQuestionsDetails.setSection_question_makrs(cursor.getInt(cursor.getColumnIndex("section_question_marks")));
		String question_text = null;
		String question_lang=cursor.getString((cursor.getColumnIndex("language")));
		paperTypeQuestionsDetails.setQuestion_Lang(question_lang);
		question_text = EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("question")));
		// \p{Print} without UNICODE_CHARACTER_CLASS matches printable ASCII only, so this drops
		// every non-ASCII character as well as tabs and newlines. For example "é" becomes "".
		// Escapes stored as plain text, such as a backslash followed by u0905, survive this step.
		question_text=question_text.replaceAll("[^\\p{Print}]", "");

		// This sets the static Logger.TAG on every mapped row, so logging elsewhere uses this tag
		// once any question has been read.
		Logger.TAG="TAG_QUESTION";
		
		// Unescaping runs after the ASCII filter, so characters produced from escape sequences
		// here are kept even when they are not ASCII. Swapping the two steps would strip them
		// again.
		paperTypeQuestionsDetails.setQuestion_text(StringEscapeUtils.unescapeJava(question_text.replaceAll("\ufffd\ufffd", " \u00a7\u00d9 ")));
		paperTypeQuestionsDetails.setQues_marks(cursor.getInt(cursor.getColumnIndex("ques_marks")));
		paperTypeQuestionsDetails.setQuestion_type_master_id(cursor.getInt(cursor.getColumnIndex("question_type_master_id")));
		// This overwrites the language set earlier and turns a null column into "", so the bean
		// never holds a null language.
		paperTypeQuestionsDetails.setQuestion_Lang(question_lang==null?"":question_lang);
		
		paperTypeQuestionsDetails.setQuestionFound(true);
		return paperTypeQuestionsDetails;
	}

	

	/**
	 * The same bean is filled for every row, so the last row's values win. An empty result returns
	 * a bean holding only its defaults. language must be non-null.
	 */
	public AnswerDetailsBean getAnsDetailsBeans(String language) {
		AnswerDetailsBean lsQuestionOptionDetails = new AnswerDetailsBean();

		String ans;

		Cursor cursor = database.rawQuery(SQLQuery, null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {

			lsQuestionOptionDetails.setStrAnsType(cursor.getString(cursor
					.getColumnIndex("ans_type")));

			if (language.toLowerCase().contains("hindi")) {
				
				// When Constants.ISENCRYPT is 1 the answer is stored as read, otherwise it is
				// decrypted. The question is decrypted in both cases.
				if (Constants.ISENCRYPT == 1) {
					ans = cursor.getString(cursor
							.getColumnIndex("answer"));
					lsQuestionOptionDetails.setAnswer(ans);

				}else{
					ans = EmCryptoService.decryptString(cursor.getString(cursor
							.getColumnIndex("answer")));
					lsQuestionOptionDetails.setAnswer(ans);
				}
				
				String question = EmCryptoService.decryptString(cursor.getString(cursor
						.getColumnIndex("question")));
				
				lsQuestionOptionDetails.setQuestion(question);
			} else {
				if (Constants.ISENCRYPT == 1) {
					ans = cursor.getString(cursor
							.getColumnIndex("answer"));
					lsQuestionOptionDetails.setAnswer(ans);

				}else{
					ans = EmCryptoService.decryptString(cursor.getString(cursor
							.getColumnIndex("answer")));
					lsQuestionOptionDetails.setAnswer(ans);
				}
				
				String question = EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("question")));
				lsQuestionOptionDetails.setQuestion(question);
			}
			lsQuestionOptionDetails.setAnswer_id(cursor.getInt(cursor
					.getColumnIndex("answer_id")));
			lsQuestionOptionDetails.setMarks(cursor.getInt(cursor
					.getColumnIndex("ques_marks")));
			lsQuestionOptionDetails
					.setStrquestion_teacher_desc(cursor.getString(cursor
							.getColumnIndex("question_teacher_desc")));
			lsQuestionOptionDetails.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));
			lsQuestionOptionDetails.setAnswer_order(cursor.getInt(cursor.getColumnIndex("answer_order")));
			cursor.moveToNext();

		}
		// make sure to close the cursor
		cursor.close();
		
		
		return lsQuestionOptionDetails;
	}

	
	/**
	 * This runs one query per id and returns lists in the same order as qids. An id with no active
	 * answers still gets an empty list, and a repeated id gets its own list again.
	 */
	public ArrayList<ArrayList<AnswerDetailsBean>> getAllQuestionOptionDetailsBeans(ArrayList<Integer> qids, String language) {
		ArrayList<ArrayList<AnswerDetailsBean>> lsQuestionOptionDetailsAllQuestions = new ArrayList<ArrayList<AnswerDetailsBean>>();
		
		Iterator<Integer> itr = qids.iterator();
		
		String query = "";
		
		Integer qid = null;
		
		while (itr.hasNext()) 
		{
			
			qid = itr.next();
			// Only answers with status 1 are returned, ordered by answer_order. A null id becomes
			// "question_id = null", which matches no rows in SQL, so it yields an empty list.
			query = "select answer_id, question_id, answer, answer_order from answers where question_id = " + qid  + " and status = 1 order by answer_order;";
			
			Log.e("EM", "QUERY::::::" + query);
			
			ArrayList<AnswerDetailsBean> lsQuestionOptionDetails = new ArrayList<AnswerDetailsBean>();
			Cursor cursor = database.rawQuery(query, null);

			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				AnswerDetailsBean lsOptionDetail = new AnswerDetailsBean();
				if (language.toLowerCase().contains("hindi")) {
					if (Constants.ISENCRYPT == 1) {
						lsOptionDetail
								.setAnswer(cursor.getString(cursor
										.getColumnIndex("answer")));
					} else {
						lsOptionDetail
								.setAnswer(EmCryptoService.decryptString(cursor
										.getString(cursor
												.getColumnIndex("answer"))));
						Log.e("EM", "OPTION:::::" +EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("answer"))));
					}
				}
				else 
				{
					if (Constants.ISENCRYPT == 1) 
					{
						lsOptionDetail.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
					}
					else
					{
						lsOptionDetail.setAnswer(EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("answer"))));
					}
				}
				lsOptionDetail.setAnswer_id(cursor.getInt(cursor.getColumnIndex("answer_id")));
				lsOptionDetail.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));
				lsOptionDetail.setAnswer_order(cursor.getInt(cursor.getColumnIndex("answer_order")));
				lsQuestionOptionDetails.add(lsOptionDetail);
				cursor.moveToNext();
			}
			
			
			
			lsQuestionOptionDetailsAllQuestions.add(lsQuestionOptionDetails);
			// make sure to close the cursor
			cursor.close();
		}
		
		return lsQuestionOptionDetailsAllQuestions;
	}
	
	
	/**
	 * This reads one wide row per question with columns option1..option4 and
	 * ans_option_id1..ans_option_id4. It always builds exactly four options, whose answer_order is
	 * their column number 1..4.
	 */
	public ArrayList<ArrayList<AnswerDetailsBean>> getAllQuestionOptionDetailsBeans(String language) {

		ArrayList<ArrayList<AnswerDetailsBean>> lsQuestionOptionDetailsAllQuestions = new ArrayList<ArrayList<AnswerDetailsBean>>();
		
		ArrayList<AnswerDetailsBean> lsQuestionOptionDetails;
		
		AnswerDetailsBean lsOptionDetail;
		
		HashMap<Object, Object> mapOptions = new HashMap<Object, Object>();
		
		Cursor cursor = database.rawQuery(SQLQuery, null);
		
		cursor.moveToFirst();
		
		int question_id = 0;
		while (!cursor.isAfterLast()) 
		{
			lsQuestionOptionDetails = new ArrayList<AnswerDetailsBean>();
			int count = 1;
			
			while(count <= 4)
			{
				lsOptionDetail = new AnswerDetailsBean();
				
				// Only non-null options are decrypted. A null option is kept as null.
				if (cursor.getString(cursor.getColumnIndex("option" + count)) != null) {
					lsOptionDetail.setAnswer(EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("option" + count))));
				}else{
					lsOptionDetail.setAnswer(cursor.getString(cursor.getColumnIndex("option" + count)));
				}
				
				lsOptionDetail.setAnswer_id(cursor.getInt(cursor.getColumnIndex("ans_option_id" + count)));
				question_id = cursor.getInt(cursor.getColumnIndex("question_id"));
				lsOptionDetail.setQuestion_id(question_id);
				lsOptionDetail.setAnswer_order(count);
				count++;
				lsQuestionOptionDetails.add(lsOptionDetail);
			}
			
			mapOptions.put(new Integer(question_id), lsQuestionOptionDetails);
			
			lsQuestionOptionDetailsAllQuestions.add(lsQuestionOptionDetails);
			cursor.moveToNext();

		}
		// make sure to close the cursor
		cursor.close();
		return lsQuestionOptionDetailsAllQuestions;
	}

	
	/**
	 * This builds the same four options per row as the list variant, keyed by question_id. If two
	 * rows share a question_id, the later row replaces the earlier one, and the map keeps no row
	 * order.
	 */
	public HashMap<Integer, ArrayList<AnswerDetailsBean>> getAllQuestionOptionDetailsBeans_HM(String language) {

		HashMap<Integer, ArrayList<AnswerDetailsBean>> lsQuestionOptionDetailsAllQuestions = new HashMap<Integer, ArrayList<AnswerDetailsBean>>();
		
		ArrayList<AnswerDetailsBean> lsQuestionOptionDetails;
		
		AnswerDetailsBean lsOptionDetail;
		
		Cursor cursor = database.rawQuery(SQLQuery, null);
		
		cursor.moveToFirst();
		
		int question_id = 0;
		while (!cursor.isAfterLast()) 
		{
			lsQuestionOptionDetails = new ArrayList<AnswerDetailsBean>();
			int count = 1;
			while(count <= 4)
			{
				lsOptionDetail = new AnswerDetailsBean();
				if (cursor.getString(cursor.getColumnIndex("option" + count)) != null) {
					lsOptionDetail.setAnswer(EmCryptoService.decryptString(cursor
							.getString(cursor
									.getColumnIndex("option" + count))));
				}else{
					lsOptionDetail.setAnswer(cursor.getString(cursor.getColumnIndex("option" + count)));
				}
				lsOptionDetail.setAnswer_id(cursor.getInt(cursor.getColumnIndex("ans_option_id" + count)));
				question_id = cursor.getInt(cursor.getColumnIndex("question_id"));
				lsOptionDetail.setQuestion_id(question_id);
				lsOptionDetail.setAnswer_order(count);
				count++;
				lsQuestionOptionDetails.add(lsOptionDetail);
			}
			lsQuestionOptionDetailsAllQuestions.put(new Integer(question_id), lsQuestionOptionDetails);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return lsQuestionOptionDetailsAllQuestions;
	}
	
	
	public ArrayList<AnswerDetailsBean> getQuestionOptionDetailsBeans(
			String language) {
		ArrayList<AnswerDetailsBean> lsQuestionOptionDetails = new ArrayList<AnswerDetailsBean>();

		Cursor cursor = database.rawQuery(SQLQuery, null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			AnswerDetailsBean lsOptionDetail = new AnswerDetailsBean();
			if (language.toLowerCase().contains("hindi")) {
				if (Constants.ISENCRYPT == 1) {
					lsOptionDetail.setAnswer(cursor.getString(cursor
							.getColumnIndex("answer")));
				} else {
					lsOptionDetail.setAnswer(EmCryptoService.decryptString(cursor
							.getString(cursor.getColumnIndex("answer"))));
					Log.e("EM", "OPTION:::::" +EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("answer"))));
				}
			} else {
				if (Constants.ISENCRYPT == 1) {
					lsOptionDetail.setAnswer(cursor.getString(cursor
							.getColumnIndex("answer")));
				} else {
					lsOptionDetail.setAnswer(EmCryptoService.decryptString(cursor
							.getString(cursor.getColumnIndex("answer"))));
				}
			}
			lsOptionDetail.setAnswer_id(cursor.getInt(cursor.getColumnIndex("answer_id")));
			lsOptionDetail.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));
			lsOptionDetail.setAnswer_order(cursor.getInt(cursor.getColumnIndex("answer_order")));
			lsQuestionOptionDetails.add(lsOptionDetail);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return lsQuestionOptionDetails;
	}

	public ArrayList<PaperTypeQuestionsDetailsBean> getPaperTypeQuestionsDetailsBeanDiscriptive(
			String language) {

		ArrayList<PaperTypeQuestionsDetailsBean> lsComments = new ArrayList<PaperTypeQuestionsDetailsBean>();

		Cursor cursor = database.rawQuery(SQLQuery, null);

		cursor.moveToFirst();

		try {
			while (!cursor.isAfterLast()) {
				PaperTypeQuestionsDetailsBean comment = cursorToPaperTypeQuestionsDetailsDescriptivetype(
						cursor, language);
				lsComments.add(comment);
				cursor.moveToNext();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// make sure to close the cursor
		cursor.close();
		return lsComments;
	}

	/**
	 * This differs from cursorToPaperTypeQuestionsDetails in three ways. The section order is
	 * always 1, the section marks come from ques_marks, and the language column is
	 * question_language.
	 */
	private PaperTypeQuestionsDetailsBean cursorToPaperTypeQuestionsDetailsDescriptivetype(
			Cursor cursor, String language) {
		PaperTypeQuestionsDetailsBean paperTypeQuestionsDetails = new PaperTypeQuestionsDetailsBean();
		paperTypeQuestionsDetails.setQuestion_id(cursor
				.getInt(cursor.getColumnIndex("question_id")));
		paperTypeQuestionsDetails.setQuestion_teacher_desc(cursor
				.getString(cursor.getColumnIndex("question_teacher_desc")));
		paperTypeQuestionsDetails.setSection_question_order(1);
		paperTypeQuestionsDetails.setSection_question_makrs(cursor.getInt(cursor
				.getColumnIndex("ques_marks")));
		
		String question_lang=cursor.getString((cursor.getColumnIndex("question_language")));
		paperTypeQuestionsDetails.setQuestion_Lang(question_lang);
		
		String question_text = null;
		question_text = EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("question")));
		question_text=question_text.replaceAll("[^\\p{Print}]", "");
		Logger.TAG="TAG_QUESTION";
		
		paperTypeQuestionsDetails.setQuestion_text(StringEscapeUtils.unescapeJava(question_text.replaceAll("\ufffd\ufffd", " \u00a7\u00d9 ")));
		paperTypeQuestionsDetails.setQues_marks(cursor
				.getInt(cursor.getColumnIndex("ques_marks")));
		paperTypeQuestionsDetails.setQuestion_type_master_id(cursor
				.getInt(cursor.getColumnIndex("question_type_master_id")));
		paperTypeQuestionsDetails.setQuestion_Lang(question_lang==null?"":question_lang);
		paperTypeQuestionsDetails.setQuestionFound(true);
		return paperTypeQuestionsDetails;
	}

	

	/**
	 * The row id from insert, or -1 on failure, is only logged. The caller gets no result.
	 */
	public void insterData(String tableName, ContentValues lsData) {
		long result = database.insert(tableName, null, lsData);
		Log.e("EM", "Row id inserted::::" + result);
	}

	/**
	 * A new bean is built per row, so only the last row's values are returned. An empty result
	 * returns a fresh bean with its defaults.
	 */
	public AnswerDetailsBean getRightOptionDetailsBeans(String language) {
		AnswerDetailsBean lsQuestionOptionDetails = new AnswerDetailsBean();

		String ans;

		Cursor cursor = database.rawQuery(SQLQuery, null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			lsQuestionOptionDetails = new AnswerDetailsBean();
			lsQuestionOptionDetails
					.setQuestion_answer_id(cursor.getInt(cursor
							.getColumnIndex("question_answer_id")));
			lsQuestionOptionDetails.setQuestion_id(cursor.getInt(cursor
					.getColumnIndex("question_id")));
			lsQuestionOptionDetails.setAnswer_id(cursor.getInt(cursor
					.getColumnIndex("answer_id")));
			
			if (language.toLowerCase().contains("hindi")) {
				
				if (Constants.ISENCRYPT == 1) {
					ans = cursor.getString(cursor.getColumnIndex("answer"));
					lsQuestionOptionDetails.setAnswer(ans);
				} else {
					ans = EmCryptoService.decryptString(cursor.getString(cursor
							.getColumnIndex("answer")));
					lsQuestionOptionDetails.setAnswer(ans);
				}
			} else {
				if (Constants.ISENCRYPT == 1) {
					ans = cursor.getString(cursor.getColumnIndex("answer"));
					lsQuestionOptionDetails.setAnswer(ans);
				} else {
					ans = EmCryptoService.decryptString(cursor.getString(cursor
							.getColumnIndex("answer")));
					lsQuestionOptionDetails.setAnswer(ans);
				}

			}
			lsQuestionOptionDetails.setStrAnsType(cursor.getString(cursor
					.getColumnIndex("ans_type")));
			lsQuestionOptionDetails.setAnswer_order(cursor.getInt(cursor
					.getColumnIndex("answer_order")));
			cursor.moveToNext();

		}
		// make sure to close the cursor
		cursor.close();
		return lsQuestionOptionDetails;
	}

	/**
	 * This returns answer_id from the last row, or 0 when the query returns no rows.
	 */
	public int getRightAnswer(String language) {
		int x = 0;

		Cursor cursor = database.rawQuery(SQLQuery, null);

		cursor.moveToFirst();

		while (!cursor.isAfterLast()) {
			
			x = cursor.getInt(cursor.getColumnIndex("answer_id"));

			if (language.toLowerCase().contains("hindi")) 
			{	
				if (Constants.ISENCRYPT == 1) {
					
				} else {
				}
			} 
			else
			{
				if (Constants.ISENCRYPT == 1) 
				{
				} 
				else 
				{
				}

			}
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return x;
	}

	

	/**
	 * This collects one ContentQuestionMediaBean per row, in cursor order.
	 */
	public ArrayList<ContentQuestionMediaBean> getQuestionIds() {
		ArrayList<ContentQuestionMediaBean> lsComments = new ArrayList<ContentQuestionMediaBean>();

		Cursor cursor = database.rawQuery(SQLQuery, null);

		cursor.moveToFirst();

		while (!cursor.isAfterLast()) {
			ContentQuestionMediaBean comment = cursorToQuestionIds(cursor);
			lsComments.add(comment);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return lsComments;
	}

	private ContentQuestionMediaBean cursorToQuestionIds(Cursor cursor) {
		ContentQuestionMediaBean comment = new ContentQuestionMediaBean();

		comment.setContent_id(cursor.getInt(cursor.getColumnIndex("content_id")));
		comment.setContent_question_media(cursor.getInt(cursor.getColumnIndex("content_question_media_id")));
		comment.setMedia_id(cursor.getInt(cursor.getColumnIndex("media_id")));
		comment.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));

		return comment;
	}

	public ArrayList<QuestionTypeQuestionsDetailsBean> getQuestionsDetails() {
		ArrayList<QuestionTypeQuestionsDetailsBean> lsComments = new ArrayList<QuestionTypeQuestionsDetailsBean>();

		Cursor cursor = database.rawQuery(SQLQuery, null);

		cursor.moveToFirst();

		while (!cursor.isAfterLast()) {
			LogEm.e("EM", "cursor Count:::::Position:::" + cursor.getPosition());
			QuestionTypeQuestionsDetailsBean comment = cursorToQuestionsDetails(cursor);
			lsComments.add(comment);
			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();
		return lsComments;
	}

	private QuestionTypeQuestionsDetailsBean cursorToQuestionsDetails(Cursor cursor) {
		QuestionTypeQuestionsDetailsBean comment = null;
		String question = "";
		try
		{
			comment = new QuestionTypeQuestionsDetailsBean();
			comment.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));
			LogEm.e("EM", "Question Id::::::::"  + cursor.getInt(cursor.getColumnIndex("question_id")));
			comment.setIs_sub_question(cursor.getInt(cursor.getColumnIndex("is_sub_question")));
			
			LogEm.e("EM", "Is Sub Question::::::::" + cursor.getInt(cursor.getColumnIndex("is_sub_question")));
			
			comment.setQues_marks(cursor.getInt(cursor.getColumnIndex("ques_marks")));
			String teacher_desc = cursor.getString(cursor.getColumnIndex("question_teacher_desc"));
			Log.e("EM", "Tacher Desc:DB:::" + (teacher_desc));
			Log.e("EM", "Tacher Desc::DEC::" + (EmCryptoService.decryptString(teacher_desc)));
			
			// The description is stored exactly as read, not decrypted. The "" prefix turns a null
			// column into the text "null".
			comment.setQuestion_teacher_desc("" + teacher_desc);
			
			comment.setQuestion_type_master_id(cursor.getInt(cursor.getColumnIndex("question_type_master_id")));
			
			question = EmCryptoService.decryptString(cursor.getString(cursor.getColumnIndex("question")));
			Log.e("EM", "Ques::DB::" + cursor.getString(cursor.getColumnIndex("question")));
			Log.e("EM", "Ques::DEC::" + question);
			
			// Every "/ckfinder" becomes "ckfinder", which makes such paths relative. For example
			// "src=\"/ckfinder/a.png\"" becomes "src=\"ckfinder/a.png\"".
			if (question.indexOf("/ckfinder") != -1) 
			{
				question = question.replace("/ckfinder", "ckfinder");
			}
			
			comment.setQuestion_text(question);
			comment.setStatus_master_id(cursor.getInt(cursor.getColumnIndex("status_master_id")));
			comment.setDifficulty_master_id(cursor.getInt(cursor.getColumnIndex("difficulty_master_id")));
			comment.setKnowledge_and_understanding(cursor.getInt(cursor.getColumnIndex("knowledge_and_understanding")));
			comment.setSkill_and_application(cursor.getInt(cursor.getColumnIndex("skill_and_application")));
			comment.setQuestion_tye(cursor.getString(cursor.getColumnIndex("question_type")));
			Log.e("EM", "Question Id::");
			Log.e("EM", "Question Id::" + cursor.getInt(cursor.getColumnIndex("question_id")) + "Question::::: " + question);
		}catch(Exception e)
		{
			e.printStackTrace();
			// A failure anywhere in mapping yields null rather than a partial bean.
			// getQuestionsDetails adds that null to its list, so callers must expect null entries.
			comment = null;
		}
		return comment;
	}

	public ArrayList<QuestionTypeQuestionsDetailsBean> getQuestionsDetails_MCQ(String type) {
		ArrayList<QuestionTypeQuestionsDetailsBean> lsComments = new ArrayList<QuestionTypeQuestionsDetailsBean>();

		QuestionTypeQuestionsDetailsBean comment;
		
		Cursor cursor = database.rawQuery(SQLQuery, null);

		cursor.moveToFirst();

		while (!cursor.isAfterLast()) 
		{
			comment = cursorToQuestionsDetails_MCQ(cursor);
			// With "only_objective" (in any case), only rows whose question_type equals
			// "Objective" ignoring case are kept, and question_type must then be non-null. Any
			// other type keeps every row.
			if(type.equalsIgnoreCase("only_objective"))
			{
				if(comment.getQuestion_tye().equalsIgnoreCase("Objective"))
				{
					lsComments.add(comment);
				}
			}else
			{
				lsComments.add(comment);
			}
			cursor.moveToNext();
		}
		
		cursor.close();
		return lsComments;
	}

	private QuestionTypeQuestionsDetailsBean cursorToQuestionsDetails_MCQ(Cursor cursor) 
	{
		QuestionTypeQuestionsDetailsBean comment = new QuestionTypeQuestionsDetailsBean();
		comment.setQuestion_id(cursor.getInt(cursor.getColumnIndex("question_id")));
		comment.setIs_sub_question(cursor.getInt(cursor.getColumnIndex("is_sub_question")));
		comment.setQues_marks(cursor.getInt(cursor.getColumnIndex("ques_marks")));
		comment.setQuestion_teacher_desc("" + cursor.getString(cursor.getColumnIndex("question_teacher_desc")));
		comment.setQuestion_type_master_id(cursor.getInt(cursor.getColumnIndex("question_type_master_id")));
		// Unlike cursorToQuestionsDetails, the question text is used as read without decrypting. A
		// null column throws here, because nothing catches the exception.
		String question = cursor.getString(cursor.getColumnIndex("question"));
		
		if (question.indexOf("/ckfinder") != -1) 
		{
			question = question.replace("/ckfinder", "ckfinder");
		}
		comment.setQuestion_text(question);
		comment.setStatus_master_id(cursor.getInt(cursor.getColumnIndex("status_master_id")));
		comment.setDifficulty_master_id(cursor.getInt(cursor.getColumnIndex("difficulty_master_id")));
		comment.setKnowledge_and_understanding(cursor.getInt(cursor.getColumnIndex("knowledge_and_understanding")));
		comment.setSkill_and_application(cursor.getInt(cursor.getColumnIndex("skill_and_application")));
		comment.setQuestion_tye(cursor.getString(cursor.getColumnIndex("question_type")));
		Log.e("EM", "Question Id::"  + cursor.getInt(cursor.getColumnIndex("question_id")));
		
		return comment;
	}

}
