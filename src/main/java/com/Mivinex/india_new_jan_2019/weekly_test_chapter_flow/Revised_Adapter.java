/*
 * Binds a list of ReviseChapter items into rows that show the chapter name, ideal time, time taken
 * and a ring chart of the chapter's percentage. onBindViewHolder fills the text views and hands a
 * non-null percentage string to TestProgressSetup. TestProgressSetup parses that string, rewrites
 * the progress label as a whole percent and loads one or two slices into the PieChart. The context
 * and the isWeeklyGoToSchool flag are fixed for the adapter's life and are read on each bind. The
 * inner view holder also uses the context to apply fonts when it is created.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.CustomView.CustomPieChart.Easing;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.MPPointF;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PercentFormatter;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieChart;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieData;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieDataSet;
import com.Mivinex.Sysavan.CustomView.CustomPieChart.PieEntry;
import com.Mivinex.Sysavan.R;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;
import java.util.List;

public class Revised_Adapter extends RecyclerView.Adapter<Revised_Adapter.MyViewHolder> {

    private Context mContext;
    private List<ReviseChapter> albumList;
    /**
     * Fixed at construction. When true, every bound row gets the alternative circle background
     * behind the progress label.
     */
    private final boolean isWeeklyGoToSchool;

    /**
     * The list is stored by reference, so later changes to it show only after the caller notifies
     * the adapter.
     */
    public Revised_Adapter(Context mContext, List<ReviseChapter> albumList, boolean isWeeklyGoToSchool) {
        this.mContext = mContext;
        this.albumList = albumList;
        this.isWeeklyGoToSchool = isWeeklyGoToSchool;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.revised_adapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {
            // The whole bind runs in one try block. A failure anywhere, including a percentage
            // that TestProgressSetup cannot parse, is printed, and the remaining steps for this
            // row are skipped.
            ReviseChapter album = albumList.get(position);
            holder.chapter_name.setText("" + album.getChapterName());
            // This raw value is replaced by TestProgressSetup with the truncated percent text
            // whenever the percentage is non-null.
            holder.progress.setText("" + album.getPercentage());

            holder.ideal_time.setText("Ideal Time: " + album.getIdleTime());
            holder.time_taken.setText("Time Taken: " + album.getTimeTaken());
            if (isWeeklyGoToSchool) {
                holder.progress.setBackground(mContext.getResources().getDrawable(R.drawable.circle_color_ffedcc));
            }
            // The revised-chapter icon is hidden on every row.
            holder.revised_chapter.setVisibility(View.GONE);
            // A null percentage skips the chart setup and makes the chart INVISIBLE rather than
            // GONE, so it keeps its space in the row layout.
            if (album.getPercentage() != null) {
                TestProgressSetup(holder, album.getPercentage(), 100);
            } else {
                holder.piechart_progress.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }

    /**
     * Turns the chart into a ring with a transparent centre, writes the label and loads the
     * slices. total is the value the percentage is measured against, and the adapter always passes
     * 100, so the label is the parsed value truncated. For example, "45.5" gives (45.5 / 100) *
     * 100 = 45.5, which is shown as "45%".
     */
    private void TestProgressSetup(MyViewHolder holder, String percentage, int total) {

        holder.piechart_progress.setUsePercentValues(true);
        holder.piechart_progress.getDescription().setEnabled(false);
        holder.piechart_progress.setExtraOffsets(0, 0, 0, 0);
        holder.piechart_progress.setDragDecelerationFrictionCoef(0.95f);
        holder.piechart_progress.setDrawCenterText(false);

        holder.piechart_progress.setDrawHoleEnabled(true);
        holder.piechart_progress.setHoleColor(Color.TRANSPARENT);

        holder.piechart_progress.setTransparentCircleColor(Color.GRAY);
        holder.piechart_progress.setTransparentCircleAlpha(110);

        holder.piechart_progress.setHoleRadius(90f);
        holder.piechart_progress.setTransparentCircleRadius(90f);
        holder.piechart_progress.setDrawCenterText(false);

        if (percentage != null && percentage.length() > 0) {
            holder.piechart_progress.setRotationAngle(0);
        } else {
            holder.piechart_progress.setRotationAngle(0);
        }

        holder.piechart_progress.setRotationEnabled(true);
        holder.piechart_progress.setHighlightPerTapEnabled(true);

        float correct = 0;
        int correctInt = 0;
        // Float.parseFloat is tried first; if it throws, Double.valueOf is tried and truncated to
        // an int. A null, empty or non-numeric string makes the fallback throw too, and that
        // exception leaves this method to be caught in onBindViewHolder.
        try {
            correct = Float.parseFloat(percentage);
        } catch (Exception e) {
            e.printStackTrace();
            correctInt = Double.valueOf(percentage).intValue();
            correct = correctInt;
        }
        int sumInPercentage = (int) ((correct / total) * 100);
        holder.progress.setText("" + sumInPercentage + "%");
        ArrayList<PieEntry> yValues = new ArrayList<>();

        // A non-empty value other than "0" gives two slices: the score a and the remainder 100 -
        // a. For "45" these are 45 and 55. For "45.5", Integer.parseInt throws and the Double
        // fallback yields 45, so the slices are again 45 and 55. The string "0" gives one full
        // slice of 100.
        if (percentage != null && percentage.length() > 0 && !percentage.equalsIgnoreCase("0")) {

            //Test taken
            try {
                int d = 0;
                int a = 0;
                try {
                    a = Integer.parseInt(percentage);
                } catch (Exception e) {
                    e.printStackTrace();
                    a = Double.valueOf(percentage).intValue();
                }

                d = 100 - a;
                yValues.add(new PieEntry(a, ""));
                yValues.add(new PieEntry(d, ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            yValues.add(new PieEntry(100, ""));
        }
        PieDataSet dataSet = new PieDataSet(yValues, "");
        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        // Colors are matched to entries in order, so the first color paints the score slice and
        // the second the remainder. Each branch adds exactly as many colors as entries.
        ArrayList<Integer> colors = new ArrayList<>();
        if (percentage != null && percentage.length() > 0 && !percentage.equalsIgnoreCase("0")) {
            colors.add(Color.parseColor("#f7ba55"));     // correct
            colors.add(Color.parseColor("#969696"));
        } else {
            colors.add(mContext.getResources().getColor(R.color.colorGray));
        }
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        // Slice values are not drawn, so the number appears only in the progress label.
        data.setDrawValues(false);
        holder.piechart_progress.setHoleColor(Color.TRANSPARENT);

        holder.piechart_progress.setData(data);
        // Clearing highlights matters because holders are recycled: a chart reused from another
        // row is reset, redrawn and then animated over 1400 ms.
        holder.piechart_progress.highlightValues(null);
        holder.piechart_progress.invalidate();
        holder.piechart_progress.setVisibility(View.VISIBLE);
        holder.piechart_progress.animateY(1400, Easing.EaseInOutQuad);

        holder.piechart_progress.getLegend().setEnabled(false);
        holder.piechart_progress.setDrawEntryLabels(false);

        holder.piechart_progress.setEntryLabelColor(Color.BLACK);
        holder.piechart_progress.setEntryLabelTextSize(12f);
        // Touch is turned off after rotation and tap highlighting were enabled above, so the chart
        // in each row ignores gestures.
        holder.piechart_progress.setTouchEnabled(false);

        // The rotation angle is set last and overrides the 0 set earlier, so the first slice
        // starts at 270 degrees.
        holder.piechart_progress.setRotationAngle(270);
    }

    /**
     * Non-static inner class, so setCustomFont can read the adapter's mContext. Every view lookup
     * happens once per holder, not once per bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView progress, chapter_name, ideal_time, time_taken;
        PieChart piechart_progress;
        RelativeLayout card_view;
        ImageView revised_chapter;

        public MyViewHolder(View view) {
            super(view);
            progress = (TextView) view.findViewById(R.id.progress);
            chapter_name = (TextView) view.findViewById(R.id.chapter_name);
            ideal_time = (TextView) view.findViewById(R.id.ideal_time);
            time_taken = (TextView) view.findViewById(R.id.time_taken);
            piechart_progress = view.findViewById(R.id.piechart_progress_2);
            card_view = view.findViewById(R.id.card_view);
            revised_chapter = view.findViewById(R.id.revised_chapter);

            setCustomFont();
        }

        /**
         * It sets custom font for all views
         */
        private void setCustomFont() {
            // Style index 2 goes to the name and time labels and index 1 to the progress label;
            // GenericFontManager decides what each index means.
            GenericFontManager.setFontFamily(mContext, chapter_name, 2);
            GenericFontManager.setFontFamily(mContext, progress, 1);
            GenericFontManager.setFontFamily(mContext, time_taken, 2);
            GenericFontManager.setFontFamily(mContext, ideal_time, 2);
        }
    }
}
