/*
 * RecyclerView adapter that shows, per subject, the user's score against a target with a progress
 * bar. Row order comes from the list of subject names. Each name is a key into the linked map of
 * per-subject value maps, which hold the SubjectName, YourScore and Target entries. The two
 * collections are passed separately to the constructor and must stay in step.
 */
package com.Mivinex.Sysavan.CreateTestReport.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Practice_Test.GetPercentage;
import com.Mivinex.Sysavan.R;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class SummaryAndSuggestionAdapterForCreateTest extends RecyclerView.Adapter<SummaryAndSuggestionAdapterForCreateTest.ViewHolder> {
    private ArrayList<String> subjectsNamesArrayList;
    private LinkedHashMap<String, HashMap<String, String>> subjectSummaryArrayList;
    private Context context;

    public SummaryAndSuggestionAdapterForCreateTest(Context context, ArrayList<String> subjectsNamesArrayList, LinkedHashMap<String, HashMap<String, String>> subjectSummaryArrayList) {
        this.subjectsNamesArrayList = subjectsNamesArrayList;
        this.subjectSummaryArrayList = subjectSummaryArrayList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_summary_items, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        initLayout(holder, position);
    }

    @Override
    public int getItemCount() {
        // The count comes from the map, but rows are fetched by position from the names list, so
        // that list needs at least this many entries and each of them must be a key in the map.
        return subjectSummaryArrayList.size();
    }

    private void initLayout(ViewHolder holder, int position) {
        HashMap<String, String> subjects = subjectSummaryArrayList.get(subjectsNamesArrayList.get(position));
        holder.tv_title.setText(subjects.get("SubjectName").toString());
        String Score = subjects.get("YourScore");
        float scoreValue = 0f;
        // Example: "85" parses to 85.0, which is the value passed on to the percentage call below.
        if (!Score.startsWith("-")) {
            scoreValue = Float.valueOf(Float.parseFloat(Score));
        }
        // Any score containing a dash is shown as 0%; otherwise the raw string gets a percent
        // sign, so "85" becomes "85%".
        if (subjects.get("YourScore").toString().contains("-")) {
            holder.tv_score_value.setText("0%");
        } else {
            holder.tv_score_value.setText(String.format("%s%%", subjects.get("YourScore").toString()));
        }

        holder.tv_target_value.setText(String.format("%s%%", subjects.get("Target").toString()));
        // A score starting with "-" counts as 0 here, and Target must be a numeric string or
        // parseDouble throws.
        float percentage = new GetPercentage().getPercentage(scoreValue, Double.parseDouble(subjects.get("Target").toString()));
        // A failure while mutating the drawable is only printed; binding continues and still sets
        // the progress below.
        try {
            Drawable draw = holder.progressBar.getProgressDrawable().mutate();
            holder.progressBar.setProgressDrawable(draw);
        }catch (Exception e){
            e.printStackTrace();
        }
        holder.progressBar.setScaleY(1f);
        // The cast truncates, so a result of 64.7 gives progress 64.
        holder.progressBar.setProgress((int) percentage);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title, tv_score_value, tv_score, tv_target_value, tv_target;
        private ProgressBar progressBar;

        public ViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_score_value = view.findViewById(R.id.tv_score_value);
            tv_score = view.findViewById(R.id.tv_score);
            tv_target_value = view.findViewById(R.id.tv_target_value);
            tv_target = view.findViewById(R.id.tv_target);
            progressBar = view.findViewById(R.id.progressBar);
            // The two label texts are the same for every row, so they are set once when the holder
            // is created rather than on each bind.
            tv_score.setText(Constants.your_score);
            tv_target.setText(Constants.target);
            setCustomFont();
        }

        /**
         * Value views use font style 2 and the two labels style 3, through the adapter's context.
         */
        private void setCustomFont() {
            GenericFontManager.setFontFamily(context, tv_title, 2);
            GenericFontManager.setFontFamily(context, tv_score_value, 2);
            GenericFontManager.setFontFamily(context, tv_target_value, 2);
            GenericFontManager.setFontFamily(context, tv_score, 3);
            GenericFontManager.setFontFamily(context, tv_target, 3);
        }
    }
}
