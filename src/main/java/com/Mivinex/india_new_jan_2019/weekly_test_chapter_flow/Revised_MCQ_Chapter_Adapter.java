/*
 * Draws three vertical bars for each ChapterReport, built in code from the report's three level
 * values. onBindViewHolder parses the level strings, clears the row's container and adds one
 * generateGraph frame per level, in the order one, two, three. generateGraph stacks a round top, a
 * 10 px cap and a body whose height is the level value in pixels. It then overlays a centred
 * numeric label and a second fixed label on that column.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.indonesia.report.bean.mcqreport.ChapterReport;

import java.util.List;

public class Revised_MCQ_Chapter_Adapter extends RecyclerView.Adapter<Revised_MCQ_Chapter_Adapter.MyViewHolder> {

    Context ctx;
    /**
     * Stored by reference; the adapter reads it on every bind and count.
     */
    List<ChapterReport> perfromance_difficulties_list;

    public Revised_MCQ_Chapter_Adapter(Context ctx, List<ChapterReport> perfromance_difficulties_list) {

        this.ctx = ctx;
        this.perfromance_difficulties_list = perfromance_difficulties_list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View View = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_difficultywise_item, parent, false);

        return new MyViewHolder(View);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        ChapterReport report_bean = perfromance_difficulties_list.get(position);

        // Each value is parsed as a double and later truncated to int for the bar height, so
        // "12.7" gives a 12 px bar. A non-numeric string throws here, and with no try block the
        // exception leaves onBindViewHolder.
        double dif_01, dif_02, dif_03;

        // Null or empty levels count as 0 here. The bars below use these values.
        dif_01 = Double.parseDouble((report_bean.getLevel_one() != null && !report_bean.getLevel_one().isEmpty()) ? report_bean.getLevel_one() : "0");
        dif_02 = Double.parseDouble((report_bean.getLevel_two() != null && !report_bean.getLevel_two().isEmpty()) ? report_bean.getLevel_two() : "0");
        dif_03 = Double.parseDouble((report_bean.getLevel_three() != null && !report_bean.getLevel_three().isEmpty()) ? report_bean.getLevel_three() : "0");

        // Views from a previous bind are removed first; otherwise a recycled holder would keep its
        // old bars and gain three more.
        holder.linearChart.removeAllViews();
        // Each call passes 1 as the value, so every bar's label reads "1". The Color argument only
        // selects a branch inside generateGraph.
        holder.linearChart.addView(generateGraph(Color.GREEN, (int) dif_01, 1));
        holder.linearChart.addView(generateGraph(Color.RED, (int) dif_02, 1));
        holder.linearChart.addView(generateGraph(Color.BLUE, (int) dif_03, 1));
    }

    /**
     * height is in raw pixels, not dp, because LayoutParams take pixel sizes, so 35 gives a 35 px
     * body. The column is 28 px wide when Device_info.isTablet is true and 60 px otherwise. A new
     * FrameLayout is built on every call.
     */
    FrameLayout generateGraph(int color, int height, int value) {
        FrameLayout fl = new FrameLayout(ctx);

        LinearLayout llView = new LinearLayout(ctx);
        llView.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams llParamsView = Device_info.isTablet(ctx) ?
                new LinearLayout.LayoutParams(28, height) : new LinearLayout.LayoutParams(60, height);
        llParamsView.gravity = Gravity.CENTER;
        llParamsView.setMargins(5, 0, 0, 0);
        llView.setLayoutParams(llParamsView);

        // cap is a fixed 10 px strip that sits between the round top and the body.
        TextView cap = new TextView(ctx);
        cap.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 10));
        TextView tv = new TextView(ctx);
        tv.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, height));

        LinearLayout circle = new LinearLayout(ctx);

        LinearLayout.LayoutParams circleParams = Device_info.isTablet(ctx) ? new LinearLayout.LayoutParams(28, 15) :
                new LinearLayout.LayoutParams(60, 15);
        // The round top is 60 by 60 px whatever the device.
        circle.setLayoutParams(new LinearLayout.LayoutParams(60, 60));

        // Each branch fetches resources through ContextCompat on API 23 (M) and above, and through
        // the Resources getters below that level.
        if (color == Color.RED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                cap.setBackgroundColor(ContextCompat.getColor(ctx, R.color.worngRedColor));
                circle.setBackground(ContextCompat.getDrawable(ctx, R.drawable.half_circle_correct));
                tv.setBackgroundColor(ContextCompat.getColor(ctx, R.color.worngRedColor));
            } else {
                cap.setBackgroundColor(ctx.getResources().getColor(R.color.worngRedColor));
                tv.setBackgroundColor(ctx.getResources().getColor(R.color.worngRedColor));
                circle.setBackground(ctx.getResources().getDrawable(R.drawable.half_circle_correct));
            }
        } else if (color == Color.GREEN) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                cap.setBackgroundColor(ContextCompat.getColor(ctx, R.color.worngRedColor));
                tv.setBackgroundColor(ContextCompat.getColor(ctx, R.color.worngRedColor));
                circle.setBackground(ContextCompat.getDrawable(ctx, R.drawable.half_circle_correct));

            } else {
                cap.setBackgroundColor(ctx.getResources().getColor(R.color.worngRedColor));
                tv.setBackgroundColor(ctx.getResources().getColor(R.color.worngRedColor));
                circle.setBackground(ctx.getResources().getDrawable(R.drawable.half_circle_correct));

            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                cap.setBackgroundColor(ContextCompat.getColor(ctx, R.color.worngRedColor));
                tv.setBackgroundColor(ContextCompat.getColor(ctx, R.color.worngRedColor));
                circle.setBackground(ContextCompat.getDrawable(ctx, R.drawable.half_circle_correct));
            } else {
                cap.setBackgroundColor(ctx.getResources().getColor(R.color.worngRedColor));
                tv.setBackgroundColor(ctx.getResources().getColor(R.color.worngRedColor));
                circle.setBackground(ctx.getResources().getDrawable(R.drawable.half_circle_correct));
            }
        }

        // The order of addView sets the top-to-bottom order in the vertical LinearLayout: round
        // top, then cap, then body.
        llView.addView(circle);
        llView.addView(cap);
        llView.addView(tv);
        // t reuses the column's layout params, so the label takes the column's width and height
        // and is centred over the bar.
        TextView t = new TextView(ctx);
        t.setLayoutParams(llParamsView);
        t.setText(String.valueOf(value));
        t.setGravity(Gravity.CENTER);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        // On phones this label is 70 px shorter than the bar; on tablets it matches the bar's
        // height.
        LinearLayout.LayoutParams llTab = Device_info.isTablet(ctx) ? new LinearLayout.LayoutParams(28, height) :
                new LinearLayout.LayoutParams(60, height - 70);
        llTab.gravity = Gravity.CENTER;
        llTab.setMargins(5, 0, 0, 0);
        TextView t1 = new TextView(ctx);
        t1.setLayoutParams(llTab);
        t1.setText("1.2");
        t1.setGravity(Gravity.CENTER);
        t1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);


        // Only t gets white text; t1 keeps the TextView default text color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            t.setTextColor(ContextCompat.getColor(ctx, com.torvirix.R.color.white));
        else
            t.setTextColor(ctx.getResources().getColor(com.torvirix.R.color.white));


        // FrameLayout children overlap, and later ones are drawn on top: first the column, then t,
        // then t1.
        fl.addView(llView);
        fl.addView(t);
        fl.addView(t1);
        return fl;
    }

    @Override
    public int getItemCount() {
        return perfromance_difficulties_list.size();
    }

    /**
     * Holds the container that onBindViewHolder empties and refills on each bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView txtSequence, tv_ques_type;
        private LinearLayout linearChart;
        public MyViewHolder(View view) {
            super(view);
            linearChart = view.findViewById(R.id.linearChart);
        }
    }
}
