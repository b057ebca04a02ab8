/*
 * Draws one horizontal bar per question in a RecyclerView chart. A bar's width grows with the time
 * taken on the question, and its background shows whether the answer was right, wrong or skipped.
 * Each row also shows its 1-based position and the lower-cased first letter of the difficulty
 * category. Row holders measure the bar area once after layout and write the result into the
 * adapter's shared width and dp fields, which onBindViewHolder then uses to scale every bar.
 */
package com.com.em.adapativepractice;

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
import com.com.em.TestEng.Question_Details;

import java.util.ArrayList;
import java.util.List;

public class BarChartAdapterAdaptiveEm extends RecyclerView.Adapter<BarChartAdapterAdaptiveEm.MyViewHolder> {

    private List<Question_Details> albumList;
    private Context mContext;
    int width;
    /**
     * This starts at 270, so rows bound before any measurement scale bars by 270/90 = 3.
     */
    int dp=270;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtDificulty, txtSequence;
        public ProgressBar btnProgress;
        public LinearLayout lnrBar;

        public MyViewHolder(View view) {
            super(view);
            txtDificulty = (TextView) view.findViewById(R.id.txtDifficulty);
            txtSequence = (TextView) view.findViewById(R.id.txtSequence);

            btnProgress = (ProgressBar) view.findViewById(R.id.btnBarProgress);
            lnrBar=(LinearLayout) view.findViewById(R.id.lnrBar);
            // The listener removes itself on its first call, so it runs once per holder, and each
            // new holder overwrites the shared width and dp with its own reading.
            lnrBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        lnrBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        lnrBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    width = lnrBar.getMeasuredWidth();
                     // This converts measured pixels to dp using the system display density, so
                     // 810 px at density 3.0 gives 270.
                     dp = (int) (width / Resources.getSystem().getDisplayMetrics().density);
                    Log.e("width of row>>",String.valueOf(width)+","+String.valueOf(dp));
                }
            });

        }
    }


    public BarChartAdapterAdaptiveEm(Context mContext,ArrayList<Question_Details> albumList) {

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
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        Question_Details rightAnsQueAdPra = albumList.get(position);

        int progress=0;
        String time="";
        try {
            // If the getter throws, time stays empty and the bar later gets progress 1.
            time=rightAnsQueAdPra.getQuestionTimeTaken();
        }catch (Exception e){

        }


        if(time!=null){
            try {
                // Only the text after the first colon is parsed, so "1:30" gives 30 and "2:05:10"
                // gives 5. An empty string, a null time or a parsed 0 becomes 1 so the bar has
                // some width, while unparsable text gives 0.
                if (time.contains(":"))
                    progress = Integer.parseInt(time.split(":")[1]);
                else if(!time.equalsIgnoreCase(""))
                    progress = Integer.parseInt(time);
                else
                    progress = 1;

                if(progress==0){
                    progress=1;
                }

            }catch (NumberFormatException e){
                progress = 0;

                e.printStackTrace();
            }
        }else {
            progress=1;
        }


        // dp/90 is integer division, so with dp 270 and progress 30 the length is 30*3*3 = 270 dp.
        // A row narrower than 90 dp makes the factor 0 and the bar zero wide.
        int length=progress*3*(dp/90);//3 used for making bargraph

        holder.btnProgress.getLayoutParams().width = dpToPx(length);
        holder.txtSequence.setText((position+1)+"");
        // For a category such as "Medium" this shows "m".
        if(rightAnsQueAdPra.getDifficulty_category()!=null && !TextUtils.isEmpty(rightAnsQueAdPra.getDifficulty_category())) {
            holder.txtDificulty.setText((rightAnsQueAdPra.getDifficulty_category().charAt(0) + "").toLowerCase());
        } else {
            holder.txtDificulty.setText("");
        }

        // Switching on a String needs a non-null status. A value other than these four leaves the
        // background as it was, and "N" and "single" share the skipped look.
        switch (rightAnsQueAdPra.getAnswerStatus()){
            case "R":
                holder.btnProgress.setBackground(mContext.getResources().getDrawable(R.drawable.chart_correct_bg));
                break;
            case "W":
                holder.btnProgress.setBackground(mContext.getResources().getDrawable(R.drawable.chart_wrong_bg));
                break;
            case "N":
                holder.btnProgress.setBackground(mContext.getResources().getDrawable(R.drawable.chart_bar_skipped_bg));
                break;
            case "single":
                holder.btnProgress.setBackground(mContext.getResources().getDrawable(R.drawable.chart_bar_skipped_bg));
                break;
        }
    }


    /**
     * This scales by display density, so with density 2.0, 10 dp becomes 20
     * px.
     */
    public int dpToPx(int dp) {
        // The parameter dp hides the dp field, so the argument is converted, not the measured row
        // width. The density here comes from the adapter's context, not from the system resources
        // used when measuring rows.
        float density =mContext.getResources().getDisplayMetrics().density;
        return Math.round((float) dp * density);
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }
}
