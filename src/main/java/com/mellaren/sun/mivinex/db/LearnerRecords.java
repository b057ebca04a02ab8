package com.mellaren.sun.mivinex.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mellaren.sun.mivinex.db.beans.McqTestBean;
import com.mellaren.sun.mivinex.db.beans.ProgressReportBean;
import com.mellaren.sun.mivinex.db.beans.QuizAnsBean;
import com.mellaren.sun.mivinex.db.beans.QuizSetBean;
import com.mellaren.sun.mivinex.db.beans.QuizSetChapterBean;
import com.mellaren.sun.mivinex.db.beans.QuizSetChapterQuesBeans;
import com.mellaren.sun.mivinex.db.beans.QuizSetChapterQuestionBean;
import com.mellaren.sun.mivinex.db.beans.Tabularbean;
import com.mellaren.sun.mivinex.db.beans.UserBean;
import com.mellaren.sun.mivinex.enm.AnsStatus;
import com.mellaren.sun.mivinex.httputility.Constants_Hindi;
import com.mellaren.sun.mivinex.metadata.SchProTestNotificationMetaData;
import com.mellaren.sun.mivinex.metadata.ScheduleMetadata;
import com.mellaren.sun.mivinex.metadata.TestResponseAnsMetadata;
import com.mellaren.sun.mivinex.metadata.TestResultMetadata;
import com.mellaren.sun.mivinex.utility.DateUtility;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The learner's records that both scheduler data sources keep in the same tables: lesson plans
 * (t_lesson_plan), notifications, progress reports and the tests taken (quiz_set,
 * quiz_set_chapter, quiz_set_chapter_ques, quiz_ans). LoliPopCommentDataSource keeps them in the
 * backup database on external storage, CommentsDataSource in the content database; each passes
 * its handle, and the licence its rows are kept under where the method takes one (null: rows are
 * not kept per licence).
 * <p>
 * Plans are found by their uuid. A deleted plan keeps its row with status 5 (what the tablet
 * engine's plan reads leave out) so that the deletion reaches the server; a plan offered to the
 * learner and not yet accepted has status 0. is_row_sync says whether a row is on the server,
 * is_row_updated whether a synced plan changed since. Notification status: 0 new, 1 read,
 * 2 deleted.
 */
final class LearnerRecords {

    static final String PLAN_DELETED = "5";
    static final String PLAN_OFFERED = "0";
    static final String NOTIFICATION_READ = "1";
    static final String NOTIFICATION_DELETED = "2";

    private LearnerRecords() {
    }

    // ------------------------------------------------------------------ lesson plans

    /**
     * The plans for the scheduler's list. filter is the label of the list chosen
     * (Constants_Hindi.txt_todays_schedule, txt_overdue_schedule, txt_suggestions); any other
     * value, "" too, lists every plan.
     */
    static ArrayList<ScheduleMetadata> plansForList(SQLiteDatabase db, String filter) {
        String today = DateUtility.getCurrentDate();
        if (Constants_Hindi.txt_todays_schedule.equals(filter)) {
            return plansOfDate(db, today);
        }
        if (Constants_Hindi.txt_overdue_schedule.equals(filter)) {
            return overduePlans(db, today);
        }
        if (Constants_Hindi.txt_suggestions.equals(filter)) {
            return plans(db, "status = ?", PLAN_OFFERED);
        }
        return plans(db, "status != ?", PLAN_DELETED);
    }

    /** The plans of one day (yyyy-MM-dd). */
    static ArrayList<ScheduleMetadata> plansOfDate(SQLiteDatabase db, String date) {
        return plans(db, "plan_date = ? and status != ?", date, PLAN_DELETED);
    }

    /** The plans before that day (yyyy-MM-dd) that are not completed. */
    static ArrayList<ScheduleMetadata> overduePlans(SQLiteDatabase db, String date) {
        return plans(db, "plan_date < ? and (is_completed is null or is_completed != '1') and status != ?", date, PLAN_DELETED);
    }

    /** The plans of a month (1 to 12) of a year. */
    static ArrayList<ScheduleMetadata> plansOfMonth(SQLiteDatabase db, int month, int year) {
        return plans(db, "plan_date like ? and status != ?", String.format("%04d-%02d-%%", year, month), PLAN_DELETED);
    }

    /** Plans not on the server yet (deleted ones too: the server learns of them as they are). */
    static ArrayList<ScheduleMetadata> newPlans(SQLiteDatabase db) {
        return plans(db, "(is_row_sync is null or is_row_sync = '0')");
    }

    /** Plans on the server that changed since. */
    static ArrayList<ScheduleMetadata> changedPlans(SQLiteDatabase db) {
        return plans(db, "is_row_sync = '1' and is_row_updated = '1'");
    }

    private static ArrayList<ScheduleMetadata> plans(SQLiteDatabase db, String where, String... args) {
        ArrayList<ScheduleMetadata> list = new ArrayList<ScheduleMetadata>();
        Cursor cursor = db.rawQuery("select * from t_lesson_plan where " + where + " order by plan_date, plan_time", args);
        while (cursor.moveToNext()) {
            ScheduleMetadata plan = new ScheduleMetadata();
            plan.setPlanID(text(cursor, "plan_id"));
            plan.setEvent(text(cursor, "lesson_name"));
            plan.setStartDate(text(cursor, "plan_date"));
            plan.setEndDate(text(cursor, "end_date"));
            plan.setStartTime(text(cursor, "plan_time"));
            plan.setEndTime(text(cursor, "end_time"));
            plan.setStatus(text(cursor, "status"));
            plan.setScheduleFor(text(cursor, "type"));
            plan.setCreatedOn(text(cursor, "created_on"));
            plan.setModifiedOn(text(cursor, "modified_on"));
            plan.setPackageUsageId(text(cursor, "package_usage_id"));
            plan.setUserID(text(cursor, "user_id"));
            plan.setIsRowSync(text(cursor, "is_row_sync"));
            plan.setIsRowUpdated(text(cursor, "is_row_updated"));
            plan.setUuid(text(cursor, "uuid"));
            plan.setIsCompleted(text(cursor, "is_completed"));
            plan.setIsReminded(text(cursor, "is_reminded"));
            plan.setIsStarted(text(cursor, "is_started"));
            plan.setSubject_rack_id(cursor.getInt(cursor.getColumnIndex("subject_rack_id")));
            plan.setSubjectId(text(cursor, "subject_id"));
            plan.setAssignType(text(cursor, "assign_type"));
            if (PLAN_OFFERED.equals(plan.getStatus())) {
                // accept and decline are offered for it
                plan.setSuggestion("2");
            }
            list.add(plan);
        }
        cursor.close();
        return list;
    }

    private static ContentValues planValues(ScheduleMetadata plan) {
        ContentValues values = new ContentValues();
        values.put("lesson_name", plan.getEvent());
        values.put("plan_date", plan.getStartDate());
        values.put("end_date", plan.getEndDate());
        values.put("plan_time", plan.getStartTime());
        values.put("end_time", plan.getEndTime());
        values.put("type", plan.getScheduleFor());
        values.put("package_usage_id", plan.getPackageUsageId());
        values.put("subject_rack_id", plan.getSubject_rack_id());
        values.put("modified_on", plan.getModifiedOn());
        values.put("is_row_updated", plan.getIsRowUpdated());
        return values;
    }

    /**
     * Stores the plans; with replace, a plan whose uuid is already stored is overwritten instead.
     * Returns how many are stored.
     */
    static int addPlans(SQLiteDatabase db, ArrayList<ScheduleMetadata> plans, boolean replace, String licenceId) {
        int stored = 0;
        for (ScheduleMetadata plan : plans) {
            ContentValues values = planValues(plan);
            values.put("created_on", plan.getCreatedOn());
            values.put("status", plan.getStatus());
            values.put("user_id", plan.getUserID());
            values.put("uuid", plan.getUuid());
            values.put("is_completed", plan.getIsCompleted());
            values.put("is_reminded", plan.getIsReminded());
            values.put("is_started", plan.getIsStarted());
            values.put("is_row_sync", plan.getIsRowSync());
            values.put("subject_id", plan.getSubjectId());
            values.put("assign_type", plan.getAssignType());
            if (licenceId != null) {
                values.put("license_id", licenceId);
            }
            if (replace && db.update("t_lesson_plan", values, "uuid = ?", new String[]{plan.getUuid()}) > 0) {
                stored++;
            } else if (db.insert("t_lesson_plan", null, values) != -1) {
                stored++;
            }
        }
        return stored;
    }

    /** Moves the plan with that uuid to the plan's dates, times and subject. */
    static boolean movePlan(SQLiteDatabase db, String uuid, ScheduleMetadata plan) {
        return db.update("t_lesson_plan", planValues(plan), "uuid = ?", new String[]{uuid}) > 0;
    }

    /** Sets the plan's status column, marking the plan changed. */
    static boolean setPlanStatus(SQLiteDatabase db, String uuid, String column, String value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        values.put("is_row_updated", "1");
        values.put("modified_on", DateUtility.getCurrentTimeStamp());
        return db.update("t_lesson_plan", values, "uuid = ?", new String[]{uuid}) > 0;
    }

    /** Marks the plans as on the server. */
    static void plansSynced(SQLiteDatabase db, ArrayList<ScheduleMetadata> plans) {
        ContentValues values = new ContentValues();
        values.put("is_row_sync", "1");
        values.put("is_row_updated", "0");
        for (ScheduleMetadata plan : plans) {
            db.update("t_lesson_plan", values, "uuid = ?", new String[]{plan.getUuid()});
        }
    }

    // ------------------------------------------------------------------ notifications

    /** The notifications not deleted (of the licence, where given), newest first. */
    static ArrayList<SchProTestNotificationMetaData> notifications(SQLiteDatabase db, String licenceId) {
        return notifications(db, licenceId, "(notification_status is null or notification_status != ?)", NOTIFICATION_DELETED);
    }

    /** The notifications whose status the server has not got yet. */
    static ArrayList<SchProTestNotificationMetaData> changedNotifications(SQLiteDatabase db) {
        return notifications(db, null, "(is_row_sync is null or is_row_sync = '0')");
    }

    private static ArrayList<SchProTestNotificationMetaData> notifications(SQLiteDatabase db, String licenceId,
                                                                           String where, String... args) {
        ArrayList<String> arguments = new ArrayList<String>(Arrays.asList(args));
        if (licenceId != null) {
            where += " and license_id = ?";
            arguments.add(licenceId);
        }
        ArrayList<SchProTestNotificationMetaData> list = new ArrayList<SchProTestNotificationMetaData>();
        Cursor cursor = db.rawQuery("select * from notification where " + where + " order by created_date desc",
                arguments.toArray(new String[0]));
        while (cursor.moveToNext()) {
            SchProTestNotificationMetaData notification = new SchProTestNotificationMetaData();
            notification.setNotificationId(text(cursor, "notification_id"));
            notification.setNotificationText(text(cursor, "notification_text"));
            notification.setUserId(text(cursor, "userid"));
            notification.setTypeId(text(cursor, "type_id"));
            notification.setIsRowSync(text(cursor, "is_row_sync"));
            notification.setNotificationStatus(text(cursor, "notification_status"));
            notification.setCreatedDate(text(cursor, "created_date"));
            notification.setNotificationUuid(text(cursor, "notification_uuid"));
            list.add(notification);
        }
        cursor.close();
        return list;
    }

    /** Sets the status of the notification with that uuid, for the server to learn. */
    static boolean setNotificationStatus(SQLiteDatabase db, String uuid, String status) {
        ContentValues values = new ContentValues();
        values.put("notification_status", status);
        values.put("is_row_sync", "0");
        return db.update("notification", values, "notification_uuid = ?", new String[]{uuid}) > 0;
    }

    /**
     * Stores the server's notifications under the licence (where given); with replace, one whose
     * uuid is stored already is overwritten instead.
     */
    static void addNotifications(SQLiteDatabase db, ArrayList<SchProTestNotificationMetaData> list, boolean replace,
                                 String licenceId) {
        for (SchProTestNotificationMetaData notification : list) {
            ContentValues values = new ContentValues();
            values.put("notification_id", notification.getNotificationId());
            values.put("notification_text", notification.getNotificationText());
            values.put("userid", notification.getUserId());
            values.put("type_id", notification.getTypeId());
            values.put("notification_status", notification.getNotificationStatus());
            values.put("created_date", notification.getCreatedDate());
            values.put("notification_uuid", notification.getNotificationUuid());
            values.put("is_row_sync", notification.getIsRowSync());
            if (licenceId != null) {
                values.put("license_id", licenceId);
            }
            if (!replace || db.update("notification", values, "notification_uuid = ?",
                    new String[]{notification.getNotificationUuid()}) == 0) {
                db.insert("notification", null, values);
            }
        }
    }

    /** Marks the notifications' status as on the server. */
    static void notificationsSynced(SQLiteDatabase db, ArrayList<SchProTestNotificationMetaData> list) {
        ContentValues values = new ContentValues();
        values.put("is_row_sync", "1");
        for (SchProTestNotificationMetaData notification : list) {
            db.update("notification", values, "notification_uuid = ?", new String[]{notification.getNotificationUuid()});
        }
    }

    // ------------------------------------------------------------------ progress reports

    /**
     * Stores the time spent on services; with replace (rows from the server), a row whose uuid is
     * stored already is overwritten instead.
     */
    static void addReports(SQLiteDatabase db, ArrayList<ProgressReportBean> reports, boolean replace, String licenceId) {
        for (ProgressReportBean report : reports) {
            ContentValues values = new ContentValues();
            values.put("board_container_id", report.boardContainerID);
            values.put("board_service_id", report.boardServiceId);
            values.put("class_id", report.classId);
            values.put("subject_id", report.Subject_id);
            values.put("service_name", report.serviceName);
            values.put("user_id", report.userId);
            values.put("total_time", report.totalTime);
            values.put("total_sittings", report.totalSittings);
            values.put("created_date", report.createdDate);
            values.put("modified_date", report.modifiedDate);
            values.put("uuid", report.uuId);
            values.put("is_row_sync", report.isRowSync);
            if (licenceId != null) {
                values.put("license_id", licenceId);
            }
            if (!replace || db.update("progress_report", values, "uuid = ?", new String[]{report.uuId}) == 0) {
                db.insert("progress_report", null, values);
            }
        }
    }

    /** The time spent on services that the server has not got yet. */
    static ArrayList<ProgressReportBean> unsyncedReports(SQLiteDatabase db) {
        ArrayList<ProgressReportBean> list = new ArrayList<ProgressReportBean>();
        Cursor cursor = db.rawQuery("select * from progress_report where is_row_sync is null or is_row_sync = '0'", null);
        while (cursor.moveToNext()) {
            ProgressReportBean report = new ProgressReportBean();
            report.id = text(cursor, "id");
            report.boardContainerID = text(cursor, "board_container_id");
            report.boardServiceId = text(cursor, "board_service_id");
            report.classId = text(cursor, "class_id");
            report.Subject_id = text(cursor, "subject_id");
            report.serviceName = text(cursor, "service_name");
            report.userId = text(cursor, "user_id");
            report.totalTime = text(cursor, "total_time");
            report.totalSittings = text(cursor, "total_sittings");
            report.createdDate = text(cursor, "created_date");
            report.modifiedDate = text(cursor, "modified_date");
            report.uuId = text(cursor, "uuid");
            report.isRowSync = text(cursor, "is_row_sync");
            list.add(report);
        }
        cursor.close();
        return list;
    }

    /** Marks the reports as on the server. */
    static void reportsSynced(SQLiteDatabase db, ArrayList<ProgressReportBean> reports) {
        ContentValues values = new ContentValues();
        values.put("is_row_sync", "1");
        for (ProgressReportBean report : reports) {
            db.update("progress_report", values, "uuid = ?", new String[]{report.uuId});
        }
    }

    // ------------------------------------------------------------------ tests taken

    /**
     * Tests not on the server yet, of the class and licence where given (null: of all).
     */
    static ArrayList<QuizSetBean> unsyncedSets(SQLiteDatabase db, String classId, String licenceId) {
        String where = "(is_row_sync is null or is_row_sync = '0')";
        ArrayList<String> args = new ArrayList<String>();
        if (classId != null) {
            where += " and class_id = ?";
            args.add(classId);
        }
        if (licenceId != null) {
            where += " and license_id = ?";
            args.add(licenceId);
        }
        return sets(db, "select * from quiz_set where " + where, args.toArray(new String[0]));
    }

    static ArrayList<QuizSetBean> sets(SQLiteDatabase db, String sql, String[] args) {
        ArrayList<QuizSetBean> list = new ArrayList<QuizSetBean>();
        Cursor cursor = db.rawQuery(sql, args);
        while (cursor.moveToNext()) {
            QuizSetBean set = new QuizSetBean();
            set.setID = text(cursor, "set_id");
            set.setSubjectId(text(cursor, "subject_id"));
            set.userId = text(cursor, "user_id");
            set.levelId = text(cursor, "level_id");
            set.testType = text(cursor, "test_type");
            set.service_id = text(cursor, "service_id");
            set.totalQues = text(cursor, "total_ques");
            set.setTime = text(cursor, "set_time");
            set.userTimetaken = text(cursor, "user_time_taken");
            set.setDateAdded = text(cursor, "set_date_added");
            set.setStatus = text(cursor, "set_status");
            set.uuid = text(cursor, "uuid");
            set.setUserResponse = text(cursor, "set_user_response");
            set.isRowSync = text(cursor, "is_row_sync");
            list.add(set);
        }
        cursor.close();
        return list;
    }

    /** The chapters of those tests. */
    static ArrayList<QuizSetChapterBean> setChapters(SQLiteDatabase db, ArrayList<QuizSetBean> sets) {
        ArrayList<QuizSetChapterBean> list = new ArrayList<QuizSetChapterBean>();
        for (QuizSetBean set : sets) {
            Cursor cursor = db.rawQuery("select * from quiz_set_chapter where set_id = ?", new String[]{set.setID});
            while (cursor.moveToNext()) {
                QuizSetChapterBean chapter = new QuizSetChapterBean();
                chapter.quizSetChapterId = text(cursor, "quiz_set_chapter_id");
                chapter.setId = text(cursor, "set_id");
                chapter.boardClassSubjectChapterId = text(cursor, "board_classs_subject_chapter_id");
                list.add(chapter);
            }
            cursor.close();
        }
        return list;
    }

    /** The questions of those test chapters. */
    static ArrayList<QuizSetChapterQuestionBean> setQuestions(SQLiteDatabase db, ArrayList<QuizSetChapterBean> chapters) {
        ArrayList<QuizSetChapterQuestionBean> list = new ArrayList<QuizSetChapterQuestionBean>();
        for (QuizSetChapterBean chapter : chapters) {
            Cursor cursor = db.rawQuery("select * from quiz_set_chapter_ques where quiz_set_chapter_id = ?"
                    + " order by quiz_set_chapter_ques_id", new String[]{chapter.quizSetChapterId});
            while (cursor.moveToNext()) {
                QuizSetChapterQuestionBean question = new QuizSetChapterQuestionBean();
                question.quizSetChapterQuesId = text(cursor, "quiz_set_chapter_ques_id");
                question.quizSetChapterId = text(cursor, "quiz_set_chapter_id");
                question.questionId = text(cursor, "question_id");
                list.add(question);
            }
            cursor.close();
        }
        return list;
    }

    /** The answers given to those questions. */
    static ArrayList<QuizAnsBean> answers(SQLiteDatabase db, ArrayList<QuizSetChapterQuestionBean> questions) {
        ArrayList<QuizAnsBean> list = new ArrayList<QuizAnsBean>();
        for (QuizSetChapterQuestionBean question : questions) {
            Cursor cursor = db.rawQuery("select * from quiz_ans where quiz_set_chapter_ques_id = ?",
                    new String[]{question.quizSetChapterQuesId});
            while (cursor.moveToNext()) {
                QuizAnsBean answer = new QuizAnsBean();
                answer.quizSetChapterQuesId = text(cursor, "quiz_set_chapter_ques_id");
                answer.userAns = text(cursor, "user_ans");
                answer.ansStatus = text(cursor, "ans_status");
                answer.testAnsID = text(cursor, "test_ans_auto_id");
                answer.testAnsStatus = text(cursor, "test_ans_status");
                answer.setAnsTime(text(cursor, "user_time"));
                answer.setOptionSelected(text(cursor, "option_selected"));
                answer.setRightOption(text(cursor, "right_option"));
                list.add(answer);
            }
            cursor.close();
        }
        return list;
    }

    /** Marks the tests as on the server. */
    static void setsSynced(SQLiteDatabase db, ArrayList<QuizSetBean> sets) {
        ContentValues values = new ContentValues();
        values.put("is_row_sync", "1");
        for (QuizSetBean set : sets) {
            db.update("quiz_set", values, "set_id = ?", new String[]{set.setID});
        }
    }

    /** Stores the server's tests (a stored test with the same id is overwritten). */
    static void storeSets(SQLiteDatabase db, ArrayList<QuizSetBean> sets, String licenceId) {
        for (QuizSetBean set : sets) {
            ContentValues values = new ContentValues();
            values.put("set_id", set.setID);
            values.put("user_id", set.userId);
            values.put("level_id", set.levelId);
            values.put("test_type", set.testType);
            values.put("service_id", set.service_id);
            values.put("total_ques", set.totalQues);
            values.put("set_time", set.setTime);
            values.put("user_time_taken", set.userTimetaken);
            values.put("set_user_response", set.setUserResponse);
            values.put("subject_id", set.getSubjectId());
            values.put("set_date_added", set.setDateAdded);
            values.put("set_status", set.setStatus);
            values.put("uuid", set.uuid);
            values.put("is_row_sync", set.isRowSync);
            if (licenceId != null) {
                values.put("license_id", licenceId);
            }
            db.insertWithOnConflict("quiz_set", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    static void storeSetChapters(SQLiteDatabase db, ArrayList<QuizSetChapterBean> chapters) {
        for (QuizSetChapterBean chapter : chapters) {
            ContentValues values = new ContentValues();
            values.put("quiz_set_chapter_id", chapter.quizSetChapterId);
            values.put("set_id", chapter.setId);
            values.put("board_classs_subject_chapter_id", chapter.boardClassSubjectChapterId);
            db.insertWithOnConflict("quiz_set_chapter", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    static void storeSetQuestions(SQLiteDatabase db, ArrayList<QuizSetChapterQuestionBean> questions) {
        for (QuizSetChapterQuestionBean question : questions) {
            ContentValues values = new ContentValues();
            values.put("quiz_set_chapter_ques_id", question.quizSetChapterQuesId);
            values.put("quiz_set_chapter_id", question.quizSetChapterId);
            values.put("question_id", question.questionId);
            db.insertWithOnConflict("quiz_set_chapter_ques", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    static void storeAnswers(SQLiteDatabase db, ArrayList<QuizAnsBean> answers) {
        for (QuizAnsBean answer : answers) {
            ContentValues values = new ContentValues();
            values.put("test_ans_auto_id", answer.testAnsID);
            values.put("quiz_set_chapter_ques_id", answer.quizSetChapterQuesId);
            values.put("user_ans", answer.userAns);
            values.put("ans_status", answer.ansStatus);
            values.put("test_ans_status", answer.testAnsStatus);
            values.put("user_time", answer.getAnsTime());
            values.put("option_selected", answer.getOptionSelected());
            values.put("right_option", answer.getRightOption());
            db.insertWithOnConflict("quiz_ans", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    /**
     * The tests taken on a chapter, oldest first: each sitting's test chapter id, set id, number
     * of questions, level, date, time taken and score.
     */
    static ArrayList<McqTestBean> sittings(SQLiteDatabase db, String chapterId) {
        ArrayList<McqTestBean> list = new ArrayList<McqTestBean>();
        Cursor cursor = db.rawQuery("select qc.quiz_set_chapter_id, qs.* from quiz_set_chapter qc join quiz_set qs"
                + " on qs.set_id = qc.set_id where qc.board_classs_subject_chapter_id = ? order by qs.set_id", new String[]{chapterId});
        while (cursor.moveToNext()) {
            McqTestBean sitting = new McqTestBean();
            sitting.setChapterQuesId(text(cursor, "quiz_set_chapter_id"));
            sitting.setSetId(text(cursor, "set_id"));
            sitting.setTotalQues(cursor.getInt(cursor.getColumnIndex("total_ques")));
            sitting.setLevelId(cursor.getInt(cursor.getColumnIndex("level_id")));
            sitting.setSetDate(text(cursor, "set_date_added"));
            sitting.setUserTimeTaken(text(cursor, "user_time_taken"));
            sitting.setSetStatus(text(cursor, "set_status"));
            list.add(sitting);
        }
        cursor.close();
        return list;
    }

    /** The questions of a test chapter, in order. */
    static ArrayList<QuizSetChapterQuesBeans> chapterQuestions(SQLiteDatabase db, String quizSetChapterId) {
        ArrayList<QuizSetChapterQuesBeans> list = new ArrayList<QuizSetChapterQuesBeans>();
        Cursor cursor = db.rawQuery("select * from quiz_set_chapter_ques where quiz_set_chapter_id = ?"
                + " order by quiz_set_chapter_ques_id", new String[]{quizSetChapterId});
        while (cursor.moveToNext()) {
            QuizSetChapterQuesBeans question = new QuizSetChapterQuesBeans();
            question.setquiz_set_chapter_ques_id(text(cursor, "quiz_set_chapter_ques_id"));
            question.setquiz_set_chapter_id(text(cursor, "quiz_set_chapter_id"));
            question.setquestionid(text(cursor, "question_id"));
            list.add(question);
        }
        cursor.close();
        return list;
    }

    /** The same questions as rows of the answer table (question and test question ids). */
    static ArrayList<Tabularbean> chapterQuestionRows(SQLiteDatabase db, String quizSetChapterId) {
        ArrayList<Tabularbean> list = new ArrayList<Tabularbean>();
        for (QuizSetChapterQuesBeans question : chapterQuestions(db, quizSetChapterId)) {
            Tabularbean row = new Tabularbean();
            row.setQuestionId(question.getquestionid());
            row.setQuizSetChapterQuesId(question.getquiz_set_chapter_ques_id());
            list.add(row);
        }
        return list;
    }

    /** The answers given in a test chapter. */
    static ArrayList<QuizAnsBean> chapterAnswers(SQLiteDatabase db, String quizSetChapterId) {
        ArrayList<QuizSetChapterQuestionBean> questions = new ArrayList<QuizSetChapterQuestionBean>();
        for (QuizSetChapterQuesBeans question : chapterQuestions(db, quizSetChapterId)) {
            QuizSetChapterQuestionBean bean = new QuizSetChapterQuestionBean();
            bean.quizSetChapterQuesId = question.getquiz_set_chapter_ques_id();
            questions.add(bean);
        }
        return answers(db, questions);
    }

    /**
     * One test chapter's result: the test's details (of the licence where given) and each question
     * with the answer given, the right option and whether it was right, wrong or not answered.
     * The score is the number of right answers. content, when open, gives each question's
     * knowledge and skill flags.
     */
    static TestResultMetadata chapterResult(SQLiteDatabase db, SQLiteDatabase content, String quizSetChapterId,
                                            String setId, String licenceId) {
        TestResultMetadata result = new TestResultMetadata();
        result.setChapterQuesId(quizSetChapterId);
        String sql = "select * from quiz_set where set_id = ?";
        String[] args = {setId};
        if (licenceId != null) {
            sql += " and license_id = ?";
            args = new String[]{setId, licenceId};
        }
        Cursor set = db.rawQuery(sql, args);
        if (set.moveToFirst()) {
            result.setTotalQues(set.getInt(set.getColumnIndex("total_ques")));
            result.setLevelId(set.getInt(set.getColumnIndex("level_id")));
            result.setTestType(text(set, "test_type"));
            result.setSetDate(text(set, "set_date_added"));
            result.setServiceId(set.getInt(set.getColumnIndex("service_id")));
            result.setUserTimeTaken(text(set, "user_time_taken"));
            result.setSetUserResponse(text(set, "set_user_response"));
            result.setSetStatus(text(set, "set_status"));
            result.setSetSittingTime(text(set, "set_time"));
        }
        set.close();
        int right = 0;
        for (QuizSetChapterQuesBeans question : chapterQuestions(db, quizSetChapterId)) {
            TestResponseAnsMetadata response = new TestResponseAnsMetadata();
            response.setQuestionId(question.getquestionid());
            response.setAnsStatus(AnsStatus.NoAns);
            Cursor answer = db.rawQuery("select user_ans, ans_status, option_selected, right_option from quiz_ans"
                    + " where quiz_set_chapter_ques_id = ?", new String[]{question.getquiz_set_chapter_ques_id()});
            if (answer.moveToFirst()) {
                String status = answer.getString(1);
                response.setUserAnsId(answer.getString(0));
                response.setCorrectAns(answer.isNull(3) ? "" : answer.getString(3));
                if ("right".equalsIgnoreCase(status)) {
                    response.setAnsStatus(AnsStatus.Right);
                    right++;
                } else if ("wrong".equalsIgnoreCase(status)) {
                    response.setAnsStatus(AnsStatus.Wrong);
                }
                if (response.getAnsStatus() != AnsStatus.NoAns && !answer.isNull(2)) {
                    response.setUserAns(answer.getString(2));
                }
            }
            answer.close();
            if (content != null) {
                try {
                    Cursor flags = content.rawQuery("select knowledge_and_understanding, skill_and_application from questions"
                            + " where question_id = ?", new String[]{question.getquestionid()});
                    if (flags.moveToFirst()) {
                        response.setKnowledgeAndUnderstandingQuestion(flags.getInt(0));
                        response.setSkillAndApplicationProQuestion(flags.getInt(1));
                    }
                    flags.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            result.getResponse().add(response);
        }
        result.setScore(right);
        return result;
    }

    /** The test chapters taken on a chapter (with their set ids), of MCQ tests only when mcqOnly. */
    static ArrayList<String[]> chapterTests(SQLiteDatabase db, String chapterId, boolean mcqOnly) {
        ArrayList<String[]> list = new ArrayList<String[]>();
        Cursor cursor = db.rawQuery("select qc.quiz_set_chapter_id, qc.set_id from quiz_set_chapter qc join quiz_set qs"
                + " on qs.set_id = qc.set_id where qc.board_classs_subject_chapter_id = ?"
                + (mcqOnly ? " and qs.test_type = 'MCQ'" : "") + " order by qc.set_id", new String[]{chapterId});
        while (cursor.moveToNext()) {
            list.add(new String[]{cursor.getString(0), cursor.getString(1)});
        }
        cursor.close();
        return list;
    }

    // ------------------------------------------------------------------ other

    /** How many records the server has not got yet: plans, notifications, reports and tests. */
    static int unsyncedCount(SQLiteDatabase db) {
        int count = 0;
        for (String table : new String[]{"t_lesson_plan", "notification", "progress_report", "quiz_set"}) {
            Cursor cursor = db.rawQuery("select count(*) from " + table + " where is_row_sync is null or is_row_sync = '0'", null);
            if (cursor.moveToFirst()) {
                count += cursor.getInt(0);
            }
            cursor.close();
        }
        return count;
    }

    /** Keeps the learner's details from the server (user table), replacing earlier ones. */
    static void storeUser(SQLiteDatabase db, UserBean user) {
        db.execSQL(SchProTestMiviNexConstants.queryTableUser);
        ContentValues values = new ContentValues();
        values.put(SchProTestMiviNexConstants.USER_ID, user.userId);
        values.put(SchProTestMiviNexConstants.USER_NAME, user.userName);
        values.put(SchProTestMiviNexConstants.EMAIL, user.email);
        values.put(SchProTestMiviNexConstants.DISPLAY_NAME, user.displayName);
        values.put(SchProTestMiviNexConstants.PASSWORD, user.password);
        values.put(SchProTestMiviNexConstants.STATE_ID, user.stateId);
        values.put(SchProTestMiviNexConstants.GENDER, user.gender);
        values.put(SchProTestMiviNexConstants.POSTAL_CODE, user.postalCode);
        values.put(SchProTestMiviNexConstants.USER_TYPE_ID, user.userTypeId);
        values.put(SchProTestMiviNexConstants.PHONE, user.phone);
        values.put(SchProTestMiviNexConstants.OTHER_CITY, user.otherCity);
        values.put(SchProTestMiviNexConstants.COUNTRY_ID.trim(), user.countryId);
        values.put(SchProTestMiviNexConstants.BOARD_ID, user.boardId);
        values.put(SchProTestMiviNexConstants.CLASS_ID, user.classId);
        values.put(SchProTestMiviNexConstants.USER_PHOTO, user.userPhoto);
        values.put(SchProTestMiviNexConstants.DOB, user.dob);
        values.put(SchProTestMiviNexConstants.SCHOOL_NAME, user.schooleName);
        values.put(SchProTestMiviNexConstants.PRODUCT_TYPE, user.productType);
        values.put(SchProTestMiviNexConstants.PARENT_ID, user.parentId);
        values.put(SchProTestMiviNexConstants.AGE, user.age);
        values.put(SchProTestMiviNexConstants.ADDRESS, user.address);
        values.put(SchProTestMiviNexConstants.USER_STATUS, user.userStatus);
        db.delete(SchProTestMiviNexConstants.TABLE_USER, SchProTestMiviNexConstants.USER_ID + " = ?", new String[]{user.userId});
        db.insert(SchProTestMiviNexConstants.TABLE_USER, null, values);
    }

    /** The uuid of the newest row of a table (by its id column), "" when it has none. */
    static String newestUuid(SQLiteDatabase db, String table, String idColumn) {
        return firstValue(db, "select uuid from " + table + " order by " + idColumn + " desc limit 1", null, "");
    }

    /** The first column of the first row of the query, fallback when there is none. */
    static String firstValue(SQLiteDatabase db, String sql, String[] args, String fallback) {
        Cursor cursor = db.rawQuery(sql, args);
        String value = fallback;
        if (cursor.moveToFirst() && !cursor.isNull(0)) {
            value = cursor.getString(0);
        }
        cursor.close();
        return value;
    }

    static String text(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? "" : cursor.getString(index);
    }
}
