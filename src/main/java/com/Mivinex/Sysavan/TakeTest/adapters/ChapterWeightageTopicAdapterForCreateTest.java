/*
 * Binds a list of topic models to RecyclerView rows that show the topic name and two percentage
 * labels. onBindViewHolder reads the model at the row's position, turns its JEE weightage and
 * performance weightage strings into percent text, and passes each one with a colour to
 * UtilCommon.setTwoStringsWithDiffFonts before setting it on the row.
 */
package com.Mivinex.Sysavan.TakeTest.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.PracticeTest.ModelIITJEEAdvance.subjectWise.MasteryTopicModelForCreateTest;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.UtilCommon;

import java.util.ArrayList;

public class ChapterWeightageTopicAdapterForCreateTest extends RecyclerView.Adapter<ChapterWeightageTopicAdapterForCreateTest.ViewHolder> {


    /**
     * Held by reference and read on every bind and count, so it must be non-null.
     */
    private ArrayList<MasteryTopicModelForCreateTest> masteryTopicModels;
    private Activity activity ;

    public ChapterWeightageTopicAdapterForCreateTest(ArrayList<MasteryTopicModelForCreateTest> masteryTopicModels,
                                                     Activity activity){
        this.masteryTopicModels = masteryTopicModels;
        this.activity = activity;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chapterweightage_topic_layout, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        holder.tv_chapterName.setText(masteryTopicModels.get(position).getTopicName());
        // An empty weightage shows nothing; otherwise a percent sign is appended. "12" gives
        // "12%", and "" gives "".
        String percentageStr =  masteryTopicModels.get(position).getWeightageJee()!=null &&
                masteryTopicModels.get(position).getWeightageJee().equalsIgnoreCase("") ?
                "" : masteryTopicModels.get(position).getWeightageJee() + "%";

        // An empty performance value falls back to "0 %" with a space, while other values get "%"
        // with no space: "45" gives "45%".
        String pereformanceWeightage = masteryTopicModels.get(position).getPerformanceWeightagePercentage()!=null &&
                masteryTopicModels.get(position).getPerformanceWeightagePercentage().equalsIgnoreCase("") ?
                "0 %" : masteryTopicModels.get(position).getPerformanceWeightagePercentage() + "%";

        // The JEE weightage text goes into tv_performance in OrangeRed, and the performance text
        // goes into tv_weightage in Orange.
        holder.tv_performance.setText(UtilCommon.setTwoStringsWithDiffFonts(R.color.OrangeRed,activity,percentageStr,true,""));
        holder.tv_weightage.setText(UtilCommon.setTwoStringsWithDiffFonts(R.color.Orange,activity,pereformanceWeightage, true,""));

    }



    @Override
    public int getItemCount() {
        return masteryTopicModels.size();
    }

    /**
     * Looks up the three labels once per inflated row so that binding does no view searches.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_chapterName, tv_performance,tv_weightage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_chapterName = itemView.findViewById(R.id.tv_chapterName);
            tv_performance = itemView.findViewById(R.id.tv_performance);
            tv_weightage = itemView.findViewById(R.id.tv_weightage);

        }
    }
}
