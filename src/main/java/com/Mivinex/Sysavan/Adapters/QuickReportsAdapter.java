/*
 * Binds a list of ConceptReport items to horizontal bar rows, showing each concept's name and
 * score and sizing the bar from the score. The adapter keeps one shared dp value, starting at 270.
 * Each view holder's global layout listener overwrites it with the width of that holder's lnrBar
 * container, converted to dp. onBindViewHolder scales the score by that dp over 90 and turns the
 * result into pixels with dpToPx. Rows bound before any container has been laid out use the
 * default 270.
 */
package com.Mivinex.Sysavan.Adapters;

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
import com.Mivinex.indonesia.report.bean.quickreport.ConceptReport;

import java.util.List;

public class QuickReportsAdapter extends RecyclerView.Adapter<QuickReportsAdapter.MyViewHolder> {

    private Context mContext;
    List<ConceptReport> albumList;
    int width;
    /**
     * Bar length in dp for a score of 90, since 90 * dp / 90 is dp. Every holder's listener writes
     * this one field, so the holder laid out last sets it for all later binds.
     */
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

            // Waits for a layout pass, because lnrBar has no measured width until it has been
            // measured.
            lnrBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
            {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself so it runs once per holder; below API 16 the
                    // method has the older name removeGlobalOnLayoutListener.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        lnrBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        lnrBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    // Example: a 720 px container at density 2 gives dp 360, so a score of 50
                    // later becomes 50 * 360 / 90 = 200 dp.
                    width = lnrBar.getMeasuredWidth();
                    //convert width into dp for proper size of progess bar
                    dp = (int) (width / Resources.getSystem().getDisplayMetrics().density);
                    Log.e("width of row>>", width + "," + dp);
                }
            });
        }
    }

    public QuickReportsAdapter(Context mContext, List<ConceptReport> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The score is scaled by dp / 90. At 270 a score of 50 becomes 150 before
        // conversion. A non-numeric score throws
        // NumberFormatException.
        holder.btnProgress.getLayoutParams().width = dpToPx(Integer.parseInt(albumList.get(position).getScore()) * dp / 90);
        // Shows the same score string that was parsed for the bar width.
        holder.txtDificulty.setText(albumList.get(position).getScore());
        holder.txtSequence.setText(albumList.get(position).getConceptName());
    }

    @Override
    public QuickReportsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_bar_chart_quick, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Scales by the logical display density. At density 2, 150 becomes 300 px.
     */
    public int dpToPx(int dp) {
        // Uses the adapter context's metrics, while the layout listener divides by the
        // Resources.getSystem() metrics.
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        int px = Math.round(dp * displayMetrics.density);
        return px;
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }
}
