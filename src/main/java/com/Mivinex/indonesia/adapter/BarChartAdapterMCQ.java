/*
 * Draws one horizontal bar per question, with its length scaled from the time spent on that
 * question and its background set by the answer type. Times come from the static
 * McqActivity.timer_taken_per_qstn map, keyed by the 1-based question number as a string. Each new
 * holder measures its bar container once after layout and stores the result in shared fields.
 * Every later bind uses the latest dp value to scale bar length.
 */
package com.Mivinex.indonesia.adapter;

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

import com.Mivinex.Sysavan.Models.Model_mcq2;
import com.Mivinex.Sysavan.R;
import com.Mivinex.indonesia.mcqtest.activities.McqActivity;

import java.util.ArrayList;
import java.util.List;

public class BarChartAdapterMCQ extends RecyclerView.Adapter<BarChartAdapterMCQ.MyViewHolder> {

    private List<Model_mcq2> albumList;
    private Context mContext;

    public BarChartAdapterMCQ(Context mContext, ArrayList<Model_mcq2> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;

    }

    /**
     * Scales by densityDpi over 160, not by physical dpi. For example, a densityDpi of 320 gives 2
     * px per dp.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = this.mContext.getResources().getDisplayMetrics();
        int px = Math.round(dp * (displayMetrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }

    /**
     * Shared by all rows. dp starts at 270 and is replaced by the measured container width in dp
     * after a holder's first layout pass.
     */
    int width;
    int dp = 270;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtDificulty, txtSequence;
        public ProgressBar btnProgress;
        public LinearLayout lnrBar;

        public MyViewHolder(View view) {
            super(view);
            txtDificulty = (TextView) view.findViewById(R.id.txtDifficulty);
            txtSequence = (TextView) view.findViewById(R.id.txtSequence);
            btnProgress = (ProgressBar) view.findViewById(R.id.btnBarProgress);
            lnrBar = (LinearLayout) view.findViewById(R.id.lnrBar);
            // The listener removes itself on its first call, so each holder measures only once.
            // The older removal method is used below Jelly Bean. The width is converted with the
            // system density, not with the context's densityDpi as in dpToPx.
            lnrBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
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


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Model_mcq2 mcq = albumList.get(position);


        int time_taken = 1;
        String timertakenperquestion = McqActivity.timer_taken_per_qstn.get(String.valueOf(position + 1));
        try {
            // With ':' the total in seconds counts, so "2:15" gives 135. Zero is raised to 1 so a
            // bar stays visible. An unparsable value gives 0.
            if (timertakenperquestion != null) {
                if (timertakenperquestion.contains(":")) {
                    time_taken = Integer.parseInt(timertakenperquestion.split(":")[0]) * 60 + Integer.parseInt(timertakenperquestion.split(":")[1]);
                    if (time_taken == 0)
                        time_taken = 1;
                } else if (!timertakenperquestion.equalsIgnoreCase("")) {
                    time_taken = Integer.parseInt(timertakenperquestion);
                    if (time_taken == 0)
                        time_taken = 1;
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            time_taken = 0;
        }

        // dp / 90 is integer division, so a container narrower than 90 dp gives a zero-width bar,
        // as does a time of 0 after a parse failure. With dp 270 the factor is 3, so 135 seconds
        // gives dpToPx(3 * 135 * 3) = dpToPx(1215).
        holder.btnProgress.getLayoutParams().width = dpToPx(3 * time_taken * (dp / 90));
        holder.txtSequence.setText("" + (position + 1));
        // Only the first letter of the category is shown, lowercased; a category starting with "M"
        // shows "m".
        if (mcq.getDifficulty_category() != null && !TextUtils.isEmpty(mcq.getDifficulty_category())) {
            holder.txtDificulty.setText((mcq.getDifficulty_category().charAt(0) + "").toLowerCase());
        } else {
            holder.txtDificulty.setText("");
        }
        // "single" and the empty type both get the skipped background. Any other value sets no
        // background, so a recycled holder keeps the one from its previous bind.
        switch (mcq.getAnswerType()) {
            case "single":
                holder.btnProgress.setBackground(mContext.getResources().getDrawable(R.drawable.chart_bar_skipped_bg));
                break;
            case "correct":
                holder.btnProgress.setBackground(mContext.getResources().getDrawable(R.drawable.chart_correct_bg));
                break;
            case "incorrect":
                holder.btnProgress.setBackground(mContext.getResources().getDrawable(R.drawable.chart_wrong_bg));
                break;
            case "":
                holder.btnProgress.setBackground(mContext.getResources().getDrawable(R.drawable.chart_bar_skipped_bg));
                break;
        }


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_bar_chart, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }


}
