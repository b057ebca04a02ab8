/*
 * Shows a student's MCQ test report. One background request fetches subject, chapter, revision and
 * timing data, and the main thread turns it into text, progress bars, dials and horizontal lists.
 * onCreate binds every view in initView, which also starts getQuickReportTask, and then applies
 * fonts. The task's onPostExecute builds subjectWiseProgressList, writes the summary values and
 * calls setAdapters, which fills the subject list and selects the first subject through
 * onSubjectChange. onSubjectChange swaps in the chapter and revise-chapter lists stored on the
 * chosen subject during parsing. A session-out response instead opens a non-cancelable
 * SessionFragment, guarded by a static flag.
 */
package com.Mivinex.india_new_jan_2019.snap;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Adapters.MCQReportsAdapter;
import com.Mivinex.Sysavan.Adapters.QuickReportsAdapter;
import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.StringHandler;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.ChangeChapterComlete;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.Revised_Quick_Adapter;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.Revised_Weekly_QuickRevised_Chapter_Adapter;
import com.Mivinex.indonesia.report.bean.mcqreport.ChapterReport;
import com.Mivinex.indonesia.report.bean.mcqreport.SubjectWiseProgress;
import com.Mivinex.indonesia.report.bean.weeklyreport.Evaluation;
import com.Mivinex.indonesia.report.bean.weeklyreport.ReviseChapter;
import com.Mivinex.indonesia.report.bean.weeklyreport.Topic;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.github.lzyzsd.circleprogress.DonutProgress;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the back-button click listener and as the ChangeChapterComlete callback target. That
 * interface supplies onSubjectChange, which setAdapters also calls directly for the first subject.
 */
public class MCQSmaReportsActivity extends AppCompatActivity implements View.OnClickListener , ChangeChapterComlete {
    /**
     * Progress dialog shared by the task's two main-thread callbacks: created in onPreExecute and
     * hidden at the start of onPostExecute.
     */
    private Dialog dialog;
    private ImageView back_btn;
    RecyclerView rv_revised, rv_revisedChapter, rv_revisedConcept;
    TextView txt1_100, txt1_80, txt1_60, txt1_40, txt1_20, txt1_0, chaptersAxis;
    private TextView revised_chapter;
    private TextView subjectWise;
    private TextView chapterWise;
    private TextView chapterWiseSubjectName;
    private TextView revised_chapter1;
    TextView revised_chapterWise;
    private TextView tvChapterWiseAnalysis;
    private TextView tvQuestionWiseAnalysis;
    private TextView tvDifficultyWiseAnalysis;
    private TextView tvEvaluation;
    private TextView tvAnswerSpeed;
    private TextView tvTimeTaken;
    private TextView tvNotTakenTest;
    private TextView tvAccuracyValue;
    private TextView tvTimeSpeedValue;
    RecyclerView rv_revised1;
    TextView overallRank;
    private TextView tvRankAmongstPeers;
    /**
     * Rebuilt on each onPostExecute. It holds one entry per subject whose chapter_report array is
     * non-empty, and onSubjectChange reads it by position.
     */
    List<SubjectWiseProgress> subjectWiseProgressList;
    /**
     * Serves as a scratch list during parsing, with a new list for each subject, and is then
     * repointed by onSubjectChange to the selected subject's chapters.
     */
    List<ChapterReport> chapterWiseProgressList;
    /**
     * Same pattern as chapterWiseProgressList: a new list per subject while parsing, later
     * repointed to the selected subject's revise chapters.
     */
    List<ReviseChapter> rewiseChapterList;
    RevisedSubjectAdapter subjectAdapter;
    LinearLayoutManager mLayoutManager;
    QuickReportsAdapter mAdapter;
    Revised_Weekly_QuickRevised_Chapter_Adapter adapter2;
    MCQReportsAdapter adapter1;
    Revised_Quick_Adapter adapter;
    TextView subjectsAxis;
    String boardId = "0";
    String classId = "0";
    String chapter_id = "0";
    String subject_id = "0";
    String topic_id = "0";
    String user_id = "";
    private TextView correctAnswer;
    private TextView totalCorrectAnswer;
    TextView total_score_text;
    TextView score, score2, txt_100, txt_80, txt_60, txt_40, txt_20, txt_0;
    private TextView txt_accuracy;
    /**
     * Assigned in initView before the task starts, because doInBackground reads the user, class
     * and board ids from it on the background thread.
     */
    SharedPreferences pref;
    int accuracyPercentage = 0;
    TextView txt_msg, txt_msg2;
    /**
     * progressAccuracy is filled from the average time taken and ccc from the average answer
     * speed, both scaled by 3.60 in onPostExecute.
     */
    private DonutProgress progressAccuracy, ccc;
    private TextView txtHeader;
    private TextView tvNoData;
    private TextView tvAccuracy;
    private TextView tvDifficult;
    private TextView tvMedium;
    /**
     * Both meter images are given a static rotation derived from the evaluation values and then
     * run the rotate_clockwise animation.
     */
    ImageView ivAccuracyMeter;
    ImageView ivTimeSpeedMeter;
    TextView tvAccuracyLabel;
    TextView tvTimeSpeedLabel;
    TextView tvMCQReportEvalutionLabel;
    /**
     * Set to the rounded overall_average_percentage, for example 72.6 becomes 73.
     */
    ProgressBar progress_your_score;
    RecyclerView chart1, rv_chapter_wise;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during orientation, layout or view setup is printed and swallowed, so the
        // activity stays open even if setup stops part way.
        try {
            Util.setOrientation(this);
            setContentView(R.layout.activity_mcq_reports);
            new PreventScreenCapture(this);
            // initView must run before Setfont because Setfont styles the views it binds. The
            // request started inside initView cannot update the UI before onCreate returns, since
            // onPostExecute is posted to the main thread.
            initView();
            Setfont();


        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Binds every view by id and sets the fixed header and graph titles from Constants, then
     * starts the report request. This is the only place the task is executed, so the report loads
     * once per onCreate.
     */
    private void initView() {
        subjectsAxis=findViewById(R.id.subject_wise_x_axis_txt);
        chaptersAxis=findViewById(R.id.chapter_wise_x_axis_txt);
        back_btn = findViewById(R.id.img_back);
        rv_revised = findViewById(R.id.rv_revised);
        back_btn.setOnClickListener(this);
        rv_revisedChapter = findViewById(R.id.rv_revisedChapter);
        rv_revisedConcept = findViewById(R.id.rv_revisedConcept);
        revised_chapter = findViewById(R.id.revised_chapter);
        subjectWise = findViewById(R.id.subjectWise);
        txt_accuracy = findViewById(R.id.txt_accuracy);
        chapterWise = findViewById(R.id.chapterWise);
        tvAccuracyValue = findViewById(R.id.tvAccuracyValue);
        tvTimeSpeedValue = findViewById(R.id.tvTimeSpeedValue);
        rv_revised1 = findViewById(R.id.rv_revised1);
        txtHeader = findViewById(R.id.txtHeader);
        ivAccuracyMeter = findViewById(R.id.ivAccuracyMeter);
        ivTimeSpeedMeter = findViewById(R.id.ivTimeSpeedMeter);
        txtHeader.setText(Constants.mcq_test_report);
        overallRank = findViewById(R.id.overallRank);
        tvRankAmongstPeers = findViewById(R.id.tvRankAmongstPeers);
        correctAnswer = findViewById(R.id.correctAnswer);
        revised_chapter1 = findViewById(R.id.revised_chapter1);
        chapterWiseSubjectName = findViewById(R.id.chapterWiseSubjectName);
        txt_msg = findViewById(R.id.txt_msg);
        txt_msg2 = findViewById(R.id.txt_msg2);
        progressAccuracy = findViewById(R.id.progressAccuracy);
        ccc = findViewById(R.id.ccc);
        tvNoData = findViewById(R.id.tvNoData);
        // tvNoData gets its text only here. onSubjectChange later just toggles its visibility
        // against rv_revised1.
        tvNoData.setText(Constants.no_chapter_assigned_for_revision);
        progress_your_score = findViewById(R.id.progress_your_score);
        totalCorrectAnswer = findViewById(R.id.totalCorrectAnswer);
        total_score_text = findViewById(R.id.total_score_text);
        score = findViewById(R.id.score);
        score2 = findViewById(R.id.score2);
        txt_100 = findViewById(R.id.txt_100);
        txt_80 = findViewById(R.id.txt_80);
        txt_60 = findViewById(R.id.txt_60);
        txt_40 = findViewById(R.id.txt_40);
        txt_20 = findViewById(R.id.txt_20);
        txt_0 = findViewById(R.id.txt_0);
        txt1_100 = findViewById(R.id.txt1_100);
        txt1_80 = findViewById(R.id.txt1_80);
        txt1_60 = findViewById(R.id.txt1_60);
        txt1_40 = findViewById(R.id.txt1_40);
        txt1_20 = findViewById(R.id.txt1_20);
        txt1_0 = findViewById(R.id.txt1_0);
        revised_chapterWise = findViewById(R.id.revised_chapterWise);
        tvMCQReportEvalutionLabel = findViewById(R.id.tvMCQReportEvalutionLabel);
        tvAccuracyLabel = findViewById(R.id.tvAccuracyLabel);
        tvTimeSpeedLabel = findViewById(R.id.tvTimeSpeedLabel);
        revised_chapter.setText(Constants.Achievement_Graph);
        subjectWise.setText(Constants.Subject_Wise_Graph);
        chapterWise.setText(Constants.Chapter_Wise_Graph);
        // Must come before the task executes, because doInBackground builds both the checksum and
        // the query from these preferences.
        pref = SharedPrefrences.getPreferences(this);
        getQuickReportTask quickReportTask = new getQuickReportTask();
        // onPreExecute runs synchronously inside execute, so the progress dialog appears before
        // initView returns.
        quickReportTask.execute();
    }

    /**
     * Applies GenericFontManager styling to views bound in initView, each with one of the indices
     * 1, 2 or 3 passed straight through. It would receive unbound fields if called before
     * initView.
     */
    private void Setfont() {
        GenericFontManager.setFontFamily(getBaseContext(), tvRankAmongstPeers, 1);
        GenericFontManager.setFontFamily(getBaseContext(), overallRank, 2);
        GenericFontManager.setFontFamily(getBaseContext(),txt_msg, 1);
        GenericFontManager.setFontFamily(getBaseContext(),txt_msg2, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txt_accuracy, 2);
        GenericFontManager.setFontFamily(getBaseContext(), correctAnswer, 1);
        GenericFontManager.setFontFamily(getBaseContext(), total_score_text, 3);
        GenericFontManager.setFontFamily(getBaseContext(), totalCorrectAnswer, 2);
        GenericFontManager.setFontFamily(getBaseContext(), revised_chapter, 1);
        GenericFontManager.setFontFamily(getBaseContext(), subjectWise, 2);
        GenericFontManager.setFontFamily(getBaseContext(), score, 1);
        GenericFontManager.setFontFamily(getBaseContext(), score2, 1);
        GenericFontManager.setFontFamily(getBaseContext(), subjectsAxis, 1);
        GenericFontManager.setFontFamily(getBaseContext(), chaptersAxis, 1);

        GenericFontManager.setFontFamily(getBaseContext(), txt_100, 3);
        GenericFontManager.setFontFamily(getBaseContext(), tvNoData, 3);
        GenericFontManager.setFontFamily(getBaseContext(), txt_80, 3);
        GenericFontManager.setFontFamily(getBaseContext(), txt_60, 3);
        GenericFontManager.setFontFamily(getBaseContext(), txt_40, 3);
        GenericFontManager.setFontFamily(getBaseContext(), txt_20, 3);
        GenericFontManager.setFontFamily(getBaseContext(), txt_0, 3);
        GenericFontManager.setFontFamily(getBaseContext(), revised_chapterWise, 1);
        GenericFontManager.setFontFamily(getBaseContext(), chapterWise, 2);
        GenericFontManager.setFontFamily(getBaseContext(), chapterWiseSubjectName, 2);


        GenericFontManager.setFontFamily(getBaseContext(), txt1_100, 3);
        GenericFontManager.setFontFamily(getBaseContext(), txt1_80, 3);
        GenericFontManager.setFontFamily(getBaseContext(), txt1_60, 3);
        GenericFontManager.setFontFamily(getBaseContext(), txt1_40, 3);
        GenericFontManager.setFontFamily(getBaseContext(), txt1_20, 3);
        GenericFontManager.setFontFamily(getBaseContext(), txt1_0, 3);
        GenericFontManager.setFontFamily(getBaseContext(), revised_chapter1, 1);
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQReportEvalutionLabel, 1);
        GenericFontManager.setFontFamily(getBaseContext(), tvAccuracyLabel, 3);
        GenericFontManager.setFontFamily(getBaseContext(), tvAccuracyValue, 1);
        GenericFontManager.setFontFamily(getBaseContext(), tvTimeSpeedLabel, 3);
        GenericFontManager.setFontFamily(getBaseContext(), tvTimeSpeedValue, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txtHeader, 2);
    }

    /**
     * Starts the rotate_clockwise view animation on top of whatever static rotation was set just
     * before. The animation is loaded with the application context.
     */
    private void addAnimation(ImageView view) {
        view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise));
    }


    /**
     * Fetches the report off the main thread and does all parsing and view updates in
     * onPostExecute. topic and evaluation are fresh holders created per post-execute run.
     */
    private class getQuickReportTask extends AsyncTask<String, Void, String> {
        /**
         * A value left null means the server sent no evaluation object or an empty string. The
         * display steps below check for null before parsing.
         */
        public Evaluation evaluation;
        String response;
        /**
         * Only the rank among peers is stored here; it decides the Overall Rank text.
         */
        public Topic topic;

        @Override
        protected String doInBackground(String... strings) {
            try {
                // Joins the same values the URL sends (user id, class id, the new-app flag, report
                // type, api key, board id) in the same order, separated by colons, with
                // PPUConstants.SALT appended last.
                String checkSum = pref.getString(PPUConstants.USERID, "") + ":" + pref.getString(PPUConstants.USER_CLASS_ID, "") + ":" + "1" + ":" + "mcq_test_report" + ":" + "API_KEY_PLACEHOLDER" + ":" + pref.getString(PPUConstants.USER_BOARD_ID, "") + ":" + PPUConstants.SALT;
                // The server receives only this digest as the checksum parameter, never the salted
                // string itself.
                String MD5Checksum = WebUtils.getMD5EncryptedString(checkSum);
                // The configured domain is switched from the v1.0 to the v1.1 API path before the
                // endpoint name and query are appended.
                String url = PPUConstants.Fetch_domainname(MCQSmaReportsActivity.this).replace("/api/v1.0/", "/api/v1.1/") + "subjectwiseprogressreportindo?user_id=" + pref.getString(PPUConstants.USERID, "") + "&class_id=" + pref.getString(PPUConstants.USER_CLASS_ID, "") + "&is_new_app=" + "1" + "&report_type=" + "mcq_test_report" + "&apikey=" + "API_KEY_PLACEHOLDER" + "&board_id=" + pref.getString(PPUConstants.USER_BOARD_ID, "") + "&checksum=" + MD5Checksum;
                Log.e("learn_url", "learn url:::::::::::" + url);
                HttpConnector httpConnector = new HttpConnector(url.trim());
                // If fetchData throws, response stays null, because each task instance starts with
                // a null field, and null is what gets returned.
                response = httpConnector.fetchData(MCQSmaReportsActivity.this, "", "");
                Log.e("response", " :::::::::::" + response);
                // validates that the response is a JSON object
                new JSONObject(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The raw string is returned even when the JSON check fails, and onPostExecute parses
            // it again itself.
            return response;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = Util.CustomIndoProgress(MCQSmaReportsActivity.this);
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // Reset before any parsing, so a second run never appends to the previous
                // subjects.
                subjectWiseProgressList = new ArrayList<>();
                // Hidden before parsing begins, so a parse failure later in this method does not
                // leave the dialog showing.
                Util.hideProgressDialog(dialog);
                Log.e("result", "ALEX result:::::::::::" + result);
                topic = new Topic();
                evaluation = new Evaluation();
                JSONObject jsonResponse = null;
                try {
                    jsonResponse = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // optString turns a numeric status into text, so both 1 and "1" match. Any other
                // status falls through to the session-out check.
                if (jsonResponse.has("status") && !jsonResponse.isNull("status") && jsonResponse.optString("status").equalsIgnoreCase("1")) {

                    JSONObject dataObj = jsonResponse.optJSONObject("data");

                    // optString yields an empty string when the key is missing, which the rank
                    // display later treats as not applicable.
                    String rankAmongPeers = dataObj.optString("rank_among_peers");
                    topic.setRankAmongPeers(rankAmongPeers);
                    JSONArray subjectArray = dataObj.optJSONArray("subject_wise_progress");
                    if (subjectArray != null) {
                        // With a missing or empty subject array, none of the totals, rank or
                        // evaluation values below are written. setAdapters still runs, with an
                        // empty list.
                        if (subjectArray.length() > 0) {
                            for (int i = 0; i < subjectArray.length(); i++) {
                                JSONObject sunJects = null;
                                try {
                                    sunJects = subjectArray.getJSONObject(i);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                SubjectWiseProgress subjectWiseProgress = new SubjectWiseProgress();
                                subjectWiseProgress.setSubjectId(sunJects.optString("subject_id"));
                                subjectWiseProgress.setSubjectName(sunJects.optString("subject_name"));
                                subjectWiseProgress.setScore(sunJects.optString("score"));
                                JSONArray chapterArray = sunJects.optJSONArray("chapter_report");
                                // A subject is added to subjectWiseProgressList only inside this
                                // branch. Subjects with no chapter_report entries are dropped, and
                                // their revise_chapters are never read.
                                if (chapterArray != null && chapterArray.length() > 0) {
                                    // A new list for each subject, so no two subjects share a
                                    // chapter list.
                                    chapterWiseProgressList = new ArrayList<>();
                                    for (int j = 0; j < chapterArray.length(); j++) {
                                        JSONObject chapters = chapterArray.optJSONObject(j);
                                        ChapterReport chapterReport = new ChapterReport();
                                        chapterReport.setChapterId(chapters.optString("chapter_id"));
                                        chapterReport.setChapterName(chapters.optString("chapter_name"));
                                        // The server keys contain a space, as in "level 1", so
                                        // they must be spelled exactly this way.
                                        chapterReport.setLevel_one(chapters.optString("level 1"));
                                        chapterReport.setLevel_two(chapters.optString("level 2"));
                                        chapterReport.setLevel_three(chapters.optString("level 3"));
                                        chapterWiseProgressList.add(chapterReport);
                                        // The same list reference is set on every pass, so after
                                        // the loop the subject holds all of its chapters.
                                        subjectWiseProgress.setChapterReport(chapterWiseProgressList);
                                    }
                                    JSONArray conceptsArray = sunJects.optJSONArray("revise_chapters");
                                    if (conceptsArray != null) {
                                        if (conceptsArray.length() > 0) {
                                            // Created per subject for the same reason as the
                                            // chapter list. A subject without revise_chapters
                                            // keeps a null list, which onSubjectChange shows as no
                                            // data.
                                            rewiseChapterList = new ArrayList<>();
                                            for (int k = 0; k < conceptsArray.length(); k++) {
                                                JSONObject conceptObj = conceptsArray.optJSONObject(k);
                                                ReviseChapter concepts = new ReviseChapter();
                                                concepts.setChapterId(conceptObj.optString("chapter_id"));
                                                concepts.setChapterName(conceptObj.optString("chapter_name"));
                                                concepts.setProgress(conceptObj.optString("progress"));
                                                concepts.setBoard_id(conceptObj.optString("board_id"));
                                                concepts.setBoard_name(conceptObj.optString("board_name"));
                                                concepts.setSubject_id(conceptObj.optString("subject_id"));
                                                concepts.setSubject_name(conceptObj.optString("subject_name"));
                                                concepts.setIdeal_time(conceptObj.optString("ideal_time"));
                                                concepts.setTime_taken(conceptObj.optString("time_taken"));
                                                rewiseChapterList.add(concepts);
                                                subjectWiseProgress.setReviseChapters(rewiseChapterList);
                                            }
                                        }
                                    }
                                    // Added once per subject after its chapters and revise
                                    // chapters are attached.
                                    subjectWiseProgressList.add(subjectWiseProgress);
                                }
                            }
                            // These summary values come from the data object, not from any
                            // subject, so they are written once after the loop.
                            totalCorrectAnswer.setText(dataObj.optString("total_correct_answers"));
                            // The text shows the server string as it is, for example "72.6%",
                            // while the progress bar below uses the parsed number.
                            txt_accuracy.setText(dataObj.optString("overall_average_percentage") + "%");
                            // A missing or non-numeric percentage is read as 0, so the rest of
                            // this block still runs.
                            Float percentage = (float) dataObj.optDouble("overall_average_percentage", 0);
                            progress_your_score.setProgress(Math.round(percentage));
                            // An empty or missing rank shows the not-applicable resource string
                            // after the "Overall Rank: " prefix.
                            if (StringHandler.isStringEmptyOrNull(topic.getRankAmongPeers())) {
                                overallRank.setText("Overall Rank: " + getResources().getString(R.string.string_not_applicable));
                            } else {
                                overallRank.setText("Overall Rank: " + topic.getRankAmongPeers());
                            }
                            // Without an evaluation object both holder values stay null, so
                            // neither the timing texts nor the dials are updated.
                            JSONObject evaluationObj = dataObj.optJSONObject("evaluation");
                            if (evaluationObj != null) {
                                String answerSpeed = evaluationObj.optString("average_answer_speed");
                                String timeTaken = evaluationObj.optString("average_time_taken");
                                // Mapping an empty string to null lets one null check stand for
                                // both a missing key and an empty value.
                                evaluation.setAverageAnswerSpeed(answerSpeed.isEmpty() ? null : answerSpeed);
                                evaluation.setAverageTimeTaken(timeTaken.isEmpty() ? null : timeTaken);
                            }
                            int avgRightTimeHrs = 0;
                            int avgRightTimeMins = 0;
                            int avgCorrectTimeSec = 0;
                            // Both timing texts are written only when an answer speed is present.
                            // A time taken with no answer speed is never displayed.
                            if (evaluation.getAverageAnswerSpeed() != null) {
                                int avgCorrectTimeMins;
                                if (evaluation.getAverageTimeTaken() != null) {
                                    String avgCorrectTime = evaluation.getAverageTimeTaken();
                                    // The dot is escaped because split takes a regular expression,
                                    // where a bare dot would match every character.
                                    String[] avgCorrectTimeArray_te = avgCorrectTime.split("\\.");
                                    if (avgCorrectTimeArray_te.length > 1) {
                                        // For "2.30" the minutes are 2 and the seconds part is
                                        // 0.30 × 60 = 18.
                                        avgCorrectTimeMins = (int) Float.parseFloat(avgCorrectTimeArray_te[0]);
                                        // decimal part of the minutes is scaled to seconds
                                        float min = Float.parseFloat("0." + avgCorrectTimeArray_te[1]);
                                        // The digits after the dot are read as a decimal fraction,
                                        // not as seconds: "2.05" gives 0.05 × 60 = 3 and "2.5"
                                        // gives 30.
                                        avgCorrectTimeSec = (int) (min * 60);
                                    } else {
                                        if (avgCorrectTimeArray_te.length > 0) {
                                            // A whole number such as "3" gives 3 minutes, and the
                                            // seconds stay at their initial 0.
                                            avgCorrectTimeMins = (int) Float.parseFloat(avgCorrectTimeArray_te[0]);
                                        } else {
                                            avgCorrectTimeMins = 0;
                                        }
                                    }
                                } else {
                                    avgCorrectTimeMins = 0;
                                }
                                // When the minutes part is zero only seconds are shown, so "0.50"
                                // becomes "30 Seconds".
                                if (avgCorrectTimeMins != 0) {
                                    tvAccuracyValue.setText(avgCorrectTimeMins + " " + Constants.min_text + " " + avgCorrectTimeSec + " " + "Sec");
                                } else {
                                    tvAccuracyValue.setText(avgCorrectTimeSec + " Seconds");
                                }
                                if (evaluation.getAverageAnswerSpeed() != null) {
                                    String avgIdealTime = evaluation.getAverageAnswerSpeed();
                                    String[] avgIdealTimeArray = avgIdealTime.split("\\.");
                                    float tim;
                                    if (avgIdealTimeArray.length > 1) {
                                        // For "1.50" the first value is 1 and the second is
                                        // 0.50 × 60 = 30.
                                        avgRightTimeHrs = (int)Float.parseFloat(avgIdealTimeArray[0]);
                                        tim = Float.parseFloat("0." + avgIdealTimeArray[1]);
                                        // The same fraction-to-sixtieths rule as above: "1.25"
                                        // gives 1 and 15.
                                        avgRightTimeMins =(int)(tim * 60);
                                    } else {
                                        if (avgIdealTimeArray.length > 0) {
                                            avgRightTimeHrs = (int)Float.parseFloat(avgIdealTimeArray[0]);
                                        } else {
                                            avgRightTimeHrs = 0;
                                        }
                                    }
                                } else {
                                    avgRightTimeHrs = 0;
                                }
                                // A zero first part shows only the second value, so "0.75" becomes
                                // "45 " followed by Constants.second_question.
                                if (avgRightTimeHrs != 0) {
                                    tvTimeSpeedValue.setText(avgRightTimeHrs + " " + Constants.min_text + " " + avgRightTimeMins + " " + Constants.sec_question);
                                } else {
                                    tvTimeSpeedValue.setText(avgRightTimeMins + " " + Constants.second_question);
                                }
                            }
                        }
                    }
                    // Runs whenever the status is 1, even when no subjects were parsed. In that
                    // case onSubjectChange's guard leaves the chapter and revise lists untouched.
                    setAdapters();
                    if (evaluation.getAverageAnswerSpeed() != null) {
                        // Values are scaled by 3.60. For example 50 gives a progress of 180 and,
                        // with the +10 offset, a meter rotation of 190 degrees.
                        ccc.setProgress((int) ((Double.parseDouble(evaluation.getAverageAnswerSpeed())) * 3.60));
                        progressAccuracy.setProgress((int) (Double.parseDouble(evaluation.getAverageTimeTaken()) * 3.60));
                        ivAccuracyMeter.setRotation((float) (Double.parseDouble(evaluation.getAverageTimeTaken()) * 3.60 + 10));
                        // The static rotation is set first, and the animation then plays on top of
                        // that angle.
                        addAnimation(ivAccuracyMeter);
                        ivTimeSpeedMeter.setRotation((float) (Double.parseDouble(evaluation.getAverageAnswerSpeed()) * 3.60 + 10));
                        addAnimation(ivTimeSpeedMeter);
                    }
                }else if(jsonResponse.has("status") && !jsonResponse.isNull("status") &&
                        jsonResponse.optString("status").equalsIgnoreCase("0") &&
                        jsonResponse.has("session_out") &&
                        jsonResponse.optString("session_out").equals("0")){


                    // The static flag is set before showing, so later session-out responses in the
                    // same process do not stack more dialogs.
                    if(PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
                        PPUConstants.SESSION_POP_UP_SHOWN = true;

                        SessionFragment mSessionFragment = new SessionFragment();
                        // Made non-cancelable so the user cannot dismiss the session prompt by
                        // tapping outside or pressing back.
                        mSessionFragment.setCancelable(false);
                        mSessionFragment.show(getSupportFragmentManager(), mSessionFragment.getTag());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onClick(View v) {
        // Only the header back image is registered with this listener, in initView.
        if (v.getId() == R.id.img_back) {
            onBackPressed();
        }
    }


    /**
     * Called from onPostExecute after subjectWiseProgressList is complete. It lays out subjects
     * horizontally and disables nested scrolling so the outer view handles scrolling.
     */
    private void setAdapters() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(MCQSmaReportsActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rv_revised.setLayoutManager(layoutManager);
        rv_revised.setNestedScrollingEnabled(false);
        subjectAdapter = new RevisedSubjectAdapter(MCQSmaReportsActivity.this, subjectWiseProgressList);
        rv_revised.setAdapter(subjectAdapter);
        // Selects the first subject so the chapter and revise lists are filled without any user
        // action.
        onSubjectChange(0);
    }

    @Override
    public void onSubjectChange(int position) {
        // An empty or null list returns with nothing changed, which covers a response with no
        // usable subjects.
        if (subjectWiseProgressList != null && subjectWiseProgressList.size() > 0) {
            SubjectWiseProgress subjectWiseProgress = subjectWiseProgressList.get(position);

            // The subject name is wrapped in the opening and closing strings from resources and
            // reused for both headers.
            String subjectName = getString(R.string.opening_brace_for_a_text) + subjectWiseProgress.getSubjectName() + getString(R.string.closing_brace_for_a_text);
            revised_chapter1.setText(getString(R.string.revised_chapter) + subjectName);
            chapterWiseSubjectName.setText(subjectName);
            // Repoints the shared field to the selected subject's list, replacing whatever was
            // left from parsing.
            chapterWiseProgressList = subjectWiseProgress.getChapterReport();
            LinearLayoutManager chapterLayoutManager = new LinearLayoutManager(MCQSmaReportsActivity.this, LinearLayoutManager.HORIZONTAL, false);
            rv_revisedChapter.setLayoutManager(chapterLayoutManager);
            rv_revisedChapter.setNestedScrollingEnabled(false);
            // A new adapter is built on every subject change rather than updating the existing
            // one.
            adapter1 = new MCQReportsAdapter(MCQSmaReportsActivity.this, chapterWiseProgressList);
            rv_revisedChapter.setAdapter(adapter1);
            rewiseChapterList = subjectWiseProgress.getReviseChapters();
            // The revise list is null for subjects whose revise_chapters array was missing or
            // empty during parsing.
            if (rewiseChapterList != null && rewiseChapterList.size() > 0) {
                tvNoData.setVisibility(View.GONE);
                rv_revised1.setVisibility(View.VISIBLE);
                LinearLayoutManager reviseLayoutManager = new LinearLayoutManager(MCQSmaReportsActivity.this, LinearLayoutManager.HORIZONTAL, false);
                rv_revised1.setLayoutManager(reviseLayoutManager);
                rv_revised1.setNestedScrollingEnabled(false);
                adapter2 = new Revised_Weekly_QuickRevised_Chapter_Adapter(MCQSmaReportsActivity.this, rewiseChapterList);
                rv_revised1.setAdapter(adapter2);
            } else {
                // Shows the no-chapters message set in initView and hides the revise list in its
                // place.
                tvNoData.setVisibility(View.VISIBLE);
                rv_revised1.setVisibility(View.GONE);
            }
        }
    }
}
