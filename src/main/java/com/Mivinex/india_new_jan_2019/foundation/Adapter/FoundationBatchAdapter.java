/*
 * Shows a list of batches in a RecyclerView and routes taps on each row according to the module
 * mode passed in: foundation, school at home or bridge course. In select mode each row shows a
 * radio button. The selected position comes either from matching the preset section and batch ids
 * during binding or from a tap, and binding that row reports its batch to the
 * BatchSelectedListener. Row taps do one of three things: open a dialog when enrolled class and
 * board ids are set in PPUConstants, move the selection, or start a detail or course activity for
 * the batch. mSelectedItem, section_id and batch_id are shared between binding and the click
 * handlers, and taps reset the ids to "0" before calling notifyDataSetChanged so every row rebinds
 * against the new selection.
 */
package com.Mivinex.india_new_jan_2019.foundation.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.india_new_jan_2019.bridgeCourse.BridgeBatchDetailActivity;
import com.Mivinex.india_new_jan_2019.foundation.FoundationBatchDetail;
import com.Mivinex.india_new_jan_2019.foundation.FoundationCouseBatchActivity;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.Mivinex.india_new_jan_2019.school_at_home.Dialog_Sheet.BatchSwitchConfirmationDialog;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.BatchModel;
import com.Mivinex.india_new_jan_2019.school_at_home.task.BatchSelectedListener;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogCallbackListener;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.util.ArrayList;

/**
 * Adapter whose behaviour depends on two constructor values fixed for its lifetime, IsViewselect
 * and batchForCase, plus selection state that changes as the user taps.
 */
public class FoundationBatchAdapter extends RecyclerView.Adapter<FoundationBatchAdapter.BatchViewHolder> {

    /**
     * Used for inflation, fonts, analytics and starting activities. In the non-select branches it
     * is cast to Activity for the transition call, so it must be an Activity there or the cast
     * throws.
     */
    private Context context;
    /**
     * Held by reference from the caller. getItemCount treats null as empty, but onBindViewHolder
     * indexes it directly.
     */
    private ArrayList<BatchModel> batchModelList = new ArrayList<>();
    /**
     * Position of the checked row. -1 matches no position, so every radio stays unchecked until a
     * preset match or a tap sets it.
     */
    private int mSelectedItem = -1;
    /**
     * Preset section id to preselect. "0" means no preset, and taps set it to "0" so later binds
     * stop searching for it. It must not be null in select mode, since equalsIgnoreCase is called
     * on it.
     */
    private String section_id;
    /**
     * Preset batch id paired with section_id. Both must be non-"0" for the preselection scan to
     * run.
     */
    private String batch_id;
    /**
     * True shows the radio buttons and turns row taps into selection. False hides them and turns
     * taps into navigation.
     */
    private boolean IsViewselect;
    /**
     * Compared against PPUConstants.FoundationModuleMode, SchoolAtHomeModuleMode and
     * BridgeCourseModuleMode. Any other value gets no mode styling, and taps on the detail area
     * then do nothing.
     */
    private int batchForCase;
    /**
     * May be null. Every call site checks it first, and in select mode a null listener makes
     * detail-area taps do nothing.
     */
    private BatchSelectedListener batchSelectedListener;
    /**
     * Read only to pass into the analytics event calls.
     */
    private SharedPreferences pref;

    public FoundationBatchAdapter(Context context, ArrayList<BatchModel> batchModelList, String sectionId, String batchId, boolean IsViewForSelect, int batchForCase, BatchSelectedListener batchSelected) {
        this.context = context;
        this.batchModelList = batchModelList;
        this.section_id = sectionId;
        this.batch_id = batchId;
        this.IsViewselect = IsViewForSelect;
        this.batchSelectedListener = batchSelected;
        this.batchForCase = batchForCase;
        pref = SharedPrefrences.getPreferences(context);

    }

    @Override
    public BatchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so layout params from the row XML apply.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_foundation_batch, parent, false);
        return new BatchViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BatchViewHolder holder, int position) {
        // The list must be non-null here. getItemCount returns 0 for null, so no bind happens in
        // that case.
        BatchModel batchModel = batchModelList.get(position);
        if (batchModel != null) {

            //Here checking section id batch id with batchList
            if (IsViewselect) {
                holder.radiobatch.setVisibility(View.VISIBLE);
                // Each bind rescans the whole list while a preset exists, and the last match wins.
                // Example: section "3", batch "7" matching entries 2 and 5 leaves mSelectedItem at
                // 5.
                if (!section_id.equalsIgnoreCase("0") && !batch_id.equalsIgnoreCase("0")) {
                    for (int s = 0; s < batchModelList.size(); s++) {
                        if (section_id.equalsIgnoreCase(batchModelList.get(s).getBatch_home_section_id()) && batch_id.equalsIgnoreCase(batchModelList.get(s).getBatchID())) {
                            mSelectedItem = s;
                            LogEm.e("EM", "Selected at  pos" + mSelectedItem);
                        }
                    }
                }

                // The radio is set on every bind because view holders are recycled and would
                // otherwise keep a previous row's checked state.
                holder.radiobatch.setChecked(position == mSelectedItem);
                //----------------------Cardbackground
                //--------------Start
                boolean isChecked = holder.radiobatch.isChecked();
                // The radio was just set from position == mSelectedItem, so this branch is reached
                // only for the selected row.
                if (isChecked) {
                    if (position == mSelectedItem) {

                        // Only the foundation mode takes the first colour. Any other
                        // value takes the second colour.
                        if (batchForCase == PPUConstants.FoundationModuleMode) {
                            holder.card_batchData.setCardBackgroundColor(Color.parseColor("#029EB2"));
                        } else {
                            holder.card_batchData.setCardBackgroundColor(Color.parseColor("#FFA600"));
                        }
                        // While a row stays selected, the listener fires with flag 0 on every
                        // rebind of that row. Taps use flag 1, which lets the listener tell a
                        // bind-time report from a user choice.
                        LogEm.e("EM", "Checked at " + position + " pos" + mSelectedItem);
                        if (batchSelectedListener != null) {
                            batchSelectedListener.batchitemListener(true, batchModel, 0);
                        }
                    }
                } else {

                    // A recycled card that was once selected would keep its coloured background
                    // without this reset.
                    holder.card_batchData.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
                    if (position == mSelectedItem) {
                        LogEm.e("EM", "UnChecked at " + position + " pos" + mSelectedItem);
                    }
                }
//--------------End
            } else {
                // In non-select mode the card background is never set here, so it keeps whatever
                // the layout or an earlier bind gave it.
                holder.radiobatch.setVisibility(View.GONE);
            }

            // Mode styling for the detail area and radio drawable. Bridge course shares the
            // foundation radio drawable but uses its own background colour.
            if (batchForCase == PPUConstants.SchoolAtHomeModuleMode) {

                holder.rel_completedetail.setBackgroundColor(Color.parseColor("#FFF1D6"));
                holder.radiobatch.setButtonDrawable(R.drawable.custom_radio_button);

            } else if (batchForCase == PPUConstants.FoundationModuleMode) {
                holder.radiobatch.setButtonDrawable(R.drawable.custom_radio_button_foundation);
                holder.rel_completedetail.setBackgroundColor(Color.parseColor("#C7FFF7"));

            } else if (batchForCase == PPUConstants.BridgeCourseModuleMode) {
                holder.radiobatch.setButtonDrawable(R.drawable.custom_radio_button_foundation);
                holder.rel_completedetail.setBackgroundColor(Color.parseColor("#50A0DF"));
            }


            //------------------------------------------------
            holder.tv_batchName.setText(retrunFinalString(batchModel.getBatch_home_section_name()));
            // Null and empty start messages both clear the field, which is needed for recycled
            // rows.
            if (batchModel.getBatch_start_msg() != null && !batchModel.getBatch_start_msg().isEmpty()) {
                try {
                    // The text is set only when a start message exists and parses. A parse failure
                    // is logged and the field is left empty.
                    holder.tv_batchstartDate.setText(Constants.starting_from_txt + " " + Global_Date.parseDateformate(batchModel.getBatch_start_msg()));
                } catch (Exception e) {
                    LogEm.e("EM", e.getMessage());
                    holder.tv_batchstartDate.setText("");
                }
            } else {
                holder.tv_batchstartDate.setText("");
            }

            if (batchForCase == PPUConstants.FoundationModuleMode){
                // Only the foundation mode gets the "Language: " prefix. A missing language shows "NA"
                // in both forms.
                holder.tv_batchstartlangauge.setText("Language: "+retrunFinalString(batchModel.getBatch_language()));
            }else {
                holder.tv_batchstartlangauge.setText(retrunFinalString(batchModel.getBatch_language()));
            }
            // The badge shows only for "1", compared case-insensitively. Null, empty and any other
            // value hide it, and each case sets visibility explicitly because rows are recycled.
            if (batchModel.getIs_filling_fast() != null && !batchModel.getIs_filling_fast().isEmpty()) {
                if (batchModel.getIs_filling_fast().equalsIgnoreCase("1")) {
                    holder.txt_foundation_indro.setVisibility(View.VISIBLE);
                } else {
                    holder.txt_foundation_indro.setVisibility(View.GONE);
                }
            } else {
                holder.txt_foundation_indro.setVisibility(View.GONE);
            }
        }


        // Taps on the detail area. Foundation and school at home log an analytics event and check
        // enrollment first, while bridge course goes straight to selection or detail. The listener
        // is attached even when batchModel is null.
        holder.rel_completedetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (batchForCase == PPUConstants.FoundationModuleMode) {

                    UtilCommon.logFireBaseEvents(context,pref,"foundation_view_batch_details","","","");

                    // Both the enrolled class id and the board id must be non-null and non-empty
                    // for the dialog to show. Proceeding from the dialog opens Buy_Pager, and the
                    // Boolean it passes is not read.
                    if (PPUConstants.foundation_enrolled_class_id != null && !PPUConstants.foundation_enrolled_class_id.isEmpty() && PPUConstants.foundation_enrolled_board_id != null && !PPUConstants.foundation_enrolled_board_id.isEmpty()) {
                        // Foundation passes 1 as the dialog's int argument, while school at home
                        // passes 0.
                        new BatchSwitchConfirmationDialog().showAlreadyAcessFreeTrailDialog(context, PPUConstants.foundation_enrolled_class_name, 1, new DialogCallbackListener() {
                            @Override
                            public void proceedtobuy(Boolean flag) {
                                Intent intent = new Intent(context, Buy_Pager.class);
                                context.startActivity(intent);
                            }
                        });
                    } else {
                        // In select mode a detail-area tap changes the selection, the same as a
                        // radio tap, but it also notifies the listener directly.
                        if (IsViewselect) {
                            if (batchSelectedListener != null) {
                                // Resets the preselection so later binds stop forcing the original
                                // batch. mSelectedItem moves to this row so the radio follows, and
                                // the listener gets flag 1.
                                section_id = "0";
                                // Both ids go to "0" before the rebind so the preselection scan in
                                // onBindViewHolder no longer pulls the selection back to the
                                // preset row.
                                batch_id = "0";
                                batchSelectedListener.batchitemListener(true, batchModel, 1);
                                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while a
                                // layout is pending, and that leaves no row selected.
                                mSelectedItem = holder.getAdapterPosition();
                                // The full refresh is needed so the previously checked row rebinds
                                // unchecked and white, and the new row rebinds checked and
                                // coloured.
                                notifyDataSetChanged();
                            }
                        } else {
                            if (batchModelList != null && batchModelList.size() > 0) {

                                // Non-select mode opens the batch detail screen, passing the mode
                                // and the whole BatchModel as extras.
                                Intent intent = new Intent(context, FoundationBatchDetail.class);
                                intent.putExtra("batchForCase", batchForCase);
                                intent.putExtra("batchModel", batchModel);
                                // The transition call that follows casts context to Activity.
                                context.startActivity(intent);
                                ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                            }
                        }
                    }
                } else if (batchForCase == PPUConstants.SchoolAtHomeModuleMode) {
                    // Same flow as the foundation branch, but it uses the school-at-home analytics
                    // event and enrollment fields.
                    UtilCommon.logFireBaseEvents(context,pref,"school_at_home_view_batch_details","","","");
                    if (PPUConstants.school_at_home_enrolled_class_id != null && !PPUConstants.school_at_home_enrolled_class_id.isEmpty() && PPUConstants.school_at_home_enrolled_board_id != null && !PPUConstants.school_at_home_enrolled_board_id.isEmpty()) {

                        // The class name comes from the school-at-home enrolled fields, and the
                        // dialog gets 0 instead of the foundation branch's 1.
                        new BatchSwitchConfirmationDialog().showAlreadyAcessFreeTrailDialog(context, PPUConstants.school_at_home_enrolled_class_name, 0, new DialogCallbackListener() {

                            @Override
                            public void proceedtobuy(Boolean flag) {
                                Intent intent = new Intent(context, Buy_Pager.class);
                                context.startActivity(intent);
                            }
                        });

                    } else {
                        if (IsViewselect) {
                            if (batchSelectedListener != null) {
                                // Same reset as the foundation branch, so the preset no longer
                                // overrides the tapped row.
                                section_id = "0";
                                batch_id = "0";
                                batchSelectedListener.batchitemListener(true, batchModel, 1);
                                mSelectedItem = holder.getAdapterPosition();
                                notifyDataSetChanged();
                            }
                        } else {

                            if (batchModelList != null && batchModelList.size() > 0) {

                                // School at home reuses FoundationBatchDetail, and batchForCase
                                // tells it which mode to show.
                                Intent intent = new Intent(context, FoundationBatchDetail.class);
                                intent.putExtra("batchForCase", batchForCase);
                                intent.putExtra("batchModel", batchModel);
                                context.startActivity(intent);
                                ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                            }
                        }
                    }
                } else if (batchForCase == PPUConstants.BridgeCourseModuleMode) {

                    // Bridge course has no enrollment check and no analytics event.
                    if (IsViewselect) {
                        if (batchSelectedListener != null) {
                            section_id = "0";
                            batch_id = "0";
                            batchSelectedListener.batchitemListener(true, batchModel, 1);
                            mSelectedItem = holder.getAdapterPosition();
                            notifyDataSetChanged();
                        }
                    } else {

                        if (batchModelList != null && batchModelList.size() > 0) {

                            // Bridge course opens its own detail screen, unlike the other two
                            // modes.
                            Intent intent = new Intent(context, BridgeBatchDetailActivity.class);
                            intent.putExtra("batchForCase", batchForCase);
                            intent.putExtra("batchModel", batchModel);
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                        }
                    }
                }

            }

        });
        // Taps on the row's main area. In select mode they only show the dialog when enrolled, and
        // otherwise change nothing. In non-select mode they open the batch course screen, or the
        // bridge detail screen when bridge course has exactly one batch.
        holder.rel_main_foundation_batch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsViewselect) {
                    if (batchForCase == PPUConstants.FoundationModuleMode) {
                        // Enrolled users get the same confirmation dialog as on the detail area.
                        // Without enrollment the tap is ignored in select mode.
                        if (PPUConstants.foundation_enrolled_class_id != null && !PPUConstants.foundation_enrolled_class_id.isEmpty() && PPUConstants.foundation_enrolled_board_id != null && !PPUConstants.foundation_enrolled_board_id.isEmpty()) {
                            new BatchSwitchConfirmationDialog().showAlreadyAcessFreeTrailDialog(context, PPUConstants.foundation_enrolled_class_name, 1, new DialogCallbackListener() {
                                @Override
                                public void proceedtobuy(Boolean flag) {
                                    Intent intent = new Intent(context, Buy_Pager.class);
                                    context.startActivity(intent);
                                }
                            });
                        } else {
                            //---------If you have demo access that case Nothing to change
                        }
                    } else if (batchForCase == PPUConstants.SchoolAtHomeModuleMode) {
                        // School-at-home version of the same enrollment check. It passes 0 to the
                        // dialog and ignores the tap when the user is not enrolled.
                        if (PPUConstants.school_at_home_enrolled_class_id != null && !PPUConstants.school_at_home_enrolled_class_id.isEmpty() && PPUConstants.school_at_home_enrolled_board_id != null && !PPUConstants.school_at_home_enrolled_board_id.isEmpty()) {

                            new BatchSwitchConfirmationDialog().showAlreadyAcessFreeTrailDialog(context, PPUConstants.school_at_home_enrolled_class_name, 0, new DialogCallbackListener() {

                                @Override
                                public void proceedtobuy(Boolean flag) {
                                    Intent intent = new Intent(context, Buy_Pager.class);
                                    context.startActivity(intent);
                                }
                            });

                        } else {
                            //------------Nothing to change here
                        }

                    } else if (batchForCase == PPUConstants.BridgeCourseModuleMode) {


                    }
                } else {
                    if (batchForCase == PPUConstants.FoundationModuleMode) {
                        // Enrollment takes priority over navigation here as well. Only users who
                        // are not enrolled reach the course screen.
                        if (PPUConstants.foundation_enrolled_class_id != null && !PPUConstants.foundation_enrolled_class_id.isEmpty() && PPUConstants.foundation_enrolled_board_id != null && !PPUConstants.foundation_enrolled_board_id.isEmpty()) {
                            new BatchSwitchConfirmationDialog().showAlreadyAcessFreeTrailDialog(context, PPUConstants.foundation_enrolled_class_name, 1, new DialogCallbackListener() {
                                @Override
                                public void proceedtobuy(Boolean flag) {
                                    Intent intent = new Intent(context, Buy_Pager.class);
                                    context.startActivity(intent);
                                }
                            });
                        } else {
                            // The course screen gets section and batch ids instead of the model,
                            // plus the mode and batchType "demo".
                            Intent intent = new Intent(context, FoundationCouseBatchActivity.class);
                            intent.putExtra("section_id", batchModel.getBatch_home_section_id());
                            intent.putExtra("batch_id", batchModel.getBatchID());
                            intent.putExtra("batchForCase", batchForCase);
                            intent.putExtra("batchType", "demo");
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        }

                    } else if (batchForCase == PPUConstants.SchoolAtHomeModuleMode) {


                        if (PPUConstants.school_at_home_enrolled_class_id != null && !PPUConstants.school_at_home_enrolled_class_id.isEmpty() && PPUConstants.school_at_home_enrolled_board_id != null && !PPUConstants.school_at_home_enrolled_board_id.isEmpty()) {

                            new BatchSwitchConfirmationDialog().showAlreadyAcessFreeTrailDialog(context, PPUConstants.school_at_home_enrolled_class_name, 0, new DialogCallbackListener() {

                                @Override
                                public void proceedtobuy(Boolean flag) {
                                    Intent intent = new Intent(context, Buy_Pager.class);
                                    context.startActivity(intent);
                                }
                            });

                        } else {
                            // School at home opens the same course screen with the same "demo"
                            // extras.
                            Intent intent = new Intent(context, FoundationCouseBatchActivity.class);
                            intent.putExtra("section_id", batchModel.getBatch_home_section_id());
                            intent.putExtra("batch_id", batchModel.getBatchID());
                            intent.putExtra("batchForCase", batchForCase);
                            intent.putExtra("batchType", "demo");
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        }

                    } else if (batchForCase == PPUConstants.BridgeCourseModuleMode) {

                        // In bridge course if only one batch have then directly open batch_detail page
                        if (batchModelList != null && batchModelList.size() == 1) {
                            // With a single batch the course screen is skipped and the detail
                            // screen opens with the full model.
                            Intent intent = new Intent(context, BridgeBatchDetailActivity.class);
                            intent.putExtra("batchForCase", batchForCase);
                            intent.putExtra("batchModel", batchModel);
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        } else {

                            // With several bridge batches the course screen opens with batchType
                            // "live", unlike the "demo" used by the other two modes.
                            Intent intent = new Intent(context, FoundationCouseBatchActivity.class);
                            intent.putExtra("section_id", batchModel.getBatch_home_section_id());
                            intent.putExtra("batch_id", batchModel.getBatchID());
                            intent.putExtra("batchForCase", batchForCase);
                            intent.putExtra("batchType", "live");
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        }

                    }
                }
            }
        });

    }


    @Override
    public int getItemCount() {

        // A null list counts as empty, so the RecyclerView shows no rows and never calls
        // onBindViewHolder.
        if (batchModelList != null && batchModelList.size() > 0) {
            return batchModelList.size();
        } else {
            return 0;
        }
    }


    /**
     * Not static, so its radio listener can read and write the adapter's context, selection fields
     * and notifyDataSetChanged.
     */
    class BatchViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_batchName;
        private TextView txt_foundation_indro;
        private TextView tv_batchstartDate;

        private TextView tv_view_complete;
        private TextView tv_batchstartlangauge;
        private RelativeLayout rel_completedetail;
        private RadioButton radiobatch;
        private RelativeLayout rel_main_foundation_batch;
        private CardView card_batchData;

        private BatchViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder rather than on every bind.
            tv_batchName = itemView.findViewById(R.id.tv_batchName);
            txt_foundation_indro = itemView.findViewById(R.id.txt_foundation_indro);
            tv_batchstartDate = itemView.findViewById(R.id.tv_batchstartDate);
            tv_batchstartlangauge = itemView.findViewById(R.id.tv_batchstartlangauge);
            tv_view_complete = itemView.findViewById(R.id.tv_view_complete);
            rel_completedetail = itemView.findViewById(R.id.rel_completedetail);
            radiobatch = itemView.findViewById(R.id.radiobatch_foundation);
            rel_main_foundation_batch = itemView.findViewById(R.id.rel_main_foundation_batch);
            card_batchData = itemView.findViewById(R.id.card_batchData);


            // Fonts are applied when the holder is created, so each recycled row keeps them
            // without redoing the work on bind.
            GenericFontManager.setFontFamily(context, tv_batchName, 2);
            GenericFontManager.setFontFamily(context, txt_foundation_indro, 3);
            GenericFontManager.setFontFamily(context, tv_batchstartDate, 3);
            GenericFontManager.setFontFamily(context, tv_batchstartlangauge, 3);
            GenericFontManager.setFontFamily(context, tv_view_complete, 3);

            // A radio tap resets the preset and moves the selection but does not call the listener
            // itself. The listener is told with flag 0 when the rebind reaches the new row.
            radiobatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    section_id = "0";
                    batch_id = "0";
                    // NO_POSITION (-1) here, during a pending layout, leaves every row unchecked
                    // after the rebind.
                    mSelectedItem = getAdapterPosition();
                    LogEm.e("Em", "radio selected");
                    notifyDataSetChanged();

                }
            });
        }
    }


    /**
     * Returns "NA" for null, empty or the literal text "null" in any case, and otherwise returns
     * the input unchanged. Example: "NULL" becomes "NA" and "Hindi" stays "Hindi".
     */
    private String retrunFinalString(String data) {
        if (data == null) {
            return "NA";
        } else {
            if (data.isEmpty() || data.equalsIgnoreCase("null")) {
                return "NA";
            } else {
                return data;
            }
        }
    }


}
