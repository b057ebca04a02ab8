package com.mellaren.sun.mivinex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.com.em.db.LoliPopCommentsDataSource;
import com.mellaren.sun.mivinex.db.beans.McqTestBean;
import com.mellaren.sun.mivinex.db.beans.NotesResourceDetailsBean;
import com.mellaren.sun.mivinex.db.beans.ProgressReportBean;
import com.mellaren.sun.mivinex.db.beans.QuizAnsBean;
import com.mellaren.sun.mivinex.db.beans.QuizSetBean;
import com.mellaren.sun.mivinex.db.beans.QuizSetChapterBean;
import com.mellaren.sun.mivinex.db.beans.QuizSetChapterQuesBeans;
import com.mellaren.sun.mivinex.db.beans.QuizSetChapterQuestionBean;
import com.mellaren.sun.mivinex.db.beans.SchedulerCalenderBean;
import com.mellaren.sun.mivinex.db.beans.Tabularbean;
import com.mellaren.sun.mivinex.db.beans.UserBean;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.metadata.SchProTestNotificationMetaData;
import com.mellaren.sun.mivinex.metadata.ScheduleMetadata;
import com.mellaren.sun.mivinex.metadata.TestHistoryMetadata;
import com.mellaren.sun.mivinex.metadata.TestResultMetadata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * The scheduler's data source on the local backup database (emtabletDb.db): the tablet engine's
 * LoliPopCommentsDataSource, with the learner's plans, notifications, reports, tests, notes and
 * mentors that the scheduler and the tablet screens keep there (on Lollipop and later, where the
 * content database on the card is read-only). Its own methods open the database when it is not
 * open yet. Rack names live in the content database, read through CommentsDataSource.
 */
public class LoliPopCommentDataSource extends LoliPopCommentsDataSource {

    /**
     * Receives what the report reads of the tests taken on the tablet (tables quiz_set,
     * quiz_set_chapter, quiz_set_chapter_ques, quiz_ans; answers are "right", "wrong" or
     * "notanswered"): the totals of a test or a subject, each answer, and each question of the
     * content (from CommentsDataSource).
     */
    public interface DataPassListener {
        /** Totals; averageScore is a fraction (0.75 for 75%), times are in seconds; answer times are not kept here, so no answer counts as quick. */
        void onSubjectDetails(String noOfTest, String averageScore, String correct, String wrong, String skipped,
                              String accuracy, String totalTime, String averageTime, String quickAnswer);

        /** One answer: the learner's, the right one, "Right"/"Wrong"/"Skipped", the right answer's id. */
        void onQuesResult(String yourAnswer, String rightAnswer, String status, int rightAnswerId, String timeTaken);

        void onQuesData(String id, String text, String detail, String extra);

        /** One question with its explanation, difficulty and four options (ids, then texts). */
        void onQuesOptionDataOption(String questionId, String question, String difficultyId, String description,
                                    String optionId1, String optionId2, String optionId3, String optionId4,
                                    String option1, String option2, String option3, String option4);
    }

    private DataPassListener listener;
    private Context context;

    public LoliPopCommentDataSource(Context context) {
        super(context);
        this.context = context;
    }

    public LoliPopCommentDataSource(Context context, DataPassListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    public LoliPopCommentDataSource(Context context, String name, String desc) {
        super(context, name, desc);
        this.context = context;
    }

    /** The backup database, opened when it is not open. */
    SQLiteDatabase db() {
        if (database == null || !database.isOpen()) {
            open();
        }
        return database;
    }

    /**
     * Today's lesson plans of the licence that start exactly at planTime (HH:mm); deleted plans
     * (status 5) are left out. The super subject is the third rack of the plan's parent path in the
     * content database ("" when the path is shorter or the content cannot be read).
     */
    public ArrayList<SchedulerCalenderBean> getScheduleAllDataDeatailsFromDateANDTime(String licenceId, String planTime) {
        ArrayList<SchedulerCalenderBean> schedules = new ArrayList<SchedulerCalenderBean>();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Cursor cursor = database.rawQuery("select * from t_lesson_plan where license_id = ? and plan_date = Date(?)"
                + " and plan_time = ? and status != 5", new String[]{licenceId, today, planTime});
        CommentsDataSource content = new CommentsDataSource(context);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String rackId = cursor.getString(cursor.getColumnIndex("subject_rack_id"));
            SchedulerCalenderBean bean = new SchedulerCalenderBean();
            bean.setSuperSubjectName(content.superSubjectName(rackId));
            bean.setRackId(rackId);
            bean.setSubjectName(cursor.getString(cursor.getColumnIndex("lesson_name")));
            bean.setScheduleStartDate(cursor.getString(cursor.getColumnIndex("plan_date")));
            bean.setScheduleStartTime(cursor.getString(cursor.getColumnIndex("plan_time")));
            schedules.add(bean);
            cursor.moveToNext();
        }
        cursor.close();
        return schedules;
    }

    /** The quiz_set_chapter ids of a test. */
    public ArrayList<String> getQuizSetChapterId(String setId) {
        ArrayList<String> ids = new ArrayList<String>();
        Cursor cursor = database.rawQuery("select quiz_set_chapter_id from quiz_set_chapter where set_id = ?", new String[]{setId});
        while (cursor.moveToNext()) {
            ids.add(cursor.getString(0));
        }
        cursor.close();
        return ids;
    }

    /** The questions of those chapters of a test, as "quiz_set_chapter_ques_id,question_id", in order. */
    public ArrayList<String> getQuesListBySetId(ArrayList<String> quizSetChapterIds) {
        ArrayList<String> questions = new ArrayList<String>();
        for (String chapterId : quizSetChapterIds) {
            Cursor cursor = database.rawQuery("select quiz_set_chapter_ques_id, question_id from quiz_set_chapter_ques"
                    + " where quiz_set_chapter_id = ? order by quiz_set_chapter_ques_id", new String[]{chapterId});
            while (cursor.moveToNext()) {
                questions.add(cursor.getString(0) + "," + cursor.getString(1));
            }
            cursor.close();
        }
        return questions;
    }

    /**
     * Tells the listener each answer of the given questions (comma-separated quiz_set_chapter_ques
     * ids), in that order: the chosen answer id, the right answer's id and the status.
     */
    public void getQuesResult(String quizSetChapterQuesIds) {
        if (listener == null || quizSetChapterQuesIds == null || quizSetChapterQuesIds.isEmpty()) {
            return;
        }
        for (String id : quizSetChapterQuesIds.split(",")) {
            Cursor cursor = database.rawQuery("select qa.user_ans, qa.ans_status, qs.question_id from quiz_ans qa join quiz_set_chapter_ques qs"
                    + " on qa.quiz_set_chapter_ques_id = qs.quiz_set_chapter_ques_id where qa.quiz_set_chapter_ques_id = ?", new String[]{id.trim()});
            if (cursor.moveToFirst()) {
                String userAnswer = cursor.getString(0);
                String status = cursor.getString(1);
                String rightAnswer = rightAnswerId(cursor.getString(2));
                String shownStatus = "right".equalsIgnoreCase(status) ? "Right" : "wrong".equalsIgnoreCase(status) ? "Wrong" : "Skipped";
                listener.onQuesResult(userAnswer, rightAnswer, shownStatus, parseInt(rightAnswer), "");
            }
            cursor.close();
        }
    }

    /** Tells the listener the totals of one test. */
    public void getsetInfoAccordingSetID(String setId) {
        if (listener == null) {
            return;
        }
        reportTotals(" where qs.set_id = ?", new String[]{setId});
    }

    /** Tells the listener the totals of every test of a subject taken under the licence. */
    public void getsetInfoAccordingSubject(String subjectId, String licenseId) {
        if (listener == null) {
            return;
        }
        reportTotals(" where qs.subject_id = ? and qs.license_id = ?", new String[]{subjectId, licenseId});
    }

    private void reportTotals(String where, String[] args) {
        int tests = 0;
        double scores = 0, seconds = 0;
        Cursor sets = database.rawQuery("select qs.set_status, qs.user_time_taken from quiz_set qs" + where, args);
        while (sets.moveToNext()) {
            tests++;
            scores += parseDouble(sets.getString(0));
            seconds += parseDouble(sets.getString(1));
        }
        sets.close();
        int right = 0, wrong = 0, skipped = 0;
        Cursor answers = database.rawQuery("select qa.ans_status from quiz_ans qa"
                + " join quiz_set_chapter_ques qq on qa.quiz_set_chapter_ques_id = qq.quiz_set_chapter_ques_id"
                + " join quiz_set_chapter qc on qq.quiz_set_chapter_id = qc.quiz_set_chapter_id"
                + " join quiz_set qs on qc.set_id = qs.set_id" + where, args);
        while (answers.moveToNext()) {
            String status = answers.getString(0);
            if ("right".equalsIgnoreCase(status)) {
                right++;
            } else if ("wrong".equalsIgnoreCase(status)) {
                wrong++;
            } else {
                skipped++;
            }
        }
        answers.close();
        int questions = right + wrong + skipped;
        String averageScore = tests == 0 ? "0" : String.valueOf(scores / tests / 100.0);
        String accuracy = right + wrong == 0 ? "0" : String.valueOf(right * 100 / (right + wrong));
        String averageTime = questions == 0 ? "0" : String.valueOf((long) (seconds / questions));
        listener.onSubjectDetails(String.valueOf(tests), averageScore, String.valueOf(right), String.valueOf(wrong),
                String.valueOf(skipped), accuracy, String.valueOf((long) seconds), averageTime, "0");
    }

    /**
     * The chapters of a subject's tests with the average score in each ("chapter_name", "score"),
     * weakest first: the areas to focus on.
     */
    public ArrayList<HashMap<String, String>> getKeyFocusList(String subjectId, String licenseId) {
        ArrayList<HashMap<String, String>> chapters = new ArrayList<HashMap<String, String>>();
        Cursor cursor = database.rawQuery("select qc.board_classs_subject_chapter_id, avg(qs.set_status) from quiz_set qs"
                + " join quiz_set_chapter qc on qc.set_id = qs.set_id where qs.subject_id = ? and qs.license_id = ?"
                + " group by qc.board_classs_subject_chapter_id order by avg(qs.set_status)", new String[]{subjectId, licenseId});
        while (cursor.moveToNext()) {
            HashMap<String, String> chapter = new HashMap<String, String>();
            chapter.put("chapter_name", getSubjectName(cursor.getString(0)));
            chapter.put("score", String.valueOf(cursor.getDouble(1)));
            chapters.add(chapter);
        }
        cursor.close();
        return chapters;
    }

    /** The same focus areas, for the performance tab. */
    public ArrayList<HashMap<String, String>> getKeyFocusList1(String subjectId, String licenseId) {
        return getKeyFocusList(subjectId, licenseId);
    }

    /** The average test score of a subject per month, keyed "yyyy-MM". */
    public HashMap<String, String> getMonthWiseTestAdaptiveScore(String subjectId) {
        HashMap<String, String> months = new HashMap<String, String>();
        Cursor cursor = database.rawQuery("select strftime('%Y-%m', set_date_added), avg(set_status) from quiz_set"
                + " where subject_id = ? group by strftime('%Y-%m', set_date_added)", new String[]{subjectId});
        while (cursor.moveToNext()) {
            if (cursor.getString(0) != null) {
                months.put(cursor.getString(0), String.format(Locale.US, "%.2f", cursor.getDouble(1)));
            }
        }
        cursor.close();
        return months;
    }

    /** The id of the right answer of a question (question_answer), "" when the question has none here. */
    private String rightAnswerId(String questionId) {
        String id = "";
        try {
            Cursor cursor = database.rawQuery("select answer_id from question_answer where question_id = ?", new String[]{questionId});
            if (cursor.moveToFirst()) {
                id = cursor.getString(0);
            }
            cursor.close();
        } catch (Exception e) {
            id = "";
        }
        return id;
    }

    private static double parseDouble(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int parseInt(String value) {
        return (int) parseDouble(value);
    }

    // ------------------------------------------------------------------ lesson plans

    /**
     * The plans of the scheduler's list; filter is the label of the list chosen (today's, overdue,
     * suggestions; anything else lists all). Plans on the tablet are all its learner's, so userId
     * picks none out.
     */
    public ArrayList<ScheduleMetadata> getAllScheduledLesionPlanByDate(String userId, String filter) {
        return named(LearnerRecords.plansForList(db(), filter));
    }

    /** The plans of a day (yyyy-MM-dd). */
    public ArrayList<ScheduleMetadata> getScheduledLesionPlanByDate(String userId, String date) {
        return named(LearnerRecords.plansOfDate(db(), date));
    }

    /** The plans of a month (1 to 12). */
    public ArrayList<ScheduleMetadata> getAllMonthScheduledLesionPlan(String userId, int month, int year) {
        return named(LearnerRecords.plansOfMonth(db(), month, year));
    }

    /** The plans before that day (yyyy-MM-dd) not completed. */
    public ArrayList<ScheduleMetadata> getOverdueScheduledLesionPlan(String userId, String date) {
        return named(LearnerRecords.overduePlans(db(), date));
    }

    /** Stores new plans under the licence; true when all are stored. */
    public boolean addNewSchedule(ArrayList<ScheduleMetadata> plans, boolean replace, String licenceId) {
        int stored = LearnerRecords.addPlans(db(), plans, replace, licenceId);
        return stored > 0 && stored == plans.size();
    }

    /** Stores the server's plans under the current licence, overwriting those stored already. */
    public long insertintScheduleDataInDB(ArrayList<ScheduleMetadata> plans) {
        return LearnerRecords.addPlans(db(), plans, true, APIConstant.licenceid);
    }

    /** Moves the plan with that uuid to the plan's new dates and times. */
    public boolean reScheuledEvent(String uuid, ScheduleMetadata plan) {
        return LearnerRecords.movePlan(db(), uuid, plan);
    }

    /** Marks the plan with that uuid completed. */
    public boolean updateScheuledStatus(String uuid) {
        return LearnerRecords.setPlanStatus(db(), uuid, "is_completed", "1");
    }

    /** Deletes the plan with that uuid (kept as deleted until the server has it). */
    public boolean deleteScheduledLessionPlan(String uuid) {
        return LearnerRecords.setPlanStatus(db(), uuid, "status", LearnerRecords.PLAN_DELETED);
    }

    /** Takes up the plan offered to the learner. */
    public boolean acceptScheduledLessionPlan(String uuid) {
        return LearnerRecords.setPlanStatus(db(), uuid, "status", "1");
    }

    /** Plans not on the server yet. */
    public ArrayList<ScheduleMetadata> getNewScheduleDataForSync(String userId) {
        return LearnerRecords.newPlans(db());
    }

    /** Plans on the server that changed since. */
    public ArrayList<ScheduleMetadata> getUpdateScheduleDataForSync(String userId) {
        return LearnerRecords.changedPlans(db());
    }

    /** Plans on the server that changed since (for the schedule update request). */
    public ArrayList<ScheduleMetadata> getUpdatedScheduleDataForSync(String userId) {
        return LearnerRecords.changedPlans(db());
    }

    /** Marks the plans sent as on the server. */
    public void updatedScheduleDataAfterSync(ArrayList<ScheduleMetadata> plans, String type, String serverData) {
        LearnerRecords.plansSynced(db(), plans);
    }

    /** The uuid of the newest plan. */
    public String getMaxUUID() {
        return LearnerRecords.newestUuid(db(), "t_lesson_plan", "plan_id");
    }

    /** The plans of the licence (not deleted), for the quick-access list and reminders. */
    public ArrayList<SchedulerCalenderBean> getScheduleAllData(String licenceId) {
        ArrayList<SchedulerCalenderBean> schedules = new ArrayList<SchedulerCalenderBean>();
        Cursor cursor = db().rawQuery("select * from t_lesson_plan where license_id = ? and status != ?"
                + " order by plan_date, plan_time", new String[]{licenceId, LearnerRecords.PLAN_DELETED});
        CommentsDataSource content = new CommentsDataSource(context);
        while (cursor.moveToNext()) {
            SchedulerCalenderBean bean = new SchedulerCalenderBean();
            String rackId = LearnerRecords.text(cursor, "subject_rack_id");
            bean.setSuperSubjectName(content.superSubjectName(rackId));
            bean.setPlanId(LearnerRecords.text(cursor, "plan_id"));
            bean.setRackId(rackId);
            bean.setSubjectName(LearnerRecords.text(cursor, "lesson_name"));
            bean.setScheduleStartDate(LearnerRecords.text(cursor, "plan_date"));
            bean.setScheduleStartTime(LearnerRecords.text(cursor, "plan_time"));
            bean.setUUId(LearnerRecords.text(cursor, "for_google_calender"));
            schedules.add(bean);
        }
        cursor.close();
        return schedules;
    }

    /** Gives each plan the name of its super subject, from the content database. */
    private ArrayList<ScheduleMetadata> named(ArrayList<ScheduleMetadata> plans) {
        CommentsDataSource content = new CommentsDataSource(context);
        for (ScheduleMetadata plan : plans) {
            plan.setSuperSubject(content.superSubjectName(String.valueOf(plan.getSubject_rack_id())));
        }
        return plans;
    }

    // ------------------------------------------------------------------ notifications

    /** The licence's notifications (not deleted), newest first. */
    public ArrayList<SchProTestNotificationMetaData> getAllNotifications(String userId, String licenceId) {
        return LearnerRecords.notifications(db(), licenceId);
    }

    /** Deletes the notification with that uuid. */
    public void deleteNotification(String uuid) {
        LearnerRecords.setNotificationStatus(db(), uuid, LearnerRecords.NOTIFICATION_DELETED);
    }

    /** Marks the notification with that uuid read. */
    public void updatedNotificatioTable(String uuid) {
        LearnerRecords.setNotificationStatus(db(), uuid, LearnerRecords.NOTIFICATION_READ);
    }

    /** Notifications whose status the server has not got yet. */
    public ArrayList<SchProTestNotificationMetaData> getNotificationdataForSync(String userId) {
        return LearnerRecords.changedNotifications(db());
    }

    /** Stores the server's notifications under the current licence. */
    public void syncSeverNotificationsToLocalDB(ArrayList<SchProTestNotificationMetaData> list, boolean replace) {
        LearnerRecords.addNotifications(db(), list, replace, APIConstant.licenceid);
    }

    public void updatedNotificationDataAfterSync(ArrayList<SchProTestNotificationMetaData> list) {
        LearnerRecords.notificationsSynced(db(), list);
    }

    // ------------------------------------------------------------------ progress reports

    /** Stores the time spent on services (from the server when replace). */
    public void syncProgressReportTable(ArrayList<ProgressReportBean> reports, boolean replace, String licenceId) {
        LearnerRecords.addReports(db(), reports, replace, licenceId);
    }

    /** The first value the query (over progress_report) gives, "0" when none. */
    public String getTotalSittingsReport(String query) {
        return LearnerRecords.firstValue(db(), query, null, "0");
    }

    public ArrayList<ProgressReportBean> getNonSyncReportData() {
        return LearnerRecords.unsyncedReports(db());
    }

    public void updateReportDataAfterSync(ArrayList<ProgressReportBean> reports) {
        LearnerRecords.reportsSynced(db(), reports);
    }

    /** The uuid of the newest report. */
    public String getMaxUUIDProgressReport() {
        return LearnerRecords.newestUuid(db(), "progress_report", "id");
    }

    // ------------------------------------------------------------------ tests taken

    /** Tests of the class and licence not on the server yet. */
    public ArrayList<QuizSetBean> getQuizSetNonSyncData(String classId, String licenceId) {
        return LearnerRecords.unsyncedSets(db(), classId, licenceId);
    }

    public ArrayList<QuizSetChapterBean> getQuizSetChapterdata(ArrayList<QuizSetBean> sets) {
        return LearnerRecords.setChapters(db(), sets);
    }

    public ArrayList<QuizSetChapterQuestionBean> getQuizSetChapterQuesdata(ArrayList<QuizSetChapterBean> chapters) {
        return LearnerRecords.setQuestions(db(), chapters);
    }

    public ArrayList<QuizAnsBean> getQuizAnsData(ArrayList<QuizSetChapterQuestionBean> questions) {
        return LearnerRecords.answers(db(), questions);
    }

    public void updateQuizDataAfterSync(ArrayList<QuizSetBean> sets) {
        LearnerRecords.setsSynced(db(), sets);
    }

    /** Stores the server's tests under the current licence. */
    public void syncQuizSetTable(ArrayList<QuizSetBean> sets) {
        LearnerRecords.storeSets(db(), sets, APIConstant.licenceid);
    }

    public void syncQuizSetChapterTable(ArrayList<QuizSetChapterBean> chapters) {
        LearnerRecords.storeSetChapters(db(), chapters);
    }

    public void syncQuizSetChapterQuesTable(ArrayList<QuizSetChapterQuestionBean> questions) {
        LearnerRecords.storeSetQuestions(db(), questions);
    }

    public void syncQuizAnsTable(ArrayList<QuizAnsBean> answers) {
        LearnerRecords.storeAnswers(db(), answers);
    }

    /** How many tests with that uuid are stored ("0": none). */
    public String getInservalueForduplicate(String uuid) {
        return LearnerRecords.firstValue(db(), "select count(*) from quiz_set where uuid = ?", new String[]{uuid}, "0");
    }

    /** The first value the query gives ("" when none). */
    public String getChapterId(String query) {
        return LearnerRecords.firstValue(db(), query, null, "");
    }

    /** The first value the query gives ("" when none). */
    public String getChapterQuesId(String query) {
        return LearnerRecords.firstValue(db(), query, null, "");
    }

    /** The first value the query gives ("" when none). */
    public String getQuizsetId(String query) {
        return LearnerRecords.firstValue(db(), query, null, "");
    }

    /** The first value the query gives ("" when none). */
    public String userAnswerId(String query) {
        return LearnerRecords.firstValue(db(), query, null, "");
    }

    /** The first value the query gives ("" when none). */
    public String userAnswerStatus(String query) {
        return LearnerRecords.firstValue(db(), query, null, "");
    }

    /** The tests taken on a chapter. */
    public ArrayList<McqTestBean> getinfoaboutsitting(String chapterId) {
        return LearnerRecords.sittings(db(), chapterId);
    }

    public ArrayList<QuizSetChapterQuesBeans> getinfoforquizsetchapterquestionid(String quizSetChapterId) {
        return LearnerRecords.chapterQuestions(db(), quizSetChapterId);
    }

    public ArrayList<Tabularbean> getinfofortestdetail(String quizSetChapterId) {
        return LearnerRecords.chapterQuestionRows(db(), quizSetChapterId);
    }

    /** The answers given in a test chapter. */
    public ArrayList<QuizAnsBean> getinfo(String quizSetChapterId) {
        return LearnerRecords.chapterAnswers(db(), quizSetChapterId);
    }

    /** One test chapter's result, of the licence. */
    public TestResultMetadata getChapterTestResult(String quizSetChapterId, String setId, String licenceId) {
        return LearnerRecords.chapterResult(db(), new CommentsDataSource(context).contentDb(), quizSetChapterId, setId, licenceId);
    }

    /** The tests taken on a chapter under the licence, with the chapter's name. */
    public TestHistoryMetadata getTestResult(String chapterId, String licenceId) {
        TestHistoryMetadata history = new TestHistoryMetadata();
        CommentsDataSource content = new CommentsDataSource(context);
        history.setChapterName(content.chapterTitle(chapterId));
        SQLiteDatabase contentDb = content.contentDb();
        for (String[] test : LearnerRecords.chapterTests(db(), chapterId, false)) {
            history.getTestResultMetadataArrayList().add(LearnerRecords.chapterResult(db(), contentDb, test[0], test[1], licenceId));
        }
        return history;
    }

    /** The results of the MCQ tests taken on a chapter. */
    public ArrayList<TestResultMetadata> getChaptersMCQTestData(String chapterId) {
        ArrayList<TestResultMetadata> results = new ArrayList<TestResultMetadata>();
        SQLiteDatabase contentDb = new CommentsDataSource(context).contentDb();
        for (String[] test : LearnerRecords.chapterTests(db(), chapterId, true)) {
            results.add(LearnerRecords.chapterResult(db(), contentDb, test[0], test[1], null));
        }
        return results;
    }

    /** The best-scored test of a subject or chapter, null when none was taken. */
    public QuizSetBean getHighestScoreSet(String userId, String rackId) {
        return scoredSet(rackId, "desc");
    }

    /** The worst-scored test of a subject or chapter, null when none was taken. */
    public QuizSetBean getLowScoreSet(String userId, String rackId) {
        return scoredSet(rackId, "asc");
    }

    private QuizSetBean scoredSet(String rackId, String order) {
        ArrayList<QuizSetBean> sets = LearnerRecords.sets(db(), "select * from quiz_set where subject_id = ? or set_id in"
                + " (select set_id from quiz_set_chapter where board_classs_subject_chapter_id = ?)"
                + " order by cast(set_status as real) " + order + " limit 1", new String[]{rackId, rackId});
        return sets.isEmpty() ? null : sets.get(0);
    }

    /** The licence's latest tests of a class's subject, newest first. */
    public ArrayList<QuizSetBean> getQuizSetRecentTaken(String licenceId, String classId, String subjectId) {
        return LearnerRecords.sets(db(), "select * from quiz_set where license_id = ? and class_id = ? and subject_id = ?"
                + " order by set_date_added desc", new String[]{licenceId, classId, subjectId});
    }

    /** The licence's tests of a class, newest first. */
    public ArrayList<QuizSetBean> getQuizSetRecentTakenAll(String licenceId, String classId) {
        return LearnerRecords.sets(db(), "select * from quiz_set where license_id = ? and class_id = ?"
                + " order by set_date_added desc", new String[]{licenceId, classId});
    }

    /** The tests of a subject or chapter that are on the server. */
    public ArrayList<QuizSetBean> getQuizSetSyncData(String userId, String rackId) {
        return LearnerRecords.sets(db(), "select * from quiz_set where is_row_sync = '1' and (subject_id = ? or set_id in"
                + " (select set_id from quiz_set_chapter where board_classs_subject_chapter_id = ?))", new String[]{rackId, rackId});
    }

    /** The average score of the tests of a subject (0 when none was taken). */
    public Double getUserAverageScoreBySubject(String userId, String subjectId) {
        return Double.valueOf(LearnerRecords.firstValue(db(), "select avg(cast(set_status as real)) from quiz_set where subject_id = ?",
                new String[]{subjectId}, "0"));
    }

    /** The percentage of a test's questions answered right. */
    public String getQuizPercentage(String setId) {
        String[] args = {setId};
        int questions = Integer.parseInt(LearnerRecords.firstValue(db(), "select count(*) from quiz_set_chapter_ques qq"
                + " join quiz_set_chapter qc on qq.quiz_set_chapter_id = qc.quiz_set_chapter_id where qc.set_id = ?", args, "0"));
        int right = Integer.parseInt(LearnerRecords.firstValue(db(), "select count(*) from quiz_ans qa"
                + " join quiz_set_chapter_ques qq on qa.quiz_set_chapter_ques_id = qq.quiz_set_chapter_ques_id"
                + " join quiz_set_chapter qc on qq.quiz_set_chapter_id = qc.quiz_set_chapter_id"
                + " where qc.set_id = ? and qa.ans_status = 'right'", args, "0"));
        return String.valueOf(questions == 0 ? 0 : right * 100 / questions);
    }

    /** Tells the listener the totals of every test of a class taken under the licence. */
    public void getsetInfoAccordingClassId(String classId, String licenseId) {
        if (listener == null) {
            return;
        }
        reportTotals(" where qs.class_id = ? and qs.license_id = ?", new String[]{classId, licenseId});
    }

    /**
     * Keeps the class's subjects (subjectId, subjectName, license_id, user_id) in the table; a
     * subject kept already keeps its row and progress.
     */
    public void insertIntoSubjectlpp(String table, ArrayList<HashMap<String, String>> subjects) {
        for (HashMap<String, String> subject : subjects) {
            ContentValues values = new ContentValues();
            values.put("subject_id", subject.get("subjectId"));
            values.put("subject_name", subject.get("subjectName"));
            values.put("license_id", subject.get("license_id"));
            values.put("user_id", subject.get("user_id"));
            db().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_IGNORE);
        }
    }

    /** How many records the server has not got yet. */
    public int checkIfSynckAvailable(String userId) {
        return LearnerRecords.unsyncedCount(db());
    }

    /** Keeps the learner's details from the server. */
    public void syncUserTable(UserBean user) {
        LearnerRecords.storeUser(db(), user);
    }

    // ------------------------------------------------------------------ notes

    /** Stores a note under the licence; true when stored. */
    public boolean addNewNoteData(ContentValues values, boolean replace, String licenceId) {
        return insert("note_table", values, replace, licenceId);
    }

    /** Stores a note's attachment; true when stored. */
    public boolean addNewNoteAttachmentData(ContentValues values, boolean replace, String licenceId) {
        return insert("note_attachment_table", values, replace, null);
    }

    /** The id of the newest note. */
    public String getMaxNoteIdAfterInsert() {
        return LearnerRecords.firstValue(db(), "select max(note_id) from note_table", null, "");
    }

    /** The uuid of the newest note. */
    public String getMaxUUIDNotes() {
        return LearnerRecords.newestUuid(db(), "note_table", "note_id");
    }

    /** Changes a note's subject, chapter, lesson, title and text, to be sent again. */
    public void updateNote(int noteId, String subjectId, String chapterId, String lessonName, String subjectName,
                           String title, String text) {
        ContentValues values = new ContentValues();
        values.put("subject_id", subjectId);
        values.put("chapter_id", chapterId);
        values.put("lesson_name", lessonName);
        values.put("subject_name", subjectName);
        values.put("note_tital", title);
        values.put("note_text", text);
        values.put("is_row_updated", "1");
        db().update("note_table", values, "note_id = ?", new String[]{String.valueOf(noteId)});
    }

    /**
     * The notes not on the server yet, as the note request's JSON ({"dataValue": [one object per
     * note, by column], "createdBy", "timeStamp"}); "" when there are none.
     */
    public String getJsonDataFromNotesTable(String userId, String timeStamp) {
        JSONArray notes = new JSONArray();
        Cursor cursor = db().rawQuery("select * from note_table where is_row_sync is null or is_row_sync = '0'", null);
        try {
            while (cursor.moveToNext()) {
                JSONObject note = new JSONObject();
                for (String column : new String[]{"note_id", "uuid", "note_created_on", "class_id", "subject_id",
                        "sub_subject_id", "chapter_id", "topic_id", "lesson_name", "subject_name", "note_tital",
                        "note_text", "type", "status", "license_id"}) {
                    note.put(column, LearnerRecords.text(cursor, column));
                }
                notes.put(note);
            }
            if (notes.length() == 0) {
                return "";
            }
            JSONObject request = new JSONObject();
            request.put("dataValue", notes);
            request.put("createdBy", userId);
            request.put("timeStamp", timeStamp);
            return request.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        } finally {
            cursor.close();
        }
    }

    /** The note attachments not on the server yet. */
    public ArrayList<NotesResourceDetailsBean> getJsonDataFromNotesResourceTable(String userId, String timeStamp) {
        ArrayList<NotesResourceDetailsBean> attachments = new ArrayList<NotesResourceDetailsBean>();
        Cursor cursor = db().rawQuery("select * from note_attachment_table where is_row_sync is null or is_row_sync = '0'", null);
        while (cursor.moveToNext()) {
            NotesResourceDetailsBean attachment = new NotesResourceDetailsBean();
            attachment.setServerNoteId(cursor.getInt(cursor.getColumnIndex("server_note_id")));
            attachment.setNotesId(cursor.getInt(cursor.getColumnIndex("note_attachment_id")));
            attachment.setAttachamentId(cursor.getInt(cursor.getColumnIndex("attachment_id")));
            attachment.setAttachamentPath(LearnerRecords.text(cursor, "attachment_thumb_one"));
            attachment.setNotesSyncStatus(LearnerRecords.text(cursor, "is_row_sync"));
            attachment.setServerResourceId(LearnerRecords.text(cursor, "server_resource_id"));
            attachments.add(attachment);
        }
        cursor.close();
        return attachments;
    }

    // ------------------------------------------------------------------ mentors

    /** 1 when the mentor is kept for the class (and not removed), else 0. */
    public int getMentorAvailable(int mentorId, String classId) {
        return Integer.parseInt(LearnerRecords.firstValue(db(), "select count(*) > 0 from t_student_and_mentor"
                + " where mentor_id = ? and class_id = ? and status != 2", new String[]{String.valueOf(mentorId), classId}, "0"));
    }

    /** The row id of the mentor kept for the class, the newest one. */
    public String getMaxMentorIdAfterInsert(int mentorId, String classId) {
        return LearnerRecords.firstValue(db(), "select max(id) from t_student_and_mentor where mentor_id = ? and class_id = ?",
                new String[]{String.valueOf(mentorId), classId}, "");
    }

    /** 1 when the subject is kept for the mentor, class and licence, else 0. */
    public int getMentorSubjectAvailable(int mentorId, int subjectId, String classId, String licenceId) {
        return Integer.parseInt(LearnerRecords.firstValue(db(), "select count(*) > 0 from t_student_and_mentor_subject"
                + " where mentor_id = ? and subject_id = ? and class_id = ? and license_id = ?",
                new String[]{String.valueOf(mentorId), String.valueOf(subjectId), classId, licenceId}, "0"));
    }

    public boolean addNewMentorData(ContentValues values, boolean replace, String licenceId) {
        return insert("t_student_and_mentor", values, replace, licenceId);
    }

    public boolean addNewMentorSubjectData(ContentValues values, boolean replace, String licenceId) {
        return insert("t_student_and_mentor_subject", values, replace, licenceId);
    }

    public boolean addNewMentorPaperData(ContentValues values, boolean replace, String licenceId) {
        return insert("t_mentor_paper_details", values, replace, licenceId);
    }

    public boolean addNewMentorQuestionPaperData(ContentValues values, boolean replace, String licenceId) {
        return insert("t_mentor_question_details", values, replace, null);
    }

    /** Removes the mentor from the class (status 2); how many rows changed. */
    public int getupdateMentorStatus(int mentorId, int classId) {
        ContentValues values = new ContentValues();
        values.put("status", 2);
        return db().update("t_student_and_mentor", values, "mentor_id = ? and class_id = ?",
                new String[]{String.valueOf(mentorId), String.valueOf(classId)});
    }

    /**
     * Inserts the row (under the licence where given and the values name none); with replace, a
     * row with the same key is overwritten.
     */
    private boolean insert(String table, ContentValues values, boolean replace, String licenceId) {
        if (licenceId != null && !values.containsKey("license_id")) {
            values.put("license_id", licenceId);
        }
        return db().insertWithOnConflict(table, null, values,
                replace ? SQLiteDatabase.CONFLICT_REPLACE : SQLiteDatabase.CONFLICT_NONE) != -1;
    }
}
