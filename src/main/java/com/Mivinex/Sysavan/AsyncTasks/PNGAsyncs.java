/*
 * Fetches a paper's test details from a server on a background thread and maps the JSON reply into
 * PNG model objects. TakeTestDetails follows the AsyncTask order: onPreExecute shows a progress
 * dialog, doInBackground builds and posts a JSON body, and onPostExecute hides the dialog and
 * passes the reply to doParsingTakeTestDetail only when its "status" is "1". The parser walks
 * sectionList, then the question list, its numberOfQnaRows rows and their questions. It fills one
 * model per JSON object with optString values, which become "" when a key is absent. progress1 is
 * shared by the pre and post steps.
 */
package com.Mivinex.Sysavan.AsyncTasks;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Models.PNG.NumberOfQnaRowsItem;
import com.Mivinex.Sysavan.Models.PNG.QnaData;
import com.Mivinex.Sysavan.Models.PNG.QuestionArrayItem;
import com.Mivinex.Sysavan.Models.PNG.Questiondata;
import com.Mivinex.Sysavan.Models.PNG.QuestionsItem;
import com.Mivinex.Sysavan.Models.PNG.Rightanswer;
import com.Mivinex.Sysavan.Models.PNG.Rightanswerdata;
import com.Mivinex.Sysavan.Models.PNG.SectionListItem;
import com.Mivinex.Sysavan.Models.PNG.TakeTestDetailsPNGResponse;
import com.com.em.util.HttpConnectorSendJsonDataLatest;
import com.com.em.util.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PNGAsyncs
{


	/**
	 * Posts a take_test_detail request and parses the reply; as with any AsyncTask, an instance
	 * can be executed only once.
	 */
	public static class TakeTestDetails extends AsyncTask<String, String, String> {
		String name = "";
		String gender = "";
		String postalcode = "";
		String phonecode = "";
		String phonenumber = "";
		String country_id = "";
		String city = "";
		String state_id = "";
		String school_name = "";
		/**
		 * Raw reply text from the last post, also returned to onPostExecute.
		 */
		String resserver = "";
		String path;
		String data;
		String fileName;
		/**
		 * Context used only to build the progress dialog.
		 */
		Context mContext;
		/**
		 * Created in onPreExecute and hidden in onPostExecute; stays null if creating the dialog
		 * threw.
		 */
		Dialog progress1;
		String code;

		public TakeTestDetails(Context context) {

			mContext = context;

		}

		@Override
		protected void onPreExecute()
		{
			try
			{
				// Wrapped so that a failure to show the progress UI does not stop the request from
				// running.
				progress1 = Util.CustomIndoProgress(mContext);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... aurl) {

			try
			{
				// Request body; the "action" key names the take_test_detail operation alongside
				// the identifying fields.
				JSONObject json = new JSONObject();

				json.put("assign_auto_id", "5422");
				json.put("student_id", "10654024");
				json.put("student_type", "2");
				json.put("student_name", "USer");
				json.put("action", "take_test_detail");
				json.put("checksum", "cb6100569ed72bfed743962d13d2019e");

				String checkSum = "5422:10654024:2:take_test_detail:"+PPUConstants.SALT+":YOUR_API_KEY";

				Util.md5(checkSum);

				Log.e("Em","::::::::::::::Json Data take test details:::::::::"+json);
				Log.e("Em","::::::::::::::take test details URL:::::::::"+PPUConstants.WEEKLY_TEST_URL_V3 + "api/v1.0/png");
				// Posts to WEEKLY_TEST_URL_V3 followed by api/v1.0/png, and the connector's reply
				// string becomes the task result.
				HttpConnectorSendJsonDataLatest newReg = new HttpConnectorSendJsonDataLatest(PPUConstants.WEEKLY_TEST_URL_V3+"api/v1.0/png");
				resserver = newReg.postData(json);
				return resserver;
			}
			catch (Exception e)
			{
				e.printStackTrace();
				// Any failure yields "", so the JSONObject constructor in onPostExecute throws a
				// JSONException and no parsing happens.
				return "";
			}
		}

		@Override
		protected void onPostExecute(String aVoid) {
			try
			{
				// The dialog is hidden before parsing, so it closes even when the reply is not
				// valid JSON.
				Util.hideProgressDialog(progress1);
				JSONObject res1 = new JSONObject(aVoid);
				// getString throws when "status" is missing, and the catch below absorbs it; a
				// reply such as {"status":"0"} is simply not parsed.
				String status = res1.getString("status");
				if (status.equals("1"))
				{
					doParsingTakeTestDetail(aVoid);
					Log.e("Em","::::::::::::::take test details result:::::::::"+aVoid);
				}
				super.onPostExecute(aVoid);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		/**
		 * Returns the named child object, or a new empty JSONObject when the parent is null or the
		 * key is absent or not an object. Chained optString calls then give "" instead of
		 * throwing; for example, optObject(null, "qnaData").optString("x") is "".
		 */
		private static JSONObject optObject(JSONObject parent, String name) {
			JSONObject child = parent != null ? parent.optJSONObject(name) : null;
			return child != null ? child : new JSONObject();
		}

		/**
		 * Only JSONException is caught here, so any other runtime exception propagates to
		 * onPostExecute's catch and ends parsing.
		 */
		private void doParsingTakeTestDetail(String result) {
			try {

				// A null or empty reply is skipped without building any model.
				if (result!=null && result.length() > 0)
				{
					TakeTestDetailsPNGResponse response = new TakeTestDetailsPNGResponse();


					JSONObject responseObj = new JSONObject(result);

					String currentTime = responseObj.optString("currentTime");
					String instruction = responseObj.optString("instruction");
					String title = responseObj.optString("title");
					String isQuesTimeBound = responseObj.optString("is_ques_time_bound");


					if (responseObj.has("paperJson"))
					{
						JSONObject paperJsonObj = responseObj.optJSONObject("paperJson");


						if (paperJsonObj.has("quesdata"))
						{
							JSONObject quesdataObj = paperJsonObj.optJSONObject("quesdata");
						}
						if (paperJsonObj.has("sectionList"))
						{
							// optJSONArray gives null when sectionList is not an array, and the
							// null check below covers that as well as an empty array.
							JSONArray arraySectionList = paperJsonObj.optJSONArray("sectionList");


							if (arraySectionList != null && arraySectionList.length() > 0)
							{

								ArrayList<SectionListItem> listSectionList = new ArrayList<>();
								for (int i = 0; i < arraySectionList.length(); i++)
								{
									SectionListItem sectionListItem = new SectionListItem();

									// optJSONObject returns null for a non-object element, and the
									// setter calls below would then throw a NullPointerException
									// that onPostExecute catches.
									JSONObject ObjectSectionList = arraySectionList.optJSONObject(i);

									sectionListItem.setName(ObjectSectionList.optString("name"));
									sectionListItem.setSectionMarks(ObjectSectionList.optString("sectionMarks"));
									sectionListItem.setSectionTime(ObjectSectionList.optString("sectionTime"));
									sectionListItem.setSectionQuestion(ObjectSectionList.optString("sectionQuestion"));
									sectionListItem.setSectionInstruction(ObjectSectionList.optString("sectionInstruction"));
									sectionListItem.setSectionIsBound(ObjectSectionList.optString("sectionIsBound"));
									sectionListItem.setSectionDisableSectionChange(ObjectSectionList.optString("sectionDisableSectionChange"));
									sectionListItem.setRuleset(ObjectSectionList.optString("ruleset"));


									// Read from paperJson rather than from the section, so every
									// section iteration walks the same question list.
									JSONArray arrayQuestionArray = paperJsonObj.optJSONArray("questionArray");

									if (arrayQuestionArray != null && arrayQuestionArray.length() > 0)
									{

										ArrayList<QuestionArrayItem> listQuestionArrayItem = new ArrayList<>();
										for (int j = 0; j < arrayQuestionArray.length(); j++)
										{
											QuestionArrayItem questionArrayItem = new QuestionArrayItem();

											JSONObject ObjectQuestionArray = arrayQuestionArray.optJSONObject(j);

											questionArrayItem.setPatternName(ObjectQuestionArray.optString("patternName"));
											questionArrayItem.setImportantFlag(ObjectQuestionArray.optString("importantFlag"));
											questionArrayItem.setMark(ObjectQuestionArray.optString("mark"));
											questionArrayItem.setQuestionTypeMasterId(ObjectQuestionArray.optString("question_type_master_id"));
											questionArrayItem.setSomeOutOfSome(ObjectQuestionArray.optString("someOutOfSome"));
											questionArrayItem.setQuestionToBeAttempted(ObjectQuestionArray.optString("questionToBeAttempted"));
											questionArrayItem.setPassageInfo(ObjectQuestionArray.optString("passageInfo"));
											questionArrayItem.setContentId(ObjectQuestionArray.optString("contentId"));
											questionArrayItem.setQuestionId(ObjectQuestionArray.optString("questionId"));
											questionArrayItem.setDbtype(ObjectQuestionArray.optString("dbtype"));
											questionArrayItem.setQnsRuleset(ObjectQuestionArray.optString("qns_ruleset"));
											questionArrayItem.setNegativeMarks(ObjectQuestionArray.optString("negativeMarks"));
											questionArrayItem.setPartialMarks(ObjectQuestionArray.optString("partialMarks"));


											// Each question entry carries its own rows; a missing
											// or empty array leaves numberOfQnaRows unset on the
											// item.
											JSONArray arrayNumberOfQnaRows = ObjectQuestionArray.optJSONArray("numberOfQnaRows");

											if (arrayNumberOfQnaRows != null && arrayNumberOfQnaRows.length() > 0)
											{

												ArrayList<NumberOfQnaRowsItem> listNumberOfQnaRows = new ArrayList<>();
												for (int k = 0; k < arrayNumberOfQnaRows.length(); k++)
												{
													NumberOfQnaRowsItem numberOfQnaRowsItem = new NumberOfQnaRowsItem();

													JSONObject ObjectNumberOfQnaRows = arrayNumberOfQnaRows.optJSONObject(k);

													numberOfQnaRowsItem.setQnaRows(ObjectNumberOfQnaRows.optString("qnaRows"));


													// Questions belong to a single row, and each JSON
													// object becomes one QuestionsItem.
													JSONArray arrayQuestions = ObjectNumberOfQnaRows.optJSONArray("questions");

													if (arrayQuestions != null && arrayQuestions.length() > 0)
													{
														ArrayList<QuestionsItem> listQuestionsItem = new ArrayList<>();
														for (int l = 0; l < arrayQuestions.length(); l++)
														{
															QuestionsItem questionsItem = new QuestionsItem();

															JSONObject ObjecQuestionsItem = arrayQuestions.optJSONObject(l);

															questionsItem.setContentId(ObjecQuestionsItem.optString("contentId"));
															questionsItem.setQuestionServiceId(ObjecQuestionsItem.optString("questionServiceId"));
															questionsItem.setQuestionTemplateId(ObjecQuestionsItem.optString("questionTemplateId"));
															questionsItem.setContainerId(ObjecQuestionsItem.optString("container_id"));
															questionsItem.setContainerName(ObjecQuestionsItem.optString("container_name"));
															questionsItem.setSearchContainerId(ObjecQuestionsItem.optString("search_container_id"));
															questionsItem.setContainerTypeId(ObjecQuestionsItem.optString("container_type_id"));


															QnaData qnaData = new QnaData();

															// questiondata sits under qnaData, while
															// rightanswerdata and optiondata sit directly on the
															// question object; optObject keeps each chain safe
															// when a level is missing.
															JSONObject objQnaData = optObject(ObjecQuestionsItem, "qnaData");

															Questiondata questiondata = new Questiondata();

															JSONObject objQuestiondata = optObject(objQnaData, "questiondata");
															questiondata.setDbtype(objQuestiondata.optString("dbtype"));
															questiondata.setQuestionid(objQuestiondata.optString("questionid"));
															questiondata.setChildQuestionId(objQuestiondata.optString("childQuestionId"));
															questiondata.setQuestiontype(objQuestiondata.optString("questiontype"));
															questiondata.setQuestiontime(objQuestiondata.optString("questiontime"));
															questiondata.setDifficultyId(objQuestiondata.optString("difficulty_id"));
															questiondata.setQuestionmarks(objQuestiondata.optString("questionmarks"));
															questiondata.setExplanatation(objQuestiondata.optString("explanatation"));
															questiondata.setQuestion(objQuestiondata.optString("question"));


															Rightanswerdata rightanswerdata = new Rightanswerdata();

															JSONObject objRightanswerdata = optObject(ObjecQuestionsItem, "rightanswerdata");

															Rightanswer rightanswer = new Rightanswer();

															// The right answer is nested one level below
															// rightanswerdata, so a missing level yields "" for
															// answerid, answer and order.
															JSONObject objRightanswer = optObject(objRightanswerdata, "rightanswer");

															rightanswer.setAnswerid(objRightanswer.optString("answerid"));
															rightanswer.setAnswer(objRightanswer.optString("answer"));
															rightanswer.setOrder(objRightanswer.optString("order"));


															JSONArray arrayOptiondata = optObject(ObjecQuestionsItem, "optiondata").optJSONArray("options");
														}
													}
													// A row is added whether or not it had questions.
													listNumberOfQnaRows.add(numberOfQnaRowsItem);
												}
												// The row list is attached only after every row has
												// been built.
												questionArrayItem.setNumberOfQnaRows(listNumberOfQnaRows);
											}
											listQuestionArrayItem.add(questionArrayItem);
										}
									}
									listSectionList.add(sectionListItem);
								}
							}

						}
						if (paperJsonObj.has("sectionPreList"))
						{
							JSONArray arraySectionPreList = paperJsonObj.optJSONArray("sectionPreList");
						}


					}
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}
}
