/*
 * Binds each ReviseChapter in the list to a row that shows the chapter name, a two-slice ring
 * chart of its progress, and its ideal time and time taken scaled to seconds, minutes or hours. A
 * tap on the row stores the chapter and subject as the current selection, both in shared
 * preferences and in the global session bean. It then opens a chapter screen on tablets, or on
 * phones opens another screen and finishes the current one. The adapter keeps the list and subject
 * id it was built with and reads that list at bind time and again when a row is tapped.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.Easing;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.MPPointF;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PercentFormatter;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieChart;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieData;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieDataSet;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieEntry;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.ModelSubjectList;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.StringHandler;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter_tab;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
import com.Mivinex.indonesia.report.bean.weeklyreport.ReviseChapter;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class Revised_Weekly_Revised_Chapter_Adapter extends RecyclerView.Adapter<Revised_Weekly_Revised_Chapter_Adapter.MyViewHolder> {

    /**
     * Used for fonts, resources, preferences and starting activities. The phone branch of the
     * click casts it to Activity, so it must be an Activity for that path.
     */
    private Context mContext;
    List<ReviseChapter> albumList;
    /**
     * Passed through unchanged into the stored preferences and the session's subject details on
     * click.
     */
    private String subjectId="";
    

    /**
     * Caches each row's views once per inflated item so binding only sets content; recycled
     * holders keep whatever state the last bind left on them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView text;
        private LinearLayout comprehensive_skill_ll;
        private TextView idleTime;
        private TextView timeTaken;
        PieChart piechart_progress;
        private TextView txt_overallprogress;
        private TextView tvOverallProgress;
        private LinearLayout ll_main;
        private ImageView  call_lpt;

        public MyViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.text);
            idleTime = view.findViewById(R.id.idleTime);
            timeTaken = view.findViewById(R.id.timeTaken);
            piechart_progress = (PieChart) view.findViewById(R.id.piechart_progress);
            txt_overallprogress = (TextView) view.findViewById(R.id.txt_overallprogress);
            tvOverallProgress = (TextView) view.findViewById(R.id.tv_overall_progress);
            ll_main =  (LinearLayout)view.findViewById(R.id.ll_main);
            call_lpt =  (ImageView)view.findViewById(R.id.call_lpt);
            // Fonts are applied here, once per holder, not on every bind; this reads the outer
            // adapter's mContext, which the constructor has already set.
            GenericFontManager.setFontFamily(mContext, timeTaken, 3);
            GenericFontManager.setFontFamily(mContext, idleTime, 3);
            GenericFontManager.setFontFamily(mContext, text, 2);


        }
    }


    public Revised_Weekly_Revised_Chapter_Adapter(Context mContext, List<ReviseChapter> albumList,String subjectId) {
        this.mContext = mContext;
        this.albumList = albumList;
        this.subjectId = subjectId;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; parent is still
        // passed so the layout's own params are kept.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_weekly_report_rewise_chapter_sma, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Any exception during binding is printed, and the remaining steps are skipped. For
        // example, Float.parseFloat throws on a null or non-numeric progress, and the catch then
        // hides the chart, clears the texts and leaves the row with no click listener.
        try {
            holder.text.setText(albumList.get(position).getChapterName());



            //Piechart code starts here
            holder.piechart_progress.setUsePercentValues(true);
            // All chart settings are reapplied on every bind because a recycled holder may carry
            // settings from another row.
            holder.piechart_progress.getDescription().setEnabled(false);
            holder.piechart_progress.setExtraOffsets(5, 10, 5, 5);

            holder.piechart_progress.setDragDecelerationFrictionCoef(0.95f);

            holder.piechart_progress.setDrawCenterText(true);


            holder.piechart_progress.setDrawHoleEnabled(true);
            holder.piechart_progress.setHoleColor(Color.TRANSPARENT);

            holder.piechart_progress.setTransparentCircleColor(Color.GRAY);
            holder.piechart_progress.setTransparentCircleAlpha(110);


            // Hole and transparent circle are given the same radius, so the chart draws as a ring
            // around txt_overallprogress.
            holder.piechart_progress.setHoleRadius(90f);
            holder.piechart_progress.setTransparentCircleRadius(90f);


            holder.piechart_progress.setDrawCenterText(true);


            // The rotation angle depends on whether any tests exist; -90 and 270 name the same
            // direction.
            if (PPUConstants.TOTAL_TESTS > 0) {
                holder.piechart_progress.setRotationAngle(-90);
            } else {
                holder.piechart_progress.setRotationAngle(270);
            }

            // enable rotation of the chart by touch
            holder.piechart_progress.setRotationEnabled(true);
            holder.piechart_progress.setHighlightPerTapEnabled(true);

            // Rounds the progress string to a whole number for the label, e.g. "72.6" becomes "73"
            // and shows "73%".
            String num = String.format("%.0f", Float.parseFloat(albumList.get(position).getProgress()));
            holder.txt_overallprogress.setText(num+"%");

            ArrayList<PieEntry> entries = new ArrayList<>();

            // Two slices: the progress itself and what remains of 100, e.g. 73.0 and 27.0, so the
            // filled arc matches the percentage.
            entries.add(new PieEntry(Float.parseFloat(albumList.get(position).getProgress()), ""));
            entries.add(new PieEntry(100 - Float.parseFloat(albumList.get(position).getProgress()), ""));

            PieDataSet dataSet = new PieDataSet(entries, "");

            dataSet.setDrawIcons(false);

            dataSet.setSliceSpace(3f);
            dataSet.setIconsOffset(new MPPointF(0, 40));
            dataSet.setSelectionShift(5f);

            //adding colors
            ArrayList<Integer> colors = new ArrayList<>();

            // With tests, the progress slice is yellow and the remainder grey; otherwise only a
            // single grey colour is supplied for the whole chart.
            if (PPUConstants.TOTAL_TESTS > 0) {

                colors.add(Color.parseColor("#FBC72C"));
                colors.add(Color.parseColor("#BBBCB6"));
            } else {
                colors.add(mContext.getResources().getColor(R.color.colorGray));
            }
            dataSet.setColors(colors);

            PieData data = new PieData(dataSet);
            data.setValueFormatter(new PercentFormatter());
            // Slice values are not drawn on the chart; the rounded percentage appears in
            // txt_overallprogress instead.
            data.setDrawValues(false);
            holder.piechart_progress.setHoleColor(Color.TRANSPARENT);

            holder.piechart_progress.setData(data);

            // undo all highlights
            holder.piechart_progress.highlightValues(null);

            // invalidate forces a redraw with the new data on a recycled chart.
            holder.piechart_progress.invalidate();
            holder.piechart_progress.setVisibility(View.VISIBLE);
            holder.tvOverallProgress.setText(Constants.over_all_progress);


            // The 1400 ms animation replays on every bind, including when a row scrolls back into
            // view.
            holder.piechart_progress.animateY(1400, Easing.EaseInOutQuad);

            holder.piechart_progress.getLegend().setEnabled(false);

            holder.piechart_progress.setDrawEntryLabels(false);

            holder.piechart_progress.setEntryLabelColor(Color.BLACK);
            holder.piechart_progress.setEntryLabelTextSize(12f);
            //Piechart code ends here

            String ideal_time = albumList.get(position).getIdeal_time();
            String time_taken = albumList.get(position).getTime_taken();

            String ideal_time_unit = "";
            String time_taken_unit = "";

            // Both times start at 0, so a missing value falls into the seconds branch; the labels
            // below show "not applicable" for that case anyway.
            int ideal_timetaken_converted =0;
            int solutions_time_converted =0;

            if (!StringHandler.isStringEmptyOrNull(ideal_time)) {
                // The float is rounded through "%.0f" and then parsed as an int, e.g. "125.6"
                // becomes 126; a value too large for int throws and ends up in the catch.
                ideal_timetaken_converted = Integer.parseInt(String.format("%.0f", Float.parseFloat(ideal_time)));
            }

            // Picks the unit by size and divides with integer division, e.g. 45 stays "45 sec",
            // 125 becomes 2 min, and 4500 becomes 1 hours because the remainder is dropped.
            if (ideal_timetaken_converted < 60) {
                ideal_time_unit = Constants.sec;
            } else if (ideal_timetaken_converted >= 60 && ideal_timetaken_converted < 3600) {
                ideal_time_unit = Constants.min;
                ideal_timetaken_converted = ideal_timetaken_converted / 60;
            } else {
                ideal_time_unit = Constants.hours;
                ideal_timetaken_converted = ideal_timetaken_converted / 3600;
            }

            if (!StringHandler.isStringEmptyOrNull(time_taken)) {
                solutions_time_converted = Integer.parseInt(String.format("%.0f", Float.parseFloat(time_taken)));
            }

            // Same scaling as the ideal time, applied to the time taken.
            if (solutions_time_converted < 60) {
                time_taken_unit = Constants.sec;
            } else if (solutions_time_converted >= 60 && solutions_time_converted < 3600) {
                time_taken_unit = Constants.min;
                solutions_time_converted = solutions_time_converted / 60;
            } else {
                time_taken_unit = Constants.hours;
                solutions_time_converted = solutions_time_converted / 3600;
            }


            // Ideal time condition handling
            if (StringHandler.isStringEmptyOrNull(ideal_time)) {
                String idealTimeFormat = mContext.getResources().getString(R.string.ideal_time) + mContext.getResources().getString(R.string.string_not_applicable);
                holder.idleTime.setText(idealTimeFormat);
            } else {
                String idealTimeFormat = mContext.getResources().getString(R.string.ideal_time) + ideal_timetaken_converted + " " + ideal_time_unit;
                holder.idleTime.setText(idealTimeFormat);
            }


            // Time taken condition handling
            if (StringHandler.isStringEmptyOrNull(time_taken)) {
                String time_takenFormat = mContext.getResources().getString(R.string.total_time_taken) + mContext.getResources().getString(R.string.string_not_applicable);
                holder.timeTaken.setText(time_takenFormat);
            } else {
                String time_takenFormat = mContext.getResources().getString(R.string.total_time_taken) + solutions_time_converted + " " + time_taken_unit;
                holder.timeTaken.setText(time_takenFormat);
            }



            // The listener reads albumList at tap time using the position captured here.
            // Exceptions thrown inside it are outside the surrounding try and are not caught by
            // it.
            holder.ll_main.setOnClickListener(v -> {
                SharedPreferences.Editor edit = SharedPrefrences.setPreferences(mContext);
                edit.putString(PPUConstants.USER_CHAPTER_ID, albumList.get(position).getChapterId());
                edit.putString(PPUConstants.USER_CHAPTER_NAME, albumList.get(position).getChapterName());
                edit.putString(PPUConstants.USER_SUBJECT_ID, subjectId);

                // apply updates the in-memory preferences at once and writes them to disk in the
                // background.
                edit.apply();

                // The chapter id is stored both as the selected leaf node and as the selected
                // chapter.
                GlobalAppClass.studentObjSessionBean.setSelected_leaf_node_id(albumList.get(position).getChapterId());
                GlobalAppClass.studentObjSessionBean.setSelected_leaf_node_name(albumList.get(position).getChapterName());
                GlobalAppClass.studentObjSessionBean.setSelected_chapter_id(albumList.get(position).getChapterId());

                // Builds fresh subject details from the adapter's subjectId and the row's subject
                // name, replacing the session's previous selection.
                ModelSubjectList subjectDetails = new ModelSubjectList();
                subjectDetails.setSubject_id(""+subjectId);
                subjectDetails.setSubject_name(albumList.get(position).getSubject_name());

                GlobalAppClass.studentObjSessionBean.setSelected_subject_details(subjectDetails);

                if (Device_info.isTablet(mContext)) {
                    // Tablet path: opens the chapter screen and leaves the current activity
                    // running.
                    Intent intent = new Intent(mContext, Indo_Activity_Chapter_tab.class);
                    intent.putExtra("Img URL", "");
                    intent.putExtra("SUBJECT_NAME", albumList.get(position).getChapterName());
                    intent.putExtra("Video_count", "");
                    intent.putExtra("Img Color", mContext.getResources().getColor(R.color.colorPrimary));
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, Indo_Activity_LPT.class);
                    intent.putExtra("chapter_name_indo",albumList.get(position).getChapterName());
                    intent.putExtra("pager_position",0);
                    intent.putExtra("icon_color", mContext.getResources().getColor(R.color.colorPrimary));
                    intent.putExtra("lpt_status", "1,1,1");
                    // These shared statics are set before the phone screen starts, so that screen
                    // can read the chapter id and theme colour.
                    PPUConstants.serch_ChapterId  = albumList.get(position).getChapterId();
                    Singleton.getInstance().theme_color = mContext.getResources().getColor(R.color.colorPrimary);
                    mContext.startActivity(intent);
                    ((Activity)mContext).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    ((Activity) mContext).finish();
                }
            });
        }
        catch (Exception e) {
            e.printStackTrace();
            // Clears any listener left from an earlier bind, so a row that failed to bind cannot
            // open another row's chapter.
            holder.ll_main.setOnClickListener(null);
            holder.piechart_progress.setVisibility(View.INVISIBLE);
            holder.txt_overallprogress.setText("");
            holder.idleTime.setText("");
            holder.timeTaken.setText("");
        }


    }

    /**
     * Converts dp to pixels with the screen density and rounds, e.g. 8 dp at density 2.75 gives 22
     * px.
     */
    public int dpToPx(int dp) {
        float density = mContext.getResources().getDisplayMetrics().density;
        return Math.round((float) dp * density);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so nothing is shown.
        if (albumList != null) {
            return albumList.size();
        } else {
            return 0;
        }
    }
}
