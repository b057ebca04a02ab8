/*
 * Builds a quiz dashboard screen from one server call and a follow-up rewards call. onCreate reads
 * the user, board and class ids from shared preferences and runs GetPNGDashboard. That task posts
 * a checksummed JSON request, copies quiz info, leaderboard values and tutorials into static
 * PPUConstants fields and the static tutorialsArrayList, then sets card visibility and fills the
 * tutorial grid. When both a score and a rank are present, setScoreboard starts GetRewards, whose
 * response fills the reward image and texts. The static fields carry state between the two tasks
 * and the screens opened from onClick, so the dashboard response must be parsed before the
 * scoreboard or rewards show anything current.
 */
package com.Mivinex.Sysavan.Dashboard.ProcterGambleQuiz;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Dashboard.ProcterGambleQuiz.Adapter.AdapterTutorialPngDashboard;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.PNG.PNGDashboardResponse;
import com.Mivinex.Sysavan.Models.PNG.QuizInfo;
import com.Mivinex.Sysavan.Models.PNG.TutorialsItem;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.png_quiz.QuizAboutProgram;
import com.Mivinex.india_new_jan_2019.png_quiz.QuizLetsGo;
import com.bumptech.glide.Glide;
import com.com.em.util.HttpConnectorSendJsonDataLatest;
import com.com.em.util.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PNGDashboard extends AppCompatActivity implements View.OnClickListener {
    private TextView txtGlobalRank, viewmore_txt;
    private RecyclerView recycler_tutorial_videos;
    private LinearLayout relScoreBoard, llRank, llRewards;
    private String userId;
    private CardView card_about_program, cardScoreBoard, card_lestsgo;
    private ProgressBar pbRewards;
    private TextView txtRankMessage, txtRewardName, txtRewardDate, txtScored;
    private ImageView ivRankIcon;
    private TextView txtScoreBoard, txtYouScored, txtYourGlobalRank, txtYourReward;
    private AdapterTutorialPngDashboard adapterTutorialPngDashboard;
    private String serviceId;
    /**
     * Static, so it outlives this activity instance: it is replaced only when a dashboard response
     * contains "tutorials", and otherwise keeps whatever an earlier load left in it.
     */
    public static ArrayList<TutorialsItem> tutorialsArrayList;
    private CardView cardTutorials;
    SharedPreferences pref;
    private String boardId;
    private String classId;
    private String is_custom_rack;

    /**
     * The ids are stored in fields before callTakeTestDeatilsApi runs, because GetPNGDashboard
     * reads them on its background thread. Missing preferences give empty strings, not null. Any
     * exception here is only printed, leaving the screen with whatever views were set up by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_procter_gamble_quiz);
            Util.setOrientation(PNGDashboard.this);
            initViews();
            pref = SharedPrefrences.getPreferences(PNGDashboard.this);
            userId = pref.getString(PPUConstants.USERID, "");
            boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
            classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
            callTakeTestDeatilsApi();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An AsyncTask instance can execute only once, so a new task is created on each call.
     */
    private void callTakeTestDeatilsApi() {
        GetPNGDashboard getQuizDetails = new GetPNGDashboard(PNGDashboard.this);
        getQuizDetails.execute();
    }

    /**
     * Called only from setScoreboard, and only when a rank string is present, so the rewards
     * request always carries a non-empty rank.
     */
    private void callRewardssApi() {
        GetRewards getRewards = new GetRewards(PNGDashboard.this);
        getRewards.execute();
    }

    /**
     * Registers this activity as the click listener for the three views that onClick routes; the
     * four scoreboard labels are set in code rather than by the layout.
     */
    private void initViews() {
        recycler_tutorial_videos = findViewById(R.id.recycler_tutorial_videos);
        viewmore_txt = findViewById(R.id.viewmore_txt);
        txtScored = findViewById(R.id.txtScored);
        pbRewards = findViewById(R.id.pbRewards);
        txtRankMessage = findViewById(R.id.txtRankMessage);
        txtRewardName = findViewById(R.id.txtRewardName);
        txtRewardDate = findViewById(R.id.txtRewardDate);
        ivRankIcon = findViewById(R.id.ivRankIcon);
        txtGlobalRank = findViewById(R.id.txtGlobalRank);
        relScoreBoard = findViewById(R.id.relScoreBoard);
        llRank = findViewById(R.id.llRank);
        llRewards = findViewById(R.id.llRewards);
        card_about_program = findViewById(R.id.card_about_program);
        cardScoreBoard = findViewById(R.id.cardScoreBoard);
        card_lestsgo = findViewById(R.id.card_lestsgo);
        cardTutorials = findViewById(R.id.cardTutorials);
        card_about_program.setOnClickListener(this);
        card_lestsgo.setOnClickListener(this);
        viewmore_txt.setOnClickListener(this);
        txtScoreBoard = findViewById(R.id.txtScoreBoard);
        txtYouScored = findViewById(R.id.txtYouScored);
        txtYourGlobalRank = findViewById(R.id.txtYourGlobalRank);
        txtYourReward = findViewById(R.id.txtYourReward);

        txtScoreBoard.setText("Scoreboard");
        txtYouScored.setText("You Scored - ");
        txtYourGlobalRank.setText("Your global rank");
        txtYourReward.setText("Your Reward");

    }


    /**
     * Routes by view id to one of three screens. Any other id falls through the switch and does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.card_lestsgo:
                startActivity(new Intent(PNGDashboard.this, QuizLetsGo.class));
                break;
            case R.id.card_about_program:
                startActivity(new Intent(PNGDashboard.this, QuizAboutProgram.class));
                break;
            case R.id.viewmore_txt:
                startActivity(new Intent(PNGDashboard.this, ViewMorePngActivity.class));
                break;
        }

    }

    /**
     * Visibility follows three static values filled by the dashboard parse. The lets-go card shows
     * only when PNG_AUTO_ID is non-empty. A non-empty score swaps the about-program card for the
     * scoreboard. Within the scoreboard, a non-empty rank shows the rank row and fetches rewards;
     * otherwise the result-awaited message shows instead. Example: score "8" and rank "" show the
     * scoreboard with "8", hide the rank row, show RESULT_AWAITED, and make no rewards call.
     */
    private void setScoreboard() {
        if (!PPUConstants.PNG_AUTO_ID.equalsIgnoreCase("") && PPUConstants.PNG_AUTO_ID.length() > 0) {
            card_lestsgo.setVisibility(View.VISIBLE);
        } else {
            card_lestsgo.setVisibility(View.GONE);
        }
        if (!PPUConstants.PNG_SCORE.equals("")) {
            card_about_program.setVisibility(View.GONE);
            relScoreBoard.setVisibility(View.VISIBLE);
            cardScoreBoard.setVisibility(View.VISIBLE);
            txtScored.setText(PPUConstants.PNG_SCORE);
            if (!PPUConstants.PNG_RANK.equals("")) {
                llRank.setVisibility(View.VISIBLE);
                txtRankMessage.setVisibility(View.GONE);
                txtGlobalRank.setText(PPUConstants.PNG_RANK);
                callRewardssApi();
            } else {
                llRank.setVisibility(View.GONE);
                txtRankMessage.setVisibility(View.VISIBLE);
                txtRankMessage.setText(PPUConstants.RESULT_AWAITED);
            }
        } else {
            relScoreBoard.setVisibility(View.GONE);
            cardScoreBoard.setVisibility(View.GONE);
            card_about_program.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Four columns on tablets and two otherwise. The same count goes to both the adapter and the
     * GridLayoutManager, so they agree on the column count.
     */
    private void setTutorialAdapter() {
        int grid_count;
        if (Device_info.isTablet(PNGDashboard.this)) {
            grid_count = 4;
        } else {
            grid_count = 2;
        }
        adapterTutorialPngDashboard = new AdapterTutorialPngDashboard(PNGDashboard.this, tutorialsArrayList, grid_count);
        recycler_tutorial_videos.setLayoutManager(new GridLayoutManager(PNGDashboard.this, grid_count));
        recycler_tutorial_videos.setAdapter(adapterTutorialPngDashboard);
    }

    /**
     * The image is loaded only when REWARD_IMAGE is non-null. The two texts are always
     * overwritten, including with empty strings when the response lacked those keys.
     */
    private void setDataRewards() {
        if (PPUConstants.REWARD_IMAGE != null)
            Glide.with(PNGDashboard.this).load(PPUConstants.REWARD_IMAGE).into(ivRankIcon);
        txtRewardName.setText(PPUConstants.REWARD_MESSAGE);
        txtRewardDate.setText(PPUConstants.REWARD_SUB_MESSAGE);
    }

    /**
     * Shows the inline pbRewards spinner rather than a dialog, so the rest of the dashboard stays
     * usable while rewards load.
     */
    class GetRewards extends AsyncTask<String, String, String> {
        Context mContext;
        String resserver = "";

        public GetRewards(Context applicationContext) {
            this.mContext = applicationContext;
        }

        @Override
        protected void onPreExecute() {
            try {
                pbRewards.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }

            super.onPreExecute();
        }

        /**
         * Sends the board, class, user and rank with a checksum. The checksum is the hash from
         * WebUtils.getMD5EncryptedString over a colon-joined string, hashed as built and not
         * upper-cased, unlike the dashboard request. On any exception resserver stays "", which
         * doParsingRewards then skips.
         */
        @Override
        protected String doInBackground(String... params) {
            try {
                String rank = PPUConstants.PNG_RANK;
                StringBuilder checksumData1 = new StringBuilder();
                // Example with board "1", class "7", user "42" and rank "5": the string begins
                // "1:7:42:5:get_png_rewards:", followed by the key and PPUConstants.SALT.
                checksumData1.append(boardId + ":").append(classId + ":").append(userId + ":")
                        .append(rank).append(":get_png_rewards:")
                        .append("YOUR_API_KEY" + ":").append(PPUConstants.SALT);
                String checksumData = checksumData1.toString();
                Log.e("Em", "::::::Checksum Data 1:::::::" + WebUtils.getMD5EncryptedString(checksumData));

                JSONObject jsonData = new JSONObject();
                jsonData.put("board_id", boardId);
                jsonData.put("class_id", classId);
                jsonData.put("user_id", userId);
                jsonData.put("rank", rank);
                jsonData.put("action", "get_png_rewards");
                jsonData.put("apikey", "YOUR_API_KEY");
                jsonData.put("checksum", WebUtils.getMD5EncryptedString(checksumData));

                Log.e("Em", "::::::::::::::PNG Rewards Json Data 1::::::::::" + jsonData);
                Log.e("Em", ":::::::::::::PNG Rewards URL:::::::::" + PPUConstants.DOMAIN_NAME + "/api/v1.0/getdashboarddata");
                HttpConnectorSendJsonDataLatest http = new HttpConnectorSendJsonDataLatest(PPUConstants.DOMAIN_NAME + "/api/v1.0/getdashboarddata");
                resserver = http.postData(jsonData);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return resserver;
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                pbRewards.setVisibility(View.GONE);
                Log.e("Em", ":::::::::::::PNG Rewards Response:::::::::" + result);
                doParsingRewards(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }

        /**
         * An empty or null result, as after a failed request, changes nothing on screen. Otherwise
         * the three reward fields are stored in PPUConstants and then read back by setDataRewards.
         * optString yields "" for absent keys.
         */
        private void doParsingRewards(String result) {
            try {
                if (result != null && result.length() > 0) {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.optString("status");
                    String response_code = jsonObject.optString("response_code");
                    String message = jsonObject.optString("message");
                    String student_id = jsonObject.optString("student_id");
                    String board_id = jsonObject.optString("board_id");
                    String class_id = jsonObject.optString("class_id");
                    PPUConstants.REWARD_MESSAGE = jsonObject.optString("rewards_message");
                    PPUConstants.REWARD_SUB_MESSAGE = jsonObject.optString("rewards_sub_message");
                    PPUConstants.REWARD_IMAGE = jsonObject.optString("rewards_image");
                    String rewards_instructions = jsonObject.optString("rewards_instructions");
                    setDataRewards();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Blocks the screen with a custom progress dialog from Util while the dashboard loads.
     */
    class GetPNGDashboard extends AsyncTask<String, String, String> {
        Dialog progress1;
        Context mContext;
        String resserver = "";

        public GetPNGDashboard(Context applicationContext) {
            this.mContext = applicationContext;
        }

        @Override
        protected void onPreExecute() {
            try {
                progress1 = Util.CustomIndoProgress(mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // The checksum string is user:2:board:class:get_png_dashboard:34:salt:key, and it is
            // upper-cased before hashing. The fixed "2" and "34" are the same values sent as
            // student_type and paper_type. Example: user "42", board "1", class "7" gives text
            // starting "42:2:1:7:GET_PNG_DASHBOARD:34:".
            try {
                StringBuilder checksumData1 = new StringBuilder();
                checksumData1.append(userId + ":").append("2" + ":").append(boardId + ":").append(classId + ":").append("get_png_dashboard" + ":")
                        .append("34" + ":").append(PPUConstants.SALT_EMSCC_DASHBOARD + ":").append("YOUR_CHECKSUM_KEY");
                String str1 = checksumData1.toString();
                Log.e("Em", "::::::Checksum Data 1:::::::" + WebUtils.getMD5EncryptedString(str1.toUpperCase()));

                JSONObject jsonData = new JSONObject();
                jsonData.put("student_id", userId);
                jsonData.put("student_type", "2");
                jsonData.put("type", "dashboard");
                jsonData.put("board_id", boardId);
                jsonData.put("class_id", classId);
                jsonData.put("action", "get_png_dashboard");
                jsonData.put("paper_type", "34");
                jsonData.put("school_id", "44498");
                jsonData.put("language_code", PPUConstants.languageCode);
                jsonData.put("checksum", WebUtils.getMD5EncryptedString(str1.toUpperCase()));

                Log.e("Em", "::::::::::::::Json Data 1::::::::::" + jsonData);
                Log.e("Em", ":::::::::::::PNG dash board URL:::::::::" + PPUConstants.WEEKLY_TEST_URL_V3 + "api/v1.0/png");
                HttpConnectorSendJsonDataLatest http = new HttpConnectorSendJsonDataLatest(PPUConstants.WEEKLY_TEST_URL_V3 + "api/v1.0/png");
                resserver = http.postData(jsonData);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return resserver;
        }

        /**
         * The dialog is dismissed before parsing, so it closes even if parsing fails.
         */
        @Override
        protected void onPostExecute(String result) {
            try {
                Util.hideProgressDialog(progress1);
                Log.e("Em", ":::::::::::::PNG dash board Response:::::::::" + result);
                doParsingPngDashboard(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }

        /**
         * Parses in three optional sections, quiz_info, leaderboard and tutorials, then updates
         * the tutorial card, the scoreboard and the adapter. A null or empty result skips all of
         * this, leaving every view as it was. Only JSONException is caught here; other exceptions
         * reach the handler in onPostExecute.
         */
        private void doParsingPngDashboard(String result) {
            try {
                if (result != null && result.length() > 0) {
                    PNGDashboardResponse response = new PNGDashboardResponse();
                    JSONObject jsonObject = new JSONObject(result);
                    QuizInfo quizInfo;
                    JSONArray tutorialsArray;
                    response.setStudentId(jsonObject.optString("student_id"));
                    response.setBoardId(jsonObject.optString("board_id"));
                    response.setClassId(jsonObject.optString("class_id"));
                    // Each quiz value is copied as a string, with "" for absent keys. The ids,
                    // name, duration and start date are also published to PPUConstants for the
                    // quiz screens.
                    if (jsonObject.has("quiz_info")) {
                        quizInfo = new QuizInfo();
                        JSONObject quizInfoObject = jsonObject.optJSONObject("quiz_info");
                        quizInfo.setComponentId(quizInfoObject.optString("component_id"));
                        quizInfo.setComponentName(quizInfoObject.optString("component_name"));
                        quizInfo.setComponentTagline(quizInfoObject.optString("component_tagline"));
                        quizInfo.setStartTimerSec(quizInfoObject.optString("start_timer_sec"));
                        quizInfo.setEndTimerSec(quizInfoObject.optString("end_timer_sec"));
                        quizInfo.setPaperName(quizInfoObject.optString("paper_name"));
                        quizInfo.setAssignAutoId(quizInfoObject.optString("assign_auto_id"));
                        quizInfo.setTestPaperId(quizInfoObject.optString("test_paper_id"));
                        quizInfo.setPaperDuration(quizInfoObject.optString("paper_duration"));
                        quizInfo.setCurrentTime(quizInfoObject.optString("currentTime"));
                        quizInfo.setStartDate(quizInfoObject.optString("start_date"));
                        quizInfo.setEndDate(quizInfoObject.optString("end_date"));
                        quizInfo.setTotalTestSubmitted(quizInfoObject.optString("total_test_submitted"));
                        response.setQuizInfo(quizInfo);
                        // the quiz that QuizLetsGo and its instruction dialog start
                        PPUConstants.PNG_AUTO_ID = quizInfo.getAssignAutoId();
                        PPUConstants.PNG_PAPER_ID = quizInfo.getTestPaperId();
                        PPUConstants.PNG_PAPER_NAME = quizInfo.getPaperName();
                        PPUConstants.PNG_PAPER_DURATION = quizInfo.getPaperDuration();
                        PPUConstants.PNG_PAPER_START_TIME = quizInfo.getStartDate();
                    }
                    // Overwrites rank, score and the awaited message only when the key is present.
                    // Without it, values from an earlier load remain and setScoreboard uses them.
                    if (jsonObject.has("leaderboard")) {
                        JSONObject leaderboardObject = jsonObject.optJSONObject("leaderboard");
                        PPUConstants.PNG_RANK = leaderboardObject.optString("rank");
                        PPUConstants.PNG_SCORE = leaderboardObject.optString("score");
                        PPUConstants.RESULT_AWAITED = leaderboardObject.optString("result_awaited_msg");
                    }
                    if (jsonObject.has("tutorials")) {
                        tutorialsArray = jsonObject.optJSONArray("tutorials");
                        // A new list is made whenever the key exists, so an empty "tutorials"
                        // array clears the previous items.
                        tutorialsArrayList = new ArrayList<>();

                        if (tutorialsArray != null && tutorialsArray.length() > 0) {
                            for (int i = 0; i < tutorialsArray.length(); i++) {
                                TutorialsItem tutorialsObject = new TutorialsItem();
                                JSONObject object = tutorialsArray.optJSONObject(i);
                                tutorialsObject.setVideoId(object.optString("video_id"));
                                tutorialsObject.setVideoTitle(object.optString("video_title"));
                                tutorialsObject.setVideoSrc(object.optString("video_src"));
                                tutorialsObject.setVideo_thumb(object.optString("video_thumb"));
                                tutorialsArrayList.add(tutorialsObject);
                            }
                        }
                        response.setTutorials(tutorialsArrayList);
                    }
                    // Ensures the size checks below and the adapter never see null, even on the
                    // first load when the response has no tutorials.
                    if (tutorialsArrayList == null)
                        tutorialsArrayList = new ArrayList<>();
                    // The card shows for one or more tutorials. The "view more" link shows only
                    // for more than two: three items show both, two items show the card but not
                    // the link.
                    if (tutorialsArrayList.size() > 0)
                        cardTutorials.setVisibility(View.VISIBLE);
                    else
                        cardTutorials.setVisibility(View.GONE);

                    if (tutorialsArrayList.size() > 2)
                        viewmore_txt.setVisibility(View.VISIBLE);
                    else
                        viewmore_txt.setVisibility(View.GONE);

                    // setScoreboard runs first, and it may start the rewards request. The grid is
                    // then rebuilt from the current list.
                    setScoreboard();
                    setTutorialAdapter();

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
