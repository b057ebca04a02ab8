/*
 * Draws one horizontal bar per question whose length grows with the time taken. Each bar's
 * background is chosen by answer status, and the row also shows the 1-based sequence number and
 * the first letter of the difficulty. The width scale comes from the shared dp field. It starts at
 * 270 and is replaced by the measured width, in dp, of a row's bar container once that row is laid
 * out. dpToPx turns the computed length into pixels for the bar's layout params.
 */
package com.Mivinex.indonesia.report.adapter;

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
import com.Mivinex.indonesia.report.bean.All;
import com.com.em.managers.GenericFontManager;

import java.util.List;

public class BarChartAdapter extends RecyclerView.Adapter<BarChartAdapter.MyViewHolder> {
    /**
     * Shared by every holder and overwritten by each holder's layout listener, so rows bound
     * before any layout use the default 270 and later rows use the last measured width.
     */
    int width, dp = 270;

    private Context mContext;
    private List<All> albumList;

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

            // MyViewHolder is an inner class, so this reads the adapter's mContext, which the
            // constructor has already set.
            GenericFontManager.setFontFamily(mContext, txtSequence, 2);
            GenericFontManager.setFontFamily(mContext, txtDificulty, 3);

            // The listener removes itself on its first call, so it measures once per holder; the
            // SDK check picks the removal method available before Jelly Bean.
            lnrBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        lnrBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        lnrBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    width = lnrBar.getMeasuredWidth();
                    // Converts pixels to dp with the system density; 810 px at density 3.0 gives
                    // 270.
                    dp = (int) (width / Resources.getSystem().getDisplayMetrics().density);
                    Log.e("width of row>>", width + "," + dp);
                }
            });


        }
    }


    public BarChartAdapter(Context mContext, List<All> albumList) {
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
        All album = albumList.get(position);

        // A null time leaves 0 here, giving a bar width of 0 px.
        int timeTakenInt = 0;
        String TimeTaken = album.getTimeTaken();
        if (TimeTaken != null) {
            try {
                // With a colon, the total in seconds is read, so "1:45" gives 105. Zero or
                // unparsable values become 1 so the bar stays visible.
                if (TimeTaken.contains(":")) {
                    String arr[] = TimeTaken.split(":");
                    timeTakenInt = Integer.parseInt(arr[0]) * 60 + Integer.parseInt(arr[1]);
                    if (timeTakenInt == 0) {
                        timeTakenInt = 1;
                    }
                } else {
                    timeTakenInt = Integer.parseInt(TimeTaken);
                    if (timeTakenInt == 0) {
                        timeTakenInt = 1;
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                timeTakenInt = 1;

            }
        }

        // dp / 90 is integer division: with dp 270 it is 3, so 105 seconds gives 105 * 3 * 3 = 945
        // dp. A measured width under 90 dp makes every bar 0 wide.
        int afterDivided = (timeTakenInt * 3) * (dp / 90);
        // Edits the existing layout params in place; the new width applies on the view's next
        // layout pass.
        holder.btnProgress.getLayoutParams().width = dpToPx(afterDivided);
        holder.txtSequence.setText("" + (position + 1));

        if (album.getQuestionDifficulty() != null && !TextUtils.isEmpty(album.getQuestionDifficulty())) {
            // Only the first character is kept and lowercased, so "Hard" shows "h".
            String questionDifficulty = album.getQuestionDifficulty().charAt(0) + "";
            holder.txtDificulty.setText(questionDifficulty.toLowerCase());
        } else {
            holder.txtDificulty.setText("");
        }
        // getStatus must not be null. A "Wrong" status with an empty answer uses the skipped
        // background. A status matching none of these branches leaves whatever background the
        // recycled bar already had.
        if (album.getStatus().equalsIgnoreCase("Right")) {
            holder.btnProgress.setBackground(mContext.getResources().getDrawable(R.drawable.chart_correct_bg));
        } else if (album.getStatus().equalsIgnoreCase("Wrong")) {
            String YourAnswer = album.getYourAnswer();
            if (YourAnswer.equalsIgnoreCase(""))
                holder.btnProgress.setBackground(mContext.getResources().getDrawable(R.drawable.chart_bar_skipped_bg));
            else
                holder.btnProgress.setBackground(mContext.getResources().getDrawable(R.drawable.chart_wrong_bg));

        } else if (album.getStatus().equalsIgnoreCase("Skipped") || album.getStatus().equalsIgnoreCase("NA")) {
            holder.btnProgress.setBackground(mContext.getResources().getDrawable(R.drawable.chart_bar_skipped_bg));
        }
    }

    /**
     * Scales by the density bucket over 160 rather than by the physical dpi, so 100 dp at
     * densityDpi 320 gives 200 px.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        int px = Math.round(dp * (displayMetrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }

    @Override
    public int getItemCount() {
        // One bar per record in the list.
        return albumList.size();
    }


}
