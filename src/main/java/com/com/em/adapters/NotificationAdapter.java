/*
 * Shows stored notifications in a RecyclerView, each as HTML-derived text followed by its created
 * date, with a close icon. Tapping close deletes that notification from one of two local data
 * sources chosen by Utility.Osname(). It then sends a local "notification-received" broadcast with
 * ACTION 0 and finally calls back into the constructor's context, which has to implement
 * onNotificationUpdated. The adapter does not remove the entry from its own list; the broadcast
 * receivers and the callback receive the change.
 */
package com.com.em.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.mellaren.sun.mivinex.db.CommentsDataSource;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.metadata.SchProTestNotificationMetaData;
import com.mellaren.sun.mivinex.utility.Utility;
import com.com.em.emannotate.onNotificationUpdated;
import com.com.em.util.LogEm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    private int lastPosition = -1;
    private ArrayList<SchProTestNotificationMetaData> al_notification_list;
    private Context context;
    private GlobalAppClass appLevel;
    private onNotificationUpdated notificationUpdated;

    public NotificationAdapter(ArrayList<SchProTestNotificationMetaData> al_notification_list, Context context) {
        this.al_notification_list = al_notification_list;
        this.context = context;
        // The context is cast here, so a Context that does not implement onNotificationUpdated
        // throws ClassCastException when the adapter is constructed.
        notificationUpdated = (onNotificationUpdated) context;
        appLevel = GlobalAppClass.getInstance();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtHeader;
        public ImageView img_close;

        public ViewHolder(View v) {
            super(v);
            txtHeader = (TextView) v.findViewById(R.id.txt_notification);
            img_close = (ImageView) v.findViewById(R.id.img_close);
        }
    }

    @Override
    public int getItemCount() {
        try {
            return al_notification_list.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SchProTestNotificationMetaData notification = al_notification_list.get(position);
        String notificationString = notification.getNotificationText();
        String createdDate = formatDate(notification.getCreatedDate());

        // Html.fromHtml returns a Spanned, but concatenating it into a String keeps only the text
        // and drops any styling.
        holder.txtHeader.setText(Html.fromHtml(notificationString) + " - (" + createdDate + ")");
        // A new listener is made on each bind and captures this row's notification object, so a
        // tap deletes the record now shown in the row even after recycling.
        holder.img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogEm.e("EM", "Notification ID::::" + notification.getNotificationUuid());
                updateNotificationStatus(notification.getNotificationUuid());

                // The broadcast is sent after the delete, so receivers that read the store no
                // longer find the record.
                Intent inten = new Intent("notification-received");
                inten.putExtra("ACTION", 0);
                LocalBroadcastManager.getInstance(context).sendBroadcast(inten);
                notificationUpdated.onNotificationUpdated();
            }
        });
    }

    private void updateNotificationStatus(String notification_id) {
        // A return value of 1 from Osname() selects LoliPopCommentDataSource, and any other value
        // selects CommentsDataSource; both delete by the notification's uuid.
        if (1 == Utility.Osname()) {
            new LoliPopCommentDataSource(context).deleteNotification(notification_id);
        } else {
            new CommentsDataSource(context).deleteNotification(notification_id);
        }

    }

    /**
     * Parses the leading "yyyy-MM-dd" date and splits the time elapsed since then into days,
     * hours, minutes and seconds, which go only to the log and standard output. The returned value
     * is the input string unchanged, and a parse failure just prints the stack trace.
     */
    private String formatDate(String createdDate) {
        LogEm.e("EM", "created Date original :" + createdDate);

        // parse(String) reads from the start of the text and need not consume all of it, so any
        // time part after the date is ignored.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date startDate = format.parse(createdDate);
            LogEm.e("EM", "created Date :" + startDate);
            LogEm.e("EM", "created Date Millis :" + startDate.getTime());
            LogEm.e("EM", "Difference :" + (System.currentTimeMillis() - startDate.getTime()));

            System.out.println("startDate : " + startDate);

            // The parsed date is midnight in the device's time zone, so the difference includes
            // the hours elapsed today.
            long different = System.currentTimeMillis() - startDate.getTime();

            long secondsInMilli = 1000;
            long minutesInMilli = secondsInMilli * 60;
            long hoursInMilli = minutesInMilli * 60;
            long daysInMilli = hoursInMilli * 24;

            // Each unit is taken by division and the remainder is passed down; for example,
            // 90,061,000 ms gives 1 day and leaves 3,661,000 ms, which gives 1 hour, 1 minute and
            // 1 second.
            long elapsedDays = different / daysInMilli;
            different = different % daysInMilli;

            long elapsedHours = different / hoursInMilli;
            different = different % hoursInMilli;

            long elapsedMinutes = different / minutesInMilli;
            different = different % minutesInMilli;

            long elapsedSeconds = different / secondsInMilli;

            System.out.printf(
                    "%d days, %d hours, %d minutes, %d seconds%n",
                    elapsedDays,
                    elapsedHours, elapsedMinutes, elapsedSeconds);
            LogEm.e("EM", "Difference::::::Days : " + elapsedDays + " Hours : " + elapsedHours + "  Mins::" + elapsedMinutes + " Seconds " + elapsedSeconds);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return createdDate;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the list itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_notification_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
}
