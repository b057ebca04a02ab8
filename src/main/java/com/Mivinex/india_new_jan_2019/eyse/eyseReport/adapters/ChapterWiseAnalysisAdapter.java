/*
 * Fills one result row per chapter from ChapterWiseAnalysisModel: name, correct, incorrect and
 * skipped counts, accuracy, average time and score, with a separator between rows but not below
 * the last. Values go straight to setText, with only the percent sign and the score slash added
 * here.
 */
package com.Mivinex.india_new_jan_2019.eyse.eyseReport.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.ChapterWiseAnalysisModel;

import java.util.List;

public class ChapterWiseAnalysisAdapter extends RecyclerView.Adapter<ChapterWiseAnalysisAdapter.ViewHolder> {

    private List<ChapterWiseAnalysisModel> ChapterWiseAnalysisModelList;

    public ChapterWiseAnalysisAdapter(List<ChapterWiseAnalysisModel> ChapterWiseAnalysisModelList) {
        this.ChapterWiseAnalysisModelList = ChapterWiseAnalysisModelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.eyse_chapter_analysis_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final ChapterWiseAnalysisModel model = ChapterWiseAnalysisModelList.get(position);
        holder.chapter_name.setText(model.getChapter_name());
        holder.correct_text.setText(model.getCorrect_answers());
        holder.incorrect_text.setText(model.getIncorrect_answers());
        holder.skipped_text.setText(model.getSkipped_questions());
        // The accuracy value gets a percent sign appended, so a value of 75 shows as "75%".
        holder.accuracy_text.setText(model.getAccuracy_percentage()+ "%");
        holder.average_time_text.setText(model.getAverage_time_sec());
        // Obtained and total marks are joined with a slash, so 18 and 25 show as "18/25".
        holder.score_text.setText(model.getObtained_marks() + "/" + model.getTotal_marks());

        // Both branches set visibility because holders are recycled: a holder last bound as the
        // final row would otherwise keep GONE. With 3 rows, positions 0 and 1 show the separator
        // and position 2 hides it.
        if (position == ChapterWiseAnalysisModelList.size() - 1) {
            holder.chapter_separator.setVisibility(View.GONE);
        } else {
            holder.chapter_separator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; it is read without a check.
        return ChapterWiseAnalysisModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView chapter_name;
        private TextView correct_text;
        private TextView incorrect_text;
        private TextView skipped_text;
        private TextView accuracy_text;
        private TextView average_time_text;
        private TextView score_text;
        private View chapter_separator;

        public ViewHolder(View itemView) {
            super(itemView);
            chapter_name = itemView.findViewById(R.id.chapter_name);
            correct_text =  itemView.findViewById(R.id.correct_text);
            incorrect_text =  itemView.findViewById(R.id.incorrect_text);
            // This id comes from com.torvirix.R, not the app's R like the others; the lookup finds
            // the view only if the inflated layout uses that id.
            skipped_text =  itemView.findViewById(com.torvirix.R.id.skipped_text);
            accuracy_text =  itemView.findViewById(R.id.accuracy_text);
            average_time_text =  itemView.findViewById(R.id.average_time_text);
            score_text =  itemView.findViewById(R.id.score_text);
            chapter_separator =  itemView.findViewById(R.id.chapter_separator);
        }
    }

}
