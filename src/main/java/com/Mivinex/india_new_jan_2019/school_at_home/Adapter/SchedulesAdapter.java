/*
 * Lists a day's lectures as cards showing the subject name, a "start - end" time line and a
 * colored side indicator. The indicator color comes from CalendarUtil using the 1-based row
 * position. scheduleStatus, fixed per adapter, sets the card background: 1 gives grey, 2 gives the
 * indicator's own color, and any other value leaves the layout's background.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.CalendarUtil;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.LectureData;
import com.com.em.managers.GenericFontManager;

import java.util.List;

public class SchedulesAdapter extends RecyclerView.Adapter<SchedulesAdapter.MyViewHolder> {

    private Context context;
    private List<LectureData> lectureDataList;
    private int scheduleStatus;

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvItem, tvLectureDuration;
        View viewSubjectIndicator;
        CardView cvSchedules;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvItem = itemView.findViewById(R.id.tvItem);
            tvLectureDuration = itemView.findViewById(R.id.tvLectureDuration);
            viewSubjectIndicator = itemView.findViewById(R.id.viewSubjectIndicator);
            cvSchedules = itemView.findViewById(R.id.cvSchedules);
            // A TextView must be selected for marquee text to scroll, if its layout uses marquee
            // ellipsizing.
            tvItem.setSelected(true);

            GenericFontManager.setFontFamily(context, tvLectureDuration, 3);
            GenericFontManager.setFontFamily(context, tvItem, 3);
        }
    }

    public SchedulesAdapter(Context context, List<LectureData> lectureDataList, int scheduleStatus) {
        this.context = context;
        this.lectureDataList = lectureDataList;
        this.scheduleStatus = scheduleStatus;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_schedules, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Any failure while binding, such as a color string Color.parseColor cannot read, is
        // printed, and the rest of that row is left as it was.
        try {
            LectureData lectureData = lectureDataList.get(position);
            holder.tvLectureDuration.setText(lectureData.getStartTime() + " - " + lectureData.getEndTime());
            holder.tvItem.setText(lectureData.getSubjectName());
            // CalendarUtil.getColorCode gets position + 1, so the first row (position 0) uses code
            // 1 and the third row uses code 3.
            holder.viewSubjectIndicator.setBackgroundColor(Color.parseColor(
                    CalendarUtil.getColorCode(position + 1)));
            // Since scheduleStatus is the same for every row, each recycled card gets the same
            // branch, so no reset is needed for other values.
            if (scheduleStatus == 1) {
                holder.cvSchedules.setCardBackgroundColor(Color.parseColor("#e7e7e7"));
            }
            else if (scheduleStatus == 2) {
                holder.cvSchedules.setCardBackgroundColor(Color.parseColor(CalendarUtil.getColorCode(position + 1)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows.
        return lectureDataList != null && lectureDataList.size() > 0 ? lectureDataList.size() : 0;
    }
}
