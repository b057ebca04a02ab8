/*
 * Shows a quick-test report. onCreate binds the views and starts an AsyncTask that fetches the
 * user's subject-wise progress, using ids from shared preferences and a checksum. The task's
 * onPostExecute turns the JSON into subject, chapter, concept and revise-chapter objects held in
 * the activity's list fields. It then fills the overall score, time and speed widgets and calls
 * setAdapters. setAdapters selects subject 0, onSubjectChange rebinds the chapter and revise lists
 * and selects chapter 0, and onChapterChange shows that chapter's concepts. A status 0 response
 * with a session_out flag instead opens a session dialog once.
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
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.ChangeConcept;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.RevisedQuickChapterAdapter;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.RevisedQuickSubjectAdapter;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.Revised_Quick_Adapter;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.Revised_Quick_Chapter_Adapter;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.Revised_Weekly_QuickRevised_Chapter_Adapter;
import com.Mivinex.indonesia.report.bean.quickreport.ChapterReport;
import com.Mivinex.indonesia.report.bean.quickreport.ConceptReport;
import com.Mivinex.indonesia.report.bean.quickreport.SubjectWiseProgress;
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
 * Acts as the click listener for the back image and implements the subject and chapter selection
 * callbacks. Both callbacks rebind the lower lists from the parsed report held in the fields
 * below.
 */
public class QuickReportsActivity extends AppCompatActivity implements View.OnClickListener, ChangeChapterComlete, ChangeConcept
{

    String boardId = "0";
    String classId = "0";
    String chapter_id = "0";
    String subject_id = "0";
    String topic_id = "0";
    String user_id = "";
    RecyclerView rv_revised, rv_revised1, rv_revisedConcept, rv_revisedChapter, chart1;
    private ImageView back_btn;
    private DonutProgress progressAccuracy, progressTimeSpeed;
    private TextView subjectWise, chapterWise, score, txt_msg, txt_msg2, txtHeader,
            chapterWiseSubjectName, score2, revised_chapter1, score3, txt_concept_wise_report, correctAnswer,
            totalCorrectAnswer, revised_chapter, tvNoData, tvTotalCorrectAnsText, tvAccuracyValue, tvTimeSpeedValue,
            txt_accuracy, tvAccuracyLabel, tvTimeSpeedLabel, tvMCQReportEvalutionLabel, subjectsAxis, chaptersAxis;
    ImageView ivAccuracyMeter, ivTimeSpeedMeter;
    LinearLayoutManager mLayoutManager;
    QuickReportsAdapter mAdapter;
    ProgressBar progress_your_score;
    Revised_Quick_Adapter adapter;
    Revised_Quick_Chapter_Adapter adapter1;
    Revised_Weekly_QuickRevised_Chapter_Adapter adapter2;
    /**
     * Built by onPostExecute and indexed by onSubjectChange. Subjects whose chapter_report is
     * missing or empty are never added, so positions here need not match the positions in the JSON
     * array.
     */
    List<SubjectWiseProgress> subjectWiseProgressList;
    /**
     * Shared between parsing and selection. During parsing it is a scratch list for the subject
     * being built. After that, onSubjectChange points it at the selected subject's chapters, and
     * onChapterChange reads it.
     */
    List<ChapterReport> chapterWiseProgressList;
    SharedPreferences pref;
    /**
     * Shared the same way: a scratch list per chapter while parsing, then the concept list shown
     * for the selected chapter.
     */
    List<ConceptReport> conceptWiseProgressList;
    /**
     * Scratch list per subject while parsing, then the revise-chapter list of the selected subject
     * shown in rv_revised1.
     */
    List<ReviseChapter> rewiseChapterList;
    private Dialog dialog;
    RevisedQuickSubjectAdapter revisedQuickSubjectAdapter;
    RevisedQuickChapterAdapter revisedQuickChapterAdapter;
    /**
     * Unlike the other layout, these card adapters are created by onSubjectChange and setAdapters,
     * not by initView.
     */
    int accuracyPercentage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Orientation is set before the layout is inflated, so the content view is built for the
        // chosen orientation.
        Util.setOrientation(this);
        setContentView(R.layout.activity_quick_reports);
        new PreventScreenCapture(this);
        initView();
        setFont();

    }

    /**
     * Binds every view the task and callbacks write to and sets the fixed header and graph titles
     * from Constants. The report task starts only at the end, after all views and the preferences
     * are ready.
     */
    private void initView()
    {

        subjectsAxis = (TextView) findViewById(R.id.subject_wise_x_axis_txt);
        chaptersAxis = (TextView) findViewById(R.id.chapter_wise_x_axis_txt);
        back_btn = (ImageView) findViewById(R.id.img_back);
        rv_revised = (RecyclerView) findViewById(R.id.rv_revised);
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
        txtHeader = (TextView) findViewById(R.id.txtHeader);

        ivAccuracyMeter = (ImageView) findViewById(R.id.ivAccuracyMeter);
        ivTimeSpeedMeter = (ImageView) findViewById(R.id.ivTimeSpeedMeter);

        chapterWiseSubjectName = (TextView) findViewById(R.id.chapterWiseSubjectName);
        revised_chapter1 = (TextView) findViewById(R.id.revised_chapter1);
        score = (TextView) findViewById(R.id.score);
        score2 = (TextView) findViewById(R.id.score2);
        score3 = (TextView) findViewById(R.id.score3);
        txt_concept_wise_report = (TextView) findViewById(R.id.txt_concept_wise_report);
        txt_msg = (TextView) findViewById(R.id.txt_msg);
        txt_msg2 = (TextView) findViewById(R.id.txt_msg2);
        correctAnswer = (TextView) findViewById(R.id.correctAnswer);
        tvTotalCorrectAnsText = (TextView) findViewById(R.id.tvTotalCorrectAnsText);
        tvMCQReportEvalutionLabel = (TextView) findViewById(R.id.tvMCQReportEvalutionLabel);
        tvTimeSpeedLabel = (TextView) findViewById(R.id.tvTimeSpeedLabel);
        tvAccuracyLabel = (TextView) findViewById(R.id.tvAccuracyLabel);


        txtHeader.setText(Constants.quick_test_report);
        tvNoData = (TextView) findViewById(R.id.tvNoData);
        tvNoData.setText(Constants.no_chapter_assigned_for_revision);
        progressAccuracy = (DonutProgress) findViewById(R.id.progressAccuracy);
        progressTimeSpeed = (DonutProgress) findViewById(R.id.ccc);
        progress_your_score = (ProgressBar) findViewById(R.id.progress_your_score);
        totalCorrectAnswer = (TextView) findViewById(R.id.totalCorrectAnswer);
        revised_chapter.setText(Constants.Achievement_Graph);
        subjectWise.setText(Constants.Subject_Wise_Graph);
        chapterWise.setText(Constants.Chapter_Wise_Graph);
        // doInBackground reads the user, class and board ids from these preferences, so pref must
        // be assigned before the task starts on the next line.
        pref = SharedPrefrences.getPreferences(this);
        // The task is started last because onPostExecute writes into almost every view bound
        // above. Any view added to the report has to be bound before this call.
        new getQuickReportTask().execute();

    }

    /**
     * Applies font styles 1, 2 or 3 from GenericFontManager to the labels. score and correctAnswer
     * each get two calls; score receives style 1 and then style 3.
     */
    private void setFont()
    {
        GenericFontManager.setFontFamily(getBaseContext(), txtHeader, 2);
        GenericFontManager.setFontFamily(getBaseContext(), txt_concept_wise_report, 1);
        GenericFontManager.setFontFamily(getBaseContext(), correctAnswer, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txt_msg, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txt_msg2, 1);
        GenericFontManager.setFontFamily(getBaseContext(), revised_chapter1, 1);
        GenericFontManager.setFontFamily(getBaseContext(), txt_accuracy, 2);
        GenericFontManager.setFontFamily(getBaseContext(), correctAnswer, 1);
        GenericFontManager.setFontFamily(getBaseContext(), tvMCQReportEvalutionLabel, 1);
        GenericFontManager.setFontFamily(getBaseContext(), totalCorrectAnswer, 2);
        GenericFontManager.setFontFamily(getBaseContext(), revised_chapter, 1);
        GenericFontManager.setFontFamily(getBaseContext(), subjectWise, 2);
        GenericFontManager.setFontFamily(getBaseContext(), score, 1);
        GenericFontManager.setFontFamily(getBaseContext(), subjectsAxis, 1);
        GenericFontManager.setFontFamily(getBaseContext(), chaptersAxis, 1);
        GenericFontManager.setFontFamily(getBaseContext(), chapterWise, 2);
        GenericFontManager.setFontFamily(getBaseContext(), chapterWiseSubjectName, 2);
        GenericFontManager.setFontFamily(getBaseContext(), score, 3);
        GenericFontManager.setFontFamily(getBaseContext(), score2, 1);
        GenericFontManager.setFontFamily(getBaseContext(), score3, 3);
        GenericFontManager.setFontFamily(getBaseContext(), tvTotalCorrectAnsText, 3);
        GenericFontManager.setFontFamily(getBaseContext(), tvAccuracyLabel, 3);
        GenericFontManager.setFontFamily(getBaseContext(), tvAccuracyValue, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvTimeSpeedLabel, 3);
        GenericFontManager.setFontFamily(getBaseContext(), tvTimeSpeedValue, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvNoData, 3);

    }

    /**
     * Loads a fresh rotate_clockwise animation on each call and starts it on the meter. The static
     * rotation set just before in onPostExecute is the angle the meter is turned to.
     */
    private void addAnimation(ImageView ivMeter)
    {
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise);
        ivMeter.startAnimation(anim);
    }

    /**
     * Selection handler for a subject card, also called with 0 from setAdapters. It wraps the
     * subject name between the opening and closing brace strings for both headers. It then points
     * chapterWiseProgressList at this subject's chapters, rebuilds the horizontal chapter list and
     * shows the concepts of chapter 0.
     */
    @Override
    public void onSubjectChange(int position)
    {
        SubjectWiseProgress subjectWiseProgress = subjectWiseProgressList.get(position);
        SubjectWiseProgress subList = subjectWiseProgressList.get(position);
        String subjname = QuickReportsActivity.this.getString(R.string.opening_brace_for_a_text) + subList.getSubjectName() + QuickReportsActivity.this.getString(R.string.closing_brace_for_a_text);
        chapterWiseSubjectName.setText(subjname);
        revised_chapter1.setText(QuickReportsActivity.this.getString(R.string.revised_chapter) + subjname);
        // This assignment must come before onChapterChange(0), because that method reads
        // chapterWiseProgressList rather than taking the list as an argument.
        chapterWiseProgressList = subjectWiseProgress.getChapterReport();
        LinearLayoutManager mHorizontalLayoutManager = new LinearLayoutManager(QuickReportsActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rv_revisedChapter.setLayoutManager(mHorizontalLayoutManager);
        rv_revisedChapter.setNestedScrollingEnabled(false);
        revisedQuickChapterAdapter = new RevisedQuickChapterAdapter(QuickReportsActivity.this, chapterWiseProgressList);
        rv_revisedChapter.setAdapter(revisedQuickChapterAdapter);
        // The first chapter's concepts are shown by default, so the concept list always matches
        // the newly selected subject.
        onChapterChange(0);
        rewiseChapterList = subjectWiseProgress.getReviseChapters();

        // The revised-chapter list is rebuilt only when the subject has entries. Otherwise the
        // no-data text is shown and the previous adapter is detached.
        if (rewiseChapterList.size() > 0)
        {
            tvNoData.setVisibility(View.GONE);
            LinearLayoutManager reLayoutManager = new LinearLayoutManager(QuickReportsActivity.this, LinearLayoutManager.HORIZONTAL, false);
            rv_revised1.setLayoutManager(reLayoutManager);
            rv_revised1.setNestedScrollingEnabled(false);
            adapter2 = new Revised_Weekly_QuickRevised_Chapter_Adapter(QuickReportsActivity.this, rewiseChapterList);
            rv_revised1.setAdapter(adapter2);
        }
        else{
            tvNoData.setVisibility(View.VISIBLE);
            rv_revised1.setAdapter(null);
        }
    }


    /**
     * Selection handler for a chapter card. It uses position as an index into
     * chapterWiseProgressList, which onSubjectChange has already pointed at the current subject's
     * chapters, and rebinds the vertical concept list with a new QuickReportsAdapter.
     */
    @Override
    public void onChapterChange(int position)
    {
        conceptWiseProgressList = chapterWiseProgressList.get(position).getConceptReport();
        // A vertical layout manager and a new adapter are attached on every call, so nothing is
        // reused from the previously selected chapter.
        rv_revisedConcept.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(QuickReportsActivity.this);
        rv_revisedConcept.setLayoutManager(mLayoutManager);
        rv_revisedConcept.setNestedScrollingEnabled(false);
        mAdapter = new QuickReportsAdapter(QuickReportsActivity.this, conceptWiseProgressList);
        rv_revisedConcept.setAdapter(mAdapter);

    }

    /**
     * Runs the report request off the main thread. onPreExecute shows a progress dialog,
     * doInBackground returns the raw response string, and onPostExecute parses it and updates the
     * views on the main thread.
     */
    private class getQuickReportTask extends AsyncTask<String, Void, String>
    {
        /**
         * evaluation and topic are created fresh in onPostExecute; evaluation carries the two
         * timing strings used for the time and speed widgets.
         */
        public Evaluation evaluation;
        /**
         * Stays null if the fetch throws before assignment, and doInBackground then returns null.
         */
        String response;
        public Topic topic;

        @Override
        protected String doInBackground(String... params)
        {
            try
            {


                String reportREquext = "report_type=quick_test_report";
                // MD5 over colon-joined parts: user id, class id, the literal 1, the report type,
                // the api key, the board id and PPUConstants.SALT. The order of the parts is part
                // of the digest, so reordering or adding a part produces a different checksum.
                String checksum = WebUtils.getMD5EncryptedString(pref.getString(PPUConstants.USERID, "") + ":" + pref.getString(PPUConstants.USER_CLASS_ID, "") + ":" + "1" + ":" + "quick_test_report" + ":" + "API_KEY_PLACEHOLDER" + ":" + pref.getString(PPUConstants.USER_BOARD_ID, "") + ":" + PPUConstants.SALT);
                // The base domain's /api/v1.0/ segment is replaced by /api/v1.1/; a domain without
                // that segment is used unchanged. The same ids that went into the checksum are
                // sent as query parameters, so both must read the same preferences.
                String learn_url = PPUConstants.Fetch_domainname(QuickReportsActivity.this).replace("/api/v1.0/", "/api/v1.1/") + "subjectwiseprogressreportindo?user_id=" + pref.getString(PPUConstants.USERID, "") + "&class_id=" + pref.getString(PPUConstants.USER_CLASS_ID, "") + "&" + "is_new_app=1&" + reportREquext + "&apikey=API_KEY_PLACEHOLDER&board_id=" + pref.getString(PPUConstants.USER_BOARD_ID, "") + "&checksum=" + checksum;

                // only the path is logged so the api key and checksum stay out of the log
                Log.e("learn_url", "learn url:::::::::::" + learn_url.split("\\?")[0]);
                HttpConnector httpconn = new HttpConnector(learn_url.trim());
                response = httpconn.fetchData(QuickReportsActivity.this, "", "");
                Log.e("response", " :::::::::::" + response);
                JSONObject obj = new JSONObject(response);

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // Any exception above is swallowed here, so onPostExecute may receive null or a
            // non-JSON body.
            return response;
        }


        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // Kept in the activity field so onPostExecute can close the same dialog.
            dialog = Util.CustomIndoProgress(QuickReportsActivity.this);
        }

        @Override
        protected void onPostExecute(String result)
        {
            try
            {

                // The dialog is hidden before any parsing, so it is dismissed even when the code
                // below throws and ends in the outer catch.
                Util.hideProgressDialog(dialog);
                Log.e("result", "JANE result:::::::::::" + result);

                topic = new Topic();
                JSONObject jsonObject = null;
                evaluation = new Evaluation();

                try
                {
                    // For a null or non-JSON result, jsonObject stays null or construction throws
                    // a runtime exception. Either way control ends in the outer catch, and the
                    // screen keeps only its static texts.
                    jsonObject = new JSONObject(result);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }

                // status 1 carries the report under data; status 0 is handled below for the
                // session check; any other status changes nothing.
                if (jsonObject.has("status") && !jsonObject.isNull("status") && jsonObject.optString("status").equalsIgnoreCase("1"))
                {

                    JSONObject dataJsonObject = jsonObject.optJSONObject("data");
                    JSONArray subjectWiseProgressArray = dataJsonObject.optJSONArray("subject_wise_progress");
                    // An empty or missing subject array returns early, so the totals, timing text
                    // and meters below are left unset.
                    if (subjectWiseProgressArray != null && subjectWiseProgressArray.length() > 0)
                    {
                        subjectWiseProgressList = new ArrayList<>();
                        // Each subject becomes a SubjectWiseProgress, with nested chapter and
                        // concept reports. A new list is allocated per subject and per chapter, so
                        // each bean keeps its own list even though the fields are reused as
                        // scratch.
                        for (int i = 0; i < subjectWiseProgressArray.length(); i++)
                        {
                            JSONObject subjectJsonObjects = null;
                            try
                            {
                                subjectJsonObjects = subjectWiseProgressArray.getJSONObject(i);
                            }
                            catch (JSONException e)
                            {
                                e.printStackTrace();
                            }
                            SubjectWiseProgress subjectWiseProgress = new SubjectWiseProgress();
                            subjectWiseProgress.setSubjectId(subjectJsonObjects.optString("subject_id"));
                            subjectWiseProgress.setSubjectName(subjectJsonObjects.optString("subject_name"));

                            subjectWiseProgress.setScore(subjectJsonObjects.optString("score"));


                            JSONArray topicJsonArray = subjectJsonObjects.optJSONArray("chapter_report");
                            if(topicJsonArray!=null && topicJsonArray.length()>0)
                            {
                                chapterWiseProgressList = new ArrayList<>();
                                for (int j = 0; j < topicJsonArray.length(); j++)
                                {
                                    JSONObject chapterJsonObject = topicJsonArray.optJSONObject(j);
                                    ChapterReport chapterWiseProgress = new ChapterReport();
                                    chapterWiseProgress.setChapterId(chapterJsonObject.optString("chapter_id"));
                                    chapterWiseProgress.setChapterName(chapterJsonObject.optString("chapter_name"));
                                    chapterWiseProgress.setScore(chapterJsonObject.optString("score"));
                                    chapterWiseProgressList.add(chapterWiseProgress);
                                    // The same growing list is set on the subject for each
                                    // chapter, so after the loop the subject holds every chapter
                                    // parsed for it.
                                    subjectWiseProgress.setChapterReport(chapterWiseProgressList);

                                    JSONArray conceptJsonArray = chapterJsonObject.optJSONArray("concept_report");
                                    // A chapter without concepts never gets setConceptReport
                                    // called on it.
                                    if(conceptJsonArray!= null && conceptJsonArray.length()>0)
                                    {
                                        conceptWiseProgressList = new ArrayList<>();
                                        for (int k = 0; k < conceptJsonArray.length(); k++)
                                        {
                                            JSONObject conceptJsonObject = conceptJsonArray.optJSONObject(k);
                                            ConceptReport conceptWiseProgress = new ConceptReport();
                                            conceptWiseProgress.setConceptId(conceptJsonObject.optString("concept_id"));
                                            conceptWiseProgress.setConceptName(conceptJsonObject.optString("concept_name"));

                                            conceptWiseProgress.setScore(conceptJsonObject.optString("score"));
                                            conceptWiseProgressList.add(conceptWiseProgress);

                                        }
                                        chapterWiseProgress.setConceptReport(conceptWiseProgressList);
                                    }

                                }

                                // revise_chapters is read only inside the chapter-report branch,
                                // so it is ignored for subjects without chapters.
                                JSONArray reviseChapterArray = subjectJsonObjects.optJSONArray("revise_chapters");
                                if (reviseChapterArray != null && reviseChapterArray.length() > 0)
                                {
                                    rewiseChapterList = new ArrayList<>();
                                    for (int l = 0; l < reviseChapterArray.length(); l++)
                                    {


                                        JSONObject reviseJsonObject = reviseChapterArray.optJSONObject(l);

                                        ReviseChapter reviseChapter = new ReviseChapter();
                                        reviseChapter.setChapterId(reviseJsonObject.optString("chapter_id"));
                                        reviseChapter.setChapterName(reviseJsonObject.optString("chapter_name"));
                                        reviseChapter.setProgress(reviseJsonObject.optString("progress"));
                                        reviseChapter.setBoard_id(reviseJsonObject.optString("board_id"));
                                        reviseChapter.setBoard_name(reviseJsonObject.optString("board_name"));
                                        reviseChapter.setSubject_id(reviseJsonObject.optString("subject_id"));
                                        reviseChapter.setSubject_name(reviseJsonObject.optString("subject_name"));
                                        reviseChapter.setIdeal_time(reviseJsonObject.optString("ideal_time"));
                                        reviseChapter.setTime_taken(reviseJsonObject.optString("time_taken"));
                                        rewiseChapterList.add(reviseChapter);
                                        subjectWiseProgress.setReviseChapters(rewiseChapterList);

                                    }
                                }

                                // Only subjects with at least one chapter reach the list; the
                                // others are dropped entirely.
                                subjectWiseProgressList.add(subjectWiseProgress);
                            }

                        }
                        // Shows subject 0 before the summary widgets are filled. If no subject was
                        // kept, onSubjectChange's get(0) throws and the summary below is skipped.
                        setAdapters();
                    } else
                    {
                        return;
                    }


                    totalCorrectAnswer.setText(dataJsonObject.optString("total_correct_answers"));
                    txt_accuracy.setText(dataJsonObject.optString("overall_average_percentage") + "%");

                    // The same percentage string feeds the text and the bar; for example 72.6 is
                    // shown as 72.6% and sets progress 73 after rounding.
                    Float avgScore = Float.parseFloat(dataJsonObject.optString("overall_average_percentage"));
                    progress_your_score.setProgress(Math.round(avgScore));

                    // average_time_taken drives tvAccuracyValue, progressAccuracy and
                    // ivAccuracyMeter. average_answer_speed drives tvTimeSpeedValue,
                    // progressTimeSpeed and ivTimeSpeedMeter.
                    JSONObject evalaution = dataJsonObject.optJSONObject("evaluation");
                    evaluation.setAverageAnswerSpeed(evalaution.optString("average_answer_speed"));
                    evaluation.setAverageTimeTaken(evalaution.optString("average_time_taken"));

                    int minute1 = 0;
                    int second1 = 0;

                    // When the speed value is null, none of the timing text, donuts or meters are
                    // updated.
                    if (evaluation.getAverageAnswerSpeed() == null)
                    {
                        return;
                    }

                    if (evaluation.getAverageTimeTaken() == null)
                    {
                        minute1 = 0;
                    }
                    else
                    {
                        // the fractional part is read as hundredths of a minute and turned into seconds
                        String[] averageTimeArray = evaluation.getAverageTimeTaken().split("\\.",0);
                        // Example: "3.25" gives 3 min and (int)(0.6 * 25) = 15 sec. "7" takes the
                        // next branch, giving 7 min with second1 left at 0. Only the first two
                        // fraction digits count, so "1.999" gives 1 min 59 sec.
                        if (averageTimeArray.length > 1)
                        {
                            String minutes = averageTimeArray[0];
                            String seconds = averageTimeArray[1];
                            minute1 = (int) Float.parseFloat(minutes);
                            // Example: "12.50" gives 12 min and 0.6 * 50 = 30 sec. The digits
                            // after the dot are padded to two, so "12.5" also gives 30 sec.
                            second1 = (int) (0.6 * Float.parseFloat((seconds + "00").substring(0, 2)));
                        }
                        else if (averageTimeArray.length > 0)
                        {
                            minute1 = (int) Float.parseFloat(averageTimeArray[0]);
                        }
                        else
                        {
                            minute1 = second1 = 0;
                        }
                    }

                    // Under one minute only seconds are shown: "0.75" becomes "45 Seconds", while
                    // "3.25" becomes "3" + min_text + "15 Sec".
                    if (minute1 != 0)
                    {
                        tvAccuracyValue.setText(minute1 + " " + Constants.min_text + " " + second1 + " Sec");
                    }
                    else
                    {
                        tvAccuracyValue.setText(second1 + " Seconds");
                    }


                    int minute = 0;
                    int second = 0;

                    if (evaluation.getAverageAnswerSpeed() != null)
                    {
                        // Same minute and hundredths split as the time-taken block above, applied
                        // to the answer speed. The result is labelled per question through the
                        // Constants texts.
                        String[] averageAnswerArray = evaluation.getAverageAnswerSpeed().split("\\.",0);
                        if (averageAnswerArray.length > 1)
                        {
                            String minute_string = averageAnswerArray[0];
                            String seconds_string = averageAnswerArray[1];
                            minute = (int) Float.parseFloat(minute_string);
                            second = (int) (0.6 * Float.parseFloat((seconds_string + "00").substring(0, 2)));
                        }
                        else if (averageAnswerArray.length > 0)
                        {
                            minute = (int) Float.parseFloat(averageAnswerArray[0]);
                            second = 0;
                        }
                        else
                        {
                            minute = second = 0;
                        }
                    }

                    // A speed under one minute shows only seconds with second_question; otherwise
                    // the minutes, min_text, seconds and sec_question are shown.
                    if (minute != 0)
                    {
                        tvTimeSpeedValue.setText(minute + " " + Constants.min_text + " " + second + " " + Constants.sec_question);
                    }
                    else
                    {
                        tvTimeSpeedValue.setText(second + " " + Constants.second_question);
                    }



                    // values are percentages, 3.6 maps them onto 360 degrees
                    progressTimeSpeed.setProgress((int) (Double.parseDouble(evaluation.getAverageAnswerSpeed()) * 3.6));
                    progressAccuracy.setProgress((int) (Double.parseDouble(evaluation.getAverageTimeTaken()) * 3.6));

                    // The meter is turned to the same angle as its donut plus 10 degrees. For
                    // example, 50 gives progress 180 and a rotation of 190 before the clockwise
                    // animation starts.
                    ivAccuracyMeter.setRotation((float) (Double.parseDouble(evaluation.getAverageTimeTaken()) * 3.6 + 10));
                    addAnimation(ivAccuracyMeter);
                    ivTimeSpeedMeter.setRotation((float) (Double.parseDouble(evaluation.getAverageAnswerSpeed()) * 3.6 + 10));
                    addAnimation(ivTimeSpeedMeter);

                }
                else if (jsonObject.has("status") && !jsonObject.isNull("status") && jsonObject.optString("status").equalsIgnoreCase("0"))
                {
                    // The session dialog appears only when session_out is 0 and sessions are
                    // enabled. PPUConstants.SESSION_POP_UP_SHOWN is a class-level flag set before
                    // showing, so later responses in the same process do not open a second dialog.
                    if (jsonObject.has("session_out") && jsonObject.optString("session_out").equals("0"))
                    {
                        if (PPUConstants.SESSION_ENABLED)
                        {
                            if (!PPUConstants.SESSION_POP_UP_SHOWN)
                            {
                                PPUConstants.SESSION_POP_UP_SHOWN = true;
                                SessionFragment sessionFragment = new SessionFragment();
                                // Not cancelable, so the dialog cannot be dismissed with back or
                                // an outside touch.
                                sessionFragment.setCancelable(false);
                                sessionFragment.show(QuickReportsActivity.this.getSupportFragmentManager(), sessionFragment.getTag());
                            }
                        }
                    }
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }


    }

    /**
     * Attaches the horizontal subject list to the full subjectWiseProgressList, then selects
     * subject 0. That cascades through onSubjectChange into onChapterChange(0), so all three lists
     * are filled in one call.
     */
    private void setAdapters()
    {
        LinearLayoutManager mHorizontalLayoutManager = new LinearLayoutManager(QuickReportsActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rv_revised.setLayoutManager(mHorizontalLayoutManager);
        rv_revised.setNestedScrollingEnabled(false);
        revisedQuickSubjectAdapter = new RevisedQuickSubjectAdapter(QuickReportsActivity.this, subjectWiseProgressList);
        rv_revised.setAdapter(revisedQuickSubjectAdapter);
        onSubjectChange(0);
    }

    /**
     * Only the back image is wired to this listener in initView; it closes the screen through the
     * normal back handling.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.img_back:
                onBackPressed();
                break;

        }
    }

}
