/*
 * Builds REST request URLs for an app server and hands them to VolleyRequests, with the results
 * delivered asynchronously to the caller's callback or listener. Most calls take the server root
 * read from AppPrefs when the client is constructed, add a path from Resources2 string resources
 * (often filled by String.format), and send the user token read from AppPrefs at call time. Many
 * calls that change data first log a FirebaseAnalytics event, often tagged with the institute and
 * user type, and then send the request. Bodies are sent as JSONObjects, raw strings or form-style
 * parameter maps, depending on which VolleyRequests helper the method uses. Instances keep no
 * per-request state beyond the captured context, base URL and the last analytics handle.
 */
package app.util;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.android.volley.VolleyError;
import com.android.volley.Request;

import callbacks.ApiCallback;
import callbacks.CommentCallback;
import callbacks.JsonArrayCallback;
import callbacks.ResponseListener;

import app.resources2.Resources2;

import volley.helpers.VolleyRequests;

import app.core.AppContext;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Groups one thin wrapper per endpoint; callers obtain an instance through getInstance and call
 * one method per request, with no required order between calls.
 */
public class ApiClient {

    /**
     * Holds the most recent client created by getInstance; it is overwritten on every call and
     * never read back as a cache.
     */
    private static ApiClient instance;
    /**
     * Reassigned by each method that logs an event, so it only holds whatever
     * FirebaseAnalytics.getInstance returned most recently.
     */
    FirebaseAnalytics analytics;
    /**
     * Captured once at construction; several methods read path resources through this field,
     * others call AppContext.getContext() again, and both go through the same AppContext accessor.
     */
    private Context context = AppContext.getContext();
    /**
     * Read only when the object is constructed, so a server address changed in AppPrefs affects
     * only clients created afterwards.
     */
    private String baseUrl = AppPrefs.getServerIp(AppContext.getContext());

    // Always creates a fresh client so the base URL reflects the current settings.
    public static ApiClient getInstance() {
        // The static field is replaced rather than reused, so two callers holding earlier
        // instances keep the base URL that was current when they got them.
        instance = new ApiClient();
        return instance;
    }

    /** The topics the user follows or may follow. */
    public void getTopics(JsonArrayCallback callback) {
        String url = baseUrl + "/api/user/topics";
        // Sends the stored user token read at call time, so a token refreshed between calls is
        // picked up even on an old instance.
        VolleyRequests.getJsonArray(url, AppPrefs.getUserToken(AppContext.getContext()), callback);
    }

    public void getKarma(ApiCallback callback) {
        String url = baseUrl + "/api/user/karma";
        VolleyRequests.getJsonObject(url, AppPrefs.getUserToken(AppContext.getContext()), Request.Method.GET, callback);
    }

    public void getVideoDetails(int itemId, ResponseListener listener) {
        // The item id is formatted into the resource path; the response comes back as a string
        // through the listener, with bearer and appVersion headers passed explicitly.
        String url = baseUrl + String.format(AppContext.getContext().getString(Resources2.videoDetailsPath), itemId);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer "+ AppPrefs.getUserToken(AppContext.getContext()));
        // The appVersion header is the literal integer 110 turned into the string "110"; the same
        // value is used by every method that sets this header.
        headers.put("appVersion", String.valueOf(110));
        VolleyRequests.getStringWithHeaders(url, Request.Method.GET, headers, null, listener);
    }

    public void getItemFromUrl(int itemId, ApiCallback callback) {
        // The id is added as a query parameter rather than formatted into the path, e.g. itemId 42
        // gives baseUrl + itemPath + "?itemId=42".
        String url = baseUrl + AppContext.getContext().getString(Resources2.itemPath) + "?itemId=" + itemId;
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer "+ AppPrefs.getUserToken(AppContext.getContext()));
        headers.put("appVersion", String.valueOf(110));
        // The request goes out through getJsonObject with the user token as a separate argument;
        // the header map built above is not passed to it.
        VolleyRequests.getJsonObject(url, AppPrefs.getUserToken(AppContext.getContext()), Request.Method.GET, callback);
    }

    /**
     * Logs a "search" analytics event carrying the raw term, then requests one page of results as
     * a JSON object.
     */
    public void searchContent(String name, int pageNo, String pageSize, ApiCallback callback) {
        try {
            analytics = FirebaseAnalytics.getInstance(AppContext.getContext());
            Bundle bundle = new Bundle();
            bundle.putString("Institute", AppPrefs.getInstituteId(AppContext.getContext()));
            bundle.putString("UserType", AppPrefs.getUserType(AppContext.getContext()));
            bundle.putString("search_term", name);
            analytics.logEvent("search", bundle);
            // The term is URL-encoded before formatting, so "a b" becomes "a+b"; format arguments
            // are the encoded term, then pageSize, then pageNo, which is not the parameter order.
            String url = baseUrl + String.format(AppContext.getContext().getString(Resources2.searchPath), URLEncoder.encode(name, "UTF-8"), pageSize, pageNo);
            VolleyRequests.getJsonObject(url, AppPrefs.getUserToken(AppContext.getContext()), Request.Method.GET, callback);
        } catch (UnsupportedEncodingException e) {
            // If the encoding is rejected, only a log line is written and no request is sent, so
            // the callback is never called.
            Log.e("NetworkUtils", e.getMessage());
        }
    }

    public void getItemById(int itemId, ApiCallback callback) {
        String url = baseUrl + String.format(AppContext.getContext().getString(Resources2.itemByIdPath), itemId);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer "+ AppPrefs.getUserToken(AppContext.getContext()));
        headers.put("appVersion", String.valueOf(110));
        VolleyRequests.getJsonObject(url, AppPrefs.getUserToken(AppContext.getContext()), Request.Method.GET, callback);
    }

    public void getNotifications(JsonArrayCallback callback) {
        VolleyRequests.getJsonArray(baseUrl+ AppContext.getContext().getString(Resources2.notificationsPath), AppPrefs.getUserToken(AppContext.getContext()), callback);
    }

    public void getTimeline(ApiCallback callback) {
        // Formatting the current time in milliseconds into the path makes the URL differ on every
        // call.
        String url = baseUrl + String.format(AppContext.getContext().getString(Resources2.timelinePath), String.valueOf(System.currentTimeMillis()));
        VolleyRequests.getJsonObject(url, AppPrefs.getUserToken(AppContext.getContext()), Request.Method.GET, callback);
    }

    public void getProfile(ApiCallback callback) {
        String url = baseUrl + AppContext.getContext().getString(Resources2.profilePath);
        VolleyRequests.getJsonObject(url, AppPrefs.getUserToken(AppContext.getContext()), Request.Method.GET, callback);
    }

    public void getUserById(int userId, ApiCallback callback) {
        String url = baseUrl + String.format(AppContext.getContext().getString(Resources2.userByIdPath), userId);
        VolleyRequests.getJsonObject(url, AppPrefs.getUserToken(AppContext.getContext()), Request.Method.GET, callback);
    }

    public void getCalendarEvents(int userId, ApiCallback callback) {
        // Both the user id and the current millisecond time are formatted into the path, in that
        // order.
        String url = baseUrl + String.format(AppContext.getContext().getString(Resources2.calendarEventsPath), userId, String.valueOf(System.currentTimeMillis()));
        VolleyRequests.getJsonObject(url, AppPrefs.getUserToken(AppContext.getContext()), Request.Method.GET, callback);
    }

    public void getRecentlyWatched(JsonArrayCallback callback) {
        String url = baseUrl + "/api/user/recentlyWatched";
        VolleyRequests.getJsonArray(url, AppPrefs.getUserToken(AppContext.getContext()), callback);
    }

    public void getRecommendations(JsonArrayCallback callback) {
        String url = baseUrl + "/api/user/recommendations";
        VolleyRequests.getJsonArray(url, AppPrefs.getUserToken(AppContext.getContext()), callback);
    }

    public void getSubject(long subjectId, JsonArrayCallback callback) {
        String url = baseUrl + String.format(AppContext.getContext().getString(Resources2.subjectPath), subjectId);
        VolleyRequests.getJsonArray(url, AppPrefs.getUserToken(AppContext.getContext()), callback);
    }

    public void getEventsByRange(String start, String end, JsonArrayCallback callback) {
        // The start and end strings are inserted as given, without encoding, followed by the
        // current millisecond time.
        String url = baseUrl + String.format(AppContext.getContext().getString(Resources2.eventsByRangePath), start, end, String.valueOf(System.currentTimeMillis()));
        VolleyRequests.getJsonArray(url, AppPrefs.getUserToken(AppContext.getContext()), callback);
    }

    public void getPageOfItems(int pageSize, int pageNo, JsonArrayCallback callback) {
        // Format arguments go pageSize first, then pageNo, the reverse of how many callers think
        // of paging.
        String url = baseUrl + String.format(AppContext.getContext().getString(Resources2.pageOfItemsPath), pageSize, pageNo);
        VolleyRequests.getJsonArray(url, AppPrefs.getUserToken(AppContext.getContext()), callback);
    }

    public void getQuestionsPage(int lectureId, int sessionId, ApiCallback callback) {
        // A sessionId of 0 is treated as the first load, so the "viewed" event is logged once per
        // opening rather than for every later page.
        if (sessionId == 0) {
            analytics = FirebaseAnalytics.getInstance(AppContext.getContext());
            Bundle bundle = new Bundle();
            bundle.putString("Institute", AppPrefs.getInstituteId(AppContext.getContext()));
            bundle.putString("UserType", AppPrefs.getUserType(AppContext.getContext()));
            bundle.putString("Action", "viewed");
            analytics.logEvent("Disco_Actions", bundle);
        }
        // The lecture id is concatenated straight after the path and sessionId is sent as pageNo,
        // e.g. lectureId 12 and sessionId 0 give questionsPath + "12?pageNo=0".
        String url = baseUrl + context.getString(Resources2.questionsPath) + lectureId + "?pageNo=" + sessionId;
        VolleyRequests.getJsonObject(url, AppPrefs.getUserToken(AppContext.getContext()), Request.Method.GET, callback);

    }

    public void getScrolledFeed(int userId, String scrollId, ApiCallback callback) {
        String url = baseUrl + String.format(context.getString(Resources2.scrolledFeedPath), userId);
        // An empty scrollId leaves the URL unchanged; a null scrollId throws NullPointerException
        // here. The value is joined with "&", so the URL has a well-formed query only if the
        // formatted path already contains one.
        if (scrollId.length() > 0) {
            url += "&scrollId=" + scrollId;
        }
        VolleyRequests.getJsonObject(url, AppPrefs.getUserToken(AppContext.getContext()), Request.Method.GET, callback);
    }

    public void getSubjectFeed(int userId, ApiCallback callback) {
        String url = baseUrl + String.format(context.getString(Resources2.subjectFeedPath), userId);
        VolleyRequests.getJsonObject(url, AppPrefs.getUserToken(AppContext.getContext()), Request.Method.GET, callback);
    }

    public void getTrending(JsonArrayCallback callback) {
        String url = baseUrl + AppContext.getContext().getString(Resources2.trendingPath);
        VolleyRequests.getJsonArray(url, AppPrefs.getUserToken(AppContext.getContext()), callback);
    }

    public void getSuggestions(JsonArrayCallback callback) {
        String url = baseUrl + AppContext.getContext().getString(Resources2.suggestionsPath);
        VolleyRequests.getJsonArray(url, AppPrefs.getUserToken(AppContext.getContext()), callback);
    }

    public void getSchedule(long scheduleId, ApiCallback callback) {
        // The schedule id is formatted into the path before the base URL is prepended.
        String path = String.format(AppContext.getContext().getString(Resources2.schedulePath), scheduleId);
        VolleyRequests.getJsonObject(baseUrl+ path, AppPrefs.getUserToken(AppContext.getContext()), Request.Method.GET, callback);

    }

    public void getMessages(int userId, String messageUrl, ApiCallback callback) {
        String url = baseUrl + String.format(AppContext.getContext().getString(Resources2.messagesPath), userId);
        // An empty messageUrl requests without a recipient filter, while "7" adds "?to=7"; a null
        // value throws NullPointerException on length().
        if (messageUrl.length() > 0) {
            url += "?to=" + messageUrl;
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer "+ AppPrefs.getUserToken(AppContext.getContext()));
        headers.put("appVersion", String.valueOf(110));
        VolleyRequests.getJsonObject(url, AppPrefs.getUserToken(AppContext.getContext()), Request.Method.GET, callback);

    }

    public void openVcApp(String domain, ResponseListener listener) {
        // The concatenation runs before the null check, so a null domain first yields
        // "null/vc/app.html", which is then replaced by the configured base URL.
        String url = domain + "/vc/app.html";
        if (domain == null) {
            url = baseUrl + "/vc/app.html";
        }
        HashMap<String, String> headers = new HashMap<>();
        // No authorization header is added here; the only header asks intermediaries not to serve
        // a cached copy.
        headers.put("Cache-Control", "no-cache");
        VolleyRequests.getString(url, Request.Method.GET, headers, null, listener, false);
    }

    public void getLecture(long lectureId, ApiCallback callback) {
        String path = String.format(AppContext.getContext().getString(Resources2.lecturePath), lectureId);
        VolleyRequests.getJsonObject(baseUrl + path , AppPrefs.getUserToken(AppContext.getContext()), Request.Method.GET, callback);

    }

    public void getLectureWithToken(int lectureId, String token, ApiCallback callback) {
        String path = String.format(AppContext.getContext().getString(Resources2.lecturePath), lectureId);
        // Uses the token passed in rather than the stored user token, so the lecture can be
        // fetched for a session other than the logged-in one.
        VolleyRequests.getJsonObject(baseUrl + path , token, Request.Method.GET, callback);
    }

    public void getLectureSlides(int lectureId, String token, ApiCallback callback) {
        String path = String.format(AppContext.getContext().getString(Resources2.lectureSlidesPath), lectureId);
        // Also uses the caller's token, fetching the slides resource for the same lecture id.
        VolleyRequests.getJsonObject(baseUrl + path , token, Request.Method.GET, callback);
    }

    public void getPlayPath(String token, long videoId, JsonArrayCallback callback) {
        // The video id is concatenated into a fixed path, and the request uses the caller-supplied
        // token.
        String path = "/api/videos/paths/play/" + videoId;
        VolleyRequests.getJsonArray(baseUrl + path , token, callback);
    }

    public void getFollowers(int userId, ApiCallback callback) {
        String url = baseUrl + String.format(AppContext.getContext().getString(Resources2.followersPath), userId);
        // This read is issued with the POST method, unlike most lookups here.
        VolleyRequests.getJsonObject(url , AppPrefs.getUserToken(AppContext.getContext()), Request.Method.POST, callback);
    }

    public void getYoutubeReferences(int subjectId, int lectureId, int page, ApiCallback callback) {
        // Built by concatenation, e.g. subjectId 3, lectureId 7, page 2 give baseUrl +
        // "/api/subjects/youtube-references/3/7?page=2".
        String url = baseUrl + "/api/subjects/youtube-references/"+subjectId+"/"+lectureId+"?page="+page;
        VolleyRequests.getJsonObject(url , AppPrefs.getUserToken(AppContext.getContext()), Request.Method.GET, callback);
    }

    public void addToSchedule(String body, ApiCallback callback) {
        analytics = FirebaseAnalytics.getInstance(AppContext.getContext());
        Bundle bundle = new Bundle();
        // The event is logged with an empty bundle, so it carries no institute or user type.
        analytics.logEvent("AddedSchedule", bundle);
        String url = baseUrl + context.getString(Resources2.addSchedulePath);
        // The body is the caller's string, sent as-is, so the caller must already have serialized
        // it as JSON.
        VolleyRequests.postJsonObjectBody(url, AppPrefs.getUserToken(AppContext.getContext()), Request.Method.POST, body, callback);
    }

    public void getYoutubeVideo(long videoId, JsonArrayCallback callback) {
        String url = baseUrl + "/api/videos/"+videoId+"/youtube/";
        VolleyRequests.getJsonArray(url , AppPrefs.getUserToken(AppContext.getContext()), callback);
    }

    /**
     * Logs an "asked" discussion event, then posts a new question whose visibility depends on
     * whether a subject id is given.
     */
    public void postQuestion(ApiCallback callback, String title, long subjectId, boolean isAnonymous) {
        analytics = FirebaseAnalytics.getInstance(AppContext.getContext());
        Bundle bundle = new Bundle();
        bundle.putString("Institute", AppPrefs.getInstituteId(AppContext.getContext()));
        bundle.putString("UserType", AppPrefs.getUserType(AppContext.getContext()));
        bundle.putString("Action", "asked");
        analytics.logEvent("Disco_Actions", bundle);
        String url = baseUrl + AppContext.getContext().getString(Resources2.questionsPath);
        JSONObject data = new JSONObject();
        try {
            data.put("title", title);
            // The boolean is sent as 1 or 0 rather than true or false.
            data.put("anonymous", isAnonymous ? 1 : 0);
            data.put("body", "");
            // A positive subjectId ties the question to that subject and marks it private; 0 or a
            // negative id gives a public question with no related entity, e.g.
            // {"title":t,"anonymous":0,"body":"","private":0}.
            if (subjectId > 0) {
                data.put("relatedEntityId", subjectId);
                data.put("relatedEntityType", "subject");
                data.put("private", 1);
            } else {
                data.put("private", 0);
            }
        } catch (JSONException e) {
            // On a JSONException only the stack trace is printed, and the request below still goes
            // out with whatever fields were added.
            e.printStackTrace();
        }
        VolleyRequests.postJsonObject(url, AppPrefs.getUserToken(AppContext.getContext()), Request.Method.POST, data, callback);

    }

    /**
     * Sends the given absolute URL unchanged, with only the appVersion header and no bearer token.
     */
    public void getWithAppVersion(String url, ResponseListener listener) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("appVersion", String.valueOf(110));
        VolleyRequests.getString(url, Request.Method.GET, headers, null, listener, false);
    }

    public void getDiscussion(int pageNo, int pageSize, int subjectId, ResponseListener listener) {
        // Format arguments are pageSize, subjectId, pageNo, which differs from the parameter order
        // pageNo, pageSize, subjectId.
        String url = baseUrl + String.format(AppContext.getContext().getString(Resources2.discussionPath), pageSize, subjectId, pageNo);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer "+ AppPrefs.getUserToken(AppContext.getContext()));
        headers.put("appVersion", String.valueOf(110));
        VolleyRequests.getStringWithHeaders(url, Request.Method.POST, headers, null, listener);
    }

    public void getSubResource(String url, ResponseListener listener) {
        // Appends a fixed suffix from resources to the caller's absolute URL; baseUrl is not
        // prepended.
        url = url + AppContext.getContext().getString(Resources2.subResourceSuffix);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer "+ AppPrefs.getUserToken(AppContext.getContext()));
        headers.put("appVersion", String.valueOf(110));
        VolleyRequests.getStringWithHeaders(url, Request.Method.POST, headers, null, listener);
    }

    /**
     * Reports which search hit was opened by posting the hit's "source" object, extended with the
     * search id and type.
     */
    public void logSearchClick(int searchId, String title, JSONObject item, ApiCallback callback) {
        String url = baseUrl + "/api/globalsearch/clicked";
        try {
            // getJSONObject returns the nested object held by item itself, so the puts below also
            // add searchId and type to the caller's item.
            JSONObject data = item.getJSONObject("source");
            data.put("searchId", searchId);
            data.put("type", title);
            VolleyRequests.postJsonObjectBody(url, AppPrefs.getUserToken(AppContext.getContext()), Request.Method.POST, data.toString(), callback);
        } catch (JSONException e) {
            // A missing or non-object "source" ends up here, and nothing is sent.
            Log.e("NetworkUtils", e.getMessage());
        }
    }

    public void getSubResourceAlt(String url, ResponseListener listener) {
        // Builds the same URL and headers and makes the same call as getSubResource.
        url = url + AppContext.getContext().getString(Resources2.subResourceSuffix);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer "+ AppPrefs.getUserToken(AppContext.getContext()));
        headers.put("appVersion", String.valueOf(110));
        VolleyRequests.getStringWithHeaders(url, Request.Method.POST, headers, null, listener);
    }

    /**
     * Posts a {"ttd": duration} body, with the post id and filter id formatted into the path in
     * that order.
     */
    public void postTtd(long postId, String filterId, long duration) {
        String url = baseUrl + String.format(context.getString(Resources2.ttdPath), postId, filterId);
        JSONObject data = new JSONObject();
        try {
            data.put("ttd", duration);
        } catch (JSONException e) {
            Log.e("NetworkUtils", e.getMessage());
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer "+ AppPrefs.getUserToken(AppContext.getContext()));
        headers.put("appVersion", String.valueOf(110));
        // The anonymous callback ignores success, headers and errors, so callers get no result and
        // failures pass silently.
        VolleyRequests.postJsonObject(url, AppPrefs.getUserToken(AppContext.getContext()), Request.Method.POST, data, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {

            }

            @Override
            public void onHeaders(Map<String, String> headers) {

            }

            @Override
            public void onError(VolleyError err) {

            }
        });
    }

    /**
     * Logs a "comment-deleted" event, then issues the delete as a POST through getJsonObject, with
     * no body built here.
     */
    public void deleteComment(int commentId, ApiCallback callback) {
        analytics = FirebaseAnalytics.getInstance(AppContext.getContext());
        Bundle bundle = new Bundle();
        bundle.putString("Institute", AppPrefs.getInstituteId(AppContext.getContext()));
        bundle.putString("UserType", AppPrefs.getUserType(AppContext.getContext()));
        bundle.putString("Action", "comment-deleted");
        analytics.logEvent("Disco_Actions", bundle);
        String url = baseUrl + String.format(context.getString(Resources2.deleteCommentPath), commentId);
        VolleyRequests.getJsonObject(url, AppPrefs.getUserToken(AppContext.getContext()), Request.Method.POST, callback);
    }

    public void getFeedAuthorized(ResponseListener listener) {
        String url = baseUrl + AppContext.getContext().getString(Resources2.feedPath);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer "+ AppPrefs.getUserToken(AppContext.getContext()));
        headers.put("appVersion", String.valueOf(110));
        // Fetches the feed as a string through a POST with bearer and appVersion headers and no
        // parameters.
        VolleyRequests.getStringWithHeaders(url, Request.Method.POST, headers, null, listener);
    }

    public void getLatest(ApiCallback callback) {
        String url = baseUrl + AppContext.getContext().getString(Resources2.latestPath);
        // Also issued as a POST even though it only reads the latest entries.
        VolleyRequests.getJsonObject(url, AppPrefs.getUserToken(AppContext.getContext()), Request.Method.POST, callback);
    }

    public void getFromUrl(String url, ApiCallback callback) {
        // The URL must be complete; baseUrl is not added, though the stored user token still goes
        // with the request.
        VolleyRequests.getJsonObject(url, AppPrefs.getUserToken(AppContext.getContext()), Request.Method.GET, callback);
    }

    public void editPost(long postId, JSONObject data, ApiCallback callback) {
        analytics = FirebaseAnalytics.getInstance(AppContext.getContext());
        Bundle bundle = new Bundle();
        bundle.putString("Institute", AppPrefs.getInstituteId(AppContext.getContext()));
        bundle.putString("UserType", AppPrefs.getUserType(AppContext.getContext()));
        bundle.putString("Action", "edited");
        analytics.logEvent("Disco_Actions", bundle);
        // The post id is concatenated after the path instead of being formatted in.
        String url = baseUrl + context.getString(Resources2.editPostPath) + postId;
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer "+ AppPrefs.getUserToken(AppContext.getContext()));
        headers.put("appVersion", String.valueOf(110));
        // The method argument is the literal 7 rather than a named Request.Method constant; the
        // caller's JSONObject is passed as the body.
        VolleyRequests.postJsonObject(url, AppPrefs.getUserToken(AppContext.getContext()), 7, data, callback);
    }

    public void deleteSchedule(int scheduleId, String body, ApiCallback callback) {
        analytics = FirebaseAnalytics.getInstance(AppContext.getContext());
        Bundle bundle = new Bundle();
        // This event records the schedule id under "ttid" and omits institute and user type.
        bundle.putString("ttid", String.valueOf(scheduleId));
        analytics.logEvent("DeletedSchedule", bundle);
        String url = baseUrl + String.format(context.getString(Resources2.deleteSchedulePath), scheduleId);
        // The caller's string body is posted unchanged to the path formatted with the schedule id.
        VolleyRequests.postJsonObjectBody(url, AppPrefs.getUserToken(AppContext.getContext()), Request.Method.POST, body, callback);
    }

    public void answerPost(long postId, String comment, int isAnonymous, ResponseListener listener) {
        analytics = FirebaseAnalytics.getInstance(AppContext.getContext());
        Bundle bundle = new Bundle();
        bundle.putString("Institute", AppPrefs.getInstituteId(AppContext.getContext()));
        bundle.putString("UserType", AppPrefs.getUserType(AppContext.getContext()));
        bundle.putString("Action", "answered");
        analytics.logEvent("Disco_Actions", bundle);
        String url = baseUrl + String.format(context.getString(Resources2.answerPath), postId);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer "+ AppPrefs.getUserToken(AppContext.getContext()));
        headers.put("appVersion", String.valueOf(110));
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("body", comment);
        // Anonymity is sent as the decimal form of the int, e.g. 1 becomes "1".
        parameters.put("anonymous", String.valueOf(isAnonymous));
        VolleyRequests.getStringWithHeaders(url, Request.Method.POST, headers, parameters, listener);
    }

    public void getTopicFeed(int index, String timestamp, ResponseListener listener) {
        String url = baseUrl + String.format(AppContext.getContext().getString(Resources2.topicFeedPath), index);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer "+ AppPrefs.getUserToken(AppContext.getContext()));
        headers.put("appVersion", String.valueOf(110));
        HashMap<String, String> parameters = new HashMap<>();
        // The timestamp argument is sent under the form key "topic", and index is formatted into
        // the path.
        parameters.put("topic", timestamp);
        VolleyRequests.getStringWithHeaders(url, Request.Method.POST, headers, parameters, listener);
    }

    public void getWithParams(long identifier, HashMap<String, String> parameters, ResponseListener listener) {
        String url = baseUrl + String.format(context.getString(Resources2.itemParamsPath), identifier);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer "+ AppPrefs.getUserToken(AppContext.getContext()));
        headers.put("appVersion", String.valueOf(110));
        // The caller's map is used directly as the form parameters; a null map is passed through
        // as null.
        VolleyRequests.getStringWithHeaders(url, Request.Method.POST, headers, parameters, listener);
    }

    public void tagItem(int itemId, String tagId, ApiCallback callback) {
        analytics = FirebaseAnalytics.getInstance(AppContext.getContext());
        Bundle bundle = new Bundle();
        bundle.putString("Institute", AppPrefs.getInstituteId(AppContext.getContext()));
        bundle.putString("UserType", AppPrefs.getUserType(AppContext.getContext()));
        bundle.putString("Action", "tagged");
        analytics.logEvent("Disco_Actions", bundle);
        String url = baseUrl + String.format(context.getString(Resources2.tagPath), itemId);
        // The tag id string is posted as the whole raw body.
        VolleyRequests.postJsonObjectBody(url, AppPrefs.getUserToken(AppContext.getContext()), Request.Method.POST, tagId, callback);
    }

    public void commentOn(int postId, String comment, CommentCallback callback) {
        analytics = FirebaseAnalytics.getInstance(AppContext.getContext());
        Bundle bundle = new Bundle();
        bundle.putString("Institute", AppPrefs.getInstituteId(AppContext.getContext()));
        bundle.putString("UserType", AppPrefs.getUserType(AppContext.getContext()));
        bundle.putString("Action", "commented");
        analytics.logEvent("Disco_Actions", bundle);
        String url = baseUrl + String.format(context.getString(Resources2.commentPath), postId);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer "+ AppPrefs.getUserToken(AppContext.getContext()));
        headers.put("appVersion", String.valueOf(110));
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("comment", comment);
        // Uses the comment-specific helper, so the result arrives through CommentCallback instead
        // of ApiCallback.
        VolleyRequests.postWithCommentCallback(url, Request.Method.POST, headers, parameters, callback);
    }

    public void editSchedule(int scheduleId, String body, ApiCallback callback) {
        analytics = FirebaseAnalytics.getInstance(AppContext.getContext());
        Bundle bundle = new Bundle();
        bundle.putString("ttid", String.valueOf(scheduleId));
        // Records the schedule id under "ttid", matching the delete event's bundle layout.
        analytics.logEvent("EditedSchedule", bundle);
        String url = baseUrl + String.format(context.getString(Resources2.editSchedulePath), scheduleId);
        VolleyRequests.postJsonObjectBody(url, AppPrefs.getUserToken(AppContext.getContext()), Request.Method.POST, body, callback);
    }

    public void getFilteredItems(long identifier, HashMap<String, String> parameters, ResponseListener listener) {
        String url = baseUrl + String.format(context.getString(Resources2.filteredItemsPath), identifier);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer "+ AppPrefs.getUserToken(AppContext.getContext()));
        headers.put("appVersion", String.valueOf(110));
        // Same request shape as getWithParams, but against the filtered-items path.
        VolleyRequests.getStringWithHeaders(url, Request.Method.POST, headers, parameters, listener);
    }

    public void clickFeedItem(String itemId, ResponseListener listener) {
        // The item id is concatenated without URL encoding, so it must already be safe to use as a
        // path segment.
        String url = baseUrl + "/api/feed/click/" + itemId;
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer "+ AppPrefs.getUserToken(AppContext.getContext()));
        headers.put("appVersion", String.valueOf(110));
        VolleyRequests.getStringWithHeaders(url, Request.Method.POST, headers, null, listener);
    }

    public void postVideoPosition(String identifier, String timePoint, String state, ApiCallback callback) {
        String url = baseUrl + String.format(context.getString(Resources2.videoPositionPath), identifier);
        JSONObject data = new JSONObject();
        try {
            // Both values are sent as strings exactly as given; no number parsing happens here.
            data.put("timePoint", timePoint);
            data.put("pausePlay", state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyRequests.postJsonObjectBody(url, AppPrefs.getUserToken(AppContext.getContext()), Request.Method.POST, data.toString(), callback);
    }

    public void followTopic(int topicId, int state, ApiCallback callback) {
        analytics = FirebaseAnalytics.getInstance(AppContext.getContext());
        Bundle bundle = new Bundle();
        bundle.putString("Institute", AppPrefs.getInstituteId(AppContext.getContext()));
        bundle.putString("UserType", AppPrefs.getUserType(AppContext.getContext()));
        bundle.putString("TopicId", String.valueOf(topicId));
        // A state of 0 logs "Unfollowed-Topic" and any other value logs "Followed-Topic"; the raw
        // state is also sent as "follow", so 2 logs a follow event and sends "follow": 2.
        analytics.logEvent(state == 0 ? "Unfollowed-Topic" : "Followed-Topic", bundle);
        String url = baseUrl + context.getString(Resources2.followTopicPath);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer "+ AppPrefs.getUserToken(AppContext.getContext()));
        headers.put("appVersion", String.valueOf(110));
        JSONObject data = new JSONObject();
        try {
            data.put("relatedEntityId", topicId);
            data.put("relatedEntityType", "topic");
            data.put("follow", state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyRequests.postJsonObject(url, AppPrefs.getUserToken(AppContext.getContext()), Request.Method.POST, data, callback);
    }

    public void postAskPrivate(HashMap<String, String> parameters, ResponseListener listener) {
        analytics = FirebaseAnalytics.getInstance(AppContext.getContext());
        Bundle bundle = new Bundle();
        bundle.putString("Institute", AppPrefs.getInstituteId(AppContext.getContext()));
        bundle.putString("UserType", AppPrefs.getUserType(AppContext.getContext()));
        bundle.putString("Action", "asked-private");
        analytics.logEvent("Disco_Actions", bundle);
        // String.format gets no arguments here, so any '%' in the resource path would be read as a
        // format specifier.
        String url = baseUrl + String.format(context.getString(Resources2.questionsPath));
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer "+ AppPrefs.getUserToken(AppContext.getContext()));
        headers.put("appVersion", String.valueOf(110));
        // Posts to the same questions path as postQuestion, but as form parameters with a string
        // response.
        VolleyRequests.getStringWithHeaders(url, Request.Method.POST, headers, parameters, listener);
    }

    public void getWatchHistory(JsonArrayCallback callback) {
        String url = baseUrl + AppContext.getContext().getString(Resources2.watchHistoryPath);
        VolleyRequests.getJsonArray(url, AppPrefs.getUserToken(AppContext.getContext()), callback);
    }

    public void registerDeviceToken(String deviceToken, String userToken, ResponseListener listener) {
        String url = baseUrl + "/api/auth/device-token";
        HashMap<String, String> headers = new HashMap<>();
        // The first argument becomes the bearer credential and the second is sent under the form
        // key "deviceId"; no appVersion header is added.
        headers.put("Authorization", "Bearer "+ deviceToken);
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("deviceId", userToken);
        VolleyRequests.getStringWithHeaders(url, Request.Method.POST, headers, parameters, listener);
    }

    public void getBookmarks(JsonArrayCallback callback) {
        String url = baseUrl + AppContext.getContext().getString(Resources2.bookmarksPath);
        VolleyRequests.getJsonArray(url, AppPrefs.getUserToken(AppContext.getContext()), callback);
    }

    public void reportItem(int itemId, HashMap<String, String> parameters, ResponseListener listener) {
        analytics = FirebaseAnalytics.getInstance(AppContext.getContext());
        Bundle bundle = new Bundle();
        bundle.putString("Institute", AppPrefs.getInstituteId(AppContext.getContext()));
        bundle.putString("UserType", AppPrefs.getUserType(AppContext.getContext()));
        bundle.putString("Action", "reported");
        analytics.logEvent("Disco_Actions", bundle);
        // The item id is formatted into the report path, and the caller's map supplies the form
        // fields.
        String url = baseUrl + String.format(context.getString(Resources2.reportPath), itemId);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer "+ AppPrefs.getUserToken(AppContext.getContext()));
        headers.put("appVersion", String.valueOf(110));
        VolleyRequests.getStringWithHeaders(url, Request.Method.POST, headers, parameters, listener);
    }

    public void postWithToken(long identifier, String token, HashMap<String, String> parameters, ResponseListener listener) {
        String url = baseUrl + String.format(context.getString(Resources2.tokenPostPath), identifier);
        HashMap<String, String> headers = new HashMap<>();
        // The bearer header uses the supplied token rather than the stored one.
        headers.put("Authorization", "Bearer "+ token);
        headers.put("appVersion", String.valueOf(110));
        VolleyRequests.getStringWithHeaders(url, Request.Method.POST, headers, parameters, listener);
    }

    /**
     * Overload of searchContent that posts a catalog query as JSON and logs the requested page
     * number.
     */
    public void searchContent(int pageNumber, int pageSize, String query, ArrayList<String> sessions, ArrayList<String> departments, ArrayList<String> professors, ApiCallback callback) {
        analytics = FirebaseAnalytics.getInstance(AppContext.getContext());
        Bundle bundle = new Bundle();
        bundle.putString("Institute", AppPrefs.getInstituteId(AppContext.getContext()));
        bundle.putString("UserType", AppPrefs.getUserType(AppContext.getContext()));
        bundle.putInt("PageNo", pageNumber);
        analytics.logEvent("ContentCatalog", bundle);
        String url = baseUrl + AppContext.getContext().getString(Resources2.contentCatalogPath);
        JSONObject data = new JSONObject();
        try {
            data.put("pageSize", pageSize);
            data.put("pageNumber", pageNumber);
            JSONObject searchParams = new JSONObject();
            // Null or empty filters are left out rather than sent as empty values.
            if (query != null && !query.isEmpty()) {
                searchParams.put("name", query);
            }
            if (sessions != null && sessions.size() > 0) {
                JSONArray sessionArray = new JSONArray();
                for (int i = 0; i < sessions.size(); i++) {
                    // Each entry is copied in list order into a new JSONArray.
                    sessionArray.put(sessions.get(i).toString());
                }
                searchParams.put("sessions", sessionArray);
            }
            if (departments != null && departments.size() > 0) {
                JSONArray departmentArray = new JSONArray();
                for (int i = 0; i < departments.size(); i++) {
                    departmentArray.put(departments.get(i).toString());
                }
                searchParams.put("departments", departmentArray);
            }
            if (professors != null && professors.size() > 0) {
                JSONArray professorArray = new JSONArray();
                for (int i = 0; i < professors.size(); i++) {
                    professorArray.put(professors.get(i).toString());
                }
                searchParams.put("professors", professorArray);
            }
            // searchParams is attached only if at least one filter was set, e.g. query "math" and
            // sessions ["S1"] give
            // {"pageSize":n,"pageNumber":p,"searchParams":{"name":"math","sessions":["S1"]}}.
            if (searchParams.length() > 0) {
                data.put("searchParams", searchParams);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyRequests.postJsonObject(url, AppPrefs.getUserToken(AppContext.getContext()), Request.Method.POST, data, callback);

    }

    public void postDuration(int subjectId, float rate, ApiCallback callback) {
        try {
            String url = baseUrl + String.format(context.getString(Resources2.durationPath), subjectId);
            JSONObject data = new JSONObject();
            // The float is widened to double; a NaN or infinite rate makes put throw, which is
            // logged below and no request is sent.
            data.put("duration", rate);
            VolleyRequests.postJsonObjectBody(url, AppPrefs.getUserToken(AppContext.getContext()), Request.Method.POST, data.toString(), callback);
        } catch (JSONException e) {
            Log.e("NetworkUtils", e.getMessage());
        }
    }

    public void getByIdAndToken(long identifier, String token, JsonArrayCallback callback) {
        String url = baseUrl + String.format(AppContext.getContext().getString(Resources2.itemWithTokenPath), identifier);
        // Uses the caller's token with a path formatted from the identifier.
        VolleyRequests.getJsonArray(url, token, callback);
    }

    public void getBySlug(String slug, JsonArrayCallback callback) {
        String url = baseUrl + String.format(AppContext.getContext().getString(Resources2.slugPath), slug);
        // The slug is formatted in without URL encoding.
        VolleyRequests.getJsonArray(url, AppPrefs.getUserToken(AppContext.getContext()), callback);
    }

    public void getAnnouncements(ResponseListener listener) {
        String url = baseUrl + AppContext.getContext().getString(Resources2.announcementsPath);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer "+ AppPrefs.getUserToken(AppContext.getContext()));
        headers.put("appVersion", String.valueOf(110));
        // A GET that returns a string, with bearer and appVersion headers passed explicitly.
        VolleyRequests.getString(url, Request.Method.GET, headers, null, listener, false);
    }

    public void postDeviceToken(String deviceToken, ResponseListener listener) {
        String url = baseUrl + AppContext.getContext().getString(Resources2.deviceTokenPath);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer "+ AppPrefs.getUserToken(AppContext.getContext()));
        headers.put("appVersion", String.valueOf(110));
        HashMap<String, String> parameters = new HashMap<>();
        // Registers the given device token under the form key "deviceToken", authorized with the
        // stored user token.
        parameters.put("deviceToken", deviceToken);
        VolleyRequests.getStringWithHeaders(url, Request.Method.POST, headers, parameters, listener);
    }

    public void getDailyDigest(ApiCallback callback) {
        String url = baseUrl + "/api/user/digest/daily";
        VolleyRequests.getJsonObject(url, AppPrefs.getUserToken(AppContext.getContext()), Request.Method.GET, callback);
    }

    public void postChatMessage(int subjectId, String content, ApiCallback callback) {
        String url = baseUrl + "/api/videoconf/postMessageToChatRoom";
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer "+ AppPrefs.getUserToken(AppContext.getContext()));
        headers.put("appVersion", String.valueOf(110));
        JSONObject data = new JSONObject();
        try {
            // The subject id is sent under the key "id", alongside the message text.
            data.put("id", subjectId);
            data.put("message", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyRequests.postJsonObject(url, AppPrefs.getUserToken(AppContext.getContext()), Request.Method.POST, data, callback);

    }

    public void getWithName(String type, long sessionId, JsonArrayCallback callback) {
        // Format arguments go type first, then sessionId.
        String url = baseUrl + String.format(AppContext.getContext().getString(Resources2.namedItemsPath), type, sessionId);
        VolleyRequests.getJsonArray(url, AppPrefs.getUserToken(AppContext.getContext()), callback);
    }

    public void shareBackpack(int subjectId, JSONArray users, ApiCallback callback) {
        String url = baseUrl + AppContext.getContext().getString(Resources2.shareBackpackPath);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer "+ AppPrefs.getUserToken(AppContext.getContext()));
        headers.put("appVersion", String.valueOf(110));
        JSONObject data = new JSONObject();
        try {
            data.put("itemId", subjectId);
            // The publish time comes from DateUtils2.currentDateTime() when the request is built,
            // and the caller's users array is embedded as-is.
            data.put("publishDate", DateUtils2.currentDateTime());
            data.put("backpackSharingDetails", users);
        } catch (JSONException e) {
            Log.e("NetworkUtils", e.getMessage());
        }
        VolleyRequests.postJsonObject(url, AppPrefs.getUserToken(AppContext.getContext()), Request.Method.POST, data, callback);
    }

    public void getGlobalItems(ApiCallback callback) {
        String url = baseUrl + AppContext.getContext().getString(Resources2.globalItemsPath);
        VolleyRequests.getJsonObject(url, AppPrefs.getUserToken(AppContext.getContext()), Request.Method.GET, callback);
    }

    public void postErrorReport(String token, int code, int errorCode, String message, String appVersion, long userId, ApiCallback callback) {
        // The user id fills the path, and the request below uses the token argument rather than
        // the stored token.
        String url = baseUrl + String.format(context.getString(Resources2.errorReportPath), userId);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer "+ AppPrefs.getUserToken(AppContext.getContext()));
        headers.put("appVersion", String.valueOf(110));
        JSONObject data = new JSONObject();
        JSONObject inner = new JSONObject();
        try {
            // Fields are renamed on the wire: code goes under "accessFrom", message under "ua" and
            // appVersion under "url".
            data.put("accessFrom", code);
            data.put("errorCode", errorCode);
            data.put("ua", message);
            data.put("url", appVersion);
            // The report is sent wrapped under a "url" key.
            inner.put("url", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // inner is sent, so the server receives {"url": {accessFrom, errorCode, ua, url}}.
        VolleyRequests.postJsonObject(url, token, Request.Method.POST, inner, callback);
    }

    public void getByKey(String key, ApiCallback callback) {
        String url = baseUrl + String.format(AppContext.getContext().getString(Resources2.keyPath), key);
        VolleyRequests.getJsonObject(url, AppPrefs.getUserToken(AppContext.getContext()), Request.Method.GET, callback);
    }

    public void voteOn(int postId, int value, ApiCallback callback) {
        analytics = FirebaseAnalytics.getInstance(AppContext.getContext());
        Bundle bundle = new Bundle();
        bundle.putString("Institute", AppPrefs.getInstituteId(AppContext.getContext()));
        bundle.putString("UserType", AppPrefs.getUserType(AppContext.getContext()));
        // The vote value is appended to the action name, e.g. -1 gives "voted--1".
        bundle.putString("Action", "voted-"+value);
        analytics.logEvent("Disco_Actions", bundle);
        String url = baseUrl + String.format(context.getString(Resources2.votePath), postId);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer "+ AppPrefs.getUserToken(AppContext.getContext()));
        headers.put("appVersion", String.valueOf(110));
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("vote", String.valueOf(value));
        try {
            JSONObject data = new JSONObject();
            data.put("vote",value);
            // The vote goes as a serialized JSON body {"vote": value}.
            VolleyRequests.postJsonObjectBody(url, AppPrefs.getUserToken(AppContext.getContext()), Request.Method.POST, data.toString(), callback);
        } catch (JSONException e) {
            Log.e("NetworkUtils", e.getMessage());
        }
    }

    public void postPublish(long subjectId, ApiCallback callback) {
        String url = baseUrl + String.format(context.getString(Resources2.publishPath), subjectId);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer "+ AppPrefs.getUserToken(AppContext.getContext()));
        headers.put("appVersion", String.valueOf(110));
        // A null body is passed, so the publish request carries no JSON content from this side.
        VolleyRequests.postJsonObject(url, AppPrefs.getUserToken(AppContext.getContext()), Request.Method.POST, null, callback);
    }

    public void getFlagged(ApiCallback callback) {
        // Like postAskPrivate, String.format runs with no arguments over the path.
        String url = baseUrl + String.format(AppContext.getContext().getString(Resources2.flaggedPath));
        VolleyRequests.getJsonObject(url, AppPrefs.getUserToken(AppContext.getContext()), Request.Method.GET, callback);
    }

    public void postLike(long postId, ApiCallback callback) {
        String url = baseUrl + String.format(context.getString(Resources2.likePath), postId);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer "+ AppPrefs.getUserToken(AppContext.getContext()));
        headers.put("appVersion", String.valueOf(110));
        // Posts with a null body to the path formatted with the post id.
        VolleyRequests.postJsonObject(url, AppPrefs.getUserToken(AppContext.getContext()), Request.Method.POST, null, callback);
    }

}
