/*
 * Shows a selectable list of difficulty levels for building a custom test, using the same row
 * layout as the time list. Each bind sets the row's label and its border. A tap logs two analytics
 * events, passes the row's DifficultyLevelModel to the ClickListener and then records that row as
 * selected. The selected index is the only state that changes after construction, and a full
 * refresh redraws the borders so that a single row looks selected.
 */
package com.Mivinex.Sysavan.CustomTest.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.CustomTest.model.DifficultyLevelModel;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

import java.util.List;

public class CustomDifficultLevelAdapter extends RecyclerView.Adapter<CustomDifficultLevelAdapter.ViewHolder> {
    private List<DifficultyLevelModel> difficultyLevelList;
    private Context context;
    /**
     * Index of the highlighted row, where -1 means no row is highlighted; only a tap changes it,
     * and onBindViewHolder reads it to choose the border.
     */
    private int selectedPosition = -1;
    /**
     * Only used to pass to UtilCommon.logFireBaseEvents when a row is tapped.
     */
    private SharedPreferences pref;
    private ClickListener listener;

    public CustomDifficultLevelAdapter(Context context, List<DifficultyLevelModel> difficultyLevelList,  ClickListener listener) {
        this.context = context;
        this.difficultyLevelList = difficultyLevelList;
        this.listener = listener;
        pref = SharedPrefrences.getPreferences(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_time_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The shared custom_time_adapter_item layout has a count text that this list does not use,
        // so it is hidden on every bind.
        holder.min_count_text.setVisibility(View.GONE);
        DifficultyLevelModel difficultyLevelModel = difficultyLevelList.get(position);
        // A non-empty id of "4" always shows Constants.moderate in place of the model's own mode
        // name; a null or empty id, or any other id such as "1", shows getMode_name().
        String mode_name = (difficultyLevelModel.getDifficulty_master_id() != null && !difficultyLevelModel.getDifficulty_master_id().isEmpty()) ?
                ((!difficultyLevelModel.getDifficulty_master_id().equalsIgnoreCase("4") ? difficultyLevelModel.getMode_name() : Constants.moderate)) : difficultyLevelModel.getMode_name();

        holder.min_text.setText(mode_name);
        holder.min_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both events are logged before the listener runs, and the listener runs before
                // the selection changes, so the callback sees the old highlight.
                UtilCommon.logFireBaseEvents(context,pref,"Select_difficulty", "","","");
                UtilCommon.logFireBaseEvents(context,pref,"create_your_test_difficulty", "","","");
                if(listener != null){
                    listener.onClickListener(difficultyLevelModel);
                }
                // The bound position is captured by this click handler; notifyDataSetChanged
                // rebinds every visible row, which clears the orange border from the row that held
                // it before.
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
        // Every bind sets the border in both branches, so a recycled view never keeps a highlight
        // from the row it showed before.
        if (selectedPosition == position) {
            holder.min_item_layout.setBackground(context.getResources().getDrawable(R.drawable.selected_orange_border_round_corner));
        } else {
            holder.min_item_layout.setBackground(context.getResources().getDrawable(R.drawable.border_gray_rounded_small_round));
        }

    }


    @Override
    public int getItemCount() {
        return difficultyLevelList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView min_count_text;
        private TextView min_text;
        private LinearLayout min_item_layout;
        private TextView recommended_time;

        public ViewHolder(View itemView) {
            super(itemView);
            min_count_text = itemView.findViewById(R.id.min_count_text);
            min_text = itemView.findViewById(R.id.min_text);
            min_item_layout = itemView.findViewById(R.id.min_item_layout);
            recommended_time = itemView.findViewById(R.id.recommended_time);
            setCustomFont();
        }

        /**
         * Font codes 1, 2 and 3 are passed as given to GenericFontManager, once per holder, so
         * recycled views keep their fonts.
         */
        private void setCustomFont() {
            GenericFontManager.setFontFamily(context, min_count_text, 1);
            GenericFontManager.setFontFamily(context, min_text, 2);
            GenericFontManager.setFontFamily(context, recommended_time, 3);
        }
    }

    public interface ClickListener {
        void onClickListener(DifficultyLevelModel difficultyLevelModel);
    }
}
