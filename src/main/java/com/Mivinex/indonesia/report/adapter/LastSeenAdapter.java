/*
 * Lists at most five recently taken tests, using a tablet or a phone row layout chosen by
 * Device_info.isTablet. The tablet layout shows progress as a pie-chart ring; the phone layout
 * uses a ProgressBar. Both reformat the stored date and open TestResultIndo with the test's id and
 * title when the row is tapped. The isTablet check is repeated in the holder, in
 * onCreateViewHolder and in onBindViewHolder. Each holder fills only the fields of its own layout,
 * so all three checks must agree for a row.
 */
package com.Mivinex.indonesia.report.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.CustomView.CustomPieChart.Easing;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.MPPointF;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PercentFormatter;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieChart;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieData;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieDataSet;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieEntry;
import com.Mivinex.Sysavan.CustomView.PieView;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.indonesia.report.activity.TestResultIndo;
import com.Mivinex.indonesia.report.bean.RecentlyTakenTest;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class LastSeenAdapter extends RecyclerView.Adapter<LastSeenAdapter.MyViewHolder> {
    private Context mContext;
    private List<RecentlyTakenTest> albumList;
    /**
     * Indexed by month number minus one, so month 4 reads index 3, "April".
     */
    public static String[] monthsFULLName = {"January", "February", "March", "April", "May",
            "June", "July", "August", "September", "October", "November", "December"};

    /**
     * Only the fields of the current layout are looked up: tablet holders leave progress_ null,
     * and phone holders leave piechart_progress and pieView null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_value, txt_progress_val, txt_date, txt__subject_detail, txt_chapter, txt_level;
        public ImageView thumbnail;
        ProgressBar progress_;
        LinearLayout linmain;
        private PieChart piechart_progress;
        private PieView pieView;

        public MyViewHolder(View view) {
            super(view);
            if (Device_info.isTablet(mContext)) {
                txt_value = (TextView) view.findViewById(R.id.txt_value);
                txt_progress_val = (TextView) view.findViewById(R.id.txt_progress_val);
                txt_date = (TextView) view.findViewById(R.id.txt_date);
                txt__subject_detail = (TextView) view.findViewById(R.id.txt__subject_detail);
                txt_chapter = (TextView) view.findViewById(R.id.txt_chapter);
                txt_level = (TextView) view.findViewById(R.id.txt_level);
                piechart_progress = (PieChart) view.findViewById(R.id.piechart_progress);
                // Hidden until setData makes it visible at the end of binding.
                piechart_progress.setVisibility(View.GONE);
                pieView = (PieView) view.findViewById(R.id.pie_container);
                linmain = (LinearLayout) view.findViewById(R.id.linmain);
            } else {
                txt_value = (TextView) view.findViewById(R.id.txt_value);
                txt_progress_val = (TextView) view.findViewById(R.id.txt_progress_val);
                txt_date = (TextView) view.findViewById(R.id.txt_date);
                txt__subject_detail = (TextView) view.findViewById(R.id.txt__subject_detail);
                txt_chapter = (TextView) view.findViewById(R.id.txt_chapter);
                txt_level = (TextView) view.findViewById(R.id.txt_level);
                progress_ = (ProgressBar) view.findViewById(R.id.progress_);
                linmain = (LinearLayout) view.findViewById(R.id.linmain);
            }

            // Runs for both layouts because the six text views are common to both.
            setCustomFont();
        }

        private void setCustomFont() {
            GenericFontManager.setFontFamily(mContext, txt__subject_detail, 1);
            GenericFontManager.setFontFamily(mContext, txt_value, 3);
            GenericFontManager.setFontFamily(mContext, txt_progress_val, 3);
            GenericFontManager.setFontFamily(mContext, txt_date, 3);
            GenericFontManager.setFontFamily(mContext, txt_chapter, 3);
            GenericFontManager.setFontFamily(mContext, txt_level, 3);
        }
    }

    public LastSeenAdapter(Context mContext, List<RecentlyTakenTest> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout depends only on the device check; viewType is not used.
        if (Device_info.isTablet(mContext)) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.last_seen_indo_row_tab, parent, false);
            return new MyViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.last_seen_indo_row, parent, false);
            return new MyViewHolder(itemView);
        }

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final RecentlyTakenTest album = albumList.get(position);
        if (Device_info.isTablet(mContext)) {
            holder.txt_value.setText(Constants.score);
            holder.txt_progress_val.setText(album.getProgress() + "");
            try {
                // Takes the part before the first space, splits it on "-" as year-month-day and
                // shows day, full month name and year. A month part "04" becomes 4 and selects
                // "April". A null date, too few parts or a month outside 1 to 12 is caught, and
                // the date text then keeps its earlier value.
                String date = album.getDate().split(" ")[0];
                String[] arr = date.split("-");
                String month = arr[1];
                int mn = Integer.parseInt(month);
                String finalDate = arr[2] + " " + monthsFULLName[mn - 1] + " " + arr[0];
                holder.txt_date.setText(finalDate + "");
            } catch (Exception b) {
                b.printStackTrace();
            }
            holder.txt__subject_detail.setText(album.getSubjectName());
            holder.txt_chapter.setText(album.getTitle());
            // The tablet row separates label and level with three spaces; the phone row uses one.
            holder.txt_level.setText(Constants.LEVEL_SMALL + "   " + album.getTestLevel());

            // Configures the ring chart and loads this test's progress into it.
            TestProgressSetup(holder.piechart_progress, album, position);

            // The tablet intent also carries the level as a string under "levelClicked"; the phone
            // intent does not.
            holder.linmain.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, TestResultIndo.class);
                intent.putExtra("test_id", album.getSetId());
                intent.putExtra("subject_name", album.getTitle());
                intent.putExtra("levelClicked", album.getTestLevel() + "");
                mContext.startActivity(intent);
            });
        } else {
            holder.txt_value.setText(Constants.score);
            holder.txt_progress_val.setText(album.getProgress() + "");
            try {
                String date = album.getDate().split(" ")[0];
                String[] arr = date.split("-");
                String month = arr[1];
                int mn = Integer.parseInt(month);
                String finalDate = arr[2] + " " + monthsFULLName[mn - 1] + " " + arr[0];
                holder.txt_date.setText(finalDate + "");
            } catch (Exception e) {
            }


            holder.txt__subject_detail.setText(album.getSubjectName());
            holder.txt_chapter.setText(album.getTitle());
            String level = String.valueOf(album.getTestLevel());
            holder.txt_level.setText(Constants.LEVEL_SMALL + " " + level);

            // The phone layout shows the same progress value on a ProgressBar instead of a chart.
            holder.progress_.setProgress(album.getProgress());
            holder.linmain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, TestResultIndo.class);
                    intent.putExtra("test_id", album.getSetId());
                    intent.putExtra("subject_name", album.getTitle());
                    mContext.startActivity(intent);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // Caps the count at five, so only the first five entries of the list are ever bound.
        return albumList.size() > 5 ? 5 : albumList.size();
    }

    /**
     * The chart is set up afresh on every bind, because a recycled tablet row may still hold the
     * previous test's chart state.
     */
    private void TestProgressSetup(PieChart piechart_progress, RecentlyTakenTest album, int position) {
        piechart_progress.setUsePercentValues(true);
        piechart_progress.getDescription().setEnabled(false);
        piechart_progress.setExtraOffsets(5, 10, 5, 5);
        piechart_progress.setDragDecelerationFrictionCoef(0.95f);
        piechart_progress.setDrawCenterText(false);
        piechart_progress.setDrawHoleEnabled(true);
        piechart_progress.setHoleColor(Color.TRANSPARENT);
        piechart_progress.setTransparentCircleColor(Color.GRAY);
        piechart_progress.setTransparentCircleAlpha(110);

        // A hole at 90% of the radius turns the pie into a thin ring; the transparent circle
        // matches it.
        piechart_progress.setHoleRadius(90f);
        piechart_progress.setTransparentCircleRadius(90f);
        piechart_progress.setDrawCenterText(false);
        if (albumList.size() > 0)
            piechart_progress.setRotationAngle(0);
        else {
            piechart_progress.setRotationAngle(0);
            piechart_progress.setRotation(270);
        }
        piechart_progress.setRotationEnabled(true);
        piechart_progress.setHighlightPerTapEnabled(true);
        // The data is loaded before animateY so the 1400 ms animation plays on this row's values;
        // the legend and entry labels are switched off afterwards.
        setData(piechart_progress, album, position);
        piechart_progress.animateY(1400, Easing.EaseInOutQuad);
        piechart_progress.getLegend().setEnabled(false);
        piechart_progress.setDrawEntryLabels(false);
        piechart_progress.setEntryLabelColor(Color.BLACK);
        piechart_progress.setEntryLabelTextSize(12f);
    }

    /**
     * There are two slices: the test's progress and the rest up to 100. The orange part therefore
     * covers progress / 100 of the ring, so a progress of 40 fills 40%.
     */
    private void setData(PieChart piechart_progress, RecentlyTakenTest album, int position) {

        ArrayList<PieEntry> entries = new ArrayList<>();
        if (albumList.size() > 0) {
            entries.add(new PieEntry(album.getProgress(), ""));
            // Assumes progress lies between 0 and 100; the second slice is whatever remains of
            // 100.
            entries.add(new PieEntry(100 - album.getProgress(), ""));
        } else
            entries.add(new PieEntry(100, ""));

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);

        // Leaves a 3-unit gap between the two arcs.
        dataSet.setSliceSpace(3);
        dataSet.setIconsOffset(new MPPointF(0, 40));

        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();
        // Colors follow entry order: orange for progress and grey for the rest.
        if (albumList.size() > 0) {
            colors.add(Color.parseColor("#f79548"));
            colors.add(Color.parseColor("#969696"));
        } else {
            colors.add(Color.parseColor("#E3E4E8"));
        }

        dataSet.setColors(colors);


        PieData data = new PieData(dataSet);
        // Values are formatted as percentages, but the next line turns value drawing off, so no
        // text appears on the ring.
        data.setValueFormatter(new PercentFormatter());
        data.setDrawValues(false);
        piechart_progress.setHoleColor(Color.TRANSPARENT);
        piechart_progress.setData(data);
        // Clears any slice highlight carried over from a recycled row.
        piechart_progress.highlightValues(null);
        piechart_progress.invalidate();
        // Undoes the GONE state set in the holder's constructor.
        piechart_progress.setVisibility(View.VISIBLE);
    }
}
