/*
 * Draws one row per chapter showing three bars for level one, two and three scores, each with a
 * percentage label. onCreateViewHolder inflates the row, and the holder applies fonts and
 * registers a one-shot layout listener that measures the bar container. onBindViewHolder parses
 * the level strings into whole numbers that set bar heights, hide bars and pick which of two label
 * views shows. The adapter's mContext is read both by holders and by dpToPx, so it must be set by
 * the constructor before any holder is built.
 */
package com.Mivinex.Sysavan.Adapters;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.indonesia.report.bean.mcqreport.ChapterReport;
import com.com.em.managers.GenericFontManager;

import java.util.List;

public class MCQReportsAdapter extends RecyclerView.Adapter<MCQReportsAdapter.MyViewHolder> {

    /**
     * Used by the inner holder for fonts and by dpToPx for screen density, so it must be non-null
     * before the first row is created.
     */
    private Context mContext;
    List<ChapterReport> albumList;
    /**
     * Shared by every holder: each one's layout listener overwrites height and dp, so they hold
     * whichever row measured last.
     */
    int height;
    /**
     * Starts at 100 and is replaced by the measured container height in dp; in this class it only
     * feeds the log lines in onBindViewHolder.
     */
    int dp =100;

    /**
     * Inner (non-static) class, so its constructor can read the adapter's mContext and write the
     * shared height and dp fields.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public Button btnProgress1,btnBarProgress2,btnBarProgress3;
        public LinearLayout li_1;
        public TextView txtSequence,txtDificulty,score_l1,score_l2,score_l3,score1_l1,score1_l2,score1_l3;
        public LinearLayout lnrBar,layoutheight;
        TextView textViewL1,textViewL2,textViewL3;
        public MyViewHolder(View view) {
            super(view);
            txtDificulty = (TextView) view.findViewById(R.id.txtDifficulty);
            txtSequence = (TextView) view.findViewById(R.id.txtSequence);
            btnProgress1 = (Button) view.findViewById(R.id.btnBarProgress1);
            btnBarProgress2 = (Button) view.findViewById(R.id.btnBarProgress2);
            btnBarProgress3 = (Button) view.findViewById(R.id.btnBarProgress3);
            lnrBar = (LinearLayout)view.findViewById(R.id.lnrBar);
            score_l1 = (TextView)view.findViewById(R.id.score_l1);
            score_l2 = (TextView)view.findViewById(R.id.score_l2);
            score_l3 = (TextView)view.findViewById(R.id.score_l3);
            score1_l1 = (TextView)view.findViewById(R.id.score1_l1);
            score1_l2 = (TextView)view.findViewById(R.id.score1_l2);
            score1_l3 = (TextView)view.findViewById(R.id.score1_l3);

            textViewL1 = (TextView)view.findViewById(R.id.textViewL1);
            textViewL2 = (TextView)view.findViewById(R.id.textViewL2);
            textViewL3 = (TextView)view.findViewById(R.id.textViewL3);

            // Style 2 goes to the level captions and the difficulty title, style 3 to the score_l
            // labels; the score1_l labels keep the layout's font.
            GenericFontManager.setFontFamily(mContext, textViewL1, 2);
            GenericFontManager.setFontFamily(mContext, textViewL2, 2);
            GenericFontManager.setFontFamily(mContext, textViewL3, 2);

            GenericFontManager.setFontFamily(mContext, score_l1, 3);
            GenericFontManager.setFontFamily(mContext, score_l2, 3);
            GenericFontManager.setFontFamily(mContext, score_l3, 3);
            GenericFontManager.setFontFamily(mContext, txtDificulty, 2);


            // Measure the bar container once after layout to derive its height in dp
            ViewTreeObserver observer = lnrBar.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    // removeOnGlobalLayoutListener only exists from API 16, so older devices use
                    // the older removal method; removing on the first call makes the measurement
                    // run once per holder.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        lnrBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        lnrBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    }

                    height = lnrBar.getMeasuredHeight();
                    // Converts measured pixels to dp with the system density, e.g. a 300 px
                    // container at density 3.0 gives dp = 100.
                    dp = (int) (height / Resources.getSystem().getDisplayMetrics().density);
                    Log.e("height of row>>", height+","+dp);
                }
            });
        }
    }


    public MCQReportsAdapter(Context mContext, List<ChapterReport> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_difficultywise_item, parent, false);

        return new MyViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // The level string is parsed as a float and rounded up, e.g. "45.2" gives 46; a null level
        // becomes "null" through String.valueOf and parseFloat throws NumberFormatException.
        int speedMeter1 = (int) Math.ceil(Float.parseFloat(String.valueOf(albumList.get(position).getLevel_one())));
        if (speedMeter1 < 100) {
            // Below 100 the bar is two dp per point, so 46 gives 92 dp, and 100 or more is capped
            // at 200 dp in the else branch; level one has no zero case, so its bar is never
            // hidden.
            holder.btnProgress1.getLayoutParams().height = dpToPx(speedMeter1*2);
            holder.btnProgress1.setGravity(Gravity.BOTTOM);

            Log.e("height","::::::"+dpToPx(speedMeter1)*(dp/90));
            Log.e("height2","::::::"+((dpToPx(speedMeter1)*(dp/90))-50));

        }else {
            holder.btnProgress1.getLayoutParams().height = dpToPx(200);
            holder.textViewL1.setVisibility(View.VISIBLE);
        }

        int speedMeter2 = (int) Math.ceil(Float.parseFloat(String.valueOf(albumList.get(position).getLevel_two())));
        // Reset to visible first because a recycled holder may still have the bar hidden from a
        // row whose level two was zero.
        holder.btnBarProgress2.setVisibility(View.VISIBLE);
        if (speedMeter2 < 100) {
            // A zero score hides both the bar and its caption instead of drawing a zero-height
            // bar.
            if (speedMeter2 == 0) {
                holder.btnBarProgress2.setVisibility(View.GONE);
                holder.textViewL2.setVisibility(View.GONE);

            }else {
                holder.textViewL2.setVisibility(View.VISIBLE);
                holder.btnBarProgress2.getLayoutParams().height = dpToPx(speedMeter2*2);
                holder.btnBarProgress2.setGravity(Gravity.BOTTOM);
            }
        }else {
            holder.btnBarProgress2.getLayoutParams().height = dpToPx(200);
            holder.textViewL2.setVisibility(View.VISIBLE);
        }

        int speedMeter3 = (int) Math.ceil(Float.parseFloat(String.valueOf(albumList.get(position).getLevel_three())));
        // Same reset as level two, so a bar hidden for an earlier zero score can show again.
        holder.btnBarProgress3.setVisibility(View.VISIBLE);
        if (speedMeter3 < 100) {
            if (speedMeter3 == 0) {
                holder.btnBarProgress3.setVisibility(View.GONE);
                holder.textViewL3.setVisibility(View.GONE);

            }else {
                holder.btnBarProgress3.getLayoutParams().height = dpToPx(speedMeter3*2);
                holder.textViewL3.setVisibility(View.VISIBLE);
            }
        }else {
            holder.btnBarProgress3.getLayoutParams().height = dpToPx(200);
            holder.textViewL3.setVisibility(View.VISIBLE);
        }


        holder.txtDificulty.setText(albumList.get(position).getChapterName());

        String levelOne = albumList.get(position).getLevel_one();
        if (levelOne!=null){
            // The dot is escaped because split takes a regex; only the whole-number part is kept,
            // so "45.8" shows "45%" while its bar uses the rounded-up 46.
            String[] arr_Splits = levelOne.split("\\.");
            if (arr_Splits.length>0){
                holder.score_l1.setText(arr_Splits[0] + "%");
                holder.score1_l1.setText(arr_Splits[0] + "%");
            }
        }

        String levelTwo = albumList.get(position).getLevel_two();
        if (levelTwo!=null){
            String[] arr_Splits = levelTwo.split("\\.");
            if (arr_Splits.length>0){
                holder.score_l2.setText(arr_Splits[0] + "%");
                holder.score1_l2.setText(arr_Splits[0] + "%");
            }
        }

        String levelThree = albumList.get(position).getLevel_three();
        if (levelThree!=null){
            String[] arr_Splits = levelThree.split("\\.");
            if (arr_Splits.length>0){
                holder.score_l3.setText(arr_Splits[0] + "%");
                holder.score1_l3.setText(arr_Splits[0] + "%");
            }
        }
        // Exactly one of the two label views showing the same text is visible: scores of 10 or
        // more use score_l, lower scores use score1_l, e.g. 9 shows score1_l3.
        if (speedMeter3 > 9) {
            holder.score_l3.setVisibility(View.VISIBLE);
            holder.score1_l3.setVisibility(View.GONE);
        } else {
            holder.score1_l3.setVisibility(View.VISIBLE);
            holder.score_l3.setVisibility(View.GONE);
        }
        if (speedMeter2 > 9) {
            holder.score_l2.setVisibility(View.VISIBLE);
            holder.score1_l2.setVisibility(View.GONE);
        } else {
            holder.score1_l2.setVisibility(View.VISIBLE);
            holder.score_l2.setVisibility(View.GONE);
        }
        if (speedMeter1 > 9) {
            holder.score_l1.setVisibility(View.VISIBLE);
            holder.score1_l1.setVisibility(View.GONE);
        } else {
            holder.score1_l1.setVisibility(View.VISIBLE);
            holder.score_l1.setVisibility(View.GONE);
        }

    }
    /**
     * Replaces the view's layout params with wrap-content params and a top margin of 50 raw
     * pixels, which are not passed through dpToPx.
     */
    private void setMargin(View view) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 50, 0, 0);
        view.setLayoutParams(layoutParams);
    }
    /**
     * Rounds dp times the app's display density, e.g. 92 dp at density 2.625 gives 241.5, rounded
     * to 242 px.
     */
    public int dpToPx(int dp)
    {
        float density = mContext.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    @Override
    public int getItemCount() {
        // Item count follows the list passed in, so a null list throws here.
        return albumList.size();
    }

}
