package com.Mivinex.Sysavan.httpconnection;

import android.content.Context;
import android.content.SharedPreferences;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Models.Achievement;
import com.Mivinex.Sysavan.Models.ChallengeHistory;
import com.Mivinex.Sysavan.Models.Chapter;
import com.Mivinex.Sysavan.Models.Contact;
import com.Mivinex.Sysavan.Models.FriendListResponse;
import com.Mivinex.Sysavan.Models.FriendModel;
import com.Mivinex.Sysavan.Models.LeaderboardModel;
import com.Mivinex.Sysavan.Models.Quiz;
import com.Mivinex.Sysavan.Models.QuizResultResponse;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.util.LogEm;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * HTTP to the app's server for the friend challenge, leaderboard, planner and language screens.
 * The URL given to the constructor is the one the next request goes to; fetchData reads it
 * statically, so construct, then fetch.
 */
public class HttpConnector {

    private static final int TIMEOUT = 30000;

    private static String url = "";

    public HttpConnector(String urlString) {
        url = urlString;
    }

    /** GET of the last constructed URL: the body on HTTP 200, else "". */
    public static String fetchData(Context context) {
        HttpURLConnection connection = null;
        try {
            connection = open(context, url);
            connection.setRequestMethod("GET");
            return read(connection);
        } catch (Exception e) {
            LogEm.e("HttpConnector", "fetchData " + url + ": " + e.getMessage());
            return "";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** POST of a JSON body to the constructor's URL; the answer as JSON, null when there is none. */
    public JSONObject postDataJson(JSONObject body) {
        HttpURLConnection connection = null;
        try {
            connection = open(null, url);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            out.close();
            String answer = read(connection);
            return answer.isEmpty() ? null : new JSONObject(answer);
        } catch (JSONException e) {
            LogEm.e("HttpConnector", "postDataJson " + url + ": not JSON");
            return null;
        } catch (Exception e) {
            LogEm.e("HttpConnector", "postDataJson " + url + ": " + e.getMessage());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    // ------------------------------------------------------------------ quiz and friend challenges

    /** The quiz set at the constructor's URL (its answer is the quiz itself); null when there is none. */
    public Quiz fetchQuizData(Context context) {
        JSONObject answer = okAnswer(fetchData(context));
        return answer == null ? null : new Gson().fromJson(answer.toString(), Quiz.class);
    }

    /** The chapters that have a quiz (answer {"status": "1", "data": {"chapterlist": [...]}}); null when there are none. */
    public ArrayList<Chapter> fetchChapterList(Context context) {
        JSONObject answer = okAnswer(fetchData(context));
        JSONObject data = answer == null ? null : answer.optJSONObject("data");
        JSONArray chapters = data == null ? null : data.optJSONArray("chapterlist");
        if (chapters == null) {
            return null;
        }
        return new Gson().fromJson(chapters.toString(), new TypeToken<ArrayList<Chapter>>() {
        }.getType());
    }

    /** The achievement the last quiz unlocked (answer {"status": "1", "achievement_name", "achievement_points"}). */
    public Achievement fetchUserAchievement(Context context) {
        JSONObject answer = okAnswer(fetchData(context));
        return answer == null ? new Achievement() : new Gson().fromJson(answer.toString(), Achievement.class);
    }

    /**
     * Sends the answers of a quiz or a challenge: for each question number the question id, the
     * answer id given and the right answer id. The answer is the score the server counted.
     */
    public QuizResultResponse postQuiz(Context context, String address, String userId, String chapterTitle, String friendId,
                                       String challengeId, String chapterId, String totalTime, String timeTaken, String setId,
                                       HashMap<String, String> questionIds, HashMap<String, String> answerIds,
                                       HashMap<String, String> rightAnswerIds) {
        try {
            JSONArray answers = new JSONArray();
            for (Map.Entry<String, String> question : questionIds.entrySet()) {
                JSONObject item = new JSONObject();
                item.put("question_no", question.getKey());
                item.put("question_id", question.getValue());
                item.put("answer_id", answerIds.containsKey(question.getKey()) ? answerIds.get(question.getKey()) : "");
                item.put("right_answer_id", rightAnswerIds.containsKey(question.getKey()) ? rightAnswerIds.get(question.getKey()) : "");
                answers.put(item);
            }
            JSONObject details = new JSONObject();
            details.put("user_id", userId);
            details.put("chapter_title", chapterTitle);
            details.put("chapter_id", chapterId);
            details.put("friend_id", friendId);
            details.put("challenge_id", challengeId);
            details.put("total_time", totalTime);
            details.put("time_taken", timeTaken);
            details.put("set_id", setId);
            details.put("answers", answers);
            JSONObject request = request("submit_quiz", details, "submit_quiz:" + userId + ":" + setId);
            url = address;
            JSONObject answer = postDataJson(request);
            if (answer == null) {
                return null;
            }
            QuizResultResponse result = new Gson().fromJson(answer.toString(), QuizResultResponse.class);
            result.setOriginal_rsponse(answer.toString());
            return result;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Sends the phone numbers of the device's contacts; the server answers with the numbers of
     * those who already use the app ("matched_numbers"). The contacts to invite, the others, are
     * returned.
     */
    public ArrayList<Contact> syncContacts(Context context, String address, ArrayList<Contact> deviceContacts,
                                           HashMap<String, Contact> contactsByPhone, String userId, String mobile, String email) {
        ArrayList<Contact> unmatched = new ArrayList<>(deviceContacts);
        try {
            JSONArray phones = new JSONArray();
            for (String phone : contactsByPhone.keySet()) {
                phones.put(phone);
            }
            JSONObject details = new JSONObject();
            details.put("user_id", userId);
            details.put("mobile", mobile);
            details.put("email", email);
            details.put("contacts", phones);
            url = address;
            JSONObject answer = postDataJson(request("sync_contacts", details, "sync_contacts:" + userId));
            JSONArray matched = answer == null ? null : answer.optJSONArray("matched_numbers");
            if (matched != null) {
                for (int i = 0; i < matched.length(); i++) {
                    Contact contact = contactsByPhone.get(matched.optString(i));
                    if (contact != null) {
                        unmatched.remove(contact);
                    }
                }
            }
        } catch (JSONException e) {
            LogEm.e("HttpConnector", "syncContacts: " + e.getMessage());
        }
        return unmatched;
    }

    /** The friends list the friends screen saved when it was last online. */
    public FriendListResponse fetchFriendListoffLine(Context context) {
        FriendListResponse response = new FriendListResponse();
        JSONObject saved = okAnswer(cache(context).getString("friendsandHistory", ""));
        if (saved != null) {
            ArrayList<FriendModel> friends = new ArrayList<>();
            JSONArray list = saved.optJSONArray("friend_list");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                if (item != null && item.length() > 0) {
                    FriendModel friend = new FriendModel();
                    friend.setId(item.optString("id"));
                    friend.setName(item.optString("name"));
                    friend.setUser_photo(item.optString("user_photo"));
                    friend.setCity(item.optString("city"));
                    friend.setTotal_points(item.optString("total_points"));
                    friends.add(friend);
                }
            }
            response.setUser_city(saved.optString("city"));
            response.setUser_total_points(saved.optString("total_points"));
            response.setFriendList(friends);
        }
        return response;
    }

    /** The challenge history the history screen saved when it was last online. */
    public ChallengeHistory fetchChallengeHistoryOffline(Context context) {
        ChallengeHistory history = new ChallengeHistory();
        JSONObject saved = okAnswer(cache(context).getString("chalengeHistory", ""));
        if (saved != null) {
            JSONObject totals = saved.optJSONObject("total_challenges");
            if (totals != null) {
                history.setWonChallengesCount(totals.optInt("win_challenges"));
                history.setLostChallengesCount(totals.optInt("loss_challenges"));
            }
            ArrayList<String> details = new ArrayList<>();
            JSONArray challenges = saved.optJSONArray("challenge_details");
            for (int i = 0; challenges != null && i < challenges.length(); i++) {
                details.add(challenges.optJSONObject(i) == null ? "" : challenges.optJSONObject(i).optString("challenge"));
            }
            history.setDetails(details);
        }
        return history;
    }

    /**
     * The quiz leaderboard of the user's class (today, this week, last week). Online it is fetched
     * and saved with its date; offline the saved one is returned. Null when there is none.
     */
    public LeaderboardModel fetchLeaderBoardData(Context context, String userId, String classId) {
        SharedPreferences saved = cache(context);
        String key = "leaderBoard_" + userId + "_" + classId;
        String body;
        if (InternetConnectionReceiver.isConnected()) {
            body = fetchData(context);
            if (okAnswer(body) != null) {
                saved.edit().putString(key, body)
                        .putString("leaderBoardDate", new SimpleDateFormat("dd-MM-yyyy").format(new Date())).commit();
            }
        } else {
            body = saved.getString(key, "");
        }
        JSONObject answer = okAnswer(body);
        return answer == null ? null : new Gson().fromJson(answer.toString(), LeaderboardModel.class);
    }

    private static SharedPreferences cache(Context context) {
        return context.getSharedPreferences("permissionStatus", Context.MODE_PRIVATE);
    }

    /** The answer as JSON when its status is "1", else null. */
    private static JSONObject okAnswer(String body) {
        if (body == null || body.trim().isEmpty()) {
            return null;
        }
        try {
            JSONObject answer = new JSONObject(body);
            return "1".equals(answer.optString("status")) ? answer : null;
        } catch (JSONException e) {
            return null;
        }
    }

    private static JSONObject request(String action, JSONObject details, String checksumParts) throws JSONException {
        JSONObject apiDetails = new JSONObject();
        apiDetails.put("apikey", "YOUR_API_KEY");
        apiDetails.put("checksum", WebUtils.getMD5EncryptedString(checksumParts + ":YOUR_API_KEY:" + PPUConstants.SALT));
        JSONObject request = new JSONObject();
        request.put("action", action);
        request.put("details", details);
        request.put("api_details", apiDetails);
        return request;
    }

    /** A connection with the timeouts, and the session header when sessions are on. */
    private static HttpURLConnection open(Context context, String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address.trim()).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        if (PPUConstants.SESSION_ENABLED && context != null) {
            SharedPreferences pref = context.getSharedPreferences(PPUConstants.LOGIN_PREFEREANCES, Context.MODE_PRIVATE);
            String sessionId = pref.getString(PPUConstants.SESSION_ID, "");
            if (sessionId != null && !sessionId.isEmpty()) {
                connection.setRequestProperty("SessionId", sessionId);
            }
        }
        return connection;
    }

    private static String read(HttpURLConnection connection) throws Exception {
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        try (InputStream in = connection.getInputStream();
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line).append('\n');
            }
        }
        return text.toString().trim();
    }
}
