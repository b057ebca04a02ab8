/*
 * Shows one row per revised chapter with a ring chart of its progress, the progress as a rounded
 * percentage, and the ideal and actual time in minutes. onCreateViewHolder inflates a row whose
 * holder caches the views and sets their font. onBindViewHolder configures the chart, builds its
 * two slices, formats the times and installs a click handler. A tap records the chapter and
 * subject in shared preferences and in the global session bean, then opens
 * Indo_Activity_Chapter_tab on tablets or Indo_Activity_LPT otherwise, finishing the current
 * Activity in the second case. The static PPUConstants.TOTAL_TESTS chooses the chart's colors and
 * start angle.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.DisplayMetrics;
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

public class Revised_Weekly_QuickRevised_Chapter_Adapter extends RecyclerView.Adapter<Revised_Weekly_QuickRevised_Chapter_Adapter.MyViewHolder> {
    private Context mContext;
    List<ReviseChapter> albumList;

    /**
     * An inner, non-static class, so its constructor can read the adapter's mContext to apply font
     * style 2 to the five text views once per holder rather than on every bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        PieChart piechart_progress;
        private TextView txt_overallprogress;
        private TextView tvOverallProgress, idleTime, timeTaken;
        private LinearLayout comprehensive_skill_ll;
        private ImageView call_lpt;
        private TextView text;

        public MyViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.text);
            idleTime = view.findViewById(R.id.idleTime);
            timeTaken = view.findViewById(R.id.timeTaken);
            piechart_progress = view.findViewById(R.id.piechart_progress);
            txt_overallprogress = view.findViewById(R.id.txt_overallprogress);
            tvOverallProgress = view.findViewById(R.id.tv_overall_progress);
            call_lpt = view.findViewById(R.id.call_lpt);
            GenericFontManager.setFontFamily(mContext, txt_overallprogress, 2);
            GenericFontManager.setFontFamily(mContext, tvOverallProgress, 2);
            GenericFontManager.setFontFamily(mContext, text, 2);
            GenericFontManager.setFontFamily(mContext, idleTime, 2);
            GenericFontManager.setFontFamily(mContext, timeTaken, 2);
        }
    }

    public Revised_Weekly_QuickRevised_Chapter_Adapter(Context mContext, List<ReviseChapter> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_weekly_report_rewise_chapter_sma1, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        try {

            holder.text.setText(albumList.get(position).getChapterName());


            // In percent mode slices are sized by their share of the total; the two slices built
            // below always sum to 100, so each share equals its raw value.
            holder.piechart_progress.setUsePercentValues(true);
            holder.piechart_progress.getDescription().setEnabled(false);
            holder.piechart_progress.setExtraOffsets(5, 10, 5, 5);
            holder.piechart_progress.setDragDecelerationFrictionCoef(0.95f);
            holder.piechart_progress.setDrawCenterText(true);
            holder.piechart_progress.setDrawHoleEnabled(true);
            holder.piechart_progress.setHoleColor(Color.TRANSPARENT);
            holder.piechart_progress.setTransparentCircleColor(Color.GRAY);
            holder.piechart_progress.setTransparentCircleAlpha(110);
            holder.piechart_progress.setHoleRadius(90);
            holder.piechart_progress.setTransparentCircleRadius(90);
            holder.piechart_progress.setDrawCenterText(true);
            if (PPUConstants.TOTAL_TESTS > 0) {
                holder.piechart_progress.setRotationAngle(-90);
            } else {
                holder.piechart_progress.setRotationAngle(270);
            }
            // enable rotation of the chart by touch
            holder.piechart_progress.setRotationEnabled(true);
            holder.piechart_progress.setHighlightPerTapEnabled(true);

            // %.0f rounds half up, so a progress of 66.6 is shown as 67%; a null or non-numeric
            // progress throws here and sends the bind to the catch block.
            String overallPrgs = (String.format("%.0f", Float.parseFloat(albumList.get(position).getProgress())));
            holder.txt_overallprogress.setText(overallPrgs + "%");

            ArrayList<PieEntry> values = new ArrayList<>();

            // The two slices are the progress and its remainder to 100, for example 66.6 and 33.4,
            // so the first slice's arc shows the completed share.
            values.add(new PieEntry(Float.parseFloat(albumList.get(position).getProgress()), ""));
            values.add(new PieEntry(100f - Float.parseFloat(albumList.get(position).getProgress()), ""));

            PieDataSet dataSet = new PieDataSet(values, "");
            dataSet.setDrawIcons(false);
            dataSet.setSliceSpace(3f);
            dataSet.setIconsOffset(new MPPointF(0, 40));
            dataSet.setSelectionShift(5f);

            ArrayList<Integer> colors = new ArrayList<>();

            // With tests present each slice is given its own color; otherwise a single gray
            // resource color is the only color supplied.
            if (PPUConstants.TOTAL_TESTS > 0) {
                colors.add(Color.parseColor("#FBC72C"));
                colors.add(Color.parseColor("#BBBCB6"));
            } else {
                colors.add(mContext.getResources().getColor(R.color.colorGray));
            }

            dataSet.setColors(colors);

            PieData data = new PieData(dataSet);
            data.setValueFormatter(new PercentFormatter());
            // A percent formatter is set, but values are not drawn, so the only number shown is
            // the text placed in txt_overallprogress.
            data.setDrawValues(false);

            holder.piechart_progress.setHoleColor(Color.TRANSPARENT);
            holder.piechart_progress.setData(data);

            // Clearing highlights drops any tapped slice left over from a previous row bound to
            // this holder.
            holder.piechart_progress.highlightValues(null);
            holder.piechart_progress.invalidate();
            holder.piechart_progress.setVisibility(View.VISIBLE);
            holder.tvOverallProgress.setText(Constants.over_all_progress);

            // The 1.4 second fill animation runs again every time the row is bound, including when
            // it scrolls back into view.
            holder.piechart_progress.animateY(1400, Easing.EaseInOutQuad);
            holder.piechart_progress.getLegend().setEnabled(false);
            holder.piechart_progress.setDrawEntryLabels(false);
            holder.piechart_progress.setEntryLabelColor(Color.BLACK);
            holder.piechart_progress.setEntryLabelTextSize(12f);

            String idealTime = albumList.get(position).getIdeal_time();
            String timeTaken = albumList.get(position).getTime_taken();
            // The ideal time is rounded to whole seconds. From 60 up it becomes whole minutes
            // by truncation, so 150 gives 2. Values below 60 are kept as they are.
            int idleInSecond = StringHandler.isStringEmptyOrNull(idealTime) ? 0 : Integer.parseInt(String.format("%.0f", Float.parseFloat(idealTime)));
            int idleTimeTaken = idleInSecond;
            if (idleInSecond >= 60) {
                idleTimeTaken = idleInSecond / 60;
            }
            // Unlike the ideal time, the time taken has no seconds fallback: below 59 it stays 0,
            // and from 59 it becomes whole minutes by truncation, so 59 gives 0 and 150 gives 2.
            int taken = StringHandler.isStringEmptyOrNull(timeTaken) ? 0 : Integer.parseInt(String.format("%.0f", Float.parseFloat(timeTaken)));
            int timeTakenWith = 0;
            if (taken >= 59) {
                timeTakenWith = taken / 60;
            }
            // An empty or null time shows its label followed by the not-applicable text; otherwise
            // the label is followed by the computed number and the minute text.
            String holderidleTime = StringHandler.isStringEmptyOrNull(idealTime) ? mContext.getResources().getString(R.string.ideal_time) + mContext.getResources().getString(R.string.string_not_applicable) : mContext.getResources().getString(R.string.ideal_time) + idleTimeTaken + " " + mContext.getResources().getString(R.string.minute_text);
            String holderTimeTaken = StringHandler.isStringEmptyOrNull(timeTaken) ? mContext.getResources().getString(R.string.total_time_taken) + mContext.getResources().getString(R.string.string_not_applicable) : mContext.getResources().getString(R.string.total_time_taken) + timeTakenWith + " " + mContext.getResources().getString(R.string.minute_text);

            holder.idleTime.setText(holderidleTime);
            holder.timeTaken.setText(holderTimeTaken);

            // The lambda reads albumList at click time with the position kept from bind, so the
            // list must still hold that row when the row is tapped.
            holder.itemView.setOnClickListener(v -> {

                // apply() updates the in-memory preferences at once and saves them to disk in the
                // background, so the chapter id, chapter name and subject id are readable as soon
                // as the next screen starts.
                SharedPreferences.Editor editor = SharedPrefrences.setPreferences(mContext);
                editor.putString(PPUConstants.USER_CHAPTER_ID, albumList.get(position).getChapterId());
                editor.putString(PPUConstants.USER_CHAPTER_NAME, albumList.get(position).getChapterName());
                editor.putString(PPUConstants.USER_SUBJECT_ID, albumList.get(position).getSubject_id());
                editor.apply();
                // The subject id is stored as text, and this model is placed on the global session
                // bean as the selected subject.
                ModelSubjectList subject = new ModelSubjectList();
                subject.setSubject_id(albumList.get(position).getSubject_id() + "");
                subject.setSubject_name(albumList.get(position).getSubject_name());
                GlobalAppClass.studentObjSessionBean.setSelected_subject_details(subject);

                // Tablets open the chapter tab screen with these extras and keep this Activity
                // open; other devices take the branch below.
                if (Device_info.isTablet(mContext)) {
                    Intent intent = new Intent(mContext, Indo_Activity_Chapter_tab.class);
                    intent.putExtra("Img URL", "");
                    intent.putExtra("SUBJECT_NAME", albumList.get(position).getChapterName());
                    intent.putExtra("Video_count", "");
                    intent.putExtra("Img Color", mContext.getResources().getColor(R.color.colorPrimary));
                    mContext.startActivity(intent);
                } else {
                    Intent in = new Intent(mContext, Indo_Activity_LPT.class);
                    in.putExtra("chapter_name_indo",albumList.get(position).getChapterName());
                    in.putExtra("pager_position", 0);
                    in.putExtra("icon_color", mContext.getResources().getColor(R.color.colorPrimary));
                    in.putExtra("lpt_status", "1,1,1");
                    // Before the next screen starts, the static search chapter id is set to this
                    // row's chapter and the singleton theme color to the primary color.
                    PPUConstants.serch_ChapterId = albumList.get(position).getChapterId();
                    Singleton.getInstance().theme_color = mContext.getResources().getColor(R.color.colorPrimary);
                    // The slide transition and finish below cast the context to Activity, so this
                    // branch needs an Activity context; finishing removes the current screen from
                    // the back stack.
                    mContext.startActivity(in);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    ((Activity) mContext).finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure resets the row so a recycled holder shows no earlier row's figures or
            // click action; INVISIBLE keeps the chart's space, so the row height does not change.
            holder.itemView.setOnClickListener(null);
            holder.txt_overallprogress.setText("");
            holder.idleTime.setText("");
            holder.timeTaken.setText("");
            holder.piechart_progress.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Scales dp by the display density and rounds, so 10dp at density 1.5 is 15px.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        int px = Math.round(dp * displayMetrics.density);
        return px;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return albumList != null ? albumList.size() : 0;
    }
}
