/*
 * Lists previous-year papers, each row showing the paper title and two tappable labels, view paper
 * and answer key, whose texts come from Constants. Tapping a label sends an ACTION_VIEW intent for
 * the paper URL or the solution URL, so whichever installed app handles that URL opens it.
 */
package com.Mivinex.india_new_jan_2019.eyse.eyseReport.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.PreviousYearPaper;
import com.com.em.util.Constants;

import java.util.List;

public class EysePreparationPreviousYearAdapter extends RecyclerView.Adapter<EysePreparationPreviousYearAdapter.MyViewHolder> {

    private Context context;
    private List<PreviousYearPaper> previouseYearModelList;
    private String userId;

    public EysePreparationPreviousYearAdapter(Context context, List<PreviousYearPaper> imageModelList) {
        this.context = context;
        this.previouseYearModelList = imageModelList;
        userId = SharedPrefrences.getPreferences(context).getString(PPUConstants.USERID, "");
    }

    @NonNull
    @Override
    public EysePreparationPreviousYearAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.eyse_preparation_prev_paper, parent, false);

        return new EysePreparationPreviousYearAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final EysePreparationPreviousYearAdapter.MyViewHolder holder, final int position) {

        // Bind errors are printed and swallowed, leaving that row with the recycled holder's old
        // text and listeners; the card background below is still set.
        try {
            if (previouseYearModelList != null) {

                 // Effectively final, so both click lambdas capture this row's model, and its URLs
                 // are read at tap time, not bind time.
                 PreviousYearPaper  model = previouseYearModelList.get(position);

                 String pdfName = model.getTitle();

                holder.chapter_name.setText(pdfName);

                holder.view_paper.setText(Constants.view_paper);
                holder.answer_key.setText(Constants.answer_key);

                // The lambda runs later, outside the try, so a failure there, such as
                // ActivityNotFoundException when no app handles the URL, is not caught by it.
                holder.view_paper.setOnClickListener( v -> {
                     Intent browserIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(model.getPaperUrl()));
                     context.startActivity(browserIntent);
                });

                holder.answer_key.setOnClickListener( v -> {
                    Intent browserIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(model.getSolutionUrl()));
                    context.startActivity(browserIntent);
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so every row gets the bordered background even when its binding fails.
        holder.cardView.setBackgroundResource(R.drawable.border_gray_rounded);

    }

    @Override
    public int getItemCount() {
        // The list must be non-null; it is read without a check.
        return previouseYearModelList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView chapter_name;
        private TextView view_paper;
        private TextView answer_key;
        private CardView cardView;

        public MyViewHolder(View view) {
            super(view);

            chapter_name = view.findViewById(R.id.chapter_name);
            view_paper = view.findViewById(R.id.view_paper);
            answer_key = view.findViewById(R.id.answer_key);
            cardView = view.findViewById(R.id.card_view);
        }

    }
}
