/*
 * Shows suggestions under a "Suggestions:" heading, but getItemCount returns 1 for any non-empty
 * list. Only position 0 is bound, with the heading, the number "1. " and the first Suggestion's
 * text.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.Suggestion;
import com.com.em.managers.GenericFontManager;

import java.util.List;

public class SchoolSuggestionAdapter extends RecyclerView.Adapter<SchoolSuggestionAdapter.MyviewHolder> {

    /**
     * Held by reference; only its first element is ever read.
     */
    private List<Suggestion> suggestionsLIst;
    private Context context;



    public SchoolSuggestionAdapter(Context context, List<Suggestion> suggestionsLIst) {
        this.context = context;
        this.suggestionsLIst = suggestionsLIst;

    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_school_suggestion,parent,false);
        return new MyviewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyviewHolder holder, int position) {

        // Numbers are 1-based: position 0 gives "1. ", and position 2 would give "3. ".
        String index= String.valueOf(position+1);
        if (position==0){
            holder.suggestion1.setText("Suggestions:");
            holder.suggestion1.setVisibility(View.VISIBLE);
        }else {
            // Hiding the heading on other positions keeps a recycled holder from still showing it
            // if rows after the first are ever bound.
            holder.suggestion1.setVisibility(View.GONE);
        }

        holder.suggestion_number.setText(index+". ");
        holder.suggestion_desc_one.setText(suggestionsLIst.get(position).getSuggestion());

    }

    // Only the first suggestion is shown.
    @Override
    public int getItemCount() {
        // A null list also gives 0 rows, so onBindViewHolder never reads it.
        if (suggestionsLIst != null && suggestionsLIst.size()>0){
            return 1;
        }else return 0;
    }

    public class MyviewHolder extends RecyclerView.ViewHolder {

        private TextView suggestion1,suggestion_number,suggestion_desc_one;


        /**
         * All three views get their font once here, when the holder is created, not on every bind.
         */
        public MyviewHolder(@NonNull View itemView) {
            super(itemView);

            suggestion1 = itemView.findViewById(R.id.suggestion1);
            suggestion_number = itemView.findViewById(R.id.suggestion_number);
            suggestion_desc_one = itemView.findViewById(R.id.suggestion_desc_one);

            GenericFontManager.setFontFamily(context,suggestion1,2);
            GenericFontManager.setFontFamily(context,suggestion_number,2);
            GenericFontManager.setFontFamily(context,suggestion_desc_one,3);
        }
    }
}
