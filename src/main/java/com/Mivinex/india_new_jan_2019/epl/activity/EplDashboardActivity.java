/*
 * Runs the quiz dashboard: it fetches the dashboard data on every resume and fills the score card
 * and schedule from the response. It lets the user start today's or missed questions, or open the
 * scoreboard, a promotional video or the prize page. onSuccess(String) stores assign_auto_id and
 * promotional_video for the click handlers and shows or hides the score card. It also starts a
 * countdown to the next quiz time that enables the play button when it ends, and builds the
 * instruction list. The instructions show one item collapsed and all when expanded, with the
 * shared listSize field driving the adapter's item count.
 */
package com.Mivinex.india_new_jan_2019.epl.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.Mivinex.Sysavan.Assesment.InternetStatus;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieChart;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetailOld;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PieChartUtilityForCreateTest;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.doubtsession.Interface.SuccessResponseDialog;
import com.Mivinex.Sysavan.language.LanguageConstants;
import com.Mivinex.india_new_jan_2019.WebViewActivity;
import com.Mivinex.india_new_jan_2019.epl.tasks.GetEplDashboardMaster;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetQuestions;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.mellaren.sun.mivinex.utility.DateUtility;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for every button and as the response callback handed to the
 * dashboard task.
 */
public class EplDashboardActivity extends AppCompatActivity implements View.OnClickListener , SuccessResponseDialog {
    private ImageView back_img_btn , prize_next_icon , scoreboard_next_icon , instruction_down_icon;
    private Button txt_lets_play;
    private View start_quizing ;
    private View score_well ;
    private TextView play_quiz_previous_question , epl_attempt_question ,correct_text ,wrong_text ,score_text ;
    CountdownView start_epl_countdown ;
    PieChart piechart_progress ;
    RelativeLayout video_play_layout , score_card_layout;
    TextView total_score_text ;
    LinearLayout epl_next_question_layout ;
    RecyclerView instruction_recycler ;
    /**
     * assign_auto_id starts as "" so the play handler can test it before any data arrives; both
     * fields are overwritten on each successful load.
     */
    private String promotional_video  , assign_auto_id = "";
    private InstructAdapter adapter ;
    private List<String> list;
    /**
     * Together these control the instruction list: listSize is what InstructAdapter reports as its
     * item count, 1 when collapsed and list.size() when isShowFullInstruction is true.
     */
    private boolean isShowFullInstruction ;
    private int listSize ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activtiy_epl_dashboard);
        new PreventScreenCapture(this);
        Util.setOrientation(EplDashboardActivity.this);
        // setId must run first, since setClickListener attaches listeners to the views it looks
        // up.
        setId();
        setClickListener();
        UtilCommon.logFireBaseEvents(this, null, "visited_epl_dashboard", "", "", "");
    }

    private void setId() {
        back_img_btn = findViewById(R.id.back_img_btn);
        txt_lets_play = findViewById(R.id.txt_lets_play);
        prize_next_icon = findViewById(R.id.prize_next_icon);
        start_quizing = findViewById(R.id.start_quizing);
        score_well = findViewById(R.id.score_well);
        play_quiz_previous_question = findViewById(R.id.play_quiz_previous_question);
        start_epl_countdown = findViewById(R.id.start_epl_countdown);
        piechart_progress = findViewById(R.id.piechart_progress);
        correct_text = findViewById(R.id.correct_text);
        wrong_text = findViewById(R.id.wrong_text);
        score_text = findViewById(R.id.score_text);
        total_score_text = findViewById(R.id.total_score_text);
        epl_next_question_layout = findViewById(R.id.epl_next_question_layout);
        score_card_layout = findViewById(R.id.score_card_layout);
        scoreboard_next_icon = findViewById(R.id.scoreboard_next_icon);
        video_play_layout = findViewById(R.id.video_play_layout);
        epl_attempt_question = findViewById(R.id.epl_attempt_question);
        instruction_recycler = findViewById(R.id.instruction_recycler);
        instruction_down_icon = findViewById(R.id.instruction_down_icon);

        // Both schedule views start hidden; onSuccess shows whichever the schedule calls for.
        epl_attempt_question.setVisibility(View.GONE);
        epl_next_question_layout.setVisibility(View.GONE);

        // The two step views include the same layout, so each count_text is looked up inside its
        // own parent and numbered 1 and 2.
        TextView count_text =  start_quizing.findViewById(R.id.count_text);
        TextView count_text1 =  score_well.findViewById(R.id.count_text);
        count_text.setText("1");
        count_text1.setText("2");
    }


    private void setClickListener() {
        back_img_btn.setOnClickListener(this);
        txt_lets_play.setOnClickListener(this);
        play_quiz_previous_question.setOnClickListener(this);
        scoreboard_next_icon.setOnClickListener(this);
        video_play_layout.setOnClickListener(this);
        instruction_down_icon.setOnClickListener(this);
        prize_next_icon.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a quiz or the scoreboard reloads scores and
        // schedule; the activity is passed as the callback that receives the response.
        new GetEplDashboardMaster(this , this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img_btn: {
                onBackPressed();
                break;
            }
            case R.id.txt_lets_play: {
                InternetStatus status = new InternetStatus(this);
                UtilCommon.logFireBaseEvents(this, null, "click_lets_play", "", "", "");
                try {
                    if (status.isConnectingToInternet()) {
                        // Nothing starts until a load has provided an assignment id; the play
                        // button is also disabled in that case.
                        if (!assign_auto_id.equals("")) {
                            new GetQuestions(this, assign_auto_id , 0, null, null, true, "today",null,"","Epl").execute();
                        }
                    } else {
                        Toast.makeText(this, Constants.not_cannected_to_internett, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case R.id.play_quiz_previous_question:{
                InternetStatus status = new InternetStatus(this);
                try {
                    if (status.isConnectingToInternet()) {
                        // Unlike today's quiz this sends the current assign_auto_id even if it is
                        // still "", with "previous" selecting the missed questions.
                        new GetQuestions(this , assign_auto_id , 0, null, null, true, "previous",null,"","Epl").execute();
                    } else {
                        Toast.makeText(this, Constants.not_cannected_to_internett, Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case R.id.scoreboard_next_icon:{
                UtilCommon.logFireBaseEvents(this, null, "click_scoreboard", "", "", "");
                startActivity(new Intent(this, EplScoreCardActivity.class));
                break;
            }
            case R.id.video_play_layout:{
                // Opens only when the response carried a non-empty video URL; the player gets it
                // as intent data together with fixed content extras.
                if(promotional_video != null && !promotional_video.equals("")){
                    startActivity(new Intent(this, VideoPlayerForDetailOld.class).setData(Uri.parse(promotional_video))
                    .putExtra("content_id",3)
                    .putExtra("is_recorded_session",true)
                    .putExtra("content_type",3));
                }
                break;
            }
            case R.id.instruction_down_icon:{
                // the instruction list exists only once the dashboard data has been loaded
                if (list == null || adapter == null) {
                    break;
                }
                // Each tap flips between one item and the full list and rotates the arrow to
                // match; notifyDataSetChanged makes the adapter re-read listSize.
                isShowFullInstruction = !isShowFullInstruction;
                if(isShowFullInstruction){
                    listSize = list.size();
                    instruction_down_icon.setRotation(180);
                } else {
                    listSize = 1;
                    instruction_down_icon.setRotation(0);
                }
                adapter.notifyDataSetChanged();
                break;
            }
            case R.id.prize_next_icon:{

                Intent webViewIntent = new Intent(EplDashboardActivity.this, WebViewActivity.class);
                // The prize page address is fixed here, and the extra tells WebViewActivity which
                // screen opened it.
                webViewIntent.putExtra("web_url_key", "http://staging.example/epl-prize-app");
                webViewIntent.putExtra(WebViewActivity.FROM_SCREEN, WebViewActivity.SCREEN_KEY.EPL_DASHBOARD);
                startActivity(webViewIntent);
                break;
            }
        }
    }

    /**
     * This overload of the callback is not used by this screen.
     */
    @Override
    public void onSuccess(String strUrl, String imageUrl) {

    }

    @Override
    public void onSuccess(String responce) {

        try {
            // optString returns "" for a missing key, so every value below is a string and the
            // later empty checks treat absent fields as empty; JSON and date parse errors are only
            // logged.
            JSONObject object = new JSONObject(responce);
            String status = object.optString("status");
            String message = object.optString("message");

            // Any status other than "1" shows the server message and leaves the screen as it was.
            if(status.equals("1")){
                String missed_questions = object.optString("missed_questions");
                String current_server_date = object.optString("current_server_date");
                String upcoming_quiz_schedule = object.optString("upcoming_quiz_schedule");
                assign_auto_id = object.optString("assign_auto_id");
                String next_quiz_schedule = object.optString("next_quiz_schedule");
                String total_correct = object.optString("total_correct");
                String total_questions_pushed = object.optString("total_questions_pushed");
                String total_incorrect = object.optString("total_incorrect");
                String marks_obtained = object.optString("marks_obtained");
                String max_marks= object.optString("max_marks");
                promotional_video = object.optString("promotional_video");

                // With no assignment the play button is disabled and both schedule views are
                // hidden; the schedule branches below may still change them.
                if(assign_auto_id == null || assign_auto_id.equals("")){
                    letPlayBtnListener(true);
                    epl_attempt_question.setVisibility(View.GONE);
                    epl_next_question_layout.setVisibility(View.GONE);
                }

                // "true" in any letter case shows the link to missed questions.
                if(missed_questions.equalsIgnoreCase("true")){
                    play_quiz_previous_question.setVisibility(View.VISIBLE);
                } else {
                    play_quiz_previous_question.setVisibility(View.GONE);
                }
                // The pie chart is split by the correct and incorrect counts with "0" as the third
                // value; the texts show those counts with localized labels and the score as
                // obtained over maximum, such as "7" and "/10".
                PieChartUtilityForCreateTest.setPieChatthinCircle(piechart_progress ,total_correct , total_incorrect ,"0" );
                correct_text.setText(total_correct+" "+LanguageConstants.correct_answer);
                wrong_text.setText(total_incorrect+" "+LanguageConstants.go_set_go_wrong_option);
                score_text.setText(marks_obtained);
                total_score_text.setText("/"+max_marks);
                // The score card hides only when both counts are exactly the string "0".
                if(total_correct.equals("0") && total_incorrect.equals("0")){
                    score_card_layout.setVisibility(View.GONE);
                } else {
                    score_card_layout.setVisibility(View.VISIBLE);
                }
                // With no schedules at all the method returns here, before setAboutEplAdapter, so
                // on a first load the instruction list stays null and the expand arrow does
                // nothing.
                if (upcoming_quiz_schedule.equals("") && next_quiz_schedule.equals("")){
                    Log.d("EPL_LOG_STATUS" , "getting blank data");
                    return;
                } else {
                        // When the upcoming quiz has not begun by server time, a countdown runs up
                        // to it with play disabled; its end shows the attempt label and enables
                        // play.
                        if(DateUtility.isDateBeforeStartDate(upcoming_quiz_schedule,current_server_date)){
                            long sTiming = Global_Date.millisfromdate(upcoming_quiz_schedule);
                            long cTime = Global_Date.millisfromdate(current_server_date);

                            // Both ends of the gap come from the server's dates, so the countdown
                            // does not depend on the phone's clock setting.
                            long timeDiff = (sTiming - cTime );

                            Log.d("EPL_LOG_STATUS" , "--"+upcoming_quiz_schedule+"|||"+current_server_date +"///"+timeDiff);
                            epl_attempt_question.setVisibility(View.GONE);
                            epl_next_question_layout.setVisibility(View.VISIBLE);
                            start_epl_countdown.start(timeDiff);
                            letPlayBtnListener(true);
                            start_epl_countdown.setOnCountdownEndListener(cv -> {
                                epl_attempt_question.setVisibility(View.VISIBLE);
                                epl_attempt_question.setText(setEplTimeText(upcoming_quiz_schedule));
                                epl_next_question_layout.setVisibility(View.GONE);
                                letPlayBtnListener(false);
                            });
                        } else {
                            Log.d("EPL_LOG_STATUS" , "--"+upcoming_quiz_schedule+"&&&"+current_server_date +"///");

                            // The upcoming quiz has already started, so its attempt label shows at
                            // once and play is enabled when a quiz is assigned.
                            if (!assign_auto_id.equals("")) {
                                letPlayBtnListener(false);
                            }
                            epl_attempt_question.setVisibility(View.VISIBLE);
                            epl_attempt_question.setText(setEplTimeText(upcoming_quiz_schedule));
                            // If a next quiz is scheduled, the same countdown view is restarted to
                            // run up to it and, when it ends, enables play and labels that time;
                            // otherwise the countdown row is hidden.
                            if(!next_quiz_schedule.equalsIgnoreCase("")){
                                long sTiming = Global_Date.millisfromdate(next_quiz_schedule);
                                long cTime = Global_Date.millisfromdate(current_server_date);
                                long timeDiff = (sTiming - cTime );
                                Log.d("EPL_LOG_STATUS" , "--second timer start ");

                                epl_next_question_layout.setVisibility(View.VISIBLE);
                                start_epl_countdown.start(timeDiff);
                                start_epl_countdown.setOnCountdownEndListener(cv -> {
                                    letPlayBtnListener(false);
                                    epl_attempt_question.setVisibility(View.VISIBLE);
                                    epl_attempt_question.setText(setEplTimeText(next_quiz_schedule));
                                    epl_next_question_layout.setVisibility(View.GONE);
                                });
                            } else {
                                epl_next_question_layout.setVisibility(View.GONE);
                            }
                        }
                }
                // Which instruction set is shown depends on comparing a fixed cutoff date with the
                // server date, through the same helper used for the quiz schedule.
                setAboutEplAdapter(DateUtility.isDateBeforeStartDate("2020-10-28 00:00:00", current_server_date));
            } else{
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the instructions on each load and starts collapsed at one item; the adapter
     * receives this same list object.
     */
    private void setAboutEplAdapter(boolean isPlayOff) {
        list = new ArrayList<>();
        if(isPlayOff){
            list.add("You’ll be asked 2 questions everyday - at 11 am and at 3 pm. ");
            list.add("Questions will have different points (runs) allotted. Answer correctly to win runs and maximise your score.");
            list.add(" Top scorers will win rewards.");
            list.add("The frequency of questions will increase during the Playoffs, thereby giving participants greater opportunity to win more runs.");
            list.add("Grand prize will be won by the participant who tops the scoreboard at the end of IPL.");
        } else {
            list.add("You’ll be asked 3 questions everyday - 2 questions at 11 am and 1 question at 3.30 pm.");
            list.add("Questions will have different points (runs) allotted. Answer correctly to win runs and maximise your score.");
            list.add("Top scorers will win weekly rewards.");
            list.add("Grand prize will be won by the participant who tops the scoreboard at the end of EPL.");
        }
        listSize = 1;
        adapter = new InstructAdapter(list);
        instruction_recycler.setLayoutManager(new LinearLayoutManager(this));
        instruction_recycler.setAdapter(adapter);
    }

    /**
     * Binds one text row per instruction; the item count comes from the activity's listSize, not
     * from the list it holds, so rows past listSize are never bound.
     */
    class InstructAdapter extends RecyclerView.Adapter<InstructAdapter.ViewHolder>{

        private List<String> list;
        public InstructAdapter(List<String> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public InstructAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v=  LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_epl_instruct_item_layout,parent,false);
            return new InstructAdapter.ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull InstructAdapter.ViewHolder holder, int position) {
            holder.textView.setText(list.get(position));

        }

        @Override
        public int getItemCount() {
            // Must stay at most list.size(), or onBindViewHolder would read past the list; both
            // places that set listSize keep to that.
            return listSize;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView textView ;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.item_text);
            }
        }
    }

    /**
     * The flag reads inverted against the name: true disables the play button and dims it to half
     * opacity, false enables it at full opacity.
     */
    private void letPlayBtnListener(boolean flag){
        if(flag){
            txt_lets_play.setEnabled(false);
            txt_lets_play.setAlpha(0.5f);
        } else {
            txt_lets_play.setEnabled(true);
            txt_lets_play.setAlpha(1.0f);
        }
    }


    /**
     * Builds "Attempt <time> Question" from the time that DateUtility extracts from the schedule;
     * a date that fails to parse yields "".
     */
    private String setEplTimeText(String upcomingQuiz) {
        String text = "";
        try {
            text = "Attempt "+ DateUtility.getTimeFromDate(upcomingQuiz)+ " Question";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return text;
    }



}
