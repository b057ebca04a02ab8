/*
 * Shows one row per chapter result: the chapter name with an optional question count, a nested
 * list of topics, and a ring chart comparing the score obtained with the total score.
 * onCreateViewHolder inflates the row, and MyViewHolder finds its views and applies fonts using
 * the adapter's mContext, so the context must be set before any holder is built. onBindViewHolder
 * fills in the text, the divider and the topic list, and wires the expand and collapse arrows. It
 * then calls TestProgressSetup, which turns the two score strings into pie slices. The
 * isWeeklyGoToSchool flag is passed to the topic adapter and also picks the color of the score
 * slice.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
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

public class Adapter_ChapterWiseAnalysis extends RecyclerView.Adapter<Adapter_ChapterWiseAnalysis.MyViewHolder> {

    private Context mContext;
    private List<ChapterWiseAnalysi> albumList;
    /**
     * Chooses the score slice color in TestProgressSetup and is passed to each nested
     * WeeklyTopticAdapter.
     */
    private boolean isWeeklyGoToSchool = false;

    /**
     * Holds the views of one row. Being an inner class, it reads the enclosing adapter's mContext
     * when applying fonts.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView progress,chapter_name;
        ImageView arrowup, arrowdwn;

        PieChart piechart_progress;
        View viewLin;
        RecyclerView topic_progress;

        public MyViewHolder(View view) {
            super(view);
            progress = (TextView)view.findViewById(R.id.progress);
            chapter_name = (TextView)view.findViewById(R.id.chapter_name);
            arrowup = (ImageView)view.findViewById(R.id.arrowup);
            arrowdwn = (ImageView)view.findViewById(R.id.arrowdwn);
            piechart_progress = (PieChart)view.findViewById(R.id.piechart_progress);
            topic_progress = (RecyclerView) view.findViewById(R.id.topic_progress);
            viewLin = view.findViewById(R.id.view);
            setCustomFont();
        }

        private void setCustomFont() {
            GenericFontManager.setFontFamily(mContext, chapter_name, 1);
            GenericFontManager.setFontFamily(mContext, progress, 1);
        }
    }

    /**
     * The list is stored by reference. A null list gives zero items through getItemCount.
     */
    public Adapter_ChapterWiseAnalysis(Context mContext, List<ChapterWiseAnalysi> list,boolean isWeeklyGoToSchool) {
        this.mContext = mContext;
        this.albumList = list;
        this.isWeeklyGoToSchool = isWeeklyGoToSchool;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chapter_wise_anly_adapter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        try {
            // A null entry throws here, and the catch below handles it.
            ChapterWiseAnalysi obj = albumList.get(position);
            // For example, chapter "Algebra" with "12" questions reads "Algebra -(12 Que)". A null
            // or empty count shows the name alone.
            if(obj.getTotalQuestions()!=null && !obj.getTotalQuestions().isEmpty()) {
                holder.chapter_name.setText(obj.getChapterName() + " -(" + obj.getTotalQuestions() + " Que)");
            } else{
                holder.chapter_name.setText(obj.getChapterName());
            }
            // Only the last row hides its divider; every other row shows it.
            if (albumList!=null && position == albumList.size() - 1) {
                holder.viewLin.setVisibility(View.GONE);
            } else {
                holder.viewLin.setVisibility(View.VISIBLE);
            }

            // A new topic adapter and layout manager are built on every bind, and the list starts
            // expanded with the collapse arrow showing. Nested scrolling is turned off so the
            // inner list does not scroll on its own inside the outer one.
            if (obj.getTopicDetail()!=null && obj.getTopicDetail().size() > 0) {
                WeeklyTopticAdapter wFeedback = new WeeklyTopticAdapter(mContext, obj.getTopicDetail(),isWeeklyGoToSchool);
                holder.topic_progress.setNestedScrollingEnabled(false);
                LinearLayoutManager mLayoutManager;
                mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                holder.topic_progress.setLayoutManager(mLayoutManager);
                holder.topic_progress.setItemAnimator(new DefaultItemAnimator());
                holder.topic_progress.setAdapter(wFeedback);
                holder.topic_progress.setVisibility(View.VISIBLE);
                holder.arrowup.setVisibility(View.GONE);
                holder.arrowdwn.setVisibility(View.VISIBLE);
            }
            else {
                // Without topics both arrows are hidden, so the row cannot be expanded.
                holder.topic_progress.setVisibility(View.GONE);
                holder.arrowup.setVisibility(View.GONE);
                holder.arrowdwn.setVisibility(View.GONE);
            }

            // The listeners are set again on every bind. The expanded or collapsed state is not
            // stored anywhere, so a recycled row goes back to the state chosen above.
            holder.arrowup.setOnClickListener(v -> {
                holder.topic_progress.setVisibility(View.VISIBLE);
                holder.arrowup.setVisibility(View.GONE);
                holder.arrowdwn.setVisibility(View.VISIBLE);
            });

            holder.arrowdwn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.topic_progress.setVisibility(View.GONE);
                    holder.arrowup.setVisibility(View.VISIBLE);
                    holder.arrowdwn.setVisibility(View.GONE);
                }
            });

            // Runs last. If it throws, the catch below hides the chart even though the name,
            // divider and topics are already set.
            TestProgressSetup(holder,obj.getTotalScore(),obj.getScoreObtained());

        }
        catch (Exception e)
        {
            // Any failure while binding is logged and the score ring is hidden, which can leave the
            // row partly filled in.
            e.printStackTrace();
            holder.piechart_progress.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null or empty list.
        if (albumList!=null && albumList.size() > 0)
            return albumList.size();
        else
            return 0;
    }

    /**
     * Draws a donut chart of score against totalscore, both given as strings. Entries are added as
     * score first and remainder second, which matches the color order built further down.
     */
    private void TestProgressSetup(MyViewHolder holder, String totalscore, String score){

        holder.piechart_progress.setUsePercentValues(true);
        holder.piechart_progress.getDescription().setEnabled(false);
        float round =0;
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
        holder.piechart_progress.setRotationEnabled(true);
        holder.piechart_progress.setHighlightPerTapEnabled(true);

        // Written before any parsing or clamping, so a score of "-2" shows as "-2/10" while the
        // chart treats it as zero.
        holder.progress.setText(score+"/"+totalscore);

        // Float.parseFloat throws for a null or non-numeric score, and that reaches
        // onBindViewHolder's catch, which hides the chart. A negative score, such as "-2" with
        // total "10", becomes "0", so the slices are 0 and 10 and the ring is all gray.
        if (Float.parseFloat(score)<0){
            score = "0";
        }

        ArrayList<PieEntry> entries = new ArrayList<>();
        if (totalscore!= null && totalscore.length()>0) {
            // If the strings are equal, whole or decimal numbers are accepted. With "10" and "10"
            // the slices are 10 and 0, giving a full ring.
            if (totalscore.equalsIgnoreCase(score)) {
                float total = Float.parseFloat(totalscore);
                float tot = Float.parseFloat(totalscore);
                float sc = Float.parseFloat(score);
                 round = tot - sc;
                try {
                    entries.add(new PieEntry(total, ""));
                    entries.add(new PieEntry(round, ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Strings that differ, such as total "20" and score "15", give round1 = 5 and
                // slices 15 and 5, shown as 75% and 25% because percent values are on. "10" and
                // "10.0" also land here and give 10 and 0. A parse failure leaves entries empty,
                // so the chart has no slices.
                try {
                    float total1 = Float.parseFloat(totalscore);
                    float round1 = total1 - Float.parseFloat(score);
                    entries.add(new PieEntry(total1-round1, ""));
                    entries.add(new PieEntry(round1, ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else{
            // Without a total there is a single slice of 100, painted gray below, which gives an
            // empty-looking ring.
            entries.add(new PieEntry(100f, ""));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();

        // for showing blank pie chart if API data is null
        if(totalscore!= null && totalscore.length()>0) {
            // The first color paints the score slice and the gray one the remainder, in the order
            // the entries were added.
            if (isWeeklyGoToSchool)
                colors.add(Color.parseColor("#FBB03B"));
            else
                colors.add(Color.parseColor("#6348DE"));

            colors.add(Color.parseColor("#C6C6C6"));
        }else{
            // One color is enough here because this case has only one entry.
            colors.add(mContext.getResources().getColor(R.color.colorGrayWeekly));
        }

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setDrawValues(false);

        holder.piechart_progress.setHoleColor(Color.TRANSPARENT);
        holder.piechart_progress.setData(data);

        // undo all highlights
        holder.piechart_progress.highlightValues(null);
        holder.piechart_progress.invalidate();
        holder.piechart_progress.setVisibility(View.VISIBLE);

        holder.piechart_progress.animateY(1400, Easing.EaseInOutQuad);

        // entry label styling
        holder.piechart_progress.getLegend().setEnabled(false);
        holder.piechart_progress.setDrawEntryLabels(false);
        holder.piechart_progress.setEntryLabelColor(Color.BLACK);
        holder.piechart_progress.setEntryLabelTextSize(12f);
        // Touch is turned off after setup, so the ring takes no taps or rotation from the user.
        holder.piechart_progress.setTouchEnabled(false);
        holder.piechart_progress.setRotationAngle(270);
    }
}
