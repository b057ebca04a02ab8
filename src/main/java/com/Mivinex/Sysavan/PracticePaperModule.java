/*
 * Runs a timed practice paper: a background task fetches the paper from the server, then one
 * question per page is shown in a pager that moves only when the next button is pressed. The
 * button alternates between revealing the current question's expert answer and moving to the next
 * question. Each step rebuilds the pager adapter so that pages re-read the shared question_nu and
 * isNext_Arrow_Click fields. A countdown timer updates the remaining-time label and a tick counter
 * that SyncVideoTime reports as progress, and typed answers are kept in a map keyed by question
 * number.
 */
package com.Mivinex.Sysavan;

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
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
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
import com.Mivinex.Sysavan.Interface.Interface_PracticePaper_Timer;
import com.Mivinex.Sysavan.McqModule.LoadAssessment;
import com.Mivinex.Sysavan.Models.Model_Practice_Paper;
import com.Mivinex.Sysavan.Models.Model_Practice_Paper_Question;
import com.Mivinex.Sysavan.Utility.HtmlPractice;
import com.Mivinex.Sysavan.Utility.JsonParser;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.SetImage;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.Widgets.NavigationBar;
import com.amulyakhare.textdrawable.TextDrawable;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class PracticePaperModule extends AppCompatActivity implements Interface_PracticePaper_Timer {

    Context _context;
    private RelativeLayout lay_progress;
    private TextView txt_msg;
    private TextView timer, title;
    /**
     * question_nu is the 1-based number of the question in progress; the pager index for it is
     * question_nu - 1.
     */
    int question_nu = 1, tab_pos = 1;
    private CountDownTimer countDownTimer;
    /**
     * Tick length in milliseconds, so onTick runs about once a second and
     * LoadAssessment.time_of_test grows by about one per second.
     */
    private final long interval = 1000;
    private NavigationBar bar;
    Adapter_Practice_Pager adapter;
    CustomViewPager viewPager;
    Bundle bund;
    ImageView arr_backgrnd;
    SetImage setImage;
    ImageView button_back, paused_img;
    EditText edt_user_answer;
    private Dialog dialog;
    Toolbar header_layout;
    TextView next_arw, last_submit_que;
    View view_;
    /**
     * False while the user is answering the current question; true once its expert answer has been
     * revealed. instantiateItem and the text watcher both read it.
     */
    boolean isNext_Arrow_Click = false;
    SharedPreferences pref;
    private TextView textshowtimeduration;
    /**
     * Full paper duration in milliseconds, set when the data arrives; it is used when resuming
     * before any tick has run.
     */
    private long startTime;
    /**
     * Milliseconds left as of the last onTick; the pause dialog's resume button builds a fresh
     * timer from it.
     */
    long timeRemaining;
    /**
     * Only the first paper in this list, list_data.get(0), is ever shown.
     */
    private ArrayList<Model_Practice_Paper> list_data = new ArrayList<>();
    /**
     * Maps a question number as a string ("1", "2", ...) to the text typed for it; the adapter
     * reads it back to fill the "your answer" box.
     */
    private final HashMap<String, String> hash_user_naswer = new HashMap<>();
    private LinearLayout lay_question_back;
    int icon_color;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screen capture is blocked before any content is laid out.
        new PreventScreenCapture(this);
        Singleton.getInstance().loading_color_ = (Singleton.getInstance().theme_color);
        setContentView(R.layout.pager_practice_paper);
        IntView();
        // Without a network only the message is set; list_data stays empty, so the next-button
        // guard below ignores every click.
        if (Check_Connection.checkingMyNetworkConncetion(_context)) {
            dialog = Util.CustomIndoProgress(this);
            new FetchDataToServer().execute();
        } else
            txt_msg.setText(PPUConstants.errtitle_internet_not_available);

        // Two-click cycle per question. The first click reveals the expert answer for question_nu
        // and recolours the button as the theme-coloured next arrow. The second click moves to the
        // following page, increments question_nu and resets the button to a grey "Submit". For
        // example, with 5 questions and question_nu = 2: the first click reveals Q2, and the
        // second shows page index 2 (Q3) and sets question_nu to 3.
        next_arw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guard against clicks before the data has loaded or after the last question.
                if (list_data != null && !list_data.isEmpty()
                        && question_nu <= list_data.get(0).getList_question().size()) {
                    if (!isNext_Arrow_Click) {

                        isNext_Arrow_Click = true;

                        // The adapter is rebuilt instead of notified because instantiateItem picks
                        // each page's layout from isNext_Arrow_Click at inflation time.
                        adapter = new Adapter_Practice_Pager(_context, list_data.get(0).getList_question(), icon_color);
                        viewPager.setAdapter(adapter);
                        viewPager.setCurrentItem(question_nu - 1);

                        Drawable buttonDrawable;
                        // The drawable is a layer list; its outerRectangle layer is tinted with
                        // the theme colour before it is set as the background.
                        Drawable finish_bg = getResources().getDrawable(R.drawable.practice_next_btn);
                        buttonDrawable = finish_bg.getCurrent();
                        LayerDrawable layerDrawable = (LayerDrawable) buttonDrawable;
                        GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.outerRectangle);
                        gradientDrawable.setColor(icon_color);
                        next_arw.setBackground(finish_bg);
                        next_arw.setText("");

                        // On the last question, revealing the answer swaps the next button for the
                        // finish button and reports elapsed time at once, so the finish button
                        // itself does not sync.
                        if (question_nu == list_data.get(0).getList_question().size()) {

                            next_arw.setVisibility(View.GONE);
                            last_submit_que.setVisibility(View.VISIBLE);

                            Drawable lastsubmitbutton;
                            Drawable last_submit_btn = getResources().getDrawable(R.drawable.practice_finish_btn);
                            lastsubmitbutton = last_submit_btn.getCurrent();
                            LayerDrawable lastsubmit_layerDrawable = (LayerDrawable) lastsubmitbutton;
                            GradientDrawable gradientDraw = (GradientDrawable) lastsubmit_layerDrawable.findDrawableByLayerId(R.id.Rectangle1);
                            gradientDraw.setColor(icon_color);
                            last_submit_que.setBackground(last_submit_btn);
                            SyncVideoTime();

                        }
                    } else {
                        isNext_Arrow_Click = false;
                        adapter = new Adapter_Practice_Pager(_context, list_data.get(0).getList_question(), icon_color);
                        viewPager.setAdapter(adapter);
                        // Index question_nu is the page after the current one, since pages are
                        // 0-based and question_nu is 1-based; the increment that follows keeps the
                        // two aligned.
                        viewPager.setCurrentItem(question_nu);
                        question_nu++;

                        Drawable buttonDrawable;
                        Drawable subnit_bg = getResources().getDrawable(R.drawable.practice_submit_btn);
                        buttonDrawable = subnit_bg.getCurrent();
                        LayerDrawable layerDrawable = (LayerDrawable) buttonDrawable;
                        GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.submit_btn);
                        // The grey fill marks an empty answer; the text watcher turns it to the
                        // theme colour once something is typed.
                        gradientDrawable.setColor(Color.parseColor("#AAAAAA"));
                        next_arw.setBackground(subnit_bg);
                        next_arw.setText("Submit");

                    }
                    // Indicator positions are 0-based, hence question_nu - 1.
                    bar.setCurrentPosition(question_nu - 1);
                    textshowtimeduration.setText("TOTAL QUESTIONS" + "\n" + question_nu + "/" + list_data.get(0).getList_question().size());
                }
            }
        });
    }

    /**
     * Looks up the views, applies the theme colour from Singleton to the toolbar, indicator and
     * status bar, and wires the back, finish and pause buttons. It must run before the fetch task,
     * which uses pref and _context.
     */
    private void IntView() {
        _context = this;
        bund = getIntent().getExtras();
        icon_color = Singleton.getInstance().theme_color;
        pref = SharedPrefrences.getPreferences(_context);

        viewPager = (CustomViewPager) findViewById(R.id.viewpager);
        viewPager.setOffscreenPageLimit(1);

        bar = (NavigationBar) findViewById(R.id.navBar);
        bar.setIndicatorColor(icon_color);
        lay_progress = (RelativeLayout) findViewById(R.id.lay_progress);
        txt_msg = (TextView) findViewById(R.id.txt_msg);
        timer = (TextView) findViewById(R.id.timerText);
        textshowtimeduration = (TextView) findViewById(R.id.textshowtimeduration);
        title = (TextView) findViewById(R.id.title);
        // The launching Intent must carry extras; bund is read here without a null check.
        title.setText(bund.getString("title_name"));
        next_arw = (TextView) findViewById(R.id.next_arw);
        last_submit_que = (TextView) findViewById(R.id.last_submit_que);
        button_back = (ImageView) findViewById(R.id.button_back);
        paused_img = (ImageView) findViewById(R.id.paused_img);
        TextDrawable drawable5 = TextDrawable.builder()
                .buildRound("", icon_color);
        header_layout = (Toolbar) findViewById(R.id.header_layout);
        header_layout.setBackgroundColor(icon_color);

        setSupportActionBar(header_layout);

        View view_ = findViewById(R.id.view_);
        view_.setBackgroundColor(icon_color);

        //status bar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Darkens the theme colour for the status bar by scaling its HSV value by 0.8; for
            // example, a value of 1.0 becomes 0.8 while hue and saturation stay the same.
            float[] hsv = new float[3];
            Color.colorToHSV(icon_color, hsv);
            hsv[2] *= 0.8f;
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.HSVToColor(hsv));

        }
        next_arw.setVisibility(View.VISIBLE);
        next_arw.setBackground(getResources().getDrawable(R.drawable.practice_submit_btn));
        next_arw.setText("Submit");
        last_submit_que.setVisibility(View.GONE);
        // Swipe paging is disabled, so the next button is the only way to change pages.
        viewPager.setPagingEnabled(false);

        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Singleton.getInstance().is_practice = false;
                Dialog_Class dc = new Dialog_Class();
                // Every assignment of countDownTimer in this class is a MyCountDownTimer or null,
                // so the cast holds; the dialog receives the running timer.
                dc.dialog_PracticeEndTest(PracticePaperModule.this, (MyCountDownTimer) countDownTimer);


            }
        });

        last_submit_que.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is cancelled and nulled before finishing so that no onTick or onFinish
                // runs against the closing screen.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                Singleton.getInstance().is_practice = false;
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                android.widget.Toast.makeText(PracticePaperModule.this, "You have successfully submitted.", android.widget.Toast.LENGTH_LONG).show();
            }
        });

        paused_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cancel sits in a try because countDownTimer is null until the paper has
                // loaded.
                try {
                    countDownTimer.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                paused_img.setImageResource(R.mipmap.play_white_btn);
                System.out.println("TIME REMAINING dialog  " + timer.getText() + String.valueOf(startTime / 1000));
                dialog_Practice_Paused_Test(PracticePaperModule.this, icon_color);

            }
        });
    }

    /**
     * Configures the navigation bar with one tab per question and puts the indicator on the first.
     * isReSeting clears any earlier items first. Nothing happens when the question list is null or
     * empty.
     */
    private void setup(boolean isReSeting) {
        if (list_data.get(0).getList_question() != null
                && list_data.get(0).getList_question().size() > 0) {
            bar = (NavigationBar) findViewById(R.id.navBar);
            bar.setIndicatorColor(icon_color);

            if (isReSeting) {
                bar.resetItems();
            }

            bar.setTabCount(list_data.get(0).getList_question().size());
            bar.animateView(3000);

            bar.setCurrentPosition(0);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back never closes the screen directly; it reports
        // elapsed time and leaves the choice to the end-test dialog.
        Singleton.getInstance().is_practice = false;
        SyncVideoTime();
        Dialog_Class dc = new Dialog_Class();
        dc.dialog_PracticeEndTest(PracticePaperModule.this, (MyCountDownTimer) countDownTimer);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows the pause dialog, which blocks outside touches. Resume starts a new timer from the
     * saved remaining time, and end practice closes the activity after reporting time. Any
     * exception while building the dialog is swallowed, so the timer stays cancelled with no
     * dialog shown.
     */
    public void dialog_Practice_Paused_Test(final Context c, int icon_color) {
        try {
            final Dialog dialog = new Dialog(c);
            dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.paused_time_practice_layout);
            dialog.setCanceledOnTouchOutside(false);
            LinearLayout resume_layout = (LinearLayout) dialog.findViewById(R.id.resume_layout);
            TextView txt_end_practice = (TextView) dialog.findViewById(R.id.txt_end_practice);
            ImageView circle_img = (ImageView) dialog.findViewById(R.id.circle_img);

            Drawable buttonDrawable;
            Drawable finish_bg = c.getResources().getDrawable(R.drawable.transparent_circle);
            buttonDrawable = finish_bg.getCurrent();
            LayerDrawable layerDrawable = (LayerDrawable) buttonDrawable;
            // The transparent_lay layer of the circle drawable takes the theme colour passed in.
            GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.transparent_lay);
            gradientDrawable.setColor(icon_color);

            circle_img.setBackground(finish_bg);

            txt_end_practice.setBackgroundColor(icon_color);
            resume_layout.setBackgroundColor(icon_color);

            resume_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    paused_img.setImageResource(R.mipmap.pause);

                    // A CountDownTimer cannot be restarted after cancel, so resuming builds a new
                    // one from the millis stored by the last onTick. Before any tick has run,
                    // timeRemaining is still 0, so the paper's full time is used then.
                    countDownTimer = new MyCountDownTimer(timeRemaining > 0 ? timeRemaining : startTime, interval);
                    countDownTimer.start();
                    dialog.cancel();
                }
            });

            txt_end_practice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Singleton.getInstance().is_practice = false;
                    ((Activity) c).finish();
                    ((Activity) c).overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    SyncVideoTime();
                    dialog.dismiss();
                    dialog.cancel();
                }
            });

            // Returning true consumes every key event sent to the dialog; Back also makes the
            // dialog non-cancelable, so it stays open until one of its two buttons is used.
            dialog.setOnKeyListener(new Dialog.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode,
                                     KeyEvent event) {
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
     * Fetches the paper off the main thread. doInBackground only fills list_data, onPostExecute
     * builds all of the UI from it, and the String result is always null and unused.
     */
    public class FetchDataToServer extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            try {
                System.out.println("doInBackground");
                // list_data is replaced first, so if the request throws it stays empty and
                // onPostExecute shows the no-result message.
                list_data = new ArrayList<>();
                String checksum = "";
                // The checksum is the MD5 of class id, user id, board id, container, service id,
                // content id, API key and salt joined with ":", in the same order as the query
                // parameters below.
                checksum = WebUtils.getMD5EncryptedString(pref.getString(PPUConstants.USER_CLASS_ID, "") + ":" +
                        pref.getString(PPUConstants.USERID, "") + ":" +
                        pref.getString(PPUConstants.USER_BOARD_ID, "") + ":" +
                        Singleton.getInstance().service_continer + ":" +
                        Singleton.getInstance().service_id_practice + ":" +
                        Singleton.getInstance().practice_content_id + ":" +
                        "YOUR_API_KEY" + ":" +
                        PPUConstants.SALT);

                String url = PPUConstants.Fetch_domainname(_context) + "practicepaperlist" + "?class_id=" +
                        pref.getString(PPUConstants.USER_CLASS_ID, "") + "&user_id=" +
                        pref.getString(PPUConstants.USERID,"") + "&custom_board_id=" +
                        pref.getString(PPUConstants.USER_BOARD_ID, "") + "&container_id=" +
                        Singleton.getInstance().service_continer + "&service_id=" +
                        Singleton.getInstance().service_id_practice + "&content_id=" +
                        Singleton.getInstance().practice_content_id + "&apikey=" +
                        "YOUR_API_KEY" + "&checksum="+checksum;

                Model_Practice_Paper md = new Model_Practice_Paper();
                // Model_Practice_Paper performs the request for this URL and returns the parsed
                // papers.
                list_data = md.getPracticeInfo(url, PracticePaperModule.this);
            } catch (Exception e) {
                System.out.println("doInBackground");
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            System.out.println("onPreExecute");
            // The next button is hidden while loading, so it cannot be clicked before questions
            // exist.
            next_arw.setVisibility(View.GONE);
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            // A null or empty list falls through to the no-result message, and the progress layout
            // stays visible.
            if (list_data != null
                    && list_data.size() > 0) {
                paused_img.setVisibility(View.VISIBLE);
                lay_progress.setVisibility(View.GONE);
                next_arw.setVisibility(View.VISIBLE);
                // is_practice is set true once a paper is shown; every exit path in this class
                // sets it false again.
                Singleton.getInstance().is_practice = true;
                setup(true);
                // Fixed duration: 40 × 60000 = 2,400,000 ms, that is 40 minutes.
                startTime = Long.parseLong("40") * 60000;
                countDownTimer = new MyCountDownTimer(startTime, interval);


                // On the first visit a flag is stored and the instructions dialog is shown without
                // starting the timer; starting is left to onTimerStart. On later visits the timer
                // starts at once.
                if (pref.getInt(PPUConstants.IS_FIRST_TIME_ON_PRACTICE_PAGE, 0) == 0) {
                    SharedPreferences.Editor editor = SharedPrefrences.setPreferences(_context);
                    editor.putInt(PPUConstants.IS_FIRST_TIME_ON_PRACTICE_PAGE, 2);
                    editor.commit();
                    Dialog_Class cd = new Dialog_Class();
                    cd.instructions_Dialog(_context, "" + list_data.get(0).getList_question().size(), icon_color, "");
                } else {
                    countDownTimer.start();
                }

                adapter = new Adapter_Practice_Pager(_context, list_data.get(0).getList_question(), icon_color);
                viewPager.setAdapter(adapter);

                // question_nu is still 1 here, so the label reads, for example, "1/10" for a
                // ten-question paper.
                textshowtimeduration.setText("TOTAL QUESTIONS" + "\n" + question_nu + "/" + list_data.get(0).getList_question().size());
            } else
                txt_msg.setText(PPUConstants.no_result_fount);
            super.onPostExecute(result);
        }
    }

    /**
     * Countdown bound to this activity's views: each tick updates the label, the saved remaining
     * time and the shared tick counter, and the finish reports time and opens the time-out dialog.
     */
    public class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
            timer.setText("Time's up!");
            SyncVideoTime();

            Dialog_Class cd = new Dialog_Class();
            cd.time_out_Dialog(PracticePaperModule.this);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // One increment per tick; SyncVideoTime sends this counter as the elapsed value.
            LoadAssessment.time_of_test++;
            System.out.println("time_of_test" + LoadAssessment.time_of_test);

            long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
            // Whole minutes after removing whole hours, and below, seconds after removing whole
            // minutes. For example, 3,725,000 ms gives 1 h, 2 min and 5 s; the label shows only
            // minutes and seconds, without zero-padding, such as "2M:5S".
            long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
            long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
            int lengthhours = String.valueOf(hours).length();

            timer.setText("TIME REMAINING" + "\n" + String.valueOf(minutes) + "M:" + String.valueOf(seconds) + "S");
            // Saved so that a resume after a pause continues from this point instead of
            // restarting.
            timeRemaining = millisUntilFinished;
        }
    }

    /**
     * Builds one page per question from a shared layout: the question and expert answer are shown
     * in WebViews, and a panel is chosen by comparing the page number with question_nu and
     * isNext_Arrow_Click.
     */
    public class Adapter_Practice_Pager extends PagerAdapter {

        Context mContext;
        LayoutInflater mLayoutInflater;
        ArrayList<Model_Practice_Paper_Question> list_question = new ArrayList<>();
        int pos;
        int icon_color;

        public Adapter_Practice_Pager(Context context, ArrayList<Model_Practice_Paper_Question> list_question, int icon_color) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
            this.list_question = list_question;
            this.icon_color = icon_color;
        }

        @Override
        public int getCount() {
            // Returns the list size, or 0 when the size is not positive.
            return list_question.size() > 0 ? list_question.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // pos is overwritten by each call and read only within the same call.
            pos = position;
            View itemView = mLayoutInflater.inflate(R.layout.inflt_practice_paper_view, container, false);
            final int num = position + 1;

            WebView webview = (WebView) itemView.findViewById(R.id.webview);
            TextView marks_txt = (TextView) itemView.findViewById(R.id.marks_txt);
            ScrollView is_finish_lay = (ScrollView) itemView.findViewById(R.id.is_finish_lay);
            LinearLayout is_finish_lay1 = (LinearLayout) itemView.findViewById(R.id.is_finish_lay1);
            LinearLayout lay_is_not_finish = (LinearLayout) itemView.findViewById(R.id.lay_is_not_finish);
            LinearLayout lay_ur_answer = (LinearLayout) itemView.findViewById(R.id.lay_ur_answer);
            // edt_user_answer is a single activity field, so it ends up holding the EditText of
            // whichever page was inflated last.
            edt_user_answer = (EditText) itemView.findViewById(R.id.edt_user_answer);
            WebView expert_ans_webview = (WebView) itemView.findViewById(R.id.expert_ans_webview);
            TextView your_ans_txt = (TextView) itemView.findViewById(R.id.your_ans_txt);

            is_finish_lay1.setVisibility(View.GONE);
            lay_is_not_finish.setVisibility(View.VISIBLE);

            webview.setWebChromeClient(new WebChromeClient());
            WebSettings webSettings = webview.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webview.requestFocus();
            webview.setClickable(true);
            webview.setFocusableInTouchMode(true);
            webview.setFocusable(true);
            webview.setScrollbarFadingEnabled(true);
            webview.setVerticalScrollBarEnabled(false);
            webview.setHorizontalScrollBarEnabled(false);
            webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webview.setBackgroundColor(Color.TRANSPARENT);

            expert_ans_webview.setWebChromeClient(new WebChromeClient());
            expert_ans_webview.getSettings().setJavaScriptEnabled(true);
            expert_ans_webview.requestFocus();
            expert_ans_webview.setClickable(true);
            expert_ans_webview.setFocusableInTouchMode(true);
            expert_ans_webview.setFocusable(true);
            expert_ans_webview.setScrollbarFadingEnabled(true);
            expert_ans_webview.setVerticalScrollBarEnabled(false);
            expert_ans_webview.setHorizontalScrollBarEnabled(false);
            expert_ans_webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            expert_ans_webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            expert_ans_webview.setBackgroundColor(Color.TRANSPARENT);

            TextView txt_ques_number = (TextView) itemView.findViewById(R.id.txt_ques_number);
            txt_ques_number.setText("  Q." + num);

            // Question and answer HTML are wrapped by HtmlPractice and loaded against the content
            // domain as base URL, so relative resources resolve against it.
            webview.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(mContext), HtmlPractice.getQuestion(list_question.get(pos).getQuestion(), mContext), "text/html", "UTF-8", "");
            expert_ans_webview.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(mContext), HtmlPractice.getQuestion(list_question.get(pos).getAnswer(), mContext), "text/html", "UTF-8", "");
            marks_txt.setText("Marks : " + list_question.get(pos).getQuestionmarks());

            System.out.println("hash" + String.valueOf(hash_user_naswer));
            System.out.println("hash" + num);
            // Pages at or after the current question show the expert-answer panel only in the
            // revealed state; earlier pages always show the answer-entry panel. For example, with
            // question_nu = 3 revealed, pages 3 and 4 show the answer panel and pages 1 and 2 do
            // not.
            if (num >= question_nu) {
                if (!isNext_Arrow_Click) {
                    is_finish_lay1.setVisibility(View.GONE);
                    lay_is_not_finish.setVisibility(View.VISIBLE);
                } else {
                    is_finish_lay1.setVisibility(View.VISIBLE);
                    lay_is_not_finish.setVisibility(View.GONE);
                }
            } else {
                is_finish_lay1.setVisibility(View.GONE);
                lay_is_not_finish.setVisibility(View.VISIBLE);
            }


            // A stored answer for this page's number is shown in the "your answer" box; otherwise
            // the box is hidden.
            if (hash_user_naswer.containsKey("" + num)) {
                lay_ur_answer.setVisibility(View.VISIBLE);
                your_ans_txt.setText(hash_user_naswer.get("" + num));
            } else {
                lay_ur_answer.setVisibility(View.GONE);
            }

            edt_user_answer.addTextChangedListener(textWatcher);

            // Posted so the scroll runs after layout, when the content height is known; scrolling
            // straight away would have no height to reach.
            is_finish_lay.post(new Runnable() {
                @Override
                public void run() {
                    is_finish_lay.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });

            container.addView(itemView);

            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added.
            container.removeView((RelativeLayout) object);
        }

        /**
         * One watcher object is shared by all pages of this adapter. It colours the next button by
         * whether anything is typed and stores the text under question_nu.
         */
        TextWatcher textWatcher = new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            Drawable buttonDrawable;

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // Colouring applies only while answering; once the answer is revealed the button
                // keeps its next-arrow look.
                if (!isNext_Arrow_Click) {
                    if (s.toString().length() > 0) {

                        Drawable subnit_bg = getResources().getDrawable(R.drawable.practice_submit_btn);
                        buttonDrawable = subnit_bg.getCurrent();
                        LayerDrawable layerDrawable = (LayerDrawable) buttonDrawable;
                        GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.submit_btn);
                        gradientDrawable.setColor(icon_color);
                        next_arw.setBackground(subnit_bg);
                        next_arw.setText("Submit");


                    } else {

                        Drawable subnit_bg = getResources().getDrawable(R.drawable.practice_submit_btn);
                        buttonDrawable = subnit_bg.getCurrent();
                        LayerDrawable layerDrawable = (LayerDrawable) buttonDrawable;
                        GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.submit_btn);
                        gradientDrawable.setColor(Color.parseColor("#AAAAAA"));
                        next_arw.setBackground(subnit_bg);
                        next_arw.setText("Submit");

                    }
                }

                // The key is the current question_nu, not the number of the page whose field
                // changed, and each keystroke overwrites the stored text.
                hash_user_naswer.put("" + question_nu, s.toString());
                System.out.println("hash" + String.valueOf(hash_user_naswer));


            }


        };

    }

    /**
     * Sends the tick count to the server as a progress report, together with ids from preferences
     * and Singleton. It does nothing without a stored user id, and any exception is swallowed.
     */
    private void SyncVideoTime() {
        // The single & evaluates both sides; getString with a default "" means the first test only
        // fails if null is actually stored.
        if ((pref.getString(PPUConstants.USERID, "") != null) & !(pref.getString(PPUConstants.USERID, "").equalsIgnoreCase(""))) {
            try {
                // Copies the int counter into a long for send_progressReport.
                long starttime = Long.parseLong(String.valueOf(LoadAssessment.time_of_test));
                System.out.println("" + starttime);
                JsonParser jsonParser = new JsonParser(PracticePaperModule.this);
                jsonParser.send_progressReport("", PracticePaperModule.this, pref.getString(PPUConstants.USERID, ""), pref.getString(PPUConstants.USER_BOARD_ID, ""), pref.getString(PPUConstants.USER_CHAPTER_ID, ""), Singleton.getInstance()
                        .service_id, starttime, Singleton.getInstance().practice_content_id, pref.getString(PPUConstants.USER_CLASS_ID, ""));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Callback from Interface_PracticePaper_Timer that starts the timer built in onPostExecute; it
     * assumes that timer already exists.
     */
    @Override
    public void onTimerStart() {
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before destruction so that later ticks do not touch released
        // views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
        Singleton.getInstance().is_practice = false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the error-report screen, passing ids from preferences and the content_id extra
        // that launched this screen.
        if (item.getItemId() == R.id.action_error) {
            PreventScreenCapture pp = new PreventScreenCapture(getWindow().getDecorView().getRootView());
            Intent i = new Intent(PracticePaperModule.this, ErrorRectifaction.class);
            i.putExtra("board_id", pref.getString(PPUConstants.USER_BOARD_ID, ""));
            i.putExtra("class_id", pref.getString(PPUConstants.USER_CLASS_ID, ""));
            i.putExtra("subject_id", pref.getString(PPUConstants.USER_SUBJECT_ID, ""));
            i.putExtra("sub_subject_id", "");
            i.putExtra("chapter_id", pref.getString(PPUConstants.USER_CHAPTER_ID, ""));
            i.putExtra("topic_id", pref.getString(PPUConstants.USER_TOPIC_ID, ""));
            i.putExtra("service_cat", "Practice");
            i.putExtra("service_type", "Practice Paper");
            i.putExtra("content_id", bund.getString("content_id"));
            startActivity(i);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
