/*
 * Renders one row per question, showing its one-based number and a background chosen from its
 * position and answer status. The question currently shown takes priority over status. Otherwise
 * answered statuses R and W share the attempted look, S gets the skipped look, and anything else
 * gets the yet-to-attempt look. The question list and the current index are stored at construction
 * and read on each bind.
 */
package com.com.em.adapativepractice;

import android.app.Fragment;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.TestEng.Question_Details;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Calendar;

public class QuestionNumberViewAdaptive extends RecyclerView.Adapter<QuestionNumberViewAdaptive.ViewHolder> {
    public Context context;
    /**
     * This is the caller's list itself, not a copy, so rows reflect later changes to it once the
     * adapter is told to rebind.
     */
    private ArrayList<Question_Details> al_studentDetails;
    Calendar calendar;
    Question_Details Mcontext;
    FloatingActionButton fab;
    private IITJEEAdaptivePracticeActivity iitJeetestActivity;
    int fromScreenCode;
    /**
     * Starting at -1 lets position 0 count as not yet shown in setAnimation.
     */
    private int lastPosition = -1;
    Fragment fragment = null;
    int pos = -1;
    /**
     * Zero-based, compared directly with the adapter position.
     */
    int currentQquestionNumber = 0;

    public QuestionNumberViewAdaptive(ArrayList<Question_Details> courseList, Context context, IITJEEAdaptivePracticeActivity iitJeeHomeActivity, int currentQquestionNumber) {
        this.al_studentDetails = courseList;
        this.context = context;
        this.iitJeetestActivity = iitJeeHomeActivity;
        this.currentQquestionNumber = currentQquestionNumber;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_view_row_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int pos) {
        Question_Details courseData = al_studentDetails.get(pos);
        // Shown one-based: position 0 displays "1", position 9 displays "10".
        viewHolder.txtInfo.setText("" + (pos + 1));
        // Checked first, so the current question is highlighted even if it has already been
        // answered or skipped.
        if (currentQquestionNumber == pos) {
            viewHolder.row_container.setBackgroundResource(R.drawable.bg_mcq_header_active);
        } else if (courseData.getAnswerStatus().equalsIgnoreCase("R") || courseData.getAnswerStatus().equalsIgnoreCase("W")) {
            viewHolder.row_container.setBackgroundResource(R.drawable.bg_mcq_header_attempted);
        } else if (courseData.getAnswerStatus().equalsIgnoreCase("S")) {
            viewHolder.row_container.setBackgroundResource(R.drawable.bg_mcq_header_skipped);
        } else {
            // Any status other than R, W or S, including an empty string, falls through to this
            // background.
            viewHolder.row_container.setBackgroundResource(R.drawable.bg_mcq_header_yettoattempt_new);
        }
    }

    @Override
    public int getItemCount() {
        // If the list is null, the size call throws and the catch reports zero rows.
        try {
            return al_studentDetails.size();
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * Animates only positions beyond the highest one animated so far; for example, after rows 0 to
     * 5 have slid in, scrolling back to row 3 does not animate it again.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView dateTxt, monthName, dateMonth, txtInfo;
        private ImageView imageImg;
        public ImageView imgMivinex, imgStartApp, imgSchedulw, imgExam;
        public LinearLayout linearImg, dateWeekDevide, statusColor;
        public LinearLayout linearTop, row_container;

        /**
         * Only row_container and txtInfo are looked up here; the other declared view fields remain
         * null.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            row_container = (LinearLayout) itemView.findViewById(R.id.row_container);
            txtInfo = (TextView) itemView.findViewById(R.id.txtInfo);
        }
    }
}
