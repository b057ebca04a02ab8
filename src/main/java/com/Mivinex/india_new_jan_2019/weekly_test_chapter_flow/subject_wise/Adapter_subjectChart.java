/*
 * RecyclerView adapter that inflates one row_bar_chart row per QuestionWiseAnalysi_ entry. Each
 * holder registers a one-shot global-layout listener on its bar container. When the row is first
 * laid out, the listener writes the measured width into the adapter-wide width field and the same
 * width converted to dp into dp. Both fields belong to the adapter, not to the holder, so
 * whichever holder lays out last sets them.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.subject_wise;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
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
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.model.QuestionWiseAnalysi_;

import java.util.ArrayList;

public class Adapter_subjectChart extends RecyclerView.Adapter<Adapter_subjectChart.MyViewHolder> {

    private Context mContext;
    /**
     * The constructor replaces this initial empty list with the caller's reference. A null
     * argument makes getItemCount throw.
     */
    ArrayList<QuestionWiseAnalysi_> getDifficultyWiseAnalysis = new ArrayList<>();

    int width;

    public Adapter_subjectChart(Context mContext, ArrayList<QuestionWiseAnalysi_> getDifficultyWiseAnalysis) {
        this.mContext = mContext;
        this.getDifficultyWiseAnalysis = getDifficultyWiseAnalysis;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_bar_chart, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Starts at 270 and is overwritten each time a holder's layout callback fires.
     */
    int dp = 270;

    /**
     * Converts with the physical horizontal xdpi divided by DENSITY_DEFAULT (160), not with the
     * logical density. For example, 270 dp at xdpi 320 gives 270 × 2 = 540 px. On devices where
     * xdpi differs from the density bucket, this will not match the dp-to-px ratio the layout
     * system uses.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {



    }

    @Override
    public int getItemCount() {
        // Size is never negative, so this always equals size().
        return getDifficultyWiseAnalysis.size() > 0 ? getDifficultyWiseAnalysis.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        public TextView txtDificulty, txtSequence;
        public LinearLayout lnrBar;
        public ProgressBar btnProgress;

        public MyViewHolder(View view) {
            super(view);


            txtDificulty = (TextView) view.findViewById(R.id.txtDifficulty);
            txtSequence = (TextView) view.findViewById(R.id.txtSequence);
            btnProgress = (ProgressBar) view.findViewById(R.id.btnBarProgress);
            lnrBar = (LinearLayout) view.findViewById(R.id.lnrBar);
            // The listener removes itself on its first call, so each holder measures only once,
            // after its first layout pass. Without the removal it would fire on every later layout
            // change.
            ViewTreeObserver viewTreeObserver = lnrBar.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressLint("NewApi")
                @Override
                public void onGlobalLayout() {
                    // removeOnGlobalLayoutListener exists only from Jelly Bean (API 16), so older
                    // devices fall back to the deprecated removeGlobalOnLayoutListener.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        lnrBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        lnrBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }

                    width = lnrBar.getMeasuredWidth();
                    // Uses the system display density, not xdpi. For example, a width of 810 px at
                    // density 3.0 gives dp 270. Converting that back with dpToPx may therefore not
                    // return the same pixel count.
                    dp = (int) ((width) / Resources.getSystem().getDisplayMetrics().density);
                    Log.e("width of row>>", String.valueOf(width) + "," + String.valueOf(dp));
                }
            });
        }
    }
}
