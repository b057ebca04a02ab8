/*
 * Requests the subject-wise report for one test assignment as soon as an instance is constructed,
 * and hands the result to a ChangeWeeklyTestResultListenerForCreateTest. Construction first reads
 * the user id, profile type and EMSCC flag from shared preferences. getSubjectReport then posts a
 * JSON body, and the same fields are folded into a hashed checksum. The response passes through
 * two stages: each entry of subject_wise_report is parsed into nested subject-wise models, which
 * are then copied into flat ModelReportSubjectWiseForCreateTest objects with mostly string fields.
 * The listener receives that list when the status is 1, or null when the status is missing or
 * different, or when JSON parsing fails; with no connection, no request is made and the listener
 * is never called.
 */
package com.Mivinex.Sysavan.TestReports.Tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CreateTestReport.Interface.ChangeWeeklyTestResultListenerForCreateTest;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPI;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPIListener;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.PracticeTest.ModelIITJEEAdvance.subjectWise.ChapterDetailsModelForCreateTest;
import com.Mivinex.Sysavan.PracticeTest.ModelIITJEEAdvance.subjectWise.ExpertAdviceModelForCreateTest;
import com.Mivinex.Sysavan.PracticeTest.ModelIITJEEAdvance.subjectWise.MasteryModelForCreateTest;
import com.Mivinex.Sysavan.PracticeTest.ModelIITJEEAdvance.subjectWise.MasteryTopicModelForCreateTest;
import com.Mivinex.Sysavan.PracticeTest.ModelIITJEEAdvance.subjectWise.PerformanceDifficultyModelForCreateTest;
import com.Mivinex.Sysavan.PracticeTest.ModelIITJEEAdvance.subjectWise.RankInfoModelForCreateTest;
import com.Mivinex.Sysavan.PracticeTest.ModelIITJEEAdvance.subjectWise.ScoreInfoModelForCreateTest;
import com.Mivinex.Sysavan.PracticeTest.ModelIITJEEAdvance.subjectWise.SectionWiseAnalysisModelForCreateTest;
import com.Mivinex.Sysavan.PracticeTest.ModelIITJEEAdvance.subjectWise.SubjectWiseReportMainModelForCreateTest;
import com.Mivinex.Sysavan.PracticeTest.ModelIITJEEAdvance.subjectWise.SubjectWiseReportModelForCreateTest;
import com.Mivinex.Sysavan.PracticeTest.ModelIITJEEAdvance.subjectWise.TopicDetailsModelForCreateTest;
import com.Mivinex.Sysavan.PracticeTest.ModelIITJEEAdvance.subjectWise.TopicVideoModelForCreateTest;
import com.Mivinex.Sysavan.PracticeTestCreateTest.models.Model_Chapter_DetailForCreateTest;
import com.Mivinex.Sysavan.PracticeTestCreateTest.models.Model_Topic_DetailForCreateTest;
import com.Mivinex.Sysavan.PracticeTestCreateTest.models.Model_Video_DetailForCreateTest;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.TestReports.models.ModelMasteryForCreateTest;
import com.Mivinex.Sysavan.TestReports.models.ModelPerfromanceDifficultyForCreateTest;
import com.Mivinex.Sysavan.TestReports.models.ModelReportSubjectWiseForCreateTest;
import com.Mivinex.Sysavan.TestReports.models.ModelSubjectWiseExpertForCreateTest;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.util.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance starts at most one request, from its constructor, and keeps no result of its own.
 * Callers get data only through the listener and must create a new instance to request the report
 * again.
 */
public class FetchWeeklyTestReportSubjectWiseAdvanceForCreateTest {

    /**
     * Used to read preferences and string resources, and also passed into every
     * ChapterDetailsModelForCreateTest built while parsing expert advice.
     */
    private Context context;
    /**
     * Read from preferences with default 0. The value 1 makes rank parsing also fill the
     * batch-wise and class-wise ranks.
     */
    private int isEMSCCUser;
    /**
     * userId is the signed-in user, or the child's id for a Parent profile. paper_type and
     * mTestAssignId are sent both in the body and in the checksum. profile_type is only consulted
     * inside preferences().
     */
    private String userId, paper_type, mTestAssignId, profile_type;
    /**
     * Receives the flat report list, or null on a status other than 1 or on a JSON error.
     */
    private ChangeWeeklyTestResultListenerForCreateTest changeWeeklyTestResultFragment_interface;
    /**
     * Set only by the five-argument constructor. While it is null, the res_auto_id key is left out
     * of the request body, and it never takes part in the checksum.
     */
    private String resAutoId;

    /**
     * Use when no result id is known, so resAutoId stays null. preferences() must run before
     * getSubjectReport(), because the request body and the checksum both read userId.
     */
    public FetchWeeklyTestReportSubjectWiseAdvanceForCreateTest(Context context, String paperType, String mTestAssignId, ChangeWeeklyTestResultListenerForCreateTest changeWeeklyTestResultFragment_interface) {
        this.context = context;
        this.paper_type = paperType;
        this.mTestAssignId = mTestAssignId;
        this.changeWeeklyTestResultFragment_interface = changeWeeklyTestResultFragment_interface;
        preferences();
        getSubjectReport();
    }

    /**
     * Same flow as the four-argument constructor, but it also sends resultAutoId as res_auto_id.
     * Passing null here behaves exactly like the other constructor.
     */
    public FetchWeeklyTestReportSubjectWiseAdvanceForCreateTest(Context context, String paperType, String mTestAssignId, String resultAutoId, ChangeWeeklyTestResultListenerForCreateTest changeWeeklyTestResultFragment_interface) {
        this.context = context;
        this.paper_type = paperType;
        this.mTestAssignId = mTestAssignId;
        this.resAutoId = resultAutoId;
        this.changeWeeklyTestResultFragment_interface = changeWeeklyTestResultFragment_interface;
        preferences();
        getSubjectReport();
    }

    /**
     * Missing keys fall back to "" for strings and to 0 for the EMSCC flag. The profile type is
     * compared without regard to case, so "parent" and "PARENT" both count as a parent profile.
     */
    private void preferences() {
        SharedPreferences mSharedPreferences = SharedPrefrences.getPreferences(context);
        userId = mSharedPreferences.getString(PPUConstants.USERID, "");
        // Stored as an int preference. Only the exact value 1 changes behaviour later, in rank
        // parsing.
        isEMSCCUser = mSharedPreferences.getInt(PPUConstants.SP_IS_EMSCC_USER, 0);
        profile_type = mSharedPreferences.getString(PPUConstants.TLE_PROFILETYPE, "");
        // For a parent, the stored child id replaces the user id, so the report is fetched for the
        // child. If no child id is stored, userId becomes "".
        if (profile_type.equalsIgnoreCase("Parent")) {
            userId = mSharedPreferences.getString(PPUConstants.CHILD_USER_ID, "");
        }
    }

    /**
     * Joins, with colons, the assignment id, user id, the student type 2, the action name, paper
     * type, the EMSCC salt and a fixed literal, then hashes the result through WebUtils. The first
     * five parts mirror what createJsonToPost puts in the body, so a change to either needs the
     * same change in the other. Example: assignment 15, user ab7 and paper 21 give
     * 15:AB7:2:SUBJECT_WISE_JEE_REPORT:21: followed by the upper-cased salt and literal.
     */
    private String createChecksum() {
        StringBuilder stb = new StringBuilder();
        stb.append(mTestAssignId + ":" + userId + ":2" + ":" + "subject_wise_jee_report" + ":" + paper_type + ":" + PPUConstants.SALT_EMSCC + ":CHECKSUM_SECRET_KEY");
        String checksumm = stb.toString();
        // The whole string is upper-cased before hashing, so user ids ab7 and AB7 produce the same
        // checksum.
        checksumm = WebUtils.getMD5EncryptedString(checksumm.toUpperCase());
        return checksumm;
    }

    /**
     * Key names come from string resources, so renaming a resource value changes the request sent
     * to the server. student_type and action are fixed at 2 and subject_wise_jee_report, the same
     * values createChecksum uses.
     */
    private JSONObject createJsonToPost() {
        JSONObject jsonToPost = new JSONObject();
        try {
            // Assignment id and user id travel both here and inside the checksum string.
            jsonToPost.put(context.getString(R.string.assign_auto_id), mTestAssignId);
            jsonToPost.put(context.getString(R.string.user_id), userId);
            jsonToPost.put(context.getString(R.string.student_type), "2");
            jsonToPost.put(context.getString(R.string.action), "subject_wise_jee_report");
            jsonToPost.put(context.getString(R.string.paper_type), paper_type);
            // res_auto_id is added only when it was given. It is not covered by the checksum.
            if (resAutoId != null)
                jsonToPost.put(context.getString(R.string.res_auto_id), resAutoId);
            // Computed from the fields rather than from this JSON object, so adding keys above
            // does not change the checksum.
            jsonToPost.put(context.getString(R.string.checksum), createChecksum());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("SubejctWiseReportCreate" + jsonToPost, PPUConstants.CUSTOM_TEST_BASE_URL);
        return jsonToPost;
    }
    /**
     * When Util.checkInternetConnection reports no connection, nothing is posted and the listener
     * is not called at all. A caller waiting on the listener has to cover that case itself.
     */
    private void getSubjectReport() {
        if(Util.checkInternetConnection(context)) {
            // Paper types 21 and 23 are served by the custom test API
            final String url = (!paper_type.equalsIgnoreCase("21") && !paper_type.equalsIgnoreCase("23")) ?
                            PPUConstants.CUSTOM_TEST_BASE_URL
                                                                                                                                  :
                            PPUConstants.CUSTOM_TEST_BASE_URL;

            // GetDataFromPostAPI gets the request body through returnJSONStringToPost and hands
            // the response text to onPostExecute.
            new GetDataFromPostAPI(context, url, new GetDataFromPostAPIListener() {
                @Override
                public String returnJSONStringToPost() {
                    // The body and checksum are built on demand, from the fields set during
                    // construction.
                    JSONObject jsonToPost = createJsonToPost();
                    return jsonToPost.toString();
                }

                @Override
                public void onPostExecute(String output) {
                    try {
                        // A response that is not a JSON object throws JSONException here and ends
                        // in a null report for the listener.
                        JSONObject responseObject = new JSONObject(output);
                        // Null when the status is absent or not 1. That null is passed on to the
                        // listener unchanged.
                        ArrayList<ModelReportSubjectWiseForCreateTest> reposrtMainModel = onPostExecutePreviousPaperReportWork(responseObject);
                        changeWeeklyTestResultFragment_interface.changeWeeklySubjectwiseReport(reposrtMainModel);
                    } catch (JSONException e) {
                        // Only JSONException is caught here and turned into a null callback.
                        e.printStackTrace();
                        changeWeeklyTestResultFragment_interface.changeWeeklySubjectwiseReport(null);
                    }
                }
            });
        }
    }

    /**
     * Returns the parsed list only when status is 1. optInt also accepts the string "1", while
     * "2", "0" or a missing status all lead to null.
     */
    private ArrayList<ModelReportSubjectWiseForCreateTest> onPostExecutePreviousPaperReportWork(final JSONObject jsonObject) throws JSONException {
        if(jsonObject.has("status")) {
            // optInt yields 0 for a value that cannot be read as a number, which then counts as
            // failure.
            int status = jsonObject.optInt("status");
            ArrayList<ModelReportSubjectWiseForCreateTest> modelReportMian = null;
            if (status == 1) {
                modelReportMian = addReportListModels(jsonObject);
                return modelReportMian;
            } else if (jsonObject.has("status")) {
                status = jsonObject.optInt("status");
            }
        }
        return null;
    }

    /**
     * Works in two passes. The first walks subject_wise_report and builds one
     * SubjectWiseReportModelForCreateTest per entry, with nested score, rank, difficulty, mastery,
     * expert-advice and section models. The second copies each of those into a
     * ModelReportSubjectWiseForCreateTest for the screen. The result keeps the order of the array,
     * one entry per subject, and an empty array gives an empty list.
     */
    private ArrayList<ModelReportSubjectWiseForCreateTest> addReportListModels(final JSONObject jsonObject) throws JSONException {
        // The response is expected to carry this array, because its length is read below without a
        // null check.
        JSONArray arrayReportModels = jsonObject.optJSONArray("subject_wise_report");
        ArrayList<SubjectWiseReportModelForCreateTest> arrayListReportModels = new ArrayList<>();
        // Each element is expected to be a JSON object, since its fields are read straight from
        // the result of optJSONObject.
        for (int i = 0; i < arrayReportModels.length(); i++) {
            JSONObject objectforReport = arrayReportModels.optJSONObject(i);

            // score_info is read without a null check. Any counter missing inside it becomes 0
            // through optInt.
            JSONObject scoreInfoJSONObject = objectforReport.optJSONObject("score_info");
            ScoreInfoModelForCreateTest scoreInfoModelModels = new ScoreInfoModelForCreateTest(scoreInfoJSONObject.optInt("total_score"), scoreInfoJSONObject.optInt("correct_que"), scoreInfoJSONObject.optInt("incorrect_que"), scoreInfoJSONObject.optInt("skipped_que"), scoreInfoJSONObject.optInt("partial_que"), scoreInfoJSONObject.optInt("score_obtained"));

            // Stays null when rank_info is absent or when building it throws. Later, that null
            // turns every rank field of the flat model into an empty string.
            RankInfoModelForCreateTest rankInfoModel = null;
            try {
                if (objectforReport.has("rank_info")) {

                    JSONObject rankInfoJSONObject = objectforReport.optJSONObject("rank_info");
                    // Only EMSCC users get batch-wise and class-wise ranks, and each of the six
                    // extra values falls back to 0 when its sub-object or key is missing. Batch
                    // and class percentiles are read with optInt, so 87.6 arrives as 87, while the
                    // overall percentile keeps its fraction through optDouble.
                    if (isEMSCCUser == 1) {
                        rankInfoModel = new RankInfoModelForCreateTest(rankInfoJSONObject.optInt("total_rank"), rankInfoJSONObject.optInt("get_rank"), rankInfoJSONObject.optDouble("percentile"), rankInfoJSONObject.optDouble("accuracy"), rankInfoJSONObject.has("batch_wise_rank") && rankInfoJSONObject.optJSONObject("batch_wise_rank").has("total_rank") ? rankInfoJSONObject.optJSONObject("batch_wise_rank").optInt("total_rank") : 0, rankInfoJSONObject.has("batch_wise_rank") && rankInfoJSONObject.optJSONObject("batch_wise_rank").has("get_rank") ? rankInfoJSONObject.optJSONObject("batch_wise_rank").optInt("get_rank") : 0, rankInfoJSONObject.has("batch_wise_rank") && rankInfoJSONObject.optJSONObject("batch_wise_rank").has("percentile") ? rankInfoJSONObject.optJSONObject("batch_wise_rank").optInt("percentile") : 0, rankInfoJSONObject.has("class_wise_rank") && rankInfoJSONObject.optJSONObject("class_wise_rank").has("total_rank") ? rankInfoJSONObject.optJSONObject("class_wise_rank").optInt("total_rank") : 0, rankInfoJSONObject.has("class_wise_rank") && rankInfoJSONObject.optJSONObject("class_wise_rank").has("get_rank") ? rankInfoJSONObject.optJSONObject("class_wise_rank").optInt("get_rank") : 0, rankInfoJSONObject.has("class_wise_rank") && rankInfoJSONObject.optJSONObject("class_wise_rank").has("percentile") ? rankInfoJSONObject.optJSONObject("class_wise_rank").optInt("percentile") : 0);

                    } else {
                        // Other users get only total rank, own rank, percentile and accuracy. A
                        // missing percentile or accuracy becomes NaN through optDouble.
                        rankInfoModel = new RankInfoModelForCreateTest(rankInfoJSONObject.optInt("total_rank"), rankInfoJSONObject.optInt("get_rank"), rankInfoJSONObject.optDouble("percentile"), rankInfoJSONObject.optDouble("accuracy"));
                    }

                }
            } catch (Exception e) {
                // Any exception while building rank info, such as a rank sub-object that is
                // present but not an object, is printed, and the subject is still added without
                // rank data.
                e.printStackTrace();
            }

            // Null when the key is absent and empty when the array is empty; the flattening pass
            // treats both as an empty list. Question counts are kept as strings, total_score as an
            // int and score_obtained as a double.
            ArrayList<PerformanceDifficultyModelForCreateTest> perfromanceDifficultyModels = null;
            if (objectforReport.has("perfromance_difficulty")) {
                JSONArray perfromanceDiffArray = objectforReport.optJSONArray("perfromance_difficulty");
                perfromanceDifficultyModels = new ArrayList<>();
                for (int j = 0; j < perfromanceDiffArray.length(); j++) {
                    JSONObject jsonObj = perfromanceDiffArray.optJSONObject(j);
                    // Missing string fields become "" and a missing total_score becomes 0, so one
                    // incomplete row still produces a model.
                    PerformanceDifficultyModelForCreateTest diffModel = new PerformanceDifficultyModelForCreateTest(jsonObj.optString("question_type"), jsonObj.optString("color_code"), jsonObj.optString("total_questions"), jsonObj.optString("correct_questions"), jsonObj.optString("incorrect_questions"), jsonObj.optString("skipped_questions"), jsonObj.optString("partial_questions"), jsonObj.optInt("total_score"), jsonObj.optDouble("score_obtained"));

                    perfromanceDifficultyModels.add(diffModel);
                }
            }

            // Each mastery entry describes a chapter that holds a nested topic array. All chapter
            // and topic values are kept as strings, so missing ones become "".
            ArrayList<MasteryModelForCreateTest> mesteryModels = null;
            if (objectforReport.has("mastery")) {
                JSONArray mestryJsonArray = objectforReport.optJSONArray("mastery");

                mesteryModels = new ArrayList<>();
                for (int j = 0; j < mestryJsonArray.length(); j++) {
                    JSONObject jsonObj = mestryJsonArray.optJSONObject(j);
                    JSONArray jsonArray = jsonObj.optJSONArray("topic");
                    ArrayList<MasteryTopicModelForCreateTest> masteryTopicModels = new ArrayList<>();
                    // The topic array of each chapter is read without a null check, so every
                    // mastery entry is expected to carry one.
                    for (int k = 0; k<jsonArray.length(); k++) {

                        JSONObject jsonObject1 = jsonArray.optJSONObject(k);
                        MasteryTopicModelForCreateTest topicModel = new MasteryTopicModelForCreateTest(jsonObject1.optString("topic_name"), jsonObject1.optString("performance_upon_weightage_percentage"), jsonObject1.optString("weightage_in_jee"));
                        masteryTopicModels.add(topicModel);

                    }
                    // The topic list is stored with the chapter, and the flattening pass hands it
                    // on unchanged.
                    MasteryModelForCreateTest masteryModel = new MasteryModelForCreateTest(jsonObj.optString("total_score"), jsonObj.optString("score_obtained"), jsonObj.optString("total_question"), jsonObj.optString("chapter_name"), jsonObj.optString("performance_upon_weightage_percentage"), jsonObj.optString("weightage_in_jee"), masteryTopicModels);
                    mesteryModels.add(masteryModel);
                }
            }

            // Parsed defensively at every level. A missing or empty array leaves the list null,
            // and entries that are not objects are skipped. Chapter and topic lists are always
            // created, even when empty.
            ArrayList<ExpertAdviceModelForCreateTest> expertAdviceModels = null;
            if (objectforReport.has("expert_advice")) {
                JSONArray expertAdviceArray = objectforReport.optJSONArray("expert_advice");
                if (expertAdviceArray != null && expertAdviceArray.length() > 0) {

                    expertAdviceModels = new ArrayList<>();
                    for (int j = 0; j < expertAdviceArray.length(); j++) {
                        JSONObject expertAdviceModel = expertAdviceArray.optJSONObject(j);
                        if (expertAdviceModel != null) {
                            JSONArray chapterDetailArray = expertAdviceModel.optJSONArray("chapter_details");

                            ArrayList<ChapterDetailsModelForCreateTest> chapterDetailsModels = new ArrayList<>();
                            if (chapterDetailArray != null && chapterDetailArray.length() > 0) {
                                for (int k = 0; k < chapterDetailArray.length(); k++) {
                                    JSONObject chapterDetails = chapterDetailArray.optJSONObject(k);
                                    JSONObject chapterDetailJsonObject = chapterDetailArray.optJSONObject(k);

                                    if (chapterDetailJsonObject != null) {
                                        JSONArray topicDetailsArray = chapterDetailJsonObject.optJSONArray("topic_details");
                                        ArrayList<TopicDetailsModelForCreateTest> topicDetailsModels = new ArrayList<>();
                                        if (topicDetailsArray != null && topicDetailsArray.length() > 0) {
                                            for (int l = 0; l < topicDetailsArray.length(); l++) {
                                                JSONObject topicDetailObj = topicDetailsArray.optJSONObject(l);
                                                // A topic without topic_video gets an empty video
                                                // list rather than null.
                                                JSONArray topicVideoArray = topicDetailsArray.optJSONObject(l).optJSONArray("topic_video");
                                                ArrayList<TopicVideoModelForCreateTest> topicVideoModels = new ArrayList<>();
                                                if(topicVideoArray != null) {
                                                    for (int m = 0; m < topicVideoArray.length(); m++) {
                                                        JSONObject topicVideoObject = topicVideoArray.optJSONObject(m);
                                                        TopicVideoModelForCreateTest topicVideoModel = new TopicVideoModelForCreateTest(topicVideoObject.optString("title"), topicVideoObject.optString("faculty_id"), topicVideoObject.optString("faculty_name"), topicVideoObject.optString("lecture_date_time"), topicVideoObject.optString("video_path"));
                                                        topicVideoModels.add(topicVideoModel);
                                                    }
                                                }
                                                TopicDetailsModelForCreateTest topicDetailsModel = new TopicDetailsModelForCreateTest(topicDetailObj.optString("topic_name"), topicDetailObj.optString("topic_id"), topicDetailObj.optString("your_score"), topicDetailObj.optString("target"), topicVideoModels);
                                                topicDetailsModels.add(topicDetailsModel);
                                            }
                                        }
                                        // The Context is handed to each chapter model together
                                        // with its topics.
                                        ChapterDetailsModelForCreateTest chapterDetailsModel = new ChapterDetailsModelForCreateTest(chapterDetails.optString("chapter_name"), chapterDetails.optString("chapter_id"), chapterDetails.optString("your_score"), chapterDetails.optString("target"), context, topicDetailsModels);


                                        chapterDetailsModels.add(chapterDetailsModel);
                                    }
                                }
                            }
                            // A missing title or comment becomes "", while the chapter list can be
                            // empty but is never null.
                            ExpertAdviceModelForCreateTest expertAdviceModel1 = new ExpertAdviceModelForCreateTest(expertAdviceModel.optString("title"), expertAdviceModel.optString("expert_comment"), chapterDetailsModels);
                            expertAdviceModels.add(expertAdviceModel1);
                        }
                    }
                }
            }

            // Unlike the other sections this list is never null: it stays empty when the key is
            // absent.
            JSONArray sectionwiseArray = objectforReport.optJSONArray("section_wise_analysis");
            ArrayList<SectionWiseAnalysisModelForCreateTest> sectionWiseAnalysisModels = new ArrayList<>();
            if (objectforReport.has("section_wise_analysis")) {
                for (int j = 0; j < sectionwiseArray.length(); j++) {
                    JSONObject jsonObj = sectionwiseArray.optJSONObject(j);
                    // Percentage and name are both kept as strings exactly as sent.
                    SectionWiseAnalysisModelForCreateTest analysisModel = new SectionWiseAnalysisModelForCreateTest(jsonObj.optString("percentage"), jsonObj.optString("name"));
                    sectionWiseAnalysisModels.add(analysisModel);
                }
            }
            // subject_id is parsed as an int, so a missing or non-numeric id becomes 0. The rank,
            // difficulty, mastery and expert lists may be null here.
            SubjectWiseReportModelForCreateTest reportModel = new SubjectWiseReportModelForCreateTest(objectforReport.optString("subject_name"), objectforReport.optString("color_code"), objectforReport.optInt("subject_id"), scoreInfoModelModels, rankInfoModel, perfromanceDifficultyModels, mesteryModels, expertAdviceModels, sectionWiseAnalysisModels);
            arrayListReportModels.add(reportModel);
        }

        // Wraps the top-level response fields. Only user_id, assign_auto_id and paper_id are read
        // from it below.
        SubjectWiseReportMainModelForCreateTest reportMainModel = new SubjectWiseReportMainModelForCreateTest(jsonObject.optString("status"), jsonObject.optString("user_id"), jsonObject.optString("assign_auto_id"), jsonObject.optString("paper_id"), jsonObject.optString("paper_name"), jsonObject.optString("paper_type"), jsonObject.optString("graph_title"), jsonObject.optString("info_text"), jsonObject.optString("sub_heading"), arrayListReportModels);

        ArrayList<ModelReportSubjectWiseForCreateTest> modelReportArrayList = new ArrayList<>();

        // Second pass: one flat model per parsed subject, in the same order.
        for (int k = 0; k < arrayListReportModels.size(); k++) {
            ModelReportSubjectWiseForCreateTest modelReport = new ModelReportSubjectWiseForCreateTest();
            // The three ids are the same for every subject, because they come from the top level
            // of the response.
            modelReport.setUser_id(reportMainModel.getUser_id());
            modelReport.setAssign_auto_id(reportMainModel.getAssign_auto_id());
            modelReport.setPaper_id(reportMainModel.getPaper_id());
            modelReport.setSubject_name(arrayListReportModels.get(k).getSubject_name());
            // The int id is turned back into text, so a missing id ends up as "0".
            modelReport.setSubject_id(String.valueOf(arrayListReportModels.get(k).getSubject_id()));
            modelReport.setSubject_color(arrayListReportModels.get(k).getColor_code());
            modelReport.setScore_info_total_score(String.valueOf(arrayListReportModels.get(k).getScoreInfoModel().getTotal_score()));
            // Score values are stored as text, for example 42 becomes "42".
            modelReport.setScore_info_get_score(String.valueOf(arrayListReportModels.get(k).getScoreInfoModel().getScore_obtained()));
            modelReport.setScore_info_correct_que(String.valueOf(arrayListReportModels.get(k).getScoreInfoModel().getCorrect_que()));
            modelReport.setScore_info_incorrect_que(String.valueOf(arrayListReportModels.get(k).getScoreInfoModel().getIncorrect_que()));
            modelReport.setScore_info_skipped_que(String.valueOf(arrayListReportModels.get(k).getScoreInfoModel().getSkipped_que()));
            modelReport.setScore_info_partial_que(String.valueOf(arrayListReportModels.get(k).getScoreInfoModel().getPartial_que()));
            // Percentage title and rank status are not in the response and are set to empty
            // strings.
            modelReport.setScore_info_percentage_title("");
            // Every rank field becomes "" when the subject has no rank model. Otherwise the number
            // is turned into text, so a missing percentile shows as "NaN".
            modelReport.setRank_info_total_rank(arrayListReportModels.get(k).getRankInfoModel() != null ? String.valueOf(arrayListReportModels.get(k).getRankInfoModel().getTotal_rank()):"");
            modelReport.setRank_info_get_rank(arrayListReportModels.get(k).getRankInfoModel() != null ? String.valueOf(arrayListReportModels.get(k).getRankInfoModel().getGet_rank()):"");
            modelReport.setRank_info_percentile(arrayListReportModels.get(k).getRankInfoModel() != null ? String.valueOf(arrayListReportModels.get(k).getRankInfoModel().getPercentile()):"");
            modelReport.setRank_info_rank_status("");
            // Batch and class values are turned into text the same way. For an EMSCC user whose
            // response lacked them, they show as "0".
            modelReport.setBatchWiseGetRank(arrayListReportModels.get(k).getRankInfoModel() != null ? String.valueOf(arrayListReportModels.get(k).getRankInfoModel().getBatchWiseGetRank()):"");
            modelReport.setBatchWiseTotalRank(arrayListReportModels.get(k).getRankInfoModel() != null ? String.valueOf(arrayListReportModels.get(k).getRankInfoModel().getBatchWiseTotalRank()):"");
            modelReport.setBatchWisePercentile(arrayListReportModels.get(k).getRankInfoModel() != null ? String.valueOf(arrayListReportModels.get(k).getRankInfoModel().getBatchWisePercentile()):"");
            modelReport.setClassWiseGetRank(arrayListReportModels.get(k).getRankInfoModel() != null ? String.valueOf(arrayListReportModels.get(k).getRankInfoModel().getClassWiseGetRank()):"");
            modelReport.setClassWiseTotalRank(arrayListReportModels.get(k).getRankInfoModel() != null ? String.valueOf(arrayListReportModels.get(k).getRankInfoModel().getClassWiseTotalRank()):"");
            modelReport.setClassWisePercentile(arrayListReportModels.get(k).getRankInfoModel() != null ? String.valueOf(arrayListReportModels.get(k).getRankInfoModel().getClassWisePercentile()):"");
            // A null difficulty list from parsing yields an empty list here, so the flat model
            // never carries null for this field.
            ArrayList<ModelPerfromanceDifficultyForCreateTest> modelPerfromanceDifficultyList = new ArrayList<>();
            if (arrayListReportModels.get(k).getPerformanceDifficultyModels() != null)
                for (int l = 0; l < arrayListReportModels.get(k).getPerformanceDifficultyModels().size(); l++) {
                    ModelPerfromanceDifficultyForCreateTest modelPerfromanceDifficulty = new ModelPerfromanceDifficultyForCreateTest();
                    modelPerfromanceDifficulty.setTotal_score(String.valueOf(arrayListReportModels.get(k).getPerformanceDifficultyModels().get(l).getTotal_score()));
                    // score_obtained is a double, so 12 in the response is stored as "12.0", while
                    // total_score is an int and stays "12".
                    modelPerfromanceDifficulty.setGet_score(String.valueOf(arrayListReportModels.get(k).getPerformanceDifficultyModels().get(l).getScore_obtained()));
                    modelPerfromanceDifficulty.setQuestion_type(arrayListReportModels.get(k).getPerformanceDifficultyModels().get(l).getQuestion_type());
                    modelPerfromanceDifficulty.setSubject_color(arrayListReportModels.get(k).getPerformanceDifficultyModels().get(l).getColor_code());
                    modelPerfromanceDifficulty.setTotalQuestions(arrayListReportModels.get(k).getPerformanceDifficultyModels().get(l).getTotal_questions());
                    modelPerfromanceDifficulty.setCorrectQuestions(arrayListReportModels.get(k).getPerformanceDifficultyModels().get(l).getCorrect_questions());
                    modelPerfromanceDifficulty.setInCorrectQuestions(arrayListReportModels.get(k).getPerformanceDifficultyModels().get(l).getIncorrect_questions());
                    modelPerfromanceDifficulty.setSkippedQuestions(arrayListReportModels.get(k).getPerformanceDifficultyModels().get(l).getSkipped_questions());
                    modelPerfromanceDifficulty.setPartial_question(arrayListReportModels.get(k).getPerformanceDifficultyModels().get(l).getPartial_questions());
                    modelPerfromanceDifficultyList.add(modelPerfromanceDifficulty);
                }
            modelReport.setPerfromance_difficulties_list(modelPerfromanceDifficultyList);
            // Mastery entries keep only chapter-level scores and weightages. Chapter id and
            // subject fields are set blank, and the parsed topic models are passed through without
            // being rebuilt.
            ArrayList<ModelMasteryForCreateTest> modelMasteryList = new ArrayList<>();
            if (arrayListReportModels.get(k).getMasteryModels() != null)
                for (int l = 0; l < arrayListReportModels.get(k).getMasteryModels().size(); l++) {
                    ModelMasteryForCreateTest modelMastery = new ModelMasteryForCreateTest();
                    modelMastery.setTotal_score(arrayListReportModels.get(k).getMasteryModels().get(l).getTotal_score());
                    modelMastery.setGet_score(arrayListReportModels.get(k).getMasteryModels().get(l).getScore_obtained());
                    modelMastery.setTotal_question(arrayListReportModels.get(k).getMasteryModels().get(l).getTotal_question());
                    modelMastery.setChapter_name(arrayListReportModels.get(k).getMasteryModels().get(l).getChapter_name());
                    modelMastery.setChapter_id("");
                    modelMastery.setJEEWeightage(arrayListReportModels.get(k).getMasteryModels().get(l).getWeightage_in_jee());
                    modelMastery.setPerformanceUponWeightage(arrayListReportModels.get(k).getMasteryModels().get(l).getPerformance_upon_weightage_percentage());
                    modelMastery.setSubject_name("");
                    modelMastery.setSubject_id("");
                    modelMastery.setSubject_color("");
                    modelMastery.setMasteryTopicModels(arrayListReportModels.get(k).getMasteryModels().get(l).getMasteryTopicModel());
                    modelMasteryList.add(modelMastery);
                }
            modelReport.setMasteries_list(modelMasteryList);
            // Expert advice is rebuilt chapter by chapter. Parsing always creates the chapter
            // list, so the loop below iterates it without a null check.
            ArrayList<ModelSubjectWiseExpertForCreateTest> modelSubjectWiseExpertList = new ArrayList<>();
            if (arrayListReportModels.get(k).getExpertAdviceModels() != null)
                for (int l = 0; l < arrayListReportModels.get(k).getExpertAdviceModels().size(); l++) {
                    ModelSubjectWiseExpertForCreateTest modelSubjectWiseExpert = new ModelSubjectWiseExpertForCreateTest();
                    modelSubjectWiseExpert.setExpert_Title(arrayListReportModels.get(k).getExpertAdviceModels().get(l).getTitle());
                    modelSubjectWiseExpert.setExpert_comment(arrayListReportModels.get(k).getExpertAdviceModels().get(l).getExpert_comment());
                    ArrayList<Model_Chapter_DetailForCreateTest> modelChapterDetailList = new ArrayList<>();
                    for (int m = 0; m < arrayListReportModels.get(k).getExpertAdviceModels().get(l).getChapterDetailsModels().size(); m++) {
                        Model_Chapter_DetailForCreateTest model_chapter_detail = new Model_Chapter_DetailForCreateTest();
                        model_chapter_detail.setChapter_name(arrayListReportModels.get(k).getExpertAdviceModels().get(l).getChapterDetailsModels().get(m).getChapter_name());
                        model_chapter_detail.setChapter_id(arrayListReportModels.get(k).getExpertAdviceModels().get(l).getChapterDetailsModels().get(m).getChapter_id());
                        model_chapter_detail.setTarget(arrayListReportModels.get(k).getExpertAdviceModels().get(l).getChapterDetailsModels().get(m).getTarget());
                        model_chapter_detail.setYour_score(arrayListReportModels.get(k).getExpertAdviceModels().get(l).getChapterDetailsModels().get(m).getYour_score());
                        // Each chapter receives the parsed TopicDetailsModelForCreateTest list
                        // directly.
                        model_chapter_detail.setModel_topic_details(arrayListReportModels.get(k).getExpertAdviceModels().get(l).getChapterDetailsModels().get(m).getTopicDetailsModels());
                        ArrayList<Model_Topic_DetailForCreateTest> modelTopicDetailsList = new ArrayList<>();
                        for (int n = 0; n < arrayListReportModels.get(k).getExpertAdviceModels().get(l).getChapterDetailsModels().get(m).getTopicDetailsModels().size(); n++) {
                            Model_Topic_DetailForCreateTest model_topic_detail = new Model_Topic_DetailForCreateTest();
                            model_topic_detail.setTopic_id(arrayListReportModels.get(k).getExpertAdviceModels().get(l).getChapterDetailsModels().get(m).getTopicDetailsModels().get(n).getTopicId());
                            model_topic_detail.setTopic_name(arrayListReportModels.get(k).getExpertAdviceModels().get(l).getChapterDetailsModels().get(m).getTopicDetailsModels().get(n).getTopicName());
                            model_topic_detail.setTarget(arrayListReportModels.get(k).getExpertAdviceModels().get(l).getChapterDetailsModels().get(m).getTopicDetailsModels().get(n).getTarget());
                            model_topic_detail.setYour_score(arrayListReportModels.get(k).getExpertAdviceModels().get(l).getChapterDetailsModels().get(m).getTopicDetailsModels().get(n).getYourScore());
                            model_topic_detail.setModel_topic_details(arrayListReportModels.get(k).getExpertAdviceModels().get(l).getChapterDetailsModels().get(m).getTopicDetailsModels().get(n).getTopicVideoModels());
                            ArrayList<Model_Video_DetailForCreateTest> modelVideoDetailList = new ArrayList<>();
                            for (int o = 0; o < arrayListReportModels.get(k).getExpertAdviceModels().get(l).getChapterDetailsModels().get(m).getTopicDetailsModels().get(n).getTopicVideoModels().size(); o++) {
                                Model_Video_DetailForCreateTest model_video_detail = new Model_Video_DetailForCreateTest();
                                model_video_detail.setFaculty_id(arrayListReportModels.get(k).getExpertAdviceModels().get(l).getChapterDetailsModels().get(m).getTopicDetailsModels().get(n).getTopicVideoModels().get(o).getFacultyId());
                                model_video_detail.setFaculty_name(arrayListReportModels.get(k).getExpertAdviceModels().get(l).getChapterDetailsModels().get(m).getTopicDetailsModels().get(n).getTopicVideoModels().get(o).getFacultyName());
                                modelTopicDetailsList.add(model_topic_detail);
                                model_video_detail.setTitle(arrayListReportModels.get(k).getExpertAdviceModels().get(l).getChapterDetailsModels().get(m).getTopicDetailsModels().get(n).getTopicVideoModels().get(o).getTitle());
                                model_video_detail.setLecture_date_time(arrayListReportModels.get(k).getExpertAdviceModels().get(l).getChapterDetailsModels().get(m).getTopicDetailsModels().get(n).getTopicVideoModels().get(o).getLectureDteTime());
                                model_video_detail.setVideo_path(arrayListReportModels.get(k).getExpertAdviceModels().get(l).getChapterDetailsModels().get(m).getTopicDetailsModels().get(n).getTopicVideoModels().get(o).getVideoPath());
                                modelVideoDetailList.add(model_video_detail);
                            }
                            modelTopicDetailsList.add(model_topic_detail);
                        }
                        // Every parsed chapter yields exactly one flat chapter entry, in order.
                        modelChapterDetailList.add(model_chapter_detail);
                    }
                    // Only the chapter list is attached to the expert entry. A null expert list
                    // from parsing gives an empty list here.
                    modelSubjectWiseExpert.setChapter_details_list(modelChapterDetailList);
                    modelSubjectWiseExpertList.add(modelSubjectWiseExpert);
                }
            modelReport.setExpert_advices_list(modelSubjectWiseExpertList);
            // Section entries are copied into new objects with the same percentage and name.
            // Parsing never leaves this list null, so the check below always passes.
            ArrayList<SectionWiseAnalysisModelForCreateTest> sectionWiseAnalysisModelList = new ArrayList<>();
            if (arrayListReportModels.get(k).getSectionWiseAnalysisModels() != null)
                for (int l = 0; l < arrayListReportModels.get(k).getSectionWiseAnalysisModels().size(); l++) {
                    SectionWiseAnalysisModelForCreateTest sectionWiseAnalysis = new SectionWiseAnalysisModelForCreateTest(arrayListReportModels.get(k).getSectionWiseAnalysisModels().get(l).getPercentage(), arrayListReportModels.get(k).getSectionWiseAnalysisModels().get(l).getName());
                    sectionWiseAnalysisModelList.add(sectionWiseAnalysis);
                }
            // Each flat model ends up with non-null difficulty, mastery, expert and section lists,
            // possibly empty.
            modelReport.setSectionWiseAnalysisModels(sectionWiseAnalysisModelList);
            modelReportArrayList.add(modelReport);
        }
        // Handed back to onPostExecutePreviousPaperReportWork and from there to the listener.
        return modelReportArrayList;
    }
}
