/*
 * Declares the HTTP endpoints the app calls, as a Retrofit service interface. Retrofit builds the
 * implementation at runtime, and each method only describes a request, returning a Call that sends
 * nothing until it is executed or enqueued. The calls cover reports, dashboard data,
 * subscriptions, question lists, referrals, surveys and proctoring uploads. Most GET methods pass
 * apikey and checksum as query values, while POST methods carry them in a body object or form
 * field. Many methods share one path and differ only in their query or body values and in the
 * declared response type, which decides how the reply is parsed.
 */
package com.Mivinex.indonesia.api;

import com.Mivinex.Sysavan.Models.AssignedPaperInfoResponse;
import com.Mivinex.Sysavan.Models.CheckModelResponse;
import com.Mivinex.Sysavan.Models.ReportAllTestResponse;
import com.Mivinex.Sysavan.Models.ServeyModel;
import com.Mivinex.Sysavan.Models.webservice.GenerateOtpRequest;
import com.Mivinex.Sysavan.Models.webservice.GenerateOtpResponse;
import com.Mivinex.Sysavan.Models.webservice.GetReferralDetailRequest;
import com.Mivinex.Sysavan.Models.webservice.GetReferralDetailResponse;
import com.Mivinex.Sysavan.Models.webservice.GetRewardDetailRequest;
import com.Mivinex.Sysavan.Models.webservice.GetRewardDetailResponse;
import com.Mivinex.Sysavan.Models.webservice.RedeemRewardNextSubscriptionRequest;
import com.Mivinex.Sysavan.Models.webservice.RedeemRewardNextSubscriptionResponse;
import com.Mivinex.Sysavan.Models.webservice.RedeemRewardWithPaytmRequest;
import com.Mivinex.Sysavan.Models.webservice.RedeemRewardWithPaytmResponse;
import com.Mivinex.Sysavan.Practice_Test.Models.overallprogress.Graph;
import com.Mivinex.Sysavan.proctoring.model.GetEmpDetailsResponse;
import com.Mivinex.Sysavan.proctoring.model.ProctoringReportInfoRequest;
import com.Mivinex.Sysavan.proctoring.model.WeeklyTestReportProctoringModelResponse;
import com.Mivinex.Sysavan.testengine.model.UploadImageResponseModel;
import com.Mivinex.india_new_jan_2019.boardpaper.model.BoardPaperList;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.DetailedReportByPaperId;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.QuestionCategorySchoolModel;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.SchoolAnsDetailModel;
import com.Mivinex.india_new_jan_2019.lpt_services.In_Seek;
import com.Mivinex.india_new_jan_2019.lpt_services.Seek_PostResponse;
import com.Mivinex.india_new_jan_2019.mct.bean.Gespos;
import com.Mivinex.india_new_jan_2019.snap.model.EntryReport;
import com.Mivinex.india_new_jan_2019.snap.model.MenatorDashboard;
import com.Mivinex.india_new_jan_2019.snap.model.MenatorSchedule;
import com.Mivinex.india_new_jan_2019.snap.model.SnapStatus;
import com.Mivinex.india_new_jan_2019.snap.model.UpdateMailModel;
import com.Mivinex.india_new_jan_2019.snap.model.Update_Email;
import com.Mivinex.india_new_jan_2019.snap.model.VideoCallStatus;
import com.Mivinex.india_new_jan_2019.surveymonkey.SurveyRequest;
import com.Mivinex.india_new_jan_2019.surveymonkey.SurveyResponse;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.HomeWorkSheetAnalysis;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.OverAllPerformance;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.WeeklyAnalysis;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.model.SubjectWisePerformance;
import com.Mivinex.indonesia.indo_lpt.adaptive_test.model.AdaptiveReport;
import com.Mivinex.indonesia.indo_lpt.chapter_bean.Example;
import com.Mivinex.indonesia.report.ReportListNew;
import com.Mivinex.indonesia.report.bean.Call_Main;
import com.Mivinex.indonesia.report.bean.ReportList;
import com.Mivinex.indonesia.report.bean.Response_Main;
import com.Mivinex.indonesia.report.bean.TestDetails;
import com.Mivinex.indonesia.report.bean.weeklyreport.Topic;
import com.Mivinex.indonesia.report.bean.weeklyreport.WeeklySmaReport;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Paths with a leading slash resolve from the host root of the Retrofit base URL and drop any path
 * the base URL has. Paths without one are appended to the base URL's path. Both styles are mixed
 * below, so a change to the base URL affects the two groups differently.
 */
public interface ApiInterface {
    /**
     * Retrofit leaves null query values out of the URL, so any String argument here can be null to
     * drop that parameter. This path backs many methods below, which differ only in report_type
     * and the other query values. Each caller must pass values whose reply matches the declared
     * type.
     */
    @GET("api/v1.1/subjectwiseprogressreportindo")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<Call_Main> getReport(@Query("apikey") String apikey, @Query("checksum") String checksum, @Query("board_id") String board_id, @Query("class_id") String class_id, @Query("is_new_app") String is_new_app, @Query("user_id") String user_id, @Query("report_type") String report_type);
    /**
     * Builds the same query as getReport with subject_id added, and parses the reply as
     * Response_Main instead of Call_Main.
     */
    @GET("api/v1.1/subjectwiseprogressreportindo")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<Response_Main> getReportDetailbyId(@Query("apikey") String apikey, @Query("checksum") String checksum, @Query("board_id") String board_id, @Query("class_id") String class_id, @Query("is_new_app") String is_new_app, @Query("user_id") String user_id, @Query("report_type") String report_type, @Query("subject_id") String subject_id);

    /**
     * The int parameters can never be null, so they are always sent, while String ones such as
     * test_id are dropped when null. Query order in the URL follows this parameter order, not the
     * order used in getReport.
     */
    @GET("api/v1.1/subjectwiseprogressreportindo")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<AdaptiveReport> getReportAdaptive(@Query("user_id") int user_id, @Query("class_id") int class_id,@Query("subject_id") String subject_id, @Query("test_id") String test_id, @Query("is_new_app") String is_new_app, @Query("report_type") String report_type, @Query("apikey") String apikey, @Query("board_id") int  board_id, @Query("checksum") String checksum);

    /**
     * The converter serializes the OverallProgres object into the JSON request body. The reply
     * from the weekly path is parsed as a Graph.
     */
    @POST("/school_lms/public/api/v1.0/weekly")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<Graph> createUser(@Body OverallProgres objectCall);

    /**
     * createUser2, getSubjectWise, getAnalysisHwWs, getAnalysis and getWeeklySMA all post to
     * weeklyv2. Only the body contents and the declared reply type set these five calls apart.
     */
    @POST("/school_lms/public/api/v1.0/weeklyv2")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<OverAllPerformance> createUser2(@Body OverallProgres objectCall);

    /**
     * Sends the same body type as createUser2; the reply is read as SubjectWisePerformance, so the
     * body's fields must ask for that shape.
     */
    @POST("/school_lms/public/api/v1.0/weeklyv2")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<SubjectWisePerformance> getSubjectWise(@Body OverallProgres objectCall);

    /**
     * Unlike its neighbours, this method has no static Accept or Content-Type header, so the
     * body's media type comes from the converter alone.
     */
    @POST("/school_lms/public/api/v1.0/weeklyv2")
    Call<HomeWorkSheetAnalysis> getAnalysisHwWs(@Body OverallProgres objectCall);

    /**
     * Same path and body type as the methods above; the reply is parsed as WeeklyAnalysis.
     */
    @POST("/school_lms/public/api/v1.0/weeklyv2")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<WeeklyAnalysis> getAnalysis(@Body OverallProgres objectCall);

    /**
     * Posts a WeeklySmaReport body rather than OverallProgres to the shared weeklyv2 path, and
     * reads the reply as Topic.
     */
    @POST("/school_lms/public/api/v1.0/weeklyv2")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<Topic> getWeeklySMA(@Body WeeklySmaReport weeklySmaReport);

    /**
     * Uses WeeklyAnalysis as the reply type for the png path, with the same OverallProgres body as
     * getAnalysis.
     */
    @POST("/school_lms/public/api/v1.0/png")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<WeeklyAnalysis> getPNGAnalysis(@Body OverallProgres objectCall);

    /**
     * Takes an EntryReport body instead of OverallProgres, but the reply is parsed as
     * WeeklyAnalysis, as in getAnalysis.
     */
    @POST("/school_lms/public/api/v1.0/entryTest")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<WeeklyAnalysis> getEntryAnalysis(@Body EntryReport entryReport);

    /**
     * is_new_app is an int here, whereas getReportAdaptive takes it as a String; both end up as
     * text in the query string.
     */
    @GET("api/v1.1/subjectwiseprogressreportindo")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<TestDetails> getTestKunci(@Query("user_id") int user_id, @Query("class_id") int class_id,@Query("subject_id") String subject_id, @Query("test_id") String test_id, @Query("is_new_app") int is_new_app, @Query("report_type") String report_type, @Query("apikey") String apikey, @Query("board_id") int  board_id, @Query("checksum") String checksum);

    /**
     * Same query set as getTestKunci without test_id, with the reply parsed as ReportList.
     */
    @GET("api/v1.1/subjectwiseprogressreportindo")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<ReportList> getTestList(@Query("user_id") int user_id, @Query("class_id") int class_id,@Query("subject_id") String subject_id, @Query("is_new_app") int is_new_app, @Query("report_type") String report_type, @Query("apikey") String apikey, @Query("board_id") int  board_id, @Query("checksum") String checksum);

    /**
     * paper_id, user_id, board_id and class_id are ints here and so are always sent; the next
     * methods take them as nullable Strings.
     */
    @GET("api/v1.1/subjectwiseprogressreportindo")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<DetailedReportByPaperId> getSchoolReportsByPaperId(@Query("board_id") int board_id, @Query("class_id") int class_id, @Query("is_new_app") String is_new_app, @Query("user_id") int user_id, @Query("paper_id") int paper_id, @Query("report_type") String report_type, @Query("apikey") String apikey, @Query("checksum") String checksum);

    /**
     * Same query names as getSchoolReportsByPaperId, but every value is a String, so any of them
     * can be omitted by passing null.
     */
    @GET("api/v1.1/subjectwiseprogressreportindo")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<QuestionCategorySchoolModel> getSchoolQuestionCategory(@Query("board_id") String board_id, @Query("class_id") String class_id, @Query("is_new_app") String is_new_app, @Query("user_id") String user_id, @Query("paper_id") String paper_id, @Query("report_type") String report_type, @Query("apikey") String apikey, @Query("checksum") String checksum);

    /**
     * getSchoolAnswerDetail and getSchoolAnswer declare the same path, parameters and return type,
     * so the request built is identical whichever one is called.
     */
    @GET("api/v1.1/subjectwiseprogressreportindo")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<SchoolAnsDetailModel> getSchoolAnswerDetail(@Query("board_id") String board_id, @Query("class_id") String class_id, @Query("is_new_app") String is_new_app, @Query("user_id") String user_id, @Query("paper_id") String paper_id, @Query("report_type") String report_type, @Query("apikey") String apikey, @Query("checksum") String checksum);

    @GET("api/v1.1/subjectwiseprogressreportindo")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<SchoolAnsDetailModel> getSchoolAnswer(@Query("board_id") String board_id, @Query("class_id") String class_id, @Query("is_new_app") String is_new_app, @Query("user_id") String user_id, @Query("paper_id") String paper_id, @Query("report_type") String report_type, @Query("apikey") String apikey, @Query("checksum") String checksum);

    /**
     * getdashboarddata is shared by many methods here; they differ in the action value, a few
     * extra query parameters and the reply type.
     */
    @GET("api/v1.0/getdashboarddata")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
     Call<SnapStatus> getSnapStatus(@Query("action") String action, @Query("board_id") String board_id, @Query("class_id") String class_id, @Query("user_id") String user_id, @Query("apikey") String apikey, @Query("checksum") String checksum);

    /**
     * Same as getSnapStatus plus dashboard_version, which as an int is always present in the
     * query.
     */
    @GET("api/v1.0/getdashboarddata")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<SnapStatus> getUpdateSnapStatus(@Query("action") String action, @Query("board_id") String board_id, @Query("class_id") String class_id, @Query("user_id") String user_id, @Query("apikey") String apikey, @Query("checksum") String checksum, @Query("dashboard_version") int dashboard_version);

    /**
     * Adds schedule_id to the usual dashboard parameters and parses the reply as VideoCallStatus.
     */
    @GET("api/v1.0/getdashboarddata")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<VideoCallStatus> getVideoCallStatus(@Query("action") String action, @Query("schedule_id") String schedule_id, @Query("board_id") String board_id, @Query("class_id") String class_id, @Query("user_id") String user_id, @Query("apikey") String apikey, @Query("checksum") String checksum);


    /**
     * Same parameters as getSnapStatus; only the action value the caller passes and the
     * ReportAllTestResponse reply type differ.
     */
    @GET("api/v1.0/getdashboarddata")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<ReportAllTestResponse> getAllTestReport(@Query("action") String action, @Query("board_id") String board_id, @Query("class_id") String class_id, @Query("user_id") String user_id, @Query("apikey") String apikey, @Query("checksum") String checksum);

    /**
     * The reply is a JSON array parsed into a List. The element type is written fully qualified
     * because the imported name Example already refers to the chapter_bean class.
     */
    @GET("api/v1.0/mysubscriptionslist")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<List<com.Mivinex.indonesia.indo_lpt.lptbean.Example>> getmy_subscription(@Query("user_id") String user_id, @Query("apikey") String apikey, @Query("checksum") String checksum);

    /**
     * getMilestoneDetail and getDashboardData build the same query shape and differ only in the
     * action passed and the reply type.
     */
    @GET("api/v1.0/getdashboarddata")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<MenatorSchedule> getMilestoneDetail(@Query("action") String action, @Query("board_id") String board_id, @Query("class_id") String class_id, @Query("user_id") String user_id, @Query("apikey") String apikey, @Query("checksum") String checksum);

    @GET("api/v1.0/getdashboarddata")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<MenatorDashboard> getDashboardData(@Query("action") String action, @Query("board_id") String board_id, @Query("class_id") String class_id, @Query("user_id") String user_id, @Query("apikey") String apikey, @Query("checksum") String checksum);

    /**
     * The fully qualified Example avoids the clash with the imported chapter_bean Example.
     * currency and flag_id are plain query strings.
     */
    @GET("api/v1.0/allpackagelist")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<com.Mivinex.indonesia.bean.Example> getPackageList(@Query("apikey") String apikey, @Query("checksum") String checksum, @Query("board_id") String board_id, @Query("class_id") String class_id, @Query("flag_id") String flag_id, @Query("user_id") String user_id, @Query("currency") String currency);

    /**
     * Ten query parameters, all Strings; any left null is dropped from the URL rather than sent
     * empty.
     */
    @GET("api/v1.0/mcqquestionlist")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<BoardPaperList> getBoardPaperList(@Query("board_id") String board_id, @Query("user_id") String user_id, @Query("session_id") String session_id, @Query("container_id") String container_id, @Query("service_id") String service_id, @Query("level") String level, @Query("test") String test, @Query("test_service_type") String test_service_type, @Query("apikey") String apikey, @Query("checksum") String checksum);

    /**
     * Annotation order makes no difference to Retrofit. This posts ProctoringReportInfoRequest as
     * JSON to a path resolved from the host root.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("/school_lms/public/api/v1.0/proctoring")
    Call<WeeklyTestReportProctoringModelResponse> getTheProctoredTestWiseAnalysisInfo(@Body ProctoringReportInfoRequest proctoringRequestData);

    /**
     * This path has no version prefix and no leading slash, so it sits directly under the base
     * URL's path. start and offset are passed as strings.
     */
    @GET("boardclasslists")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<Example> getChapterList(@Query("all_board_id") String all_board_id, @Query("parent_id") String parent_id, @Query("user_id") String user_id, @Query("parent") String parent, @Query("start") String start, @Query("offset") String offset, @Query("type") String type, @Query("apikey") String apikey, @Query("checksum") String checksum);

    /**
     * Same path as getBoardPaperList, but it sends subject_id instead of container_id, adds
     * is_mct_available, and parses the reply as Gespos.
     */
    @GET("api/v1.0/mcqquestionlist")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<Gespos> getMCTList(@Query("board_id") String board_id, @Query("user_id") String user_id, @Query("session_id") String session_id, @Query("subject_id") String subject_id, @Query("service_id") String service_id, @Query("level") String level, @Query("test") String test, @Query("test_service_type") String test_service_type, @Query("is_mct_available") String is_mct_available, @Query("apikey") String apikey, @Query("checksum") String checksum);

    /**
     * Identical query to getTestList; only the reply type, ReportListNew, differs.
     */
    @GET("api/v1.1/subjectwiseprogressreportindo")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<ReportListNew> getAllTestList(@Query("user_id") int user_id, @Query("class_id") int class_id,@Query("subject_id") String subject_id, @Query("is_new_app") int is_new_app, @Query("report_type") String report_type, @Query("apikey") String apikey, @Query("board_id") int  board_id, @Query("checksum") String checksum);


    /**
     * FormUrlEncoded sends the fields as an application/x-www-form-urlencoded body, and null field
     * values are omitted. The Java names differ from the wire names: auth_key is sent as checksum
     * and company_emp_id as emp_code.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @POST("/api/v1.0/getdashboarddata")
    Call<GetEmpDetailsResponse> getEmpDetails(@Field("action") String action, @Field("checksum") String auth_key, @Field("emp_code") String company_emp_id, @Field("school_id") String school_id, @Field("apikey") String apikey);

    /**
     * A form post with no static headers; as in getEmpDetails, auth_key goes out under the field
     * name checksum.
     */
    @FormUrlEncoded
    @POST("/slc/proctoring/checkModelResponse")
    Call<CheckModelResponse> checkModelResponse(@Field("action") String action, @Field("checksum") String auth_key, @Field("user_id") String user_id);

    /**
     * All five referral methods post to the same userrefferedlist path. Only their request body
     * objects and reply types set them apart.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("api/v1.0/userrefferedlist")
    Call<GenerateOtpResponse> generateOtp(@Body GenerateOtpRequest generateOtpRequest);

    /**
     * Same path as generateOtp; a GetReferralDetailRequest body and a GetReferralDetailResponse
     * reply.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("api/v1.0/userrefferedlist")
    Call<GetReferralDetailResponse> getReferralDetail(@Body GetReferralDetailRequest getReferralDetailRequestData);

    /**
     * Same referral path; the RedeemRewardNextSubscriptionRequest body is what distinguishes this
     * call.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("api/v1.0/userrefferedlist")
    Call<RedeemRewardNextSubscriptionResponse> redeemRewardInNextSubscription(@Body RedeemRewardNextSubscriptionRequest redeemRewardNextSubscriptionRequest);

    /**
     * Same referral path; the request and reply types are specific to this redemption call.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("api/v1.0/userrefferedlist")
    Call<RedeemRewardWithPaytmResponse> redeemRewardWithPaytm(@Body RedeemRewardWithPaytmRequest redeemRewardWithPaytmRequest);

    /**
     * Last of the five referral calls on userrefferedlist; reads the reply as
     * GetRewardDetailResponse.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("api/v1.0/userrefferedlist")
    Call<GetRewardDetailResponse> getRewardDetail(@Body GetRewardDetailRequest getRewardDetailRequest);

    /**
     * Serializes an In_Seek object as the JSON body and parses the reply as Seek_PostResponse.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("api/v1.0/chatsectiondata")
    Call<Seek_PostResponse> seek_data(@Body In_Seek in_seek);

    /**
     * Sends survey_event_id, batch_id, package_status and session_id along with the usual
     * dashboard parameters; any null String is left out of the query.
     */
    @GET("api/v1.0/getdashboarddata")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<ServeyModel> getSurveyListFromServer(@Query("action") String action, @Query("survey_event_id") String survey_event_id, @Query("board_id") String board_id, @Query("class_id") String class_id, @Query("user_id") String user_id, @Query("batch_id") String batch_id, @Query("package_status") String package_status, @Query("session_id") String session_id, @Query("apikey") String apikey, @Query("checksum") String checksum);

    /**
     * paper_id comes before action in this signature, unlike most dashboard methods, so positional
     * arguments must follow this order.
     */
    @GET("api/v1.0/getdashboarddata")
    @Headers({"Accept: application/json", "Content-Type: application/json"})

    Call<AssignedPaperInfoResponse> getAssignedPaperInfo(@Query("board_id") String board_id, @Query("class_id") String class_id, @Query("user_id") String user_id, @Query("paper_id") String paper_id, @Query("action") String action, @Query("apikey") String apikey, @Query("checksum") String checksum);



    /**
     * Posts to the dashboard path with a JSON SurveyRequest body. The leading slash resolves from
     * the host root, unlike the relative api/v1.0/getdashboarddata used by the GET methods above.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("/api/v1.0/getdashboarddata")
    Call<SurveyResponse> surveySubmission(@Body SurveyRequest surveyRequest);

    /**
     * Multipart sends each Part as one section of a multipart/form-data body. The named
     * RequestBody parts become form fields, while the unnamed MultipartBody.Part must carry its
     * own name and file name, as MultipartBody.Part.createFormData produces. Parts go out in
     * parameter order, so the file sits between upload_type and file_type.
     */
    @Multipart
    @POST("/slc/proctoring/procUploadFiletoS3")
    Call<UploadImageResponseModel> uploadIdToServer(@Part("action") RequestBody action,
                                                    @Part("user_name") RequestBody user_name,
                                                    @Part("insert_type") RequestBody insert_type,
                                                    @Part("test_id") RequestBody test_id,
                                                    @Part("domain") RequestBody domain,
                                                    @Part("checksum") RequestBody checksum,
                                                    @Part("api_key") RequestBody api_key,
                                                    @Part("upload_type") RequestBody upload_type,
                                                    @Part() MultipartBody.Part file,
                                                    @Part("file_type") RequestBody file_type,
                                                    @Part("user_id") RequestBody user_id);

    /**
     * Same endpoint and parts as uploadIdToServer, except that no file_type part is sent and
     * user_id follows the file directly.
     */
    @Multipart
    @POST("/slc/proctoring/procUploadFiletoS3")
    Call<UploadImageResponseModel> uploadScreenShortToServerForValidate(@Part("action") RequestBody action,
                                                     @Part("user_name") RequestBody user_name,
                                                     @Part("insert_type") RequestBody insert_type,
                                                     @Part("test_id") RequestBody test_id,
                                                     @Part("domain") RequestBody domain,
                                                     @Part("checksum") RequestBody checksum,
                                                     @Part("api_key") RequestBody api_key,
                                                     @Part("upload_type") RequestBody upload_type,
                                                     @Part() MultipartBody.Part file,
                                                     @Part("user_id") RequestBody user_id);

    /**
     * The accept and contentType arguments are sent as extra headers named Accep and content-type,
     * on top of the static list; a null argument leaves its header out. The Update_Email body is
     * serialized by the converter.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("api/v1.0/getdashboarddata")
    Call<UpdateMailModel> updateparentemail(@Header("Accep") String accept, @Header("content-type") String contentType, @Body Update_Email email);
}
