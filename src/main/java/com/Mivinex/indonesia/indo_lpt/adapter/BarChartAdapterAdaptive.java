/*
 * Draws one horizontal bar per adaptive-test question. Bar length is scaled from the time spent on
 * that question, and bar color is chosen by the answer type. Time strings come from the
 * MCT_Report_SingleTon map, keyed by the question position as text. Each view holder measures its
 * bar row after layout and writes the row width in dp into the adapter-wide dp field, which
 * onBindViewHolder then uses to scale every bar. Rows bound before any layout pass use the
 * starting value of 270.
 */
package com.Mivinex.indonesia.indo_lpt.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.MCT_Report_SingleTon;

import java.util.ArrayList;
import java.util.List;

public class BarChartAdapterAdaptive extends RecyclerView.Adapter<BarChartAdapterAdaptive.MyViewHolder> {

    private Context mContext;
    private List<Model_For_Adaptive_Question_Data> albumList;
    private int width;
    /**
     * Row width in dp, shared by all holders, with the last holder to finish layout setting it.
     * Bar width uses dp / 90 in integer division, so 270 gives a multiplier of 3 and any width
     * under 90 dp gives 0.
     */
    private int dp = 270;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar btnProgress;
        public TextView txtDificulty, txtSequence;
        public LinearLayout lnrBar;

        public MyViewHolder(View view) {
            super(view);

            txtDificulty = (TextView) view.findViewById(R.id.txtDifficulty);
            txtSequence = (TextView) view.findViewById(R.id.txtSequence);
            btnProgress = (ProgressBar) view.findViewById(R.id.btnBarProgress);
            lnrBar = (LinearLayout) view.findViewById(R.id.lnrBar);


            // Measure the row once to derive its width in dp for scaling the bars
            ViewTreeObserver treeObserver = lnrBar.getViewTreeObserver();
            treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself so the width is taken once per holder, not on
                    // every later layout pass.
                    lnrBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    width = lnrBar.getMeasuredWidth();
                    dp = (int) (width / Resources.getSystem().getDisplayMetrics().density);
                    Log.e("width of row>>", width + "," + dp);
                }
            });

        }
    }


    public BarChartAdapterAdaptive(Context mContext, ArrayList<Model_For_Adaptive_Question_Data> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_bar_chart, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Model_For_Adaptive_Question_Data album = albumList.get(position);

        // Missing or empty time strings keep 1 and a parsed zero is raised to 1. A string that
        // does not parse gives 0, which yields a zero-width bar.
        int spentTime = 1;
        String spentTimeStr = MCT_Report_SingleTon.getInstance().timer_taken_per_qstn.get(String.valueOf(position));
        try {
            if (spentTimeStr != null) {
                if (spentTimeStr.contains(":")) {
                    // The total in seconds is used, e.g. "1:25" gives 85.
                    spentTime = Integer.parseInt(spentTimeStr.split(":")[0]) * 60 + Integer.parseInt(spentTimeStr.split(":")[1]);
                    spentTime = spentTime == 0 ? 1 : spentTime;
                } else if (!spentTimeStr.equalsIgnoreCase("")) {
                    spentTime = Integer.parseInt(spentTimeStr);
                    spentTime = spentTime == 0 ? 1 : spentTime;
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            spentTime = 0;
        }

        double factor = 1.2;

        // Only 11 to 19 seconds use 1.7 and only 21 to 29 use 1.5. The bounds are exclusive, so
        // exactly 10, 20 or 30 seconds and every other value fall to 1.2.
        if (spentTime > 10 && spentTime < 20) {
            factor = 1.7;
        } else if (spentTime > 20 && spentTime < 30) {
            factor = 1.5;
        } else {
            factor = 1.2;
        }

        ViewGroup.LayoutParams layoutParams = holder.btnProgress.getLayoutParams();
        // Worked example: 15 seconds with dp 270 gives (int)(15 * 1.7) = 25, and 25 times 270 / 90
        // = 3 makes 75 dp, which dpToPx turns into 150 px at densityDpi 320.
        layoutParams.width = dpToPx((int) (spentTime * factor) * (dp / 90));

        holder.txtSequence.setText((position + 1) + "");
        if (album.getDifficulty_category() != null && !TextUtils.isEmpty(album.getDifficulty_category())) {
            // Only the first letter of the difficulty category is shown, lower-cased, so "Hard"
            // shows "h".
            holder.txtDificulty.setText((album.getDifficulty_category().charAt(0) + "").toLowerCase());
        } else {
            holder.txtDificulty.setText("");
        }

        // An empty answer type is styled like a skipped one. Any other unlisted value leaves the
        // background untouched, so a recycled row keeps whatever color it had before.
        switch (album.getAnswerType()) {

            case "correct":
                holder.btnProgress.setBackground(mContext.getResources().getDrawable(R.drawable.chart_correct_bg));

                break;
            case "incorrect":
                holder.btnProgress.setBackground(mContext.getResources().getDrawable(R.drawable.chart_wrong_bg));

                break;
            case "skipped":
                holder.btnProgress.setBackground(mContext.getResources().getDrawable(R.drawable.chart_bar_skipped_bg));

                break;
            case "":

                holder.btnProgress.setBackground(mContext.getResources().getDrawable(R.drawable.chart_bar_skipped_bg));

                break;
            default:
                break;
        }
    }

    /**
     * Converting DP into Pixels according to screen density
     *
     * @param px value in dp
     * @return value in pixels
     */

    public int dpToPx(int px) {
        // Scales by the density bucket over 160, not by physical dpi; e.g. densityDpi 320 doubles
        // the value.
        return Math.round(px * (mContext.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty.
        return (albumList != null && albumList.size() > 0) ? albumList.size() : 0;
    }
}
