/*
 * Builds the JSON request bodies that push locally stored study data to a server: new and changed
 * schedules, notification statuses, and a combined progress and quiz report. Each sync method
 * picks a data source with Utility.Osname(): LoliPopCommentDataSource when it returns 1,
 * CommentsDataSource otherwise. It loads the pending rows and passes them to a private builder,
 * which maps each row to a JSONObject and wraps the array with apiKey, an MD5 checksum and app and
 * OS details. Loaded rows are kept in public static lists, so all instances share the last loaded
 * set. The methods only return strings; nothing here sends them or marks rows as synced.
 */
package com.mellaren.sun.mivinex.httputility;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.mellaren.sun.mivinex.MainPanel;
import com.mellaren.sun.mivinex.db.CommentsDataSource;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.db.SchProTestMiviNexConstants;
import com.mellaren.sun.mivinex.db.beans.NotesResourceDetailsBean;
import com.mellaren.sun.mivinex.db.beans.ProgressReportBean;
import com.mellaren.sun.mivinex.db.beans.QuizAnsBean;
import com.mellaren.sun.mivinex.db.beans.QuizSetBean;
import com.mellaren.sun.mivinex.db.beans.QuizSetChapterBean;
import com.mellaren.sun.mivinex.db.beans.QuizSetChapterQuestionBean;
import com.mellaren.sun.mivinex.metadata.SchProTestNotificationMetaData;
import com.mellaren.sun.mivinex.metadata.ScheduleMetadata;
import com.mellaren.sun.mivinex.utility.Utility;

import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncUtility {

	private Context context;

	/**
	 * Holds the schedule rows from syncNewSchedularData or syncUpdateSchedularData. It is static,
	 * so the latest call from any instance replaces it.
	 */
	public static ArrayList<ScheduleMetadata> schedules = null;

	/**
	 * Filled inside createJsonForAllReport. The chapter query and the level attempt status loop
	 * later in the same build read this list, so it must be loaded before them.
	 */
	public static ArrayList<QuizSetBean> quizSetArrayList = null;

	/**
	 * Assigned by syncReportDataToServer and then assigned again inside createJsonForAllReport.
	 */
	public static ArrayList<ProgressReportBean> reportArrayList = null;

	public static ArrayList<SchProTestNotificationMetaData> notificationArrayList = null;

	private String userID;

	String licenseId;

	/**
	 * Set only by the three-argument constructor. With the two-argument constructor it stays null,
	 * and that null is what reaches getQuizSetNonSyncData on the Osname() == 1 path.
	 */
	private String classId;


	/**
	 * Also writes the user id into the static APIConstant.userId, which the report builder puts
	 * into every row. The instance constructed last therefore decides that value for all
	 * instances.
	 */
	public SyncUtility(String userID, Context context) {
		super();
		this.userID = userID;
		APIConstant.userId = userID;
		System.out.println("userid on sync uitlity is====" + userID);
		this.context = context;
	}
	/**
	 * Same as the two-argument form, plus the class id used by the quiz set query on the LoliPop
	 * path.
	 */
	public SyncUtility(String userID, Context context,String classId) {
		super();
		this.userID = userID;
		APIConstant.userId = userID;
		this.classId = classId;
		System.out.println("userid on sync uitlity is====" + userID);
		this.context = context;
	}

	// ----------syncing of newly added schedule
	public String syncNewSchedularData() {
		// Returns null rather than an empty body when nothing is pending, so a caller can test for
		// null. A non-empty list is serialised with apiType schedule-add.
		if (1 == Utility.Osname()) {
			schedules = new LoliPopCommentDataSource(context)
					.getNewScheduleDataForSync(userID);
		} else {
			schedules = new CommentsDataSource(context)
					.getNewScheduleDataForSync(userID);
		}
		if (schedules != null && schedules.size() > 0)
			return createJsonForNewSchedule(schedules);
		else
			return null;
	}

	// ----------syncing of newly added note data
	public String syncNewNoteData(String timeStamp) {
		// Notes always come from LoliPopCommentDataSource, whatever Osname() reports, and that
		// source already returns JSON. Only rows tied to timeStamp are requested, and an empty
		// string is turned into null.
		String json = new LoliPopCommentDataSource(context)
				.getJsonDataFromNotesTable(userID, timeStamp);
		if (json != null && json.length() > 0)
			return json;
		else
			return null;
	}

	// ----------syncing of newly added attachment data
	public ArrayList<NotesResourceDetailsBean> syncNewNoteResourceData(
			String timeStamp) {
		// Attachments follow the same pattern: the bean list is returned as it is, and an empty
		// list becomes null.
		ArrayList<NotesResourceDetailsBean> attachmentList = new LoliPopCommentDataSource(
				context).getJsonDataFromNotesResourceTable(userID, timeStamp);
		if (attachmentList != null && attachmentList.size() > 0)
			return attachmentList;
		else
			return null;
	}

	// ---------------Sync update Schedule---------------//
	public String syncUpdateSchedularData() {
		// Works like syncNewSchedularData but with the rows the data source returns for update,
		// serialised with apiType schedule-update.
		if (1 == Utility.Osname()) {
			schedules = new LoliPopCommentDataSource(context)
					.getUpdateScheduleDataForSync(userID);
		} else {
			schedules = new CommentsDataSource(context)
					.getUpdateScheduleDataForSync(userID);
		}
		if (schedules != null && schedules.size() > 0)
			return createJsonForupdateSchedule(schedules);
		else
			return null;
	}

	// ----------For Notification Data---------//
	public String notificationData() {
		// Returns null when no notification statuses are pending. Otherwise it returns the
		// notification body with its own apiKey-and-salt checksum.
		if (1 == Utility.Osname()) {
			notificationArrayList = new LoliPopCommentDataSource(context)
					.getNotificationdataForSync(userID);
		} else {
			notificationArrayList = new CommentsDataSource(context)
					.getNotificationdataForSync(userID);
		}
		if (notificationArrayList != null && notificationArrayList.size() > 0)
			return createJsonForNotification(notificationArrayList);
		else
			return null;
	}

	// ----------syncing of updated schedular data
	public String syncUpdatedSchedularData() {
		// Unlike the other sync methods, this one never returns null. No rows give "" from
		// createJsonForUpdatedSchedule, and the body is printed to stdout before it is returned.
		String returnmessage = "";
		if (1 == Utility.Osname()) {
			returnmessage = createJsonForUpdatedSchedule(new LoliPopCommentDataSource(
					context).getUpdatedScheduleDataForSync(userID));
		} else {
			returnmessage = createJsonForUpdatedSchedule(new CommentsDataSource(
					context).getUpdatedScheduleDataForSync(userID));
		}
		System.out.println("Json:::::::::::::::::" + returnmessage);
		return returnmessage;

	}

	/**
	 * Each schedule becomes one object in dataValue. The userId field carries this instance's
	 * userID, while the row's own user id is only printed. A JSONException on one row drops just
	 * that row. If the envelope throws, the error is printed and whatever was added so far is
	 * still returned.
	 */
	private String createJsonForNewSchedule(ArrayList<ScheduleMetadata> schList) {

		if (schList == null || schList.size() == 0)
			return "";
		JSONObject emarksObject = new JSONObject();
		try {
			JSONArray dataObj = new JSONArray();
			for (ScheduleMetadata s : schList) {
				JSONObject obj = new JSONObject();

				try {

					System.out.println("#setuserid=====" + s.getUserID());

					obj.put("userId", userID);

					obj.put("chapterId", s.getPackageUsageId());
					obj.put("planDate", s.getStartDate());

					obj.put("endDate", s.getEndDate());
					obj.put("plan_time", s.getStartTime());
					obj.put("end_time", s.getEndTime());
					obj.put("is_completed", s.getIsCompleted());
					obj.put("is_started", s.getIsStarted());
					obj.put("status", s.getStatus());
					obj.put("type", s.getScheduleFor());
					obj.put("lessonName", s.getEvent());
					obj.put("created_on", s.getCreatedOn());
					obj.put("uuid", s.getUuid());
					obj.put("modifiedoN", s.getModifiedOn());
					// board_id comes from the static APIConstant.boardid, so every row in one body
					// carries the same value.
					obj.put("board_id", APIConstant.boardid);
					obj.put("plan_id", s.getPlanID());
					obj.put("assign_type", s.getAssignType());

					dataObj.put(obj);
				} catch (JSONException e) {

					e.printStackTrace();
				}
			}

			// The checksum covers only the api type, the user and the two keys, not the payload.
			// It is therefore identical for every schedule-add body of the same user.
			String checksum = getCheckSunmForPutSchedule(
					"schedule-add", userID,
					APIConstant.apiKey, APIConstant.saltkey);

			emarksObject.accumulate("dataValue", dataObj);
			emarksObject.accumulate("apiType",
					"schedule-add");
			emarksObject.accumulate("createdBy", userID);
			emarksObject.accumulate("apiKey", APIConstant.apiKey);
			emarksObject.accumulate("checksum", checksum);
			String version = "";
			int noVersion = 0;
			// If getPackageInfo throws NameNotFoundException, version becomes "0" and os_version
			// stays 0, because SDK_INT is read only after that call succeeds.
			try {

				PackageInfo pInfo = context.getPackageManager()
						.getPackageInfo(context.getPackageName(), 0);
				version = pInfo.versionName;
				noVersion = Build.VERSION.SDK_INT;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				version = "0";
			}
			emarksObject.put("product_name", "Embedded");
			emarksObject.put("app_version", version);
			emarksObject.put("os", "Android");
			emarksObject.put("os_version", noVersion);

		} catch (Exception e) {
			e.printStackTrace();

		}

		return emarksObject.toString();

	}

	/**
	 * Identical to createJsonForNewSchedule except for apiType schedule-update, which is also the
	 * first part of the checksum string. A change to the row layout has to be made in both
	 * builders.
	 */
	private String createJsonForupdateSchedule(ArrayList<ScheduleMetadata> schList) {

		if (schList == null || schList.size() == 0)
			return "";
		JSONObject emarksObject = new JSONObject();
		try {
			JSONArray dataObj = new JSONArray();

			for (ScheduleMetadata s : schList) {
				JSONObject obj = new JSONObject();

				try {

					System.out.println("#setuserid=====" + s.getUserID());

					obj.put("userId", userID);
					obj.put("chapterId", s.getPackageUsageId());
					obj.put("planDate", s.getStartDate());

					obj.put("endDate", s.getEndDate());
					obj.put("plan_time", s.getStartTime());
					obj.put("end_time", s.getEndTime());
					obj.put("is_completed", s.getIsCompleted());
					obj.put("is_started", s.getIsStarted());
					obj.put("status", s.getStatus());
					obj.put("type", s.getScheduleFor());
					obj.put("lessonName", s.getEvent());
					obj.put("created_on", s.getCreatedOn());
					obj.put("uuid", s.getUuid());
					obj.put("modifiedoN", s.getModifiedOn());
					obj.put("board_id", APIConstant.boardid);
					obj.put("plan_id", s.getPlanID());
					obj.put("assign_type", s.getAssignType());

					dataObj.put(obj);
				} catch (JSONException e) {

					e.printStackTrace();
				}
			}

			String checksum = getCheckSunmForPutSchedule(
					"schedule-update", userID,
					APIConstant.apiKey, APIConstant.saltkey);

			emarksObject.accumulate("dataValue", dataObj);
			emarksObject.accumulate("apiType",
					"schedule-update");
			emarksObject.accumulate("createdBy", userID);
			emarksObject.accumulate("apiKey", APIConstant.apiKey);
			emarksObject.accumulate("checksum", checksum);

			String version = "";
			int noVersion = 0;
			try {

				PackageInfo pInfo = context.getPackageManager()
						.getPackageInfo(context.getPackageName(), 0);
				version = pInfo.versionName;
				noVersion = Build.VERSION.SDK_INT;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				version = "0";
			}

			emarksObject.put("product_name", "Embedded");
			emarksObject.put("app_version", version);
			emarksObject.put("os", "Android");
			emarksObject.put("os_version", noVersion);

		} catch (Exception e) {
			e.printStackTrace();

		}

		return emarksObject.toString();

	}

	/**
	 * Joins the four parts with colons and hashes the result. For example, apiType "schedule-add",
	 * user "7", key "k" and salt "s" hash the string "schedule-add:7:k:s" into 32 lowercase hex
	 * digits.
	 */
	private String getCheckSunmForPutSchedule(String apiType,
			String createdBy, String apiKey, String saltKey) {

		String checksum = apiType + ":" + createdBy + ":" + apiKey + ":"
				+ saltKey;

		String md5 = md5(checksum);

		return md5;

	}

	/**
	 * Public, so a caller can build a body from any list. Each notification gives one object with
	 * its uuid, user id and status, and a failing row is skipped. An exception in the envelope is
	 * swallowed without printing, and the partly built object is returned.
	 */
	public String createJsonForNotification(
			ArrayList<SchProTestNotificationMetaData> notificationList2) {
		if (notificationList2 == null || notificationList2.size() == 0)
			return "";
		JSONObject emarksObject = new JSONObject();
		try {
			JSONArray dataObj = new JSONArray();
			JSONObject json;
			for (SchProTestNotificationMetaData notificationdataobj : notificationList2) {
				try {
					json = new JSONObject();
					json.put("notification_uuid",
							notificationdataobj.getNotificationUuid());
					json.put("userid", notificationdataobj.getUserId());
					json.put("notification_status",
							notificationdataobj.getNotificationStatus());
					dataObj.put(json);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			emarksObject.put("notification", dataObj);
			emarksObject.put("apiKey", APIConstant.apiKey);
			emarksObject.put("checksum", getCheckSunmForUpdateNotification(
					APIConstant.apiKey, APIConstant.saltkey));
		} catch (Exception e) {

		}
		return emarksObject.toString();
	}

	private String getCheckSunmForUpdateNotification(String apiKey,
			String saltKey) {
		// This checksum leaves out the api type and user: it is md5 of "apiKey:saltKey" only.
		return md5(apiKey + ":" + saltKey);
	}

	/**
	 * Builds the body for syncUpdatedSchedularData. Its envelope differs from the other schedule
	 * builders: createdBy comes from MainPanel.userId rather than this instance's userID, salt and
	 * apiKey are fixed strings, and there is no checksum or version field.
	 */
	private String createJsonForUpdatedSchedule(ArrayList<ScheduleMetadata> schList) {

		if (schList == null || schList.size() == 0)
			return "";
		JSONObject emarksObject = new JSONObject();
		try {

			JSONArray dataObj = new JSONArray();

			for (ScheduleMetadata s : schList) {
				JSONObject obj = new JSONObject();

				try {

					// Concatenating with "" turns the plan id into a string whatever its type, so
					// scheduleId is always sent as text.
					obj.put("scheduleId", "" + s.getPlanID());
					obj.put("chapterId", s.getPackageUsageId());
					obj.put("planDate", s.getStartDate());

					obj.put("endDate", s.getEndDate());
					obj.put("plan_time", s.getStartTime());
					obj.put("end_time", s.getEndTime());
					obj.put("type", s.getScheduleFor());
					// The key is spelled lessionName here, while the other builders use
					// lessonName; the spelling must stay as the receiving side reads it.
					obj.put("lessionName", s.getEvent());
					obj.put("uuid", s.getUuid());

					dataObj.put(obj);
				} catch (JSONException e) {

					e.printStackTrace();
				}
			}

			emarksObject.accumulate("dataValue", dataObj);
			emarksObject.accumulate("apiType", "schedule-update");
			emarksObject.accumulate("salt", "YOUR_SALT");
			emarksObject.accumulate("apiKey", "YOUR_API_KEY");
			emarksObject.accumulate("createdBy", MainPanel.userId);

		} catch (Exception e) {
			e.printStackTrace();

		}

		return emarksObject.toString();

	}

	/**
	 * Loads pending progress rows into the static list. createJsonForAllReport loads them again
	 * itself, so the list stored here is replaced before it is read.
	 */
	public String syncReportDataToServer() {

		if (1 == Utility.Osname()) {
			reportArrayList = new LoliPopCommentDataSource(context)
					.getNonSyncReportData();
		} else {
			reportArrayList = new CommentsDataSource(context)
					.getNonSyncReportData();
		}
		String returnMessage = createJsonForAllReport();

		return returnMessage;
	}

	/**
	 * Builds one body with two sections: progress_report together with the version and device
	 * fields, and quizReport. Each section sits in its own try, so a failure in one still leaves
	 * the other in the result.
	 */
	private String createJsonForAllReport() {
		JSONObject all = new JSONObject();
		String customBoardId = "";
		// The custom board id is read first and stays "" if the read fails, so customBoardId is
		// still sent, as an empty string.
		try {
			customBoardId = new CommentsDataSource(context).getCustomBoardId();
			Log.e("Em", "::::::::CustomBoard Id::::::::" + customBoardId);
		} catch (Exception e) {
		}
		try {
			JSONObject progressReport = new JSONObject();
			JSONObject obj = null;

			JSONArray dataObj = new JSONArray();

			String customBoardRackId = "";

			// clear() empties the old list object itself, so any other holder of that reference
			// sees it empty before the fresh load is assigned.
			if (reportArrayList != null && reportArrayList.size() > 0) {
				reportArrayList.clear();
				reportArrayList = null;

			}
			reportArrayList = new ArrayList<ProgressReportBean>();
			if (1 == Utility.Osname()) {
				reportArrayList = new LoliPopCommentDataSource(context)
						.getNonSyncReportData();
			} else {
				reportArrayList = new CommentsDataSource(context)
						.getNonSyncReportData();
			}

			// Each row looks up its rack id separately. A failed lookup sends "" for that row
			// only, while any other exception in the row drops the whole row.
			for (int i = 0; i < reportArrayList.size(); i++) {
				try {
					ProgressReportBean qr = reportArrayList.get(i);

					try {
						customBoardRackId = new CommentsDataSource(context)
								.getCustomBoardRack_Id(qr.boardContainerID);

						Log.e("Em", "::::::::CustomBoard Rack Id::::::::"
								+ customBoardRackId);
					} catch (Exception e) {
						customBoardRackId = "";
						e.printStackTrace();
					}

					obj = new JSONObject();

					obj.put("board_container_id", qr.boardContainerID);
					obj.put("board_service_id", qr.boardServiceId);
					obj.put("user_id", APIConstant.userId);
					obj.put("total_time", qr.totalTime);
					obj.put("total_sittings", qr.totalSittings);
					obj.put("uuid", qr.uuId);
					// status is always sent as "1", whatever the stored row holds.
					obj.put("status", "1");
					obj.put("subject_id", qr.Subject_id);
					obj.put("service_name", qr.serviceName);
					obj.put("custom_board_rack_id", customBoardRackId);
					dataObj.put(obj);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			progressReport.put("data", dataObj);
			all.put("progress_report", progressReport);

			String version = "";
			int noVersion = 0;

			all.put("apiKey", APIConstant.apiKey);
			// Same apiKey:saltKey checksum as the notification body.
			all.put("checksum", getCheckSunmForcreateReport(
					APIConstant.apiKey, APIConstant.saltkey));

			all.put("board_id", APIConstant.boardid);
			all.put("board_name", APIConstant.boardname);

			try {

				PackageInfo pInfo = context.getPackageManager()
						.getPackageInfo(context.getPackageName(), 0);
				version = pInfo.versionName;
				noVersion = Build.VERSION.SDK_INT;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				version = "0";
			}

			all.put("product_name", "Embedded");
			all.put("app_version", version);
			all.put("os", "Android");
			all.put("os_version", noVersion);

			// getMacAddr gives the wlan0 address, "" when that interface has no hardware address,
			// or its fixed fallback.
			all.put("mac_id", getMacAddr());

			all.put("customBoardId", customBoardId);

		} catch (Exception e) {
			e.printStackTrace();

		}

		try {
			JSONObject quiz = new JSONObject();
			JSONObject quiz_set = new JSONObject();

			JSONObject obj2 = null;

			JSONArray dataObj2 = new JSONArray();

			if (quizSetArrayList != null && quizSetArrayList.size() > 0) {
				quizSetArrayList.clear();
				quizSetArrayList = null;

			}
			quizSetArrayList = new ArrayList<QuizSetBean>();

			// Only the LoliPop path filters quiz sets by classId and the licence id; the other
			// data source takes no arguments.
			if (1 == Utility.Osname()) {
				quizSetArrayList = new LoliPopCommentDataSource(context)
						.getQuizSetNonSyncData(classId,APIConstant.licenceid);
			} else {
				quizSetArrayList = new CommentsDataSource(context)
						.getQuizSetNonSyncData();
			}

			for (int i = 0; i < quizSetArrayList.size(); i++) {

				try {
					QuizSetBean set = quizSetArrayList.get(i);

					obj2 = new JSONObject();
					obj2.put("set_id", set.setID);
					obj2.put("subject_id", set.getSubjectId());
					obj2.put("set_time", set.setTime);
					obj2.put("user_time_taken", set.userTimetaken);
					obj2.put("user_id", APIConstant.userId);
					obj2.put("service_id", set.service_id);
					obj2.put("set_date_added", set.setDateAdded);
					obj2.put("uuid", set.uuid);
					obj2.put("set_status", set.setStatus);
					obj2.put("set_user_response", set.setUserResponse);
					obj2.put("level_id", set.levelId);

					// MCQ, in any letter case, becomes test_type "single" and service_id is
					// overwritten with "2296". Other types keep their own testType, but service_id
					// is overwritten with "". Either way, the set.service_id put above never
					// reaches the body.
					if ("MCQ".equalsIgnoreCase(set.testType)) {
						obj2.put("test_type", "single");
						obj2.put("service_id", "2296");
					} else {
						obj2.put("test_type", set.testType);
						obj2.put("service_id", "");
					}
					obj2.put("total_ques", set.totalQues);
					dataObj2.put(obj2);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			quiz_set.put("data", dataObj2);

			quiz.put("quiz_set", quiz_set);

			// chapters of the quiz sets, their questions and the given answers
			try {
				JSONObject quiz_set_chapter = new JSONObject();
				JSONArray set_chapter = new JSONArray();
				ArrayList quizSetChapArrayList;
				// Chapters are fetched for the quiz sets loaded above, questions for those
				// chapters, and answers for those questions. Each query takes the previous list,
				// so this order cannot change. If loading the chapters fails, questions and
				// answers are skipped too, because they are nested inside this try.
				if (1 == Utility.Osname()) {
					quizSetChapArrayList = new LoliPopCommentDataSource(context)
							.getQuizSetChapterdata(quizSetArrayList);
					Log.e("Em", "newestttttttttttttt quizSetChapArrayList "
							+ quizSetChapArrayList);
				} else {
					quizSetChapArrayList = new CommentsDataSource(context)
							.getQuizSetChapterdata(quizSetArrayList);
					Log.e("Em", "newestttttttttttttt quizSetChapArrayList "
							+ quizSetChapArrayList);
				}

				for (int i = 0; i < quizSetChapArrayList.size(); i++) {
					try {
						// The list is a raw ArrayList, so each element is cast. An element of
						// another type throws ClassCastException, which the per-item catch turns
						// into a skipped entry.
						QuizSetChapterBean chap = (QuizSetChapterBean) quizSetChapArrayList
								.get(i);
						JSONObject q_s_c = new JSONObject();
						q_s_c.put("set_id", chap.setId);
						q_s_c.put("quiz_set_chapter_id", chap.quizSetChapterId);
						q_s_c.put("board_classs_subject_chapter_id",
								chap.boardClassSubjectChapterId);
						set_chapter.put(q_s_c);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				quiz_set_chapter.put("data", set_chapter);
				quiz.put("quiz_set_chapter", quiz_set_chapter);

				try {
					JSONObject quiz_set_chapter_ques = new JSONObject();
					JSONArray set_chapter_ques = new JSONArray();
					ArrayList<QuizSetChapterQuestionBean> quizSetChapQuesArrayList = 1 == Utility
							.Osname() ? new LoliPopCommentDataSource(context)
							.getQuizSetChapterQuesdata(quizSetChapArrayList)
							: new CommentsDataSource(context)
									.getQuizSetChapterQuesdata(quizSetChapArrayList);

					for (int i = 0; i < quizSetChapQuesArrayList.size(); i++) {
						try {
							QuizSetChapterQuestionBean ques = quizSetChapQuesArrayList
									.get(i);
							JSONObject q_s_c_q = new JSONObject();
							q_s_c_q.put("question_id", ques.questionId);
							q_s_c_q.put("quiz_set_chapter_id",
									ques.quizSetChapterId);
							q_s_c_q.put("quiz_set_chapter_ques_id",
									ques.quizSetChapterQuesId);
							set_chapter_ques.put(q_s_c_q);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					quiz_set_chapter_ques.put("data", set_chapter_ques);
					quiz.put("quiz_set_chapter_ques", quiz_set_chapter_ques);

					JSONObject quiz_ans = new JSONObject();
					JSONArray ans = new JSONArray();
					ArrayList<QuizAnsBean> quizAnsArrayList = 1 == Utility
							.Osname() ? new LoliPopCommentDataSource(context)
							.getQuizAnsData(quizSetChapQuesArrayList)
							: new CommentsDataSource(context)
									.getQuizAnsData(quizSetChapQuesArrayList);

					for (int i = 0; i < quizAnsArrayList.size(); i++) {
						try {
							QuizAnsBean qa = quizAnsArrayList.get(i);
							JSONObject q_a = new JSONObject();
							q_a.put("ans_status", qa.ansStatus);
							q_a.put("test_ans_auto_id", qa.testAnsID);
							q_a.put("test_ans_status", qa.testAnsStatus);
							q_a.put("user_ans", qa.userAns);
							// Three answer keys come from SchProTestMiviNexConstants; the others
							// are written as literals.
							q_a.put(SchProTestMiviNexConstants.quiz_user_ans_time,
									qa.ansTime);
							q_a.put(SchProTestMiviNexConstants.option_selected,
									qa.optionSelected);
							q_a.put(SchProTestMiviNexConstants.right_option,
									qa.rightOption);
							q_a.put("quiz_set_chapter_ques_id",
									qa.quizSetChapterQuesId);
							ans.put(q_a);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					quiz_ans.put("data", ans);
					quiz.put("quiz_ans", quiz_ans);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			JSONObject quiz_level_attempt_status = new JSONObject();

			JSONArray level_attempt_status = new JSONArray();

			JSONObject l_a_s = null;

			// Adds one level attempt entry per quiz set, read from the same quizSetArrayList.
			// last_level_id and level_attempt_id both come from levelId; only the first is passed
			// through Integer.valueOf.
			try {
				quiz_level_attempt_status = new JSONObject();

				level_attempt_status = new JSONArray();

				for (int j = 0; j < quizSetArrayList.size(); j++) {
					try {
						QuizSetBean qba = quizSetArrayList.get(j);
						l_a_s = new JSONObject();
						l_a_s.put("last_level_id", Integer.valueOf(qba.levelId));
						l_a_s.put("level_attempt_id", qba.levelId);
						l_a_s.put("date_attempted", qba.setDateAdded);
						l_a_s.put("status", qba.setStatus);
						l_a_s.put("user_id", APIConstant.userId);

						String chapterId = "";
						// The chapter id is looked up per set with a query on quiz_set_chapter
						// matching set_id. The two branches differ only in which data source runs
						// the query.
						if (1 == Utility.Osname()) {
							chapterId = new LoliPopCommentDataSource(
									context)
									.getChapterId("select "
											+ "board_classs_subject_chapter_id"
											+ " from "
											+ "quiz_set_chapter"
											+ " where "
											+ "set_id" + "="
											+ qba.setID);
							System.out.println("chapter id====" + chapterId);
							l_a_s.put("board_class_subject_chapter_id",
									chapterId);
						} else {
							chapterId = new CommentsDataSource(context)
									.getChapterId("select "
											+ "board_classs_subject_chapter_id"
											+ " from "
											+ "quiz_set_chapter"
											+ " where "
											+ "set_id" + "="
											+ qba.setID);
							System.out.println("chapter id====" + chapterId);
							l_a_s.put("board_class_subject_chapter_id",
									chapterId);
						}
						level_attempt_status.put(l_a_s);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
				quiz_level_attempt_status.put("data", level_attempt_status);
				quiz.put("quiz_level_attempt_status",
						quiz_level_attempt_status);

			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				// Reached only if loading and looping over the quiz sets did not throw. Otherwise
				// the outer catch leaves quizReport out of the result entirely.
				all.put("quizReport", quiz);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();

		}

		return all.toString();

	}

	public String getUUidValue() {
		String maxUUId = "";
		// Returns the highest UUID in the schedule data, from whichever source Osname() selects.
		if (1 == Utility.Osname()) {
			maxUUId = new LoliPopCommentDataSource(context).getMaxUUID();
		} else {
			maxUUId = new CommentsDataSource(context).getMaxUUID();
		}

		return maxUUId;
	}

	public String getUUidValueForNote() {
		String maxUUId = "";

		// Notes always use LoliPopCommentDataSource, whatever Osname() reports.
		maxUUId = new LoliPopCommentDataSource(context).getMaxUUIDNotes();

		return maxUUId;
	}

	public String getUUidValueProgressReport() {
		String maxUUId = "";
		if (1 == Utility.Osname()) {
			maxUUId = new LoliPopCommentDataSource(context)
					.getMaxUUIDProgressReport();
		} else {
			maxUUId = new CommentsDataSource(context)
					.getMaxUUIDProgressReport();
		}

		return maxUUId;
	}

	private String getCheckSunmForcreateReport(String apiKey, String saltKey) {

		return md5(apiKey + ":" + saltKey);
	}

	public void syncDownloadSchedularData() {
	}

	/**
	 * Turns each digest byte into two hex digits. For example, 0x0A gives "a", which is padded to
	 * "0a", and byte -1 masks to 255, which gives "ff". Returns "" if no MD5 provider is
	 * available.
	 */
	private static final String md5(final String s) {
		final String MD5 = "MD5";
		try {
			// Create MD5 Hash
			MessageDigest digest = java.security.MessageDigest.getInstance(MD5);
			// getBytes uses the platform default charset, so non-ASCII text is hashed in that
			// encoding.
			digest.update(s.getBytes());
			byte messageDigest[] = digest.digest();

			// Create Hex String
			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < messageDigest.length; i++) {
				// Masking with 0xFF stops negative bytes from sign-extending; without it, byte -1
				// would print as "ffffffff".
				String h = Integer.toHexString(0xFF & messageDigest[i]);
				while (h.length() < 2)
					h = "0" + h;
				hexString.append(h);
			}
			return hexString.toString();

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}



/**
 * Looks only at the interface named wlan0, and the first match ends the search. A null hardware
 * address gives "". No wlan0 interface, or any exception, gives "02:00:00:00:00:00".
 */
public String getMacAddr() {
	   try {
	       Log.e("EM","---MAC-->");
	       List<NetworkInterface> all = Collections.list(NetworkInterface
				.getNetworkInterfaces());
		for (NetworkInterface nif : all) {

			if (nif.getName().equalsIgnoreCase("wlan0")) {
			} else {
				continue;
			}
			byte[] macBytes = nif.getHardwareAddress();
			if (macBytes == null) {
				return "";
			}

			StringBuilder res1 = new StringBuilder();
			for (byte b : macBytes) {
				// Bytes 0x1A and 0x2B build "1A:2B:". The trailing colon is then removed, giving
				// "1A:2B".
				res1.append(String.format("%02X:", b));
			}

			if (res1.length() > 0) {
				res1.deleteCharAt(res1.length() - 1);
			}
			return res1.toString();

		}


	   } catch (Exception ex) {
	   }
	  return "02:00:00:00:00:00";
	}
}
