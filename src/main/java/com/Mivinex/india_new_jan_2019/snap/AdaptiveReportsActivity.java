/*
 * Shows an adaptive test report screen built from a single HTTP request. onCreate binds the views
 * and fonts, and then starts a background task that builds a query URL and an MD5 checksum from
 * saved preferences and fetches the report. Back on the main thread, the task parses the JSON into
 * subject, chapter and revise-chapter models and fills the totals, the accuracy bar, the rank, the
 * time texts and the two rotating gauges. setAdapters binds the subject list and calls
 * onSubjectChange(0), which rebinds the chapter and revise-chapter lists for the chosen subject.
 * The list fields and the progress dialog are state shared between the task and these methods, so
 * onSubjectChange only has data after parsing has filled subjectWiseProgressList.
 */
package com.Mivinex.india_new_jan_2019.snap;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Adapters.QuickReportsAdapter;
import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.ChangeChapterComlete;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.RevisedWeeklyChapterAdapter;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.RevisedWeeklySubjectAdapter;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.Revised_Weekly_Adapter;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.Revised_Weekly_Chapter_Adapter;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.Revised_Weekly_QuickRevised_Chapter_Adapter;
import com.Mivinex.indonesia.report.bean.weeklyreport.ChapterReport;
import com.Mivinex.indonesia.report.bean.weeklyreport.ConceptReport;
import com.Mivinex.indonesia.report.bean.weeklyreport.Evaluation;
import com.Mivinex.indonesia.report.bean.weeklyreport.ReviseChapter;
import com.Mivinex.indonesia.report.bean.weeklyreport.SubjectWiseProgress;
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
 * Besides handling clicks, the activity implements ChangeChapterComlete, whose onSubjectChange
 * rebinds the per-subject lists when a subject index is chosen.
 */
public class AdaptiveReportsActivity extends AppCompatActivity implements View.OnClickListener, ChangeChapterComlete {

    ImageView ivTimeSpeedMeter, ivAccuracyMeter;
    private DonutProgress progressAccuracy, progressTimeSpeed;
    private TextView txtHeader;
    private TextView tvQuestionWiseAnalysis;
    private TextView tvNotTakenTest;
    private TextView tvAnswerSpeed, tvChapterWiseAnalysis, tvDifficult, tvDifficultyWiseAnalysis, tvMedium;
    /**
     * Assigned in initView before the task starts, because doInBackground reads the user, class
     * and board ids from it.
     */
    SharedPreferences pref;
    /**
     * Created in onPreExecute and hidden at the start of onPostExecute, so it spans the whole
     * network call.
     */
    private Dialog dialog;
    /**
     * Filled by onPostExecute and read by onSubjectChange with the index it is given, so indices
     * refer to the order of subjects in the response.
     */
    List<SubjectWiseProgress> subjectWiseProgressList;
    List<ReviseChapter> rewiseChapterList;
    /**
     * Holds the chapter list of the last parsed subject that had chapters, and is then replaced by
     * whichever subject onSubjectChange selects.
     */
    List<ChapterReport> chapterWiseProgressList;
    List<ConceptReport> conceptWiseProgressList;
    String boardId = "0", classId = "0", chapter_id = "0", subject_id = "0", topic_id = "0";
    String user_id = "";
    LinearLayoutManager mLayoutManager;
    QuickReportsAdapter mAdapter;
    ProgressBar progress_your_score;
    TextView  rank_peer, overallRank, correctAnswer, score;
    RecyclerView rv_revisedConcept, rv_revised, rv_chapter_wise;
    RecyclerView chart1;
    TextView txt_0, txt_20, txt_40, txt_60, txt_80, txt_100;
    TextView txt1_0, txt1_20, txt1_40, txt1_60, txt1_80, txt1_100;
    private ImageView back_btn;
    private TextView revised_chapter, subjectWise, chapterWise, chapterWiseSubjectName, revised_chapter1, tvTimeSpeedLabel, tvAccuracyLabel,
            tvMCQReportEvalutionLabel;
    private TextView tvNoData;
    private TextView tvAccuracyValue;
    private TextView tvTimeSpeedValue;
    Revised_Weekly_Adapter adapter;
    Revised_Weekly_Chapter_Adapter adapter1;
    Revised_Weekly_QuickRevised_Chapter_Adapter adapter2;
    RecyclerView rv_revised1;
    TextView total_text, txt_msg, txt_msg2, score2, subjectsAxis, chaptersAxis;
    private TextView txt_accuracy;
    private TextView totalCorrectAnswer;
    RevisedWeeklySubjectAdapter revisedWeeklySubjectAdapter;
    RevisedWeeklyChapterAdapter revisedWeeklyChapterAdapter;
    RecyclerView rv_revisedChapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        // The layout must be set before initView, because every findViewById there looks up views
        // in this layout.
        setContentView(R.layout.activity_adaptive_reports);
        PreventScreenCapture preventScreenCapture = new PreventScreenCapture(this);
        // initView runs before setFont, since setFont passes the view fields that initView
        // assigns.
        initView();
        setFont();
    }

    /**
     * Gives each bound view a font family by the index passed to GenericFontManager. Any view here
     * that initView has not assigned would be passed as null.
     */
    private void setFont() {
        GenericFontManager.setFontFamily(getBaseContext(), txtHeader, 2);
        GenericFontManager.setFontFamily(getBaseContext(), rank_peer, 1);
        GenericFontManager.setFontFamily(getBaseContext(), overallRank, 2);
        GenericFontManager.setFontFamily(getBaseContext(), txt_msg, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txt_msg2, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txt_accuracy, 2);
        GenericFontManager.setFontFamily(getBaseContext(), correctAnswer, 1);
        GenericFontManager.setFontFamily(getBaseContext(), total_text, 3);
        GenericFontManager.setFontFamily(getBaseContext(), totalCorrectAnswer, 2);
        GenericFontManager.setFontFamily(getBaseContext(), revised_chapter, 1);
        GenericFontManager.setFontFamily(getBaseContext(), subjectWise, 2);
        GenericFontManager.setFontFamily(getBaseContext(), score, 3);
        GenericFontManager.setFontFamily(getBaseContext(), chapterWise, 2);
        GenericFontManager.setFontFamily(getBaseContext(), chapterWiseSubjectName, 2);
        GenericFontManager.setFontFamily(getBaseContext(), score, 1);
        GenericFontManager.setFontFamily(getBaseContext(), score2, 1);
        GenericFontManager.setFontFamily(getBaseContext(), subjectsAxis, 1);
        GenericFontManager.setFontFamily(getBaseContext(), chaptersAxis, 1);
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQReportEvalutionLabel, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txt_100, 3);
        GenericFontManager.setFontFamily(getBaseContext(), txt_80, 3);
        GenericFontManager.setFontFamily(getBaseContext(), txt_60, 3);
        GenericFontManager.setFontFamily(getBaseContext(), txt_40, 3);
        GenericFontManager.setFontFamily(getBaseContext(), txt_20, 3);
        GenericFontManager.setFontFamily(getBaseContext(), txt_0, 3);
        GenericFontManager.setFontFamily(getBaseContext(), txt1_100, 3);
        GenericFontManager.setFontFamily(getBaseContext(), txt1_80, 3);
        GenericFontManager.setFontFamily(getBaseContext(), txt1_60, 3);
        GenericFontManager.setFontFamily(getBaseContext(), txt1_40, 3);
        GenericFontManager.setFontFamily(getBaseContext(), txt1_20, 3);
        GenericFontManager.setFontFamily(getBaseContext(), txt1_0, 3);
        GenericFontManager.setFontFamily(getBaseContext(), tvAccuracyLabel, 3);
        GenericFontManager.setFontFamily(getBaseContext(), tvAccuracyValue, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvTimeSpeedLabel, 3);
        GenericFontManager.setFontFamily(getBaseContext(), tvTimeSpeedValue, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvNoData, 3);
    }

    /**
     * Looks up every view, sets the fixed texts from Constants, loads the preferences and then
     * starts the report task, so the task is always launched once per onCreate.
     */
    private void initView() {

        score = (TextView) findViewById(R.id.score);
        score2 = (TextView) findViewById(R.id.score2);
        subjectsAxis = (TextView) findViewById(R.id.subject_wise_x_axis_txt);
        chaptersAxis = (TextView) findViewById(R.id.chapter_wise_x_axis_txt);

        txt_100 = (TextView) findViewById(R.id.txt_100);
        txt_80 = (TextView) findViewById(R.id.txt_80);
        txt_60 = (TextView) findViewById(R.id.txt_60);
        txt_40 = (TextView) findViewById(R.id.txt_40);
        txt_20 = (TextView) findViewById(R.id.txt_20);
        txt_0 = (TextView) findViewById(R.id.txt_0);

        txt1_100 = (TextView) findViewById(R.id.txt1_100);
        txt1_80 = (TextView) findViewById(R.id.txt1_80);
        txt1_60 = (TextView) findViewById(R.id.txt1_60);
        txt1_40 = (TextView) findViewById(R.id.txt1_40);
        txt1_20 = (TextView) findViewById(R.id.txt1_20);
        txt1_0 = (TextView) findViewById(R.id.txt1_0);
        total_text = (TextView) findViewById(R.id.total_text);
        correctAnswer = (TextView) findViewById(R.id.correctAnswer);
        txt_msg = (TextView) findViewById(R.id.txt_msg);
        txt_msg2 = (TextView) findViewById(R.id.txt_msg2);

        rank_peer = (TextView) findViewById(R.id.rank_peer);

        back_btn = (ImageView) findViewById(R.id.img_back);

        rv_revised = (RecyclerView) findViewById(R.id.rv_revised);

        // Only the back image is registered with this activity as its click listener, which
        // matches the single case handled in onClick.
        back_btn.setOnClickListener(this);

        rv_revisedChapter = (RecyclerView) findViewById(R.id.rv_revisedChapter);
        rv_revisedConcept = (RecyclerView) findViewById(R.id.rv_revisedConcept);
        revised_chapter = (TextView) findViewById(R.id.revised_chapter);
        subjectWise = (TextView) findViewById(R.id.subjectWise);
        txt_accuracy = (TextView) findViewById(R.id.txt_accuracy);
        chapterWise = (TextView) findViewById(R.id.chapterWise);

        tvAccuracyValue = (TextView) findViewById(R.id.tvAccuracyValue);
        tvTimeSpeedValue = (TextView) findViewById(R.id.tvTimeSpeedValue);

        rv_revised1 = (RecyclerView) findViewById(R.id.rv_revised1);

        overallRank = (TextView) findViewById(R.id.overallRank);
        txtHeader = (TextView) findViewById(R.id.txtHeader);
        txtHeader.setText(Constants.adaptive_test_report);

        progressAccuracy = (DonutProgress) findViewById(R.id.progressAccuracy);
        progressTimeSpeed = (DonutProgress) findViewById(R.id.ccc);

        ivAccuracyMeter = (ImageView) findViewById(R.id.ivAccuracyMeter);
        ivTimeSpeedMeter = (ImageView) findViewById(R.id.ivTimeSpeedMeter);
        chapterWiseSubjectName = (TextView) findViewById(R.id.chapterWiseSubjectName);
        revised_chapter1 = (TextView) findViewById(R.id.revised_chapter1);

        tvTimeSpeedLabel = (TextView) findViewById(R.id.tvTimeSpeedLabel);
        tvAccuracyLabel = (TextView) findViewById(R.id.tvAccuracyLabel);
        tvMCQReportEvalutionLabel = (TextView) findViewById(R.id.tvMCQReportEvalutionLabel);
        tvNoData = (TextView) findViewById(R.id.tvNoData);
        // This text stays hidden or shown depending on whether the selected subject has revise
        // chapters; onSubjectChange toggles it.
        tvNoData.setText(Constants.no_chapter_assigned_for_revision);

        progress_your_score = (ProgressBar) findViewById(R.id.progress_your_score);
        totalCorrectAnswer = (TextView) findViewById(R.id.totalCorrectAnswer);

        revised_chapter.setText(Constants.Achievement_Graph);
        subjectWise.setText(Constants.Subject_Wise_Graph);
        chapterWise.setText(Constants.Chapter_Wise_Graph);
        // Must come before execute on the next line, because the background thread reads pref as
        // soon as it runs.
        pref = SharedPrefrences.getPreferences(AdaptiveReportsActivity.this);
        // Runs asynchronously. The views are filled only later, in onPostExecute, so the screen
        // first shows just the labels set above.
        new getAdaptiveReportTask().execute();
    }

    /**
     * Binds the chapter scores and revise chapters of the subject at the given index. setAdapters
     * calls it with 0, so the first subject is shown after loading. With a null or empty subject
     * list it does nothing. An index past the end would throw from get.
     */
    @Override
    public void onSubjectChange(int position) {
        if(subjectWiseProgressList!=null && subjectWiseProgressList.size()>0){
            SubjectWiseProgress model = subjectWiseProgressList.get(position);
            // The subject name is wrapped in the opening and closing brace strings from resources
            // and reused for both headings, for example a name like Math becomes the name between
            // those two resource strings.
            String subjectBraces = getString(R.string.opening_brace_for_a_text)
                    + model.getSubjectName() + getString(R.string.closing_brace_for_a_text) ;
            chapterWiseSubjectName.setText(subjectBraces);
            revised_chapter1.setText(getResources().getString(R.string.revised_chapter)
                    + subjectBraces);
            chapterWiseProgressList = model.getChapterReport();
            // A new horizontal layout manager and adapter are created on each call, so switching
            // subjects replaces the chapter list instead of updating it.
            LinearLayoutManager layoutManager4 = new LinearLayoutManager(AdaptiveReportsActivity.this, LinearLayoutManager.HORIZONTAL, false);
            rv_revisedChapter.setLayoutManager(layoutManager4);
            rv_revisedChapter.setNestedScrollingEnabled(false);
            revisedWeeklyChapterAdapter = new RevisedWeeklyChapterAdapter(AdaptiveReportsActivity.this, chapterWiseProgressList);
            rv_revisedChapter.setAdapter(revisedWeeklyChapterAdapter);

            // Comes from the model as filled during parsing, so it is set only for subjects whose
            // response had a non-empty revise_chapters array.
            rewiseChapterList = model.getReviseChapters();
            // With one or more revise chapters the list is rebound and the no-data message hidden;
            // otherwise only the message is shown, and the previous adapter stays on rv_revised1.
            if (rewiseChapterList.size() > 0) {
                tvNoData.setVisibility(View.GONE);
                LinearLayoutManager layoutManager3 = new LinearLayoutManager(AdaptiveReportsActivity.this, LinearLayoutManager.HORIZONTAL, false);
                rv_revised1.setLayoutManager(layoutManager3);
                rv_revised1.setNestedScrollingEnabled(false);
                adapter2 = new Revised_Weekly_QuickRevised_Chapter_Adapter(AdaptiveReportsActivity.this, rewiseChapterList);
                rv_revised1.setAdapter(adapter2);
            } else {
                tvNoData.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Shows the non-cancelable session dialog at most once while PPUConstants.SESSION_POP_UP_SHOWN
     * stays true, and only when sessions are enabled.
     */
    private void showSessionView() {
        if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN){
            // The static flag is set before showing, so later calls, from this screen or any other
            // code that reads the same flag, skip the dialog.
            PPUConstants.SESSION_POP_UP_SHOWN = true;
            SessionFragment sessionDialog = new SessionFragment();
            sessionDialog.setCancelable(false);
            sessionDialog.show(getSupportFragmentManager(),
                    sessionDialog.getTag());
        }
    }


    /**
     * Fetches the report off the main thread and then parses it and updates every view in
     * onPostExecute on the main thread.
     */
    private class getAdaptiveReportTask extends AsyncTask<String, Void, String> {

        /**
         * Holds the raw body from the connector; it stays null if the request throws before
         * assignment, and that null is what onPostExecute receives.
         */
        String response;
        /**
         * Fresh instances are made in onPostExecute; topic carries only the peer rank and
         * evaluation the two average values, both read later in the same method.
         */
        public Topic topic;
        public Evaluation evaluation;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Stored in the activity field so onPostExecute can hide the same dialog.
            dialog = Util.CustomIndoProgress(AdaptiveReportsActivity.this);
        }

        /**
         * Builds the request, fetches the body and returns it. Any exception is printed and the
         * response obtained so far is returned unchanged.
         */
        @Override
        protected String doInBackground(String... params) {
            try {
                // The checksum input joins user id, class id, the literal 1, the report type, the
                // api key, board id and the salt with colons, in the same order the matching
                // values appear in the query string below.
                String checkSumString = pref.getString(PPUConstants.USERID, "") + ":" + pref.getString(PPUConstants.USER_CLASS_ID, "") + ":" + 1 + ":" + "adaptive_report" + ":" + "YOUR_API_KEY" + ":" + pref.getString(PPUConstants.USER_BOARD_ID, "") + ":" + PPUConstants.SALT;
                // The MD5 of that string is sent as the checksum parameter, so any change to a
                // field or its order here changes the value sent.
                String checkSum = WebUtils.getMD5EncryptedString(checkSumString);
                // The configured domain path is rewritten from /api/v1.0/ to /api/v1.1/ before the
                // endpoint name and the query are appended. The preference values are concatenated
                // without URL encoding.
                String learn_url = PPUConstants.Fetch_domainname(AdaptiveReportsActivity.this).replace("/api/v1.0/", "/api/v1.1/") + "subjectwiseprogressreportindo" + "?" + "user_id" + "=" + pref.getString(PPUConstants.USERID, "") + "&" + "class_id"
                        + "=" + pref.getString(PPUConstants.USER_CLASS_ID, "") + "&" + "is_new_app" + "=" + "1" + "&" + "report_type" + "=" + "adaptive_report" + "&" + "apikey" + "=" + "YOUR_API_KEY" + "&" + "board_id" + "=" + pref.getString(PPUConstants.USER_BOARD_ID, "") + "&" + "checksum" + "=" + checkSum;
                // Only the path is logged; the query carries the api key and checksum.
                Log.e("learn_url", "learn url:::::::::::" + learn_url.split("\\?")[0]);
                HttpConnector hc = new HttpConnector(learn_url.trim());
                // The two empty strings are passed straight to fetchData; the returned body is
                // kept in the response field.
                response = hc.fetchData(AdaptiveReportsActivity.this, "", "");
                Log.e("response", "ALEX :::::::::::" + response);

                // This parse only checks that the body is JSON; a failure lands in the catch
                // below, and the body is still returned and parsed again in onPostExecute.
                JSONObject jsonobject = new JSONObject(response);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }


        @Override
        protected void onPostExecute(String result) {
            try {

                chapterWiseProgressList = new ArrayList<>();
                // The dialog is hidden before any parsing, so it closes even when parsing fails
                // below.
                Util.hideProgressDialog(dialog);
                Log.e("result", "ALEX result:::::::::::" + result);
                topic = new Topic();
                evaluation = new Evaluation();
                JSONObject jsonObj = null;
                try {
                    // A null or malformed result leaves jsonObj null; the has call below then
                    // throws and the outer catch prints it, so no view is filled.
                    jsonObj = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only a status of "1", compared ignoring case, leads to parsing; anything else
                // goes to the session check and returns.
                if (jsonObj.has("status") && !jsonObj.isNull("status")
                        && jsonObj.optString("status").equalsIgnoreCase("1")) {
                    JSONObject data = jsonObj.optJSONObject("data");
                    String rank = data.optString("rank_among_peers");
                    topic.setRankAmongPeers(rank);

                    // Despite the variable name, this reads the subject_wise_progress array; each
                    // element becomes one SubjectWiseProgress with its chapters and revise
                    // chapters.
                    JSONArray chapterWiseProgress = data.optJSONArray("subject_wise_progress");
                    if (chapterWiseProgress != null && chapterWiseProgress.length() > 0) {
                        // A new list is made only when the array is non-empty, so an empty array
                        // leaves subjectWiseProgressList as it was and no adapters are set.
                        subjectWiseProgressList = new ArrayList();
                        for (int e = 0; e < chapterWiseProgress.length(); e++) {
                            JSONObject obj = null;
                            try {
                                obj = chapterWiseProgress.getJSONObject(e);

                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }

                            SubjectWiseProgress model = new SubjectWiseProgress();
                            model.setSubjectId(obj.optString("subject_id"));
                            model.setSubjectName(obj.optString("subject_name"));
                            model.setScore(obj.optString("score"));


                            // Each subject gets its own new chapter list. The revise-chapter
                            // parsing and the add to subjectWiseProgressList sit inside this
                            // branch, so a subject with no chapter_report entries is not added to
                            // the list.
                            JSONArray array = obj.optJSONArray("chapter_report");
                            if (array != null && array.length() > 0) {
                                chapterWiseProgressList = new ArrayList<ChapterReport>();
                                for (int f = 0; f < array.length(); f++) {
                                    JSONObject obj2 = array.optJSONObject(f);
                                    ChapterReport chapterReport = new ChapterReport();
                                    chapterReport.setChapterId(obj2.optString("chapter_id"));
                                    chapterReport.setChapterName(obj2.optString("chapter_name"));
                                    chapterReport.setScore(obj2.optString("score"));
                                    chapterWiseProgressList.add(chapterReport);
                                    // The same list object is passed on every pass, so after the
                                    // loop the model holds all of this subject's chapters.
                                    model.setChapterReport(chapterWiseProgressList);
                                }


                                JSONArray array2 = obj.optJSONArray("revise_chapters");
                                if (array2 != null && array2.length() > 0) {
                                    // Like the chapter list, this is a new list per subject,
                                    // assigned to the model on each pass and replaced by the next
                                    // subject that has revise chapters.
                                    rewiseChapterList = new ArrayList<ReviseChapter>();
                                    for (int g = 0; g < array2.length(); g++) {
                                        JSONObject obj3 = array2.optJSONObject(g);
                                        ReviseChapter reviseChapter = new ReviseChapter();
                                        reviseChapter.setChapterId(obj3.optString("chapter_id"));
                                        reviseChapter.setChapterName(obj3.optString("chapter_name"));
                                        reviseChapter.setProgress(obj3.optString("progress"));
                                        reviseChapter.setBoard_id(obj3.optString("board_id"));
                                        reviseChapter.setBoard_name(obj3.optString("board_name"));
                                        reviseChapter.setSubject_id(obj3.optString("subject_id"));
                                        reviseChapter.setSubject_name(obj3.optString("subject_name"));
                                        reviseChapter.setIdeal_time(obj3.optString("ideal_time"));
                                        reviseChapter.setTime_taken(obj3.optString("time_taken"));
                                        rewiseChapterList.add(reviseChapter);
                                        model.setReviseChapters(rewiseChapterList);

                                    }

                                }
                                // Subjects are added in response order, which fixes the index
                                // onSubjectChange uses; the first added is the one shown by
                                // default.
                                subjectWiseProgressList.add(model);

                            }


                        }

                        // These texts are set only when at least one subject was in the response,
                        // since they sit inside the non-empty array branch.
                        totalCorrectAnswer.setText(data.optString("total_correct_answers"));
                        // The percentage string is shown as returned with a percent sign appended,
                        // while the bar below uses its numeric value.
                        txt_accuracy.setText(data.optString("overall_average_percentage") + "%");

                        // A missing or non-numeric percentage is read as 0, so the rank, the
                        // time values, the adapters and the gauges still follow. Rounding maps
                        // 72.6 to 73 on the bar.
                        Float carValue = (float) data.optDouble("overall_average_percentage", 0);
                        progress_your_score.setProgress(Math.round(carValue));

                        // A rank of "NA", ignoring case, hides the rank view; any other non-null
                        // value is shown after the fixed Overall Rank prefix.
                        if (topic.getRankAmongPeers() != null) {
                            if ("NA".equalsIgnoreCase(topic.getRankAmongPeers())) {
                                overallRank.setVisibility(View.GONE);
                            } else {
                                overallRank.setVisibility(View.VISIBLE);
                                overallRank.setText("Overall Rank: " + topic.getRankAmongPeers());
                            }

                        }

                        // The evaluation object is optional. When it is missing, both averages
                        // stay unset and the time texts below show 0 seconds.
                        JSONObject evalution =data.optJSONObject("evaluation");
                        if (evalution != null) {
                            String answerSpeed = evalution.optString("average_answer_speed");
                            String timeTaken = evalution.optString("average_time_taken");
                            // Empty strings are stored as null, so the parsing below and the
                            // gauges at the end are skipped rather than fed an empty value.
                            evaluation.setAverageAnswerSpeed(answerSpeed.isEmpty() ? null : answerSpeed);
                            evaluation.setAverageTimeTaken(timeTaken.isEmpty() ? null : timeTaken);
                        }

                        // hr is declared but not set by the code shown; min and sec are filled
                        // from the time-taken value and then reused for the answer speed.
                        int hr =0,min=0,sec =0;
                        if (evaluation.getAverageTimeTaken() !=null) {
                            // The value is split at the dot. The whole part is taken as minutes
                            // and the digits after the dot as a fraction of a minute, so "2.50"
                            // gives 2 min 30 sec. A value with no dot gives minutes only and 0
                            // seconds.
                            String[] split = evaluation.getAverageTimeTaken().split("\\.");
                            if (split.length > 1) {
                                String s = split[0];
                                String s1 = split[1];

                                // The cast drops any fraction, so a whole part of "3" gives 3
                                // minutes.
                                min = (int) Float.parseFloat(s);
                                // The digits after the dot are read as a decimal fraction and
                                // scaled to seconds, then truncated: "1.33" gives 0.33 times 60,
                                // which is 19.8, shown as 19 seconds.
                                sec = (int) (Double.parseDouble("0." + s1) * 60);

                            } else if (split.length > 0) {
                                String s = split[0];
                                min = (int) Float.parseFloat(s);

                            }
                        }
                        // A zero minute part drops the minutes from the text: "0.50" shows 30
                        // Seconds, while "2.50" shows 2, the min text, then 30 Sec.
                        if (min!=0){
                            // The average time taken is written into tvAccuracyValue, next to the
                            // accuracy gauge.
                            tvAccuracyValue.setText(min+" "+Constants.min_text+" "+sec+" Sec");
                        }else {
                           tvAccuracyValue.setText(sec+" Seconds");
                        }
                        // Both are reset so that, when the answer speed is null, its text shows 0
                        // rather than the time-taken values.
                        min=0;
                        sec =0;

                        // The answer speed is split the same way as the time taken: whole part as
                        // minutes and the fraction of a minute as seconds.
                        if (evaluation.getAverageAnswerSpeed() !=null){
                            String[] split2 = evaluation.getAverageAnswerSpeed().split("\\.");
                            if (split2.length > 1) {
                                String s0 = split2[0];
                                String s3 = split2[1];
                                min = (int) Float.parseFloat(s0);
                                sec = (int) (Double.parseDouble("0." + s3) * 60);

                            } else if (split2.length > 0) {
                                String s0 = split2[0];
                                min = (int) Float.parseFloat(s0);

                            }
                        }

                        if (min!=0){
                            tvTimeSpeedValue.setText(min+" "+Constants.min_text+" "+sec+" "+Constants.sec_question);
                        }else {
                            // With no whole minutes, only the seconds and the per-question label
                            // are shown, for example "0.25" gives 15 seconds.
                            tvTimeSpeedValue.setText(sec+" "+Constants.second_question);
                        }
                    }

                } else {
                    // A status of "0" together with session_out "0" opens the session dialog;
                    // other failing responses just return with the views left empty.
                    if (jsonObj.has("status") && !jsonObj.isNull("status")
                            && jsonObj.optString("status").equalsIgnoreCase("0")) {
                        if (jsonObj.has("session_out") && jsonObj.optString("session_out").equals("0")) {
                            showSessionView();
                        }
                    }
                    // Returning here skips the adapters and gauges, which rely on data parsed only
                    // in the success branch.
                    return;
                }
                // Adapters are bound only when at least one subject was collected, which is what
                // lets onSubjectChange(0) read index 0.
                if(subjectWiseProgressList!=null && subjectWiseProgressList.size()>0){
                    setAdapters();

                }

                // The gauges are driven only when the answer speed is set. The time-taken value is
                // parsed here too, so it must also be numeric for both gauges to be drawn.
                if (evaluation.getAverageAnswerSpeed() !=null){
                    // Each value is scaled by 3.6 and truncated: a speed of 50 sets progress 180.
                    progressTimeSpeed.setProgress((int) (Double.parseDouble(evaluation.getAverageAnswerSpeed()) * 3.6));
                    progressAccuracy.setProgress((int) (Double.parseDouble(evaluation.getAverageTimeTaken()) * 3.6));

                    // The meter image is turned to the value times 3.6 plus 10 degrees, so a time
                    // of 50 gives 190 degrees, before the rotate animation starts.
                    ivAccuracyMeter.setRotation((float)(Double.parseDouble(evaluation.getAverageTimeTaken())*3.6+10));
                    addAnimation(ivAccuracyMeter);

                    ivTimeSpeedMeter.setRotation((float)(Double.parseDouble(evaluation.getAverageAnswerSpeed())*3.6+10));
                    addAnimation(ivTimeSpeedMeter);
                }




            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Binds the subject list horizontally and then selects the first subject, so it must run only
     * after subjectWiseProgressList has at least one entry.
     */
    private void setAdapters() {
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(AdaptiveReportsActivity.this,LinearLayoutManager.HORIZONTAL,false);
        rv_revised.setLayoutManager(layoutManager1);
        rv_revised.setNestedScrollingEnabled(false);
        revisedWeeklySubjectAdapter = new RevisedWeeklySubjectAdapter(AdaptiveReportsActivity.this,subjectWiseProgressList);
        rv_revised.setAdapter(revisedWeeklySubjectAdapter);

        // Selecting index 0 here fills the chapter and revise-chapter lists without waiting for a
        // user choice.
        onSubjectChange(0);
    }

    /*
    Starts the clockwise rotation animation on the given meter
     */
    private void addAnimation(ImageView view) {
        // The animation is loaded anew on each call, so each meter gets its own instance.
        Animation rotateAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise);
        view.startAnimation(rotateAnim);

    }

    /**
     * Only the back image is handled, and it behaves like the system back action; clicks from any
     * other view fall through with no effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.img_back:
                 onBackPressed();
                 break;
        }
    }
}
