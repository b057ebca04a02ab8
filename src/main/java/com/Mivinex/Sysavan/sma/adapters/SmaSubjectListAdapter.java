/*
 * Shows subjects as a RecyclerView list, each row with an icon loaded by Picasso, a name, and a
 * marker visible only when isNew is "1". Tapping a row logs an analytics event for each mode flag
 * set in PPUConstants, clears isNew, refreshes the list, and passes the subject's name, id and
 * custom flag to the ChapterSelectionListener. ViewHolder fields are filled through
 * ButterKnife.bind by the generated binding class.
 */
package com.Mivinex.Sysavan.sma.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.sma.models.SmaSubject;
import com.com.em.managers.GenericFontManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SmaSubjectListAdapter extends RecyclerView.Adapter<SmaSubjectListAdapter.ViewHolder> {
    /**
     * Stored as given; the click handler changes isNew on these same objects.
     */
    private ArrayList<SmaSubject> subject_list_data;
    private Context context;
    /**
     * Fetched again on every bind and read by the click handler for event logging.
     */
    private SharedPreferences pref;

    public interface ChapterSelectionListener {
        /**
         * The adapter passes getRackName as screenName and getRackId as subject_id.
         */
        void onChapterSelection(String screenName, String subject_id, String is_custom_subject);
    }

    private ChapterSelectionListener mChapterSelectionListener;

    public SmaSubjectListAdapter (Context context, ArrayList<SmaSubject> subject_list_data, ChapterSelectionListener chapterSelectionListener) {
        this.subject_list_data = subject_list_data;
        this.context = context;
        this.mChapterSelectionListener = chapterSelectionListener;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sma_subject_list_item, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,final int position) {
        pref = SharedPrefrences.getPreferences(context);
        // A null entry skips all binding, so the holder keeps whatever its last bind set.
        if (subject_list_data.get(position) != null) {
            // Placeholder and error use the same drawable, so a slow load and a failed one look
            // alike.
            Picasso.with(context).load(subject_list_data.get(position).getRackIcon() != null ? subject_list_data.get(position).getRackIcon() : "").
                    placeholder(R.drawable.demo_check).error(R.drawable.demo_check).
                    into(holder.ivSubjectIcon);
            holder.tvSubjectTitle.setText(subject_list_data.get(position).getRackName() != null ? subject_list_data.get(position).getRackName() : "");
            holder.llSmaSubjectLayout.setOnClickListener(v -> {
                // The two mode flags are checked separately, so one tap logs two events when both
                // are set.
                if (PPUConstants.isSchoolAtHomeMode) {
                    UtilCommon.logFireBaseEvents(context, pref, "school_at_home_click_subject_icon", "", "", "");
                }
                if (PPUConstants.isGoToSchoolMode) {
                    UtilCommon.logFireBaseEvents(context, pref, "go_to_school_click_subject", "", "", "");
                }
                // Clearing isNew before the refresh makes this row's rebind hide the new marker.
                subject_list_data.get(position).setIsNew("0");
                notifyItemChanged(position);
                notifyDataSetChanged();
                // The listener is used without a null check, so the constructor must receive a
                // non-null one.
                mChapterSelectionListener.onChapterSelection(subject_list_data.get(position).getRackName(), subject_list_data.get(position).getRackId(), subject_list_data.get(position).getIs_custom_subject());
            });
            // The icon is shown only when isNew is "1". Null or empty hides it, like any other
            // value.
            if (subject_list_data.get(position).getIsNew() != null && !subject_list_data.get(position).getIsNew().isEmpty()) {
                if (subject_list_data.get(position).getIsNew().equalsIgnoreCase("1")) {
                    holder.new_homework_icon.setVisibility(View.VISIBLE);
                }
                else {
                    holder.new_homework_icon.setVisibility(View.GONE);
                }
            } else {
                holder.new_homework_icon.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if(subject_list_data!=null) {
            return subject_list_data!=null ? subject_list_data.size() : 0;
        }else{
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {

        @BindView(R.id.ivSubjectIcon)
        ImageView ivSubjectIcon;
        @BindView(R.id.tvSubjectTitle)
        TextView tvSubjectTitle;
        @BindView(R.id.llSmaSubjectLayout)
        LinearLayout llSmaSubjectLayout;
        @BindView(R.id.new_homework_icon)
        ImageView new_homework_icon;

        public ViewHolder(View view) {
            super(view);
            // bind has to run before the font call because it fills tvSubjectTitle.
            ButterKnife.bind(this, view);
            GenericFontManager.setFontFamily(context, tvSubjectTitle, 2);
        }
    }

}
