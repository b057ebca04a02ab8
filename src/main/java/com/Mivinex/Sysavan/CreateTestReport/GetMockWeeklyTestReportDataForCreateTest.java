/*
 * Fetches the full report of a created test from the custom-test endpoint and turns the JSON reply
 * into a report model for a callback. A constructor stores the test ids and reads the user, centre
 * and batch ids from shared preferences. getWeeklyTestReport then posts a body built by
 * createJsonToPost, signed with an MD5 checksum from createChecksum. The reply is screened by
 * status in onPostExecuteWeeklyTestReportWork and parsed by addReportListWeeklyTestModels into
 * score, subject, rank and advice models. The callback receives that model, or null when the reply
 * is not a success.
 */
package com.Mivinex.Sysavan.CreateTestReport;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CreateTestReport.Interface.IfaceReportDataWeeklyAdvanceForCreateTest;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPI;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPIListener;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.TestReports.models.ExpertAdviceWeeklyModelForCreateTest;
import com.Mivinex.Sysavan.TestReports.models.RankInfoWeeklyModelForCreateTest;
import com.Mivinex.Sysavan.TestReports.models.ReportListWeeklyTestModelForCreateTest;
import com.Mivinex.Sysavan.TestReports.models.ScoreInfoWeeklyTestModelForCreateTest;
import com.Mivinex.Sysavan.TestReports.models.SubjectWiseScoreWeeklyTestModelForCreateTest;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetMockWeeklyTestReportDataForCreateTest {

	private Context context;
	/**
	 * resAutoId stays null when the four-argument constructor is used, and createJsonToPost then
	 * leaves res_auto_id out of the body.
	 */
	private String paperType, mTestAssignId, resAutoId;
	/**
	 * Receives the parsed report, or null, once the post completes; it is never called when there
	 * is no internet connection.
	 */
	private IfaceReportDataWeeklyAdvanceForCreateTest ifaceReportDataWeeklyAdvance;

	/**
	 * Filled by preferences() in both constructors; userId may hold the child's id instead of the
	 * logged-in user's.
	 */
	private String userId, centerId, batchId, profile_type;
	/**
	 * 1 marks an EMSCC user; it decides the parent-to-child id swap and whether batch and class
	 * ranks are parsed.
	 */
	private int isEMSCCUser;

	/**
	 * Use this form when the report belongs to a specific result row, which matters for paper
	 * types 21 and 23.
	 */
	public GetMockWeeklyTestReportDataForCreateTest(Context context, String paperType, String assignId, String resId, IfaceReportDataWeeklyAdvanceForCreateTest ifaceReportDataWeeklyAdvance) {
		this.context = context;
		this.paperType = paperType;
		this.mTestAssignId = assignId;
		this.resAutoId = resId;
		this.ifaceReportDataWeeklyAdvance = ifaceReportDataWeeklyAdvance;
		preferences();
	}

	public GetMockWeeklyTestReportDataForCreateTest(Context context, String paperType, String assignId, IfaceReportDataWeeklyAdvanceForCreateTest ifaceReportDataWeeklyAdvance) {
		this.context = context;
		this.paperType = paperType;
		this.mTestAssignId = assignId;

		this.ifaceReportDataWeeklyAdvance = ifaceReportDataWeeklyAdvance;
		preferences();
	}

	/**
	 * Missing preference keys fall back to "" or 0, so later code can call equalsIgnoreCase on
	 * these strings without a null check.
	 */
	private void preferences() {
		SharedPreferences pref = SharedPrefrences.getPreferences(context);
		userId = pref.getString(PPUConstants.USERID,"");
		centerId = pref.getString(PPUConstants.CENTER_ID,"");
		batchId = pref.getString(PPUConstants.BATCH_ID,"");
		isEMSCCUser = pref.getInt(PPUConstants.SP_IS_EMSCC_USER, 0);
		profile_type = pref.getString(PPUConstants.TLE_PROFILETYPE, "");

		// a parent account of an EMSCC user requests the child's report
		if (isEMSCCUser == 1 && profile_type.equalsIgnoreCase("Parent")) {
			userId = pref.getString(PPUConstants.CHILD_USER_ID, "");
		}
	}

	/**
	 * Joins assign id, user id, student type, action, paper type, the salt and a fixed literal
	 * with colons, upper-cases the whole string and hashes it. For example, assign "45", user "7"
	 * and paper "13" start the string as "45:7:2:FULL_TEST_REPORT:13:". The action and student
	 * type here must match the values put in the body, or the checksum and the request will
	 * disagree.
	 */
	private String createChecksum() {
		String action = "full_test_report";
		String studentType = "2";
		String data = mTestAssignId + ":" + userId + ":" + studentType + ":" + action + ":" + paperType + ":" + PPUConstants.SALT_EMSCC + ":" + "YOUR_CHECKSUM_KEY";
		data = data.toUpperCase();
		String checksum = WebUtils.getMD5EncryptedString(data);
		return checksum;
	}

	/**
	 * Every branch sends the user id, assign id, paper type, student type "2", action and
	 * checksum. The key names come from string resources. Branches differ only in extra keys: none
	 * for paper type 13, res_auto_id for 21 and 23, and center_id and batch_id for other types.
	 */
	private JSONObject createJsonToPost() {
		JSONObject mJSONObject = new JSONObject();
		// The paper type is compared as a string, so "13" matches but " 13" does not.
		if (paperType.equalsIgnoreCase("13")) {
			try {
				mJSONObject.put(context.getString(R.string.user_id), userId);
				mJSONObject.put(context.getString(R.string.assign_auto_id), mTestAssignId);
				mJSONObject.put(context.getString(R.string.paper_type), paperType);
				mJSONObject.put(context.getString(R.string.student_type), "2");
				mJSONObject.put(context.getString(R.string.action), "full_test_report");
				mJSONObject.put(context.getString(R.string.checksum), createChecksum());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			if (paperType.equalsIgnoreCase("21") || paperType.equalsIgnoreCase("23")) {
				try {
					mJSONObject.put(context.getString(R.string.user_id), userId);
					mJSONObject.put(context.getString(R.string.assign_auto_id), mTestAssignId);
					// A null resAutoId is skipped rather than put, so the key is absent instead of
					// holding a null.
					if (resAutoId != null) {
						mJSONObject.put(context.getString(R.string.res_auto_id), resAutoId);
					}
					mJSONObject.put(context.getString(R.string.paper_type), paperType);
					mJSONObject.put(context.getString(R.string.student_type), "2");
					mJSONObject.put(context.getString(R.string.action), "full_test_report");

					mJSONObject.put(context.getString(R.string.checksum), createChecksum());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				// Centre and batch ids are sent only when both are stored; if either is empty,
				// neither is sent.
				if (!batchId.equalsIgnoreCase("") && !centerId.equalsIgnoreCase("")) {
					try {
						mJSONObject.put(context.getString(R.string.user_id), userId);
						mJSONObject.put(context.getString(R.string.assign_auto_id), mTestAssignId);
						mJSONObject.put(context.getString(R.string.paper_type), paperType);
						mJSONObject.put(context.getString(R.string.student_type), "2");
						mJSONObject.put(context.getString(R.string.center_id), centerId);
						mJSONObject.put(context.getString(R.string.batch_id), batchId);
						mJSONObject.put(context.getString(R.string.action), "full_test_report");
						mJSONObject.put(context.getString(R.string.checksum), createChecksum());
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					try {
						mJSONObject.put(context.getString(R.string.user_id), userId);
						mJSONObject.put(context.getString(R.string.assign_auto_id), mTestAssignId);
						mJSONObject.put(context.getString(R.string.paper_type), paperType);
						mJSONObject.put(context.getString(R.string.student_type), "2");
						mJSONObject.put(context.getString(R.string.action), "full_test_report");
						mJSONObject.put(context.getString(R.string.checksum), createChecksum());
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
		// Logs the outgoing body with the endpoint URL as the log tag.
		Log.e("FullReportCreateTest=" + mJSONObject.toString(), PPUConstants.CUSTOM_TEST_BASE_URL);
		return mJSONObject;
	}

	/**
	 * Without a connection this shows a toast and returns, so the callback never fires. Otherwise
	 * GetDataFromPostAPI gets the body from returnJSONStringToPost and hands the reply text to
	 * onPostExecute.
	 */
	public void getWeeklyTestReport() {
		if (Util.checkInternetConnection(context)) {
			String url = PPUConstants.CUSTOM_TEST_BASE_URL;
			if (paperType.equalsIgnoreCase("21") || paperType.equalsIgnoreCase("23")) {
				url = PPUConstants.CUSTOM_TEST_BASE_URL;
			}
			new GetDataFromPostAPI(context, url, new GetDataFromPostAPIListener() {
				@Override
				public String returnJSONStringToPost() {
					return createJsonToPost().toString();
				}

				@Override
				public void onPostExecute(String result) {
					JSONObject jsonObject = null;
					try {
						// A reply that is not a JSON object throws here, and the catch reports
						// null to the callback.
						jsonObject = new JSONObject(result);
						ReportListWeeklyTestModelForCreateTest reportListWeeklyModel = onPostExecuteWeeklyTestReportWork(jsonObject);
						ifaceReportDataWeeklyAdvance.getReportListWeeklyModel(reportListWeeklyModel);
					} catch (JSONException e) {
						e.printStackTrace();
						ifaceReportDataWeeklyAdvance.getReportListWeeklyModel(null);
					}
				}
			});
		} else {
			Toast.makeText(context, Constants.internetNotAvailable, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Returns a model only for status 1. Status 0 gives null quietly, and a missing or other
	 * status shows a toast as well. A status sent as the string "1" also counts, because optInt
	 * parses numeric strings.
	 */
	private ReportListWeeklyTestModelForCreateTest onPostExecuteWeeklyTestReportWork(JSONObject jsonObject) {
		if (jsonObject.has("status") && jsonObject.optInt("status") == 1) {
			return addReportListWeeklyTestModels(jsonObject);

		} else if (jsonObject.has("status") && jsonObject.optInt("status") == 0) {
			return null;
		} else {
			Toast.makeText(context, Constants.went_wrong_something, Toast.LENGTH_LONG).show();
			return null;
		}
	}

	/**
	 * Absent values take the opt defaults: 0 for numbers and "" for strings. The subject and
	 * advice lists stay empty, never null, when their arrays are missing.
	 */
	private ReportListWeeklyTestModelForCreateTest addReportListWeeklyTestModels(JSONObject jsonObject) {
		JSONObject scoreInfo = jsonObject.optJSONObject("score_info");
		// Reads score_info directly, so the success reply is expected to contain that object.
		ScoreInfoWeeklyTestModelForCreateTest scoreInfoMainDetailWeeklyTestModel = new ScoreInfoWeeklyTestModelForCreateTest(scoreInfo.optInt("partial_correct")
				, scoreInfo.optInt("score_obtained")
				, scoreInfo.optInt("total_score")
				, scoreInfo.optInt("correct_que")
				, scoreInfo.optInt("incorrect_que")
				, scoreInfo.optInt("skipped_que"));
		ArrayList<SubjectWiseScoreWeeklyTestModelForCreateTest> subjectWiseScoreWeeklyTestModels = new ArrayList<SubjectWiseScoreWeeklyTestModelForCreateTest>();
		if (jsonObject.has("subject_wise_score")) {
			JSONArray subject_wise_score = jsonObject.optJSONArray("subject_wise_score");

			if (subject_wise_score != null) {
				for (int i = 0; i < subject_wise_score.length(); i++) {
					JSONObject jsonObjectSubjetInfo = subject_wise_score.optJSONObject(i);
					SubjectWiseScoreWeeklyTestModelForCreateTest model = new SubjectWiseScoreWeeklyTestModelForCreateTest(jsonObjectSubjetInfo.optInt("subject_id")
							, jsonObjectSubjetInfo.optInt("total_score")
							, jsonObjectSubjetInfo.optInt("score_obtained")
							, jsonObjectSubjetInfo.optString("subject_name")
							, jsonObjectSubjetInfo.optString("color_code")
							, jsonObjectSubjetInfo.optString("subject_icon"));
					subjectWiseScoreWeeklyTestModels.add(model);
				}
			}
		}
		// The rank model stays null when rank_info is absent or empty.
		RankInfoWeeklyModelForCreateTest model = null;
		if (jsonObject.has("rank_info")) {
			JSONObject rank_info_jsonObject = jsonObject.optJSONObject("rank_info");
			if (rank_info_jsonObject != null && rank_info_jsonObject.length() > 0) {
				// For EMSCC users, each batch and class figure falls back to 0 when its sub-object
				// or key is missing. These percentiles are read with optInt, so 87.6 becomes 87,
				// while the overall percentile keeps its fraction through optDouble.
				if (isEMSCCUser == 1) {
					model = new RankInfoWeeklyModelForCreateTest(rank_info_jsonObject.optInt("total_rank")
							, rank_info_jsonObject.optInt("get_rank")
							, rank_info_jsonObject.optDouble("percentile")
							, rank_info_jsonObject.optDouble("accuracy")
							, rank_info_jsonObject.has("batch_wise_rank") && rank_info_jsonObject.optJSONObject("batch_wise_rank").has("total_rank") ? rank_info_jsonObject.optJSONObject("batch_wise_rank").optInt("total_rank") : 0
							, rank_info_jsonObject.has("batch_wise_rank") && rank_info_jsonObject.optJSONObject("batch_wise_rank").has("get_rank") ? rank_info_jsonObject.optJSONObject("batch_wise_rank").optInt("get_rank") : 0
							, rank_info_jsonObject.has("batch_wise_rank") && rank_info_jsonObject.optJSONObject("batch_wise_rank").has("percentile") ? rank_info_jsonObject.optJSONObject("batch_wise_rank").optInt("percentile") : 0
							, rank_info_jsonObject.has("class_wise_rank") && rank_info_jsonObject.optJSONObject("class_wise_rank").has("total_rank") ? rank_info_jsonObject.optJSONObject("class_wise_rank").optInt("total_rank") : 0
							, rank_info_jsonObject.has("class_wise_rank") && rank_info_jsonObject.optJSONObject("class_wise_rank").has("get_rank") ? rank_info_jsonObject.optJSONObject("class_wise_rank").optInt("get_rank") : 0
							, rank_info_jsonObject.has("class_wise_rank") && rank_info_jsonObject.optJSONObject("class_wise_rank").has("percentile") ? rank_info_jsonObject.optJSONObject("class_wise_rank").optInt("percentile") : 0);
				} else {
					model = new RankInfoWeeklyModelForCreateTest(rank_info_jsonObject.optInt("total_rank")
							, rank_info_jsonObject.optInt("get_rank")
							, rank_info_jsonObject.optDouble("percentile")
							, rank_info_jsonObject.optDouble("accuracy"));
				}
			}
		}
		JSONArray expert_advice = jsonObject.optJSONArray("expert_advice");
		ArrayList<ExpertAdviceWeeklyModelForCreateTest> expertAdviceWeeklyModel = new ArrayList<ExpertAdviceWeeklyModelForCreateTest>();
		if (expert_advice != null) {
			for (int index = 0; index < expert_advice.length(); index++) {
				// Each advice entry is read as an object; every field, including subject_id and
				// your_score, is kept as a string.
				JSONObject object = expert_advice.optJSONObject(index);

				expertAdviceWeeklyModel.add(new ExpertAdviceWeeklyModelForCreateTest(object.optString("title")
						, object.optString("expert_comment")
						, object.optString("subject_name")
						, object.optString("subject_id")
						, object.optString("color_code")
						, object.optString("your_score")
						, object.optString("target")));
			}
		}
		// The top-level ids come from the reply itself, not from the values this class sent, and
		// default to 0 when missing.
		ReportListWeeklyTestModelForCreateTest reportListWeeklyModel = new ReportListWeeklyTestModelForCreateTest(jsonObject.optInt("status")
				, jsonObject.optInt("user_id")
				, jsonObject.optInt("assign_auto_id")
				, jsonObject.optInt("paper_id")
				, jsonObject.optString("paper_name")
				, jsonObject.optString("student_paper_start_time")
				, jsonObject.optString("paper_submit_date")
				, jsonObject.optString("paper_type")
				, scoreInfoMainDetailWeeklyTestModel
				, subjectWiseScoreWeeklyTestModels
				, model
				, expertAdviceWeeklyModel);
		return reportListWeeklyModel;
	}
}
