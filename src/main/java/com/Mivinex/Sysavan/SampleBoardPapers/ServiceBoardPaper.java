/*
 * Runs a timed board-paper practice session: it fetches the paper's questions in
 * FetchDataToServer, then shows them one per page in a ViewPager whose swiping is turned off, so
 * the next arrow is the only way forward. Adapter_Practice_Pager builds each page from three
 * WebViews. An answer is revealed by a JavaScript call from the options page or by the view-answer
 * button, and both routes go through GetNextEnable, which sets isNext_Arrow_Click and enables the
 * next arrow. The next-arrow handler rebuilds the adapter, advances question_nu and clears the
 * flag. MyCountDownTimer counts elapsed seconds, which SyncVideoTime reports to the server when
 * the session ends, is left, times out or reaches its last answer.
 */
package com.Mivinex.Sysavan.SampleBoardPapers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.CustomViewPager;
import com.Mivinex.Sysavan.CustomView.Dialog_Class;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ErrorRectifaction;
import com.Mivinex.Sysavan.Interface.Interface_PracticePaper_Timer;
import com.Mivinex.Sysavan.McqModule.LoadAssessment;
import com.Mivinex.Sysavan.Models.Model_QNA;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.ConvertHtml;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.HtmlPractice;
import com.Mivinex.Sysavan.Utility.JsonParser;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.ScheduleNotification;
import com.Mivinex.Sysavan.Utility.SetImage;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.Widgets.NavigationBar;
import com.amulyakhare.textdrawable.TextDrawable;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Activity that also receives the Interface_PracticePaper_Timer callback; onTimerStart calls start
 * on countDownTimer without a null check, so it may run only after onPostExecute has created the
 * timer.
 */
public class ServiceBoardPaper extends AppCompatActivity implements Interface_PracticePaper_Timer {

    /**
     * Paging is turned off in IntView, so pages change only through setCurrentItem in the
     * next-arrow handler.
     */
    CustomViewPager         viewPager;
    ImageView               button_back,
                            arr_backgrnd,
                            paused_img;
    private TextView        timer,
                            textshowtimeduration;
    TextView                next_arw,
                            last_submit_que;
    private RelativeLayout  lay_progress;
    private TextView        txt_msg;
    private NavigationBar   bar;
    /**
     * One-second tick; onTick counts each tick as one second, so the elapsed-time label depends on
     * this value.
     */
    private final long      interval = 1 * 1000;
    /**
     * Replaced rather than reused when resuming from pause, because a new MyCountDownTimer is
     * built from timeRemaining; it is null before the questions load and after submission.
     */
    private CountDownTimer  countDownTimer;
    /**
     * Full session length in milliseconds, set in onPostExecute.
     */
    private long            startTime;
    /**
     * Milliseconds left at the last tick, read when the pause dialog resumes the session.
     */
    long                    timeRemaining;
    /**
     * Elapsed seconds, one per tick; it is never reset, so the label keeps counting across pauses.
     */
    int                     timer_;
    Context                 _context;
    SharedPreferences       pref,
                            pref_user;
    Bundle                  bund;
    Adapter_Practice_Pager  adapter;
    int                     icon_color;
    int                     tab_pos = 1;
    Toolbar header_layout;
    private TextView    title;
    View                view_;
    SetImage            setImage;
    private Dialog      dialog;
    Button              view_answer;
    private LinearLayout lay_question_back;
    /**
     * Replaced on a worker thread in doInBackground and read on the UI thread from onPostExecute
     * onward; it becomes null when getServiceData fails.
     */
    private ArrayList<Model_QNA> list_data = new ArrayList<>();
    private final HashMap<String, String> hash_user_naswer = new HashMap<>();
    private String worksheetServiceId, sma_title ,subscriptionSubjects;
    /**
     * One-based number of the current question; its page index is question_nu - 1.
     */
    int question_nu = 1 ;
    /**
     * Set by GetNextEnable once the current answer is shown and cleared when the next arrow moves
     * on; it stops GetNextEnable from repeating its work and tells instantiateItem whether to show
     * the answer panel.
     */
    boolean isNext_Arrow_Click = false ;
    BoardPaperModel modelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        new PreventScreenCapture(this);
        // Makes Singleton's loading colour follow the theme colour before the layout and progress
        // dialog are created.
        Singleton.getInstance().loading_color_ = Singleton.getInstance().theme_color;
        setContentView(R.layout.activity_service_board_paper);
        // IntView must run before the fetch and the arrow listener, because both use pref, bund,
        // txt_msg and next_arw, which IntView assigns.
        IntView();
        getDataFromIntent();
        // Without a connection no fetch runs, so the pager stays empty and only the message shows.
        if (Check_Connection.checkingMyNetworkConncetion(_context)) {
            dialog = Util.CustomIndoProgress(this);
            new FetchDataToServer().execute(new String[0]);
        } else {
            txt_msg.setText(PPUConstants.errtitle_internet_not_available);
        }
        next_arw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // GetNextEnable hides the arrow on the last question, so question_nu stays within
                // the list and setCurrentItem never goes past the last page.
                if (question_nu <= list_data.size()) {

                    // A press before the answer is revealed only refreshes the bar and the label,
                    // without moving.
                    if (isNext_Arrow_Click) {
                        isNext_Arrow_Click = false;
                        // A new adapter makes the pager inflate its pages again, and
                        // instantiateItem then reads the cleared flag, so every answer panel
                        // starts hidden.
                        adapter = new Adapter_Practice_Pager(_context, list_data, icon_color);
                        viewPager.setAdapter(adapter);
                        // Because question_nu is one-based, passing it before the increment
                        // selects the next page. For example, on Q1 with question_nu = 1,
                        // setCurrentItem(1) shows Q2 and question_nu becomes 2.
                        viewPager.setCurrentItem(question_nu);
                        question_nu++;
                        // Puts the next arrow back on the fixed #AAAAAA background until the next
                        // answer is revealed.
                        Drawable next_btn = getResources().getDrawable(R.drawable.practice_next_btn);
                        GradientDrawable shape11= (GradientDrawable)((LayerDrawable)next_btn).findDrawableByLayerId(R.id.outerRectangle);
                        shape11.setColor(Color.parseColor("#AAAAAA"));
                        next_arw.setBackground(next_btn);
                        next_arw.setText("");
                    }

                    // For example, with 3 questions after moving to Q2, the bar goes to position 1
                    // and the label reads "TOTAL QUESTIONS 2/3".
                    bar.setCurrentPosition(question_nu-1);
                    textshowtimeduration.setText("TOTAL QUESTIONS"+ "\n" + question_nu + "/" + list_data.size());
                }
            }
        });
    }

    /**
     * Looks up the views, applies the theme colour from Singleton and wires the back, submit and
     * pause buttons; it also keeps the intent extras in bund, which the fetch and the error menu
     * read later.
     */
    private void IntView() {
        _context = this;
        bund = getIntent().getExtras();
        icon_color = Singleton.getInstance().theme_color;
        pref = SharedPrefrences.getPreferences(_context);

        viewPager = findViewById(R.id.viewpager);
        viewPager.setOffscreenPageLimit(1);
        bar = (NavigationBar) findViewById(R.id.navBar);
        bar.setIndicatorColor(icon_color);
        lay_progress = findViewById(R.id.lay_progress);
        txt_msg = findViewById(R.id.txt_msg);
        timer = (TextView) findViewById(R.id.timerText);
        textshowtimeduration = (TextView) findViewById(R.id.textshowtimeduration);
        title = (TextView) findViewById(R.id.title);

        // Falls back to chapter_name when title_name is missing or empty; an exception here, such
        // as one from a missing extras bundle, leaves the title unset.
        try {
            String title_name = bund.getString("title_name");
            if (title_name != null && title_name.length() > 0){

            } else {
                title_name = bund.getString("chapter_name");
            }
            title.setText(title_name);
        } catch (Exception e) {
        }
        next_arw = (TextView) findViewById(R.id.next_arw);
        last_submit_que = (TextView) findViewById(R.id.last_submit_que);
        button_back = (ImageView) findViewById(R.id.button_back);
        paused_img = (ImageView) findViewById(R.id.paused_img);

        TextDrawable.builder()
                .buildRound("", icon_color);

        header_layout =  findViewById(R.id.header_layout);
        view_answer = findViewById(R.id.view_answer);
        header_layout.setBackgroundColor(icon_color);
        setSupportActionBar(header_layout);
        findViewById(R.id.view_).setBackgroundColor(icon_color);

        // Darkens the theme colour for the status bar by scaling its HSV value by 0.8; for
        // example, a value of 1.0 becomes 0.8 while hue and saturation stay the same.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float[] hsv = new float[3];
            Color.colorToHSV(icon_color, hsv);
            hsv[2] *= 0.8f; // value component
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.HSVToColor(hsv));
        }
        // The next arrow starts on the fixed #AAAAAA background with no text, and the submit
        // button stays hidden until GetNextEnable reaches the last question.
        next_arw.setVisibility(View.VISIBLE);
        Drawable next_btn = this.getResources().getDrawable(R.drawable.practice_next_btn);
        GradientDrawable shape11= (GradientDrawable)((LayerDrawable)next_btn).findDrawableByLayerId(R.id.outerRectangle);
        shape11.setColor(Color.parseColor("#AAAAAA"));
        next_arw.setBackground(next_btn);
        next_arw.setText("");
        last_submit_que.setVisibility(View.GONE);
        // With swiping off, a learner cannot reach a page before the answer on the page before it
        // has been revealed.
        viewPager.setPagingEnabled(false);
        // The back button and onBackPressed both pass the timer to Dialog_Class.dialog_QNAEndTest;
        // the cast accepts a null timer when the questions have not loaded.
        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Singleton.getInstance().is_practice = false;
                new Dialog_Class().dialog_QNAEndTest(ServiceBoardPaper.this, (MyCountDownTimer) countDownTimer, 1);
            }
        });
        last_submit_que.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Singleton.getInstance().is_practice = false;
                // The timer is null after an earlier submission or before loading, so the finish
                // event is logged only when a timer had been created.
                if (null != countDownTimer) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                    UtilCommon.logFireBaseEvents(ServiceBoardPaper.this, pref, "practice_finish_ques_ans", subscriptionSubjects,
                            worksheetServiceId, sma_title);
                }
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                Toast.makeText(ServiceBoardPaper.this, "You have successfully submitted.", Toast.LENGTH_LONG).show();
            }
        });

        // Pausing cancels the timer, and the try block covers a null timer before loading; the
        // resume button in dialog_Practice_Paused_Test later creates a new timer from
        // timeRemaining.
        paused_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    countDownTimer.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Tablets get a larger play icon resource.
                if (Device_info.isTablet(ServiceBoardPaper.this)) {
                    paused_img.setImageResource(R.drawable.play_white_btn_7_inch);
                } else {
                    paused_img.setImageResource(R.mipmap.play_white_btn);
                }
                System.out.println("TIME REMAINING dialog  " + timer.getText() + startTime / 1000);
                dialog_Practice_Paused_Test(ServiceBoardPaper.this, icon_color);
            }
        });
    }

    private void getDataFromIntent() {
        // Reads the BoardPaperModel passed under FILES_TO_SEND; the cast fails if that extra holds
        // another type.
        modelList = (BoardPaperModel) getIntent().getSerializableExtra("FILES_TO_SEND");
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Opens the error-report screen with the learner's board, class, subject, chapter and
        // topic IDs from preferences (empty strings when unset) and content_id from the launch
        // extras.
        if (id == R.id.action_error) {
            new PreventScreenCapture(getWindow().getDecorView().getRootView());
            Intent GoToError = new Intent(ServiceBoardPaper.this, ErrorRectifaction.class);
            GoToError.putExtra("board_id", pref.getString(PPUConstants.USER_BOARD_ID, ""));
            GoToError.putExtra("class_id", pref.getString(PPUConstants.USER_CLASS_ID, ""));
            GoToError.putExtra("subject_id", pref.getString(PPUConstants.USER_SUBJECT_ID, ""));
            GoToError.putExtra("sub_subject_id", "");
            GoToError.putExtra("chapter_id", pref.getString(PPUConstants.USER_CHAPTER_ID, ""));
            GoToError.putExtra("topic_id", pref.getString(PPUConstants.USER_TOPIC_ID, ""));
            GoToError.putExtra("service_cat", "Parctice Paper");
            GoToError.putExtra("service_type", "Q&amp;A");
            GoToError.putExtra("content_id", bund.getString("content_id"));
            startActivity(GoToError);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Loads the question list off the UI thread. doInBackground returns "error" on failure and
     * null on success, and onPostExecute uses that value together with list_data to choose between
     * a message and the pager.
     */
    public class FetchDataToServer extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            try {
                System.out.println("doInBackground");
                list_data = new ArrayList<>();

                // The checksum text joins the board, class, subject and chapter IDs with colons,
                // then appends the app key text and PPUConstants.SALT.
                String plainText = pref.getString(PPUConstants.USER_BOARD_ID, "")
                        + ":" + pref.getString(PPUConstants.USER_CLASS_ID, "")
                        + ":" + pref.getString(PPUConstants.USER_SUBJECT_ID, "")
                        + ":" + pref.getString(PPUConstants.USER_CHAPTER_ID, "")
                        + ":::YOUR_APP_KEY:" + PPUConstants.SALT;
                // The MD5 result is not stored; the request sends the API key and checksum as they stand.
                WebUtils.getMD5EncryptedString(plainText);

                // The request names the user by user_id and session_id from preferences and the
                // paper by serviceId and paper_id from the launch extras; the subject ID is sent
                // as container_id.
                list_data = new Model_Boardpapers().getServiceData(PPUConstants.ServerUrl + "api/v1.0/mcqquestionlist?board_id=" + pref.getString(PPUConstants.USER_BOARD_ID, "") + "&user_id=" + pref.getString(PPUConstants.USERID, "") + "&session_id=" + pref.getString(PPUConstants.SESSION_ID, "") + "&container_id=" + pref.getString(PPUConstants.USER_SUBJECT_ID, "") + "&service_id=" + bund.getString("serviceId") + "&paper_id=" + bund.getString("paper_id") + "&level=1&test=single&test_service_type=board_paper_question&apikey=YOUR_API_KEY&checksum=YOUR_CHECKSUM", ServiceBoardPaper.this);
                // getServiceData gives null when the request or its answer failed.
                if (list_data == null) {
                    return "error";
                }
            } catch (Exception e) {
                System.out.println("doInBackground");
                e.printStackTrace();
                return "error";
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            System.out.println("onPreExecute");
            // Hides the next arrow while loading, so it cannot be pressed before any question
            // exists.
            next_arw.setVisibility(View.GONE);
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            // The progress dialog is created in onCreate only when the network check passes, which
            // is also the only case in which this task runs.
            Util.hideProgressDialog(dialog);
            // A failed fetch shows a load-failure message. Otherwise an empty list_data (it is
            // reset at the start of doInBackground) shows the no-result message instead of the
            // pager.
            if (list_data != null && list_data.size() > 0) {
                lay_progress.setVisibility(View.GONE);
                next_arw.setVisibility(View.VISIBLE);
                paused_img.setVisibility(View.VISIBLE);
                Singleton.getInstance().is_practice = true;
                setup(true);
                // The session length is fixed at 90 minutes: 90 × 60 × 1000 = 5,400,000 ms.
                int time = Integer.parseInt("90");
                startTime = time * 60 * 1000;
                countDownTimer = new ServiceBoardPaper.MyCountDownTimer(startTime, interval);
                // On the first visit the flag is stored as 2 and the instructions dialog is shown,
                // and starting the timer is left to onTimerStart. On later visits the timer starts
                // at once.
                if (pref.getInt(PPUConstants.IS_FIRST_TIME_ON_QNA_PAGE, 0) == 0) {
                    SharedPreferences.Editor pref_ = SharedPrefrences.setPreferences(_context);
                    pref_.putInt(PPUConstants.IS_FIRST_TIME_ON_QNA_PAGE, 2);
                    pref_.commit();
                    new Dialog_Class().instructions_Dialog(_context, "" + list_data.size(), icon_color, "1");
                } else {
                    countDownTimer.start();

                }
                Singleton.getInstance().is_practice = true;

                // Builds the pages for the loaded list; on this first load the label reads "1/N",
                // where N is the question count.
                adapter = new Adapter_Practice_Pager(_context, list_data, icon_color);
                viewPager.setAdapter(adapter);
                textshowtimeduration.setText("TOTAL QUESTIONS"+ "\n" + question_nu + "/" + list_data.size());
            } else if (result != null) {
                txt_msg.setText(PPUConstants.network_error);
            } else {
                txt_msg.setText(PPUConstants.no_result_fount);
            }
            super.onPostExecute(result);
        }
    }

    // Rebuilds the navigation bar tabs for the loaded questions.
    private void setup(boolean isNew) {
        if (list_data != null && list_data.size() > 0) {
            // Looks up the bar again and reapplies the colour, clears old items only when isNew,
            // creates one tab per question and selects the first.
            bar = (NavigationBar) findViewById(R.id.navBar);
            bar.setIndicatorColor(icon_color);

            if (isNew) {
                bar.resetItems();
            }

            bar.setTabCount(list_data.size());

            bar.animateView(3000);

            bar.setCurrentPosition(0);
        }
    }

    /**
     * Back never closes the activity directly, because super is not called: progress is synced and
     * the end-test dialog is shown instead.
     */
    @Override
    public void onBackPressed() {

        Singleton.getInstance().is_practice = false;
        SyncVideoTime();
        new Dialog_Class().dialog_QNAEndTest(ServiceBoardPaper.this, (MyCountDownTimer) countDownTimer, 1);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * JavaScript bridge exposed to the options WebView under the name AndroidMsg; it holds the
     * answer panel and scroll view of the page it was created for.
     */
    public class WebAppInterface {

        LinearLayout is_finish_layy;
        ScrollView scroll_btm ;
        public WebAppInterface(Context c, LinearLayout lay, ScrollView scroll_btm) {
            this.is_finish_layy = lay;
            this.scroll_btm = scroll_btm;
        }


        @JavascriptInterface
        public void getvalue(String som) {

            GetNextEnable(is_finish_layy,scroll_btm);
        }

    }

    /**
     * Shows a pause dialog that can be left only through its two buttons: outside touches are off
     * and the key listener consumes every key, back included.
     */
    public void dialog_Practice_Paused_Test(final Context context, int iconcolor) {
        try {
            // This local dialog shadows the progress-dialog field of the same name.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.paused_time_practice_layout);
            dialog.setCanceledOnTouchOutside(false);

            LinearLayout resume_layout          = (LinearLayout) dialog.findViewById(R.id.resume_layout);
            TextView txt_end_practice           = (TextView) dialog.findViewById(R.id.txt_end_practice);
            ImageView circle_img                = (ImageView) dialog.findViewById(R.id.circle_img);
            // Tints the circle layer of transparent_circle with the theme colour.
            Drawable icon                       = context.getResources().getDrawable(R.drawable.transparent_circle);
            GradientDrawable shape              = (GradientDrawable)((LayerDrawable)icon).findDrawableByLayerId(R.id.transparent_lay);
            shape.setColor(iconcolor);

            circle_img.setBackground(icon);

            txt_end_practice.setBackgroundColor(iconcolor);
            resume_layout.setBackgroundColor(iconcolor);
            resume_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    paused_img.setImageResource(R.mipmap.pause);
                    // A CountDownTimer's start always begins again from its full length, so
                    // resuming builds a new timer from timeRemaining; for example, pausing with
                    // 5,000,000 ms left resumes a timer that runs for 5,000,000 ms.
                    countDownTimer = new ServiceBoardPaper.MyCountDownTimer(timeRemaining, 1 * 1000);
                    countDownTimer.start();
                    dialog.cancel();
                }
            });

            txt_end_practice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ending from the pause dialog finishes the activity with the slide animation
                    // and reports the elapsed time through SyncVideoTime.
                    Singleton.getInstance().is_practice = false;
                    ((Activity) context).finish();
                    ((Activity) context).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    SyncVideoTime();
                    dialog.dismiss();
                    dialog.cancel();
                }
            });
            dialog.setOnKeyListener(new Dialog.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                    // Returning true consumes every key; setCancelable(false) also stops back from
                    // cancelling the dialog.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.setCancelable(false);
                    }
                    return true;
                }
            });
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Reports the elapsed test time through JsonParser.send_progressReport, but only when a user
     * ID is stored. The time is LoadAssessment.time_of_test, which onTick raises by one per tick.
     * Any parse or send exception is ignored.
     */
    private void SyncVideoTime() {
        if (pref.getString(PPUConstants.USERID, "") != null & !pref.getString(PPUConstants.USERID, "").equalsIgnoreCase("")) {
            try {
                // Parses through string concatenation, so whatever numeric type time_of_test has
                // becomes a long.
                long time_duration = Long.parseLong("" + LoadAssessment.time_of_test);
                System.out.println("" + time_duration);
                JsonParser call = new JsonParser(this);
                call.send_progressReport("", this,
                        pref.getString(PPUConstants.USERID, ""),
                        pref.getString(PPUConstants.USER_BOARD_ID, ""),
                        pref.getString(PPUConstants.USER_CHAPTER_ID, ""),
                        Singleton.getInstance().service_id,
                        time_duration, Singleton.getInstance().practice_content_id,
                        pref.getString(PPUConstants.USER_CLASS_ID, ""));
            } catch (Exception e) {

            }
        }
    }

    /**
     * Counts down the session length, while its label shows time spent rather than time left.
     */
    public class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
            // When the full session length runs out, marks time up, syncs progress and shows the
            // time-out dialog.
            timer.setText("Time's up!");
            SyncVideoTime();
            new Dialog_Class().time_out_Dialog(ServiceBoardPaper.this);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Both counters advance once per tick; time_of_test is shared with LoadAssessment and
            // is the value that SyncVideoTime reports.
            LoadAssessment.time_of_test++;
            timer_++;
            long millis = timer_ * 1000;
            // Minutes are the total elapsed minutes, so the label keeps counting past 59M:59S. For
            // example, timer_ = 75 gives 75000 ms, which shows as 1M:15S.
            long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
            // Seconds are what remains after the whole minutes are removed: 75,000 ms is 75 s, and
            // 75 − 60 gives 15.
            long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis));
            timer.setText("TIME SPENT" + "\n" + minutes + "M" + ":" + seconds + "S");
            // Saved so that the pause dialog can resume from this point.
            timeRemaining = millisUntilFinished;
        }
    }

    @Override
    public void onTimerStart() {

        countDownTimer.start();
    }

    /**
     * Reveals the current answer once per question: the flag guard makes repeated calls, from
     * JavaScript or from the button, do nothing until the next arrow clears it. The work runs on
     * the UI thread because this method is also reached from the JavaScript bridge thread.
     */
    public void GetNextEnable(final LinearLayout is_finish_layy, final ScrollView scroll_btm) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isNext_Arrow_Click) {
                    isNext_Arrow_Click = true;
                    is_finish_layy.setVisibility(View.VISIBLE);
                    // The scroll is posted so that it runs after the layout includes the newly
                    // visible panel.
                    scroll_btm.post(new Runnable() {
                        @Override
                        public void run() {
                            scroll_btm.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                    // Switches the next arrow's background from the fixed colour to the theme
                    // colour.
                    Drawable next_btn = getResources().getDrawable(R.drawable.practice_next_btn);
                    GradientDrawable shape11 = (GradientDrawable) ((LayerDrawable) next_btn).findDrawableByLayerId(R.id.outerRectangle);
                    shape11.setColor(icon_color);
                    next_arw.setBackground(next_btn);
                    next_arw.setText("");
                    // On the last question the next arrow is replaced by the submit button and
                    // progress is synced. For example, with 5 questions, revealing Q5 while
                    // question_nu = 5 shows submit.
                    if (question_nu == list_data.size()) {
                        next_arw.setVisibility(View.GONE);
                        last_submit_que.setVisibility(View.VISIBLE);
                        Drawable next_btn1 = getResources().getDrawable(R.drawable.practice_finish_btn);
                        GradientDrawable shape1 = (GradientDrawable) ((LayerDrawable) next_btn1).findDrawableByLayerId(R.id.Rectangle1);
                        shape1.setColor(icon_color);
                        last_submit_que.setBackground(next_btn1);
                        SyncVideoTime();
                    }
                }
            }
        });
    }
    /**
     * Builds one page per question and reads the activity's question_nu and isNext_Arrow_Click to
     * decide whether each page shows its answer panel.
     */
    public class Adapter_Practice_Pager extends PagerAdapter {

        Context mContext;
        LayoutInflater mLayoutInflater;
        ArrayList<Model_QNA> list_question;
        int icon_color,pos;

        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!isNext_Arrow_Click) {
                    if (s.toString().length() > 0) {
                        Drawable submit_btn = getResources().getDrawable(R.drawable.practice_submit_btn);
                        GradientDrawable shape11 = (GradientDrawable) ((LayerDrawable) submit_btn).findDrawableByLayerId(R.id.submit_btn);
                        shape11.setColor(icon_color);
                        next_arw.setBackground(submit_btn);
                        next_arw.setText("Submit");
                    } else {
                        Drawable submit_btn = getResources().getDrawable(R.drawable.practice_submit_btn);
                        GradientDrawable shape11 = (GradientDrawable) ((LayerDrawable) submit_btn).findDrawableByLayerId(R.id.submit_btn);
                        shape11.setColor(Color.parseColor("#AAAAAA"));
                        next_arw.setBackground(submit_btn);
                        next_arw.setText("Submit");
                    }

                }
                hash_user_naswer.put("" + question_nu, s.toString());
                System.out.println("hash" + String.valueOf(hash_user_naswer));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        };

        public Adapter_Practice_Pager(Context mContext, ArrayList<Model_QNA> list_question, int icon_color) {
            this.mContext           = mContext;
            this.mLayoutInflater    = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.list_question = list_question;
            this.icon_color = icon_color;
        }

        @Override
        public int getCount() {
            return (list_question.size() > 0) ? list_question.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Inflates inflt_qna and fills the question, options and expert-answer WebViews, then
         * shows either the options page or the view-answer button, depending on the question type.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            this.pos = position;
            View itemView = mLayoutInflater.inflate(R.layout.inflt_qna, container, false);

            // One-based question number, used for the label and compared with question_nu.
            final int i = position + 1;
            WebView question_text 		= (WebView) itemView.findViewById(R.id.webview);
            TextView marks_txt 			= (TextView) itemView.findViewById(R.id.marks_txt);
            Button view_answer 			= (Button) itemView.findViewById(R.id.view_answer);
            view_answer.setBackgroundColor(icon_color);
            final LinearLayout is_finish_lay1 = (LinearLayout) itemView.findViewById(R.id.is_finish_lay1);
            final ScrollView scroll_btm 	      = (ScrollView) itemView.findViewById(R.id.scroll_btm);
            WebView question_ans_text 	= (WebView) itemView.findViewById(R.id.expert_ans_webview);

            // The question, expert-answer and options WebViews get the same settings with
            // JavaScript enabled; only the options WebView gets the bridge.
            question_text.setWebChromeClient(new WebChromeClient());
            WebSettings set = question_text.getSettings();
            set.setJavaScriptEnabled(true);
            question_text.requestFocus();
            question_text.setClickable(true);
            question_text.setFocusableInTouchMode(true);
            question_text.setFocusable(true);
            question_text.setScrollbarFadingEnabled(true);
            question_text.setVerticalScrollBarEnabled(false);
            question_text.setHorizontalScrollBarEnabled(false);
            question_text.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            question_text.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            question_text.setBackgroundColor(Color.TRANSPARENT);
            question_text.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            question_text.setScrollbarFadingEnabled(false);

            question_ans_text.setWebChromeClient(new WebChromeClient());
            question_ans_text.getSettings().setJavaScriptEnabled(true);
            question_ans_text.requestFocus();
            question_ans_text.setClickable(true);
            question_ans_text.setFocusableInTouchMode(true);
            question_ans_text.setFocusable(true);
            question_ans_text.setScrollbarFadingEnabled(true);
            question_ans_text.setVerticalScrollBarEnabled(false);
            question_ans_text.setHorizontalScrollBarEnabled(false);
            question_ans_text.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            question_ans_text.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            question_ans_text.setBackgroundColor(Color.TRANSPARENT);
            question_ans_text.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            question_ans_text.setScrollbarFadingEnabled(false);

            WebView question_answer = (WebView) itemView.findViewById(R.id.webview1);
            question_answer.setWebChromeClient(new WebChromeClient());
            question_answer.getSettings().setJavaScriptEnabled(true);
            question_answer.requestFocus();
            question_answer.setClickable(true);
            question_answer.setFocusableInTouchMode(true);
            question_answer.setFocusable(true);
            question_answer.setScrollbarFadingEnabled(true);
            question_answer.setVerticalScrollBarEnabled(false);
            question_answer.setHorizontalScrollBarEnabled(false);
            question_answer.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            question_answer.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            question_answer.setBackgroundColor(Color.TRANSPARENT);

            // The bridge is registered before the content loads, so the options page's script can
            // call AndroidMsg.getvalue.
            question_answer.addJavascriptInterface(new WebAppInterface(mContext, is_finish_lay1, scroll_btm), "AndroidMsg");

            question_answer.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            question_answer.setScrollbarFadingEnabled(false);

            TextView txt_ques_number = (TextView) itemView.findViewById(R.id.txt_ques_number);
            txt_ques_number.setText("  Q."+i);
            // Content is loaded with the base URL from PPUConstants.setContentDomainPrefix, so
            // relative links in the HTML resolve against it.
            question_text.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(mContext), HtmlPractice.getQuestion(list_question.get(position).getQuestion(), mContext), "text/html", "UTF-8", "");
            System.out.println("qustion_size"+list_question.get(position).getList_question_data().size());
            // Picks the ConvertHtml builder that matches the option count, from one to four. With
            // more than four options only the first four are shown, and with none no options page
            // is loaded.
            if (list_question.get(position).getList_question_data().size() == 1) {
                question_answer.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(mContext), ConvertHtml.getQuestonOptionDefault_ony_one(list_question.get(position).getList_question_data().get(0).getOptiontext(), mContext), "text/html", "UTF-8", "");
            }

            else if (list_question.get(position).getList_question_data().size() == 2) {
                question_answer.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(mContext), ConvertHtml.getQuestonOptionDefault_ony_two(list_question.get(position).getList_question_data().get(0).getOptiontext(), list_question.get(position).getList_question_data().get(1).getOptiontext(), mContext), "text/html", "UTF-8", "");
            }

            else if (list_question.get(position).getList_question_data().size() == 3) {
                question_answer.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(mContext), ConvertHtml.getQuestonOptionDefault_ony_three(list_question.get(position).getList_question_data().get(0).getOptiontext(), list_question.get(position).getList_question_data().get(1).getOptiontext(), list_question.get(position).getList_question_data().get(2).getOptiontext(), mContext), "text/html", "UTF-8", "");
            }
            else if (list_question.get(position).getList_question_data().size() == 4) {

                if (list_question.get(position).getList_question_data().size() > 0) {


                    question_answer.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(mContext), ConvertHtml.getQuestonOptionDefault(list_question.get(position).getList_question_data().get(0).getOptiontext(), list_question.get(position).getList_question_data().get(1).getOptiontext(), list_question.get(position).getList_question_data().get(2).getOptiontext(), list_question.get(position).getList_question_data().get(3).getOptiontext(), mContext), "text/html", "UTF-8", "");
                }
            }

            else {
                if (list_question.get(position).getList_question_data().size() > 0) {
                    question_answer.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(mContext), ConvertHtml.getQuestonOptionDefault(list_question.get(position).getList_question_data().get(0).getOptiontext(), list_question.get(position).getList_question_data().get(1).getOptiontext(), list_question.get(position).getList_question_data().get(2).getOptiontext(), list_question.get(position).getList_question_data().get(3).getOptiontext(), mContext), "text/html", "UTF-8", "");
                }}

            // The expert answer goes through the same HtmlPractice.getQuestion wrapper as the
            // question text.
            question_ans_text.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(mContext), HtmlPractice.getQuestion(list_question.get(position).getAnswer(), mContext), "text/html", "UTF-8", "");

            marks_txt.setText("Marks : " + list_question.get(position).getQuestionmarks());

            System.out.println("hash" + String.valueOf(hash_user_naswer) );
            System.out.println("hash" + i );

            // Subjective questions have no options to pick, so the view-answer button replaces the
            // options page; other types depend on the options page's JavaScript to reveal the
            // answer.
            if (list_question.get(position).getQuestiontype().equalsIgnoreCase("Subjective")){
                question_answer.setVisibility(View.GONE);
                view_answer.setVisibility(View.VISIBLE);
            }else {
                question_answer.setVisibility(View.VISIBLE);
                view_answer.setVisibility(View.GONE);
            }

            // The answer panel shows only on pages at or after the current question, and only once
            // the current answer is revealed; earlier pages keep it hidden. For example, with
            // question_nu = 2 and the flag set, it shows on Q2 but not on Q1.
            if (i >= question_nu) {
                if (!isNext_Arrow_Click) {
                    is_finish_lay1.setVisibility(View.GONE);
                } else {
                    is_finish_lay1.setVisibility(View.VISIBLE);
                }
            } else {
                is_finish_lay1.setVisibility(View.GONE);
            }

            // Hides the button first, so the learner cannot press it twice, then reveals the
            // answer through GetNextEnable.
            view_answer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    view_answer.setVisibility(View.GONE);
                    GetNextEnable(is_finish_lay1,scroll_btm);
                }
            });

            // The inflated view is both added to the container and returned as the page key, which
            // isViewFromObject compares by identity.
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Casts the page to RelativeLayout, so the root of inflt_qna must be a RelativeLayout.
            container.removeView((RelativeLayout) object);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the practice flag shared through Singleton when the activity is destroyed, in
        // addition to the back, pause and submit paths.
        Singleton.getInstance().is_practice = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Schedules a resume-learning notification every time the activity stops, including when
        // it only moves to the background.
        new ScheduleNotification().notifyToResumeLearning(this);
    }
}
