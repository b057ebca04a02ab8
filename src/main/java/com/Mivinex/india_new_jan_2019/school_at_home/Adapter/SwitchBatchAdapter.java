/*
 * Shows a list of batches as selectable, expandable cards and reports the chosen batch to a
 * BatchSelectedListener. Selection is a single adapter position kept in selectedItem: tapping a
 * row's radio stores that row's position and rebinds every row. Each bind then checks only the
 * matching radio and passes that row's model to the listener. Expansion is kept on the models
 * themselves through setExpanded_batch, so it survives view recycling. Tapping an arrow rewrites
 * those flags so at most one batch is open, then rebinds everything. Each bound row builds its own
 * nested BatchDaysAdapter for the day-wise timetable, and foundation mode switches the row to a
 * separate drawable and tint set.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.BatchModel;
import com.Mivinex.india_new_jan_2019.school_at_home.task.BatchSelectedListener;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.util.ArrayList;

public class SwitchBatchAdapter extends RecyclerView.Adapter<SwitchBatchAdapter.BatchViewHolder> {
    private Context context;
    private ArrayList<BatchModel> batchModelList;
    /**
     * Compared with PPUConstants.FoundationModuleMode to choose the row theme, and passed on
     * unchanged to every nested BatchDaysAdapter.
     */
    private int batchForCase;
    private BatchSelectedListener batchSelectedListener;
    /**
     * Positions start at 0, so -1 matches no row and every radio starts unchecked. Only a radio
     * click changes it, and nothing adjusts it if the list is later reordered or resized.
     */
    private int selectedItem = -1;

    public SwitchBatchAdapter(Context context, ArrayList<BatchModel> batchModelList, int batchForCase,
                              BatchSelectedListener batchSelectedListener) {
        this.context = context;
        // The list is kept by reference, not copied, so the expansion flags written during arrow
        // taps land in the caller's BatchModel objects.
        this.batchModelList = batchModelList;
        this.batchForCase = batchForCase;
        this.batchSelectedListener = batchSelectedListener;
    }

    @NonNull
    @Override
    public BatchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_batch_switch, parent, false);

        return new BatchViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BatchViewHolder holder, final int position) {
        // May be null. The radio, the labels and the listener call below run before the null
        // check, so a null model can still reach batchSelectedListener.
        final BatchModel currentItem = batchModelList.get(position);

        // Foundation mode tints the five icon and label pairs with one colour. The other branch
        // sets only the radio drawable and the card background.
        if(batchForCase==PPUConstants.FoundationModuleMode){
            holder.radiobatch.setButtonDrawable(R.drawable.custom_radio_button_foundation);
            holder.rel_batch_main.setBackgroundResource(R.drawable.toolbar_foundation_gradient);
            ImageViewCompat.setImageTintList(holder.img_batch_subject,ColorStateList.valueOf(ContextCompat.getColor(context,R.color.color_foundation_tint)));
            holder.txt_batch_subject_text.setTextColor(context.getResources().getColor(R.color.color_foundation_tint));
            ImageViewCompat.setImageTintList(holder.img_batch_frequency,ColorStateList.valueOf(ContextCompat.getColor(context,R.color.color_foundation_tint)));
            holder.txt_batch_frequency_text.setTextColor(context.getResources().getColor(R.color.color_foundation_tint));
            ImageViewCompat.setImageTintList(holder.img_batch_day,ColorStateList.valueOf(ContextCompat.getColor(context,R.color.color_foundation_tint)));
            holder.txt_batch_day_text.setTextColor(context.getResources().getColor(R.color.color_foundation_tint));
            ImageViewCompat.setImageTintList(holder.img_batch_session_week,ColorStateList.valueOf(ContextCompat.getColor(context,R.color.color_foundation_tint)));
            holder.txt_batch_session_week_text.setTextColor(context.getResources().getColor(R.color.color_foundation_tint));
            ImageViewCompat.setImageTintList(holder.img_batch_session_duration,ColorStateList.valueOf(ContextCompat.getColor(context,R.color.color_foundation_tint)));
            holder.txt_batch_session_duration_text.setTextColor(context.getResources().getColor(R.color.color_foundation_tint));
        } else {
            holder.radiobatch.setButtonDrawable(R.drawable.custom_radio_button);
            holder.rel_batch_main.setBackgroundResource(R.drawable.batch_gradient);
        }
        // The checked state comes from selectedItem on every bind rather than from the view, so a
        // recycled holder never carries over another row's check mark.
        holder.radiobatch.setChecked(position == selectedItem);

        // The listener fires each time the selected row is bound, not just once per tap. A radio
        // tap, a later arrow tap or a scroll that rebinds the row each deliver the same selection
        // again.
        if(holder.radiobatch.isChecked()){
            if (position == selectedItem) {
                LogEm.e("EM","Checked at "+position+" pos"+selectedItem);
                // The arguments are always true, the bound model and 0.
                batchSelectedListener.batchitemListener(true, currentItem, 0);
            }
        }else{
                if (position == selectedItem) {
                    LogEm.e("EM","UnChecked at "+position+" pos"+selectedItem);
                }
        }

        // The captions come from Constants at bind time, with a colon appended to each field
        // caption.
        holder.txt_batch_summary.setText(Constants.batch_schedule_Summary_txt);
        holder.txt_batch_subject_text.setText(Constants.subjects_txt+":");
        holder.txt_batch_frequency_text.setText(Constants.frequency_txt+":");
        holder.txt_batch_day_text.setText(Constants.days_batch_txt+":");
        holder.txt_batch_session_week_text.setText(Constants.total_session_txt+":");
        holder.txt_batch_session_duration_text.setText(Constants.duaration_session_txt+":");
        holder.txt_daywise_summary.setText(Constants.day_session_txt+":");

        if(currentItem!=null){
            // The arrow icon is kept in step with the stored flag, so a recycled holder shows the
            // right open or closed state for its new item.
            if (currentItem.isExpanded_batch()) {
                holder.rel_batch_detail.setVisibility(View.VISIBLE);
                holder.img_batch_arrow.setImageResource(R.drawable.batch_arrow_up);
            } else {
                holder.rel_batch_detail.setVisibility(View.GONE);
                holder.img_batch_arrow.setImageResource(R.drawable.batch_arrow_down);
            }

            // With a non-empty start message, the date line reads as section name, the
            // starting-from text and the formatted date, joined by spaces. Otherwise it falls back
            // to the section name alone.
            if(currentItem.getBatch_start_msg()!=null && !currentItem.getBatch_start_msg().isEmpty()){
                try {
                    // If the date parse throws, the exception is logged and only the section name
                    // is shown, as with no start message.
                    holder.txt_batch_date.setText(batchModelList.get(position).getBatch_home_section_name()+" "+Constants.starting_from_txt+" "+ Global_Date.parseDateformate(currentItem.getBatch_start_msg()));
                }catch (Exception e){
                    LogEm.e("EM",e.getMessage());
                    holder.txt_batch_date.setText(currentItem.getBatch_home_section_name());
                }
            }else{
                holder.txt_batch_date.setText(currentItem.getBatch_home_section_name());
            }
            // Each value goes through retrunFinalString, so missing data shows as "NA" instead of
            // blank text or a literal "null".
            holder.txt_batch_language.setText(retrunFinalString(currentItem.getBatch_language()));

            holder.txt_batch_subject_value.setText(retrunFinalString(currentItem.getBatch_subjects()));
            holder.txt_batch_frequency_value.setText(retrunFinalString(currentItem.getBatch_frequency_of_classes()));
            holder.txt_batch_days_value.setText(retrunFinalString(currentItem.getBatch_days()));
            holder.txt_batch_days_session_week_value.setText(retrunFinalString(currentItem.getBatch_total_sessions_per_week()));
            holder.txt_batch_days_session_duration_value.setText(retrunFinalString(currentItem.getBatch_per_session_duration_mins()));

            // The nested list is shown only when the model has at least one timetable entry. An
            // empty or null list hides both the list and its caption.
            if(currentItem.getTimeTableModelArrayList()!=null && currentItem.getTimeTableModelArrayList().size()>0) {
                // a recycled holder may have hidden these for an item without a timetable
                holder.recycler_day_wise.setVisibility(View.VISIBLE);
                holder.txt_daywise_summary.setVisibility(View.VISIBLE);
                // A new layout manager and adapter are created on every bind, so the nested list
                // always reflects the current model, at the cost of rebuilding it each time.
                holder.recycler_day_wise.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                // The nested adapter receives its own copy of the list object, so later changes to
                // that copy do not alter the model's list.
                ArrayList timeTableModels = new ArrayList<>(currentItem.getTimeTableModelArrayList());
                BatchDaysAdapter batchDaysAdapter = new BatchDaysAdapter(context, timeTableModels, batchForCase,"switch");
                holder.recycler_day_wise.setAdapter(batchDaysAdapter);
                batchDaysAdapter.notifyDataSetChanged();
            }else{
                holder.recycler_day_wise.setVisibility(View.GONE);
                holder.txt_daywise_summary.setVisibility(View.GONE);
            }
        }

        // The click handler captures the position from this bind. It stays accurate only because
        // every state change here ends in notifyDataSetChanged, which rebinds and re-attaches the
        // handler.
        holder.img_batch_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping an open card collapses it and clears its flag. The other cards are
                // already closed, so none of them need changes.
                if (batchModelList.get(position).isExpanded_batch()) {
                    holder.rel_batch_detail.setVisibility(View.GONE);
                    holder.img_batch_arrow.setImageResource(R.drawable.batch_arrow_down);
                    batchModelList.get(position).setExpanded_batch(false);
                    notifyDataSetChanged();
                } else {
                    holder.rel_batch_detail.setVisibility(View.VISIBLE);
                    holder.img_batch_arrow.setImageResource(R.drawable.batch_arrow_up);
                    // only the tapped batch stays expanded
                    for (int i = 0; i < batchModelList.size(); i++) {
                        if (i == position) {
                            batchModelList.get(i).setExpanded_batch(true);
                        } else {
                            batchModelList.get(i).setExpanded_batch(false);
                        }
                    }
                    notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * A null list is treated as empty, so the RecyclerView shows nothing instead of failing.
     */
    @Override
    public int getItemCount() {
        if (batchModelList == null || batchModelList.size() <= 0)
            return 0;
        else
            return batchModelList.size();
    }

    /**
     * It is an inner class rather than static so the constructor's radio handler can read context,
     * write selectedItem and call the adapter's notifyDataSetChanged.
     */
    class BatchViewHolder extends RecyclerView.ViewHolder {
        private RadioButton radiobatch;
        private TextView txt_batch_date;
        private TextView txt_batch_language;
        private ImageView img_batch_arrow;
        private TextView txt_batch_summary;
        private TextView txt_batch_subject_text;
        private TextView txt_batch_subject_value;
        private TextView txt_batch_frequency_text;
        private TextView txt_batch_frequency_value;
        private TextView txt_batch_day_text;
        private TextView txt_batch_days_value;
        private TextView txt_batch_session_week_text;
        private TextView txt_batch_days_session_week_value;
        private TextView txt_batch_session_duration_text;
        private TextView txt_batch_days_session_duration_value;
        private TextView txt_daywise_summary;
        private RecyclerView recycler_day_wise;
        private RelativeLayout rel_batch_detail;
        private RelativeLayout rel_batch_main;
        private ImageView img_batch_subject;
        private ImageView img_batch_frequency;
        private ImageView img_batch_day;
        private ImageView img_batch_session_week;
        private ImageView img_batch_session_duration;


        private BatchViewHolder(View itemView) {
            super(itemView);
            radiobatch = itemView.findViewById(R.id.radiobatch);
            txt_batch_date = itemView.findViewById(R.id.txt_batch_date);
            txt_batch_language = itemView.findViewById(R.id.txt_batch_language);
            img_batch_arrow = itemView.findViewById(R.id.img_batch_arrow);
            txt_batch_summary = itemView.findViewById(R.id.txt_batch_summary);
            txt_batch_subject_text = itemView.findViewById(R.id.txt_batch_subject_text);
            txt_batch_subject_value = itemView.findViewById(R.id.txt_batch_subject_value);
            txt_batch_frequency_text = itemView.findViewById(R.id.txt_batch_frequency_text);
            txt_batch_frequency_value = itemView.findViewById(R.id.txt_batch_frequency_value);
            txt_batch_day_text = itemView.findViewById(R.id.txt_batch_day_text);
            txt_batch_days_value = itemView.findViewById(R.id.txt_batch_days_value);
            txt_batch_session_week_text = itemView.findViewById(R.id.txt_batch_session_week_text);
            txt_batch_days_session_week_value = itemView.findViewById(R.id.txt_batch_days_session_week_value);
            txt_batch_session_duration_text = itemView.findViewById(R.id.txt_batch_session_duration_text);
            txt_batch_days_session_duration_value = itemView.findViewById(R.id.txt_batch_days_session_duration_value);
            txt_daywise_summary = itemView.findViewById(R.id.txt_daywise_summary);
            recycler_day_wise = itemView.findViewById(R.id.recycler_day_wise);
            rel_batch_detail = itemView.findViewById(R.id.rel_batch_detail);
            rel_batch_main = itemView.findViewById(R.id.rel_batch_main);
            img_batch_subject = itemView.findViewById(R.id.img_batch_subject);
            img_batch_frequency = itemView.findViewById(R.id.img_batch_frequency);
            img_batch_day = itemView.findViewById(R.id.img_batch_day);
            img_batch_session_week = itemView.findViewById(R.id.img_batch_session_week);
            img_batch_session_duration = itemView.findViewById(R.id.img_batch_session_duration);

            // Fonts are set once when the holder is created, since the same views are reused for
            // every later bind.
            GenericFontManager.setFontFamily(context, txt_batch_date, 2);
            GenericFontManager.setFontFamily(context, txt_batch_summary, 2);
            GenericFontManager.setFontFamily(context, txt_daywise_summary, 2);
            GenericFontManager.setFontFamily(context, txt_batch_language, 3);
            GenericFontManager.setFontFamily(context, txt_batch_subject_text, 3);
            GenericFontManager.setFontFamily(context, txt_batch_subject_value, 3);
            GenericFontManager.setFontFamily(context, txt_batch_frequency_text, 3);
            GenericFontManager.setFontFamily(context, txt_batch_frequency_value, 3);
            GenericFontManager.setFontFamily(context, txt_batch_day_text, 3);
            GenericFontManager.setFontFamily(context, txt_batch_days_value, 3);
            GenericFontManager.setFontFamily(context, txt_batch_session_week_text, 3);
            GenericFontManager.setFontFamily(context, txt_batch_days_session_week_value, 3);
            GenericFontManager.setFontFamily(context, txt_batch_session_duration_text, 3);
            GenericFontManager.setFontFamily(context, txt_batch_days_session_duration_value, 3);

            // This handler is attached in the constructor, so it reads the position at click time
            // instead of capturing it during a bind.
            radiobatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the holder is pending removal, getAdapterPosition returns
                    // RecyclerView.NO_POSITION (-1). That matches the initial value, so the
                    // selection is cleared instead of moved.
                    selectedItem = getAdapterPosition();
                    LogEm.e("Em","radio selected");
                    // Rows share no radio group, so the old row unchecks only through this full
                    // rebind. The rebind also runs onBindViewHolder, which sends the new choice to
                    // the listener.
                    notifyDataSetChanged();
                }
            });

        }
    }

    /**
     * A value that is null, empty or the word "null" in any letter case becomes "NA", and any
     * other value is returned unchanged. For example, "NULL" gives "NA", "" gives "NA" and "Hindi"
     * gives "Hindi".
     */
    private String retrunFinalString(String s) {
        if(s!=null && !s.isEmpty() && !s.equalsIgnoreCase("null")){
            return s;
        }else{
            return "NA";
        }
    }
}
