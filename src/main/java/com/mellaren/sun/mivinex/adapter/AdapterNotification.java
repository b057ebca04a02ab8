/*
 * Shows notification records in a list, one row per item, with HTML-decoded text and "Schedule
 * for" followed by the created date. Row views and the bound position are cached in a Holder kept
 * as the row's tag. Clicks are passed to OnNotificationClickListener by position.
 */
package com.mellaren.sun.mivinex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mellaren.sun.mivinex.R;
import com.mellaren.sun.mivinex.metadata.SchProTestNotificationMetaData;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

public class AdapterNotification extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Kept by reference, so the caller's later changes show once notifyDataSetChanged is called.
     */
    private ArrayList<SchProTestNotificationMetaData> notificationMDArrayList;
    private OnNotificationClickListener listener;

    public AdapterNotification(Context context, ArrayList<SchProTestNotificationMetaData> notificationMDArrayList,
                               OnNotificationClickListener listener) {

        this.context = context;
        this.notificationMDArrayList = notificationMDArrayList;

        layoutInflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return notificationMDArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return notificationMDArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Holder holder;

        if (convertView == null) {

            holder = new Holder();

            // Inflated with no parent, so the root's layout params from the XML are not applied
            // and the list supplies defaults.
            convertView = layoutInflater.inflate(R.layout.row_notification, null);

            holder.txtNotificationName = (TextView) convertView
                    .findViewById(R.id.txtRowNotNotificationText);
            holder.txtNotificationScheduleDate = (TextView) convertView
                    .findViewById(R.id.txtRowNotScheduleOn);

            // Attached once, at inflation. It reports the position held by the row's holder,
            // which is updated each time the row is bound.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    listener.onNotificationClick(((Holder) v.getTag()).position);

                }
            });

            convertView.setTag(holder);

        } else {

            holder = (Holder) convertView.getTag();
        }

        // Set on both new and recycled rows before binding, because the click listener reads it at
        // click time.
        holder.position = position;

        try {
            SchProTestNotificationMetaData notificationMD = notificationMDArrayList
                    .get(position);

            String notificationText = notificationMD.getNotificationText();

            // Entities are decoded first. Any literal "&nbsp" left over (without ';') is then
            // replaced with "&".
            notificationText = StringEscapeUtils.unescapeHtml4(notificationText);
            notificationText = StringUtils.replaceEach(notificationText,
                    new String[]{"&nbsp"}, new String[]{"&"});

            holder.txtNotificationName.setText(notificationText);
            // Shows the created date as returned, with no formatting.
            holder.txtNotificationScheduleDate.setText("Schedule for "
                    + notificationMD.getCreatedDate());

        } catch (Exception e) {
            // Any exception while binding is printed, and the row is returned with whatever text
            // it held before.
            e.printStackTrace();
        }

        return convertView;
    }

    class Holder {

        TextView txtNotificationName, txtNotificationScheduleDate;
        int position;

    }

    /**
     * Receives the adapter position of the clicked row, an index into the list given to the
     * constructor.
     */
    public interface OnNotificationClickListener {

        public void onNotificationClick(int position);
    }

}
