/*
 * Binds a list of per-question analysis rows to a RecyclerView, with one horizontal ProgressBar
 * per question inflated from row_bar_chart. Each bar's length is the question's time taken, parsed
 * from "m:s" or plain-number text and measured against one shared maximum so bars can be compared,
 * and its drawable is chosen from the question status. The row label is the question number when
 * the context is an EntryTestReportActivity and the number is present, otherwise the 1-based
 * position. A second label shows the difficulty's first letter in upper case. Each view holder
 * also measures its bar container once after layout and writes the result into the adapter's width
 * and dp fields.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.snap.entrytest.EntryTestReportActivity;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Weekly_BarChart extends RecyclerView.Adapter<Adapter_Weekly_BarChart.MyViewHolder> {

    /**
     * Used for fonts, drawables and the EntryTestReportActivity check that picks the row label;
     * any other Context type still works but always gives position labels.
     */
    private Context mContext;
    List<DifficultyWiseAnalysi> getDifficultyWiseAnalysis = new ArrayList<DifficultyWiseAnalysi>();
    /**
     * Upper bound for every bar, so it must be in the same unit as the parsed time (seconds for
     * "m:s" values), or bars clamp at full length.
     */
    private int mMaxProgressNumber;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtDificulty, txtSequence;
        public ProgressBar btnProgress;
        public LinearLayout lnrBar;

        public MyViewHolder(View view) {
            super(view);
            txtDificulty = view.findViewById(R.id.txtDifficulty);
            txtSequence = view.findViewById(R.id.txtSequence);
            btnProgress = view.findViewById(R.id.btnBarProgress);
            lnrBar = view.findViewById(R.id.lnrBar);
            GenericFontManager.setFontFamily(mContext, txtSequence, 1);
            GenericFontManager.setFontFamily(mContext, txtDificulty, 3);

            // Runs once per holder because the listener removes itself on its first callback, then
            // records the container's measured width in pixels and converts it to dp with the
            // system density, e.g. 270 px at density 3.0 gives dp 90.
            lnrBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Versions before Jelly Bean only have the older removeGlobalOnLayoutListener
                    // name.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        lnrBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        lnrBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    width = lnrBar.getMeasuredWidth();
                    dp = (int) (width / Resources.getSystem().getDisplayMetrics().density);

                    Log.e("width of row>>",width+","+dp);
                }

            });

            GenericFontManager.setFontFamily(mContext, txtSequence, 1);
            GenericFontManager.setFontFamily(mContext, txtDificulty, 3);
        }
    }

    /**
     * Shared by all holders, so each measurement overwrites the last; dp holds 90 until the first
     * layout pass.
     */
    int width;
    int dp = 90;

    /**
     * Keeps the caller's list reference, so later changes to that list show after a notify call.
     */
    public Adapter_Weekly_BarChart(Context mContext, List<DifficultyWiseAnalysi> getDifficultyWiseAnalysis, int mMaxProgressNumber) {
        this.mContext = mContext;
        this.getDifficultyWiseAnalysis = getDifficultyWiseAnalysis;
        this.mMaxProgressNumber = mMaxProgressNumber;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflating recycler item view
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_bar_chart, parent, false);
        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Max is set before progress because ProgressBar clamps progress to its current max.
        holder.btnProgress.setMax(mMaxProgressNumber);
        // Stays 0 only when parsing throws NumberFormatException; every other path below gives at
        // least 1, so a zero, empty or missing time still draws a sliver of bar.
        int progress = 0;
        if (getDifficultyWiseAnalysis.get(position).getTimeTaken() != null) {
            try {
                // For "m:s" values the total in seconds is used, e.g. "2:05" gives 125.
                if (getDifficultyWiseAnalysis.get(position).getTimeTaken().contains(":")) {
                    String arr[] = getDifficultyWiseAnalysis.get(position).getTimeTaken().split(":");
                    progress = Integer.parseInt(arr[0].trim()) * 60 + Integer.parseInt(arr[1].trim());
                    if (progress == 0) {
                        progress = 1;
                    }
                } else if(!getDifficultyWiseAnalysis.get(position).getTimeTaken().equalsIgnoreCase("")){
                    progress = Integer.parseInt(getDifficultyWiseAnalysis.get(position).getTimeTaken());
                    if (progress == 0) {
                        progress = 1;
                    }
                }
                else {
                    // An empty string also gets the minimum length of 1.
                    progress = 1;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            progress = 1;
        }

        Log.d("time_new", " " + progress);
        holder.btnProgress.setProgress(progress);
        // Question numbers are shown only on the entry test report screen and only when non-empty;
        // elsewhere the label is position + 1, e.g. position 0 shows "1".
        if (mContext instanceof EntryTestReportActivity) {
            if (getDifficultyWiseAnalysis.get(position).getQuestion_number() != null && !TextUtils.isEmpty(getDifficultyWiseAnalysis.get(position).getQuestion_number()))
                holder.txtSequence.setText("" + getDifficultyWiseAnalysis.get(position).getQuestion_number());
            else
                holder.txtSequence.setText("" + (position + 1));
        } else
            holder.txtSequence.setText("" + (position + 1));

        // Only the first character is kept and upper-cased, e.g. "medium" shows "M"; null or empty
        // clears the label so a recycled row shows nothing stale.
        if (getDifficultyWiseAnalysis.get(position).getQuestionDifficulty() != null && !TextUtils.isEmpty(getDifficultyWiseAnalysis.get(position).getQuestionDifficulty())) {
            holder.txtDificulty.setText(("" + getDifficultyWiseAnalysis.get(position).getQuestionDifficulty().charAt(0)).toUpperCase());
        } else {
            holder.txtDificulty.setText("");
        }
        // "skipped" and an empty status share one drawable; any other value leaves the bar's
        // drawable as it was, which on a recycled row is the one from its previous binding.
        switch (getDifficultyWiseAnalysis.get(position).getQuestionStatus()) {
            case "right":
                holder.btnProgress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.chart_correct_bg_new_weekly));
                break;
            case "wrong":
                holder.btnProgress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.chart_wrong_bg_new_weekly));
                break;
            case "skipped":
                holder.btnProgress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.chart_bar_skipped_bg_new_weekly));
                break;
            case "":
                holder.btnProgress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.chart_bar_skipped_bg_new_weekly));
                break;
        }
    }

    /**
     * Scales by horizontal dots per inch over 160 rather than by the density factor, e.g. dp 10 at
     * xdpi 320 gives 20 px.
     */
    public int dpToPx(int dp) {
        float density = mContext.getResources().getDisplayMetrics().xdpi;
        return Math.round((float) dp * (density / (float) 160));
    }

    @Override
    public int getItemCount() {
        // Returns the list size; the ternary yields the same value as size() because a size is
        // never negative.
        return getDifficultyWiseAnalysis.size() > 0 ? getDifficultyWiseAnalysis.size() : 0;
    }
}
