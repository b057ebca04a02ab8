package com.Mivinex.Sysavan.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Models.Model_Notification;
import com.Mivinex.Sysavan.R;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;

/**
 * The user's notifications: title, text and date of each.
 */
public class Adapter_Notifaction extends RecyclerView.Adapter<Adapter_Notifaction.MyViewHolder> {
    private final Context context;
    private final ArrayList<Model_Notification> notifications;

    public Adapter_Notifaction(Context context, ArrayList<Model_Notification> notifications) {
        this.context = context;
        this.notifications = notifications;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_notification_name, txt_notification_text, txt_notification_date;

        MyViewHolder(View view) {
            super(view);
            txt_notification_name = view.findViewById(R.id.txt_notification_name);
            txt_notification_text = view.findViewById(R.id.txt_notification_text);
            txt_notification_date = view.findViewById(R.id.txt_notification_date);
            GenericFontManager.setFontFamily(context, txt_notification_name, 2);
            GenericFontManager.setFontFamily(context, txt_notification_text, 3);
            GenericFontManager.setFontFamily(context, txt_notification_date, 3);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Model_Notification notification = notifications.get(position);
        holder.txt_notification_name.setText(notification.getNotification_name());
        holder.txt_notification_text.setText(notification.getNotification_text());
        holder.txt_notification_date.setText(notification.getCreated_date());
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }
}
