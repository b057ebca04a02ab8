package com.com.em.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Html;
import android.text.TextUtils;
import com.com.em.bean.AddQuesBean;
import com.com.em.bean.AnswerGroupBean;
import com.com.em.bean.AnswerListBean;
import com.com.em.bean.BoardChapterClassBean;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.Local_AnswerBean;
import com.com.em.bean.MainContentBean;
import com.com.em.bean.MasterFileBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.bean.QuestionTableBean;
import com.com.em.bean.SelectedAnswerBean;
import com.com.em.bean.SelectedQuestionBeans;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Every query method reads the shared static database and the instance field SQLQuery. A caller
 * must set SQLQuery before each call; the field is not reset afterwards.
 */
public class CommentsDataSource
{
	/**
	 * Static, so all instances share one connection. It must be opened before any query method
	 * runs.
	 */
	public static SQLiteDatabase database;
	String SQLQuery = "";
	String tableName = "";
	private ProductServiceBean getListOfAnimationContentIds(ProductServiceBean productServiceBeanItem)
	{
		// Repository service ids are joined with commas, for example [7, 9] becomes "7,9".
		String sb = SqlQueriesSingletonEnum.INSTANCE.getQueries().getAllContentIdsListOfAnimation("1480", "55", TextUtils.join(",", productServiceBeanItem.getRepository_service_id()));
		ArrayList<ContentIdsBean> arrObjContentIds = new ArrayList<>();
		arrObjContentIds.clear();
		arrObjContentIds = getContentIdsAnimation_NEW(sb);
		// An empty result leaves the bean unchanged. Otherwise, folder and language are always
		// overwritten from the first row.
		if (arrObjContentIds.size() > 0)
		{
			// The service type is filled from the first row only when it is null or empty. The
			// template id is copied only when the row's value is not -1.
			if ((productServiceBeanItem.getmService_Type() == null) || (productServiceBeanItem.getmService_Type().equals("")))
				productServiceBeanItem.setmService_Type(arrObjContentIds.get(0).getmServiceType());
			productServiceBeanItem.setmContent_Folder_Name(arrObjContentIds.get(0).getmContentFolderName());
			productServiceBeanItem.setmLangType(arrObjContentIds.get(0).getmLangType());
			productServiceBeanItem.setObjContentIds(arrObjContentIds);
			if (arrObjContentIds.get(0).getmTemplateId() != -1)
				productServiceBeanItem.setmTemplate_Id(arrObjContentIds.get(0).getmTemplateId());
			LogEm.e("EM", "getRepository_service_id 3232: " + productServiceBeanItem.getRepository_service_id());
		}
		return productServiceBeanItem;
	}
	/**
	 * Columns are read by position 0 to 4, so the query must select them in this order. Any
	 * exception from the content-id lookup is swallowed, and the bean is returned with only these
	 * five columns filled.
	 */
	private ProductServiceBean cursorToProductGroupServices(Cursor cursor)
	{
		LogEm.e("EM", "----------------->cursorToProductGroupServices<--------2222222----------------");
		ProductServiceBean productServiceBean = new ProductServiceBean();
		productServiceBean.setmBoard_Service_Id(cursor.getInt(0));
		productServiceBean.setmService_Name(cursor.getString(1));
		productServiceBean.setmService_Type(cursor.getString(2));
		productServiceBean.setmContent_Folder_Name(cursor.getString(3));
		productServiceBean.setmTemplate_Id(cursor.getInt(4));
		try
		{
			AddSubServiceListing_ContentIds(productServiceBean);
		}
		catch (Exception e)
		{

		}

		return productServiceBean;
	}
	/**
	 * Runs three dependent lookups in order. Service ids come first, then board ids, then content
	 * ids filtered by both id lists. Reordering them would build a query from stale ids.
	 */
	private void AddSubServiceListing_ContentIds(ProductServiceBean productServiceBeanItem)
	{
		ArrayList<ContentIdsBean> arrObjContentIds;
		LogEm.e("EM", "----------------->AddSubServiceListing_ContentIds<----3333333-----getmBoard_Service_Id-------" + productServiceBeanItem.getmBoard_Service_Id());
		String sb = SqlQueriesSingletonEnum.INSTANCE.getQueries().getRepositoryServiceId(productServiceBeanItem.getmBoard_Service_Id());
		tableName = "repository_board_service_tagging";
		SQLQuery = sb;
		// SQLQuery must hold the service-tagging query before this call. The helper reads the
		// field rather than taking the query as a parameter.
		ArrayList<Integer> arrRepository_Service_Ids = getRepositoryContainerId(1);
		productServiceBeanItem.setRepository_service_id(arrRepository_Service_Ids);
		LogEm.e("EM", "----------------->--------------str_board_containerId------" + str_board_containerId);
		// str_board_containerId is read here, before the board-tagging query runs.
		sb = SqlQueriesSingletonEnum.INSTANCE.getQueries().getRepositoryContainerId(str_board_containerId);
		tableName = "repository_board_tagging";
		SQLQuery = sb;
		ArrayList<Integer> arrRepository_Board_Ids = getRepositoryContainerId(0);
		productServiceBeanItem.setRepository_container_id(arrRepository_Board_Ids);
		if (productServiceBeanItem.getmBoard_Service_Id() == 10576) {
			LogEm.e("EM", "IFFFF###################### Called For Understanding Concept DashboardFragment############");
			// Both id lists are passed as comma-joined text. For example, board ids [3, 8] and
			// service ids [12, 45] become "3,8" and "12,45".
			sb = SqlQueriesSingletonEnum.INSTANCE.getQueries().getAllContentIdsWithoutCRSTitles(TextUtils.join(",", arrRepository_Board_Ids), TextUtils.join(",", arrRepository_Service_Ids));
		}
		else
			sb = SqlQueriesSingletonEnum.INSTANCE.getQueries().getAllContentIds(TextUtils.join(",", arrRepository_Board_Ids), TextUtils.join(",", arrRepository_Service_Ids));
		tableName = "main_content";
		SQLQuery = sb;
		arrObjContentIds = new ArrayList<>();
		arrObjContentIds = getContentIds();
		if (arrObjContentIds.size() > 0)
		{
			productServiceBeanItem.setObjContentIds(arrObjContentIds);
			// The single-level path is taken only when the service type is still null and the
			// service name does not contain "animation" in any letter case. A null service name
			// throws here; cursorToProductGroupServices absorbs that exception.
			if ((productServiceBeanItem.getmService_Type() == null) && (!productServiceBeanItem.getmService_Name().toLowerCase().contains("animation")))
			{
				LogEm.e("EM", "DashboardActivity LoadServices Else");
				// A paper bean is built only when exactly one content id comes back. With two or
				// more ids, only the id list is stored.
				if (productServiceBeanItem.getObjContentIds().size() == 1)
				{
					ContentIdsBean contentIdsBeanItem = (ContentIdsBean) productServiceBeanItem.getObjContentIds().get(0);
					PaperMasterBean paperMasterBean = new PaperMasterBean();
					paperMasterBean.setSingleLevelFound(true);
					paperMasterBean.setContent_id(contentIdsBeanItem.getmContentId());
					PaperServiceDetailBean paperServiceDetailBean = new PaperServiceDetailBean();
					paperServiceDetailBean.setmBoard_Service_Id(productServiceBeanItem.getmBoard_Service_Id());
					// For folder, service type and language, the content row's value wins unless
					// it is empty. In that case the service-level value is used.
					if (contentIdsBeanItem.getmContentFolderName().equals(""))
						paperServiceDetailBean.setmContent_Folder_Name(productServiceBeanItem.getmContent_Folder_Name());
					else
						paperServiceDetailBean.setmContent_Folder_Name(contentIdsBeanItem.getmContentFolderName());
					// The service-level name wins when it is non-empty; otherwise the first
					// content row's name is used.
					if (!productServiceBeanItem.getmService_Name().equals(""))
						paperServiceDetailBean.setmService_Name(productServiceBeanItem.getmService_Name());
					else
						paperServiceDetailBean.setmService_Name(((ContentIdsBean) productServiceBeanItem.getObjContentIds().get(0)).getmServiceName());
					if (contentIdsBeanItem.getmServiceType().equals(""))
						paperServiceDetailBean.setmService_Type(productServiceBeanItem.getmService_Type());
					else
						paperServiceDetailBean.setmService_Type(contentIdsBeanItem.getmServiceType());
					if (contentIdsBeanItem.getmTemplateId() == -1)
						paperServiceDetailBean.setmTemplate_Id(productServiceBeanItem.getmTemplate_Id());
					else
						paperServiceDetailBean.setmTemplate_Id(contentIdsBeanItem.getmTemplateId());
					if (productServiceBeanItem.getmTemplate_Id() != -1)
						paperServiceDetailBean.setmTemplate_Id(productServiceBeanItem.getmTemplate_Id());
					else
						paperServiceDetailBean.setmTemplate_Id(productServiceBeanItem.getmTemplate_Id());
					if (contentIdsBeanItem.getmLangType().equals(""))
						paperServiceDetailBean.setmLangType(productServiceBeanItem.getmLangType());
					else
						paperServiceDetailBean.setmLangType(contentIdsBeanItem.getmLangType());
					paperServiceDetailBean.setRepository_service_id(productServiceBeanItem.getRepository_service_id());
					paperMasterBean.setPaper_id(contentIdsBeanItem.getPaper_master_paper_id());
					paperMasterBean.setPaper_name(contentIdsBeanItem.getPaper_master_paper_name());
					paperMasterBean.setObjPaperServiceDetailBean(paperServiceDetailBean);
					ArrayList<PaperMasterBean> arrPaperMasterBeans = new ArrayList<>();
					arrPaperMasterBeans.add(paperMasterBean);
					paperServiceDetailBean.getmService_Type();
					productServiceBeanItem.setPaperServiceDetailBean(paperServiceDetailBean);
					productServiceBeanItem.setArrPaperMasterBeans(arrPaperMasterBeans);
				}
			}
		}
	}
	public ArrayList<BoardChapterClassBean> getAllChapterClassData()
	{
		// On an empty result, moveToFirst leaves the cursor after the last row, so the loop body
		// never runs and an empty list is returned.
		ArrayList<BoardChapterClassBean> arrObjBoardChapterClass = new ArrayList<>();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast())
		{
			BoardChapterClassBean objBoardChapterClass = cursorToChapterClass(cursor);
			arrObjBoardChapterClass.add(objBoardChapterClass);
			cursor.moveToNext();
		}
		cursor.close();
		return arrObjBoardChapterClass;
	}
	private BoardChapterClassBean cursorToChapterClass(Cursor cursor)
	{
		BoardChapterClassBean mClass = new BoardChapterClassBean();
		mClass.setBcsc_id(cursor.getInt(0));
		mClass.setBcs_id(cursor.getInt(1));
		// "&amp;" is replaced before HTML decoding so that double-escaped text decodes fully. For
		// example, "&amp;lt;b&amp;gt;" becomes "&lt;b&gt;", which decodes to "<b>". A null chapter
		// name throws.
		mClass.setChapter_name(Html.fromHtml(cursor.getString(2).replaceAll("&amp;", "&")).toString().trim());
		mClass.setFont_type(cursor.getString(3));
		mClass.setStatus(cursor.getString(4));
		mClass.setCreation_date(cursor.getString(5));
		mClass.setUpdation_date(cursor.getString(6));
		return mClass;
	}
	public ArrayList<AddQuesBean> getAllAddQuesData()
	{
		ArrayList<AddQuesBean> arrObjAddQuesBean = new ArrayList<>();
		Util.print("SQLQuery... " + SQLQuery);
		Cursor cursor = database.rawQuery(SQLQuery, new String[]
				{});
		Util.print("start timer inside main query: " + System.currentTimeMillis());
		Util.print("start timer inside main query get count: " + cursor.getCount());
		Util.print("start timer inside main query get count: " + System.currentTimeMillis());
		// The moveToFirst guard skips the do-while on an empty result, so an empty list is
		// returned.
		if (cursor.moveToFirst())
		{
			do
			{
				Util.print("start timer limit.. " + cursor.getPosition());
				AddQuesBean addQuesBean = cursorToAddQues(cursor);
				arrObjAddQuesBean.add(addQuesBean);
			}
			while (cursor.moveToNext());
		}
		cursor.close();
		Util.print("start timer after cursor close main query: " + System.currentTimeMillis());
		return arrObjAddQuesBean;
	}
	private AddQuesBean cursorToAddQues(Cursor cursor)
	{
		AddQuesBean objAddQues = new AddQuesBean();
		objAddQues.setContent_id(cursor.getInt(0));
		objAddQues.setQuestion_id(cursor.getInt(1));
		objAddQues.setQuestion(cursor.getString(2));
		objAddQues.setAnswer_id(cursor.getInt(3));
		objAddQues.setBoard_id(cursor.getInt(4));
		objAddQues.setBoard_class_id(cursor.getInt(5));
		objAddQues.setBcs_id(cursor.getInt(6));
		objAddQues.setSubjectName(cursor.getString(7));
		objAddQues.setBcsc_id(cursor.getInt(8));
		objAddQues.setChapterName(cursor.getString(9));
		objAddQues.setDifficultyLevel(cursor.getString(10));
		objAddQues.setTest_stu(cursor.getString(11));
		// Marks are stored as text. A null or non-numeric value makes parseInt throw
		// NumberFormatException, which aborts the whole list.
		objAddQues.setMarks(Integer.parseInt(cursor.getString(12)));
		return objAddQues;
	}
	public ArrayList<MainContentBean> getAllmainContentBeanData()
	{
		ArrayList<MainContentBean> arrObjMainContentBean = new ArrayList<>();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast())
		{
			MainContentBean mainContentBean = cursorToMainContent(cursor);
			arrObjMainContentBean.add(mainContentBean);
			cursor.moveToNext();
		}
		cursor.close();
		return arrObjMainContentBean;
	}
	private MainContentBean cursorToMainContent(Cursor cursor)
	{
		MainContentBean objMainContent = new MainContentBean();
		objMainContent.setContent_id(cursor.getInt(0));
		objMainContent.setService_id(cursor.getInt(1));
		objMainContent.setContainer_id(cursor.getInt(2));
		objMainContent.setContainer_type(cursor.getInt(3));
		objMainContent.setContent_type(cursor.getString(4));
		objMainContent.setContent_title(cursor.getString(5));
		objMainContent.setFont_type(cursor.getString(6));
		objMainContent.setStatus(cursor.getInt(7));
		objMainContent.setCreation_date(cursor.getString(8));
		objMainContent.setUpdation_date(cursor.getString(9));
		return objMainContent;
	}
	public ArrayList<AnswerGroupBean> getAllAnswerGroupData()
	{
		ArrayList<AnswerGroupBean> arrObjAnswerGroup = new ArrayList<>();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast())
		{
			AnswerGroupBean answerGroup = cursorToAnswerGroup(cursor);
			arrObjAnswerGroup.add(answerGroup);
			cursor.moveToNext();
		}
		cursor.close();
		return arrObjAnswerGroup;
	}
	private AnswerGroupBean cursorToAnswerGroup(Cursor cursor)
	{
		AnswerGroupBean objAnswerGroup = new AnswerGroupBean();
		objAnswerGroup.setContent_id(cursor.getInt(0));
		objAnswerGroup.setQuestion_id(cursor.getInt(1));
		objAnswerGroup.setQuestion(cursor.getString(2));
		objAnswerGroup.setAnswer_id(cursor.getInt(3));
		return objAnswerGroup;
	}
	public ArrayList<AnswerListBean> getAllAnswerListData()
	{
		LogEm.e("EM", "::::::::getAllAnswerListData::::::");
		ArrayList<AnswerListBean> arrObjAnswerList = new ArrayList<>();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast())
		{
			AnswerListBean answerList = cursorToAnswerList(cursor);
			arrObjAnswerList.add(answerList);
			cursor.moveToNext();
		}
		cursor.close();
		return arrObjAnswerList;
	}
	private AnswerListBean cursorToAnswerList(Cursor cursor)
	{
		AnswerListBean objAnswerList = new AnswerListBean();
		objAnswerList.setAnswer_id(cursor.getInt(0));
		objAnswerList.setQuestion_id(cursor.getInt(1));
		// Column 4 holds encrypted text. It is decrypted first, then HTML entities are unescaped,
		// then special characters are replaced. Unescaping before decryption would run on the
		// encrypted text instead.
		String decryptAnswer = EmCryptoService.decryptString(cursor.getString(4));
		LogEm.e("EM","DB Answer::::"+decryptAnswer);
		objAnswerList.setAnswer(Util.replaceSpecialCharacter(StringEscapeUtils.unescapeHtml4(decryptAnswer)));
		// Columns 2, 3, 5 and 6 are not read. Status and dates come from columns 7 to 9.
		objAnswerList.setStatus(cursor.getInt(7));
		objAnswerList.setCreation_date(cursor.getString(8));
		objAnswerList.setUpdation_date(cursor.getString(9));
		return objAnswerList;
	}
	public ArrayList<Local_AnswerBean> getAllLocalAnswerData()
	{
		ArrayList<Local_AnswerBean> arrObjLocalAnswer = new ArrayList<>();
		Util.print("select SQLQuery... " + SQLQuery);
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast())
		{
			Local_AnswerBean localAnswerList = cursorToLocalAnswer(cursor);
			arrObjLocalAnswer.add(localAnswerList);
			cursor.moveToNext();
		}
		cursor.close();
		return arrObjLocalAnswer;
	}
	private Local_AnswerBean cursorToLocalAnswer(Cursor cursor)
	{
		Local_AnswerBean objLocalAnswer = new Local_AnswerBean();
		// Columns 1 and 5 are skipped.
		objLocalAnswer.setId(cursor.getInt(0));
		objLocalAnswer.setQuestion_number(cursor.getString(2));
		objLocalAnswer.setQuestion_id(cursor.getString(3));
		objLocalAnswer.setQuestion_text(cursor.getString(4));
		// This one column is looked up by the name "selected_answer_idn"; the others are
		// positional. getColumnIndex returns -1 when the name is absent, and getString then
		// throws.
		objLocalAnswer.setSelected_answer_id(cursor.getString(cursor.getColumnIndex("selected_answer_idn")));
		objLocalAnswer.setAnswer_text(cursor.getString(6));
		objLocalAnswer.setDifficulty_level(cursor.getString(7));
		objLocalAnswer.setMarks(cursor.getString(8));
		objLocalAnswer.setSkipped_question_id(cursor.getString(9));
		objLocalAnswer.setAlloted_time(cursor.getString(10));
		objLocalAnswer.setTime_taken(cursor.getString(11));
		objLocalAnswer.setLeft_time(cursor.getString(12));
		objLocalAnswer.setScore(cursor.getString(13));
		return objLocalAnswer;
	}
	/**
	 * Reads column 0 of the first row only. The query must return at least one row, as COUNT(*)
	 * does. On an empty result getInt throws.
	 */
	public int getSelectCountLocalAnswerData()
	{
		int result = 0;
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		result = cursor.getInt(0);
		cursor.close();
		return result;
	}
	public ArrayList<Integer> getMainContentServiceIdData()
	{
		ArrayList<Integer> arrListSubServices = new ArrayList<>();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast())
		{
			int serviceId = cursorToMainContentServiceId(cursor);
			arrListSubServices.add(serviceId);
			cursor.moveToNext();
		}
		cursor.close();
		return arrListSubServices;
	}
	private int cursorToMainContentServiceId(Cursor cursor)
	{
		return cursor.getInt(0);
	}
	public ArrayList<QuestionTableBean> getAllQuestionTableData()
	{
		ArrayList<QuestionTableBean> arrObjQuestionTableNew = new ArrayList<>();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast())
		{
			QuestionTableBean mClass = cursorToQuestionTable(cursor);
			arrObjQuestionTableNew.add(mClass);
			cursor.moveToNext();
		}
		cursor.close();
		return arrObjQuestionTableNew;
	}
	/**
	 * Returns the answer_id of the last row, or an empty string when there are no rows.
	 */
	public String getAnswerId()
	{
		String answer_id = "";
		ArrayList<QuestionTableBean> arrObjQuestionTableNew = new ArrayList<>();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast())
		{
			answer_id = cursor.getString(cursor.getColumnIndex("answer_id"));
			cursor.moveToNext();
		}
		cursor.close();
		return answer_id;
	}
	private QuestionTableBean cursorToQuestionTableNew(Cursor cursor)
	{
		QuestionTableBean objQuestionTable = new QuestionTableBean();
		objQuestionTable.setQues_id(cursor.getInt(1));
		objQuestionTable.setAnswer_id(cursor.getInt(3));
		objQuestionTable.setContent_id(cursor.getInt(2));
		objQuestionTable.setAnswer(cursor.getString(9));
		return objQuestionTable;
	}
	public ArrayList<QuestionTableBean> getAllQuestionTableData_RightAnswer()
	{
		ArrayList<QuestionTableBean> arrObjQuestionTableNew = new ArrayList<>();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast())
		{
			QuestionTableBean objQuestionTableNew = cursorToQuestionTable_RightAnswer(cursor);
			arrObjQuestionTableNew.add(objQuestionTableNew);
			cursor.moveToNext();
		}
		cursor.close();
		return arrObjQuestionTableNew;
	}
	/**
	 * Returns "-1" when the query has no rows. Otherwise it returns user_ans from the first row
	 * only.
	 */
	public String getOptionsId()
	{
		String options = "-1";
		Cursor cursor = database.rawQuery(SQLQuery, null);
		if (cursor != null && cursor.getCount() > 0)
		{
			cursor.moveToFirst();
			options = cursor.getString(cursor.getColumnIndex("user_ans"));
		}
		cursor.close();
		return options;
	}
	public ArrayList<SelectedQuestionBeans> getSelectedQuestionMcq()
	{
		ArrayList<SelectedQuestionBeans> arrObjQuestionTableQ = new ArrayList<>();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast())
		{
			SelectedQuestionBeans objQuestionTableQ = cursorToQuestionQTableMcq(cursor);
			arrObjQuestionTableQ.add(objQuestionTableQ);
			cursor.moveToNext();
		}
		cursor.close();
		return arrObjQuestionTableQ;
	}
	private SelectedQuestionBeans cursorToQuestionQTableMcq(Cursor cursor)
	{
		SelectedQuestionBeans objQuestionQTable = new SelectedQuestionBeans();
		// The query must select question_id, question and question_teacher_desc by these exact
		// names.
		objQuestionQTable.setStr_question_id(cursor.getString(cursor.getColumnIndex("question_id")));
		objQuestionQTable.setStr_question(cursor.getString(cursor.getColumnIndex("question")));
		objQuestionQTable.setStr_ques_exp(cursor.getString(cursor.getColumnIndex("question_teacher_desc")));
		return objQuestionQTable;
	}
	public ArrayList<SelectedQuestionBeans> getSelectedQuestion()
	{
		ArrayList<SelectedQuestionBeans> arrObjQuestionTableQ = new ArrayList<>();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast())
		{
			SelectedQuestionBeans objQuestionTableQ = cursorToQuestionQTable(cursor);
			arrObjQuestionTableQ.add(objQuestionTableQ);
			cursor.moveToNext();
		}
		cursor.close();
		return arrObjQuestionTableQ;
	}
	public ArrayList<SelectedAnswerBean> getSelectedAnswer()
	{
		ArrayList<SelectedAnswerBean> arrObjQuestionTableA = new ArrayList<>();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast())
		{
			SelectedAnswerBean objAnswerTableA = cursorToAnswerQTable(cursor);
			arrObjQuestionTableA.add(objAnswerTableA);
			cursor.moveToNext();
		}
		cursor.close();
		return arrObjQuestionTableA;
	}
	/**
	 * Runs the given sql, not SQLQuery. The result must have at least one row; an empty cursor
	 * throws on getInt.
	 */
	public int getLevelStatus(String sql)
	{
		int statusId = 0;
		Cursor cursor = database.rawQuery(sql, null);
		cursor.moveToFirst();
		statusId = cursor.getInt(0);
		cursor.close();
		return statusId;
	}
	private SelectedAnswerBean cursorToAnswerQTable(Cursor cursor)
	{
		SelectedAnswerBean objAnswerQTable = new SelectedAnswerBean();
		// All four fields are read as strings by column name, so the query's aliases must match
		// these names.
		objAnswerQTable.setStr_question_id(cursor.getString(cursor.getColumnIndex("question_id")));
		objAnswerQTable.setStr_answer(cursor.getString(cursor.getColumnIndex("answer")));
		objAnswerQTable.setStr_answer_id(cursor.getString(cursor.getColumnIndex("answer_id")));
		objAnswerQTable.setStr_status(cursor.getString(cursor.getColumnIndex("status")));
		return objAnswerQTable;
	}
	private SelectedQuestionBeans cursorToQuestionQTable(Cursor cursor)
	{
		SelectedQuestionBeans objQuestionQTable = new SelectedQuestionBeans();
		objQuestionQTable.setStr_question_id(cursor.getString(cursor.getColumnIndex("question_id")));
		objQuestionQTable.setStr_question(cursor.getString(cursor.getColumnIndex("question")));
		objQuestionQTable.setStr_answer_id(cursor.getString(cursor.getColumnIndex("answer_id")));
		// The explanation comes from a column named ques_exp here. The MCQ variant reads
		// question_teacher_desc instead.
		objQuestionQTable.setStr_ques_exp(cursor.getString(cursor.getColumnIndex("ques_exp")));
		return objQuestionQTable;
	}
	private QuestionTableBean cursorToQuestionTable_RightAnswer(Cursor cursor)
	{
		LogEm.e("EM", "XXXXXXXXXXXXXXXXXXXxxxx----------------------->");
		QuestionTableBean objQuestionTableNew = new QuestionTableBean();
		// Question and answer ids and the answer are read by column name, but the content id is
		// read by position 2. The query must keep it in the third column.
		objQuestionTableNew.setQues_id(cursor.getInt(cursor.getColumnIndex("question_id")));
		objQuestionTableNew.setAnswer_id(cursor.getInt(cursor.getColumnIndex("answer_id")));
		objQuestionTableNew.setContent_id(cursor.getInt(2));
		objQuestionTableNew.setAnswer(cursor.getString(cursor.getColumnIndex("answer")));
		return objQuestionTableNew;
	}
	private QuestionTableBean cursorToQuestionTable(Cursor cursor)
	{
		QuestionTableBean objQuestionTable = new QuestionTableBean();
		// Positional reads: question id from column 1, content id from 2, answer id from 3, answer
		// text from 9.
		objQuestionTable.setQues_id(cursor.getInt(1));
		objQuestionTable.setAnswer_id(cursor.getInt(3));
		objQuestionTable.setContent_id(cursor.getInt(2));
		objQuestionTable.setAnswer(cursor.getString(9));
		return objQuestionTable;
	}
	public ArrayList<MasterFileBean> getAllMasterFileBeanData()
	{
		ArrayList<MasterFileBean> arrObjMasterFileBean = new ArrayList<>();
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast())
		{
			MasterFileBean masterFileBeanItem = cursorToMasterFileContent(cursor);
			arrObjMasterFileBean.add(masterFileBeanItem);
			cursor.moveToNext();
		}
		cursor.close();
		return arrObjMasterFileBean;
	}
	/**
	 * The cursor is returned open and already on its first row. The caller owns it and must close
	 * it.
	 */
	public Cursor getAllmain_contentBeanData()
	{
		Cursor cursor = database.rawQuery(SQLQuery, null);
		cursor.moveToFirst();
		return cursor;
	}
	/**
	 * Read when building the board-tagging query in AddSubServiceListing_ContentIds.
	 */
	private String str_board_containerId;
}
