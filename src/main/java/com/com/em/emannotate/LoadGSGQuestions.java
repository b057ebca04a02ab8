/*
 * Loads the question details for a chosen board and subject through a chain of database lookups.
 * Each lookup builds SQL from SqlQueriesSingletonEnum, opens its own CommentsDataSource, reads,
 * and closes it before the next. The ids from each step are joined into a comma-separated string
 * for the next query. The chain runs board name to container ids, board service id to service ids,
 * subject and service ids to content ids, content ids to question ids, and question ids to
 * question details.
 */
package com.com.em.emannotate;

import android.content.Context;
import android.text.TextUtils;

import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.ContentQuestionMediaBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.bean.QuestionTypeQuestionsDetailsBean;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;

import java.util.ArrayList;

public class LoadGSGQuestions {

	public LoadGSGQuestions() {
	}

	/**
	 * Works on the calling thread and writes the board ids and then the service ids into
	 * objProductService as side effects. For example, service ids 4 and 9 become "4,9" in the
	 * content-id query.
	 */
	public ArrayList<QuestionTypeQuestionsDetailsBean> GetSelectionedLevelData(
			Context _context, String m_selectedBoardName,
			String m_selectedSubjectName, ProductServiceBean objProductService) {

		int boardServiceId = objProductService.getmBoard_Service_Id();
		// board container ids from the database
		String strSqlBoardId = SqlQueriesSingletonEnum.getInstance()
				.getQueries().getRepositoryContainerId(m_selectedBoardName);
		CommentsDataSource commentsDataSource = new CommentsDataSource(
				_context, strSqlBoardId,
				"repository_board_tagging");
		commentsDataSource.open();
		// Runs the query built for the board name; the integer argument differs from the service
		// lookup below, which passes 1.
		ArrayList<Integer> arrBoardsId = commentsDataSource
				.getRepositoryContainerId(0);
		commentsDataSource.close();
		objProductService.setRepository_container_id(arrBoardsId);
		String strSqlServiceId = SqlQueriesSingletonEnum.getInstance()
				.getQueries().getRepositoryServiceId(boardServiceId);
		CommentsDataSource commentsDataSource_1 = new CommentsDataSource(
				_context, strSqlServiceId,
				"repository_board_service_tagging");
		commentsDataSource_1.open();
		ArrayList<Integer> arrServicesId = commentsDataSource_1
				.getRepositoryContainerId(1);
		commentsDataSource_1.close();
		// The setter is called a second time here, now with the service ids after the board ids.
		objProductService.setRepository_container_id(arrServicesId);
		String strSqlContentIds = SqlQueriesSingletonEnum.getInstance()
				.getQueries()
				.getGSGTitlesContentIds(m_selectedSubjectName,
						TextUtils.join(",", arrServicesId));
		CommentsDataSource commentsDataSource_2 = new CommentsDataSource(
				_context, strSqlContentIds, "main_content");
		commentsDataSource_2.open();
		ArrayList<ContentIdsBean> arrContentIds = commentsDataSource_2
				.getGSGContentIds();
		commentsDataSource_2.close();
		// Only the content ids go on; the board ids are not used in the later queries.
		return loadContentData(arrContentIds, _context);

	}

	/**
	 * Pulls the content ids out of the beans, fetches the question ids for them, and then fetches
	 * the full question rows. Each list is joined with commas before it goes into the next query.
	 */
	private ArrayList<QuestionTypeQuestionsDetailsBean> loadContentData(
			ArrayList<ContentIdsBean> arrContentIds, Context _context) {
		ArrayList<Integer> arrContentId = new ArrayList<Integer>();
		for (int i = 0; i < arrContentIds.size(); i++) {
			arrContentId.add(arrContentIds.get(i).getmContentId());
		}
		ArrayList<ContentQuestionMediaBean> arrQllQuestionsIds = getQllQuestionsIds(
				TextUtils.join(",", arrContentId), _context);
		ArrayList<Integer> arrQllQuesId = new ArrayList<Integer>();
		for (ContentQuestionMediaBean objContentQuestionMedia : arrQllQuestionsIds) {
			arrQllQuesId.add(objContentQuestionMedia.getQuestion_id());
		}
		ArrayList<QuestionTypeQuestionsDetailsBean> arrQuestionTypeQuestionsDetailsBean = getAllQuesDetails(
				TextUtils.join(",", arrQllQuesId), _context);
		return arrQuestionTypeQuestionsDetailsBean;
	}

	/**
	 * Reads from the "type_details" table with the comma-separated content ids in its query.
	 */
	private ArrayList<ContentQuestionMediaBean> getQllQuestionsIds(
			String string, Context _context) {
		String strSqlQllQuestionId = SqlQueriesSingletonEnum.getInstance()
				.getQueries().getAllQuestionsIdsForQuestionType(string);
		CommentsDataSource commentsDataSource_1 = new CommentsDataSource(
				_context, strSqlQllQuestionId,
				"type_details");
		commentsDataSource_1.open();
		ArrayList<ContentQuestionMediaBean> arrQuesIds = commentsDataSource_1
				.getQuestionIds();
		commentsDataSource_1.close();
		return arrQuesIds;

	}

	/**
	 * Reads from the "questions" table; quesIds is the comma-separated question id list built in
	 * loadContentData.
	 */
	private ArrayList<QuestionTypeQuestionsDetailsBean> getAllQuesDetails(
			String quesIds, Context _context) {
		String strSqlGetQuestions = SqlQueriesSingletonEnum.INSTANCE
				.getQueries().getAllQuestionsForQuestionType(quesIds);
		CommentsDataSource commentsDataSource_1 = new CommentsDataSource(
				_context, strSqlGetQuestions,
				"questions");
		commentsDataSource_1.open();
		ArrayList<QuestionTypeQuestionsDetailsBean> arrQuesIds = commentsDataSource_1
				.getQuestionsDetails();
		commentsDataSource_1.close();
		return arrQuesIds;
	}
}
