/*
 * Fills a fixed run of 200 milestone rows, each showing its index and one of four path images
 * chosen by position. Rows slide in from below as they first appear while scrolling down.
 * lastPosition is the only state shared across binds, and it decides which rows animate.
 */
package com.Mivinex.Sysavan.sma.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.sma.models.SmaSubject;

import java.util.ArrayList;

public class MilestoneListAdapter extends RecyclerView.Adapter<MilestoneListAdapter.ViewHolder> {

    private ArrayList<SmaSubject> list_data;

    private Context context;

    private String subjectName;

    private ChapterSelectionListener mChapterSelectionListener;

    private int lastPosition = -1;

    public MilestoneListAdapter(ArrayList<SmaSubject> list_data, Context context,
                                String subjectName,
                                ChapterSelectionListener mChapterSelectionListener) {

        this.list_data = list_data;
        this.context = context;
        this.subjectName = subjectName;
        this.mChapterSelectionListener = mChapterSelectionListener;
    }

    public interface ChapterSelectionListener {
        void onChapterSelection(String subjectName, String chptName);
    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sma_milestone_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Shows the zero-based position, so the first row reads 0.
        holder.tvNumber.setText(""+position);

        // The four drawables repeat in order: position 6 gives 6 % 4 = 2 and shows sma_path3.
        if (position % 4 == 0) {
            holder.ivSubjectIcon.setImageResource(R.drawable.sma_path1);
        }

        if (position % 4 == 1) {
            holder.ivSubjectIcon.setImageResource(R.drawable.sma_path2);
        }

        if (position % 4 == 2) {
            holder.ivSubjectIcon.setImageResource(R.drawable.sma_path3);
        }

        if (position % 4 == 3) {
            holder.ivSubjectIcon.setImageResource(R.drawable.sma_path4);
        }

        // Only a position larger than the last one bound is animated. lastPosition is overwritten
        // on every bind, so after scrolling back up to row 3 and down again, row 4 animates once
        // more.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.layout_animation_from_bottom);
            holder.itemView.startAnimation(animation);
        }
        lastPosition = position;

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops a running entrance animation when the row leaves the screen, so a recycled view
        // does not carry it into its next position.
        holder.itemView.clearAnimation();
    }

    @Override
    public int getItemCount() {
        // Always 200 rows, whatever list_data holds.
        return 200;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvNumber)
        TextView tvNumber;

        @BindView(R.id.ivSubjectIcon)
        ImageView ivSubjectIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills tvNumber and ivSubjectIcon through
            // MilestoneListAdapter$ViewHolder_ViewBinding, so both fields are set before any bind
            // reads them.
            ButterKnife.bind(this, itemView);

        }
    }
}
