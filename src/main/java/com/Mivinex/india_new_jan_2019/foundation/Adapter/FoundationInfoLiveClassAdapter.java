/*
 * Shows class sessions as rows with subject, title, a faculty line and a countdown, and routes
 * taps on a row by module mode. On each bind it parses the session start and the server's current
 * time, works out how far away the start is, and hands that to showSessionTimer, which picks a
 * tick interval and starts a SessionCounterDown kept in the holder. Each holder keeps at most one
 * such timer, and cancelTimer stops it before rebinding and when the view is recycled. The session
 * length in tillDuration and the tick length in intervalTimer are adapter fields shared by all
 * rows, so they hold the values from the most recent bind.
 */
package com.Mivinex.india_new_jan_2019.foundation.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.india_new_jan_2019.foundation.FoundationCouseBatchActivity;
import com.Mivinex.india_new_jan_2019.foundation.Model.FoundationInfoLiveClasses;
import com.Mivinex.india_new_jan_2019.school_at_home.Dialog_Sheet.BatchSwitchConfirmationDialog;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogCallbackListener;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class FoundationInfoLiveClassAdapter extends RecyclerView.Adapter<FoundationInfoLiveClassAdapter.InfoLiveClassViewHolder> {

    private Context context;
    private ArrayList<FoundationInfoLiveClasses> liveclasslist;
    /**
     * Tick length in milliseconds for the next countdown. showSessionTimer overwrites it, and it
     * keeps its earlier value when none of the cases there match.
     */
    private long intervalTimer = 1000;
    /**
     * Session length in milliseconds, set from the row being bound; for example a duration of "45"
     * gives 45 * 60 * 1000 = 2,700,000.
     */
    private long tillDuration = 0;
    private int batchForCase = 0;
    /**
     * Preferences handed to the analytics logging call when a row is tapped.
     */
    private SharedPreferences pref;

    public FoundationInfoLiveClassAdapter(Context context, ArrayList<FoundationInfoLiveClasses> liveclasslist, int batchForCase) {
        this.context = context;
        this.liveclasslist = liveclasslist;
        this.batchForCase = batchForCase;
        // Preferences are fetched once here and reused for every tap.
        pref = SharedPrefrences.getPreferences(context);
    }

    @Override
    public InfoLiveClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_foundation_dummy_live_class, parent, false);
        return new InfoLiveClassViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InfoLiveClassViewHolder holder, int position) {
        // Stops the timer left over from the row this holder showed before, so its ticks cannot
        // overwrite the new row's time text.
        cancelTimer(holder);
        if (this.batchForCase == PPUConstants.BridgeCourseModuleMode) {
            holder.txt_foundation_dummy_info.setTextColor(Color.parseColor("#B361BF"));
        } else {
            holder.txt_foundation_dummy_info.setTextColor(Color.parseColor("#FD8100"));
        }
        holder.txt_foundation_dummy_subject.setText(liveclasslist.get(position).getSubject_name());
        holder.txt_foundation_dummy_title.setText(liveclasslist.get(position).getSession_title());
        // The text is rendered as HTML so that only the label before the colon is bold.
        String info =  "<b>" + Constants.by + "</b>: " + liveclasslist.get(position).getSession_faculty_name();
        holder.txt_foundation_dummy_faculty.setText(Html.fromHtml(info));
        long startDate = 0;
        long endDate = 0;
        // Without a duration no timer is set up and the time text is left as it was. The duration
        // must parse as a whole number of minutes, because Integer.parseInt throws otherwise.
        if (null != liveclasslist.get(position).getSession_duration()) {
            tillDuration = (Integer.parseInt(liveclasslist.get(position).getSession_duration()) * 60) * 1000;
            try {
                startDate = dateToMillis(liveclasslist.get(position).getSession_date_time());
                endDate = dateToMillis(liveclasslist.get(position).getCurrent_server_time());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Start plus duration is the session end. While the end is still ahead of server time,
            // the result is start minus server time: positive before the start and negative once
            // live. For example, a start 10 min ahead gives 600,000, and a start 5 min ago gives
            // -300,000. After the end the result is 0 and no timer is started.
            long totalDateTime = tillDuration + startDate;
            long remMillisecondstimes;
            if (totalDateTime > endDate) {
                remMillisecondstimes = startDate - endDate;
            } else {
                remMillisecondstimes = 0;
            }
            // At this point remMillisecondstimes may be negative, which showSessionTimer treats as
            // a session already live.
            if (totalDateTime > endDate) {
                showSessionTimer(remMillisecondstimes, holder, liveclasslist.get(position));
            } else {
                // The session has ended, so the countdown text is cleared.
                holder.txt_foundation_dummy_time.setText("");
            }
        }
        holder.linear_live_class_found.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In foundation and school-at-home modes, a user who already has both an enrolled
                // class id and an enrolled board id gets the confirmation dialog, whose callback
                // opens the buy screen. Otherwise an analytics event is logged and the batch
                // screen opens as a demo with section and batch ids of "0".
                if (batchForCase == PPUConstants.FoundationModuleMode) {
                    if ((null != PPUConstants.foundation_enrolled_class_id && !PPUConstants.foundation_enrolled_class_id.isEmpty()) && (null != PPUConstants.foundation_enrolled_board_id && !PPUConstants.foundation_enrolled_board_id.isEmpty())) {
                        new BatchSwitchConfirmationDialog().showAlreadyAcessFreeTrailDialog(context, PPUConstants.foundation_enrolled_class_name, 1, new DialogCallbackListener() {
                            @Override
                            public void proceedtobuy(Boolean proceed) {
                                Intent intent = new Intent(context, Buy_Pager.class);
                                context.startActivity(intent);
                            }
                        });
                    } else {
                        UtilCommon.logFireBaseEvents(context, pref, "foundation_tile_clicked", "", "", "");
                        // The transition call after startActivity casts the context, so this
                        // adapter must be given an Activity as its context.
                        Intent intent = new Intent(context,FoundationCouseBatchActivity.class);
                        intent.putExtra("section_id","0");
                        intent.putExtra("batch_id","0");
                        intent.putExtra("batchForCase",batchForCase);
                        intent.putExtra("batchType","demo");
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    }
                } else if (batchForCase == PPUConstants.SchoolAtHomeModuleMode) {
                    if ((null != PPUConstants.school_at_home_enrolled_class_id && !PPUConstants.school_at_home_enrolled_class_id.isEmpty()) && (null != PPUConstants.school_at_home_enrolled_board_id && !PPUConstants.school_at_home_enrolled_board_id.isEmpty())) {
                        new BatchSwitchConfirmationDialog().showAlreadyAcessFreeTrailDialog(context, PPUConstants.school_at_home_enrolled_class_name, 0, new DialogCallbackListener() {
                            @Override
                            public void proceedtobuy(Boolean proceed) {
                                Intent intent = new Intent(context, Buy_Pager.class);
                                context.startActivity(intent);
                            }
                        });
                    } else {
                        UtilCommon.logFireBaseEvents(context, pref, "school_at_home_click_upcoming_classes", "", "", "");
                        Intent intent = new Intent(context,FoundationCouseBatchActivity.class);
                        intent.putExtra("section_id","0");
                        intent.putExtra("batch_id","0");
                        intent.putExtra("batchForCase",batchForCase);
                        intent.putExtra("batchType","demo");
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    }
                } else if (batchForCase == PPUConstants.BridgeCourseModuleMode) {
                }
            }
        });
    }

    @Override
    public void onViewRecycled(InfoLiveClassViewHolder holder) {
        super.onViewRecycled(holder);
        // Stops the countdown when the view is recycled so it does not keep writing into a holder
        // that will be rebound.
        cancelTimer(holder);
    }

    private void cancelTimer(InfoLiveClassViewHolder holder) {
        // Setting the field to null lets a later call see that nothing is left to cancel.
        if (null != holder.timer) {
            holder.timer.cancel();
            holder.timer = null;
        }
    }

    @Override
    public int getItemCount() {
        return (null != liveclasslist && liveclasslist.size() > 0) ? liveclasslist.size() : 0;
    }

    class InfoLiveClassViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_foundation_dummy_subject;
        private TextView txt_foundation_dummy_title;
        private TextView txt_foundation_dummy_time;
        private TextView txt_foundation_dummy_faculty;
        private TextView txt_foundation_dummy_info;
        private LinearLayout linear_live_class_found;
        private CountDownTimer timer;

        private InfoLiveClassViewHolder(View view) {
            super(view);
            txt_foundation_dummy_subject = (TextView) view.findViewById(R.id.txt_foundation_dummy_subject);
            txt_foundation_dummy_title = (TextView)view.findViewById(R.id.txt_foundation_dummy_title);
            txt_foundation_dummy_time = (TextView)view.findViewById(R.id.txt_foundation_dummy_time);
            txt_foundation_dummy_faculty = (TextView)view.findViewById(R.id.txt_foundation_dummy_faculty);
            txt_foundation_dummy_info = (TextView)view.findViewById(R.id.txt_foundation_dummy_info);
            linear_live_class_found = (LinearLayout) view.findViewById(R.id.linear_live_class_found);
            txt_foundation_dummy_time.setSelected(true);
            GenericFontManager.setFontFamily(context, txt_foundation_dummy_subject, 2);
            GenericFontManager.setFontFamily(context, txt_foundation_dummy_title, 3);
            GenericFontManager.setFontFamily(context, txt_foundation_dummy_time, 3);
            GenericFontManager.setFontFamily(context, txt_foundation_dummy_faculty, 3);
            GenericFontManager.setFontFamily(context, txt_foundation_dummy_info, 3);
        }
    }

    private void showSessionTimer(long timeLeft, InfoLiveClassViewHolder holder, FoundationInfoLiveClasses onlineClasses) {
        // Zero or negative time left means the session has started. The live label shows, and a
        // timer runs for the rest of the session, tillDuration + timeLeft; for example a 60 minute
        // session that began 5 minutes ago gives 3,600,000 - 300,000 = 3,300,000. This timer is
        // not stored in the holder, so cancelTimer does not stop it.
        if (0 >= timeLeft) {
            holder.txt_foundation_dummy_time.setText(Constants.live_cap);
            new CounterDownAfterCompleteTime(tillDuration + timeLeft).start();
            return;
        }
        long diff = timeLeftValue(timeLeft);
        String strTime = timeLeftString(timeLeft,onlineClasses.getSession_date_time());
        // The unit word in the formatted text picks the tick, and diff is the count from
        // timeLeftValue. With 2 or more hours left the countdown ticks hourly, and with 1 hour
        // left it ticks each minute. With 2 or more minutes left it ticks each minute, with 1
        // minute left each second, and seconds always tick each second.
        if(strTime.trim().contains(Constants.hour_txt)){
            if(2 <= diff){
                intervalTimer = 3600000;
            }
            if(1 == diff){
                intervalTimer = 60000;
            }
        }else if(strTime.trim().contains(Constants.minutes_txt)){
            if(2 <= diff){
                intervalTimer = 60000;
            }
            if(1 == diff){
                intervalTimer = 1000;
            }
        } else if(strTime.trim().contains(Constants.seconds_txt)){
            intervalTimer = 1000;
        }
        // Within this adapter intervalTimer only ever holds 1000, 60000 or 3600000, so every call
        // that reaches here starts a timer.
        if (0 != intervalTimer) {
            holder.timer = new SessionCounterDown(timeLeft, intervalTimer, holder, onlineClasses);
            holder.timer.start();
        }
    }

    private long dateToMillis(String date) throws ParseException {
        if (null != date && !date.isEmpty()) {
            // A new formatter is made on each call and reads the text as a 24-hour local time in
            // the device's default locale. Null or empty input returns 0 instead of throwing.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date d = simpleDateFormat.parse(date);
            return d.getTime();
        } else {
            return 0;
        }
    }

    private String timeLeftString(long timeLeft,String server_time) {
        return Util.changeTimeLeft(timeLeft,server_time);
    }

    /**
     * Returns the count in the largest unit whose value is still under 60, using integer division.
     * For example 45,000 ms gives 45 seconds, and 600,000 ms gives 10 minutes. 5,400,000 ms gives
     * 90 minutes, which is not under 60, so the result is 1 hour.
     */
    private long timeLeftValue(long timeLeft) {
        long diff;
        long Second = timeLeft / 1000;
        long Minute = Second / 60;
        long Hour = Minute / 60;
        if (60 > Second) {
            diff = Second;
        } else if (60 > Minute) {
            diff = Minute;
        } else {
            diff = Hour;
        }
        return diff;
    }

    /**
     * Countdown to the session start, tied to one holder and one session. Each tick rewrites the
     * time text with Util.changeTimeLeft's wording for the remaining milliseconds.
     */
    private class SessionCounterDown extends CountDownTimer {
        private InfoLiveClassViewHolder holder;
        private FoundationInfoLiveClasses onlineClasses;

        private SessionCounterDown(long millisInFuture, long countDownInterval, InfoLiveClassViewHolder holder, FoundationInfoLiveClasses onlineClasses) {
            super(millisInFuture, countDownInterval);
            this.holder = holder;
            this.onlineClasses = onlineClasses;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            holder.txt_foundation_dummy_time.setText(timeLeftString(millisUntilFinished,onlineClasses.getSession_date_time()));
        }

        @Override
        public void onFinish() {
            // When the start time arrives, the text switches to the live label and a timer for the
            // full session length begins.
            holder.txt_foundation_dummy_time.setText(Constants.live_cap);
            new CounterDownAfterCompleteTime(tillDuration).start();
        }
    }

    /**
     * Runs for a given span with a one-second tick; neither its tick nor its finish callback
     * changes any view.
     */
    private class CounterDownAfterCompleteTime extends CountDownTimer {

        CounterDownAfterCompleteTime(long millisInFuture) {
            super(millisInFuture, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
        }
    }

}
