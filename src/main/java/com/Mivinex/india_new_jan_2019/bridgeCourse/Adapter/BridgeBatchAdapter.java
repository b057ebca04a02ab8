/*
 * Renders BatchModel entries as cards, with an optional radio button for choosing one batch. The
 * choice lives in mSelectedItem. At first onBindViewHolder sets it by matching the preset
 * section_id and batch_id against the list. A radio tap clears those ids, stores the tapped
 * position and rebinds all rows. The checked row is tinted by module mode and reported to
 * BatchSelectedListener each time it is bound. Tapping the detail area or the main row opens
 * BridgeBatchDetailActivity with the model and the mode.
 */
package com.Mivinex.india_new_jan_2019.bridgeCourse.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.bridgeCourse.BridgeBatchDetailActivity;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.BatchModel;
import com.Mivinex.india_new_jan_2019.school_at_home.task.BatchSelectedListener;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.util.ArrayList;

public class BridgeBatchAdapter extends RecyclerView.Adapter<BridgeBatchAdapter.BatchViewHolder> {
    private Context context;
    private ArrayList<BatchModel> batchModelList;
    private BatchSelectedListener batchSelectedListener;
    /**
     * Preset section id used to pick the starting selection; "0" means no preset, and the radio
     * click handler sets it to "0".
     */
    private String section_id;
    /**
     * Preset batch id, paired with section_id; both must differ from "0" for the preset match to
     * run.
     */
    private String batch_id;
    /**
     * When false, the radio button is hidden and no row is checked, tinted or reported to the
     * listener.
     */
    private boolean IsViewselect;
    private SharedPreferences pref;
    /**
     * Compared against the PPUConstants module modes to choose highlight colours and radio
     * drawables, and passed on to the detail screen.
     */
    private int batchForCase;
    /**
     * Adapter position of the checked row; -1 matches no position, so no row starts checked.
     */
    private int mSelectedItem = -1;


    public BridgeBatchAdapter(Context context, ArrayList<BatchModel> batchModelList, String section_id, String batch_id, boolean isViewselect, int batchForCase, BatchSelectedListener batchSelectedListener) {
        this.context = context;
        this.batchModelList = batchModelList;
        this.section_id = section_id;
        this.batch_id = batch_id;
        IsViewselect = isViewselect;
        this.batchSelectedListener = batchSelectedListener;
        this.batchForCase = batchForCase;

        pref = SharedPrefrences.getPreferences(context);


    }

    @Override
    public BatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_bridge_batch, parent, false);
        BatchViewHolder pvh = new BatchViewHolder(view);
        return pvh;
    }


    @Override
    public void onBindViewHolder(BatchViewHolder holder, int position) {
        BatchModel batchModel = batchModelList.get(position);

        if (batchModel != null) {

            if (IsViewselect) {
                holder.radiobatch.setVisibility(View.VISIBLE);
                // The scan covers the whole list on every bind, and the last matching entry wins.
                // If the section and batch ids match the entry at index 3, mSelectedItem becomes 3
                // on every bind until a radio tap clears the ids.
                if (!section_id.equalsIgnoreCase("0") && !batch_id.equalsIgnoreCase("0")) {
                    for (int j = 0; j < batchModelList.size(); j++) {
                        if (section_id
                                .equalsIgnoreCase(
                                        batchModelList.get(j).getBatch_home_section_id())
                                && batch_id.equalsIgnoreCase(batchModelList.get(j).getBatchID())) {
                            mSelectedItem = j;
                            LogEm.e("EM", "Selected at  pos" + mSelectedItem);
                        }
                    }

                }

                holder.radiobatch.setChecked(position == mSelectedItem);
                if (holder.radiobatch.isChecked()) {

                    if (position == mSelectedItem) {
                        // Foundation mode uses one highlight colour, and every other mode shares
                        // the second one.
                        if (batchForCase == PPUConstants.FoundationModuleMode) {
                            holder.card_batchData
                                    .setCardBackgroundColor(Color.parseColor("#029EB2"));
                        } else {
                            holder.card_batchData.setCardBackgroundColor(Color
                                    .parseColor("#FFA600"));

                        }
                        LogEm.e("EM", "Checked at " + position + " pos" + mSelectedItem);
                        // Runs on each bind of the checked row, so the listener can fire again
                        // when that row is rebound or scrolled back into view. It always passes 0
                        // as the last argument, whatever the position.
                        if (batchSelectedListener != null) {
                            batchSelectedListener.batchitemListener(true, batchModel, 0);
                        }

                    }
                } else {
                    // Holders are recycled, so an unchecked row must reset to white or it would
                    // keep a previous row's highlight.
                    holder.card_batchData.setCardBackgroundColor(Color
                            .parseColor("#FFFFFF"));
                    if (position == mSelectedItem) {
                        LogEm.e("EM", "UnChecked at " + position + " pos" + mSelectedItem);
                    }

                }
            } else {
                holder.radiobatch.setVisibility(View.GONE);
            }


            // batchForCase is fixed for the adapter, so every row gets the same drawable and
            // background. Modes other than these two keep the layout's own styling.
            if (batchForCase == PPUConstants.SchoolAtHomeModuleMode) {
                holder.rel_completedetail.setBackgroundColor(Color.parseColor("#FFF1D6"));
                holder.radiobatch.setButtonDrawable(R.drawable.custom_radio_button);
            } else if (batchForCase == PPUConstants.FoundationModuleMode) {
                holder.radiobatch
                        .setButtonDrawable(R.drawable.custom_radio_button_foundation);
                holder.rel_completedetail.setBackgroundColor(Color.parseColor("#C7FFF7"));
            }

            // A null, empty or literal "null" name shows as "NA".
            holder.tv_batchName.setText(retrunFinalString(batchModel.getBatch_home_section_name()));
            // The start line is set only for a non-empty message; if parsing throws, the error is
            // logged and the text is left empty.
            holder.tv_batchstartDate.setText("");
            if (batchModel.getBatch_start_msg() != null && !batchModel.getBatch_start_msg()
                    .isEmpty()) {
                try {
                    holder.tv_batchstartDate.setText(
                            Constants.starting_from_txt + " " +
                                    Global_Date.parseDateformate(
                                            batchModel.getBatch_start_msg()));
                } catch (Exception e) {
                    LogEm.e("EM", e.getMessage());
                }
            }

            holder.tv_batchstartlangauge.setText(retrunFinalString(batchModel.getBatch_language()));
            // The filling-fast label shows only for the value "1", ignoring case; null, empty or
            // any other value hides it.
            if (batchModel.getIs_filling_fast() != null && !batchModel.getIs_filling_fast()
                    .isEmpty()) {
                if (batchModel.getIs_filling_fast().equalsIgnoreCase("1")) {
                    holder.txt_foundation_indro.setVisibility(View.VISIBLE);
                } else {
                    holder.txt_foundation_indro.setVisibility(View.GONE);
                }

            } else {
                holder.txt_foundation_indro.setVisibility(View.GONE);
            }

            // The days text and the clock icon appear or hide together. A literal "null" counts as
            // missing, and the row is hidden rather than showing "NA".
            if (batchModel.getBatch_days() != null && batchModel.getBatch_days().length() > 0 &&
                    (!batchModel.getBatch_days().equalsIgnoreCase("null"))) {
                holder.tv_batchstartdays.setText(batchModel.getBatch_days());
                holder.tv_batchstartdays.setVisibility(View.VISIBLE);
                holder.iv_bridge_time.setVisibility(View.VISIBLE);
            } else {
                holder.tv_batchstartdays.setVisibility(View.GONE);
                holder.iv_bridge_time.setVisibility(View.GONE);

            }


        }
        // The detail area and the main row open the same screen. The cast means context must be an
        // Activity, or the transition call throws ClassCastException.
        holder.rel_completedetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, BridgeBatchDetailActivity.class);
                i.putExtra("batchForCase", batchForCase);
                // Passes the model object itself as an extra, so BatchModel must be Serializable
                // or Parcelable for this overload to apply.
                i.putExtra("batchModel", batchModel);
                context.startActivity(i);
                ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        holder.rel_main_foundation_batch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, BridgeBatchDetailActivity.class);
                i.putExtra("batchForCase", batchForCase);
                i.putExtra("batchModel", batchModel);
                context.startActivity(i);
                ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        return (batchModelList != null && batchModelList.size() > 0)?batchModelList.size():0;
    }


    class BatchViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_batchName, txt_foundation_indro, tv_batchstartDate, tv_batchstartlangauge, tv_view_complete,tv_batchstartdays;

        private RelativeLayout rel_completedetail,rel_main_foundation_batch;

        private RadioButton radiobatch;

        private CardView card_batchData;

        private ImageView iv_bridge_time;


        private BatchViewHolder(View itemView) {
            super(itemView);

            tv_batchName = (TextView) itemView.findViewById(R.id.tv_batchName);
            txt_foundation_indro = (TextView) itemView.findViewById(R.id.txt_foundation_indro);
            tv_batchstartDate = (TextView) itemView.findViewById(R.id.tv_batchstartDate);
            tv_batchstartlangauge = (TextView) itemView.findViewById(R.id.tv_batchstartlangauge);
            tv_view_complete = (TextView) itemView.findViewById(R.id.tv_view_complete);
            rel_completedetail = (RelativeLayout) itemView.findViewById(R.id.rel_completedetail);
            // The radio view comes from the radiobatch_foundation id in every mode; only its
            // drawable changes per mode.
            radiobatch = (RadioButton) itemView.findViewById(R.id.radiobatch_foundation);
            rel_main_foundation_batch = (RelativeLayout) itemView.findViewById(R.id.rel_main_foundation_batch);
            card_batchData = (CardView) itemView.findViewById(R.id.card_batchData);
            tv_batchstartdays = (TextView) itemView.findViewById(R.id.tv_batchstartdays);
            iv_bridge_time = (ImageView) itemView.findViewById(R.id.iv_bridge_time);


            GenericFontManager.setFontFamily(context, tv_batchName, 2);
            GenericFontManager
                    .setFontFamily(context, txt_foundation_indro, 3);
            GenericFontManager
                    .setFontFamily(context, tv_batchstartDate, 3);
            GenericFontManager
                    .setFontFamily(context, tv_batchstartlangauge, 3);
            GenericFontManager
                    .setFontFamily(context, tv_view_complete, 3);
            GenericFontManager
                    .setFontFamily(context, tv_batchstartdays, 3);

            radiobatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting both ids to "0" stops the preset loop in onBindViewHolder from
                    // overriding the tap. For example, if the preset matched row 2 and the user
                    // taps row 4, mSelectedItem becomes 4. The full rebind then unchecks and
                    // whitens row 2, and checks, tints and reports row 4.
                    section_id = "0";
                    batch_id = "0";
                    // getAdapterPosition returns -1 while a layout update is pending, and in that
                    // case no row ends up checked.
                    mSelectedItem = getAdapterPosition();
                    LogEm.e("Em", "radio selected");
                    notifyDataSetChanged();
                }
            });

        }


    }


    /**
     * Turns null, empty or case-insensitive "null" into "NA"; any other text passes through
     * unchanged.
     */
    private String retrunFinalString(String Object) {
        String returnString = "NA";
        if (Object != null && !Object.isEmpty() && !Object.equalsIgnoreCase("null")) {
            returnString = Object;
        }
        return returnString;
    }

}
