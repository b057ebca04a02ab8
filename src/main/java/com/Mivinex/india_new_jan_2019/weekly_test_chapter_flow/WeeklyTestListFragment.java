/*
 * Shows one subject's weekly test results in a fragment: a score card, a ring chart of correct,
 * incorrect and skipped answers, and up to two lists of tests. onCreateView inflates the layout
 * and calls setid, which binds the views and calls refreshData; that stores school and section ids
 * from preferences and starts WeekLyPaperList. That task posts a checksummed JSON request built by
 * submit_data_object_report, parses the reply into labels, the chart and two AttemptedTest lists,
 * then calls setView to attach adapters. Static flags and ids in PPUConstants, above all
 * isSchoolAdaptiveTest, choose the request shape, the reply keys read and which score views show.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.Easing;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.MPPointF;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PercentFormatter;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieChart;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieData;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieDataSet;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieEntry;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.adapter.AdapterFullSyllabusTestList;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.adapter.AdapterWeeklyTestList;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance serves one subject; its fields are filled once by setid and then rewritten by each
 * completed WeekLyPaperList run, so the views must be bound before any request finishes.
 */
public class WeeklyTestListFragment extends Fragment {
    /**
     * Shown in the performance heading as " - " plus this name; it stays null when the no-argument
     * constructor is used.
     */
    private String subject_name;
    /**
     * Subject id sent in the request body and checksum and handed to both adapters.
     */
    private String subject_id;
    private PieChart piechart_progress;
    private CardView detail_card;
    private Animation slide_up_new;
    private Animation slide_down;
    private LinearLayout test_card_layout;
    private TextView tvCountCorrect, tvCorrect, tvCountIncorrect, tvIncorrect, tvCountSkip, tvSkip, tvCountTestAttempted,
        tvTestAttempted, tvCountQuestion, tvQuestion, practice_text, full_syllabus_text;
    private ImageView ivSkipIcon, img_dialog;
    private LinearLayout ll_scoreCard;
    private TextView avg_perf_txt1, performance_txt;
    /**
     * Raw strings from the reply, kept across refreshes; a later reply that lacks a key leaves the
     * earlier value in place, and two of them are passed to the adapters.
     */
    private String nextStartDate = "", total_practice_test_taken = "",
        total_test_taken = "";
    /**
     * Raw count strings read by setQuestionCount, whose zero padding depends on their character
     * lengths; they start empty, so a reply without these keys still reaches the fallback branch
     * there.
     */
    private String correctValue = "", inCorrectValue = "",
        skippedValue = "";

    /**
     * Leaves subject name and id null and the pager position at 0.
     */
    public WeeklyTestListFragment() {

    }

    /**
     * Besides storing its arguments, this writes the subject code into the shared static
     * PPUConstants.pagerSubjectId, so the last instance built decides that value for every reader.
     */
    public WeeklyTestListFragment(String subject_name, String subjectCode, int viewPagerPos) {
        this.subject_name = subject_name;
        this.subject_id = subjectCode;
        PPUConstants.pagerSubjectId = subjectCode;
        this.viewPagerPos = viewPagerPos;
    }

    SharedPreferences pref;
    /**
     * allowed_test_count starts as "0" and is replaced only by non-adaptive replies; message is
     * never reassigned here and reaches the adapters empty.
     */
    String allowed_test_count = "0", message = "";
    /**
     * Non-full-syllabus tests in non-adaptive mode, or all tests in adaptive mode; replaced with a
     * fresh list at the start of every onPostExecute.
     */
    ArrayList<AttemptedTest> testAssignList = new ArrayList<>();
    RecyclerView rv_weekly_test;
    AdapterWeeklyTestList adapter_liveTest;
    /**
     * Tests whose is_paper_full_syllabus is "1"; stays empty in adaptive mode because that branch
     * never adds to it.
     */
    ArrayList<AttemptedTest> testAssignListFullSyllabus = new ArrayList<>();
    RecyclerView rv_full_syllabus_list;
    AdapterFullSyllabusTestList adapterFullSyllabusTestList;
    private TextView textView;
    View view;
    /**
     * Pager position from the constructor, passed on to both adapters; 0 when the no-argument
     * constructor is used.
     */
    int viewPagerPos = 0;
    NestedScrollView nestedscroll_weekly;
    /**
     * These three are read from preferences in refreshData and are sent only in adaptive requests,
     * so refreshData must run before the request body is built.
     */
    private String sectionId;
    private String schoolId;
    private String studentSection;

    // Orders tests by assign time, latest first
    public static Comparator<AttemptedTest> StringAscComparator = new Comparator<AttemptedTest>() {
        @Override
        public int compare(AttemptedTest fruitName1, AttemptedTest fruitName2) {
            return fruitName2.getPaper_assign_time().compareToIgnoreCase(fruitName1.getPaper_assign_time());
        }
    };

    /**
     * Inflates the layout and binds it; setid itself starts the first fetch, so the request begins
     * during view creation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.weekly_test, container, false);
        // pref has to be set before setid, because setid ends in refreshData, which reads it; any
        // failure here is printed and the view is still returned.
        try {
            pref = SharedPrefrences.getPreferences(getContext());
            setid(view);
            LogEm.e("EM", ":::::::Subject selected id::::" + PPUConstants.pagerSubjectId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Can be called again to reload; each call reads the ids fresh from preferences and starts a
     * new task, whose result replaces both lists and rebuilds the adapters.
     */
    public void refreshData(String subject_id) {
        schoolId = pref.getString(PPUConstants.USER_SCHOOL_ID, "");
        sectionId = pref.getString(PPUConstants.USER_SECTION_ID, "");
        studentSection = pref.getString(PPUConstants.USER_STUDENT_SECTION, "");

        new WeekLyPaperList(subject_id).execute();
    }

    /**
     * The response is kept in response1 rather than returned: doInBackground returns null, and
     * onPostExecute reads the field.
     */
    private class WeekLyPaperList extends AsyncTask<String, Void, String> {

        String response1 = "", subject_id = "";
        Dialog dialog;

        public WeekLyPaperList(String subject_id) {
            this.subject_id = subject_id;
        }

        /**
         * The progress dialog is created only while the fragment is attached to an activity;
         * otherwise dialog stays null.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (getActivity() != null) {
                dialog = Util.CustomIndoProgress(getActivity());
            }
        }

        /**
         * Runs off the main thread and only fetches; all parsing and view work waits for
         * onPostExecute.
         */
        @Override
        protected String doInBackground(String... strings) {
            // These static ids are written before the request is built because both the checksum
            // string and submit_data_object_report read them.
            PPUConstants.board_idd = pref.getString(PPUConstants.USER_BOARD_ID, "");
            PPUConstants.class_idd = pref.getString(PPUConstants.USER_CLASS_ID, "");

            String reportTestUrl;
            JSONObject submitDataJsonObject;

            // Adaptive mode puts the action and paper type "36" into the checksum string and posts
            // to a sub-path named after the action; the other mode posts to the base URL with
            // paper type "10", which is not part of its checksum string.
            if (PPUConstants.isSchoolAdaptiveTest) {
                // The checksum is the MD5 helper applied to a colon-joined string of user id,
                // student type "2", board, class, action, subject and salts, uppercased before
                // hashing.
                String dataMac = WebUtils.getMD5EncryptedString((pref.getString(PPUConstants.USERID, "") + ":2:" + PPUConstants.board_idd + ":" + PPUConstants.class_idd + ":"
                    + "school_adaptive_subject_papers:36:" + subject_id + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":CHECKSUM_SALT_PLACEHOLDER").toUpperCase());
                reportTestUrl = PPUConstants.WEEKLY_TEST_URL_V2 + "/" + "school_adaptive_subject_papers";
                submitDataJsonObject = submit_data_object_report(dataMac, pref.getString(PPUConstants.USERID, ""), "2",
                    "school_adaptive_subject_papers", "36", subject_id);
            } else {
                String dataMac = WebUtils.getMD5EncryptedString((pref.getString(PPUConstants.USERID, "") + ":2:" + PPUConstants.board_idd + ":" + PPUConstants.class_idd + ":"
                    + "previous_paper_list" + ":" + subject_id + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":CHECKSUM_SALT_PLACEHOLDER").toUpperCase());
                reportTestUrl = PPUConstants.WEEKLY_TEST_URL_V2;
                submitDataJsonObject = submit_data_object_report(dataMac, pref.getString(PPUConstants.USERID, ""), "2",
                    "previous_paper_list", "10", subject_id);
            }
            System.out.println("weekly url::::::::::: " + reportTestUrl);
            System.out.println("weekly_post_request:::::::::" + submitDataJsonObject);
            // The result is stored as-is; an empty or null result skips all parsing in
            // onPostExecute, but setView still runs with the freshly emptied lists.
            response1 = WebUtils.getPostResponce_dup(getContext(), submitDataJsonObject, reportTestUrl);
            System.out.println("weekly response11:::::::::::::: " + response1);

            return null;
        }

        /**
         * Parses the reply in a fixed order: counts and labels, the padded counts, the average
         * score, dates, the total question count, the chart, the test lists, then the
         * attempted-test label. Any exception, for example a non-numeric count that makes parseInt
         * throw, is printed and stops parsing at that point; setView still runs afterwards with
         * whatever lists were built.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            try {
                // The dialog is hidden and the card layout shown before parsing, so both happen
                // even when the reply is empty or fails to parse.
                Util.hideProgressDialog(dialog);
                test_card_layout.setVisibility(View.VISIBLE);
                // New lists, not clear(), so the adapters built on the previous run keep their old
                // lists until setView replaces them.
                testAssignList = new ArrayList<>();
                testAssignListFullSyllabus = new ArrayList<>();

                if (null != response1 && response1.length() > 0) {
                    JSONObject jsonObject_testReport = new JSONObject(response1);

                    // Local counts used for the chart and the total; they stay 0 for any key
                    // missing from the reply.
                    int correctCount = 0, incorrectCount = 0, skippedCount = 0, testAttemptedCount = 0,
                        totalQuestions = 0;

                    if (!PPUConstants.isSchoolAdaptiveTest) {
                        allowed_test_count = jsonObject_testReport.optString("allowed_test_count");
                    }

                    ll_scoreCard.setVisibility(View.VISIBLE);

                    // optString returns "" for a missing key, so the empty check also covers a
                    // missing or blank value; only then is the count parsed and the label chosen.
                    if (jsonObject_testReport.has("total_correct") &&
                        jsonObject_testReport.optString("total_correct") != null && !jsonObject_testReport.optString("total_correct").equalsIgnoreCase("")) {
                        correctCount = Integer.parseInt(jsonObject_testReport.optString("total_correct"));
                        // The label text depends on whether the count is greater than 1, so 0 and
                        // 1 get the same label.
                        if (correctCount > 1) {
                            tvCorrect.setText(Constants.correct_answer);
                        } else {
                            tvCorrect.setText(Constants.correct_answeres);
                        }
                        correctValue = jsonObject_testReport.optString("total_correct");
                    }
                    if (jsonObject_testReport.has("total_incorrect") &&
                        jsonObject_testReport.optString("total_incorrect") != null && !jsonObject_testReport.optString("total_incorrect").equalsIgnoreCase("")) {
                        incorrectCount = Integer.parseInt(jsonObject_testReport.optString("total_incorrect"));
                        if (incorrectCount > 1) {
                            tvIncorrect.setText(Constants.incorrect_answer_s);
                        } else {
                            tvIncorrect.setText(Constants.incorrect_answer);
                        }
                        inCorrectValue = jsonObject_testReport.optString("total_incorrect");
                    }
                    if (jsonObject_testReport.has("total_skipped") &&
                        jsonObject_testReport.optString("total_skipped") != null && !jsonObject_testReport.optString("total_skipped").equalsIgnoreCase("")) {
                        skippedCount = Integer.parseInt(jsonObject_testReport.optString("total_skipped"));
                        if (skippedCount > 1) {
                            tvSkip.setText(Constants.quesSkipped);
                        } else {
                            tvSkip.setText(Constants.SKIPPED_QUES);
                        }
                        skippedValue = jsonObject_testReport.optString("total_skipped");
                    }

                    // Must follow the three blocks above, because it pads the strings they just
                    // stored; its argument and return value are not used.
                    setQuestionCount("");

                    // When the key is missing the average text keeps its previous value; a blank
                    // value shows "0".
                    if (jsonObject_testReport.has("overall_score_percentage")) {
                        if (jsonObject_testReport.optString("overall_score_percentage") != null &&
                            !jsonObject_testReport.optString("overall_score_percentage").equalsIgnoreCase("")) {
                            String overallsuccess_per = "0";
                            try {
                                overallsuccess_per = jsonObject_testReport.optString("overall_score_percentage");
                                // The float is cast to int, which cuts off the fraction: "72.6"
                                // shows as 72 and "-0.5" as 0; if parsing fails the raw string is
                                // shown.
                                int overall_per = (int) (Float.parseFloat(overallsuccess_per));
                                avg_perf_txt1.setText(String.valueOf(overall_per));
                            } catch (Exception e) {
                                e.printStackTrace();
                                avg_perf_txt1.setText(overallsuccess_per);
                            }
                        } else {
                            avg_perf_txt1.setText("0");
                        }
                    }

                    // nextStartDate must be read before the not-attempted list is parsed, because
                    // each of those entries copies it.
                    if (jsonObject_testReport.has("next_week_start_date")) {
                        nextStartDate = jsonObject_testReport.optString("next_week_start_date");
                    }
                    if (jsonObject_testReport.has("total_practice_test_taken")) {
                        total_practice_test_taken = jsonObject_testReport.optString("total_practice_test_taken");
                    }
                    if (jsonObject_testReport.has("total_test_taken")) {
                        total_test_taken = jsonObject_testReport.optString("total_test_taken");
                    }

                    // Adaptive replies give the total directly; otherwise it is the sum of the
                    // three counts, for example 7 + 12 + 3 = 22.
                    if (PPUConstants.isSchoolAdaptiveTest) {
                        if (jsonObject_testReport.optString("total_questions") != null &&
                            !jsonObject_testReport.optString("total_questions").equalsIgnoreCase("")) {
                            totalQuestions = Integer.parseInt(jsonObject_testReport.optString("total_questions"));
                        }
                    } else {
                        totalQuestions = correctCount + incorrectCount + skippedCount;
                    }
                    // The plural label is used only for totals above 1, so 0 gets the singular.
                    if (totalQuestions > 1) {
                        tvQuestion.setText(" Total Questions");
                    } else {
                        tvQuestion.setText(" Total Question");
                    }

                    // Single-digit totals get a leading zero, but 0 itself does not: 5 shows "05",
                    // 0 shows "0" and 22 shows "22".
                    if (String.valueOf(totalQuestions).length() == 1) {
                        if (totalQuestions != 0) {
                            tvCountQuestion.setText("0" + totalQuestions);
                        } else {
                            tvCountQuestion.setText(String.valueOf(totalQuestions));
                        }
                    } else {
                        tvCountQuestion.setText(String.valueOf(totalQuestions));
                    }
                    // Counts are passed as strings; pieChartSetup checks each for "0" to decide
                    // between the grey placeholder and three slices.
                    pieChartSetup(String.valueOf(correctCount), String.valueOf(incorrectCount), String.valueOf(skippedCount));

                    // Adaptive mode reads only the "tests" array and puts every entry in
                    // testAssignList; the full-syllabus list stays empty.
                    if (PPUConstants.isSchoolAdaptiveTest) {
                        if (jsonObject_testReport.has("tests")) {
                            JSONArray jArr_testList = jsonObject_testReport.getJSONArray("tests");
                            if (null != jArr_testList && jArr_testList.length() > 0) {
                                for (int i = 0; i < jArr_testList.length(); i++) {
                                    JSONObject jsonObject = jArr_testList.getJSONObject(i);
                                    AttemptedTest attemptedTest = new AttemptedTest();
                                    attemptedTest.setAssign_auto_id(jsonObject.optString("assign_auto_id"));
                                    attemptedTest.setCategory_id(jsonObject.optString("category_id"));
                                    attemptedTest.setCategory_name(jsonObject.optString("category_name"));
                                    attemptedTest.setSubject_test_name(jsonObject.optString("subject_test_name"));
                                    attemptedTest.setErp_board_id(jsonObject.optString("erp_board_id"));
                                    attemptedTest.setPaper_id(jsonObject.optString("paper_id"));
                                    attemptedTest.setPaper_name(jsonObject.optString("paper_name"));
                                    attemptedTest.setPaper_assign_time(jsonObject.optString("paper_assign_time"));
                                    attemptedTest.setPaper_start_time(jsonObject.optString("paper_start_time"));
                                    attemptedTest.setPaper_end_time(jsonObject.optString("paper_end_time"));
                                    attemptedTest.setPaper_duration(jsonObject.optString("paper_duration"));
                                    attemptedTest.setAttempt_status(jsonObject.optString("attempt_status"));
                                    attemptedTest.setAttempt_status_id(jsonObject.optString("attempt_status_id"));
                                    attemptedTest.setMarks_obtained(jsonObject.optString("marks_obtained"));
                                    attemptedTest.setTotal_marks(jsonObject.optString("total_marks"));
                                    attemptedTest.setUser_paper_start_time(jsonObject.optString("user_paper_start_time"));
                                    attemptedTest.setUser_paper_end_time(jsonObject.optString("user_paper_end_time"));
                                    attemptedTest.setReport_display_time(jsonObject.optString("report_display_time"));
                                    attemptedTest.setIsAdaptiveTest(jsonObject.optString("isAdaptiveTest"));

                                    testAssignList.add(attemptedTest);
                                }
                            }
                        }
                    } else {
                        // Non-adaptive entries are read from two arrays, attempted first, and each
                        // entry is sent to one of the two lists by its is_paper_full_syllabus
                        // flag.
                        if (jsonObject_testReport.has("attempted_test_list")) {
                            JSONArray jArr_testList = jsonObject_testReport.getJSONArray("attempted_test_list");
                            if (null != jArr_testList && jArr_testList.length() > 0) {
                                for (int i = 0; i < jArr_testList.length(); i++) {
                                    JSONObject jsonObject = jArr_testList.getJSONObject(i);
                                    AttemptedTest attemptedTest = new AttemptedTest();
                                    attemptedTest.setIs_paper_full_syllabus(jsonObject.optString("is_paper_full_syllabus"));
                                    attemptedTest.setAssign_auto_id(jsonObject.optString("assign_auto_id"));
                                    attemptedTest.setCategory_id(jsonObject.optString("category_id"));
                                    attemptedTest.setCategory_name(jsonObject.optString("category_name"));
                                    attemptedTest.setSubject_test_name(jsonObject.optString("subject_test_name"));
                                    attemptedTest.setErp_board_id(jsonObject.optString("erp_board_id"));
                                    attemptedTest.setErp_class_id(jsonObject.optString("erp_class_id"));
                                    attemptedTest.setClass_name(jsonObject.optString("class_name"));
                                    attemptedTest.setPaper_id(jsonObject.optString("paper_id"));
                                    attemptedTest.setPaper_name(jsonObject.optString("paper_name"));
                                    attemptedTest.setPaper_assign_time(jsonObject.optString("paper_assign_time"));
                                    attemptedTest.setPaper_start_time(jsonObject.optString("paper_start_time"));
                                    attemptedTest.setPaper_end_time(jsonObject.optString("paper_end_time"));
                                    attemptedTest.setPaper_attampted_start_time(jsonObject.optString("paper_attampted_start_time"));
                                    attemptedTest.setPaper_attampted_end_time(jsonObject.optString("paper_attampted_end_time"));
                                    attemptedTest.setPaper_duration(jsonObject.optString("paper_duration"));
                                    attemptedTest.setSubject_icon(jsonObject.optString("subject_icon"));
                                    attemptedTest.setAttempt_status(jsonObject.optString("attempt_status"));
                                    attemptedTest.setAttempt_status_id(jsonObject.optString("attempt_status_id"));
                                    attemptedTest.setMarks(jsonObject.optString("marks"));
                                    attemptedTest.setMarks_obtained(jsonObject.optString("marks_obtained"));
                                    attemptedTest.setTotal_marks(jsonObject.optString("total_marks"));
                                    attemptedTest.setPaper_question_count(jsonObject.optString("paper_question_count"));
                                    attemptedTest.setChapter_list(jsonObject.optString("chapter_list"));

                                    // Only an exact "1" (case ignored) counts as full syllabus; a
                                    // missing flag reads as "" and sends the entry to the weekly
                                    // list.
                                    if (jsonObject.optString("is_paper_full_syllabus").equalsIgnoreCase("1")) {
                                        testAssignListFullSyllabus.add(attemptedTest);
                                    } else {
                                        testAssignList.add(attemptedTest);
                                    }

                                    // The attempted-test counter rises only for attempted entries
                                    // flagged full syllabus; for example, three such entries and
                                    // two others give 3.
                                    if ("1".equals(attemptedTest.getIs_paper_full_syllabus())) {
                                        testAttemptedCount++;
                                    }
                                }
                            }
                        }
                        // Runs after the attempted loop, so every not-attempted entry receives the
                        // finished attempted count and the next start date.
                        if (jsonObject_testReport.has("not_attempted_test_list")) {
                            JSONArray jArr_not_attampt_testList = jsonObject_testReport.getJSONArray("not_attempted_test_list");
                            if (null != jArr_not_attampt_testList && jArr_not_attampt_testList.length() > 0) {

                                for (int i = 0; i < jArr_not_attampt_testList.length(); i++) {
                                    JSONObject jsonObject = jArr_not_attampt_testList.getJSONObject(i);
                                    AttemptedTest attemptedTest = new AttemptedTest();
                                    attemptedTest.setAssign_auto_id(jsonObject.optString("assign_auto_id"));
                                    attemptedTest.setIs_paper_full_syllabus(jsonObject.optString("is_paper_full_syllabus"));
                                    attemptedTest.setCategory_id(jsonObject.optString("category_id"));
                                    attemptedTest.setCategory_name(jsonObject.optString("category_name"));
                                    attemptedTest.setSubject_test_name(jsonObject.optString("subject_test_name"));
                                    attemptedTest.setErp_board_id(jsonObject.optString("erp_board_id"));
                                    attemptedTest.setErp_class_id(jsonObject.optString("erp_class_id"));
                                    attemptedTest.setClass_name(jsonObject.optString("class_name"));
                                    attemptedTest.setPaper_id(jsonObject.optString("paper_id"));
                                    attemptedTest.setPaper_name(jsonObject.optString("paper_name"));
                                    attemptedTest.setTestAttemptedCount(testAttemptedCount);
                                    attemptedTest.setNextStartDate(nextStartDate);
                                    attemptedTest.setPaper_assign_time(jsonObject.optString("paper_assign_time"));
                                    attemptedTest.setPaper_start_time(jsonObject.optString("paper_start_time"));
                                    attemptedTest.setPaper_end_time(jsonObject.optString("paper_end_time"));
                                    attemptedTest.setPaper_duration(jsonObject.optString("paper_duration"));
                                    attemptedTest.setSubject_icon(jsonObject.optString("subject_icon"));
                                    attemptedTest.setAttempt_status(jsonObject.optString("attempt_status"));
                                    attemptedTest.setAttempt_status_id(jsonObject.optString("attempt_status_id"));
                                    attemptedTest.setMarks(jsonObject.optString("marks"));
                                    attemptedTest.setPaper_question_count(jsonObject.optString("paper_question_count"));
                                    attemptedTest.setChapter_list(jsonObject.optString("chapter_list"));

                                    if (jsonObject.optString("is_paper_full_syllabus").equalsIgnoreCase("1")) {
                                        testAssignListFullSyllabus.add(attemptedTest);
                                    } else {
                                        testAssignList.add(attemptedTest);
                                    }
                                }
                            }
                        }
                    }

                    // A count of 3 shows "03" with the plural label, 1 shows "01" with the
                    // singular, and 0 hides the number and shows "No Test Attempted"; adaptive
                    // mode never raises the count, so it always takes the 0 branch.
                    if (testAttemptedCount > 0) {
                        if (String.valueOf(testAttemptedCount).length() == 1) {
                            tvCountTestAttempted.setText("0" + testAttemptedCount);
                        } else {
                            tvCountTestAttempted.setText("" + testAttemptedCount);
                        }
                        if (testAttemptedCount > 1) {
                            tvTestAttempted.setText(" Tests Attempted");
                        } else {
                            tvTestAttempted.setText(" Test Attempted");
                        }
                        tvCountTestAttempted.setVisibility(View.VISIBLE);
                    } else {
                        tvTestAttempted.setText("No Test Attempted");
                        tvCountTestAttempted.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            setView();
        }

        /**
         * Shows the detail card with a fixed message and image, slides it in, and after 3000 ms
         * starts the slide-out and hides the card.
         */
        private void openBottomSheet() {

            detail_card.setVisibility(View.VISIBLE);
            textView = detail_card.findViewById(R.id.text_dialog);
            img_dialog = detail_card.findViewById(R.id.img_dialog);

            String text = "No test is scheduled in the current week."
                + " " +
                "Sit Back, relax and revise !" +
                "Click to view Analysis of previous tests taken.";
            textView.setText(text);
            img_dialog.setImageDrawable(getResources().getDrawable(R.drawable.ic_relax));

            slide_up_new = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(),
                    R.anim.slide_up_new);

            detail_card.startAnimation(slide_up_new);
            // The Handler is made on the main thread here, so the delayed hide also runs there.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    slide_down = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(),
                            R.anim.slideup_opp);

                    detail_card.startAnimation(slide_down);
                    detail_card.setVisibility(View.GONE);
                }
            }, 3000);
        }
    }

    /**
     * Rebuilds both lists from scratch each time: a section's header and list are shown only when
     * its list has entries, and each run creates a new layout manager and adapter.
     */
    private void setView() {

        if (null != testAssignList && testAssignList.size() > 0) {
            practice_text.setVisibility(View.VISIBLE);
            rv_weekly_test.setVisibility(View.VISIBLE);

            // Sorting by assign time is applied only in adaptive mode; non-adaptive lists keep
            // reply order, attempted entries first.
            if (PPUConstants.isSchoolAdaptiveTest) {
                Collections.sort(testAssignList, StringAscComparator);
            }

            // Nested scrolling is turned off so the list scrolls with the outer NestedScrollView
            // instead of on its own.
            rv_weekly_test.setNestedScrollingEnabled(false);
            rv_weekly_test.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            rv_weekly_test.setItemAnimator(new DefaultItemAnimator());
            // The adapter is given the fragment itself along with the counts, limits and subject
            // id from the last reply.
            adapter_liveTest = new AdapterWeeklyTestList(total_practice_test_taken, getActivity(), testAssignList,
                allowed_test_count, message, this, subject_id, viewPagerPos, total_test_taken);
            rv_weekly_test.setAdapter(adapter_liveTest);
            adapter_liveTest.notifyDataSetChanged();
        } else {
            practice_text.setVisibility(View.GONE);
            rv_weekly_test.setVisibility(View.GONE);
        }

        if (null != testAssignListFullSyllabus && testAssignListFullSyllabus.size() > 0) {
            full_syllabus_text.setVisibility(View.VISIBLE);
            rv_full_syllabus_list.setVisibility(View.VISIBLE);
            rv_full_syllabus_list.setNestedScrollingEnabled(false);
            rv_full_syllabus_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            rv_full_syllabus_list.setItemAnimator(new DefaultItemAnimator());
            adapterFullSyllabusTestList = new AdapterFullSyllabusTestList(getActivity(), testAssignListFullSyllabus,
                allowed_test_count, message, this, subject_id, viewPagerPos, total_test_taken);
            rv_full_syllabus_list.setAdapter(adapterFullSyllabusTestList);
            adapterFullSyllabusTestList.notifyDataSetChanged();
        } else {
            full_syllabus_text.setVisibility(View.GONE);
            rv_full_syllabus_list.setVisibility(View.GONE);
        }
    }

    /**
     * Binds every view the rest of the class uses, sets the headings and fonts, and ends by
     * starting the fetch; a null view skips everything, including the fetch.
     */
    private void setid(View v) {

        if (null != v) {
            test_card_layout = (LinearLayout) v.findViewById(R.id.test_card_layout);
            // The card layout stays hidden until onPostExecute makes it visible.
            test_card_layout.setVisibility(View.GONE);
            nestedscroll_weekly = (NestedScrollView) v.findViewById(R.id.nestedscroll_weekly);
            nestedscroll_weekly.scrollTo(0, 0);
            performance_txt = v.findViewById(R.id.performance_txt);
            rv_weekly_test = (RecyclerView) v.findViewById(R.id.rv_weekly_test);
            rv_full_syllabus_list = (RecyclerView) v.findViewById(R.id.rv_full_syllabus_list);
            full_syllabus_text = (TextView) v.findViewById(R.id.full_syllabus_text);
            practice_text = (TextView) v.findViewById(R.id.practice_text);
            detail_card = v.findViewById(R.id.detail_card);
            piechart_progress = v.findViewById(R.id.piechart_progress);

            // The heading is the shared performance text, " - " and the subject name, so a null
            // name shows as "null".
            performance_txt.setText(Constants.performance + " - " + subject_name);
            GenericFontManager.setFontFamily(getActivity(), performance_txt, 2);
            GenericFontManager.setFontFamily(getActivity(), practice_text, 2);
            GenericFontManager.setFontFamily(getActivity(), full_syllabus_text, 2);

            ivSkipIcon = v.findViewById(R.id.ivSkipIcon);
            tvCountSkip = v.findViewById(R.id.tvCountSkip);
            ll_scoreCard = v.findViewById(R.id.ll_scoreCard);
            tvSkip = v.findViewById(R.id.tvSkip);
            performance_txt.setText(Constants.performance + " - " + subject_name);
            GenericFontManager.setFontFamily(getActivity(), performance_txt, 1);
            LinearLayout li_skipped = (LinearLayout) v.findViewById(R.id.li_skipped);

            ll_scoreCard = v.findViewById(R.id.ll_scoreCard);
            // Adaptive mode has no skipped count, so the skip icon, number and label are hidden;
            // the flag is read only here, when the views are bound.
            if (PPUConstants.isSchoolAdaptiveTest) {
                ivSkipIcon.setVisibility(View.GONE);
                tvCountSkip.setVisibility(View.GONE);
                tvSkip.setVisibility(View.GONE);
            } else {
                ivSkipIcon.setVisibility(View.VISIBLE);
                tvCountSkip.setVisibility(View.VISIBLE);
                tvSkip.setVisibility(View.VISIBLE);
            }

            tvCountCorrect = v.findViewById(R.id.tvCountCorrect);
            GenericFontManager.setFontFamily(getActivity(), tvCountCorrect, 1);
            tvCorrect = v.findViewById(R.id.tvCorrect);
            tvCorrect.setSelected(true);

            tvCountIncorrect = v.findViewById(R.id.tvCountIncorrect);
            GenericFontManager.setFontFamily(getActivity(), tvCountIncorrect, 1);
            tvIncorrect = v.findViewById(R.id.tvIncorrect);
            tvIncorrect.setSelected(true);

            tvCountSkip = v.findViewById(R.id.tvCountSkip);
            GenericFontManager.setFontFamily(getActivity(), tvCountSkip, 1);
            tvSkip = v.findViewById(R.id.tvSkip);
            tvSkip.setSelected(true);

            tvCountTestAttempted = v.findViewById(R.id.tvCountTestAttempted);
            GenericFontManager.setFontFamily(getActivity(), tvCountTestAttempted, 1);
            tvTestAttempted = v.findViewById(R.id.tvTestAttempted);

            tvCountQuestion = v.findViewById(R.id.tvCountQuestion);
            GenericFontManager.setFontFamily(getActivity(), tvCountQuestion, 1);
            tvQuestion = v.findViewById(R.id.tvQuestion);

            avg_perf_txt1 = v.findViewById(R.id.avg_perf_txt1);

            TextView avg_perf_txt2 = v.findViewById(R.id.avg_perf_txt2);
            GenericFontManager.setFontFamily(getActivity(), avg_perf_txt2, 2);

            // Called last, after every view the task writes to has been bound; the task can finish
            // only after this point.
            refreshData(subject_id);

        }
    }

    /**
     * Shows the detail card with the shared no-test text, slides it in, and after 3000 ms starts
     * the slide-out and hides it; callers must wait until setid has bound detail_card.
     */
    public void openBottomSheet() {

        detail_card.setVisibility(View.VISIBLE);
        textView = detail_card.findViewById(R.id.text_dialog);
        img_dialog = detail_card.findViewById(R.id.img_dialog);

        String text = Constants.no_test_schedule_current_week;
        textView.setText(text);

        img_dialog.setImageDrawable(getResources().getDrawable(R.drawable.ic_relax));

        slide_up_new = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(),
                R.anim.slide_up_new);

        detail_card.startAnimation(slide_up_new);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                slide_down = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(),
                        R.anim.slideup_opp);

                detail_card.startAnimation(slide_down);
                detail_card.setVisibility(View.GONE);
            }
        }, 3000);
    }

    /**
     * Draws a thin ring: a 90 percent hole, values and labels off and no legend. Entry order and
     * color order must match: correct, incorrect, skipped. Any exception, such as a count string
     * that is not a number, is printed and the chart is left as it was.
     */
    private void pieChartSetup(String correctVal, String incorrectVal, String skippedVal) {
        try {

            piechart_progress.setUsePercentValues(true);
            piechart_progress.getDescription().setEnabled(false);
            piechart_progress.setExtraOffsets(0, 0, 0, 0);

            piechart_progress.setDragDecelerationFrictionCoef(0.95f);

            piechart_progress.setDrawCenterText(false);

            piechart_progress.setDrawHoleEnabled(true);
            piechart_progress.setHoleColor(Color.TRANSPARENT);

            piechart_progress.setTransparentCircleColor(Color.TRANSPARENT);
            piechart_progress.setTransparentCircleAlpha(110);

            piechart_progress.setHoleRadius(90f);
            piechart_progress.setRotation(270);
            piechart_progress.setTransparentCircleRadius(90f);

            piechart_progress.setDrawCenterText(false);

            piechart_progress.setRotationAngle(0);
            // enable rotation of the chart by touch
            piechart_progress.setRotationEnabled(true);
            piechart_progress.setHighlightPerTapEnabled(true);

            ArrayList<PieEntry> entries = new ArrayList<>();

            // When all three are "0" a single 100 entry is drawn so the ring is still a full
            // circle; otherwise the three counts become slices in proportion, for example 7, 12
            // and 3 of 22.
            if (correctVal.equalsIgnoreCase("0") && incorrectVal.equalsIgnoreCase("0") && skippedVal.equalsIgnoreCase("0")) {
                entries.add(new PieEntry(100));
            } else {
                entries.add(new PieEntry(Float.valueOf(correctVal)));
                entries.add(new PieEntry(Float.valueOf(incorrectVal)));
                entries.add(new PieEntry(Float.valueOf(skippedVal)));
            }

            PieDataSet dataSet = new PieDataSet(entries, "");

            dataSet.setDrawIcons(false);

            dataSet.setSliceSpace(3f);
            dataSet.setIconsOffset(new MPPointF(0, 40));
            dataSet.setSelectionShift(5f);

            ArrayList<Integer> colors = new ArrayList<Integer>();

            // The same all-zero test picks one grey color for the single placeholder slice;
            // otherwise three fixed colors follow the entry order.
            if (correctVal.equalsIgnoreCase("0") && incorrectVal.equalsIgnoreCase("0") && skippedVal.equalsIgnoreCase("0")) {
                colors.add(getResources().getColor(R.color.colorGray));
            } else {
                colors.add(Color.parseColor("#36f4ca"));
                colors.add(Color.parseColor("#ED5D6F"));
                colors.add(Color.parseColor("#979797"));
            }

            dataSet.setColors(colors);

            PieData data = new PieData(dataSet);
            data.setValueFormatter(new PercentFormatter());
            data.setDrawValues(false); //set values blank
            piechart_progress.setData(data);

            // undo all highlights
            piechart_progress.highlightValues(null);

            piechart_progress.invalidate();

            // Runs a 1400 ms vertical ease-in-out animation each time new data arrives.
            piechart_progress.animateY(1400, Easing.EaseInOutQuad);

            piechart_progress.getLegend().setEnabled(false);
            piechart_progress.setDrawEntryLabels(false);
            piechart_progress.setEntryLabelColor(Color.BLACK);

            piechart_progress.setEntryLabelTextSize(12f);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the request body; the mode flag chooses the id key, "user_id" or "student_id", and
     * which extra fields are sent. It also sets the shared PPUConstants.test_type_id to "01" on
     * every call, even in adaptive mode where that field is not sent. JSON errors are printed and
     * the partly built object is returned.
     */
    public JSONObject submit_data_object_report(String mac, String userId, String studentType, String action, String paperType, String subjectId) {

        PPUConstants.test_type_id = "01";
        JSONObject jsonObject = new JSONObject();
        try {
            if (PPUConstants.isSchoolAdaptiveTest) {
                jsonObject.put("user_id", userId);
            } else {
                jsonObject.put("student_id", userId);
            }
            jsonObject.put("student_type", studentType);
            jsonObject.put("board_id", PPUConstants.board_idd);
            jsonObject.put("class_id", PPUConstants.class_idd);
            jsonObject.put("subject_id", subjectId);
            jsonObject.put("action", action);

            // Adaptive requests carry the school, section and section name read in refreshData;
            // the other mode sends test type, language code and the user's subject list from
            // PPUConstants.
            if (PPUConstants.isSchoolAdaptiveTest) {
                jsonObject.put("school_id", schoolId);
                jsonObject.put("section_id", sectionId);
                jsonObject.put("section_name", studentSection);
            } else {
                jsonObject.put("test_type_id", PPUConstants.test_type_id);
                jsonObject.put("language_code", PPUConstants.languageCode_new);
                jsonObject.put("user_subject_list", PPUConstants.user_subect_list);
            }

            jsonObject.put("paper_type", paperType);
            // The checksum goes in as computed by the caller; the body itself is not hashed here.
            jsonObject.put("checksum", mac);
            System.out.println("weekly\u00a0jsonObject " + jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * Pads the three score counts to at least two digits based on their string lengths; only
     * listed combinations of lengths are padded, and every other case shows the raw strings. For
     * example, correct "7", incorrect "12", skipped "3" has lengths 1, 2, 1 and shows "07", "12",
     * "03".
     */
    private String setQuestionCount(String successRate) {

        // When all three are one digit, none is padded: "7", "2", "3" show as they are.
        if (correctValue.length() == 1 && inCorrectValue.length() == 1 && skippedValue.length() == 1) {
            tvCountSkip.setText(skippedValue);
            tvCountCorrect.setText(correctValue);
            tvCountIncorrect.setText(inCorrectValue);
        } else if (correctValue.length() == 1 && inCorrectValue.length() == 1 && skippedValue.length() == 2) {
            tvCountSkip.setText(skippedValue);
            tvCountCorrect.setText("0" + correctValue);
            tvCountIncorrect.setText("0" + inCorrectValue);
        } else if (correctValue.length() == 1 && inCorrectValue.length() == 2 && skippedValue.length() == 1) {
            tvCountSkip.setText("0" + skippedValue);
            tvCountCorrect.setText("0" + correctValue);
            tvCountIncorrect.setText(inCorrectValue);
        } else if (correctValue.length() == 2 && inCorrectValue.length() == 1 && skippedValue.length() == 1) {
            tvCountSkip.setText("0" + skippedValue);
            tvCountCorrect.setText(correctValue);
            tvCountIncorrect.setText("0" + inCorrectValue);
        } else if (correctValue.length() == 2 && inCorrectValue.length() == 2 && skippedValue.length() == 1) {
            tvCountSkip.setText("0" + skippedValue);
            tvCountCorrect.setText(correctValue);
            tvCountIncorrect.setText(inCorrectValue);
        } else if (correctValue.length() == 2 && inCorrectValue.length() == 1 && skippedValue.length() == 2) {
            tvCountSkip.setText(skippedValue);
            tvCountCorrect.setText(correctValue);
            tvCountIncorrect.setText("0" + inCorrectValue);
        } else if (correctValue.length() == 1 && inCorrectValue.length() == 2 && skippedValue.length() == 2) {
            tvCountSkip.setText(skippedValue);
            tvCountCorrect.setText("0" + correctValue);
            tvCountIncorrect.setText(inCorrectValue);
        } else if (correctValue.length() == 3 && inCorrectValue.length() == 2 && skippedValue.length() == 1) {
            tvCountSkip.setText("0" + skippedValue);
            tvCountCorrect.setText(correctValue);
            tvCountIncorrect.setText(inCorrectValue);
        } else if (correctValue.length() == 3 && inCorrectValue.length() == 1 && skippedValue.length() == 1) {
            tvCountSkip.setText("0" + skippedValue);
            tvCountCorrect.setText(correctValue);
            tvCountIncorrect.setText("0" + inCorrectValue);
        } else if (correctValue.length() == 3 && inCorrectValue.length() == 1 && skippedValue.length() == 2) {
            tvCountSkip.setText(skippedValue);
            tvCountCorrect.setText(correctValue);
            tvCountIncorrect.setText("0" + inCorrectValue);
        } else if (correctValue.length() == 3 && inCorrectValue.length() == 3 && skippedValue.length() == 1) {
            tvCountSkip.setText("0" + skippedValue);
            tvCountCorrect.setText(correctValue);
            tvCountIncorrect.setText("0" + inCorrectValue);
        } else if (correctValue.length() == 1 && inCorrectValue.length() == 3 && skippedValue.length() == 1) {
            tvCountSkip.setText("0" + skippedValue);
            tvCountCorrect.setText("0" + correctValue);
            tvCountIncorrect.setText(inCorrectValue);
        } else if (correctValue.length() == 2 && inCorrectValue.length() == 3 && skippedValue.length() == 1) {
            tvCountSkip.setText("0" + skippedValue);
            tvCountCorrect.setText(correctValue);
            tvCountIncorrect.setText(inCorrectValue);
        } else if (correctValue.length() == 1 && inCorrectValue.length() == 3 && skippedValue.length() == 3) {
            tvCountSkip.setText(skippedValue);
            tvCountCorrect.setText("0" + correctValue);
            tvCountIncorrect.setText(inCorrectValue);
        } else if (correctValue.length() == 1 && inCorrectValue.length() == 1 && skippedValue.length() == 3) {
            tvCountSkip.setText(skippedValue);
            tvCountCorrect.setText("0" + correctValue);
            tvCountIncorrect.setText("0" + inCorrectValue);
        } else {
            tvCountSkip.setText(skippedValue);
            tvCountCorrect.setText(correctValue);
            tvCountIncorrect.setText(inCorrectValue);
        }

        // Always returns an empty string.
        String unSuccess = "";

        return unSuccess;

    }
}
