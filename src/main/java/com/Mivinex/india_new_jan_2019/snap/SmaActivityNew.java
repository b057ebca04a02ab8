/*
 * Shows a mentoring dashboard screen: it reads intent extras and stored preferences, binds and
 * styles its views, then, when online, fetches dashboard data with Retrofit and uses the response
 * to fill the mentor card, a milestone donut chart, unread badges and an upcoming video-call card
 * with a countdown. The tiles for homework, worksheet, milestone tracking and reports are gated by
 * a mentor status or a subscription flag before they open a screen. The homework, worksheet and
 * doubt tiles first show a one-time intro overlay, tracked by "0"/"1" preference strings. Much of
 * the state is shared through static PPUConstants fields that this class both reads and writes,
 * such as MENTOR_ASSIGNED, the four mode flags and the popup-shown flags. A call-back request is
 * posted from an AsyncTask, and the connectivity receiver is registered and unregistered in step
 * with the lifecycle.
 */
package com.Mivinex.india_new_jan_2019.snap;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import cn.iwgang.countdownview.CountdownView;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.Easing;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.MPPointF;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PercentFormatter;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieChart;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieData;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieDataSet;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieEntry;
import com.Mivinex.Sysavan.CustomView.Daiolog_Subscription;
import com.Mivinex.Sysavan.CustomView.Dialog_Class;
import com.Mivinex.Sysavan.Dashboard.BaseActivity_Dashboard;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.SearchModule.chatbot.TextActivity;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.sma.activities.HomeAssignmentActivity;
import com.Mivinex.Sysavan.sma.activities.WorksheetEmAchieveActivity;
import com.Mivinex.Sysavan.sma.fragments.SmaFragment;
import com.Mivinex.Sysavan.sma.fragments.SmaSubjectFragment;
import com.Mivinex.Sysavan.sma.models.SmaSubject;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Dialog;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.InternetConnectivityDialog;
import com.Mivinex.india_new_jan_2019.snap.milestone.ActivityMilestomeJourney;
import com.Mivinex.india_new_jan_2019.snap.model.MenatorDashboard;
import com.Mivinex.india_new_jan_2019.snap.model.SmaWebviewCalendarActivity;
import com.Mivinex.india_new_jan_2019.snap.model.VideoCallStatus;
import com.Mivinex.indonesia.api.ApiClient;
import com.Mivinex.indonesia.api.ApiInterface;
import com.Mivinex.indonesia.indo_lpt.GlobalAccess.Color_Gradient_Runtime;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for the back arrows, the info icon and the call rows; the
 * remaining tiles get lambdas in clickEvent. It also implements the subject-fragment and
 * connection-change listener interfaces, but both of those callbacks have empty bodies here, so
 * neither does any work.
 */
public class SmaActivityNew extends AppCompatActivity implements View.OnClickListener, SmaSubjectFragment.SelectChapterFragmentListener, InternetConnectionReceiver.ConnectionReceiverListener {

    private TextView title_em;
    private LinearLayout ll_rc_main;
    private ImageView mentorIv;
    private TextView mentorName;
    private TextView txt_title, txt_title1;
    private LinearLayout ll_home_work,llMilestoneTracking,llDoubtClearing,llCalender,llReports,llWorkSheet;
    private TextView tvInstruction, tv_or, tv_assign, tv_not_assign;
    private LinearLayout call_back;
    private TextView txt_testtaken,txt_testtaken2;
    private TextView acheive_fe;
    private PieChart piechart_progress;
    private TextView worksheetUnread;
    private TextView tvWorkSheet;
    private TextView homeworkUnread;
    private TextView tvDoubtClearing;
    private TextView tvMilestoneTracking;
    private TextView tvCalendar;
    private TextView tvReports;


    /**
     * Taken from the "user_subject_list" intent extra, so it is null when the extra is absent. It
     * is forwarded to the worksheet screen and, only when non-empty, into the worksheet request
     * JSON.
     */
    public String subscriptionSubjects = "";
    /**
     * boardId, classId and uId are copied from the general preferences in initialization.
     * smaSubjectsPostJSONObject sends them as board_id, class_id and user_id.
     */
    private String boardId = "", classId = "", uId = "", subScriptSubjects = "";
    /**
     * pref holds the user profile and the intro flags; pref_sub holds subscription data, of which
     * the tile gates read ISACTIVEPACKAGE and SUBSCRIPTION_STATUS.
     */
    private SharedPreferences pref, pref_sub;
    private String smaTitle = "";
    /**
     * Read from the "worksheet_service_id" intent extra. It is sent as service_id, passed on to
     * the worksheet screen and included in the analytics events.
     */
    private String worksheetServiceId = "";
    private NestedScrollView scroll;
    private RelativeLayout rel_back1;
    private RelativeLayout toolbar;
    /**
     * Each scroll event in a band builds a new drawable and stores it here; xy is the 0.5-alpha
     * band and xyz is the 0.9-alpha band.
     */
    private GradientDrawable xy;
    private GradientDrawable xyz;
    /**
     * Both colours are assigned in onCreate after the views are wired, and the scroll listener
     * reads them only when it runs, so the later assignment still reaches every gradient.
     */
    int colorForGradient;
    int icon_color;
    private SharedPreferences.Editor edit;
    /**
     * dialog is the progress indicator for both Retrofit calls. Each call stores its own indicator
     * here before it enqueues, and its callback hides whatever the field holds at the moment the
     * callback runs.
     */
    private Dialog workSheet, homework,doubt, progress_bar, dialog = null;
    private Button tvCallSheduleMentor;
    private LinearLayout li_sma_video;
    private TextView sma_video_title;
    private CountdownView countdownview;
    /**
     * Set from the first entry of the upcoming video-call schedule in the dashboard response;
     * getVideoCallStatus sends it and passes it on to the call screen.
     */
    private String schedule_id = "";
    private BroadcastReceiver smaVideoCallReceiver;
    private InternetConnectionReceiver internetConnectionReceiver;
    private AlertDialog internetPopup;
    private TextView complete, totalComplete;
    /**
     * The attendee URL of that first schedule entry. The browser route opens it only when it is
     * non-empty.
     */
    private String attendiesUrl = "";
    private String current_status = "";
    /**
     * Becomes true when the schedule reports a remaining time of "0" or when the countdown
     * finishes. After that, getVideoCallStatus shows the server message as a toast even when the
     * message is not "1".
     */
    private boolean isTimerEnded = false;
    private TextView tvCompletedChapters, tvIncompletedChapters, tvMilestones, tvMilestone, tvPerformance, tv_schedule_msg;
    private TextView know_more;
    private TextView tvGotItWorksheet;
    private TextView tvGotitHomework;
    private TextView tvGotItDoubt;
    private TextView tvHomeWork;
    private TextView mentor_live;
    private TextView txtStartFrom;
    private TextView your_mentor;
    private TextView tv_request_callback, tv_call_now;
    private final static int REQUEST_MICROPHONE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of steps matters: initialization loads the preferences and ids, initView binds
        // the view fields, and setFont and clickEvent dereference those fields, so both must run
        // after initView. networkCall comes last because its response callback writes into the
        // bound views.
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        setContentView(R.layout.activity_sma_new);
        try {
            initialization();

            initView();

            setFont();
            clickEvent();
            // Either shows the offline popup or starts the dashboard request. It is called from
            // onCreate only, so returning to this screen does not refresh the data.
            networkCall();

            getIntent().getExtras();

            icon_color = 0xff004a95;

            colorForGradient = 0xff8294af;


            // The toolbar state comes from three bands of scrollY. For example, scrollY 3 hides
            // the toolbar and shows the plain back row, scrollY 150 shows the toolbar with a
            // 0.5-alpha gradient end, and scrollY 300 or more uses 0.9 alpha. Scrolling back to 5
            // or less restores the plain back row.
            scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    System.out.println("xxx===>"+scrollX);
                    System.out.println("xxy===>"+scrollY);
                    System.out.println("xxoldx===>"+oldScrollX);
                    System.out.println("xxoldy===>"+oldScrollY);
                    if(scrollY>5 && scrollY<300){
                        toolbar.setVisibility(View.VISIBLE);
                        rel_back1.setVisibility(View.GONE);


                        // When colorForGradient is zero, the faded end of the gradient is made
                        // from icon_color itself. With the value assigned in onCreate, the else
                        // branch is the one taken.
                        if(colorForGradient == 0x00000000){
                            xy =    new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
                                    new int[] { icon_color,
                                            Color_Gradient_Runtime.getColorWithAlpha(icon_color, 0.5f) });
                        }else{

                            xy =    new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
                                    new int[] { icon_color,Color_Gradient_Runtime.getColorWithAlpha(colorForGradient, 0.5f) });

                        }

                        toolbar.setBackgroundDrawable(xy);
                    }

                    else if (scrollY>=300){
                        toolbar.setVisibility(View.VISIBLE);
                        rel_back1.setVisibility(View.GONE);


                        if(colorForGradient == 0x00000000){

                            xyz =    new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
                                    new int[] { icon_color,
                                            Color_Gradient_Runtime.getColorWithAlpha(icon_color, 0.9f) });
                        }
                        else{
                            xyz =    new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
                                    new int[] { icon_color,Color_Gradient_Runtime.getColorWithAlpha(colorForGradient, 0.9f) });

                        }



                        toolbar.setBackgroundDrawable(xyz);
                    }
                    else {

                        toolbar.setVisibility(View.GONE);
                        rel_back1.setVisibility(View.VISIBLE);

                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initialization() {

        try {
            new PreventScreenCapture(this);
            Util.setOrientation(this);
            if (getIntent() != null) {
                // getStringExtra returns null for a missing key, so both fields can be null; later
                // uses guard or forward that null.
                subscriptionSubjects = getIntent().getStringExtra("user_subject_list");
                worksheetServiceId = getIntent().getStringExtra("worksheet_service_id");
            }
            pref = SharedPrefrences.getPreferences(this);
            pref_sub = SharedPrefrences.getPreferences_SubscritionInfo(this);
            System.out.println("subscription_ststus"+pref_sub.getString(PPUConstants.SUBSCRIPTION_STATUS, ""));
            // Any stored value other than "1", including a missing key, is rewritten as "0". The
            // open methods then treat "0" as "show the intro once", write "1", and go straight to
            // the screen on every later tap. The same normalisation is repeated for the worksheet
            // and doubt keys.
            if (!pref.getString(PPUConstants.HOMEWORKINTRO, "").equalsIgnoreCase("1")) {
                edit = SharedPrefrences.setPreferences(this);
                edit.putString(PPUConstants.HOMEWORKINTRO, "0");
                edit.commit();
            }
            if (!pref.getString(PPUConstants.WORKSHEET_INTR0, "").equalsIgnoreCase("1")) {
                edit = SharedPrefrences.setPreferences(this);
                edit.putString(PPUConstants.WORKSHEET_INTR0, "0");
                edit.commit();
            }
            if (!pref.getString("doubt_intro", "").equalsIgnoreCase("1")) {
                edit = SharedPrefrences.setPreferences(this);
                edit.putString("doubt_intro", "0");
                edit.commit();
            }

            boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
            classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
            uId = pref.getString(PPUConstants.USERID, "");
            // Registers this activity for connection-change callbacks; onNetworkConnectionChanged
            // ignores them.
            if (GlobalAppClass.getInstance() != null) {
                GlobalAppClass.getInstance().setConnectionListener(this);
            }

            // The connectivity receiver is registered here and again in onRestart; onStop
            // unregisters it.
            internetConnectionReceiver = new InternetConnectionReceiver();
            if (internetConnectionReceiver != null)
                registerReceiver(internetConnectionReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * When offline, the popup is created every time, but it is shown only while the static
     * INTERNETCONNECTIVITYPOPUP flag is false, and showing it sets that flag. The flag is not
     * reset here, so a second offline launch in the same process shows no popup, and in both cases
     * no dashboard request is made.
     */
    private void networkCall() {
        if (!InternetConnectionReceiver.isConnected()) {
            internetPopup = new InternetConnectivityDialog(SmaActivityNew.this).create();
            if (internetPopup != null && !internetPopup.isShowing() && !PPUConstants.INTERNETCONNECTIVITYPOPUP) {
                internetPopup.show();
                PPUConstants.INTERNETCONNECTIVITYPOPUP = true;
            }
        } else {


            apiCall();


        }
    }
    /**
     * Checks whether the scheduled mentor session is live. With isDirectClass true (a tap on the
     * card), a call_status of "2" opens the session; otherwise it may raise the session popup and
     * toast the server message. With isDirectClass false (the countdown has ended), it only
     * updates the card's label.
     */
    private void getVideoCallStatus(boolean isDirectClass) {
        try {
            dialog = Util.CustomIndoProgress(SmaActivityNew.this);
            ApiInterface apiInterface = ApiClient.getClient(SmaActivityNew.this).create(ApiInterface.class);
            SharedPreferences preferences = SharedPrefrences.getPreferences(SmaActivityNew.this);
            String userid = preferences.getString(PPUConstants.USERID, "");
            String board_id = preferences.getString(PPUConstants.USER_BOARD_ID, "");
            String class_id = preferences.getString(PPUConstants.USER_CLASS_ID, "");
            // The MD5 checksum is taken over the action, schedule id, board, class, user id and
            // API key joined by ":", which are the same values in the same order as the request
            // arguments, with PPUConstants.SALT appended at the end.
            String checksum = WebUtils.getMD5EncryptedString("get_video_call_status" + ":" + schedule_id + ":" + preferences.getString(PPUConstants.USER_BOARD_ID, "") + ":" + class_id + ":" + preferences.getString(PPUConstants.USERID, "") + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT);
            String session_logout_mode = preferences.getString(PPUConstants.SESSION_ID, "");


            Call<VideoCallStatus> getData = apiInterface.getVideoCallStatus("get_video_call_status", schedule_id, board_id, class_id, userid, "YOUR_API_KEY", checksum);
            getData.enqueue(new Callback<VideoCallStatus>() {
                @Override
                public void onResponse(Call<VideoCallStatus> call, Response<VideoCallStatus> response) {
                    LogEm.e("getVideoCallStatus ", "url::::::::" + response.raw().request().url());
                    Util.hideProgressDialog(dialog);
                    // The progress dialog is hidden before branching, so every response,
                    // successful or not, removes the spinner.
                    if (isDirectClass) {
                        if (response.body() != null && response.body().getCall_status() != null && response.body().getCall_status().equalsIgnoreCase("2")) {

                            // When the static WebRTC flag is set, the in-app call screen opens
                            // with schedule_id; otherwise the attendee URL is opened in a browser.
                            if (PPUConstants.isWebRTCFLOW) {
                                Intent intent = new Intent(SmaActivityNew.this, SmaVideoCallActivity.class);
                                intent.putExtra("schedule_id", schedule_id);
                                startActivity(intent);
                            } else {
                                try {
                                    // getPackageInfo throws NameNotFoundException rather than
                                    // returning null when Chrome is not installed, so on such
                                    // devices control lands in the catch below and no screen
                                    // opens.
                                    if (getPackageManager().getPackageInfo("com.android.chrome", 0) != null) {
                                        if (attendiesUrl != null && attendiesUrl.length() > 0) {
                                            LogEm.e("session", "url dash" + attendiesUrl);
                                            Uri uri = Uri.parse("googlechrome://navigate?url=" + attendiesUrl);
                                            Intent i = new Intent(Intent.ACTION_VIEW, uri);
                                            if (i.resolveActivity(getPackageManager()) == null) {

                                                i.setData(Uri.parse(attendiesUrl));
                                            }
                                            startActivity(i);
                                        }

                                    }
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // Status 0 together with session_out 0 raises the non-cancelable
                            // session popup, at most once per process because of the static
                            // SESSION_POP_UP_SHOWN flag; this repeats the logic of showSessionView
                            // inline.
                            if (response.body() != null && response.body().getStatus() == 0 && response.body().getSession_out() != null && response.body().getSession_out() == 0) {
                                if (PPUConstants.SESSION_ENABLED) {
                                    if (!PPUConstants.SESSION_POP_UP_SHOWN) {
                                        PPUConstants.SESSION_POP_UP_SHOWN = true;
                                        SessionFragment sessionFragment = new SessionFragment();
                                        sessionFragment.setCancelable(false);
                                        sessionFragment.show(getSupportFragmentManager(), sessionFragment.getTag());
                                    }
                                }
                            }

                            if (response.body() != null && response.body().getMessage() != null) {
                                // A message equal to "1" is always toasted. Any other message is
                                // toasted only after the countdown has finished or the schedule
                                // reported zero remaining time, so a tap made before then only
                                // shows the timer dialog path.
                                if (response.body().getMessage().equalsIgnoreCase("1")) {
                                    Toast.makeText(SmaActivityNew.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                } else {
                                    if (isTimerEnded) {
                                        Toast.makeText(SmaActivityNew.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }

                        }
                    } else {
                        // This branch only changes the card: the countdown and the "starts from"
                        // label are hidden in both cases, and the text switches between the live
                        // message and the "will start soon" message.
                        if (response.body() != null && response.body().getCall_status() != null && response.body().getCall_status().equalsIgnoreCase("2")) {
                            txtStartFrom.setVisibility(View.GONE);
                            countdownview.setVisibility(View.GONE);
                            mentor_live.setText("Mentor is live now.");
                            mentor_live.setVisibility(View.VISIBLE);
                        } else {
                            mentor_live.setText("Your session will start soon");
                            txtStartFrom.setVisibility(View.GONE);
                            countdownview.setVisibility(View.GONE);
                            mentor_live.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<VideoCallStatus> call, Throwable t) {
                    // On failure only the spinner is hidden; the card and the toast logic are left
                    // unchanged.
                    if (dialog != null) {
                        Util.hideProgressDialog(dialog);
                        LogEm.e("getVideoCallStatus ", "url::::::::" + call.request().url());
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    private void clickEvent() {

        // On the WebRTC path, a missing RECORD_AUDIO permission makes the tap request camera,
        // audio and storage permissions and do nothing else, so the user has to tap again after
        // granting them. In every other case, a visible countdown opens the timer dialog, and a
        // hidden countdown queries the call status as a direct join.
        li_sma_video.setOnClickListener(view -> {

            if (PPUConstants.isWebRTCFLOW) {
                if (ActivityCompat.checkSelfPermission(SmaActivityNew.this, Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SmaActivityNew.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    if (countdownview.getVisibility() == View.VISIBLE) {
                        show_OTP_Dialog();
                    } else {
                        getVideoCallStatus(true);
                    }

                }
            } else {
                if (countdownview.getVisibility() == View.VISIBLE) {
                    show_OTP_Dialog();
                } else {
                    getVideoCallStatus(true);
                }
            }
        });

        // The four static mode flags are cleared before anything else, so the next screens see
        // none of those modes. Access is granted when MENTOR_STATUS is "1" or MENTOR_ASSIGNED is
        // non-zero, or else when the active-package flag is "1"; otherwise the buy dialog opens.
        // MENTOR_ASSIGNED changes only when a dashboard response arrives, so a tap before that
        // uses the value the static field already held.
        ll_home_work.setOnClickListener(view -> {
            PPUConstants.isGoToSchoolMode = false;
            PPUConstants.isSchoolAtHomeMode = false;
            PPUConstants.isFoundationMode = false;
            PPUConstants.isBridgeCourseMode = false;
            if (PPUConstants.MENTOR_STATUS.equalsIgnoreCase("1") || PPUConstants.MENTOR_ASSIGNED != 0) {

                openHomeWorkScreen();
            } else {
                if (pref_sub.getString(PPUConstants.ISACTIVEPACKAGE, "0").equalsIgnoreCase("1")) {
                    openHomeWorkScreen();

                } else {
                    openBuyScreen();
                }
            }

        });

        // Uses the same flag reset and the same three-way gate as the homework tile, but leads to
        // the worksheet intro or the worksheet screen.
        llWorkSheet.setOnClickListener(view -> {
            PPUConstants.isGoToSchoolMode = false;
            PPUConstants.isSchoolAtHomeMode = false;
            PPUConstants.isFoundationMode = false;
            PPUConstants.isBridgeCourseMode = false;
            if (PPUConstants.MENTOR_STATUS.equalsIgnoreCase("1") || PPUConstants.MENTOR_ASSIGNED != 0) {

                openWorksheetScreen();
            } else {
                if (pref_sub.getString(PPUConstants.ISACTIVEPACKAGE, "0").equalsIgnoreCase("1")) {
                    openWorksheetScreen();
                } else {
                    openBuyScreen();
                }
            }

        });

        // This gate is narrower than the homework gate: MENTOR_ASSIGNED is not consulted, and the
        // fallback check reads SUBSCRIPTION_STATUS instead of the active-package flag.
        llMilestoneTracking.setOnClickListener(view -> {
            if (PPUConstants.MENTOR_STATUS.equalsIgnoreCase("1") ) {

                Intent intent = new Intent(SmaActivityNew.this,ActivityMilestomeJourney.class);
                startActivity(intent);
            } else {
                if (pref_sub.getString(PPUConstants.SUBSCRIPTION_STATUS, "0").equalsIgnoreCase("1")) {
                    Intent intent = new Intent(SmaActivityNew.this,ActivityMilestomeJourney.class);
                    startActivity(intent);
                } else {
                    openBuyScreen();
                }
            }
        });
        // Uses the same gate as milestone tracking; both routes open the reports screen with the
        // same title extra and the slide transition.
        llReports.setOnClickListener(view -> {

            if (PPUConstants.MENTOR_STATUS.equalsIgnoreCase("1")) {
                Intent updateInformation = new Intent(SmaActivityNew.this, AllReportsActivity.class);
                updateInformation.putExtra("title_name", "Update Your Information");
                startActivity(updateInformation);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            } else {

                if (pref_sub.getString(PPUConstants.SUBSCRIPTION_STATUS, "0").equalsIgnoreCase("1")) {
                    Intent updateInformation = new Intent(SmaActivityNew.this, AllReportsActivity.class);
                    updateInformation.putExtra("title_name", "Update Your Information");
                    startActivity(updateInformation);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    openBuyScreen();
                }
            }
        });


        // The first tap, while the flag is "0", writes "1" and shows the intro overlay, whose
        // button continues to the chat screen. Later taps go straight to the connectivity check,
        // and only a connected device opens the chat screen.
        llDoubtClearing.setOnClickListener(view -> {

            if (pref.getString("doubt_intro", "").equalsIgnoreCase("0")) {
                edit = SharedPrefrences.setPreferences(this);
                edit.putString("doubt_intro", "1");
                edit.commit();

                openOverlayDialogDoubt();
            } else {
                if (Check_Connection.checkingMyNetworkConncetion(SmaActivityNew.this)) {
                    Intent i = new Intent(SmaActivityNew.this, TextActivity.class);
                    startActivity(i);
                } else {
                    Toast toast = Toast.makeText(SmaActivityNew.this, Constants.internetNotAvailable, Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        });
        // The calendar tile has no subscription gate; it only needs a working connection.
        llCalender.setOnClickListener(view -> {

            if (Check_Connection.checkingMyNetworkConncetion(SmaActivityNew.this)) {
                Intent i = new Intent(SmaActivityNew.this, SmaWebviewCalendarActivity.class);
                startActivity(i);
            } else {
                Toast toast = Toast.makeText(SmaActivityNew.this, Constants.internetNotAvailable, Toast.LENGTH_SHORT);
                toast.show();
            }

        });


    }

    /**
     * Opens a centred dialog with its own countdown, started from the card's remaining time so
     * that both count down from the same value. Clearing FLAG_DIM_BEHIND keeps the screen behind
     * undimmed, and only the cancel text dismisses the dialog because touches outside are ignored.
     */
    private void show_OTP_Dialog() {
        final Dialog dialog1 = new Dialog(this, R.style.DialogSlideAnim);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog1.setCanceledOnTouchOutside(false);
        LayoutInflater inflater1 = getLayoutInflater();
        View view1 = inflater1.inflate(R.layout.dialog_sma_timer, null);
        dialog1.setContentView(view1);
        if (Device_info.isTablet(SmaActivityNew.this)) {
            dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        CountdownView countdown = (CountdownView) view1.findViewById(R.id.countdownview);
        TextView tvCancel = (TextView) view1.findViewById(R.id.tvCancel);
        try {
            // If the card's countdown has not been started, getRemainTime may not hold a usable
            // value; any exception is caught and the dialog still opens.
            countdown.start(countdownview.getRemainTime());
            countdown.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        GenericFontManager.setFontFamily(SmaActivityNew.this, tvCancel, 3);
        Window window = dialog1.getWindow();

        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        dialog1.show();
    }

    /**
     * While the flag is "0", the first call writes "1" and shows the intro, whose button then
     * calls loadSubjectFragment. Every later call skips the intro. For example, the first tap goes
     * intro → worksheet screen, and the second tap goes directly to the worksheet screen.
     */
    private void openWorksheetScreen() {
        if (pref.getString(PPUConstants.WORKSHEET_INTR0, "").equalsIgnoreCase("0")) {
            edit = SharedPrefrences.setPreferences(this);
            edit.putString(PPUConstants.WORKSHEET_INTR0, "1");
            edit.commit();
            openOverlayDialogWorkout();

        } else {
            loadSubjectFragment();
        }

    }

    private void openBuyScreen() {
        // Shows the package purchase dialog with the SMA package text; it is used by every gated
        // tile when neither the mentor nor the subscription condition holds.
        Daiolog_Subscription.ShowDailog_forAssessment(SmaActivityNew.this, Constants.buy_pkg_sma, 0);
    }

    /**
     * Uses the same one-time intro pattern as the worksheet screen. The subject list forwarded
     * here is the static PPUConstants.user_subect_list rather than the intent-supplied field, and
     * it is added only when non-empty.
     */
    private void openHomeWorkScreen() {
        if ("0".equalsIgnoreCase(pref.getString(PPUConstants.HOMEWORKINTRO, ""))) {
            edit = SharedPrefrences.setPreferences(this);
            edit.putString(PPUConstants.HOMEWORKINTRO, "1");
            edit.commit();
            openOverlayDialogHomework();

        } else {
            PPUConstants.isGoToSchoolMode = false;
            PPUConstants.isSchoolAtHomeMode = false;
            PPUConstants.isFoundationMode = false;
            PPUConstants.isBridgeCourseMode = false;
            Intent intent = new Intent(SmaActivityNew.this, HomeAssignmentActivity.class);
            if (PPUConstants.user_subect_list != null && PPUConstants.user_subect_list.length() > 0) {
                intent.putExtra("user_subject_list", PPUConstants.user_subect_list);
            }
            startActivity(intent);

        }
    }

    /**
     * The third argument is a style index passed to GenericFontManager, and every label uses one
     * of the indices 1, 2 or 3.
     */
    private void setFont() {
        GenericFontManager.setFontFamily(getBaseContext(), txt_title1, 2);
        GenericFontManager.setFontFamily(getBaseContext(), txt_title, 2);
        GenericFontManager.setFontFamily(getBaseContext(), mentorName, 1);
        GenericFontManager.setFontFamily(getBaseContext(), tv_schedule_msg, 3);

        GenericFontManager.setFontFamily(getBaseContext(), tvPerformance, 1);
        GenericFontManager.setFontFamily(getBaseContext(), tvMilestones, 2);
        GenericFontManager.setFontFamily(getBaseContext(), txt_testtaken, 3);
        GenericFontManager.setFontFamily(getBaseContext(), txt_testtaken2, 3);
        GenericFontManager.setFontFamily(getBaseContext(), complete, 1);
        GenericFontManager.setFontFamily(getBaseContext(), totalComplete, 1);

        GenericFontManager.setFontFamily(getBaseContext(), acheive_fe, 1);

        GenericFontManager.setFontFamily(getBaseContext(), worksheetUnread, 1);
        GenericFontManager.setFontFamily(getBaseContext(), tvWorkSheet, 2);
        GenericFontManager.setFontFamily(getBaseContext(), homeworkUnread, 1);
        GenericFontManager.setFontFamily(getBaseContext(), tvHomeWork, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvDoubtClearing, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvMilestoneTracking, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvCalendar, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvReports, 2);

        GenericFontManager.setFontFamily(getBaseContext(), tvInstruction, 3);
        GenericFontManager.setFontFamily(getBaseContext(), know_more, 1);

        GenericFontManager.setFontFamily(getBaseContext(), tv_request_callback, 1);
        GenericFontManager.setFontFamily(getBaseContext(), tv_call_now, 1);
        GenericFontManager.setFontFamily(getBaseContext(), tv_or, 1);
        GenericFontManager.setFontFamily(getBaseContext(), tv_assign, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tv_not_assign, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tvCallSheduleMentor, 2);


        // The two chapter labels are looked up only on phones in initView, so this uses the same
        // tablet check to skip them while those fields are still null.
        if (!Device_info.isTablet(SmaActivityNew.this)) {
            GenericFontManager.setFontFamily(getBaseContext(), tvCompletedChapters, 3);
            GenericFontManager.setFontFamily(getBaseContext(), tvIncompletedChapters, 3);

        }

        GenericFontManager.setFontFamily(getBaseContext(), tvMilestone, 3);

    }

    /**
     * Fetches the mentor dashboard. The checksum covers the action, board, class, user id and API
     * key, in the order they are sent, followed by the salt. The response drives the mentor card,
     * the milestone chart, the badges and the video-call card.
     */
    private void apiCall() {
        try {
            dialog = Util.CustomIndoProgress(SmaActivityNew.this);
            ApiInterface apiInterface = ApiClient.getClient(this).create(ApiInterface.class);
            SharedPreferences preferences = SharedPrefrences.getPreferences(this);
            String userid = preferences.getString(PPUConstants.USERID, "");
            String board_id = preferences.getString(PPUConstants.USER_BOARD_ID, "");
            String class_id = preferences.getString(PPUConstants.USER_CLASS_ID, "");
            String checksum = WebUtils.getMD5EncryptedString("get_mentor_dashboard" + ":" + preferences.getString(PPUConstants.USER_BOARD_ID, "") + ":" + class_id + ":" + preferences.getString(PPUConstants.USERID, "") + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT);
            String session_logout_mode = preferences.getString(PPUConstants.SESSION_ID, "");
            Call<MenatorDashboard> getData = apiInterface.getDashboardData("get_mentor_dashboard",board_id,class_id,userid, "YOUR_API_KEY", checksum);
            getData.enqueue(new Callback<MenatorDashboard>() {

                @Override
                public void onResponse(Call<MenatorDashboard> call, Response<MenatorDashboard> response) {
                    Util.hideProgressDialog(dialog);
                    Log.e("mysubscription ", "url::::::::" + response.raw().request().url());

                    if (response.body() != null) {
                        try {
                            // Status 0 with session_out 0 raises the session popup, but the rest
                            // of the response is still applied to the screen.
                            if (response.body().getStatus() == 0 && response.body().getSession_out() != null && response.body().getSession_out() == 0) {
                                showSessionView();
                            }
                            // MENTOR_ASSIGNED must be stored before initialpageSetup, which reads
                            // it to choose between the schedule button and the "or" label; the
                            // homework and worksheet gates also read it later.
                            PPUConstants.MENTOR_ASSIGNED = response.body().getMentorStatus();
                            // The static base URL is replaced only when the response carries one,
                            // so a null value keeps the previous value.
                            if (response.body().getSma_base_url() != null) {
                                PPUConstants.SMA_BASE_URL = "";
                                PPUConstants.SMA_BASE_URL = response.body().getSma_base_url();
                            }
                            initialpageSetup();

                            tv_schedule_msg.setText(response.body().getMentorMessage() != null ? response.body().getMentorMessage() : "");
                            if (response.body().getMentorProfilePic() != null && !response.body().getMentorProfilePic().isEmpty()) {
                                Picasso.with(SmaActivityNew.this)
                                        .load(response.body().getMentorProfilePic())
                                        .placeholder(R.drawable.ic_mentor_icon)
                                        .error(R.drawable.ic_mentor_icon)
                                        .into(mentorIv);
                            }


                            if (response.body().getMentorName() != null && !response.body().getMentorName().isEmpty()) {
                                if (mentorName.getVisibility() == View.GONE) {
                                    mentorName.setVisibility(View.VISIBLE);
                                }
                                mentorName.setText(response.body().getMentorName());
                            } else {
                                if (mentorName.getVisibility() == View.VISIBLE) {
                                    mentorName.setVisibility(View.GONE);
                                }
                            }

                            // The raw total is shown as text, and both counts are parsed for the
                            // chart, where null or empty strings become 0. For example, a total of
                            // "12" and completed "5" draw slices of 7 and 5. A non-numeric value
                            // throws NumberFormatException, which the catch below absorbs,
                            // skipping the chart and everything after it, including the video
                            // card.
                            if (response.body().getMilestoneDetail() != null) {
                                txt_testtaken.setText(response.body().getMilestoneDetail().getTotalMilestones() != null ? response.body().getMilestoneDetail().getTotalMilestones() : "0");

                                int total = response.body().getMilestoneDetail().getTotalMilestones() != null && !response.body().getMilestoneDetail().getTotalMilestones().equalsIgnoreCase("") ? Integer.parseInt(response.body().getMilestoneDetail().getTotalMilestones()) : 0;
                                int completed = response.body().getMilestoneDetail().getCompletedMilestones() != null && !response.body().getMilestoneDetail().getCompletedMilestones().equalsIgnoreCase("") ? Integer.parseInt(response.body().getMilestoneDetail().getCompletedMilestones()) : 0;

                                TestProgressSetup(total, completed);
                            } else {
                                TestProgressSetup(0, 0);
                            }

                            // Only the first schedule entry is used; its id, title and attendee
                            // URL are kept for the card and for getVideoCallStatus.
                            if (response.body().getUpcomingVideoCallSchedule() != null && response.body().getUpcomingVideoCallSchedule().size() > 0) {
                                if (li_sma_video.getVisibility() == View.GONE) {
                                    li_sma_video.setVisibility(View.VISIBLE);
                                }


                                schedule_id = response.body().getUpcomingVideoCallSchedule().get(0).getScheduleId();
                                if (response.body().getUpcomingVideoCallSchedule().get(0).getScheduleTitle() != null) {
                                    sma_video_title.setText(response.body().getUpcomingVideoCallSchedule().get(0).getScheduleTitle());
                                }
                                if (response.body().getUpcomingVideoCallSchedule().get(0).getAttendee_url() != null) {
                                    attendiesUrl = response.body().getUpcomingVideoCallSchedule().get(0).getAttendee_url();

                                }

                                // A current_status of "2" shows the live label. Otherwise, a
                                // remaining time of "0" shows "Starting Soon..." and marks the
                                // timer as ended, and any other value starts the countdown with
                                // the parsed remaining time. A non-numeric remaining time throws,
                                // and the outer catch absorbs the exception.
                                if (response.body().getUpcomingVideoCallSchedule().get(0).getCurrentStatus() != null) {
                                    current_status = response.body().getUpcomingVideoCallSchedule().get(0).getCurrentStatus();
                                    if (current_status.equalsIgnoreCase("2")) {
                                        txtStartFrom.setVisibility(View.GONE);
                                        countdownview.setVisibility(View.GONE);
                                        mentor_live.setVisibility(View.VISIBLE);
                                    } else {
                                        if ("0".equalsIgnoreCase(response.body().getUpcomingVideoCallSchedule().get(0).getRemainingTime())) {
                                            isTimerEnded = true;
                                            mentor_live.setText("Starting Soon...");
                                            txtStartFrom.setVisibility(View.GONE);
                                            countdownview.setVisibility(View.GONE);
                                            mentor_live.setVisibility(View.VISIBLE);
                                        } else {
                                            txtStartFrom.setVisibility(View.VISIBLE);
                                            countdownview.setVisibility(View.VISIBLE);
                                            mentor_live.setVisibility(View.GONE);
                                            if (response.body().getUpcomingVideoCallSchedule().get(0).getRemainingTime() != null && response.body().getUpcomingVideoCallSchedule().get(0).getRemainingTime().length() > 0) {
                                                countdownview.start(Long.parseLong(response.body().getUpcomingVideoCallSchedule().get(0).getRemainingTime()));
                                            }
                                        }
                                    }
                                    // The end listener is attached whenever a status is present,
                                    // even when no countdown was started. When the countdown ends
                                    // it marks the timer as ended and polls the call status with
                                    // isDirectClass false, which only relabels the card.
                                    countdownview.setOnCountdownEndListener(v -> {
                                        isTimerEnded = true;
                                        getVideoCallStatus(false);
                                    });
                                } else {

                                    // An entry without a current status hides the whole card, even
                                    // though its id, title and URL have already been stored.
                                    if (li_sma_video.getVisibility() == View.VISIBLE) {
                                        li_sma_video.setVisibility(View.GONE);
                                    }
                                }


                            } else {

                                if (li_sma_video.getVisibility() == View.VISIBLE) {
                                    li_sma_video.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A null body still draws the empty grey chart, so the chart never stays
                        // blank.
                        TestProgressSetup(0, 0);
                    }
                }

                @Override
                public void onFailure(Call<MenatorDashboard> call, Throwable t) {

                    // A failed request leaves the layout's default views in place; only the
                    // spinner is removed.
                    if (dialog != null) {
                        Util.hideProgressDialog(dialog);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the non-cancelable session popup only when sessions are enabled, and only once per
     * process because of the static shown flag.
     */
    private void showSessionView() {
        if (PPUConstants.SESSION_ENABLED) {
            if (!PPUConstants.SESSION_POP_UP_SHOWN) {
                PPUConstants.SESSION_POP_UP_SHOWN = true;
                SessionFragment sessionFragment = new SessionFragment();
                sessionFragment.setCancelable(false);
                sessionFragment.show(getSupportFragmentManager(), sessionFragment.getTag());
            }
        }
    }

    private void initialpageSetup() {

        // ll_rc_main and know_more are hidden in both branches, so only the schedule button and
        // the "or" label depend on whether a mentor is assigned.
        if (PPUConstants.MENTOR_ASSIGNED == 0) {
            ll_rc_main.setVisibility(View.GONE);
            know_more.setVisibility(View.GONE);
            tvCallSheduleMentor.setVisibility(View.GONE);
            tv_or.setVisibility(View.VISIBLE);
        } else {
            ll_rc_main.setVisibility(View.GONE);
            know_more.setVisibility(View.GONE);
            tvCallSheduleMentor.setVisibility(View.VISIBLE);
            tv_or.setVisibility(View.GONE);
        }


        // Each badge shows its static count unless the count is null, empty or "0". For example,
        // "3" shows a badge reading 3, while "0" hides the badge.
        if (PPUConstants.WORKSHEET_Notification != null && !PPUConstants.WORKSHEET_Notification.equalsIgnoreCase("") && !PPUConstants.WORKSHEET_Notification.equalsIgnoreCase("0")) {
            worksheetUnread.setVisibility(View.VISIBLE);
            worksheetUnread.setText(PPUConstants.WORKSHEET_Notification);
        } else {
            worksheetUnread.setVisibility(View.GONE);
        }

        if (PPUConstants.homework_notification != null && !PPUConstants.homework_notification.equalsIgnoreCase("") && !PPUConstants.homework_notification.equalsIgnoreCase("0")) {
            homeworkUnread.setVisibility(View.VISIBLE);
            homeworkUnread.setText(PPUConstants.homework_notification);
        } else {
            homeworkUnread.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }



    /**
     * Looks up every view field and attaches this activity as the click listener for the back
     * arrows, the info icon, the call rows, know_more and the schedule button.
     */
    private void initView() {


        ImageView backIv1 = (ImageView) findViewById(R.id.back_img_btn1);
        rel_back1 = (RelativeLayout) findViewById(R.id.rel_back1);
        toolbar = (RelativeLayout) findViewById(R.id.toolbar);
        scroll = findViewById(R.id.scroll);
        ll_home_work = (LinearLayout) findViewById(R.id.ll_home_work);
        llWorkSheet = (LinearLayout) findViewById(R.id.llWorkSheet);
        llMilestoneTracking = (LinearLayout) findViewById(R.id.llMilestoneTracking);
        // Tablets always show the milestone tile; on phones its visibility is left as the layout
        // defines it.
        if(Device_info.isTablet(SmaActivityNew.this)){
            llMilestoneTracking.setVisibility(View.VISIBLE);
        }
        llDoubtClearing = (LinearLayout) findViewById(R.id.llDoubtClearing);
        llCalender = (LinearLayout) findViewById(R.id.llCalender);
        llReports = (LinearLayout) findViewById(R.id.llReports);
        ImageView backImgBtn = (ImageView) findViewById(R.id.back_img_btn);
        tvInstruction = (TextView) findViewById(R.id.title_em);
        tvCallSheduleMentor = (Button) findViewById(R.id.button_schedule_call);
        ll_rc_main = (LinearLayout) findViewById(R.id.ll_rc_main);
        tv_or = (TextView) findViewById(R.id.tv_or);
        tv_assign = (TextView) findViewById(R.id.tv_assign);
        tv_not_assign = (TextView) findViewById(R.id.tv_not_assign);
        LinearLayout llCall = (LinearLayout) findViewById(R.id.call_on);
        call_back = (LinearLayout) findViewById(R.id.call_back);
        know_more = (TextView) findViewById(R.id.know_more);
        ImageView backImage = (ImageView) findViewById(R.id.back_img_btn);
        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_title1 = (TextView) findViewById(R.id.txt_title1);
        tv_request_callback = (TextView) findViewById(R.id.tv_request_callback);
        tv_call_now = (TextView) findViewById(R.id.tv_call_now);
        ImageView ivInfo = (ImageView) findViewById(R.id.iv_info);
        // The mentor image is found through a different generated R class than the rest of the
        // views.
        mentorIv = (ImageView) findViewById(com.android.em.process.R.id.img);
        mentorName =  findViewById(R.id.tv_mentor_name);
        txt_testtaken = (TextView) findViewById(R.id.txt_testtaken);
        txt_testtaken2 = (TextView) findViewById(R.id.txt_testtaken2);
        acheive_fe = (TextView) findViewById(R.id.acheive_fe);
        tvWorkSheet = (TextView) findViewById(R.id.tvWorkSheet);

        piechart_progress = (PieChart) findViewById(R.id.piechart_progress);
        complete = (TextView) findViewById(R.id.tvcomplete);
        totalComplete = (TextView) findViewById(R.id.tvtotalComplete);
        tv_schedule_msg = (TextView) findViewById(R.id.tv_schedule_msg);
        worksheetUnread = (TextView) findViewById(R.id.worksheetUnread);
        homeworkUnread = (TextView) findViewById(R.id.homeworkUnread);
        tvDoubtClearing = (TextView) findViewById(R.id.tvDoubtClearing);
        tvPerformance = (TextView) findViewById(R.id.tvPerformance);
        tvMilestones = (TextView) findViewById(R.id.tvMilestones);
        tvHomeWork = (TextView) findViewById(R.id.tvHomeWork);
        tvMilestoneTracking = (TextView) findViewById(R.id.tvMilestoneTracking);
        tvCalendar = (TextView) findViewById(R.id.tvCalendar);
        tvReports = (TextView) findViewById(R.id.tvReports);
        sma_video_title = (TextView) findViewById(R.id.sma_video_title);
        countdownview = (CountdownView) findViewById(R.id.countdownview);
        li_sma_video = (LinearLayout) findViewById(R.id.li_live_video_call);
        mentor_live = (TextView) findViewById(R.id.mentor_live);
        txtStartFrom = (TextView) findViewById(R.id.txtStartFrom);
        ll_rc_main.setVisibility(View.GONE);
        // backImage and backImgBtn resolve the same id, and the listener is set through backImage.
        backImage.setOnClickListener(this);
        backIv1.setOnClickListener(this);
        know_more.setOnClickListener(this);
        call_back.setOnClickListener(this);
        llCall.setOnClickListener(this);

        tvCallSheduleMentor.setOnClickListener(this);
        ivInfo.setOnClickListener(this);
        tvMilestone = findViewById(R.id.tvMilestone);
        // Only phones bind and label the completed and incomplete chapter views; on tablets these
        // fields stay null, which setFont relies on.
        if (!Device_info.isTablet(SmaActivityNew.this)) {
            tvCompletedChapters = findViewById(R.id.tvCompletedChapters);
            tvIncompletedChapters = findViewById(R.id.tvIncompletedChapters);

            tvCompletedChapters.setText(Constants.complete_milestones);
            tvIncompletedChapters.setText(Constants.incomplete_milestones);


        }
    }

    @Override
    public void setTitle(CharSequence s) {
        super.setTitle(s);
    }

    /**
     * The choice depends on the fragment in the container. SmaFragment finishes the activity,
     * SmaSubjectFragment uses the default back handling, and anything else, including no fragment,
     * opens the main dashboard with open_olimpiad cleared in both the intent and the preferences
     * before finishing.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(com.android.em.process.R.id.container);
        if (fragment instanceof SmaFragment) {
            finish();
        } else if (fragment instanceof SmaSubjectFragment) {
            super.onBackPressed();
        } else {
             Intent intent1 = new Intent(this, BaseActivity_Dashboard.class);
            intent1.putExtra("open_olimpiad",false);
            pref.edit().putBoolean("open_olimpiad",false).commit();
            startActivity(intent1);
            finish();
        }
        // This transition is set after finish has already set its own slide pair, so for the
        // finishing paths it is the later of the two calls.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both back arrows repeat the logic of onBackPressed, so a change to one path needs
            // the same change in all three places.
            case R.id.back_img_btn: {
                Fragment fragment = getSupportFragmentManager().findFragmentById(com.android.em.process.R.id.container);
                if (fragment instanceof SmaFragment) {
                    finish();
                } else if (fragment instanceof SmaSubjectFragment) {
                    super.onBackPressed();
                } else {
                    Intent intent = new Intent(this, BaseActivity_Dashboard.class);
                    intent.putExtra("open_olimpiad",false);
                    pref.edit().putBoolean("open_olimpiad",false).commit();
                    startActivity(intent);
                    finish();
                }
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
            break;
            case R.id.back_img_btn1: {
                Fragment fragment = getSupportFragmentManager().findFragmentById(com.android.em.process.R.id.container);
                if (fragment instanceof SmaFragment) {
                    finish();
                } else if (fragment instanceof SmaSubjectFragment) {
                    super.onBackPressed();
                } else {
                    Intent intent = new Intent(this, BaseActivity_Dashboard.class);
                    intent.putExtra("open_olimpiad",false);
                    pref.edit().putBoolean("open_olimpiad",false).commit();
                    startActivity(intent);
                    finish();
                }
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
            break;

            // This checks connectivity twice, once with isNetworkConnected and once with
            // checkingMyNetworkConncetion; only when both pass does the calendar web view open,
            // and each failure shows the same offline toast.
            case R.id.button_schedule_call:
                if (Check_Connection.isNetworkConnected(SmaActivityNew.this)) {
                    try {
                        if (Check_Connection.checkingMyNetworkConncetion(SmaActivityNew.this)) {
                            Intent i = new Intent(SmaActivityNew.this, SmaWebviewCalendarActivity.class);
                            startActivity(i);
                        } else {
                            Toast toast = Toast.makeText(SmaActivityNew.this, Constants.internetNotAvailable, Toast.LENGTH_SHORT);
                            toast.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast toast = Toast.makeText(SmaActivityNew.this, Constants.internetNotAvailable, Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
            case R.id.call_back:
                if (Check_Connection.isNetworkConnected(SmaActivityNew.this)) {
                    try {
                        // This is set clickable here, but the Request_Call_back constructor
                        // immediately disables it again until the request fails or the success
                        // dialog is closed.
                        call_back.setClickable(true);
                        new Request_Call_back(SmaActivityNew.this, pref.getString(PPUConstants.USERNAME, ""),
                                pref.getString(PPUConstants.USER_MOBILE_NUMBER, ""), "", pref.getString(PPUConstants.USER_AREA, ""),
                                pref.getString(PPUConstants.USER_CITY, ""), "", pref.getString(PPUConstants.USERID, ""), "Request a call back", pref.getString(PPUConstants.USER_EMAIL, ""), "Em_Achieve").execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast toast = Toast.makeText(SmaActivityNew.this, Constants.internetNotAvailable, Toast.LENGTH_SHORT);
                    toast.show();
                }

                break;
            // With CALL_PHONE granted, this branch logs the call analytics event; without it, on
            // API 23 and later it asks for the permission with request code 1.
            case R.id.call_on:
                if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    try {
                        UtilCommon.logFireBaseEvents(SmaActivityNew.this, pref, "call_emachieve", subScriptSubjects, smaTitle, worksheetServiceId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
                    }
                }
                break;

            case R.id.iv_info:

                // Shows the shared informational dialog for this screen.
                Global_Dialog global_dialog = new Global_Dialog(SmaActivityNew.this);
                global_dialog.SmaInfoAchieve();
                break;
            // Only an analytics event is logged here, and the subject list it sends comes from the
            // static PPUConstants field.
            case R.id.know_more:
                if (Check_Connection.isNetworkConnected(SmaActivityNew.this)) {
                    try {
                        UtilCommon.logFireBaseEvents(SmaActivityNew.this, pref, "knowmore_emachieve", PPUConstants.user_subect_list, smaTitle, worksheetServiceId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast toast = Toast.makeText(SmaActivityNew.this, Constants.internetNotAvailable, Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
        }
    }

    /**
     * Every finish, including those from the back paths, applies the slide transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }


    /**
     * Builds the success dialog with fixed texts from Constants; the message returned by the
     * server is passed in but not shown.
     */
    public void Dialog_SucessHomeDemo(String demo) {

        Dialog dialogSuucess = new Dialog(SmaActivityNew.this);
        dialogSuucess.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSuucess.setContentView(R.layout.em_acheive_success);
        dialogSuucess.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView cross = (ImageView) dialogSuucess.findViewById(R.id.em_cross);
        TextView title2 = (TextView) dialogSuucess.findViewById(R.id.txt_title);
        TextView text_ok = (TextView) dialogSuucess.findViewById(R.id.text_ok);
        text_ok.setText(Constants.txt_ok);
        TextView call_back_title = (TextView) dialogSuucess.findViewById(R.id.call_back_title);
        call_back_title.setText(Constants.REQ_CALL_BACK);
        title2.setText(Constants.CALL_BACK_MSG);
        GenericFontManager.setFontFamily(getBaseContext(), call_back_title, 1);
        GenericFontManager.setFontFamily(getBaseContext(), title2, 3);
        GenericFontManager.setFontFamily(getBaseContext(), text_ok, 2);
        LinearLayout li_text = (LinearLayout) dialogSuucess.findViewById(R.id.li_test_ok);
        // Both the OK row and the cross close the dialog and re-enable call_back. After a
        // successful request, these are the only places that undo the disable done when the
        // request was built.
        li_text.setOnClickListener(view -> {
            dialogSuucess.dismiss();
            call_back.setClickable(true);


        });
        cross.setOnClickListener(view -> {
            dialogSuucess.dismiss();
            call_back.setClickable(true);
        });
        if (!dialogSuucess.isShowing()) {
            dialogSuucess.show();
        }
    }

    /**
     * Posts a call-back request built from the stored profile fields. The constructor runs on the
     * caller's thread and disables the call_back row. The row becomes clickable again when the
     * request ends without success, or from the buttons of the success dialog.
     */
    private class Request_Call_back extends AsyncTask<Void, Void, Void> {
        /**
         * Written by doInBackground on the worker thread and parsed in onPostExecute on the main
         * thread; it stays "" if nothing is returned.
         */
        String server_result = "";
        /**
         * Filled once in the constructor, so the request body is fixed before execute is called.
         */
        JSONObject obj_main = new JSONObject();

        public Request_Call_back(Context mCtx, String name, String mobile, String address, String city_area, String city, String Looking_for, String userId, String ComingFrom, String email, String source) {

            try {

                // This checksum covers only the action and the API key, followed by the salt,
                // unlike the dashboard checksums, which also include the user ids.
                String checksum = com.Mivinex.Sysavan.Utility.WebUtils.getMD5EncryptedString("save_request" + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT);

                obj_main.put("action", "save_request");
                obj_main.put("user_id", userId);
                obj_main.put("name", name);
                obj_main.put("mobile_no", mobile);
                obj_main.put("address", address);
                obj_main.put("email", email);
                obj_main.put("city", city);
                // The city and locality ids come from the Singleton's current selections, while
                // the city and area names come from the preferences passed in by the caller.
                obj_main.put("city_id", Singleton.getInstance().city_selected_id);
                obj_main.put("city_area", city_area);
                obj_main.put("city_area_id", Singleton.getInstance().city_locality_id_selected_id);
                // The Looking_for argument is sent as demo_date; the call_back click passes an
                // empty string for it.
                obj_main.put("demo_date", Looking_for);
                obj_main.put("app_name", PPUConstants.app_tag_name);
                obj_main.put("request_type", ComingFrom);
                obj_main.put("apikey", "YOUR_API_KEY");
                obj_main.put("checksum", checksum);
                obj_main.put("source", source);


                System.out.println("obj_main" + obj_main);

                call_back.setClickable(false);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The spinner is created on the main thread before the worker starts, and
            // onPostExecute hides it.
            progress_bar = Util.CustomIndoProgress(SmaActivityNew.this);

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // POSTs the JSON to the prefixed domain plus the chat-section path and keeps the raw
            // response text.
            server_result = com.Mivinex.Sysavan.Utility.WebUtils.getPostResponse(SmaActivityNew.this, obj_main, PPUConstants.Fetch_Prefixdomainname(SmaActivityNew.this) + "api/v1.0/chatsectiondata", "Request Home demo", "Request Home demo");
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);


            // The row is re-enabled first, so any outcome other than success leaves it clickable.
            // A status of "1" disables it again until a success dialog button is pressed. For
            // example, an empty server_result makes the JSONObject constructor throw, which is
            // caught, and the row remains clickable.
            Util.hideProgressDialog(progress_bar);
            call_back.setClickable(true);

            try {
                JSONObject jobject = new JSONObject(server_result);
                if (jobject.optString("status").equalsIgnoreCase("1")) {
                    call_back.setClickable(false);
                    UtilCommon.logFireBaseEvents(SmaActivityNew.this, pref, "requestacallback_emachieve", subScriptSubjects, smaTitle, worksheetServiceId);
                    System.out.println("Request_Call_back.onPostExecute " + jobject.optString("message"));
                    Dialog_SucessHomeDemo(jobject.optString("message"));

                } else if (jobject.optString("status").equalsIgnoreCase("0")) {

                    // A status of "0" with session_out "0" raises the once-per-process session
                    // popup; any other status does nothing further.
                    if (jobject.optString("session_out") != null && jobject.optString("session_out").equalsIgnoreCase("0")) {
                        showSessionView();
                    }

                }
            } catch (JSONException e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * The subject fragment's callback; this class does nothing with the subject id.
     */
    @Override
    public void onInitView(String subjectId) {


    }

    /**
     * Builds the worksheet list request body from the ids loaded in initialization.
     * mentor_allocation_status is added only when MENTOR_STATUS is "2", and the subject list only
     * when it is non-empty. If a put throws, the exception is printed and the partly filled object
     * is still returned.
     */
    public JSONObject smaSubjectsPostJSONObject(String checksum) {
        JSONObject object = new JSONObject();
        try {
            if (PPUConstants.MENTOR_STATUS.equalsIgnoreCase("2")) {
                object.put("mentor_allocation_status", "2");
            }

            object.put("user_id", uId);
            object.put("student_type", "2");
            object.put("board_id", boardId);
            object.put("class_id", classId);
            object.put("action", "homework_worksheet_list");
            object.put("service_id", worksheetServiceId);
            object.put("language_code", PPUConstants.languageCode_new);
            if (subscriptionSubjects != null && subscriptionSubjects.length() > 0) {
                object.put("user_subject_list", subscriptionSubjects);
            }            object.put("checksum", checksum);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("Worksheet JSONObject : " + object);
        return object;
    }

    /**
     * Parses the "subjects" array into SmaSubject objects, and missing keys become "" through
     * optString. A null response, JSON that cannot be parsed, or a missing array gives an empty
     * list. A non-object element makes optJSONObject return null, so the following optString
     * throws, and the list then holds only the elements read before it.
     */
    public ArrayList<SmaSubject> getSmaSubjectsList(String response) {
        ArrayList<SmaSubject> selectSubjectList = new ArrayList<>();
        if (response != null) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONArray jsonArray = jsonObject.optJSONArray("subjects");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.optJSONObject(i);
                        String rackId = object.optString("rack_id");
                        String rackTypeId = object.optString("rack_type_id");
                        String rackName = object.optString("rack_name");
                        String rackIcon = object.optString("rack_icon");
                        String colorCode = object.optString("color_code");

                        SmaSubject smaSubject = new SmaSubject();
                        smaSubject.setRackId(rackId);
                        smaSubject.setRackTypeId(rackTypeId);
                        smaSubject.setRackName(rackName);
                        smaSubject.setRackIcon(rackIcon);
                        smaSubject.setColorCode(colorCode);

                        selectSubjectList.add(smaSubject);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return selectSubjectList;
    }






    /**
     * Opens the worksheet activity with the service id and the intent-supplied subject list as
     * extras; the subject list may be null.
     */
    private void loadSubjectFragment() {

        Intent intent1 = new Intent(SmaActivityNew.this, WorksheetEmAchieveActivity.class);
        intent1.putExtra("worksheetServiceId", worksheetServiceId);
        intent1.putExtra("subScriptSubjects", subscriptionSubjects);
        startActivity(intent1);

    }

    /**
     * Configures the donut chart and then fills it through setData. With a total above zero the
     * chart keeps its normal angle; with a zero total the whole view is also rotated by 270
     * degrees before the single grey slice is drawn. The Y animation runs for 1400 ms.
     */
    private void TestProgressSetup(int total, int completed) {

        piechart_progress.setUsePercentValues(true);
        piechart_progress.getDescription().setEnabled(false);
        piechart_progress.setExtraOffsets(5, 10, 5, 5);

        piechart_progress.setDragDecelerationFrictionCoef(0.95f);

        piechart_progress.setDrawCenterText(false);

        piechart_progress.setDrawHoleEnabled(true);
        piechart_progress.setHoleColor(Color.TRANSPARENT);

        piechart_progress.setTransparentCircleColor(Color.GRAY);
        piechart_progress.setTransparentCircleAlpha(110);

        piechart_progress.setHoleRadius(90f);
        piechart_progress.setTransparentCircleRadius(90f);
        piechart_progress.setDrawCenterText(false);
        if(total > 0) {
            piechart_progress.setRotationAngle(0);
        }else {
            piechart_progress.setRotationAngle(0f);
            piechart_progress.setRotation(270f);
        }
        // enable rotation of the chart by touch
        piechart_progress.setRotationEnabled(true);
        piechart_progress.setHighlightPerTapEnabled(true);

        setData(total,completed);
        piechart_progress.animateY(1400, Easing.EaseInOutQuad);
        piechart_progress.getLegend().setEnabled(false);

        // entry label styling
        piechart_progress.setDrawEntryLabels(false);
        piechart_progress.setEntryLabelColor(Color.BLACK);
        piechart_progress.setEntryLabelTextSize(12f);


    }


    /**
     * Shows the non-cancelable worksheet intro, whose only way out is the "got it" text, which
     * also opens the worksheet screen. The intro flag is already "1" before this is called, so if
     * building the dialog throws, the silent catch means the intro never appears and later taps go
     * straight to the worksheet.
     */
    public void openOverlayDialogWorkout() {
        try {
            workSheet = new Dialog(SmaActivityNew.this, R.style.Theme_Dialog);
            workSheet.requestWindowFeature(Window.FEATURE_NO_TITLE);
            workSheet.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            workSheet.setCanceledOnTouchOutside(false);
            workSheet.setCancelable(false);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            LayoutInflater inflater = LayoutInflater.from(SmaActivityNew.this);
            View view = inflater.inflate(R.layout.worksheet_overlay, null);
            workSheet.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            workSheet.getWindow().setGravity(Gravity.CENTER);
            workSheet.setContentView(view);
            tvGotItWorksheet = (TextView) workSheet.findViewById(R.id.tv_gotit);
            ImageView imageView = (ImageView) workSheet.findViewById(R.id.iv_image);
            TextView tvTitle = (TextView) workSheet.findViewById(R.id.tv_intro);
            tvTitle.setText(Constants.worksheet_overlay);
            GenericFontManager.setFontFamily(getBaseContext(), tvTitle, 3);
            GenericFontManager.setFontFamily(getBaseContext(), tvGotItWorksheet, 2);
            tvGotItWorksheet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        workSheet.dismiss();

                        loadSubjectFragment();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            workSheet.show();
        } catch (Exception ex) {

        }
    }

    /**
     * Uses the same overlay layout as the worksheet intro, with the homework image and text. Its
     * button clears the four mode flags and opens the homework screen with the static subject
     * list.
     */
    public void openOverlayDialogHomework() {
        try {
            homework = new Dialog(SmaActivityNew.this, R.style.Theme_Dialog);
            homework.requestWindowFeature(Window.FEATURE_NO_TITLE);
            homework.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            homework.setCanceledOnTouchOutside(false);
            homework.setCancelable(false);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            LayoutInflater inflater = LayoutInflater.from(SmaActivityNew.this);
            View view = inflater.inflate(R.layout.worksheet_overlay, null);
            homework.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            homework.getWindow().setGravity(Gravity.CENTER);
            homework.setContentView(view);
            tvGotitHomework = (TextView) homework.findViewById(R.id.tv_gotit);
            ImageView imageView = (ImageView) homework.findViewById(R.id.iv_image);
            TextView tvTitle = (TextView) homework.findViewById(R.id.tv_intro);
            imageView.setImageResource(R.drawable.homework_popup_graphics);
            tvTitle.setText(Constants.homework_overlay);
            GenericFontManager.setFontFamily(getBaseContext(), tvTitle, 3);
            GenericFontManager.setFontFamily(getBaseContext(), tvGotitHomework, 2);
            tvGotitHomework.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        homework.dismiss();
                        PPUConstants.isGoToSchoolMode = false;
                        PPUConstants.isSchoolAtHomeMode = false;
                        PPUConstants.isFoundationMode = false;
                        PPUConstants.isBridgeCourseMode = false;
                        Intent intent = new Intent(SmaActivityNew.this, HomeAssignmentActivity.class);
                        if (PPUConstants.user_subect_list != null && PPUConstants.user_subect_list.length() > 0) {
                            intent.putExtra("user_subject_list", PPUConstants.user_subect_list);
                        }
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            homework.show();
        } catch (Exception ex) {
            LogEm.e("EM", ex.getMessage());
        }
    }

    /**
     * Uses the same overlay layout with the doubt image and text. Its button opens the chat screen
     * only when a connection is available, and otherwise shows the offline toast.
     */
    public void openOverlayDialogDoubt() {
        try {
            doubt = new Dialog(SmaActivityNew.this, R.style.Theme_Dialog);
            doubt.requestWindowFeature(Window.FEATURE_NO_TITLE);
            doubt.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            doubt.setCanceledOnTouchOutside(false);
            doubt.setCancelable(false);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            LayoutInflater inflater = LayoutInflater.from(SmaActivityNew.this);
            View view = inflater.inflate(R.layout.worksheet_overlay, null);
            doubt.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            doubt.getWindow().setGravity(Gravity.CENTER);
            doubt.setContentView(view);
            tvGotItDoubt = (TextView) doubt.findViewById(R.id.tv_gotit);
            ImageView imageView = (ImageView) doubt.findViewById(R.id.iv_image);
            TextView tvTitle = (TextView) doubt.findViewById(R.id.tv_intro);
            imageView.setImageResource(R.drawable.doubt_popup_graphics);
            tvTitle.setText(Constants.doubt_overlay);
            GenericFontManager.setFontFamily(getBaseContext(), tvTitle, 2);
            GenericFontManager.setFontFamily(getBaseContext(), tvGotItDoubt, 2);
            tvGotItDoubt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        doubt.dismiss();
                        if (Check_Connection.checkingMyNetworkConncetion(SmaActivityNew.this)) {
                            Intent doubt = new Intent(SmaActivityNew.this, TextActivity.class);
                            startActivity(doubt);
                        } else {
                            Toast toast = Toast.makeText(SmaActivityNew.this, Constants.internetNotAvailable, Toast.LENGTH_SHORT);
                            toast.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            doubt.show();
        } catch (Exception ex) {

        }
    }

    /**
     * Writes the completed and total counts into the labels and builds the chart data. A positive
     * total gives two slices, remaining then completed, coloured in that order. For example, a
     * total of 10 with 4 completed gives slices of 6 and 4. A zero total gives one grey slice of
     * 100. Values are formatted as percentages but not drawn.
     */
    private void setData(int total, int completed) {

        complete.setText(String.valueOf(completed));
        totalComplete.setText(String.valueOf(total));
        int remaining = total - completed;

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        if(total > 0) {
            entries.add(new PieEntry(remaining, ""));
            entries.add(new PieEntry(completed, ""));
        }else {
            entries.add(new PieEntry(100, ""));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<Integer>();
        if(total > 0) {
            colors.add(Color.parseColor("#ed6871"));
            colors.add(Color.parseColor("#36f4ca"));
        }else {
            colors.add(getResources().getColor(R.color.colorGray));
        }

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setDrawValues(false);

        piechart_progress.setHoleColor(Color.TRANSPARENT);

        piechart_progress.setData(data);

        // undo all highlights
        piechart_progress.highlightValues(null);

        piechart_progress.invalidate();
        piechart_progress.setVisibility(View.VISIBLE);
    }

    /**
     * Both methods take a View so they fit a layout click handler, and each opens its task
     * activity.
     */
    public void pendingClick(View view) {
        Intent i = new Intent(SmaActivityNew.this,PendingTaskActivity.class);
        startActivity(i);
    }

    public void assignClick(View view) {
        Intent i = new Intent(SmaActivityNew.this,AssignTaskActivity.class);
        startActivity(i);

    }


    /**
     * Registers a receiver for the "live_video_call" action that shows the video-call notification
     * dialog. The dialog's details are read from static PPUConstants fields, not from the received
     * intent. smaVideoCallReceiver is non-null only after this method has run, which is what
     * onStop and onDestroy check.
     */
    private void broadcastEvent() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("live_video_call");
        smaVideoCallReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Dialog_Class dialog_class = new Dialog_Class();
                dialog_class.dialogNotificationVideoCall(SmaActivityNew.this, "", "", "", "", "", "", "", PPUConstants.sma_call_status_notificaton, PPUConstants.schedule_id_notificaton, PPUConstants.sma_ringtone_notificaton, PPUConstants.sma_mentor_name_notificaton, PPUConstants.schedule_attendee_url);


            }
        };
        registerReceiver(smaVideoCallReceiver, intentFilter);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

    }

    /**
     * Unregisters whichever receivers are still held, and the catch discards any exception thrown
     * while unregistering.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (internetConnectionReceiver != null)
                unregisterReceiver(internetConnectionReceiver);
            if (smaVideoCallReceiver != null) {
                unregisterReceiver(smaVideoCallReceiver);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Re-registers a new connectivity receiver, because onStop unregistered the previous one and
     * cleared the field.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        internetConnectionReceiver = new InternetConnectionReceiver();
        registerReceiver(internetConnectionReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Clearing the field after unregistering stops onDestroy from unregistering the same
     * connectivity receiver a second time, and lets onRestart install a new one.
     */
    @Override
    protected void onStop() {
        super.onStop();
        try {
            if (internetConnectionReceiver != null)
                unregisterReceiver(internetConnectionReceiver);
            internetConnectionReceiver = null;
            if (smaVideoCallReceiver != null) {
                unregisterReceiver(smaVideoCallReceiver);
            }
        } catch (Exception ignored) {
        }
    }
}
