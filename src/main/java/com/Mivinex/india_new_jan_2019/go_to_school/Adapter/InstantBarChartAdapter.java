/*
 * Draws one horizontal bar per question, sized by the time taken and coloured by status, with a
 * 1-based sequence number and a lower-case difficulty initial beside it. Each view holder measures
 * its row once after layout and stores the width in dp in the adapter-wide dp field, which every
 * later bind reads. Binds that run before the first measurement use the default of 270. The bar
 * width in dp is time_number times 3 * (dp / 90), converted to pixels by dpToPx.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.Adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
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

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.BarChartInstantReport;

import java.util.ArrayList;
import java.util.List;

public class InstantBarChartAdapter extends RecyclerView.Adapter<InstantBarChartAdapter.MyViewHolder> {
    /**
     * Shared by all rows: dp is the measured row width in dp, rewritten by each holder's layout
     * listener, and width is the same width in pixels.
     */
    int dp = 270, width;
    private List<BarChartInstantReport> albumList;
    private Context mContext;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtSequence, txtDificulty;
        public ProgressBar btnProgress;
        public LinearLayout lnrBar;

        public MyViewHolder(View view) {
            super(view);
            txtDificulty = (TextView) view.findViewById(R.id.txtDifficulty);
            txtSequence = (TextView) view.findViewById(R.id.txtSequence);
            btnProgress = (ProgressBar) view.findViewById(R.id.btnBarProgress);
            lnrBar = (LinearLayout) view.findViewById(R.id.lnrBar);
            // Measure the row once it is laid out and keep its width in dp for scaling the bars
            lnrBar.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The listener removes itself on its first call, so each row is
                            // measured only once; API levels below 16 only have the older removal
                            // method.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                                lnrBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            } else {
                                lnrBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                            width = lnrBar.getMeasuredWidth();
                            dp = (int) (width / Resources.getSystem().getDisplayMetrics().density);
                            Log.e("width of row>>", width + "," + dp);
                        }
                    });
        }
    }


    public InstantBarChartAdapter(Context mContext, ArrayList<BarChartInstantReport> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_bar_chart, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        BarChartInstantReport album = albumList.get(position);
        // Starts at 1 so a null time still draws a short bar; a time of zero is also raised to 1
        // in both parsing branches.
        int time_number = 1;
        try {
            if (album.getTime_taken() != null) {
                String time_taken = album.getTime_taken();
                if (time_taken.contains(":")) {
                    // With a colon, the total in seconds is used. For example, "01:45" gives 105.
                    time_number = Integer.parseInt(time_taken.split(":")[0]) * 60 + Integer.parseInt(time_taken.split(":")[1]);
                    if (time_number == 0)
                        time_number = 1;
                } else if (!time_taken.equalsIgnoreCase("")) {
                    time_number = Integer.parseInt(time_taken);
                    if (time_number == 0)
                        time_number = 1;
                } else {
                    time_number = 1;
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // A value that is not a number, such as "1m", gives 0 and so a zero-width bar.
            time_number = 0;
        }

        // Integer division: with dp 270, dp / 90 is 3 and delta is 9, so 20 seconds gives 180 dp.
        // A dp of 300 also gives delta 9, and a row narrower than 90 dp gives delta 0 and no
        // visible bar.
        int delta = 3 * (dp / 90);
        holder.btnProgress.getLayoutParams().width = dpToPx(time_number * delta);


        // Sequence numbers start at 1.
        holder.txtSequence.setText("" + (position + 1));
        // Shows the first letter of the difficulty in lower case. An empty difficulty clears the
        // text.
        if (album.getQuestion_difficulty() != null && !TextUtils.isEmpty(album.getQuestion_difficulty()))
            holder.txtDificulty.setText(("" + album.getQuestion_difficulty().charAt(0)).toLowerCase());
        else
            holder.txtDificulty.setText("");

        // An empty status and "skipped" share the skipped background; any other status leaves the
        // background as it was.
        switch (album.getStatus()) {
            case "right":
                holder.btnProgress.setBackground(mContext.getResources().getDrawable(R.drawable.chart_correct_bg));
                break;
            case "wrong":
                holder.btnProgress.setBackground(mContext.getResources().getDrawable(R.drawable.chart_wrong_bg));
                break;
            case "":
                holder.btnProgress.setBackground(mContext.getResources().getDrawable(R.drawable.chart_bar_skipped_bg));
                break;
            case "skipped":
                holder.btnProgress.setBackground(mContext.getResources().getDrawable(R.drawable.chart_bar_skipped_bg));
                break;
        }

    }

    /**
     * Scales by densityDpi, not physical dpi. For example, 100 dp at densityDpi 320 gives 200 px. The
     * parameter hides the dp field.
     */
    public int dpToPx(int dp) {
        float densityDpi = mContext.getResources().getDisplayMetrics().densityDpi;
        return Math.round(dp * (densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }
}
