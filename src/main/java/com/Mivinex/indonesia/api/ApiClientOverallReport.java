/*
 * Builds three Retrofit clients for one ApiInterface, each with a different base URL, and offers
 * methods that enqueue report, progress, survey and seek calls on one of them and hand the result
 * to the caller's Callback. Only the first client uses the OkHttp client with the header
 * interceptor, body logging and 60-second timeouts; the other two use Retrofit's default client.
 * The session id is read from shared preferences at construction into a static field that the
 * interceptor reads on each request. Every getInstance call builds a new instance and replaces the
 * static services and session id.
 */
package com.Mivinex.indonesia.api;

import android.content.Context;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Practice_Test.Models.overallprogress.Graph;
import com.Mivinex.Sysavan.proctoring.model.ProctoringReportInfoRequest;
import com.Mivinex.Sysavan.proctoring.model.WeeklyTestReportProctoringModelResponse;
import com.Mivinex.india_new_jan_2019.lpt_services.In_Seek;
import com.Mivinex.india_new_jan_2019.lpt_services.Seek_PostResponse;
import com.Mivinex.india_new_jan_2019.snap.model.EntryReport;
import com.Mivinex.india_new_jan_2019.surveymonkey.SurveyRequest;
import com.Mivinex.india_new_jan_2019.surveymonkey.SurveyResponse;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.HomeWorkSheetAnalysis;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.OverAllPerformance;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.WeeklyAnalysis;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.model.SubjectWisePerformance;
import com.Mivinex.indonesia.report.bean.weeklyreport.Topic;
import com.Mivinex.indonesia.report.bean.weeklyreport.WeeklySmaReport;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClientOverallReport {

    /**
     * These are static and reassigned by each constructor call, so any existing instance's methods
     * use the services built by the latest getInstance.
     */
    private static ApiInterface service, service2,service3;
    private static ApiClientOverallReport apiManager;
    /**
     * Falls back to an empty string when no session id is stored, and that empty value is what
     * gets sent as the header when sessions are enabled.
     */
    private static String sessionId;


    private ApiClientOverallReport(Context ctx) {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs headers and bodies of requests and responses, but only for the first
        // client.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        sessionId = SharedPrefrences.getPreferences(ctx).getString(PPUConstants.SESSION_ID, "");

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();


        // Added before the logging interceptor, so the logged request already carries these
        // headers.
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();

                // With the flag on, SessionId is sent alongside the two JSON headers; otherwise
                // only the JSON headers. addHeader appends, so a request that already has one of
                // these headers ends up with two values.
                if (PPUConstants.SESSION_ENABLED) {
                    // Request customization: add request headers
                    Request.Builder requestBuilder = original.newBuilder()
                            .addHeader("SessionId", sessionId)
                            .addHeader("Accept", "application/json")
                            .addHeader("Content-Type", "application/json");
                    Request request = requestBuilder.build();
                    return chain.proceed(request);
                } else {
                    // Request customization: add request headers
                    Request.Builder requestBuilder = original.newBuilder()
                            .addHeader("Accept", "application/json")
                            .addHeader("Content-Type", "application/json");
                    Request request = requestBuilder.build();
                    return chain.proceed(request);
                }

            }
        });

        httpClient.addInterceptor(interceptor);
        OkHttpClient client = httpClient
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        Retrofit restAdapter = new Retrofit.Builder()
                .client(client)
                .baseUrl(PPUConstants.ServerUrl)
                .addConverterFactory(GsonConverterFactory.create()) //Here we are using the GsonConverterFactory to directly convert json data to object
                .build();

        // No client() call here or on the third adapter, so their requests get no added headers,
        // no logging and default timeouts.
        Retrofit restAdapter2 = new Retrofit.Builder()
                .baseUrl(PPUConstants.Fetch_domain_WithoutVersion(ctx))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Retrofit restAdapter3 = new Retrofit.Builder()
                .baseUrl(WeeklyApiClient.BASE_URL_Weekly)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        service = restAdapter.create(ApiInterface.class);
        service2 = restAdapter2.create(ApiInterface.class);
        service3 = restAdapter3.create(ApiInterface.class);
    }

    /**
     * Nothing is cached: each call rebuilds all three clients and rereads the session id, which is
     * how callers pick up a changed session.
     */
    public static ApiClientOverallReport getInstance(Context con) {
        apiManager = new ApiClientOverallReport(con);
        return apiManager;
    }

    /**
     * Each method enqueues asynchronously and returns at once; the outcome arrives only through
     * the callback.
     */
    public void createUser2(OverallProgres body, Callback<OverAllPerformance> callback) {
        service.createUser2(body).enqueue(callback);
    }

    public void createUser(OverallProgres body, Callback<Graph> callback) {
        service.createUser(body).enqueue(callback);
    }

    /**
     * Seek and survey calls go through service2, the domain client that sends no session header.
     */
    public void seekData(In_Seek body, Callback<Seek_PostResponse> callback) {
        service2.seek_data(body).enqueue(callback);
    }

    public void getReportChapterWise(OverallProgres body, Callback<WeeklyAnalysis> callback) {
        service.getAnalysis(body).enqueue(callback);
    }

    public void getTheProctoredTestWiseAnalysisInfo(ProctoringReportInfoRequest body, Callback<WeeklyTestReportProctoringModelResponse> callback) {
        service.getTheProctoredTestWiseAnalysisInfo(body).enqueue(callback);
    }

    public void getReportChapterWiseHwWs(OverallProgres body, Callback<HomeWorkSheetAnalysis> callback) {
        service.getAnalysisHwWs(body).enqueue(callback);
    }

    public void createSubjectWise(OverallProgres body, Callback<SubjectWisePerformance> callback) {
        service.getSubjectWise(body).enqueue(callback);
    }

    public void surveySubmitted(SurveyRequest body, Callback<SurveyResponse> callback) {
        service2.surveySubmission(body).enqueue(callback);
    }

    /**
     * Entry-test, chapter-wise and PNG reports all decode into WeeklyAnalysis even though their
     * endpoints differ.
     */
    public void getReportEntryTest(EntryReport body, Callback<WeeklyAnalysis> callback) {
        service.getEntryAnalysis(body).enqueue(callback);
    }


    /**
     * Only this call uses service3, the weekly base URL client.
     */
    public void getReportWeeklySMA(WeeklySmaReport body, Callback<Topic> callback) {
        service3.getWeeklySMA(body).enqueue(callback);
    }

    public void getPngReport(OverallProgres body, Callback<WeeklyAnalysis> callback) {
        service.getPNGAnalysis(body).enqueue(callback);
    }

}
