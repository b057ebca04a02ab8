/*
 * Binds a list of scheduled online classes to cards that show a countdown until each class starts
 * and, once it is live, join that class when the card is tapped. onBindViewHolder fills the
 * faculty and session fields, then turns the session start time, server time and duration into a
 * millisecond offset that showSessionTimer drives through CountDownTimer objects writing into
 * live_timer_text. The text in live_timer_text acts as the state: a tap compares it with
 * Constants.live_cap and, on a match, redirectToSession picks a route by session type and video
 * source. The routes go to a recorded-video player, an in-app call screen, a browser, or a chain
 * of signed POST requests whose response supplies the attendee URL.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.Adapter;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.ApplicationAccessRules;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPI;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPIListener;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetailWithoutControl;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.OnlineClass;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.SchoolSubjectSession;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.Mivinex.india_new_jan_2019.school_at_home.SchoolAtHomeSessionList;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogDisplayListener;
import com.Mivinex.india_new_jan_2019.snap.SmaVideoCallActivity;
import com.bumptech.glide.Glide;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.Mivinex.Sysavan.Utility.WebUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each row is bound from onlineClassesList. Module mode, the Show_viewmore flag and user identity
 * are fixed at construction and shared by every row.
 */
public class LiveClassAdapter extends RecyclerView.Adapter<LiveClassAdapter.SessionViewHolder> {
    private Context context;
    private List<OnlineClass> onlineClassesList;
    private ArrayList<OnlineClass> onlineClassesList_Video;
    private Boolean Show_viewmore;
    private ArrayList<SchoolSubjectSession> subjectSessionslist;
    /**
     * The tick period, in milliseconds, for the next pre-start countdown. showSessionTimer only
     * overwrites it in certain cases, so a case that sets nothing reuses the value left by the
     * last row bound.
     */
    private long intervalTimer = 1000;
    /**
     * The length of the session being bound, in milliseconds, taken from its duration in minutes.
     * It is one field for the whole adapter, so each bind overwrites it before showSessionTimer
     * reads it.
     */
    private long tillDuration = 0;
    /**
     * The master class id of the join now in progress. The response handlers set it just before
     * OpenSessionsLiveInBrowser copies it into PPUConstants.live_masterId.
     */
    private String live_master_id = "";
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    private String user_id;
    private String user_name;
    private String board_id;
    private String class_id;
    private int ModuleMode;
    /**
     * Becomes true after the user changes the checkbox in any credential dialog. Only then does a
     * later dialog restore the saved "microsoftCheckBox" preference; until then the checkbox keeps
     * its layout default.
     */
    private boolean isclick = false;
    private DialogDisplayListener dialogInterface;


    /**
     * User id, name, board and class are read from preferences once, here. A later change to those
     * preferences does not reach an adapter that already exists. Missing keys become empty
     * strings, and those go into the request bodies and checksums as they are.
     */
    public LiveClassAdapter(Context context, List<OnlineClass> onlineClassesList,
                            ArrayList<SchoolSubjectSession> subjectSessionslist, Boolean Show_viewmore, int moduleMode, DialogDisplayListener dialogInterface) {
        this.context = context;
        this.onlineClassesList = onlineClassesList;
        this.subjectSessionslist = new ArrayList<SchoolSubjectSession>();
        this.subjectSessionslist = subjectSessionslist;
        this.Show_viewmore = Show_viewmore;
        this.ModuleMode = moduleMode;
        pref = SharedPrefrences.getPreferences(context);
        user_id = pref.getString(PPUConstants.USERID, "");
        user_name = pref.getString(PPUConstants.USERNAME, "");
        board_id = pref.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = pref.getString(PPUConstants.USER_CLASS_ID, "");

        LogEm.e("-------- EM  -------- ", "is_ModuleMode " + ModuleMode);

        this.dialogInterface = dialogInterface;
        editor = SharedPrefrences.setPreferences(context);

    }

    /**
     * Show_viewmore picks the dashboard card layout when true and the recorded-item layout when
     * false. The holder looks up the same view ids in both, so both layouts are expected to
     * contain every id it binds.
     */
    @NonNull
    @Override
    public SessionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (Show_viewmore) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_session_item_layout, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_recorded_item_layout, parent, false);
        }
        SessionViewHolder holder = new SessionViewHolder(view);
        return holder;
    }

    /**
     * Binding sets visibility first, then the faculty fields, then the countdown, and last the tap
     * handlers. Because holders are recycled, every view whose state varies is set again on each
     * bind, and any timer left from the previous row is stopped before a new one starts.
     */
    @Override
    public void onBindViewHolder(@NonNull SessionViewHolder holder, int position) {
        if (onlineClassesList != null && onlineClassesList.get(position) != null) {

            // The "view more" link appears only when there is more than one class. The credential
            // icon and its divider appear only in GoToSchool mode after "ms_instruct" has been
            // stored as true. In the recorded layout all three are hidden.
            if (Show_viewmore) {
                if (ModuleMode == PPUConstants.SchoolAtHomeModuleMode) {
                    if (onlineClassesList.size() > 1) {
                        holder.session_view_more.setVisibility(View.VISIBLE);
                    } else {
                        holder.session_view_more.setVisibility(View.GONE);
                    }
                    holder.mycredential.setVisibility(View.GONE);;
                    holder.view_ms.setVisibility(View.GONE);

                } else if (ModuleMode == PPUConstants.GoToSchoolModuleMode) {
                    holder.session_view_more.setText(Constants.view_more);
                    if (onlineClassesList.size() > 1) {
                        holder.session_view_more.setVisibility(View.VISIBLE);
                    } else {
                        holder.session_view_more.setVisibility(View.GONE);
                    }
                    if (!pref.getBoolean("ms_instruct", false)) {
                        holder.mycredential.setVisibility(View.GONE);
                        holder.view_ms.setVisibility(View.GONE);
                    } else {
                        holder.mycredential.setVisibility(View.VISIBLE);
                        holder.view_ms.setVisibility(View.VISIBLE);
                    }

                } else if (ModuleMode == PPUConstants.FoundationModuleMode) {
                    if (onlineClassesList.size() > 1) {
                        holder.session_view_more.setVisibility(View.VISIBLE);
                    } else {
                        holder.session_view_more.setVisibility(View.GONE);
                    }

                    holder.mycredential.setVisibility(View.GONE);
                    holder.view_ms.setVisibility(View.GONE);

                }
            } else {
                holder.session_view_more.setVisibility(View.GONE);
                holder.mycredential.setVisibility(View.GONE);;
                holder.view_ms.setVisibility(View.GONE);
            }

            // Empty or null faculty name and experience fall back to "NA". The qualification is
            // the status of the first entry in the list, with "NA" when the list is empty or that
            // status is blank.
            OnlineClass oc = onlineClassesList.get(position);
            if (oc != null) {
                holder.llFacultyDetails.setVisibility(View.VISIBLE);
                holder.session_faculty_name.setVisibility(View.GONE);
                if (oc.getSession_faculty_name() != null && !oc.getSession_faculty_name().isEmpty()) {
                    holder.tvTeacherName.setText(oc.getSession_faculty_name());
                } else {
                    holder.tvTeacherName.setText("NA");
                }
                if (oc.getFaculty_experience_years() != null && !oc.getFaculty_experience_years().isEmpty()) {
                    holder.tvWorkExperience.setText(oc.getFaculty_experience_years());
                } else {
                    holder.tvWorkExperience.setText("NA");
                }
                if (oc.getQualifications_highest_lowest() != null && oc.getQualifications_highest_lowest().size() > 0) {
                    if(oc.getQualifications_highest_lowest().get(0).getStatus() != null && !oc.getQualifications_highest_lowest().get(0).getStatus().isEmpty()) {
                        holder.tvQualification.setText(oc.getQualifications_highest_lowest().get(0).getStatus());
                    } else {
                        holder.tvQualification.setText("NA");
                    }
                } else {
                    holder.tvQualification.setText("NA");
                }
                // The picture is loaded with Glide only when the URL is non-empty. Otherwise the
                // image view is left unchanged.
                if (oc.getFaculty_profile_pic() != null && !oc.getFaculty_profile_pic().equalsIgnoreCase("")) {
                    Glide.with(context)
                            .load(oc.getFaculty_profile_pic())
                            .into(holder.ivFacultyIcon);
                }


                if (Show_viewmore) {
                    holder.session_subject_name.setVisibility(View.VISIBLE);
                    holder.session_subject_name.setText(oc.getSubject_name() != null ? oc.getSubject_name() : "N/A");
                } else {
                    holder.session_subject_name.setVisibility(View.GONE);
                }

                holder.session_title.setText(oc.getSession_title());
                // A ParseException from the bracket date format is printed, and the date view then
                // keeps whatever text it had before.
                if (oc.getSession_date_time() != null && !oc.getSession_date_time().isEmpty()) {
                    try {
                        holder.session_date.setText(Global_Date.parseDateWithBracketTime(oc.getSession_date_time()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }

                // Cancelling the recycled holder's timer here stops a countdown for the row it
                // showed before from writing into this row's timer text.
                long startTime = 0, currentTime = 0;
                if (holder.sessionTimer != null) {
                    holder.sessionTimer.cancel();
                    holder.sessionTimer = null;
                }

                // The duration is read as a decimal count of whole minutes. For example, "45"
                // becomes 45 × 60 × 1000 = 2,700,000 ms.
                if (oc.getSession_duration() != null) {
                    tillDuration = Integer.parseInt(oc.getSession_duration()) * 60 * 1000;//in Milliseconds

                    // Both times use the "yyyy-MM-dd HH:mm:ss" format. A parse failure sets
                    // currentTime to 0, and an empty or null string also gives 0 through
                    // dateToMillis.
                    try {
                        startTime = dateToMillis(oc.getSession_date_time());//in Milliseconds
                        currentTime = dateToMillis(oc.getCurrent_server_time());//in Milliseconds
                    } catch (ParseException e) {
                        e.printStackTrace();
                        currentTime = 0;
                    }
                    long tillEndTime = startTime + tillDuration;

                    // While the end time is still ahead, the value passed on is start minus now.
                    // Example with a 45-minute session starting at 10:00:00: at 09:30:00 it is
                    // +1,800,000 ms (30 minutes to go), and at 10:10:00 it is −600,000 ms (already
                    // running). When the end has passed, the value is 0.
                    if (tillEndTime > currentTime) {
                        //time of end >time of now
                        currentTime = startTime - currentTime; //checking is this time left to start or not
                    } else {
                        currentTime = 0;

                    }
                    showSessionTimer(currentTime, holder, oc);
                }
                // A tap joins only when the timer text equals Constants.live_cap, ignoring case.
                // The event logged depends on the module mode; Foundation mode logs nothing. Any
                // other text is shown back in a toast as the time left.
                holder.live_timer_text.setOnClickListener(v -> {
                    if (holder.live_timer_text.getText().toString().toLowerCase().equalsIgnoreCase(Constants.live_cap)) {
                        if (ModuleMode == PPUConstants.SchoolAtHomeModuleMode) {
                            UtilCommon.logFireBaseEvents(context, "school_at_home_live_session", "", "", "");

                        } else if (ModuleMode == PPUConstants.GoToSchoolModuleMode) {
                            UtilCommon.logFireBaseEvents(context, "go_to_school_live_session", "", "", "");
                        }
                        redirectToSession(oc, position);
                    } else {
                        String live_time = holder.live_timer_text.getText().toString().toLowerCase();
                        if (live_time.trim().toLowerCase().equalsIgnoreCase(Constants.live_cap)) {
                            Custom_Toast.sucess_pop_up(context, Constants.your_mivinex_session_is + " " + live_time, Toast.LENGTH_LONG);
                        } else {
                            Custom_Toast.sucess_pop_up(context, "Your class will go live in " + live_time, Toast.LENGTH_LONG);
                        }
                    }
                });

                // Opens SchoolAtHomeSessionList with the full subject-session list and the module
                // mode. This happens only when Check_Connection reports a network; otherwise a
                // no-connection toast is shown.
                holder.session_view_more.setOnClickListener(v -> {
                    if (ModuleMode == PPUConstants.SchoolAtHomeModuleMode) {
                        UtilCommon.logFireBaseEvents(context, "school_at_home_view_more_button", "", "", "");
                    }else if (ModuleMode == PPUConstants.GoToSchoolModuleMode) {
                        UtilCommon.logFireBaseEvents(context, "go_to_school_view_more_button", "", "", "");
                    }
                    if (Check_Connection.checkingMyNetworkConncetion(context)) {
                        Intent intent = new Intent(context, SchoolAtHomeSessionList.class);
                        intent.putParcelableArrayListExtra("session_subject_list", subjectSessionslist);
                        intent.putExtra(PPUConstants.ModuleMode, ModuleMode);
                        context.startActivity(intent);

                    } else {
                        Toast.makeText(context, Constants.no_internet_connection_message,
                                Toast.LENGTH_LONG).show();
                    }
                });


                // Passing an empty class id opens the credential dialog for viewing only: the
                // checkbox is hidden and the button just closes the dialog.
                holder.mycredential.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showMocrosoftCredentialDialog("","");
                    }
                });

                // The whole session card behaves like the timer text, with the same live check and
                // the same join. The only difference is that the "not yet live" toast uses
                // Constants.your_class_go_live_in.
                holder.linear_session.setOnClickListener(v -> {
                    if (holder.live_timer_text.getText().toString().toLowerCase().equalsIgnoreCase(Constants.live_cap)) {
                        if (ModuleMode == PPUConstants.SchoolAtHomeModuleMode) {
                            UtilCommon.logFireBaseEvents(context, "school_at_home_live_session", "", "", "");

                        } else if (ModuleMode == PPUConstants.GoToSchoolModuleMode) {
                            UtilCommon.logFireBaseEvents(context, "go_to_school_live_session", "", "", "");
                        }
                        redirectToSession(oc, position);
                    } else {
                        String live_time = holder.live_timer_text.getText().toString().toLowerCase();
                        if (live_time.trim().toLowerCase().equalsIgnoreCase(Constants.live_cap)) {
                            Custom_Toast.sucess_pop_up(context, Constants.your_mivinex_session_is + " " + live_time, Toast.LENGTH_LONG);
                        } else {
                            Custom_Toast.sucess_pop_up(context, Constants.your_class_go_live_in + " " + live_time, Toast.LENGTH_LONG);
                        }
                    }
                });
            }
        }
    }

    /**
     * Acts only when the static PPUConstants.twenty_four_subscription is 1. It then sets the
     * static mChromeBackPress flag and logs a free-trial event using the adapter's preferences.
     */
    private void setEventFreeTrialLiveStart() {
        if (PPUConstants.twenty_four_subscription == 1) {// on twenty four subscription
            PPUConstants.mChromeBackPress = true;
            System.out.println("setEventFreeTrialLiveStartTruee");
            UtilCommon.logFireBaseEvents(context, pref, "free_trial_live_class_start", "", "", "");
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give a count of 0.
        return onlineClassesList != null && onlineClassesList.size() > 0 ? onlineClassesList.size() : 0;
    }

    /**
     * Looks up every child view once per inflated card so that each bind reuses the references. It
     * also owns the card's current countdown timer.
     */
    class SessionViewHolder extends RecyclerView.ViewHolder {
        private TextView live_timer_text;
        private TextView session_subject_name;
        private TextView session_faculty_name;
        private TextView session_date;
        private TextView session_view_more;
        private LinearLayout linear_session;
        private ImageView mycredential;
        private TextView session_title;
        private LinearLayout llFacultyDetails;
        private TextView tvTeacherName;
        private TextView tvWorkExperience;
        private TextView tvQualification;
        private ImageView ivFacultyIcon;
        private View view_ms;
        /**
         * The countdown now writing into live_timer_text. It is kept here so the next bind of this
         * holder can cancel it.
         */
        private CountDownTimer sessionTimer;

        private SessionViewHolder(View itemView) {
            super(itemView);
            live_timer_text = itemView.findViewById(R.id.live_timer_text);
            session_subject_name = itemView.findViewById(R.id.session_subject_name);
            session_faculty_name = itemView.findViewById(R.id.session_faculty_name);
            session_date = itemView.findViewById(R.id.session_date);
            session_view_more = itemView.findViewById(R.id.session_view_more);
            mycredential = itemView.findViewById(R.id.mycredential);
            linear_session = itemView.findViewById(R.id.linear_session);
            llFacultyDetails = itemView.findViewById(R.id.llFacultyDetails);
            session_title = itemView.findViewById(R.id.session_title);
            ivFacultyIcon = itemView.findViewById(R.id.ivFacultyIcon);
            tvTeacherName = itemView.findViewById(R.id.tvTeacherName);
            tvWorkExperience = itemView.findViewById(R.id.tvWorkExperience);
            tvQualification = itemView.findViewById(R.id.tvQualification);
            view_ms = itemView.findViewById(R.id.view_ms);
            // setSelected(true) lets these text views scroll their text when the layout sets
            // marquee ellipsizing for them.
            session_title.setSelected(true);
            session_date.setSelected(true);
            session_subject_name.setSelected(true);
            tvQualification.setSelected(true);
            GenericFontManager.setFontFamily(context, session_subject_name, 1);
            GenericFontManager.setFontFamily(context, session_view_more, 1);
            GenericFontManager.setFontFamily(context, live_timer_text, 3);
            GenericFontManager.setFontFamily(context, session_faculty_name, 3);
            GenericFontManager.setFontFamily(context, session_title, 3);
            GenericFontManager.setFontFamily(context, session_date, 3);
            GenericFontManager.setFontFamily(context, tvTeacherName, 3);
            GenericFontManager.setFontFamily(context, tvWorkExperience, 3);
            GenericFontManager.setFontFamily(context, tvQualification, 3);
        }
    }

    /**
     * Session type "2" plays a recorded lecture. Type "1" is sent on by its video source: "1"
     * checks the call status first, "3" goes to the in-house call, "5" and "7" join through
     * hitAPIPrivitiaSessionWebView with api_type "1" or "2". Any other type or source does
     * nothing. Every route first checks ApplicationAccessRules for "live_class" and falls back to
     * showAccessExpirePop.
     */
    private void redirectToSession(OnlineClass oc, int video_postion) {

        // getWiziq_session_type must not be null here, since equalsIgnoreCase is called on it
        // directly.
        if (oc.getWiziq_session_type().equalsIgnoreCase("2")) {
            if (new ApplicationAccessRules().CheckContentAccess(ModuleMode, class_id, "live_class")) {
                redirectToPlayer(oc, video_postion);
            } else {
                showAccessExpirePop();
            }

        } else if (oc.getWiziq_session_type().equalsIgnoreCase("1")) {

            if (oc.getVideo_source() != null && !oc.getVideo_source().isEmpty()) {
                if (oc.getVideo_source().equalsIgnoreCase("1")) { //WIZ IQ

                    if (new ApplicationAccessRules().CheckContentAccess(ModuleMode, class_id, "live_class")) {
                        getsessionStatus(oc.getSession_id(), oc.getMaster_class_id());
                    } else {
                        showAccessExpirePop();
                    }

                } else if (oc.getVideo_source().equalsIgnoreCase("3")) {  //INHOUSE
                    if (new ApplicationAccessRules().CheckContentAccess(ModuleMode, class_id, "live_class")) {
                        reDirectToElecton(oc.getInhouse_domain(), oc.getInhouse_student_url(), oc.getRoom_id());
                    } else {
                        showAccessExpirePop();
                    }


                } else if (oc.getVideo_source().equalsIgnoreCase("5")) { //Privitia

                    if (new ApplicationAccessRules().CheckContentAccess(ModuleMode, class_id, "live_class")) {
                        // The free-trial event is logged only for this source and only in
                        // SchoolAtHome mode, before the join request is sent.
                        if (ModuleMode == PPUConstants.SchoolAtHomeModuleMode) {
                            setEventFreeTrialLiveStart();
                        }
                        hitAPIPrivitiaSessionWebView(oc.getMaster_class_id(),
                                oc.getSession_presenter_url(),
                                "1");
                    } else {
                        showAccessExpirePop();
                    }

                } else if (oc.getVideo_source().equalsIgnoreCase("7")) {  //MICROSOFT

                    if (new ApplicationAccessRules().CheckContentAccess(ModuleMode, class_id, "live_class")) {
                        if (ModuleMode == PPUConstants.GoToSchoolModuleMode) {
                            // In GoToSchool mode, the credential dialog comes first while
                            // "ms_instruct" is still false and a Teams username is held in
                            // PPUConstants. The dialog then sends the same join request itself. In
                            // every other case the request goes out directly.
                            if (!pref.getBoolean("ms_instruct", false) && PPUConstants.school_go_to_school_teamsUsernmae.length() > 0) {
                                showMocrosoftCredentialDialog(oc.getMaster_class_id(),oc.getSession_presenter_url());
                            } else {
                                hitAPIPrivitiaSessionWebView(oc.getMaster_class_id(), oc.getSession_presenter_url(), "2");
                            }
                        } else {
                            hitAPIPrivitiaSessionWebView(oc.getMaster_class_id(), oc.getSession_presenter_url(), "2");
                        }
                    } else {
                        showAccessExpirePop();
                    }
                }
            }
        }

    }

    /**
     * A value at or below zero means the session has started. The label becomes live_cap, and a
     * one-second timer runs for the remaining time, tillDuration + startTime; for example,
     * 2,700,000 − 600,000 = 2,100,000 ms. A positive value starts SessionCounterDown for exactly
     * that long, with the tick period chosen from the unit in the text.
     */
    private void showSessionTimer(long startTime, SessionViewHolder holder, OnlineClass oc) {
        if (0 >= startTime) {
            holder.live_timer_text.setText(Constants.live_cap);
            holder.sessionTimer = new CounterDownAfterCompleteTime(tillDuration + startTime).start();

        } else {
            long leftTimer = timeLeftValue(startTime);
            String add_live = timeLeftString(startTime, oc.getSession_date_time());
            // The tick period follows the unit in the countdown text. With 2 or more hours it
            // ticks hourly, and at 1 hour every minute. With 2 or more minutes it ticks each
            // minute, and at 1 minute every second. When only seconds are left it ticks every
            // second. For 30 minutes (timeLeftValue 30) the timer ticks every 60,000 ms.
            if (add_live.trim().contains(Constants.hour_txt)) {
                if (2 <= leftTimer) {
                    intervalTimer = 1000 * 60 * 60;
                }
                if (1 == leftTimer) {
                    intervalTimer = 1000 * 60;
                }
            } else if (add_live.trim().contains(Constants.minutes_txt)) {
                if (2 <= leftTimer) {
                    intervalTimer = 1000 * 60;
                }
                if (1 == leftTimer) {
                    intervalTimer = 1000;
                }
            } else if (add_live.trim().contains(Constants.seconds_txt)) {
                intervalTimer = 1000;
            }
            if (0 != intervalTimer) {
                holder.sessionTimer = new SessionCounterDown(startTime, intervalTimer, holder, oc).start();
            }
        }

    }

    /**
     * Parses with the device's default locale and time zone, so server strings are read as local
     * time. Null or empty input returns 0 rather than throwing.
     */
    private long dateToMillis(String date) throws ParseException {
        long returns = 0;
        if (date != null && !date.isEmpty()) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            returns = formatter.parse(date).getTime();
        }
        return returns;
    }

    //provide minutes or second  left to live status
    private String timeLeftString(long millis, String date) {
        // The label text comes from Util.changeTimeLeft, using the remaining milliseconds and the
        // session's start date.
        return Util.changeTimeLeft(millis, date);
    }

    /**
     * Returns the count in the largest unit whose value is at least 1, counting in whole seconds,
     * minutes and hours. For example, 45,000 ms gives 45 (seconds), 1,800,000 gives 30 (minutes)
     * and 5,400,000 gives 1 (hour). showSessionTimer pairs this number with the unit found in the
     * label.
     */
    private long timeLeftValue(long millis) {
        long second = millis / 1000;
        long minute = second / 60;
        long hour = minute / 60;
        if (60 > second) {
            return second;
        }
        if (60 > minute) {
            return minute;
        }
        return hour;
    }

    /**
     * this method is used to  open  chrome browser if its installed
     * otherwise its open with any other browser
     * if no browser present in System  than its message pop up.
     *
     * @param url
     *            -link to be open in browser
     */
    private void OpenSessionsLiveInBrowser(String url) {

        Log.e("---EM----", "session url " + url);
        try {
                // getPackageInfo throws NameNotFoundException when com.android.chrome is not
                // installed. The catch below then shows the please-install-browser toast, and no
                // page opens.
                if (context.getPackageManager().getPackageInfo("com.android.chrome", 0) != null) {

                    Uri uri = Uri.parse("googlechrome://navigate?url=" + url);
                    Intent intent =
                            new Intent(
                                    Intent.ACTION_VIEW,
                                    uri);
                    if (intent.
                            resolveActivity(
                                    context
                                            .getPackageManager())
                            == null) {
                        intent.setData(Uri.parse(url));
                    }
                    context.startActivity(intent);
                    // After the browser starts, the shared static flag and master id record that a
                    // live lecture was opened and which class it belongs to.
                    PPUConstants.CHECK_LIVE_LECTURE__CONSTANT = true;
                    PPUConstants.live_masterId = live_master_id;
                } else {
                    Intent intent =
                            new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                    PPUConstants.CHECK_LIVE_LECTURE__CONSTANT = true;
                    PPUConstants.live_masterId = live_master_id;
                }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Custom_Toast.sucess_pop_up(context, Constants.please_install_browser,
                    4);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Counts down to the session start. Each tick rewrites the label with the time left. On finish
     * the label is set to live_cap, which makes the card joinable, and a timer for the session
     * length, tillDuration, is started.
     */
    private class SessionCounterDown extends CountDownTimer {
        private SessionViewHolder holder;
        private OnlineClass onlineClasses;

        private SessionCounterDown(long millisInFuture, long countDownInterval, SessionViewHolder holder, OnlineClass onlineClasses) {
            super(millisInFuture, countDownInterval);
            this.holder = holder;
            this.onlineClasses = onlineClasses;
        }

        public void onFinish() {
            holder.live_timer_text.setText(Constants.live_cap);
            new CounterDownAfterCompleteTime(tillDuration).start();
        }

        public void onTick(long millisUntilFinished) {
            holder.live_timer_text.setText(timeLeftString(millisUntilFinished, onlineClasses.getSession_date_time()));
        }
    }

    /**
     * A one-second timer that runs for a given length and does nothing on its ticks or at the end.
     */
    private class CounterDownAfterCompleteTime extends CountDownTimer {

        CounterDownAfterCompleteTime(long millisInFuture) {
            super(millisInFuture, 1000);
        }

        public void onFinish() {

        }

        public void onTick(long millisUntilFinished) {
        }
    }

    /**
     * this calling is done by post  doubt session
     *
     * @param masterId
     */
    private void hitAPIDoubtSessionWebView(String masterId) {
        // Adds the student as an attendee of the class. The response status "0" shows the server
        // message. Any other status reads attendee_list, and the attendee_url of the last entry
        // carrying an attendee_id is opened in the browser. A JSON error or an absent URL leaves
        // attenderUrl empty, so nothing opens, but live_master_id is still updated.
        new GetDataFromPostAPI(context, PPUConstants.WEEKLY_TEST_URL_V2, new GetDataFromPostAPIListener() {

            @Override
            public String returnJSONStringToPost() {
                String j = "";
                try {
                    j = createPostDataForDoubtSession(masterId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return j;
            }

            @Override
            public void onPostExecute(String result) {
                String attenderId;
                String attenderUrl = "";
                try {
                    JSONObject jb = new JSONObject(result);
                    String status = jb.optString("status");
                    String message = jb.optString("message");
                    if (status != null && !status.isEmpty()) {
                        if (status.equalsIgnoreCase("0")) {
                            Custom_Toast.sucess_pop_up(context, message, Toast.LENGTH_LONG);
                        } else {//session ready to connect
                            if (jb.has("attendee_list")) {
                                JSONArray jsonArray = jb.optJSONArray("attendee_list");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                                    if (jsonObject1 != null && jsonObject1.has("attendee_id")) {
                                        attenderId = jsonObject1.optString("attendee_id");
                                        attenderUrl = jsonObject1.optString("attendee_url");
                                    }

                                }

                            }

                        }


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Must be set before OpenSessionsLiveInBrowser, which copies this field into
                // PPUConstants.live_masterId.
                live_master_id = masterId;
                if (!attenderUrl.isEmpty()) {
                    OpenSessionsLiveInBrowser(attenderUrl);
                }
            }
        }, true);

    }

    //this api hit  for status
    private void getsessionStatus(String session_id, String masterClass_id) {
        // The first of two requests for video source "1". Only a numeric status of 2 goes on to
        // hitAPIDoubtSessionWebView for the master class. Any other status shows the call_status
        // text as a toast. A response without "status" does nothing.
        new GetDataFromPostAPI(context, PPUConstants.WEEKLY_TEST_URL_V2, new GetDataFromPostAPIListener() {

            @Override
            public String returnJSONStringToPost() {
                String j = "";
                try {
                    j = createPostDataForSessionStatus(session_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return j;
            }

            @Override
            public void onPostExecute(String result) {
                try {
                    JSONObject jb = new JSONObject(result);
                    if (jb.has("status")) {
                        int status = jb.optInt("status");
                        String message = jb.optString("call_status");
                        if (status == 2) {
                            hitAPIDoubtSessionWebView(masterClass_id);
                        } else {
                            Custom_Toast.sucess_pop_up(context, message, Toast.LENGTH_LONG);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, true);
    }

    /**
     * this  post data api is hit
     *
     * @param masterClassId
     * @return
     * @throws JSONException
     */
    private String createPostDataForDoubtSession(String masterClassId) throws JSONException {
        // The request body for action "add_schedule_attendee". Section id and name come from the
        // static values for the current module mode. A mode outside the three known ones sends no
        // section keys. The checksum covers only the user id and the master class id.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("student_id", user_id);
        jsonObject.put("student_name", user_name);
        jsonObject.put("master_class_id", masterClassId);
        if (ModuleMode == PPUConstants.SchoolAtHomeModuleMode) {
            jsonObject.put("section_id", PPUConstants.school_at_home_section_id);
            jsonObject.put("section_name", PPUConstants.school_at_home_section_name);
        } else if (ModuleMode == PPUConstants.GoToSchoolModuleMode) {
            jsonObject.put("section_id", PPUConstants.Section_id);
            jsonObject.put("section_name", PPUConstants.Student_section);
        }else if (ModuleMode == PPUConstants.FoundationModuleMode) {
                jsonObject.put("section_id", PPUConstants.foundation_section_id);
                jsonObject.put("section_name", PPUConstants.foundation_section_name);
        }
        jsonObject.put("board_id", board_id);
        jsonObject.put("class_id", class_id);
        jsonObject.put("action", "add_schedule_attendee");
        jsonObject.put("checksum", createCheckSumSessionForDoubtSession(masterClassId));
        return jsonObject.toString();
    }

    /**
     * The request body for action "get_video_call_status", with student_type fixed at "2" and
     * school and section fields chosen by module mode. The session id is sent but is not part of
     * the checksum.
     */
    private String createPostDataForSessionStatus(String sessionId) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", user_id);
        jsonObject.put("student_type", "2");
        jsonObject.put("board_id", board_id);
        jsonObject.put("class_id", class_id);
        if (ModuleMode == PPUConstants.SchoolAtHomeModuleMode) {
            jsonObject.put("school_id", PPUConstants.school_at_home_school_id);
            jsonObject.put("section_id", PPUConstants.school_at_home_section_id);
            jsonObject.put("section_name", PPUConstants.school_at_home_section_name);
        } else if (ModuleMode == PPUConstants.GoToSchoolModuleMode) {
            jsonObject.put("school_id", PPUConstants.School_id);
            jsonObject.put("section_id", PPUConstants.Section_id);
            jsonObject.put("section_name", PPUConstants.Student_section);
        } else if (ModuleMode == PPUConstants.FoundationModuleMode) {
            jsonObject.put("school_id", PPUConstants.foundation_school_id);
            jsonObject.put("section_id", PPUConstants.foundation_section_id);
            jsonObject.put("section_name", PPUConstants.foundation_section_name);
        }
        jsonObject.put("session_id", sessionId);
        jsonObject.put("action", "get_video_call_status");
        jsonObject.put("checksum", createCheckSumSessionForSessionStatus());
        return jsonObject.toString();
    }

    /**
     * An MD5 of the colon-joined user id, master class id, PPUConstants.SALT_EMSCC_DASHBOARD and a
     * fixed suffix, all upper-cased first. For example, user "u1" and class "m9" hash "U1:M9:"
     * followed by the upper-cased salt and suffix. The server presumably recomputes the same
     * string, so the order of the parts matters.
     */
    private String createCheckSumSessionForDoubtSession(String doubtMasterClassId) {
        String std = user_id + ":" + doubtMasterClassId + ":" + PPUConstants.SALT_EMSCC_DASHBOARD
                + ":CHECKSUM_SALT_PLACEHOLDER";
        return WebUtils.getMD5EncryptedString(std.toUpperCase());
    }

    /**
     * The hashed string joins the user id, "2", the board id, the class id,
     * "get_video_call_status", the salt and the suffix, in that order, upper-cased before MD5.
     * These are the same literal values placed in the status request body.
     */
    private String createCheckSumSessionForSessionStatus() {
        String std = user_id + ":" + "2" + ":" + board_id + ":" + class_id + ":" + "get_video_call_status" + ":"
                + PPUConstants.SALT_EMSCC_DASHBOARD
                + ":CHECKSUM_SALT_PLACEHOLDER";
        return WebUtils.getMD5EncryptedString(std.toUpperCase());
    }

    /**
     * this calling is done by post Privitia session and MS both  session
     *
     * @param masterId
     */
    private void hitAPIPrivitiaSessionWebView(String masterId, String presenter_url, String api_type) {
        // A single request that returns the attendee URL directly, with no status check. The
        // response's master_class_id is read but not used to open anything. The join uses the last
        // attendee_url in attendee_list that comes with an attendee_id.
        new GetDataFromPostAPI(context, PPUConstants.WEEKLY_TEST_URL_V2, new GetDataFromPostAPIListener() {

            @Override
            public String returnJSONStringToPost() {
                String j = "";
                try {
                    j = createPostDataForPrivitiaSession(masterId, presenter_url, api_type);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return j;
            }

            @Override
            public void onPostExecute(String result) {
                String attenderId;
                String attenderUrl = "";
                String master_class_id = "";
                try {
                    JSONObject jb = new JSONObject(result);
                    master_class_id = jb.optString("master_class_id");
                    if (jb.has("attendee_list")) {
                        JSONArray jsonArray = jb.optJSONArray("attendee_list");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                            if (jsonObject1 != null && jsonObject1.has("attendee_id")) {
                                attenderId = jsonObject1.optString("attendee_id");
                                attenderUrl = jsonObject1.optString("attendee_url");
                            }

                        }


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                live_master_id = masterId;
                if (!attenderUrl.isEmpty()) {
                    OpenSessionsLiveInBrowser(attenderUrl);
                }
            }
        }, true);

    }

    /**
     * The request body for action "add_privitia_user". api_type is "1" or "2" depending on the
     * video source, and platform is fixed at "android". The checksum reuses the attendee checksum
     * built over the user id and master class id.
     */
    private String createPostDataForPrivitiaSession(String masterClassId, String presenter_url, String api_type) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("student_id", user_id);
        jsonObject.put("student_name", user_name);
        jsonObject.put("master_class_id", masterClassId);
        jsonObject.put("presenter_url", presenter_url);
        jsonObject.put("action", "add_privitia_user");
        if (ModuleMode == PPUConstants.SchoolAtHomeModuleMode) {
            jsonObject.put("section_id", PPUConstants.school_at_home_section_id);
            jsonObject.put("section_name", PPUConstants.school_at_home_section_name);
        }else if (ModuleMode == PPUConstants.GoToSchoolModuleMode) {
            jsonObject.put("section_id", PPUConstants.Section_id);
            jsonObject.put("section_name", PPUConstants.Student_section);
        }else if (ModuleMode == PPUConstants.FoundationModuleMode) {
            jsonObject.put("section_id", PPUConstants.foundation_section_id);
            jsonObject.put("section_name", PPUConstants.foundation_section_name);
        }
        jsonObject.put("board_id", board_id);
        jsonObject.put("class_id", class_id);
        jsonObject.put("api_type", api_type);

        jsonObject.put("platform", "android");
        jsonObject.put("checksum", createCheckSumSessionForDoubtSession(masterClassId));
        return jsonObject.toString();
    }

    /**
     * In GoToSchool mode a denied access shows nothing. In the other modes the listener, when one
     * was given, is asked to show its dialog for this module mode.
     */
    private void showAccessExpirePop() {
        if (ModuleMode != PPUConstants.GoToSchoolModuleMode) {
            if (dialogInterface != null) {
                dialogInterface.display_dialog(true, ModuleMode);
            }
        }
    }

    /**
     * Only a non-empty lecture path opens the player. The path becomes the intent data, and the
     * session id fills the service extras. The Singleton fields are set before startActivity; the
     * subject name comes from the session and video_postion is the tapped adapter position.
     */
    private void redirectToPlayer(OnlineClass anim, int video_postion) {
        if (anim.getLecture_path() != null && !anim.getLecture_path().isEmpty()) {
            String filePath = anim.getLecture_path();
            if (filePath != null && !filePath.isEmpty()) {
                Intent intent = new Intent(context, VideoPlayerForDetailWithoutControl.class);
                intent.setData(Uri.parse(filePath)).putExtra("content_id", 3).putExtra("content_id", anim.getSession_id()).
                        putExtra("which_screen_lpt", "new_learn_flow").
                        putExtra("icon_color", "");
                intent.putExtra("start_time", anim.getSession_date_time());
                intent.putExtra("service_id", anim.getSession_id());
                intent.putExtra("anim_service_id", anim.getSession_id());
                intent.putExtra("content_type", 3);

                Singleton.getInstance().video_chapter_name = "";
                Singleton.getInstance().video_postion = video_postion;
                Singleton.getInstance().video_subject_name = "";
                Singleton.getInstance().is_recent_watched_update = true;
                Singleton.getInstance().chapter_id = "";
                Singleton.getInstance().service_name = "Animation";
                Singleton.getInstance().subject_name = anim.getSubject_name();
                Singleton.getInstance().chapter_name = "";
                context.startActivity(intent);
            }
        }
    }

    /**
     * When Util.checkWebGatePermission(554, ...) passes, the in-app call activity receives the
     * server's student URL, domain and room. Otherwise a join URL is built for the browser from
     * the domain, room, user id and name, and an MD5 token.
     */
    private void reDirectToElecton(String domain_url, String url, String room_id) {

        Log.e("EM", "Inhouse url In APP " + url);
        if (Util.checkWebGatePermission(554, "DayWiseSchedulesAdapter")) {
            Log.e("EM", "Inhouse url In APP " + url);
            Intent intent = new Intent(context, SmaVideoCallActivity.class);
            intent.putExtra("schedule_url", url);
            intent.putExtra("domain_url", domain_url);
            intent.putExtra("room_id", room_id);
            context.startActivity(intent);
        } else {
            Log.e("EM", "Inhouse Domain url  From server " + domain_url);

            // The token is the MD5 of user id + a fixed infix + room id, not upper-cased. For
            // example, user "u1" in room "r7" hashes "u1", then the infix, then "r7".
            String url_check = user_id + "_examplecorp_student_" + room_id;
            String md5EncryptedPassword = WebUtils
                    .getMD5EncryptedString(url_check);
            Log.e("EM", "1007 url_check " + url_check);
            url = domain_url + "/setdata/" + room_id + "/" + user_id + "/" + "student"
                    + "/" + user_name + "/" + "schedule_from" + "/" + md5EncryptedPassword
                    + "/" + "Noimage" + "/" + "android";

            Log.e("EM", "Inhouse url Browser " + url);
            // Only spaces are encoded, as %20, so a user name such as "A B" becomes "A%20B". Any
            // other reserved character in the name stays as it is.
            String sessionJoinURLReplacedString = url.replaceAll(" ", "%20").trim();
            Log.e("EM", "Inhouse url Browser trimed" + sessionJoinURLReplacedString);
            OpenSessionsLiveInBrowser(sessionJoinURLReplacedString);
        }
    }

    /**
     * Shows the Teams login and password from PPUConstants, and a tap on either copies it to the
     * clipboard. With a non-empty class id the checkbox is shown, and the button sends the
     * api_type "2" join request for that class and presenter URL. With an empty id the button only
     * closes the dialog.
     */
    private void showMocrosoftCredentialDialog(String class_id,String presenterUrl) {
        final Dialog dialog = new Dialog(context, R.style.DialogThemeNew);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.show_microsoft_dialog);
        TextView tvloginId = (TextView) dialog.findViewById(R.id.tvloginId);
        TextView tvPassword = (TextView) dialog.findViewById(R.id.tvPassword);
        tvloginId.setText(PPUConstants.school_go_to_school_teamsUsernmae + " ");
        tvPassword.setText(PPUConstants.school_go_to_school_teamsPassword + " ");
        CheckBox checkBox = dialog.findViewById(R.id.checkBox);
        TextView tvCredential = (TextView) dialog.findViewById(R.id.tvCredential);
        TextView tvAbout = (TextView) dialog.findViewById(R.id.tvAbout);
        TextView tvDesc = (TextView) dialog.findViewById(R.id.tvDesc);
        TextView tvloginId2 = (TextView) dialog.findViewById(R.id.tvloginId2);
        TextView tvPassword2 = (TextView) dialog.findViewById(R.id.tvPassword2);
        TextView textForEdu = (TextView) dialog.findViewById(R.id.textForEdu);

        if (class_id.equalsIgnoreCase("")) {
            checkBox.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.VISIBLE);
        }

        tvloginId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String TextToCopy = PPUConstants.school_go_to_school_teamsUsernmae;
                if (!TextToCopy.isEmpty()) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("key", TextToCopy);
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(clip);
                    }
                    Toast.makeText(context.getApplicationContext(), "Copied", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context.getApplicationContext(), "No text to be copied", Toast.LENGTH_SHORT).show();
                }
            }
        });

        tvPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String TextToCopy = PPUConstants.school_go_to_school_teamsPassword;
                if (!TextToCopy.isEmpty()) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("key", TextToCopy);
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(clip);
                    }
                    Toast.makeText(context.getApplicationContext(), "Copied", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context.getApplicationContext(), "No text to be copied", Toast.LENGTH_SHORT).show();
                }
            }
        });

        GenericFontManager.setFontFamily(context, tvCredential, 3);
        GenericFontManager.setFontFamily(context, tvAbout, 2);
        GenericFontManager.setFontFamily(context, tvDesc, 3);
        GenericFontManager.setFontFamily(context, tvloginId2, 1);
        GenericFontManager.setFontFamily(context, tvPassword2, 1);
        GenericFontManager.setFontFamily(context, textForEdu, 3);
        GenericFontManager.setFontFamily(context, checkBox, 2);

        textForEdu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (class_id.equalsIgnoreCase("")) {
                    dialog.dismiss();
                } else {
                    // When the box is checked, "ms_instruct" is stored as true before the join.
                    // Later joins then skip this dialog, and cards show the credential icon. Both
                    // branches send the same request.
                    if (checkBox.isChecked()) {
                        editor.putBoolean("ms_instruct", true);
                        editor.apply();
                        hitAPIPrivitiaSessionWebView(class_id, presenterUrl, "2");
                    } else {
                        hitAPIPrivitiaSessionWebView(class_id, presenterUrl, "2");
                    }
                    dialog.dismiss();
                }
            }
        });

        // The saved checkbox state defaults to true when missing. It is applied before the
        // listener below is attached, so restoring it does not set isclick or write the preference
        // again.
        if (isclick) {
            boolean getCheckboxStatus = PreferenceManager.getDefaultSharedPreferences(context)
                    .getBoolean("microsoftCheckBox", true);
            checkBox.setChecked(getCheckboxStatus);
        }

        // Every change is saved at once with commit, under "microsoftCheckBox" in the default
        // shared preferences. This is separate from the "ms_instruct" flag, which is set only when
        // the button is pressed.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean ischecked) {
                isclick = true;
                if (ischecked) {
                    PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("microsoftCheckBox", true).commit();
                } else {
                    PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("microsoftCheckBox", false).commit();

                }
            }
        });

        // Any exception from show is printed, and the dialog then does not appear.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
