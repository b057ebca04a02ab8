/*
 * Lists note records in a RecyclerView. The header shows the subject with the chapter or topic,
 * and the footer shows the creation timestamp rewritten as "date at time" in 12-hour form. The row
 * at the constructor's posData gets a grey background and every other row a white one. A row
 * slides in from the left only when its position is higher than any position animated before.
 */
package com.com.em.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.NotesDetailsBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.ViewHolder> {
    private int lastPosition = -1;
    private ArrayList<NotesDetailsBean> al_BoardClassBean;
    private Context context;
    private GlobalAppClass appLevel;
    /**
     * Position of the row to highlight; it is fixed at construction.
     */
    private int posData = 0;

    public NoteAdapter(ArrayList<NotesDetailsBean> al_BoardClassBean, Context context, int posData) {
        this.al_BoardClassBean = al_BoardClassBean;
        this.context = context;
        appLevel = GlobalAppClass.getInstance();
        this.posData = posData;

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtHeader, txtFooter;
        public LinearLayout row_container;

        public ViewHolder(View v) {
            super(v);
            txtHeader = (TextView) v.findViewById(R.id.txt_note_header);
            txtFooter = (TextView) v.findViewById(R.id.txt_note_date);

            row_container = (LinearLayout) itemView.findViewById(R.id.rel_class_row);
        }
    }

    @Override
    public int getItemCount() {
        try {
            return al_BoardClassBean.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final NotesDetailsBean board_Class = al_BoardClassBean.get(position);

        holder.txtHeader.setText(board_Class.getSubjectName() + ": " + board_Class.getChapteORTopicName());
        try {
            // The timestamp is expected as a date and a time separated by a space; for example
            // "<date> 14:05:00" becomes "<date> at 2:05pm". With no space, index 1 throws and the
            // catch shows the raw string instead.
            String[] createDateArr = board_Class.getCreatedate().split(" ");
            holder.txtFooter.setText(createDateArr[0] + " at " + get12HourFormate(createDateArr[1]));
        } catch (Exception e) {
            holder.txtFooter.setText(board_Class.getCreatedate());
        }

        // Both branches set a colour because rows are recycled; without the white branch, a reused
        // row would keep the grey highlight.
        if (posData == position) {
            holder.row_container.setBackgroundColor(Color.parseColor("#E1E5E6"));
        } else {
            holder.row_container.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        setAnimation(holder.row_container, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.note_details_row, parent, false);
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

    /**
     * Parses a 24-hour "HH:mm:ss" value and formats it as "h:mma" in lower case, so in an English
     * locale "14:05:00" gives "2:05pm" and "00:30:00" gives "12:30am". Input that cannot be parsed
     * gives an empty string.
     */
    public String get12HourFormate(String time) {
        try {
            final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            final Date dateObj = sdf.parse(time);
            return new SimpleDateFormat("h:mma").format(dateObj).toLowerCase();
        } catch (final Exception e) {
        }
        return "";

    }
}
