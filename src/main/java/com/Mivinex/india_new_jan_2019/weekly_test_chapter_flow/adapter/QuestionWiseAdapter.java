/*
 * Fills a RecyclerView with one row per weekly test, each showing a "Test N(total)" heading, a
 * "correct/total" label and a horizontal bar for easy and for difficult questions.
 * onCreateViewHolder inflates the row and MyViewHolder looks up its views and sets their fonts
 * once. onBindViewHolder parses the string counts, turns each into a whole percentage and sizes
 * the bars from it. The bar length comes from the shared dp field and is converted to pixels
 * through dpToPx. setData swaps in a new list and redraws every row.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.model.TestWiseAnalysi_;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;

public class QuestionWiseAdapter extends RecyclerView.Adapter< QuestionWiseAdapter.MyViewHolder > {

    /**
     * Holds the list reference passed to the constructor or to setData, so later changes to that
     * list show up here; it must not be null, since getItemCount calls size on it.
     */
    ArrayList< TestWiseAnalysi_ > getDifficultyWiseAnalysis = new ArrayList<>();
    /**
     * dp is the bar length in dp for 100 percent: 270 at first and 950 once a tablet is seen in
     * onBindViewHolder, after which it is never set back.
     */
    int dp = 270, width;
    private Context mContext;

    public QuestionWiseAdapter ( Context mContext, ArrayList< TestWiseAnalysi_ > getDifficultyWiseAnalysis ) {
        this.mContext = mContext;
        this.getDifficultyWiseAnalysis = getDifficultyWiseAnalysis;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder ( @NonNull ViewGroup viewGroup, int i ) {
        View itemView = LayoutInflater.from ( viewGroup.getContext () )
                .inflate ( R.layout.row_bar_chart_weekly, viewGroup, false );

        return new MyViewHolder ( itemView );
    }

    @Override
    public void onBindViewHolder ( @NonNull MyViewHolder myViewHolder, int i ) {

        // Counts arrive as strings, so a value that is not a whole number makes Integer.parseInt
        // throw NumberFormatException during binding.
        int easyTotal = Integer.parseInt ( this.getDifficultyWiseAnalysis.get ( i ).getEasyQuestions ().getTotal () );
        // Float division and then a truncating cast: 3 correct of 8 gives 0.375 × 100 = 37.5,
        // which becomes 37.
        int percent1 = (int) ( (float) Integer.parseInt ( this.getDifficultyWiseAnalysis.get ( i ).getEasyQuestions ().getCorrect () )
                / easyTotal * 100.0F );
        // A score of 0 is raised to 1 so the bar keeps a small visible width instead of
        // disappearing.
        if ( percent1 == 0 ) {
            percent1 = 1;
        }
        int percent2 = (int) ( (float) Integer.parseInt ( this.getDifficultyWiseAnalysis.get ( i ).getDifficultQuestions ().getCorrect () )
                / Integer.parseInt ( this.getDifficultyWiseAnalysis.get ( i ).getDifficultQuestions ().getTotal () ) * 100.0F );
        if ( percent2 == 0 ) {
            percent2 = 1;
        }
        // The heading total adds easy and difficult totals: 8 easy and 12 difficult at position 0
        // show as "Test 1(20)".
        int allQuestions = easyTotal
                + Integer.parseInt ( this.getDifficultyWiseAnalysis.get ( i ).getDifficultQuestions ().getTotal () );


        myViewHolder.txtSequence.setText ( "Test " + ( i + 1 ) + "(" + allQuestions + ")" );

        // This writes the shared field, so every later row, including rebinds, uses the tablet
        // length.
        if ( Device_info.isTablet ( mContext ) ) {
            dp = 950;
        }

        int s1 = 1 * percent1;
        // dp / 100 is integer division, so each percent is worth 2 dp on a phone (270 / 100) and 9
        // dp on a tablet (950 / 100); 37 percent gives 74 dp or 333 dp before conversion to
        // pixels.
        myViewHolder.btnProgress.getLayoutParams ().width = dpToPx ( s1 * ( dp / 100 ) );
        myViewHolder.btnProgress.setBackground ( mContext.getResources ().getDrawable ( R.drawable.weekly_easy_bg ) );

        int s2 = 1 * percent2;
        myViewHolder.btnProgress2.getLayoutParams ().width = dpToPx ( s2 * ( dp / 100 ) );
        myViewHolder.btnProgress2.setBackground ( mContext.getResources ().getDrawable ( R.drawable.weekly_difficult_bg ) );
        myViewHolder.txtScoreHard.setText ( this.getDifficultyWiseAnalysis.get ( i )
                .getDifficultQuestions ().getCorrect () + "/" + this.getDifficultyWiseAnalysis.get ( i )
                .getDifficultQuestions ().getTotal () );
        myViewHolder.txtScoreEasy.setText ( this.getDifficultyWiseAnalysis.get ( i )
                .getEasyQuestions ().getCorrect () + "/" + this.getDifficultyWiseAnalysis.get ( i )
                .getEasyQuestions ().getTotal () );


    }

    /**
     * Scales by the screen's physical horizontal dpi over 160 rather than by the logical density,
     * then rounds: 74 dp at an xdpi of 320 gives 148 px.
     */
    public int dpToPx ( int i ) {
        float f = this.mContext.getResources ().getDisplayMetrics ().xdpi;
        return Math.round ( ( (float) i ) * ( f / 160.0f ) );
    }

    @Override
    public int getItemCount () {
        // Returns the list size; the conditional only ever yields that same size, and 0 for an
        // empty list.
        return getDifficultyWiseAnalysis.size () > 0 ? getDifficultyWiseAnalysis.size () : 0;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every visible row is rebound
     * with the new data.
     */
    public void setData ( ArrayList< TestWiseAnalysi_ > getDifficultyWiseAnalysis ) {
        this.getDifficultyWiseAnalysis = getDifficultyWiseAnalysis;
        notifyDataSetChanged ();
    }

    /**
     * Declared as an inner class so the constructor can reach the adapter's mContext when setting
     * fonts.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txtSequence, txtScoreEasy, txtScoreHard;
        public RelativeLayout btnProgress, btnProgress2, lnrBar, lnrBar2;

        public MyViewHolder ( View itemView ) {
            super ( itemView );
            txtSequence = itemView.findViewById ( R.id.txtSequence );
            btnProgress = itemView.findViewById ( R.id.easyRightProgress );
            btnProgress2 = itemView.findViewById ( R.id.hardRightProgress );
            lnrBar = itemView.findViewById ( R.id.rl_easy );
            lnrBar2 = itemView.findViewById ( R.id.rlHard );
            txtScoreEasy = itemView.findViewById ( R.id.txtScoreEasy );
            txtScoreHard = itemView.findViewById ( R.id.txtScoreHard );
            // Fonts are set here, once per created holder, so recycled rows keep them without
            // resetting on each bind.
            GenericFontManager.setFontFamily ( mContext, txtSequence, 1 );
            GenericFontManager.setFontFamily ( mContext, txtScoreEasy, 3 );
            GenericFontManager.setFontFamily ( mContext, txtScoreHard, 3 );
        }

    }

}
