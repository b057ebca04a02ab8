package com.mellaren.sun.mivinex.db;

import android.content.Context;
import android.database.Cursor;

import com.com.em.db.LoliPopCommentsDataSource;
import com.mellaren.sun.mivinex.db.beans.SchedulerCalenderBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * The scheduler's data source on the local backup database (emtabletDb.db): the tablet engine's
 * LoliPopCommentsDataSource, with the reads that return this package's beans.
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

    public LoliPopCommentDataSource(Context context) {
        super(context);
    }

    public LoliPopCommentDataSource(Context context, DataPassListener listener) {
        super(context);
        this.listener = listener;
    }

    public LoliPopCommentDataSource(Context context, String name, String desc) {
        super(context, name, desc);
    }

    /**
     * Today's lesson plans of the licence that start exactly at planTime (HH:mm); deleted plans
     * (status 5) are left out. The super subject is the third rack of the plan's parent path ("" when
     * the path is shorter or the rack is not in this database).
     */
    public ArrayList<SchedulerCalenderBean> getScheduleAllDataDeatailsFromDateANDTime(String licenceId, String planTime) {
        ArrayList<SchedulerCalenderBean> schedules = new ArrayList<SchedulerCalenderBean>();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Cursor cursor = database.rawQuery("select * from t_lesson_plan where license_id = ? and plan_date = Date(?)"
                + " and plan_time = ? and status != 5", new String[]{licenceId, today, planTime});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String rackId = cursor.getString(cursor.getColumnIndex("subject_rack_id"));
            String[] parentPath = getParentPath(rackId).split(",");
            SchedulerCalenderBean bean = new SchedulerCalenderBean();
            bean.setSuperSubjectName(parentPath.length > 2 ? getSubjectName(parentPath[2]) : "");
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
}
