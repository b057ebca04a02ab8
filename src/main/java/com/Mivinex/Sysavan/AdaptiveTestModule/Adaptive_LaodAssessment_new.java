package com.Mivinex.Sysavan.AdaptiveTestModule;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.FetachDataByDataBase;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.ModelMcqOptionData;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.adaptivepractice.Model_Adaptive_Final;
import com.com.adaptivepractice.Model_for_AdaptiveQuestions;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

/**
 * The adaptive test of a chapter (extras "chapter_id", "service_id", "chapter_name"): downloads the
 * chapter's question set, files it by difficulty into the local question tables, then asks
 * TOTAL_QUESTIONS questions one after the other, each one level harder after a right answer and
 * one level easier after a wrong or skipped one (very easy, easy, difficult, very difficult;
 * "Unattempted" questions fill in when a level runs out), within TEST_MINUTES. The outcome stays in
 * the static maps below, keyed by the 1-based question number as a string, for the result,
 * review and analysis screens; the test ends on AdaptiveChartView.
 */
public class Adaptive_LaodAssessment_new extends AppCompatActivity implements View.OnClickListener {

    public static final int TOTAL_QUESTIONS = 10;
    public static final int TEST_MINUTES = 20;

    /** Level markers kept in total_que_list after the question's number in its table. */
    private static final String[] LEVELS = {"Ve", "easy", "diff", "Vd"};
    private static final String UNATTEMPTED = "un";
    private static final int SELECTED = Color.parseColor("#BBDEFB");
    private static final int UNSELECTED = Color.parseColor("#FFFFFF");

    public static int time_of_test = 0;
    /** Question number -> "n marker": the n-th question of the level's table. */
    public static HashMap<String, String> total_que_list = new HashMap<>();
    /** The questions asked, in order. */
    public static ArrayList<Model_For_Adaptive_Question_Data> array_list_main = new ArrayList<>();
    /** Question number -> the letter answered, "N/A" when skipped. */
    public static HashMap<String, String> final_status = new HashMap<>();
    public static HashMap<String, String> answer_status = new HashMap<>();
    public static HashMap<String, String> correct_answer = new HashMap<>();
    public static HashMap<String, String> wrong_answer = new HashMap<>();
    public static HashMap<String, String> your_answer = new HashMap<>();
    public static HashMap<String, String> your_answer_pos = new HashMap<>();
    public static HashMap<String, String> your_answer_id = new HashMap<>();
    public static HashMap<String, String> question_id = new HashMap<>();
    /** Question number -> "n marker" of every question answered wrong. */
    public static TreeMap<Integer, String> allwrong_questionlist = new TreeMap<>();
    /** The result screens of com.com.adaptivepractice open, by name, and the questions they review by level. */
    public static HashMap<String, Activity> screenStack;
    public static ArrayList<Model_Adaptive_Final> easy_que_list = new ArrayList<>();
    public static ArrayList<Model_Adaptive_Final> moderate_que_list = new ArrayList<>();
    public static ArrayList<Model_Adaptive_Final> diff_que_list = new ArrayList<>();

    private final HashMap<String, Integer> nextInLevel = new HashMap<>();
    private TextView title, timer, txt_ques_number, next, end;
    private TextView[] options;
    private WebView webView;
    private SharedPreferences pref;
    private CountDownTimer countDownTimer;
    private Model_For_Adaptive_Question_Data current;
    private String currentEntry;
    private int level = 1;
    private int questionNumber = 0;
    private int selected = -1;
    private boolean finished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        new PreventScreenCapture(this);
        setContentView(R.layout.activity_adaptive_load_assessment);
        pref = SharedPrefrences.getPreferences(this);

        title = findViewById(R.id.title);
        timer = findViewById(R.id.timerText);
        txt_ques_number = findViewById(R.id.txt_ques_number);
        next = findViewById(R.id.next);
        end = findViewById(R.id.end);
        webView = findViewById(R.id.webview);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(Color.parseColor("#ECF0F1"));
        options = new TextView[]{findViewById(R.id.txt_option_1), findViewById(R.id.txt_option_2),
                findViewById(R.id.txt_option_3), findViewById(R.id.txt_option_4)};
        for (TextView option : options) {
            option.setOnClickListener(this);
        }
        next.setOnClickListener(this);
        end.setOnClickListener(this);
        ((ImageView) findViewById(R.id.button_back)).setOnClickListener(this);
        title.setText(getIntent().getStringExtra("chapter_name"));

        clearResults();
        new DownloadQuestions().execute(getIntent().getStringExtra("chapter_id"), getIntent().getStringExtra("service_id"));
    }

    /** The maps outlive the screen; every test starts them empty. */
    private static void clearResults() {
        time_of_test = 0;
        total_que_list.clear();
        array_list_main.clear();
        final_status.clear();
        answer_status.clear();
        correct_answer.clear();
        wrong_answer.clear();
        your_answer.clear();
        your_answer_pos.clear();
        your_answer_id.clear();
        question_id.clear();
        allwrong_questionlist.clear();
        easy_que_list.clear();
        moderate_que_list.clear();
        diff_que_list.clear();
    }

    /** Fetches the chapter's adaptive set and files it into the level tables. */
    private class DownloadQuestions extends AsyncTask<String, Void, Integer> {
        private android.app.Dialog progress;

        @Override
        protected void onPreExecute() {
            progress = Util.CustomIndoProgress(Adaptive_LaodAssessment_new.this);
        }

        @Override
        protected Integer doInBackground(String... params) {
            String chapterId = params[0] == null ? pref.getString(PPUConstants.USER_CHAPTER_ID, "") : params[0];
            String serviceId = params[1] == null ? "" : params[1];
            String checksum = WebUtils.getMD5EncryptedString(pref.getString(PPUConstants.USER_BOARD_ID, "") + ":"
                    + pref.getString(PPUConstants.USERID, "") + ":" + pref.getString(PPUConstants.USER_CLASS_ID, "") + ":"
                    + serviceId + ":" + pref.getString(PPUConstants.USER_SUBJECT_ID, "") + ":" + chapterId + ":"
                    + pref.getString(PPUConstants.USER_TOPIC_ID, "") + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT);
            String url = PPUConstants.Fetch_domainname(Adaptive_LaodAssessment_new.this) + "adaptivetest?"
                    + "custom_board_id=" + pref.getString(PPUConstants.USER_BOARD_ID, "")
                    + "&user_id=" + pref.getString(PPUConstants.USERID, "")
                    + "&class_id=" + pref.getString(PPUConstants.USER_CLASS_ID, "")
                    + "&service_id=" + serviceId
                    + "&subject_id=" + pref.getString(PPUConstants.USER_SUBJECT_ID, "")
                    + "&chapter_id=" + chapterId
                    + "&topic_id=" + pref.getString(PPUConstants.USER_TOPIC_ID, "")
                    + "&apikey=" + "YOUR_API_KEY"
                    + "&checksum=" + checksum;
            ArrayList<Model_For_Adaptive_Question_Data> list =
                    new Model_For_Adaptive_Question_Data().getAdaptiveTestData(url, Adaptive_LaodAssessment_new.this);
            MyDataBaseManager_PPU db = new MyDataBaseManager_PPU(Adaptive_LaodAssessment_new.this);
            db.delete_Very_EasyQue();
            db.delete_EasyQue();
            db.delete_DifficutQue();
            db.delete_Very_DifficutQue();
            db.delete_UnattemptedQue();
            if (!list.isEmpty()) {
                Singleton.getInstance().set_id = list.get(0).getSetID();
                db.insertVeryEasyQue(list);
                db.insertEasyQue(list);
                db.insertDifficutQue(list);
                db.insertVeryDifficutQue(list);
                db.insert_Unattempted_Que(list);
            }
            return list.size();
        }

        @Override
        protected void onPostExecute(Integer count) {
            Util.hideProgressDialog(progress);
            if (count == 0 || !showNextQuestion()) {
                Toast.makeText(Adaptive_LaodAssessment_new.this, "No questions are available for this chapter.", Toast.LENGTH_LONG).show();
                finish();
                return;
            }
            startTimer();
        }
    }

    private void startTimer() {
        countDownTimer = new CountDownTimer(TEST_MINUTES * 60 * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                time_of_test++;
                long seconds = millisUntilFinished / 1000;
                timer.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                recordAnswer();
                finishTest();
            }
        }.start();
    }

    /** The next unused question of a level's table, or null when the level has run out. */
    private Model_For_Adaptive_Question_Data nextOf(String marker) {
        int n = nextInLevel.containsKey(marker) ? nextInLevel.get(marker) : 1;
        Model_For_Adaptive_Question_Data model;
        switch (marker) {
            case "Ve":
                model = FetachDataByDataBase.get_Very_Easy_Que_data(this, "" + n, "");
                break;
            case "easy":
                model = FetachDataByDataBase.getEasy_Que_data(this, "" + n, "");
                break;
            case "diff":
                model = FetachDataByDataBase.getDifficult_Que_data(this, "" + n, "");
                break;
            case "Vd":
                model = FetachDataByDataBase.get_Very_Difficult_Que_data(this, "" + n, "");
                break;
            default:
                model = FetachDataByDataBase.get_Unattempted_Que_data(this, "" + n, "");
                break;
        }
        if (model != null) {
            nextInLevel.put(marker, n + 1);
            currentEntry = n + " " + marker;
        }
        return model;
    }

    /**
     * Shows the next question at the current level, else at the nearest level that still has
     * questions, else an "Unattempted" one. False when none is left.
     */
    private boolean showNextQuestion() {
        Model_For_Adaptive_Question_Data model = null;
        for (int distance = 0; model == null && distance < LEVELS.length; distance++) {
            if (level + distance < LEVELS.length) {
                model = nextOf(LEVELS[level + distance]);
            }
            if (model == null && distance > 0 && level - distance >= 0) {
                model = nextOf(LEVELS[level - distance]);
            }
        }
        if (model == null) {
            model = nextOf(UNATTEMPTED);
        }
        if (model == null) {
            return false;
        }
        current = model;
        questionNumber++;
        selected = -1;
        txt_ques_number.setText("Question " + questionNumber + "/" + TOTAL_QUESTIONS);
        next.setText(questionNumber == TOTAL_QUESTIONS ? "SUBMIT" : "NEXT");
        webView.loadDataWithBaseURL(PPUConstants.CDN_BASE_URL, "<html><head>" + Util.getMathMlData() + "</head><body>"
                + model.getQuestion() + "</body></html>", "text/html", "UTF-8", null);
        ArrayList<ModelMcqOptionData> optionList = model.getList_option_data();
        for (int i = 0; i < options.length; i++) {
            String text = optionList != null && i < optionList.size() ? optionList.get(i).getOptiontext() : null;
            options[i].setVisibility(text == null ? View.GONE : View.VISIBLE);
            options[i].setText(Html.fromHtml(getOption("" + (i + 1)) + ". " + (text == null ? "" : text)));
            options[i].setBackgroundColor(UNSELECTED);
        }
        return true;
    }

    /** Records the answer (or the skip) to the question on screen and moves the level. */
    private void recordAnswer() {
        if (current == null || final_status.containsKey("" + questionNumber)) {
            return;
        }
        String key = "" + questionNumber;
        total_que_list.put(key, currentEntry);
        // Review_QA_Activity reads an "n easy" / "n diff" entry's question at index n of easy_que_list / diff_que_list.
        ArrayList<Model_Adaptive_Final> reviewed = currentEntry.endsWith(" easy") ? easy_que_list : currentEntry.endsWith(" diff") ? diff_que_list : new ArrayList<>();
        Model_Adaptive_Final asked = new Model_Adaptive_Final();
        asked.getQuestion_list().add(new Model_for_AdaptiveQuestions());
        asked.getQuestion_list().get(0).setQuestion(current.getQuestion());
        while (reviewed.size() <= Integer.parseInt(currentEntry.split(" ")[0])) {
            reviewed.add(asked);
        }
        array_list_main.add(current);
        question_id.put(key, current.getQuestionid());
        if (selected >= 0) {
            ModelMcqOptionData option = current.getList_option_data().get(selected);
            String letter = getOption("" + (selected + 1));
            answer_status.put(key, "1");
            final_status.put(key, letter);
            your_answer_pos.put(key, "" + (selected + 1));
            your_answer.put(key, option.getOptiontext());
            your_answer_id.put(key, option.getOptionid());
            if (letter.equalsIgnoreCase(getOption(current.getOrder()))) {
                correct_answer.put(key, option.getOptionid());
                level = Math.min(level + 1, LEVELS.length - 1);
                return;
            }
            wrong_answer.put(key, option.getOptionid());
            allwrong_questionlist.put(questionNumber, currentEntry);
        } else {
            final_status.put(key, "N/A");
        }
        level = Math.max(level - 1, 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        for (int i = 0; i < options.length; i++) {
            if (options[i] == v) {
                selected = i;
                for (int j = 0; j < options.length; j++) {
                    options[j].setBackgroundColor(j == i ? SELECTED : UNSELECTED);
                }
                return;
            }
        }
        if (id == R.id.next) {
            if (current == null) {
                return;
            }
            recordAnswer();
            if (questionNumber >= TOTAL_QUESTIONS || !showNextQuestion()) {
                finishTest();
            }
        } else if (id == R.id.end || id == R.id.button_back) {
            confirmEnd();
        }
    }

    @Override
    public void onBackPressed() {
        confirmEnd();
    }

    private void confirmEnd() {
        if (current == null) {
            finish();
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage("Do you want to end the test?")
                .setPositiveButton("End", (dialog, which) -> {
                    recordAnswer();
                    Singleton.getInstance().isFromEndTest = true;
                    finishTest();
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    private void finishTest() {
        if (finished) {
            return;
        }
        finished = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Intent intent = new Intent(this, AdaptiveChartView.class);
        intent.putExtra("chapter_name", getIntent().getStringExtra("chapter_name"));
        intent.putExtra("chapter_id", getIntent().getStringExtra("chapter_id"));
        intent.putExtra("service_id", getIntent().getStringExtra("service_id"));
        intent.putExtra("Total_Question", TOTAL_QUESTIONS);
        // Questions shown: the chart counts shown-but-unanswered plus never-shown as skipped.
        intent.putExtra("Not_Attempt_Question", questionNumber);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /** "1".."4" to "A".."D", as the result screens show options. */
    public static String getOption(String order) {
        if ("2".equals(order)) {
            return "B";
        } else if ("3".equals(order)) {
            return "C";
        } else if ("4".equals(order)) {
            return "D";
        }
        return "A";
    }
}
