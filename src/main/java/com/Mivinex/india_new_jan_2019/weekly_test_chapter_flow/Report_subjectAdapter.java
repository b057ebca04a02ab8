/*
 * Binds a list of SubjectWiseScore entries to rows showing the subject name, fixed average and
 * performance labels from Constants, and a circular ring with the score as a whole percentage. A
 * row whose score and total are both present becomes tappable and opens
 * SubjectWisePerformanceReport with that row's subject id and name as extras. The holder sets
 * fonts once when it is created. Each bind then sets the text, ring progress, colors and tap
 * listener for that position.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.CustomView.CircularRoundedProgress.CircularProgressIndicator;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

import java.util.ArrayList;

public class Report_subjectAdapter extends RecyclerView.Adapter<Report_subjectAdapter.MyViewHolder> {
    /**
     * The adapter keeps the caller's list and reads it directly in getItemCount, in every bind and
     * on every tap, so the list must not be null.
     */
    ArrayList<SubjectWiseScore> subjectWiseScore;
    Context context;
    SharedPreferences pref;

    public Report_subjectAdapter(Context context, ArrayList<SubjectWiseScore> subjectWiseScore) {
        this.context = context;
        this.subjectWiseScore = subjectWiseScore;

        pref = SharedPrefrences.getPreferences(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.suject_weekly_item, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Any exception thrown while binding, such as a non-numeric score or a bad color string,
        // is printed and the rest of the bind is skipped, so the row keeps whatever its views
        // already showed.
        try {
            if (subjectWiseScore.size() > 0) {

                holder.tvAverage.setText(Constants.averageOnly);

                holder.performace.setText(Constants.performance);
                holder.performace.setVisibility(View.VISIBLE);

                // A null name skips setText, so the view keeps the text it already had.
                if (subjectWiseScore.get(position).getSubjectName() != null) {
                    holder.txt_subject.setText(subjectWiseScore.get(position).getSubjectName());
                }
                // The ring, the percentage and the tap listener are set only when both score
                // strings are non-null and non-empty. Otherwise the ring and percentage are
                // cleared and the tap does nothing.
                if ((subjectWiseScore.get(position).getTotalScore() != null && !subjectWiseScore.get(position).getTotalScore().equalsIgnoreCase("")) && (subjectWiseScore.get(position).getScoreObtained() != null && !subjectWiseScore.get(position).getScoreObtained().equalsIgnoreCase(""))) {
                    // Both strings must be plain integers; a value like "7.5" makes parseInt
                    // throw, and the catch ends the bind.
                    int score = Integer.parseInt(subjectWiseScore.get(position).getScoreObtained());
                    int total = Integer.parseInt(subjectWiseScore.get(position).getTotalScore());
                    int percentage = 0;
                    if (total != 0) {
                        // The division runs in float and the cast truncates: score 7 of total 9
                        // gives 77.77..., shown as 77. A total of 0 leaves the percentage at 0
                        // rather than dividing by zero.
                        percentage = (int) (((float) score / (float) total) * 100);
                    }

                    holder.percent.setText(percentage + "");
                    // The second argument sets the ring's maximum to 100, matching the percentage
                    // scale.
                    holder.circularProgressIndicator.setProgress(percentage, 100.0);
                    // Without a color code the ring keeps the colors it already had.
                    // Color.parseColor needs a form such as "#RRGGBB" and throws otherwise.
                    if (subjectWiseScore.get(position).getColorCode() != null) {
                        holder.circularProgressIndicator.setProgressColor(Color.parseColor(subjectWiseScore.get(position).getColorCode()));
                        holder.circularProgressIndicator.setProgressBackgroundColor(Color.parseColor("#d5d5d5"));
                    }

                    holder.rl_subject.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position captured at bind time is used to read the list again at
                            // tap time, so the extras come from whatever entry sits at that index
                            // when tapped.
                            Intent intent = new Intent(context, SubjectWisePerformanceReport.class);
                            intent.putExtra("subject_id", subjectWiseScore.get(position).getSubjectId());
                            intent.putExtra("subject_name", subjectWiseScore.get(position).getSubjectName());
                            context.startActivity(intent);
                        }
                    });
                } else {
                    holder.percent.setText("");
                    holder.circularProgressIndicator.setProgress(0, 100.0);
                    holder.rl_subject.setOnClickListener(null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return subjectWiseScore.size();
    }


    /**
     * Non-static so it can use the adapter's context for fonts. View lookups and font setup run
     * once per created holder, not on every bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_subject;
        TextView percent;
        TextView tvAverage;
        TextView performace;

        CircularProgressIndicator circularProgressIndicator;
        RelativeLayout rl_subject;

        public MyViewHolder(View view) {
            super(view);
            txt_subject = view.findViewById(R.id.txt_subject);
            tvAverage = view.findViewById(R.id.average);
            percent = view.findViewById(R.id.percent);
            circularProgressIndicator = view.findViewById(R.id.progress_lpt);
            rl_subject = view.findViewById(R.id.rl_subject);
            performace = view.findViewById(R.id.performace);

            tvAverage.setText(Constants.averageOnly);

            GenericFontManager.setFontFamily(context, percent, 1);
            GenericFontManager.setFontFamily(context, txt_subject, 1);
            GenericFontManager.setFontFamily(context, tvAverage, 3);
            GenericFontManager.setFontFamily(context, performace, 3);
        }
    }

}
