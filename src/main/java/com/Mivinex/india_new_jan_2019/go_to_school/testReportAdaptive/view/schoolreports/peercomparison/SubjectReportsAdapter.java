/*
 * Shows a single-choice list of chapter name strings, with the chosen row light orange and the
 * rest white. The selected index is kept in the adapter and starts at row 0. A tap reports the
 * position and name to the hosting AdaptiveTestReportActivity, then records the new selection and
 * rebinds every row.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.view.schoolreports.peercomparison;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.AdaptiveTestReportActivity;

import java.util.ArrayList;

public class SubjectReportsAdapter extends RecyclerView.Adapter<SubjectReportsAdapter.ViewHolder> {

    private ArrayList<String> chaptersList;
    private Context context;
    /**
     * Left at Java's default of 0, so the first row is highlighted until a tap.
     */
    private int selectedPosition;

    /**
     * The context must be an AdaptiveTestReportActivity, because onClick casts it to call
     * onChapterSelected; any other context throws ClassCastException when a row is tapped.
     */
    public SubjectReportsAdapter(Context context, ArrayList<String> chaptersList) {
        this.context = context;
        this.chaptersList = chaptersList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subject_reports, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textViewSubjectName.setText(chaptersList.get(position));
        if (selectedPosition == position) {
            holder.textViewSubjectName.setBackgroundColor(context.getResources().getColor(R.color.light_orange));
        } else {
            holder.textViewSubjectName.setBackgroundColor(context.getResources().getColor(com.torvirix.R.color.white));
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return chaptersList != null ? chaptersList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView textViewSubjectName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewSubjectName = (TextView) itemView.findViewById(R.id.textViewSubjectName);
            textViewSubjectName.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.textViewSubjectName:
                    // Skips taps while the holder has no adapter position; otherwise chaptersList
                    // would be indexed with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    ((AdaptiveTestReportActivity) context).onChapterSelected(getAdapterPosition(), chaptersList.get(getAdapterPosition()));
                    // The activity is told first, then the highlight moves; notifyDataSetChanged
                    // repaints both the old and the new row.
                    selectedPosition = getAdapterPosition();
                    notifyDataSetChanged();
            }
        }
    }

    /**
     * Callback shape carrying both the position and the chapter name; the click handler calls the
     * method of the same name on the activity directly through a cast.
     */
    public interface SubjectReportsListener {
        public void onChapterSelected(int adapterPosition, String chapterName);
    }
}
